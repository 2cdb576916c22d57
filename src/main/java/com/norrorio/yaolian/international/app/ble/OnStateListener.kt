package com.norrorio.yaolian.international.app.ble

/**
 * Called with the state reached after the change, not the previous one.
 */
interface OnStateListener {
    /**
     * 配对、连接状态变化通知
     * @param state 设备最后状态
     */
    fun onState(state: EquipState)
}
