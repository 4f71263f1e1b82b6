/*
 * Drives the entry screens (password login, SMS login, registration, phone binding and password
 * reset) through the checks they make before sending and the refusals the server sends back, and
 * also checks the session cookie and the request crypto. Most steps type into fields in the order
 * a screen checks them, then call refused, so each expected toast changes as the earlier checks
 * pass. Steps that need a real code or account go through sendCode, register or signInNewUser and
 * end with waitForToast, because those refusals arrive only in a reply.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.net.ApiHeaders;
import com.tortelin.boc_juke.net.NetClient;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.Activity_Register;
import com.tortelin.boc_juke.ui.activity.Activity_Register2;
import com.tortelin.boc_juke.ui.activity.ForgetPwdActivity;
import com.tortelin.boc_juke.ui.activity.LoginActivity;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd;
import com.tortelin.boc_juke.ui.activity.MyForgetPwd2;
import com.tortelin.boc_juke.ui.activity.OauthRegister;
import com.tortelin.boc_juke.ui.activity.Register;
import com.tortelin.boc_juke.ui.activity.Verification_Login;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Times;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The checks the entry screens make before they send, the server's refusals they show, and the request crypto. */
public class EntryRulesTest extends AppTestCase {

    /** Clicks, and expects the screen to refuse with this toast and send nothing (no loading dialog). */
    static void refused(Activity screen, int button, String toast) {
        // Snapshot of how many dialogs have been shown so far; sending shows a loading dialog, so
        // an unchanged count after the click means no request started.
        int sent = ShadowDialog.getShownDialogs().size();
        // Cleared so the assert below reads only the toast that this click raised, not one left
        // from an earlier step.
        ShadowToast.reset();
        click(screen, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent", sent, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void sessionCookieStaysThroughRepliesThatSetNone() throws Exception {
        // Collects the Cookie header of each of the three requests, in the order they were made.
        List<String> sent = new ArrayList<>();
        ApiHeaders headers = new ApiHeaders();
        // Three replies in turn: the first sets a session cookie and the next two set none, so
        // ApiHeaders must keep sending the stored cookie rather than drop it.
        for (final String setCookie : new String[]{"JSESSIONID=1", null, null}) {
            // Each pass hands intercept a fake chain: request() gives a bare request to the API
            // URL, and proceed() records the Cookie that ApiHeaders attached and answers 200.
            headers.intercept(new Interceptor.Chain() {
                public Request request() {
                    return new Request.Builder().url(NetClient.URL).build();
                }

                public Response proceed(Request request) {
                    sent.add(request.header("Cookie"));
                    Response.Builder reply = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200);
                    // Only the first reply carries Set-Cookie.
                    return (setCookie == null ? reply : reply.header("Set-Cookie", setCookie)).build();
                }

                // No connection exists, since proceed answers without any network.
                public Connection connection() {
                    return null;
                }
            });
        }
        // No cookie on the first request, because none is stored yet, then JSESSIONID=1 on both
        // later requests even though their replies set none.
        assertEquals(Arrays.asList(null, "JSESSIONID=1", "JSESSIONID=1"), sent);
    }

    @Test
    public void loginScreensCheckPhonePasswordAndCode() {
        // A 10-digit phone with a password is refused as a bad phone or password; then an 11-digit
        // phone with an empty password is refused for the empty password.
        Activity_Login login = open(Activity_Login.class, null);
        type(login, R.id.edit_uname, "1380013800");
        type(login, R.id.edit_pwd, "123456");
        refused(login, R.id.btn_login, "手机密码输入不正确");
        type(login, R.id.edit_uname, "13800138000");
        type(login, R.id.edit_pwd, "");
        refused(login, R.id.btn_login, "密码不能为空");

        // The older LoginActivity reads the phone from edit_tel; with no password typed, it
        // refuses for the empty password.
        LoginActivity older = open(LoginActivity.class, null);
        type(older, R.id.edit_tel, "13800138000");
        refused(older, R.id.btn_login, "密码不能为空");

        // SMS login: asking for a code with no phone is refused, logging in needs a code, and a
        // code that was never sent is refused as wrong without a request.
        Verification_Login sms = open(Verification_Login.class, null);
        refused(sms, R.id.btn_yzm, "请输入手机号");
        type(sms, R.id.edit_uname, "13800138000");
        refused(sms, R.id.btn_login, "请输入验证码");
        type(sms, R.id.edit_code, "000000");
        refused(sms, R.id.btn_login, "验证码输入不正确");
        // A fresh phone passes the local checks, so the code request reaches the server, which
        // answers that the number isn't registered.
        type(sms, R.id.edit_uname, newPhone());
        click(sms, R.id.btn_yzm);
        waitForToast("该手机号未注册");
    }

