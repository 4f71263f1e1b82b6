/*
 * Shows one web page in an embedded WebView under a title bar. The caller passes the page address
 * and title as intent extras under URL and TITLE. onCreate reads them, then initWebview installs
 * the link handler and settings before loading the page. Both the back key and the back header
 * hide, stop and destroy the web view before finishing.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.adapter.TaskDaTiPopAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;

public class WvUtilActivity extends BaseActivity implements View.OnClickListener, BaseView {
    /**
     * Extra keys that callers must use when starting this activity; a missing URL extra leaves url
     * null when the page is loaded.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    private String url;
    private String title;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.webView)
    WebViewWithProgress webView;
    /**
     * The inner WebView taken from the WebViewWithProgress wrapper; all loading, settings and
     * teardown go through it.
     */
    WebView webViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_util);
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        webViews = webView.getWebView();


        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        // Concatenating with "" shows the text "null" when no title extra was given.
        txtTitle.setText("" + title);

        initWebview();

        relBack.setOnClickListener(this);
    }


    private void initWebview() {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links whose address contains the #_JUMP_ marker open in Activity_Unitary, which
                // receives the full address; every other link loads in this same view. Returning
                // true in both cases stops the WebView from handling the navigation itself.
                if (url.contains("#_JUMP_")) {
                    startActivity(new Intent(WvUtilActivity.this, Activity_Unitary.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL,url));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        WebSettings s = webViews.getSettings();

        s.setBuiltInZoomControls(false);
        s.setSupportZoom(false);

        s.setDisplayZoomControls(false);
        s.setDefaultFontSize(40);
        Times.md5("aid" + SP.getUserId(this) + "SA1S2D3F4G5H6J7KBOCC");

        // Loaded last, after the client is set, so links followed from the first page already go
        // through shouldOverrideUrlLoading.
        webViews.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // Resets the shared selection in TaskDaTiPopAdapter; the back header path below
                // does not do this.
                TaskDaTiPopAdapter.selectedPosition = 1000;
                webViews.setVisibility(View.GONE);
                webViews.stopLoading();
                webViews.destroy();

                finish();
            }
        }
        // Runs even after finish, so the default back handling still sees the key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                // The same teardown as the back key; after it, the web view must not be used
                // again.
                webViews.setVisibility(View.GONE);
                webViews.stopLoading();
                webViews.destroy();

                finish();
                break;
            default:
                break;
        }
    }

}
