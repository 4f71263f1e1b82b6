/*
 * Fills the first-time pay-password screen's back row, two password inputs and submit button from
 * a source in bind, and nulls the same four fields in unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Sc_Pay_Manager$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.My_Sc_Pay_Manager> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is missing, findRequiredView throws with the quoted field name before the later
   * fields are set, leaving only the earlier ones assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd2, "field 'editNewPwd2'");
    target.editNewPwd2 = finder.castView(view, R.id.edit_new_pwd2, "field 'editNewPwd2'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.editNewPwd = null;
    target.editNewPwd2 = null;
    target.btnSubmit = null;
  }
}
