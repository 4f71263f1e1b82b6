/*
 * Tests the rules of the wallet screens with users funded through server-side helpers (tips, daily
 * sign-in, a quiz answer) before they sign in. Bill paging is checked at ten rows a page,
 * including a page that arrives after the tab has changed. Withdrawal covers binding WeChat, the
 * tier grid enabled by balance, the two-step pay-password setup and a wrong password. Top-up
 * covers balance, tier, phone and password checks. MyWxTiXianAdapter.Money is static, so tests
 * that depend on it set and clear it by hand.
 */
package com.tortelin.boc_juke;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.tortelin.boc_juke.ui.activity.MyBindWx;
import com.tortelin.boc_juke.ui.activity.MyPhonePay;
import com.tortelin.boc_juke.ui.activity.MyWxTiXian;
import com.tortelin.boc_juke.ui.activity.MyWxTiXians;
import com.tortelin.boc_juke.ui.activity.MyZhangDan;
import com.tortelin.boc_juke.ui.activity.My_Message;
import com.tortelin.boc_juke.ui.activity.My_Withdraw;
import com.tortelin.boc_juke.ui.adapter.MyWxTiXianAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the wallet screens: bill paging, the balance checks, the pay-password steps and the refused cases. */
public class WalletRulesTest extends WalletTestCase {

    @Test
    public void billsPageByTen() throws Exception {
        String[] t = newUser();
        // Ten tips plus the daily sign-in make eleven bills, newest first: ten rows on the first
        // page, and the eleventh, a tip, only after scrolling.
        tip(postEntry(t[1], "我的早餐"), 10);
        dailySign(t[1]);
        signIn(t[0], "123456");
        ListView list = open(MyZhangDan.class, null).findViewById(R.id.listView);
        waitFor("first page", () -> rowCount(list) == 10);
        assertEquals("每日签到", text(row(list, 0), R.id.txt_content));
        scrollToEnd(list);
        waitFor("second page", () -> rowCount(list) == 11);
        assertEquals("作品收到打赏", text(row(list, 10), R.id.txt_content));

        // The header's rel_sr tab pages the same eleven bills, ten and then one more.
        shadowOf(list).getHeaderViews().get(0).findViewById(R.id.rel_sr).performClick();
        waitFor("income, first page", () -> rowCount(list) == 10);
        scrollToEnd(list);
        waitFor("income, second page", () -> rowCount(list) == 11);
    }

    @Test
    public void aPageAskedBeforeATabSwitchStaysWithItsTab() throws Exception {
        String[] t = newUser();
        tip(postEntry(t[1], "我的早餐"), 10);
        dailySign(t[1]);
        signIn(t[0], "123456");
        ListView list = open(MyZhangDan.class, null).findViewById(R.id.listView);
        waitFor("first page", () -> rowCount(list) == 10);
        View head = shadowOf(list).getHeaderViews().get(0);
        scrollToEnd(list);
        head.findViewById(R.id.rel_zc).performClick(); // before the second page arrives
        // The second page arrives after the switch to the expense tab, yet that tab stays empty;
        // back on rel_all, both pages are listed.
        waitFor("no expense", () -> rowCount(list) == 0);
        head.findViewById(R.id.rel_all).performClick();
        waitFor("both pages", () -> rowCount(list) == 11);
    }

    @Test
    public void withdrawWaitsForTheUserRecordAndTheWalletForItsReply() {
        My_Withdraw signedOut = open(My_Withdraw.class, null); // the server answers 用户不存在, without content
        // The wait ends once the screen has stored the wallet reply in its entity field, even
        // though that reply has no content.
        waitFor("the wallet reply", () -> field(signedOut, "entity") != null);

        signInNewUser();
        MyWxTiXianAdapter.Money = "5"; // the amount kept from an earlier visit
        MyWxTiXians tiers = Robolectric.buildActivity(MyWxTiXians.class, new Intent().putExtra(MyWxTiXians.YUE, "5.00"))
                .create().start().resume().get(); // shown, its replies not handled yet
        type(tiers, R.id.txt_name, "李四");
        // Submitting before the screen has handled its replies gives 请稍等 instead of going ahead
        // with the withdrawal.
        click(tiers, R.id.btn_submit);
        waitForToast("请稍等");
        // The static amount is cleared so later tests do not inherit it.
        MyWxTiXianAdapter.Money = "";
    }

