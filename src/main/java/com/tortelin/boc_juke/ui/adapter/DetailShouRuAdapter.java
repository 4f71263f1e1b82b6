/*
 * Fills a list with one row per item in entity.getContent().getItems(), showing an avatar, a
 * nickname, an amount and a formatted time. getView inflates a fresh row on each call, binds its
 * views through ViewHolder, and reads every value from the entity passed to the constructor. An
 * item whose money is null or exactly "0.00" hides the amount text and shows the img_sb image
 * instead.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DetailShouRuEntity;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.bumptech.glide.Glide;

public class DetailShouRuAdapter extends BaseAdapter{
    private Context context;
    private DetailShouRuEntity entity;

    public DetailShouRuAdapter(Context context, DetailShouRuEntity entity) {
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
        // Item ids are just list positions, so they carry no meaning beyond the current order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_shouru_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        // "0.00".equals(null) is false, so a null amount still reaches the second check. For
        // example, "0.00" hides the amount and shows the image, while "12.50" keeps the layout's
        // default visibility.
        if ("0.00".equals(entity.getContent().getItems().get(position).getMoney())||entity.getContent().getItems().get(position).getMoney()==null){
            viewHolder.txtMoney.setVisibility(View.GONE);
            viewHolder.imgSb.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(entity.getContent().getItems().get(position).getThumb()).into(viewHolder.coverUserPhoto);
        viewHolder.txtName.setText(entity.getContent().getItems().get(position).getNickname());
        // The text is set even when the amount is hidden, so a null amount yields "null元" in a
        // view that is not shown.
        viewHolder.txtMoney.setText(entity.getContent().getItems().get(position).getMoney()+"元");
        // Long.parseLong throws if timeline is null or not a plain number. The resulting long goes
        // to BocUtil.getDate, whose result becomes the time text.
        viewHolder.txtTime.setText(BocUtil.getDate(Long.parseLong(entity.getContent().getItems().get(position).getTimeline())));
        return view;
    }

    static
    class ViewHolder {
        @Bind(R.id.cover_user_photo)
        CircularImage coverUserPhoto;
        @Bind(R.id.rel_ss)
        RelativeLayout relSs;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_money)
        TextView txtMoney;
        @Bind(R.id.img_sb)
        ImageView imgSb;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