    @Test
    public void registrationChecksPhoneCodeAndPassword() {
        Activity_Register first = open(Activity_Register.class, null);
        // Seven digits are refused before any code is asked for.
        type(first, R.id.edit_tel, "1390000");
        refused(first, R.id.btn_yzm, "手机号码输入不正确");
        refused(first, R.id.btn_next, "请输入验证码");
        type(first, R.id.edit_yzm, "000000");
        refused(first, R.id.btn_next, "验证码输入不正确");
        // A real code is sent to a fresh phone and typed in; the phone is then swapped, and the
        // next step refuses, so the code counts only for the phone it was sent to.
        type(first, R.id.edit_tel, newPhone());
        type(first, R.id.edit_yzm, sendCode(first, R.id.btn_yzm));
        type(first, R.id.edit_tel, newPhone());
        refused(first, R.id.btn_next, "手机号码输入不正确");
        // An already registered number is refused by the server when a code is asked for.
        type(first, R.id.edit_tel, "13800138000");
        click(first, R.id.btn_yzm);
        waitForToast("该手机号已注册");

        // The second step gets the phone and code only through these extras.
        Activity_Register2 second = open(Activity_Register2.class, new Intent()
                .putExtra(Activity_Register2.TEL, newPhone()).putExtra(Activity_Register2.YZM, "000000"));
        refused(second, R.id.btn_next, "请输入密码");
        type(second, R.id.edit_pwd, "12345");
        type(second, R.id.edit_pwd2, "12346");
        refused(second, R.id.btn_next, "两次密码输入不一致");
        // The passwords now match; the first tap on img_gou unticks the agreement and gives its
        // toast, and the second ticks it again, so only then is the 5-character password refused
        // for length.
        type(second, R.id.edit_pwd2, "12345");
        click(second, R.id.img_gou);
        refused(second, R.id.btn_next, "请同意聚啦用户协议");
        click(second, R.id.img_gou);
        refused(second, R.id.btn_next, "密码不能少于6位");
    }

    @Test
    public void olderRegisterAndPhoneBindingCheckPhoneAndCode() {
        // The older Register refuses a code request with no phone, a next step with no code, and a
        // code that was never sent.
        Register older = open(Register.class, null);
        refused(older, R.id.btn_yzm, "请输入手机号码");
        refused(older, R.id.btn_next, "请输入验证码");
        type(older, R.id.edit_yzm, "000000");
        refused(older, R.id.btn_next, "验证码输入不正确");

        // Binding with userid 1: each missing or wrong field is refused in turn, and a code stays
        // tied to the phone it was sent to.
        OauthRegister bind = open(OauthRegister.class, new Intent().putExtra(OauthRegister.USERID, "1"));
        refused(bind, R.id.btn_yzm, "请输入手机号码");
        refused(bind, R.id.btn_next, "请输入手机号码");
        type(bind, R.id.edit_tel, newPhone());
        refused(bind, R.id.btn_next, "请输入验证码");
        type(bind, R.id.edit_yzm, "000000");
        refused(bind, R.id.btn_next, "验证码输入不正确");
        type(bind, R.id.edit_yzm, sendCode(bind, R.id.btn_yzm, "coreContent"));
        type(bind, R.id.edit_tel, newPhone());
        refused(bind, R.id.btn_next, "手机号码输入不正确");
        // Once a new user is signed in, binding a phone that register() already gave to another
        // account passes the local checks and is refused by the server.
        signInNewUser();
        OauthRegister again = open(OauthRegister.class, new Intent().putExtra(OauthRegister.USERID, uid()));
        type(again, R.id.edit_tel, register());
        type(again, R.id.edit_yzm, sendCode(again, R.id.btn_yzm, "coreContent"));
        click(again, R.id.btn_next);
        waitForToast("该手机号已被绑定");
    }

