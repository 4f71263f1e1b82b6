/*
 * Links a WeChat identity to the signed-in account. The submit button starts WeChat OAuth through
 * the social SDK controller, and a non-empty uid leads to a profile fetch. The profile map is
 * turned into WeixinInfo by a Gson round-trip, and authLogin then sends the stored user id with
 * openid, nickname and avatar. The server's reply comes back through setDatas, which on success
 * opens a fresh withdraw screen, closes the old one and finishes this screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.model.WeixinInfo;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;

/**
 * 绑定微信: WeChat sign-in, then its openid is linked to this account for withdrawals (as MyDsfLogin
 * links it).
 */
public class MyBindWx extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate. getUserInfo relies on it being set before any click leads to the
     * profile callback.
     */
    private AccountPresenter mPresenter;
    /**
     * One controller serves both the OAuth step and the profile fetch, so both use the same SDK
     * session.
     */
    UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bind_wx);
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        // Runs in onCreate, so the WeChat handler is registered with the social SDK before the
        // first click reaches doOauthVerify.
        new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET").addToSocialSDK();
        findViewById(R.id.rel_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_submit:
                mController.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        // Success is judged only by a non-empty uid in the returned bundle. The
                        // uid itself is not sent; the openid comes later from the profile fetch.
                        if (!TextUtils.isEmpty(value.getString("uid"))) {
                            getUserInfo();
                        } else {
                            Toast.makeText(MyBindWx.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors and cancellation are swallowed: no message appears and nothing is
                    // sent.
                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                });
                break;
        }
    }

    private void getUserInfo() {
        mController.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // A null map sends nothing and shows no message, so the user sees no result.
                if (info != null) {
                    Gson gson = new Gson();
                    // Serializing the map to JSON and back maps keys such as openid and headimgurl
                    // onto WeixinInfo fields by name. Keys without a matching field are dropped,
                    // and missing keys leave fields null.
                    WeixinInfo weixinInfo = gson.fromJson(gson.toJson(info), WeixinInfo.class);
                    mPresenter.authLogin(SP.getUserId(MyBindWx.this), weixinInfo.getOpenid(), weixinInfo.getNickname(), weixinInfo.getHeadimgurl(), "1", "2", "test");
                }
            }
        });
    }

    @Override
    public void setDatas(String json) {
        // The dialog is dismissed before parsing, so it closes on success and failure alike.
        Dialogs.dismis();
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        // Only returnNo "0000" counts as success. Any other reply shows returnInfo, where + ""
        // turns a null into the text "null".
        if ("0000".equals(entity.getReturnNo())) {
            Toast.makeText(this, "绑定成功", Toast.LENGTH_LONG).show();
            // A fresh withdraw screen asks getWechatInfo again, as MyWxTiXians re-opens it.
            startActivity(new Intent(this, My_Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The older withdraw screen is finished after the new one starts, so only the
            // refreshed one stays on the back stack.
            if (My_Withdraw.instance != null) {
                My_Withdraw.instance.finish();
            }
            finish();
        } else {
            Toast.makeText(this, entity.getReturnInfo() + "", Toast.LENGTH_LONG).show();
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
