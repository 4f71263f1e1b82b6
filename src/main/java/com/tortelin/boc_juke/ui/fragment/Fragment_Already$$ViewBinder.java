/*
 * Binds Fragment_Already's swipe layout, list and image fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Fragment_Already$$ViewBinder<T extends Fragment_Already> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, if the id is absent; the cast then fits
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listview = null;
    target.imageView = null;
  }
}
