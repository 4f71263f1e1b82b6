/*
 * First step of password recovery: the user enters a phone number, requests a verification code
 * and types it in. A code request starts a 60-second countdown on the code button and remembers
 * the number the code was sent to. The presenter's reply reaches setData, which decrypts the reply
 * and keeps the expected code. Submit moves on to MyForgetPwd2 with the phone number only when the
 * number has 11 characters, the entered code equals the received one and the number is unchanged
 * since the request.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/***
 * 忘记密码 页面
  */
public class MyForgetPwd extends BaseActivity implements BaseView, View.OnClickListener {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;

    @Bind(R.id.rel_login)
    RelativeLayout relLogin;

    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the decrypted reply to the last successful code request. It stays null until one
     * arrives, and while it is null submit rejects any code.
     */
    CoreContent content;
    private AccountPresenter mPresenter;
    Code code = new Code();
    TimeCount times;
    private String states;
    public static String STATES="states";
    String tel = "";//获取验证码后的手机号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwdss);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        states=getIntent().getStringExtra(STATES);

        // When the caller passes states "10", the link to the login screen is hidden.
        if ("10".equals(states)){
            relLogin.setVisibility(View.GONE);
        }
        // A total of 60000 ms with a 1000 ms step makes the timer tick roughly once a second for
        // one minute.
        times = new TimeCount(60000, 1000);
        initEvent();
    }

    @Override
    protected void initEvent() {
        mPresenter = new AccountPresenterImpl(this);
        btnYzm.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(this);
        relLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //返回
            case R.id.rel_back:
                finish();
                break;
            //登录
            case R.id.rel_login:
                startActivity(new Intent(MyForgetPwd.this, Activity_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (Activity_Login.instance != null) {
                    Activity_Login.instance.finish();
                }
                finish();
                break;

            //验证码
            case R.id.btn_yzm:
                // The countdown starts and the button turns grey before the request is sent, so
                // the button changes even if the request later fails.
                if (!"".equals(editTel.getText().toString())) {
                    times.start();
                    Drawable drawable = getResources().getDrawable(R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);
                    mPresenter.sendCode(editTel.getText().toString(), "4", "2", "test");
                    // The number is saved here so that submit can detect a phone number changed
                    // after the code was requested.
                    tel = editTel.getText().toString();
                } else {
                    Toast.makeText(MyForgetPwd.this, "请输入手机密码", Toast.LENGTH_SHORT).show();
                }
                break;
            //提交
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure, so a 10-digit number is
                // refused before the code is even looked at.
                if (editTel.getText().toString().length() != 11) {
                    Toast.makeText(MyForgetPwd.this, "手机号码输入不合法", Toast.LENGTH_SHORT).show();
                } else if ("".equals(editYzm.getText().toString())) {
                    Toast.makeText(MyForgetPwd.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (content == null || !editYzm.getText().toString().equals(content.getCode())) {
                    Toast.makeText(MyForgetPwd.this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                } else if (!editTel.getText().toString().equals(tel)) {
                    Toast.makeText(MyForgetPwd.this, "手机号输入不正确", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(this, MyForgetPwd2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MyForgetPwd2.PHONE,editTel.getText().toString()));
                }

                break;

        }

    }


    //获取验证码返回json
    @Override
    public void setData(String json) {
        String key = BocUtil.toMd5();


        // The reply is parsed into a fresh Code. Only the exact success text leads to decryption;
        // otherwise the return info is shown as a toast and content keeps any earlier code.
        code = new Gson().fromJson(json, code.getClass());
        if ("操作成功".equals(code.getReturnInfo())) {
            String decrypted = AES256Encryption.decrypt(code.getContent(), key);
            content = new CoreContent();

            content = new Gson().fromJson(decrypted, CoreContent.class);
        } else {
            Toast.makeText(this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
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
    //验证码定时器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is turned off on every tick and restored only in onFinish. The seconds
            // label uses integer division, so 59500 ms shows as 59.
            btnYzm.setClickable(false);

            btnYzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");

        }
    }
}
