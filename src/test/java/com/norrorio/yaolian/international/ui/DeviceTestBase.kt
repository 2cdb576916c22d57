package com.norrorio.yaolian.international.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.Ble
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.service.BluetoothService
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity
import com.norrorio.yaolian.international.ui.fragment.ClassesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.IntentServiceController
import java.util.UUID

/**
 * Base of the tests that simulate a Bluetooth device: turns Bluetooth on, builds the device's GATT
 * service, runs the app's BluetoothService on its own worker thread, plays the device's side of the
 * link, and drives the equipment screens.
 */
abstract class DeviceTestBase : AppTestBase() {

    protected val app get() = App.instance
    protected val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    /** The BluetoothService that [runStartedService] runs, if any, and its worker thread. */
    protected var service: BluetoothService? = null
    protected var worker: Thread? = null

    @After
    fun stopService() {
        // onHandleIntent loops while connectStatus holds
        service?.let { s -> BluetoothService::class.java.getDeclaredField("connectStatus").apply { isAccessible = true }.set(s, false) }
        Ble.getInstance().disconnectAll()
    }

    /** Grants the Bluetooth permissions, declares Bluetooth LE and turns the adapter on. */
    protected fun bluetoothOn() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
    }

    protected fun uuid(short: String): UUID = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /** A simulated device with one service; returns its notify characteristic (write goes to [write]). */
    protected fun gattOf(remote: BluetoothDevice, service: String, notify: String, write: String): BluetoothGattCharacteristic {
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
        return ch
    }

    protected fun gatt(remote: BluetoothDevice): BluetoothGatt = shadowOf(remote).bluetoothGatts[0]
    protected fun written(remote: BluetoothDevice) = String(shadowOf(gatt(remote)).latestWrittenBytes ?: ByteArray(0))
    protected fun writtenHex(remote: BluetoothDevice) =
        (shadowOf(gatt(remote)).latestWrittenBytes ?: ByteArray(0)).joinToString("") { "%02X".format(it) }

    /** The device notifies [bytes] on [ch]; the main looper then runs a little. */
    protected fun deviceSends(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, bytes: ByteArray) {
        shadowOf(gatt(remote)).gattCallback.onCharacteristicChanged(gatt(remote), ch, bytes)
        settle(100)
    }

    protected fun deviceSends(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, json: String) =
        deviceSends(remote, ch, json.toByteArray())

    /** Runs the main looper for [ms] and returns every value the app wrote to [remote]'s characteristics, in order (hex). */
    protected fun writesDuring(remote: BluetoothDevice, ms: Long): List<String> {
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        val shadow = shadowOf(gatt(remote))
        val appCallback = shadow.gattCallback
        // each write reaches the callback on the writing thread: none is missed, however busy the machine
        shadow.gattCallback = WriteRecorder(appCallback) { seen += it.joinToString("") { b -> "%02X".format(b) } }
        try {
            settle(ms)
        } finally {
            shadow.gattCallback = appCallback
        }
        return seen.toList()
    }

    /** Passes every callback on to the app's [app] and hands each characteristic write to [onWrite]. */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    private class WriteRecorder(val app: BluetoothGattCallback, val onWrite: (ByteArray) -> Unit) : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = app.onConnectionStateChange(g, status, state)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            onWrite(c.value)
            app.onCharacteristicWrite(g, c, status)
        }
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(g, c, status)
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) = app.onCharacteristicChanged(g, c)
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, v: ByteArray) = app.onCharacteristicChanged(g, c, v)
        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorRead(g, d, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
    }

    /**
     * Runs the BluetoothService that [from] started, on its own worker thread as IntentService does,
     * and lets [remote] accept the connection. The service is kept in [service] for the @After.
     */
    protected fun runStartedService(from: ContextWrapper, remote: BluetoothDevice): IntentServiceController<BluetoothService> {
        val start = shadowOf(from).nextStartedService
        assertEquals(BluetoothService::class.java.name, start.component?.className)
        val controller = Robolectric.buildIntentService(BluetoothService::class.java, start).create()
        service = controller.get()
        // IntentService's worker: onHandleIntent keeps running while the link is up
        val work = BluetoothService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
        worker = Thread { work.invoke(controller.get(), start) }.apply { isDaemon = true; start() }
        waitUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        return controller
    }

    /** Signs in, opens the classes tab and taps the equipment strip's item for [equipmentId]. */
    protected fun openEquipmentPage(equipmentId: Int): EquipmentCourseListActivity {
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
    protected fun clickAndWaitFor(v: View, clazz: Class<*>) {
        while (shadowOf(app).nextStartedActivity != null) Unit
        v.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == clazz.name }
    }

    /** Every text shown in [v] and below it (a RecyclerView is laid out first). */
    protected fun texts(v: View): List<String> {
        if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 1920) }
        return textsIn(v)
    }

    protected fun textsIn(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString().trim())
        is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }
}
