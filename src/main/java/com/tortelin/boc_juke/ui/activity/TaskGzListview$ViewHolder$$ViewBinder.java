/*
 * Binds the twenty-one views of the header that TaskGzListview inflates into the fields of
 * TaskGzListview.ViewHolder. It uses that header view as the source rather than an activity. bind
 * runs when the ViewHolder constructor calls ButterKnife.bind, so each listed id must exist in the
 * header layout passed in. unbind nulls the same fields.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskGzListview$ViewHolder$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskGzListview.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a header layout missing any one of these ids fails the whole
   * bind. castView converts each found view to its field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // view888 is declared as a plain View, so the found view is assigned without castView. views,
    // view8888 and view8 are handled the same way.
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
    view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
    target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
    view = finder.findRequiredView(source, R.id.textView388, "field 'textView388'");
    target.textView388 = finder.castView(view, R.id.textView388, "field 'textView388'");
    view = finder.findRequiredView(source, R.id.textView23, "field 'textView23'");
    target.textView23 = finder.castView(view, R.id.textView23, "field 'textView23'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = view;
    view = finder.findRequiredView(source, R.id.lin_ref, "field 'linRef'");
    target.linRef = finder.castView(view, R.id.lin_ref, "field 'linRef'");
  }

  /**
   * Clears all twenty-one fields set in bind, so the holder no longer references the header views.
   */
  @Override
  public void unbind(T target) {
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
    target.textView388 = null;
    target.textView23 = null;
    target.relSubmit = null;
    target.textView38 = null;
    target.view8 = null;
    target.linRef = null;
  }
}
