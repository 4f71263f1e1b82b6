/*
 * Connects the fields of My_Login_Manager to the views of its inflated layout and later releases
 * them. bind looks up each of the six views by resource ID with findRequiredView, narrows it to
 * the field's declared type with castView and assigns it; the quoted field name only serves the
 * finder's error text. unbind nulls the same six fields, so the two methods must name the same
 * set.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Login_Manager$$ViewBinder<T extends My_Login_Manager> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the activity calls ButterKnife.bind(this), right after setContentView, so every ID
   * here must exist in the login_pwd_manager layout or findRequiredView throws.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd2, "field 'editNewPwd2'");
    target.editNewPwd2 = finder.castView(view, R.id.edit_new_pwd2, "field 'editNewPwd2'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
    target.txtForgetPwd = finder.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
  }

  /**
   * Nulls exactly the fields bind assigned, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.editPwd = null;
    target.editNewPwd = null;
    target.editNewPwd2 = null;
    target.btnSubmit = null;
    target.txtForgetPwd = null;
  }
}
