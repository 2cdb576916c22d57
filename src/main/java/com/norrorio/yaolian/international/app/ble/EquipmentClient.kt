/*
 * Wraps the Ble library as one shared client that connects to a piece of fitness equipment and
 * runs a polling protocol for each of three equipment kinds. init configures the library once with
 * the universal service and characteristic UUIDs. After that, callers scan, connect through
 * connectEquipment and call startTraining. startTraining subscribes to notifications on the first
 * connected device and builds a TimerTask. Once the subscription succeeds, that task writes a
 * command chosen by the shared state field every 500 ms, while the notify callbacks parse replies,
 * advance that same state and push EquipmentInfo to the notify listener. Connection changes reach
 * the state listener and the caller's weakly held callback, and stopTraining cancels the polling.
 */
package com.norrorio.yaolian.international.app.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.com.heaton.blelibrary.ble.utils.UuidUtils

import com.google.gson.GsonBuilder
import com.norrorio.yaolian.international.app.util.TextUtil
import com.norrorio.yaolian.international.data.model.MagicPeachModel
import com.hjq.toast.Toaster

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import me.hgj.jetpackmvvm.util.LogUtils

/**
 * Reached through getInstance. The state, timer task, device sn and listeners are instance fields
 * shared by the library callbacks and the timer thread.
 */
class EquipmentClient {
    companion object {
        /**
         * Built once on first access under a lock. The JvmName keeps the getter generated for this
         * property from clashing on the JVM with the getInstance function below.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EquipmentClient()
        }

        fun getInstance(): EquipmentClient {
            return instance
        }

        /**
         * Must run before any other Ble.getInstance() use. It makes the universal service, write
         * and read UUIDs the library defaults, builds the notify characteristic from a 16-bit
         * value, and sets three connect retries, a 10 000 ms connect timeout, a 12 000 ms scan
         * period and at most seven connections. Success or failure of init is only logged.
         */
        fun init(context: Context) {
            Ble.options()
                .setLogBleEnable(true)
                .setThrowBleException(true)
                .setLogTAG("AndroidBLE")
                .setAutoConnect(false)
                .setIgnoreRepeat(false)
                .setConnectFailedRetryCount(3)
                .setConnectTimeout(10 * 1000)
                .setScanPeriod(12 * 1000)
                .setMaxConnectNum(7)
                .setUuidService(UUID.fromString(UUID_SERVICE_UNIVERSAL))
                .setUuidWriteCha(UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL))
                .setUuidReadCha(UUID.fromString(UUID_CHARACTERISTIC_READ_UNIVERSAL))
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fd03")))
                .setBleWrapperCallback(MyBleWrapperCallback())
                .create(
                    context,
                    object : Ble.InitCallback {
                        override fun success() {
                            BleLog.e("App", "初始化成功")
                        }

                        override fun failed(failedCode: Int) {
                            BleLog.e("App", "初始化失败：$failedCode")
                        }
                    })
        }

        /**
         * 状态：不可用
         */
        const val STATE_UNAVAILABLE = 0

        /**
         * 状态：准备就绪
         */
        const val STATE_READY = 1

        /**
         * 状态：开始
         */
        const val STATE_START = 2

        /**
         * 状态：停止
         */
        const val STATE_STOP = 3

        /**
         * 状态：切换到cmd=42
         */
        const val STATE_SWITCH_CMD_42 = 5

        /**
         * 状态：切换到cmd=43
         */
        const val STATE_SWITCH_CMD_43 = 6

        /**
         * 通用服务的UUID码
         */
        const val UUID_SERVICE_UNIVERSAL = "0000fff0-0000-1000-8000-00805f9b34fb"

        /**
         * 通用uuidChaWrite的UUID码
         */
        const val UUID_CHARACTERISTIC_WRITE_UNIVERSAL =
            "0000fff2-0000-1000-8000-00805f9b34fb"

