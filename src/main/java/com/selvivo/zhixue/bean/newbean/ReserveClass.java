/*
 * Models one scheduling date: a date string, twelve int slot fields, a day-level state, and a list
 * of reserved strings, all serializable together. Every slot and the state start at 1. Three
 * methods summarise the twelve slots: getAllSwitchState classifies them by whether any is 1 or 0,
 * getCurNativeState multiplies them, and hasClassReseved looks for any value above 1. None of
 * these reads state, which changes only through setState, so callers must keep it in line with the
 * slots.
 */
package com.selvivo.zhixue.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预约课程的表内容
 */
public class ReserveClass implements Serializable {

    /**
     * Read and written only through its accessors; no method here derives it from classDate or the
     * slots.
     */
    private int curDay;


    private String classDate;//排课日期
    private int scheOne = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheTwo = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheThree = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheFour = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheFive = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheSix = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheSeven = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheEight = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheNine = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheTen = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheElev = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int scheTwelve = 1;//排课时间 1:没有课程已经被预约过  2:课程已经被预约过了
    private int state = 1;// 1:没有被预约过  2:已经被预约过了
    /**
     * Starts as an empty list, not null, but setReservedArray replaces it with whatever is passed,
     * including null.
     */
    private ArrayList<String> reservedArray = new ArrayList<String>();


    /**
     * 0: no slot is 1; 1: some slot is 1 and none is 0; 2: some slot is 1 and some slot is 0
     */
    public int getAllSwitchState() {
        // The first test asks whether any slot is exactly 1. If none is, the method returns 0
        // whatever the other values are; for example, all twelve set to 2 gives 0.
        if (scheOne == 1 || scheTwo == 1 || scheThree == 1
                || scheFour == 1 || scheFive == 1 || scheSix == 1
                || scheSeven == 1 || scheEight == 1 || scheNine == 1
                || scheTen == 1 || scheElev == 1 || scheTwelve == 1) {
            // Reached only when some slot is 1. It returns 1 if no slot is 0 and 2 otherwise: with
            // the defaults (all 1) the result is 1, and with scheOne at 1 and scheTwo at 0 it is
            // 2.
            if (scheOne != 0 && scheTwo != 0 && scheThree != 0
                    && scheFour != 0 && scheFive != 0 && scheSix != 0
                    && scheSeven != 0 && scheEight != 0 && scheNine != 0
                    && scheTen != 0 && scheElev != 0 && scheTwelve != 0) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Set and read only through setPos and getPos; nothing in this class uses it in a calculation.
     */
    private int pos;

    public String getClassDate() {
        return classDate;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * The product is 0 as soon as any slot is 0 and 1 when every slot keeps its default 1. Two
     * slots at 2 with the rest at 1 give 4, so the result grows with each value above 1.
     */
    public int getCurNativeState() {
        return scheOne * scheTwo * scheThree
                * scheFour * scheFive * scheSix
                * scheSeven * scheEight * scheNine
                * scheTen * scheElev * scheTwelve;
    }

    public int getPos() {
        return pos;
    }

    public ArrayList<String> getReservedArray() {
        return reservedArray;
    }

    public int getScheEight() {
        return scheEight;
    }

    public int getScheElev() {
        return scheElev;
    }

    public int getScheFive() {
        return scheFive;
    }

    public int getScheFour() {
        return scheFour;
    }

    public int getScheNine() {
        return scheNine;
    }

    public int getScheOne() {
        return scheOne;
    }

    public int getScheSeven() {
        return scheSeven;
    }

    public int getScheSix() {
        return scheSix;
    }

    public int getScheTen() {
        return scheTen;
    }

    public int getScheThree() {
        return scheThree;
    }

    public int getScheTwelve() {
        return scheTwelve;
    }

    public int getScheTwo() {
        return scheTwo;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns true as soon as one slot is above 1. Slots at 0 or 1 never count, so a default
     * object returns false.
     */
    public boolean hasClassReseved() {
        if (scheOne > 1 || scheTwo > 1 || scheThree > 1
                || scheFour > 1 || scheFive > 1 || scheSix > 1
                || scheSeven > 1 || scheEight > 1 || scheNine > 1
                || scheTen > 1 || scheElev > 1 || scheTwelve > 1) {
            return true;
        }
        return false;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public void setCurDay(int curDay) {
        this.curDay = curDay;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setReservedArray(ArrayList<String> reservedArray) {
        this.reservedArray = reservedArray;
    }

    public void setScheEight(int scheEight) {
        this.scheEight = scheEight;
    }

    public void setScheElev(int scheElev) {
        this.scheElev = scheElev;
    }

    public void setScheFive(int scheFive) {
        this.scheFive = scheFive;
    }

    public void setScheFour(int scheFour) {
        this.scheFour = scheFour;
    }

    public void setScheNine(int scheNine) {
        this.scheNine = scheNine;
    }

    public void setScheOne(int scheOne) {
        this.scheOne = scheOne;
    }

    public void setScheSeven(int scheSeven) {
        this.scheSeven = scheSeven;
    }

    public void setScheSix(int scheSix) {
        this.scheSix = scheSix;
    }

    public void setScheTen(int scheTen) {
        this.scheTen = scheTen;
    }

    public void setScheThree(int scheThree) {
        this.scheThree = scheThree;
    }

    public void setScheTwelve(int scheTwelve) {
        this.scheTwelve = scheTwelve;
    }

    public void setScheTwo(int scheTwo) {
        this.scheTwo = scheTwo;
    }

    public void setState(int state) {
        this.state = state;
    }
}
