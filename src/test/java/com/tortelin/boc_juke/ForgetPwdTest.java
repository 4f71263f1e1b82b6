/*
 * Resets a registered account's password through the newer two-screen flow and through the older
 * single screen, each opened from its own login screen. Both flows end in newPasswordSet, which
 * submits the new password twice, expects the return to login with the success toast, and then
 * checks that only the new password signs in.
 */
package com.tortelin.boc_juke;

import android.app.Activity;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.ForgetPwdActivity;
import com.tortelin.boc_juke.ui.activity.LoginActivity;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd2;

import org.junit.Test;

/** Reset a forgotten login password (MyForgetPwd, then MyForgetPwd2; the older ForgetPwdActivity too). */
public class ForgetPwdTest extends AppTestCase {

    /** Types the new password twice and sends it: the screen goes back to `login`, where only the new password works. */
    static void newPasswordSet(Activity screen, Class<? extends Activity> login, String phone, String password) {
        type(screen, R.id.edit_pwd, password);
        type(screen, R.id.edit_pwd2, password);
        click(screen, R.id.btn_submit);
        // The login screen must be started before the success toast is awaited.
        waitForStart(screen, login);
        waitForToast("密码修改成功,请登录");
        onlyNewPasswordWorks(phone, password);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        String phone = register();
        MyForgetPwd first = fromLogin(Activity_Login.class, R.id.txt_forget_pwd, MyForgetPwd.class);
        type(first, R.id.edit_tel, phone);
        type(first, R.id.edit_yzm, sendCode(first, R.id.btn_yzm));
        click(first, R.id.btn_submit);
        // A valid code sent to the registered phone lets MyForgetPwd go on to MyForgetPwd2.
        newPasswordSet(next(first, MyForgetPwd2.class), Activity_Login.class, phone, "newpass1");
    }

    @Test
    public void olderResetScreenReplacesThePassword() {
        String phone = register();
        ForgetPwdActivity screen = fromLogin(LoginActivity.class, R.id.txt_forgetpwd, ForgetPwdActivity.class);
        type(screen, R.id.edit_tels, phone);
        click(screen, R.id.btn_yzm);
        // The older screen fills the sent code in by itself, so the test waits for six characters
        // instead of typing one.
        waitFor("the code filled in", () -> text(screen, R.id.edit_duanxin).length() == 6);
        newPasswordSet(screen, LoginActivity.class, phone, "newpass2");
    }
}
