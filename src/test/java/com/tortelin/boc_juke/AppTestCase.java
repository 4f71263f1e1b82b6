package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.CoreContent;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens against the backend replacement, started in-process once; the app's
 * own URLs reach it through the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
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

    /** Asks for an SMS code of this type for the mobile and returns it, as the screens read it. */
    protected static String smsCode(String phone, String type) {
        Replies replies = new Replies();
        new AccountPresenterImpl(replies).sendCode(phone, type, "2", "test");
        Code reply = new Gson().fromJson(replies.next("sendCode"), Code.class);
        return new Gson().fromJson(AES256Encryption.decrypt(reply.getContent(), BocUtil.toMd5()), CoreContent.class).getCode();
    }

    /** Registers a new user with the password "123456" and returns the mobile. */
    protected static String register() {
        String phone = newPhone();
        Replies replies = new Replies();
        new AccountPresenterImpl(replies).register(phone, "123456", "", smsCode(phone, "0"), "2", "test");
        replies.next("register");
        return phone;
    }

    /** Logs in through the login screen, which stores the user; returns the mobile. */
    protected static String signIn(String phone, String password) {
        Activity_Login login = open(Activity_Login.class, null);
        type(login, R.id.edit_uname, phone);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        waitForStart(login, MainActivity.class);
        return phone;
    }

    /** Registers a new user and logs in as that user. */
    protected static String signInNewUser() {
        return signIn(register(), "123456");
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

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
