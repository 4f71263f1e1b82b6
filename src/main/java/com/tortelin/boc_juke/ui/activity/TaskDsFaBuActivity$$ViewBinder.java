/*
 * Binds the reward-post screen's back and submit buttons, text box, counter label and image grid
 * by id into the activity, and nulls them on unbind. Binding has to finish before the activity
 * sets listeners on these views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.NoScroolGridView;

public class TaskDsFaBuActivity$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskDsFaBuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id fails binding at once. castView turns each found view
   * into its field's declared type, including the custom grid.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.txt_zishu, "field 'txtZishu'");
    target.txtZishu = finder.castView(view, R.id.txt_zishu, "field 'txtZishu'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Drops every view reference so the unbound activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.relSubmit = null;
    target.editContent = null;
    target.txtZishu = null;
    target.gridView = null;
  }
}
