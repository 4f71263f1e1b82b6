package com.tortelin.boc_juke;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.JsonUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the task tests (J21–J32): users and entries made through the app's own calls, lists, pop-ups. */
abstract class TaskTestCase extends AppTestCase {
    static final String DEMO = "13800138000";

    /** Signs in as the mobile and opens the tabs, which show 任务 first. */
    static Fragment_RenWus taskTab(String phone) {
        signIn(phone, "123456");
        MainActivity main = open(MainActivity.class, null);
        waitFor("the task tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Fragment_RenWus);
        return (Fragment_RenWus) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static <T extends Activity> T next(Activity from, Class<T> to) {
        return open(to, waitForStart(from, to));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view in the tree that matches. */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** The drawable resource a view's background was made from. */
    static int background(View root, int id) {
        View v = root.findViewById(id);
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The list's own adapter, without its header rows. */
    static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static void waitForRows(ListView list, int n) {
        waitFor(n + " rows", () -> rows(list) != null && rows(list).getCount() >= n);
    }

    static View row(ListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    /** The user flings the list to its end; the list reports that it came to rest. */
    static void scrollToEnd(ListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) field(AbsListView.class, list, "mOnScrollListener"))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static Object field(Class<?> type, Object o, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void waitForLatestToast(String text) {
        waitFor("latest toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The reply's content, decrypted when it comes as a string. */
    static JsonObject content(String reply) {
        JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
        return o.get("content").isJsonPrimitive() ? JsonParser.parseString(
                AES256Encryption.decrypt(o.get("content").getAsString(), BocUtil.toMd5())).getAsJsonObject() : o.getAsJsonObject("content");
    }

    /** A new user registered through the presenter: {mobile, id}. */
    static String[] newUser() {
        String phone = newPhone();
        Replies r = new Replies();
        new AccountPresenterImpl(r).register(phone, "123456", "", smsCode(phone, "0"), "2", "test");
        return new String[]{phone, content(r.next("register")).get("id").getAsString()};
    }

    /** The user answers the quiz (task 4) through the presenter; returns the reply's returnInfo. */
    static String answer(String id, String option) {
        Replies r = new Replies();
        new TaskPresenterImpl(r).task_submit(id, "4", option, "2", "test");
        return JsonParser.parseString(r.next("quiz")).getAsJsonObject().get("returnInfo").getAsString();
    }

    static void dailySign(String id) {
        Replies r = new Replies();
        new AccountPresenterImpl(r).userSign(id, "2", "test");
        r.next("sign");
    }

    /** The user's entry in the 打赏 task 3, posted as the publish screen posts it; returns its id. */
    static String postEntry(String id, String text) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://server.example:6010/index.php/rewardTask/partake")
                .post(new FormEncodingBuilder().add("content", new JsonUtil().setParam("account", id).setParam("taskId", "3")
                        .setParam("content", text).setParam("terminalNo", "2").setParam("token", "test").encrypt())
                        .add("img[0]", "data:image/png;base64,iVBORw0KGgo=").build()).build()).execute();
        Replies r = new Replies();
        new TaskPresenterImpl(r).actorInfo(id, "3", "2", "test");
        return content(r.next("own entry")).get("taskoId").getAsString();
    }

    static void comment(String id, String entry, String text) {
        Replies r = new Replies();
        new TaskPresenterImpl(r).comment(id, entry, text, "2", "test");
        r.next("comment");
    }
}
