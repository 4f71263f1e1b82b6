/*
 * Finds the six views of the MyWxFriendCount screen by resource id and assigns each one to its
 * field. unbind sets the same six fields back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyWxFriendCount$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyWxFriendCount> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_bc, "field 'relBc'");
    target.relBc = finder.castView(view, R.id.rel_bc, "field 'relBc'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.img_xz, "field 'imgXz'");
    target.imgXz = finder.castView(view, R.id.img_xz, "field 'imgXz'");
    // Field and id names differ here: imgPhoto comes from R.id.imageView and txtUploadHint from
    // R.id.textView37. The quoted description names the field, so a missing-view error reports the
    // field name rather than the id.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.imageView, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'txtUploadHint'");
    target.txtUploadHint = finder.castView(view, R.id.textView37, "field 'txtUploadHint'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so no view references remain after unbinding.
    target.relBack = null;
    target.relBc = null;
    target.editNum = null;
    target.imgXz = null;
    target.imgPhoto = null;
    target.txtUploadHint = null;
  }
}
