/*
 * Fills the fields of TaskDaTiListview.ViewHolder from the header layout that the activity
 * inflates, and nulls them on unbind. The ViewHolder constructor passes the inflated header view
 * as the source, so every lookup searches that header rather than the activity's content view.
 * Twenty-one fields are handled here. The activity's setData later gives text to the TextViews
 * among them and adapters to the two ListViews.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskDaTiListview$ViewHolder$$ViewBinder<T extends TaskDaTiListview.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. A missing id stops binding with an exception whose
   * message names the field, so every id listed here must exist in the header layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // Fields declared as plain View need no cast, so the found view is stored directly. The same
    // holds for views, view8888, view8818 and view8.
    view = finder.findRequiredView(source, R.id.view888, "field 'view888'");
    target.view888 = view;
    view = finder.findRequiredView(source, R.id.textView32, "field 'textView32'");
    target.textView32 = finder.castView(view, R.id.textView32, "field 'textView32'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView35 = finder.castView(view, R.id.textView35, "field 'textView35'");
    view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
    target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
    view = finder.findRequiredView(source, R.id.textView28, "field 'textView28'");
    target.textView28 = finder.castView(view, R.id.textView28, "field 'textView28'");
    view = finder.findRequiredView(source, R.id.views, "field 'views'");
    target.views = view;
    view = finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
    target.txtNow = finder.castView(view, R.id.txt_now, "field 'txtNow'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = finder.castView(view, R.id.textView36, "field 'textView36'");
    view = finder.findRequiredView(source, R.id.view8888, "field 'view8888'");
    target.view8888 = view;
    // lvRenwu and lvDaan are ListViews nested inside the header. The activity sets their adapters
    // and calls fixListViewHeight on them once the task data arrives.
    view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
    target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
    view = finder.findRequiredView(source, R.id.textView366, "field 'textView366'");
    target.textView366 = finder.castView(view, R.id.textView366, "field 'textView366'");
    view = finder.findRequiredView(source, R.id.view8818, "field 'view8818'");
    target.view8818 = view;
    view = finder.findRequiredView(source, R.id.txt_wenti, "field 'txtWenti'");
    target.txtWenti = finder.castView(view, R.id.txt_wenti, "field 'txtWenti'");
    view = finder.findRequiredView(source, R.id.lv_daan, "field 'lvDaan'");
    target.lvDaan = finder.castView(view, R.id.lv_daan, "field 'lvDaan'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = view;
  }

  /**
   * Nulls all twenty-one fields. The holder can only be used again after a new bind.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imgType = null;
    target.txtTitle = null;
    target.view888 = null;
    target.textView32 = null;
    target.txtPrice = null;
    target.textView35 = null;
    target.txtZong = null;
    target.textView28 = null;
    target.views = null;
    target.txtNow = null;
    target.textView30 = null;
    target.textView36 = null;
    target.view8888 = null;
    target.lvRenwu = null;
    target.textView366 = null;
    target.view8818 = null;
    target.txtWenti = null;
    target.lvDaan = null;
    target.textView38 = null;
    target.view8 = null;
  }
}
