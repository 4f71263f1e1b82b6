/*
 * Connects the eleven views of the phone top-up screen to MyPhonePay's fields: the three amount
 * tiles and their labels, the phone and balance fields, the submit and back controls, and the
 * container kept hidden until the balance arrives. bind looks up each id in the source and casts
 * it to the field's declared type, and unbind sets every bound field back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyPhonePay$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyPhonePay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field when an id is missing,
    // so the my_phone_pay layout must contain all eleven ids.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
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
   * Clearing the references lets the views be released along with the activity; after unbind, any
   * use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.editTel = null;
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
