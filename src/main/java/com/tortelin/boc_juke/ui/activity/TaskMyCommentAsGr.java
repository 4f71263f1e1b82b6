/*
 * Shows one comment's detail page, picked by the oid intent extra. The page has a header with the
 * author, text, photos and money figures, above a paged, swipe-refreshable list of replies, plus
 * dialogs for reporting, rewarding and posting a reply. onCreate sends the detail request, and
 * setDatas parses that detail into the header, attaches the header to the list and requests the
 * first reply page, which setData then renders. Two int fields shared across callbacks choose how
 * a reply is parsed: state 10 marks setDatas input as a posted-comment result, and states 1 or 2
 * marks setData input as a reply page or a reward result. The reply box stays invisible until the
 * detail has parsed, since sending reads the task id from that detail.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.tortelin.boc_juke.ui.adapter.Detail_My_Ds_GridItem;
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

public class TaskMyCommentAsGr extends BaseActivity implements View.OnClickListener,BaseView {
    private TaskPresenter mPresenter;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.listView4)//评论列表
            ListView commentList;
    @Bind(R.id.comment_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    AlertDialog dialog;
    /**
     * Holds every reply loaded so far; later pages are appended into its item list, and its page
     * count limits onLoad.
     */
    TaskCommentEntity entity = new TaskCommentEntity();
    CommentListAdapter adapter;
    /**
     * Chooses how setData parses its input: 1 for a reply page, 2 for a reward result.
     */
    private int states = 1;
    /**
     * The first page request after the detail loads uses 5 items per page, while pull-to-refresh
     * and a successful post switch to 10.
     */
    int pageNo = 1;
    int pageSize = 5;
    View view;
    /**
     * Parsed comment detail; setDatas replaces it wholesale, and the handlers read the task id,
     * photos and thumbnail from it.
     */
    com.tortelin.boc_juke.model.MyComment comment = new com.tortelin.boc_juke.model.MyComment();
    CircularImage coverUserPhoto;
    NoScroolGridView gridView;
    TextView txtName, txtTime, txtContent, txtZan,
            txtPm,/*评论币*/
            txtTr,/*赏金*/
            txtQl,/*权利币*/
            txtCommCount,/*评论总数*/
            txtDsCount;/*打赏总数*/
    LinearLayout linJubao,/*举报*/
            linComment,/*留言*/
            linShang,/*我要赏金*/
            lin_dashang;/*打赏*/
    RelativeLayout rel_ds;
    TextView txtPosition;/*名次*/
    @Bind(R.id.bottoms)
    View bottoms;
    /**
     * Intent extra keys: OID names the comment to load, and a true ISHIDE hides linShang at start,
     * though setDatas later sets its visibility again from isFinished.
     */
    public static String OID = "oid", ISHIDE = "ishide";/*显示与隐藏打赏，大赏*/
    String oid;
    /**
     * Set to 10 just before posting a reply, so setDatas parses its next input as the post result.
     */
    private int state;
    private RelativeLayout rel_comm_zan;/*打赏区域*/
    boolean ishide;
private Button poptxt_exit,poptxt_send;
private EditText edit_comments;
/**
 * Bottom popup holding the editor whose text is actually sent; edit_comm on the page only serves
 * as the tap target that opens it.
 */
private PopupWindow popupWindow;
    private EditText edit_comm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_comment_detail);
        // Must come before bottoms and the other bound fields are used below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter = new TaskPresenterImpl(this);
        bottoms.setVisibility(View.GONE);
        ishide = getIntent().getBooleanExtra(ISHIDE, false);
        oid = getIntent().getStringExtra(OID);
        // Inflated without a parent; it joins commentList only after the detail has parsed in
        // setDatas.
        view = LayoutInflater.from(this).inflate(R.layout.detail_comment_head, null);
        // Starts the detail load; nothing else on the page is requested until that reply arrives.
        mPresenter.actorInfoAsOid(SP.getUserId(this), oid, "2", "test");
        edit_comm=(EditText) findViewById(R.id.edit_pl);

// Kept hidden until setDatas has a parsed detail, so the popup can't send before the task id
// exists.
edit_comm.setVisibility(View.INVISIBLE);
        View popView=LayoutInflater.from(this).inflate(R.layout.pop_windoes,null);
        edit_comments=(EditText)popView.findViewById(R.id.editText);

