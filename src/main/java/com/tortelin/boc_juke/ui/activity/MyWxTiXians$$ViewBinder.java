/*
 * Binds eight views of a MyWxTiXians screen to its fields and releases them again. bind looks each
 * view up by resource id in source through the finder, which fails with the quoted field
 * description if the view is absent, then casts it to the type of the target field. unbind sets
 * the same eight fields back to null so the target no longer holds view references.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class MyWxTiXians$$ViewBinder<T extends MyWxTiXians> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a required lookup and then a cast to the field's declared type;
   * the description string only appears in the error raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView4, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.textView4, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.txt_yu, "field 'txtYu'");
    target.txtYu = finder.castView(view, R.id.txt_yu, "field 'txtYu'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.relBack = null;
    target.editTel = null;
    target.txtName = null;
    target.gridView = null;
    target.txtYu = null;
    target.btnSubmit = null;
    target.linAll = null;
  }
}
