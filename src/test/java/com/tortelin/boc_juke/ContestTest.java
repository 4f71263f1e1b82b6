/*
 * Drives the 打赏 contest of task 3 against the backend: the contest list and its header, publishing
 * an entry with photos, search by nickname, comments, tips and reports. Static helpers at the top
 * open the contest, read its header and entries, run a nickname search and open a tip dialog. The
 * tests build on them and on the sign-in, presenter and waiting helpers they inherit. Most tests
 * sign in as a freshly registered user, so their balances and entries do not meet; several reach
 * the demo user's entry, DEMO_ENTRY, through search.
 */
package com.tortelin.boc_juke;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelin.boc_juke.model.TaskDSCyzEntity;
import com.tortelin.boc_juke.ui.activity.TaskComment;
import com.tortelin.boc_juke.ui.activity.TaskDaShangDetail;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDsFaBuActivity;
import com.tortelin.boc_juke.ui.activity.TaskJuBaoActivity;
import com.tortelin.boc_juke.ui.activity.TaskMyComment;
import com.tortelin.boc_juke.ui.activity.TaskMyCommentAsGr;
import com.tortelin.boc_juke.ui.activity.TaskSearch;
import com.tortelin.boc_juke.ui.adapter.JuBaoAdapter;
import com.tortelin.boc_juke.util.SP;
import com.wq.photo.MediaChoseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 打赏 contest, publishing an entry, search, comments, tips, reports. */
public class ContestTest extends TaskTestCase {
    /**
     * The demo user's entry text, which search by that user's nickname is expected to find as its
     * single row.
     */
    static final String DEMO_ENTRY = "今天的早餐：豆浆油条，元气满满！";

    /**
     * Task id "3" is the same task that postEntry posts into, so entries made through the
     * presenter show up here.
     */
    static TaskDaShangListview contest() {
        return open(TaskDaShangListview.class, new Intent().putExtra(TaskDaShangListview.POSITION, "3"));
    }

    /**
     * Row 0 of the list is the header. Each getView call builds a fresh view from current data, so
     * the wait polls until a newly built header is visible. Callers call header() again later to
     * see changes, as the rank check does.
     */
    static View header(TaskDaShangListview contest) {
        ListView list = contest.findViewById(R.id.listView);
        waitFor("the contest", () -> list.getAdapter().getView(0, null, list).getVisibility() == View.VISIBLE);
        return list.getAdapter().getView(0, null, list);
    }

    static String publishLabel(TaskDaShangListview contest) {
        return text(contest.findViewById(R.id.lin_fabu), R.id.txt_fb_renwu);
    }

    /**
     * rows() unwraps any header adapter, so index 0 is the first entry rather than the header row.
     */
    static TaskDSCyzEntity.ContentEntity.ItemsEntity entry(ListView list, int i) {
        return (TaskDSCyzEntity.ContentEntity.ItemsEntity) rows(list).getItem(i);
    }

