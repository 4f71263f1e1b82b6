/*
 * Binds a MyProvince's back row and province list to the views with ids rel_back and listView5 in
 * the given source, and unbind sets both fields back to null. Both lookups are required, so the
 * layout must contain both ids; the quoted string names the field being bound.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyProvince$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyProvince> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listView5, "field 'provinceList'");
    target.provinceList = finder.castView(view, R.id.listView5, "field 'provinceList'");
  }

  @Override
  public void unbind(T target) {
    target.relBack = null;
    target.provinceList = null;
  }
}
