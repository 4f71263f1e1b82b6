/*
 * Binds each of the seven view fields of a MyCommentAdapter.ViewHolder to the view with the
 * matching id under a source view, and sets every one of them back to null on unbind.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyCommentAdapter$ViewHolder$$ViewBinder<T extends MyCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a row
    // layout missing any of these ids cannot be bound; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
  }

  /**
   * Clears each field that bind set.
   */
  @Override public void unbind(T target) {
    target.relativeLayout = null;
    target.imageView = null;
    target.txtTitle = null;
    target.txtName = null;
    target.txtTime = null;
    target.relAll = null;
    target.txtType = null;
  }
}
