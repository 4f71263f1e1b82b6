/*
 * Shows five message rows with a placeholder avatar and a fixed sample text, cut to its first 14
 * characters. Tapping a row toggles it between the short and the full text. The state of each row
 * lives in the static list, shared by every instance: 1 means the short text is shown and 2 the
 * full text. Rows are reused through convertView, with their views cached in a ViewHolder set as
 * the tag.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.util.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {
    private Context context;
    int px15dp;
    /**
     * Capacity 5 does not add entries: list must hold a value for each of the five positions
     * before a row is clicked, or get throws IndexOutOfBoundsException.
     */
    public static List list = new ArrayList(5);

    public class ViewHolder {
        private TextView txt_date;
        private TextView txt_content;
        private TextView txt_title;
        private CircularImage circularImage;
        private RelativeLayout rel_all;
    }

    public MyMessageAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // Always five rows, independent of list.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        // The item is the position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final String  fullText;
        final String  result;
        // First use of a row view looks up its children once and stores them in the tag; recycled
        // views reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_message_item, null);
            viewHolder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
            viewHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            viewHolder.circularImage = (CircularImage) convertView.findViewById(R.id.cover_user_photo);
            viewHolder.rel_all = (RelativeLayout) convertView.findViewById(R.id.rel_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String sampleText="明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。";
        // The sample text is longer than 14 characters, so this branch runs and result is its
        // first 14 characters; both branches use the same full text.
        if(sampleText.length()>14){
         fullText="明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。";
            result=fullText.substring(0,14);
        }else {
           fullText="明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。明天上午见客户，有事电联。";
            result=fullText;
        }
        final String finalStr = result;
        // viewHolder is assigned in two places, so it is not effectively final and cannot be
        // captured by the listener; this final copy can.
        final ViewHolder holder = viewHolder;
        viewHolder.circularImage.setImageResource(R.mipmap.nologin);
        viewHolder.txt_content.setText(finalStr);
        viewHolder.rel_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The == compares Integer references, which matches here because Integer.valueOf
                // caches small values and list.set autoboxes through valueOf, so a stored 1 is the
                // same object as Integer.valueOf(1).
                if (list.get(position)==Integer.valueOf(1)){
                    holder.txt_content.setText(fullText);
                    // set replaces this row's entry, so the list keeps one entry per row.
                    list.set(position,2);
                    px15dp = dip2px(context,15);

                }else {
                    // Any state other than 1, including 2, shows the short text and stores 1.
                    holder.txt_content.setText(finalStr);
                    list.set(position,1);
                }
            }
        });
        return convertView;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 15dp at density 2.0 gives 15*2+0.5 = 30.5, cast to 30; at
        // density 1.5 it gives 23.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
