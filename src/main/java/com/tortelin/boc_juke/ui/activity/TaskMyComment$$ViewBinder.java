/*
 * Looks up the four views TaskMyComment needs in its layout and assigns them to its fields, so
 * bind must run after the content view is set. findRequiredView fails with the quoted field
 * description when an id is absent from the layout. unbind clears the same four fields to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskMyComment$$ViewBinder<T extends TaskMyComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView4, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.listView4, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
    // bottoms is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.bottoms, "field 'bottoms'");
    target.bottoms = view;
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.commentList = null;
    target.swipeRefreshLayout = null;
    target.bottoms = null;
  }
}