    @Test
    public void passwordResetChecksPhoneCodeAndNewPassword() {
        MyForgetPwd first = open(MyForgetPwd.class, null);
        refused(first, R.id.btn_yzm, "请输入手机密码");
        type(first, R.id.edit_tel, "1380013800");
        // The 10-digit phone is refused on submit before the code is checked.
        refused(first, R.id.btn_submit, "手机号码输入不合法");
        String phone = register();
        type(first, R.id.edit_tel, phone);
        refused(first, R.id.btn_submit, "验证码不能为空");
        type(first, R.id.edit_yzm, "000000");
        refused(first, R.id.btn_submit, "验证码输入不正确");
        // The code is sent for the registered phone; a different phone is then put in, and submit
        // is refused as a wrong phone.
        type(first, R.id.edit_yzm, sendCode(first, R.id.btn_yzm));
        type(first, R.id.edit_tel, "13800138000");
        refused(first, R.id.btn_submit, "手机号输入不正确");
        type(first, R.id.edit_tel, newPhone());
        click(first, R.id.btn_yzm);
        waitForToast("该手机号未注册");

        // The passwords are checked for emptiness, then for a match; 12345 matches and is refused
        // only for being under 6 characters.
        MyForgetPwd2 second = open(MyForgetPwd2.class, new Intent().putExtra(MyForgetPwd2.PHONE, phone));
        refused(second, R.id.btn_submit, "密码不能为空");
        type(second, R.id.edit_pwd, "12345");
        type(second, R.id.edit_pwd2, "12346");
        refused(second, R.id.btn_submit, "两次密码输入不一致");
        type(second, R.id.edit_pwd2, "12345");
        refused(second, R.id.btn_submit, "密码不能少于6位");

        ForgetPwdActivity older = open(ForgetPwdActivity.class, null);
        type(older, R.id.edit_tels, phone);
        refused(older, R.id.btn_submit, "验证码不能为空");
        // The code field is set directly, and the wait below compares against this value.
        final TextView code = older.findViewById(R.id.edit_duanxin);
        code.setText("000000");
        refused(older, R.id.btn_submit, "验证码输入不正确");
        click(older, R.id.btn_yzm);
        // The screen fills the sent code into the field by itself, so the wait ends once the field
        // no longer holds 000000.
        waitFor("the code filled in", () -> !"000000".equals(code.getText().toString()));
        // Another phone after the code was sent is refused; putting the right phone back moves the
        // refusal on to the password fields.
        type(older, R.id.edit_tels, newPhone());
        refused(older, R.id.btn_submit, "手机号输入不正确");
        type(older, R.id.edit_tels, phone);
        refused(older, R.id.btn_submit, "密码不能为空");
        // Two 6-character passwords that differ in the last letter are refused as a mismatch.
        type(older, R.id.edit_pwd, "abcdef");
        type(older, R.id.edit_pwd2, "abcdeg");
        refused(older, R.id.btn_submit, "两次密码输入不一致");
    }

    @Test
    public void requestsAndRepliesUseOneKeyBothWays() {
        // the key: the hex MD5 of "BocJkq", 32 ASCII characters for AES-256
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Times.md5(""));
        assertEquals(Times.md5("BocJkq"), BocUtil.toMd5());
        assertEquals(32, BocUtil.toMd5().length());
        // The text is at least 87 bytes of UTF-8, so its cipher text is at least 87 bytes and its
        // Base64 at least 116 characters, which is long enough to show any line wrapping.
        String text = "{\"nickName\":\"微信用户\",\"thumb\":\"http://server.example/upload/a-long-file-name.jpg\"}";
        String sealed = AES256Encryption.encrypt(text, BocUtil.toMd5());
        assertFalse("Base64 on one line", sealed.contains("\n"));
        // Decrypting with the same key gives back the exact text, Chinese included.
        assertEquals(text, AES256Encryption.decrypt(sealed, BocUtil.toMd5()));

        // the server reads a request that JsonUtil built, and its encrypted reply opens with the same key
        String nickname = "昵称 \"A&B=C+D\"";
        Replies replies = new Replies();
        // The QQ id is built from a fresh phone, so each run signs in a new identity.
        new AccountPresenterImpl(replies).authLogin("QQ_rules" + newPhone(), nickname, "", "0", "2", "test");
        UtilEntity reply = new Gson().fromJson(replies.next("authLogin"), UtilEntity.class);
        // The reply's content is itself encrypted with the same key; once decrypted, it parses as
        // the user, whose nickname is compared with what was sent.
        RegisterContent user = new Gson().fromJson(AES256Encryption.decrypt(reply.getContent(), BocUtil.toMd5()), RegisterContent.class);
        assertEquals(nickname, user.getNickname());
    }
}
