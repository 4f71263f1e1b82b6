/*
 * Checks the launcher's routing through GuideActivity. On first run, tapping rel_all stores the
 * logo flag "1" through SP and starts Activity_Login. Once that flag is set, a new GuideActivity
 * finishes at once and forwards to login, or to MainActivity when the userinfo preferences hold an
 * id.
 */
package com.tortelin.boc_juke;

import android.content.Context;
import android.content.Intent;

import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.GuideActivity;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher shows the guide once, then goes straight on. */
public class StartTest extends AppTestCase {

    @Test
    public void guideLeadsToLoginOnceThenIsSkipped() {
        GuideActivity guide = open(GuideActivity.class, null);
        assertNotNull("the guide page shows", guide.findViewById(R.id.rel_all));
        click(guide, R.id.rel_all);
        assertEquals("1", SP.getLogo(guide));
        waitForStart(guide, Activity_Login.class);
        assertTrue(guide.isFinishing());

        // No preferences are cleared between the two launches, so the flag written by the tap
        // above is what makes this second GuideActivity skip the guide.
        GuideActivity again = open(GuideActivity.class, null);
        assertTrue(again.isFinishing());
        assertEquals(Activity_Login.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToTheTabs() {
        SP.setLogo(RuntimeEnvironment.getApplication(), "1");
        // The id key is written straight into the userinfo preferences instead of signing in
        // through the server, so the routing is decided from stored values.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("id", "7").commit();
        GuideActivity guide = open(GuideActivity.class, null);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
