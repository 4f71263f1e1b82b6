/*
 * Screen for editing the user's nickname, acting as the view side of an AccountPresenterImpl. The
 * current name arrives as an intent extra and prefills the field. Submit passes the user id from
 * SP and the entered text to the presenter, which reports back through showLoading, hideLoading
 * and setData. A successful reply stores the new name locally, starts a new profile screen in
 * place of the old one and closes this one. Any other reply is shown as a toast.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改名字
 */
public class MyEditNickActivity extends Activity implements  View.OnClickListener,BaseView {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;
    @Bind(R.id.edit_nick)
    EditText editNick;

    String name="";
    public static String NAME="name";
    private AccountPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_nick_name);
        ButterKnife.bind(this);

        // The extra may be absent, in which case name becomes null and the field keeps its layout
        // text.
        name=getIntent().getStringExtra(NAME);
        if (name!=null){

            editNick.setText(name);
        }

        mPresenter=new AccountPresenterImpl(this);
        initEvent();
    }

    private void initEvent() {
        relBack.setOnClickListener(this);
        relSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.rel_back:
                finish();
                break;

            case R.id.rel_submit:
                // Only an exactly empty field is rejected, so text made of spaces is still sent.
                if (!"".equals(editNick.getText().toString())){
                    mPresenter.setNickName(SP.getUserId(this),editNick.getText().toString(),"0","2","test");
                }else {
                    Toast.makeText(this,"请输入昵称",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
         Dialogs.dismis();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String content) {
        // The reply is JSON, and success is detected only by the exact return text meaning
        // "operation succeeded". Anything else goes to the toast branch, and a null return info
        // shows as the text null.
        UtilEntity mode=new Gson().fromJson(content, UtilEntity.class);
        if ("操作成功".equals(mode.getReturnInfo())){
            Toast.makeText(this,"操作成功", Toast.LENGTH_LONG).show();
            //更新本地保存的昵称
            SP.setUserNickName(this, editNick.getText().toString());
            // A new My_Datum is started before the old instance, if any, is finished, so the
            // existing profile screen is replaced rather than kept.
            startActivity(new Intent(this,My_Datum.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if(My_Datum.instance!=null) My_Datum.instance.finish();
            finish();
        }else {
            Toast.makeText(this,""+mode.getReturnInfo(), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void setDatas(String content) {

    }
    //页面统计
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
