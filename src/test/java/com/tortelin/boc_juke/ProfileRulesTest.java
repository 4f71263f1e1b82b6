/*
 * Exercises the checks behind the profile and security screens: login and trade passwords, the SMS
 * code screens for binding and changing a phone, the nickname, payee, address, trait and
 * friend-count forms, and third-party links. Here refused taps, waits for the expected toast to be
 * the latest one and asserts that the screen is still open, so it covers both local checks and
 * refusals sent back by the server; passwords first fills the fields through typePasswords.
 * Several tests end by signing in with the old password or phone, to show that no refused change
 * reached the account.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;

import com.squareup.okhttp.ConnectionPool;
import com.tortelin.boc_juke.ui.activity.MyDsfLogin;
import com.tortelin.boc_juke.ui.activity.MyEditNickActivity;
import com.tortelin.boc_juke.ui.activity.MyPayForgetPwd;
import com.tortelin.boc_juke.ui.activity.MyPayForgetPwd2;
import com.tortelin.boc_juke.ui.activity.MyScBindZfb;
import com.tortelin.boc_juke.ui.activity.MyTeZhengDetail;
import com.tortelin.boc_juke.ui.activity.MyWxFriendCount;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone2;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone3;
import com.tortelin.boc_juke.ui.activity.My_Binding_Pay;
import com.tortelin.boc_juke.ui.activity.My_Login_Manager;
import com.tortelin.boc_juke.ui.activity.My_ShouHuo_Address;
import com.tortelin.boc_juke.ui.activity.My_Sc_Pay_Manager;
import com.tortelin.boc_juke.ui.activity.My_pay_Manager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the profile and security screens rest on: the checks the screens make before sending, and what the server refuses. */
public class ProfileRulesTest extends ProfileTestCase {

    /** Taps the button and waits for this toast as the latest one; the screen stays. */
    static void refused(Activity screen, int button, String toast) {
        // Cleared so waitForLatestToast matches only toasts raised after this tap.
        ShadowToast.reset();
        click(screen, button);
        waitForLatestToast(toast);
        // The screen must still be open after the refusal.
        assertFalse(toast, screen.isFinishing());
    }

    static void passwords(Activity screen, String current, String pwd, String again, String toast) {
        typePasswords(screen, current, pwd, again);
        refused(screen, R.id.btn_submit, toast);
    }

    @Test
    public void passwordScreensCheckTheirFieldsBeforeSending() {
        String phone = signInNewUser();
        My_Login_Manager login = open(My_Login_Manager.class, null);
        // Each case leaves one field wrong: an empty new password, an empty current password, or a
        // repeat that differs in its last digit.
        passwords(login, "123456", "", "", "新密码不能为空");
        passwords(login, "", "abc12345", "abc12345", "当前密码不能为空");
        passwords(login, "123456", "abc12345", "abc12346", "两次密码输入不一致");

        My_Sc_Pay_Manager set = open(My_Sc_Pay_Manager.class, null);
        // My_Sc_Pay_Manager is given null as the current password.
        passwords(set, null, "", "", "新密码不能为空");
        passwords(set, null, "135790", "135791", "两次密码输入不一致");

        My_pay_Manager change = open(My_pay_Manager.class, null);
        passwords(change, "", "135790", "135790", "当前密码不能为空");
        // A 5-digit new password is refused for length.
        passwords(change, "111111", "13579", "13579", "新密码不能少于6位");

        MyPayForgetPwd2 reset = open(MyPayForgetPwd2.class, new Intent().putExtra(MyPayForgetPwd2.PHONE, phone));
        refused(reset, R.id.btn_submit, "密码不能为空");
        type(reset, R.id.edit_pwd, "135790");
        type(reset, R.id.edit_pwd2, "135791");
        refused(reset, R.id.btn_submit, "两次密码输入不一致");

        // Signing in with the original password shows that none of these screens changed it.
        signIn(phone, "123456"); // none of them sent a change
    }

    @Test
    public void serverRefusesWrongPasswords() {
        signInNewUser();
        My_Login_Manager login = open(My_Login_Manager.class, null);
        // These pass the local checks, so the server refuses them: a wrong old password, a
        // 3-character password, letters in a trade password, and changing a trade password that
        // was never set.
        passwords(login, "654321", "abc12345", "abc12345", "原密码错误");
        passwords(login, "123456", "abc", "abc", "密码不能少于6位");
        passwords(open(My_Sc_Pay_Manager.class, null), null, "abcdef", "abcdef", "交易密码须为6位数字");
        passwords(open(My_pay_Manager.class, null), "123456", "135790", "135790", "请先设置交易密码");
    }

