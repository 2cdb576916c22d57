/*
 * A mutable set of sport totals: overall counts and minutes, calories and time for each activity
 * and equipment type, distances, and today's step count. Every field is non-null and starts at
 * zero, so an unset value cannot be told apart from a real zero.
 */
package com.norrorio.yaolian.international.data.model.bean

class SportDataBean {
    var totalCount = 0
    var totalMinutes = 0
    var totalRunningMills = 0
    /**
     * Unlike totalRunningMills, this total is a Float.
     */
    var totalRivingMills = 0f
    var totalCalorie = 0f
    var totalRunningCalories = 0f
    var totalRivingCalories = 0f
    var yogaCalories = 0f
    var yogaMinutes = 0
    var recoverCalories = 0f
    var recoverMinutes = 0
    var teenagerCalories = 0f
    /**
     * teenagerMinutes and otherMinutes are Float, while the other per-category minute fields are
     * Int.
     */
    var teenagerMinutes = 0f
    var agedCalories = 0f
    var agedMinutes = 0
    var pregnancyCalories = 0f
    var pregnancyMinutes = 0
    var basicFitnessCalories = 0f
    var basicFitnessMinutes = 0
    var otherCalories = 0f
    var otherMinutes = 0f
    var totalDays = 0f
    /**
     * The distance totals are Double. The walking and running maximums are Float, but the riving
     * maximum is Double.
     */
    var runningDistanceTotal = 0.0
    var rivingDistanceTotal = 0.0
    var walkingDistanceTotal = 0.0
    var rivingMaxDistance = 0.0
    var walkingMaxDistance = 0f
    var runningMaxDistance = 0f
    /**
     * From here on, each equipment type pairs a Float calorie field with an Int Mills field.
     */
    var exerciseBikeCalories = 0f
    var exerciseBikeMills = 0
    var ellipticalMachineCalories = 0f
    var ellipticalMachineMills = 0
    var rowingMachinesCalories = 0f
    var rowingMachinesMills = 0
    var strengthTrainingCalories = 0f
    var strengthTrainingMills = 0
    var chestDeveloperCalories = 0f
    var chestDeveloperMills = 0
    var spinningBikeCalories = 0f
    var spinningBikeMills = 0
    var stepperMachineCalories = 0f
    var stepperMachineMills = 0
    var vibrationMachineCalories = 0f
    var vibrationMachineMills = 0
    var mountaineeringCalories = 0f
    var mountaineeringMills = 0
    var abCoasterCalories = 0f
    var abCoasterMills = 0
    var powerStationCalories = 0f
    var powerStationMills = 0
    var massageGunCalories = 0f
    var massageGunMills = 0
    var todaySteps = 0

}
