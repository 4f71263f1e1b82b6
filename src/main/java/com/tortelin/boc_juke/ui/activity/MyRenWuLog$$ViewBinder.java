/*
 * Finds four views in the source by id and casts each into the matching MyRenWuLog field: the
 * swipe-refresh container, the back and submit rows, and the list. unbind sets all four back to
 * null. Every lookup is required, so the layout must contain each of these ids for binding to
 * succeed.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyRenWuLog$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyRenWuLog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target's view fields are null, so the activity must use them only while
    // bound.
    target.swipeRefreshLayout = null;
    target.relBack = null;
    target.relSubmit = null;
    target.listview = null;
  }
}
