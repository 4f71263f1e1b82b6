/*
 * Fills the three view fields of a MyWxTiXianAdapter.ViewHolder from a row view and clears them
 * again. bind looks up each id with findRequiredView, which fails when the id is missing from the
 * layout, then casts the view to the field's type; unbind sets the same three fields back to null.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyWxTiXianAdapter$ViewHolder$$ViewBinder<T extends MyWxTiXianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_wu, "field 'txtWu'");
    target.txtWu = finder.castView(view, R.id.txt_wu, "field 'txtWu'");
    view = finder.findRequiredView(source, R.id.rel_wu, "field 'relWu'");
    target.relWu = finder.castView(view, R.id.rel_wu, "field 'relWu'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.txtWu = null;
    target.relWu = null;
    target.imageView = null;
  }
}
