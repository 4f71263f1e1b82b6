/*
 * Shows a task's comments from a TaskCommentEntity. Each row shows the nickname, the content, a
 * date built from the timeline value and the avatar. Tapping the report area opens
 * TaskJuBaoActivity for that comment. getView inflates a fresh row on every call and binds it
 * through ViewHolder.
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
import com.tortelin.boc_juke.model.TaskCommentEntity;
import com.tortelin.boc_juke.ui.activity.TaskJuBaoActivity;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.bumptech.glide.Glide;

/**
 * 评论
 */

public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private TaskCommentEntity entity;

    public CommentListAdapter(Context context, TaskCommentEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getCount() {
        // The row count reads the item list directly, so that list must be non-null for the list
        // to show.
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.task_comment_item,null);
        ViewHolder holder = new ViewHolder(view);
        // Row fields are filled only when the item list is present. Otherwise the inflated row
        // comes back empty.
        if (entity.getContent().getItems() != null){
            holder.txtName.setText(entity.getContent().getItems().get(position).getNickname());
            holder.txtContent.setText(entity.getContent().getItems().get(position).getContent());
            // The timeline string is parsed with Integer.parseInt before being handed to
            // BocUtil.getDate. A non-numeric or out-of-int-range value throws
            // NumberFormatException here.
            holder.txtTime.setText(BocUtil.getDate(Integer.parseInt(entity.getContent().getItems().get(position).getTimeline())));
            Glide.with(context).load(entity.getContent().getItems().get(position).getThumb()).into(holder.coverUserPhoto);
            holder.relJuBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report screen gets the comment id under "index" and the object type "2".
                    // The new-task flag lets a non-Activity context start it.
                    context.startActivity(new Intent(context, TaskJuBaoActivity.class).putExtra("index",entity.getContent().getItems().get(position).getId()).putExtra("objtype","2").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.cover_user_photo)
        CircularImage coverUserPhoto;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.rel_jubao)
        RelativeLayout relJuBao;
        ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
