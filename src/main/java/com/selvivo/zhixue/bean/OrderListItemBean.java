/*
 * Holds one pair of strings, scheTime and schedule, with no parsing or format check.
 */
package com.selvivo.zhixue.bean;

public class OrderListItemBean {
    /**
     * Both are null until set.
     */
    private String scheTime;
    private String schedule;

    public String getScheTime() {
        return this.scheTime;
    }

    public String getSchedule() {
        return this.schedule;
    }

    public void setScheTime(String scheTime) {
        this.scheTime = scheTime;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
