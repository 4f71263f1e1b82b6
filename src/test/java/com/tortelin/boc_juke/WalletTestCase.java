package com.tortelin.boc_juke;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MyPhonePay;
import com.tortelin.boc_juke.ui.activity.MyWxTiXians;
import com.tortelin.boc_juke.ui.activity.My_Message;
import com.tortelin.boc_juke.ui.activity.My_Withdraw;
import com.tortelin.boc_juke.util.WebViewWithProgress;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wallet, message and page tests: tips, the screens' dialogs, withdrawals, messages and pages. */
public abstract class WalletTestCase extends AppTestCase {

    /** That many new users sign in for the day and tip the entry: each tip is +0.10 to its author. */
    static void tip(String entry, int users) {
        for (int i = 0; i < users; i++) {
            String id = newUser()[1];
            dailySign(id);
            Replies r = new Replies();
            new TaskPresenterImpl(r).reward(id, entry, "2", "test");
            assertEquals("0000", JsonParser.parseString(r.next("tip")).getAsJsonObject().get("returnNo").getAsString());
        }
    }

    /** The top-up screen, once it shows the balance. */
    static MyPhonePay topUp() {
        MyPhonePay pay = open(MyPhonePay.class, null);
        waitFor("balance", () -> pay.findViewById(R.id.lin_all).getVisibility() == View.VISIBLE);
        return pay;
    }

    /** Taps 提现 once the screen knows whether WeChat is bound. */
    static void tapWithdraw(My_Withdraw screen) {
        waitFor("WeChat status", () -> screen.findViewById(R.id.btn_withdraw).hasOnClickListeners());
        click(screen, R.id.btn_withdraw);
    }

    /** The withdrawal screen's grid of amounts, once it has them and the user's record. */
    static GridView tierGrid(MyWxTiXians screen) {
        GridView grid = screen.findViewById(R.id.gridView);
        waitFor("tiers and user", () -> grid.getAdapter() != null && field(screen, "datumEntity") != null);
        return grid;
    }

    /** In edit mode the user selects all messages, deletes them and confirms; the screen then shows none. */
    static void deleteAllMessages(My_Message messages) {
        click(messages, R.id.rel_back); // 全选
        laidOut(messages.findViewById(R.id.listView2));
        click(messages, R.id.lin_bottom);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor("no messages", () -> messages.findViewById(R.id.notdata).getVisibility() == View.VISIBLE);
    }

    /** A view in the topmost shown dialog that has it. */
    static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Types six digits into the password view of the shown dialog. */
    static void enterPassword(String digits) {
        ((TextView) ((ViewGroup) inDialog(R.id.gpv_normal)).getChildAt(0)).setText(digits);
    }

    static WebView web(Activity a) {
        return ((WebViewWithProgress) a.findViewById(R.id.webView)).getWebView();
    }

    static String loaded(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }
}
