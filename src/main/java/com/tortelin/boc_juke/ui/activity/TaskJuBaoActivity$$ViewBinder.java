/*
 * Fills the activity's four view fields from its layout and clears them again. bind looks each id
 * up through the finder, which fails if the view is absent, then casts it to the field's type.
 * unbind sets every field back to null so the activity stops holding its views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskJuBaoActivity$$ViewBinder<T extends TaskJuBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.rel_submit, "field 'relSubmit'");
    target.relSubmit = finder.castView(view, R.id.rel_submit, "field 'relSubmit'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
  }

  @Override public void unbind(T target) {
    target.relBack = null;
    target.relSubmit = null;
    target.gridView = null;
    target.editContent = null;
  }
}
