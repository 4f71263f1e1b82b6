/*
 * Fills MyMore's five row fields from the layout when MyMore calls ButterKnife.bind(this), and
 * clears them in unbind so the activity stops holding its views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyMore$$ViewBinder<T extends MyMore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup raises an error naming the quoted field if its id is missing, so after
    // bind every row is non-null and MyMore.initEvent can attach listeners without null checks.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_bangzhu, "field 'relBangzhu'");
    target.relBangzhu = finder.castView(view, R.id.rel_bangzhu, "field 'relBangzhu'");
    view = finder.findRequiredView(source, R.id.rel_gywm, "field 'relGywm'");
    target.relGywm = finder.castView(view, R.id.rel_gywm, "field 'relGywm'");
    view = finder.findRequiredView(source, R.id.rel_fwxy, "field 'relFwxy'");
    target.relFwxy = finder.castView(view, R.id.rel_fwxy, "field 'relFwxy'");
    view = finder.findRequiredView(source, R.id.rel_tel, "field 'relTel'");
    target.relTel = finder.castView(view, R.id.rel_tel, "field 'relTel'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relBangzhu = null;
    target.relGywm = null;
    target.relFwxy = null;
    target.relTel = null;
  }
}
