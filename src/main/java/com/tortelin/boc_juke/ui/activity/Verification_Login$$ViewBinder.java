/*
 * Wires the login screen's views to the fields of Verification_Login and releases them again. bind
 * looks up each view by id in the given source and casts it into the matching field of the target.
 * It binds nine fields, in the order they are declared. unbind nulls the same nine fields, so the
 * activity no longer holds references to its views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Verification_Login$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.Verification_Login> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.txt_register, "field 'txtRegister'");
    target.txtRegister = finder.castView(view, R.id.txt_register, "field 'txtRegister'");
    view = finder.findRequiredView(source, R.id.edit_uname, "field 'editUname'");
    target.editUname = finder.castView(view, R.id.edit_uname, "field 'editUname'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm'");
    target.btnYzm = finder.castView(view, R.id.btn_yzm, "field 'btnYzm'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view = finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = finder.castView(view, R.id.img_wx, "field 'imgWx'");
    view = finder.findRequiredView(source, R.id.rel_register, "field 'relRegister'");
    target.relRegister = finder.castView(view, R.id.rel_register, "field 'relRegister'");
  }

  @Override
  public void unbind(T target) {
    target.relBack = null;
    target.txtRegister = null;
    target.editUname = null;
    target.editCode = null;
    target.btnYzm = null;
    target.btnLogin = null;
    target.imgQq = null;
    target.imgWx = null;
    target.relRegister = null;
  }
}
