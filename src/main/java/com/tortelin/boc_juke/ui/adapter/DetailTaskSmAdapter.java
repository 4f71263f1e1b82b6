/*
 * Lists the rule texts of a task detail, one TextView row per rule item. When a text ends with the
 * six-character link label, getView cuts the label off, re-appends it in blue through
 * Html.fromHtml and makes the row text clickable. A click opens a dialog built from task_jlsm_pop.
 * That dialog is kept in the shared dialog field so the rel_back handler inside it can cancel it,
 * and each later click replaces the field with the newer dialog.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDetailEntity;

public class DetailTaskSmAdapter extends BaseAdapter{
    private Context context;
    private TaskDetailEntity.ContentEntity  entity;
    AlertDialog dialog;
    public DetailTaskSmAdapter(Context context,TaskDetailEntity.ContentEntity entity) {
        this.entity = entity;
        this.context = context;
    }
    @Override
    public int getCount() {
        return entity.getRuleItems().size();
    }

    @Override
    public Object getItem(int position) {
        return entity.getRuleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.detail_task_sm_item,null);
        TextView txt_content = (TextView)view.findViewById(R.id.txt_content);
        // last six characters of the rule text; shorter texts cannot end with the link label
        String ending = entity.getRuleItems().get(position).getContent().length() < 6 ? "" : entity.getRuleItems().get(position).getContent().substring(entity.getRuleItems().get(position).getContent().length()-6,entity.getRuleItems().get(position).getContent().length());
        if ("查看奖励细则".equals(ending)){
            // Example: a 20-character text ending in the label keeps its first 14 characters, and
            // the label returns after a space inside the font tag.
            String  content = entity.getRuleItems().get(position).getContent().substring(0,entity.getRuleItems().get(position).getContent().length()-6);
            // The kept rule text also passes through Html.fromHtml, so any markup in it is
            // interpreted rather than shown literally.
            txt_content.setText(Html.fromHtml(content+"<font color='#479EFF'> 查看奖励细则</font>"));
            txt_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View views = LayoutInflater.from(context).inflate(R.layout.task_jlsm_pop, null);
                    // show() builds and displays the dialog, and it is stored before rel_back can
                    // be tapped, so cancel() always acts on the current dialog.
                    dialog = new AlertDialog.Builder(context).setView(views).show();
                    views.findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                }
            });
        }else{
            // Each row is freshly inflated, so plain rows carry no click listener left over from a
            // linked row.
            txt_content.setText(entity.getRuleItems().get(position).getContent());
        }
        return view;
    }
}
