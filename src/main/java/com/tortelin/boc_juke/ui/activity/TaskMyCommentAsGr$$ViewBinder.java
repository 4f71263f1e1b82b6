/*
 * Binds four views of the task_comment_detail screen onto the matching package-private fields of a
 * TaskMyCommentAsGr, and clears them again on unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskMyCommentAsGr$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskMyCommentAsGr> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, naming the
   * field, rather than leaving a null field; castView then casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView4, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.listView4, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.comment_swipe_refresh, "field 'swipeRefreshLayout'");
    // bottoms is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottoms, "field 'bottoms'");
    target.bottoms = view;
  }

  /**
   * Nulls every field set in bind, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.relBack = null;
    target.commentList = null;
    target.swipeRefreshLayout = null;
    target.bottoms = null;
  }
}
