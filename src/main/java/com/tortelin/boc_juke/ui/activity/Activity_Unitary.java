/*
 * Shows a web page in the WebView held by WebViewWithProgress, taking the address from the intent
 * extra stored under URL. jumpClient is also installed by other screens. Links containing #_JUMP_
 * open a fresh copy of this activity with that link, and all other links load in the same view.
 * Back finishes the screen, and resume and pause are reported to MobclickAgent.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.umeng.analytics.MobclickAgent;

/**
 * 网页: shows the page at its URL extra.
 */
public class Activity_Unitary extends BaseActivity {
    /**
     * The extra key under which senders put the page address. It is a non-final static, so
     * reassigning it would change the key for every sender and receiver.
     */
    public static String URL = "url";

    WebView webViews;

    /** Loads links in place; a "#_JUMP_" link opens in a new Activity_Unitary. */
    public static WebViewClient jumpClient(final Activity from) {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, a link ending in #_JUMP_ starts a new Activity_Unitary carrying the
                // full link, while the current page stays as it is.
                if (url.contains("#_JUMP_")) {
                    from.startActivity(new Intent(from, Activity_Unitary.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(URL, url));
                } else {
                    view.loadUrl(url);
                }
                // Returning true in both branches tells the WebView that the client has handled
                // the URL, so the view does not also load it itself.
                return true;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_util);
        getSupportActionBar().hide();
        webViews = ((WebViewWithProgress) findViewById(R.id.webView)).getWebView();
        // The client is set before the first loadUrl, so redirects and links from the first page
        // already go through jumpClient.
        webViews.setWebViewClient(Activity_Unitary.jumpClient(this));
        webViews.loadUrl(getIntent().getStringExtra(URL));
        findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
