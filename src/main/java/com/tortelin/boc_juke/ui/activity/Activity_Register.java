/*
 * Runs the first registration step: the user requests an SMS code for a phone number, then types
 * it in to move on to Activity_Register2. The send-code click sets state to 1, starts a 60-second
 * TimeCount that locks the code button, and calls the presenter. setData then decrypts the reply
 * into content, and the next-step click compares the typed code against content's code. tel keeps
 * the number the code was sent to, so a later edit to the phone field is caught.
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
import com.tortelin.boc_juke.util.Times;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class Activity_Register extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_next)
    Button btnNext;

    TimeCount times;
    /**
     * Set to the latest created instance in onCreate; nothing here clears it.
     */
    public static Activity_Register instance = null;
    Code code = new Code();
    /**
     * Is 0 before any code request, 1 after one is sent, and 2 once the step is passed. setData
     * only parses replies while it is 1.
     */
    private int state = 0;
    CoreContent content = new CoreContent();
    String tel="";
    private AccountPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registers);
        ButterKnife.bind(this);
        instance = this;
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        btnYzm.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        relBack.setOnClickListener(this);
        // 60000 ms with 1000 ms ticks gives a countdown of about sixty one-second updates. Only a
        // valid send-code click starts it.
        times=new TimeCount(60000,1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                // Exactly 11 characters are required, and an empty field also fails the length
                // test.
                if("".equals(editTel.getText().toString())||editTel.getText().toString().length() != 11){
                    Toast.makeText(Activity_Register.this,"手机号码输入不正确",Toast.LENGTH_SHORT).show();
                }else{
                    // The timer starts and state becomes 1 before the request is sent, so setData
                    // will parse the reply.
                    times.start();
                    Drawable drawable = getResources().getDrawable(R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);
                    state = 1;
                    mPresenter.sendCode(editTel.getText().toString(), "0", "2", "test");
                    tel=editTel.getText().toString();
                }
                break;
            case R.id.btn_next:
                if("".equals(editYzm.getText().toString())){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_LONG).show();
                }else if(!editYzm.getText().toString().equals(content.getCode())){
                    Toast.makeText(this,"验证码输入不正确",Toast.LENGTH_LONG).show();
                }else if(!tel.equals(editTel.getText().toString())){
                    Toast.makeText(this,"手机号码输入不正确",Toast.LENGTH_LONG).show();
                }else{
                    state=2;
                    startActivity(new Intent(Activity_Register.this, Activity_Register2.class)
                            .putExtra(Activity_Register2.TEL,editTel.getText().toString())
                            .putExtra(Activity_Register2.YZM,editYzm.getText().toString()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }
    }

    @Override
    public void setData(String json) {
        if(state==1){
            // The decryption key comes from Times.md5 of a fixed string, not from the
            // BocUtil.toMd5 used by the login screen.
            String keys = Times.md5("BocJkq");
            code = new Gson().fromJson(json, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {
                String contentJson = AES256Encryption.decrypt(code.getContent(), keys);
                content = new Gson().fromJson(contentJson, content.getClass());
            } else {
                // On failure content keeps its earlier value, so a code from a previous successful
                // request still matches.
                Toast.makeText(Activity_Register.this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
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
    class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            btnYzm.setClickable(false);
            // Seconds are shown using integer division, so 59999 ms left displays as 59.
            btnYzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");
        }
        @Override
        public void onFinish() {
            // Restores the text, clickability and normal background that the send click and onTick
            // changed.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }
    }
}
