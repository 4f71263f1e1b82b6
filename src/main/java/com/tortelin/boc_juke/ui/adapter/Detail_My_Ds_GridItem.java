/*
 * A grid adapter over the photo URLs of one MyComment content entry, with one image cell per URL.
 * Glide loads each URL exactly as stored, without the "/thumbnail" removal that Detail_Ds_GridItem
 * applies.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyComment;
import com.bumptech.glide.Glide;

public class Detail_My_Ds_GridItem extends BaseAdapter {
    private Context context;
    private MyComment.ContentEntity entity;

    public Detail_My_Ds_GridItem(Context context, MyComment.ContentEntity entity) {
        this.context = context;
        this.entity = entity;
    }


    @Override
    public int getCount() {
        // getPhoto must be non-null. An empty list yields no cells.
        return entity.getPhoto().size();
    }

    @Override
    public Object getItem(int i) {
        return entity.getPhoto().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call, and the recycled view passed in is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.detail_ds_grid_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        Glide.with(context).load(entity.getPhoto().get(i)).into(imageView);
        return view;
    }
}
