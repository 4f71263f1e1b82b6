/*
 * Second step of resetting the payment password: the screen takes a phone number passed in as an
 * intent extra, asks for the new password twice, and submits it through AccountPresenter. The
 * activity serves as the presenter's BaseView, with showLoading and hideLoading wrapping a wait
 * dialog and setData receiving the reply JSON. On a "0000" reply it closes itself, and also
 * My_pay_Manager and MyPayForgetPwd when their static instances are set.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的支付密码忘记密码第二页
 */
public class MyPayForgetPwd2 extends BaseActivity implements BaseView,View.OnClickListener {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_login)
    RelativeLayout relLogin;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd2)
    EditText editPwd2;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private AccountPresenter mPresenter;
    String phone;
    /**
     * Intent extra key under which the caller must put the phone number; getStringExtra returns
     * null when the extra is absent, and that null would then be sent to changePwd.
     */
    public  static  String PHONE ="phone";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd2);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter =new AccountPresenterImpl(this);
        phone =getIntent().getStringExtra(PHONE);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // Only the first field is tested for empty, because a non-empty first field that
                // equals the second means the second is non-empty too: "" and "" stop here, while
                // "abc" and "abd" reach the mismatch toast.
                if("".equals(editPwd.getText().toString())){
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    if(editPwd.getText().toString().equals(editPwd2.getText().toString())){
                        // Both fields match, so their shared text is sent as the new password
                        // along with the phone from the intent; the remaining arguments are fixed
                        // literals.
                        mPresenter.changePwd(phone,"1",editPwd.getText().toString(),"","3","2","test");
                    }else {
                        Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void setData(String jsonStr) {
        UtilEntity resultEntity = new Gson().fromJson(jsonStr,UtilEntity.class);
        // Only a return code of "0000" counts as success; any other reply leaves the screen open
        // without a message.
        if("0000".equals(resultEntity.getReturnNo())){
            Toast.makeText(this,"交易密码修改成功",Toast.LENGTH_LONG).show();
            // Each static instance is checked for null since that activity may not be open;
            // finishing them keeps the user from landing back on an earlier password screen.
            if(My_pay_Manager.instance!=null){
                My_pay_Manager.instance.finish();
            }
            if(MyPayForgetPwd.instance!=null){
                MyPayForgetPwd.instance.finish();
            }
            finish();
        }
    }

    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng expects onResume and onPause to be called in pairs so it can time each visit to a
        // page.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
