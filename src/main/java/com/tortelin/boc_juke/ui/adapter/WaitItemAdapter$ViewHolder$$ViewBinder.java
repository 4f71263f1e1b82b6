/*
 * Copies the nine views of one wait-list row into a WaitItemAdapter.ViewHolder and clears them
 * again. bind looks up each id under source through the Finder, which stops with an error naming
 * the field when that view is absent, then casts the view to the field's type. unbind sets the
 * same nine fields back to null, so the holder no longer keeps the row's views.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class WaitItemAdapter$ViewHolder$$ViewBinder<T extends WaitItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is read into it and then straight away
        // cast and stored in the matching field.
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.btn_type, "field 'btnType'");
        target.btnType = finder.castView(view, R.id.btn_type, "field 'btnType'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
        target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
        view = finder.findRequiredView(source, R.id.txt_count_all, "field 'txtCountAll'");
        target.txtCountAll = finder.castView(view, R.id.txt_count_all, "field 'txtCountAll'");
        view = finder.findRequiredView(source, R.id.txt_count_now, "field 'txtCountNow'");
        target.txtCountNow = finder.castView(view, R.id.txt_count_now, "field 'txtCountNow'");
        view = finder.findRequiredView(source, R.id.rel_all, "field 'relAll'");
        target.relAll = finder.castView(view, R.id.rel_all, "field 'relAll'");
        view = finder.findRequiredView(source, R.id.img_over, "field 'imgOver'");
        target.imgOver = finder.castView(view, R.id.img_over, "field 'imgOver'");
        // The label is found by the id textView25, so its id and field names differ; the message
        // passed along still uses the field name, so an error for a missing view names
        // txtMoneyLabel.
        view = finder.findRequiredView(source, R.id.textView25, "field 'txtMoneyLabel'");
        target.txtMoneyLabel = finder.castView(view, R.id.textView25, "field 'txtMoneyLabel'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, in the same order; a field added to bind needs its
        // own null here too.
        target.imageView = null;
        target.btnType = null;
        target.txtTitle = null;
        target.txtMoney = null;
        target.txtCountAll = null;
        target.txtCountNow = null;
        target.relAll = null;
        target.imgOver = null;
        target.txtMoneyLabel = null;
    }
}
