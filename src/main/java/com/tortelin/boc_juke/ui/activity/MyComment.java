/*
 * Shows the user's comments in two tabs that share one list, loading each tab page by page through
 * the account presenter. A click on a tab sets state to 1 or 2 and either shows that tab's cached
 * entity again or requests its first page. Pull-to-refresh restarts the current tab at page 1, and
 * load-more asks for the next page until the reported page count is reached. Responses arrive in
 * setDatas for the first tab and setData for the second; each replaces the data on page 1 and
 * appends to it on later pages. A Timer and Handler stop the refresh spinner five seconds after a
 * refresh starts.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyCommentEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyCommentAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class MyComment extends BaseActivity implements BaseView,View.OnClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.v_wait_renwu)
    View vWaitRenwu;
    @Bind(R.id.txt_sd_comment)
    TextView txtSdComment;
    @Bind(R.id.rel_sd_comment)
    RelativeLayout relSdComment;
    @Bind(R.id.txt_cy_comment)
    TextView txtCyComment;
    @Bind(R.id.v_already_renwu)
    View vAlreadyRenwu;
    @Bind(R.id.rel_cy_comment)
    RelativeLayout relCyComment;
    @Bind(R.id.v_already_renwuS)
    View vAlreadyRenwuS;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.sy_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler;
    /**
     * Last parsed result for each tab. It stays null until that tab's first page has arrived, and
     * while it is null a tab click sends a request instead of reusing it.
     */
    MyCommentEntity entity_sd;
    MyCommentEntity entity_cy;
    private AccountPresenter mPresenter;
    MyCommentAdapter adapter_sd;
    MyCommentAdapter adapter_cy;
    /**
     * Public and static; set to "1" or "2" by whichever of setDatas or setData ran last.
     */
    public static String status;
    /*第1页*/
    private int SDPAGENO = 1;
    /**
     * Page counters grow by one on each load-more and go back to 1 on refresh; the value 1 is what
     * makes a response replace the data rather than append to it.
     */
    private int CYPAGENO = 1;
    @Bind(R.id.imageView)
    ImageView imgEmpty;
    /*每页10条*/
    private int SDPAGESIZE = 10;
    private int CYPAGESIZE = 10;
    /*当前标签: 1 rel_sd_comment  2 rel_cy_comment*/
    private  int state=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_comment);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // One Timer serves the whole activity and runs the delayed spinner stops on its own
        // thread.
        Timer timer = new Timer();
        mPresenter = new AccountPresenterImpl(this);
        relCyComment.setOnClickListener(this);
        relSdComment.setOnClickListener(this);
        // The initial load is the first tab's first page, matching state = 1.
        mPresenter.myComment(SP.getUserId(this), SDPAGENO + "", SDPAGESIZE + "",
                "2", "test");
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new SwipeRefreshUtil(swipeRefreshLayout, listView, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the tab being shown is reloaded; its page goes back to 1 so the response
                // replaces that tab's entity and adapter.
                if (state==1){
                    SDPAGENO = 1;
                    SDPAGESIZE = 10;
                    mPresenter.myComment(SP.getUserId(MyComment.this), SDPAGENO + "", SDPAGESIZE + "",
                            "2", "test");
                    // 5秒后停止刷新动画
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 100;
                            // The timer thread only posts message 100, so setRefreshing runs on
                            // the thread that created handler.
                            handler.sendMessage(message);
                        }
                    };
                    timer.schedule(task, 5000);
                }
                if (state==2){
                    CYPAGENO = 1;
                    CYPAGESIZE = 10;
                    mPresenter.partakeComment(SP.getUserId(MyComment.this), CYPAGENO + "", CYPAGESIZE + "",
                            "2", "test");
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 100;
                            handler.sendMessage(message);
                        }
                    };
                    timer.schedule(task, 5000);
                }
            }

            @Override
            public void onLoad() {
                // Example: with allPages 3, the first tab asks for page 2, then page 3; at page 3
                // the check 3 < 3 fails and no request is sent. Nothing is requested before a
                // first page has been parsed.
                if (entity_sd != null&&entity_sd.getContent()!=null&&state==1){
                    if (SDPAGENO < entity_sd.getContent().getAllPages()) {
                        SDPAGENO = SDPAGENO + 1;
                        mPresenter.myComment(SP.getUserId(MyComment.this), SDPAGENO + "", SDPAGESIZE + "",
                                "2", "test");
                    }
                }
                if (state==2) {
                    if (entity_cy != null && entity_cy.getContent() != null){
                        if(CYPAGENO < entity_cy.getContent().getAllPages()) {
                            CYPAGENO = CYPAGENO + 1;
                            mPresenter.partakeComment(SP.getUserId(MyComment.this), CYPAGENO + "", CYPAGESIZE + "",
                                    "2", "test");
                        }
                    }
                }
            }
        });
        // Created in onCreate, so it is bound to the main thread's looper and is set before any
        // refresh task can post to it.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 100:
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }
        };
    }


    /**
     * 刷新tab的状态
     */
    private void resetImg() {
        // Clears both tab highlights; onClick then highlights only the tab that was clicked.
        vWaitRenwu.setVisibility(View.GONE);
        vAlreadyRenwu.setVisibility(View.GONE);
        txtSdComment.setTextColor(getResources().getColor(R.color.txt_sy));
        txtCyComment.setTextColor(getResources().getColor(R.color.txt_sy));
    }

    @Override
    public void onClick(View view) {
        resetImg();
        switch (view.getId()) {
            case R.id.rel_sd_comment:
                state=1;
                txtSdComment.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                vWaitRenwu.setVisibility(View.VISIBLE);
                // A tab that has already loaded is shown again from its cache without a request.
                // The page counter is not reset, so later loads continue from the last page
                // fetched, and they notify adapter_sd, the adapter shown.
                if (entity_sd != null) {
                    adapter_sd = new MyCommentAdapter(this, entity_sd);
                    listView.setAdapter(adapter_sd);
                    // An empty item list shows imgEmpty in place of the list.
                    if (entity_sd.getContent().getItems().size() > 0) {
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPresenter.myComment(SP.getUserId(this), SDPAGENO + "", SDPAGESIZE + "",
                            "2", "test");
                }
                break;
            case R.id.rel_cy_comment:
                state=2;
                txtCyComment.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                vAlreadyRenwu.setVisibility(View.VISIBLE);
                // Same caching as the first tab: a non-null entity_cy is shown again and CYPAGENO
                // is left where it was.
                if (entity_cy != null) {
                    adapter_cy = new MyCommentAdapter(this, entity_cy);
                    listView.setAdapter(adapter_cy);
                    if (entity_cy.getContent().getItems().size() > 0) {
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPresenter.partakeComment(SP.getUserId(this), CYPAGENO + "", CYPAGESIZE + "",
                            "2", "test");
                }
                break;
        }
    }
    @Override
    public void setDatas(String json) {
        // The spinner stops and the loading dialog closes whether or not the body parses. A Gson
        // failure or missing content ends in the catch, which does nothing, so the list stays as
        // it was.
        swipeRefreshLayout.setRefreshing(false);
        status="1";
        try {
            Dialogs.dismis();
            // The page counter, not the response, decides the branch. Page 1 builds a new entity
            // and adapter; any later page appends its items to entity_sd and notifies adapter_sd.
            if (SDPAGENO==1){
                entity_sd = new MyCommentEntity();
                entity_sd = new Gson().fromJson(json, entity_sd.getClass());
                if (entity_sd.getContent().getItems().size() > 0) {
                    imgEmpty.setVisibility(View.GONE);
                    adapter_sd = new MyCommentAdapter(this, entity_sd);
                    listView.setAdapter(adapter_sd);
                } else {
                    imgEmpty.setVisibility(View.VISIBLE);
                }

            }else {
                imgEmpty.setVisibility(View.GONE);
                MyCommentEntity nextPage = new Gson().fromJson(json, MyCommentEntity.class);
                entity_sd.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter_sd.notifyDataSetChanged();
            }


        } catch (Exception e) {

        }
    }
    /**
     * Mirrors setDatas for the second tab, using CYPAGENO, entity_cy and adapter_cy.
     */
    @Override
    public void setData(String json) {
        swipeRefreshLayout.setRefreshing(false);
        status="2";
        try {
            Dialogs.dismis();
            if (CYPAGENO==1){
                entity_cy = new MyCommentEntity();
                entity_cy = new Gson().fromJson(json, entity_cy.getClass());
                if (entity_cy.getContent().getItems().size() > 0) {
                    imgEmpty.setVisibility(View.GONE);
                    adapter_cy = new MyCommentAdapter(this, entity_cy);
                    listView.setAdapter(adapter_cy);
                } else {
                    imgEmpty.setVisibility(View.VISIBLE);
                }
            }else {
                imgEmpty.setVisibility(View.GONE);
                MyCommentEntity nextPage = new Gson().fromJson(json, MyCommentEntity.class);
                entity_cy.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter_cy.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void showLoading() {
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        // Any exception from closing the dialog is ignored.
        try {
            Dialogs.dismis();
        } catch (Exception e) {

        }
    }
}
