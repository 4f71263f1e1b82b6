/*
 * Binds the txtContent and txtTime fields of a MyFanKuiAdapter.ViewHolder to the views with those
 * ids and nulls both on unbind; a missing id makes bind fail with an error naming the field.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyFanKuiAdapter$ViewHolder$$ViewBinder<T extends MyFanKuiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
  }

  @Override public void unbind(T target) {
    target.txtContent = null;
    target.txtTime = null;
  }
}
