/*
 * Shows the about-us page in an embedded browser, using the same layout, link handling and loading
 * dialogs as the agreement screen. onCreate sends the about-us request through the presenter and
 * loads the page at once with initWebview(""). setData, called when a reply arrives, runs
 * initWebview again. Each load appends the user id from SP.getUserId, and a token derived from
 * that id, to the page address.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyBangZhuEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 */
public class MyGywm extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.webView)
    WebViewWithProgress webView;

    WebView webViews;
    private AccountPresenter mPresenter;

    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bangzhu);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        txtTitle.setText("关于我们");
        mPresenter = new AccountPresenterImpl(this);

        mPresenter.getAboutUs("2","test");

        // webViews must be assigned before initWebview, which uses it on the next line.
        webViews =webView.getWebView();
        initWebview("");

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initWebview(String content) {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same routing as the agreement screen: #_JUMP_ links go to Activity_Unitary, all
                // others load here, and returning true marks the navigation as handled.
                if (url.contains("#_JUMP_")) {
                    startActivity(
                            new Intent(MyGywm.this, Activity_Unitary.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra(Activity_Unitary.URL, url)
                    );
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webViews.getSettings().setBuiltInZoomControls(false);
        webViews.getSettings().setSupportZoom(false);
        webViews.getSettings().setDisplayZoomControls(false);
        webViews.getSettings().setDefaultFontSize(40);
        // Times.md5 hashes "aid", the user id and a fixed suffix joined together; for user id 42
        // the input begins with aid42. The query then carries aid=42 together with that token, so
        // both are built from the same id.
        String token = Times.md5("aid"+SP.getUserId(MyGywm.this) + "TOKEN_SALT_PLACEHOLDER");
        webViews.loadUrl("http://show.example/index.php/yiYuan/page/9?aid="+SP.getUserId(MyGywm.this)+"&token="+token);

    }

    @Override
    public void setData(String data) {

        // Parses the reply with Gson into MyBangZhuEntity and reruns initWebview, which rebuilds
        // the client and reloads the page with a freshly computed token.
        MyBangZhuEntity bz = new Gson().fromJson(data, MyBangZhuEntity.class);

        initWebview(bz.getContent().getPage());

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {
        // Shows the shared Dialogs loading box; hideLoading closes it through Dialogs.dismis.
        Dialogs.shows(MyGywm.this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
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
