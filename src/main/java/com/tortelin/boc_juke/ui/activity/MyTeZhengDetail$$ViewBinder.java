/*
 * Binds a MyTeZhengDetail's title text, back row, option list and submit row to the views with the
 * matching ids in the given source, and unbind sets all four back to null. Every lookup is
 * required, so the layout must contain each id; the quoted string names the field being bound.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyTeZhengDetail$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyTeZhengDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView3, "field 'optionList'");
    target.optionList = finder.castView(view, R.id.listView3, "field 'optionList'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the activity's listeners and setData must run only
    // while bound.
    target.txtTitle = null;
    target.relBack = null;
    target.optionList = null;
    target.relSubmit = null;
  }
}
