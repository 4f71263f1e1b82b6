/*
 * Binds Fragment_Wait's refresh layout, list and empty-state image, failing with the field name if
 * an id is missing or has the wrong type. All three fields are set to null on unbind, and
 * Fragment_Wait's setData checks swipeRefreshLayout for null to drop late replies.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortelin.boc_juke.R;

public class Fragment_Wait$$ViewBinder<T extends com.tortelin.boc_juke.ui.fragment.Fragment_Wait> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.imageView = null;
  }
}
