/*
 * Fills the address form's back row, five text inputs and submit button from a source in bind, and
 * nulls all seven fields in unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_ShouHuo_Address$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.My_ShouHuo_Address> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted field name if its id is missing from the
   * source, and castView checks that the found view fits the field's type, EditText for the five
   * inputs and Button for submit.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_yzbm, "field 'editYzbm'");
    target.editYzbm = finder.castView(view, R.id.edit_yzbm, "field 'editYzbm'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Nulls exactly the seven fields bind assigned, so none keeps a view after unbind.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.editName = null;
    target.editPhone = null;
    target.editTel = null;
    target.editAddress = null;
    target.editYzbm = null;
    target.btnSubmit = null;
  }
}
