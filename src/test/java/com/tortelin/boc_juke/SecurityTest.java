/*
 * Covers the login and pay passwords. Each test signs in a new user and reaches a password screen,
 * either through the profile's menu or by opening it directly. It submits through fill() and
 * checks the toast, then checks that the old password is refused. signInWithPayPassword sets a pay
 * password straight through AccountPresenterImpl, so the change and reset tests start from a known
 * value. In payPasswordRowFromProfile the same tap on the pay row leads to setup or to change,
 * depending on whether a pay password is already set.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;

import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MyPayForgetPwd;
import com.tortelin.boc_juke.ui.activity.MyPayForgetPwd2;
import com.tortelin.boc_juke.ui.activity.My_Datum;
import com.tortelin.boc_juke.ui.activity.My_Login_Manager;
import com.tortelin.boc_juke.ui.activity.My_Pwd_Manager;
import com.tortelin.boc_juke.ui.activity.My_Sc_Pay_Manager;
import com.tortelin.boc_juke.ui.activity.My_pay_Manager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** The login password and the pay password. */
public class SecurityTest extends ProfileTestCase {

    /** Signs in a new user whose pay password is already set to this one. */
    static String signInWithPayPassword(String pay) {
        String phone = signInNewUser();
        Replies replies = new Replies();
        // The presenter is called directly with Replies as its view. replies.next is then awaited
        // for the userSetFundPwd reply, so the password is set before any screen opens.
        new AccountPresenterImpl(replies).userSetFundPwd(uid(), pay, "2", "test");
        replies.next("userSetFundPwd");
        return phone;
    }

    static void fill(Activity screen, String current, String pwd, String again) {
        // Passing null as current skips the current-password field, for screens that only set a
        // new password.
        typePasswords(screen, current, pwd, again);
        click(screen, R.id.btn_submit);
    }

    /** From the profile to 密码管理, where the user taps the pay-password row; returns that menu. */
    static My_Pwd_Manager payPasswordRowFromProfile() {
        My_Datum datum = ProfileTest.profile();
        click(datum, R.id.rel_pwd_manager);
        My_Pwd_Manager menu = next(datum, My_Pwd_Manager.class);
        // The resulting screen start is left for the caller to check, since which screen opens
        // depends on whether a pay password is already set.
        click(menu, R.id.rel_pay_pwd);
        return menu;
    }

    static My_pay_Manager payManager() {
        return open(My_pay_Manager.class, null);
    }

    @Test
    public void loginPasswordChangeRetiresTheOldOne() {
        String phone = signInNewUser();
        // The menu is opened with the IS_SET_PAYPWD extra given directly instead of through the
        // profile.
        My_Pwd_Manager menu = open(My_Pwd_Manager.class, new Intent().putExtra(My_Pwd_Manager.IS_SET_PAYPWD, "0"));
        click(menu, R.id.rel_login_pwd);
        My_Login_Manager screen = next(menu, My_Login_Manager.class);
        fill(screen, "123456", "abc12345", "abc12345");
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // The change is also proven by sign-in, not only by the toast.
        onlyNewPasswordWorks(phone, "abc12345");
    }

    @Test
    public void payPasswordIsSetTheFirstTime() {
        signInNewUser();
        My_Pwd_Manager menu = payPasswordRowFromProfile();
        My_Sc_Pay_Manager set = next(menu, My_Sc_Pay_Manager.class);
        fill(set, null, "246810", "246810");
        waitForToast("设定成功");
        // After setting, a fresh menu opens, and both the earlier menu and the setup screen must
        // be finished.
        next(set, My_Pwd_Manager.class);
        assertTrue(menu.isFinishing() && set.isFinishing());

        // the profile now leads the pay-password row to the change screen
        waitForStart(payPasswordRowFromProfile(), My_pay_Manager.class);

        // the setup screen restored alone, with no menu behind it
        signInNewUser();
        // With the menu's static instance nulled, the setup screen must still open a menu on
        // success.
        My_Pwd_Manager.instance = null;
        My_Sc_Pay_Manager alone = open(My_Sc_Pay_Manager.class, null);
        fill(alone, null, "246810", "246810");
        waitForToast("设定成功");
        next(alone, My_Pwd_Manager.class);
    }

    @Test
    public void payPasswordChangeRetiresTheOldOne() {
        signInWithPayPassword("111111");
        My_Pwd_Manager menu = open(My_Pwd_Manager.class, new Intent().putExtra(My_Pwd_Manager.IS_SET_PAYPWD, "1"));
        click(menu, R.id.rel_pay_pwd);
        My_pay_Manager pay = next(menu, My_pay_Manager.class);
        fill(pay, "111111", "222222", "222222");
        waitForToast("交易密码修改成功");
        assertTrue(pay.isFinishing());

        // A fresh change screen given the retired 111111 must be refused with the
        // wrong-old-password toast.
        fill(payManager(), "111111", "333333", "333333");
        waitForToast("原交易密码错误");
    }

    @Test
    public void forgottenPayPasswordIsResetBySms() {
        String phone = signInWithPayPassword("111111");
        My_pay_Manager pay = payManager();
        click(pay, R.id.txt_forget_pwd);
        MyPayForgetPwd forget = next(pay, MyPayForgetPwd.class);
        // The reset screen prefills the account phone in masked form; endsWith allows other text
        // before it.
        assertTrue(text(forget, R.id.edit_tel).endsWith(ProfileTest.masked(phone)));
        type(forget, R.id.edit_yzm, sendCode(forget, R.id.btn_yzm));
        click(forget, R.id.btn_submit);
        MyPayForgetPwd2 reset = next(forget, MyPayForgetPwd2.class);
        type(reset, R.id.edit_pwd, "777777");
        type(reset, R.id.edit_pwd2, "777777");
        click(reset, R.id.btn_submit);
        waitForToast("交易密码修改成功");
        assertTrue(pay.isFinishing() && forget.isFinishing() && reset.isFinishing());

        // Toasts are cleared so the last check sees only this change's toast, not the identical
        // one the reset already showed.
        ShadowToast.reset();
        fill(payManager(), "777777", "888888", "888888");
        waitForLatestToast("交易密码修改成功");
    }
}
