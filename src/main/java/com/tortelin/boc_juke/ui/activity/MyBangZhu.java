/*
 * The help-center screen. It asks the account presenter for the help page address. When the reply
 * arrives through setData, it parses the reply with Gson and loads the page into the WebView,
 * whose links follow Activity_Unitary.jumpClient.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyBangZhuEntity;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助中心: loads the page whose address getHelpCenter answers.
 */
public class MyBangZhu extends BaseActivity {

    WebView webViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bangzhu);
        getSupportActionBar().hide();
        // webViews is assigned before the request is sent, because setData loads into it.
        webViews = ((WebViewWithProgress) findViewById(R.id.webView)).getWebView();
        webViews.setWebViewClient(Activity_Unitary.jumpClient(this));
        findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The reply does not come back here. It comes back through the BaseActivity callback
        // setData below.
        new AccountPresenterImpl(this).getHelpCenter("2", "test");
    }

    @Override
    public void setData(String json) {
        MyBangZhuEntity bz = new Gson().fromJson(json, MyBangZhuEntity.class);
        // A reply without content leaves the view blank instead of loading a missing address. A
        // null json would make Gson return null and fail at getContent.
        if (bz.getContent() != null) {
            webViews.loadUrl(bz.getContent().getPage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
