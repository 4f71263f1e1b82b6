/*
 * Drives the SMS-code login end to end: a phone from register() is entered on Verification_Login,
 * reached from the login screen's txt_yzm link, together with the code that sendCode returns. The
 * test then waits for MainActivity and the 登录成功 toast, and checks the stored mobile.
 */
package com.tortelin.boc_juke;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.Verification_Login;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Log in with an SMS code (Verification_Login, from the login screen). */
public class SmsLoginTest extends AppTestCase {

    @Test
    public void smsCodeSignsTheUserIn() {
        String phone = register();
        Verification_Login sms = fromLogin(Activity_Login.class, R.id.txt_yzm, Verification_Login.class);
        type(sms, R.id.edit_uname, phone);
        // The phone is already in edit_uname when sendCode taps btn_yzm, and whatever code that
        // call returns is typed into edit_code.
        type(sms, R.id.edit_code, sendCode(sms, R.id.btn_yzm));
        click(sms, R.id.btn_login);
        waitForStart(sms, MainActivity.class);
        waitForToast("登录成功");
        assertEquals(phone, SP.getMobile(sms));
    }
}
