package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
        webViews = ((WebViewWithProgress) findViewById(R.id.webView)).getWebView();
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("#_JUMP_")) {
                    startActivity(new Intent(MyBangZhu.this, Activity_Unitary.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL, url));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new AccountPresenterImpl(this).getHelpCenter("2", "test");
    }

    @Override
    public void setData(String json) {
        MyBangZhuEntity bz = new Gson().fromJson(json, MyBangZhuEntity.class);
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
