/*
 * Backs a grid of picked image files followed by one add cell while fewer than MAX are picked.
 * Photo cells load the file through Glide. Tapping the add cell starts MediaChoseActivity for a
 * result with request code 1000, mode 1 and a limit of MAX. The grid changes only when the
 * activity updates paths and refreshes the adapter.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortelin.boc_juke.R;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.List;

/**
 * 发布作品的图片: the chosen photos, then an "add" cell that opens the photo picker while fewer
 * than four are chosen. The picker's result comes back to the activity.
 */
public class FaBuAdapter extends BaseAdapter {
    /**
     * Both the grid's cell cap and the picker's max_chose_count.
     */
    private static final int MAX = 4;
    private Context context;
    private List<String> paths;

    public FaBuAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // Examples: 0 paths give 1 cell (add only); 3 give 4 cells (3 photos and add); 4 or more
        // give 4, so a fifth path is never shown.
        return paths.size() < MAX ? paths.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated every call and convertView is ignored, so a recycled add cell's
        // click listener never stays on a photo cell.
        View view = LayoutInflater.from(context).inflate(R.layout.detail_ds_grid_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (position < paths.size()) {
            Glide.with(context).load(new File(paths.get(position))).into(imageView);
        } else {
            imageView.setImageResource(android.R.drawable.ic_input_add);
            // The context is cast to Activity, so an adapter built with another Context throws
            // ClassCastException on the tap.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).startActivityForResult(new Intent(context, MediaChoseActivity.class)
                            .putExtra("chose_mode", 1).putExtra("max_chose_count", MAX), 1000);
                }
            });
        }
        return view;
    }
}
