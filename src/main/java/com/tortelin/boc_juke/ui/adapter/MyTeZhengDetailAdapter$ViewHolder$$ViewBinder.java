/*
 * Binds the title, selection image and clickable container of a detail row into a
 * MyTeZhengDetailAdapter.ViewHolder. bind finds each id, failing with the quoted field name if it
 * is absent, and casts it. unbind nulls the three fields again.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyTeZhengDetailAdapter$ViewHolder$$ViewBinder<T extends MyTeZhengDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The layout id imageView10 fills the field named imageView.
    view = finder.findRequiredView(source, R.id.imageView10, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView10, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imageView = null;
    target.relAll = null;
  }
}
