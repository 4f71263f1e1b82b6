/*
 * Exercises the rules of the task screens against the server, using helpers from TaskTestCase,
 * ContestTest and ShareFollowQuizTest. Fresh users first act through calls such as answer,
 * postEntry, comment and dailySign. Screens are then opened, and each test polls with waitFor
 * until the lists, badges, popups and toasts reflect those actions, because replies arrive
 * asynchronously. Static adapter selections such as TaskDaTiPopAdapter.selectedPosition and
 * JuBaoAdapter.pos are set before screens open, because statics keep their value when activities
 * are recreated.
 */
package com.tortelin.boc_juke;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MyRenWuLog;
import com.tortelin.boc_juke.ui.activity.TaskComment;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDaTiDetail;
import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskDatiStart;
import com.tortelin.boc_juke.ui.activity.TaskDsFaBuActivity;
import com.tortelin.boc_juke.ui.activity.TaskJuBaoActivity;
import com.tortelin.boc_juke.ui.activity.TaskSearch;
import com.tortelin.boc_juke.ui.adapter.JuBaoAdapter;
import com.tortelin.boc_juke.ui.adapter.TaskDaTiPopAdapter;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.ui.fragment.Fragment_Wait;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tortelin.boc_juke.ContestTest.contest;
import static com.tortelin.boc_juke.ContestTest.demoEntry;
import static com.tortelin.boc_juke.ContestTest.entry;
import static com.tortelin.boc_juke.ContestTest.header;
import static com.tortelin.boc_juke.ContestTest.report;
import static com.tortelin.boc_juke.ContestTest.search;
import static com.tortelin.boc_juke.ContestTest.tipDialog;
import static com.tortelin.boc_juke.ShareFollowQuizTest.handIn;
import static com.tortelin.boc_juke.ShareFollowQuizTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the task screens rest on: remaining counts, paging, status badges, and what is refused. */
public class TaskRulesTest extends TaskTestCase {

