/*
 * Connects the comment screen's view fields to the views in its layout, and releases them again.
 * bind looks up each layout id in the source through the ButterKnife finder, which fails with the
 * quoted field description when a required id is absent, and casts the view to the field's type.
 * unbind sets the same eleven fields back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyComment$$ViewBinder<T extends MyComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.v_wait_renwu, "field 'vWaitRenwu'");
    // The three indicator views are kept as plain View fields, so they are assigned without a
    // cast.
    target.vWaitRenwu = view;
    view = finder.findRequiredView(source, R.id.txt_sd_comment, "field 'txtSdComment'");
    target.txtSdComment = finder.castView(view, R.id.txt_sd_comment, "field 'txtSdComment'");
    view = finder.findRequiredView(source, R.id.rel_sd_comment, "field 'relSdComment'");
    target.relSdComment = finder.castView(view, R.id.rel_sd_comment, "field 'relSdComment'");
    view = finder.findRequiredView(source, R.id.txt_cy_comment, "field 'txtCyComment'");
    target.txtCyComment = finder.castView(view, R.id.txt_cy_comment, "field 'txtCyComment'");
    view = finder.findRequiredView(source, R.id.v_already_renwu, "field 'vAlreadyRenwu'");
    target.vAlreadyRenwu = view;
    view = finder.findRequiredView(source, R.id.rel_cy_comment, "field 'relCyComment'");
    target.relCyComment = finder.castView(view, R.id.rel_cy_comment, "field 'relCyComment'");
    view = finder.findRequiredView(source, R.id.v_already_renwuS, "field 'vAlreadyRenwuS'");
    target.vAlreadyRenwuS = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The layout id imageView fills the field imgEmpty, which the activity shows when a tab has no
    // comments.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.imageView, "field 'imgEmpty'");
  }

  /**
   * Nulling the fields drops the target's references to the views, so code on the target must not
   * use them after unbind.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.relBack = null;
    target.vWaitRenwu = null;
    target.txtSdComment = null;
    target.relSdComment = null;
    target.txtCyComment = null;
    target.vAlreadyRenwu = null;
    target.relCyComment = null;
    target.vAlreadyRenwuS = null;
    target.listView = null;
    target.imgEmpty = null;
  }
}
