/*
 * Connects each view field of Detail_DaShang_Adapter.ViewHolder to the view with the matching id
 * inside one row, and later clears those fields. ButterKnife.bind in the ViewHolder constructor
 * leads to bind, which looks up all 18 ids under the given source. unbind nulls the same 18 fields
 * so the holder no longer keeps the row's views reachable. The field list here must stay in step
 * with the @Bind annotations on ViewHolder.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Detail_DaShang_Adapter$ViewHolder$$ViewBinder<T extends Detail_DaShang_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps. findRequiredView locates the view by id under source and fails
     * when the id is absent, quoting the description string such as "field 'coverUserPhoto'" in
     * the error. castView then converts it to the field's declared type and fails on a type
     * mismatch. A row layout that lacks any one of these ids, or holds the wrong widget class,
     * therefore stops binding outright rather than leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view variable is reused for every lookup; only the typed field on
        // target keeps a reference.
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
        view = finder.findRequiredView(source, R.id.rel_ds, "field 'rel_ds'");
        target.rel_ds = finder.castView(view, R.id.rel_ds, "field 'rel_ds'");
        view = finder.findRequiredView(source, R.id.lin_jubao, "field 'linJubao'");
        target.linJubao = finder.castView(view, R.id.lin_jubao, "field 'linJubao'");
        view = finder.findRequiredView(source, R.id.lin_comment, "field 'linComment'");
        target.linComment = finder.castView(view, R.id.lin_comment, "field 'linComment'");
        view = finder.findRequiredView(source, R.id.lin_dashang, "field 'linDashang'");
        target.linDashang = finder.castView(view, R.id.lin_dashang, "field 'linDashang'");
        view = finder.findRequiredView(source, R.id.lin_shang, "field 'linShang'");
        target.linShang = finder.castView(view, R.id.lin_shang, "field 'linShang'");
        view = finder.findRequiredView(source, R.id.txt_pm, "field 'txtPm'");
        target.txtPm = finder.castView(view, R.id.txt_pm, "field 'txtPm'");
        view = finder.findRequiredView(source, R.id.txt_tr, "field 'txtTr'");
        target.txtTr = finder.castView(view, R.id.txt_tr, "field 'txtTr'");
        view = finder.findRequiredView(source, R.id.txt_ql, "field 'txtQl'");
        target.txtQl = finder.castView(view, R.id.txt_ql, "field 'txtQl'");
        view = finder.findRequiredView(source, R.id.rel_ranking, "field 'relRanking'");
        target.relRanking = finder.castView(view, R.id.rel_ranking, "field 'relRanking'");
    }

    /**
     * Resets exactly the fields set in bind. After this the holder must not be used to update
     * views, since every access would hit null.
     */
    @Override
    public void unbind(T target) {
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
        target.linShang = null;
        target.txtPm = null;
        target.txtTr = null;
        target.txtQl = null;
        target.relRanking = null;
    }
}
