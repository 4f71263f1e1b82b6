/*
 * A static contact page. It inflates my_lxwm, hides the action bar and wires the back control to
 * finish. The only other work is reporting resume and pause to the MobclickAgent analytics agent,
 * which expects the two calls to come in pairs.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 联系我们: a plain page.
 */
public class MyLxwm extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_lxwm);
        getSupportActionBar().hide();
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
