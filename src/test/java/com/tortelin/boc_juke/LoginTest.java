/*
 * Logs a freshly registered user in through both login screens with the password 123456. A good
 * login ends on MainActivity with the phone stored, and a wrong password shows the server's own
 * message.
 */
package com.tortelin.boc_juke;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.LoginActivity;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password (Activity_Login, and the older LoginActivity). */
public class LoginTest extends AppTestCase {

    @Test
    public void registeredUserLogsInAndLandsOnTheTabs() {
        String phone = register();
        Activity_Login login = submitLogin(phone, "123456");
        waitForStart(login, MainActivity.class);
        waitForToast("登录成功");
        // After starting MainActivity, the login screen finishes itself; the phone is then found
        // both in SP and in the first entry of BocUtil.user.
        assertTrue(login.isFinishing());
        assertEquals(phone, SP.getMobile(login));
        assertEquals(phone, BocUtil.user.get(0).getMobile());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submitLogin(register(), "654321");
        waitForToast("密码错误");
    }

    @Test
    public void olderLoginScreenLogsIn() {
        String phone = register();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edit_tel, phone);
        // This screen's password field is editpwd, not edit_pwd.
        type(login, R.id.editpwd, "654321");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        type(login, R.id.editpwd, "123456");
        click(login, R.id.btn_login);
        waitForStart(login, MainActivity.class);
        // The last entry of BocUtil.user is checked, because the user list may already hold
        // entries from earlier logins in the run.
        assertEquals(phone, BocUtil.user.get(BocUtil.user.size() - 1).getMobile());
    }
}
