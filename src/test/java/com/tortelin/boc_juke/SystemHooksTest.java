/*
 * Checks two entry points that the platform itself drives. The manifest must export
 * WXEntryActivity so WeChat can start it. An ACTION_BOOT_COMPLETED broadcast must start the
 * PushReceiver service and then a GuideActivity launch that carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.tortelin.boc_juke;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.tortelin.boc_juke.receiver.PushReceiver;
import com.tortelin.boc_juke.ui.activity.GuideActivity;
import com.tortelin.boc_juke.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's callback screen is registered and starts. After boot the push service and the app start. */
public class SystemHooksTest extends AppTestCase {

    @Test
    public void weChatCallbackScreenIsRegisteredAndStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getActivityInfo reads the activity's manifest entry; if exported were false, another app
        // such as WeChat could not start this callback screen.
        assertTrue("WeChat can start it", app.getPackageManager()
                .getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        assertFalse(open(WXEntryActivity.class, null).isFinishing());
    }

    @Test
    public void bootStartsPushServiceAndLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // started service and activity are read back from the application shadow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PushReceiver.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        // the launch intent carries FLAG_ACTIVITY_NEW_TASK itself, so a receiver may start it
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
