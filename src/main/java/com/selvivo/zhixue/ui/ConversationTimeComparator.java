/*
 * Orders conversation pairs by their Long key, largest first, so later times come before earlier
 * ones.
 */
package com.selvivo.zhixue.ui;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 根据时间排序会话列表
 */
class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {

    final IMContactListActivity activity;

    ConversationTimeComparator(IMContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right) {
        if (left.first == null ? right.first == null : left.first.equals(right.first)) {
            return 0;
        } else if (right.first > left.first) {
            return 1;
        } else {
            return -1;
        }
    }
}
