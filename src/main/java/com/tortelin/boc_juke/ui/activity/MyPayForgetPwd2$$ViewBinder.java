/*
 * Connects the five views of the second forgot-payment-password screen to MyPayForgetPwd2's
 * fields. bind looks up each id in the source and casts it to the field's declared type, and
 * unbind clears the same five fields so the activity no longer holds the views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyPayForgetPwd2$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyPayForgetPwd2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field when the id is missing, so
    // every id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_login, "field 'relLogin'");
    target.relLogin = finder.castView(view, R.id.rel_login, "field 'relLogin'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd2, "field 'editPwd2'");
    target.editPwd2 = finder.castView(view, R.id.edit_pwd2, "field 'editPwd2'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relLogin = null;
    target.editPwd = null;
    target.editPwd2 = null;
    target.btnSubmit = null;
  }
}
