/*
 * Shows one task in a list header above a paged list that is filled from interestRanking
 * responses, and loads more pages when the list is scrolled to its end. onCreate inflates the
 * header, binds it through ViewHolder, adds it to lvShouru and calls taskInfo. setData fills the
 * header and requests page 1 with the parsed task id. setDatas builds the adapter for page 1 and
 * appends items for later pages. The scroll listener advances pageNo only when detailShouRuEntity
 * exists and pageNo is below its allPages. That listener also reads entity, which setData must
 * already have set.
 */
package com.tortelin.boc_juke.ui.activity;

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
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 任务
 */

public class TaskGzListview extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.lv_shouru)
    ListView lvShouru;
    /**
     * The inflated header view. It is added to lvShouru and also serves as the source for
     * viewHolder's bindings.
     */
    View view;
    TaskDetailEntity entity;
    String position;
    public static String POSITION = "position";
    private TaskPresenter mPresenter;
    /**
     * A 1-based page index. setDatas uses pageNo == 1 to choose between building the adapter and
     * appending, so it must be raised before each later request.
     */
    int pageNo = 1;
    /**
     * Holds all pages received so far. Later pages add their items to its content's item list,
     * which the adapter was built from.
     */
    DetailShouRuEntity detailShouRuEntity;
    int pageSize = 10;
    DetailShouRuAdapter adapter;
    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_gz_listview);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        position = getIntent().getStringExtra(POSITION);
        mPresenter = new TaskPresenterImpl(this);
        // The header is inflated without a parent and added before any adapter is set, which
        // addHeaderView requires on older Android versions.
        view = LayoutInflater.from(this).inflate(R.layout.task_gz_head, null);
        viewHolder = new ViewHolder(view);
        lvShouru.addHeaderView(view);


        mPresenter.taskInfo(SP.getUserId(this), position, "2", "test");
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (lvShouru != null) {
            lvShouru.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            // This fires only when scrolling stops with the last row visible.
                            // getCount includes the header, so with the header and 10 rows the
                            // last position is 10.
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                //加载更多功能的代码
                                if (detailShouRuEntity != null && detailShouRuEntity.getContent() != null && pageNo < detailShouRuEntity.getContent().getAllPages()) {
                                    // The dialog shown here is dismissed at the start of setDatas.
                                    // pageNo is raised before the request so that setDatas takes
                                    // the append branch. With allPages 3, requests go out for
                                    // pages 2 and 3, and once pageNo reaches 3 the check stops
                                    // further loads.
                                    Dialogs.shows(TaskGzListview.this, "正在加载");
                                    pageNo++;
                                    mPresenter.interestRanking(SP.getUserId(TaskGzListview.this), entity.getContent().getId(), pageNo + "", pageSize + "", "2", "test");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {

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
     * The TaskDetailEntity built first only supplies the class for fromJson and is replaced at
     * once by the parsed result.
     */
    @Override
    public void setData(String json) {
        entity = new TaskDetailEntity();
        entity = new Gson().fromJson(json, entity.getClass());
        viewHolder.txtTitle.setText(entity.getContent().getTitle());
        Glide.with(this).load(entity.getContent().getThumb()).into(viewHolder.imageView);
        // The price shows "0" when either the price or countAll is null, not only when the price
        // is.
        if (entity.getContent().getPrice() == null || entity.getContent().getCountAll() == null) {
            viewHolder.txtPrice.setText("0");
        } else {
            viewHolder.txtPrice.setText(entity.getContent().getPrice());
        }
        Glide.with(this).load(entity.getContent().getThumb()).into(viewHolder.imageView);
        viewHolder.txtZong.setText(entity.getContent().getCountAll() + "");
        // The remaining count is countAll minus countNow, shown only while endTime is later than
        // the timeline and the difference is positive. For example, countAll "10" and countNow "4"
        // show 6, while countNow "10" shows 0 with the over icon. The null check on countAll runs
        // before any parsing, but a null endTime or countNow still throws NumberFormatException.
        if (entity.getContent().getCountAll() != null && Integer.parseInt(entity.getContent().getEndTime()) > entity.getTimeline() && Integer.parseInt(entity.getContent().getCountAll())-Integer.parseInt(entity.getContent().getCountNow()) > 0) {
            viewHolder.txtNow.setText((Integer.parseInt(entity.getContent().getCountAll())-Integer.parseInt(entity.getContent().getCountNow()))+ "");
        } else {
            viewHolder.txtNow.setText("0");
            viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
        }

        // The status checks run after the count check, so status "1" or "2" replaces the over icon
        // set above.
        if ("1".equals(entity.getContent().getStatus())) {
            viewHolder.imgType.setBackgroundResource(R.mipmap.b_wc);
        }
        if ("2".equals(entity.getContent().getStatus())) {
            viewHolder.imgType.setBackgroundResource(R.mipmap.b_sb);
        }
        DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(this, entity.getContent());
        viewHolder.lvRenwu.setAdapter(adapter);
        BocUtil.fixListViewHeight(viewHolder.lvRenwu);
        // On the first load pageNo is still 1, so the response reaches the branch in setDatas that
        // builds the adapter.
        mPresenter.interestRanking(SP.getUserId(this), entity.getContent().getId(), pageNo + "", pageSize + "", "2", "test");
    }

    /**
     * Dismisses the loading dialog first. On page 1 it parses the response, keeps it and sets a
     * new adapter built from it. On later pages it adds the new items to the stored content and
     * calls notifyDataSetChanged. Any exception, such as malformed JSON or missing content, is
     * caught and ignored here.
     */
    @Override
    public void setDatas(String json) {
        Dialogs.dismis();
        try {
            if (pageNo == 1) {
                detailShouRuEntity = new DetailShouRuEntity();
                detailShouRuEntity = new Gson().fromJson(json, detailShouRuEntity.getClass());
                adapter = new DetailShouRuAdapter(this, detailShouRuEntity);
                lvShouru.setAdapter(adapter);
            } else {
                DetailShouRuEntity detailShouRuEntity2 = new Gson().fromJson(json, DetailShouRuEntity.class);
                detailShouRuEntity.getContent().getItems().addAll(detailShouRuEntity2.getContent().getItems());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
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

    /**
     * Holds the views of the inflated header. Its constructor binds them from the given view, so
     * the fields are set as soon as the holder is built.
     */
    static class ViewHolder {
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
        @Bind(R.id.textView388)
        TextView textView388;
        @Bind(R.id.textView23)
        TextView textView23;
        @Bind(R.id.rel_submit)
        RelativeLayout relSubmit;
        @Bind(R.id.textView38)
        TextView textView38;
        @Bind(R.id.view8)
        View view8;
        @Bind(R.id.lin_ref)
        LinearLayout linRef;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
