/*
 * Carries one set of fitness-equipment readings, tagged with an EquipmentInfoType that picks which
 * fields toString prints and that alone decides equality. The readings are mutable vars that start
 * at zero.
 */
package com.norrorio.yaolian.international.app.ble

/**
 * Only type is a constructor property, so copy() yields an instance whose readings are all back at
 * zero.
 */
data class EquipmentInfo(val type: EquipmentInfoType) {
    var count: Int = 0 //次数
    var time: Int = 0 //时间
    var distance = 0.0 //距离
    var calorie = 0.0 //卡路里
    var fat = 0 //体脂
    var bone = 0 //骨重
    var slope = 0 //坡度
    var steps = 0 //步数
    var heartRate = 0 //心率
    var both = 0 //阻抗
    var power = 0 //功率
    var speed = 0.0 //速度
    var resistance = 0 //阻力
    var rpm = 0 //转速


    /**
     * Each branch prints only the fields its type fills, with speed in km/h and distance in km.
     */
    override fun toString(): String {
        return when (type) {
            EquipmentInfoType.UniversalSys -> "通用系统数据：速度（km/h）:$speed, 阻力:$resistance, 转速:$rpm, 心率:$heartRate, 功率:$power"
            EquipmentInfoType.UniversalSport -> "通用运动数据：时长:$time, 距离（km）:$distance, 卡路里:$calorie, count:${count}"
            EquipmentInfoType.TreadmillSport -> "跑步机运动数据：速度（km/h）:$speed, 坡度:$slope, 时长:$time, 距离（km）:$distance, 卡路里:$calorie, 步数:$steps, 心率:$heartRate"
            EquipmentInfoType.PowerStationWeight -> "力量站重量数据：力量:$power"
            EquipmentInfoType.PowerStationBody -> "力量站身体数据：阻抗:$both, 骨重:$bone, 体脂:$fat"
            EquipmentInfoType.PowerStationSport -> "力量站运动数据：力量:$power, 次数:${count}"
            else -> super.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EquipmentInfo) return false
        //只比较数据类型
        return type == other.type
    }

    /**
     * Hashing type alone matches equals, so a hash set holds at most one info per type.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }
}
