/*
 * Runs the account-link screens end to end. The first test binds an Alipay account from the
 * profile, then changes it behind a code check where a wrong code is refused and a correct one
 * leads back to binding. The second binds through the binding pages and checks that the done
 * screen shows the account. The third links QQ, then WeChat, and checks each row's status and the
 * repeat-tap message.
 */
package com.tortelin.boc_juke;

import android.view.View;

import com.tortelin.boc_juke.ui.activity.MyBindZfb;
import com.tortelin.boc_juke.ui.activity.MyBindZfb2;
import com.tortelin.boc_juke.ui.activity.MyDsfLogin;
import com.tortelin.boc_juke.ui.activity.MyScBindZfb;
import com.tortelin.boc_juke.ui.activity.My_Binding_Pay;
import com.tortelin.boc_juke.ui.activity.My_Binding_Pay2;
import com.tortelin.boc_juke.ui.activity.My_Datum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Alipay account, and QQ / WeChat linked to the account. */
public class AccountLinksTest extends ProfileTestCase {

    /** Fills MyScBindZfb, sends it, and returns the profile it opens once that shows the account. */
    static My_Datum bindAlipay(MyScBindZfb bind, String account) {
        // The name is typed before the account, and the submit leads to the profile screen, which
        // must show the new account.
        type(bind, R.id.edit_name, "张三");
        type(bind, R.id.edit_account, account);
        click(bind, R.id.btn_submit);
        My_Datum datum = next(bind, My_Datum.class);
        waitForText(datum, R.id.txt_trade_account, account);
        return datum;
    }

    /** Opens MyDsfLogin once its authStatus reply has given the rows their listeners. */
    static MyDsfLogin links() {
        MyDsfLogin links = open(MyDsfLogin.class, null);
        // The activity starts as the row's click listener; the wait ends once the authStatus reply
        // has put a different listener there.
        waitFor("the authStatus reply", () -> shadowOf((View) links.findViewById(R.id.rel_qq)).getOnClickListener() != links);
        return links;
    }

    @Test
    public void alipayAccountIsBoundAndChangedFromTheProfile() {
        // The returned phone is later compared with the number shown on the code screen.
        String phone = signInNewUser();
        My_Datum datum = ProfileTest.profile();
        click(datum, R.id.rel_zfb);
        datum = bindAlipay(next(datum, MyScBindZfb.class), "zs@example.com");

        click(datum, R.id.rel_zfb);
        MyBindZfb shown = next(datum, MyBindZfb.class);
        assertEquals("zs@example.com", text(shown, R.id.txt_trade_account));
        click(shown, R.id.btn_submit);
        MyBindZfb2 confirm = next(shown, MyBindZfb2.class);
        assertEquals(phone, text(confirm, R.id.txt_phone));
        click(confirm, R.id.btn_yzm);
        // The code screen fills the field with the sent six-digit code, and the test reads it from
        // there.
        waitFor("the code filled in", () -> text(confirm, R.id.edit_yzm).matches("\\d{6}"));
        String code = text(confirm, R.id.edit_yzm);
        // Changing only the first digit guarantees a mismatch: "123456" becomes "223456", and any
        // other first digit becomes "1".
        type(confirm, R.id.edit_yzm, (code.startsWith("1") ? "2" : "1") + code.substring(1));
        EntryRulesTest.refused(confirm, R.id.btn_submit, "验证码输入不正确");
        // The refused submit must not start a screen.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        type(confirm, R.id.edit_yzm, code);
        click(confirm, R.id.btn_submit);
        // The correct code leads back to the binding form, which then binds a second address.
        bindAlipay(next(confirm, MyScBindZfb.class), "zs2@example.com");
    }

    @Test
    public void alipayAccountIsBoundOnTheBindingPage() {
        signInNewUser();
        My_Binding_Pay page = open(My_Binding_Pay.class, null);
        type(page, R.id.edit_account, "ls@example.com");
        type(page, R.id.edit_name, "李四");
        click(page, R.id.btn_submit);
        waitForToast("绑定成功");
        My_Binding_Pay2 done = next(page, My_Binding_Pay2.class);
        waitForText(done, R.id.txt_trade_account, "ls@example.com");
        click(done, R.id.btn_submit);
        // Tapping "完成" closes the done screen, and the binding page is already finishing.
        assertTrue(page.isFinishing() && done.isFinishing());
    }

    @Test
    public void qqAndWechatAreLinked() {
        // The new user's session is moved to another device before the link screen opens.
        onNewDevice(signInNewUser());
        MyDsfLogin links = links();
        assertEquals("尚未授权", text(links, R.id.txt_qq));
        assertEquals("尚未授权", text(links, R.id.txt_wx));
        click(links, R.id.rel_qq);
        waitForToast("授权成功");
        // Authorising reopens the link screen, so later checks use the new instance.
        links = next(links, MyDsfLogin.class);
        waitForText(links, R.id.txt_qq, "已授权");
        assertEquals("尚未授权", text(links, R.id.txt_wx));

        click(links, R.id.rel_wx);
        links = next(links, MyDsfLogin.class);
        waitForText(links, R.id.txt_wx, "已授权");
        assertEquals("已授权", text(links, R.id.txt_qq));
        // A second tap on an already linked WeChat shows a message instead of authorising again.
        click(links, R.id.rel_wx);
        waitForToast("微信已授权");
    }
}
