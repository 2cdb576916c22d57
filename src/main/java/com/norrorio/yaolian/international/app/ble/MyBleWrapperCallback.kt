package com.norrorio.yaolian.international.app.ble

import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

/**
 * The application-wide BLE observer that EquipmentClient.init registers; the per-call callbacks do the work.
 */
class MyBleWrapperCallback : BleWrapperCallback<BleDevice>()
