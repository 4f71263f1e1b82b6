/*
 * Binds the image, title and whole-row container of one list row into a JuBaoAdapter.ViewHolder,
 * and nulls them again on unbind. Each lookup fails with the quoted field name if the id is
 * missing from the layout or the view has the wrong type.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class JuBaoAdapter$ViewHolder$$ViewBinder<T extends JuBaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.txtTitle = null;
    target.relAll = null;
  }
}
