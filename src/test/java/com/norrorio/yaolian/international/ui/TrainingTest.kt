/*
 * Drives training screens with a simulated Bluetooth device. bindDevice gives a shadowed remote an
 * fff0 service with a notifying fff1 and a writable fff2 characteristic, then saves it as the
 * user's equipment. connectDevice runs the Bluetooth service the screen started and returns its
 * connection, and notify pushes raw frames through that connection's callback. Tests go from the
 * equipment page into free or course training, check the decoded values on screen, and count the
 * training records the test server holds. Order matters: remote is set only by bindDevice, and
 * notify needs the gatt from connectDevice.
 */
package com.norrorio.yaolian.international.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.ui.activity.ble.MagicPeachService
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.norrorio.yaolian.international.ui.activity.course.ActionDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.TrainVideoActivity
import com.norrorio.yaolian.international.ui.activity.course.TrainedActivityNew
import com.norrorio.yaolian.international.ui.fragment.ActionFragment
import com.norrorio.yaolian.international.ui.fragment.CourseFragment
import com.norrorio.yaolian.international.ui.fragment.DirectoryFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

class TrainingTest : DeviceTestBase() {

    /**
     * One address shared by the shadowed remote and the saved BleDevice, so the device the app
     * connects to is the one set up here.
     */
    private val addr = "AA:BB:CC:DD:EE:01"
    /**
     * Assigned in bindDevice; connectDevice and the disconnect test read it, so they must run
     * after bindDevice.
     */
    private lateinit var remote: BluetoothDevice

