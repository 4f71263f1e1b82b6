/*
 * Shows a password menu with three rows: back closes it, the login row opens My_Login_Manager, and
 * the pay row opens My_Sc_Pay_Manager or My_pay_Manager depending on a string extra read once in
 * onCreate. The static instance lets another screen, such as My_Sc_Pay_Manager after a successful
 * setup, finish this menu. onDestroy clears that handle only if it still points here, so an older
 * menu destroyed after a newer one was created leaves the newer handle in place. Each onResume and
 * onPause is reported to MobclickAgent.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class My_Pwd_Manager extends BaseActivity implements View.OnClickListener {
    /**
     * Static handle to the latest created menu, set in onCreate and cleared when it is destroyed,
     * so the pay-password setup screen can close it after a successful setup.
     */
    public static My_Pwd_Manager instance = null;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_login_pwd)
    RelativeLayout relLoginPwd;
    @Bind(R.id.rel_pay_pwd)
    RelativeLayout relPayPwd;
    /**
     * Extra key read in onCreate; only "0" routes the pay row to the setup screen, while "1", any
     * other value or a missing extra (null) route it to My_pay_Manager.
     */
    public static String IS_SET_PAYPWD="is_set_paypwd";
    private String is_set_paypwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pwd_manager);
        ButterKnife.bind(this);
        instance = this;
        getSupportActionBar().hide();
        is_set_paypwd=getIntent().getStringExtra(IS_SET_PAYPWD);
        initEvent();
    }

    @Override
    protected void initEvent() {
        relLoginPwd.setOnClickListener(this);
        relPayPwd.setOnClickListener(this);
        relBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_login_pwd:
                startActivity(new Intent(My_Pwd_Manager.this,My_Login_Manager.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_pay_pwd:
                // Calling equals on the literal keeps a missing extra from throwing; null simply
                // falls to the else branch.
                if ("0".equals(is_set_paypwd)) {
                    startActivity(new Intent(My_Pwd_Manager.this, My_Sc_Pay_Manager.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else{
                    startActivity(new Intent(My_Pwd_Manager.this,My_pay_Manager.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
