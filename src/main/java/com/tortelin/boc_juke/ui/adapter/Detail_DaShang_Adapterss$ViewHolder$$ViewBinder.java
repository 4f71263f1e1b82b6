/*
 * Binds the thirteen views of one row layout into the fields of a
 * Detail_DaShang_Adapterss.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor finds this class by its name and calls bind. For each field, bind looks up the id
 * under source and then casts the view to the field's declared type. unbind nulls the same fields
 * so the holder stops referencing the row's views.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.CircularImage;

public class Detail_DaShang_Adapterss$ViewHolder$$ViewBinder<T extends Detail_DaShang_Adapterss.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view's
    // type does not match the field. The quoted field text is used only in the error message.
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_zan, "field 'txtZan'");
    target.txtZan = finder.castView(view, R.id.txt_zan, "field 'txtZan'");
    view = finder.findRequiredView(source, R.id.txt_comm_count, "field 'txtCommCount'");
    target.txtCommCount = finder.castView(view, R.id.txt_comm_count, "field 'txtCommCount'");
    view = finder.findRequiredView(source, R.id.txt_ds_count, "field 'txtDsCount'");
    target.txtDsCount = finder.castView(view, R.id.txt_ds_count, "field 'txtDsCount'");
    view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
    target.txtPosition = finder.castView(view, R.id.txt_position, "field 'txtPosition'");
    // The field name keeps its underscore because it must match the holder's field rel_ds exactly.
    view = finder.findRequiredView(source, R.id.rel_ds, "field 'rel_ds'");
    target.rel_ds = finder.castView(view, R.id.rel_ds, "field 'rel_ds'");
    view = finder.findRequiredView(source, R.id.lin_jubao, "field 'linJubao'");
    target.linJubao = finder.castView(view, R.id.lin_jubao, "field 'linJubao'");
    view = finder.findRequiredView(source, R.id.lin_comment, "field 'linComment'");
    target.linComment = finder.castView(view, R.id.lin_comment, "field 'linComment'");
    view = finder.findRequiredView(source, R.id.lin_dashang, "field 'linDashang'");
    target.linDashang = finder.castView(view, R.id.lin_dashang, "field 'linDashang'");
  }

  /**
   * Clears exactly the fields that bind set. A holder used after unbind will hit null views.
   */
  @Override public void unbind(T target) {
    target.coverUserPhoto = null;
    target.gridView = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtContent = null;
    target.txtZan = null;
    target.txtCommCount = null;
    target.txtDsCount = null;
    target.txtPosition = null;
    target.rel_ds = null;
    target.linJubao = null;
    target.linComment = null;
    target.linDashang = null;
  }
}
