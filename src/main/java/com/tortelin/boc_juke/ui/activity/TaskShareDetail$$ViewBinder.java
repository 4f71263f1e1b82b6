package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskShareDetail$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskShareDetail> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = (RelativeLayout) finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = (View) finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
        target.lvRenwu = (ListView) finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
        view = (View) finder.findRequiredView(source, R.id.lv_shouru, "field 'lvShouru'");
        target.lvShouru = (ListView) finder.castView(view, R.id.lv_shouru, "field 'lvShouru'");
        view = (View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = (TextView) finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
        target.txtNow = (TextView) finder.castView(view, R.id.txt_now, "field 'txtNow'");
        view = (View) finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
        target.txtZong = (TextView) finder.castView(view, R.id.txt_zong, "field 'txtZong'");
        view = (View) finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
        target.imgType = (ImageView) finder.castView(view, R.id.img_type, "field 'imgType'");
        view = (View) finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
        target.relShare = (RelativeLayout) finder.castView(view, R.id.rel_share, "field 'relShare'");
        // The field is named relBottonShare while the id is rel_bottom_share. The message string
        // carries the field name, so renaming the field means updating it here as well.
        view = (View) finder.findRequiredView(source, R.id.rel_bottom_share, "field 'relBottonShare'");
        target.relBottonShare = (RelativeLayout) finder.castView(view, R.id.rel_bottom_share, "field 'relBottonShare'");
    }

    /**
     * Nulls every field that bind sets, so each view reference is null after unbind.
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
        target.relBottonShare = null;
    }
}
