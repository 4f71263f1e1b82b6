/*
 * Looks up eleven views of the activity by resource id, stores each in the matching field of
 * TaskDaTiListview, and clears those fields again on unbind. ButterKnife.bind(this) in the
 * activity's onCreate reaches this binder, so the fields are filled before the rest of onCreate
 * reads them.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskDaTiListview$$ViewBinder<T extends TaskDaTiListview> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view, which fails with an exception naming the field if the id is
   * absent from the layout. It then casts the view to the field's type, which fails the same way
   * on a mismatch. For example, txt_register must be an ImageView because txtRegister is declared
   * as one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.txt_register, "field 'txtRegister'");
    target.txtRegister = finder.castView(view, R.id.txt_register, "field 'txtRegister'");
    view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
    target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
    view = finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
    target.lvShouru = finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
    view = finder.findRequiredView(source, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    target.txtWaitRenwu = finder.castView(view, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    view = finder.findRequiredView(source, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    target.relWaitRenwu = finder.castView(view, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    view = finder.findRequiredView(source, R.id.lin_start, "field 'linStart'");
    target.linStart = finder.castView(view, R.id.lin_start, "field 'linStart'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    view = finder.findRequiredView(source, R.id.rel_zkyc, "field 'relZkyc'");
    target.relZkyc = finder.castView(view, R.id.rel_zkyc, "field 'relZkyc'");
    view = finder.findRequiredView(source, R.id.rel_qrwdt, "field 'relQrwdt'");
    target.relQrwdt = finder.castView(view, R.id.rel_qrwdt, "field 'relQrwdt'");
  }

  /**
   * Sets every field bound above back to null so the activity no longer holds those views. bind
   * must run again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.textView4 = null;
    target.relBack = null;
    target.txtRegister = null;
    target.relShare = null;
    target.lvShouru = null;
    target.txtWaitRenwu = null;
    target.relWaitRenwu = null;
    target.linStart = null;
    target.linAll = null;
    target.relZkyc = null;
    target.relQrwdt = null;
  }
}
