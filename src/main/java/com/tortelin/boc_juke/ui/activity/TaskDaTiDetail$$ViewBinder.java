/*
 * Connects each view field of a TaskDaTiDetail to its view in the inflated layout, and clears
 * those fields again. bind handles the fifteen fields in one fixed pattern: it looks up the id
 * through the supplied Finder, then casts the view to the field's declared type before storing it.
 * unbind sets the same fifteen fields back to null. Every field added to the activity with a
 * binding must be added to both methods.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

/**
 * The bound type is T rather than TaskDaTiDetail itself, so the binder also accepts subclasses of
 * the activity.
 */
public class TaskDaTiDetail$$ViewBinder<T extends TaskDaTiDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is what the Finder searches, such as the activity or a root view. The quoted field
   * names are description text that the Finder uses in its error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error rather than returning null, so a layout
    // without lin_all stops binding here. castView then checks that the view matches the field's
    // type.
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
    target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
    view = finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
    target.lvShouru = finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
    view = finder.findRequiredView(source, R.id.lv_daan, "field 'lvDaan'");
    target.lvDaan = finder.castView(view, R.id.lv_daan, "field 'lvDaan'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
    target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
    view = finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
    target.txtNow = finder.castView(view, R.id.txt_now, "field 'txtNow'");
    view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
    target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
    view = finder.findRequiredView(source, R.id.txt_wenti, "field 'txtWenti'");
    target.txtWenti = finder.castView(view, R.id.txt_wenti, "field 'txtWenti'");
    view = finder.findRequiredView(source, R.id.lin_start, "field 'linStart'");
    target.linStart = finder.castView(view, R.id.lin_start, "field 'linStart'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds views after unbinding.
   * Each field reassigned in bind has a matching line here.
   */
  @Override public void unbind(T target) {
    target.linAll = null;
    target.relBack = null;
    target.lvRenwu = null;
    target.lvShouru = null;
    target.lvDaan = null;
    target.imageView = null;
    target.imgType = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtZong = null;
    target.txtNow = null;
    target.relShare = null;
    target.txtWenti = null;
    target.linStart = null;
    target.scrollView = null;
  }
}
