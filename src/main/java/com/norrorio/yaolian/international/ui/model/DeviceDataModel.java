/*
 * Holds one set of exercise readings for a piece of equipment as a plain serializable bean, with a
 * getter and setter for each field and no logic. Some readings are int, double or float, while
 * rpm, power, resistance, distance, slope and several others are strings. Any parsing or unit
 * handling therefore happens in the code that fills or reads them.
 */
package com.norrorio.yaolian.international.ui.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized before the change no longer reads back.
 */
public class DeviceDataModel implements Serializable {

    //    设备类型
    private int equipmentType;
    /**
     * Kept as a number while resistance is kept as text, and nothing here links the two.
     */
    private int gear;
    //    持续时间  秒
    private int seconds;
    /**
     * Stored as given; no date format is enforced.
     */
    private String createTime;

    //    卡路里
    private double calorie;
    /**
     * Like power below, kept as text exactly as set. It stays null until a setter runs, while the
     * numeric fields default to zero.
     */
    private String rpm;
    private String power;
    //    阻力档位
    private String resistance;
    //    距离
    private String distance;

    //    坡度
    private String slope;

    //    心跳值
    private int heartRate;
    //   步数
    private int steps = 0;
    //    步幅
    private String stride;
    //    步频
    private String stepFrequency;

    //    次数
    private int counts;
    //    平均每分钟次数
    private String avgCounts;
    //    体重
    private String weight;
    //    体脂
    private String fatRate;
    //    速度
    private float speeds;

    //    累计距离
    private String totalDistance;

    /**
     * Separate from counts, and neither setter updates the other, so callers keep the two in step.
     */
    private int totalCounts;

    public String getResistance() {
        return resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public int getSeconds() {
        return seconds;
    }

    /**
     * No range check: negative or zero durations are stored as given.
     */
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getStride() {
        return stride;
    }

    public void setStride(String stride) {
        this.stride = stride;
    }

    public String getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(String stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getGear() {
        return gear;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public String getAvgCounts() {
        return avgCounts;
    }

    public void setAvgCounts(String avgCounts) {
        this.avgCounts = avgCounts;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFatRate() {
        return fatRate;
    }

    public void setFatRate(String fatRate) {
        this.fatRate = fatRate;
    }

    public float getSpeeds() {
        return speeds;
    }

    /**
     * Stored as a float, unlike the text-valued distance fields, so no text conversion is applied
     * here.
     */
    public void setSpeeds(float speeds) {
        this.speeds = speeds;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getRpm() {
        return rpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public String getSlope() {
        return slope;
    }

    public void setSlope(String slope) {
        this.slope = slope;
    }
}
