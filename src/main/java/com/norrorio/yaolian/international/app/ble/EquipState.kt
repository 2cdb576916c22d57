/*
 * Three connection stages a device can report, from unconnected to connected.
 */
package com.norrorio.yaolian.international.app.ble

/**
 * 设备配对、连接状态
 * 未连接、连接中、已连接
 */
enum class EquipState {
    Unconnected,
    Connecting,
    Connected,
}
