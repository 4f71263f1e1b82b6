/*
 * Shows the answer strings from an array as a single-choice list, marking the chosen row with a
 * check image. A tap stores the row index in the static selectedPosition and redraws the list, so
 * only that row shows the check.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.TaskDatiStart;

/**
 * 答题选择
 */
public class TaskDaTiPopAdapter extends BaseAdapter {
    private String[] str;

    public TaskDaTiPopAdapter(Context context, String[] str) {
        this.str = str;
        this.context = context;
    }

    @Override
    public int getCount() {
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

    private Context context;
    private TaskPresenter mPresenter;
    /**
     * 1000 marks no row as chosen, as long as the array has at most 1000 entries. The field is
     * static, so a new adapter starts with the previous choice still set.
     */
    public static int selectedPosition=1000;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_daan_list_item_gou, null);
        // The cast requires the context to be a TaskDatiStart; any other context throws
        // ClassCastException as soon as a row is drawn.
        mPresenter = new TaskPresenterImpl((TaskDatiStart) context);
        TextView txtDaan = (TextView) view.findViewById(R.id.txt_daan);
        RelativeLayout relAll = (RelativeLayout) view.findViewById(R.id.rel_all);
        ImageView img_gou=(ImageView)view.findViewById(R.id.img_gou);
        // The check mark is hidden first so that only the row whose position equals selectedPosition shows it.
        img_gou.setVisibility(View.GONE);
        txtDaan.setText(str[position]);
        if (selectedPosition==position){
            img_gou.setVisibility(View.VISIBLE);
        }
        relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Because the field is static, this choice is also seen by every other
                // TaskDaTiPopAdapter.
                selectedPosition=position;
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
