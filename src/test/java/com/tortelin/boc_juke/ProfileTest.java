/*
 * Drives the profile screen end to end under Robolectric. Each test signs in a fresh user and
 * opens the profile through profile(), which waits until the content view is visible. It then taps
 * through the logout, avatar, nickname or phone-binding flow and checks what the screens and
 * stored preferences show afterwards. masked() builds the expected display form of a phone number
 * and is reused by the security tests. Some tests null a screen class's static instance before
 * opening a later step on its own, to check that step still completes with no earlier step behind
 * it.
 */
package com.tortelin.boc_juke;

import android.content.DialogInterface;
import android.view.View;

import com.tortelin.boc_juke.model.DatumEntity;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyEditNickActivity;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone2;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone3;
import com.tortelin.boc_juke.ui.activity.My_Datum;
import com.tortelin.boc_juke.ui.activity.My_TeZhneg;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile, the avatar, the nickname and the phone. */
public class ProfileTest extends ProfileTestCase {

    /**
     * Keeps the first three characters and everything from index 7 on, and puts four asterisks in
     * place of indexes 3 to 6. For example, 13812345678 gives 138****5678. A phone shorter than 7
     * characters throws StringIndexOutOfBoundsException.
     */
    static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Opens the profile and waits until it shows the user's record. */
    static My_Datum profile() {
        My_Datum datum = open(My_Datum.class, null);
        // The record arrives asynchronously, so this polls lin_all's visibility. Callers can read
        // the profile's text views as soon as this returns; without the wait those reads could
        // race the reply.
        waitFor("the profile", () -> datum.findViewById(R.id.lin_all).getVisibility() == View.VISIBLE);
        return datum;
    }

    @Test
    public void profileShowsTheUserAndLogoutReturnsToLogin() {
        String phone = signInNewUser();
        // The tabs screen is opened first so the test can later check that logout finishes it as
        // well as the profile.
        MainActivity tabs = open(MainActivity.class, null);
        My_Datum datum = profile();
        assertEquals(masked(phone), text(datum, R.id.txt_mobile));
        // The default nickname is expected to be 用户 followed by the phone's characters from index
        // 7 on, and the sex field to read 保密.
        assertEquals("用户" + phone.substring(7), text(datum, R.id.txt_nickname));
        assertEquals("保密", text(datum, R.id.txt_sex));

        click(datum, R.id.zhuxiao);
        // Logout asks for confirmation first; only the dialog's positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(datum, Activity_Login.class);
        // Logout must clear the stored user id to the empty string, empty the in-memory user list
        // and finish both screens opened above.
        assertEquals("", SP.getUserId(datum));
        assertTrue(BocUtil.user.isEmpty());
        assertTrue(datum.isFinishing() && tabs.isFinishing());
    }

    @Test
    public void avatarIsUploadedAndShown() throws Exception {
        signInNewUser();
        My_Datum datum = profile();
        // datumEntity is read through the field helper. The thumb from before the upload lets the
        // test prove it changed.
        String before = ((DatumEntity) field(datum, "datumEntity")).getThumb();
        pickPicture(datum, R.id.cover_user_photo);
        waitForToast("修改成功");

        // A new profile is opened so the thumb comes from a fresh server reply, not from the
        // entity the first screen already held.
        String thumb = ((DatumEntity) field(profile(), "datumEntity")).getThumb();
        assertTrue(thumb, !thumb.equals(before) && thumb.contains("/upload/"));
        // Fetches the stored file over HTTP and checks its first two bytes are 0xFF 0xD8, the JPEG
        // start-of-image marker. The stored copy is expected to be JPEG even though pickPicture
        // places a file named shot.png.
        try (InputStream in = new URL(thumb).openStream()) {
            assertEquals("the stored JPEG", 0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void nicknameChangeShowsInProfile() {
        signInNewUser();
        My_Datum datum = profile();
        click(datum, R.id.rel_nick);
        MyEditNickActivity edit = next(datum, MyEditNickActivity.class);
        type(edit, R.id.edit_nick, "小明同学");
        click(edit, R.id.rel_submit);
        // Submitting opens a new profile and finishes both the old profile and the editor, so the
        // new name is read from the new screen.
        My_Datum again = next(edit, My_Datum.class);
        assertTrue(datum.isFinishing() && edit.isFinishing());
        waitForText(again, R.id.txt_nickname, "小明同学");
    }

    @Test
    public void nicknameChangeFromTheTaskTabForm() {
        // Even when that static reference is null, the edit screen reached from the task tab's
        // form must open a profile on submit.
        My_Datum.instance = null; // no profile opened since the start
        Fragment_RenWus tab = TaskTestCase.taskTab(register());
        tab.getView().findViewById(R.id.rel_gr_message).performClick();
        My_TeZhneg form = next(tab.getActivity(), My_TeZhneg.class);
        click(form, R.id.rel_nick);
        MyEditNickActivity edit = next(form, MyEditNickActivity.class);
        type(edit, R.id.edit_nick, "小红");
        click(edit, R.id.rel_submit);
        waitForText(next(edit, My_Datum.class), R.id.txt_nickname, "小红");
    }

    @Test
    public void phoneChangeMakesTheNewPhoneTheAccountPhone() throws Exception {
        String phone = signInNewUser();
        My_Datum datum = profile();
        // The change runs in three screens. My_Bind_Phone shows the current masked number,
        // My_Bind_Phone2 confirms it with an SMS code, and My_Bind_Phone3 takes the new number
        // with its own code.
        click(datum, R.id.rel_bind_phone);
        My_Bind_Phone bind = next(datum, My_Bind_Phone.class);
        assertEquals(masked(phone), text(bind, R.id.txt_phone));
        click(bind, R.id.btn_submit);
        My_Bind_Phone2 confirm = next(bind, My_Bind_Phone2.class);
        type(confirm, R.id.edit_yzm, sendCode(confirm, R.id.btn_yzm));
        click(confirm, R.id.btn_submit);
        My_Bind_Phone3 change = next(confirm, My_Bind_Phone3.class);
        String newPhone = newPhone();
        type(change, R.id.edit_new_phone, newPhone);
        type(change, R.id.edit_yzm, sendCode(change, R.id.btn_yzm));
        click(change, R.id.btn_submit);

        waitForText(next(change, My_Datum.class), R.id.txt_mobile, masked(newPhone));
        assertTrue(bind.isFinishing() && confirm.isFinishing() && change.isFinishing());
        // The new phone must be stored locally, and it must then sign in with 123456, the password
        // this test expects the account to have.
        assertEquals(newPhone, SP.getMobile(change));
        signIn(newPhone, "123456");

        // the last step restored alone, with no earlier step behind it
        for (Class<?> gone : new Class<?>[]{My_Bind_Phone.class, My_Bind_Phone2.class}) {
            // getDeclaredField with setAccessible reaches the field whatever its access. set(null,
            // null) works because the field is static.
            Field instance = gone.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Opened alone, the last step must still finish the change and open a profile showing the
        // newest number.
        My_Bind_Phone3 alone = open(My_Bind_Phone3.class, null);
        String another = newPhone();
        type(alone, R.id.edit_new_phone, another);
        type(alone, R.id.edit_yzm, sendCode(alone, R.id.btn_yzm));
        click(alone, R.id.btn_submit);
        waitForText(next(alone, My_Datum.class), R.id.txt_mobile, masked(another));
    }
}
