package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.wq.photo.MediaChoseActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the profile and security tests. */
abstract class ProfileTestCase extends AppTestCase {

    /** Waits until the loading dialog that a request put up is gone: its reply has been handled. */
    static void waitForReply() {
        waitFor("the reply", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types into a password screen: the current password (where the screen asks for it), the new one and it again. */
    static void typePasswords(Activity screen, String current, String pwd, String again) {
        if (current != null) type(screen, R.id.edit_pwd, current);
        type(screen, R.id.edit_new_pwd, pwd);
        type(screen, R.id.edit_new_pwd2, again);
    }

    /** Puts a picture in the device's pictures folder, taps `button` and picks it in the picker. */
    static void pickPicture(Activity screen, int button) throws Exception {
        picture("shot.png");
        click(screen, button);
        Intent request = waitForStart(screen, MediaChoseActivity.class);
        MediaChoseActivity picker = open(MediaChoseActivity.class, request);
        ListView list = (ListView) find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity picked = shadowOf(picker);
        shadowOf(screen).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
    }
}
