/*
 * Lets the user link a QQ or WeChat account to the current user through the Umeng social SDK.
 * onCreate asks the presenter for the current link status and registers the platform handlers.
 * setData then shows each platform as linked or not and replaces its row's click listener. An
 * unlinked row runs OAuth, fetches the platform profile and sends its id, name and avatar to the
 * presenter. setDatas reports the outcome and, on success, restarts the screen so the status is
 * fetched again.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DsfLoginEntity;
import com.tortelin.boc_juke.model.QQInfo;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.model.WeixinInfo;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;

public class MyDsfLogin extends BaseActivity implements BaseView, View.OnClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_wx)
    RelativeLayout relWx;
    @Bind(R.id.rel_qq)
    RelativeLayout relQq;
    @Bind(R.id.txt_qq)
    TextView txtQq;
    @Bind(R.id.txt_wx)
    TextView txtWx;
    private AccountPresenter mPresenter;
    /**
     * Platform uid from the OAuth result; login stores it, and getUserInfo sends it as the QQ
     * account id.
     */
    String uid;
    /**
     * Umeng social service shared by login and getUserInfo for the OAuth and profile calls.
     */
    UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dsf_login);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        // The status reply arrives in setData, which sets new listeners on the QQ and WeChat rows.
        mPresenter.authStatus(SP.getUserId(this), "2","test");
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();
        // 清除QQ缓存并添加QQ支持
        UMQQSsoHandler qqSsoHandler = (UMQQSsoHandler)mController.getConfig().getSsoHandler(5658);
        // The null check skips clearing the cache when no handler is registered under that key.
        if(qqSsoHandler!=null){
            qqSsoHandler.cleanQQCache();
        }
        UMQQSsoHandler umqqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
        umqqSsoHandler.addToSocialSDK();
        relBack.setOnClickListener(this);
        // These listeners hold until setData replaces the QQ and WeChat ones; before that, a click
        // on either row reaches onClick, which acts only on rel_back.
        relWx.setOnClickListener(this);
        relQq.setOnClickListener(this);

    }

    @Override
    public void setData(String json) {
        // An unparseable body or missing content throws out of setData, since nothing here catches
        // it.
        final DsfLoginEntity entity = new Gson().fromJson(json, DsfLoginEntity.class);
        // When the flag is 1 the row only shows a toast; any other value makes a click start login
        // with code 1 for QQ or 2 for WeChat.
        if (entity.getContent().getIsAuthQq() == 1) {
            txtQq.setText("已授权");
            relQq.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Toast.makeText(MyDsfLogin.this, "QQ已授权", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            txtQq.setText("尚未授权");
            relQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!OauthHelper.isAuthenticated(MyDsfLogin.this, SHARE_MEDIA.QQ)) {
                    }
                    login(SHARE_MEDIA.QQ, 1);
                }
            });
        }
        if (entity.getContent().getIsAuthWechat() == 1) {
            txtWx.setText("已授权");
            relWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(MyDsfLogin.this, "微信已授权", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            txtWx.setText("尚未授权");
            relWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login(SHARE_MEDIA.WEIXIN, 2);
                }
            });
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void login(SHARE_MEDIA platform, final int id) {
        // Only a non-empty uid leads on to getUserInfo; errors and cancellation reach empty
        // callbacks and do nothing.
        mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                uid = value.getString("uid");
                if (!TextUtils.isEmpty(uid)) {
                    // 获取uid
                    // uid不为空，获取用户信息
                    getUserInfo(platform, id);

                } else {
                    Toast.makeText(MyDsfLogin.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    /**
     * 获取授权平台的用户信息
     */
    private void getUserInfo(SHARE_MEDIA platform, final int id) {
        mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            private Gson gson;
            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // A null info map sends nothing.
                if (info != null) {
                    gson = new Gson();
                    // 转为json，供下面的fromJson()解析
                    String json = gson.toJson(info);
                    new OauthHelper();
                    // The code passed from login picks the model. 1 reads the QQ profile and sends
                    // uid as the account id with type "0"; 2 reads the WeChat profile and sends
                    // its openid with type "1".
                    if (id == 1) {
                        QQInfo qqInfo = gson.fromJson(json, QQInfo.class);
                        mPresenter.authLogin(SP.getUserId(MyDsfLogin.this), uid, qqInfo.getScreen_name(), qqInfo.getProfile_image_url(), "0", "2", "test");
                    }
                    if (id == 2) {
                        WeixinInfo weixinInfo = gson.fromJson(json, WeixinInfo.class);
                        mPresenter.authLogin(SP.getUserId(MyDsfLogin.this), weixinInfo.getOpenid(), weixinInfo.getNickname(), weixinInfo.getHeadimgurl(), "1", "2", "test");
                    }
                }
            }
        });
    }
    @Override
    public void setDatas(String json) {
        Dialogs.dismis();
        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
        // Return code "0000" counts as success: the activity starts itself again and finishes, so
        // a fresh instance reloads the link status.
        if ("0000".equals(entity.getReturnNo())) {
            Toast.makeText(this, "授权成功", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, MyDsfLogin.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            // Otherwise the server's message is shown; the + "" turns a null message into the text
            // null.
            Toast.makeText(this, entity.getReturnInfo() + "", Toast.LENGTH_LONG).show();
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
        // Umeng analytics session tracking is paired, with onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
