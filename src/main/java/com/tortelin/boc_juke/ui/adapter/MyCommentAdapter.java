/*
 * Shows the comment messages held in a MyCommentEntity, one freshly inflated row per item. The
 * adapter also acts as the BaseView that receives the AccountPresenter's replies. Clicking a row
 * whose isRead is "0" asks the presenter to mark that comment and records the row index in pos.
 * setData later parses the reply with Gson and, on return code "0000", sets that item's isRead to
 * "1". Every click opens TaskMyCommentAsGr for the item's task id and hides the row's unread
 * marker; the type label follows the static MyComment.status.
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
import com.tortelin.boc_juke.model.MyCommentEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MyComment;
import com.tortelin.boc_juke.ui.activity.TaskMyCommentAsGr;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

/**
 * 我的消息评论类adapter
 */

public class MyCommentAdapter extends BaseAdapter implements BaseView {
    private Context context;
    private MyCommentEntity entity;
    private AccountPresenter mPresenter;
    /**
     * Index of the most recently clicked unread row; setData applies the presenter's reply to this
     * index, so it is only meaningful after such a click.
     */
    private int pos;
    public MyCommentAdapter(Context context,MyCommentEntity entity){
        this.context = context;
        this.entity = entity;
        // Passing this makes the presenter report back through setData.
        mPresenter = new AccountPresenterImpl(this);
    }
    @Override
    public int getCount() {

        return entity.getContent().getItems().size();
    }

    @Override
    public Object getItem(int i) {
        return entity.getContent().getItems().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated and bound on every call and convertView is ignored, so no views
        // are reused between rows.
        View view1 = LayoutInflater.from(context).inflate(R.layout.comment_list_item,null);
        final ViewHolder viewHolder =  new ViewHolder(view1);
        viewHolder.txtTitle.setText(entity.getContent().getItems().get(i).getContent());
        viewHolder.txtName.setText(entity.getContent().getItems().get(i).getNickname());
        // The timeline string is parsed with Integer.parseInt, so a non-numeric or
        // out-of-int-range value throws NumberFormatException here.
        viewHolder.txtTime.setText(BocUtil.getDate(Integer.parseInt(entity.getContent().getItems().get(i).getTimeline())));
        Glide.with(context).load(entity.getContent().getItems().get(i).getPhoto()).into(viewHolder.imageView);
        // Status "1" and "2" pick the label; any other value leaves txtType as the layout defines
        // it.
        if ("1".equals(MyComment.status)){
            viewHolder.txtType.setText("评论了您的作品");
        }else if ("2".equals(MyComment.status)){
            viewHolder.txtType.setText("评论了TA的作品");
        }
        // The unread marker is shown only for isRead "0"; for any other value it keeps its layout
        // visibility.
        if ("0".equals(entity.getContent().getItems().get(i).getIsRead())){
           viewHolder.relativeLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the item's current isRead, so once setData has stored "1" a
                // later click opens the task without marking again.
                if ("0".equals(entity.getContent().getItems().get(i).getIsRead())){
                    mPresenter.markComment(SP.getUserId(context),
                            entity.getContent().getItems().get(i).getCommentId(),"2","test");
                    pos = i;
                }
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an
                // Activity.
                context.startActivity(new Intent(context,TaskMyCommentAsGr.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(TaskMyCommentAsGr.OID,entity.getContent().getItems().get(i).getTaskoId()));
                // The marker is hidden at once, before and regardless of the presenter's reply.
                viewHolder.relativeLayout.setVisibility(View.INVISIBLE);
            }
        });

        return view1;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(String result) {
        // Parse errors and a bad pos are swallowed, leaving the item unchanged; the local entity
        // shadows the field, hence this.entity below.
        try {
            UtilEntity entity = new Gson().fromJson(result, UtilEntity.class);
            if ("0000".equals(entity.getReturnNo())) {
                    this.entity.getContent().getItems().get(pos).setIsRead("1");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setDatas(String result) {

    }

    @Override
    public void showError(String error) {

    }


    static class ViewHolder {
        @Bind(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;
        @Bind(R.id.txt_type)
        TextView txtType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
