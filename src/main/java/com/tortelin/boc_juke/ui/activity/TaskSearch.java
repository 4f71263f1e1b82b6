/*
 * Runs a text search within one task and shows the matching items in a list. onCreate reads the
 * task id from the launching intent, binds the views, and attaches an editor listener that sends
 * the query text through the presenter. setDatas parses the JSON reply into a TaskDSCyzEntity and
 * refills the list that the adapter was built with. When the reply has no items, an image shows
 * instead of results. The back control closes the screen, and showLoading and hideLoading open and
 * dismiss a waiting dialog.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.Detail_DaShang_Adapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaskSearch extends BaseActivity implements View.OnClickListener, BaseView {

    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;

    @Bind(R.id.listview)
    ListView listview;
    Detail_DaShang_Adapter adapter1;

    @Bind(R.id.imageView)
    ImageView imageView;
    private TaskPresenter mPresenter;

    /**
     * Intent extra key under which callers pass the task id. onCreate reads it with
     * getStringExtra, so taskId becomes null if the extra is absent.
     */
    public static String TASKID = "taskid";
    String taskId = "";
    /**
     * Paging is fixed at page 1 with 10 rows, and setDatas replaces the list rather than
     * appending, so only the first page of results ever shows.
     */
    String pageNo = "1";
    String pageSize = "10";
    TaskDSCyzEntity taskDSCyzEntity = new TaskDSCyzEntity();
    /**
     * setDatas changes this list in place and then notifies adapter1, which was built with it, so
     * the field must not be reassigned to a new list.
     */
    private List<TaskDSCyzEntity.ContentEntity.ItemsEntity> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_search);
        // bind must come after setContentView, since it looks up views in the layout just set, and
        // the listener and adapter setup below use those fields.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter = new TaskPresenterImpl(TaskSearch.this);
        taskId = getIntent().getStringExtra(TASKID);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search key runs a query. Returning true consumes that key; any
                // other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty query sends nothing, but the key is still consumed below. Text made
                    // only of spaces is not empty and is sent as typed.
                    if (!"".equals(editSearch.getText().toString())) {
                        // The query carries the user id read from SP and the task id from the
                        // intent. The other string arguments are passed as they stand.
                        mPresenter.actorList(SP.getUserId(TaskSearch.this), taskId, editSearch.getText().toString(), "0",
                                pageNo, pageSize, "2", "test");
                    }
                    return true;
                }
                return false;
            }
        });
        // The adapter starts out with the empty mList, so the list shows nothing until the first
        // reply arrives.
        adapter1 = new Detail_DaShang_Adapter(TaskSearch.this,mList);
        listview.setAdapter(adapter1);
        relBack.setOnClickListener(this);
    }

    @Override
    public void setData(String result) {

    }

    @Override
    public void setDatas(String result) {
        // The parsed entity replaces the field on every reply, and the getContent().getItems()
        // chain below expects the reply to hold content with an items list.
        taskDSCyzEntity = new Gson().fromJson(result, TaskDSCyzEntity.class);
        // A non-empty result replaces the whole list; an empty one empties it and shows the image.
        if (taskDSCyzEntity.getContent().getItems().size() > 0) {
            imageView.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(taskDSCyzEntity.getContent().getItems());
            adapter1.notifyDataSetChanged();
        } else {
            imageView.setVisibility(View.VISIBLE);
            mList.clear();
            adapter1.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, so any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }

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
    public void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
