/*
 * Equipment kinds, each with an integer code: 0, 1 and 2, then 4 for unknown.
 */
package com.norrorio.yaolian.international.app.ble

sealed class EquipmentType(val type: Int) {
    object Universal : EquipmentType(0) //通用
    object Treadmill : EquipmentType(1) //跑步机
    object PowerStation : EquipmentType(2) //力量站
    object UNKNOWN : EquipmentType(4) //未知
}
