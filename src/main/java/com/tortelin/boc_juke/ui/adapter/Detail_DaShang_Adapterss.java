/*
 * A list adapter that shows the items held in a TaskDSCyzEntity, one row per item. Each row shows
 * the poster's photo, name, time, text, comment and reward counts, its 1-based position, and a
 * photo grid. Taps on a row open the report screen, the comment screen or the full-size photo
 * viewer. Tapping the reward area opens a dialog whose button sends a reward request through
 * TaskPresenter. The adapter is also the presenter's BaseView, so the reply comes back through
 * showLoading, hideLoading and setData. The dialog field is shared between the reward tap and
 * setData, which closes whichever dialog is current.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.TaskComment;
import com.tortelin.boc_juke.ui.activity.TaskJuBaoActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.ShowBigPicActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Detail_DaShang_Adapterss extends BaseAdapter implements BaseView{
    private Context context;
    private TaskDSCyzEntity entity;
    private TaskPresenter mPresenter;
    /**
     * Holds the most recently shown reward or follow-up dialog. The close icon and setData both
     * cancel whatever this refers to at that moment.
     */
    AlertDialog dialog;
    /**
     * The presenter is given this adapter as its view, so its callbacks land in the methods below.
     * The entity must already hold non-null content with an items list, because getCount reads it
     * directly.
     */
    public Detail_DaShang_Adapterss(Context context, TaskDSCyzEntity entity) {
        this.context = context;
        this.entity = entity;
        mPresenter = new TaskPresenterImpl(this);
    }

    /**
     * Copies the new items into the existing items list in place, then notifies the list, which
     * calls getCount and getView again.
     */
    public void setLists(TaskDSCyzEntity.ContentEntity lists) {
        entity.getContent().getItems().clear();
        entity.getContent().getItems().addAll(lists.getItems());
        notifyDataSetChanged();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view passed in is never reused.
        // Each row therefore gets its own holder and listeners that capture this position i.
        view = LayoutInflater.from(context).inflate(R.layout.detail_dashang_item, null);
        ViewHolder holder = new ViewHolder(view);

        Glide.with(context).load(entity.getContent().getItems().get(i).getThumb())
                .into(holder.coverUserPhoto);//用户头像
        holder.txtName.setText(entity.getContent().getItems().get(i).getNickname());//用户名
        // The timeline string is parsed as an int, so a non-numeric or out-of-range value throws
        // NumberFormatException while the row is drawn.
        holder.txtTime.setText(BocUtil.getDate(Integer.parseInt(entity.getContent().getItems().get(i).getTimeline())));//时间戳
        holder.txtContent.setText(entity.getContent().getItems().get(i).getContent());//评论内容
        // For example, if getCommentList gives "A" and the reward count is 3, the text becomes
        // "A等3人打赏".
        holder.txtZan.setText(entity.getContent().getItems().get(i).getCommentList() + "等" + entity.getContent().getItems().get(i).getRewardCount() + "人打赏");
        holder.txtCommCount.setText("(" + entity.getContent().getItems().get(i).getCommentCount() + ")");
        holder.txtDsCount.setText("(" + entity.getContent().getItems().get(i).getRewardCount() + ")");
        // Evaluated left to right, i+1 is added before the string is joined, so row 0 shows "1",
        // not "01".
        holder.txtPosition.setText(i+1+"");
        // Each row builds its own grid adapter over this item's photo list.
        Detail_Ds_GridItem gridItem = new Detail_Ds_GridItem(context, entity.getContent().getItems().get(i));
        holder.gridView.setAdapter(gridItem);

        holder.linJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an
                // Activity. The report screen gets the item's taskoId under "index".
                context.startActivity(new Intent(context, TaskJuBaoActivity.class).putExtra("index",entity.getContent().getItems().get(i).getTaskoId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The cast requires getPhoto to return an ArrayList at runtime, otherwise it
                // throws ClassCastException. The viewer receives the URLs as stored, while the
                // grid cells show them with "/thumbnail" removed. position is the index of the
                // tapped photo.
                context.startActivity(new Intent(context, ShowBigPicActivity.class)
                        .putStringArrayListExtra("urls", (ArrayList<String>) entity.getContent().getItems().get(i).getPhoto())
                        .putExtra("index", position)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        holder.linComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> arrs = new ArrayList<>();
                // Records the tapped item in the static itemsEntity before the comment screen
                // starts.
                itemsEntity = entity.getContent().getItems().get(i);
                context.startActivity(new Intent(context, TaskComment.class)
                        .putExtra(TaskComment.OID,
                                entity.getContent().getItems().get(i).getTaskoId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        holder.rel_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        holder.linDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates and shows a new reward dialog and stores it in dialog,
                // replacing any earlier reference, so setData can close it later.
                View views = LayoutInflater.from(context).inflate(R.layout.task_ds_pop, null);
                dialog = new AlertDialog.Builder(context)
                        .setView(views)
                        .show();


                CircularImage circularImage = (CircularImage) views.findViewById(R.id.cover_user_photo);

                ImageView imageView = (ImageView) views.findViewById(R.id.imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reads the dialog field when tapped, not the dialog built here. If
                        // setData has since replaced it, the newer one is cancelled.
                        dialog.cancel();
                    }
                });

                Button btnShang = (Button) views.findViewById(R.id.btn_shang);
                btnShang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The request uses the stored user id, this item's taskoId and the fixed
                        // values "2" and "test". Its result arrives in setData.
                        mPresenter.reward(SP.getUserId(context), entity.getContent().getItems().get(i).getTaskoId(), "2", "test");
                    }
                });

                Glide.with(context)
                        .load(entity.getContent().getItems().get(i).getThumb()).into(circularImage);
            }
        });
        return view;
    }

    @Override
    public void showLoading() {
        Dialogs.shows(context,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String datas) {

        // The local entity shadows the adapter's entity field inside this method.
        UtilEntity entity = new Gson().fromJson(datas, UtilEntity.class);
        // Success is decided only by returnInfo equalling "操作成功". A success toast is shown, then
        // any open dialog is closed.
        if ("操作成功".equals(entity.getReturnInfo())) {
            Toast.makeText(context, "打赏成功", Toast.LENGTH_LONG).show();
            if (dialog!=null)
                dialog.cancel();
        } else {
            // On failure, the current dialog is closed first so at most one dialog is open.
            if (dialog!=null)
                dialog.cancel();
            // Return number "0416" swaps in the task_zyzl_pop dialog. It is stored in dialog, so
            // the next reply can close it.
            if ("0416".equals(entity.getReturnNo())) {
                View views = LayoutInflater.from(context).inflate(R.layout.task_zyzl_pop, null);
                dialog = new AlertDialog.Builder(context)
                        .setView(views)
                        .show();
            } else {
                // The "" + prefix makes a null returnInfo display as "null" instead of throwing.
                Toast.makeText(context, "" + entity.getReturnInfo(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setDatas(String datas) {

    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field. A layout missing any of
     * these ids makes the constructor throw.
     */
    static
    class ViewHolder {
        @Bind(R.id.cover_user_photo)
        CircularImage coverUserPhoto;
        @Bind(R.id.gridView)
        GridView gridView;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.txt_zan)
        TextView txtZan;
        @Bind(R.id.txt_comm_count)
        TextView txtCommCount;
        @Bind(R.id.txt_ds_count)
        TextView txtDsCount;
        @Bind(R.id.txt_position)
        TextView txtPosition;

        @Bind(R.id.rel_ds)
        RelativeLayout rel_ds;

        @Bind(R.id.lin_jubao)
        LinearLayout linJubao;
        @Bind(R.id.lin_comment)
        LinearLayout linComment;
        @Bind(R.id.lin_dashang)
        LinearLayout linDashang;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static, so it is shared by all adapter instances and keeps the last item whose comment area
     * was tapped.
     */
    public static TaskDSCyzEntity.ContentEntity.ItemsEntity itemsEntity;

}
