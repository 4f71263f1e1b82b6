/*
 * Links a phone number to the account passed in as the userid intent extra, using an SMS code
 * check before logging the user in. btn_yzm starts a 60-second lockout on itself and asks the
 * presenter to send a code. btn_next checks the inputs locally and then asks the presenter to save
 * the number. Server replies come back as strings through setData, and the state field, set just
 * before each presenter call, decides how a reply is parsed. A good reply after the save updates
 * the shared login data in Activity_Login and BocUtil, writes the user to SP, opens MainActivity
 * and closes both this screen and the login screen.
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

/**
 * 第三方登录（绑定手机号)
 */
public class OauthRegister extends BaseActivity implements BaseView, View.OnClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.view88)
    View view88;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_next)
    Button btnNext;
    private AccountPresenter mPresenter;
    TimeCount times;
    /**
     * 0 until a request is made, 1 after sendCode and 2 after setMobile. setData reads it to pick
     * the parser, so it must be set before the presenter call whose reply it describes.
     */
    int state;
    /**
     * The number the last code was sent to. btn_next only proceeds while the phone field still
     * holds exactly this text.
     */
    private String tel;
    Code code = new Code();
    /**
     * Replaced by the decrypted content of a successful send-code reply. Its getCode value is what
     * the user must type into editYzm.
     */
    CoreContent coreContent = new CoreContent();
    /**
     * Intent extra key under which callers pass the account id read in onCreate.
     */
    public static String USERID = "userid";
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oauth_registers);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // getStringExtra returns null when the extra is absent, and that value goes unchanged into
        // setMobile.
        userid=getIntent().getStringExtra(USERID);
        mPresenter = new AccountPresenterImpl(this);
        // Lockout of 60000 ms with a tick every 1000 ms, reused on each press of btn_yzm.
        times = new TimeCount(60000, 1000);
        btnNext.setOnClickListener(this);
        btnYzm.setOnClickListener(this);
        relBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                // Only an empty field is rejected, so a field holding only spaces still sends a
                // request.
                if (!"".equals(editTel.getText().toString())) {
                    // The countdown starts before the request, so the button is locked and greyed
                    // whether or not sending succeeds.
                    times.start();
                    // 设置灰色按钮样子
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.huise_beijin_shape);
                    btnYzm.setBackgroundDrawable(drawable);
                    state = 1;
                    mPresenter.sendCode(editTel.getText().toString(), "1", "2", "test");
                    // Recorded after the request so that btn_next can detect a number edited since
                    // the code was sent.
                    tel = editTel.getText().toString();
                } else
                    Toast.makeText(OauthRegister.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_next:
                if ("".equals(editTel.getText().toString()))
                    Toast.makeText(OauthRegister.this, "请输入手机号码", Toast.LENGTH_LONG).show();
                else if ("".equals(editYzm.getText().toString()))
                    Toast.makeText(OauthRegister.this, "请输入验证码", Toast.LENGTH_LONG).show();
                else if (!editYzm.getText().toString().equals(coreContent.getCode()))
                    Toast.makeText(OauthRegister.this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                else if (editTel.getText().toString().equals(tel)) {
                    state = 2;//信息更新到后台
                    mPresenter.setMobile(userid, editTel.getText().toString(), "2", "test") ;

                } else
                    Toast.makeText(OauthRegister.this, "手机号码输入不正确", Toast.LENGTH_LONG).show();
                break;

        }
    }

    @Override
    public void setData(String message) {//数据解析

        Gson gson;
        String keys;
        String contentJson;
        // The two branches are separate ifs, but state does not change inside this method, so only
        // one runs per reply.
        if (state == 1) {
            // BocUtil.toMd5 supplies the key that AES256Encryption uses to decrypt the content
            // field of the reply.
            keys = BocUtil.toMd5();
            gson = new Gson();
            // Each reply replaces code. code.getClass() is only used as the Gson target type.
            code = gson.fromJson(message, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {

                contentJson = AES256Encryption.decrypt(code.getContent(), keys);
                coreContent = gson.fromJson(contentJson, coreContent.getClass());

            } else {
                Toast.makeText(OauthRegister.this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }
        if (state == 2) {
            gson = new Gson();
            UtilEntity entity = gson.fromJson(message, UtilEntity.class);

            if ("操作成功".equals(entity.getReturnInfo())) {
                // Saves the new number into the shared login content before it is copied into
                // BocUtil.user and SP.
                Activity_Login.contents.setMobile(editTel.getText().toString());
                // Replaces any earlier user list with a new one holding only this user.
                BocUtil.user = new ArrayList<RegisterContent>();
                BocUtil.user.add(Activity_Login.contents);
                // Persists the user's fields, with an empty string in two positions instead of
                // values from contents.
                SP.setUser(OauthRegister.this, Activity_Login.contents.getIsSetFundPwd(),
                        Activity_Login.contents.getSex(),
                        "",
                        Activity_Login.contents.getGmtCreate(),
                        Activity_Login.contents.getStatus(),
                        Activity_Login.contents.getTerminalNo(),
                        Activity_Login.contents.getGmtModify(),
                        Activity_Login.contents.getTradeAccount(),
                        Activity_Login.contents.getType(),
                        "",
                        Activity_Login.contents.getId(),
                        Activity_Login.contents.getAddress(),
                        Activity_Login.contents.getEmail(),
                        Activity_Login.contents.getAge(),
                        Activity_Login.contents.getMoney(),
                        Activity_Login.contents.getAccount(),
                        Activity_Login.contents.getThumb(),
                        Activity_Login.contents.getLastLoginTime(),
                        Activity_Login.contents.getMobile(),
                        Activity_Login.contents.getNickname());
                Toast.makeText(OauthRegister.this, "登录成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(OauthRegister.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Resets the shared content only after it has been copied into BocUtil.user and
                // SP. The login screen is closed if still open, then this one.
                Activity_Login.contents = new RegisterContent();
                if (Activity_Login.instance != null) Activity_Login.instance.finish();
                finish();
            } else {
                Toast.makeText(OauthRegister.this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inner class so its callbacks can reach btnYzm and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            // When the 60 seconds end, the button becomes clickable again and its normal
            // background returns.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.login_btn_shape);
            btnYzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            btnYzm.setClickable(false);//防止重复点击
            //设置验证码状态
            btnYzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be reported in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
