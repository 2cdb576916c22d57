/*
 * Six singleton tags naming the kind of reading an EquipmentInfo carries; its toString branches on
 * them and its equals compares them.
 */
package com.norrorio.yaolian.international.app.ble

sealed class EquipmentInfoType {
    //通用系统数据
    object UniversalSys : EquipmentInfoType()

    //通用运动数据
    object UniversalSport : EquipmentInfoType()

    //跑步机运动数据
    object TreadmillSport : EquipmentInfoType()

    //力量站重量数据
    object PowerStationWeight : EquipmentInfoType()

    //力量站身体数据
    object PowerStationBody : EquipmentInfoType()

    //力量站运动数据
    object PowerStationSport : EquipmentInfoType()
}
