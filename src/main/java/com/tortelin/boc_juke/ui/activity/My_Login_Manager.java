/*
 * Screen for changing the account password: the user types the current password and the new one
 * twice, and a presenter sends the change request. onCreate inflates the layout, binds the views,
 * creates an AccountPresenterImpl with this activity as its view and then wires the clicks in
 * initEvent, an order the listeners need because they use the bound fields. onClick checks the
 * inputs before calling changePwd. setData parses the JSON reply with Gson and closes the screen
 * on success, while showLoading and hideLoading drive a wait dialog and onResume and onPause
 * report to the Umeng analytics agent.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.LoginManager;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录管理
 */
public class My_Login_Manager extends BaseActivity implements View.OnClickListener,BaseView{
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_pwd)
    EditText editPwd;//当前密码
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;//新密码
    @Bind(R.id.edit_new_pwd2)
    EditText editNewPwd2;//重复输入新密码
    @Bind(R.id.btn_submit)
    Button btnSubmit;//提交按钮
    @Bind(R.id.txt_forget_pwd)
    TextView txtForgetPwd;//忘记密码
    /**
     * Created in onCreate with this activity as its view; onClick uses it to send the password
     * change.
     */
    private AccountPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_pwd_manager);
        // Must follow setContentView, because the binder finds the views in the layout just
        // inflated, and initEvent below relies on them being non-null.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter= new AccountPresenterImpl(this);
        initEvent();
    }

    @Override
    protected void initEvent() {
        relBack.setOnClickListener(this);
        txtForgetPwd.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_submit://按钮
                // The checks run in this order and stop at the first failure: empty new password,
                // then empty current password, then a mismatch between the two new entries. Text
                // is compared untrimmed, so a lone space counts as a value. For example, new "abc"
                // with repeat "abd" shows the mismatch toast and sends nothing.
                if ("".equals(editNewPwd.getText().toString())){
                    Toast.makeText(this,"新密码不能为空",Toast.LENGTH_LONG).show();
                    break;
                }
                if ("".equals(editPwd.getText().toString())){
                    Toast.makeText(this,"当前密码不能为空",Toast.LENGTH_LONG).show();
                    break;
                }
                if (!editNewPwd.getText().toString().equals(editNewPwd2.getText().toString())){
                    Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
                    break;
                }
                // The new password is passed before the current one; the remaining arguments are
                // fixed literals.
                mPresenter.changePwd(SP.getUserId(this),"0",editNewPwd.getText().toString(),editPwd.getText().toString(),"0","2","test");
                break;
            case R.id.txt_forget_pwd://忘记密码
                startActivity(new Intent(My_Login_Manager.this, MyForgetPwd.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    public void setData(String json) {
        // Parsing and the field reads share one try block, so a reply Gson cannot parse, or an
        // empty reply for which fromJson returns null, ends with no message and the screen left
        // open.
        try {
            LoginManager loginManager = new Gson().fromJson(json, LoginManager.class);
            // Success is decided by an exact match on the reply's text message, not on a code. Any
            // other text is shown as it is, and a missing message shows as "null" through the
            // string concatenation.
            if ("操作成功".equals(loginManager.getReturnInfo())){
                Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
                finish();
            }else {
                Toast.makeText(this,""+loginManager.getReturnInfo(),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void showLoading() {
        // Shows the wait dialog through the Dialogs helper; hideLoading closes it.
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }
    /**
     * Each resume and pause is reported to the Umeng agent so its page statistics include this
     * screen; the two calls are meant as a pair.
     */
    public void onResume() {//友盟第三方统计
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
