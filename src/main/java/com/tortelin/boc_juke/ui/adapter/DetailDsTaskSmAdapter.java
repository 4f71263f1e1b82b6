/*
 * An adapter with no rows: getCount always returns 0, so a list using it never asks for an item or
 * a view. The constructor keeps nothing.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 任务说明 before the task has arrived: no rows yet; DetailTaskSmAdapter takes its place.
 */
public class DetailDsTaskSmAdapter extends BaseAdapter {

    public DetailDsTaskSmAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is returned as given; a count of 0 means a list never reaches this.
        return convertView;
    }
}
