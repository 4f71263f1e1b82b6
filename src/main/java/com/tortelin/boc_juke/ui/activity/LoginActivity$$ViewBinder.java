/*
 * Binds the six views of the login screen into the activity's fields, and clears them again. bind
 * finds each view by id in the source through the finder, which fails if one is missing, and casts
 * it to the field's type. unbind nulls the same fields so the activity stops holding view
 * references. bind must run before initEvent, which sets listeners on these fields.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted names match the activity's fields, including the underscore names btn_login
        // and txt_register.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view = finder.findRequiredView(source, R.id.editpwd, "field 'editpwd'");
        target.editpwd = finder.castView(view, R.id.editpwd, "field 'editpwd'");
        view = finder.findRequiredView(source, R.id.imgs, "field 'imgs'");
        target.imgs = finder.castView(view, R.id.imgs, "field 'imgs'");
        view = finder.findRequiredView(source, R.id.txt_register, "field 'txt_register'");
        target.txt_register = finder.castView(view, R.id.txt_register, "field 'txt_register'");
        view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
        target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
        view = finder.findRequiredView(source, R.id.txt_forgetpwd, "field 'txtForgetpwd'");
        target.txtForgetpwd = finder.castView(view, R.id.txt_forgetpwd, "field 'txtForgetpwd'");
    }

    /**
     * Reverses bind for all six fields.
     */
    @Override public void unbind(T target) {
        target.btn_login = null;
        target.editpwd = null;
        target.imgs = null;
        target.txt_register = null;
        target.editTel = null;
        target.txtForgetpwd = null;
    }
}
