/*
 * Shows a paged list in a fragment: on creation it asks the presenter for page 1, and the
 * presenter reports back through setData with a JSON string. Swipe refresh restarts at page 1,
 * while loading more requests the next page only while pages remain. setData reads the shared
 * pageNo to choose between replacing the whole AlreadyEntity and appending the new page's items to
 * it, so pageNo must be set before each request.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.AlreadyEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.AlreadyItemAdapter;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.google.gson.Gson;

/**
 * 已揭晓
 */
public class Fragment_Already extends BaseFragment implements View.OnClickListener , BaseView {
    @Bind(R.id.sy_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.imageView)
    ImageView imageView;
    private View view;
    private TaskPresenter mPresenter;
    AlreadyItemAdapter adapter;
    /**
     * Page number of the latest request; setData treats 1 as a fresh list and anything else as a
     * page to append.
     */
    int pageNo = 1;
    int pageSize = 5;
    /**
     * Starts empty so entity.getClass() has a value before the first response replaces it.
     */
    AlreadyEntity entity = new AlreadyEntity();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.already_layout, container, false);
        ButterKnife.bind(this, view);
        // The presenter receives this fragment as its BaseView, so results come back via setData;
        // page number and size are sent as strings.
        mPresenter = new TaskPresenterImpl(this);
        mPresenter.taskList(SP.getUserId(getActivity()),"1",pageNo+"",pageSize+"","0","2","test");

        new SwipeRefreshUtil(swipeRefreshLayout, listview, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                //我们在这里不做任何条件限制，直接刷新第一页并设置新的分页信息
                pageNo = 1;
                pageSize = 5;
                 mPresenter.taskList(SP.getUserId(getActivity()),"1",pageNo+"",pageSize+"","0","2","test");

            }

            @Override
            public void onLoad() {
                //这里必须保证有下一页的存在
                if (pageNo < entity.getContent().getAllPages()) {
                    pageNo++;
                     mPresenter.taskList(SP.getUserId(getActivity()),"1",pageNo+"",pageSize+"","0","2","test");

                 }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String result) {
        if (swipeRefreshLayout == null) return; // the view is gone
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (pageNo == 1){
                entity = new Gson().fromJson(result, entity.getClass());
                if (entity.getContent().getItems().size()>0){
                    imageView.setVisibility(View.GONE);
                    adapter = new AlreadyItemAdapter(getActivity(),entity);
                    listview.setAdapter(adapter);
                }else {
                    //没有数据
                    imageView.setVisibility(View.VISIBLE);
                    listview.setAdapter(null);
                }

            }
            else {
                AlreadyEntity page = new Gson().fromJson(result, AlreadyEntity.class);
                // Merges into the list the adapter was built on, so notifying it is enough; this
                // needs the adapter from an earlier page-1 response.
                entity.getContent().getItems().addAll(page.getContent().getItems());
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            // Any parse or data error, including missing content, ends here with a long toast
            // instead of a crash.
            Toast.makeText(getActivity(),"服务器异常",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setDatas(String result) {

    }
}
