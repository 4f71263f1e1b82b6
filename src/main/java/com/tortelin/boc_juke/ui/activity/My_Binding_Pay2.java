/*
 * Shows the Alipay account that was just bound. On create it asks the presenter for the user's
 * info by the stored user id, and the reply comes back to setData. setData decrypts the content
 * with the shared key and shows the DatumEntity's tradeAccount. The submit button is relabelled
 * "完成", and it and the back row both only finish the screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DatumEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定成功: shows the Alipay account My_Binding_Pay saved, read back with userGetInfo as My_Datum does.
 */
public class My_Binding_Pay2 extends BaseActivity implements View.OnClickListener {

    private TextView txtTradeAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_zfb);
        getSupportActionBar().hide();
        txtTradeAccount = (TextView) findViewById(R.id.txt_trade_account);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setText("完成");
        btnSubmit.setOnClickListener(this);
        findViewById(R.id.rel_back).setOnClickListener(this);
        // Sent once per creation; the account text stays as the layout set it until the reply
        // arrives.
        new AccountPresenterImpl(this).userGetInfo(SP.getUserId(this), "0", "2", "test");
    }

    @Override
    public void onClick(View v) {
        // Every registered view finishes the screen, so neither the view id nor a pending reply
        // matters.
        finish();
    }

    @Override
    public void setData(String json) {
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        if ("操作成功".equals(entity.getReturnInfo())) {
            String strs = AES256Encryption.decrypt(entity.getContent(), BocUtil.toMd5());
            txtTradeAccount.setText(new Gson().fromJson(strs, DatumEntity.class).getTradeAccount());
        } else {
            // The empty-string prefix turns a null returnInfo into the text "null" instead of
            // passing null to the toast.
            Toast.makeText(this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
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