    /**
     * A single instance per test, so the object added to the service, the one allowed to notify
     * and the one passed to onCharacteristicChanged are the same. The 2902 descriptor is the
     * standard client characteristic configuration descriptor, written to enable notifications.
     */
    private val notifyCh = BluetoothGattCharacteristic(uuid("fff1"),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
        BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** A simulated device of [typeId], bound as the scan screen binds it. */
    private fun bindDevice(typeId: Int, name: String = "HR-TEST") {
        bluetoothOn()
        remote = adapter.getRemoteDevice(addr)
        shadowOf(remote).setName(name)
        val svc = BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        svc.addCharacteristic(notifyCh)
        svc.addCharacteristic(BluetoothGattCharacteristic(uuid("fff2"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        // The interceptor runs whenever the app opens a GATT connection, so each gatt the app
        // creates gets the service and the notification permission.
        shadowOf(remote).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(svc)
            shadowOf(gatt).allowCharacteristicNotification(notifyCh)
        }
        DataRepository.saveEquipment(app, typeId, BleDevice(addr, name))
    }

    /** Runs the Bluetooth service the screen started and lets the device accept the connection. */
    private fun connectDevice(): BluetoothGatt {
        // The service's worker thread holds onHandleIntent for the whole connection.
        runStartedService(App.instance, remote)
        // The pause lets the worker open its connection; gatt(remote) then yields that connection,
        // whose callback notify drives.
        settle(300)
        return gatt(remote)
    }

    private fun notify(gatt: BluetoothGatt, vararg bytes: Int) {
        // Calls the app's own callback directly, as a notification on fff1 would arrive. Ints are
        // narrowed to bytes, so values such as 0xD2 can be written unsigned.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notifyCh, ByteArray(bytes.size) { bytes[it].toByte() })
        // Gives the app time to carry the frame through to the screen before the next frame or
        // assertion.
        settle(200)
    }

    /**
     * Passes the type as an EquipmentCourseBean under the "data" extra, the input the page reads.
     */
    private fun equipmentPage(typeId: Int, name: String): EquipmentCourseListActivity =
        launch(EquipmentCourseListActivity::class.java, Intent(App.instance, EquipmentCourseListActivity::class.java)
            .putExtra("data", EquipmentCourseBean(typeId, 0, name)))

    @Test
    fun freeTrainingShowsTheBikesFramesAndUploadsTheResult() = withDecimalComma {
        signIn()
        bindDevice(100009102)
        val page = equipmentPage(100009102, "Spinning bike")
        clickAndWaitFor(page.mDatabind.freeLayout, FreeTrainingActivity::class.java)
        val free = follow(page, FreeTrainingActivity::class.java)
        val gatt = connectDevice()
        // state: speed 12.34, resistance 5, 80 rpm, heart 120; sport: 60 s, 1000 m, 12.3 kcal, 42 turns
        notify(gatt, 0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03)
        // Frames start with 0x02 and end with 0x03; the second byte selects the kind, 0x42 for the
        // live state and 0x43 for the sport totals, and both kinds are needed for the full
        // readout.
        notify(gatt, 0x02, 0x43, 0x01, 0x3C, 0x00, 0xE8, 0x03, 0x7B, 0x00, 0x2A, 0x00, 0x00, 0x03)
        val shown = texts(free.mDatabind.recylerView)
        // containsAll ignores order and extra labels; the message prints everything shown if a
        // value is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("12.34", "5", "80", "120", "1.00", "12.3", "42")))
        free.mDatabind.tvConfirm.performClick()
        // peekNextStartedActivity inspects the next started intent without removing it, so follow
        // below can still take it.
        waitUntil { shadowOf(App.instance).peekNextStartedActivity()?.component?.className == SportDataDetailActivity::class.java.name }
        // Confirming uploads exactly one record for the signed-in user.
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
        follow(free, SportDataDetailActivity::class.java)
    }

    private fun firstRow(owner: androidx.fragment.app.FragmentActivity, clazz: Class<out Fragment>): View {
        // Takes the first attached fragment of the class; first throws if none is attached yet.
        val list = owner.supportFragmentManager.fragments.first { clazz.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        settle(300) // a row's click is ignored while the list has an update pending
        // A RecyclerView creates view holders only during layout, so without this
        // findViewHolderForAdapterPosition returns null and the !! below fails; 1080×1920 is a
        // phone-sized area.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Equipment page → first series → its directory → first lesson. */
    private fun openLesson(typeId: Int): ActionDetailActivity {
        val page = equipmentPage(typeId, "Spinning bike")
        firstRow(page, CourseFragment::class.java).performClick()
        val detail = follow(page, EquipmentCourseDetailActivity::class.java)
        // Page 1 of the detail pager holds the directory list; the pause lets its fragment attach
        // before firstRow searches for it.
        detail.mDatabind.viewPager.currentItem = 1
        settle(300)
        firstRow(detail, DirectoryFragment::class.java).performClick()
        val lesson = follow(detail, ActionDetailActivity::class.java)
        // Callers read seriesDetailLiveData, which loads after the screen opens, so it must be set
        // before returning.
        waitUntil { lesson.mViewModel.seriesDetailLiveData.value != null }
        return lesson
    }

    private fun videoOf(train: TrainVideoActivity): VideoView {
        // Depth-first search returning the bound videoView itself if it is a VideoView, else the
        // first VideoView nested in it.
        fun find(v: View): VideoView? = v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(train.mDatabind.videoView)!!
    }

    @Test
    fun equipmentCourseDetailListsTheSeriesLessons() {
        signIn()
        val lesson = openLesson(100009102)
        // Opening a lesson for the type records that equipment type as the current device.
        assertEquals(100009102, App.currentEquipmentDevice?.id)
        assertEquals(lesson.seriesDetailsRecord!!.courseName, lesson.mViewModel.seriesDetailLiveData.value!!.courseName)
        assertEquals(View.VISIBLE, lesson.mDatabind.startTraining.visibility)
        // turning the device rebuilds the lesson with its action list
        lesson.recreate()
        settle()
        // recreate swaps in a new activity instance, so it is looked up among resumed activities;
        // single fails if none or more than one is resumed.
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ActionDetailActivity>().single()
        // Waits until the rebuilt ActionFragment's list has at least one row.
        firstRow(again, ActionFragment::class.java)
    }

    @Test
    fun startingALessonWithoutADeviceLooksForOneAndWithOneRegistersTheStart() {
        signIn()
        // The permissions the device search needs are granted first, so the tap below can end on
        // SearchBleActivity.
        shadowOf(App.instance).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lesson = openLesson(100009102)
        // With no saved device the start button opens the search screen; after bindDevice saves
        // one, the same button opens video training.
        clickAndWaitFor(lesson.mDatabind.startTraining, SearchBleActivity::class.java)
        bindDevice(100009102)
        clickAndWaitFor(lesson.mDatabind.startTraining, TrainVideoActivity::class.java)
        follow(lesson, TrainVideoActivity::class.java)
    }

    @Test
    fun courseVideoTrainingShowsDeviceValuesUploadsAndShowsTheResult() = withDecimalComma {
        signIn()
        bindDevice(100009102)
        val lesson = openLesson(100009102)
        clickAndWaitFor(lesson.mDatabind.startTraining, TrainVideoActivity::class.java)
        val train = follow(lesson, TrainVideoActivity::class.java)
        val gatt = connectDevice()
        notify(gatt, 0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03)
        notify(gatt, 0x02, 0x43, 0x01, 0x3C, 0x00, 0xE8, 0x03, 0x7B, 0x00, 0x2A, 0x00, 0x00, 0x03)
        val shown = texts(train.mDatabind.stateRecyclerView)
        // Speed, distance, resistance and heart rate must show on this screen's state list.
        assertTrue(shown.toString(), shown.containsAll(listOf("12.34", "1.00", "5", "120")))
        val video = shadowOf(videoOf(train))
        // Fires the completion listener once per entry in mVideoList, running the lesson through
        // its last video.
        repeat(train.mViewModel.mVideoList.size) {
            video.onCompletionListener.onCompletion(null)
            settle(100)
        }
        waitUntil { shadowOf(App.instance).peekNextStartedActivity()?.component?.className == TrainedActivityNew::class.java.name }
        // Finishing the lesson uploads exactly one record before the result screen's values are
        // checked.
        assertEquals(1, server.recordCount(CacheUtil.getUser()!!.userId))
        val result = follow(train, TrainedActivityNew::class.java)
        assertEquals(lesson.mViewModel.seriesDetailLiveData.value!!.courseName, result.mDatabind.courseName.text.toString())
        // The calories shown are the 12.3 kcal from the sport frame sent above.
        assertEquals("12.3", result.mDatabind.kcalText.text.toString())
    }

    @Test
    fun aDisconnectDuringCourseTrainingAsksToLeave() {
        signIn()
        bindDevice(100009102)
        val lesson = openLesson(100009102)
        clickAndWaitFor(lesson.mDatabind.startTraining, TrainVideoActivity::class.java)
        val train = follow(lesson, TrainVideoActivity::class.java)
        connectDevice()
        // The link drops after connecting; the app must raise a MaterialDialog, whose positive
        // button closes the training screen.
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        settle(300)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        settle(200)
        assertTrue(train.isFinishing)
        // Leaving after a disconnect uploads nothing.
        assertEquals(0, server.recordCount(CacheUtil.getUser()!!.userId))
    }

    @Test
    fun theTrainingServiceConnectsAgainAfterALinkEnds() {
        bluetoothOn()
        val remote = adapter.getRemoteDevice("00:11:22:33:44:50")
        // Unlike bindDevice, this remote gets an ffe0 service layout, and the test drives
        // MagicPeachService without any screen.
        gattOf(remote, "ffe0", "ffe1", "ffe1")
        MagicPeachService.startService(app, BleDevice("00:11:22:33:44:50", "HR-PS-0050"), 100009101)
        // Under Robolectric startService only records the intent; it is taken here and handled by
        // hand on a service built from it.
        val intent = shadowOf(app).nextStartedService
        val peach = Robolectric.buildIntentService(MagicPeachService::class.java, intent).create().get()
        // IntentService's one worker handles the connect intents in turn, on the same service
        val work = MagicPeachService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
        // onHandleIntent is protected, so it is called by reflection; a daemon thread cannot keep
        // the JVM alive if a handling never returns.
        fun handle() = Thread { work.invoke(peach, intent) }.apply { isDaemon = true; start() }
        val first = handle()
        waitUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        settle(300)
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        // The first handling must return within five seconds once its connected link ends.
        waitUntil(5000) { !first.isAlive }

        val second = handle()
        settle(1500)
        // A second intent on the same service must still be working 1.5 s later rather than
        // returning at once.
        assertTrue(second.isAlive)
        SharePreferencesUtils.getInstance().putInt("DEVICE_CONNECT_STATUS", 3)
        // After DEVICE_CONNECT_STATUS is set to 3, the second handling must end within five
        // seconds.
        waitUntil(5000) { !second.isAlive }
    }
}
