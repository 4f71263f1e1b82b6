package com.tortelin.boc_juke;

import android.app.Activity;

import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.Verification_Login;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** J3: log in with an SMS code (Verification_Login, from the login screen). */
public class SmsLoginTest extends AppTestCase {

    /** The code as the user reads it in the SMS: the one the screen got back in its CoreContent field. */
    static String smsOn(final Activity screen, String field) {
        final String[] code = new String[1];
        waitFor("the SMS code", () -> {
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            CoreContent c = (CoreContent) f.get(screen);
            code[0] = c == null ? null : c.getCode();
            return code[0] != null;
        });
        return code[0];
    }

    @Test
    public void smsCodeSignsTheUserIn() {
        String phone = register();
        Activity_Login login = open(Activity_Login.class, null);
        click(login, R.id.txt_yzm);
        Verification_Login sms = open(Verification_Login.class, waitForStart(login, Verification_Login.class));
        type(sms, R.id.edit_uname, phone);
        click(sms, R.id.btn_yzm);
        type(sms, R.id.edit_code, smsOn(sms, "content"));
        click(sms, R.id.btn_login);
        waitForStart(sms, MainActivity.class);
        waitForToast("登录成功");
        assertEquals(phone, SP.getMobile(sms));
    }
}
