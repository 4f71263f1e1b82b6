/*
 * Runs a withdrawal form that shows a balance passed in by intent, loads amount choices into a
 * grid and fetches user info through an AccountPresenter. On submit it checks the inputs, then
 * asks for a six-digit fund password in a dialog, either creating one by entering it twice or
 * verifying the existing one. setData handles the replies of several presenter calls, so the field
 * status is set to a tag before each call and setData picks its parser and next step from that
 * tag. A verified password leads to the withdraw call, and its success reopens My_Withdraw and
 * closes this screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DatumEntity;
import com.tortelin.boc_juke.model.MyWxTxEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyWxTiXianAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 微信提现
 */

public class MyWxTiXians extends BaseActivity implements View.OnClickListener,BaseView {
    /**
     * Intent extra key under which the caller passes the balance text; it is read once in
     * onCreate.
     */
    public static  String YUE ="yue";

    @Bind(R.id.textView4)
    TextView txtTitle;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_tel)
    TextView editTel;
    @Bind(R.id.txt_name)
    EditText txtName;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.txt_yu)
    TextView txtYu;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    private AccountPresenter mPresenter;
    /**
     * Decrypted user info; stays null until the reply handled under status "2" arrives, and
     * onClick refuses to open a password dialog while it is null.
     */
    DatumEntity datumEntity;
    /**
     * Password dialog currently shown; the setData branches cancel it after a reply, which is why
     * it is kept as a field.
     */
    AlertDialog dialog;
    private String yue;
    /**
     * Tag of the reply setData expects next: "2" user info, "5" set fund password, "11" verify
     * fund password, "3" withdraw.
     */
    private String status = "";
    /**
     * First six digits typed while creating a fund password, compared with the second entry.
     */
    String firstPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wx_pays);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        yue=getIntent().getStringExtra(YUE);
        txtYu.setText(yue+"");
        mPresenter = new AccountPresenterImpl(this);
        mPresenter.withdrawStatus(SP.getUserId(this), "2", "test"
                );
        // status becomes "2" right before userGetInfo, so a reply setData receives in that state
        // is decrypted into datumEntity.
        status="2";
        mPresenter.userGetInfo(SP.getUserId(this), "0",
                "2", "test");
        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts My_Withdraw as a new task, finishes any earlier My_Withdraw through its
                // static instance so only the fresh one remains, then closes this screen.
                startActivity(new Intent(MyWxTiXians.this,My_Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (My_Withdraw.instance!=null){
                    My_Withdraw.instance.finish();
                }
                finish();
            }
        });
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Receives the grid data: hides the loading dialog, parses the JSON into a MyWxTxEntity and
     * hands it to a new adapter, whose static Money field onClick and the withdraw call later read
     * as the amount.
     */
    @Override
    public void setDatas(String json) {
        Dialogs.dismis();
        MyWxTxEntity entity = new Gson().fromJson(json, MyWxTxEntity.class);
        MyWxTiXianAdapter pAdapter = new MyWxTiXianAdapter(this, entity);
        gridView.setAdapter(pAdapter);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: amount, real name, user info loaded, then which dialog to show;
        // with Money equal to "" only the first toast shows and nothing else is checked.
        switch (v.getId()){
            case R.id.btn_submit:
                if ("".equals(MyWxTiXianAdapter.Money)){
                    Toast.makeText(this,"充值金额不能为空",Toast.LENGTH_LONG).show();
                }else if ("".equals(txtName.getText().toString())){
                    Toast.makeText(this,"真实姓名不能为空",Toast.LENGTH_LONG).show();
                }else if (datumEntity==null){//用户信息还没到
                    Toast.makeText(this,"请稍等",Toast.LENGTH_LONG).show();
                }else  if ("0".equals(datumEntity.getIsSetFundPwd())) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_jy_pwd,null);
                    dialog = new android.app.AlertDialog.Builder(this).setView(view).show();
                    view.findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    final GridPasswordView gridPasswordView= (GridPasswordView) view.findViewById(R.id.gpv_normal);

                    final TextView txt_text = (TextView) view.findViewById(R.id.txt_text);
                    gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                        @Override
                        public void onTextChanged(String psw) {
                            // The first full six digits are stored in firstPwd, the field is
                            // cleared and isFirst turns false, so the next six digits are treated
                            // as the confirmation.
                            if (psw.length()==6&&isFirst){
                                gridPasswordView.clearPassword();
                                isFirst=false;
                                firstPwd=psw;
                                txt_text.setText("请再次输入密码");
                            }else if (psw.length()==6&&!isFirst){
                                // A match is sent with status "5"; a mismatch shows the error,
                                // clears the field and sets isFirst back so the next entry counts
                                // as the first again.
                                if (psw.equals(firstPwd)){
                                    status="5";
                                    Toast.makeText(MyWxTiXians.this,"=====",Toast.LENGTH_LONG).show();
                                    mPresenter.userSetFundPwd(SP.getUserId(MyWxTiXians.this),psw,"2",
                                            "test");
                                }else {
                                    txt_text.setText("两次密码输入不一致");
                                    txt_text.setTextColor(getResources().getColor(R.color.refresh_progress_1));
                                    gridPasswordView.clearPassword();
                                    isFirst=true;
                                }
                            }
                        }
                        @Override
                        public void onInputFinish(String psw) {

                        }
                    });
                }else {
                    // Verify dialog: shows the amount, e.g. Money "50" is shown as "￥50", and
                    // sends the typed password for checking.
                    View view = LayoutInflater.from(this).inflate(R.layout.jy_pwd_pop,null);
                    ((TextView)view.findViewById(R.id.txt_title)).setText("提现");
                    dialog = new android.app.AlertDialog.Builder(this).setView(view).show();
                    view.findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    TextView txtPrice = (TextView) view.findViewById(R.id.txt_price);
                    txtPrice.setText("￥"+MyWxTiXianAdapter.Money);
                    GridPasswordView gridPasswordView = (GridPasswordView) view.findViewById(R.id.gpv_normal);
                    gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                        @Override
                        public void onTextChanged(String psw) {
                            // A request is sent each time the length reaches 6, with status "11"
                            // so setData continues to the withdrawal; onInputFinish is empty, so
                            // this is the only trigger.
                            if (psw.length()==6){
                                status="11";
                                mPresenter.validateFundPwd(SP.getUserId(MyWxTiXians.this),psw,"2",
                                        "test");
                            }
                        }
                        @Override
                        public void onInputFinish(String psw) {

                        }
                    });
                }
                break;
        }
    }
    /**
     * A field, not reset when a dialog closes, so its value carries over to the next create
     * dialog.
     */
    boolean isFirst=true;

    /**
     * Parses every reply as a UtilEntity; "5", "11" and "3" treat ReturnNo "0000" as success,
     * while "2" compares ReturnInfo with the success text and only then decrypts Content.
     */
    @Override
    public void setData(String json) {
        if ("2".equals(status)) {
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if ("操作成功".equals(entity.getReturnInfo())) {
                // The AES key comes from BocUtil.toMd5(); the decrypted JSON becomes the
                // DatumEntity that onClick checks.
                String keys = BocUtil.toMd5();
                String strs = AES256Encryption.decrypt(entity.getContent(), keys);
                datumEntity = new DatumEntity();
                datumEntity = new Gson().fromJson(strs, datumEntity.getClass());
            }
        }else if ("5".equals(status)){
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if ("0000".equals(entity.getReturnNo())) {
                Toast.makeText(this, "交易密码设置成功", Toast.LENGTH_LONG).show();
                // Marks the password as set locally, so the next submit opens the verify dialog
                // without fetching user info again.
                datumEntity.setIsSetFundPwd("1");
                if (dialog!=null){
                    dialog.cancel();
                }
            } else {
                Toast.makeText(this, entity.getReturnInfo() + "", Toast.LENGTH_LONG).show();
                if (dialog!=null){
                    dialog.cancel();
                }
            }
        }else if ("11".equals(status)){//验证支付密码
            UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
            if ("0000".equals(entity.getReturnNo())) {
                // status switches to "3" before withdraw is sent so its reply reaches the last
                // branch; submit stays disabled until that reply reports a failure, so repeated
                // taps cannot start another withdrawal meanwhile.
                status="3";
                mPresenter.withdraw(SP.getUserId(MyWxTiXians.this),MyWxTiXianAdapter.Money,
                        txtName.getText().toString(),"2", "test");
                btnSubmit.setEnabled(false);
                if (dialog != null){
                    dialog.cancel();
                }
            }else {
                if (dialog != null){
                    dialog.cancel();
                }
                Toast.makeText(this, entity.getReturnInfo()+"", Toast.LENGTH_LONG).show();
            }
        }else if ("3".equals(status)){//提现
            try {
                UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
                if ("0000".equals(entity.getReturnNo())) {
                    Toast.makeText(this,"提现成功",Toast.LENGTH_LONG).show();
                    // Success takes the same route as the back button: a fresh My_Withdraw, the
                    // old one finished, this screen closed.
                    startActivity(new Intent(this,My_Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    if (My_Withdraw.instance!=null){
                        My_Withdraw.instance.finish();
                    }
                    finish();
                }else {
                    Toast.makeText(this, entity.getReturnInfo()+"", Toast.LENGTH_LONG).show();
                    // Enables submit again so the user can retry after a refused withdrawal.
                    btnSubmit.setEnabled(true);
                }
            }catch (Exception e){}

        }
    }

    @Override
    public void showLoading() {
        // The presenter shows and hides the shared loading dialog through these two methods.
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        // Any exception from dismissing the loading dialog is ignored.
        try {
            Dialogs.dismis();
        } catch (Exception e) {
        }
    }

    /**
     * Errors reported through this method produce no message on this screen.
     */
    @Override
    public void showError(String error) {

    }
}