    @Test
    public void smsCodeScreensCheckTheCode() {
        String phone = signInNewUser();
        Intent bound = new Intent().putExtra(My_Bind_Phone.PHONE, phone);
        My_Bind_Phone2 confirm = open(My_Bind_Phone2.class, bound);
        refused(confirm, R.id.btn_submit, "请输入验证码");
        type(confirm, R.id.edit_yzm, "123456");
        // No code has been asked for yet, so any code is wrong.
        refused(confirm, R.id.btn_submit, "验证码输入不正确"); // none asked for yet
        String code = sendCode(confirm, R.id.btn_yzm);
        // The typed code always differs from the one sent: 000001 if the sent code is 000000,
        // otherwise 000000.
        type(confirm, R.id.edit_yzm, code.equals("000000") ? "000001" : "000000");
        refused(confirm, R.id.btn_submit, "验证码输入不正确");

        My_Bind_Phone3 change = open(My_Bind_Phone3.class, null);
        // Ten digits are refused before a code is asked for.
        type(change, R.id.edit_new_phone, "1391234567");
        refused(change, R.id.btn_yzm, "新手机号输入不正确");
        String other = newPhone();
        type(change, R.id.edit_new_phone, other);
        code = sendCode(change, R.id.btn_yzm);
        type(change, R.id.edit_yzm, code.equals("000000") ? "000001" : "000000");
        refused(change, R.id.btn_submit, "验证码输入不正确");
        type(change, R.id.edit_yzm, code);
        // The code was sent for `other`, so switching to another number afterwards is refused.
        type(change, R.id.edit_new_phone, newPhone());
        refused(change, R.id.btn_submit, "手机号码输入不正确");

        // a phone that another account holds: the server refuses, and the screen says so
        String taken = register();
        type(change, R.id.edit_new_phone, taken);
        type(change, R.id.edit_yzm, sendCode(change, R.id.btn_yzm));
        refused(change, R.id.btn_submit, "该手机号已被绑定");
        // No next screen was started, and the other account still signs in with its own phone.
        assertNull(shadowOf(change).getNextStartedActivity());
        signIn(taken, "123456");

        MyPayForgetPwd forget = open(MyPayForgetPwd.class, null);
        refused(forget, R.id.btn_submit, "验证码不能为空");
        type(forget, R.id.edit_yzm, "123456");
        // A code that was never sent is refused.
        refused(forget, R.id.btn_submit, "验证码输入不正确");
    }

    @Test
    public void profileFormsCheckTheirFields() {
        signInNewUser();
        MyEditNickActivity nick = open(MyEditNickActivity.class, null);
        refused(nick, R.id.rel_submit, "请输入昵称");

        MyScBindZfb zfb = open(MyScBindZfb.class, null);
        type(zfb, R.id.edit_account, "zs@example.com");
        refused(zfb, R.id.btn_submit, "请输入收款人姓名");
        type(zfb, R.id.edit_name, "张三");
        type(zfb, R.id.edit_account, "");
        refused(zfb, R.id.btn_submit, "请输入支付宝帐号");

        My_Binding_Pay pay = open(My_Binding_Pay.class, null);
        type(pay, R.id.edit_name, "李四");
        refused(pay, R.id.btn_submit, "请输入支付宝帐号");
        type(pay, R.id.edit_name, "");
        type(pay, R.id.edit_account, "ls@example.com");
        refused(pay, R.id.btn_submit, "请输入您的真实姓名");

        My_ShouHuo_Address address = open(My_ShouHuo_Address.class, null);
        waitForReply(); // the saved address (none) is filled in
        // The address form checks the address first, then the phone, then the name.
        refused(address, R.id.btn_submit, "收获地址不能为空");
        type(address, R.id.edit_address, "北京市海淀区");
        refused(address, R.id.btn_submit, "手机号码不能为空");
        type(address, R.id.edit_phone, "13911112222");
        refused(address, R.id.btn_submit, "姓名不能为空");

        MyTeZhengDetail detail = open(MyTeZhengDetail.class, new Intent()
                .putExtra(MyTeZhengDetail.ID, "5").putExtra(MyTeZhengDetail.NAME, "职业"));
        TraitsTest.row(detail, R.id.listView3, R.id.txt_title, "学生");
        // Even with the 学生 row passed to TraitsTest.row, submitting is refused with 请选择.
        refused(detail, R.id.rel_submit, "请选择");

        MyWxFriendCount count = open(MyWxFriendCount.class, new Intent().putExtra(MyWxFriendCount.HYS, "未设置"));
        type(count, R.id.edit_num, "300");
        // A count of 300 is typed, but with no picture chosen the save is refused.
        refused(count, R.id.rel_bc, "请选择图片");
    }

    @Test
    public void serverRefusesBadProfileInput() throws Exception {
        signInNewUser();
        MyEditNickActivity nick = open(MyEditNickActivity.class, null);
        // Seventeen characters, one over the 16 the server allows.
        type(nick, R.id.edit_nick, "一二三四五六七八九十一二三四五六七");
        refused(nick, R.id.rel_submit, "昵称不能超过16个字");

        MyWxFriendCount count = open(MyWxFriendCount.class, new Intent().putExtra(MyWxFriendCount.HYS, "未设置"));
        type(count, R.id.edit_num, "很多");
        // With a picture chosen, the count 很多 passes the picture check and is refused by the
        // server as not a valid friend count.
        pickPicture(count, R.id.img_xz);
        refused(count, R.id.rel_bc, "请输入正确的微信好友数");
        String port = System.getProperty("http.proxyPort");
        // evictAll drops pooled connections so the next request opens a new one through proxy port
        // 1; the finally puts the old port back even if the assert fails.
        System.setProperty("http.proxyPort", "1"); // the network is down
        ConnectionPool.getDefault().evictAll();
        try {
            refused(count, R.id.rel_bc, "网络不给力");
        } finally {
            System.setProperty("http.proxyPort", port);
        }

        // a QQ identity already linked to another account
        String first = signInNewUser();
        // The first user, on a new device, authorises QQ; the next new user's QQ tap is then
        // refused, and the label stays unauthorised.
        onNewDevice(first);
        MyDsfLogin links = AccountLinksTest.links();
        click(links, R.id.rel_qq);
        waitForToast("授权成功");
        signInNewUser();
        links = AccountLinksTest.links();
        refused(links, R.id.rel_qq, "该QQ已绑定其他账号");
        assertEquals("尚未授权", text(links, R.id.txt_qq));
    }
}
