/*
 * Runs the first step of resetting the payment password. It shows the number from SP.getMobile
 * masked, asks the presenter to send a verification code, and checks the typed code against the
 * one returned in the reply. setData decrypts that reply into content, and on a match
 * MyPayForgetPwd2 opens with the same mobile. A sixty-second TimeCount keeps the send button
 * unclickable while it runs.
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
import android.widget.TextView;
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
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付密码重置
 */
public class MyPayForgetPwd extends BaseActivity implements BaseView, View.OnClickListener {

    private AccountPresenter mPresenter;
    /**
     * Intent extra key for the states value; a caller passing "10" hides the login row.
     */
    public static String STATES = "states";

    private String states;
    /**
     * Set to the live activity in onCreate so other code can reach it, the same pattern this class
     * uses with Activity_Login.instance.
     */
    public static MyPayForgetPwd instance = null;

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_login)
    RelativeLayout relLogin;
    @Bind(R.id.edit_tel)
    TextView editTel;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    Code code = new Code();

    String tel = "";

    CoreContent content;
    TimeCount times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_forgot_pwdss);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        instance = this;
        // Appends the number from SP.getMobile, masked by BocUtil.hideTel, to whatever label text
        // the layout already gives editTel.
        editTel.setText(editTel.getText() + BocUtil.hideTel(SP.getMobile(MyPayForgetPwd.this)));
        states = getIntent().getStringExtra(STATES);
        if ("10".equals(states)) {
            relLogin.setVisibility(View.GONE);
        }
        // Sixty-second countdown with one tick per second, created once here and restarted on each
        // code request.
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
    public void onClick(View v) {
        Drawable drawable;
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_login:
                startActivity(new Intent(MyPayForgetPwd.this, Activity_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (Activity_Login.instance != null) {
                    Activity_Login.instance.finish();
                }
                finish();
                break;
            case R.id.btn_yzm:
                // The code is sent to the number from SP.getMobile, not to the label text. The
                // timer and the huise_beijin_shape background start before any reply, so even a
                // failed send locks the button for the full countdown.
                if (!"".equals(editTel.getText().toString())) {
                    times.start();
                    drawable = this.getResources().getDrawable(R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);
                    mPresenter.sendCode(SP.getMobile(MyPayForgetPwd.this), "2", "2", "test");
                    tel = editTel.getText().toString();
                } else {
                    Toast.makeText(this, "请输入手机密码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submit:
                if (!"".equals(editYzm.getText().toString())) {
                    // content stays null until a code has been received
                    if (content != null && editYzm.getText().toString().equals(content.getCode())) {

                        // On a match the next screen receives the mobile under
                        // MyPayForgetPwd2.PHONE. This screen is not finished, so it stays behind
                        // the new one.
                        startActivity(
                                new Intent(this, MyPayForgetPwd2.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(MyPayForgetPwd2.PHONE, SP.getMobile(MyPayForgetPwd.this)));

                    } else {
                        Toast.makeText(MyPayForgetPwd.this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MyPayForgetPwd.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void setData(String data) {
        // The key comes from BocUtil.toMd5 on every call. It decrypts the AES-256 content field
        // only when returnInfo equals the exact success text. Any other returnInfo is shown as a
        // toast, and content keeps its previous value.
        String key = BocUtil.toMd5();
        code = new Gson().fromJson(data, code.getClass());
        if ("操作成功".equals(code.getReturnInfo())) {
            String json = AES256Encryption.decrypt(code.getContent(), key);
            content = new CoreContent();
            content = new Gson().fromJson(json, CoreContent.class);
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

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Once the sixty seconds run out, the button is made clickable again with the retry
            // label and the login_btn_shape background.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnYzm.setClickable(false);
            // Integer division drops the remainder, so 59400 ms left shows as (59). The button is
            // set unclickable on every tick.
            btnYzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");
        }
    }
}
