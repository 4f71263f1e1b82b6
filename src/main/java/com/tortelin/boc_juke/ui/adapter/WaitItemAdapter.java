/*
 * Shows the items of a TaskList as list rows, inflating a fresh row for each position. getView
 * treats an item as used up when its total is missing, its counts do not parse, or its used count
 * reaches the total. A used-up item gets a grey thumbnail and a visible over marker. getView then
 * fills the money text by task type, picks a normal or greyed icon for that type, and makes a tap
 * open the detail screen for that type with the item's id. The state field carries the used-up
 * flag from the count checks to the icon choice within one call, so those steps must keep their
 * order.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import com.tortelin.boc_juke.model.TaskList;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskGzListview;
import com.tortelin.boc_juke.ui.activity.TaskShareListview;
import com.tortelin.boc_juke.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

public class WaitItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every call reads its items through this object at that moment; getCount needs its content
     * and item list to be non-null.
     */
    private TaskList taskList;
    // 1 when the current item is used up or its counts are invalid; selects the greyed-out type icon
    private int state = 0;

    public WaitItemAdapter(Context context, TaskList taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public int getCount() {
        return taskList.getContent().getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.getContent().getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items ahead of it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no colour filter or
        // marker visibility from an earlier item can carry over to this row.
        View item = LayoutInflater.from(context).inflate(R.layout.wait_layout_items, null);
        ViewHolder holder = new ViewHolder(item);
        // Reset because the field outlives the call; without it, one used-up item would make the
        // icon of every later row greyed.
        state = 0;
        // Placeholder shown until the thumbnail load further down, into the same view, replaces
        // it.
        Glide.with(context).load(R.mipmap.zwt1).transform(new GlideRoundTransform(context, 2)).into(holder.imageView);
        // A missing total counts as used up: the total shows 0, the marker appears, and saturation
        // 0 turns the picture grey.
        if (taskList.getContent().getItems().get(position).getCountAll() == null) {
            holder.txtCountAll.setText("0");
            holder.imgOver.setVisibility(View.VISIBLE);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.imageView.setColorFilter(filter);
            state = 1;
        } else holder.txtCountAll.setText(taskList.getContent().getItems().get(position).getCountAll());

        // Remaining is total minus used. For example, "20" and "15" show 5, while "20" and "20",
        // or "20" and "25", give 0 or less, which shows 0 and marks the item used up.
        if (taskList.getContent().getItems().get(position).getCountAll() != null && taskList.getContent().getItems().get(position).getCountNow() != null) {
            try {
                if (Integer.parseInt(taskList.getContent().getItems().get(position).getCountAll()) - Integer.parseInt(taskList.getContent().getItems().get(position).getCountNow()) <= 0) {
                    holder.imgOver.setVisibility(View.VISIBLE);
                    holder.txtCountNow.setText("0");
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    holder.imageView.setColorFilter(filter);
                    state = 1;
                } else {
                    holder.txtCountNow.setText((Integer.parseInt(taskList.getContent().getItems().get(position).getCountAll()) - Integer.parseInt(taskList.getContent().getItems().get(position).getCountNow())) + "");
                }
            } catch (Exception e) {
                // A count that does not parse, such as "abc", lands here and is treated like a
                // used-up item, with 0 remaining.
                state = 1;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                holder.imageView.setColorFilter(filter);
                holder.txtCountNow.setText("0");
                holder.imgOver.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when either count is null; both counts show 0 even if the total alone was
            // present.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.imageView.setColorFilter(filter);
            holder.imgOver.setVisibility(View.VISIBLE);
            holder.txtCountAll.setText("0");
            holder.txtCountNow.setText("0");
            state = 1;
        }

        // Type "2" shows the whole pool, price × total. For example, "0.5" × "20" shows "10.0".
        // Its label keeps the layout's own text. A price or total that does not parse shows "0", as a
        // missing one does.
        if ("2".equals(taskList.getContent().getItems().get(position).getType())) {
            if (taskList.getContent().getItems().get(position).getPrice() != null && taskList.getContent().getItems().get(position).getCountAll() != null) {
                try {
                    holder.txtMoney.setText((Double.parseDouble(taskList.getContent().getItems().get(position).getPrice()) * Integer.parseInt(taskList.getContent().getItems().get(position).getCountAll())) + "");
                } catch (NumberFormatException e) {
                    holder.txtMoney.setText("0");
                }
            } else {
                holder.txtMoney.setText("0");
            }
        } else if (taskList.getContent().getItems().get(position).getPrice() != null) {
            // Other types replace the label with 佣金: and show the price string as given, not
            // parsed, with 元 appended; for example, "1.5" shows "1.5元".
            holder.txtMoneyLabel.setText("佣金:");
            holder.txtMoney.setText(taskList.getContent().getItems().get(position).getPrice() + "元");
        } else {
            holder.txtMoneyLabel.setText("佣金:");
            holder.txtMoney.setText("0元");
        }

        holder.txtTitle.setText(taskList.getContent().getItems().get(position).getTitle());
        // The colour filter set above stays on the ImageView, so a used-up item's thumbnail is
        // drawn grey as well.
        Glide.with(context).load(taskList.getContent().getItems().get(position).getThumb()).transform(new GlideRoundTransform(context, 2)).into(holder.imageView);
        // Types "0" and "1" share one icon pair; in each pair, state 1 picks the greyed image. Any
        // other type leaves btnType's background as the layout sets it.
        if ("1".equals(taskList.getContent().getItems().get(position).getType()) || "0".equals(taskList.getContent().getItems().get(position).getType())) {
            if (state == 1) {
                holder.btnType.setBackgroundResource(R.mipmap.img_fxh);
            } else {
                holder.btnType.setBackgroundResource(R.mipmap.img_fx);
            }
        } else if ("2".equals(taskList.getContent().getItems().get(position).getType())) {
            if (state == 1) {
                holder.btnType.setBackgroundResource(R.mipmap.img_dssh);
            } else {
                holder.btnType.setBackgroundResource(R.mipmap.img_dss);
            }
        } else if ("3".equals(taskList.getContent().getItems().get(position).getType())) {
            if (state == 1) {
                holder.btnType.setBackgroundResource(R.mipmap.img_dth);
            } else {
                holder.btnType.setBackgroundResource(R.mipmap.img_dt);
            }
        } else if ("4".equals(taskList.getContent().getItems().get(position).getType())) {
            if (state == 1) {
                holder.btnType.setBackgroundResource(R.mipmap.icon_gzh);
            } else {
                holder.btnType.setBackgroundResource(R.mipmap.icon_gz);
            }
        }


        // The listener reads the item again at click time, using the captured position, so it
        // opens whatever item sits at that position when tapped. A type outside "0" to "4" does
        // nothing. The new-task flag lets the start work when context is not an Activity.
        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(taskList.getContent().getItems().get(position).getType()) || "0".equals(taskList.getContent().getItems().get(position).getType())) {
                    context.startActivity(new Intent(context, TaskShareListview.class).putExtra(TaskShareListview.POSITION, taskList.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if ("2".equals(taskList.getContent().getItems().get(position).getType())) {
                    context.startActivity(new Intent(context, TaskDaShangListview.class).putExtra(TaskDaShangListview.POSITION, taskList.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if ("3".equals(taskList.getContent().getItems().get(position).getType())) {
                    context.startActivity(new Intent(context, TaskDaTiListview.class).putExtra(TaskDaTiListview.POSITION, taskList.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if ("4".equals(taskList.getContent().getItems().get(position).getType())) {
                    context.startActivity(new Intent(context, TaskGzListview.class).putExtra(TaskGzListview.POSITION, taskList.getContent().getItems().get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });


        // The holder is not kept on the row; the listener needs only taskList and position.
        return item;
    }

    /**
     * Its fields are filled by the binder for this class when it is built.
     */
    static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.btn_type)
        ImageView btnType;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_money)
        TextView txtMoney;
        @Bind(R.id.txt_count_all)
        TextView txtCountAll;
        @Bind(R.id.txt_count_now)
        TextView txtCountNow;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;
        @Bind(R.id.img_over)
        ImageView imgOver;
        @Bind(R.id.textView25)
        TextView txtMoneyLabel;

        ViewHolder(View view) {
            // Fails at once if the row layout lacks any of the nine bound ids, so every id named
            // in the annotations must exist in wait_layout_items.
            ButterKnife.bind(this, view);
        }
    }
}
