/*
 * Shows the Alipay account passed in the ACCOUNT extra. On submit it forwards all three extras,
 * account, name and tel, unchanged to MyBindZfb2. The screen makes no network call and only relays
 * what its caller put in the intent.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付宝账号: shows the bound Alipay account; the button leads to MyBindZfb2 to change it.
 */
public class MyBindZfb extends BaseActivity implements View.OnClickListener {
    /**
     * These are extra keys. The caller must supply all three, because missing ones reach
     * MyBindZfb2 as null.
     */
    public static String ACCOUNT = "account";
    public static String NAME = "name";
    public static String TEL = "tel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_zfb);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.txt_trade_account)).setText(getIntent().getStringExtra(ACCOUNT));
        findViewById(R.id.rel_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_submit:
                // Values are re-read from this screen's intent and put under MyBindZfb2's own
                // keys, so the two screens stay correct even if their key strings differ.
                startActivity(new Intent(this, MyBindZfb2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(MyBindZfb2.ACCOUNT, getIntent().getStringExtra(ACCOUNT))
                        .putExtra(MyBindZfb2.NAME, getIntent().getStringExtra(NAME))
                        .putExtra(MyBindZfb2.TEL, getIntent().getStringExtra(TEL)));
                break;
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
