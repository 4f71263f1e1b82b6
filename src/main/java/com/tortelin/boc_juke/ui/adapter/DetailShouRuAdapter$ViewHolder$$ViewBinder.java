/*
 * Looks up each of the six views a DetailShouRuAdapter row holder needs by resource id and stores
 * it in the matching holder field, then clears those fields again in unbind. ButterKnife.bind,
 * called from the holder constructor, runs bind. findRequiredView fails with the quoted field
 * description when an id is missing from the row, and castView converts the found view to the
 * field's declared type.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.CircularImage;

public class DetailShouRuAdapter$ViewHolder$$ViewBinder<T extends DetailShouRuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.rel_ss, "field 'relSs'");
    target.relSs = finder.castView(view, R.id.rel_ss, "field 'relSs'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.img_sb, "field 'imgSb'");
    target.imgSb = finder.castView(view, R.id.img_sb, "field 'imgSb'");
  }

  /**
   * Drops every view reference set in bind, so this list must stay in step with the fields
   * assigned there.
   */
  @Override public void unbind(T target) {
    target.coverUserPhoto = null;
    target.relSs = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtMoney = null;
    target.imgSb = null;
  }
}
