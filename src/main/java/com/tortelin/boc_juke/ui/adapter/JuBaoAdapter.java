/*
 * A single-choice list over a string array, one row per string. Tapping a row stores its index in
 * the static pos and redraws the list. Each row resets to the plain icon and text colour and
 * switches to the highlighted pair only when its index equals pos, so at most one row is
 * highlighted.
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

public class JuBaoAdapter extends BaseAdapter {
    private Context context;
    private String[] str;
    /**
     * Static, so the choice is shared by every instance and survives from one adapter to the next.
     * The starting value 1000 matches no row unless the array has more than 1000 entries.
     */
    public static int pos =1000;
    public JuBaoAdapter(Context context, String[] str) {
        this.context = context;
        this.str = str;
    }


    @Override
    public int getCount() {
        return str.length;
    }

    @Override
    public Object getItem(int i) {
        return str[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view= LayoutInflater.from(context).inflate(R.layout.task_jubao_item,null);
        final ViewHolder holder=new ViewHolder(view);
        holder.txtTitle.setText(str[i]);
        // The defaults are set on every row before the highlight check, so a row that was
        // highlighted before returns to normal once pos moves.
        holder.imageView.setBackgroundResource(R.mipmap.icon_jb);
        holder.txtTitle.setTextColor(context.getResources().getColor(R.color.ziti));
        if (pos==i){
         holder.imageView.setBackgroundResource(R.mipmap.icon_jb_click);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.refresh_progress_1));
        }

        holder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the index and calling notifyDataSetChanged makes every visible row
                // re-run getView and compare itself to the new pos.
                pos=i;
                notifyDataSetChanged();
            }
        });



        return view;
    }

    static
    class ViewHolder {
                @Bind(R.id.imageView)
                ImageView imageView;
                @Bind(R.id.txt_title)
                TextView txtTitle;
                @Bind(R.id.rel_all)
                RelativeLayout relAll;

        ViewHolder(View view) {
                            ButterKnife.bind(this, view);
        }
    }






}
