/*
 * Shows the user's wallet figures and routes the withdraw, top-up and back buttons. On creation it
 * binds the views, sends a wallet request and a WeChat info request through the account presenter,
 * and wires top-up and back. Replies come back as JSON strings: setData fills the three money
 * fields and keeps the parsed wallet, while setDatas uses the WeChat status to choose which dialog
 * the withdraw button opens. The bound-account dialog reads both parsed objects when it is tapped,
 * so it shows whatever the latest replies held.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyPhonePayEntity;
import com.tortelin.boc_juke.model.MyWxStatus;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 提现页面
 */
public class My_Withdraw extends BaseActivity implements OnClickListener, BaseView {
    /**
     * Set in onCreate and not cleared here, so it keeps pointing at the most recently created page
     * even after that page finishes.
     */
    public static My_Withdraw instance = null;
    @Bind(R.id.btn_withdraw)//提现
    Button btnWithdraw;//提现button
    @Bind(R.id.btn_cz)//充值
    Button btnCz;
    @Bind(R.id.rel_back)//返回
    RelativeLayout relBack;
    @Bind(R.id.txt_zong)//总资产
    TextView txtZong;
    @Bind(R.id.txt_today)//今日收益
    TextView txtToday;
    @Bind(R.id.txt_leiji)//累计收益
    TextView txtLeiji;
    /**
     * Null until setData parses a reply; the bound-account dialog checks it before starting a
     * withdrawal.
     */
    MyPhonePayEntity entity;
    private AccountPresenter mPresenter;
    /**
     * Read at click time by the bound-account dialog, so a later setDatas call changes the
     * nickname and photo that are shown.
     */
    MyWxStatus myWxStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_withdraw);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        instance = this;
        // The presenter is given this page as its view, so replies and loading calls come back
        // through the BaseView methods below.
        mPresenter = new AccountPresenterImpl(this);

        // Both requests go out together and nothing here orders their replies, which is why the
        // withdraw dialog tests entity for null.
        mPresenter.myWallet(SP.getUserId(this),"2","test");//获取钱包请求
        mPresenter.getWechatInfo(SP.getUserId(this),"2","test");//获取微信信息请求
        // Withdraw is not wired here, so tapping it does nothing until setDatas has run.
        initEvent();
    }

    @Override
    protected void initEvent() {
        btnCz.setOnClickListener(this);//充值点击事件
        relBack.setOnClickListener(this);//返回点击事件
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back://返回点击事件
                // Opens the main page with state 3 in a new task, then finishes the previous main
                // page if one is registered, and finally this page.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MainActivity.STATE, "3"));
                if (MainActivity.getInstance() != null) {
                    MainActivity.getInstance().finish();
                }
                finish();
                break;
            case R.id.btn_cz://充值点击事件
                Intent intent = new Intent(this, MyPhonePay.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {//请稍等 dialog展示
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {//dialog 消失
        // Any exception from dismissing is swallowed, so hideLoading itself never throws.
        try {
            Dialogs.dismis();
        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String result) {
        // The empty instance only supplies the class for Gson and is replaced at once. Malformed
        // JSON, or a reply without content, leaves the figures as they were.
        try {
            entity = new MyPhonePayEntity();
            entity = new Gson().fromJson(result, entity.getClass());
            txtZong.setText("￥" + entity.getContent().getMoney());
            txtToday.setText("￥" + entity.getContent().getInterestToday());
            txtLeiji.setText("￥" + entity.getContent().getInterestAll());
        } catch (Exception e) {

        }

    }

    @Override//微信信息数据
    public void setDatas(String result) {
        // Every call replaces the withdraw listener. A parse error or a null result throws and
        // falls to the catch branch, which also treats the account as not bound.
        try {
            myWxStatus = new MyWxStatus();
            myWxStatus = new Gson().fromJson(result, myWxStatus.getClass());
            // Only return code 0000 counts as bound; any other code, including a missing one,
            // takes the not-bound branch.
            if ("0000".equals(myWxStatus.getReturnNo()))//已绑定
            {
                btnWithdraw.setOnClickListener(new OnClickListener() {
                    @Override//已绑定微信提现界面
                    public void onClick(View v) {
                        // Each tap inflates a fresh dialog view, so no listener carries over from
                        // an earlier tap.
                        View pwview = LayoutInflater.from(My_Withdraw.this).inflate(R.layout.my_wx_bind_pop, null);
                        final AlertDialog dialog = new AlertDialog.Builder(My_Withdraw.this).setView(pwview).show();
                        // The image view works as the dialog's close button.
                        pwview.findViewById(R.id.imageView).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        CircularImage imgUserPhoto = (CircularImage) pwview.findViewById(R.id.cover_user_photo);

                        // Glide loads the thumbnail into the circular image asynchronously, after
                        // the dialog is already showing.
                        Glide.with(My_Withdraw.this)
                                .load(myWxStatus.getContent().getThumb())
                                .into(imgUserPhoto);
                        TextView txt_name = (TextView) pwview.findViewById(R.id.txt_name);
                        txt_name.setText(myWxStatus.getContent().getNickname());
                        pwview.findViewById(R.id.txt_next).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the WeChat binding page in a new task and closes this
                                // dialog.
                                startActivity(new Intent(My_Withdraw.this, MyBindWx.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                dialog.cancel();
                            }
                        });
                        pwview.findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a parsed wallet the button only closes the dialog;
                                // otherwise the current balance goes to the withdrawal page as a
                                // string extra.
                                if (entity != null && entity.getContent() != null) {
                                    Intent intent = new Intent(My_Withdraw.this, MyWxTiXians.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra(MyWxTiXians.YUE, entity.getContent().getMoney() + "");
                                    startActivity(intent);
                                }
                                dialog.cancel();
                            }
                        });
                    }
                });
            } else//未绑定
            {
                btnWithdraw.setOnClickListener(new OnClickListener() {
                    @Override//未绑定微信
                    public void onClick(View v) {
                        // Same dialog layout as the bound case but with no profile and no submit,
                        // so the only way forward is the binding page.
                        View pwview = LayoutInflater.from(My_Withdraw.this).inflate(R.layout.my_wx_notbind_pop, null);
                        final AlertDialog dialog = new AlertDialog.Builder(My_Withdraw.this).setView(pwview).show();
                        pwview.findViewById(R.id.imageView).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        pwview.findViewById(R.id.txt_next).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(My_Withdraw.this, MyBindWx.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                dialog.cancel();
                            }
                        });
                    }
                });

            }
        } catch (Exception e) {
            // Falls back to the generic reply type, and if this parse also fails the exception
            // leaves setDatas. The listener below matches the not-bound branch.
            final UtilEntity entity = new Gson().fromJson(result, UtilEntity.class);
            btnWithdraw.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    View pwview = LayoutInflater.from(My_Withdraw.this).inflate(R.layout.my_wx_notbind_pop, null);
                    final AlertDialog dialog = new AlertDialog.Builder(My_Withdraw.this).setView(pwview).show();
                    pwview.findViewById(R.id.imageView).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    pwview.findViewById(R.id.txt_next).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(My_Withdraw.this, MyBindWx.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            dialog.cancel();
                        }
                    });
                }
            });

        }

    }

    @Override//页面的开始
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired on each page, so both calls sit
        // next to the super calls.
        MobclickAgent.onResume(this);
    }

    @Override//页面的结束
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
