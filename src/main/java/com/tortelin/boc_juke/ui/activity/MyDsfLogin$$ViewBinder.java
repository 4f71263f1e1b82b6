/*
 * Connects the third-party login screen's five view fields to their layout ids. bind finds each
 * required view in the source and casts it to the field's type, failing with the quoted field
 * description if an id is missing. unbind sets every field back to null so the target no longer
 * holds the views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyDsfLogin$$ViewBinder<T extends MyDsfLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_wx, "field 'relWx'");
    target.relWx = finder.castView(view, R.id.rel_wx, "field 'relWx'");
    view = finder.findRequiredView(source, R.id.rel_qq, "field 'relQq'");
    target.relQq = finder.castView(view, R.id.rel_qq, "field 'relQq'");
    view = finder.findRequiredView(source, R.id.txt_qq, "field 'txtQq'");
    target.txtQq = finder.castView(view, R.id.txt_qq, "field 'txtQq'");
    view = finder.findRequiredView(source, R.id.txt_wx, "field 'txtWx'");
    target.txtWx = finder.castView(view, R.id.txt_wx, "field 'txtWx'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relWx = null;
    target.relQq = null;
    target.txtQq = null;
    target.txtWx = null;
  }
}
