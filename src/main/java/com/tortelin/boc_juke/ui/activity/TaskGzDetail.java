/*
 * Shows the details of one task and fills two lists from two JSON responses. onCreate reads the
 * POSITION extra, creates the presenter through initEvent and passes the extra to taskInfo.
 * setData parses a TaskDetailEntity, fills the title, price, image, counts and status icon, and
 * builds the first list. It then sends interestRanking with the parsed task id. setDatas parses a
 * DetailShouRuEntity into the second list. The share button does nothing until setData has stored
 * entity, and page analytics are reported in onResume and onPause.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DetailShouRuEntity;
import com.tortelin.boc_juke.model.TaskDetailEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.DetailShouRuAdapter;
import com.tortelin.boc_juke.ui.adapter.DetailTaskSmAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.UMengShareUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 任务关注详情
 */

public class TaskGzDetail extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.lv_renwu)
    ListView lvRenwu;
    @Bind(R.id.lv_shouru)
    ListView lvShouru;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.img_type)
    ImageView imgType;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.txt_zong)
    TextView txtZong;
    @Bind(R.id.txt_now)
    TextView txtNow;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    /**
     * Stays null until setData parses a response, and the share click returns early while it is
     * null.
     */
    TaskDetailEntity entity;
    /**
     * These paging arguments are sent unchanged with every ranking request, because this screen
     * never changes them.
     */
    String pageNo = "1";
    String pageSize = "10";
    public static LoginActivity instance = null;
    private TaskPresenter mPresenter;
    /**
     * POSITION is the intent extra key that the caller must set, and its value is passed as the
     * second argument to taskInfo.
     */
    String position;
    public static String POSITION = "position";

    /**
     * The order matters here. Views must be bound before listeners are attached, and initEvent
     * must create mPresenter before taskInfo is called, or the call throws NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_gz);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        position = getIntent().getStringExtra(POSITION);
        initEvent();
        mPresenter.taskInfo(SP.getUserId(this), position, "2", "test");

        relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setData has run has no task to share, so it is ignored.
                if (entity == null) {
                    return;
                }
                // The thumbnail URL goes both to the constructor and to setContent. The share URL
                // comes from the same parsed content.
                UMengShareUtil um = new UMengShareUtil(TaskGzDetail.this, entity.getContent().getThumb());
                um.setContent("任务标题", entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl());
                um.initWeiXin();
                um.initWeiXinCircle();
                um.share();
            }

        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Called from onCreate to create the presenter with this activity as its view. It must run
     * before any mPresenter call.
     */
    @Override
    protected void initEvent() {
        mPresenter = new TaskPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The TaskDetailEntity built first only supplies the class for fromJson and is replaced at
     * once by the parsed result.
     */
    @Override
    public void setData(String json) {
        entity = new TaskDetailEntity();
        entity = new Gson().fromJson(json, entity.getClass());
        txtTitle.setText(entity.getContent().getTitle());
        txtPrice.setText(entity.getContent().getPrice());
        Glide.with(this).load(entity.getContent().getThumb()).into(imageView);
        txtZong.setText(entity.getContent().getCountAll());
        // The current count is shown only while endTime, parsed as an int, is later than the
        // timeline and countNow is positive. For example, endTime "1000", timeline 900 and
        // countNow "3" show 3, while countNow "0" shows 0 with the over icon. A null or
        // non-numeric endTime or countNow throws NumberFormatException.
        if (Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline() && Integer.parseInt(entity.getContent().getCountNow()) > 0) {
            txtNow.setText(entity.getContent().getCountNow());
        } else {
            txtNow.setText("0");
            imgType.setBackgroundResource(R.mipmap.icon_over);
        }

        // The status checks run after the end check, so status "1" or "2" replaces the over icon
        // set above.
        if ("1".equals(entity.getContent().getStatus())) {
            imgType.setBackgroundResource(R.mipmap.b_wc);
        }
        if ("2".equals(entity.getContent().getStatus())) {
            imgType.setBackgroundResource(R.mipmap.b_sb);
        }
        DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(this, entity.getContent());
        lvRenwu.setAdapter(adapter);
        BocUtil.fixListViewHeight(lvRenwu);
        // The ranking request needs the task id from this response, so it can only be sent after
        // parsing.
        mPresenter.interestRanking(SP.getUserId(this), entity.getContent().getId(), pageNo, pageSize, "2", "test");
    }

    /**
     * Parses into a local entity that shadows the field and installs a new adapter on every call.
     * A repeated call therefore replaces the list rather than appending to it.
     */
    @Override
    public void setDatas(String json) {

        DetailShouRuEntity entity = new Gson().fromJson(json, DetailShouRuEntity.class);

        DetailShouRuAdapter adapter = new DetailShouRuAdapter(this, entity);
        lvShouru.setAdapter(adapter);
        BocUtil.fixListViewHeight(lvShouru);
    }

    @Override
    public void showLoading() {
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The page name passed to onPageStart matches the one given to onPageEnd in onPause, so the
     * two calls pair up for this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TaskGzActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskGzActivity");
        MobclickAgent.onPause(this);
    }
}
