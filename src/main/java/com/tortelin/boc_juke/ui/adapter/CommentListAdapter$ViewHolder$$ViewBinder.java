/*
 * Binds the five views of a comment row to a CommentListAdapter.ViewHolder: avatar, name, time,
 * content and the report button. unbind nulls them.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.CircularImage;

/**
 * The avatar is cast to CircularImage, so the cover_user_photo view in the layout must be of that
 * type. Every lookup is required, so a missing id stops binding.
 */
public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.rel_jubao, "field 'relJuBao'");
    target.relJuBao = finder.castView(view, R.id.rel_jubao, "field 'relJuBao'");
  }

  @Override public void unbind(T target) {
    target.coverUserPhoto = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtContent = null;
    // Nulling the fields drops the holder's hold on the row views after unbinding.
    target.relJuBao = null;
  }
}