poptxt_exit=(Button)popView.findViewById(R.id.textView71);
        poptxt_send=(Button)popView.findViewById(R.id.btn_sends);
        popupWindow = new PopupWindow(popView,  ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's EditText take keyboard input, and ADJUST_RESIZE lets the
        // popup resize for the soft keyboard instead of being covered.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        poptxt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next setDatas input as this post's result; the reply goes to the task
                // id of the loaded detail, with the popup editor's text.
                state = 10;
                mPresenter.comment(SP.getUserId(TaskMyCommentAsGr.this), comment.getContent().getTaskoId(), edit_comments.getText().toString(), "2", "test");
            }
        });

        // Must run before the listener setup below, which uses header views that this method looks
        // up.
        initHeadView();
        linJubao.setOnClickListener(this);
        lin_dashang.setOnClickListener(this);
        if (ishide) {
            linShang.setVisibility(View.GONE);
        }
        linShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View shangView = LayoutInflater.from(TaskMyCommentAsGr.this).inflate(R.layout.task_jlsm_pop, null);
                // Stored in the shared dialog field, which the reward dialog and the reward result
                // also overwrite; the close button cancels whatever that field holds.
                dialog = new AlertDialog.Builder(TaskMyCommentAsGr.this).setView(shangView).show();
                shangView.findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
