/*
 * Confirms the bound phone before it is changed: the number comes from the intent, is shown
 * masked, and the user asks for a code and types it back. The code button asks the presenter to
 * send a code, and the reply arrives in setData. setData decrypts the reply's content with the
 * shared key into a CoreContent that holds the expected code. Submit compares the typed text with
 * that code on the device: a match opens My_Bind_Phone3 in a new task, and anything else shows a
 * toast. Before any successful reply, content is null, so every non-empty entry is refused.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 验证原手机号: a code sent to the bound phone must be typed back before My_Bind_Phone3 opens.
 */
public class My_Bind_Phone2 extends BaseActivity implements View.OnClickListener {

    /**
     * The most recently created screen, set in onCreate; getInstance returns null until one has
     * been created.
     */
    private static My_Bind_Phone2 instance;
    private AccountPresenter mPresenter;
    private String phone;
    private EditText editYzm;
    /**
     * The decrypted reply of the last successful code request. It stays null until then, and each
     * later success replaces it, so only the newest code matches.
     */
    CoreContent content;

    public static My_Bind_Phone2 getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_phone2);
        getSupportActionBar().hide();
        instance = this;
        mPresenter = new AccountPresenterImpl(this);
        // The number comes from My_Bind_Phone's PHONE extra; hideTel returns it unchanged when it
        // is null or shorter than 11 characters.
        phone = getIntent().getStringExtra(My_Bind_Phone.PHONE);
        ((TextView) findViewById(R.id.txt_phone)).setText(BocUtil.hideTel(phone));
        editYzm = (EditText) findViewById(R.id.edit_yzm);
        findViewById(R.id.rel_back).setOnClickListener(this);
        findViewById(R.id.btn_yzm).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                // type "2": a code for the user's own, registered phone (as MyPayForgetPwd sends it)
                mPresenter.sendCode(phone, "2", "2", "test");
                break;
            case R.id.btn_submit:
                // The empty check comes first so an empty field gets its own prompt instead of the
                // mismatch toast.
                if ("".equals(editYzm.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (content != null && editYzm.getText().toString().equals(content.getCode())) {
                    startActivity(new Intent(this, My_Bind_Phone3.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    Toast.makeText(this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void setData(String json) {
        Code code = new Gson().fromJson(json, Code.class);
        // Success is recognised only by the exact returnInfo "操作成功"; otherwise that text is
        // toasted and any earlier content is kept.
        if ("操作成功".equals(code.getReturnInfo())) {
            // decrypt throws IllegalStateException on content it cannot decode, and nothing here
            // catches it.
            content = new Gson().fromJson(AES256Encryption.decrypt(code.getContent(), BocUtil.toMd5()), CoreContent.class);
        } else {
            Toast.makeText(this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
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
