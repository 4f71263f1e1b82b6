/*
 * Shows one task. It reads a task id from the launching intent, asks the presenter for the task's
 * details, and fills the header, sample-picture strip, requirement text and step list from the
 * JSON handed to setData. setData then requests the first page of participants, which setDatas
 * turns into the bottom list. Scrolling that list to its end loads further pages, and each new
 * page is appended to the same list. entity, pageNo and taskDSCyzEntity are shared between these
 * callbacks, the click handlers and the scroll listener.
 */
package com.tortelin.boc_juke.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.tortelin.boc_juke.model.TaskDetailEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.Deatail_Yl_RecyclerAdapter;
import com.tortelin.boc_juke.ui.adapter.DetailDsTaskSmAdapter;
import com.tortelin.boc_juke.ui.adapter.DetailTaskSmAdapter;
import com.tortelin.boc_juke.ui.adapter.Detail_DaShang_Adapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.RecyclerItemClickListener;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.ShowBigPicActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TaskDaShangDetail extends BaseActivity implements View.OnClickListener, BaseView,Deatail_Yl_RecyclerAdapter.MyItemClickListener {

    @Bind(R.id.rel_back)
    RelativeLayout         relBack;
    @Bind(R.id.cover_user_photo)
    CircularImage          coverUserPhoto;
    @Bind(R.id.shangye_recycler)
    RecyclerView           shangyeRecycler;
    @Bind(R.id.img_type)
    ImageView              imgType;
    @Bind(R.id.lv_renwu)
    ListView               lvRenwu;
    @Bind(R.id.txt_hot)
    TextView               txtHot;
    @Bind(R.id.rel_hot)
    LinearLayout           relHot;
    @Bind(R.id.listView)
    ListView               listView;
    @Bind(R.id.lin_fabu)
    LinearLayout           linFabu;
    @Bind(R.id.txt_title)
    TextView               txtTitle;
    @Bind(R.id.txt_price)
    TextView               txtPrice;
    @Bind(R.id.txt_zong)
    TextView               txtZong;
    @Bind(R.id.txt_now)
    TextView               txtNow;
    @Bind(R.id.imageView)
    ImageView              imageView;
    @Bind(R.id.txt_zanzhu_name)
    TextView               txtZanzhuName;
    @Bind(R.id.txt_rw_yq)
    TextView               txtRwYq;
    @Bind(R.id.lin_ref)
    LinearLayout           linRef;
    @Bind(R.id.scrollView)
    ScrollView             scrollView;
    private TaskPresenter  mPresenter;
    Detail_DaShang_Adapter daShangAdapter;
    String                 position;
    public static LoginActivity instance   = null;
    /**
     * Intent extra key under which the caller passes the task id as a String. onCreate sends that
     * value to taskInfo unchanged.
     */
    public        static String POSITION   = "position";


    @Override
    @TargetApi(23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_dashang);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        position = getIntent().getStringExtra(POSITION);
        // initEvent creates mPresenter, so it must come before the taskInfo call two lines down,
        // which would otherwise run on a null presenter.
        initEvent();
        // The content and the publish button stay hidden until setData makes them visible again
        // with the parsed task.
        scrollView.setVisibility(View.INVISIBLE);
        linFabu.setVisibility(View.INVISIBLE);
        mPresenter.taskInfo(SP.getUserId(this), position, "2","test");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shangyeRecycler.setLayoutManager(layoutManager);
        shangyeRecycler.setItemAnimator(new DefaultItemAnimator());
        shangyeRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the picture viewer on the task's sample pictures. The index sent is
                // position + 1, so tapping the first item (position 0) sends 1. entity is only
                // assigned in setData, so this handler depends on that having run.
                startActivity(new Intent(TaskDaShangDetail.this, ShowBigPicActivity.class)
                        .putStringArrayListExtra("urls", (ArrayList<String>) entity.getContent().getSamplePic())
                        .putExtra("index", position + 1)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            }

        }));
        // Gives lvRenwu an adapter straight away. setData replaces it with a DetailTaskSmAdapter
        // built from the parsed content and calls fixListViewHeight again afterward.
        DetailDsTaskSmAdapter adapter = new DetailDsTaskSmAdapter(this);
        lvRenwu.setAdapter(adapter);
        BocUtil.fixListViewHeight(lvRenwu);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        linFabu.setOnClickListener(this);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // Requests the next page only when scrolling stops with the last row
                            // visible and pages remain. For example, with allPages 3 the requests
                            // go for pages 2 and then 3, after which pageNo < allPages is false
                            // and no more are sent.
                            if (view.getLastVisiblePosition() == view.getCount() - 1 && pageNo < taskDSCyzEntity.getContent().getAllPages()) {
                                // pageNo is raised before the request goes out, so when the reply
                                // reaches setDatas it sees a value above 1 and appends rather than
                                // replacing the list.
                                pageNo++;

                                mPresenter.actorList(SP.getUserId(TaskDaShangDetail.this), entity.getContent().getId(), "","0", pageNo+"",pageSize+"","2","test");

                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                }

            });

        }
    }

    /**
     * Current participant page, starting at 1. setDatas treats 1 as a fresh list and any higher
     * value as a page to append. pageSize is the number of rows asked for per request and is sent
     * as the string "3".
     */
    int pageNo=1;
    int pageSize=3;
    @Override
    protected void initEvent() {
        mPresenter = new TaskPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_fabu:
                // Passes the number of sample pictures and the task id, turned into a string, to
                // TaskDsFaBuActivity. linFabu is only visible after setData, so entity is set by
                // the time this button can be pressed.
                startActivity(new Intent(this, TaskDsFaBuActivity.class)
                        .putExtra(TaskDsFaBuActivity.IMGSIZE, entity.getContent().getSamplePic().size())
                        .putExtra(TaskDsFaBuActivity.TASKID, entity.getContent().getId() + "")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

        }


    }

    /**
     * Parsed task detail, assigned only in setData. The picture-strip click, the publish click and
     * the scroll listener all read it.
     */
    TaskDetailEntity entity;
    /**
     * Holds every participant row loaded so far. Page 1 replaces it entirely, and later pages add
     * their items to its list.
     */
    TaskDSCyzEntity taskDSCyzEntity=new TaskDSCyzEntity();
    @Override
    public void setData(String json) {

        linFabu.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        linRef.setFocusable(true);
        linRef.setFocusableInTouchMode(true);
        entity = new TaskDetailEntity();
        // The class of the freshly created entity only serves as the Gson target type, and the
        // parsed object replaces it.
        entity = new Gson().fromJson(json, entity.getClass());
        txtTitle.setText(entity.getContent().getTitle());
        txtPrice.setText(entity.getContent().getPrice());
        Glide.with(this).load(entity.getContent().getThumb()).into(imageView);
        txtZong.setText(entity.getContent().getCountAll());
        // Remaining = countAll − countNow, and it is shown only while endTime is later than the
        // response's timeline and some remain. With countAll "10" and countNow "4" the label reads
        // "6". With countNow "10" it reads "0" and the over icon is set. All three strings must
        // parse as ints, or parseInt throws NumberFormatException out of setData.
        if (Integer.parseInt(entity.getContent().getEndTime())>entity.getTimeline()&&Integer.parseInt(entity.getContent().getCountAll())-Integer.parseInt(entity.getContent().getCountNow())>0) {
            txtNow.setText((Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow()))+"");
        } else {
            txtNow.setText("0");
            imgType.setBackgroundResource(R.mipmap.icon_over);
        }
        Glide.with(this).load(entity.getContent().getLogo()).into(coverUserPhoto);
        txtZanzhuName.setText(entity.getContent().getSlogan());
        Deatail_Yl_RecyclerAdapter youhuiAdapte = new Deatail_Yl_RecyclerAdapter(entity.getContent(), this);
        shangyeRecycler.setAdapter(youhuiAdapte);
        txtRwYq.setText(entity.getContent().getTask_require());
        DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(this, entity.getContent());
        lvRenwu.setAdapter(adapter);
        BocUtil.fixListViewHeight(lvRenwu);
        // The first page of participants; it arrives in setDatas while pageNo is 1.
        mPresenter.actorList(SP.getUserId(this), entity.getContent().getId(), "","0", pageNo+"",pageSize+"","2","test");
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
    public void setDatas(String json) {
        try {
        if (pageNo == 1) {
            taskDSCyzEntity = new Gson().fromJson(json,taskDSCyzEntity.getClass());
            daShangAdapter = new Detail_DaShang_Adapter(this, taskDSCyzEntity.getContent().getItems());
            listView.setAdapter(daShangAdapter);

        } else {
            TaskDSCyzEntity newPageEntity = new Gson().fromJson(json, TaskDSCyzEntity.class);
            taskDSCyzEntity.getContent().getItems().addAll(newPageEntity.getContent().getItems());
            daShangAdapter.notifyDataSetChanged();
        }
        } catch (Exception e) {

            Toast.makeText(this,"服务器异常",Toast.LENGTH_LONG).show();
        }
        // Runs whether or not parsing succeeded, so the list is measured again after every reply.
        BocUtil.fixListViewHeight(listView);
    }
    @Override
    public void onItemClick(View view, int postion) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics agent sees this activity's visible
        // period begin and end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