    @Test
    public void newUserBindsWeChatSetsPayPasswordAndWithdrawsWhatTheBalanceAllows() throws Exception {
        String[] t = newUser();
        tip(postEntry(t[1], "我的早餐"), 25);
        dailySign(t[1]);
        answer(t[1], "B"); // 25 tips, the sign-in and the quiz: 5.00
        onNewDevice(t[0]);
        signIn(t[0], "123456");

        My_Withdraw unbound = open(My_Withdraw.class, null);
        // With WeChat not yet bound, the withdraw tap opens a dialog whose txt_next leads to
        // MyBindWx.
        tapWithdraw(unbound);
        inDialog(R.id.txt_next).performClick();
        MyBindWx bind = next(unbound, MyBindWx.class);
        click(bind, R.id.btn_submit);
        waitForToast("绑定成功");
        My_Withdraw withdraw = next(bind, My_Withdraw.class);
        // After binding, the balance reads ￥5.00 and the withdraw dialog shows the bound name.
        waitForText(withdraw, R.id.txt_zong, "￥5.00");
        tapWithdraw(withdraw);
        assertEquals("微信用户", text(inDialog(R.id.txt_name), R.id.txt_name));
        inDialog(R.id.btn_submit).performClick();

        MyWxTiXians tiers = next(withdraw, MyWxTiXians.class);
        MyWxTiXianAdapter.Money = ""; // the amount is kept in a static: as on a fresh start
        GridView grid = tierGrid(tiers);
        View[] cells = new View[4];
        for (int i = 0; i < 4; i++) {
            cells[i] = grid.getAdapter().getView(i, null, grid).findViewById(R.id.rel_wu);
            assertEquals("only 5 of 5, 30, 50, 100 fits the balance", i == 0, cells[i].isEnabled());
        }
        // Submit checks the amount before the name: with neither set it shows 充值金额不能为空, and with a
        // tier chosen it shows 真实姓名不能为空.
        click(tiers, R.id.btn_submit);
        waitForToast("充值金额不能为空");
        cells[0].performClick();
        click(tiers, R.id.btn_submit);
        waitForToast("真实姓名不能为空");
        type(tiers, R.id.txt_name, "李四");

        // With no pay password set, submit starts the setup. 111111 followed by 222222 is refused
        // as a mismatch and the prompt starts over; 123456 twice sets the password.
        click(tiers, R.id.btn_submit);
        enterPassword("111111");
        assertEquals("请再次输入密码", text(inDialog(R.id.txt_text), R.id.txt_text));
        enterPassword("222222");
        assertEquals("两次密码输入不一致", text(inDialog(R.id.txt_text), R.id.txt_text));
        enterPassword("123456");
        enterPassword("123456");
        waitForToast("交易密码设置成功");

        click(tiers, R.id.btn_submit);
        // Once a password exists, the next submit asks for it, and 654321 is refused.
        enterPassword("654321");
        waitForToast("交易密码错误");

        // MyWxTiXian, the twin that nothing starts, withdraws without the pay password
        MyWxTiXian twin = open(MyWxTiXian.class, new Intent().putExtra(MyWxTiXian.YUE, "5.00"));
        waitFor("tiers", () -> twin.findViewById(R.id.rel_wu).hasOnClickListeners());
        // At a 5.00 balance only the first tier gets a click listener, so rel_sanshi has none.
        assertFalse(twin.findViewById(R.id.rel_sanshi).hasOnClickListeners());
        type(twin, R.id.txt_name, "李四");
        // Clearing earlier toasts lets waitForLatestToast see only the toast from this submit.
        ShadowToast.reset();
        click(twin, R.id.btn_submit); // no tier tapped yet
        waitForLatestToast("充值金额不能为空");
        click(twin, R.id.rel_wu);
        type(twin, R.id.txt_name, "李四");
        click(twin, R.id.btn_submit);
        waitForToast("提现成功");
        // Withdrawing the whole 5.00 leaves ￥0.00 on the My_Withdraw that is started next.
        waitForText(next(twin, My_Withdraw.class), R.id.txt_zong, "￥0.00");

        My_Message messages = open(My_Message.class, null); // the withdrawal's notice and the welcome, deleted together
        ListView list = messages.findViewById(R.id.listView2);
        waitFor("messages", () -> rowCount(list) == 2);
        assertEquals("提现成功", text(row(list, 0), R.id.txt_title));
        click(messages, R.id.rel_edit);
        deleteAllMessages(messages);
    }

    @Test
    public void topUpNeedsBalanceTierValidNumberAndPayPassword() {
        signInNewUser();
        MyPhonePay poor = topUp();
        assertEquals("0.00", text(poor, R.id.txt_yu));
        // With a 0.00 balance the 30, 50 and 100 tiers are not clickable, and submit asks for an
        // amount.
        for (int id : new int[]{R.id.rel_sanshi, R.id.rel_wushi, R.id.rel_yibai}) {
            assertFalse(poor.findViewById(id).isClickable());
        }
        click(poor, R.id.btn_submit);
        waitForToast("请选择充值金额");

        // DEMO's balance allows the 30 tier, which the new user's did not.
        signIn(DEMO, "123456");
        MyPhonePay pay = topUp();
        String balance = text(pay, R.id.txt_yu);
        assertTrue(pay.findViewById(R.id.rel_sanshi).isClickable());
        click(pay, R.id.rel_sanshi);
        // The phone checks run in order: empty gives 请输入手机号码, the ten-digit 1380013800 gives
        // 输入手机号不合法, and an eleven-digit number passes on to the password step.
        type(pay, R.id.edit_tel, "");
        click(pay, R.id.btn_submit);
        waitForToast("请输入手机号码");
        type(pay, R.id.edit_tel, "1380013800");
        click(pay, R.id.btn_submit);
        waitForToast("输入手机号不合法");
        type(pay, R.id.edit_tel, "12345678901");
        click(pay, R.id.btn_submit);
        enterPassword("654321");
        waitForToast("交易密码错误");
        click(pay, R.id.btn_submit);
        enterPassword("123456");
        // The server refuses this number even after the right password, and a newly opened top-up
        // screen shows the balance unchanged.
        waitForToast("该手机号不可充值");
        assertEquals(balance, text(topUp(), R.id.txt_yu));
    }
}
