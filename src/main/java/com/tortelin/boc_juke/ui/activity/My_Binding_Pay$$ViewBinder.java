/*
 * Connects My_Binding_Pay's back row, name and account inputs, and submit button to their layout
 * views, and releases them on unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Binding_Pay$$ViewBinder<T extends My_Binding_Pay> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field description if the id is absent from the
        // layout. castView converts each found view to its field's type, and all four lookups are
        // required.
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
        // After this runs, the activity's four view fields are null and must not be used.
        target.relBack = null;
        target.editName = null;
        target.editAccount = null;
        target.btnSubmit = null;
    }
}
