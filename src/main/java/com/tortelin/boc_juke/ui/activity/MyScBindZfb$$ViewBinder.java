/*
 * Binds a MyScBindZfb's back row, name field, account field and submit button to the views with
 * the matching ids in the given source, and unbind sets all four back to null. Each lookup is
 * required, so a missing id stops binding; the quoted string names the field being bound.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyScBindZfb$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.MyScBindZfb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the four view fields are null, so click handling that reads the text fields
    // must happen while bound.
    target.relBack = null;
    target.editName = null;
    target.editAccount = null;
    target.btnSubmit = null;
  }
}