    /**
     * The activity's current focus is set to the box as well as requested, so code that asks the
     * activity for its focused view gets the box. The editor action then stands in for the
     * keyboard's search key.
     */
    static void search(TaskSearch screen, String nickname) {
        EditText box = screen.findViewById(R.id.edit_search);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.setText(nickname);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Signs in and finds the demo user's entry through the search screen, whose list then has it first. */
    static TaskSearch demoEntry(String phone) {
        signIn(phone, "123456");
        TaskSearch screen = open(TaskSearch.class, new Intent().putExtra(TaskSearch.TASKID, "3"));
        search(screen, "演示用户");
        waitForRows(screen.findViewById(R.id.listview), 1);
        return screen;
    }

    /**
     * The row view need not be on screen: the click goes to its tip button and the latest alert
     * dialog is taken as the one it opened.
     */
    static AlertDialog tipDialog(View row) {
        row.findViewById(R.id.lin_dashang).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The entry is posted before sign-in, and the list is expected to reach at least two rows.
     */
    @Test
    public void contestShowsDetailsHotAndNewEntriesAndMyRank() throws Exception {
        String[] me = newUser();
        // Waiting just over a second gives this entry a later server timestamp than any earlier
        // one, so it sorts first once the newest ordering is chosen.
        Thread.sleep(1100); // the newest by the server's clock, which counts seconds
        postEntry(me[1], "我的早餐" + me[0]);
        signIn(me[0], "123456");
        TaskDaShangListview contest = contest();
        View head = header(contest);
        assertEquals("晒出你的早餐", text(head, R.id.txt_title));
        assertEquals("20.0", text(head, R.id.txt_price));
        assertEquals("美好的一天从早餐开始", text(head, R.id.txt_zanzhu_name));
        assertEquals("我发布的内容", publishLabel(contest));
        ListView list = contest.findViewById(R.id.listView);
        waitForRows(list, 2);

        // Switching to the newest ordering puts this user's entry at index 0, and the header's
        // rank text must then match that entry's ranking.
        head.findViewById(R.id.rel_news).performClick();
        waitFor("the newest entries", () -> ("我的早餐" + me[0]).equals(entry(list, 0).getContent()));
        waitFor("my rank", () -> entry(list, 0).getRanking().equals(text(header(contest), R.id.txt_paiming)));
        assertEquals("0", text(header(contest), R.id.txt_num));

        // The share intent's subject names the signed-in user's nickname and the contest title.
        header(contest).findViewById(R.id.btn_laren).performClick();
        assertEquals(SP.getUserNickName(contest) + "参加了「晒出你的早餐」，快来为TA打赏",
                ShareFollowQuizTest.shared(contest).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void publishingAnEntryWithTwoPhotosMakesItMine() throws Exception {
        signInNewUser();
        TaskDaShangListview contest = contest();
        header(contest);
        click(contest, R.id.lin_fabu);
        TaskDsFaBuActivity publish = next(contest, TaskDsFaBuActivity.class);
        type(publish, R.id.edit_content, "煎蛋配牛奶");

        // Two pictures are written to the pictures folder so the picker has two files to list as
        // rows 0 and 1.
        picture("breakfast-1.png");
        picture("breakfast-2.png");
        GridView grid = publish.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView).performClick();
        // The picker is opened with the exact intent the publish screen started. Its first button
        // confirms the choice, and its result is handed back to the publish screen by hand.
        Intent request = waitForStart(publish, MediaChoseActivity.class);
        MediaChoseActivity picker = open(MediaChoseActivity.class, request);
        ListView files = (ListView) find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        files.performItemClick(row(files, 0), 0, 0);
        files.performItemClick(row(files, 1), 1, 1);
        find(picker.getWindow().getDecorView(), v -> v instanceof Button).performClick();
        shadowOf(publish).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The grid holds three cells once the two photos are picked.
        assertEquals(3, grid.getAdapter().getCount());

        click(publish, R.id.rel_submit);
        waitForToast("发布成功");
        // After publishing, the screen starts a new contest list and the old one is finishing. In
        // the new list, tapping the publish area leads to the user's own entry, whose header row
        // shows the text and both photos.
        Intent reopened = waitForStart(publish, TaskDaShangListview.class);
        assertTrue(contest.isFinishing());
        TaskDaShangListview mine = open(TaskDaShangListview.class, reopened);
        header(mine);
        assertEquals("我发布的内容", publishLabel(mine));
        click(mine, R.id.lin_fabu);
        TaskMyComment entry = next(mine, TaskMyComment.class);
        ListView list = entry.findViewById(R.id.listView4);
        waitFor("my entry", () -> list.getAdapter() != null);
        View head = list.getAdapter().getView(0, null, list);
        assertEquals("煎蛋配牛奶", text(head, R.id.txt_content));
        assertEquals(2, ((GridView) head.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void searchFindsEntriesByNickname() {
        signInNewUser();
        TaskDaShangListview contest = contest();
        header(contest).findViewById(R.id.rel_search).performClick();
        TaskSearch search = next(contest, TaskSearch.class);
        search(search, "演示用户");
        ListView list = search.findViewById(R.id.listview);
        waitForRows(list, 1);
        assertEquals(1, rowCount(list));
        assertEquals(DEMO_ENTRY, text(row(list, 0), R.id.txt_content));
    }

    /**
     * A freshly registered user comments on the demo entry and then sees the comment from the
     * author's side.
     */
    @Test
    public void aCommentShowsInTheEntrysList() {
        TaskSearch search = demoEntry(register());
        ListView list = search.findViewById(R.id.listview);
        String entry = entry(list, 0).getTaskoId();
        row(list, 0).findViewById(R.id.lin_comment).performClick();
        TaskComment comments = next(search, TaskComment.class);
        ListView replies = comments.findViewById(R.id.listView4);
        waitFor("the replies", () -> replies.getAdapter() != null);
        // Row 0 of the comment screen's adapter shows the entry being commented on.
        assertEquals(DEMO_ENTRY, text(replies.getAdapter().getView(0, null, replies), R.id.txt_content));

        // Tapping the comment field opens a popup holding the text box and the send button.
        click(comments, R.id.edit_pl);
        ((EditText) popup().findViewById(R.id.editText)).setText("看起来很好吃");
        popup().findViewById(R.id.btn_sends).performClick();
        waitForToast("评论成功");
        // The new comment is expected at index 0 of the replies.
        waitFor("my comment", () -> rowCount(replies) > 0 && "看起来很好吃".equals(text(row(replies, 0), R.id.txt_content)));

        // The author's view of the same entry is opened by that entry's taskoId and must list the
        // comment.
        TaskMyCommentAsGr asAuthor = open(TaskMyCommentAsGr.class, new Intent().putExtra(TaskMyCommentAsGr.OID, entry));
        ListView theirs = asAuthor.findViewById(R.id.listView4);
        waitForRows(theirs, 1);
        assertEquals("看起来很好吃", text(row(theirs, 0), R.id.txt_content));
    }

    @Test
    public void aTipCountsAndNamesTheTipper() {
        String[] me = newUser();
        // The daily sign-in credit gives the new user money to tip with.
        dailySign(me[1]);
        TaskSearch search = demoEntry(me[0]);
        ListView list = search.findViewById(R.id.listview);
        int tips = entry(list, 0).getRewardCount();
        tipDialog(row(list, 0)).findViewById(R.id.btn_shang).performClick();
        waitForToast("打赏成功");
        String nick = SP.getUserNickName(search);
        // A freshly built row reflects the raised count straight after the toast. A second search
        // then checks that the server kept the count and that the tipper's nickname leads the
        // tipper summary.
        assertEquals("(" + (tips + 1) + ")", text(row(list, 0), R.id.txt_ds_count));

        ListView fresh = demoEntry(me[0]).findViewById(R.id.listview);
        assertEquals(tips + 1, entry(fresh, 0).getRewardCount());
        String zan = text(row(fresh, 0), R.id.txt_zan);
        assertTrue(zan, zan.startsWith(nick) && zan.endsWith("等" + (tips + 1) + "人打赏"));
    }

    @Test
    public void theOtherEntryAdapterCountsTipsNotComments() {
        // Gson reads this lenient JSON with single quotes and unquoted names. A comment count of 5
        // and a reward count of 2 are set apart so the row's text shows which one it uses: "等2人打赏"
        // means the reward count.
        TaskDSCyzEntity entries = new com.google.gson.Gson().fromJson("{content:{items:[{taskoId:'1',nickname:'甲',timeline:'0',"
                + "commentCount:5,commentList:'乙,丙',rewardCount:2,photo:[]}]}}", TaskDSCyzEntity.class);
        View row = new com.tortelin.boc_juke.ui.adapter.Detail_DaShang_Adapterss(RuntimeEnvironment.getApplication(), entries).getView(0, null, null);
        assertEquals("乙,丙等2人打赏", text(row, R.id.txt_zan));
    }

    /**
     * Picks the report type by its grid index, types a reason and submits.
     */
    static void report(TaskJuBaoActivity screen, int type) {
        GridView grid = screen.findViewById(R.id.gridView);
        grid.getAdapter().getView(type, null, grid).findViewById(R.id.rel_all).performClick();
        type(screen, R.id.edit_content, "不实内容");
        click(screen, R.id.rel_submit);
    }

    @Test
    public void entriesAndCommentsCanBeReported() {
        JuBaoAdapter.pos = 1000;
        String someone = newUser()[1];
        TaskSearch search = demoEntry(register());
        ListView list = search.findViewById(R.id.listview);
        // Another user comments on the demo entry first, so its comment screen has a reply to
        // report.
        comment(someone, entry(list, 0).getTaskoId(), "广告链接");
        row(list, 0).findViewById(R.id.lin_jubao).performClick();
        TaskJuBaoActivity jubao = next(search, TaskJuBaoActivity.class);
        report(jubao, 0);
        waitForToast("举报成功");
        assertTrue(jubao.isFinishing());

        row(list, 0).findViewById(R.id.lin_comment).performClick();
        TaskComment comments = next(search, TaskComment.class);
        ListView replies = comments.findViewById(R.id.listView4);
        waitForRows(replies, 1);
        row(replies, 0).findViewById(R.id.rel_jubao).performClick();
        Intent byComment = waitForStart(comments, TaskJuBaoActivity.class);
        // A report started from a comment carries objtype "2".
        assertEquals("2", byComment.getStringExtra("objtype"));
        TaskJuBaoActivity second = open(TaskJuBaoActivity.class, byComment);
        report(second, 5); // 其他
        waitFor("the second report", second::isFinishing);
    }

    /**
     * The second screen has no type picked, so its submit is refused with a toast. The toast is
     * read at once, without waiting.
     */
    @Test
    public void aTypePickedAndLeftIsNotKeptForTheNextReport() {
        TaskJuBaoActivity left = open(TaskJuBaoActivity.class, new Intent().putExtra("index", "1"));
        GridView grid = left.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rel_all).performClick();
        click(left, R.id.rel_back);
        TaskJuBaoActivity next = open(TaskJuBaoActivity.class, new Intent().putExtra("index", "2"));
        click(next, R.id.rel_submit);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The twin screen for task 3 shows the same entries. Its first row's text must match its first
     * item's content.
     */
    @Test
    public void theTwinListsTheEntries() {
        signInNewUser();
        TaskDaShangDetail twin = open(TaskDaShangDetail.class, new Intent().putExtra(TaskDaShangDetail.POSITION, "3"));
        ListView list = twin.findViewById(R.id.listView);
        waitForRows(list, 1);
        assertEquals(entry(list, 0).getContent(), text(row(list, 0), R.id.txt_content));
    }

    /**
     * The freshly registered user never signs in daily. The tip is refused with a popup notice,
     * and afterwards the comment field must still open its editor.
     */
    @Test
    public void aTipRefusedForWantOfMoneyLeavesTheCommentEditor() {
        TaskSearch search = demoEntry(register());
        row(search.findViewById(R.id.listview), 0).findViewById(R.id.lin_comment).performClick();
        TaskComment comments = next(search, TaskComment.class);
        ListView replies = comments.findViewById(R.id.listView4);
        waitFor("the replies", () -> replies.getAdapter() != null);
        tipDialog(replies.getAdapter().getView(0, null, replies)).findViewById(R.id.btn_shang).performClick();
        waitFor("the no-money notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && find(popup(), v -> v instanceof TextView && "暂时无法打赏".equals(((TextView) v).getText().toString())) != null);
        click(comments, R.id.edit_pl);
        assertNotNull(popup().findViewById(R.id.editText));
    }

    @Test
    public void myEntrysCommentFieldWaitsForTheEntry() {
        signIn(DEMO, "123456");
        // Only create() runs, not the full setup, so the comment field can be checked before the
        // entry loads. It starts invisible and turns visible while waitFor idles the main looper.
        TaskMyComment mine = Robolectric.buildActivity(TaskMyComment.class, new Intent().putExtra(TaskMyComment.OID, "3")).create().get();
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.edit_pl).getVisibility());
        waitFor("the comment field", () -> mine.findViewById(R.id.edit_pl).getVisibility() == View.VISIBLE);
    }
}
