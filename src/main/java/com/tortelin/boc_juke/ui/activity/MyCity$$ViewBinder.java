/*
 * Wires the three views of a MyCity screen: bind finds each view by id and casts it into relBack,
 * txtTitle and cityList, and unbind nulls the same fields. The title is looked up by the id
 * textView58 and the list by listView5, so any rename of these layout ids must be mirrored here.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyCity$$ViewBinder<T extends MyCity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.textView58, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.textView58, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.listView5, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.listView5, "field 'cityList'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.txtTitle = null;
    target.cityList = null;
  }
}
