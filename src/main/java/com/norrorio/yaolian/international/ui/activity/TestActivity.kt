/*
 * Provides a manual test screen for the EquipmentClient singleton. A spinner sets the equipment
 * type, and buttons bound through ClickProxy use that type to start or stop training, send body
 * parameters, or connect and disconnect. Listeners registered in initView append each equipment
 * notification to a text view and refresh the connection label when the state changes. Returning
 * to the screen also refreshes that label, and closing the screen stops training.
 */
package com.norrorio.yaolian.international.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ble.EquipState
import com.norrorio.yaolian.international.app.ble.EquipmentClient
import com.norrorio.yaolian.international.app.ble.EquipmentInfo
import com.norrorio.yaolian.international.app.ble.EquipmentType
import com.norrorio.yaolian.international.app.ble.OnNotifyListener
import com.norrorio.yaolian.international.app.ble.OnStateListener
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.databinding.ActivityTestBinding
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.hjq.toast.Toaster

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.textString

class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {
    /**
     * Stays UNKNOWN until the spinner reports a selection. Until then, startTrainClick would pass
     * UNKNOWN.
     */
    var type: EquipmentType = EquipmentType.UNKNOWN

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.spinner.adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item,
            mutableListOf<String>("通用(动感单车、健腹轮、登山机等)", "跑步机", "力量站")
        )
        mDatabind.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions follow the order of the three labels above: 1 maps to Treadmill, 2 to
                // PowerStation, and 0 or any other position to Universal.
                type =  when (position) {
                    1 -> {
                        EquipmentType.Treadmill
                    }
                    2 -> {
                        EquipmentType.PowerStation
                    }
                    else -> {
                        EquipmentType.Universal
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        EquipmentClient.getInstance().setOnNotifyListener(object : OnNotifyListener {
            override fun onNotify(info: EquipmentInfo) {
                // The text view is changed only on the UI thread. Each notification adds a line
                // with the string form of info, so the view keeps every notification received
                // since the listener was set.
                runOnUiThread {
                    mDatabind.infoText.setText("${mDatabind.infoText.textString()}\n${info}")
                }
            }
        })
        EquipmentClient.getInstance().setOnStateListener(object : OnStateListener {
            override fun onState(state: EquipState) {
                // Unconnected and Connected both redraw the device label and button. Connecting
                // shows only a toast, and any other state is ignored.
                when(state) {
                    EquipState.Unconnected, EquipState.Connected -> {
                        updateUI()
                    }
                    EquipState.Connecting -> {
                        Toaster.show(R.string.equipment_status_connecting)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun updateUI() {
        // A connected device shows its bleName and a disconnect label on the button. No device
        // clears the name and restores the course_string_10 label.
        val device = EquipmentClient.getInstance().connectedEquipment()
        if (device != null) {
            mDatabind.deviceText.setText(device.bleName)
            mDatabind.optionBtn.setText("Disconnected")
        } else {
            mDatabind.deviceText.setText("")
            mDatabind.optionBtn.setText(R.string.course_string_10)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume shows a device connected from SearchBleActivity once the user comes
        // back to this screen.
        updateUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any training started here so it does not keep running after the screen is closed.
        EquipmentClient.getInstance().stopTraining()
    }

    /**
     * The layout calls these methods through mDatabind.click, which is assigned in initView.
     */
    inner class ClickProxy {

        fun startTrainClick() {
            EquipmentClient.getInstance().startTraining(type)
        }

        fun stopTrainClick() {
            EquipmentClient.getInstance().stopTraining()
        }

        fun bodyParamClick() {
            // Only PowerStation sends the fixed values 1, 30, 72 and 176. Every other type does
            // nothing.
            if (type == EquipmentType.PowerStation)
                EquipmentClient.getInstance().requestBodyParams(1,30,72,176)
        }

        fun optionClick() {
            // When connected, this disconnects every device and resets the label, button text and
            // button colour directly. When not connected, it opens the scan screen.
            if (EquipmentClient.getInstance().isConnected()) {
                EquipmentClient.getInstance().disconnectedAll()
                mDatabind.deviceText.setText(null)
                mDatabind.optionBtn.setText(R.string.course_string_10)
                mDatabind.optionBtn.setTextColor(getColor(R.color.color_4285F4))
            } else {
                goActivity(SearchBleActivity::class.java)
            }
        }
    }
}
