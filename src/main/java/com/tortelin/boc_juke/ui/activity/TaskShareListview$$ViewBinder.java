/*
 * Binds TaskShareListview's seven view fields to views in its layout and clears them again: bind
 * finds each id under source through the finder, casts it to the field's type and stores it on the
 * target, and unbind sets the same fields back to null. The activity calls ButterKnife.bind(this)
 * after setContentView, so the ids are already inflated when bind runs.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskShareListview$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskShareListview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
    target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
    view = finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
    target.lvShouru = finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
    view = finder.findRequiredView(source, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    target.txtWaitRenwu = finder.castView(view, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    view = finder.findRequiredView(source, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    target.relWaitRenwu = finder.castView(view, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    view = finder.findRequiredView(source, R.id.txt_already_renwu, "field 'txtAlreadyRenwu'");
    target.txtAlreadyRenwu = finder.castView(view, R.id.txt_already_renwu, "field 'txtAlreadyRenwu'");
    view = finder.findRequiredView(source, R.id.rel_bottom_share, "field 'relBottomShare'");
    target.relBottomShare = finder.castView(view, R.id.rel_bottom_share, "field 'relBottomShare'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, so the activity stops referencing its views.
    target.relBack = null;
    target.relShare = null;
    target.lvShouru = null;
    target.txtWaitRenwu = null;
    target.relWaitRenwu = null;
    target.txtAlreadyRenwu = null;
    target.relBottomShare = null;
  }
}
