/*
 * Opens each task screen with the task id in the position extra and checks what it shows and does
 * once the task reply has arrived. That covers the share sheet's contents, the web page the task
 * opens, the follow rules, and the quiz from its question through to the paid ranking. header()
 * waits for the ranking list and reads its header row, which carries the task fields. early()
 * builds screens without waiting, to check that share and task buttons start nothing before the
 * task is known. Share and follow tasks are also checked through a second screen class opened
 * directly.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskDatiStart;
import com.tortelin.boc_juke.ui.activity.TaskGzDetail;
import com.tortelin.boc_juke.ui.activity.TaskGzListview;
import com.tortelin.boc_juke.ui.activity.TaskShareDetail;
import com.tortelin.boc_juke.ui.activity.TaskShareListview;
import com.tortelin.boc_juke.ui.activity.WvUtilActivity;
import com.tortelin.boc_juke.ui.adapter.TaskDaTiPopAdapter;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.WebViewWithProgress;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share task, a follow task, a quiz task. */
public class ShareFollowQuizTest extends TaskTestCase {

    static Intent task(String id) {
        // Task ids travel as a string extra under the key position.
        return new Intent().putExtra("position", id);
    }

    /** The header of a task screen's list, once the task and its ranking have arrived. */
    static View header(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_shouru);
        // The header is adapter position 0 of lv_shouru, built on demand through getView. The wait
        // ends once rows(list) is non-null.
        waitFor("the ranking", () -> rows(list) != null);
        return list.getAdapter().getView(0, null, list);
    }

    /** The header, once it has arrived: it shows the task's title and price, and all 100 places still open. */
    static View header(Activity screen, String title, String price) {
        View head = header(screen);
        assertEquals(title, text(head, R.id.txt_title));
        assertEquals(price, text(head, R.id.txt_price));
        assertEquals("100", text(head, R.id.txt_zong));
        assertEquals("100", text(head, R.id.txt_now));
        return head;
    }

    /** What the screen sent through the share sheet. */
    static Intent shared(Activity screen) {
        // The screen must start a chooser, and the real share intent is its EXTRA_INTENT.
        // getNextStartedActivity removes what it returns, so a second call reads the next start.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareTaskShowsItsDetailsSharesAndOpensItsPage() {
        signInNewUser();
        TaskShareListview screen = open(TaskShareListview.class, task("1"));
        header(screen, "分享新品发布会文章", "0.50");

        click(screen, R.id.rel_share);
        Intent sent = shared(screen);
        assertEquals("新品发布会精彩回顾", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with the task's page link, the same URL the task page is
        // checked to load below.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.example:6010/page/task-1"));

        click(screen, R.id.rel_wait_renwu);
        WvUtilActivity page = next(screen, WvUtilActivity.class);
        assertEquals("分享任务", text(page, R.id.txt_title));
        WebViewWithProgress web = page.findViewById(R.id.webView);
        assertEquals("http://api.example:6010/page/task-1", shadowOf(web.getWebView()).getLastLoadedUrl());

        // The second share screen class is given task 2, to check that the link follows the id.
        TaskShareDetail twin = open(TaskShareDetail.class, task("2"));
        waitFor("the twin's task", () -> "分享春季旅行攻略".equals(text(twin, R.id.txt_title)));
        click(twin, R.id.rel_share);
        assertTrue(shared(twin).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.example:6010/page/task-2"));
    }

    @Test
    public void followTaskShowsItsDetailsAndRules() {
        signInNewUser();
        TaskGzListview screen = open(TaskGzListview.class, task("5"));
        View head = header(screen, "关注美食公众号", "0.30");
        ListView rules = head.findViewById(R.id.lv_renwu);
        assertEquals("关注公众号即可", text(row(rules, 0), R.id.txt_content));

        TaskGzDetail twin = open(TaskGzDetail.class, task("5"));
        waitFor("the twin's task", () -> "关注美食公众号".equals(text(twin, R.id.txt_title)));
    }

    /** The screen as it first shows, before the task's reply is handled. */
    static <T extends Activity> T early(Class<T> screen, String id) {
        // Only onCreate runs here; the screen is neither started nor resumed.
        return Robolectric.buildActivity(screen, task(id)).create().get();
    }

    @Test
    public void shareAndTheTaskLinkWaitForTheTask() {
        signInNewUser();
        TaskShareListview share = early(TaskShareListview.class, "1");
        click(share, R.id.rel_share);
        click(share, R.id.rel_bottom_share);
        click(share, R.id.rel_wait_renwu);
        TaskShareDetail twin = early(TaskShareDetail.class, "2");
        click(twin, R.id.rel_share);
        click(twin, R.id.rel_bottom_share);
        TaskGzDetail follow = early(TaskGzDetail.class, "5");
        click(follow, R.id.rel_share);
        TaskDaTiListview quiz = early(TaskDaTiListview.class, "4");
        click(quiz, R.id.rel_share);
        // None of the taps above may start an activity while the task is unknown.
        for (Activity a : new Activity[]{share, twin, follow, quiz}) assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Picks the option in the answer pop-up of the quiz screen and hands it in. */
    static void handIn(TaskDatiStart start, int option) {
        click(start, R.id.rel_bottom);
        // Tapping rel_all on the option's row selects it, then rel_submit in the same pop-up sends
        // the answer.
        ListView options = popup().findViewById(R.id.listViews);
        row(options, option).findViewById(R.id.rel_all).performClick();
        popup().findViewById(R.id.rel_submit).performClick();
    }

    @Test
    public void rightAnswerFinishesTheQuizAndPaysItsPrice() {
        // selectedPosition is static, so a value left from another test would persist; it is reset
        // before this test runs.
        TaskDaTiPopAdapter.selectedPosition = 1000;
        signInNewUser();
        TaskDaTiListview quiz = open(TaskDaTiListview.class, task("4"));
        View head = header(quiz);
        assertEquals("文章中提到的最佳运动时间是？", text(head, R.id.txt_wenti));
        // Option index 1 is B, the answer handed in below.
        assertEquals("B、傍晚饭后一小时", text(row(head.findViewById(R.id.lv_daan), 1), R.id.txt_daan));

        click(quiz, R.id.rel_wait_renwu);
        TaskDatiStart start = next(quiz, TaskDatiStart.class);
        handIn(start, 1);
        waitForToast("回答正确");
        // A correct answer reopens the quiz screen with the same id under POSITION, and both the
        // quiz and the answer screen must finish.
        Intent again = waitForStart(start, TaskDaTiListview.class);
        assertEquals("4", again.getStringExtra(TaskDaTiListview.POSITION));
        assertTrue(quiz.isFinishing() && start.isFinishing());

        TaskDaTiListview done = open(TaskDaTiListview.class, again);
        View doneHead = header(done);
        // The reopened quiz shows the done icon and hides its start button. The ranking's first
        // row is the user, with the 2.00 earned.
        assertEquals(R.mipmap.icon_wc, background(doneHead, R.id.img_type));
        assertEquals(View.GONE, done.findViewById(R.id.rel_wait_renwu).getVisibility());
        ListView ranking = done.findViewById(R.id.lv_shouru);
        View first = row(ranking, 0);
        assertEquals(SP.getUserNickName(done), text(first, R.id.txt_name));
        assertEquals("2.00元", text(first, R.id.txt_money));
    }
}
