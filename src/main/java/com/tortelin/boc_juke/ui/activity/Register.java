/*
 * Signs up a new user with a phone number, an SMS code and the editYqm field. btn_yzm starts a
 * 60-second lockout and asks the presenter for a code. btn_next checks the code locally and then
 * calls register. Replies arrive in setData, and the state field, set just before each presenter
 * call, selects the parser. A successful sign-up appends the decrypted user to BocUtil.user, opens
 * MainActivity and closes this screen.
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
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.Register_Model;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.DeBug;
import com.tortelin.boc_juke.util.Times;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页
 */
public class Register extends BaseActivity implements View.OnClickListener ,BaseView {


    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.btn_yzm)
    Button btn_yzm;

    @Bind(R.id.edit_tel)
    EditText edit_tel;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.edit_yqm)
    EditText editYqm;

    TimeCount times;
    private AccountPresenter mPresenter;

    /**
     * Holds the last send-code reply. btn_next compares the typed code with its getReturnNo value.
     */
    Code code = new Code();
    /**
     * 0 before any request, 1 after sendCode and 2 after register. setData reads it to decide how
     * to parse the reply.
     */
    private int state=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getSupportActionBar().hide(); //隐藏标题栏
        ButterKnife.bind(this);
        mPresenter = new AccountPresenterImpl(this);
        btn_yzm.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        relBack.setOnClickListener(this);
        times = new TimeCount(60000, 1000);//倒计时
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                if (!"".equals(edit_tel.getText().toString())) {
                    times.start();
                    // 设置灰色按钮样子
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.huise_beijin_shape);
                    btn_yzm.setBackgroundDrawable(drawable);
                    state = 1;
                    // The phone number is not saved here, so register later uses whatever the
                    // phone field holds at that moment.
                    mPresenter.sendCode(edit_tel.getText().toString(), "0", "2", "test") ;

                } else
                    Toast.makeText(Register.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_next:
                if ("".equals(editYzm.getText().toString()))
                    Toast.makeText(Register.this, "请输入验证码", Toast.LENGTH_LONG).show();
                else if (!editYzm.getText().toString().equals(code.getReturnNo()))
                    Toast.makeText(Register.this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                else if(!"".equals(editYqm.getText().toString())) {
                    state = 2;//信息更新到后台
                    // Sends the phone field, editYqm, an empty string and the typed code.
                    mPresenter.register(edit_tel.getText().toString(), editYqm.getText().toString(),
                            "", editYzm.getText().toString(), "2", "test") ;
                }

                break;

        }
    }


    @Override
    public void setData(String message) {
        DeBug.show(""+message);
        Gson gson ;
        String keys ;
        String contentJson ;
        if (state == 1) {//验证码
            keys = BocUtil.toMd5();
            gson = new Gson();
             // Each reply replaces code, which btn_next checks against later.
             code = gson.fromJson(message, code.getClass());
              if ("操作成功".equals(code.getReturnInfo()))
              {
                  contentJson = AES256Encryption.decrypt(code.getContent(), keys);
                  // On success the code field is filled with getReturnNo, the same value btn_next
                  // expects, so the check passes unless the user edits it.
                  editYzm.setText(code.getReturnNo());
              }
              else
                  Toast.makeText(Register.this,code.getReturnInfo() ,Toast.LENGTH_SHORT).show() ;
         }
        if(state == 2){//注册
            keys = BocUtil.toMd5();
            gson = new Gson();
            Register_Model model = gson.fromJson(message, Register_Model.class);
            if ("操作成功".equals(model.getReturnInfo())){
                // Any exception while decrypting, parsing or adding the user is only printed, so
                // the screen stays open with no message.
                try {
                    contentJson = AES256Encryption.decrypt(model.getContent(), keys);
                    RegisterContent userContent =gson.fromJson(contentJson, RegisterContent.class);
                    // Appends to the existing BocUtil.user list rather than replacing it.
                    BocUtil.user.add(userContent);
                    Toast.makeText(Register.this, "登录成功", Toast.LENGTH_SHORT).show();
                    Intent intent =new Intent(this,MainActivity.class) ;
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);//注册登录成功
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
              else
                 Toast.makeText(Register.this,""+model.getReturnInfo(),Toast.LENGTH_SHORT).show();
        }
    }
 /**
  * Inner class so its callbacks can reach btn_yzm and the activity's resources.
  */
 class TimeCount extends CountDownTimer {
     public TimeCount(long millisInFuture, long countDownInterval) {
         super(millisInFuture, countDownInterval);
     }

        @Override
        public void onFinish() {// 计时完毕
            btn_yzm.setText("重新验证");
            btn_yzm.setClickable(true);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.login_btn_shape);
            btn_yzm.setBackgroundDrawable(drawable);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // onTick runs about once a second, so the button stays locked for the whole 60
            // seconds.
            btn_yzm.setClickable(false);//防止重复点击
            //设置验证码状态
            btn_yzm.setText("(" + millisUntilFinished / 1000 + ")重新验证");
        }
     }

    @Override
    public  void onResume() {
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
