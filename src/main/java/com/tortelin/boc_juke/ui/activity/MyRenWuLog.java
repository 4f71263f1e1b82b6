/*
 * Shows a paged task list with pull-to-refresh and load-more. onCreate requests page 1 from a
 * TaskPresenter, and SwipeRefreshUtil calls back onRefresh to go back to page 1 or onLoad to fetch
 * the next page. setData chooses its branch by pageNo: page 1 replaces entity and builds a new
 * AlreadyItemAdapter, and later pages append their items to entity's list. pageNo, entity and
 * adapter are the state shared between requests and replies, so pageNo must still hold the
 * requested page when that page's reply reaches setData.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.AlreadyEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.AlreadyItemAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyRenWuLog extends BaseActivity implements BaseView{


    @Bind(R.id.sy_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.rel_back)
    RelativeLayout relBack;

    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;

    @Bind(R.id.listview)
    ListView listview;
    private TaskPresenter mPresenter;


    /**
     * The 1-based page index sent with each request. setData also reads it to tell a first page
     * from a later one.
     */
    int pageNo=1;

    /**
     * The number of items per page. Only onRefresh writes it, and it writes the same 5.
     */
    int pageSize=5;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_ren_log);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        mPresenter=new TaskPresenterImpl(this);

        // Only pageNo and pageSize differ between the three request calls. The user id comes from
        // SP, and the other strings are identical in each call.
        mPresenter.taskList(SP.getUserId(this),"1",pageNo+"",pageSize+"","0","2", "test");


        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        new SwipeRefreshUtil(swipeRefreshLayout, listview, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo sends the reply down setData's page-1 branch, which replaces
                // entity and adapter instead of appending to them.
                pageNo=1;
                pageSize=5;
                mPresenter.taskList(SP.getUserId(MyRenWuLog.this),"1",pageNo+"",pageSize+"","0","2", "test");
            }

            @Override
            public void onLoad() {
                // Loads more only while pages remain. With getAllPages() == 3, loads request pages
                // 2 and 3, then stop. Reads entity from the last page-1 response, if it had content.
                if (entity.getContent()!=null&&pageNo<entity.getContent().getAllPages()){
                    pageNo++;
                    mPresenter.taskList(SP.getUserId(MyRenWuLog.this),"1",pageNo+"",pageSize+"","0","2", "test");
                }

            }
        });


    }



    /**
     * Created only on a page-1 reply that has content. Later pages reuse it and call
     * notifyDataSetChanged.
     */
    AlreadyItemAdapter adapter;

    /**
     * Starts as a non-null entity so onLoad has an object to read before any reply arrives. Each
     * page-1 reply replaces it completely.
     */
    AlreadyEntity entity=new AlreadyEntity();
    @Override
    public void setData(String data) {
        // Stops the refresh spinner for every reply, whether it came from onCreate, onRefresh or
        // onLoad.
        swipeRefreshLayout.setRefreshing(false);

        if (pageNo==1) {
            // Replaces the whole entity, which drops the items gathered from earlier pages.
            entity = new Gson().fromJson(data, entity.getClass());
            // With no content the adapter is left unchanged, so the list keeps showing the items
            // it had before.
            if (entity.getContent() != null) {
                adapter = new AlreadyItemAdapter(this, entity);
                listview.setAdapter(adapter);
            }
        }else{

            AlreadyEntity list = new Gson().fromJson(data, AlreadyEntity.class);
            // Appends to the list the adapter already shows; notifyDataSetChanged then redraws it.
            // A reply without content adds nothing.
            if (list.getContent()!=null) {
                entity.getContent().getItems().addAll(list.getContent().getItems());
                adapter.notifyDataSetChanged();
            }

        }
    }



    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        // Any Exception thrown by Dialogs.dismis is caught and ignored, so it does not leave
        // hideLoading.
        try {
            Dialogs.dismis();
        }catch (Exception e){

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
