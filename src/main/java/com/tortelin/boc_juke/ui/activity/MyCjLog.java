/*
 * Shows the drawPartake web page for the signed-in user, with the user id passed as aid and a
 * token derived from it. Links opened from that page go through the client set in initWebview. It
 * hands links marked with #_JUMP_ to Activity_Unitary and loads the others in place.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.umeng.analytics.MobclickAgent;

public class MyCjLog extends BaseActivity {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.webView)
    WebViewWithProgress webview;
    WebView webViews;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cj_log);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // The inner WebView is taken from the WebViewWithProgress container, so initWebview must
        // run after ButterKnife.bind has filled webview.
        webViews = webview.getWebView();
        initWebview();
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initWebview() {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never follows a link by itself: jump
                // links leave this screen and the others reload in the same view.
                if (url.contains("#_JUMP_")) {
                    startActivity(new Intent(MyCjLog.this, Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL, url));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        // The token is the MD5 of the user id wrapped with a fixed salt
        String token = Times.md5("aid" + SP.getUserId(this) + "YOUR_TOKEN_SALT");
        String url = "http://lottery.example/index.php/myCenter/drawPartake?aid=" + SP.getUserId(this)
                + "&token=" + token;
        webViews.loadUrl(url);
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
