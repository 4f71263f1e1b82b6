/*
 * Shows one reward entry's details in a list header above a paged list of its comments, and lets
 * the user post a comment, open a report screen or send a reward. The header is filled from the
 * static Detail_DaShang_Adapter.itemsEntity, while the comments come from TaskPresenter calls
 * keyed by the oid intent extra. Replies arrive as JSON strings: setData parses either a
 * comment-list page or a reward result, chosen by the states field set just before each request,
 * and setDatas parses the result of a posted comment. pageNo, pageSize and entity are the shared
 * paging state that refresh, load-more and setData read and reset.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskCommentEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.CommentListAdapter;
import com.tortelin.boc_juke.ui.adapter.Detail_DaShang_Adapter;
import com.tortelin.boc_juke.ui.adapter.Detail_Ds_GridItem;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.NoScroolGridView;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.ShowBigPicActivity;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TaskComment extends BaseActivity implements View.OnClickListener,BaseView {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.listView4)
    ListView commentList;
    @Bind(R.id.comment_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    View view;
    CircularImage coverUserPhoto;
    NoScroolGridView gridView;
    TextView txtName;
    TextView txtTime;
    TextView txtContent;
    TextView txtZan;
    TextView txtCommCount;
    TextView txtDsCount;
    TextView txtPosition;
    RelativeLayout rel_ds;
    LinearLayout linJubao;
    LinearLayout linComment;
    LinearLayout lin_dashang;
    LinearLayout linShang;
    private Button btnCancel;
    private Button btn_sends;
    CommentListAdapter adapter;
    private TaskPresenter mPresenter;
    /**
     * Id of the entry whose comments are shown; it is sent with each presenter call here and
     * passed to the report screen.
     */
    String oid;
    /**
     * 1-based page number for commentList; setData replaces the list when it is 1 and appends when
     * it is higher.
     */
    int pageNo = 1;
    /**
     * Comments per page; every request here sends 5, and refresh and a successful comment set it
     * back to 5.
     */
    int pageSize = 5;
    /**
     * Accumulates all loaded pages; it starts as a non-null object so onLoad can call getContent()
     * and setData can call getClass() before any reply.
     */
    TaskCommentEntity entity = new TaskCommentEntity();
    TextView txtPm;
    TextView txtTr;
    TextView txtQl;
    private EditText edit_comm;
    private EditText edit_comments;
    public static String OID = "oid";
    private PopupWindow popupWindow;
    /** The hint shown when a reward fails with return number 0416; popupWindow stays the comment popup. */
    private PopupWindow hintWindow;
    /**
     * Tells setData how to parse the next reply: 1 for a comment-list page, 2 for a reward result.
     * It must be set before the matching presenter call.
     */
    private int states = 1;
    public static String DSLIST = "dslist";
    /**
     * Holds the most recently shown AlertDialog, either the reward dialog or the lin_shang info
     * dialog; a reward reply cancels whichever it is.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_comment_detail);
        // Must run before relBack, commentList or swipeRefreshLayout are used, because these fields
        // are filled here.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // getStringExtra gives null when the extra is absent, and that null is then passed on to
        // every request.
        oid = getIntent().getStringExtra(OID);
        mPresenter = new TaskPresenterImpl(this);
        // Header view, inflated without a parent; initHeadView reads its children in every case,
        // but it is only added to the list when itemsEntity is non-null.
        view = LayoutInflater.from(this).inflate(R.layout.detail_comment_head, null);
        edit_comm = (EditText) findViewById(R.id.edit_pl);
        // The comment popup's content: the input field plus the cancel and send buttons.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_windoes, null);
        edit_comments = (EditText) contentView.findViewById(R.id.editText);
        btnCancel = (Button) contentView.findViewById(R.id.textView71);
        btn_sends = (Button) contentView.findViewById(R.id.btn_sends);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup's EditText can take input; ADJUST_RESIZE resizes the popup's
        // window when the soft keyboard shows.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_sends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the popup text as the comment for oid; the text is not cleared here, only
                // in setDatas after a success reply.
                mPresenter.comment(SP.getUserId(TaskComment.this), oid, edit_comments.getText().toString(), "2", "test");
            }
        });
        // Must run before the block below and before the linJubao and lin_dashang listeners at the
        // end, which use the header fields it fills.
        initHeadView();
        // When the shared itemsEntity is null the header is neither filled nor added, and the list
        // shows comments only.
        if (Detail_DaShang_Adapter.itemsEntity != null) {
            Glide.with(this).load(Detail_DaShang_Adapter.itemsEntity.getThumb()).into(coverUserPhoto);
            txtName.setText(Detail_DaShang_Adapter.itemsEntity.getNickname());
            if(TaskDaShangListview.isHide==true){
                linShang.setVisibility(View.GONE);
            }
            linShang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = LayoutInflater.from(TaskComment.this).inflate(R.layout.task_jlsm_pop, null);
                    dialog = new AlertDialog.Builder(TaskComment.this).setView(view).show();
                    view.findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                }
            });
            // The timeline string is parsed as an int for BocUtil.getDate; a non-numeric value
            // makes parseInt throw here in onCreate.
            txtTime.setText(BocUtil.getDate(Integer.parseInt(Detail_DaShang_Adapter.itemsEntity.getTimeline())));
            txtContent.setText(Detail_DaShang_Adapter.itemsEntity.getContent());
            // The summary joins the name list, the reward count and fixed text; when the list is
            // null the view keeps its layout text.
            if (Detail_DaShang_Adapter.itemsEntity.getCommentList() != null)
                txtZan.setText(Detail_DaShang_Adapter.itemsEntity.getCommentList() + "等" + Detail_DaShang_Adapter.itemsEntity.getRewardCount() + "人打赏");
            txtCommCount.setText("(" + Detail_DaShang_Adapter.itemsEntity.getCommentCount() + ")");
            txtDsCount.setText("(" + Detail_DaShang_Adapter.itemsEntity.getRewardCount() + ")");
            txtPm.setText(Detail_DaShang_Adapter.itemsEntity.getRankingMoney() + "元");
            txtTr.setText(Detail_DaShang_Adapter.itemsEntity.getAwardOther() + "元");
            txtQl.setText(Detail_DaShang_Adapter.itemsEntity.getRewardMoney() + "元");
            txtPosition.setText(Detail_DaShang_Adapter.itemsEntity.getRanking());
            Detail_Ds_GridItem gridAdapter1 = new Detail_Ds_GridItem(this, Detail_DaShang_Adapter.itemsEntity);

            // Columns are picked by photo count: 1, 2 or 3 photos get that many columns, and 4 get
            // two columns (a 2x2 grid) with 3 px spacing; other counts keep the XML layout.
            // getPhoto() must not be null here.
            if (Detail_DaShang_Adapter.itemsEntity.getPhoto().size() == 1) {
                gridView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                gridView.setNumColumns(1);
            }
            if (Detail_DaShang_Adapter.itemsEntity.getPhoto().size() == 2) {
                gridView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                gridView.setNumColumns(2);
            }
            if (Detail_DaShang_Adapter.itemsEntity.getPhoto().size() == 3) {
                gridView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                gridView.setNumColumns(3);
            }
            if (Detail_DaShang_Adapter.itemsEntity.getPhoto().size() == 4) {
                gridView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(3);

            }
            gridView.setAdapter(gridAdapter1);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the viewer with all photo URLs and the tapped index; the cast needs
                    // getPhoto() to be an ArrayList at runtime.
                    startActivity(new Intent(TaskComment.this, ShowBigPicActivity.class).putStringArrayListExtra("urls",(ArrayList<String>) Detail_DaShang_Adapter.itemsEntity.getPhoto()).putExtra("index",position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
            // Added here, before setData first sets an adapter, so the header sits above the
            // comment rows.
            commentList.addHeaderView(view);
        }
        // First page request; states 1 marks the reply as a comment-list page, and the numbers are
        // sent as strings.
        states = 1;
        mPresenter.commentList(SP.getUserId(this), oid, pageNo + "", pageSize + "", "2", "test");
        edit_comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopWindow(v);
            }
        });

        SwipeRefreshUtil.OnSwipeRefreshListener onSwipeRefreshListener = new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1, so setData discards the old entity and
                // builds a new adapter.
                pageNo = 1;
                pageSize = 5;
                states = 1;
                mPresenter.commentList(SP.getUserId(TaskComment.this), oid, pageNo + "", pageSize + "", "2", "test");
            }

            @Override
            public void onLoad() {
                // Loads the next page only after a reply exists and while pageNo is below
                // getAllPages; with 3 pages, requests stop once pageNo reaches 3.
                if (entity.getContent() != null && pageNo < entity.getContent().getAllPages()) {
                    pageNo++;
                    states = 1;
                    mPresenter.commentList(SP.getUserId(TaskComment.this), oid, pageNo + "", pageSize + "", "2", "test");
                }
            }
        };
        // SwipeRefreshUtil connects the layout and the list to the listener above; the instance
        // itself is not kept.
        new SwipeRefreshUtil(swipeRefreshLayout, commentList, onSwipeRefreshListener);
        linJubao.setOnClickListener(this);
        lin_dashang.setOnClickListener(this);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before finishing, sends a message with what 10 to the adapter's static handler,
                // the same as the back key does in onKeyDown.
                Message message=Detail_DaShang_Adapter.handler.obtainMessage();
                message.what=10;
                Detail_DaShang_Adapter.handler.sendMessage(message);
                finish();
            }
        });

    }



    /**
     * Shows the comment popup at the bottom of edit_comm's window and schedules the soft keyboard
     * for the popup's input field.
     */
    public void openPopWindow(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        autojp();
        popupWindow.showAtLocation(edit_comm,
                Gravity.BOTTOM, 0,
                0);
    }

    /**
     * Shows the keyboard for edit_comments after a 500 ms delay, giving the popup time to appear.
     * The task runs on the Timer's own thread, and each call creates a new Timer.
     */
    private void autojp() {

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) edit_comments.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_comments, 0);
            }
        }, 500);
    }

    /**
     * Looks up the header's children inside view, which must already be inflated; a field stays
     * null if its id is missing from the header layout.
     */
    private void initHeadView() {
        coverUserPhoto = (CircularImage) view.findViewById(R.id.cover_user_photo);
        gridView = (NoScroolGridView) view.findViewById(R.id.gridView);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtTime = (TextView) view.findViewById(R.id.txt_time);
        txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtZan = (TextView) view.findViewById(R.id.txt_zan);
        txtCommCount = (TextView) view.findViewById(R.id.txt_comm_count);
        txtDsCount = (TextView) view.findViewById(R.id.txt_ds_count);
        txtPosition = (TextView) view.findViewById(R.id.txt_position);
        rel_ds = (RelativeLayout) view.findViewById(R.id.rel_ds);
        linJubao = (LinearLayout) view.findViewById(R.id.lin_jubao);
        linComment = (LinearLayout) view.findViewById(R.id.lin_comment);
        lin_dashang = (LinearLayout) view.findViewById(R.id.lin_dashang);
        txtPm = (TextView) view.findViewById(R.id.txt_pm);
        txtTr = (TextView) view.findViewById(R.id.txt_tr);
        txtQl = (TextView) view.findViewById(R.id.txt_ql);
        linShang = (LinearLayout) view.findViewById(R.id.lin_shang);
    }

    /**
     * Handles the reply to a posted comment: success reloads page 1, clears the input and closes
     * the popup, and any other return info is shown as a toast. Parse errors, including a null
     * result, are caught with no feedback.
     */
    @Override
    public void setDatas(String strJson) {
        try{
        Dialogs.dismis();
            UtilEntity result1=new Gson().fromJson(strJson, UtilEntity.class);
        // Success is detected only by exact equality of the return info with this fixed text.
        if("操作成功".equals(result1.getReturnInfo())){
            Toast.makeText(this, "评论成功", Toast.LENGTH_LONG).show();
            pageNo = 1;
            pageSize = 5;
            states = 1;
            mPresenter.commentList(SP.getUserId(this), oid, pageNo + "", pageSize + "", "2", "test");
        edit_comments.setText("");
            if(popupWindow!=null)
                popupWindow.dismiss();}
        else{
            Toast.makeText(this, ""+result1.getReturnInfo(), Toast.LENGTH_LONG).show();
        }
        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_jubao:
                // The report screen receives oid under the extra name "index".
                startActivity(new Intent(this, TaskJuBaoActivity.class).putExtra("index",oid).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.lin_dashang:
                // The reward dialog is stored in dialog so setData can cancel it once the reward
                // reply arrives.
                View view = LayoutInflater.from(this).inflate(R.layout.task_ds_pop, null);
                dialog = new AlertDialog.Builder(this).setView(view).show();
                CircularImage circularImage = (CircularImage) view.findViewById(R.id.cover_user_photo);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                Button btnShang = (Button) view.findViewById(R.id.btn_shang);
                btnShang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // states 2 makes setData parse the next reply as a reward result, not a
                        // comment page.
                        states = 2;
                        mPresenter.reward(SP.getUserId(TaskComment.this), oid, "2", "test");
                    }
                });
                // Needs itemsEntity to be non-null, although this listener is set even when the
                // header was not filled.
                Glide.with(this).load(Detail_DaShang_Adapter.itemsEntity.getThumb()).into(circularImage);
                break;
            default:
                break;
        }
    }

    /**
     * On back key down, notifies the adapter's handler and finishes, then still passes the event
     * on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Message message=Detail_DaShang_Adapter.handler.obtainMessage();
                message.what=10;
                Detail_DaShang_Adapter.handler.sendMessage(message);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setData(String strJson) {
        Dialogs.dismis();
        // Stops the pull or load spinner for both kinds of reply before parsing.
        swipeRefreshLayout.setRefreshing(false);
        if (states == 1) {
            try {
              
                // Page 1 replaces entity and builds a new adapter; later pages append into
                // entity's item list and only notify, which relies on the adapter reading from
                // that same entity.
                if (pageNo == 1) {
                    // entity.getClass() is TaskCommentEntity, so this parses the same type as the
                    // append branch.
                    entity = new Gson().fromJson(strJson, entity.getClass());
                    adapter = new CommentListAdapter(this, entity);
                    commentList.setAdapter(adapter);
                } else {
                    // With pageNo 2 and 5 per page, the five new items are appended after the
                    // first five.
                    TaskCommentEntity entity1 = new Gson().fromJson(strJson, TaskCommentEntity.class);
                    entity.getContent().getItems().addAll(entity1.getContent().getItems());
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Also reached when a later page arrives and entity has no content or items,
                // because getContent() or getItems() then fails.
                Toast.makeText(this, "服务器异常", Toast.LENGTH_LONG).show();
            }
        } else if (states == 2) {
            try{
               UtilEntity result=new Gson().fromJson(strJson, UtilEntity.class);
                if("操作成功".equals(result.getReturnInfo())){
                    Toast.makeText(TaskComment.this, "打赏成功", Toast.LENGTH_LONG).show();
                    // The count and the name list are updated locally, not reloaded: the user's
                    // nickname is put first, so list "A" with count 3 becomes "<nick>,A" with
                    // count 4.
                    Detail_DaShang_Adapter.itemsEntity.setRewardCount(Detail_DaShang_Adapter.itemsEntity.getRewardCount() + 1);
                    if (Detail_DaShang_Adapter.itemsEntity.getCommentList() != null)
                        Detail_DaShang_Adapter.itemsEntity.setCommentList(SP.getUserNickName(this) + "," + Detail_DaShang_Adapter.itemsEntity.getCommentList());
                    else Detail_DaShang_Adapter.itemsEntity.setCommentList(SP.getUserNickName(this));
                    txtDsCount.setText("(" + Detail_DaShang_Adapter.itemsEntity.getRewardCount() + ")");
                    txtZan.setText(Detail_DaShang_Adapter.itemsEntity.getCommentList() + "等" + Detail_DaShang_Adapter.itemsEntity.getRewardCount() + "人打赏");
                    if(dialog!=null)
                        dialog.cancel();
                }else{
                    if(dialog!=null)
                        dialog.cancel();
                    // Only this return number opens the hint popup, centered over the header
                    // photo; any other failure shows the return info as a toast.
                    if("0416".equals(result.getReturnNo())){
                        initPopWindow();
                        showPop(coverUserPhoto);
                    }else{
                        Toast.makeText(TaskComment.this, ""+result.getReturnInfo(), Toast.LENGTH_LONG).show();
                    }
                }
            }catch (Exception e){
                Toast.makeText(TaskComment.this, "服务器异常", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Builds the hint popup in hintWindow, so popupWindow stays the comment popup.
     */
    private void initPopWindow() {
        View root = LayoutInflater.from(this).
                inflate(R.layout.task_zyzl_pop, null);
        // A new window is built on each such failure, so hintWindow refers only to the latest one.
        hintWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popWindow的背景
        hintWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * initPopWindow must run first, or hintWindow is null. Focus and outside touch are set after
     * showing, and update() applies them to the visible window.
     */
    public void showPop(View view) {
        hintWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        hintWindow.setFocusable(true);
        hintWindow.setOutsideTouchable(true);
        hintWindow.update();
        if (hintWindow.isShowing()) {
        }
    }

    @Override
    public void showLoading() {
        // Both setData and setDatas close this same indicator, as hideLoading does.
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause are called as a pair for analytics page tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
