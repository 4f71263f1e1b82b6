/*
 * Lists the cities of a single AllCityEntity item, one city name per row. Every getView call
 * inflates a fresh city_item row, binds it through ViewHolder and sets the city's name.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.AllCityEntity;

public class CityAdapter extends BaseAdapter {
    private Context context;
    /**
     * A single item whose getCities list supplies both the row count and the row data. That list
     * must be non-null before the adapter is used.
     */
    private AllCityEntity.ContentEntity.ItemsEntity entity;

    public CityAdapter(Context context,AllCityEntity.ContentEntity.ItemsEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getCount() {
        return entity.getCities().size();
    }

    @Override
    public Object getItem(int position) {
        return entity.getCities().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not reused. Each call builds and binds a new row.
        view = LayoutInflater.from(context).inflate(R.layout.city_item,null);
        ViewHolder holder = new ViewHolder(view);
        holder.txtSf.setText(entity.getCities().get(position).getCname());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.txt_sf)
        TextView txtSf;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;
        ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
