/*
 * Shows the details of one task and connects each view field of a TaskDaShangDetail to its widget
 * by resource id, then clears those fields again. bind looks up every id in the given source
 * through the ButterKnife Finder, casts the result to the field's declared type and assigns it,
 * and unbind sets the same eighteen fields back to null. bind has to run before the activity reads
 * any of these fields, and once unbind has run every one of them is null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

/**
 * T is bounded by TaskDaShangDetail so that the assignments below compile against that activity's
 * fields, which have no access modifier and are reachable only because this class sits in the same
 * package.
 */
public class TaskDaShangDetail$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskDaShangDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks any of them makes binding fail
   * here instead of leaving a null field behind. The quoted string names the field for that
   * failure's message. castView then turns the plain View into the field's type, for example
   * rel_back into the RelativeLayout held by relBack.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.shangye_recycler, "field 'shangyeRecycler'");
    target.shangyeRecycler = finder.castView(view, R.id.shangye_recycler, "field 'shangyeRecycler'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
    target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
    view = finder.findRequiredView(source, R.id.txt_hot, "field 'txtHot'");
    target.txtHot = finder.castView(view, R.id.txt_hot, "field 'txtHot'");
    view = finder.findRequiredView(source, R.id.rel_hot, "field 'relHot'");
    target.relHot = finder.castView(view, R.id.rel_hot, "field 'relHot'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lin_fabu, "field 'linFabu'");
    target.linFabu = finder.castView(view, R.id.lin_fabu, "field 'linFabu'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
    target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
    view = finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
    target.txtNow = finder.castView(view, R.id.txt_now, "field 'txtNow'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_zanzhu_name, "field 'txtZanzhuName'");
    target.txtZanzhuName = finder.castView(view, R.id.txt_zanzhu_name, "field 'txtZanzhuName'");
    view = finder.findRequiredView(source, R.id.txt_rw_yq, "field 'txtRwYq'");
    target.txtRwYq = finder.castView(view, R.id.txt_rw_yq, "field 'txtRwYq'");
    view = finder.findRequiredView(source, R.id.lin_ref, "field 'linRef'");
    target.linRef = finder.castView(view, R.id.lin_ref, "field 'linRef'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the activity stops holding the
   * views. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.relBack = null;
    target.coverUserPhoto = null;
    target.shangyeRecycler = null;
    target.imgType = null;
    target.lvRenwu = null;
    target.txtHot = null;
    target.relHot = null;
    target.listView = null;
    target.linFabu = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtZong = null;
    target.txtNow = null;
    target.imageView = null;
    target.txtZanzhuName = null;
    target.txtRwYq = null;
    target.linRef = null;
    target.scrollView = null;
  }
}
