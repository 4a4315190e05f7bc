/*
 * Listener on one watched check box that drives twelve other boxes from the slot values of a
 * single ReserveClass. Checking the watched box turns on every box whose slot is 1. Unchecking it
 * turns off every box whose slot is 0. No other box is changed. The stored slot values are never
 * written here, only read.
 */
package com.selvivo.zhixue.ui.user;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleCheckBoxSyncListener implements CompoundButton.OnCheckedChangeListener {
  final NewMyScheduleActivity activity;
  /**
   * Source of the twelve slot values, read fresh on every change, so it always reflects edits made
   * elsewhere to the same object.
   */
  final ReserveClass reserveClass;
  /**
   * Box N is paired with slot N (getScheOne through getScheTwelve, with box eleven read from
   * getScheElev). If a box has its own change listener, setChecked calls that listener only when
   * the box's state actually changes.
   */
  final CheckBox checkOne;
  final CheckBox checkTwo;
  final CheckBox checkThree;
  final CheckBox checkFour;
  final CheckBox checkFive;
  final CheckBox checkSix;
  final CheckBox checkSeven;
  final CheckBox checkEight;
  final CheckBox checkNine;
  final CheckBox checkTen;
  final CheckBox checkEleven;
  final CheckBox checkTwelve;

  ScheduleCheckBoxSyncListener(NewMyScheduleActivity activity, ReserveClass reserveClass,
                               CheckBox checkOne, CheckBox checkTwo, CheckBox checkThree,
                               CheckBox checkFour, CheckBox checkFive, CheckBox checkSix,
                               CheckBox checkSeven, CheckBox checkEight, CheckBox checkNine,
                               CheckBox checkTen, CheckBox checkEleven, CheckBox checkTwelve) {
    this.activity = activity;
    this.reserveClass = reserveClass;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.checkFive = checkFive;
    this.checkSix = checkSix;
    this.checkSeven = checkSeven;
    this.checkEight = checkEight;
    this.checkNine = checkNine;
    this.checkTen = checkTen;
    this.checkEleven = checkEleven;
    this.checkTwelve = checkTwelve;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Example: with slot one at 1 and slot two at 0, checking the watched box checks box one and
    // leaves box two alone. Slot values other than 0 or 1 never affect their box in either branch.
    if (isChecked) {
      if (reserveClass.getScheOne() == 1) {
        checkOne.setChecked(true);
      }
      if (reserveClass.getScheTwo() == 1) {
        checkTwo.setChecked(true);
      }
      if (reserveClass.getScheThree() == 1) {
        checkThree.setChecked(true);
      }
      if (reserveClass.getScheFour() == 1) {
        checkFour.setChecked(true);
      }
      if (reserveClass.getScheFive() == 1) {
        checkFive.setChecked(true);
      }
      if (reserveClass.getScheSix() == 1) {
        checkSix.setChecked(true);
      }
      if (reserveClass.getScheSeven() == 1) {
        checkSeven.setChecked(true);
      }
      if (reserveClass.getScheEight() == 1) {
        checkEight.setChecked(true);
      }
      if (reserveClass.getScheNine() == 1) {
        checkNine.setChecked(true);
      }
      if (reserveClass.getScheTen() == 1) {
        checkTen.setChecked(true);
      }
      if (reserveClass.getScheElev() == 1) {
        checkEleven.setChecked(true);
      }
      if (reserveClass.getScheTwelve() == 1) {
        checkTwelve.setChecked(true);
      }
    } else {
      // Same example, unchecking: box two is cleared and box one keeps whatever state it had.
      if (reserveClass.getScheOne() == 0) {
        checkOne.setChecked(false);
      }
      if (reserveClass.getScheTwo() == 0) {
        checkTwo.setChecked(false);
      }
      if (reserveClass.getScheThree() == 0) {
        checkThree.setChecked(false);
      }
      if (reserveClass.getScheFour() == 0) {
        checkFour.setChecked(false);
      }
      if (reserveClass.getScheFive() == 0) {
        checkFive.setChecked(false);
      }
      if (reserveClass.getScheSix() == 0) {
        checkSix.setChecked(false);
      }
      if (reserveClass.getScheSeven() == 0) {
        checkSeven.setChecked(false);
      }
      if (reserveClass.getScheEight() == 0) {
        checkEight.setChecked(false);
      }
      if (reserveClass.getScheNine() == 0) {
        checkNine.setChecked(false);
      }
      if (reserveClass.getScheTen() == 0) {
        checkTen.setChecked(false);
      }
      if (reserveClass.getScheElev() == 0) {
        checkEleven.setChecked(false);
      }
      if (reserveClass.getScheTwelve() == 0) {
        checkTwelve.setChecked(false);
      }
    }
  }
}
