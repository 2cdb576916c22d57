/*
 * Carries exercise summary totals (count, calories, seconds, distance and days) as plain mutable
 * fields, each read and written through its own getter and setter, with no checks, conversions or
 * derived values, so callers fill and read each field separately.
 */
package com.norrorio.yaolian.international.data.model.bean;

public class ShareSportDetailBean {

    //运动总数
    private int total;
    //卡路里
    private double totalCalorie;
    //总秒数
    private int totalSecond;
    /**
     * Starts at zero explicitly, the same as the int default, so an unset distance reads as 0.
     */
    private int totalDistance=0;

    //坚持天数
    private int days;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(int totalSecond) {
        this.totalSecond = totalSecond;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
