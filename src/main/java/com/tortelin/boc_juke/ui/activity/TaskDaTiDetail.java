/*
 * Shows the details of one answer-style task, lets the user share it, and opens the answering
 * screen. onCreate hides the content, reads the task id from the intent, creates the presenter and
 * requests taskInfo. The BaseView callback setData parses task JSON into entity, fills the views,
 * splits the answer choices into answers, and then requests interestRanking. setDatas fills the
 * income list from a second JSON string. The click handlers read entity and answers. onResume and
 * onPause report this page to Umeng analytics.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.tortelin.boc_juke.ui.adapter.TaskDaanItemAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.UMengShareUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class TaskDaTiDetail extends BaseActivity implements View.OnClickListener, BaseView{
    /**
     * Intent extra key for the task id, which onCreate passes to taskInfo.
     */
    public static String POSITION = "position";
    public static LoginActivity instance = null;
    @Bind(R.id.lin_all) LinearLayout linAll;
    @Bind(R.id.rel_back) RelativeLayout relBack;
    @Bind(R.id.lv_renwu) ListView lvRenwu;
    @Bind(R.id.lv_shouru) ListView lvShouru;
    @Bind(R.id.lv_daan) ListView lvDaan;
    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.img_type) ImageView imgType;
    @Bind(R.id.txt_title) TextView txtTitle;
    @Bind(R.id.txt_price) TextView txtPrice;
    @Bind(R.id.txt_zong) TextView txtZong;
    @Bind(R.id.txt_now) TextView txtNow;
    @Bind(R.id.rel_share) RelativeLayout relShare;
    @Bind(R.id.txt_wenti) TextView txtWenti;
    @Bind(R.id.lin_start) LinearLayout linStart;
    @Bind(R.id.scrollView) ScrollView scrollView;
    String position;
    /**
     * Choice texts from the last setData call. They stay null until then and are handed to
     * TaskDatiStart.
     */
    String[] answers;

    private TaskPresenter mPresenter;
    /**
     * Paging is fixed to the first page of ten entries and sent as strings to interestRanking.
     */
    String pageNo = "1";
    String pageSize = "10";
    /**
     * Null until setData parses a response. The share handler returns early while it is null.
     */
    TaskDetailEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_dati);
        ButterKnife.bind(TaskDaTiDetail.this);
        getSupportActionBar().hide();
        // INVISIBLE rather than GONE keeps the layout space. setData makes both views visible once
        // the task data is set.
        linStart.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        position = getIntent().getStringExtra(POSITION);
        // Must run before the next line, because initEvent creates mPresenter and taskInfo is
        // called on it.
        initEvent();
        mPresenter.taskInfo(SP.getUserId(TaskDaTiDetail.this), position, "2", "test");
        relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // task details not loaded yet
                if (entity == null) {
                    return;
                }
                // The share setup follows a set order: the util is built with the task thumbnail,
                // setContent supplies the title, thumbnail and share URL, and both WeChat targets
                // are initialised before share is called.
                UMengShareUtil um = new UMengShareUtil(TaskDaTiDetail.this, entity.getContent().getThumb());
                um.setContent("任务标题" , entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl());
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
        linStart.setOnClickListener(this);
        // The list has no adapter yet at this point. setData calls this again after setting the
        // adapter.
        BocUtil.fixListViewHeight(lvRenwu);
    }

    @Override
    protected void initEvent() {
        mPresenter = new TaskPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        // lin_start is the only view registered with this listener. The activity stays hidden
        // until setData has filled entity and answers.
        switch (view.getId()){
            case R.id.lin_start:
                Bundle bundle = new Bundle();
                bundle.putStringArray(TaskDatiStart.ARRAY, answers);
                bundle.putString(TaskDatiStart.URL, entity.getContent().getOldUrl());
                bundle.putString(TaskDatiStart.TASKID, entity.getContent().getId() + "");
                startActivity(new Intent(TaskDaTiDetail.this, TaskDatiStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                break;
        }
    }

    @Override
    public void setData(String data) {
        scrollView.setVisibility(View.VISIBLE);
        linStart.setVisibility(View.VISIBLE);
        entity = new TaskDetailEntity();
        // The empty instance only supplies its class to Gson, and the parsed object replaces it.
        entity = new Gson().fromJson(data,entity.getClass());
        txtTitle.setText(entity.getContent().getTitle());
        txtPrice.setText(entity.getContent().getPrice());
        Glide.with(TaskDaTiDetail.this).load(entity.getContent().getThumb()).into(imageView);
        txtZong.setText(entity.getContent().getCountAll());

        // Counts as still open only if the end time, parsed as an int, is later than
        // entity.getTimeline() and places remain. For example, countAll "100" with countNow "30"
        // gives 70 > 0, so "30" is shown. With countNow "100" the result is 0, so "0" and the over
        // icon are shown. Non-numeric strings make parseInt throw.
        if(Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline() && Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()) > 0 ){
            txtNow.setText(entity.getContent().getCountNow());
        }else{
            txtNow.setText("0");
            imgType.setBackgroundResource(R.mipmap.icon_over);
        }

        // For example, "A#_JLSCUT_#B" becomes ["A","B"]. String.split treats the marker as a regex
        // and drops trailing empty strings.
        answers = entity.getContent().getTask_select().split("#_JLSCUT_#");
        TaskDaanItemAdapter taskDaanItemAdapter = new TaskDaanItemAdapter(TaskDaTiDetail.this, answers);
        lvDaan.setAdapter(taskDaanItemAdapter);
        BocUtil.fixListViewHeight(lvDaan);

        txtWenti.setText(entity.getContent().getTitle_seo());

        DetailTaskSmAdapter detailTaskSmAdapter =  new DetailTaskSmAdapter(TaskDaTiDetail.this, entity.getContent());
        lvRenwu.setAdapter(detailTaskSmAdapter);
        BocUtil.fixListViewHeight(lvRenwu);

        // The ranking request is only sent here, once the task's taskNo is known from the parsed
        // content.
        mPresenter.interestRanking(SP.getUserId(TaskDaTiDetail.this), entity.getContent().getTaskNo(), pageNo, pageSize, "2", "test");
    }

    @Override
    public void setDatas(String data) {
        // This local variable hides the entity field, so the task data used by the click handlers
        // stays unchanged.
        DetailShouRuEntity entity = new Gson().fromJson(data, DetailShouRuEntity.class);
        DetailShouRuAdapter adapter = new DetailShouRuAdapter(TaskDaTiDetail.this, entity);
        lvShouru.setAdapter(adapter);
        // Called after the adapter is set, the same order setData uses for the other two lists.
        BocUtil.fixListViewHeight(lvShouru);
    }

    @Override
    public void showLoading() {
        // Shows a dialog with a wait message. hideLoading closes it through Dialogs.dismis.
        Dialogs.shows(TaskDaTiDetail.this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("TaskDtActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("TaskDtActivity");
        // Pairs with MobclickAgent.onResume(this) in onResume for session tracking.
        MobclickAgent.onPause(this);
    }
}
