/*
 * Shows a withdrawal screen where the user picks one of four fixed amounts (5, 30, 50 or 100),
 * enters a real name and submits. onCreate shows the balance passed in the intent and asks the
 * presenter for the withdrawal status. setDatas later reads a tier list and gives each
 * withdrawable tier a listener that sets money and restyles the tiles. The status array is shared
 * between those listeners. Submit sends money and the name through the presenter and disables the
 * button. setData then either returns to My_Withdraw on return code "0000" or shows the server's
 * message and re-enables the button.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.tortelin.boc_juke.model.MyWxTxEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 *我的 提现
 */
public class MyWxTiXian extends BaseActivity implements BaseView, View.OnClickListener {
    private boolean isCheck = false;
    /**
     * Built in onCreate with this activity as its view, so its results come back through setData,
     * setDatas and the loading callbacks.
     */
    private AccountPresenter mPresenter;
    /**
     * Slots 0 to 3 stand for the 5, 30, 50 and 100 tiers. A 1 means setDatas found that tier
     * withdrawable and gave it a listener. Each listener resets only the other slots marked 1 to
     * the unselected look, so greyed-out tiers keep their disabled icon.
     */
    private int[] status = new int[4];
    /**
     * This is the amount sent on submit, and "0" blocks submit. It holds a tier only once the
     * user has tapped one.
     */
    private String money = "0";
    @Bind(R.id.textView4)
    TextView txtTitle;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_tel)
    TextView editTel;
    @Bind(R.id.txt_name)
    EditText txtName;
    @Bind(R.id.txt_wu)
    TextView txtWu;
    @Bind(R.id.rel_wu)
    RelativeLayout relWu;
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
    private String yue;
    /**
     * Intent extra key under which the caller passes the balance as a string.
     */
    public static String YUE = "yue";//余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wx_pay);
        // Must follow setContentView, because the bound ids are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        yue = getIntent().getStringExtra(YUE);
        // If the extra is missing, yue is null and the concatenation shows the text "null".
        txtYu.setText("" + yue);
        mPresenter = new AccountPresenterImpl(this);
        // Sent before any tier has a listener, so no amount can be chosen until setDatas has run.
        mPresenter.withdrawStatus(SP.getUserId(this), "2", "test");
        btnSubmit.setOnClickListener(this);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new My_Withdraw, finishes whichever one My_Withdraw.instance points to,
                // then finishes itself.
                startActivity(new Intent(MyWxTiXian.this, My_Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (My_Withdraw.instance != null) {
                    My_Withdraw.instance.finish();
                }
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // money is still "0" until the user taps a withdrawable tier.
                if ("0".equals(money)) {
                    Toast.makeText(this, "充值金额不能为空", Toast.LENGTH_LONG).show();

                } else if ("".equals(txtName.getText().toString())) {
                    // Only an exactly empty name is rejected; a name of spaces passes this check.
                    Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_LONG).show();

                } else {
                    mPresenter.withdraw(SP.getUserId(this), money, txtName.getText().toString(), "2", "test");
                    // Blocks a second submit while the request is pending. Only the failure branch
                    // of setData turns the button back on.
                    btnSubmit.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void setData(String json) {
        // A malformed or null reply throws inside this try and is dropped without a toast, which
        // leaves btnSubmit disabled.
        try {
            UtilEntity reply;
            reply = new Gson().fromJson(json, UtilEntity.class);
            if ("0000".equals(reply.getReturnNo())) {
                Toast.makeText(this, "提现成功", Toast.LENGTH_LONG).show();
                // On success it leaves the same way as the back button: a fresh My_Withdraw, the
                // old instance finished, then this screen finished.
                startActivity(new Intent(this, My_Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (My_Withdraw.instance != null) {
                    My_Withdraw.instance.finish();
                }
                finish();
            } else {
                // A null return info is shown as the text "null" because of the string
                // concatenation.
                Toast.makeText(this, reply.getReturnInfo() + "", Toast.LENGTH_LONG).show();
                btnSubmit.setEnabled(true);
            }
        } catch (Exception e) {
        }


    }


    @Override
    public void setDatas(String json) {
        // Closes the wait dialog before parsing. Unlike setData, the parsing here is not wrapped
        // in a try, so a bad reply throws out of this method.
        Dialogs.dismis();
        MyWxTxEntity reply;
        reply = new Gson().fromJson(json, MyWxTxEntity.class);
        // Each withdrawable item gets a click listener that sets money; none is chosen before a
        // tap.
        for (int i = 0; i < reply.getContent().getItems().size(); i++) {
            // Tiers are matched on their exact amount, and items with any other amount are
            // ignored. A canWithdraw of 0 greys the tile and adds no listener, so tapping it
            // leaves money unchanged. Any other value enables the tile. Example: items {5:1, 30:0,
            // 50:1} give status {1,0,1,0}. Tapping 50 then sets money to "50" and resets 5, while
            // 30 stays grey and 100 has no listener. If an amount appears twice, both entries are
            // applied in list order.
            if (reply.getContent().getItems().get(i).getMoney() == 5) {
                if (reply.getContent().getItems().get(i).getCanWithdraw() == 0) {
                    relWu.setBackgroundResource(R.mipmap.icon_no_tx);
                    txtWu.setTextColor(getResources().getColor(R.color.hint_color));
                } else {
                    status[0] = 1;
                    relWu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The string stored here is what withdraw sends, so it must match the
                            // tier's amount.
                            money = "5";
                            relWu.setBackgroundResource(R.mipmap.icon_hf_ck);
                            txtWu.setTextColor(getResources().getColor(R.color.white));
                            // Only tiers marked selectable are reset. Resetting a greyed tile here
                            // would swap its disabled icon for the normal one.
                            if (status[1] == 1) {
                                relSanshi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtSanshi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[2] == 1) {
                                relWushi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWushi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[3] == 1) {
                                relYibai.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtYibai.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                        }
                    });
                }

            }
            if (reply.getContent().getItems().get(i).getMoney() == 30) {
                if (reply.getContent().getItems().get(i).getCanWithdraw() == 0) {
                    relSanshi.setBackgroundResource(R.mipmap.icon_no_tx);
                    txtSanshi.setTextColor(getResources().getColor(R.color.hint_color));
                } else {
                    status[1] = 1;
                    relSanshi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            money = "30";
                            relSanshi.setBackgroundResource(R.mipmap.icon_hf_ck);
                            txtSanshi.setTextColor(getResources().getColor(R.color.white));
                            if (status[0] == 1) {
                                relWu.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWu.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[2] == 1) {
                                relWushi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWushi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[3] == 1) {
                                relYibai.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtYibai.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                        }
                    });
                }

            }
            if (reply.getContent().getItems().get(i).getMoney() == 50) {
                if (reply.getContent().getItems().get(i).getCanWithdraw() == 0) {
                    relWushi.setBackgroundResource(R.mipmap.icon_no_tx);
                    txtWushi.setTextColor(getResources().getColor(R.color.hint_color));
                } else {
                    status[2] = 1;
                    relWushi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            money = "50";
                            relWushi.setBackgroundResource(R.mipmap.icon_hf_ck);
                            txtWushi.setTextColor(getResources().getColor(R.color.white));
                            if (status[0] == 1) {
                                relWu.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWu.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[1] == 1) {
                                relSanshi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtSanshi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[3] == 1) {
                                relYibai.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtYibai.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                        }
                    });
                }

            }
            if (reply.getContent().getItems().get(i).getMoney() == 100) {
                if (reply.getContent().getItems().get(i).getCanWithdraw() == 0) {
                    relYibai.setBackgroundResource(R.mipmap.icon_no_tx);
                    txtYibai.setTextColor(getResources().getColor(R.color.hint_color));
                } else {
                    status[3] = 1;
                    relYibai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            money = "100";
                            relYibai.setBackgroundResource(R.mipmap.icon_hf_ck);
                            txtYibai.setTextColor(getResources().getColor(R.color.white));
                            if (status[0] == 1) {
                                relWu.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWu.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[1] == 1) {
                                relSanshi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtSanshi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                            if (status[2] == 1) {
                                relWushi.setBackgroundResource(R.mipmap.icon_hf_notck);
                                txtWushi.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to the analytics agent. It is paired with the onPause call below so
        // sessions are counted correctly.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {
        // Shows a modal wait dialog. hideLoading and setDatas both dismiss it through
        // Dialogs.dismis.
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }
}
