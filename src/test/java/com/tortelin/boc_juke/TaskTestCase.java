package com.tortelin.boc_juke;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the task tests: the task tab, its lists, badges and pop-ups. */
abstract class TaskTestCase extends AppTestCase {

    /** Signs in as the mobile and opens the tabs, which show 任务 first. */
    static Fragment_RenWus taskTab(String phone) {
        signIn(phone, "123456");
        MainActivity main = open(MainActivity.class, null);
        waitFor("the task tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Fragment_RenWus);
        return (Fragment_RenWus) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The drawable resource a view's background was made from. */
    static int background(View root, int id) {
        View v = root.findViewById(id);
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static void waitForRows(ListView list, int n) {
        waitFor(n + " rows", () -> rowCount(list) >= n);
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
