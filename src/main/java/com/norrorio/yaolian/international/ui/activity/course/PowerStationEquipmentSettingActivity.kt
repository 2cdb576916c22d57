/*
 * Drives a settings screen for one Bluetooth LE device passed in the launching intent. Tapping the
 * connection label starts or stops a BluetoothService, and event-bus messages from that service
 * switch a two-value state field and restyle the label. While connected, the voice-type and volume
 * rows send JSON commands through write, each tagged with a numeric code and the shared deviceSn.
 * The Wi-Fi row sends its command in any state. Replies come back as characteristic notifications
 * on the BLUE_DATA channel and either update the companion values or show a toast.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.showVoiceChangeDialog
import com.norrorio.yaolian.international.app.ext.showVoiceDialog
import com.norrorio.yaolian.international.app.ext.showWifiConnectDialog
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.databinding.ActivityPowerStationEquipmentSettingBinding
import com.norrorio.yaolian.international.data.model.MagicPeachModel
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

class PowerStationEquipmentSettingActivity : BaseActivity<BaseViewModel, ActivityPowerStationEquipmentSettingBinding>() {

    var bleDevice: BleDevice? = null
    private var dialog: CustomProgressDialog? = null
    /**
     * Companion values are shared by every instance; initView clears deviceSn but leaves voice and
     * voicetype, so the dialogs open with whatever an earlier screen last stored.
     */
    companion object{
        var voice=0
        var deviceSn = ""
        var voicetype=1
    }
    var serviceIntent: Intent? = null
    /**
     * Holds one of the two event names and is compared by string equality; it starts disconnected,
     * so the first tap on the label connects.
     */
    private var state="BLUE_DISCONNECT"
    /**
     * Tells the two meanings of a code-110 reply apart: false means the next 110 acknowledges this
     * screen's own volume write, and true means it reports the current volume.
     */
    var isGetvoice=true
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, false, false, android.R.color.white)
        deviceSn=""
        mDatabind.titleLayout.toolbar.init(
            null,
            resources.getString(R.string.power_string_6),
            false,
            onBack = {
                onBackPressed()
            })
        mDatabind.llVoice.setOnClickListener {
            // When not connected, the tap is redirected to the label's click handler, which starts
            // the connect flow instead of sending anything.
            if(state!= "BLUE_CONNECTED"){
                mDatabind.state.performClick()
                return@setOnClickListener
            }
            showVoiceDialog(voicetype) {
                voicetype=it
                // For example, picking type 2 with deviceSn "A1" sends
                // {"code":112,"sn":"A1","voicetype":2}.
                write(String.format("{\"code\":112,\"sn\":\"%s\",\"voicetype\":%d}",deviceSn,it))
            }
        }
        mDatabind.llVolume.setOnClickListener {
            if(state!= "BLUE_CONNECTED"){
                mDatabind.state.performClick()
                return@setOnClickListener
            }
            showVoiceChangeDialog(voice) {
                voice=it
                // Cleared before the write so that the matching 110 reply takes the toast branch
                // instead of overwriting voice.
                isGetvoice=false
                write(String.format("{\"code\":110,\"sn\":\"%s\",\"voice\":%d}",deviceSn,it))
            }
        }
        mDatabind.llSetwifi.setOnClickListener {
          // JSONObject.quote adds the surrounding quotes and escapes quotes and backslashes, which
          // is why the format string leaves ssid and pwd unquoted; a password a"b is sent as
          // "a\"b".
          showWifiConnectDialog { user, pwd ->
            write(String.format("{\"code\":105,\"sn\":\"%s\",\"ssid\":%s,\"pwd\":%s}",deviceSn,JSONObject.quote(user),JSONObject.quote(pwd)))
          }
        }
        bleDevice = intent.extras?.getParcelable("bleDevice")
        val  equipmentTypeId = intent.extras?.getInt(Constant.DEVICE_TYPE_KEY)
        // Requires a parcelable "bleDevice" in the extras; without it the !! throws before any
        // observer is registered.
        mDatabind.name.text="Strength Station " + bleDevice!!.bleName
        mDatabind.deviceName.text= bleDevice!!.bleName
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java).observe(this
        ) {
            // Every notification is parsed as JSON and routed by code; codes not listed here, and
            // payloads that are not one JSON object, are ignored.
            val s = String(it.value)
            LogUtils.e("接收数据：" + s)
            val magicPeachModel = MagicPeachModel.parse(s) ?: return@observe
            when(magicPeachModel.code){
                110->{
                    // Only the first 110 reply after a volume write is treated as its result, and
                    // it resets the flag for later reports.
                    if(!isGetvoice){
                        isGetvoice=true
                        if(magicPeachModel.status==0){
                            ToastUtil.showToast("Setting  successfully")
                        }else{
                            ToastUtil.showToast("Setting failed")
                        }
                    }else{
                        voice=magicPeachModel.voice
                    }
                }
                112->{
                    if(magicPeachModel.status==0){
                        ToastUtil.showToast("Set successfully")
                    }else{
                        ToastUtil.showToast("Set fal")
                    }
                }
                113->{
                    // Codes 113 and 111 only refresh the cached values that the dialogs use as
                    // their starting selection.
                    voicetype=magicPeachModel.voicetype
                }
                111->{
                    voice=magicPeachModel.voice
                }
            }
        }
        LiveEventBus.get("BLUE_CONNECTED", String::class.java).observe(this
        ) {
            // The loading dialog stays up for three more seconds after the connect event.
            Handler().postDelayed(Runnable {
                hidDialog()
            }, 3000)
            // Reset on every connect so that a volume write left unanswered in an earlier session
            // does not turn the next volume report into a toast.
            isGetvoice=true
            LogUtils.e("接收数据：" + "已连接")
            state="BLUE_CONNECTED"
            mDatabind.state.text="Device Connected"
            mDatabind.state.setTextColor(Color.parseColor("#3E7DF8"))
            mDatabind.state.setBackgroundResource(R.drawable.shape_blue_12)
        }
        LiveEventBus.get("BLUE_DISCONNECT", String::class.java).observe(this
        ) {
            hidDialog()
            state="BLUE_DISCONNECT"
            mDatabind.state.text="Device Not Connected"
            mDatabind.state.setTextColor(Color.parseColor("#66000000"))
            mDatabind.state.setBackgroundResource(R.drawable.shape_gray_12)
        }
        LiveEventBus.get("BLUE_ONNOTIFYSUCCESS", String::class.java).observe(this
        ) {
        }

        mDatabind.state.setOnClickListener {
            // Any state other than BLUE_DISCONNECT takes the disconnect branch.
            if(state== "BLUE_DISCONNECT"){
                //连接
                PermissionUtil.checkBluetoothPermission(this,
                    {
                    },
                    {
                        // The loading dialog opened here is closed by either the connect or the
                        // disconnect event.
                        showLoading()
                        serviceIntent = Intent(this@PowerStationEquipmentSettingActivity, BluetoothService::class.java)

                        val bundle = Bundle()
                        bundle.putParcelable("model", bleDevice)

                        bundle.putInt("equipmentTypeId", equipmentTypeId!!)
                        serviceIntent?.putExtras(bundle)
                        startService(serviceIntent)
                    })
            }else{
                //断开连接
                serviceIntent?.let { it1 -> stopService(it1) }
                // Disconnects every device held by the Ble library, not just bleDevice.
                Ble.getInstance().disconnectAll()

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same teardown as the label's disconnect branch, so leaving the screen also ends the
        // connection.
        serviceIntent?.let { it1 -> stopService(it1) }
        Ble.getInstance().disconnectAll()

    }

    fun showLoading() {
        // The null check keeps a single dialog open, so repeated taps do not stack dialogs.
        if (dialog == null) {
            dialog = CustomProgressDialog(this)
            dialog!!.setMessage("Loading...")
            dialog!!.show()
        }
    }

    /**
     * Encodes the command as UTF-8 and writes it to the service and characteristic UUIDs published
     * by BluetoothService; the success callback does nothing, so results arrive only as BLUE_DATA
     * notifications.
     */
    fun write(cmd: String) {
        try {
            Ble.getInstance()
                .writeByUuid(bleDevice,
                    cmd.toByteArray(Charset.forName("UTF-8")), UUID.fromString(
                        BluetoothService.UUID_SERVICE1
                    ), UUID.fromString(
                        BluetoothService.UUID_CHARACTERISTIC_WRITE1
                    ), object : BleWriteCallback<BleDevice?>() {
                        override fun onWriteSuccess(
                            device: BleDevice?,
                            characteristic: BluetoothGattCharacteristic?
                        ) {

                        }
                    })
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    private fun hidDialog() {
        if (dialog != null) {
            dialog?.dismiss()
            // Clearing the field lets the next showLoading create a fresh dialog.
            dialog = null
        }

    }
}
