/*
 * Binds TaskGzListview's back button and its list as required views, casting each one to its
 * field's type, and unbind nulls both fields again. The header views are bound separately by the
 * ViewHolder binder.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskGzListview$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskGzListview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
    target.lvShouru = finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
  }

  @Override
  public void unbind(T target) {
    target.relBack = null;
    target.lvShouru = null;
  }
}
