/*
 * Butter Knife binding for the password-recovery screen. bind looks up six views by id in the
 * source: the back and login bars, the phone and code inputs, and the code and submit buttons. It
 * casts each into the activity's field, and unbind sets all six back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyForgetPwd$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyForgetPwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_login, "field 'relLogin'");
    target.relLogin = finder.castView(view, R.id.rel_login, "field 'relLogin'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_yzm, "field 'editYzm'");
    target.editYzm = finder.castView(view, R.id.edit_yzm, "field 'editYzm'");
    // btnYzm is the button whose label and clickability the activity's countdown timer later
    // drives.
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm'");
    target.btnYzm = finder.castView(view, R.id.btn_yzm, "field 'btnYzm'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relLogin = null;
    target.editTel = null;
    target.editYzm = null;
    target.btnYzm = null;
    target.btnSubmit = null;
  }
}
