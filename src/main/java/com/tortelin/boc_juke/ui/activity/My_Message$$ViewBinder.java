/*
 * Connects the twelve view fields of My_Message to its layout and clears them again. bind resolves
 * each ID with findRequiredView, which throws if the view is absent, then castView narrows it to
 * the field's declared type before assignment. Field order follows the declarations in the
 * activity. unbind nulls the same twelve fields, so any field added to one method has to be added
 * to the other.
 */
package com.tortelin.boc_juke.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Message$$ViewBinder<T extends My_Message> implements ButterKnife.ViewBinder<T> {
  /**
   * Invoked by ButterKnife.bind(this) in the activity's onCreate after
   * setContentView(R.layout.my_message), so all twelve IDs must be present in that layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView2, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.listView2, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.notdata, "field 'imgNotData'");
    target.imgNotData = finder.castView(view, R.id.notdata, "field 'imgNotData'");
    view = finder.findRequiredView(source, R.id.kc_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.kc_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_edit, "field 'relEdit'");
    target.relEdit = finder.castView(view, R.id.rel_edit, "field 'relEdit'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
    // Only txtTitles is bound. The activity copies it into its static txtTitle afterwards, and
    // this binder neither sets nor clears that static field.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitles'");
    target.txtTitles = finder.castView(view, R.id.txt_title, "field 'txtTitles'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_check, "field 'txtCheck'");
    target.txtCheck = finder.castView(view, R.id.txt_check, "field 'txtCheck'");
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    view = finder.findRequiredView(source, R.id.img_backs, "field 'imgBacks'");
    target.imgBacks = finder.castView(view, R.id.img_backs, "field 'imgBacks'");
    view = finder.findRequiredView(source, R.id.rel_backs, "field 'relBacks'");
    target.relBacks = finder.castView(view, R.id.rel_backs, "field 'relBacks'");
  }

  /**
   * Nulls every field bind assigned; the static txtTitle copy in the activity keeps its reference.
   */
  @Override public void unbind(T target) {
    target.messageList = null;
    target.relBack = null;
    target.imgNotData = null;
    target.swipeRefreshLayout = null;
    target.relEdit = null;
    target.txtEdit = null;
    target.txtTitles = null;
    target.imgBack = null;
    target.txtCheck = null;
    target.linBottom = null;
    target.imgBacks = null;
    target.relBacks = null;
  }
}
