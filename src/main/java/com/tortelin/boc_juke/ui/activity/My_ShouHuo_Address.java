/*
 * Loads and edits the user's delivery address. onCreate asks an AccountPresenterImpl for the saved
 * address. setData reads that reply: its content is AES-256 decrypted with a key from
 * BocUtil.toMd5 and parsed into an AddressEntity, which fills the five inputs. Submit checks that
 * address, mobile and name are non-empty, in that order, then sends all five values through
 * saveAddress. setDatas reads the save reply and closes the screen on return number "0000". Both
 * reply handlers dismiss the shared Dialogs loading dialog first and swallow any exception,
 * leaving the form as it was.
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
import com.tortelin.boc_juke.model.AddressEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class My_ShouHuo_Address extends BaseActivity implements BaseView,View.OnClickListener{


    private AccountPresenter mPresenter;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.edit_yzbm)
    EditText editYzbm;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sh_address);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter=new AccountPresenterImpl(this);
        // A reply that arrives after the user starts typing replaces their text with the saved
        // values.
        mPresenter.queryAddress(SP.getUserId(My_ShouHuo_Address.this),"2","test");
        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                My_ShouHuo_Address.this.finish();
            }
        });
    }

    @Override
    public void setData(String json) {
        // Dismissed before parsing so a malformed reply, whose exception the catch below swallows,
        // cannot leave the loading dialog on screen.
        Dialogs.dismis();
        try {
            UtilEntity utilEntity=new Gson().fromJson(json,UtilEntity.class);
            // Only a return info of "操作成功" fills the form; any other reply leaves the inputs as
            // they are, without a message.
            if ("操作成功".equals(utilEntity.getReturnInfo())) {
                // If decryption or parsing throws, control jumps to the catch before any setText,
                // so the fields are never half filled from one reply.
                String keys= BocUtil.toMd5();
                String strs= AES256Encryption.decrypt(utilEntity.getContent(), keys);
                AddressEntity adEntity=new Gson().fromJson(strs,AddressEntity.class);
                editAddress.setText(adEntity.getDetail());
                editPhone.setText(adEntity.getMobile());
                editName.setText(adEntity.getTruename());
                editTel.setText(adEntity.getTel());
                editYzbm.setText(adEntity.getPostcode());
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // Tel and postcode may be empty; only the first empty required field gets a toast,
                // checked as address, then mobile, then name.
                if ("".equals(editAddress.getText().toString())) {
                    Toast.makeText(this,"收获地址不能为空",Toast.LENGTH_LONG).show();
                }else if ("".equals(editPhone.getText().toString())) {
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_LONG).show();
                }else if ("".equals(editName.getText().toString())) {
                    Toast.makeText(this,"姓名不能为空",Toast.LENGTH_LONG).show();
                }else {
                    mPresenter.saveAddress(SP.getUserId(My_ShouHuo_Address.this), editAddress.getText().toString(),
                            editYzbm.getText().toString(), editTel.getText().toString(), editName.getText().toString(),
                            editPhone.getText().toString(),"2","test");
                }
            break;
        }
    }

    @Override
    public void setDatas(String json) {
        Dialogs.dismis();
        try {
            UtilEntity utilEntity=new Gson().fromJson(json,UtilEntity.class);
            // Success here is judged by the return number, unlike setData, which compares the
            // return info text.
            if ("0000".equals(utilEntity.getReturnNo())) {
                Toast.makeText(this,"收获地址修改成功",Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this,""+utilEntity.getReturnInfo(),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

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
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
