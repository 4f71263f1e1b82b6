/*
 * Binds the six views of the second registration screen into the activity's fields, and clears
 * them again. bind finds each view by id in the source through the finder and casts it to the
 * field's declared type. unbind sets the same six fields to null so the activity no longer holds
 * the views. bind must run before the activity reads any of these fields.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class Activity_Register2$$ViewBinder<T extends Activity_Register2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // is used in that error. Each view is therefore guaranteed to be non-null after bind.
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        view = finder.findRequiredView(source, R.id.edit_pwd2, "field 'editPwd2'");
        target.editPwd2 = finder.castView(view, R.id.edit_pwd2, "field 'editPwd2'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view = finder.findRequiredView(source, R.id.img_gou, "field 'imgGou'");
        target.imgGou = finder.castView(view, R.id.img_gou, "field 'imgGou'");
        view = finder.findRequiredView(source, R.id.txt_web_xy, "field 'txtWebXy'");
        target.txtWebXy = finder.castView(view, R.id.txt_web_xy, "field 'txtWebXy'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.relBack = null;
        target.editPwd = null;
        target.editPwd2 = null;
        target.btnNext = null;
        target.imgGou = null;
        target.txtWebXy = null;
    }
}
