/*
 * Collects an account and a real name, then submits them with the user id through
 * AccountPresenter.setTradeAccount. The JSON reply is handled in setData. A successful reply opens
 * My_Binding_Pay2 and closes this screen, while any other reply leaves the user on the form.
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

public class My_Binding_Pay extends BaseActivity implements BaseView,View.OnClickListener{


    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private AccountPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_binding_alipay);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // The presenter reports back through this activity as its BaseView, which is how setData
        // receives the reply.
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
                // The account is checked before the name, so with both empty only the account
                // prompt appears. Text is not trimmed, so a lone space counts as filled.
                if("".equals(editAccount.getText().toString())){
                    Toast.makeText(this,"请输入支付宝帐号", Toast.LENGTH_LONG).show();
                }else if("".equals(editName.getText().toString())){
                    Toast.makeText(this,"请输入您的真实姓名", Toast.LENGTH_LONG).show();
                }else{
                    // Arguments go in this order: user id, name, account, then three fixed values
                    // passed as given.
                    mPresenter.setTradeAccount(SP.getUserId(this),editName.getText().toString(),editAccount.getText().toString(),"0","2","test");
                }
                break;
        }
    }
    @Override
    public void setData(String json) {
        // Success is recognised only by a returnInfo equal to "操作成功". Any other reply shows
        // nothing, and the form stays open for another try.
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        if("操作成功".equals(entity.getReturnInfo())){
            Toast.makeText(this,"绑定成功",Toast.LENGTH_LONG).show();
            startActivity(new Intent(this,My_Binding_Pay2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session calls mirror the activity's resume and pause.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
