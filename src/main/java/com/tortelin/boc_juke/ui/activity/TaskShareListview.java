/*
 * Shows one share task as a header with title, price, counts, image and state icon, followed by a
 * paged list loaded through TaskPresenter. onCreate reads the POSITION extra, inflates the header
 * into lvShouru and passes the extra to taskInfo. setData parses the task JSON into entity, fills
 * the header and requests list page one; setDatas parses list pages into shouRuEntity, replacing
 * on page one and appending afterwards. Stopping at the bottom of the list requests the next page
 * until pageNo reaches the page count. The share and wait buttons act only once entity holds
 * parsed content.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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

//分享任务ListView
public class TaskShareListview extends BaseActivity implements View.OnClickListener, BaseView {
    /**
     * Intent extra key under which callers pass the value that onCreate reads into position.
     */
    public static String POSITION="position";
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    @Bind(R.id.lv_shouru)
    ListView lvShouru;
    @Bind(R.id.txt_wait_renwu)
    TextView txtWaitRenwu;
    @Bind(R.id.rel_wait_renwu)
    RelativeLayout relWaitRenwu;
    @Bind(R.id.txt_already_renwu)
    TextView txtAlreadyRenwu;
    @Bind(R.id.rel_bottom_share)
    RelativeLayout relBottomShare;
    public static LoginActivity instance = null;
    ViewHolder viewHolder;
    private TaskPresenter mPresenter;
    /**
     * Parsed task from setData; it is null until then, which is why the click handlers check it
     * and its content first.
     */
    TaskDetailEntity entity;
    DetailShouRuAdapter adapter;
    /**
     * Page one's parsed list; later pages are appended into its item list, and its page count
     * bounds paging.
     */
    DetailShouRuEntity shouRuEntity;
    String position;
    View view;
    /**
     * The last page requested, starting at 1; setDatas uses it to choose between replacing and
     * appending, so it must be incremented before the next page's request goes out.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_share_listview);
        ButterKnife.bind(this);
        this.getSupportActionBar().hide();
        position=getIntent().getStringExtra(POSITION);
         mPresenter = new TaskPresenterImpl(this);
        // The header is inflated with a null parent and added before any adapter is set on
        // lvShouru; older ListView versions reject addHeaderView after setAdapter, and the adapter
        // is only set later in setDatas.
        view=LayoutInflater.from(this).inflate(R.layout.task_share_head,null);
        viewHolder=new ViewHolder(view);
        lvShouru.addHeaderView(view);
        // setData parses this task's JSON and then requests list page one, so the list loads only
        // after the task has.
        mPresenter.taskInfo(SP.getUserId(this),position,"2","test");
        relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity != null && entity.getContent() != null) {
                    // Builds a share from the task's SEO title, title, thumbnail and share URL,
                    // registers the two WeiXin targets, then opens the share.
                    UMengShareUtil um = new UMengShareUtil(TaskShareListview.this, entity.getContent().getThumb());
                    um.setContent(entity.getContent().getTitle_seo(), entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl());
                    um.initWeiXin();
                    um.initWeiXinCircle();
                    um.share();
                }
            }
        });
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskShareListview.this.finish();
            }
        });
        relBottomShare.setOnClickListener(this);
        if (lvShouru != null) {
            lvShouru.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //  scrollState: 当前滚动状态
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://是当屏幕停止滚动时
                            //获取最后一个可见view的位置
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {//判断是否滚到最后一行
                                //懒加载
                                if (shouRuEntity != null && shouRuEntity.getContent() != null && pageNo < shouRuEntity.getContent().getAllPages()) {
                                    Dialogs.shows(TaskShareListview.this, "正在加载");
                                    // Incremented before the request so that setDatas sees pageNo
                                    // above 1 and appends instead of replacing.
                                    pageNo++;
                                    mPresenter.interestRanking(SP.getUserId(TaskShareListview.this),  entity.getContent().getId(), pageNo + "", pageSize + "", "2","test");
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
        relWaitRenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity != null && entity.getContent() != null) {
                    // Opens WvUtilActivity with a fixed title and the task's old URL; nothing
                    // happens until the content is parsed.
                    startActivity(new Intent(TaskShareListview.this,WvUtilActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title","分享任务").putExtra("url",entity.getContent().getOldUrl()));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same share flow as the top-right share button.
            case R.id.rel_bottom_share://底部 分享

                    if (entity != null && entity.getContent() != null) {
                        UMengShareUtil um = new UMengShareUtil(this, entity.getContent().getThumb());
                        um.setContent(entity.getContent().getTitle_seo(), entity.getContent().getTitle(), entity.getContent().getThumb(), entity.getContent().getShareUrl());
                        um.initWeiXin();
                        um.initWeiXinCircle();
                        um.share();
                    }

                break;

        }
    }

    @Override
    public void setData(String json) {
        // The first instance only supplies the class to Gson and is replaced. If content is null,
        // the header is left unchanged and no list page is requested.
        entity = new TaskDetailEntity();
        entity = new Gson().fromJson(json, entity.getClass());
        if (entity.getContent() != null) {
            viewHolder.txtTitle.setText(entity.getContent().getTitle());
            // The price shows only when both price and countAll are present; otherwise 0 is shown.
            if (entity.getContent().getPrice() != null && entity.getContent().getCountAll() != null) {
                    viewHolder.txtPrice.setText(entity.getContent().getPrice() + "");
            } else {
                viewHolder.txtPrice.setText("0");
            }
            Glide.with(this)
                    .load(entity.getContent().getThumb())
                    .into(viewHolder.imageView);
            viewHolder.txtZong.setText(entity.getContent().getCountAll() + "");
            // The remaining count is countAll minus countNow, shown only while endTime, parsed as
            // an int, is later than the entity's timeline and the difference is positive; e.g.
            // countAll 50 and countNow 20 give 30. Otherwise 0 is shown with the over icon.
            if (entity.getContent().getCountAll() != null && Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline() && Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()) > 0) {
                    viewHolder.txtNow.setText((Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow())) + "");
            } else {
                viewHolder.txtNow.setText("0");
                viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
            }

            // These status checks run after the count branch, so status 1 or 2 replaces the over
            // icon set just above.
            if ("1".equals(entity.getContent().getStatus())) {
                viewHolder.imgType.setBackgroundResource(R.mipmap.b_wc);
            }

            if ("2".equals(entity.getContent().getStatus())) {
                viewHolder.imgType.setBackgroundResource(R.mipmap.b_sb);
            }
            DetailTaskSmAdapter adapter=new DetailTaskSmAdapter(TaskShareListview.this,entity.getContent());
            viewHolder.lvRenwu.setAdapter(adapter);
            BocUtil.fixListViewHeight(viewHolder.lvRenwu);
            // This is the only place page one of the list is requested, after the header is
            // filled, using the current pageNo.
            mPresenter.interestRanking(SP.getUserId(this), entity.getContent().getId(), pageNo + "", pageSize + "", "2","test");
        }
    }

    @Override
    public void setDatas(String json) {
        // Page 1 replaces shouRuEntity and the adapter. Later pages need shouRuEntity from page 1, since
        // they add to its item list.
        if (pageNo == 1) {
            // As in setData, this instance only supplies the class to Gson.
            shouRuEntity = new DetailShouRuEntity();
            shouRuEntity = new Gson().fromJson(json, shouRuEntity.getClass());
            adapter = new DetailShouRuAdapter(TaskShareListview.this,shouRuEntity);
            lvShouru.setAdapter(adapter);
        } else {
            DetailShouRuEntity nextPage = new Gson().fromJson(json, DetailShouRuEntity.class);
            // New items go into shouRuEntity's list and the adapter is told to redraw; the adapter is
            // not rebuilt.
            shouRuEntity.getContent().getItems().addAll(nextPage.getContent().getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
       // The scroll handler also calls Dialogs.shows directly before each request for a later
       // page.
       Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String msgJson) {

    }
    /**
     * Holds the header's views, which are bound through ButterKnife when the holder is constructed
     * with the inflated header.
     */
    static class ViewHolder {
        @Bind(R.id.view8)
        View view8;
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.view888)
        View view888;
        @Bind(R.id.textView32)
        TextView textView32;
        @Bind(R.id.txt_price)
        TextView txtPrice;
        @Bind(R.id.textView35)
        TextView textView35;
        @Bind(R.id.txt_zong)
        TextView txtZong;
        @Bind(R.id.textView28)
        TextView textView28;
        @Bind(R.id.views)
        View views;
        @Bind(R.id.txt_now)
        TextView txtNow;
        @Bind(R.id.textView30)
        TextView textView30;
        @Bind(R.id.textView36)
        TextView textView36;
        @Bind(R.id.view8888)
        View view8888;
        @Bind(R.id.lv_renwu)
        ListView lvRenwu;
        @Bind(R.id.textView38)
        TextView textView38;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * activity 统计设置
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page name and session timing for MobclickAgent analytics; onPause ends both.
        MobclickAgent.onPageStart("TaskShareActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskShareActivity"); // 保证 onPageEnd 在onPause 之前调用,因为 onPause
        // 中会保存信息
        MobclickAgent.onPause(this);
    }
}
