/*
 * Looks up the five views of the MyTuiJianFriend screen by resource id and stores each one in the
 * activity field of the same name. unbind clears those same fields again.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyTuiJianFriend$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyTuiJianFriend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One view variable is reused for every lookup. findRequiredView throws, quoting the field
    // description, when the id is missing from the layout, and castView converts the view to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, so the activity keeps no view references after
    // unbinding.
    target.txtTitle = null;
    target.relBack = null;
    target.myProgressBar = null;
    target.webView = null;
    target.linBottom = null;
  }
}
