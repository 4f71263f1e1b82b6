/*
 * Fills txtSf and relAll of a ProvinceAdapter.ViewHolder from a row view. It fails through
 * findRequiredView if either id is missing, and unbind sets both fields back to null.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class ProvinceAdapter$ViewHolder$$ViewBinder<T extends ProvinceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
