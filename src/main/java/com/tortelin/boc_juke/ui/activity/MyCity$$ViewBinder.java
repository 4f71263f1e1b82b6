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
    view = finder.findRequiredView(source, R.id.textView58, "field 'textView58'");
    target.textView58 = finder.castView(view, R.id.textView58, "field 'textView58'");
    view = finder.findRequiredView(source, R.id.listView5, "field 'listView5'");
    target.listView5 = finder.castView(view, R.id.listView5, "field 'listView5'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.textView58 = null;
    target.listView5 = null;
  }
}
