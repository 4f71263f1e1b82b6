/*
 * Connects the search screen's four view fields to views looked up by id in the given source, and
 * releases them again. bind finds each view as required, casts it to the field's type and stores
 * it on the target. unbind sets the same four fields to null, so the target stops holding its
 * views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskSearch$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.TaskSearch> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override public void unbind(T target) {
        target.editSearch = null;
        target.relBack = null;
        target.imageView = null;
        target.listview = null;
    }
}
