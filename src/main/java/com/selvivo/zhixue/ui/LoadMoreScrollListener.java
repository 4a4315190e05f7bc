/*
 * Loads older chat messages from the local database when scrolling stops at the very top of the
 * chat list. The activity's isLoading and hasMoreMessages flags keep loads from overlapping or
 * repeating once history runs out. One page is fetched relative to the current first message, and
 * the loading bar is shown during the load and hidden 300 ms afterwards.
 */
package com.selvivo.zhixue.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 滑动到顶部加载更多消息
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final IMTestActivity activity;

    LoadMoreScrollListener(IMTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // All four conditions must hold: first item fully visible, no load running, more
                // messages expected, and at least one message to anchor the query on.
                if (activity.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !activity
                        .isLoading && activity.hasMoreMessages && activity.conversation
                        .getAllMessages().size() != 0) {
                    activity.isLoading = true;
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    Logger.d("loadmore Visible");
                    // The current first message's id anchors the database query for the next page.
                    EMMessage firstMsg = activity.conversation.getAllMessages().get(0);
                    // 加载更多消息
                    List<EMMessage> messages;
                    try {
                        messages = activity.conversation.loadMoreMsgFromDB(firstMsg.getMsgId(),
                                activity.pageSize);
                    } catch (Exception e){
                        // On an error the bar hides at once and isLoading resets, so a later idle
                        // scroll at the top can try again.
                        activity.loadingBar.setVisibility(View.GONE);
                        activity.isLoading = false;
                        Logger.d("loadmore出错");
                        return;
                    }
                    if (messages.size() != 0) {
                        // 刷新ui
                        if (messages.size() > 0) {
                            activity.messageAdapter.scrollToPosition(messages.size() - 1);
                        }
                        // A short page ends paging: with a pageSize of 20, a batch of 12 sets
                        // hasMoreMessages to false, while exactly 20 leaves it true.
                        if (messages.size() != activity.pageSize) {
                            activity.hasMoreMessages = false;
                        }
                    } else {
                        activity.hasMoreMessages = false;
                    }
                    activity.loadingBar.postDelayed(new LoadMoreHideRunnable(this), 300);
                    activity.isLoading = false;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
