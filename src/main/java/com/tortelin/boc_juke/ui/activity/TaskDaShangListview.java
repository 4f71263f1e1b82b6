/*
 * Shows one task's details in a list header above a paged list of rows from actorList, which can
 * be sorted two ways. onCreate requests the details. The first setData call parses them into
 * entity, fills the header, requests page one of the list and then the ranking info, having
 * switched states to 5 so that the next setData call is read as MyComment. List pages arrive in
 * setDatas and are cached per tab, in taskDSCyzEntity for sort "0" and taskDSnewsEntity for sort
 * "1". liststate chooses which cache a reply fills and which counter scrolling advances. The
 * header and lin_fabu stay hidden until setData runs, so their click handlers normally run only
 * after entity has been assigned.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.tortelin.boc_juke.util.UMengShareUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaskDaShangListview extends BaseActivity implements BaseView,View.OnClickListener{
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.lin_fabu)
    LinearLayout linFabu;
    /**
     * These are the rows shown by adapter1. The list is cleared and refilled in place from the
     * active tab's cache, so it stays the same object that was passed to adapter1.
     */
    private List<TaskDSCyzEntity.ContentEntity.ItemsEntity> mList;
    ViewHolder viewHolder;
    /**
     * This is the task id from the POSITION extra, sent to taskInfo. It is not a list index.
     */
    String position;
    private TaskPresenter mPresenter;
    View view;
    /**
     * Cache for sort "0". Its items grow as pages are appended. Until page one arrives, its
     * content is null, which blocks paging.
     */
    TaskDSCyzEntity taskDSCyzEntity;
    public static String POSITION = "position";
    @Bind(R.id.txt_fb_renwu)
    TextView txtFbRenWU;
    TaskDetailEntity entity;
    /**
     * Static, so it keeps the value from the last task shown. It is set true for statuses "0" and
     * "-1", and false once the task has ended or nothing remains; it is then passed to
     * TaskMyComment.
     */
    public static Boolean isHide = true;
    /**
     * Stays 0 until the task details have been parsed, then becomes 5 permanently, so every later
     * setData call parses MyComment instead.
     */
    private int states;
    /**
     * Paging for the rel_hot tab. pageNo is the last page requested and starts at 1.
     */
    int pageNo = 1;
    int pageSize = 5;
    /**
     * 1 means the rel_hot tab and 2 the rel_news tab. It decides which cache setDatas fills and
     * which counter scrolling advances.
     */
    private int liststate = 1;
    Detail_DaShang_Adapter adapter1;
    com.tortelin.boc_juke.model.MyComment comment = new com.tortelin.boc_juke.model.MyComment();
    /**
     * Separate paging for the rel_news tab, so switching tabs keeps each tab's position.
     */
    int newspageNo = 1;
    int newspageSize = 5;
    TaskDSCyzEntity taskDSnewsEntity;
    /**
     * Refers to the most recently created screen. onDestroy clears it only if it still refers to
     * that screen.
     */
    public static TaskDaShangListview instance=null;
    /**
     * "0" while the rel_hot tab is selected and "1" for rel_news. It is public and static, so code
     * outside the activity can read it.
     */
    public static String rankIsShow = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_dashang_listview);
        // Has to follow setContentView, because the generated binder looks the views up in the
        // content view.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Hidden until setData has parsed the task, so a lin_fabu click cannot reach entity before
        // it is assigned.
        linFabu.setVisibility(View.GONE);
        instance=this;
        position = getIntent().getStringExtra(POSITION);
        // The header is inflated without a parent and hidden until the details arrive. Because it
        // is added to listView, it scrolls with the rows and counts in the list's item count.
        view = LayoutInflater.from(this).inflate(R.layout.task_dashang_head, null);
        view.setVisibility(View.GONE);
        viewHolder = new ViewHolder(view);
        listView.addHeaderView(view);
        mList = new ArrayList<>();
        mPresenter = new TaskPresenterImpl(this);
        // This is the first request. Its reply is handled by setData while states is still 0.
        mPresenter.taskInfo(SP.getUserId(this), position, "2", "test");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.shangyeRecycler.setLayoutManager(layoutManager);
        viewHolder.shangyeRecycler.setItemAnimator(new DefaultItemAnimator());
        viewHolder.shangyeRecycler.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    // Here position is the tapped picture's index, which hides the task id field
                    // of the same name. It becomes the start index for ShowBigPicActivity, which
                    // receives the full getSamplePic list.
                    @Override public void onItemClick(View view, int position) {
                        startActivity(new Intent(TaskDaShangListview.this, ShowBigPicActivity.class)
                                .putStringArrayListExtra("urls",
                                        (ArrayList<String>) entity.getContent().getSamplePic())
                                .putExtra("index", position).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
        );

        // This is the first adapter for lvRenwu; setData replaces it with one built from the task
        // content.
        DetailDsTaskSmAdapter adapter = new DetailDsTaskSmAdapter(this);
        viewHolder.lvRenwu.setAdapter(adapter);
        BocUtil.fixListViewHeight(viewHolder.lvRenwu);

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        linFabu.setOnClickListener(this);
        viewHolder.relHot.setOnClickListener(this);
        viewHolder.relNews.setOnClickListener(this);
        viewHolder.relSearch.setOnClickListener(this);
        viewHolder.editPwd.setOnClickListener(this);
        if (listView != null)
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            // getCount includes the header, so the test compares against count
                            // minus 1. When only the header is present, having the header visible
                            // is enough to pass.
                            if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                                if (liststate == 1) {
                                    // The getContent check skips paging while the cache is still
                                    // the empty object created in setData. For example, with
                                    // getAllPages 3, scrolling requests page 2 and then page 3;
                                    // after that pageNo equals allPages and nothing more is
                                    // requested.
                                    if (taskDSCyzEntity != null && taskDSCyzEntity.getContent() != null) {
                                        if (pageNo < taskDSCyzEntity.getContent().getAllPages()) {
                                            Dialogs.shows(TaskDaShangListview.this,"正在加载");
                                            // pageNo is raised before the request because setDatas
                                            // treats any pageNo above 1 as a page to append.
                                            pageNo++;
                                            mPresenter.actorList(SP.getUserId(TaskDaShangListview.this),
                                                    entity.getContent().getId(), "", "0", pageNo + "", pageSize + "", "2", "test");
                                        }
                                    }
                                }else if(liststate == 2){
                                    // Same rule for the rel_news tab, using sort "1" and its own
                                    // counter.
                                    if(taskDSnewsEntity != null && taskDSnewsEntity.getContent() != null){
                                        if(newspageNo < taskDSnewsEntity.getContent().getAllPages()){
                                            Dialogs.shows(TaskDaShangListview.this,"正在加载");
                                            newspageNo ++;
                                            mPresenter.actorList(SP.getUserId(TaskDaShangListview.this),
                                                    entity.getContent().getId(), "", "1", newspageNo + "", newspageSize + "", "2", "test");
                                        }
                                    }
                                }
                            }
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                            break;
                    }

                }

                @Override public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                }
            });
        // adapter1 is created once over mList and reused by both tabs.
        adapter1 = new Detail_DaShang_Adapter(this, mList);
        listView.setAdapter(adapter1);
    }

    @Override public void setData(String s) {
        // Ranking branch, reached on any call made after states was set to 5.
        if (states == 5) {
            try {
                // Parses into the class of the current comment object. A parse failure lands in
                // the catch below, which hides relLaRen.
                comment = new Gson().fromJson(s, comment.getClass());
                if (comment != null && comment.getContent() != null) {
                    viewHolder.txtNum.setText(comment.getContent().getRewardCount() + "");
                    viewHolder.txtPaiMing.setText(comment.getContent().getRanking() + "");
                    // The listener reads the comment field when tapped, so it shares whichever
                    // data was parsed last.
                    viewHolder.btnLaRen.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            UMengShareUtil um = new UMengShareUtil(TaskDaShangListview.this,
                                    comment.getContent().getShareImg());
                            um.setContent(comment.getContent().getShareTitle(),
                                    comment.getContent().getShareTitle(), comment.getContent().getShareImg(),
                                    comment.getContent().getShareUrl());
                            // Both targets are initialised on the share object before share is
                            // called.
                            um.initWeiXin();
                            um.initWeiXinCircle();
                            um.share();
                        }
                    });
                } else {
                    viewHolder.relLaRen.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.relLaRen.setVisibility(View.GONE);
            }

        } else {
            try {

                // The header and lin_fabu are made visible before parsing, so they stay visible
                // even if parsing below throws.
                linFabu.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                entity = new TaskDetailEntity();
                entity = new Gson().fromJson(s, entity.getClass());
                if (entity != null) {
                    if ("1".equals(entity.getContent().getStatus())) {//已完成
                        viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
                    }
                    if ("0".equals(entity.getContent().getStatus())) {
                          isHide =true;

                    }
                    // For status "-1", imgType is hidden and lin_fabu is removed in three cases:
                    // endTime is not after getTimeline, countAll minus countNow is 0 or less, or
                    // any of the three fields is null. A non-numeric value throws and ends in the
                    // catch.
                    if ("-1".equals(entity.getContent().getStatus())) {
                        viewHolder.imgType.setVisibility(View.GONE);
                        isHide =true;
                        if(entity.getContent().getEndTime() != null && entity.getContent().getCountAll() != null&& entity.getContent().getCountNow() !=null ){
                            if((Integer.parseInt(entity.getContent().getEndTime())<=entity.getTimeline()||
                                    (Integer.parseInt(entity.getContent().getCountAll())-Integer.parseInt(entity.getContent().getCountNow()))<=0)
                                    ){
                                linFabu.setVisibility(View.GONE);
                            }
                        }
                        else {
                            linFabu.setVisibility(View.GONE);
                        }
                    }
                    viewHolder.txtTitle.setText(entity.getContent().getTitle());
                    if(entity.getContent().getPrice() !=null && entity.getContent().getCountAll() !=null ){
                        // The price shown is price times countAll. For example, "2.5" and "10"
                        // give "25.0", because a double is concatenated with an empty string.
                        viewHolder.txtPrice.setText((Double.parseDouble(entity.getContent().getPrice()) * (Integer.parseInt(entity.getContent().getCountAll())) + ""));
                    }
                    Glide.with(this).load(entity.getContent().getThumb()).into(viewHolder.imageView);
                    viewHolder.txtZong.setText(entity.getContent().getCountAll());
                    // Example: with countAll 10 and countNow 4, before endTime, txtNow shows 6
                    // with img_underway. Past endTime, or with nothing remaining, it shows 0 with
                    // icon_over, and isHide becomes false.
                    if(entity.getContent().getEndTime() != null && entity.getContent().getCountAll() != null&& entity.getContent().getCountNow() !=null ){
                        if(Integer.parseInt(entity.getContent().getEndTime())>entity.getTimeline()&&
                                (Integer.parseInt(entity.getContent().getCountAll())-Integer.parseInt(entity.getContent().getCountNow()))>0){
                            viewHolder.txtNow.setText((Integer.parseInt(entity.getContent().getCountAll()) - Integer.parseInt(entity.getContent().getCountNow())) + "");
                            viewHolder.imgType.setBackgroundResource(R.mipmap.img_underway);
                        }
                        else{
                            // Making imgType visible here undoes the hiding done above for status
                            // "-1".
                            viewHolder.imgType.setVisibility(View.VISIBLE);
                            viewHolder.txtNow.setText("0");
                            viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
                            isHide =false;
                        }
                    }
                    else{
                        // If any of the three fields is missing, the task is shown as over.
                        viewHolder.txtNow.setText("0");
                        viewHolder.imgType.setVisibility(View.VISIBLE);
                        viewHolder.imgType.setBackgroundResource(R.mipmap.icon_over);
                        isHide =false;
                    }

                    Glide.with(this).load(entity.getContent().getLogo()).into(viewHolder.imgZanzhu);
                    viewHolder.txtZanzhuName.setText(entity.getContent().getSlogan());
                    Deatail_Yl_RecyclerAdapter youhuiAdapte =
                            new Deatail_Yl_RecyclerAdapter(entity.getContent(), this);
                    viewHolder.shangyeRecycler.setAdapter(youhuiAdapte);

                    // Only tasks whose status is not "-1" get the new label. lin_fabu clicks
                    // branch on the same status.
                    if(!"-1".equals(entity.getContent().getStatus())){
                        txtFbRenWU.setText("我发布的内容");
                    }

                    viewHolder.txtRwYq.setText(entity.getContent().getTask_require());
                    DetailTaskSmAdapter adapter = new DetailTaskSmAdapter(this, entity.getContent());
                    viewHolder.lvRenwu.setAdapter(adapter);
                    BocUtil.fixListViewHeight(viewHolder.lvRenwu);

                    // A new empty cache and page 1 reset the sort "0" tab. Because its content is
                    // null, scrolling will not page until setDatas replaces it with page one.
                    taskDSCyzEntity = new TaskDSCyzEntity();
                    pageNo = 1;
                    pageSize = 5;

                    // Re-attaches the shared adapter before the first page is requested.
                    listView.setAdapter(adapter1);
                    mPresenter.actorList(SP.getUserId(this), entity.getContent().getId(), "", "0", pageNo + "",
                            pageSize + "", "2", "test");
                    //打赏排名信息
                    states = 5;
                    // states was switched to 5 just above, so this reply, and any setData call
                    // after it, is parsed as MyComment.
                    mPresenter.actorInfos(SP.getUserId(this), entity.getContent().getId(), "2", "test");
                }
            } catch (Exception e) {
                // Any exception, such as null content or a non-numeric number, ends here with a
                // toast. Header fields set before the failure stay as they are.
                Toast.makeText(TaskDaShangListview.this,"服务器异常",Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Holds the header's views, which are bound from the inflated header by the holder's own
     * generated binder.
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
        @Bind(R.id.textView362)
        TextView textView362;
        @Bind(R.id.cover_user_photo)
        CircularImage coverUserPhoto;
        @Bind(R.id.txt_zanzhu_name)
        TextView txtZanzhuName;
        @Bind(R.id.textView36)
        TextView textView36;
        @Bind(R.id.view8888)
        View view8888;
        @Bind(R.id.txt_rw_yq)
        TextView txtRwYq;
        @Bind(R.id.textView366)
        TextView textView366;
        @Bind(R.id.view8818)
        View view8818;
        @Bind(R.id.shangye_recycler)
        RecyclerView shangyeRecycler;
        @Bind(R.id.relativeLayout6)
        RelativeLayout relativeLayout6;
        @Bind(R.id.textView38)
        TextView textView38;
        @Bind(R.id.view8)
        View view8;
        @Bind(R.id.lv_renwu)
        ListView lvRenwu;
        @Bind(R.id.textView46)
        TextView textView46;
        @Bind(R.id.textView45)
        TextView textView45;
        @Bind(R.id.txt_hot)
        TextView txtHot;
        @Bind(R.id.rel_hot)
        LinearLayout relHot;
        @Bind(R.id.txt_new)
        TextView txtNew;
        @Bind(R.id.rel_news)
        LinearLayout relNews;
        @Bind(R.id.pwd_btn)
        ImageButton pwdBtn;
        @Bind(R.id.edit_pwd)
        EditText editPwd;
        @Bind(R.id.txt_fb_renwu)
        TextView txtFbRenwu;
        @Bind(R.id.rel_wait_renwu)
        RelativeLayout relWaitRenwu;
        @Bind(R.id.img_news)
        ImageView imgNews;
        @Bind(R.id.img_hot)
        ImageView imgHot;
        @Bind(R.id.rel_search)
        RelativeLayout relSearch;
        @Bind(R.id.txt_num)
        TextView txtNum;
        @Bind(R.id.txt_paiming)
        TextView txtPaiMing;
        @Bind(R.id.btn_laren)
        Button btnLaRen;
        @Bind(R.id.rel_laren)
        RelativeLayout relLaRen;
        @Bind(R.id.img_zanzhu)
        ImageView imgZanzhu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Handles lin_fabu and four header controls. Every case reads entity, which setData assigns
     * before these controls are shown.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_pwd:
                startActivity(new Intent(this, TaskSearch.class)
                        .putExtra(TaskSearch.TASKID, entity.getContent().getId() + "")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_hot:
                // liststate is switched before any request, so setDatas files the reply under the
                // sort "0" cache.
                liststate=1;
                rankIsShow = "0";
                viewHolder.imgHot.setBackgroundResource(R.mipmap.img_hot_click);
                viewHolder.imgNews.setBackgroundResource(R.mipmap.img_new);
                viewHolder.txtHot.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                viewHolder.txtNew.setTextColor(getResources().getColor(R.color.txt_sy));
                // Page one is fetched only when no cache exists. Otherwise the rows are rebuilt
                // from the cached pages without a request.
                if (taskDSCyzEntity == null) {
                    pageNo = 1;
                    pageSize = 5;
                    mPresenter.actorList(SP.getUserId(this), entity.getContent().getId(), "", "0", pageNo + "",
                            pageSize + "", "2", "test");
                } else {
                    if (taskDSCyzEntity.getContent() != null && taskDSCyzEntity.getContent().getItems() != null) {
                        mList.clear();
                        mList.addAll(taskDSCyzEntity.getContent().getItems());
                        adapter1.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.lin_fabu:
                // Status "-1" opens TaskDsFaBuActivity with the number of sample pictures. Any
                // other status opens TaskMyComment with the current isHide value.
                if (entity.getContent() != null) {
                    if ("-1".equals(entity.getContent().getStatus())) {
                        startActivity(new Intent(this, TaskDsFaBuActivity.class)
                                .putExtra(TaskDsFaBuActivity.IMGSIZE, entity.getContent().getSamplePic().size())
                                .putExtra(TaskDsFaBuActivity.TASKID, entity.getContent().getId() + "")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else{
                        startActivity(new Intent(this, TaskMyComment.class)
                                .putExtra(TaskMyComment.OID,entity.getContent().getId())
                                .putExtra(TaskMyComment.ISHIDE,isHide)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }else{
                    Toast.makeText(this,"网络不给力",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rel_news:
                // Mirrors the rel_hot case for the sort "1" tab: the styles are swapped and
                // liststate becomes 2 before any request.
                rankIsShow = "1";
                viewHolder.imgHot.setBackgroundResource(R.mipmap.img_hot);
                viewHolder.imgNews.setBackgroundResource(R.mipmap.img_new_click);
                viewHolder.txtHot.setTextColor(getResources().getColor(R.color.txt_sy));
                viewHolder.txtNew.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                liststate =2;

                // taskDSnewsEntity stays null until the first sort "1" reply. The first switch to
                // this tab requests page one, and later switches reuse the cache.
                if(taskDSnewsEntity == null){
                    newspageNo = 1;
                    newspageSize = 5;
                    mPresenter.actorList(SP.getUserId(this), entity.getContent().getId(), "", "1", newspageNo + "",
                            newspageSize + "", "2", "test");
                }else{
                    // The list is cleared even when the cache has no items, which leaves only the
                    // header.
                    mList.clear();
                    if (taskDSnewsEntity.getContent() != null && taskDSnewsEntity.getContent().getItems() != null)
                        mList.addAll(taskDSnewsEntity.getContent().getItems());
                    adapter1.notifyDataSetChanged();
                }
                break;
            case R.id.rel_search:
                startActivity(new Intent(this, TaskSearch.class)
                        .putExtra(TaskSearch.TASKID, entity.getContent().getId() + "")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

        }
    }

    /**
     * Receives list pages and first closes the dialog opened when scrolling. Each reply is filed
     * under the tab selected when it arrives: page one replaces that tab's cache, later pages are
     * appended to its items, and mList is then refilled with every cached item. For example, pages
     * of 5, 5 and 3 rows leave 13 rows.
     */
    @Override public void setDatas(String s) {
        Dialogs.dismis();
        try{
            if(liststate == 1){
                if(pageNo == 1){
                    taskDSCyzEntity = new Gson().fromJson(s,TaskDSCyzEntity.class);
                    mList.clear();
                    mList.addAll(taskDSCyzEntity.getContent().getItems());
                    adapter1.notifyDataSetChanged();
                }else{
                    TaskDSCyzEntity taskDSCyzEntity2 = new Gson().fromJson(s, TaskDSCyzEntity.class);
                    taskDSCyzEntity.getContent().getItems().addAll(taskDSCyzEntity2.getContent().getItems());
                    mList.clear();
                    mList.addAll(taskDSCyzEntity.getContent().getItems());
                    adapter1.notifyDataSetChanged();
                }
            }else if(liststate == 2){
                if(newspageNo == 1){
                    taskDSnewsEntity = new Gson().fromJson(s,TaskDSCyzEntity.class);
                    mList.clear();
                    mList.addAll(taskDSnewsEntity.getContent().getItems());
                    adapter1.notifyDataSetChanged();
                }else{
                    TaskDSCyzEntity taskDSCyzEntity2 = new Gson().fromJson(s, TaskDSCyzEntity.class);
                    taskDSnewsEntity.getContent().getItems().addAll(taskDSCyzEntity2.getContent().getItems());
                    mList.clear();
                    mList.addAll(taskDSnewsEntity.getContent().getItems());
                    adapter1.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            // A reply with null content or items ends here, and the cache and rows are left as
            // they were.
            Toast.makeText(TaskDaShangListview.this,"服务器异常",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Exceptions thrown while showing the dialog are ignored.
     */
    @Override public void showLoading() {
        try
        {Dialogs.shows(this,"请稍等");}catch (Exception E){}
    }

    @Override public void hideLoading() {
        Dialogs.dismis();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same page name for Umeng
        // analytics.
        MobclickAgent.onPageStart("TaskDsActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskDsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen once it is gone, unless a newer one has taken its place.
        if (instance == this) instance = null;
    }
}
