/*
 * Exercises the main screen's task tab: daily sign-in with its star animation, the open and done
 * task lists in child fragments, and the task log. Several tests keep an ActivityController and
 * pause, stop and destroy the main screen while sign-in runnables, pulls and late replies are
 * still pending. Those tests have no assertion after the destroy, so they fail only if something
 * throws. Other tests feed JSON straight into the list fragments or WaitItemAdapter to check empty
 * pages and contest amounts. One taps each open task row to check which screen class and id it
 * starts.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.tortelin.boc_juke.model.TaskList;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyRenWuLog;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskGzListview;
import com.tortelin.boc_juke.ui.activity.TaskShareListview;
import com.tortelin.boc_juke.ui.adapter.WaitItemAdapter;
import com.tortelin.boc_juke.ui.fragment.Fragment_Already;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.ui.fragment.Fragment_Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in, the open task list, my tasks. */
public class SignInTaskListTest extends TaskTestCase {

    @Test
    public void signsInOnceAndTheButtonStaysOffThatDay() {
        String phone = register();
        Fragment_RenWus tab = taskTab(phone);
        // The test reads the sign-in state from rel_sign's clickable flag.
        View sign = tab.getView().findViewById(R.id.rel_sign);
        assertTrue(sign.isClickable());
        sign.performClick();
        // Once the star shows, idling the main looper for 3 seconds lets the delayed sign-in
        // runnable run and turn the button off.
        waitFor("the sign-in animation", () -> star(tab).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(sign.isClickable());

        // A second tab for the same user must get the day's status without a tap, turning the
        // button off and hiding tv_one.
        Fragment_RenWus again = taskTab(phone);
        waitFor("the day's status", () -> !again.getView().findViewById(R.id.rel_sign).isClickable());
        assertEquals(View.GONE, again.getView().findViewById(R.id.tv_one).getVisibility());
    }

    @Test
    public void turningTheScreenKeepsOneOfEachList() {
        signIn(register(), "123456");
        // recreate() rebuilds the activity as a rotation would. Restored fragments could sit
        // beside newly added ones, so exactly one task tab and one open-list fragment are
        // required.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        Object[] tabs = turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_RenWus).toArray();
        assertEquals(1, tabs.length);
        assertEquals(1, ((Fragment_RenWus) tabs[0]).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Wait).count());
    }

    @Test
    public void anotherTabRightAfterSigningInOpens() {
        Fragment_RenWus tab = taskTab(register());
        tab.getView().findViewById(R.id.rel_sign).performClick();
        waitFor("the sign-in animation", () -> star(tab).getVisibility() == View.VISIBLE);
        MainActivity main = (MainActivity) tab.getActivity();
        // Switching to tab_geren before the delayed runnable runs checks that the runnable copes
        // with the task tab being hidden. The total there must then read ￥0.50.
        click(main, R.id.tab_geren);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the sign-in runnable runs on the hidden tab
        waitForText(main, R.id.txt_zong, "￥0.50");
    }

    /** The sign-in star: the tab's own imageView, not one of the same id in the task list's rows. */
    static View star(Fragment_RenWus tab) {
        ViewGroup root = (ViewGroup) tab.getView();
        // Only the root's direct children are searched, because list rows use the same id and
        // findViewById could return one of theirs.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == R.id.imageView) return root.getChildAt(i);
        throw new AssertionError("no sign-in star");
    }

