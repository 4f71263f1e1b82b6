/*
 * Binds the six views of one message row into a MyMessageAdapters.ViewHolder by resource id and
 * releases them again. bind finds each id in the source view and casts it to the field's declared
 * type. unbind sets the same six fields back to null. ButterKnife reaches this class by name when
 * the holder's constructor calls ButterKnife.bind.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyMessageAdapters$ViewHolder$$ViewBinder<T extends MyMessageAdapters.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks the id, and the quoted field name appears in
    // that error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    // The layout id checkBox4 fills the field named check.
    view = finder.findRequiredView(source, R.id.checkBox4, "field 'check'");
    target.check = finder.castView(view, R.id.checkBox4, "field 'check'");
  }

  /**
   * Clearing the fields means the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtTime = null;
    target.imageView = null;
    target.txtContent = null;
    target.linAll = null;
    target.check = null;
  }
}
