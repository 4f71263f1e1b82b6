/*
 * Binds the answer screen's five views by resource id into the activity's fields and clears them
 * again on unbind. bind has to run before the activity touches any of these fields, and after
 * unbind every one of them is null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.WebViewWithProgress;

public class TaskDatiStart$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskDatiStart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null. The quoted string names the field in that failure, and castView gives each view
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rel_shangla, "field 'relShangla'");
    target.relShangla = finder.castView(view, R.id.rel_shangla, "field 'relShangla'");
    view = finder.findRequiredView(source, R.id.rel_bottom, "field 'relBottom'");
    target.relBottom = finder.castView(view, R.id.rel_bottom, "field 'relBottom'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.myProgressBar = null;
    target.webView = null;
    target.relShangla = null;
    target.relBottom = null;
  }
}
