/*
 * Shows a quiz question page in a web view and lets the user pick an answer from a bottom popup
 * and submit it. onCreate reads the page address, answer options, task id, question text and a
 * status flag from the launching intent, loads the page, and wires two bottom bars to open the
 * popup. Submitting passes the first character of the chosen option to the task presenter. setData
 * handles the JSON reply: on success it moves on to the answered-list screen, otherwise it shows
 * the server message. The selection lives in a static field of the popup adapter, which the back
 * key resets.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.TaskDaTiPopAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

//答题任务，回答试题，如果回答正确，跳转到答题列表页面，否则提示返回信息
public class TaskDatiStart extends BaseActivity implements BaseView, View.OnClickListener {
    /**
     * Intent extra keys: callers put the page address, option array, task id, question text and
     * status under these names before starting this screen.
     */
    public static String URL="url";
    public static String ARRAY="array";
    public static String TASKID="taskid";
    public static String TIMU="timu";
    public static String ZT="zt";
    //点击返回按钮
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    //进度
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    //webview
    @Bind(R.id.webView)
    WebViewWithProgress webView;
    //上拉出现答题选项
    @Bind(R.id.rel_shangla)
    RelativeLayout relShangla;
    @Bind(R.id.rel_bottom)
    RelativeLayout relBottom;
    // 初始化布局样式
    View contentView;
    // 创建一个 PopupWindwos
    PopupWindow window;
    private PopupWindow popupWindow;
    private long touchTime;
    /**
     * Status flag, overwritten from the intent in onCreate. The value "10000" hides the bottom
     * bar.
     */
    String zt="0";
    int pos=10000;
    String[] options;
    String url, taskid, timu;
    /**
     * Inner WebView taken from the progress wrapper; all loading and teardown go through this
     * reference.
     */
    WebView webViews;
    /**
     * Receives this activity as its BaseView; submitting an answer goes through it.
     */
    private TaskPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_dati_start);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        options = getIntent().getStringArrayExtra(ARRAY);
        url = getIntent().getStringExtra(URL);
        taskid = getIntent().getStringExtra(TASKID);
        timu = getIntent().getStringExtra(TIMU);
        zt = getIntent().getStringExtra(ZT);
        // Status "10000" hides the bottom bar, which leaves the pull-up bar as the way to open the
        // answer popup.
        if("10000".equals(zt)){//未完成
            relBottom.setVisibility(View.GONE);
        }
        mPresenter=new TaskPresenterImpl(this);
        webViews=webView.getWebView();
        initWebview();
        relShangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
        relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//显示对话框
                showPopwindow();
            }
        });
        //点击返回按钮
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides, stops and destroys the web view before finishing so the page stops
                // working in the background; setData and onKeyDown repeat the same teardown.
                webViews.setVisibility(View.GONE);
                webViews.stopLoading();
                webViews.destroy();
                finish();
            }
        });
    }
    //初始化webview
    private void initWebview() {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links whose address contains "#_JUMP_" open in Activity_Unitary as a new task,
                // with the full address passed on; any other link loads in this same view.
                // Returning true tells the WebView that the app has handled the navigation itself.
                if(url.contains("#_JUMP_")){
                    startActivity(new Intent(TaskDatiStart.this,Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL,url));
                }else {
                    view.loadUrl( url);
                }
                return true;
            }

            // Load errors get no handling here, and nothing is shown to the user.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // The intent's address is loaded only after the client is set, so links on the first page
        // are already intercepted.
        webViews.loadUrl(url);
    }

    /**
     * 选择答题选项，点击交卷
     */
    private void showPopwindow() {
        // Each call inflates a fresh popup and stores it in window, replacing the earlier
        // reference; setData dismisses whichever popup window holds at that time.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.task_dati_tart_pop, null);
        window = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes touches and the back key while it is shown.
        window.setFocusable(true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(webView, Gravity.BOTTOM, 0, 0);

        TextView txtTimu=(TextView)view.findViewById(R.id.txt_timu);
        // Concatenating with "" turns a missing question extra into the text "null" instead of
        // passing null.
        txtTimu.setText(""+timu);

        ListView listView=(ListView)view.findViewById(R.id.listViews);
        //显示选项
        TaskDaTiPopAdapter adapter=new TaskDaTiPopAdapter(this,options);
        listView.setAdapter(adapter);
        //点击交卷
        RelativeLayout relSubmit=(RelativeLayout)view.findViewById(R.id.rel_submit);
        relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择key请求接口
                if(TaskDaTiPopAdapter.selectedPosition==1000){
                    Toast.makeText(TaskDatiStart.this,"请选择",Toast.LENGTH_LONG).show();
                }else {
                    // Sends the user id, task id and the first character of the chosen option as
                    // the answer, with terminal "2" and token "test". For example, an option "B
                    // xxx" sends "B".
                    mPresenter.task_submit(SP.getUserId(TaskDatiStart.this),taskid,options[TaskDaTiPopAdapter.selectedPosition].substring(0,1),"2","test");
                }
            }
        });
        RelativeLayout relCollapse = (RelativeLayout) view.findViewById(R.id.rel_sharesss);
        relCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the popup; the selection held by the adapter stays as it was.
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popWindow消失监听方法
                System.out.println("popWindow消失");
            }
        });
    }
    /**
     * BaseView接口
     */
    @Override
    public void setData(String json) {
        //返回结果
        UtilEntity entity1 = new Gson().fromJson(json, UtilEntity.class);
        //返回正确
        if ("操作成功".equals(entity1.getReturnInfo())) {
            // Success is recognized only by the exact reply text "操作成功". The popup is then closed,
            // the answered-list screen opens for this task id, any list screen already open is
            // finished, and this page is torn down.
            Toast.makeText(this,"回答正确",Toast.LENGTH_LONG).show();
            // window is still null if the popup was never opened.
            if(window!=null) window.dismiss();
            //完成任务列表
            startActivity(new Intent(this, TaskDaTiListview.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(TaskDaTiListview.POSITION, taskid));
            // Finishes the list screen instance recorded in TaskDaTiListview.instance, so the one
            // just started replaces it.
            if(TaskDaTiListview.instance!=null) TaskDaTiListview.instance.finish();
            webViews.setVisibility(View.GONE);
            webViews.stopLoading();
            webViews.destroy();
            finish();
        } else {//显示接口返回的提示信息
            // Any other reply, including a wrong answer, shows the server's message and leaves the
            // popup open for another try.
            Toast.makeText(this,""+entity1.getReturnInfo(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Errors reported through this callback are not shown to the user.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {
        // Shows the shared wait dialog; hideLoading closes it through the same helper.
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down, resets the shared selection to 1000 so the next quiz starts with
        // nothing chosen, then tears down the web view and finishes. The event is still passed on
        // to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            TaskDaTiPopAdapter.selectedPosition=1000;
            webViews.setVisibility(View.GONE);
            webViews.stopLoading();
            webViews.destroy();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /******************友盟统计时长**************************/
    @Override
    public void onResume() {
        // Paired with MobclickAgent.onPause so the analytics agent can time how long this screen
        // stays in the foreground.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
