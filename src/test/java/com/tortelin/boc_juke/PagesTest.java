/*
 * Checks the web pages the app shows: the exact URL each screen loads, the aid and token query
 * built from the signed-in user, and that page links ending in #_JUMP_ are caught and opened in
 * Activity_Unitary. Helpers build the expected query, open MainActivity on a given tab state, and
 * walk from the profile tab to a record screen. The tests then compare loaded(...) with the
 * expected URL and call jump on each page.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tortelin.boc_juke.ui.activity.Activity_Unitary;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyBangZhu;
import com.tortelin.boc_juke.ui.activity.MyCjLog;
import com.tortelin.boc_juke.ui.activity.MyDbLog;
import com.tortelin.boc_juke.ui.activity.MyFwxy;
import com.tortelin.boc_juke.ui.activity.MyGywm;
import com.tortelin.boc_juke.ui.activity.MyLxwm;
import com.tortelin.boc_juke.ui.activity.MyMore;
import com.tortelin.boc_juke.ui.activity.MyTuiJianFriend;
import com.tortelin.boc_juke.util.Times;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation, the info pages, the lottery, the flash sale and the one-yuan page. */
public class PagesTest extends WalletTestCase {

    /** A `#_JUMP_` link on the screen's page opens Activity_Unitary with it. */
    static void jump(Activity screen) {
        WebView web = web(screen);
        // shouldOverrideUrlLoading must return true for this link, which means the app handles it,
        // and pass the whole link, fragment included, in Activity_Unitary's URL extra.
        String link = "http://show.example/index.php/yiYuan/goods/1#_JUMP_";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, waitForStart(screen, Activity_Unitary.class).getStringExtra(Activity_Unitary.URL));
    }

    static String aidToken(String salt) {
        // The token is the hex MD5 of "aid" + uid + salt; for uid 42 and salt S, it is
        // md5("aid42S").
        return "?aid=" + uid() + "&token=" + Times.md5("aid" + uid() + salt);
    }

    static MainActivity tab(String state) {
        // STATE picks the tab; the wait ends once that tab's web view exists.
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.STATE, state));
        waitFor("tab " + state, () -> main.findViewById(R.id.webView) != null);
        return main;
    }

    static <T extends Activity> T fromProfile(MainActivity main, int row, Class<T> screen) {
        // The profile tab's rows appear only after it is shown, so the row is awaited before the
        // click.
        click(main, R.id.tab_geren);
        waitFor("profile", () -> main.findViewById(row) != null);
        click(main, row);
        return next(main, screen);
    }

    @Test
    public void inviteFriendsPageAndShare() {
        signInNewUser();
        MyTuiJianFriend invite = open(MyTuiJianFriend.class, null);
        String url = "http://api.example:6010/page/invite?aid=" + uid();
        // The invitation URL carries the aid but no token.
        waitFor("invitation page", () -> url.equals(loaded(invite)));
        jump(invite);
        click(invite, R.id.lin_bottom);
        // The share button starts a chooser around a send intent whose text is the slogan, a space
        // and the same invitation URL.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("一起做任务赚佣金 " + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreLeadsToHelpContactAboutUsAndAgreement() {
        signInNewUser();
        MyMore more = open(MyMore.class, null);
        click(more, R.id.rel_bangzhu);
        MyBangZhu help = next(more, MyBangZhu.class);
        waitFor("help page", () -> "http://show.example/index.php/yiYuan/page/8".equals(loaded(help)));
        jump(help);
        click(more, R.id.rel_tel);
        MyLxwm contact = next(more, MyLxwm.class);
        // The contact screen's back button finishes it.
        click(contact, R.id.rel_back);
        assertTrue(contact.isFinishing());
        click(more, R.id.rel_gywm);
        MyGywm about = next(more, MyGywm.class);
        // The about page is checked without waiting and carries aid and token with its own salt,
        // while the help and agreement pages carry neither.
        assertEquals("http://show.example/index.php/yiYuan/page/9" + aidToken("TOKEN_SALT_PLACEHOLDER"), loaded(about));
        jump(about);
        click(more, R.id.rel_fwxy);
        MyFwxy terms = next(more, MyFwxy.class);
        waitFor("agreement", () -> "http://show.example/index.php/yiYuan/page/10".equals(loaded(terms)));
        jump(terms);
    }

    /** The tab's page, which its refresh button reloads, and the record the profile's row opens: both carry the user's aid and token. */
    static void pageAndRecord(String state, String page, int refresh, int recordRow, Class<? extends Activity> record, String recordPage) {
        MainActivity main = tab(state);
        assertEquals(page + aidToken("YOUR_TOKEN_SALT"), loaded(main));
        click(main, refresh);
        // The tab's refresh button reloads the web view exactly once.
        assertEquals(1, shadowOf(web(main)).getReloadInvocations());
        jump(main);
        Activity log = fromProfile(main, recordRow, record);
        assertEquals(recordPage + aidToken("YOUR_TOKEN_SALT"), loaded(log));
        jump(log);
    }

    @Test
    public void lotteryPageAndItsRecord() {
        signInNewUser();
        pageAndRecord("2", "http://show.app-host.example/index.php/yiYuan/choujiang", R.id.rel_sx,
                R.id.rel_cj_log, MyCjLog.class, "http://lottery.example/index.php/myCenter/drawPartake");
    }

    @Test
    public void flashSalePageAndItsRecord() {
        signInNewUser();
        pageAndRecord("1", "http://show.app-host.example/index.php/yiYuan/qianggou", R.id.img_sx,
                R.id.rel_db_log, MyDbLog.class, "http://show.app-host.example/index.php/myCenter/qianggouPartake");
    }

    @Test
    public void oneYuanPageOpensTheShowcase() {
        signInNewUser();
        MainActivity main = tab("4");
        // Tab 4 loads an outside page with no aid; its button opens Activity_Unitary, whose own
        // page ends in #_JUMP_.
        assertEquals("http://eqxiu.com/s/2lgjaqh7", loaded(main));
        click(main, R.id.button);
        Intent next = waitForStart(main, Activity_Unitary.class);
        Activity_Unitary unitary = open(Activity_Unitary.class, next);
        assertEquals("http://203.0.113.10/app/index.php/yiYuan/webtest#_JUMP_", loaded(unitary));
        jump(unitary);
    }
}
