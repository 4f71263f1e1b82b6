/*
 * Binds the activity's annotated view fields to views in its content view and clears them again in
 * unbind. ButterKnife.bind(this) in onCreate reaches this binder, so setContentView has to run
 * before it.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskDaShangListview$$ViewBinder<T extends TaskDaShangListview> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lin_fabu, "field 'linFabu'");
    target.linFabu = finder.castView(view, R.id.lin_fabu, "field 'linFabu'");
    // This lookup runs before onCreate adds the header to listView, so it can only find
    // txt_fb_renwu in the activity layout, not the header's view with the same id.
    view = finder.findRequiredView(source, R.id.txt_fb_renwu, "field 'txtFbRenWU'");
    target.txtFbRenWU = finder.castView(view, R.id.txt_fb_renwu, "field 'txtFbRenWU'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.listView = null;
    target.linFabu = null;
    target.txtFbRenWU = null;
  }
}
