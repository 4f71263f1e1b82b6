/*
 * Checks both registration flows, starting from the login screens. In the two-step flow, the first
 * screen takes the phone and SMS code and the second takes the password twice; the older flow uses
 * a single screen. Each test ends by signing in with the new phone and password, which shows the
 * account was really created, not only that a success toast appeared.
 */
package com.tortelin.boc_juke;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.Activity_Register;
import com.tortelin.boc_juke.ui.activity.Activity_Register2;
import com.tortelin.boc_juke.ui.activity.LoginActivity;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.Register;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register (Activity_Register, then Activity_Register2; the older one-page Register too). */
public class RegisterTest extends AppTestCase {

    @Test
    public void newUserRegistersIsSignedInAndCanLogInAgain() {
        String phone = newPhone();
        // Reached through the login screen's register link rather than opened directly.
        Activity_Register first = fromLogin(Activity_Login.class, R.id.txt_register, Activity_Register.class);
        type(first, R.id.edit_tel, phone);
        type(first, R.id.edit_yzm, sendCode(first, R.id.btn_yzm));
        click(first, R.id.btn_next);
        Activity_Register2 second = next(first, Activity_Register2.class);
        type(second, R.id.edit_pwd, "pass1234");
        type(second, R.id.edit_pwd2, "pass1234");
        click(second, R.id.btn_next);
        waitForStart(second, MainActivity.class);
        waitForToast("登录成功");
        // Once the main screen starts, both register steps must be finished and the phone stored.
        assertTrue(first.isFinishing() && second.isFinishing());
        assertEquals(phone, SP.getMobile(second));

        signIn(phone, "pass1234");
    }

    @Test
    public void olderOnePageRegisterSignsTheUserIn() {
        Register screen = fromLogin(LoginActivity.class, R.id.txt_register, Register.class);
        String phone = newPhone();
        type(screen, R.id.edit_tel, phone);
        click(screen, R.id.btn_yzm);
        // On this screen the six-character code is filled in by the screen itself after the send
        // tap, so the test waits for it instead of typing one.
        waitFor("the code filled in", () -> text(screen, R.id.edit_yzm).length() == 6);
        type(screen, R.id.edit_yqm, "pass4321"); // the field asks for the password
        click(screen, R.id.btn_next);
        waitForStart(screen, MainActivity.class);
        waitForToast("登录成功");
        assertEquals(phone, BocUtil.user.get(BocUtil.user.size() - 1).getMobile());

        signIn(phone, "pass4321");
    }
}
