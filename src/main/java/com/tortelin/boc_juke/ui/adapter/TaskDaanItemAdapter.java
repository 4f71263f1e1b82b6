/*
 * Lists the strings of a fixed array, one row each. Every row is freshly inflated, given its
 * option text and shown with its check mark hidden.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortelin.boc_juke.R;

/**
 * 答题选项: lists a quiz's options on its task page.
 */
public class TaskDaanItemAdapter extends BaseAdapter {
    private Context context;
    private String[] str;

    public TaskDaanItemAdapter(Context context, String[] str) {
        this.context = context;
        this.str = str;
    }

    @Override
    public int getCount() {
        // str must not be null, or the first count request throws NullPointerException.
        return str.length;
    }

    @Override
    public Object getItem(int position) {
        return str[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row.
        View view = LayoutInflater.from(context).inflate(R.layout.task_daan_list_item_gou, null);
        ((TextView) view.findViewById(R.id.txt_daan)).setText(str[position]);
        // The layout's check mark is hidden on every row, and nothing here shows it again.
        view.findViewById(R.id.img_gou).setVisibility(View.GONE);
        return view;
    }
}
