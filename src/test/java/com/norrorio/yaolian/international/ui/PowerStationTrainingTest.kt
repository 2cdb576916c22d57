/*
 * Drives the app's free-training screens in Robolectric against simulated Bluetooth devices and
 * checks both what the screens show and what the app writes back. boundDevice stores a device
 * under an equipment type and returns its notify characteristic. The tests then open that type's
 * equipment page and walk through the settings screen to free training. Each test feeds device
 * frames through deviceSends and reads the app's replies with written or writesDuring. For the
 * power station, the app answers the device's code 101 and 109 frames with the chosen power, and
 * every later power change is also sent to the device.
 */
package com.norrorio.yaolian.international.ui

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.TrainingSetActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import com.norrorio.yaolian.international.ui.fragment.TrainingFirstFragment
import com.norrorio.yaolian.international.ui.fragment.TrainingSecondFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * All helpers and tests run in order on one Robolectric main thread, so settle and waitUntil are
 * what let delayed posts, service start-up and frame handling catch up before an assertion.
 */
class PowerStationTrainingTest : DeviceTestBase() {

    /** A simulated device bound for [typeId]; returns its notify characteristic (writes go to [write]). */
    private fun boundDevice(typeId: Int, address: String, name: String, service: String, notify: String, write: String):
        Pair<BluetoothDevice, BluetoothGattCharacteristic> {
        // Bluetooth is switched on before the remote device and GATT are created, so the service
        // started later finds an enabled adapter.
        bluetoothOn()
        val remote = adapter.getRemoteDevice(address)
        shadowOf(remote).setName(name)
        val ch = gattOf(remote, service, notify, write)
        // The stored BleDevice has the same address and name as the simulated remote, so the
        // screens that read the bound equipment for typeId are talking to the device this test
        // controls.
        DataRepository.saveEquipment(app, typeId, BleDevice(address, name))
        return remote to ch
    }

    /**
     * Takes the first attached fragment of type F; first() throws NoSuchElementException when none
     * is attached, which fails the test at the lookup itself.
     */
    private inline fun <reified F> Activity.fragment(): F =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** On the settings' weight page, sets the seek bar to [to] and steps it with the +/- buttons. */
    private fun chooseWeight(set: TrainingSetActivity, to: Int): TrainingSecondFragment {
        // Page 1 of the settings pager holds the weight fragment, and the settle gives the pager
        // time to attach it before it is looked up.
        set.mDatabind.viewPager.currentItem = 1
        settle(300)
        val second = set.fragment<TrainingSecondFragment>()
        // The progress starts one below the target, and the clicks then step it by +1, +1 and −1,
        // for a net +1. For example, to = 31 goes 30 → 31 → 32 → 31, so both buttons are exercised
        // and the final value still equals to.
        second.mDatabind.seekBar.progress = to - 1
        second.mDatabind.ivRight.performClick()
        second.mDatabind.ivRight.performClick()
        second.mDatabind.ivLeft.performClick()
        return second
    }

    /** Equipment page → free training → training settings → confirm with [weight] → free training, connected. */
    private fun powerStationFreeTraining(remote: BluetoothDevice, ch: BluetoothGattCharacteristic, weight: Int): FreeTrainingActivity {
        // Type 100009101 is the power station. Its free-training entry goes through
        // TrainingSetActivity, while the treadmill's entry opens free training directly.
        val page = openEquipmentPage(100009101)
        clickAndWaitFor(page.mDatabind.freeLayout, TrainingSetActivity::class.java)
        val set = follow(page, TrainingSetActivity::class.java)
        chooseWeight(set, weight)
        clickAndWaitFor(set.mDatabind.tvConfirm, FreeTrainingActivity::class.java)
        val free = follow(set, FreeTrainingActivity::class.java)
        // The started service is run by hand against this remote, and the 1300 ms settle covers
        // the delay before the app's first write.
        runStartedService(free, remote)
        settle(1300)
        // The app speaks first. The device's replies with codes 101 and then 109 must follow
        // before the app sends the chosen power, as the first test asserts with code 108.
        assertEquals("{\"code\":101}", written(remote))
        deviceSends(remote, ch, "{\"code\":101,\"sn\":\"PS50\"}")
        deviceSends(remote, ch, "{\"code\":109,\"sn\":\"PS50\"}")
        return free
    }

