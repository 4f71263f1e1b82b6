/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits a new
 * password through the account presenter. Requesting a code starts a 60-second countdown on the
 * button, sets state to 1 and calls sendCode. The reply reaches setData, which stores it in code
 * and fills the code field with its returnNo. Submitting validates the inputs against that stored
 * code and the phone number used for the request, sets state to 2 and calls changePwd. A
 * successful reply opens the login screen and closes this one.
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
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, BaseView {

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_tels)
    EditText editTels;
    @Bind(R.id.edit_duanxin)
    EditText editDuanxin;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    UtilEntity entity;
    @Bind(R.id.edit_pwd2)
    EditText editPwd2;
    private AccountPresenter mPresenter;

    /**
     * A single timer is created in onCreate and restarted on each code request.
     */
    TimeCount times;
    private int state = 0;
    private String tel;
    /**
     * Starts empty and is replaced by each send-code reply; the submit check compares the typed
     * code with its returnNo.
     */
    Code code = new Code();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        mPresenter = new AccountPresenterImpl(this);
        btnSubmit.setOnClickListener(this);
        btnYzm.setOnClickListener(this);
        relBack.setOnClickListener(this);
        // 60000 ms in total with a 1000 ms tick, so the button counts down roughly one second at a
        // time.
        times = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                // Only requires a non-empty number here; the 11-digit length is checked on submit.
                if (!"".equals(editTels.getText().toString())) {
                    times.start();
                    Drawable drawable = getResources().getDrawable(R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);
                    // Marks the pending reply as a send-code reply for setData.
                    state = 1;
                    mPresenter.sendCode(editTels.getText().toString(), "4", "2", "test");
                    // Remembered so that submit can require the same number the code was sent to.
                    tel = editTels.getText().toString();
                } else {
                    Toast.makeText(ForgetPwdActivity.this, "请输入手机密码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submit:
                // The checks run in order and only the first failure is shown. For example, a
                // number changed after requesting the code passes the code check but fails the
                // comparison with tel.
                if (editTels.getText().toString().length() != 11) {
                    Toast.makeText(ForgetPwdActivity.this, "手机号码输入不合法", Toast.LENGTH_SHORT).show();
                } else if ("".equals(editDuanxin.getText().toString())) {
                    Toast.makeText(ForgetPwdActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!editDuanxin.getText().toString().equals(code.getReturnNo())) {
                    Toast.makeText(ForgetPwdActivity.this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                } else if (!editTels.getText().toString().equals(tel)) {
                    Toast.makeText(ForgetPwdActivity.this, "手机号输入不正确", Toast.LENGTH_LONG).show();
                } else if ("".equals(editPwd.getText().toString())) {
                    Toast.makeText(ForgetPwdActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!editPwd.getText().toString().equals(editPwd2.getText().toString())) {
                    Toast.makeText(ForgetPwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before the request so that setData treats the reply as a password
                    // change.
                    state = 2;
                    mPresenter.changePwd(editTels.getText().toString(), "1"
                            , editPwd.getText().toString(), "", "2", "2", "test");
                }
                break;
        }
    }


    /**
     * Inner class so that it can update btnYzm directly on each tick and at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button and restores the normal background after the countdown.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);

            Drawable drawable = getResources().getDrawable(R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnYzm.setClickable(false);
            btnYzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");
        }
    }

    @Override
    public void setData(String json) {
        // state selects how the reply is parsed: 1 for a send-code reply, 2 for a password change.
        if (state == 1) {
            String keys = BocUtil.toMd5();
            // The result replaces the whole code field that the submit validation relies on.
            code = new Gson().fromJson(json, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {
                AES256Encryption.decrypt(code.getContent(), keys);

                // Fills the code field so that the submit check against returnNo matches.
                editDuanxin.setText(code.getReturnNo());
            } else {
                Toast.makeText(ForgetPwdActivity.this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }

        if (state == 2) {
            // A local entity used only for this reply.
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if ("操作成功".equals(entity.getReturnInfo())) {
                    Toast.makeText(ForgetPwdActivity.this, "密码修改成功,请登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ForgetPwdActivity.this, LoginActivity.class);
                startActivity(intent);
                // Leaves the reset screen after opening login.
                finish();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
