package com.tortelin.boc_juke;

import android.content.Context;
import android.content.Intent;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.OauthRegister;
import com.tortelin.boc_juke.util.SP;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in with QQ or WeChat through the sign-in stand-in; a new social user binds a phone in OauthRegister. */
public class SocialLoginTest extends AppTestCase {

    @Before
    public void newDevice() {
        // the stand-in's social identity is made from the device id: a new one for each test
        onNewDevice(newPhone());
    }

    /** Taps QQ or WeChat on the login screen and returns what it starts. */
    static Intent socialLogin(int button, Class<?> next) {
        Activity_Login login = open(Activity_Login.class, null);
        click(login, button);
        Intent started = waitForStart(login, next);
        loadingClosed();
        assertTrue(login.isFinishing());
        return started;
    }

    @Test
    public void newWeChatUserBindsAPhoneAndIsSignedIn() {
        Intent bind = socialLogin(R.id.img_wx, OauthRegister.class);
        String userId = bind.getStringExtra(OauthRegister.USERID);
        String phone = newPhone();
        Activity_Login.instance = null; // the binding screen goes on alone, as after a restart
        OauthRegister screen = open(OauthRegister.class, bind);
        type(screen, R.id.edit_tel, phone);
        type(screen, R.id.edit_yzm, sendCode(screen, R.id.btn_yzm, "coreContent"));
        click(screen, R.id.btn_next);
        waitForStart(screen, MainActivity.class);
        waitForToast("登录成功");
        assertEquals(userId, SP.getUserId(screen));
        assertEquals(phone, SP.getMobile(screen));

        // the server holds the bound phone: the next WeChat sign-in goes straight to the tabs
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().commit();
        socialLogin(R.id.img_wx, MainActivity.class);
        assertEquals(userId, SP.getUserId(screen));
        assertEquals(phone, SP.getMobile(screen));
    }

    @Test
    public void newQqUserIsAskedToBindAPhone() {
        Intent bind = socialLogin(R.id.img_qq, OauthRegister.class);
        assertTrue(Integer.parseInt(bind.getStringExtra(OauthRegister.USERID)) > 0);
    }
}
