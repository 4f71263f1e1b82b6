/*
 * Lists the feedback items of an MFanKuiListEntity, one row per item, showing "uname: content" and
 * a date built from the item's timeline. Each getView inflates and binds a new row, so convertView
 * is never reused. The entity is held by reference; the adapter reads its item list on each call
 * and never changes it.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MFanKuiListEntity;
import com.tortelin.boc_juke.util.BocUtil;

/**
 * 我的反馈
 */

public class MyFanKuiAdapter extends BaseAdapter {
    private Context context;
    private MFanKuiListEntity entity;


    public MyFanKuiAdapter(Context context,MFanKuiListEntity entity){
        this.context = context;
        this.entity = entity;
    }


    @Override
    public int getCount() {
        // Row count follows the entity's current item list, so items added to it show after the
        // list view refreshes.
        return entity.getItems().size();
    }

    @Override
    public Object getItem(int i) {
        return entity.getItems().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates a new row on every call; convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.my_fankui_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // With uname "Li" and content "ok" the row reads "Li: ok".
        viewHolder.txtContent.setText(entity.getItems().get(i).getUname()+": "+entity.getItems().get(i).getContent());
        // Integer.parseInt throws NumberFormatException on a non-numeric or out-of-int-range
        // timeline.
        viewHolder.txtTime.setText(BocUtil.getDate(Integer.parseInt(entity.getItems().get(i).getTimeline())));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.txt_time)
        TextView txtTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
