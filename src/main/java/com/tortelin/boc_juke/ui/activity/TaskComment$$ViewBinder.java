/*
 * Binds the three view fields of a TaskComment by resource id: the ButterKnife finder looks up
 * each required view and casts it to the field's type. unbind clears the same fields again.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskComment$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView4, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.listView4, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls exactly the three fields that bind sets, so the target no longer holds those views until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.commentList = null;
    target.swipeRefreshLayout = null;
  }
}
