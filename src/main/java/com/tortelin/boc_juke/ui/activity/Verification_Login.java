/*
 * Logs a user in with a phone number and a verification code. The send button starts a 60-second
 * countdown, asks the presenter to send a code and sets state to 1. Once the typed code matches
 * the code decrypted from that reply, the login button sets state to 2 and asks the presenter to
 * log in. The presenter reports back through setData, which reads the shared state field to tell a
 * send-code reply from a login reply. A successful login stores the user in BocUtil.user and SP,
 * then opens MainActivity.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Verification_Login extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.txt_register)
    TextView txtRegister;
    @Bind(R.id.edit_uname)
    EditText editUname;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.img_qq)
    ImageView imgQq;
    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.rel_register)
    RelativeLayout relRegister;
    /**
     * Built in onCreate with this activity as its view, so replies come back through setData.
     */
    private AccountPresenter mPresenter;
    /**
     * Replaced on each parse in setData. content keeps the decrypted payload of the last
     * successful send-code reply, and the login button checks the typed code against its code.
     */
    Code code = new Code();
    CoreContent content = new CoreContent();
    TimeCount times;
    /**
     * Is 0 until a button is pressed, 1 after a send-code request and 2 after a login request;
     * setData ignores replies while it is 0.
     */
    int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_login);
        // Binding must come before initEvent, which sets listeners on the bound fields; without it
        // they would still be null.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        mPresenter = new AccountPresenterImpl(this);
        initEvent();
        // 60 000 ms in total with a tick every 1 000 ms, so the button counts down from about 59
        // seconds.
        times = new TimeCount(60000, 1000);
    }

    @Override
    protected void initEvent() {
        btnYzm.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        relRegister.setOnClickListener(this);
        // The back header only closes the screen; it leaves state and the timer untouched.
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_yzm:
                // An empty phone field only shows a toast; no request is sent, and neither the
                // timer nor state changes.
                if (!"".equals(editUname.getText().toString())) {
                    // The timer starts before the request, so the countdown and the disabled
                    // button begin at once, whatever the reply.
                    times.start();
                    state = 1;

                    Drawable drawable = getResources().getDrawable(R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);

                    mPresenter.sendCode(editUname.getText().toString(), "5", "2", "test");
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_login:
                if ("".equals(editUname.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                } else if ("".equals(editCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else {
                    // The typed code must equal the code from the last decrypted send-code reply.
                    // Until such a reply has been parsed, content is the empty CoreContent created
                    // with the field.
                    if (editCode.getText().toString().equals(content.getCode())) {
                        state = 2;
                        mPresenter.captchasLogin(editUname.getText().toString(), editCode.getText().toString(), "2", "test");
                    } else {
                        Toast.makeText(this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.rel_register:
                // Registration replaces this screen: the activity finishes after launching it.
                intent = new Intent(Verification_Login.this, Activity_Register.class);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(String json) {
        // Only a reply whose returnInfo marks success is decrypted; otherwise its returnInfo is
        // shown and content keeps its previous value.
        if (state == 1) {
            // The AES key for send-code payloads is the MD5 of a fixed string, while login
            // payloads use the key from BocUtil.toMd5.
            String keyCode = Times.md5("BocJkq");
            code = new Gson().fromJson(json, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {
                String result = AES256Encryption.decrypt(code.getContent(), keyCode);
                content = new Gson().fromJson(result, content.getClass());
            } else {
                Toast.makeText(this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }

        }
        if (state == 2) {
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if ("操作成功".equals(entity.getReturnInfo())) {
                String toMd5 = BocUtil.toMd5();
                String result = AES256Encryption.decrypt(entity.getContent(), toMd5);
                RegisterContent newContent = new Gson().fromJson(result, RegisterContent.class);
                // A new list replaces any earlier one, so BocUtil.user holds only this logged-in
                // user.
                BocUtil.user = new ArrayList<>();
                BocUtil.user.add(newContent);
                // Two arguments are passed as empty strings; the rest are copied field by field
                // from the decrypted RegisterContent.
                SP.setUser(this, newContent.getIsSetFundPwd(), newContent.getSex(), "",
                        newContent.getGmtCreate(), newContent.getStatus(),
                        newContent.getTerminalNo(), newContent.getGmtModify(),
                        newContent.getTradeAccount(), newContent.getType(),
                        "", newContent.getId(), newContent.getAddress(),
                        newContent.getEmail(), newContent.getAge(),
                        newContent.getMoney(), newContent.getAccount(),
                        newContent.getThumb(), newContent.getLastLoginTime(),
                        newContent.getMobile(), newContent.getNickname());
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, MainActivity.class);
                // This activity is not finished here, so it stays on the back stack beneath
                // MainActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // Concatenating with "" turns a null returnInfo into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(this, ""+entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * An inner class so its callbacks can reach btnYzm; it drives the send button's countdown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnYzm.setText("重新验证");
            // Re-enables the button that onTick disabled and restores its normal background,
            // replacing the grey one set when the code was requested.
            btnYzm.setClickable(true);

            Drawable drawable = getResources().getDrawable(R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnYzm.setClickable(false);
            // Integer division drops the fraction, e.g. 42 700 ms left shows as 42.
            btnYzm.setText("(" + millisUntilFinished / 1000 + ")" + "重新验证");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent calls are paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
