/*
 * Binds the province text view and the row container of a CityAdapter.ViewHolder by resource id.
 * unbind clears both fields.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in the row layout, because each lookup is a required one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_sf, "field 'txtSf'");
    target.txtSf = finder.castView(view, R.id.txt_sf, "field 'txtSf'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  @Override public void unbind(T target) {
    target.txtSf = null;
    target.relAll = null;
  }
}
