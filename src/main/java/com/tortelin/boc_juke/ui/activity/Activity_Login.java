/*
 * Runs the login screen: phone-and-password login, QQ or WeChat sign-in through the Umeng social
 * SDK, and links to registration, password reset and code login. onCreate binds the views,
 * registers the social handlers and then wires the listeners in initEvent. Clicks go either to the
 * presenter or to mController's OAuth flow, and the profile that flow returns is also passed to
 * the presenter. The BaseView callbacks setData and setDatas decrypt the JSON replies, store the
 * user in BocUtil.user and SP, and open MainActivity; setDatas opens OauthRegister instead for an
 * account without a mobile number.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.QQInfo;
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.model.WeixinInfo;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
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

import java.util.ArrayList;
import java.util.Map;

public class Activity_Login extends BaseActivity implements View.OnClickListener, BaseView {
    @Bind(R.id.edit_uname)
    EditText editUname;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.txt_yzm)
    TextView txtYzm;
    @Bind(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @Bind(R.id.img_qq)
    ImageView imgQq;
    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.imgs)
    ImageView imgs;
    /**
     * Holds the last reply parsed by setData; setDatas uses a local variable instead.
     */
    UtilEntity entity;
    /**
     * Points at the most recently created login screen. onCreate sets it and nothing here clears
     * it.
     */
    public static Activity_Login instance = null;
    @Bind(R.id.txt_register)
    TextView txtRegister;
    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;
    /**
     * Is 1 while the password is masked and 2 while it is shown. Both imgs and toggleButton flip
     * it, so either control undoes the other's change.
     */
    int mInputPwdType = 1;
    private AccountPresenter mPresenter;
    /**
     * Holds the OAuth uid from the latest successful authorization. login writes it, and
     * getUserInfo's QQ branch sends it to authLogin.
     */
    String uid;

    /**
     * Static, so it outlives this activity. setDatas replaces it with the reply for an account
     * that has no mobile number, just before opening OauthRegister.
     */
    static RegisterContent contents = new RegisterContent();

    /**
     * One social service, shared by the handler setup in onCreate and by login and getUserInfo.
     */
    UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.login");
    public String TAG = "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initEvent. initEvent
        // calls setOnClickListener on the bound fields, which stay null until bind fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        instance = this;

        //微信登陆
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

        // QQ登录：先清除已有的QQ授权缓存
        UMQQSsoHandler qqHandler = (UMQQSsoHandler) mController.getConfig().getSsoHandler(5658);
        if (qqHandler != null) {
            qqHandler.cleanQQCache();
        }
        UMQQSsoHandler umqqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
        umqqSsoHandler.addToSocialSDK();
        initEvent();
    }

    @Override
    protected void initEvent() {
        // The presenter gets this activity as its BaseView, and the Login and authLogin calls
        // below go through it.
        mPresenter = new AccountPresenterImpl(this);
        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Login.this, Activity_Register.class);
                startActivity(intent);
            }
        });
        //登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, and exactly 11 characters passes. A 10-digit entry
                // such as 1380013800 shows a toast and returns; any 11 characters, digits or not,
                // go on to the password check.
                if (editUname.getText().length() != 11) {
                    Toast.makeText(Activity_Login.this, "手机密码输入不正确", Toast.LENGTH_LONG).show();
                    return;
                } else if ("".equals(editPwd.getText().toString())) {
                    Toast.makeText(Activity_Login.this, "密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Both fields are sent exactly as typed, with no trimming, together with three
                    // fixed trailing arguments.
                    mPresenter.Login(editUname.getText().toString(), editPwd.getText().toString(), "0", "2", "test");
                }
            }
        });
        //忘记密码
        txtForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Login.this, MyForgetPwd.class);
                startActivity(intent);
            }
        });
        // These five controls share the activity's own onClick, which dispatches on the view id.
        imgs.setOnClickListener(this);
        txtYzm.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        imgQq.setOnClickListener(this);
        imgWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // When masked (1), the field switches to visible-password input and the state becomes
            // 2. Any other state restores masked text input and sets 1.
            case R.id.imgs:
                if (mInputPwdType == 1) {
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mInputPwdType = 2;
                } else {
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mInputPwdType = 1;
                }
                break;
            // This is the same toggle and the same state as imgs, so clicking imgs and then
            // toggleButton returns the field to masked.
            case R.id.toggleButton:
                if (mInputPwdType == 1) {
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mInputPwdType = 2;
                } else {
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mInputPwdType = 1;
                }
                break;
            case R.id.txt_yzm:
                // This screen is not finished here, so it stays behind the code-login screen.
                startActivity(new Intent(Activity_Login.this, Verification_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.img_qq:
                boolean isSupportFlag = OauthHelper.isAuthenticated(this, SHARE_MEDIA.QQ);
                if (!isSupportFlag) {
                }
                // The id passed along, 1 for QQ and 2 for WeChat, is what getUserInfo uses to
                // choose the profile class.
                login(SHARE_MEDIA.QQ, 1);
                break;
            case R.id.img_wx:
                login(SHARE_MEDIA.WEIXIN, 2);
                break;
        }

    }

    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void login(SHARE_MEDIA platform, final int id) {
        // Authorization runs asynchronously and only onComplete acts. A missing or empty uid in
        // the bundle shows a failure toast and stops. Otherwise the uid is saved to the field and
        // the profile is fetched for the same platform and id. Start, error and cancel are
        // ignored, so those outcomes give the user no feedback.
        mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA plat) {
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                uid = value.getString("uid");
                if (!TextUtils.isEmpty(uid)) {
                    getUserInfo(platform, id);
                } else {
                    Toast.makeText(Activity_Login.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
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
        // The profile map is turned into JSON with Gson and parsed back into QQInfo or WeixinInfo,
        // so the map's keys must match those classes' field names. A null map does nothing.
        mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {
            private Gson gson;

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                if (info != null) {
                    gson = new Gson();
                    String json = gson.toJson(info);
                    if (id == 1) {
                        QQInfo qqInfo = gson.fromJson(json, QQInfo.class);
                        // For QQ, the stored OAuth uid is the account key and the fourth argument
                        // is "0".
                        mPresenter.authLogin(uid, qqInfo.getScreen_name(), qqInfo.getProfile_image_url(), "0", "2", "test");
                    }
                    if (id == 2) {
                        WeixinInfo weixinInfo = gson.fromJson(json, WeixinInfo.class);
                        // For WeChat, the openid from the profile is the key instead of the stored
                        // uid, and the fourth argument is "1".
                        mPresenter.authLogin(weixinInfo.getOpenid(), weixinInfo.getNickname(), weixinInfo.getHeadimgurl(), "1", "2", "test");
                    }
                }
            }
        });
    }

    @Override
    public void setDatas(String json) {
        // Only a reply whose ReturnInfo equals the exact success text is handled. Any other reply
        // is dropped without a message, unlike in setData.
        UtilEntity entity1 = new Gson().fromJson(json, UtilEntity.class);
        if ("操作成功".equals(entity1.getReturnInfo())) {
            // The content field arrives encrypted. BocUtil.toMd5 supplies the key for
            // AES256Encryption.decrypt, and the plaintext is parsed as a RegisterContent.
            String keys = BocUtil.toMd5();
            String contentJson = AES256Encryption.decrypt(entity1.getContent(), keys);
            RegisterContent content = new Gson().fromJson(contentJson, RegisterContent.class);
            // With a mobile number, the account becomes the only entry of a fresh BocUtil.user
            // list, is written to SP, and MainActivity opens while this screen finishes. Without
            // one, the account is stashed in contents and OauthRegister receives its id as text.
            if (content.getMobile() != null) {
                BocUtil.user = new ArrayList<RegisterContent>();
                BocUtil.user.add(content);
                // SP.setUser takes its values by position, and two slots are filled with empty
                // strings rather than reply values. Any added or reordered argument must follow
                // its parameter order.
                SP.setUser(this, content.getIsSetFundPwd(),
                        content.getSex(),
                        "",
                        content.getGmtCreate(),
                        content.getStatus(),
                        content.getTerminalNo(),
                        content.getGmtModify(),
                        content.getTradeAccount(),
                        content.getType(),
                        "",
                        content.getId(),
                        content.getAddress(),
                        content.getEmail(),
                        content.getAge(),
                        content.getMoney(),
                        content.getAccount(),
                        content.getThumb(),
                        content.getLastLoginTime(),
                        content.getMobile(),
                        content.getNickname());
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                contents = content;
                Intent intent = new Intent(this, OauthRegister.class);
                intent.putExtra(OauthRegister.USERID, content.getId() + "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void setData(String json) {
        Log.e("cxfloginjson", json);
        // Follows the same decryption path as setDatas but has no mobile check, so every
        // successful reply logs the user straight in.
        entity = new Gson().fromJson(json, UtilEntity.class);
        if ("操作成功".equals(entity.getReturnInfo())) {
            String keys = BocUtil.toMd5();
            String contentJson = AES256Encryption.decrypt(entity.getContent(), keys);
            RegisterContent content = new Gson().fromJson(contentJson, RegisterContent.class);
            BocUtil.user = new ArrayList<RegisterContent>();
            BocUtil.user.add(content);
            SP.setUser(this, content.getIsSetFundPwd(),
                    content.getSex(),
                    "",
                    content.getGmtCreate(),
                    content.getStatus(),
                    content.getTerminalNo(),
                    content.getGmtModify(),
                    content.getTradeAccount(),
                    content.getType(),
                    "",
                    content.getId(),
                    content.getAddress(),
                    content.getEmail(),
                    content.getAge(),
                    content.getMoney(),
                    content.getAccount(),
                    content.getThumb(),
                    content.getLastLoginTime(),
                    content.getMobile(),
                    content.getNickname());
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // The "" prefix means a null ReturnInfo is shown as the text null rather than passed
            // to makeText as null.
            Toast.makeText(this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session call, paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
