/*
 * Phone top-up screen that pays 30, 50 or 100 from the user's wallet balance. onCreate requests
 * the user's details; setDatas decrypts them, fills in the phone number and asks for the wallet,
 * and setData uses the returned balance to disable the tiles the user cannot afford. Pressing
 * submit checks the choice and the number, then either has the user set up a six-digit payment
 * password or asks for it and starts a chain of requests. The states field names the request in
 * flight, and setData branches on it: "11" validates the password, "2" checks the number can be
 * topped up, "3" performs the top-up, and "5" stores a new password.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.CheckPhoneEntity;
import com.tortelin.boc_juke.model.DatumEntity;
import com.tortelin.boc_juke.model.MyPhonePayEntity;
import com.tortelin.boc_juke.model.PhoneResultEntity;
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
import com.jungly.gridpasswordview.GridPasswordView;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的话费充值
 */
public class MyPhonePay extends BaseActivity implements BaseView, View.OnClickListener {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.txt_sanshi)
    TextView txtSanshi;
    @Bind(R.id.rel_sanshi)
    RelativeLayout relSanshi;
    @Bind(R.id.txt_wushi)
    TextView txtWushi;
    @Bind(R.id.rel_wushi)
    RelativeLayout relWushi;
    @Bind(R.id.txt_yibai)
    TextView txtYibai;
    @Bind(R.id.rel_yibai)
    RelativeLayout relYibai;
    @Bind(R.id.txt_yu)
    TextView txtYu;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.lin_all)
    LinearLayout linAll;


    private AccountPresenter mPresenter;
    /**
     * Selected amount tile: "" until a tile is pressed, then "1", "2" or "3" for 30, 50 or 100;
     * submit refuses to go on while it is empty.
     */
    String tier = "";
    /**
     * Amount derived from tier at submit time and sent with both the recharge check and the top-up
     * request.
     */
    String money = "";
    /**
     * Names the request most recently sent; it must be set before each presenter call so that
     * setData parses the reply with the matching entity.
     */
    String states = "";
    /**
     * User details decoded in setDatas; submit reads their payment-password flag, so this must be
     * filled before submit is pressed.
     */
    DatumEntity datumEntity;
    AlertDialog dialog;
    /**
     * Together with firstPwd, tracks the two-entry password setup and is true while waiting for
     * the first six digits. Both live on the activity rather than the dialog, so they keep their
     * values if the dialog is closed and opened again.
     */
    boolean isFirst = true;
    String firstPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_phone_pay);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Kept hidden until setData handles the wallet reply, so the amounts are not shown before
        // the balance is known.
        linAll.setVisibility(View.GONE);
        mPresenter = new AccountPresenterImpl(this);
        // Set to "1" before any request, and setDatas does not change it, so the wallet reply that
        // setDatas triggers lands in the first branch of setData.
        states = "1";
        mPresenter.userGetInfos(SP.getUserId(this), "0", "2", "test");
        // Listeners are attached here, before any reply arrives. setOnClickListener also makes a
        // view clickable, so the balance branch of setData must run after this for unaffordable
        // tiles to stay disabled.
        initEvent();
    }

    @Override
    protected void initEvent() {
        relSanshi.setOnClickListener(this);
        relWushi.setOnClickListener(this);
        relYibai.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_submit:
                // Checks run in this order: amount chosen, number entered, number length. Only a
                // length of 11 is tested, not the characters.
                if ("".equals(tier)) {
                    Toast.makeText(this, "请选择充值金额", Toast.LENGTH_LONG).show();
                } else if ("".equals(editTel.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show();
                } else if (!(editTel.getText().length() == 11)) {
                    Toast.makeText(this, "输入手机号不合法", Toast.LENGTH_LONG).show();
                } else {
                    // Maps the tier to an amount, e.g. tier "2" gives money "50"; only the three
                    // tiles set tier, so no other value reaches here.
                    if ("1".equals(tier)) {
                        money = "30";
                    } else if ("2".equals(tier)) {
                        money = "50";
                    } else if ("3".equals(tier)) {
                        money = "100";
                    }
                    // A flag of "0" means no payment password exists yet, so the setup dialog is
                    // shown instead of the payment dialog, and this path does not start a top-up.
                    if ("0".equals(datumEntity.getIsSetFundPwd())) {
                        View view = LayoutInflater.from(MyPhonePay.this).inflate(R.layout.sc_jy_pwd, null);
                        dialog = new AlertDialog.Builder(MyPhonePay.this).setView(view).show();
                        view.findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        final GridPasswordView gridPasswordView = (GridPasswordView) view.findViewById(R.id.gpv_normal);
                        final TextView txt_text = (TextView) view.findViewById(R.id.txt_text);
                        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                            @Override
                            public void onTextChanged(String psw) {
                                // Worked case: typing 123456 stores it, clears the boxes and asks
                                // again. Typing 123456 again sends it with states "5", while
                                // typing 654321 shows the mismatch message in red, clears the
                                // boxes and goes back to the first entry.
                                if (psw.length() == 6 && isFirst == true) {
                                    gridPasswordView.clearPassword();
                                    isFirst = false;
                                    firstPwd = psw;
                                    txt_text.setText("请再次输入密码");
                                } else if (psw.length() == 6 && !isFirst) {
                                    if (psw.equals(firstPwd)) {
                                        states = "5";
                                        Toast.makeText(MyPhonePay.this, "=====", Toast.LENGTH_LONG).show();
                                        mPresenter.userSetFundPwd(SP.getUserId(MyPhonePay.this), psw, "2", "test");

                                    } else {
                                        txt_text.setText("两次密码输入不一致");
                                        txt_text.setTextColor(getResources().getColor(R.color.refresh_progress_1));
                                        gridPasswordView.clearPassword();
                                        isFirst = true;
                                    }
                                }
                            }

                            @Override
                            public void onInputFinish(String psw) {


                            }
                        });


                    } else {
                        View view = LayoutInflater.from(MyPhonePay.this).inflate(R.layout.jy_pwd_pop, null);
                        dialog = new AlertDialog.Builder(MyPhonePay.this).setView(view).show();
                        view.findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
                        TextView txtPrice = (TextView) view.findViewById(R.id.txt_price);
                        // Shows the amount about to be paid, e.g. ￥50 for the middle tile.
                        txtPrice.setText("￥" + money);
                        GridPasswordView gridPasswordView = (GridPasswordView) view.findViewById(R.id.gpv_normal);
                        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                            @Override
                            public void onTextChanged(String psw) {
                                // The password is sent as soon as the sixth digit is typed, and
                                // states "11" routes the reply to the validation branch of
                                // setData.
                                if (psw.length() == 6) {
                                    states = "11";
                                    mPresenter.validateFundPwd(SP.getUserId(MyPhonePay.this), psw, "2", "test");
                                }
                            }

                            @Override
                            public void onInputFinish(String psw) {

                            }
                        });
                    }
                }
                break;
            // Each tile press records its tier and highlights only that tile and its label,
            // returning the other two to the unselected look.
            case R.id.rel_sanshi:
                tier = "1";
                relSanshi.setBackgroundResource(R.mipmap.icon_hf_ck);
                relWushi.setBackgroundResource(R.mipmap.icon_hf_notck);
                relYibai.setBackgroundResource(R.mipmap.icon_hf_notck);
                txtSanshi.setTextColor(getResources().getColor(R.color.white));
                txtWushi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                txtYibai.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                break;
            case R.id.rel_wushi:
                tier = "2";
                relSanshi.setBackgroundResource(R.mipmap.icon_hf_notck);
                relWushi.setBackgroundResource(R.mipmap.icon_hf_ck);
                relYibai.setBackgroundResource(R.mipmap.icon_hf_notck);
                txtWushi.setTextColor(getResources().getColor(R.color.white));
                txtSanshi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                txtYibai.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                break;
            case R.id.rel_yibai:
                tier = "3";
                relSanshi.setBackgroundResource(R.mipmap.icon_hf_notck);
                relWushi.setBackgroundResource(R.mipmap.icon_hf_notck);
                relYibai.setBackgroundResource(R.mipmap.icon_hf_ck);
                txtYibai.setTextColor(getResources().getColor(R.color.white));
                txtSanshi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                txtWushi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                break;
            default:
                break;
        }

    }

    /**
     * On the reply text "操作成功", the content is decrypted with AES256Encryption using the key from
     * BocUtil.toMd5() and parsed into DatumEntity. Its mobile number pre-fills the phone field,
     * and the wallet request is sent next; any other reply leaves datumEntity unset.
     */
    @Override
    public void setDatas(String jsonStr) {
        UtilEntity resultEntity = new Gson().fromJson(jsonStr, UtilEntity.class);
        if ("操作成功".equals(resultEntity.getReturnInfo())) {
            String key = BocUtil.toMd5();
            String str = AES256Encryption.decrypt(resultEntity.getContent(), key);

            // The empty instance only supplies its class to Gson; the parsed result replaces it.
            datumEntity = new DatumEntity();
            datumEntity = new Gson().fromJson(str, datumEntity.getClass());
            editTel.setText(datumEntity.getMobile());
            mPresenter.myWallet(SP.getUserId(this), "2", "test");
        }
    }

    @Override
    public void setData(String jsonStr) {
        // Each branch matches the request named by states; a reply that arrives under any other
        // value is ignored.
        if ("1".equals(states)) {
            linAll.setVisibility(View.VISIBLE);
            MyPhonePayEntity resultEntity = new Gson().fromJson(jsonStr, MyPhonePayEntity.class);
            txtYu.setText(resultEntity.getContent().getMoney());
            // The balance must be a numeric string. Tiles above the balance are disabled and
            // greyed: a balance of 45 disables 50 and 100 but leaves 30, and 100 or more leaves
            // all three enabled.
            double balance = Double.parseDouble(resultEntity.getContent().getMoney());
            if (balance < 30) {
                relSanshi.setClickable(false);
                relWushi.setClickable(false);
                relYibai.setClickable(false);
                relSanshi.setBackgroundResource(R.mipmap.icon_no_tx);
                txtSanshi.setTextColor(getResources().getColor(R.color.hint_color));
                relWushi.setBackgroundResource(R.mipmap.icon_no_tx);
                txtWushi.setTextColor(getResources().getColor(R.color.hint_color));
                relYibai.setBackgroundResource(R.mipmap.icon_no_tx);
                txtYibai.setTextColor(getResources().getColor(R.color.hint_color));
            } else if (balance < 50) {
                relWushi.setClickable(false);
                relYibai.setClickable(false);
                relWushi.setBackgroundResource(R.mipmap.icon_no_tx);
                txtWushi.setTextColor(getResources().getColor(R.color.hint_color));
                relYibai.setBackgroundResource(R.mipmap.icon_no_tx);
                txtYibai.setTextColor(getResources().getColor(R.color.hint_color));
            } else if (balance < 100) {
                relYibai.setClickable(false);
                relYibai.setBackgroundResource(R.mipmap.icon_no_tx);
                txtYibai.setTextColor(getResources().getColor(R.color.hint_color));
            }

        } else if ("2".equals(states)) {
            // Recharge-check reply: an isRecharge of 1 moves to states "3" and sends the top-up
            // for the same number and amount; otherwise a toast explains the refusal.
            CheckPhoneEntity checkPhoneEntity = new Gson().fromJson(jsonStr, CheckPhoneEntity.class);
            if ("操作成功".equals(checkPhoneEntity.getReturnInfo())) {
                if (checkPhoneEntity.getContent().getIsRecharge() == 1) {
                    states = "3";
                    mPresenter.phoneRecharge(SP.getUserId(this), editTel.getText().toString(), money, "2", "test");
                } else {
                    Toast.makeText(this, "该手机号不可充值", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "" + checkPhoneEntity.getReturnInfo(), Toast.LENGTH_LONG).show();
            }
        } else if ("3".equals(states)) {
            // Top-up reply: success closes the dialog and the screen, while failure closes the
            // dialog and shows the returned message, leaving the screen open for another try.
            PhoneResultEntity phoneResultEntity = new Gson().fromJson(jsonStr, PhoneResultEntity.class);
            if ("操作成功".equals(phoneResultEntity.getReturnInfo())) {
                Toast.makeText(this, "充值成功", Toast.LENGTH_LONG).show();
                dialog.cancel();
                finish();
            } else {
                dialog.cancel();
                Toast.makeText(this, "" + phoneResultEntity.getReturnInfo(), Toast.LENGTH_LONG).show();
            }
        } else if ("5".equals(states)) {
            // Password-setup reply: on "0000" the local flag becomes "1", so the next submit opens
            // the payment dialog; the user has to press submit again to pay.
            UtilEntity utilEntity = new Gson().fromJson(jsonStr, UtilEntity.class);
            if ("0000".equals(utilEntity.getReturnNo())) {
                Toast.makeText(this, "交易密码设置成功", Toast.LENGTH_LONG).show();
                datumEntity.setIsSetFundPwd("1");
                if (dialog != null) {
                    dialog.cancel();
                }
            } else {
                Toast.makeText(this, "" + utilEntity.getReturnInfo(), Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        } else if ("11".equals(states)) {
            // Validation reply: "0000" moves on to the recharge check with states "2". The dialog
            // is closed either way, and a failure shows the returned message.
            UtilEntity utilEntity = new Gson().fromJson(jsonStr, UtilEntity.class);
            if ("0000".equals(utilEntity.getReturnNo())) {
                states = "2";
                mPresenter.checkPhoneRecharge(SP.getUserId(this), editTel.getText().toString(), money, "2", "test");
                if (dialog != null) {
                    dialog.cancel();
                }
            } else {
                if (dialog != null) {
                    dialog.cancel();
                }
                Toast.makeText(this, "" + utilEntity.getReturnInfo(), Toast.LENGTH_LONG).show();
            }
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
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so Umeng can time each visit to this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
