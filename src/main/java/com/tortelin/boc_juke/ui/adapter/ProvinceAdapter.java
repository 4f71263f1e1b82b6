/*
 * Lists the provinces in an AllCityEntity, one row per item showing its province name. Tapping a
 * row starts MyCity and passes only the row index.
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
import com.tortelin.boc_juke.model.AllCityEntity;
import com.tortelin.boc_juke.ui.activity.MyCity;

public class ProvinceAdapter extends BaseAdapter {
    public ProvinceAdapter(Context context, AllCityEntity entity1) {
        this.context = context;
        entity = entity1;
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

    /**
     * The field is public and static, so each constructor call replaces the list for every
     * instance. It holds the last list given to any ProvinceAdapter, even after that adapter is
     * gone.
     */
    public static AllCityEntity entity;
    private Context context;

    static class ViewHolder {
        @Bind(R.id.txt_sf)
        TextView txtSf;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_item, null);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.txtSf.setText(entity.getContent().getItems().get(position).getProvince());

        viewHolder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index goes into the intent under MyCity.POSITION, not the province
                // itself. FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
                context.startActivity(new Intent(context,MyCity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MyCity.POSITION,position));
            }
        });

        return view;
    }
}
