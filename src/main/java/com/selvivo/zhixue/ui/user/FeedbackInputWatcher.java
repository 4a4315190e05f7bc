package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.view.CharactersLeftWatcher;

/**
 * Keeps the tip under the feedback input showing how many of maxLength characters are left.
 */
class FeedbackInputWatcher extends CharactersLeftWatcher {

  FeedbackInputWatcher(NewFeedBackActivity activity) {
    super(activity.tipText, activity.maxLength);
  }
}
