/*
 * Connects the views of the withdraw layout to their fields in MyWxTiXian, and clears those fields
 * again. bind looks up fifteen ids in source and stores each view in its field after casting it.
 * unbind nulls the same fifteen fields, so the target stops holding the views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyWxTiXian$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyWxTiXian> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the quoted field, if the id is absent from source.
   * castView throws the same way if the view is not of the field's type. So a layout that drops or
   * changes the type of one of these ids fails here at bind time, not later at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the error message, so it should match the field being set.
    view = finder.findRequiredView(source, R.id.textView4, "field 'txtTitle'");
    // castView takes its target type from the field, so txtTitle must stay a type that the
    // textView4 view really is.
    target.txtTitle = finder.castView(view, R.id.textView4, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_wu, "field 'txtWu'");
    target.txtWu = finder.castView(view, R.id.txt_wu, "field 'txtWu'");
    view = finder.findRequiredView(source, R.id.rel_wu, "field 'relWu'");
    target.relWu = finder.castView(view, R.id.rel_wu, "field 'relWu'");
    view = finder.findRequiredView(source, R.id.txt_sanshi, "field 'txtSanshi'");
    target.txtSanshi = finder.castView(view, R.id.txt_sanshi, "field 'txtSanshi'");
    view = finder.findRequiredView(source, R.id.rel_sanshi, "field 'relSanshi'");
    target.relSanshi = finder.castView(view, R.id.rel_sanshi, "field 'relSanshi'");
    view = finder.findRequiredView(source, R.id.txt_wushi, "field 'txtWushi'");
    target.txtWushi = finder.castView(view, R.id.txt_wushi, "field 'txtWushi'");
    view = finder.findRequiredView(source, R.id.rel_wushi, "field 'relWushi'");
    target.relWushi = finder.castView(view, R.id.rel_wushi, "field 'relWushi'");
    view = finder.findRequiredView(source, R.id.txt_yibai, "field 'txtYibai'");
    target.txtYibai = finder.castView(view, R.id.txt_yibai, "field 'txtYibai'");
    view = finder.findRequiredView(source, R.id.rel_yibai, "field 'relYibai'");
    target.relYibai = finder.castView(view, R.id.rel_yibai, "field 'relYibai'");
    view = finder.findRequiredView(source, R.id.txt_yu, "field 'txtYu'");
    target.txtYu = finder.castView(view, R.id.txt_yu, "field 'txtYu'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
  }

  /**
   * This clears exactly the fields bind sets. A field added to bind needs a matching null here, or
   * the target keeps that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.relBack = null;
    target.editTel = null;
    target.txtName = null;
    target.txtWu = null;
    target.relWu = null;
    target.txtSanshi = null;
    target.relSanshi = null;
    target.txtWushi = null;
    target.relWushi = null;
    target.txtYibai = null;
    target.relYibai = null;
    target.txtYu = null;
    target.btnSubmit = null;
    target.linAll = null;
  }
}