    @Test
    public void remainingCountDropsWhenSomeoneFinishesTheTask() throws Exception {
        Fragment_RenWus tab = taskTab(register());
        View wait = child(tab, Fragment_Wait.class).getView();
        ListView list = wait.findViewById(R.id.listView);
        waitForRows(list, 5);
        // Row 3 of the waiting list is the task whose count should drop; its remaining count is
        // read before anyone finishes it, and its finished badge must still be hidden.
        int left = Integer.parseInt(text(row(list, 3), R.id.txt_count_now));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.img_over).getVisibility());

        // A different new user answers, so the drop comes from someone else. After the refresh
        // gesture the count must fall by one (for example 12 left becomes 11), while the list
        // still holds five rows.
        assertEquals("操作成功", answer(newUser()[1], "B"));
        pull(wait.findViewById(R.id.sy_swipe_refresh));
        waitFor("the new count", () -> String.valueOf(left - 1).equals(text(row(list, 3), R.id.txt_count_now)));
        assertEquals(5, rowCount(list));
    }

    /** Enough entries in the contest for a second page of five. */
    static void entries(int n) throws Exception {
        Replies r = new Replies();
        String id = newUser()[1];
        new TaskPresenterImpl(r).actorList(id, "3", "", "0", "1", "100", "2", "test");
        // The current item count is read once, then fresh users post until the count reaches n:
        // with n = 6 and 4 existing items, have runs 4 and 5, so two entries are posted; with six
        // or more, none are posted.
        for (int have = content(r.next("entries")).getAsJsonArray("items").size(); have < n; have++) {
            postEntry(newUser()[1], "第" + have + "份早餐");
        }
    }

    @Test
    public void laterPagesAppendAndEachTabKeepsItsOwnList() throws Exception {
        entries(6);
        String[] author = newUser();
        Thread.sleep(1100); // the newest by the server's clock, which counts seconds
        // postEntry returns the new entry's id, which is kept to find this entry at the top of the
        // newest tab.
        String mine = postEntry(author[1], "翻页的早餐");
        // Six comments are one more than a first page of five replies, so the comment screen has
        // to page as well.
        for (int i = 0; i < 6; i++) comment(author[1], mine, "第" + i + "条评论");
        signInNewUser();
        TaskDaShangListview contest = contest();
        ListView list = contest.findViewById(R.id.listView);
        waitForRows(list, 5);
        assertEquals(5, rowCount(list));
        String top = entry(list, 0).getTaskoId();
        // Scrolling to the end asks for the next page; because the first row keeps the same id,
        // the page was appended rather than replacing the list.
        scrollToEnd(list);
        waitForRows(list, 6);
        assertEquals(top, entry(list, 0).getTaskoId());
        // hot keeps the hot tab's row count after paging, so switching back can be checked to
        // restore that list instead of starting again at page one.
        int hot = rowCount(list);

        header(contest).findViewById(R.id.rel_news).performClick();
        // The newest tab lists the author's entry first and holds only its first page of five
        // rows.
        waitFor("the newest entries", () -> mine.equals(entry(list, 0).getTaskoId()));
        assertEquals(5, rowCount(list));
        header(contest).findViewById(R.id.rel_hot).performClick();
        assertEquals(hot, rowCount(list));
        assertEquals(top, entry(list, 0).getTaskoId());

        header(contest).findViewById(R.id.rel_news).performClick();
        row(list, 0).findViewById(R.id.lin_comment).performClick();
        TaskComment comments = next(contest, TaskComment.class);
        ListView replies = comments.findViewById(R.id.listView4);
        waitForRows(replies, 5);
        // Replies are listed newest first: comment 5 heads the first page, and comment 0 appears
        // only as the sixth row after scrolling loads the second page.
        assertEquals("第5条评论", text(row(replies, 0), R.id.txt_content));
        scrollToEnd(replies);
        waitForRows(replies, 6);
        assertEquals("第0条评论", text(row(replies, 5), R.id.txt_content));
    }

    @Test
    public void aWrongAnswerFailsTheQuizWithTheServersMessage() {
        // The pop-up selection is static, so it is set before the quiz opens; submitting without a
        // pick then gives the 请选择 toast.
        TaskDaTiPopAdapter.selectedPosition = 1000;
        signInNewUser();
        TaskDaTiListview quiz = open(TaskDaTiListview.class, task("4"));
        ShareFollowQuizTest.header(quiz);
        click(quiz, R.id.rel_wait_renwu);
        TaskDatiStart start = next(quiz, TaskDatiStart.class);
        click(start, R.id.rel_bottom);
        popup().findViewById(R.id.rel_submit).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Handing in option 0 for task 4 fails, as the awaited toast shows, and a failed quiz
        // starts no further activity.
        handIn(start, 0);
        waitForToast("回答错误，任务失败");
        assertNull(shadowOf(start).getNextStartedActivity());

        // Reopening the quiz shows the icon_sb badge, and the task log row shows b_sb with 0.00
        // earned.
        View badge = ShareFollowQuizTest.header(open(TaskDaTiListview.class, task("4")));
        assertEquals(R.mipmap.icon_sb, background(badge, R.id.img_type));
        MyRenWuLog log = open(MyRenWuLog.class, null);
        ListView mine = log.findViewById(R.id.listview);
        waitForRows(mine, 1);
        assertEquals(R.mipmap.b_sb, background(row(mine, 0), R.id.img_is_over));
        assertEquals("0.00", text(row(mine, 0), R.id.txt_money));
    }

    @Test
    public void theQuizTwinReopensTheListOnTheSameTask() {
        TaskDaTiPopAdapter.selectedPosition = 1000;
        signInNewUser();
        // The detail screen is opened directly with the same task extra. Once lin_start is visible
        // it leads into TaskDatiStart, and a correct answer must return to TaskDaTiListview with
        // POSITION still "4".
        TaskDaTiDetail twin = open(TaskDaTiDetail.class, task("4"));
        waitFor("the quiz", () -> twin.findViewById(R.id.lin_start).getVisibility() == View.VISIBLE);
        click(twin, R.id.lin_start);
        TaskDatiStart start = next(twin, TaskDatiStart.class);
        handIn(start, 1);
        waitForToast("回答正确");
        assertEquals("4", waitForStart(start, TaskDaTiListview.class).getStringExtra(TaskDaTiListview.POSITION));
    }

    @Test
    public void refusedSignInAndPublishing() {
        String[] me = newUser();
        Fragment_RenWus tab = taskTab(me[0]);
        // The day's sign-in is made through the server before the tab's button is tapped, so the
        // tap is refused and rel_sign stops being clickable.
        dailySign(me[1]);
        tab.getView().findViewById(R.id.rel_sign).performClick();
        waitForToast("今天已经签到过了");
        assertFalse(tab.getView().findViewById(R.id.rel_sign).isClickable());

        TaskDsFaBuActivity publish = open(TaskDsFaBuActivity.class, new Intent().putExtra(TaskDsFaBuActivity.TASKID, "3"));
        // Publishing checks the text before the images: with neither, 请输入发布内容 appears; with text
        // only, 图片数量不能为空 appears.
        click(publish, R.id.rel_submit);
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.edit_content, "只有文字");
        click(publish, R.id.rel_submit);
        assertEquals("图片数量不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedTipsReportsAndSearches() throws Exception {
        JuBaoAdapter.pos = 1000;
        String[] me = newUser();
        TaskSearch search = demoEntry(me[0]);
        ListView list = search.findViewById(R.id.listview);
        // A new user with no balance gets the 暂时无法打赏 notice in a popup window, not a toast, so the
        // latest popup's content is searched for a TextView with that text.
        tipDialog(row(list, 0)).findViewById(R.id.btn_shang).performClick();
        waitFor("the no-money notice", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && find(p.getContentView(), v -> v instanceof TextView && "暂时无法打赏".equals(((TextView) v).getText().toString())) != null;
        });
        // After dailySign the same tip succeeds, and a second tip on the same entry is refused.
        dailySign(me[1]);
        tipDialog(row(list, 0)).findViewById(R.id.btn_shang).performClick();
        waitForLatestToast("打赏成功");
        tipDialog(row(list, 0)).findViewById(R.id.btn_shang).performClick();
        waitForLatestToast("您已打赏过该作品");

        row(list, 0).findViewById(R.id.lin_jubao).performClick();
        TaskJuBaoActivity jubao = next(search, TaskJuBaoActivity.class);
        // Submitting before a report type is chosen gives 请选择举报类型; a second report on the same
        // entry, even with another type, is refused with 您已举报过.
        click(jubao, R.id.rel_submit);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        report(jubao, 1);
        waitForLatestToast("举报成功");
        row(list, 0).findViewById(R.id.lin_jubao).performClick();
        report(next(search, TaskJuBaoActivity.class), 2);
        waitForLatestToast("您已举报过");

        search(search, "没有这个人");
        // A search with no match leaves the screen's entity with an empty item list, no rows, and
        // the imageView shown.
        waitFor("the empty result", () -> ((TaskDSCyzEntity) field(search, "taskDSCyzEntity")).getContent().getItems().isEmpty());
        assertEquals(0, rowCount(list));
        assertEquals(View.VISIBLE, search.findViewById(R.id.imageView).getVisibility());

        // DEMO opens the search on its own entry, so tipping it is refused with 不能给自己的作品打赏.
        tipDialog(row(demoEntry(DEMO).findViewById(R.id.listview), 0)).findViewById(R.id.btn_shang).performClick();
        waitForLatestToast("不能给自己的作品打赏");
    }
}
