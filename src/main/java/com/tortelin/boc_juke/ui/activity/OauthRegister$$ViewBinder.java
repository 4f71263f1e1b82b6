/*
 * Wires the OauthRegister screen's widgets to its fields through ButterKnife. bind finds each view
 * by id in source and assigns it to the matching field of target, and unbind clears those fields.
 * Each lookup is required, so ButterKnife fails if the layout lacks any of these ids, naming the
 * field in its message.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class OauthRegister$$ViewBinder<T extends OauthRegister> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.view88, "field 'view88'");
    // view88 is declared as a plain View, so the found view is assigned without castView.
    target.view88 = view;
    view = finder.findRequiredView(source, R.id.edit_yzm, "field 'editYzm'");
    target.editYzm = finder.castView(view, R.id.edit_yzm, "field 'editYzm'");
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm'");
    target.btnYzm = finder.castView(view, R.id.btn_yzm, "field 'btnYzm'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Clears every field bind set, so the activity keeps no references to its views once unbound.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.textView1 = null;
    target.editTel = null;
    target.view88 = null;
    target.editYzm = null;
    target.btnYzm = null;
    target.btnNext = null;
  }
}
