/*
 * Shows a referral web page and lets the user share it. onCreate binds the views, creates the
 * account presenter with this activity as its BaseView, and requests share details. When setData
 * receives a JSON reply, it parses the reply into a TuiJianEntity and loads that entity's share
 * URL into the inner WebView through initWebview. The bottom bar shares the same entity's title,
 * image and URL, so it does nothing until setData has filled entity. showLoading and hideLoading
 * drive the shared Dialogs helper.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TuiJianEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.UMengShareUtil;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyTuiJianFriend extends BaseActivity implements BaseView {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Bind(R.id.webView)
    WebViewWithProgress webView;
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * The inner WebView taken from the progress wrapper in onCreate. initWebview configures and
     * loads this reference rather than the wrapper.
     */
    WebView webViews;
    private AccountPresenter mPresenter;
    /**
     * Stays null until setData parses a reply; the share click reads its content.
     */
    TuiJianEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tuijian_friend);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        mPresenter = new AccountPresenterImpl(this);
        // Sends the stored user id together with the fixed values "2" and "test"; the result is
        // expected back through the BaseView callbacks.
        mPresenter.shareDetails(SP.getUserId(MyTuiJianFriend.this), "2", "test");

        webViews = webView.getWebView();


        linBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that come before a reply has produced an entity with content are ignored.
                if (entity != null && entity.getContent() != null) {
                    UMengShareUtil um = new UMengShareUtil(MyTuiJianFriend.this, entity.getContent().getShareImgUrl());
                    // Title, image and link all come from the parsed content; the first argument
                    // is a fixed label. The two targets are set up by initWeiXin and
                    // initWeiXinCircle before share() runs.
                    um.setContent("任务标题", entity.getContent().getShareTitle(), entity.getContent().getShareImgUrl(), entity.getContent().getShareUrl());
                    um.initWeiXin();
                    um.initWeiXinCircle();
                    um.share();
                }
            }
        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setData(String data) {
        try {
            entity = new TuiJianEntity();
            // Gson builds the entity from its runtime class, replacing the blank one from the line
            // above. If fromJson throws, entity stays that blank instance. If the content is
            // missing, the resulting exception is caught below and no page is loaded.
            entity = new Gson().fromJson(data, (new TuiJianEntity()).getClass());
            initWebview(entity.getContent().getShareUrl());
        } catch (Exception e) {

        }
    }

    private void initWebview(String url) {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // URLs containing the #_JUMP_ marker open Activity_Unitary with the URL as an
                // extra, and all other URLs load in this same WebView. Returning true in both
                // cases stops the WebView's own handling.
                if (url.contains("#_JUMP_")) {
                    Intent intent = new Intent(MyTuiJianFriend.this, Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL, url);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // Zoom is switched off completely: no pinch zoom and no on-screen controls. The default
        // font size is set to 40 before the first load.
        webViews.getSettings().setBuiltInZoomControls(false); //屏幕缩放
        webViews.getSettings().setSupportZoom(false);
        webViews.getSettings().setDisplayZoomControls(false);
        webViews.getSettings().setDefaultFontSize(40);
        webViews.loadUrl(url);
    }

    @Override
    public void showLoading() {
        Dialogs.shows(MyTuiJianFriend.this, "请稍等");
    }

    @Override
    public void hideLoading() {
        try {
            // Any exception thrown while dismissing is caught and dropped, so hideLoading never
            // propagates a failure.
            Dialogs.dismis();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics session spans only the time this
        // screen is in the foreground.
        MobclickAgent.onResume(MyTuiJianFriend.this);         //友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyTuiJianFriend.this);           //友盟统计
    }
}
