package com.tortelin.boc_juke;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tortelin.boc_juke.model.TaskList;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyRenWuLog;
import com.tortelin.boc_juke.ui.activity.TaskDaShangListview;
import com.tortelin.boc_juke.ui.activity.TaskDaTiListview;
import com.tortelin.boc_juke.ui.activity.TaskGzListview;
import com.tortelin.boc_juke.ui.activity.TaskShareListview;
import com.tortelin.boc_juke.ui.fragment.Fragment_Already;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.ui.fragment.Fragment_Wait;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 daily sign-in, J22 the open task list, J23 my tasks. */
public class SignInTaskListTest extends TaskTestCase {

    @Test
    public void signsInOnceAndTheButtonStaysOffThatDay() {
        String phone = register();
        Fragment_RenWus tab = taskTab(phone);
        View sign = tab.getView().findViewById(R.id.rel_sign);
        assertTrue(sign.isClickable());
        sign.performClick();
        waitFor("the sign-in animation", () -> tab.getView().findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(sign.isClickable());

        Fragment_RenWus again = taskTab(phone);
        waitFor("the day's status", () -> !again.getView().findViewById(R.id.rel_sign).isClickable());
        assertEquals(View.GONE, again.getView().findViewById(R.id.tv_one).getVisibility());
    }

    @Test
    public void anotherTabRightAfterSigningInOpens() {
        Fragment_RenWus tab = taskTab(register());
        tab.getView().findViewById(R.id.rel_sign).performClick();
        waitFor("the sign-in animation", () -> tab.getView().findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        MainActivity main = (MainActivity) tab.getActivity();
        click(main, R.id.tab_geren);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the sign-in runnable runs on the hidden tab
        waitForText(main, R.id.txt_zong, "￥0.50");
    }

    @Test
    public void openTasksOfEachTypeOpenTheScreenOfTheirType() {
        Fragment_RenWus tab = taskTab(register());
        ListView list = child(tab, Fragment_Wait.class).getView().findViewById(R.id.listView);
        waitForRows(list, 5);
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
        assertEquals("0.50元", text(row(list, 0), R.id.txt_money));
        assertEquals("20.0", text(row(list, 2), R.id.txt_money));
    }

    @Test
    public void myTasksShowWhatIDidWithItsEarnings() {
        String[] me = newUser();
        assertEquals("操作成功", answer(me[1], "B"));
        Fragment_RenWus tab = taskTab(me[0]);
        tab.getView().findViewById(R.id.rel_already_renwu).performClick();
        ListView list = child(tab, Fragment_Already.class).getView().findViewById(R.id.listview);
        waitForRows(list, 1);
        assertEquals(1, rowCount(list));
        View row = row(list, 0);
        assertEquals("读文章答题赚佣金", text(row, R.id.txt_title));
        assertEquals("2.00", text(row, R.id.txt_money));
        assertEquals(R.mipmap.b_wc, background(row, R.id.img_is_over));
        row.findViewById(R.id.rel_all).performClick();
        assertEquals("4", waitForStart(tab.getActivity(), TaskDaTiListview.class).getStringExtra("position"));

        MyRenWuLog log = open(MyRenWuLog.class, null);
        ListView logList = log.findViewById(R.id.listview);
        waitForRows(logList, 1);
        assertEquals("2.00", text(row(logList, 0), R.id.txt_money));
        assertEquals("4", ((TaskList.ContentEntity.ItemsEntity) rows(logList).getItem(0)).getId());
    }
}
