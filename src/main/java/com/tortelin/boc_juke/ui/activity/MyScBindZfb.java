/*
 * Collects a payee name and an account from two text fields and submits them through
 * AccountPresenter.setTradeAccount. The activity is its own click listener for both the back row
 * and the submit button, and it tells them apart by view id. setData parses the reply into a
 * UtilEntity with Gson. When the return info equals a fixed success string, it opens My_Datum in a
 * new task and finishes; any other reply leaves the screen as it is.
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
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyScBindZfb extends BaseActivity implements View.OnClickListener,BaseView{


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
        setContentView(R.layout.my_sc_bind_zfb);
        getSupportActionBar().hide();
        // Binding follows setContentView, so the fields are set before the listeners below are
        // attached to them.
        ButterKnife.bind(this);

        mPresenter=new AccountPresenterImpl(this);

        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both registered views arrive here, and any other id falls through the switch without
        // action.
        switch (v.getId()){

            case R.id.rel_back:
                finish();
                break;

            case R.id.btn_submit:
                // Only an exactly empty name is refused; a name made of spaces passes because the
                // text is not trimmed. The name is checked first, so when both fields are empty
                // only the name prompt appears.
                if ("".equals(editName.getText().toString())){
                    Toast.makeText(MyScBindZfb.this,"请输入收款人姓名",Toast.LENGTH_LONG).show();
                }else if ("".equals(editAccount.getText().toString())){
                    Toast.makeText(MyScBindZfb.this,"请输入支付宝帐号",Toast.LENGTH_LONG).show();
                }else{
                    // The text of each field is read again here, and the last argument is the
                    // shared BocUtil.token rather than a fixed string.
                    mPresenter.setTradeAccount(SP.getUserId(MyScBindZfb.this),editName.getText().toString(),editAccount.getText().toString(),"0","2", BocUtil.token);
                }

                break;
        }
    }



    @Override
    public void setData(String data) {

        UtilEntity entity=new Gson().fromJson(data,UtilEntity.class);
        // The constant comes first, so a null return info simply counts as failure and does
        // nothing.
        if ("操作成功".equals(entity.getReturnInfo())){

            // The intent carries FLAG_ACTIVITY_NEW_TASK, and finish then removes this screen.
            startActivity(new Intent(MyScBindZfb.this,My_Datum.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();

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
