/*
 * Copies each annotated view of the login screen from its layout into the matching field of an
 * Activity_Login, and clears those fields again. bind can only succeed once the layout has been
 * set, because every lookup searches the given source for an id. unbind sets the same ten fields
 * back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Activity_Login$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.Activity_Login> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps looks up a view by id and casts it to the field's declared type.
   * findRequiredView throws when the id is absent, and the quoted text names the field in that
   * error. So a layout that lacks any of these ten ids fails here at bind time, not later when the
   * field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_uname, "field 'editUname'");
    target.editUname = finder.castView(view, R.id.edit_uname, "field 'editUname'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.txt_yzm, "field 'txtYzm'");
    target.txtYzm = finder.castView(view, R.id.txt_yzm, "field 'txtYzm'");
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
    target.txtForgetPwd = finder.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view = finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = finder.castView(view, R.id.img_wx, "field 'imgWx'");
    view = finder.findRequiredView(source, R.id.imgs, "field 'imgs'");
    target.imgs = finder.castView(view, R.id.imgs, "field 'imgs'");
    view = finder.findRequiredView(source, R.id.txt_register, "field 'txtRegister'");
    target.txtRegister = finder.castView(view, R.id.txt_register, "field 'txtRegister'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.toggleButton, "field 'toggleButton'");
  }

  /**
   * Dropping these references lets the views be collected. Any code that touches these fields
   * after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.editUname = null;
    target.editPwd = null;
    target.btnLogin = null;
    target.txtYzm = null;
    target.txtForgetPwd = null;
    target.imgQq = null;
    target.imgWx = null;
    target.imgs = null;
    target.txtRegister = null;
    target.toggleButton = null;
  }
}
