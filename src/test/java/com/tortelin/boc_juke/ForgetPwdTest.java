package com.tortelin.boc_juke;

import android.widget.TextView;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.ForgetPwdActivity;
import com.tortelin.boc_juke.ui.activity.LoginActivity;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd2;

import org.junit.Test;

/** J6: reset a forgotten login password (MyForgetPwd, then MyForgetPwd2; the older ForgetPwdActivity too). */
public class ForgetPwdTest extends AppTestCase {

    /** The old password is refused on the login screen, the new one lets the user in. */
    static void onlyNewPasswordWorks(String phone, String newPassword) {
        Activity_Login login = open(Activity_Login.class, null);
        type(login, R.id.edit_uname, phone);
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        signIn(phone, newPassword);
    }

    /** From the login screen to MyForgetPwd, with a code sent to the phone; returns that screen. */
    static MyForgetPwd codeSent(String phone) {
        Activity_Login login = open(Activity_Login.class, null);
        click(login, R.id.txt_forget_pwd);
        MyForgetPwd screen = open(MyForgetPwd.class, waitForStart(login, MyForgetPwd.class));
        type(screen, R.id.edit_tel, phone);
        click(screen, R.id.btn_yzm);
        return screen;
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        String phone = register();
        MyForgetPwd first = codeSent(phone);
        type(first, R.id.edit_yzm, SmsLoginTest.smsOn(first, "content"));
        click(first, R.id.btn_submit);
        MyForgetPwd2 second = open(MyForgetPwd2.class, waitForStart(first, MyForgetPwd2.class));
        type(second, R.id.edit_pwd, "newpass1");
        type(second, R.id.edit_pwd2, "newpass1");
        click(second, R.id.btn_submit);
        waitForStart(second, Activity_Login.class);
        waitForToast("密码修改成功,请登录");
        onlyNewPasswordWorks(phone, "newpass1");
    }

    @Test
    public void olderResetScreenReplacesThePassword() {
        String phone = register();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.txt_forgetpwd);
        ForgetPwdActivity screen = open(ForgetPwdActivity.class, waitForStart(login, ForgetPwdActivity.class));
        type(screen, R.id.edit_tels, phone);
        click(screen, R.id.btn_yzm);
        final TextView code = (TextView) screen.findViewById(R.id.edit_duanxin);
        waitFor("the code filled in", () -> code.length() == 6);
        type(screen, R.id.edit_pwd, "newpass2");
        type(screen, R.id.edit_pwd2, "newpass2");
        click(screen, R.id.btn_submit);
        waitForStart(screen, LoginActivity.class);
        waitForToast("密码修改成功,请登录");
        onlyNewPasswordWorks(phone, "newpass2");
    }
}
