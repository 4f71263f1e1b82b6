package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelin.boc_juke.model.CoreContent;
import com.wq.photo.MediaChoseActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the profile and security tests (J7–J20). */
abstract class ProfileTestCase extends AppTestCase {

    /** Waits until the activity starts that screen, and opens it as started. */
    static <T extends Activity> T next(Activity from, Class<T> to) {
        return open(to, waitForStart(from, to));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity activity, int id, String text) {
        waitFor(text + " shown", () -> text.equals(text(activity, id)));
    }

    /** Waits for a toast shown after the last {@link ShadowToast#reset()}, the latest one. */
    static void waitForLatestToast(String text) {
        waitFor("latest toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the loading dialog that a request put up is gone: its reply has been handled. */
    static void waitForReply() {
        waitFor("the reply", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the screen's "get code" button and returns the SMS code once the screen has the new one. */
    static String sendCode(Activity screen, int button) {
        Object before = field(screen, "content");
        click(screen, button);
        waitFor("the SMS code", () -> {
            CoreContent c = (CoreContent) field(screen, "content");
            return c != before && c.getCode() != null;
        });
        return ((CoreContent) field(screen, "content")).getCode();
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a picture in the device's pictures folder, taps `button` and picks it in the picker. */
    static void pickPicture(Activity screen, int button) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, button);
        Intent request = waitForStart(screen, MediaChoseActivity.class);
        MediaChoseActivity picker = open(MediaChoseActivity.class, request);
        ListView list = findList(picker.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity picked = shadowOf(picker);
        shadowOf(screen).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
