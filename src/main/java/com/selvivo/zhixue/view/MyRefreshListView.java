/*
 * ListView that tracks whether its last row is visible and, when scrolling stops there, asks a
 * LoadMoreListener for more. Each constructor registers the view as its own scroll listener, so
 * setting another OnScrollListener replaces this behaviour. It also posts "hideFloatingButton"
 * when a touch scroll starts and "showFloatingButton" each time scrolling stops.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import org.simple.eventbus.EventBus;

/**
 * 准备加载分页所用的
 */
public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private LoadMoreListener pullUpListener;
    boolean isAtBottom;

    public MyRefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public MyRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last item is on screen: first 15, 5 visible, 20 total gives true. An empty
        // list gives 0 + 0 == 0, also true, so stopping on an empty list calls onLoadMore.
        isAtBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // A fling changes nothing; its end arrives as SCROLL_STATE_IDLE.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Each stop at the bottom calls the listener again; the listener may be null.
                if (isAtBottom) {
                    if (pullUpListener != null) {
                        pullUpListener.onLoadMore();
                    }
                }
                EventBus.getDefault().post("", "showFloatingButton");
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                EventBus.getDefault().post("", "hideFloatingButton");
                break;
        }
    }


    public void setOnPullUpListener(LoadMoreListener listener) {
        pullUpListener = listener;
    }

}
