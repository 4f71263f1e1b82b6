/*
 * Wires the Register screen's widgets to its fields through ButterKnife. bind finds each view by
 * id in source, casts it to the field's type and assigns it to target. unbind clears the same
 * seven fields. Every lookup is required, so ButterKnife fails with a message naming the field if
 * the layout lacks one of these ids.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Register$$ViewBinder<T extends Register> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm'");
    target.btn_yzm = finder.castView(view, R.id.btn_yzm, "field 'btn_yzm'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'edit_tel'");
    target.edit_tel = finder.castView(view, R.id.edit_tel, "field 'edit_tel'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.edit_yzm, "field 'editYzm'");
    target.editYzm = finder.castView(view, R.id.edit_yzm, "field 'editYzm'");
    // edit_yqm exists only on this screen, so the Register layout must include it or bind fails.
    view = finder.findRequiredView(source, R.id.edit_yqm, "field 'editYqm'");
    target.editYqm = finder.castView(view, R.id.edit_yqm, "field 'editYqm'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Clears every field bind set, so the activity keeps no references to its views once unbound.
   */
  @Override public void unbind(T target) {
    target.btn_yzm = null;
    target.edit_tel = null;
    target.relBack = null;
    target.textView1 = null;
    target.editYzm = null;
    target.editYqm = null;
    target.btnNext = null;
  }
}
