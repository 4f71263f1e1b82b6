/*
 * Binds Fragment_Db's refresh image, progress bar and progress web view fields to views found by
 * id; a missing id fails with the quoted field description, and unbind sets all three fields back
 * to null.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Fragment_Db$$ViewBinder<T extends Fragment_Db> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_sx, "field 'imgSx'");
    target.imgSx = finder.castView(view, R.id.img_sx, "field 'imgSx'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.imgSx = null;
    target.myProgressBar = null;
    target.webview = null;
  }
}
