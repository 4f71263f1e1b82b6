/*
 * A grid adapter over one item's photo URLs: the cell count is the photo list size. Each cell
 * inflates its own image layout and has Glide load the URL with every "/thumbnail" removed.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.bumptech.glide.Glide;

public class Detail_Ds_GridItem extends BaseAdapter {
    private Context context;
    private TaskDSCyzEntity.ContentEntity.ItemsEntity entity;

    public Detail_Ds_GridItem(Context context, TaskDSCyzEntity.ContentEntity.ItemsEntity entity) {
        this.context = context;
        this.entity = entity;
    }


    @Override
    public int getCount() {
        // The item's photo list must be non-null; an empty list gives an empty grid.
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
        view = LayoutInflater.from(context).inflate(R.layout.detail_ds_grid_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // replaceAll treats its argument as a regex, but "/thumbnail" has no special characters,
        // so it matches literally. For example, "x/thumbnail/a.jpg" becomes "x/a.jpg".
        String purl = entity.getPhoto().get(i).replaceAll("/thumbnail","");
        Glide.with(context).load(purl).into(imageView);
        return view;
    }
}
