/*
 * Opens the guide screen as the first activity and prints its class name and the text of each
 * visible text view, found by walking the window's view tree depth first.
 */
package com.tortelin.boc_juke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelin.boc_juke.ui.activity.GuideActivity;

import org.junit.Test;

/**
 * The README's start command: runs the launcher under Robolectric with the backend replacement
 * running, and prints what the first screen shows.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        Activity first = open(GuideActivity.class, null);
        StringBuilder screen = new StringBuilder();
        print(first.getWindow().getDecorView(), screen);
        System.out.println("First screen: " + first.getClass().getSimpleName() + "\n" + screen);
    }

    private static void print(View view, StringBuilder screen) {
        // A view that is not visible cuts off its whole subtree, so text inside a hidden container
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
