/*
 * Checks EquipmentClient's frame parsing against a BLE device that Robolectric simulates with a
 * universal service and a power-station service. After connecting, the test trains as Universal,
 * Treadmill and PowerStation in turn. It pushes valid, short, ignored and malformed frames through
 * the GATT callback and compares each received EquipmentInfo's toString with the expected list.
 */
package com.norrorio.yaolian.international.app.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class EquipmentClientTest : AppTestBase() {

    /**
     * Stops training and drops every link after each test so that none carries into the next one.
     */
    @After
    fun dropLinks() {
        EquipmentClient.getInstance().stopTraining()
        Ble.getInstance().disconnectAll()
    }

    /**
     * Expands a 16-bit id into the Bluetooth base UUID, e.g. fff1 becomes
     * 0000fff1-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /**
     * Each characteristic carries a 2902 descriptor, the standard client configuration descriptor
     * that a client writes to switch notifications on.
     */
    private fun notifying(id: String, write: Boolean) = BluetoothGattCharacteristic(
        uuid(id), BluetoothGattCharacteristic.PROPERTY_NOTIFY or (if (write) BluetoothGattCharacteristic.PROPERTY_WRITE else 0),
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply { addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE)) }

    /**
     * Each space-separated pair is read in base 16 and narrowed to a signed byte, so F4 becomes
     * -12.
     */
    private fun hex(s: String) = s.split(" ").map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun framesOfEachProtocolAreParsedAndRejectedOnesDropped() {
        val app = App.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // Uses the same address as the BleDevice passed to connectEquipment, which ties the
        // connection to this simulated device.
        val remote = adapter.getRemoteDevice("00:11:22:33:44:40")
        // one simulated device answering on the universal (fff0) and the power-station (ffe0) services
        val hexCh = notifying("fff1", false)
        val jsonCh = notifying("ffe1", true)
        val universal = BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(hexCh)
            addCharacteristic(BluetoothGattCharacteristic(uuid("fff2"), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE))
        }
        val power = BluetoothGattService(uuid("ffe0"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(jsonCh) }
        // Runs when a GATT object is created for the device, so discovery finds both services and
        // notifications are allowed on both channels.
        shadowOf(remote).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(universal)
            shadowOf(gatt).addDiscoverableService(power)
            shadowOf(gatt).allowCharacteristicNotification(hexCh)
            shadowOf(gatt).allowCharacteristicNotification(jsonCh)
        }
        val client = EquipmentClient.getInstance()
        val infos = mutableListOf<String>()
        client.setOnNotifyListener(object : OnNotifyListener {
            override fun onNotify(info: EquipmentInfo) {
                infos += info.toString()
            }
        })
        client.connectEquipment(BleDevice("00:11:22:33:44:40", "HR-EB-0040"), object : BleConnectCallback<BleDevice?>() { override fun onConnectionChanged(device: BleDevice?) {} })
        // The connection is reported only after the GATT object exists, and isConnected is awaited
        // before any frame is sent.
        waitUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        waitUntil { client.isConnected() }
        val gatt = shadowOf(remote).bluetoothGatts[0]
        // Feeds the bytes straight into the client's GATT callback as a notification, then lets
        // 100 ms pass.
        fun send(ch: BluetoothGattCharacteristic, bytes: ByteArray) {
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, ch, bytes)
            settle(100)
        }

        // Each mode gets 300 ms to set up before frames arrive, and stopTraining separates the
        // modes.
        client.startTraining(EquipmentType.Universal)
        settle(300)
        // 0x43: time 60 s, distance 0x8064 (bit 15: ×10) = 1000 m, calorie 15.0, count 10
        send(hexCh, hex("02 43 01 3C 00 64 80 96 00 0A 00 00 03"))
        // a 0x42 reply too short to carry its fields
        send(hexCh, hex("02 42 01 03"))
        client.stopTraining()

        client.startTraining(EquipmentType.Treadmill)
        settle(300)
        // running state 0 (stopped) is ignored; state 1 carries speed 8.0, slope 2, 120 s, 500 m, 10.0 kcal, 200 steps, 90 bpm
        send(hexCh, hex("02 51 00 50 02 78 00 F4 01 64 00 C8 00 5A 01 00 03"))
        send(hexCh, hex("02 51 01 50 02 78 00 F4 01 64 00 C8 00 5A 01 00 03"))
        client.stopTraining()

        client.startTraining(EquipmentType.PowerStation)
        settle(300)
        // Of these four frames, the expected list keeps a power entry from the status 0 frame and
        // a body entry from the code 102 frame. The status 1 frame and the non-JSON text add
        // nothing.
        send(jsonCh, "{\"code\":201,\"status\":1,\"power\":9,\"count\":3}".toByteArray())
        send(jsonCh, "{\"code\":201,\"status\":0,\"power\":30,\"count\":12}".toByteArray())
        send(jsonCh, "{\"code\":102,\"status\":0,\"bone\":3,\"fat\":20}".toByteArray())
        send(jsonCh, "not json".toByteArray())

        // The list must match exactly and in arrival order, so the short reply and the stopped
        // treadmill frame must produce nothing.
        assertEquals(
            listOf(
                "通用运动数据：时长:60, 距离（km）:1.0, 卡路里:15.0, count:10",
                "跑步机运动数据：速度（km/h）:8.0, 坡度:2, 时长:120, 距离（km）:0.5, 卡路里:10.0, 步数:200, 心率:90",
                "力量站运动数据：力量:30, 次数:12",
                "力量站身体数据：阻抗:3, 骨重:3, 体脂:20",
            ), infos
        )
    }
}
