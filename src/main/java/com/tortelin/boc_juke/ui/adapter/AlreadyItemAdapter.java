/*
 * Feeds a ListView from an AlreadyEntity whose content holds a list of task items. Each row shows
 * the item's thumbnail, interest value and title. A status badge is picked from the status and
 * type codes, and a type icon from the type code. Tapping a row opens the task list screen for
 * that type, with the item's id as the extra. Every getView call inflates a fresh row and binds it
 * through ViewHolder.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.tortelin.boc_juke.model.AlreadyEntity;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskGzListview;
import com.tortelin.boc_juke.ui.activity.TaskShareListview;
import com.bumptech.glide.Glide;

public class AlreadyItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Row data is read live from this entity on every call, so the entity's item list must stay
     * non-null while the list is shown.
     */
    private AlreadyEntity entity;

    public AlreadyItemAdapter(Context context, AlreadyEntity entity) {
        this.context = context;
        this.entity = entity;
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
        // Ids are just positions, so they are not stable if the item list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored. A new row is inflated each time, so nothing set
        // for an earlier item can carry over. That is why the branches below can leave a
        // background unset.
        view = LayoutInflater.from(context).inflate(R.layout.already_layout_item,null);
        ViewHolder holder = new ViewHolder(view);
        Glide.with(context).load(entity.getContent().getItems().get(position).getThumb()).into(holder.imageView);
        // Adding an empty string turns the interest into a String, so setText shows it as text.
        // Passing an int to setText would treat it as a string resource id.
        holder.txtMoney.setText(entity.getContent().getItems().get(position).getInterest()+"");
        holder.txtTitle.setText(entity.getContent().getItems().get(position).getTitle());

        // Status "1" picks the badge by type: type "2" gets b_over and any other type gets b_wc.
        // For example, status "1" with type "3" shows b_wc.
        if ("1".equals(entity.getContent().getItems().get(position).getStatus())){
            if("2".equals(entity.getContent().getItems().get(position).getType())) {
                holder.imgIsOver.setBackgroundResource(R.mipmap.b_over);
            }else {
                holder.imgIsOver.setBackgroundResource(R.mipmap.b_wc);

            }
        }
        // Status "2" always shows b_sb. Any status other than "1" or "2" leaves the badge with no
        // background.
        if ("2".equals(entity.getContent().getItems().get(position).getStatus())){
            holder.imgIsOver.setBackgroundResource(R.mipmap.b_sb);
        }
        // Type codes "1" to "4" each map to one icon. Any other code, including "0", leaves the
        // type image empty.
        if ("1".equals(entity.getContent().getItems().get(position).getType())){
            holder.imgType.setBackgroundResource(R.mipmap.img_fx);
        }else if ("2".equals(entity.getContent().getItems().get(position).getType())){
            holder.imgType.setBackgroundResource(R.mipmap.img_dss);
        }else if ("3".equals(entity.getContent().getItems().get(position).getType())){
            holder.imgType.setBackgroundResource(R.mipmap.img_dt);
        }else if ("4".equals(entity.getContent().getItems().get(position).getType())){
            holder.imgType.setBackgroundResource(R.mipmap.icon_gz);
        }
        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types "0" and "1" both open the share list. Any type outside "0" to "4" does
                // nothing on tap. The position is captured as final, so the listener always reads
                // the item this row was built for.
                if ("1".equals(entity.getContent().getItems().get(position).getType()) ||"0".equals(entity.getContent().getItems().get(position).getType())){
                    // FLAG_ACTIVITY_NEW_TASK is set so startActivity also works when the adapter
                    // holds a non-Activity context.
                    context.startActivity(new Intent(context,TaskShareListview.class).putExtra(TaskShareListview.POSITION,entity.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if ("2".equals(entity.getContent().getItems().get(position).getType())){
                    context.startActivity(new Intent(context,TaskDaShangListview.class).putExtra(TaskDaShangListview.POSITION,entity.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if ("3".equals(entity.getContent().getItems().get(position).getType())){
                    context.startActivity(new Intent(context,TaskDaTiListview.class).putExtra(TaskDaTiListview.POSITION, entity.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if ("4".equals(entity.getContent().getItems().get(position).getType())){
                    context.startActivity(new Intent(context, TaskGzListview.class).putExtra(TaskGzListview.POSITION, entity.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's views. The constructor fills the fields by binding them to the inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.img_is_over)
        ImageView imgIsOver;
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.txt_money)
        TextView txtMoney;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;
        ViewHolder(View view) { ButterKnife.bind(this, view); }
    }
}
