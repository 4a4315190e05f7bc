package com.selvivo.zhixue.ui.order;

import com.selvivo.zhixue.view.CharactersLeftWatcher;

/**
 * Keeps the hint under the comment input showing how many of maxContentLength characters are
 * left.
 */
class ContentTextWatcher extends CharactersLeftWatcher {

    ContentTextWatcher(NewOrderCommentActivity activity) {
        super(activity.scoreHintText, activity.maxContentLength);
    }
}
