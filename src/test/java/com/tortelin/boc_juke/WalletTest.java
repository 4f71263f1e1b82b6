/*
 * Robolectric tests of the wallet screens. Each test signs in a user and sets up money movements
 * through helpers or presenters such as daily sign-in, a quiz answer or a tip. It then opens the
 * activity, polls with waitFor until the replies have filled the views, and compares the shown
 * amounts. The expected figures are built from what the test itself did, for example 2.00 + 0.50 =
 * 2.50. Tests that sign in DEMO read the starting balance from the screen first and then check the
 * difference.
 */
package com.tortelin.boc_juke;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.tortelin.boc_juke.model.MyWxTxEntity;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyPhonePay;
import com.tortelin.boc_juke.ui.activity.MyWxTiXians;
import com.tortelin.boc_juke.ui.activity.MyZhangDan;
import com.tortelin.boc_juke.ui.activity.MyZhangDanDetail;
import com.tortelin.boc_juke.ui.activity.My_Withdraw;
import com.tortelin.boc_juke.ui.adapter.MyWxTiXianAdapter;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, the bills, withdrawing to WeChat and topping up a phone. */
public class WalletTest extends WalletTestCase {

    /** The bills screen lists this bill first, with this price. */
    static void latestBill(String content, String price) {
        ListView bills = open(MyZhangDan.class, null).findViewById(R.id.listView);
        // Waits for the first row to hold this content, not merely for any row, so an empty or
        // older list does not pass the check.
        waitFor("bill", () -> rowCount(bills) > 0 && text(row(bills, 0), R.id.txt_content).equals(content));
        assertEquals(price, text(row(bills, 0), R.id.txt_price));
    }

