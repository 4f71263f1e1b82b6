package com.tortelin.boc_juke;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.net.NetClient;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.JsonUtil;
import com.tortelin.boc_juke.util.SP;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import backend.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens against the backend replacement, started in-process once; the app's
 * own URLs reach it through the JVM's proxy setting. Holds the helpers that tests of more than one
 * group use: users and their actions made through the app's own calls, screens, lists and waiting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static BackendServer server;

    /** The demo user that the server starts with, password "123456". */
    protected static final String DEMO = "13800138000";

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** The app's replies still in flight come back and are handled within the test that asked for them. */
    @After
    public void handleLateReplies() {
        Dispatcher requests = NetClient.INSTANCE.net().client().getDispatcher();
        waitFor("replies in flight", () -> requests.getRunningCallCount() + requests.getQueuedCallCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final AtomicInteger phones = new AtomicInteger();

    /** A mobile number that no test has used yet. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** What a presenter answers, for setting up a test through the app's own presenters. */
    protected static class Replies implements BaseView {
        public String json;

        public String next(String what) {
            waitFor(what, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return json != null;
                }
            });
            String reply = json;
            json = null;
            return reply;
        }

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void setData(String json) { this.json = json; }
        @Override public void setDatas(String json) { this.json = json; }
        @Override public void showError(String msg) { }
    }

    /** The reply's content, decrypted when it comes as a string. */
    protected static JsonObject content(String reply) {
        JsonElement c = JsonParser.parseString(reply).getAsJsonObject().get("content");
        if (c.isJsonPrimitive()) {
            c = JsonParser.parseString(AES256Encryption.decrypt(c.getAsString(), BocUtil.toMd5()));
        }
        return c.getAsJsonObject();
    }

    /** Asks for an SMS code of this type for the mobile and returns it, as the screens read it. */
    protected static String smsCode(String phone, String type) {
        Replies replies = new Replies();
        new AccountPresenterImpl(replies).sendCode(phone, type, "2", "test");
        return content(replies.next("sendCode")).get("code").getAsString();
    }

    /** A new user registered through the presenter with the password "123456": {mobile, id}. */
    protected static String[] newUser() {
        String phone = newPhone();
        Replies r = new Replies();
        new AccountPresenterImpl(r).register(phone, "123456", "", smsCode(phone, "0"), "2", "test");
        return new String[]{phone, content(r.next("register")).get("id").getAsString()};
    }

    /** Registers a new user with the password "123456" and returns the mobile. */
    protected static String register() {
        return newUser()[0];
    }

    /** Opens the login screen, types the mobile and the password and taps 登录; returns that screen. */
    protected static Activity_Login submitLogin(String phone, String password) {
        Activity_Login login = open(Activity_Login.class, null);
        type(login, R.id.edit_uname, phone);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Logs in through the login screen, which stores the user; returns the mobile. */
    protected static String signIn(String phone, String password) {
        waitForStart(submitLogin(phone, password), MainActivity.class);
        return phone;
    }

    /** Registers a new user and logs in as that user. */
    protected static String signInNewUser() {
        return signIn(register(), "123456");
    }

    /** The old password "123456" is refused on the login screen, the new one lets the user in. */
    protected static void onlyNewPasswordWorks(String phone, String newPassword) {
        submitLogin(phone, "123456");
        waitForToast("密码错误");
        signIn(phone, newPassword);
    }

    /** The signed-in user's id. */
    protected static String uid() {
        return SP.getUserId(RuntimeEnvironment.getApplication());
    }

    /** This device's identity, as the sign-in stand-in reads it: one per user, so tests don't meet. */
    protected static void onNewDevice(String phone) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device" + phone);
    }

    /** The user answers the quiz (task 4) through the presenter; returns the reply's returnInfo. "B" is right: +2.00. */
    protected static String answer(String id, String option) {
        Replies r = new Replies();
        new TaskPresenterImpl(r).task_submit(id, "4", option, "2", "test");
        return JsonParser.parseString(r.next("quiz")).getAsJsonObject().get("returnInfo").getAsString();
    }

    /** The user signs in for the day: +0.50. */
    protected static void dailySign(String id) {
        Replies r = new Replies();
        new AccountPresenterImpl(r).userSign(id, "2", "test");
        r.next("sign");
    }

    /** The user's entry in the 打赏 task 3, posted as the publish screen posts it; returns its id. */
    protected static String postEntry(String id, String text) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://server.example:6010/index.php/rewardTask/partake")
                .post(new FormEncodingBuilder().add("content", new JsonUtil().setParam("account", id).setParam("taskId", "3")
                        .setParam("content", text).setParam("terminalNo", "2").setParam("token", "test").encrypt())
                        .add("img[0]", "data:image/png;base64,iVBORw0KGgo=").build()).build()).execute();
        Replies r = new Replies();
        new TaskPresenterImpl(r).actorInfo(id, "3", "2", "test");
        return content(r.next("own entry")).get("taskoId").getAsString();
    }

    protected static void comment(String id, String entry, String text) {
        Replies r = new Replies();
        new TaskPresenterImpl(r).comment(id, entry, text, "2", "test");
        r.next("comment");
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Fails while the loading dialog that the last request put up still shows after its reply. */
    protected static void loadingClosed() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("loading shown", d instanceof ProgressDialog && d.isShowing());
        }
    }

    /** Waits for a toast shown after the last {@link ShadowToast#reset()}, the latest one. */
    protected static void waitForLatestToast(String text) {
        waitFor("latest toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(Activity activity, int id, String text) {
        waitFor(text + " shown", () -> text.equals(text(activity, id)));
    }

    /** Waits until the activity starts the given screen, and returns its intent. */
    protected static Intent waitForStart(final Activity from, final Class<?> to) {
        waitFor("start of " + to.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(from).peekNextStartedActivity();
                return next != null && to.getName().equals(next.getComponent().getClassName());
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the activity starts that screen, and opens it as started. */
    protected static <T extends Activity> T next(Activity from, Class<T> to) {
        return open(to, waitForStart(from, to));
    }

    /** Opens that login screen, taps the link and returns the screen it leads to. */
    protected static <T extends Activity> T fromLogin(Class<? extends Activity> login, int link, Class<T> screen) {
        Activity from = open(login, null);
        click(from, link);
        return next(from, screen);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Taps the screen's "get code" button and returns the SMS code once the screen's CoreContent
     * field (by default `content`) holds a new one: the code as the user reads it in the SMS.
     */
    protected static String sendCode(Activity screen, int button, String field) {
        Object before = field(screen, field);
        click(screen, button);
        waitFor("the SMS code", () -> {
            CoreContent c = (CoreContent) field(screen, field);
            return c != before && c != null && c.getCode() != null;
        });
        return ((CoreContent) field(screen, field)).getCode();
    }

    protected static String sendCode(Activity screen, int button) {
        return sendCode(screen, button, "content");
    }

    /** The field of that name, declared by the object's own class. */
    protected static Object field(Object o, String name) {
        return field(o, o.getClass(), name);
    }

    protected static Object field(Object o, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view in the tree that matches. */
    protected static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** The list's own adapter, without its header rows. */
    protected static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** How many rows the list has, its header rows left out; 0 before it has an adapter. */
    protected static int rowCount(ListView list) {
        return rows(list) == null ? 0 : rows(list).getCount();
    }

    /** A fresh view of the list's row i, counted without the header rows. */
    protected static View row(ListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    /** Lays the list out on a tall screen, so all its rows show. */
    protected static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** The user scrolls to the end of the list and lets go; the list reports that it came to rest. */
    protected static void scrollToEnd(ListView list) {
        laidOut(list);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The user pulls the list down. */
    protected static void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    /** A small picture in the device's pictures folder, where the picker looks. */
    protected static void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
