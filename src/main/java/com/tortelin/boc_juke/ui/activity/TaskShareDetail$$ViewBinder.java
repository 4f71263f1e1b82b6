/*
 * Connects the eleven view fields of the task detail screen to views found by id in the given
 * source, and releases them. bind looks up each id as a required view, casts it to the field's
 * declared type and assigns it to the target. unbind nulls the same eleven fields. The ids and
 * field names here must match the @Bind annotations in the activity. A view missing from the
 * layout makes findRequiredView fail instead of leaving the field null.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskShareDetail$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskShareDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Each castView result goes straight into a typed field, so a layout view whose class differs
     * from the field's type fails at this point.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
        target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
        view = finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
        target.lvShouru = finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
        target.txtNow = finder.castView(view, R.id.txt_now, "field 'txtNow'");
        view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
        target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
        view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
        target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
        view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
        target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
        // The message string carries the field name, so renaming the field means updating it here
        // as well.
        view = finder.findRequiredView(source, R.id.rel_bottom_share, "field 'relBottomShare'");
        target.relBottomShare = finder.castView(view, R.id.rel_bottom_share, "field 'relBottomShare'");
    }

    /**
     * Unbinding nulls exactly the fields that bind set, so any field added to bind needs a
     * matching null line here.
     */
    @Override public void unbind(T target) {
        target.relBack = null;
        target.lvRenwu = null;
        target.lvShouru = null;
        target.txtPrice = null;
        target.txtTitle = null;
        target.imageView = null;
        target.txtNow = null;
        target.txtZong = null;
        target.imgType = null;
        target.relShare = null;
        target.relBottomShare = null;
    }
}