openPopWindow(v);
            }
        });
        new SwipeRefreshUtil(swipeRefreshLayout, commentList, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts at page 1 with 10 per page; the task-id guard skips the
                // request while the detail is still missing.
                pageNo = 1;
                pageSize = 10;
                states = 1;
                if (comment != null && comment.getContent() != null) {
                    mPresenter.commentList(SP.getUserId(TaskMyCommentAsGr.this), comment.getContent().getTaskoId(), pageNo + "", pageSize + "", "2", "test");
                }
            }

            @Override
            public void onLoad() {
                // Loads only while pages remain: with getAllPages() of 3, pageNo goes 1→2→3, and
                // at 3 no more requests are sent.
                if (entity.getContent() != null && pageNo < entity.getContent().getAllPages()) {
                    pageNo = pageNo + 1;
                    states = 1;
                    if (comment != null && comment.getContent() != null) {
                        mPresenter.commentList(SP.getUserId(TaskMyCommentAsGr.this), comment.getContent().getTaskoId(), pageNo + "", pageSize + "", "2", "test");
                    }
                }
            }
        });
    }

    /**
     * 顶部View填充
     */
    private void initHeadView() {
        // Looks up every header widget inside the inflated header, not the activity layout, since
        // the header isn't attached yet.
        coverUserPhoto = (CircularImage) view.findViewById(R.id.cover_user_photo);
        gridView = (NoScroolGridView) view.findViewById(R.id.gridView);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtTime = (TextView) view.findViewById(R.id.txt_time);
        txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtZan = (TextView) view.findViewById(R.id.txt_zan);
        txtPm = (TextView) view.findViewById(R.id.txt_pm);
        txtTr = (TextView) view.findViewById(R.id.txt_tr);
        txtQl = (TextView) view.findViewById(R.id.txt_ql);
        rel_comm_zan = (RelativeLayout) view.findViewById(R.id.rel_comm_zan);
        txtCommCount = (TextView) view.findViewById(R.id.txt_comm_count);
        txtDsCount = (TextView) view.findViewById(R.id.txt_ds_count);
        txtPosition = (TextView) view.findViewById(R.id.txt_position);
        rel_ds = (RelativeLayout) view.findViewById(R.id.rel_ds);
        linJubao = (LinearLayout) view.findViewById(R.id.lin_jubao);
        linComment = (LinearLayout) view.findViewById(R.id.lin_comment);
        lin_dashang = (LinearLayout) view.findViewById(R.id.lin_dashang);
        linShang = (LinearLayout) view.findViewById(R.id.lin_shang);
    }

    @Override
    public void setDatas(String json) {
        // A reply arriving with state 10 is the posted-comment result; any other is the comment
        // detail.
        if (state == 10) {
            Dialogs.dismis();
            try {
                UtilEntity util = new Gson().fromJson(json, UtilEntity.class);
                // Success is recognised only by an exact match of the return-info text; on success
                // the list reloads from page 1 with 10 per page, the editor is cleared and the
                // popup closes.
                if ("操作成功".equals(util.getReturnInfo())) {
                    Toast.makeText(this, "评论成功", Toast.LENGTH_LONG).show();
                    pageNo = 1;
                    pageSize = 10;
                    states = 1;
                    mPresenter.commentList(SP.getUserId(TaskMyCommentAsGr.this), comment.getContent().getTaskoId(), pageNo + "", pageSize + "", "2", "test");
                    edit_comments.setText("");
                    if (popupWindow!=null){popupWindow.dismiss();}
                } else {
                    Toast.makeText(this, util.getReturnInfo() + "", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        } else {
            try {
                // Replaces the detail object; any exception in parsing or filling the header ends
                // this branch with nothing shown.
                comment = new Gson().fromJson(json, comment.getClass());
                if (comment != null && comment.getContent() != null) {

                    Glide.with(this).load(comment.getContent().getThumb()).into(coverUserPhoto);
                    txtName.setText(comment.getContent().getNickname());

                    // Visibility of linShang follows isFinished here, overriding the ISHIDE
                    // setting for the values 0 and 1.
                    if (comment.getContent().getIsFinished() == 0) {
                        linShang.setVisibility(View.GONE);
                    }
                    if (comment.getContent().getIsFinished() == 1) {
                        linShang.setVisibility(View.VISIBLE);
                    }

                    // The timeline string must parse as an int, or the exception skips the rest of
                    // the header filling.
                    txtTime.setText(BocUtil.getDate(Integer.parseInt(comment.getContent().getTimeline())));
                    txtContent.setText(comment.getContent().getContent());
                    // With no comment list the whole reward strip rel_comm_zan is hidden; a null
                    // comment count shows as "(0)".
                    if (comment.getContent().getCommentList() != null) {
                        txtZan.setText(comment.getContent().getCommentList() + "等" + comment.getContent().getCommentCount() + "人打赏");
                    } else {
                        rel_comm_zan.setVisibility(View.GONE);
                    }
                    if (comment.getContent().getCommentCount() != null) {
                        txtCommCount.setText("(" + comment.getContent().getCommentCount() + ")");
                    } else {
                        txtCommCount.setText("(0)");
                    }
                    txtPm.setText(comment.getContent().getRankingMoney() + "");
                    txtTr.setText(comment.getContent().getRewardMoney() + "");
                    txtQl.setText(comment.getContent().getAwardOther() + "");
                    txtDsCount.setText("(" + comment.getContent().getRewardCount() + ")");
                    txtPosition.setText(comment.getContent().getRanking() + "");
                    Detail_My_Ds_GridItem adapter = new Detail_My_Ds_GridItem(this, comment.getContent());
                    // Column count follows photo count: 1→1, 2→2, 3→3, and 4→2 columns with 3px
                    // spacing, a 2×2 grid; other counts keep the grid's layout defaults.
                    if (comment.getContent().getPhoto().size() == 1) {
                        gridView.setLayoutParams(new RadioGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        gridView.setGravity(Gravity.CENTER);// 使居中
                        gridView.setNumColumns(1);
                    }
                    if (comment.getContent().getPhoto().size() == 2) {
                        gridView.setLayoutParams(new RadioGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        gridView.setGravity(Gravity.CENTER);// 使居中
                        gridView.setNumColumns(2);
                    }
                    if (comment.getContent().getPhoto().size() == 3) {
                        gridView.setLayoutParams(new RadioGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        gridView.setGravity(Gravity.CENTER);// 使居中
                        gridView.setNumColumns(3);
                    }
                    if (comment.getContent().getPhoto().size() == 4) {
                        gridView.setLayoutParams(new RadioGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        gridView.setGravity(Gravity.CENTER);// 使居中
                        gridView.setNumColumns(2);
                        gridView.setHorizontalSpacing(3);
                    }

                    gridView.setAdapter(adapter);
                    // Attaches the header to the reply list; it must be in place before the first
                    // reply page sets the adapter.
                    commentList.addHeaderView(view);
                    states = 1;
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Opens the full-size viewer with all photo URLs and the tapped
                            // position as start index; the cast needs getPhoto() to return an
                            // ArrayList.
                            startActivity(new Intent(TaskMyCommentAsGr.this, ShowBigPicActivity.class).putStringArrayListExtra("urls", (ArrayList<String>) comment.getContent().getPhoto()).putExtra("index", position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
edit_comm.setVisibility(View.VISIBLE);
                    // First reply page, using the initial pageNo 1 and pageSize 5.
                    mPresenter.commentList(SP.getUserId(TaskMyCommentAsGr.this), comment.getContent().getTaskoId(), pageNo + "", pageSize + "", "2", "test");
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void setData(String json) {
        // Any setData reply ends the loading dialog and the refresh spinner before parsing.
        Dialogs.dismis();
        swipeRefreshLayout.setRefreshing(false);
        if (states == 1) {
            try {
                // Page 1 replaces the entity and builds a new adapter; later pages append their
                // items into the existing list, e.g. page 2's five items follow page 1's, and only
                // notify.
                if (pageNo == 1) {
                    entity = new Gson().fromJson(json, entity.getClass());
                    adapter = new CommentListAdapter(TaskMyCommentAsGr.this, entity);
                    commentList.setAdapter(adapter);
                } else {
                    TaskCommentEntity entitys = new Gson().fromJson(json, TaskCommentEntity.class);

                    entity.getContent().getItems().addAll(entitys.getContent().getItems());
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A parse failure on either branch shows a server-error toast.
                Toast.makeText(this, "服务器异常", Toast.LENGTH_LONG).show();
            }
        } else if (states == 2) {
            try {
                UtilEntity util = new Gson().fromJson(json, UtilEntity.class);
                // The reward dialog closes on success and on failure; return number "0416" opens
                // the task_zyzl_pop dialog instead of a toast with the return info.
                if ("操作成功".equals(util.getReturnInfo())) {
                    Toast.makeText(this, "打赏成功", Toast.LENGTH_LONG).show();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    if ("0416".equals(util.getReturnNo())) {
                        View shangView = LayoutInflater.from(this).inflate(R.layout.task_zyzl_pop, null);
                        dialog = new AlertDialog.Builder(this).setView(shangView).show();
                    } else {
                        Toast.makeText(this, util.getReturnInfo() + "", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, "服务器异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_jubao:
                // Needs the detail loaded, because it passes the task id read from comment.
                startActivity(new Intent(this, TaskJuBaoActivity.class).putExtra("index", comment.getContent().getTaskoId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                break;
            case R.id.lin_dashang:
                View shangView = LayoutInflater.from(this).inflate(R.layout.task_ds_pop, null);
                // Reward dialog; it is stored in the shared dialog field, so setData can close it
                // once the reward result arrives.
                dialog = new AlertDialog.Builder(this).setView(shangView).show();
                CircularImage circularImage = (CircularImage) shangView.findViewById(R.id.cover_user_photo);
                ImageView imageView = (ImageView) shangView.findViewById(R.id.imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                Button btnShang = (Button) shangView.findViewById(R.id.btn_shang);
                btnShang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the next setData input as a reward result; the reward targets the
                        // oid from the intent, not the task id.
                        states = 2;
                        mPresenter.reward(SP.getUserId(TaskMyCommentAsGr.this), oid, "2", "test");
                    }
                });
                Glide.with(this).load(comment.getContent().getThumb()).into(circularImage);
                break;
        }
    }


    @Override
    public void showLoading() {
        Dialogs.shows(TaskMyCommentAsGr.this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    public void openPopWindow(View v) {

        // 通过 getLocationOnScreen() 方法获取 view 左上角在屏幕上的坐标
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        autojp();
        // Opens the reply popup pinned to the bottom of the window, with the keyboard requested by
        // autojp after a delay.
        popupWindow.showAtLocation( edit_comm, Gravity.BOTTOM, 0 , 0 );
    }
    // 延迟弹出软键盘
    private void autojp(){

        // After 998 ms a Timer thread asks the input manager for the keyboard on the popup editor,
        // giving the popup time to appear first.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edit_comments.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_comments, 0);
            }
        }, 998);

    }


}
