package com.norrorio.yaolian.international.app.ble

/**
 * Which fields of info are filled depends on info.type.
 */
interface OnNotifyListener {
    /**
     * 通知
     * @param info 设备信息
     */
    fun onNotify(info: EquipmentInfo)
}
