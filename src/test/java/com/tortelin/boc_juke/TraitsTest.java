/*
 * Drives the profile editing screens reached from My_Datum and My_TeZhneg. Each edit is submitted,
 * a toast is awaited, and the value is read back either from a reopened form or from the traits
 * row whose title matches. Edits reached from the traits list finish the screens in that chain and
 * start a new My_TeZhneg, which each test picks up with next before reading values.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.tortelin.boc_juke.ui.activity.MyCity;
import com.tortelin.boc_juke.ui.activity.MyProvince;
import com.tortelin.boc_juke.ui.activity.MyTeZhengDetail;
import com.tortelin.boc_juke.ui.activity.MyWxFriendCount;
import com.tortelin.boc_juke.ui.activity.My_Datum;
import com.tortelin.boc_juke.ui.activity.My_ShouHuo_Address;
import com.tortelin.boc_juke.ui.activity.My_TeZhneg;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shipping address, the profile traits, the city and the WeChat friend count. */
public class TraitsTest extends ProfileTestCase {

    /** Waits for the screen's list and returns a fresh row whose `textId` shows `text`. */
    static View row(Activity screen, int listId, int textId, String text) {
        ListView list = screen.findViewById(listId);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no convertView builds a new row from the adapter each time, so the
            // lookup does not depend on which rows the ListView has laid out; the first row whose
            // textId matches is returned.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(text(row, textId))) return row;
        }
        // A missing title fails the test at once instead of returning null to the caller.
        throw new AssertionError("no row " + text);
    }

    /** The value the traits screen lists for a trait. */
    static String trait(My_TeZhneg traits, String title) {
        // Reads the matching row's txt_content; for example, after the gender choice below, the 性别
        // row yields 女.
        return text(row(traits, R.id.listView3, R.id.txt_bq, title), R.id.txt_content);
    }

    static void tap(My_TeZhneg traits, String title) {
        row(traits, R.id.listView3, R.id.txt_bq, title).findViewById(R.id.rel_all).performClick();
    }

    @Test
    public void shippingAddressIsSavedAndShownAgain() {
        signInNewUser();
        My_Datum datum = ProfileTest.profile();
        click(datum, R.id.rel_shouhuo);
        My_ShouHuo_Address form = next(datum, My_ShouHuo_Address.class);
        type(form, R.id.edit_address, "北京市海淀区中关村大街1号");
        type(form, R.id.edit_phone, "13911112222");
        type(form, R.id.edit_name, "王五");
        type(form, R.id.edit_tel, "010-62345678");
        type(form, R.id.edit_yzbm, "100080");
        click(form, R.id.btn_submit);
        waitForToast("收获地址修改成功");
        assertTrue(form.isFinishing());

        My_ShouHuo_Address again = open(My_ShouHuo_Address.class, null);
        waitForText(again, R.id.edit_address, "北京市海淀区中关村大街1号");
        assertEquals("13911112222", text(again, R.id.edit_phone));
        assertEquals("王五", text(again, R.id.edit_name));
        assertEquals("010-62345678", text(again, R.id.edit_tel));
        assertEquals("100080", text(again, R.id.edit_yzbm));
    }

    @Test
    public void traitsAreChosenAndListed() {
        signInNewUser();
        My_TeZhneg traits = open(My_TeZhneg.class, null);
        tap(traits, "性别");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.woman).performClick();
        waitForToast("修改成功");
        // The gender change brings up a new My_TeZhneg, so later reads and taps use that instance.
        traits = next(traits, My_TeZhneg.class);
        assertEquals("女", trait(traits, "性别"));

        tap(traits, "生日");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the list shows 1990-05-06.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        traits = next(traits, My_TeZhneg.class);
        assertEquals("1990-05-06", trait(traits, "生日"));

        tap(traits, "职业");
        MyTeZhengDetail detail = next(traits, MyTeZhengDetail.class);
        assertEquals("职业", text(detail, R.id.txt_title));
        row(detail, R.id.listView3, R.id.txt_title, "上班族").findViewById(R.id.rel_all).performClick();
        click(detail, R.id.rel_submit);
        waitForToast("设置成功");
        loadingClosed();
        My_TeZhneg after = next(detail, My_TeZhneg.class);
        // Saving the job finishes both the old traits screen and the detail screen, and the
        // earlier gender choice is still listed on the new one.
        assertTrue(traits.isFinishing() && detail.isFinishing());
        assertEquals("上班族", trait(after, "职业"));
        assertEquals("女", trait(after, "性别"));
    }

    @Test
    public void chosenCityShowsAsResidence() {
        signInNewUser();
        My_TeZhneg traits = open(My_TeZhneg.class, null);
        tap(traits, "现居住地");
        MyProvince provinces = next(traits, MyProvince.class);
        row(provinces, R.id.listView5, R.id.txt_sf, "广东省").findViewById(R.id.rel_all).performClick();
        MyCity cities = next(provinces, MyCity.class);
        ListView list = cities.findViewById(R.id.listView5);
        // Item 1 is clicked through an adapter-built view, so no layout pass is needed; under 广东省
        // this sets the residence to 广东省 深圳市.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitForToast("居住地设置成功");
        My_TeZhneg after = next(cities, My_TeZhneg.class);
        assertTrue(traits.isFinishing() && provinces.isFinishing() && cities.isFinishing());
        assertEquals("广东省 深圳市", trait(after, "现居住地"));
    }

    @Test
    public void wechatFriendCountIsStoredWithAScreenshot() throws Exception {
        signInNewUser();
        My_TeZhneg traits = open(My_TeZhneg.class, null);
        tap(traits, "微信好友数");
        MyWxFriendCount count = next(traits, MyWxFriendCount.class);
        // A new user's friend count starts empty; pickPicture has to make the screenshot preview
        // visible before saving.
        assertEquals("", text(count, R.id.edit_num));
        type(count, R.id.edit_num, "256");
        pickPicture(count, R.id.img_xz);
        assertEquals(View.VISIBLE, count.findViewById(R.id.imageView).getVisibility());
        click(count, R.id.rel_bc);
        waitForToast("操作成功");
        My_TeZhneg after = next(count, My_TeZhneg.class);
        assertTrue(traits.isFinishing() && count.isFinishing());
        assertEquals("256", trait(after, "微信好友数"));
    }
}