    @Test
    fun trainingSettingsShowThePullerConfigurationAndSendTheChosenWeight() {
        // Service, notify and write all use one UUID here, so the notify characteristic is also
        // the one the app writes to.
        val (remote, ch) = boundDevice(100009101, "00:11:22:33:44:50", "HR-PS-0050", "ffe0", "ffe1", "ffe1")
        val page = openEquipmentPage(100009101)
        clickAndWaitFor(page.mDatabind.freeLayout, TrainingSetActivity::class.java)
        val set = follow(page, TrainingSetActivity::class.java)
        // a new user is stored as female with no birthday: the configuration for women under 40
        val first = set.fragment<TrainingFirstFragment>().mDatabind.recyclerView
        // The configuration list is filled asynchronously, so the test waits for at least one item
        // before reading its texts.
        waitUntil { (first.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Push the handles forward at chest height.", "Curl the bar towards the shoulders."), texts(first))
        // a tapped configuration becomes the chosen weight on the weight page
        first.getChildAt(1).findViewById<android.view.View>(R.id.tv_text).performClick()
        settle(100)
        // Tapping the second configuration switches the weight page to that configuration's
        // weight, 8, before any manual change.
        assertEquals("8", set.fragment<TrainingSecondFragment>().mDatabind.tvWeight.text.toString())
        assertEquals("31", chooseWeight(set, 31).mDatabind.tvWeight.text.toString())
        clickAndWaitFor(set.mDatabind.tvConfirm, FreeTrainingActivity::class.java)
        val free = follow(set, FreeTrainingActivity::class.java)
        runStartedService(free, remote)
        settle(1300)
        deviceSends(remote, ch, "{\"code\":101,\"sn\":\"PS50\"}")
        deviceSends(remote, ch, "{\"code\":109,\"sn\":\"PS50\"}")
        // After the handshake frames, the last write carries code 108 and the weight chosen on the
        // settings screen (31).
        assertEquals("{\"code\":108,\"sn\":\"PS50\",\"power\":31}", written(remote))

        // free training's header opens the settings again for a result
        (free.mDatabind.recylerView.adapter as BaseQuickAdapter<*, *>).headerLayout!!.getChildAt(0).performClick()
        // Robolectric records the start instead of launching it. Request code 1001 is what links
        // the later result back to free training.
        val request = shadowOf(free).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        // The settings screen is launched from the recorded intent, and setCallingActivity gives
        // it the caller an activity started for a result would have.
        val again = launch(TrainingSetActivity::class.java, request.intent)
        shadowOf(again).setCallingActivity(free.componentName)
        chooseWeight(again, 45)
        again.mDatabind.tvConfirm.performClick()
        // Confirming returns the new weight in the "weight" extra rather than starting free
        // training again.
        assertEquals(45, shadowOf(again).resultIntent.getIntExtra("weight", 0))
        // The result is delivered to free training by hand. The weight change during training is
        // then sent with code 104, not the 108 used at start-up.
        shadowOf(free).receiveResult(request.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        settle(100)
        assertEquals("{\"code\":104,\"sn\":\"PS50\",\"power\":45}", written(remote))
    }

    @Test
    fun powerStationFreeTrainingShowsItsFramesAndUploadsTheResult() {
        val (remote, ch) = boundDevice(100009101, "00:11:22:33:44:51", "HR-PS-0051", "ffe0", "ffe1", "ffe1")
        val free = powerStationFreeTraining(remote, ch, 20)
        // The three frames fill the list: the 102 frame supplies 3 and 18, and 20 is the weight
        // set before training.
        deviceSends(remote, ch, "{\"code\":108,\"sn\":\"PS50\",\"status\":0}")
        deviceSends(remote, ch, "{\"code\":102,\"sn\":\"PS50\",\"bone\":3,\"fat\":18}")
        deviceSends(remote, ch, "{\"code\":104,\"sn\":\"PS50\",\"status\":0}")
        var shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("3", "18", "20")))
        // the device asks for its settings: the app answers with the power
        deviceSends(remote, ch, "{\"code\":111,\"sn\":\"PS50\"}")
        // The reply to code 111 repeats the current power (20) under code 104.
        assertEquals("{\"code\":104,\"sn\":\"PS50\",\"power\":20}", written(remote))
        // A device-side power change (code 202) replaces the displayed power. A 201 frame then
        // updates both power and count.
        deviceSends(remote, ch, "{\"code\":202,\"sn\":\"PS50\",\"power\":22}")
        assertTrue(texts(free.mDatabind.recylerView).contains("22"))
        deviceSends(remote, ch, "{\"code\":201,\"sn\":\"PS50\",\"power\":24,\"count\":7}")
        shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("7", "24")))

        free.mDatabind.tvConfirm.performClick()
        // peekNextStartedActivity is used inside waitUntil because it leaves the intent queued, so
        // nextStartedActivity can still read its "type" extra below.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SportDataDetailActivity::class.java.name }
        // Exactly one training record reaches the test server for the signed-in user when the
        // session is confirmed.
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
        assertEquals(100009101, shadowOf(app).nextStartedActivity.getIntExtra("type", 0))
    }

    @Test
    fun treadmillFreeTrainingShakesHandsPollsAndShowsItsSportFrame() {
        // The treadmill uses separate notify (fff1) and write (fff2) characteristics.
        val (remote, ch) = boundDevice(100009109, "00:11:22:33:44:52", "HR-TM-0052", "fff0", "fff1", "fff2")
        val page = openEquipmentPage(100009109)
        clickAndWaitFor(page.mDatabind.freeLayout, FreeTrainingActivity::class.java)
        val free = follow(page, FreeTrainingActivity::class.java)
        runStartedService(free, remote)
        // All writes in the first 1800 ms are collected. After one opening frame the same frame is
        // written repeatedly, which is the polling the test name refers to.
        val writes = writesDuring(remote, 1800)
        assertEquals(listOf("0253090003", "02515103", "02515103"), writes.take(3))

        // running: 6.5 km/h, incline 2, 120 s, 100 m, 12.3 kcal, 300 steps, heart rate 120
        deviceSends(remote, ch, byteArrayOf(0x02, 0x51, 0x03, 0x41, 0x02, 0x78, 0x00, 0x64, 0x00, 0x7B, 0x00,
            0x2C, 0x01, 0x78, 0x23, 0x03))
        // One sport frame is enough to fill the whole list; each listed text must be among the
        // shown values.
        val shown = texts(free.mDatabind.recylerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("6.5", "00:02:00", "0.10", "12.3", "120", "150", "300", "2")))

        free.mDatabind.tvConfirm.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SportDataDetailActivity::class.java.name }
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
    }
}
