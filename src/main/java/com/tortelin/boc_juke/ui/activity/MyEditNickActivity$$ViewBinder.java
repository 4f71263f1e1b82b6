/*
 * Butter Knife binding for the nickname screen: bind looks up each view by its id in the source,
 * casts it and stores it in the matching activity field, and unbind sets all three fields back to
 * null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyEditNickActivity$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyEditNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id makes binding fail with an error
    // naming the field.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.edit_nick, "field 'editNick'");
    target.editNick = finder.castView(view, R.id.edit_nick, "field 'editNick'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relSubmit = null;
    target.editNick = null;
  }
}
