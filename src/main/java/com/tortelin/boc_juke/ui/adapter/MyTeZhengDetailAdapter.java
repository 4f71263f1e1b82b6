/*
 * Shows a single-choice list of detail options from a MyTeZhengDetailEntity. The item with status
 * 1 gets a visible image and the primary colour. A row tap zeroes every status, gives the tapped
 * item 1 and asks the list to rebind, so the entity holds the selection.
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
import com.tortelin.boc_juke.model.MyTeZhengDetailEntity;

public class MyTeZhengDetailAdapter extends BaseAdapter {
    private Context context;
    private MyTeZhengDetailEntity entity;

    public MyTeZhengDetailAdapter(Context context,MyTeZhengDetailEntity entity){
        this.context=context;
        this.entity=entity;
    }
    @Override
    public int getCount() {
        return entity.getContent().size();
    }

    @Override
    public Object getItem(int i) {
        return entity.getContent().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v= LayoutInflater.from(context).inflate(R.layout.my_tezheng_detail_item,null);
        final ViewHolder viewHolder=new ViewHolder(v);
        viewHolder.txtTitle.setText(entity.getContent().get(i).getTitle());
        // Only status 1 changes the row; other rows keep the layout's own image visibility and
        // text colour, and fresh inflation stops an old selection from carrying over.
        if (entity.getContent().get(i).getStatus() == 1) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.txtTitle.setTextColor(context.getResources().getColor(R.color.Indigo_colorPrimary));
        }
        viewHolder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's image is hidden at once, then the rebind redraws every row from
                // the statuses. Example: tapping the second of four rows leaves statuses 0, 1, 0,
                // 0.
                viewHolder.imageView.setVisibility(View.GONE);
                for(Integer a=0;a<entity.getContent().size();a++){
                    entity.getContent().get(a).setStatus(0);
                }
                entity.getContent().get(i).setStatus(1);
                notifyDataSetChanged();
            }
        });
        return v;
    }

    static  class ViewHolder{
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.imageView10)
        ImageView imageView;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;
        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }

    }


}
