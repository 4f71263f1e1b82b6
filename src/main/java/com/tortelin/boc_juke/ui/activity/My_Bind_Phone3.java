/*
 * Lets a signed-in user change the bound phone number in two round trips through AccountPresenter,
 * and every reply arrives in setData. Tapping the code button sends a code to the new number,
 * starts a 60-second cooldown and records that number. The reply is decrypted into content, which
 * holds the code the user must type. Submitting compares the typed code with content and the
 * current number with the recorded one before asking the server to set the mobile. The state field
 * tells setData which request a JSON reply answers, so it is set just before each presenter call.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.BocUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class My_Bind_Phone3 extends BaseActivity implements View.OnClickListener,BaseView{


    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_new_phone)
    EditText editNewPhone;
    @Bind(R.id.edit_yzm)
    EditText editYzm;
    @Bind(R.id.btn_yzm)
    Button btn_yzm;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Cooldown for the code button, created in onCreate with 60000 ms in total and 1000 ms ticks.
     */
    TimeCount times;
    Code code = new Code();
    private AccountPresenter mPresenter;
    /**
     * 0 before any request, 1 after asking for a code, 2 after asking to set the mobile. While it
     * is 0, setData does nothing with the JSON.
     */
    private int state = 0;
    /**
     * The number the last code was sent to. Submit only goes ahead while the field still holds it,
     * and on success it is the value stored with SP.setMobile.
     */
    String codePhone = "";
    /**
     * Filled from the decrypted send-code reply. Its getCode() is what the typed code must equal.
     */
    CoreContent content=new CoreContent();
    public static String PHONE="phone";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_phone3);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // The presenter gets this activity as its BaseView, which is how its replies come back
        // through setData.
        mPresenter = new AccountPresenterImpl(this);
        initEvent();
        times=new TimeCount(60000,1000);

    }

    @Override
    protected void initEvent() {
        relBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btn_yzm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_yzm:
            // Only the length is checked, so any 11 characters pass. A 10-character entry only
            // shows the "new phone number is incorrect" toast.
            if(editNewPhone.getText().toString().length()==11) {
                times.start();
                btn_yzm.setBackgroundDrawable(getResources().getDrawable(R.drawable.huise_beijin_shape));
                // Set before sendCode so that setData parses the reply as a Code response.
                state = 1;
                mPresenter.sendCode(editNewPhone.getText().toString(), "1", "2", "test");
                codePhone =editNewPhone.getText().toString();
            }else{
                Toast.makeText(this,"新手机号输入不正确",Toast.LENGTH_LONG).show();
            }

                break;
            case R.id.btn_submit :
                // The checks run in order: empty code, then a code that differs from the decrypted
                // content, then a changed number. Each failure ends with its own toast.
                if ("".equals(editYzm.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else {
                    if (editYzm.getText().toString().equals(content.getCode())) {
                        // The code was issued for codePhone, so an edit to the number after
                        // sending stops the submit here.
                        if(codePhone.equals(editNewPhone.getText().toString())) {
                            state = 2;
                            mPresenter.setMobile(SP.getUserId(this), editNewPhone.getText().toString(), "2", "test");
                        }else{
                            Toast.makeText(this, "手机号码输入不正确", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void setData(String json) {
        if(state==1) {
            // The key comes from BocUtil.toMd5() and is used with AES256Encryption on the reply's
            // content field. Only a reply whose returnInfo is "操作成功" (operation succeeded) is
            // decrypted; any other reply has its returnInfo shown as a toast.
            String keys = BocUtil.toMd5();
            code = new Gson().fromJson(json, code.getClass());
            if ("操作成功".equals(code.getReturnInfo())) {
                String strs = AES256Encryption.decrypt(code.getContent(), keys);
                content = new Gson().fromJson(strs, content.getClass());
            }else{
                Toast.makeText(this,code.getReturnInfo(),Toast.LENGTH_SHORT).show();
            }
        }else  if(state==2){
            // On success the new number is saved locally and My_Datum is opened. Any still-open
            // My_Bind_Phone and My_Bind_Phone2 instances are finished along with this screen.
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if("操作成功".equals(entity.getReturnInfo())){
                Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
                SP.setMobile(this, codePhone);
                startActivity(new Intent(this,My_Datum.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (My_Bind_Phone.getInstance() != null) My_Bind_Phone.getInstance().finish();
                if (My_Bind_Phone2.getInstance() != null) My_Bind_Phone2.getInstance().finish();
                finish();
            }else{
                Toast.makeText(this,""+entity.getReturnInfo(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause calls are paired with the activity's own lifecycle.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Drives the code button's label while the 60-second wait runs. It touches btn_yzm, so it
     * relies on the bound views.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // At the end the button is clickable again and gets back the background that the send
            // tap had replaced with the grey shape.
            btn_yzm.setText("重新验证");
            btn_yzm.setClickable(true);
            btn_yzm.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Each tick disables the button and shows the whole seconds left. For example, 42500
            // ms gives 42500 / 1000 = 42 and the label "(42)重新验证".
            btn_yzm.setClickable(false);
            btn_yzm.setText("("+millisUntilFinished / 1000 + ")"+"重新验证");
        }
    }
}
