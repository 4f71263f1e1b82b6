/*
 * The last step of password recovery. It takes the phone from the PHONE extra, checks the two
 * password fields and sends changePwd with the new password. The reply arrives in setData. Only
 * the success text leads back to the login screen; anything else is shown as a toast and the user
 * stays here.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 重置登录密码: the phone was checked by SMS in MyForgetPwd.
 */
public class MyForgetPwd2 extends BaseActivity implements View.OnClickListener {
    public static String PHONE = "phone";

    private AccountPresenter mPresenter;
    private String phone;
    private EditText editPwd;
    private EditText editPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_forget_pwd2);
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        // The phone was read once in onCreate. If the extra is missing, null is what changePwd
        // receives.
        phone = getIntent().getStringExtra(PHONE);
        editPwd = (EditText) findViewById(R.id.edit_pwd);
        editPwd2 = (EditText) findViewById(R.id.edit_pwd2);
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
                String pwd = editPwd.getText().toString();
                // The checks run in this order: empty, mismatch, then length. For example, "abc"
                // typed twice passes the first two checks and fails on length, while "abc" against
                // "abd" stops at the mismatch.
                if ("".equals(pwd)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!pwd.equals(editPwd2.getText().toString())) {
                    Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 6) {
                    Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first field is sent, which is safe because the mismatch check
                    // already proved the two are equal.
                    mPresenter.changePwd(phone, "1", pwd, "", "2", "2", "test");
                }
                break;
        }
    }

    @Override
    public void setData(String json) {
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        // Success is detected by an exact match on the text 操作成功, not by a return code, so any
        // other wording from the server lands in the failure branch.
        if ("操作成功".equals(entity.getReturnInfo())) {
            Toast.makeText(this, "密码修改成功,请登录", Toast.LENGTH_SHORT).show();
            // CLEAR_TOP also closes MyForgetPwd and the login screen it was opened from
            startActivity(new Intent(this, Activity_Login.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            // The "" + prefix turns a null returnInfo into the text "null" instead of failing.
            Toast.makeText(this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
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
