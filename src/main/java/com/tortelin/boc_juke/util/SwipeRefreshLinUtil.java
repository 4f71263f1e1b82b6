package com.tortelin.boc_juke.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

/**
 * Pull down to refresh a page that is not a list; it has no more to load.
 */
public class SwipeRefreshLinUtil {

    public interface OnSwipeRefreshListener {
        void onRefresh();

        void onLoad();
    }

    public SwipeRefreshLinUtil(SwipeRefreshLayout layout, LinearLayout content, final OnSwipeRefreshListener listener) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }
}
