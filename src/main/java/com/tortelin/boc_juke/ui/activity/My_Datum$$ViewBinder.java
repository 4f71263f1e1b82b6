/*
 * Fills the view fields of a My_Datum screen from its layout and later clears them. ButterKnife
 * finds this class by its name when My_Datum calls ButterKnife.bind(this). bind looks up each view
 * by resource id in source, casts it to the field's declared type and stores it on target. unbind
 * nulls the same fields. bind has to finish before My_Datum touches any of these fields, because
 * its initEvent uses them right after binding.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.CircularImage;

public class My_Datum$$ViewBinder<T extends My_Datum> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that names the field when an id is absent from source, so
   * a layout missing any of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. Each find and cast pair is independent, so
    // their order does not matter.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    // castView casts the found view to the field's type. A mismatch, such as a layout element that
    // is not a RelativeLayout, fails with the same field description.
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    // This field's declared type is the custom CircularImage, so the view at cover_user_photo must
    // be that class or a subclass of it.
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.rel_bind_phone, "field 'relBindPhone'");
    target.relBindPhone = finder.castView(view, R.id.rel_bind_phone, "field 'relBindPhone'");
    view = finder.findRequiredView(source, R.id.rel_pwd_manager, "field 'relPwdManager'");
    target.relPwdManager = finder.castView(view, R.id.rel_pwd_manager, "field 'relPwdManager'");
    view = finder.findRequiredView(source, R.id.rel_tezheng, "field 'relTezheng'");
    target.relTezheng = finder.castView(view, R.id.rel_tezheng, "field 'relTezheng'");
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile'");
    target.txtMobile = finder.castView(view, R.id.txt_mobile, "field 'txtMobile'");
    view = finder.findRequiredView(source, R.id.txt_trade_account, "field 'txtTradeAccount'");
    target.txtTradeAccount = finder.castView(view, R.id.txt_trade_account, "field 'txtTradeAccount'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_age, "field 'txtAge'");
    target.txtAge = finder.castView(view, R.id.txt_age, "field 'txtAge'");
    view = finder.findRequiredView(source, R.id.txt_shouhuo_address, "field 'txtShouhuoAddress'");
    target.txtShouhuoAddress = finder.castView(view, R.id.txt_shouhuo_address, "field 'txtShouhuoAddress'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    // linAll is the container My_Datum hides in onCreate and shows once the profile has loaded.
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    view = finder.findRequiredView(source, R.id.rel_sex, "field 'relSex'");
    target.relSex = finder.castView(view, R.id.rel_sex, "field 'relSex'");
    view = finder.findRequiredView(source, R.id.rel_nick, "field 'relNick'");
    target.relNick = finder.castView(view, R.id.rel_nick, "field 'relNick'");
    view = finder.findRequiredView(source, R.id.rel_zfb, "field 'relZfb'");
    target.relZfb = finder.castView(view, R.id.rel_zfb, "field 'relZfb'");
    view = finder.findRequiredView(source, R.id.rel_shouhuo, "field 'relShouhuo'");
    target.relShouhuo = finder.castView(view, R.id.rel_shouhuo, "field 'relShouhuo'");
    view = finder.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao'");
    target.zhuxiao = finder.castView(view, R.id.zhuxiao, "field 'zhuxiao'");
    view = finder.findRequiredView(source, R.id.rel_dsf_login, "field 'relDsfLogin'");
    // This is the last of the 20 bindings. unbind clears exactly these 20 fields.
    target.relDsfLogin = finder.castView(view, R.id.rel_dsf_login, "field 'relDsfLogin'");
  }

  /**
   * unbind sets each field bound above to null so the target no longer references the views. Any
   * My_Datum code that reads a field afterwards would get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.coverUserPhoto = null;
    target.relBindPhone = null;
    target.relPwdManager = null;
    target.relTezheng = null;
    target.txtNickname = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtTradeAccount = null;
    target.txtSex = null;
    target.txtAge = null;
    target.txtShouhuoAddress = null;
    target.btnSubmit = null;
    target.linAll = null;
    target.relSex = null;
    target.relNick = null;
    target.relZfb = null;
    target.relShouhuo = null;
    target.zhuxiao = null;
    target.relDsfLogin = null;
  }
}