    /** The tabs, opened so that the test can leave them: pause, stop and destroy. */
    static ActivityController<MainActivity> tabs(String phone) {
        signIn(phone, "123456");
        // setup() runs create, start, resume and visible. The controller is returned so a test can
        // destroy the screen later.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment_RenWus taskTab(ActivityController<MainActivity> tabs) {
        // Right after setup, the fragment in main_content is expected to be the task tab.
        return (Fragment_RenWus) tabs.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void leavingRightAfterSigningInAndPullingTheListCrashesNothing() {
        ActivityController<MainActivity> main = tabs(register());
        Fragment_RenWus tab = taskTab(main);
        Fragment_Wait wait = child(tab, Fragment_Wait.class);
        // Waiting for all 5 open rows makes sure the first page's reply is handled before the
        // sign-in and the pull.
        waitForRows(wait.getView().findViewById(R.id.listView), 5);
        tab.getView().findViewById(R.id.rel_sign).performClick();
        waitFor("the sign-in animation", () -> star(tab).getVisibility() == View.VISIBLE);
        pull(wait.getView().findViewById(R.id.sy_swipe_refresh));
        // The loading dialog closing marks the refresh reply as handled.
        waitFor("the refreshed list", () -> !ShadowDialog.getLatestDialog().isShowing());
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the sign-in runnable's time
        // Wall-clock time is polled, not looper time, until 5.5 seconds pass, half a second beyond
        // the refresh's timer, so that the timer fires after the destroy.
        long end = System.currentTimeMillis() + 5500;
        waitFor("the refresh's 5 s timer", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void repliesThatComeAfterLeavingTheTabsAreDropped() {
        ActivityController<MainActivity> main = tabs(register());
        Fragment_RenWus tab = taskTab(main);
        Fragment_Wait wait = child(tab, Fragment_Wait.class);
        // Pulls on both lists, a sign-in and a repeated status request are all left pending before
        // the destroy, so their replies reach a destroyed screen.
        tab.getView().findViewById(R.id.rel_already_renwu).performClick();
        pull(child(tab, Fragment_Already.class).getView().findViewById(R.id.sy_swipe_refresh));
        pull(wait.getView().findViewById(R.id.sy_swipe_refresh));
        tab.getView().findViewById(R.id.rel_sign).performClick();
        tab.getView().findViewById(R.id.rel_wait_renwu).performClick(); // asks for the sign-in status again
        main.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2000;
        // The test has no assertion after this two-second wait; it fails only if handling a late
        // reply throws.
        waitFor("the late replies", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void aFirstPageWithNoTasksEmptiesTheLists() {
        String[] me = newUser();
        // The new user first answers quiz 4 with B, so the open list is expected to show four rows
        // and the done list one.
        answer(me[1], "B");
        Fragment_RenWus tab = taskTab(me[0]);
        Fragment_Wait wait = child(tab, Fragment_Wait.class);
        ListView open = wait.getView().findViewById(R.id.listView);
        waitForRows(open, 4);
        tab.getView().findViewById(R.id.rel_already_renwu).performClick();
        Fragment_Already already = child(tab, Fragment_Already.class);
        ListView done = already.getView().findViewById(R.id.listview);
        waitForRows(done, 1);
        // Setting allPages 0 with an empty items array on each fragment must empty both adapters
        // and show the open list's empty image.
        String none = "{\"returnNo\":\"0000\",\"returnInfo\":\"操作成功\",\"content\":{\"allPages\":0,\"items\":[]}}";
        wait.setData(none); // as a pull's reply when no task is open any more
        already.setData(none);
        assertEquals(0, rowCount(open));
        assertEquals(View.VISIBLE, wait.getView().findViewById(R.id.imageView).getVisibility());
        assertEquals(0, rowCount(done));
    }

    @Test
    public void aContestWhoseTotalIsNotAWholeNumberShowsNoPool() {
        // With countAll 20.5, the row's money must read 0. A whole total shows a pool instead, as
        // row 2 does with 20.0 in the next test.
        TaskList tasks = new Gson().fromJson("{content:{items:[{id:'3',type:'2',title:'晒出你的早餐',price:'1.00',countAll:'20.5',countNow:'0'}]}}", TaskList.class);
        View row = new WaitItemAdapter(RuntimeEnvironment.getApplication(), tasks).getView(0, null, null);
        assertEquals("0", text(row, R.id.txt_money));
    }

    @Test
    public void openTasksOfEachTypeOpenTheScreenOfTheirType() {
        Fragment_RenWus tab = taskTab(register());
        ListView list = child(tab, Fragment_Wait.class).getView().findViewById(R.id.listView);
        waitForRows(list, 5);
        // Rows are expected in id order 1 to 5, with both share tasks opening TaskShareListview.
        // Each started intent must carry its 1-based id as position.
        List<String> titles = Arrays.asList("分享新品发布会文章", "分享春季旅行攻略", "晒出你的早餐", "读文章答题赚佣金", "关注美食公众号");
        List<Class<? extends Activity>> screens = Arrays.asList(TaskShareListview.class, TaskShareListview.class,
                TaskDaShangListview.class, TaskDaTiListview.class, TaskGzListview.class);
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            assertEquals(titles.get(i), text(row, R.id.txt_title));
            row.findViewById(R.id.rel_all).performClick();
            Intent next = waitForStart(tab.getActivity(), screens.get(i));
            assertEquals(String.valueOf(i + 1), next.getStringExtra("position"));
        }
        // A share row shows its price followed by 元, while the contest row shows 20.0 as its
        // amount.
        assertEquals("0.50元", text(row(list, 0), R.id.txt_money));
        assertEquals("20.0", text(row(list, 2), R.id.txt_money));
    }

    @Test
    public void myTasksShowWhatIDidWithItsEarnings() {
        String[] me = newUser();
        // answer is expected to return the reply text 操作成功.
        assertEquals("操作成功", answer(me[1], "B"));
        Fragment_RenWus tab = taskTab(me[0]);
        tab.getView().findViewById(R.id.rel_already_renwu).performClick();
        ListView list = child(tab, Fragment_Already.class).getView().findViewById(R.id.listview);
        waitForRows(list, 1);
        assertEquals(1, rowCount(list));
        View row = row(list, 0);
        assertEquals("读文章答题赚佣金", text(row, R.id.txt_title));
        // The done row must show the 2.00 earned and the b_wc badge, and tapping it must reopen
        // quiz 4.
        assertEquals("2.00", text(row, R.id.txt_money));
        assertEquals(R.mipmap.b_wc, background(row, R.id.img_is_over));
        row.findViewById(R.id.rel_all).performClick();
        assertEquals("4", waitForStart(tab.getActivity(), TaskDaTiListview.class).getStringExtra("position"));

        MyRenWuLog log = open(MyRenWuLog.class, null);
        ListView logList = log.findViewById(R.id.listview);
        waitForRows(logList, 1);
        assertEquals("2.00", text(row(logList, 0), R.id.txt_money));
        // The log adapter's items are ItemsEntity, so the id is read from the item itself rather
        // than from a view.
        assertEquals("4", ((TaskList.ContentEntity.ItemsEntity) rows(logList).getItem(0)).getId());
    }
}
