package com.norrorio.yaolian.international.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.TrainingSetActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import com.norrorio.yaolian.international.ui.fragment.ClassesFragment
import com.norrorio.yaolian.international.ui.fragment.TrainingFirstFragment
import com.norrorio.yaolian.international.ui.fragment.TrainingSecondFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class PowerStationTrainingTest : AppTestBase() {

    private val app get() = App.instance
    private val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    private var service: BluetoothService? = null

    @After
    fun stopService() {
        // onHandleIntent loops while connectStatus holds
        service?.let { s -> BluetoothService::class.java.getDeclaredField("connectStatus").apply { isAccessible = true }.set(s, false) }
        Ble.getInstance().disconnectAll()
    }

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /** A simulated device bound for [typeId]; returns its notify characteristic (writes go to [write]). */
    private fun boundDevice(typeId: Int, address: String, name: String, service: String, notify: String, write: String):
        Pair<BluetoothDevice, BluetoothGattCharacteristic> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        val remote = adapter.getRemoteDevice(address)
        shadowOf(remote).setName(name)
        val svc = BluetoothGattService(uuid(service), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val props = BluetoothGattCharacteristic.PROPERTY_NOTIFY or
            (if (notify == write) BluetoothGattCharacteristic.PROPERTY_WRITE else 0)
        val ch = BluetoothGattCharacteristic(uuid(notify), props, BluetoothGattCharacteristic.PERMISSION_WRITE)
        ch.addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        svc.addCharacteristic(ch)
        if (notify != write) {
            svc.addCharacteristic(BluetoothGattCharacteristic(uuid(write), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE))
        }
        shadowOf(remote).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(svc)
            shadowOf(gatt).allowCharacteristicNotification(ch)
        }
        DataRepository.saveEquipment(app, typeId, BleDevice(address, name))
        return remote to ch
    }

    private fun gatt(remote: BluetoothDevice): BluetoothGatt = shadowOf(remote).bluetoothGatts[0]
    private fun written(remote: BluetoothDevice) = String(shadowOf(gatt(remote)).latestWrittenBytes ?: ByteArray(0))

    private fun deviceSends(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, bytes: ByteArray) {
        shadowOf(gatt(remote)).gattCallback.onCharacteristicChanged(gatt(remote), ch, bytes)
        settle(100)
    }

    private fun deviceSends(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, json: String) =
        deviceSends(remote, ch, json.toByteArray())

    /** Runs the main looper for [ms] and returns every value the app wrote to [remote], in order (hex). */
    private fun writesDuring(remote: BluetoothDevice, ms: Long): List<String> {
        val seen = mutableListOf<String>()
        var last: ByteArray? = shadowOf(gatt(remote)).latestWrittenBytes
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val now = shadowOf(gatt(remote)).latestWrittenBytes
            val text = now?.joinToString("") { "%02X".format(it) }
            // 0100 is the notification switch written to the 0x2902 descriptor
            if (now != null && now !== last && text != "0100") seen += text!!
            last = now
            Thread.sleep(10)
        }
        return seen
    }

    /** Runs the BluetoothService that [from] started on its own worker thread, and lets the device accept. */
    private fun runStartedService(from: Activity, remote: BluetoothDevice) {
        val start = shadowOf(from).nextStartedService
        assertEquals(BluetoothService::class.java.name, start.component!!.className)
        service = Robolectric.buildIntentService(BluetoothService::class.java, start).create().get()
        val work = BluetoothService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
        Thread { work.invoke(service, start) }.apply { isDaemon = true }.start()
        waitUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
    }

    /** Signs in, opens the classes tab and taps the equipment strip's item for [equipmentId]. */
    private fun openEquipmentPage(equipmentId: Int): EquipmentCourseListActivity {
        val main = follow(signIn(), MainActivity::class.java)
        waitUntil { App.equipmentTypesList.isNotEmpty() }
        main.mDatabind.navigationView.selectedItemId = R.id.menu_classes
        settle(300)
        val strip = main.supportFragmentManager.fragments.filterIsInstance<ClassesFragment>().first()
            .mDatabind.equipmentCourseRecyclerView
        val position = DataRepository.equipmentCourseList(app).indexOfFirst { it.id == equipmentId }
        strip.scrollToPosition(position)
        settle(100)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return follow(main, EquipmentCourseListActivity::class.java)
    }

    /** Clicks [v] and waits until the app has started [clazz]. */
    private fun clickAndWaitFor(v: View, clazz: Class<*>) {
        while (shadowOf(app).nextStartedActivity != null) Unit
        v.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == clazz.name }
    }

    private fun texts(v: View): List<String> {
        if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 1920) }
        return textsIn(v)
    }

    private fun textsIn(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString().trim())
        is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified F> Activity.fragment(): F =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** On the settings' weight page, sets the seek bar to [to] and steps it with the +/- buttons. */
    private fun chooseWeight(set: TrainingSetActivity, to: Int): TrainingSecondFragment {
        set.mDatabind.viewPager.currentItem = 1
        settle(300)
        val second = set.fragment<TrainingSecondFragment>()
        second.mDatabind.seekBar.progress = to - 1
        second.mDatabind.ivRight.performClick()
        second.mDatabind.ivRight.performClick()
        second.mDatabind.ivLeft.performClick()
        return second
    }

    /** Equipment page → free training → training settings → confirm with [weight] → free training, connected. */
    private fun powerStationFreeTraining(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, weight: Int): FreeTrainingActivity {
        val page = openEquipmentPage(100009101)
        clickAndWaitFor(page.mDatabind.freeLayout, TrainingSetActivity::class.java)
        val set = follow(page, TrainingSetActivity::class.java)
        chooseWeight(set, weight)
        clickAndWaitFor(set.mDatabind.tvConfirm, FreeTrainingActivity::class.java)
        val free = follow(set, FreeTrainingActivity::class.java)
        runStartedService(free, remote)
        settle(1300)
        assertEquals("{\"code\":101}", written(remote))
        deviceSends(remote, ch, "{\"code\":101,\"sn\":\"PS50\"}")
        deviceSends(remote, ch, "{\"code\":109,\"sn\":\"PS50\"}")
        return free
    }

    @Test
    fun trainingSettingsShowThePullerConfigurationAndSendTheChosenWeight() {
        val (remote, ch) = boundDevice(100009101, "00:11:22:33:44:50", "HR-PS-0050", "ffe0", "ffe1", "ffe1")
        val page = openEquipmentPage(100009101)
        clickAndWaitFor(page.mDatabind.freeLayout, TrainingSetActivity::class.java)
        val set = follow(page, TrainingSetActivity::class.java)
        // a new user is stored as female with no birthday: the configuration for women under 40
        val first = set.fragment<TrainingFirstFragment>().mDatabind.recyclerView
        waitUntil { (first.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Push the handles forward at chest height.", "Curl the bar towards the shoulders."), texts(first))
        assertEquals("31", chooseWeight(set, 31).mDatabind.tvWeight.text.toString())
        clickAndWaitFor(set.mDatabind.tvConfirm, FreeTrainingActivity::class.java)
        val free = follow(set, FreeTrainingActivity::class.java)
        runStartedService(free, remote)
        settle(1300)
        deviceSends(remote, ch, "{\"code\":101,\"sn\":\"PS50\"}")
        deviceSends(remote, ch, "{\"code\":109,\"sn\":\"PS50\"}")
        assertEquals("{\"code\":108,\"sn\":\"PS50\",\"power\":31}", written(remote))

        // free training's header opens the settings again for a result
        (free.mDatabind.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout!!.getChildAt(0).performClick()
        val request = shadowOf(free).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        val again = launch(TrainingSetActivity::class.java, request.intent)
        shadowOf(again).setCallingActivity(free.componentName)
        chooseWeight(again, 45)
        again.mDatabind.tvConfirm.performClick()
        assertEquals(45, shadowOf(again).resultIntent.getIntExtra("weight", 0))
        shadowOf(free).receiveResult(request.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        settle(100)
        assertEquals("{\"code\":104,\"sn\":\"PS50\",\"power\":45}", written(remote))
    }

    @Test
    fun powerStationFreeTrainingShowsItsFramesAndUploadsTheResult() {
        val (remote, ch) = boundDevice(100009101, "00:11:22:33:44:51", "HR-PS-0051", "ffe0", "ffe1", "ffe1")
        val free = powerStationFreeTraining(remote, ch, 20)
        deviceSends(remote, ch, "{\"code\":108,\"sn\":\"PS50\",\"status\":0}")
        deviceSends(remote, ch, "{\"code\":102,\"sn\":\"PS50\",\"bone\":3,\"fat\":18}")
        deviceSends(remote, ch, "{\"code\":104,\"sn\":\"PS50\",\"status\":0}")
        var shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("3", "18", "20")))
        // the device asks for its settings: the app answers with the power
        deviceSends(remote, ch, "{\"code\":111,\"sn\":\"PS50\"}")
        assertEquals("{\"code\":104,\"sn\":\"PS50\",\"power\":20}", written(remote))
        deviceSends(remote, ch, "{\"code\":202,\"sn\":\"PS50\",\"power\":22}")
        assertTrue(texts(free.mDatabind.recylerView).contains("22"))
        deviceSends(remote, ch, "{\"code\":201,\"sn\":\"PS50\",\"power\":24,\"count\":7}")
        shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("7", "24")))

        free.mDatabind.tvConfirm.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SportDataDetailActivity::class.java.name }
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
        assertEquals(100009101, shadowOf(app).nextStartedActivity.getIntExtra("type", 0))
    }

    @Test
    fun treadmillFreeTrainingShakesHandsPollsAndShowsItsSportFrame() {
        val (remote, ch) = boundDevice(100009109, "00:11:22:33:44:52", "HR-TM-0052", "fff0", "fff1", "fff2")
        val page = openEquipmentPage(100009109)
        clickAndWaitFor(page.mDatabind.freeLayout, FreeTrainingActivity::class.java)
        val free = follow(page, FreeTrainingActivity::class.java)
        runStartedService(free, remote)
        val writes = writesDuring(remote, 1800)
        assertEquals(listOf("0253090003", "02515103", "02515103"), writes.take(3))

        // running: 6.5 km/h, incline 2, 120 s, 100 m, 12.3 kcal, 300 steps, heart rate 120
        deviceSends(remote, ch, byteArrayOf(0x02, 0x51, 0x03, 0x41, 0x02, 0x78, 0x00, 0x64, 0x00, 0x7B, 0x00,
            0x2C, 0x01, 0x78, 0x23, 0x03))
        val shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("6.5", "00:02:00", "0.10", "12.3", "120", "150", "300", "2")))

        free.mDatabind.tvConfirm.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SportDataDetailActivity::class.java.name }
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
    }
}
