package com.selvivo.zhixue.ui.user;

/**
 * Watches the phone input as NameWatcher watches the name: typing clears the last inline error,
 * and the clear button shows only while there is text to clear.
 */
class PhoneWatcher extends NameWatcher {

  PhoneWatcher(NewEditPersonalInfoAcitivity activity) {
    super(activity);
  }
}