        /**
         * 通用 uuidChaRead的UUID码
         */
        const val UUID_CHARACTERISTIC_READ_UNIVERSAL =
            "0000fff1-0000-1000-8000-00805f9b34fb"
    }

    /**
     * 记录当前进度
     */
    var state = STATE_UNAVAILABLE

    /**
     * Power station UUIDs are 16-bit values expanded to 128-bit strings. Read and write both come
     * from ffe1, so they name the same characteristic, and enableNotifyOfPowerStation subscribes
     * to that one as well.
     */
    val UUID_SERVICE_POWER_STATION = UuidUtils.uuid16To128("ffe0")

    val UUID_CHARACTERISTIC_READ_POWER_STATION = UuidUtils.uuid16To128("ffe1")

    val UUID_CHARACTERISTIC_WRITE_POWER_STATION = UuidUtils.uuid16To128("ffe1")

    private val gson = GsonBuilder().create()

    /**
     * Serial taken from the latest code 101 reply. It is embedded in the 102, 108 and 109 JSON
     * commands, which keep the initial value until a 101 reply has arrived.
     */
    private var tempDeviceSn = ""

    /**
     * Polling task of the current training run. Each startTraining replaces it, and stopTraining
     * or the next startTraining cancels it.
     */
    private var timerTask: TimerTask? = null

    /**
     * One Timer thread for the whole client, created on first use. Cancelling a task leaves the
     * thread alive for later tasks.
     */
    private val timer by lazy { Timer() }

    /**
     * 扫描
     */
    fun startScan(activity: Activity, callback: BleScanCallback<BleDevice>) {
        // Unsupported hardware ends here with a toast, and the scan callback is never invoked.
        if (!Ble.getInstance().isSupportBle(activity)) {
            Toaster.show("Bluetooth is not support")
            return
        }
        // With Bluetooth on, results go straight to callback. Otherwise the system enable request
        // is launched with request code 1 and no scan starts, so startScan has to be called again
        // once Bluetooth is on.
        if (Ble.getInstance().isBleEnable) {
            //do Scan
            Ble.getInstance().startScan(callback)
        } else {
            //open bluetooth
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toaster.show("Does not has Manifest.permission.BLUETOOTH_CONNECT permission")
                return
            }
            // The permission check above guards this request from Android 12 on, where the
            // permission exists. Without the grant the intent is never sent.
            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        Ble.getInstance().stopScan()
    }

    /**
     * Detaches a callback previously handed to the library, such as a scan callback, so it
     * receives no further events.
     */
    fun cancelCallback(callback: Any) {
        Ble.getInstance().cancelCallback(callback)
    }

    /**
     * 获取已连接的[BleDevice]
     */
    fun connectedEquipment(): BleDevice? {
        // Returns the first entry of the library's connected list whenever isConnected finds any
        // connected device. The cast expects that entry to be a BleDevice.
        return if (isConnected()) {
            Ble.getInstance().connectedDevices[0] as BleDevice
        } else {
            null
        }
    }

    /**
     * 连接设备
     *
     * @param bleDevice 连接的设备
     * @param callback  连接回调
     */
    fun connectEquipment(
        bleDevice: BleDevice,
        callback: BleConnectCallback<BleDevice?>
    ) {
        // The caller's callback is held weakly and each call replaces the previous one, so a
        // destroyed screen stops receiving events without unregistering.
        weakConnectCallback = WeakReference(callback)
        // A device already in the middle of connecting only reports Connecting again, and no new
        // connect is issued.
        if (bleDevice.isConnecting) {
            stateListener?.onState(EquipState.Connecting)
        } else {
            // When a different device is connected, it is disconnected first and the requested
            // one connected. Connecting again to the already connected address does nothing.
            if (isConnected()) {
                // 如果已有连接，先断开之前的连接
                val device = connectedEquipment()
                if (device != null && device.bleAddress != bleDevice.bleAddress) {
                    Ble.getInstance().disconnect(device)
                    // The library always gets the internal connectCallback, which updates the
                    // state listener before it forwards to the caller.
                    Ble.getInstance().connect(bleDevice, this.connectCallback)
                }
            } else {
                Ble.getInstance().connect(bleDevice, this.connectCallback)
            }
        }
    }

    private var weakConnectCallback: WeakReference<BleConnectCallback<BleDevice?>>? = null

    /**
     * Forwards every library connection event to the weakly held caller callback.
     * onConnectionChanged first maps the device flags to an EquipState, checking connecting, then
     * connected, then disconnected, so the first flag that is true wins.
     */
    private val connectCallback = object : BleConnectCallback<BleDevice?>() {
        override fun onConnectionChanged(device: BleDevice?) {
            device?.let {
                when {
                    it.isConnecting -> {
                        stateListener?.onState(EquipState.Connecting)
                    }
                    it.isConnected -> {
                        stateListener?.onState(EquipState.Connected)
                    }
                    it.isDisconnected -> {
                        stateListener?.onState(EquipState.Unconnected)
                    }
                }
            }
            // Forwarded even when device is null, and always after the state listener has been
            // told.
            weakConnectCallback?.get()?.onConnectionChanged(device)
        }

        override fun onConnectCancel(device: BleDevice?) {
            weakConnectCallback?.get()?.onConnectCancel(device)
        }

        override fun onReady(device: BleDevice?) {
            weakConnectCallback?.get()?.onReady(device)
        }

        override fun onServicesDiscovered(device: BleDevice?, gatt: BluetoothGatt?) {
            weakConnectCallback?.get()?.onServicesDiscovered(device, gatt)
        }

        override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
            weakConnectCallback?.get()?.onConnectFailed(device, errorCode)
        }

    }

    /**
     * 断开连接
     *
     * @param bleDevice
     */
    fun disconnectedEquipment(bleDevice: BleDevice) {
        // Clearing the weak callback first keeps the caller's callback from hearing the events
        // this disconnect causes. A device that is already disconnected reports Unconnected to the
        // state listener directly.
        weakConnectCallback = null
        if (bleDevice.isDisconnected) {
            stateListener?.onState(EquipState.Unconnected)
        } else {
            Ble.getInstance().disconnect(bleDevice)
        }
    }

    fun disconnectedAll() {
        // Disconnects every device the library holds. Neither callback field is cleared here.
        Ble.getInstance().disconnectAll()
    }

    /**
     * 开始训练
     */
    fun startTraining(type: EquipmentType) {
        // Reset so that the new task starts its protocol from the first command.
        state = STATE_UNAVAILABLE
        // A task still polling from an earlier start stops before the new one begins.
        timerTask?.cancel()
        // Without a connection, only the state listener is told and no task is built.
        if (isConnected()) {
            startTrainingImpl(type)
        } else {
            stateListener?.onState(EquipState.Unconnected)
        }
    }

    /**
     * 结束训练
     */
    fun stopTraining() {
        // STATE_STOP has no branch in any task's when, so a tick that still runs sends nothing.
        // The cancel stops future ticks.
        state = STATE_STOP
        timerTask?.cancel()
    }

    /**
     * Sends a code 102 JSON command whose values go in as bare integers. The power station notify
     * callback handles the reply and reports body data. The sn comes from the last 101 reply, so
     * this belongs after startTraining(PowerStation) has completed the handshake.
     */
    fun requestBodyParams(gender: Int, age: Int, weight: Int, height: Int) {
        if (isConnected()) {
            connectedEquipment()?.let {
                // For example, gender 1, age 30, height 175 and weight 70 produce
                // {"code":102,"sn":"<sn>","gender":1,"age":30,"height":175,"weight":70}.
                val cmd =
                    "{\"code\":102,\"sn\":\"${tempDeviceSn}\",\"gender\":${gender},\"age\":${age},\"height\":${height},\"weight\":${weight}}"
                write(
                    it,
                    cmd.toByteArray(charset("UTF-8")),
                    UUID.fromString(UUID_SERVICE_POWER_STATION),
                    UUID.fromString(UUID_CHARACTERISTIC_WRITE_POWER_STATION)
                )
            }
        } else {
            stateListener?.onState(EquipState.Unconnected)
        }
    }

    /**
     * Uses the first connected device for both notifications and polling. An empty list does
     * nothing, and UNKNOWN builds no new task, so timerTask keeps the task that startTraining just
     * cancelled.
     */
    private fun startTrainingImpl(type: EquipmentType) {
        if (Ble.getInstance().connectedDevices.isEmpty()) {
            return
        }
        val bleDevice = Ble.getInstance().connectedDevices[0] as BleDevice

        when (type) {
            EquipmentType.Universal -> {
                enableNotifyOfUniversal(bleDevice)
            }
            EquipmentType.Treadmill -> {
                enableNotifyOfTreadmill(bleDevice)
            }
            EquipmentType.PowerStation -> {
                enableNotifyOfPowerStation(bleDevice)
            }
            EquipmentType.UNKNOWN -> {}
        }
    }

    /**
     * 监听数据
     */
    private fun enableNotifyOfUniversal(bleDevice: BleDevice) {
        // Subscribes through the default notify UUIDs set in init. The timer is scheduled from
        // onNotifySuccess, so polling begins only after the subscription succeeds.
        Ble.getInstance().enableNotify(bleDevice, true, object : BleNotifyCallback<BleDevice>() {
            override fun onChanged(device: BleDevice, characteristic: BluetoothGattCharacteristic?) {
                characteristic?.let {
                    // The hex text is expected to have one wrapping character at each end and
                    // bytes separated by commas. Those two characters are dropped before
                    // splitting.
                    val temp = ByteUtils.toHexString(characteristic.value)
                    val data = temp.substring(1, temp.length - 1)

                    LogUtils.debugInfo("data: $data")

                    // A reply with too few fields or bad hex throws inside this try and is only
                    // logged, so an index past the end of split does not escape onChanged.
                    try {
                        val split = data.split(",")
                        // A 02,44,01 reply moves to STATE_READY and a 02,44,02 reply moves to
                        // STATE_START. These are the same steps the timer's write success
                        // callbacks take, so either the acknowledgement or the write success
                        // advances the task.
                        if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "44", ignoreCase = true) &&  // 44
                            TextUtil.equals(split[2], "01", ignoreCase = true)      // 01
                        ) {
                            //准备就绪
                            state = STATE_READY
                        } else if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "44", ignoreCase = true) &&  // 44
                            TextUtil.equals(split[2], "02", ignoreCase = true)      // 02
                        ) {
                            //开始
                            state = STATE_START
                        } else if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "42", ignoreCase = true) &&  // 42
                            split.size > 6                      // 回复长度不够不进行处理
                        ) {
                            // A 42 data reply sets STATE_SWITCH_CMD_43 and a 43 reply sets
                            // STATE_SWITCH_CMD_42. The timer therefore alternates the two queries,
                            // one per tick.
                            state = STATE_SWITCH_CMD_43
                            // Two-byte fields arrive low byte first, so the higher index goes
                            // first. For example, 34 at split[3] and 12 at split[4] give "1234",
                            // which is 4660 and is reported as speed 46.6.
                            val speedStr = split[4] + split[3]
                            val speed = ofHex(speedStr)
                            val resistanceStr = split[5]
                            val resistance = ofHex(resistanceStr)
                            // The leading space is harmless because ofHex trims it.
                            val rpmStr = " " + split[7] + split[6]
                            val rpm = ofHex(rpmStr)
                            val heartStr = split[8]
                            val heartRate = ofHex(heartStr)
                            val powerStr = " " + split[10] + split[9]
                            val power = ofHex(powerStr)

                            // Speed is reported in hundredths. Resistance and heart rate are
                            // single bytes, while rpm and power are two-byte values, low byte
                            // first.
                            notifyListener?.onNotify(EquipmentInfo(EquipmentInfoType.UniversalSys).also { info ->
                                info.speed = speed / 100.0 // 速度
                                info.resistance = resistance // 阻力
                                info.rpm = rpm // 转速
                                info.heartRate = heartRate // 心率

                                info.power = power // 功率
                            })
                        } else if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "43", ignoreCase = true) &&  // 43
                            TextUtil.equals(split[2], "01", ignoreCase = true)  // 01
                        ) {
                            state = STATE_SWITCH_CMD_42

                            // Time is a two-byte value, low byte first, reported as the raw
                            // number.
                            val timeStr = " " + split[4] + split[3]
                            val time = ofHex(timeStr)
                            val tempDistanceStr = split[6] + split[5]
                            // The top bit of the 16-bit distance acts as a scale flag. A value of
                            // 0x8000 or more has 16 binary digits starting with 1, so that digit
                            // is dropped and the rest is multiplied by 10. For example, 0x8005
                            // gives 5 * 10 = 50, reported as 0.05 after the division by 1000. A
                            // value below 0x8000 is used as is.
                            val distanceBinary = ofHex(tempDistanceStr).toString(2)
                            val distance = if (distanceBinary.length < 16) {
                                distanceBinary.toInt(2)
                            } else {
                                if (distanceBinary.startsWith("1")) {
                                    distanceBinary.substring(1).toInt(2) * 10
                                } else {
                                    distanceBinary.substring(1).toInt(2)
                                }
                            }
                            // Calorie is reported in tenths, and count is the raw two-byte value.
                            val calorieStr = " " + split[8] + split[7]
                            val calorie = ofHex(calorieStr)
                            val countStr = " " + split[10] + split[9]
                            val count = ofHex(countStr)

                            notifyListener?.onNotify(EquipmentInfo(EquipmentInfoType.UniversalSport).also { info ->
                                info.time = time      // 时间
                                info.distance = distance / 1000.0   // 距离
                                info.calorie = calorie / 10.0 // 卡路里
                                info.count = count   // 次数
                            })
                        } else {
                            LogUtils.debugInfo("unknown data")
                        }
                    } catch (e: Exception) {
                        LogUtils.debugInfo("解析出错：$e \n $data")
                    }
                } ?: LogUtils.debugInfo("onChanged: BluetoothGattCharacteristic is null")
            }

            override fun onNotifySuccess(device: BleDevice) {
                // Starts polling every 500 ms with no initial delay, using whatever task timerTask
                // holds at this point.
                timer.schedule(timerTask, 0, 500)
            }

            override fun onNotifyFailed(device: BleDevice, failedCode: Int) {
                LogUtils.debugInfo("onNotifyFailed：device name is ${bleDevice.bleName}")
            }

            override fun onNotifyCanceled(device: BleDevice) {
                LogUtils.debugInfo("onNotifyCanceled：device name is ${bleDevice.bleName}")
            }
        })

        // Each tick reads state and writes one command to the universal write characteristic. The
        // first two writes advance state themselves on success, and later steps rely on notify
        // replies. STATE_START and STATE_SWITCH_CMD_42 send the same command.
        timerTask = object : TimerTask() {
            override fun run() {
                when (state) {
                    STATE_UNAVAILABLE -> {
                        // 发送准备就绪指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("0244014503"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        ) {
                            state = STATE_READY
                        }
                    }
                    STATE_READY -> {
                        // 发送开始指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("0244024603"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        ) {
                            state = STATE_START
                        }
                    }
                    STATE_START -> {
                        // 发送切换cmd=42指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("02424203"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        )
                    }
                    STATE_SWITCH_CMD_42 -> {
                        // 发送切换cmd=42指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("02424203"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        )
                    }
                    STATE_SWITCH_CMD_43 -> {
                        // 发送切换cmd=43指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("0243014203"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        )
                    }
                }
            }
        }
    }

    /**
     * Parses base-16 text after trimming surrounding whitespace. Non-hex text throws
     * NumberFormatException, which the parsing callers catch and log.
     */
    fun ofHex(hexValue: String): Int {
        return hexValue.trim().toInt(16)
    }

    private fun enableNotifyOfTreadmill(bleDevice: BleDevice) {
        // Follows the same subscription path as the universal kind, but every notification's hex
        // text is shown as a toast before parsing.
        Ble.getInstance().enableNotify(bleDevice, true, object : BleNotifyCallback<BleDevice>() {
            override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                characteristic?.let {
                    try {
                        // The whole parse sits inside the try, so a hex string too short for the
                        // substring is also only logged.
                        val temp = ByteUtils.toHexString(characteristic.value)
                        val data = temp.substring(1, temp.length - 1)

                        Toaster.show(data)

                        val split = data.split(",")
                        // A 02,51 reply carries the running status at split[2]. Statuses 0, 2, 5
                        // and 6 return from onChanged without reporting anything.
                        if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "51", ignoreCase = true)     // 51
                        ) {
                            val runningState = ofHex(split[2])
                            if(runningState == 0 || runningState == 2 || runningState == 5 || runningState == 6) {
                                return
                            }
                            // Speed and slope are single bytes, and speed is reported in tenths.
                            // For example, 0x2D is 45 and is sent as 4.5.
                            val speed = ofHex(split[3])
                            val slope = ofHex(split[4])
                            val time = ofHex(" " + split[6] + split[5])
                            val tempDistanceStr = " " + split[8] + split[7]
                            // Distance uses the same top-bit scale rule as the universal 43 reply.
                            val distanceBinary = ofHex(tempDistanceStr).toString(2)
                            val distance = if (distanceBinary.length < 16) {
                                distanceBinary.toInt(2)
                            } else {
                                if (distanceBinary.startsWith("1")) {
                                    distanceBinary.substring(1).toInt(2) * 10
                                } else {
                                    distanceBinary.substring(1).toInt(2)
                                }
                            }
                            val calorie = ofHex(" " + split[10] + split[9])
                            val step = ofHex(" " + split[12] + split[11])
                            val heartRate = ofHex(" " + split[13])
                            val intensity = ofHex(" " + split[14])
                            notifyListener?.onNotify(EquipmentInfo(EquipmentInfoType.TreadmillSport).also { info ->
                                info.speed = speed / 10.0 // 速度
                                info.slope = slope // 坡度
                                info.time = time // 时间

                                info.distance = distance / 1000.0 // 距离
                                info.calorie = calorie / 10.0 // 卡路里
                                info.steps = step // 步数

                                info.heartRate = heartRate // 心率
                            })
                        } else if (TextUtil.equals(split[0], "02", ignoreCase = true) &&  // 02
                            TextUtil.equals(split[1], "53", ignoreCase = true) &&         // 53
                            TextUtil.equals(split[2], "09", ignoreCase = true)            // 09
                        ) {
                            // A 02,53,09 reply ends the setup phase. From the next tick, the task
                            // polls with the 51 command instead of repeating the 53 one.
                            state = STATE_START
                        }
                    } catch (e: Exception) {
                        LogUtils.debugInfo("解析出错：$e")
                    }
                }
            }

            override fun onNotifySuccess(device: BleDevice) {
                // Polling starts only after this subscription succeeds, at the same 500 ms rate.
                timer.schedule(timerTask, 0, 500)
            }
        })

        // Only STATE_UNAVAILABLE and STATE_START send anything. These writes have no success
        // callback, so state changes only through the 53 reply.
        timerTask = object : TimerTask() {
            override fun run() {
                when (state) {
                    STATE_UNAVAILABLE -> {
                        // 发送0x53指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("0253090003"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        )
                    }
                    STATE_START -> {
                        // 发送运动状态指令
                        write(
                            bleDevice,
                            ByteUtils.hexStr2Bytes("02515103"),
                            UUID.fromString(UUID_SERVICE_UNIVERSAL),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_UNIVERSAL)
                        )
                    }
                }
            }
        }
    }

    /**
     * Subscribes on the power station service using the shared ffe1 characteristic. Each
     * notification is decoded with the platform default charset into JSON text and mapped onto
     * MagicPeachModel.
     */
    private fun enableNotifyOfPowerStation(bleDevice: BleDevice) {
        Ble.getInstance()
            .enableNotifyByUuid(
                bleDevice,
                true,
                UUID.fromString(UUID_SERVICE_POWER_STATION),
                UUID.fromString(UUID_CHARACTERISTIC_WRITE_POWER_STATION),
                object : BleNotifyCallback<BleDevice>() {
                    override fun onChanged(
                        device: BleDevice,
                        characteristic: BluetoothGattCharacteristic?
                    ) {
                        characteristic?.let {
                            val s = String(characteristic.value)
                            Toaster.show(s)
                            try {
                                // Malformed or partial JSON throws and is logged by the catch
                                // below.
                                val model = gson.fromJson(s, MagicPeachModel::class.java)
                                // A nonzero status returns from onChanged before any state change,
                                // so later ticks keep sending the same command.
                                if (model.status != 0) {
                                    //返回错误，无法继续进行
                                    return
                                }
                                // The reply codes drive the handshake. A 101 reply stores the sn
                                // and moves to STATE_READY, so ticks then send 109. A 109 reply
                                // moves to STATE_STOP, which silences the timer, and answers with
                                // a 108 carrying power 1. A 108 or 203 reply sets STATE_START,
                                // which is also silent. 201 and 202 replies push live data.
                                when (model.code) {
                                    //设备握手验证
                                    101 -> {
                                        state = STATE_READY
                                        tempDeviceSn = model.sn
                                    }
                                    //获取身体成分
                                    102 -> {
                                        notifyListener?.apply {
                                            onNotify(EquipmentInfo(EquipmentInfoType.PowerStationBody).also { info ->
                                                info.both = model.bone
                                                info.bone = model.bone
                                                info.fat = model.fat
                                            })
                                        }
                                    }
                                    //进入运动状态
                                    108 -> {
                                        state = STATE_START
                                    }
                                    //请求实时数据
                                    109 -> {
                                        state = STATE_STOP
                                        val cmd =
                                            "{\"code\":108,\"sn\":\"${tempDeviceSn}\",\"power\":1}"
                                        write(
                                            bleDevice,
                                            cmd.toByteArray(charset("UTF-8")),
                                            UUID.fromString(UUID_SERVICE_POWER_STATION),
                                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_POWER_STATION)
                                        )
                                    }
                                    //运动状态
                                    201 -> {
                                        notifyListener?.apply {
                                            onNotify(EquipmentInfo(EquipmentInfoType.PowerStationSport).also { info ->
                                                info.power = model.power
                                                info.count = model.count
                                            })
                                        }
                                    }
                                    //称量
                                    202 -> {
                                        notifyListener?.apply {
                                            onNotify(EquipmentInfo(EquipmentInfoType.PowerStationWeight).also { info ->
                                                info.power = model.power
                                            })
                                        }
                                    }
                                    //运动结束
                                    203 -> {
                                        state = STATE_START
                                    }
                                    else -> {
                                        LogUtils.debugInfo("未知：${model.code}")
                                    }
                                }
                            } catch (e: Exception) {
                                LogUtils.debugInfo("解析出错：$e")
                            }
                        }
                    }

                    override fun onNotifySuccess(device: BleDevice) {
                        timer.schedule(timerTask, 0, 500)
                    }
                })

        // Only STATE_UNAVAILABLE, which sends the 101 handshake, and STATE_READY, which sends 109
        // with the sn, produce writes. Every other state leaves the traffic to notifications and
        // direct writes.
        timerTask = object : TimerTask() {
            override fun run() {
                when (state) {
                    STATE_UNAVAILABLE -> {
                        // 发送握手指令
                        write(
                            bleDevice,
                            "{\"code\":101}".toByteArray(charset("UTF-8")),
                            UUID.fromString(UUID_SERVICE_POWER_STATION),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_POWER_STATION)
                        )
                    }
                    STATE_READY -> {
                        // 获取实时数据
                        val cmd = "{\"code\":109,\"sn\":\"${tempDeviceSn}\"}"
                        write(
                            bleDevice,
                            cmd.toByteArray(charset("UTF-8")),
                            UUID.fromString(UUID_SERVICE_POWER_STATION),
                            UUID.fromString(UUID_CHARACTERISTIC_WRITE_POWER_STATION)
                        )
                    }
                }
            }
        }
    }

    /**
     * 判读是否连接
     */
    fun isConnected(): Boolean {
        // True when any device in the library's connected list reports isConnected. An empty list
        // returns false at once.
        val connectedList = Ble.getInstance().connectedDevices
        if (connectedList.isEmpty()) {
            return false
        }
        connectedList.forEach {
            if (it.isConnected) {
                return true
            }
        }
        return false
    }

    /**
     * 业务 发送指令至蓝牙
     *
     * @param bleDevice 蓝牙设备
     * @param cmd 指令
     * @param serviceUUID serviceUUID
     * @param characteristicUUID characteristicUUID
     * @param onSuccess 写成功回调
     */
    private fun write(
        bleDevice: BleDevice,
        cmd: ByteArray,
        serviceUUID: UUID,
        characteristicUUID: UUID,
        onSuccess: (() -> Unit)? = null
    ) {
        // Writes by explicit service and characteristic UUID, so one helper serves both the
        // universal and the power station UUIDs. onSuccess runs only from onWriteSuccess. A failed
        // write is only logged, so state that depends on onSuccess does not advance.
        try {
            Ble.getInstance().writeByUuid(bleDevice, cmd, serviceUUID, characteristicUUID, object : BleWriteCallback<BleDevice>() {
                override fun onWriteSuccess(device: BleDevice, characteristic: BluetoothGattCharacteristic) {
                    LogUtils.debugInfo("onWriteSuccess: ${ByteUtils.bytes2HexStr(cmd)}")
                    onSuccess?.invoke()
                }

                override fun onWriteFailed(device: BleDevice, failedCode: Int) {
                    LogUtils.debugInfo("onWriteFailed: ${ByteUtils.bytes2HexStr(cmd)}")
                }
            })
        } catch (e: UnsupportedEncodingException) {
            LogUtils.debugInfo("$e")
        }
    }

    /**
     * Receives every parsed EquipmentInfo from all three notify callbacks. Only one listener is
     * kept, and each call to set replaces it.
     */
    private var notifyListener: OnNotifyListener? = null

    fun setOnNotifyListener(listener: OnNotifyListener) {
        notifyListener = listener
    }

    /**
     * Receives the EquipState changes raised by the connect, disconnect, training and
     * body-parameter calls. Only one listener is kept, and each call to set replaces it.
     */
    private var stateListener: OnStateListener? = null

    fun setOnStateListener(listener: OnStateListener) {
        stateListener = listener
    }
}
