package com.norrorio.yaolian.international.ui.activity.followupcourse

import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.ui.model.BaseBluetooth

/**
 * What a training screen shows for one device type: its title and description, the value cards
 * in display order, the optional header line, and the device model that fills the cards.
 * bleDevice is the bound device, set once the screen knows it.
 */
class ContentMode(
    val title: String,
    val desc: String,
    val freeTrainModeList: ArrayList<FreeTrainMode>?,
    val headerModel: FreeTrainMode.HeaderModel? = null,
    val baseBluetooth: BaseBluetooth? = null
) {
    var bleDevice: BleDevice? = null
}
