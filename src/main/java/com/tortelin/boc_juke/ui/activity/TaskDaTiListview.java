/*
 * Shows one task's detail screen: the task itself sits in a header on top of a ListView, with a
 * paged list of DetailShouRuEntity entries below it. onCreate inflates the header, asks the
 * presenter for the task, and wires clicks and scrolling. setData parses the task JSON into the
 * header and sends the request for page 1 of the list; setDatas either builds that list or appends
 * later pages. The fields entity, shouRuEntity, options and pageNo carry state between these
 * callbacks, and the click handlers read entity and options, so they depend on setData having run.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TaskDaTiListview extends BaseActivity implements BaseView, View.OnClickListener {
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.txt_register)
    ImageView txtRegister;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    @Bind(R.id.lv_shouru)
    ListView lvShouru;
    @Bind(R.id.txt_wait_renwu)
    TextView txtWaitRenwu;
    @Bind(R.id.rel_wait_renwu)
    RelativeLayout relWaitRenwu;
    @Bind(R.id.lin_start)
    LinearLayout linStart;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    @Bind(R.id.rel_zkyc)
    RelativeLayout relZkyc;
    @Bind(R.id.rel_qrwdt)
    RelativeLayout relQrwdt;
    /**
     * Answer choices split from the task's task_select text in setData. The field is null until
     * then, and the click handlers pass it on to TaskDatiStart.
     */
    String[] options;
    private TaskPresenter mPresenter;
    /**
     * Intent extra key for the string read into position, which is sent to taskInfo and later
     * passed as the ZT extra.
     */
    public static String POSITION = "position";
    /**
     * Header view inflated in onCreate; viewHolder holds the views found inside it.
     */
    View view;
    ViewHolder viewHolder;
    /**
     * Set in onCreate to the most recently created instance of this activity, and cleared when
     * that instance is destroyed.
     */
    public static TaskDaTiListview instance=null;
    String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the fields up in it
        // and fails on any missing id.
        setContentView(R.layout.task_dat_listviewi);
        ButterKnife.bind(this);
        this.getSupportActionBar().hide();
        position = getIntent().getStringExtra(POSITION);
        mPresenter = new TaskPresenterImpl(this);
        instance = this;
        // Inflated with no parent so the ListView can take it as a header. addHeaderView runs
        // here, before setDatas sets any adapter on lvShouru.
        view = LayoutInflater.from(this).inflate(R.layout.task_dati_head,null);
        viewHolder = new ViewHolder(view);
        lvShouru.addHeaderView(view);
        // Nothing in onCreate waits for the answer, so the header stays empty until setData fills
        // it.
        mPresenter.taskInfo(SP.getUserId(this), position, "2", "test");
        // The handler reads entity at click time, so it uses whatever task setData last parsed. It
        // does nothing before a task with content has arrived.
        relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次都重新赋值
                if (entity == null || entity.getContent() == null) {
                    return;
                }
                // A new share helper is built on each click from the current task's thumb, title
                // and share URL, and both WeiXin targets are set up before share is called.
                UMengShareUtil um = new UMengShareUtil(TaskDaTiListview.this,entity.getContent().getThumb());
                um.setContent("任务标题", entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl() + "");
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
        linStart.setOnClickListener(this);
        relWaitRenwu.setOnClickListener(this);
        relQrwdt.setOnClickListener(this);
        if (lvShouru != null) {
            lvShouru.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE://空闲状态
                            // getCount includes the header row. With the header plus 10 entries
                            // the count is 11, so the test passes once position 10 is visible.
                            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {//判断是否滚动到底部
                                if (shouRuEntity != null && shouRuEntity.getContent() != null) {
                                    // Loads only while pages remain. With getAllPages() of 3,
                                    // pageNo goes from 1 to 2 to 3 over two scrolls and then stays
                                    // at 3.
                                    if (pageNo <shouRuEntity.getContent().getAllPages()) {
                                        Dialogs.shows(TaskDaTiListview.this,"正在加载");
                                        // pageNo is raised before the request so that setDatas,
                                        // seeing a value above 1, appends the response instead of
                                        // replacing the list.
                                        pageNo++;
                                        // entity is set by now, because shouRuEntity only exists
                                        // after setData has parsed the task and sent the first
                                        // list request.
                                        mPresenter.interestRanking(SP.getUserId(TaskDaTiListview.this),entity.getContent().getId(), pageNo + "", pageSize+"", "2", "test");}
                                    }
                                }
                            break;
                    }
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
            });}
    }

    TaskDetailEntity entity;
    /**
     * Runs with the task JSON. An exception anywhere in the try, such as a non-numeric count, ends
     * the method at that step, leaving the later views and the list request untouched.
     */
    @Override
    public void setData(String s) {
        try {
            linStart.setVisibility(View.VISIBLE);
            entity = new TaskDetailEntity();
            // Gson builds a new object of the entity's class from s; the instance made on the line
            // before only supplies that class.
            entity = new Gson().fromJson(s, entity.getClass());
            viewHolder.txtTitle.setText(entity.getContent().getTitle());

            viewHolder.txtPrice.setText(entity.getContent().getPrice());

            // Status "-1" shows only relWaitRenwu. Any other status hides it and shows relQrwdt
            // and relZkyc, and a click on relZkyc then opens TaskDatiStart.
            if ("-1".equals(entity.getContent().getStatus())){
                relWaitRenwu.setVisibility(View.VISIBLE);
            }else {
                relWaitRenwu.setVisibility(View.GONE);
                relQrwdt.setVisibility(View.VISIBLE);
                relZkyc.setVisibility(View.VISIBLE);
                // Both relZkyc handlers send the same extras except ZT, which is "100" for status
                // "0" and "10000" for any other status.
                if ("0".equals(entity.getContent().getStatus())){
                    relZkyc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b  = new Bundle();
                            // options is read when the click happens, so it holds the options split
                            // further down in this method.
                            b.putStringArray(TaskDatiStart.ARRAY,options);
                            b.putString(TaskDatiStart.URL,entity.getContent().getOldUrl());
                            b.putString(TaskDatiStart.TASKID,entity.getContent().getId()+"");
                            b.putString(TaskDatiStart.TIMU,entity.getContent().getTitle_seo());
                            b.putString(TaskDatiStart.ZT,"100");
                            startActivity(new Intent(TaskDaTiListview.this,TaskDatiStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(b));
                        }
                    });
                }else {
                    relZkyc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b  = new Bundle();
                            b.putStringArray(TaskDatiStart.ARRAY,options);
                            b.putString(TaskDatiStart.URL,entity.getContent().getOldUrl());
                            b.putString(TaskDatiStart.TASKID,entity.getContent().getId()+"");
                            b.putString(TaskDatiStart.TIMU,entity.getContent().getTitle_seo());
                            b.putString(TaskDatiStart.ZT,"10000");
                            startActivity(new Intent(TaskDaTiListview.this,TaskDatiStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(b));
                        }
                    });
                }
            }

            Glide.with(TaskDaTiListview.this).load(entity.getContent().getThumb()).into(viewHolder.imageView);
                viewHolder.txtZong.setText(entity.getContent().getCountAll());
                // If the end time, the current count or the total is missing, the remaining count
                // shows 0 with the icon_over image.
                if (entity.getContent().getEndTime() == null || entity.getContent().getCountNow() == null || null == entity.getContent().getCountAll()) {
                    viewHolder.txtNow.setText("0");
                    viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
                } else {//判断任务是否过期
                    // Remaining is total minus current, shown only while the end time is after
                    // entity.getTimeline() and the result is positive. For example, a total of 50
                    // and a current count of 20 show 30, while a current count of 50 gives 0 and
                    // the over icon.
                    if ((Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline())
                            && (Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()) > 0)) {
                        viewHolder.txtNow.setText((Integer.parseInt(entity.getContent().getCountAll())
                                - Integer.parseInt(entity.getContent().getCountNow())) + "");
                    } else {
                        viewHolder.txtNow.setText("0");
                        viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
                    }
                }
                // These checks run after the ones above and replace their image: status "1" shows
                // icon_wc and status "2" shows icon_sb, even for an expired task.
                if (("1").equals(entity.getContent().getStatus())) {//判断任务类型
                    viewHolder.imgType.setBackgroundResource(R.mipmap.icon_wc);
                }
                if (("2").equals(entity.getContent().getStatus())) {//判断任务类型
                    viewHolder.imgType.setBackgroundResource(R.mipmap.icon_sb);
                }

            // The separator contains no regex metacharacters, so split treats it literally:
            // "A#_JLSCUT_#B" yields ["A", "B"]. Trailing empty pieces are dropped by String.split.
            options = entity.getContent().getTask_select().split("#_JLSCUT_#");
            TaskDaanItemAdapter taskDaanItemAdapter = new TaskDaanItemAdapter(TaskDaTiListview.this, options);
            viewHolder.lvDaan.setAdapter(taskDaanItemAdapter);
            BocUtil.fixListViewHeight(viewHolder.lvDaan);
            viewHolder.txtWenti.setText(entity.getContent().getTitle_seo());
            DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(TaskDaTiListview.this,entity.getContent());
            viewHolder.lvRenwu.setAdapter(adapter);
            BocUtil.fixListViewHeight(viewHolder.lvRenwu);
            // Asks for the list with pageNo and pageSize sent as strings, "1" and "10" on a first
            // load.
            mPresenter.interestRanking(SP.getUserId(TaskDaTiListview.this), entity.getContent().getId(), pageNo + "", pageSize + "", "2", "test");

        }catch (Exception e){
        }
    }
    DetailShouRuEntity shouRuEntity;
    @Override
    public void setDatas(String s) {
        Dialogs.dismis();
        try {
            // Page 1 replaces shouRuEntity and gives lvShouru a new adapter. Later pages add their
            // items to the list inside the existing shouRuEntity, the object the adapter was built
            // with, and then notify the adapter.
            if (pageNo == 1) {
                shouRuEntity = new DetailShouRuEntity();
                shouRuEntity = new Gson().fromJson(s, shouRuEntity.getClass());
                adapter = new DetailShouRuAdapter(TaskDaTiListview.this, shouRuEntity);
                lvShouru.setAdapter(adapter);
            } else {
                DetailShouRuEntity nextPage = new Gson().fromJson(s, DetailShouRuEntity.class);
                shouRuEntity.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){}
    }
    DetailShouRuAdapter adapter;
    /**
     * Number of the last requested list page. It starts at 1 and only the scroll listener raises
     * it.
     */
    int pageNo = 1;
    /**
     * Entries requested per page, sent as a string.
     */
    int pageSize = 10;
    @Override
    public void showLoading() {
        Dialogs.shows(TaskDaTiListview.this,"请稍等");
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
        // The page name passed to onPageStart matches the one in onPageEnd so the two calls pair
        // up.
        MobclickAgent.onPageStart("TaskDtActivity");
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskDtActivity");
        MobclickAgent.onPause(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen once it is gone, unless a newer one has taken its place.
        if (instance == this) instance = null;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_wait_renwu:
                Bundle bundle  = new Bundle();
                bundle.putStringArray(TaskDatiStart.ARRAY,options);
                bundle.putString(TaskDatiStart.URL,entity.getContent().getOldUrl());
                bundle.putString(TaskDatiStart.TASKID,entity.getContent().getId()+"");
                bundle.putString(TaskDatiStart.TIMU,entity.getContent().getTitle_seo());
                // Unlike the relZkyc handlers, which send a fixed ZT, this passes the position
                // string from the starting intent.
                bundle.putString(TaskDatiStart.ZT,position);
                startActivity(new Intent(TaskDaTiListview.this, TaskDatiStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                break;
            case R.id.rel_zkyc:
                Bundle b  = new Bundle();
                b.putStringArray(TaskDatiStart.ARRAY,options);
                b.putString(TaskDatiStart.URL,entity.getContent().getOldUrl());
                b.putString(TaskDatiStart.TASKID,entity.getContent().getId()+"");
                b.putString(TaskDatiStart.TIMU,entity.getContent().getTitle_seo());
                b.putString(TaskDatiStart.ZT,"10000");
                startActivity(new Intent(TaskDaTiListview.this,TaskDatiStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(b));
                break;
            case R.id.rel_qrwdt:
                finish();
                break;
        }
    }
    /**
     * Holds the views of the task_dati_head header. Its constructor binds them from the given
     * view, so the header must be inflated first.
     */
    static class ViewHolder {
        @Bind(R.id.txt_zong)
        TextView txtZong;
        @Bind(R.id.txt_now)
        TextView txtNow;
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_price)
        TextView txtPrice;
        @Bind(R.id.textView35)
        TextView textView35;
        @Bind(R.id.txt_wenti)
        TextView txtWenti;
        @Bind(R.id.lv_daan)
        ListView lvDaan;
        @Bind(R.id.textView38)
        TextView textView38;
        @Bind(R.id.views)
        View views;
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.textView32)
        TextView textView32;
        @Bind(R.id.view888)
        View view888;
        @Bind(R.id.textView28)
        TextView textView28;
        @Bind(R.id.view8888)
        View view8888;
        @Bind(R.id.textView30)
        TextView textView30;
        @Bind(R.id.view8818)
        View view8818;
        @Bind(R.id.lv_renwu)
        ListView lvRenwu;
        @Bind(R.id.textView366)
        TextView textView366;
        @Bind(R.id.textView36)
        TextView textView36;
        @Bind(R.id.view8)
        View view8;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
