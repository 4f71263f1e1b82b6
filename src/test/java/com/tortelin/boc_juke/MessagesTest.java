/*
 * Covers the system message list, the comment notices and the feedback screen, each against server
 * data the test sets up first: new users, a posted entry and comments. Because replies arrive
 * asynchronously, every server step is awaited with waitFor or waitForToast before the next click,
 * and lists are read through rowCount and row. One test drives MyMessageAdapter alone through its
 * shared static list, so it clears that list before seeding it.
 */
package com.tortelin.boc_juke;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelin.boc_juke.model.MyCommentEntity;
import com.tortelin.boc_juke.ui.activity.MyComment;
import com.tortelin.boc_juke.ui.activity.MyFanKui;
import com.tortelin.boc_juke.ui.activity.My_Message;
import com.tortelin.boc_juke.ui.activity.TaskMyCommentAsGr;
import com.tortelin.boc_juke.ui.adapter.MyMessageAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages, comment notices and feedback. */
public class MessagesTest extends WalletTestCase {

    @Test
    public void systemMessagesReadRefreshAndDelete() {
        signInNewUser();
        My_Message messages = open(My_Message.class, null);
        ListView list = messages.findViewById(R.id.listView2);
        // A new user starts with exactly one message, the welcome one; imageView on its row is the
        // unread mark.
        waitFor("messages", () -> rowCount(list) == 1);
        View row = row(list, 0);
        assertEquals("欢迎加入", text(row, R.id.txt_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView).getVisibility());
        // Tapping the row expands it to the full text and sends a mark-as-read request, which is
        // done once its loading dialog closes.
        row.findViewById(R.id.lin_all).performClick();
        assertEquals("完成任务即可赚取佣金，佣金可提现到微信或充值话费。", text(row, R.id.txt_content));
        waitFor("marked read", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The old adapter is kept because the refresh installs a new one, which is how the wait
        // below tells that the reload has arrived.
        ListAdapter before = list.getAdapter();
        pull(messages.findViewById(R.id.kc_swipe_refresh));
        waitFor("refreshed", () -> list.getAdapter() != before);
        assertEquals(1, rowCount(list));
        // After the reload the unread mark is gone, so the read state now comes from the server.
        assertEquals("read on the server", View.GONE, row(list, 0).findViewById(R.id.imageView).getVisibility());

        // In edit mode, deleting with nothing ticked is refused before deleteAllMessages clears
        // the list.
        click(messages, R.id.rel_edit);
        click(messages, R.id.lin_bottom);
        waitForToast("请选择删除的内容");
        deleteAllMessages(messages);
    }

    @Test
    public void aCheckedRowStaysCheckedAndSelectAllTakesRowsNotShown() {
        signInNewUser();
        My_Message messages = open(My_Message.class, null);
        ListView list = messages.findViewById(R.id.listView2);
        waitFor("messages", () -> rowCount(list) == 1);
        click(messages, R.id.rel_edit);
        ((CheckBox) row(list, 0).findViewById(R.id.checkBox4)).performClick();
        // The row view is fetched again, and its box must still be ticked.
        assertTrue("checked when bound again", ((CheckBox) row(list, 0).findViewById(R.id.checkBox4)).isChecked());

        click(messages, R.id.rel_edit); // 完成
        click(messages, R.id.rel_edit);
        // In edit mode rel_back selects all; no rows are laid out, yet the confirmation counts 1,
        // so select-all counts the data rows rather than the views on screen.
        click(messages, R.id.rel_back); // 全选, the list not laid out: no row shown
        click(messages, R.id.lin_bottom);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除1消息吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
    }

    @Test
    public void theFiveRowMessageListTogglesEachRowAlone() {
        // The adapter reads this static list, so rows from earlier tests are cleared and five
        // entries are seeded.
        MyMessageAdapter.list.clear();
        for (int i = 0; i < 5; i++) MyMessageAdapter.list.add(1); // as My_Message seeds it
        MyMessageAdapter adapter = new MyMessageAdapter(RuntimeEnvironment.getApplication());
        View first = adapter.getView(0, null, null), second = adapter.getView(1, null, null);
        // Two taps open and close the first row; the third tap must expand only the second row,
        // whose content then runs past 14 characters.
        first.findViewById(R.id.rel_all).performClick();
        first.findViewById(R.id.rel_all).performClick();
        second.findViewById(R.id.rel_all).performClick();
        assertTrue("the second row expands", text(second, R.id.txt_content).length() > 14);
        // Toggling rows must not add or remove entries.
        assertEquals(5, MyMessageAdapter.list.size());
    }

    @Test
    public void aTabShownAgainTakesItsNextPage() throws Exception {
        String[] author = newUser();
        String entry = postEntry(author[1], "我的早餐");
        String fan = newUser()[1];
        // Eleven comments are one more than the first page of 10, so the second page holds one
        // row.
        for (int i = 0; i < 11; i++) comment(fan, entry, "好吃" + i);
        signIn(author[0], "123456");
        MyComment mine = open(MyComment.class, null);
        ListView list = mine.findViewById(R.id.listView);
        waitFor("first page", () -> list.getCount() == 10);
        // Switching to the tab for entries this user commented on (empty) and back must keep the
        // paging, so scrolling to the end loads page two and brings the count to 11.
        click(mine, R.id.rel_cy_comment);
        waitFor("none commented", () -> mine.findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        click(mine, R.id.rel_sd_comment);
        scrollToEnd(list);
        waitFor("second page shown", () -> list.getCount() == 11);
    }

    @Test
    public void commentNoticesMarkReadAndOpenTheEntry() throws Exception {
        String[] author = newUser();
        String entry = postEntry(author[1], "我的早餐");
        signInNewUser();
        // The new user comments on another user's entry, so the notices on their own entries are
        // empty (imageView is the empty sign) and the commented tab holds one row.
        comment(uid(), entry, "看起来真好吃");
        MyComment mine = open(MyComment.class, null);
        ListView list = mine.findViewById(R.id.listView);
        waitFor("none on my entries", () -> mine.findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        click(mine, R.id.rel_cy_comment);
        waitFor("entries I commented", () -> rowCount(list) == 1);
        assertEquals("看起来真好吃", text(row(list, 0), R.id.txt_title));
        assertEquals("评论了TA的作品", text(row(list, 0), R.id.txt_type));

        signIn(author[0], "123456");
        MyComment theirs = open(MyComment.class, null);
        ListView notices = theirs.findViewById(R.id.listView);
        waitFor("comments on my entries", () -> rowCount(notices) == 1);
        View row = row(notices, 0);
        assertEquals("评论了您的作品", text(row, R.id.txt_type));
        // relativeLayout is visible on an unread notice.
        assertEquals(View.VISIBLE, row.findViewById(R.id.relativeLayout).getVisibility());
        row.findViewById(R.id.rel_all).performClick();
        // Tapping the notice opens TaskMyCommentAsGr with the entry id, then the item's isRead
        // turns to "1".
        assertEquals(entry, waitForStart(theirs, TaskMyCommentAsGr.class).getStringExtra(TaskMyCommentAsGr.OID));
        waitFor("marked read", () -> "1".equals(((MyCommentEntity.ContentEntity.ItemsEntity) notices.getAdapter().getItem(0)).getIsRead()));
        ListView again = open(MyComment.class, null).findViewById(R.id.listView);
        waitFor("comments on my entries", () -> rowCount(again) == 1);
        // Reopened, the notice comes back read from the server, and the mark is INVISIBLE.
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.relativeLayout).getVisibility());
    }

    @Test
    public void feedbackUnderTwelveIsRefusedSentShowsInTheList() {
        signInNewUser();
        MyFanKui feedback = open(MyFanKui.class, null);
        ListView list = feedback.findViewById(R.id.listView);
        waitFor("history", () -> list.getAdapter() != null && rowCount(list) == 0);
        View head = shadowOf(list).getHeaderViews().get(0);
        ((TextView) head.findViewById(R.id.edit_content)).setText("一二三四五六七八九十一");
        click(feedback, R.id.rel_submit);
        waitForToast("反馈不能少于12个字");
        ((TextView) head.findViewById(R.id.edit_content)).setText("提现到账很快，希望多一些任务");
        // The counter shows 255 minus the characters typed: the text has 14, so 255 − 14 = 241.
        assertEquals("241/255字", text(head, R.id.txt_zishu));
        click(feedback, R.id.rel_submit);
        waitForToast("感谢您的反馈，我们会尽快处理");
        // Sending restarts MyFanKui and finishes this copy; the restart intent is opened next to
        // show the history.
        Intent next = waitForStart(feedback, MyFanKui.class);
        assertTrue(feedback.isFinishing());

        MyFanKui again = open(MyFanKui.class, next);
        ListView sent = again.findViewById(R.id.listView);
        waitFor("sent feedback", () -> rowCount(sent) == 1);
        // The sent feedback comes back as a row ending with ": " and the text, and the empty-list
        // textView is hidden.
        assertTrue(text(row(sent, 0), R.id.txt_content).endsWith(": 提现到账很快，希望多一些任务"));
        assertEquals(View.GONE, again.findViewById(R.id.textView).getVisibility());
    }
}
