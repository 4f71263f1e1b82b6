/*
 * Shows bill records from a MyZhangDanEntity, one inflated row per item. The row shows title,
 * date, type and a signed amount. A tap opens MyZhangDanDetail with that item's fields copied into
 * the intent.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyZhangDanEntity;
import com.tortelin.boc_juke.ui.activity.MyZhangDanDetail;
import com.tortelin.boc_juke.util.BocUtil;

public class MyZhangDanAdapter extends BaseAdapter {
    public MyZhangDanAdapter(Context context, MyZhangDanEntity entity) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return entity.getContent().getItems().size();
    }


    @Override
    public Object getItem(int position) {
        return entity.getContent().getItems().get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    private MyZhangDanEntity entity;
    private Context context;

    static class ViewHolder {
        @Bind(R.id.txt_icon_title)
        TextView txtIconTitle;
        @Bind(R.id.textView53)
        TextView textView53;
        @Bind(R.id.txt_price)
        TextView txtPrice;
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.txt_date)
        TextView txtDate;
        @Bind(R.id.icons)
        RelativeLayout icons;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.my_zhangdan_item, null);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.txtContent.setText(entity.getContent().getItems().get(position).getTitle());
        // The timeline string is parsed with Integer.parseInt before BocUtil.getDate formats it. A
        // value that is not a whole number within int range throws NumberFormatException here and
        // stops the row from being built.
        viewHolder.txtDate.setText(BocUtil.getDate(Integer.parseInt(entity.getContent().getItems().get(position).getTimeline())));
        // Writing "0".equals(...) avoids a NullPointerException when flow is null; a null flow
        // falls to the incoming branch. Flow "0" is shown as outgoing, so money 12 becomes "-12元"
        // with the bill_out icon. Any other flow gives "+12元" with bill_in.
        if ("0".equals(entity.getContent().getItems().get(position).getFlow())) {
            viewHolder.txtIconTitle.setText(entity.getContent().getItems().get(position).getType());
            viewHolder.icons.setBackgroundResource(R.mipmap.bill_out);
            viewHolder.txtPrice.setText("-" + entity.getContent().getItems().get(position).getMoney() + "元");
            // Only outgoing amounts get this colour; incoming amounts keep the layout's text
            // colour.
            viewHolder.txtPrice.setTextColor(context.getResources().getColor(R.color.refresh_progress_1));
        } else {
            viewHolder.txtIconTitle.setText(entity.getContent().getItems().get(position).getType());
            viewHolder.icons.setBackgroundResource(R.mipmap.bill_in);
            viewHolder.txtPrice.setText("+" + entity.getContent().getItems().get(position).getMoney() + "元");
        }

        viewHolder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity. TIME carries the formatted date, not the raw timeline, and repeats the
                // same parseInt, so it can throw the same way.
                context.startActivity(new Intent(context, MyZhangDanDetail.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(MyZhangDanDetail.MONEY, entity.getContent().getItems().get(position).getMoney())
                        .putExtra(MyZhangDanDetail.TYPE, entity.getContent().getItems().get(position).getType())
                        .putExtra(MyZhangDanDetail.CONTENT, entity.getContent().getItems().get(position).getNote())
                        .putExtra(MyZhangDanDetail.TIME, BocUtil.getDate(Integer.parseInt(entity.getContent().getItems().get(position).getTimeline())))
                        .putExtra(MyZhangDanDetail.FLOW, entity.getContent().getItems().get(position).getFlow())
                        .putExtra(MyZhangDanDetail.TITLE, entity.getContent().getItems().get(position).getTitle()));
            }
        });
        return view;
    }
}
