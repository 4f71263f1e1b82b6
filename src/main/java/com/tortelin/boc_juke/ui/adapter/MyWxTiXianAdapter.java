/*
 * Backs a list of withdrawal amount tiles with the item list inside a MyWxTxEntity. getView builds
 * each row and styles it by its amount and its canWithdraw flag. The row's click listener updates
 * the selection and calls notifyDataSetChanged, so every row is rebuilt with the new highlight.
 * Money is static, so one value is shared by all instances and stays after the adapter is gone.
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
import com.tortelin.boc_juke.model.MyWxTxEntity;

/**
 * Lists the withdrawal amounts. The tapped item's index is kept in selectedPosition, and its amount is kept
 * in the static Money field.
 */
public class MyWxTiXianAdapter extends BaseAdapter {
    public MyWxTiXianAdapter(Context context, MyWxTxEntity entity) {
        this.entity=entity;
        this.context=context;
    }

    @Override
    public int getCount() {
        // Reads through entity.getContent().getItems() on every call, so the entity given to the
        // constructor must already hold its content and item list.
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

    private MyWxTxEntity entity;
    private Context context;

    public static String Money = "";
    public void strs() {
        state = "2";
    }

    private String state = "";

    static class ViewHolder {
        @Bind(R.id.txt_wu)
        TextView txtWu;
        @Bind(R.id.rel_wu)
        RelativeLayout relWu;
        @Bind(R.id.imageView)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * -1 means no row is highlighted, since list positions start at 0.
     */
    private int selectedPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on each call, so every row starts
        // from the layout's default style; that is why the branches below only apply changes and
        // never reset them.
        View view = LayoutInflater.from(context).inflate(R.layout.my_wx_pays_item, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The highlight is applied before the availability checks, so for a row with canWithdraw 0
        // the disabled background and hint colour below replace it.
        if (selectedPosition == position) {
            viewHolder.relWu.setBackgroundResource(R.mipmap.icon_hf_ck);
            viewHolder.txtWu.setTextColor(context.getResources().getColor(R.color.white));
        }

        viewHolder.txtWu.setText("" + entity.getContent().getItems().get(position).getMoney());
        // An amount of 5 always shows imageView, whether or not it can be withdrawn. For example,
        // money 5 with canWithdraw 0 gets the disabled style plus the visible image, while money
        // 10 with canWithdraw 0 gets only the disabled style.
        if (entity.getContent().getItems().get(position).getMoney()==5){
            if (entity.getContent().getItems().get(position).getCanWithdraw()==0){
                viewHolder.relWu.setBackgroundResource(R.mipmap.icon_no_tx);
                viewHolder.txtWu.setTextColor(context.getResources().getColor(R.color.hint_color));
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // The click listener checks this enabled flag, so a disabled tile can never become
                // selectedPosition.
                viewHolder.relWu.setEnabled(false);
            }else {
                viewHolder.imageView.setVisibility(View.VISIBLE);
            }
        }else {
            if (entity.getContent().getItems().get(position).getCanWithdraw()==0){
                viewHolder.relWu.setBackgroundResource(R.mipmap.icon_no_tx);
                viewHolder.txtWu.setTextColor(context.getResources().getColor(R.color.hint_color));
                viewHolder.relWu.setEnabled(false);
            }
        }



        viewHolder.relWu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Money is assigned before the enabled check, so tapping a disabled item still
                // replaces Money while selectedPosition stays unchanged.
                Money=""+entity.getContent().getItems().get(position).getMoney();
                if (viewHolder.relWu.isEnabled()) {
                    // The rows are rebuilt from scratch, so after this redraw only the newly
                    // tapped row matches selectedPosition and the previous highlight disappears.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    Money=""+entity.getContent().getItems().get(position).getMoney();
                }
            }
        });

        return view;
    }
}