    @Test
    public void walletShowsBalanceIncomeAndBadges() {
        signInNewUser();
        // Three wallet figures are then expected to read ￥2.00 for this new user, so this answer
        // is the user's only income so far.
        answer(uid(), "B");
        // STATE "3" opens the main screen on the view that holds the txt_zong, txt_today and
        // txt_leiji figures.
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.STATE, "3"));
        waitForText(main, R.id.txt_zong, "￥2.00");
        assertEquals("￥2.00", text(main, R.id.txt_today));
        assertEquals("￥2.00", text(main, R.id.txt_leiji));
        waitFor("unread message dot", () -> main.findViewById(R.id.img_msg_dian).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.img_comment_dian).getVisibility());
        // The daily sign-in adds 0.50. Only the pull-to-refresh below reloads the wallet, after
        // which the total becomes 2.00 + 0.50 = ￥2.50.
        dailySign(uid());
        pull(main.findViewById(R.id.sy_swipe_refresh));
        waitForText(main, R.id.txt_zong, "￥2.50");

        click(main, R.id.rel_withdraw);
        My_Withdraw withdraw = next(main, My_Withdraw.class);
        waitForText(withdraw, R.id.txt_zong, "￥2.50");
        assertEquals("￥2.50", text(withdraw, R.id.txt_leiji));
        // The click goes to main again, because the withdraw screen was only started from it and
        // main's views still respond.
        click(main, R.id.lin_head);
        MyZhangDan bills = next(main, MyZhangDan.class);
        // Both credits were made today, so today's income on the bills screen is also ￥2.50.
        waitForText(bills, R.id.txt_today, "￥2.50");
    }

    @Test
    public void theNextUserSignedInGetsTheirOwnDots() throws Exception {
        String[] author = newUser();
        // Index 0 of newUser() is what signIn takes with the password, and index 1 is what calls
        // taking a user id take. Here a second new user comments on the author's new entry.
        comment(newUser()[1], postEntry(author[1], "我的早餐"), "不错");
        signIn(author[0], "123456");
        MainActivity first = open(MainActivity.class, new Intent().putExtra(MainActivity.STATE, "3"));
        waitFor("comment dot", () -> first.findViewById(R.id.img_comment_dian).getVisibility() == View.VISIBLE);

        // A different user signs in on a fresh main screen. The assertions check that the author's
        // comment dot does not carry over, while this user still gets the message dot.
        signInNewUser();
        MainActivity next = open(MainActivity.class, new Intent().putExtra(MainActivity.STATE, "3"));
        waitFor("unread message dot", () -> next.findViewById(R.id.img_msg_dian).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, next.findViewById(R.id.img_comment_dian).getVisibility());
    }

    @Test
    public void billsByTabWithDetail() {
        signInNewUser();
        dailySign(uid());
        Replies r = new Replies();
        // The "演示用户" argument narrows the list to that nickname, so item 0 is the demo user's
        // entry.
        new TaskPresenterImpl(r).actorList(uid(), "3", "演示用户", "0", "1", "10", "2", "test");
        String demoEntry = content(r.next("entries")).getAsJsonArray("items").get(0).getAsJsonObject().get("taskoId").getAsString();
        new TaskPresenterImpl(r).reward(uid(), demoEntry, "2", "test");
        // Blocking on the tip reply makes sure both bills exist before the bills screen loads.
        r.next("tip");

        MyZhangDan bills = open(MyZhangDan.class, null);
        ListView list = bills.findViewById(R.id.listView);
        // Newest first: the 0.10 tip (-0.10元) in row 0, then the 0.50 sign-in credit (+0.50元) in
        // row 1.
        waitFor("all bills", () -> rowCount(list) == 2);
        assertEquals("打赏作品", text(row(list, 0), R.id.txt_content));
        assertEquals("-0.10元", text(row(list, 0), R.id.txt_price));
        assertEquals("+0.50元", text(row(list, 1), R.id.txt_price));
        // The income (rel_sr) and expense (rel_zc) tabs live in the list's header view, not in the
        // activity's own layout.
        View head = shadowOf(list).getHeaderViews().get(0);
        head.findViewById(R.id.rel_sr).performClick();
        waitFor("income", () -> rowCount(list) == 1 && text(row(list, 0), R.id.txt_price).equals("+0.50元"));
        head.findViewById(R.id.rel_zc).performClick();
        waitFor("expense", () -> rowCount(list) == 1 && text(row(list, 0), R.id.txt_price).equals("-0.10元"));

        row(list, 0).findViewById(R.id.rel_all).performClick();
        MyZhangDanDetail detail = next(bills, MyZhangDanDetail.class);
        assertEquals("-0.10元", text(detail, R.id.txt_money));
        assertEquals("打赏作品", text(detail, R.id.txt_content));
        assertEquals("打赏", text(detail, R.id.txt_type));
    }

    @Test
    public void withdrawToWeChat() {
        signIn(DEMO, "123456");
        My_Withdraw withdraw = open(My_Withdraw.class, null);
        tapWithdraw(withdraw);
        assertEquals("演示微信", text(inDialog(R.id.txt_name), R.id.txt_name));
        // The submit is delayed until the balance has loaded, because the next screen receives it
        // as the YUE extra, which is parsed below.
        waitFor("wallet", () -> text(withdraw, R.id.txt_zong).contains("."));
        inDialog(R.id.btn_submit).performClick();
        Intent next = waitForStart(withdraw, MyWxTiXians.class);
        BigDecimal balance = new BigDecimal(next.getStringExtra(MyWxTiXians.YUE));

        MyWxTiXians tiers = open(MyWxTiXians.class, next);
        GridView grid = tierGrid(tiers);
        // Picks the first amount the server allows. The loop assumes the demo account can withdraw
        // at least one tier.
        int pick = 0;
        while (((MyWxTxEntity.ContentEntity.ItemsEntity) grid.getAdapter().getItem(pick)).getCanWithdraw() == 0) {
            pick++;
        }
        grid.getAdapter().getView(pick, null, grid).findViewById(R.id.rel_wu).performClick();
        // Tapping a tile stores the chosen amount, as whole yuan, in the adapter's static Money.
        String money = MyWxTiXianAdapter.Money;
        type(tiers, R.id.txt_name, "张三");
        click(tiers, R.id.btn_submit);
        enterPassword("123456");
        waitForToast("提现成功");

        // For example, YUE "12.30" and Money "5" give 12.30 − 5 = 7.30, which is shown as "￥7.30".
        // setScale(2) keeps two decimals even if YUE had fewer.
        waitForText(next(tiers, My_Withdraw.class), R.id.txt_zong, "￥" + balance.subtract(new BigDecimal(money)).setScale(2));
        // Money is a whole number, so a withdrawal of 5 is listed as "-5.00元".
        latestBill("微信提现", "-" + money + ".00元");
    }

    @Test
    public void phoneTopUp() {
        signIn(DEMO, "123456");
        MyPhonePay pay = topUp();
        BigDecimal balance = new BigDecimal(text(pay, R.id.txt_yu));
        assertEquals(DEMO, text(pay, R.id.edit_tel));
        // rel_sanshi selects the 30-yuan amount.
        click(pay, R.id.rel_sanshi);
        click(pay, R.id.btn_submit);
        enterPassword("123456");
        waitForToast("充值成功");
        assertTrue(pay.isFinishing());

        // A fresh top-up screen must show the old balance less 30, for example 50.00 becomes
        // "20.00".
        assertEquals(balance.subtract(new BigDecimal(30)).setScale(2).toString(), text(topUp(), R.id.txt_yu));
        latestBill("话费充值", "-30.00元");
    }
}
