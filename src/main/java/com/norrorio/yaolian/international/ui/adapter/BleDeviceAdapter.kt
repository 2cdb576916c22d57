/*
 * Shows each found BleDevice by bleName, with an option button whose text and color follow hasAdd.
 * Taps on that button reach whichever child-click listener the host sets.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.widget.TextView
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R

/**
 * 搜索到的蓝牙设备，点击 optionBtn 绑定或解绑
 */
class BleDeviceAdapter : BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_ble_device) {

    init {
        // Registering optionBtn here is what makes the adapter report its taps as child clicks.
        addChildClickViewIds(R.id.optionBtn)
    }

    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        holder.setText(R.id.deviceText, item.bleName)
        val optionBtn = holder.getView<TextView>(R.id.optionBtn)
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // device's look.
        if (item.hasAdd) {
            optionBtn.setText(R.string.course_string_44)
            optionBtn.setTextColor(context.getColor(R.color.black40))
        } else {
            optionBtn.setText(R.string.course_string_10)
            optionBtn.setTextColor(context.getColor(R.color.color_4285F4))
        }
    }
}
