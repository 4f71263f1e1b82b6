/*
 * Looks up the list view and the back control by id in the given source and stores them in the
 * fields of a MyZhangDan; unbind clears the same two fields.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyZhangDan$$ViewBinder<T extends MyZhangDan> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so binding fails if source lacks either id, and the quoted text names
   * the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.relBack = null;
  }
}
