/*
 * Fills a list of reward entries, one row per ItemsEntity in mList, and also acts as the view side
 * of a TaskPresenter for the reward request. getView inflates a row, copies the item's fields into
 * it and attaches click handlers that open the report, comment and picture screens or a reward
 * dialog. The reward button calls mPresenter.reward, and the result comes back through setData.
 * setData uses the position saved when the dialog opened to update that item and refresh the list.
 * A static handler lets other code request a refresh by sending a message with what 10.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskJuBaoActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.NoScroolGridView;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.ShowBigPicActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Detail_DaShang_Adapter extends BaseAdapter implements BaseView {
    private Context context;
    private List<TaskDSCyzEntity.ContentEntity.ItemsEntity> mList;
    /**
     * Holder of the row most recently built by getView; setData and the 0416 popup use it as their
     * target views.
     */
    ViewHolder viewHolder;
    private TaskPresenter mPresenter;
    private PopupWindow popupWindow;
    /**
     * Shared by the notice dialog and the reward dialog; each open replaces it, and setData
     * cancels whichever one is current.
     */
    AlertDialog dialog;
    /**
     * Index of the item whose reward dialog was last opened; -1 means none yet, and setData then
     * skips the per-item update.
     */
    private int position = -1;

    public Detail_DaShang_Adapter(Context context, List<TaskDSCyzEntity.ContentEntity.ItemsEntity> mList) {
        this.context = context;
        this.mList = mList;
        mPresenter = new TaskPresenterImpl(this);
        // Handler() binds to the looper of the constructing thread, so the adapter must be built
        // on a looper thread such as the UI thread. Because the field is static, every new adapter
        // overwrites it, so a message with what 10 refreshes the most recently constructed
        // adapter; other what values are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 10:
                        notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {

        // BaseAdapter's default gives every row the same type 0, which matches the single layout
        // inflated in getView.
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TaskDSCyzEntity.ContentEntity.ItemsEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the index, so it changes whenever items shift within mList.
        return i;
    }

    @Override
    public View getView(final int index, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not used, so each
        // row gets a fresh ViewHolder and fresh listeners.
        View mView = LayoutInflater.from(context).inflate(R.layout.detail_dashang_item, null);
        viewHolder = new ViewHolder(mView);
        // rankIsShow equal to "1" hides the ranking block; any other value, including null, shows
        // it.
        if ("1".equals(TaskDaShangListview.rankIsShow)) {
            viewHolder.relRanking.setVisibility(View.GONE);
        } else {
            viewHolder.relRanking.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(mList.get(index).getThumb()).into(viewHolder.coverUserPhoto);
        viewHolder.txtName.setText(mList.get(index).getNickname());
        // The timeline string is parsed to int before formatting. A null timeline leaves the
        // layout's text in place, and a non-numeric one throws NumberFormatException.
        if (mList.get(index).getTimeline() != null) {
            viewHolder.txtTime.setText(BocUtil.getDate(Integer.parseInt(mList.get(index).getTimeline())));
        }
        viewHolder.txtContent.setText(mList.get(index).getContent());
        Log.e("tttt", "" + TaskDaShangListview.isHide);
        // isHide only ever hides the notice button here; when it is false the freshly inflated row
        // keeps the layout's default visibility.
        if (TaskDaShangListview.isHide) {
            viewHolder.linShang.setVisibility(View.GONE);
        }
        // Example: a commentList of "A,B" with rewardCount 4 shows "A,B等4人打赏"; without a name list
        // the line is hidden.
        if (mList.get(index).getCommentList() != null) {
            viewHolder.txtZan.setText(mList.get(index).getCommentList() + "等" + mList.get(index).getRewardCount() + "人打赏");
        } else {
            viewHolder.txtZan.setVisibility(View.GONE);
        }
        viewHolder.txtCommCount.setText("(" + mList.get(index).getCommentCount() + ")");
        viewHolder.txtDsCount.setText("(" + mList.get(index).getRewardCount() + ")");
        viewHolder.txtPosition.setText(mList.get(index).getRanking());

        viewHolder.txtPm.setText(mList.get(index).getRankingMoney() + "元");
        viewHolder.txtTr.setText(mList.get(index).getAwardOther() + "元");
        viewHolder.txtQl.setText(mList.get(index).getRewardMoney() + "元");
        Detail_Ds_GridItem gridAdapter = new Detail_Ds_GridItem(context, mList.get(index));
        // The column count follows the photo count. One, two and three photos get that many
        // columns, four photos get a 2 by 2 grid with 3 px spacing, and any other count keeps the
        // layout's own settings.
        if (mList.get(index).getPhoto().size() == 1) {
            viewHolder.gridView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));// 设置网格布局
            viewHolder.gridView.setGravity(Gravity.CENTER);
            viewHolder.gridView.setNumColumns(1);
        }
        if (mList.get(index).getPhoto().size() == 2) {
            viewHolder.gridView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));// 设置网格布局
            viewHolder.gridView.setGravity(Gravity.CENTER);
            viewHolder.gridView.setNumColumns(2);
        }
        if (mList.get(index).getPhoto().size() == 3) {
            viewHolder.gridView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));// 设置网格布局
            viewHolder.gridView.setGravity(Gravity.CENTER);
            viewHolder.gridView.setNumColumns(3);
        }
        if (mList.get(index).getPhoto().size() == 4) {
            viewHolder.gridView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));// 设置网格布局
            viewHolder.gridView.setGravity(Gravity.CENTER);
            viewHolder.gridView.setNumColumns(2);
            viewHolder.gridView.setHorizontalSpacing(3);
        }
        viewHolder.gridView.setAdapter(gridAdapter);
        // Opens a notice dialog built from task_jlsm_pop; its rel_back view cancels it through the
        // shared dialog field.
        viewHolder.linShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View addView = LayoutInflater.from(context).inflate(R.layout.task_jlsm_pop, null);
                dialog = new AlertDialog.Builder(context).setView(addView).show();
                addView.findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
            }
        });

        viewHolder.linJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
                // starting an activity from a non-Activity context requires that flag.
                context.startActivity(new Intent(context, TaskJuBaoActivity.class).putExtra("index",
                        mList.get(index).getTaskoId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the whole photo list plus the tapped cell index so the viewer can open on
                // that picture; the cast requires getPhoto to return an ArrayList.
                context.startActivity(new Intent(context, ShowBigPicActivity.class).putStringArrayListExtra("urls", (ArrayList<String>) mList.get(index).getPhoto()).
                        putExtra("index", i).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        viewHolder.linComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<TaskDSCyzEntity.ContentEntity.ItemsEntity> items = new ArrayList<>();
                // The tapped item is published through the static itemsEntity before TaskComment
                // starts, while the task id travels in the OID extra.
                itemsEntity = mList.get(index);
                context.startActivity(new Intent(context, TaskComment.class).putExtra(TaskComment.OID, mList.get(index).getTaskoId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        viewHolder.rel_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        viewHolder.linDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving index here is what lets setData, which receives only JSON, know which
                // item the reward applies to. Opening another reward dialog before the response
                // arrives changes that target.
                position = index;
                View addView = LayoutInflater.from(context).inflate(R.layout.task_ds_pop, null);
                dialog = new AlertDialog.Builder(context).setView(addView).show();
                CircularImage coverUserPhoto = (CircularImage) addView.findViewById(R.id.cover_user_photo);
                ImageView imageView = (ImageView) addView.findViewById(R.id.imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                // Pressing the button only sends the request; setData closes the dialog later, on
                // both success and failure.
                Button btnShang = (Button) addView.findViewById(R.id.btn_shang);
                btnShang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.reward(SP.getUserId(context), mList.get(index).getTaskoId(), "2", "test");

                    }
                });
                Glide.with(context).load(mList.get(index).getThumb()).into(coverUserPhoto);
            }
        });
        return mView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row view; each annotated id
     * must exist in detail_dashang_item or binding fails.
     */
    static class ViewHolder {
        @Bind(R.id.cover_user_photo)
        CircularImage coverUserPhoto;
        @Bind(R.id.gridView)
        NoScroolGridView gridView;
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
        @Bind(R.id.lin_shang)
        LinearLayout linShang;

        @Bind(R.id.txt_pm)
        TextView txtPm;
        @Bind(R.id.txt_tr)
        TextView txtTr;
        @Bind(R.id.txt_ql)
        TextView txtQl;
        @Bind(R.id.rel_ranking)
        RelativeLayout relRanking;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showLoading() {
        // Shows the shared wait dialog from Dialogs; hideLoading dismisses it.
        Dialogs.shows(context, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    public static Handler handler;

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String json) {
        // Success is recognised only by the exact text 操作成功 in returnInfo, not by a return code.
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        if ("操作成功".equals(entity.getReturnInfo())) {
            Toast.makeText(context, "打赏成功", Toast.LENGTH_LONG).show();
            if (position != -1) {
                // Worked example: for current user C, rewardCount 3 becomes 4 and a name list
                // "A,B" becomes "C,A,B", giving "C,A,B等4人打赏"; with no list the names become just
                // "C".
                mList.get(position).setRewardCount(mList.get(position).getRewardCount() + 1);
                if (mList.get(position).getCommentList() != null) {
                    mList.get(position).setCommentList(SP.getUserNickName(context) + "," + mList.get(position).getCommentList());
                } else {
                    mList.get(position).setCommentList(SP.getUserNickName(context));
                }
                viewHolder.txtDsCount.setText("(" + mList.get(position).getRewardCount() + ")");
                viewHolder.txtZan.setText(mList.get(position).getCommentList() + "等" + mList.get(position).getRewardCount() + "人打赏");
                // Rebuilds the visible rows from mList, so the updated item is shown in its own
                // row.
                notifyDataSetChanged();

            }
            if (dialog != null) {
                dialog.cancel();
            }

        } else {
            if (dialog != null) {
                dialog.cancel();
            }
            // Return code 0416 opens the popup centred over the avatar of the last built row
            // instead of showing a toast; other failures show returnInfo as a toast.
            if ("0416".equals(entity.getReturnNo())) {
                initPopWindow();
                showPop(viewHolder.coverUserPhoto);
            } else {
                Toast.makeText(context, "" + entity.getReturnInfo(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void setDatas(String json) {

    }

    /**
     * Must run before showPop, which dereferences popupWindow; each call creates a new window.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.task_zyzl_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void showPop(View view) {
        // Focusable and outside-touchable are set after showing, so update() is called to apply
        // them to the window already on screen.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (popupWindow.isShowing()) {

        }
    }

    /**
     * Set by the comment button to the item last opened for comments. It is static, so it is
     * shared across all adapter instances and stays null until that first tap.
     */
    public static TaskDSCyzEntity.ContentEntity.ItemsEntity itemsEntity;

}
