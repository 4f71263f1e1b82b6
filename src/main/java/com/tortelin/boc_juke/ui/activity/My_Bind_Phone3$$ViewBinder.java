/*
 * Wires My_Bind_Phone3's five view fields to their layout views when ButterKnife.bind runs in
 * onCreate, and clears them again on unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Bind_Phone3$$ViewBinder<T extends My_Bind_Phone3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each pair of lines finds a view by id and
        // then casts it to the field's declared type. A missing id makes findRequiredView throw
        // with the quoted field description, so the layout and the fields must stay in step.
        View view;
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = finder.findRequiredView(source, R.id.edit_new_phone, "field 'editNewPhone'");
        target.editNewPhone = finder.castView(view, R.id.edit_new_phone, "field 'editNewPhone'");
        view = finder.findRequiredView(source, R.id.edit_yzm, "field 'editYzm'");
        target.editYzm = finder.castView(view, R.id.edit_yzm, "field 'editYzm'");
        view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm'");
        target.btn_yzm = finder.castView(view, R.id.btn_yzm, "field 'btn_yzm'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its view hierarchy. Any later use
        // of them in the activity would throw NullPointerException.
        target.relBack = null;
        target.editNewPhone = null;
        target.editYzm = null;
        target.btn_yzm = null;
        target.btnSubmit = null;
    }
}
