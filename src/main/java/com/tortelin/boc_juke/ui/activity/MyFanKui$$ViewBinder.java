/*
 * Butter Knife binding for the feedback screen: bind finds the back and submit bars, the list and
 * the empty-state text by id and casts each into the activity's field, and unbind clears all four.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyFanKui$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyFanKui> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The empty-state field is bound to the generic textView id, not to an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.textView, "field 'txtEmpty'");
    target.txtEmpty = finder.castView(view, R.id.textView, "field 'txtEmpty'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relSubmit = null;
    target.listView = null;
    target.txtEmpty = null;
  }
}
