package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.tortelin.boc_juke.ui.ViewPages.Fragment3;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.umeng.analytics.MobclickAgent;

/**
 * The launcher: shows the guide page (Fragment3) until it was seen once, then goes on to the
 * tabs when a user is signed in, else to the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        BocUtil.IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!"1".equals(SP.getLogo(this))) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment3()).commit();
            }
            return;
        }
        startActivity(new Intent(this, TextUtils.isEmpty(SP.getUserId(this)) ? Activity_Login.class : MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
