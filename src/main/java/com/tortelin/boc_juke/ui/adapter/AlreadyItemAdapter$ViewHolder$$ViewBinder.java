/*
 * Binds the six views that an AlreadyItemAdapter.ViewHolder uses. For each one, bind looks up the
 * view in the row by resource id, casts it to the field's type and assigns it. unbind sets the
 * same six fields back to null.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class AlreadyItemAdapter$ViewHolder$$ViewBinder<T extends AlreadyItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so every listed id must be present in the source layout.
   * The quoted field name is the description passed along for error reporting.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_is_over, "field 'imgIsOver'");
    target.imgIsOver = finder.castView(view, R.id.img_is_over, "field 'imgIsOver'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  /**
   * Clearing the fields releases the holder's references to the row views once the binding ends.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.txtTitle = null;
    target.imgIsOver = null;
    target.imgType = null;
    target.txtMoney = null;
    target.relAll = null;
  }
}
