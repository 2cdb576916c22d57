/*
 * Runs the equipment screens and the Bluetooth link against simulated devices built with
 * DeviceTestBase. One test scans, binds and unbinds a device. Others connect a device through the
 * started BluetoothService or directly through EquipmentClient, then check each value the app
 * writes against the device's scripted replies. The last test declines the request to turn
 * Bluetooth on.
 */
package com.norrorio.yaolian.international.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.ui.activity.TestActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import com.norrorio.yaolian.international.app.ble.EquipmentClient
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrorio.yaolian.international.ui.activity.ble.BleCloseFragment
import com.norrorio.yaolian.international.ui.activity.ble.BleSucceedFragment
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.norrorio.yaolian.international.ui.activity.course.PowerStationEquipmentSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EquipmentTest : DeviceTestBase() {

    /**
     * Makes the adapter's LE scanner report a device with this address and name. The ScanResult
     * carries an RSSI of -50 and no scan record, so the app can only go by the device's name.
     */
    private fun advertise(address: String, name: String): BluetoothDevice {
        val remote = adapter.getRemoteDevice(address)
        shadowOf(remote).setName(name)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(remote, 0, 1, 0, 255, 127, -50, 0, null, 0))
        return remote
    }

    /**
     * Each row's holder exists only once its position is scrolled into view and the list is laid
     * out at 1080x1920, so this is done for every position in turn; the !! fails the test if a row
     * is still unbound.
     */
    private fun RecyclerView.rows(): List<android.view.View> =
        (0 until (adapter?.itemCount ?: 0)).map {
            scrollToPosition(it); measure(0, 0); layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(it)!!.itemView
        }

    @Test
    fun equipmentPageFindsBindsAndUnbindsADeviceOfItsType() {
        bluetoothOn()
        val page = openEquipmentPage(100009109)
        waitUntil { page.mDatabind.banner.adapter!!.itemCount == 2 }
        assertEquals(page.getString(R.string.sport_data_running), page.mDatabind.titleLayout.toolbar.title.toString())
        assertEquals(2, page.mDatabind.viewPager.adapter!!.itemCount)
        assertEquals(page.getString(R.string.course_string_10), page.mDatabind.optionBtn.text.toString())

        // Three devices are advertised, but only the two named like equipment are expected to be
        // listed below.
        advertise("00:11:22:33:44:01", "HR-TM2-0001")
        advertise("00:11:22:33:44:02", "HR-PS-0002")
        advertise("00:11:22:33:44:03", "Phone of Bob")
        page.mDatabind.optionBtn.performClick()
        val search = follow(page, SearchBleActivity::class.java)
        waitUntil { search.supportFragmentManager.fragments.any { it is BleSucceedFragment } }
        settle(200)
        val list = search.supportFragmentManager.fragments.filterIsInstance<BleSucceedFragment>().first()
            .mDatabind.recyclerView
        val rows = list.rows()
        assertEquals(listOf("HR-TM2-0001", "HR-PS-0002"), rows.map { it.findViewById<TextView>(R.id.deviceText).text.toString() })

        // a power station is not offered for the treadmill
        rows[1].findViewById<TextView>(R.id.optionBtn).performClick()
        // Choosing the wrong type saves nothing for this equipment id and shows a toast naming the
        // expected type.
        assertNull(DataRepository.getEquipment(app, 100009109))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Treadmill"))

        rows[0].findViewById<TextView>(R.id.optionBtn).performClick()
        assertEquals("00:11:22:33:44:01", DataRepository.getEquipment(app, 100009109)!!.bleAddress)
        // The search screen is closed and the page is resumed by hand, so the page reads the saved
        // binding again in onResume.
        search.finish()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(page)
        assertEquals("HR-TM2-0001", page.mDatabind.deviceText.text.toString())

        // With a device bound, the same option button unbinds it and clears the shown name.
        page.mDatabind.optionBtn.performClick()
        assertNull(DataRepository.getEquipment(app, 100009109))
        assertEquals("", page.mDatabind.deviceText.text.toString())
    }

    @Test
    fun powerStationSettingsConnectShakeHandsAndSetTheVolume() {
        bluetoothOn()
        val remote = adapter.getRemoteDevice("00:11:22:33:44:10")
        shadowOf(remote).setName("HR-PS-0010")
        // The device is saved as bound first, so the page opens with it and offers the settings
        // menu.
        DataRepository.saveEquipment(app, 100009101, BleDevice("00:11:22:33:44:10", "HR-PS-0010"))
        val page = openEquipmentPage(100009101)
        page.mDatabind.titleLayout.toolbar.menu.performIdentifierAction(R.id.menu_settings, 0)
        val settings = follow(page, PowerStationEquipmentSettingActivity::class.java)
        assertEquals("HR-PS-0010", settings.mDatabind.deviceName.text.toString())

        // Notify and write share the characteristic ffe1, so gattOf builds one characteristic with
        // both properties.
        val ch = gattOf(remote, "ffe0", "ffe1", "ffe1")
        settings.mDatabind.state.performClick()
        // The click on state started the service. runStartedService runs it and accepts the
        // connection, and the 1300 ms settle lets the first command go out.
        val service = runStartedService(settings, remote)
        settle(1300)
        assertEquals("Device Connected", settings.mDatabind.state.text.toString())
        assertEquals("{\"code\":101}", written(remote))

        // written returns only the latest write. Each reply below must therefore be followed by a
        // check before the next reply, or an earlier command would be overwritten unseen.
        deviceSends(remote, ch, "{\"code\":101,\"sn\":\"PS77\"}".toByteArray())
        assertEquals("{\"code\":109,\"sn\":\"PS77\"}", written(remote))
        deviceSends(remote, ch, "{\"code\":109,\"sn\":\"PS77\"}".toByteArray())
        assertTrue(written(remote).startsWith("{\"code\":108,\"sn\":\"PS77\""))
        deviceSends(remote, ch, "{\"code\":108,\"sn\":\"PS77\",\"status\":0}".toByteArray())
        assertEquals("{\"code\":113,\"sn\":\"PS77\"}", written(remote))
        deviceSends(remote, ch, "{\"code\":113,\"sn\":\"PS77\",\"voicetype\":2}".toByteArray())
        assertEquals("{\"code\":111,\"sn\":\"PS77\"}", written(remote))
        deviceSends(remote, ch, "{\"code\":111,\"sn\":\"PS77\",\"voice\":7}".toByteArray())

        // The dialog starts from the voice value 7 that the device reported. One tap on add makes
        // it 8, which the next command carries.
        settings.mDatabind.llVolume.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("7", dialog.getCustomView().findViewById<TextView>(R.id.volume).text.toString())
        dialog.getCustomView().findViewById<android.view.View>(R.id.add).performClick()
        dialog.getCustomView().findViewById<android.view.View>(R.id.confirm).performClick()
        settle(100)
        assertEquals("{\"code\":110,\"sn\":\"PS77\",\"voice\":8}", written(remote))
        deviceSends(remote, ch, "{\"code\":110,\"sn\":\"PS77\",\"status\":0}".toByteArray())
        assertEquals("Setting  successfully", ShadowToast.getTextOfLatestToast())
        // a notification split across packets, and an empty one, are dropped
        deviceSends(remote, ch, "{\"code\":111,\"sn\":")
        deviceSends(remote, ch, "\"PS77\",\"voice\":8}")
        deviceSends(remote, ch, "")

        // a Wi-Fi name and password holding a quote and a backslash
        settings.mDatabind.llSetwifi.performClick()
        val wifi = (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView()
        wifi.findViewById<TextView>(R.id.et_wifi_name).text = "Home \"5G\""
        wifi.findViewById<TextView>(R.id.et_password).text = "pa\\ss"
        wifi.findViewById<android.view.View>(R.id.confirm).performClick()
        settle(100)
        // Parsing the write as JSON shows that the quote and the backslash come back unchanged.
        val sent = JSONObject(written(remote))
        assertEquals(listOf(105, "Home \"5G\"", "pa\\ss"), listOf(sent.getInt("code"), sent.getString("ssid"), sent.getString("pwd")))

        // Tapping state again drops the link, and the service's worker thread must then leave
        // onHandleIntent.
        settings.mDatabind.state.performClick()
        settle(200)
        assertEquals("Device Not Connected", settings.mDatabind.state.text.toString())
        // the service's worker ends with the link
        waitUntil(5000) { !worker!!.isAlive }
        service.destroy()
    }

    @Test
    fun freeTrainingConnectsAHexDeviceShakesHandsPollsAndForwardsItsFrames() {
        bluetoothOn()
        val remote = adapter.getRemoteDevice("00:11:22:33:44:20")
        shadowOf(remote).setName("HR-SB-0020")
        DataRepository.saveEquipment(app, 100009102, BleDevice("00:11:22:33:44:20", "HR-SB-0020"))
        val page = openEquipmentPage(100009102)
        // Notify fff1 and write fff2 differ here, so the device gets two characteristics.
        val ch = gattOf(remote, "fff0", "fff1", "fff2")
        page.mDatabind.freeLayout.performClick()
        val free = follow(page, FreeTrainingActivity::class.java)
        val frames = mutableListOf<String>()
        // The observer is registered before the service starts, so no forwarded notification is
        // missed.
        LiveEventBus.get(BluetoothService.BLUE_DATA, BluetoothGattCharacteristic::class.java)
            .observeForever { frames += it.value.joinToString("") { b -> "%02X".format(b) } }
        val service = runStartedService(free, remote)

        // Every write in 2600 ms is kept. The first four come in a fixed order, and the fifth
        // repeats the third, so that command is sent again.
        val writes = writesDuring(remote, 2600)
        assertEquals(listOf("0244014503", "0244024603", "02424203", "0243014203"), writes.take(4))
        assertEquals("02424203", writes[4])

        deviceSends(remote, ch, byteArrayOf(0x02, 0x42, 0x01, 0x03))
        // The device's four bytes reach the event bus unchanged, as a single frame.
        assertEquals(listOf("02420103"), frames)
        service.destroy()
    }

    @Test
    fun benchConnectsTrainsAndShowsTheParsedUniversalData() {
        bluetoothOn()
        val remote = adapter.getRemoteDevice("00:11:22:33:44:30")
        shadowOf(remote).setName("HR-EB-0030")
        val ch = gattOf(remote, "fff0", "fff1", "fff2")
        // Here the link is made through EquipmentClient directly, with no BluetoothService, and
        // TestActivity shows the result.
        val bench = launch(TestActivity::class.java)
        EquipmentClient.getInstance().connectEquipment(BleDevice("00:11:22:33:44:30", "HR-EB-0030"),
            object : BleConnectCallback<BleDevice?>() { override fun onConnectionChanged(device: BleDevice?) {} })
        waitUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        settle(300)
        assertEquals("HR-EB-0030", bench.mDatabind.deviceText.text.toString())

        bench.button("Start training").performClick()
        // writesDuring runs the looper for 1700 ms and records every write. The first three are
        // checked in order.
        val writes = writesDuring(remote, 1700)
        assertEquals(listOf("0244014503", "0244024603", "02424203"), writes.take(3))
        // 0x42: speed 0x01F4 = 5.00 km/h, resistance 5, rpm 60, heart rate 120, power 100
        deviceSends(remote, ch, hex("02 42 01 F4 01 05 3C 00 78 64 00 00 03"))
        assertTrue(bench.mDatabind.infoText.text.contains("速度（km/h）:5.0, 阻力:5, 转速:60, 心率:120, 功率:100"))
        // After the data frame, the first write in the next 600 ms is this command.
        assertEquals("0243014203", writesDuring(remote, 600).first())
        // starting again while training: the earlier poll stops, so one command goes out each 500 ms
        bench.button("Start training").performClick()
        val again = writesDuring(remote, 1200)
        assertTrue(again.toString(), again.size <= 3)

        bench.button("Stop training").performClick()
        // After training stops, the option button disconnects, which clears the device name and
        // leaves the client unconnected.
        bench.mDatabind.optionBtn.performClick()
        settle(200)
        assertEquals("", bench.mDatabind.deviceText.text.toString())
        assertTrue(!EquipmentClient.getInstance().isConnected())
    }

    @Test
    fun connectingAnotherDeviceReplacesTheLinkedOne() {
        bluetoothOn()
        val first = adapter.getRemoteDevice("00:11:22:33:44:31")
        val second = adapter.getRemoteDevice("00:11:22:33:44:32")
        // Both devices get the same service layout, so either one can be connected.
        gattOf(first, "fff0", "fff1", "fff2")
        gattOf(second, "fff0", "fff1", "fff2")
        val client = EquipmentClient.getInstance()
        val callback = object : BleConnectCallback<BleDevice?>() { override fun onConnectionChanged(device: BleDevice?) {} }
        client.connectEquipment(BleDevice("00:11:22:33:44:31", "HR-EB-0031"), callback)
        waitUntil { shadowOf(first).bluetoothGatts.isNotEmpty() }
        shadowOf(first).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The first link must be up before the second connection is asked for, so the second one
        // really replaces a live link.
        waitUntil { client.isConnected() }
        client.connectEquipment(BleDevice("00:11:22:33:44:32", "HR-EB-0032"), callback)
        waitUntil { shadowOf(second).bluetoothGatts.isNotEmpty() }
        shadowOf(second).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // The client reports the second address once that device has connected.
        waitUntil { client.connectedEquipment()?.bleAddress == "00:11:22:33:44:32" }
    }

    @Test
    fun decliningToTurnBluetoothOnClosesTheSearchWithoutAskingAgain() {
        // Permissions and the LE feature come from bluetoothOn; only the adapter is then turned
        // off, so the search screen asks to enable it.
        bluetoothOn()
        shadowOf(adapter).setEnabled(false)
        val controller = Robolectric.buildActivity(SearchBleActivity::class.java).setup()
        val search = controller.get()
        val ask = shadowOf(search).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        // The activity is paused and stopped before the result arrives, as when the system dialog
        // covers it.
        controller.pause().stop()
        shadowOf(search).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        // On return the screen must not ask again. It shows BleCloseFragment instead.
        controller.restart().resume()
        settle(200)
        assertNull(shadowOf(search).nextStartedActivityForResult)
        assertTrue(search.supportFragmentManager.fragments.any { it is BleCloseFragment })
    }

    /**
     * Splits on single spaces and reads each part as base 16. For example, "F4" is 244, which
     * toByte wraps to -12.
     */
    private fun hex(s: String) = s.split(" ").map { it.toInt(16).toByte() }.toByteArray()

    /**
     * Searches the window depth-first for a TextView whose text equals the given label exactly;
     * the !! fails the test if none is shown.
     */
    private fun android.app.Activity.button(text: String): android.view.View {
        fun find(v: android.view.View): android.view.View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)!!
    }
}
