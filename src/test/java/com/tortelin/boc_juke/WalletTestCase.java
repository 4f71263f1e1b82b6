package com.tortelin.boc_juke;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MyPhonePay;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.JsonUtil;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.WebViewWithProgress;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wallet, message and page tests: users made through the app's presenters, the screens' lists, dialogs and pages. */
public abstract class WalletTestCase extends AppTestCase {
    static final String DEMO = "13800138000";

    static String uid() {
        return SP.getUserId(RuntimeEnvironment.getApplication());
    }

    /** The reply's content, decrypted when it comes as a string. */
    static JsonObject content(String reply) {
        JsonElement c = JsonParser.parseString(reply).getAsJsonObject().get("content");
        if (c.isJsonPrimitive()) {
            c = JsonParser.parseString(AES256Encryption.decrypt(c.getAsString(), BocUtil.toMd5()));
        }
        return c.getAsJsonObject();
    }

    /** A new user registered through the presenter: {mobile, id}. */
    static String[] newUser() {
        String phone = newPhone();
        Replies r = new Replies();
        new AccountPresenterImpl(r).register(phone, "123456", "", smsCode(phone, "0"), "2", "test");
        return new String[]{phone, content(r.next("register")).get("id").getAsString()};
    }

    /** The user answers the quiz task right: +2.00. */
    static void quiz(String id) {
        Replies r = new Replies();
        new TaskPresenterImpl(r).task_submit(id, "4", "B", "2", "test");
        r.next("quiz");
    }

    /** The user signs in for the day: +0.50. */
    static void sign(String id) {
        Replies r = new Replies();
        new AccountPresenterImpl(r).userSign(id, "2", "test");
        r.next("sign");
    }

    /** The user's entry in the 打赏 task 3, posted as the publish screen posts it; returns its id. */
    static String postEntry(String id) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://server.example:6010/index.php/rewardTask/partake")
                .post(new FormEncodingBuilder()
                        .add("content", new JsonUtil().setParam("account", id).setParam("taskId", "3")
                                .setParam("content", "我的早餐").setParam("terminalNo", "2").setParam("token", "test").encrypt())
                        .add("img[0]", "data:image/png;base64,iVBORw0KGgo=").build())
                .build()).execute();
        Replies r = new Replies();
        new TaskPresenterImpl(r).actorInfo(id, "3", "2", "test");
        return content(r.next("own entry")).get("taskoId").getAsString();
    }

    /** That many new users sign in for the day and tip the entry: each tip is +0.10 to its author. */
    static void tip(String entry, int users) {
        for (int i = 0; i < users; i++) {
            String id = newUser()[1];
            sign(id);
            Replies r = new Replies();
            new TaskPresenterImpl(r).reward(id, entry, "2", "test");
            assertEquals("0000", JsonParser.parseString(r.next("tip")).getAsJsonObject().get("returnNo").getAsString());
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String text) {
        waitFor(text, () -> text.equals(text(a, id)));
    }

    /** The top-up screen, once it shows the balance. */
    static MyPhonePay topUp() {
        MyPhonePay pay = open(MyPhonePay.class, null);
        waitFor("balance", () -> pay.findViewById(R.id.lin_all).getVisibility() == View.VISIBLE);
        return pay;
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

    /** Lays the list out on a tall screen, so all its rows show. */
    static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The user scrolls to the end of the list and lets go. */
    static void scrollToEnd(ListView list) {
        laidOut(list);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The user pulls the list down. */
    static void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    static WebView web(Activity a) {
        return ((WebViewWithProgress) a.findViewById(R.id.webView)).getWebView();
    }

    static String loaded(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static Object field(Object o, Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
