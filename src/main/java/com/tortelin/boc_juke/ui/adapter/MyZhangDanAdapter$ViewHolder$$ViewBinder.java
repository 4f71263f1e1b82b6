/*
 * Fills the seven view fields of a MyZhangDanAdapter.ViewHolder from a bill row and clears them
 * again. Each field is found with findRequiredView, which fails if the id is absent from the
 * layout. castView then converts the view to the field's declared type, TextView for the texts and
 * RelativeLayout for icons and relAll. unbind nulls the same seven fields.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyZhangDanAdapter$ViewHolder$$ViewBinder<T extends MyZhangDanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_icon_title, "field 'txtIconTitle'");
    target.txtIconTitle = finder.castView(view, R.id.txt_icon_title, "field 'txtIconTitle'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.icons, "field 'icons'");
    target.icons = finder.castView(view, R.id.icons, "field 'icons'");
    view = finder.findRequiredView(source, R.id.textView53, "field 'textView53'");
    target.textView53 = finder.castView(view, R.id.textView53, "field 'textView53'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
    target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
  }

  @Override public void unbind(T target) {
    target.txtContent = null;
    target.txtIconTitle = null;
    target.txtPrice = null;
    target.icons = null;
    target.textView53 = null;
    target.txtDate = null;
    target.relAll = null;
  }
}
