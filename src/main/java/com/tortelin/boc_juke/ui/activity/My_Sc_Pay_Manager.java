/*
 * Lets a user set a pay password for the first time. Submit checks that the first input is
 * non-empty and equals the second, then asks an AccountPresenterImpl, built with this screen as
 * its BaseView, to store it under the user id from SP. The JSON handed to setData is read as that
 * request's result: a return info of "操作成功" (operation succeeded) reopens the password menu in its
 * already-set mode and closes both the old menu and this screen, and any other info is shown as a
 * toast.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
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
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class My_Sc_Pay_Manager extends BaseActivity implements View.OnClickListener,BaseView{
    /**
     * Created in onCreate before initEvent attaches the listeners, so a submit tap always finds it
     * set.
     */
    private AccountPresenter mPresenter;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_new_pwd2)
    EditText editNewPwd2;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_sc_pwd_manager);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter=new AccountPresenterImpl(this);
        initEvent();
    }



    @Override
    protected void initEvent() {
        relBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_submit:
                // Only the first input is tested for emptiness; an empty second input with a
                // filled first one fails the equality check instead, so one of the two toasts
                // (empty new password, entries differ) covers every bad pair.
                if ("".equals(editNewPwd.getText().toString())) {
                    Toast.makeText(My_Sc_Pay_Manager.this,"新密码不能为空",Toast.LENGTH_LONG).show();
                } else if (!editNewPwd.getText().toString().equals(editNewPwd2.getText().toString())) {
                    Toast.makeText(My_Sc_Pay_Manager.this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
                } else {
                    // The password is sent exactly as typed, with no trimming, so spaces count as
                    // characters; "2" and "test" are passed through unchanged.
                    mPresenter.userSetFundPwd(SP.getUserId(My_Sc_Pay_Manager.this),editNewPwd.getText().toString(),"2","test");
                }
                break;
            case R.id.txt_forget_pwd:
                startActivity(new Intent(My_Sc_Pay_Manager.this,MyPayForgetPwd.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    public void setData(String json) {
        UtilEntity entity=new Gson().fromJson(json,UtilEntity.class);
        if ("操作成功".equals(entity.getReturnInfo())) {
            Toast.makeText(My_Sc_Pay_Manager.this,"设定成功",Toast.LENGTH_LONG).show();
            // Reopens the menu with extra "1" so its pay-password row now leads to My_pay_Manager.
            // Then the old menu, if one is open, closes through its static instance, and so does this screen.
            startActivity(new Intent(My_Sc_Pay_Manager.this,My_Pwd_Manager.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(My_Pwd_Manager.IS_SET_PAYPWD,"1"));
            if (My_Pwd_Manager.instance != null) My_Pwd_Manager.instance.finish();
            finish();
        } else {
            // Prefixing "" turns a null return info into the text "null" for the toast.
            Toast.makeText(My_Sc_Pay_Manager.this,""+entity.getReturnInfo(),Toast.LENGTH_LONG).show();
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
