/*
 * Fills the password menu's three row fields from a source in bind, casting each found view, and
 * clears the same fields in unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Pwd_Manager$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.My_Pwd_Manager> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, naming the quoted field, if its id is absent, so all three rows must exist
   * in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_login_pwd, "field 'relLoginPwd'");
    target.relLoginPwd = finder.castView(view, R.id.rel_login_pwd, "field 'relLoginPwd'");
    view = finder.findRequiredView(source, R.id.rel_pay_pwd, "field 'relPayPwd'");
    target.relPayPwd = finder.castView(view, R.id.rel_pay_pwd, "field 'relPayPwd'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relLoginPwd = null;
    target.relPayPwd = null;
  }
}
