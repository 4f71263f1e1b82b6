/*
 * Connects the withdraw page's views to its fields: bind looks up six views by id in the given
 * source and casts each one to its field's type, and unbind sets the same six fields back to null.
 */
package com.tortelin.boc_juke.ui.activity;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Withdraw$$ViewBinder<T extends My_Withdraw>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout that lacks one of these ids makes binding fail with a
     * message naming the field instead of leaving it null.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.btnWithdraw = finder.castView(finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw'"), R.id.btn_withdraw, "field 'btnWithdraw'");
        target.btnCz = finder.castView(finder.findRequiredView(source, R.id.btn_cz, "field 'btnCz'"), R.id.btn_cz, "field 'btnCz'");
        target.relBack = finder.castView(finder.findRequiredView(source, R.id.rel_back, "field 'relBack'"), R.id.rel_back, "field 'relBack'");
        target.txtZong = finder.castView(finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'"), R.id.txt_zong, "field 'txtZong'");
        target.txtToday = finder.castView(finder.findRequiredView(source, R.id.txt_today, "field 'txtToday'"), R.id.txt_today, "field 'txtToday'");
        target.txtLeiji = finder.castView(finder.findRequiredView(source, R.id.txt_leiji, "field 'txtLeiji'"), R.id.txt_leiji, "field 'txtLeiji'");
    }

    /**
     * After this runs, the page's view fields are null, so any handler that still touches them
     * would fail.
     */
    public void unbind(T target) {
        target.btnWithdraw = null;
        target.btnCz = null;
        target.relBack = null;
        target.txtZong = null;
        target.txtToday = null;
        target.txtLeiji = null;
    }
}
