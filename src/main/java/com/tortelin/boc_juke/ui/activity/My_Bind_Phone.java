/*
 * Shows the bound phone from the PHONE extra, masked by BocUtil.hideTel. On submit it passes the
 * unmasked number to My_Bind_Phone2 under the same key. A static instance, reachable through
 * getInstance, points to the most recently created screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.BocUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定手机: shows the bound phone; the button leads to My_Bind_Phone2 to change it.
 */
public class My_Bind_Phone extends BaseActivity implements View.OnClickListener {
    public static String PHONE = "phone";

    /**
     * It is set in onCreate and never cleared, so it keeps pointing to the last created screen
     * even after that screen finishes.
     */
    private static My_Bind_Phone instance;
    private String phone;

    public static My_Bind_Phone getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_phone);
        getSupportActionBar().hide();
        instance = this;
        // The raw number is kept for forwarding, and only the displayed text is masked.
        phone = getIntent().getStringExtra(PHONE);
        ((TextView) findViewById(R.id.txt_phone)).setText(BocUtil.hideTel(phone));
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
                // The number is sent under this class's PHONE key, so My_Bind_Phone2 has to read
                // that key.
                startActivity(new Intent(this, My_Bind_Phone2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(PHONE, phone));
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
