/*
 * Lists the user's tasks in pages of five, filling a ListView through a TaskPresenterImpl that has
 * this fragment as its BaseView. onCreateView requests page 1. Pull-to-refresh through
 * SwipeRefreshUtil requests page 1 again, and loading more requests the next page while pages
 * remain. Replies arrive in setData, which builds a new adapter for page 1 and appends later pages
 * to the same TaskList. Each refresh also schedules a Timer task that, through a main-thread
 * Handler, stops the spinner 5000 ms later whether or not a reply already stopped it.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskList;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.WaitItemAdapter;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

/** 待完成 */
public class Fragment_Wait extends BaseFragment implements View.OnClickListener, BaseView{

    @Bind(R.id.listView) ListView listView;
    @Bind(R.id.sy_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.imageView) ImageView imageView;
    /**
     * A 1-based page index: setData treats 1 as a full reload and any higher value as a page to
     * append.
     */
    int pageNo = 1;                 //页码
    int pageSize = 5;              //每页显示条数
    private View view;
    WaitItemAdapter adapter;
    
    private Handler handler;
    private Timer timer;
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wait_layout, container, false);
        ButterKnife.bind(this, view);
        // There is one Timer per view creation, shared by every refresh and cancelled with the
        // view. Each refresh schedules its own 5000 ms task.
        timer = new Timer();
        mPresenter = new TaskPresenterImpl(this);
        mPresenter.taskList(SP.getUserId(getActivity()),"0", "" + pageNo, "" + pageSize,"0", "2", "test");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                
            }
        });
        
        
        new SwipeRefreshUtil(swipeRefreshLayout, listView, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                pageSize = 5;
                mPresenter.taskList(SP.getUserId(getActivity()),"0", "" + pageNo, "" + pageSize, "0", "2", "test");
                // The TimerTask runs on the Timer's own thread, so it only posts message 100, and
                // the handler stops the spinner on the main thread.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 100;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(task,5000);
            }
            @Override
            public void onLoad() {
                // Prevents asking past the last page. With allPages 3, loads at pageNo 1 and 2
                // request pages 2 and 3, and at pageNo 3 nothing is sent. allPages is read from
                // the list kept from the last page-1 reply.
                if (pageNo < list.getContent().getAllPages()){
                    pageNo ++;
                    mPresenter.taskList(SP.getUserId(getActivity()),"0",""+pageNo,""+pageSize, "0", "2", "test");
                }
            }
        });
        
        // Created without a Looper on the thread running onCreateView, which is the main thread,
        // so handleMessage may touch views.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 100:
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }
        };

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The refreshes' tasks and messages still pending would reach the unbound layout.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override public void showLoading() {
        Dialogs.shows(getActivity(), "请稍等");
    }

    @Override public void hideLoading() {
        Dialogs.dismis();
    }

    @Override public void showError(String msg) {
    }

    /**
     * Any exception, including a missing content or items, only shows a toast. An empty first page
     * shows imageView and empties the list. A reply that arrives after the view is gone is dropped.
     */
    @Override public void setData(String json) {
        if (swipeRefreshLayout == null) return;
        // Every reply stops the spinner, so the timer's stop has an effect only when no reply has
        // come yet.
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (pageNo == 1) {
                // list.getClass() is TaskList, so the page-1 reply replaces the list and a new
                // adapter is built on it.
                list = new Gson().fromJson(json, list.getClass());
                if (list.getContent().getItems().size() > 0){
                    imageView.setVisibility(View.GONE);
                    adapter = new WaitItemAdapter(getActivity(), list);
                    listView.setAdapter(adapter);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                    listView.setAdapter(null);
                }
            } else {
                TaskList pageList = new Gson().fromJson(json, TaskList.class);
                // Later pages are added to the items of the TaskList the adapter was given. For
                // example, five items from page 2 after five from page 1 give ten, and
                // notifyDataSetChanged then redraws the list.
                list.getContent().getItems().addAll(pageList.getContent().getItems());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(),"服务器异常",Toast.LENGTH_LONG).show();
        }
    }

    @Override public void setDatas(String json) {
        
    }

    @Override
    public void onClick(View view) {

    }

    private TaskPresenter mPresenter;
    /**
     * Starts as an empty TaskList so that list.getClass() in setData works before any reply
     * arrives.
     */
    TaskList list = new TaskList();

    
}
