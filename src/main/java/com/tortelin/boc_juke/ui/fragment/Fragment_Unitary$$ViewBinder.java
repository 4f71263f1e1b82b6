/*
 * Binds Fragment_Unitary's webView and button from its layout, checking each view's type against
 * its field. Both fields are cleared again on unbind.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortelin.boc_juke.R;

public class Fragment_Unitary$$ViewBinder<T extends com.tortelin.boc_juke.ui.fragment.Fragment_Unitary> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.button = null;
  }
}
