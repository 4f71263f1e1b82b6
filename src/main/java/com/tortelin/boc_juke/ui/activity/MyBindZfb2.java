/*
 * Handles the verification-code step of a binding flow. The phone number arrives as the TEL extra
 * and is shown read-only. Tapping the code button asks AccountPresenter to send a code, and the
 * presenter's reply comes back through setData. state gates setData so that replies are handled
 * only after a send request. A successful reply is decrypted, and its code is filled into the
 * input and kept in yzm. Submit compares the input with yzm and, on a match, opens MyScBindZfb.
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
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Times;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyBindZfb2 extends BaseActivity implements View.OnClickListener, BaseView {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btnYzm;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private AccountPresenter mPresenter;
    private String tel;
    private String name;
    private String account;
    /**
     * Stays 0 until the code button is pressed, and setData ignores every reply while it is 0;
     * nothing sets it back to 0.
     */
    private int state = 0;
    /**
     * Null until a successful reply is decrypted, so before that any non-empty input fails the
     * comparison in onClick and shows the mismatch toast.
     */
    private String yzm;
    public static String NAME = "name";
    public static String ACCOUNT = "account";
    public static String TEL = "tel";
    Code code = new Code();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_zfb2);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        tel = getIntent().getStringExtra(TEL);
        // The empty-string concatenation turns a missing TEL extra into the text "null" instead of
        // throwing, and sendCode later reads the number back from this view.
        txtPhone.setText("" + tel);
        mPresenter = new AccountPresenterImpl(MyBindZfb2.this);
        relBack.setOnClickListener(this);
        btnYzm.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
                state = 1;
                mPresenter.sendCode(txtPhone.getText().toString(), "6", "2", "test");
                break;
            case R.id.btn_submit:
                if ("".equals(editYzm.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else if (!editYzm.getText().toString().equals(yzm)) {
                    Toast.makeText(this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                } else {
                    // This screen is not finished, so returning from MyScBindZfb lands back here.
                    startActivity(new Intent(MyBindZfb2.this, MyScBindZfb.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(String json) {
        if (state == 1) {
            // The response content is AES-encrypted; the decrypted code is filled in for the user
            String keys = BocUtil.toMd5();
            // Replaces the field with a fresh Code parsed from the reply; success is judged by the
            // return info text, not by a return number.
            code = new Gson().fromJson(json, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {
                String strs = AES256Encryption.decrypt(code.getContent(), keys);
                CoreContent contentResult = new Gson().fromJson(strs, CoreContent.class);
                editYzm.setText("" + contentResult.getCode());
                yzm = "" + contentResult.getCode();
            } else {
                Toast.makeText(MyBindZfb2.this, code.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; this call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
