package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.view.CharactersLeftWatcher;

/**
 * Keeps the header above the info input showing how many of maxLength characters are left.
 */
class InfoWatcher extends CharactersLeftWatcher {

  InfoWatcher(NewEditPersonalInfoAcitivity activity) {
    super(activity.headerText, activity.maxLength);
  }
}
