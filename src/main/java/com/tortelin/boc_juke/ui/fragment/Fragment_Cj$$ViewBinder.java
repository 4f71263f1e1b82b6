/*
 * Binds Fragment_Cj's refresh layout and progress web view fields to views found by id, failing
 * with the quoted field name if one is missing, and nulls both on unbind.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Fragment_Cj$$ViewBinder<T extends Fragment_Cj> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_sx, "field 'relSx'");
    target.relSx = finder.castView(view, R.id.rel_sx, "field 'relSx'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.relSx = null;
    target.webview = null;
  }
}
