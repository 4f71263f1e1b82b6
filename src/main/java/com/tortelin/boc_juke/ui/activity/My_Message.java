/*
 * Lists the user's notices page by page, with pull-to-refresh, load-more and an edit mode for
 * deleting several notices at once. onCreate requests page 1 through the presenter. Replies arrive
 * as JSON in setData for notice lists and in setDatas for delete results, and setData either
 * replaces the data for page 1 or appends a later page. editState and allxz track edit mode, and
 * the selected IDs live in the static list of MyMessageAdapters, which onClick reads to build the
 * delete request. The static states flag lets markNotice make setData skip the reply to a
 * mark-as-read request.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.CommonNoticeEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyMessageAdapter;
import com.tortelin.boc_juke.ui.adapter.MyMessageAdapters;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的消息
 */
public class My_Message extends BaseActivity implements BaseView,View.OnClickListener {
    @Bind(R.id.listView2)//listview
    ListView messageList;
    @Bind(R.id.rel_back)//系统返回按钮
    RelativeLayout relBack;
    @Bind(R.id.notdata)//没有数据时显示无数据
    ImageView imgNotData;
    @Bind(R.id.kc_swipe_refresh)//刷新
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.rel_edit)
    RelativeLayout relEdit;//编辑
    @Bind(R.id.txt_edit)
    TextView txtEdit;//编辑
    @Bind(R.id.txt_title)
    TextView txtTitles;//信息标题 txtTitle
    /**
     * Static copy of the bound title view, set in onCreate so that code without the activity
     * instance can reach it.
     */
    public static TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_check)
    TextView txtCheck;//全选 
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;//删除按钮 
    @Bind(R.id.img_backs)
    ImageView imgBacks;//列表中的返回按钮 
    @Bind(R.id.rel_backs)//列表中的返回按钮  rel_backs
    RelativeLayout relBacks;
    /**
     * Static so that the static markNotice can use it; it holds the presenter of the most recently
     * created instance.
     */
    private static AccountPresenter mPresenter;
    MyMessageAdapters adapters;//适配器
    private Handler handler;
    /**
     * Page to request next; reset to 1 by refresh and after a delete, and raised by onLoad.
     */
    int pageNo=1;
    int pageSize=10;
    /**
     * After page 1 it is replaced by the parsed reply, and later pages append their items to its
     * item list.
     */
    CommonNoticeEntity entity=new CommonNoticeEntity();//消息对象
    /**
     * Holds one entry of 1 per loaded item and is passed to the adapter when page 1 arrives.
     */
    List list = new ArrayList();//编辑状态时选择状态的list
     /**
      * Any value other than 122222222 lets setData process a reply. markNotice sets 122222222, and
      * setData resets it after skipping one reply.
      */
     static  int states=10;//请求数据的状态:10正常,122222222标记已读
    private  int editState=1;//  编辑状态 1.编辑2.编辑中
    /**
     * While editing, the back area toggles between 1 and 2; 0 means not editing, so back leaves
     * the screen.
     */
    private int allxz=0;//全选选择状态...1.全选2.全不选...0.返回状态
    /**
     * Comma-joined IDs built just before a delete request.
     */
    String  selectedIds = "";//选中的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message);
        ButterKnife.bind(this);
        // Publishes the bound view through the static field.
        txtTitle=txtTitles;
        getSupportActionBar().hide();
        // A single timer shared by every refresh; each refresh adds one delayed task to it.
        final Timer timer = new Timer();
        mPresenter= new AccountPresenterImpl(this);
         // Initial load of page 1; the reply comes back in setData.
         mPresenter.commonNotice(SP.getUserId(this),""+pageNo,""+pageSize,"2","test");//请求消息
        initList();
        relBack.setOnClickListener(this);
        relBacks.setOnClickListener(this);
        new SwipeRefreshUtil(swipeRefreshLayout, messageList, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so setData takes its replace path and
                // rebuilds the adapter.
                pageNo = 1;
                pageSize = 10;
                mPresenter.commonNotice(SP.getUserId(My_Message.this), "" + pageNo, "" + pageSize,"2","test");//请求消息
                //定义一个TimerTask对象  
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();//更新ui的信息  
                        message.what = 100;//不能直接让自动刷新有线程操作界面更新ui界面  
                        handler.sendMessage(message);//发送信息
                    }
                };
                // After 5 seconds the task, running on the timer's background thread, posts
                // message 100 instead of touching views itself; the handler then stops the refresh
                // spinner on the main thread.
                timer.schedule(task, 5000);//设置任务
            }

            @Override
            public void onLoad() {
                // Loads more only while pages remain, once a reply with content came. With allPages 3,
                // pageNo stops at 3.
                if (entity.getContent() != null && pageNo < entity.getContent().getAllPages()) {//判断加载页数是否小于总页数
                    pageNo++;
                    mPresenter.commonNotice(SP.getUserId(My_Message.this), "" + pageNo, "" + pageSize,"2","test");//请求消息
                }
            }
        });
        relEdit.setOnClickListener(this);//编辑
        linBottom.setOnClickListener(this);
        //创建handler对象,进行刷新方法的实现  
        handler = new Handler() {

            public void handleMessage(android.os.Message msg) {
                switch (msg.what){
                    case 100:
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_back:
                // The back area means different things by state: allxz 0 clears the mark-read flag
                // and closes the screen, 1 switches to 2 with the label "取消全选", and 2 clears the
                // shared selection and returns to 1 with "全选". For example: tap edit (1), tap back
                // (2), tap back again (1).
                if(allxz==0){
                    states=10;
                    finish();
                }else if(allxz==1){//选择中
                     adapters.isqx();
                    allxz=2;//全选
                    txtCheck.setText("取消全选");
                    // The adapter is set again after each change to redraw every row.
                    messageList.setAdapter(adapters);
                }else if(allxz==2){//全选
                    MyMessageAdapters.list.clear();
                    adapters.showCheckBoxes();
                    messageList.setAdapter(adapters);
                    allxz=1;
                    txtCheck.setText("全选");
                }
                break;
            case R.id.rel_edit://编辑按钮
                // Entering edit mode shows the select label, checkboxes and delete bar and sets
                // allxz to 1. Leaving it clears the shared selection, hides them again and
                // restores allxz to 0, so back closes the screen once more.
                if(editState==1){//编辑
                    editState=2;//改为编辑中的状态
                    allxz=1;//全选
                    txtEdit.setText("完成");
                    txtCheck.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.GONE);
                    adapters.showCheckBoxes();
                    linBottom.setVisibility(View.VISIBLE);
                    messageList.setAdapter(adapters);
                }else{
                    txtCheck.setText("全选");
                    MyMessageAdapters.list.clear();
                    editState=1;
                    txtEdit.setText("编辑");
                    txtCheck.setVisibility(View.GONE);
                    imgBack.setVisibility(View.VISIBLE);
                    adapters.hideCheckBoxes();
                    allxz=0;
                    messageList.setAdapter(adapters);
                    linBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.lin_bottom:
                    // The size check ensures at least one ID, so the joined string ends with a
                    // comma that substring can remove. For example, IDs 12 and 15 become "12,15,",
                    // then "12,15".
                    if(MyMessageAdapters.list.size()>0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("确定删除"+MyMessageAdapters.list.size()+"消息吗？").setPositiveButton("现在删除？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                selectedIds = "";
                                for (int i = 0; i < MyMessageAdapters.list.size(); i++) {
                                    selectedIds += MyMessageAdapters.list.get(i) + ",";//ID的组合
                                }
                                selectedIds = selectedIds.substring(0, selectedIds.length() - 1);//去除最后一个字符
                                mPresenter.deleteNotice(SP.getUserId(My_Message.this),selectedIds,"2","test");//确定删除时
                                // The selection is cleared as soon as the request is sent; the
                                // list is reloaded when setDatas reports success.
                                MyMessageAdapters.list.clear();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消
                            }
                        }).show();
                    }else {
                        Toast.makeText(My_Message.this,"请选择删除的内容",Toast.LENGTH_LONG).show();
                    }
                break;
        }
    }


    @Override
    public void setDatas(String s) {
        // The wait dialog is closed before the reply is parsed, so a parse failure below still
        // leaves it closed.
        Dialogs.dismis();
        UtilEntity utilResult = new Gson().fromJson(s, UtilEntity.class);
        // "0000" means success; page 1 is then requested again, so setData rebuilds the list.
        if ("0000".equals(utilResult.getReturnNo())) {//成功
            Toast.makeText(My_Message.this, "删除成功", Toast.LENGTH_LONG).show();
            // Resetting the flag keeps the reload's reply from being skipped by the mark-read
            // check in setData.
            states=10;
            pageNo=1;
            mPresenter.commonNotice(SP.getUserId(My_Message.this),""+pageNo,""+pageSize,"2","test");
        } else {//失败
            Toast.makeText(My_Message.this, ""+utilResult.getReturnInfo(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setData(String string) {
        swipeRefreshLayout.setRefreshing(false);
        // The reply to markNotice is ignored once; the next replies fill the list again.
        if(states==122222222){//自己读过了
            states=10;
        }else{
        swipeRefreshLayout.setRefreshing(false);
        try {
            // Page 1 replaces the whole data set: a new adapter is built, and edit mode, the
            // shared selection and the delete bar are reset to the non-editing state.
            if (pageNo == 1) {
                entity = new Gson().fromJson(string, entity.getClass());//解析数据
                // An empty first page shows the no-data image.
                if (entity.getContent().getItems().size() == 0) {//数据为空时显示无数据界面
                    imgNotData.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i <entity.getContent().getItems().size(); i++) {//信息选择状态list添加
                    list.add(i, 1);
                }
                adapters = new MyMessageAdapters(this, entity,list);
                messageList.setAdapter(adapters);
                MyMessageAdapters.list.clear();
                editState=1;
                txtEdit.setText("编辑");
                txtCheck.setVisibility(View.GONE);
                imgBack.setVisibility(View.VISIBLE);
                adapters.hideCheckBoxes();
                allxz=0;
                messageList.setAdapter(adapters);
                linBottom.setVisibility(View.GONE);
            } else {//加载下一页时
                // Later pages are appended to the items of the page-1 entity, the state list is
                // rebuilt with one 1 per item (for example 10 + 10 gives 20 entries) and the
                // adapter is told to redraw.
                CommonNoticeEntity nextPage = new Gson().fromJson(string, CommonNoticeEntity.class);//解析数据
                entity.getContent().getItems().addAll(nextPage.getContent().getItems());
                list.clear();
                for (int i = 0; i <entity.getContent().getItems().size(); i++) {//信息选择状态list添加
                    list.add(i, 1);
                }
                adapters.notifyDataSetChanged();
            }

        } catch (Exception e) {
       }
        }
    }
    /**
     * Public and static so that callers without this activity's instance can mark a notice as
     * read. It sets the skip flag before sending, so the reply to this request does not rebuild
     * the list. It depends on mPresenter having been set by an earlier onCreate.
     */
    public static void  markNotice(Context c , String msgId){//我读过了
        states=122222222;
        mPresenter.markNotice(SP.getUserId(c),msgId,"2","test");
    }
   /**
     * 所有条目的状态集合默认为1
     */
    private void initList() {
        MyMessageAdapter.list.add(0, 1);
        MyMessageAdapter.list.add(1, 1);
        MyMessageAdapter.list.add(2, 1);
        MyMessageAdapter.list.add(3, 1);
        MyMessageAdapter.list.add(4, 1);
    }


    @Override
    public void showLoading() {
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void showError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        // Dismissal errors are caught, so hideLoading never throws.
        try {
            Dialogs.dismis();
        } catch (Exception e) {

        }
    }
    public void onResume() {//友盟第三方统计
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because states is static and outlives the activity, the Back key resets it so that a
        // pending skip is not carried into the next time the screen opens.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                states=10;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
