/*
 * Binds the title, content and clickable container of a profile-feature row into a
 * MyTeZhengAdapter.ViewHolder. bind finds each id, failing with the quoted field name if it is
 * absent, and casts it. unbind clears all three fields.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyTeZhengAdapter$ViewHolder$$ViewBinder<T extends MyTeZhengAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_bq, "field 'txtBq'");
    target.txtBq = finder.castView(view, R.id.txt_bq, "field 'txtBq'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  @Override public void unbind(T target) {
    target.txtBq = null;
    target.txtContent = null;
    target.relAll = null;
  }
}
