/*
 * Shows one task's details and a second list below them, and lets the user share the task.
 * onCreate reads the position extra, creates the presenter and requests the task info. setData
 * parses the detail JSON and fills the title, price, image, counts and first list. It then
 * requests the ranking, using the task number from that reply. setDatas parses the second reply
 * into a DetailShouRuEntity and shows it in the lower list. Both share controls do nothing until
 * setData has set entity.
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

public class TaskShareDetail extends BaseActivity implements View.OnClickListener, BaseView {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.lv_renwu)
    ListView lvRenwu;
    @Bind(R.id.lv_shouru)
    ListView lvShouru;

    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.txt_now)
    TextView txtNow;
    @Bind(R.id.txt_zong)
    TextView txtZong;
    @Bind(R.id.img_type)
    ImageView imgType;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    @Bind(R.id.rel_bottom_share)
    RelativeLayout relBottomShare;
    /**
     * Intent extra key for the identifier passed to taskInfo. The value is read as a string and
     * sent unchanged.
     */
    public static String POSITION = "position";
    String position;
    String pageNo = "1";
    String pageSize = "10";
    private TaskPresenter mPresenter;
    public static LoginActivity instance = null;
    /**
     * Null until setData runs. Both share handlers return early while it is null, so taps made
     * before the detail loads are ignored.
     */
    TaskDetailEntity entity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_share);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        position = getIntent().getStringExtra(POSITION);
        // initEvent creates mPresenter, so it must run before the taskInfo call on the next line,
        // or that call would hit a null presenter.
        initEvent();
        mPresenter.taskInfo(SP.getUserId(TaskShareDetail.this), position, "2", "test");

        relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity == null) {
                    return;
                }
                // Same share steps as the rel_bottom_share case in onClick. Content is built from
                // entity's title, thumb and share URL, the two platforms from initWeiXin and
                // initWeiXinCircle are set up, and then share runs. Keep both copies in step when
                // changing either one.
                UMengShareUtil um = new UMengShareUtil(TaskShareDetail.this, entity.getContent().getThumb());
                um.setContent("任务标题", entity.getContent().getTitle(),entity.getContent().getThumb(), entity.getContent().getShareUrl());
                um.initWeiXin();
                um.initWeiXinCircle();
                um.share();
            }
        });
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        relBottomShare.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        mPresenter = new TaskPresenterImpl(TaskShareDetail.this);
    }

    @Override
    public void onClick(View v) {
        // Only rel_bottom_share is registered with this listener. The back control and the top
        // share control have their own anonymous listeners.
        switch (v.getId()) {

            case R.id.rel_bottom_share:
                if (entity == null) {
                    return;
                }
                UMengShareUtil um = new UMengShareUtil(TaskShareDetail.this, entity.getContent().getThumb());
                um.setContent("任务标题", entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl());
                um.initWeiXin();
                um.initWeiXinCircle();
                um.share();
                break;
        }
    }

    @Override
    public void setData(String result) {
        entity = new TaskDetailEntity();
        // The new instance only supplies its class to Gson, and the parsed object then replaces
        // it.
        entity = new Gson().fromJson(result, entity.getClass());
        txtTitle.setText(entity.getContent().getTitle());
        txtPrice.setText(entity.getContent().getPrice());

        Glide.with(TaskShareDetail.this).load(entity.getContent().getThumb()).into(imageView);
        txtZong.setText(entity.getContent().getCountAll());
        // The remaining count shows only while endTime is greater than the reply's timeline and
        // countAll minus countNow is positive. For example, countAll "10" and countNow "3" with
        // endTime ahead shows 7. A countNow of "10", or an endTime that has passed, shows 0 and
        // sets the over icon. All three strings must parse as ints, or parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline() && Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()) > 0) {
            txtNow.setText(Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()) + "");
        } else {
            txtNow.setText("0");
            imgType.setBackgroundResource(R.mipmap.icon_over);

        }
        DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(this, entity.getContent());
        lvRenwu.setAdapter(adapter);

        // This call follows setAdapter, so it works on the adapter just attached. lvShouru uses
        // the same order in setDatas.
        BocUtil.fixListViewHeight(lvRenwu);
        // The ranking request is sent here rather than in onCreate because it needs the task
        // number from this reply. It asks for the first page of ten rows.
        mPresenter.interestRanking(SP.getUserId(TaskShareDetail.this), entity.getContent().getTaskNo(), pageNo, pageSize, "2", "test");

    }

    @Override
    public void setDatas(String result) {
        // A new adapter is built for each reply, so the lower list shows only the latest result.
        DetailShouRuEntity entity1 = new Gson().fromJson(result, DetailShouRuEntity.class);
        DetailShouRuAdapter adapter = new DetailShouRuAdapter(this, entity1);
        lvShouru.setAdapter(adapter);

        BocUtil.fixListViewHeight(lvShouru);
    }

    @Override
    public void showLoading() {
        Dialogs.shows(TaskShareDetail.this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String errorMsg) {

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

}
