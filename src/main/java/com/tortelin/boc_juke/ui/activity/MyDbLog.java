/*
 * Shows the signed-in user's flash-sale record page in a WebView, with links routed through
 * Activity_Unitary.jumpClient. The page address carries the user id as aid plus a token. The token
 * is the Times.md5 digest of "aid", the user id and a fixed salt joined in that order.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;
import com.umeng.analytics.MobclickAgent;

/**
 * 抢购记录: MyCjLog's twin for the flash-sale page of Fragment_Db.
 */
public class MyDbLog extends BaseActivity {

    WebView webViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the help-center layout and overwrites its title text.
        setContentView(R.layout.my_bangzhu);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.txt_title)).setText("抢购记录");
        webViews = ((WebViewWithProgress) findViewById(R.id.webView)).getWebView();
        webViews.setWebViewClient(Activity_Unitary.jumpClient(this));
        // For example, user id 42 hashes the text "aid42" followed by the salt. The page receives
        // the same id, so the two must come from the same SP.getUserId value.
        String token = Times.md5("aid" + SP.getUserId(this) + "YOUR_TOKEN_SALT");
        webViews.loadUrl("http://show.app-host.example/index.php/myCenter/qianggouPartake?aid=" + SP.getUserId(this)
                + "&token=" + token);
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
