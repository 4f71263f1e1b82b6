/*
 * Connects a SwipeRefreshLayout and a ListView to one listener. Pulling down calls onRefresh. When
 * scrolling stops with the last row in view, onLoad is called.
 */
package com.tortelin.boc_juke.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull down to refresh a list; scrolling to its last row loads more.
 */
public class SwipeRefreshUtil {

    /**
     * The listener stops the refresh spinner itself; nothing here clears it.
     */
    public interface OnSwipeRefreshListener {
        void onRefresh();

        void onLoad();
    }

    public SwipeRefreshUtil(SwipeRefreshLayout layout, final ListView listView, final OnSwipeRefreshListener listener) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: with 20 rows, onLoad fires when scrolling stops and the last visible
                // position is 19. Each later stop at the bottom fires it again, and an empty list
                // never does.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
