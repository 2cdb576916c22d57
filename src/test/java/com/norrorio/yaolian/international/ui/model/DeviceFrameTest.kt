/*
 * Feeds raw device frames to FreeTrainingActivity by posting characteristics on the BLUE_DATA
 * LiveEventBus channel, with no Bluetooth involved, and reads back what its readout list shows.
 * screen opens the activity for a device type, frame wraps bytes in a characteristic and waits
 * briefly, and shown lays out the list and collects each TextView's trimmed text. The tests check
 * that malformed frames change nothing, that a valid state and sport pair fills the readout, and
 * that a state frame alone gives nothing to upload.
 */
package com.norrorio.yaolian.international.ui.model

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The hex frames every fff0 device sends, as the free training screen reads them from the bus. */
class DeviceFrameTest : AppTestBase() {

    private fun screen(typeId: Int): FreeTrainingActivity = launch(FreeTrainingActivity::class.java,
        Intent(App.instance, FreeTrainingActivity::class.java).putExtra(Constant.DEVICE_TYPE_KEY, typeId).putExtra("weight", 0))

    private fun frame(vararg bytes: Int) {
        // A random UUID each time, so the screen must accept frames whatever characteristic they
        // arrive on.
        val ch = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        ch.value = ByteArray(bytes.size) { bytes[it].toByte() }
        LiveEventBus.get("BLUE_DATA", BluetoothGattCharacteristic::class.java).post(ch)
        // Lets the bus observer handle the frame before the next frame or assertion.
        settle(100)
    }

    private fun shown(free: FreeTrainingActivity): List<String> {
        val list = free.mDatabind.recylerView
        // Rows exist only after layout; without it the list has no child views to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString().trim())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(list)
    }

    @Test
    fun onlyWellFormedStateAndSportFramesChangeTheReadout() {
        val free = screen(100009102)
        frame(0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x04) // bad end
        frame(0x03, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03) // bad start
        frame(0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x03)       // short
        frame(0x02, 0x43, 0x02, 0x3C, 0x00, 0xE8, 0x03, 0x7B, 0x00, 0x2A, 0x00, 0x00, 0x03)             // not a sport report
        // None of the expected values may appear after the four rejected frames; the filter lets
        // unrelated labels through.
        assertEquals(emptyList<String>(), shown(free).filter { it in listOf("12.34", "5", "80", "120", "12.3", "42") })

        frame(0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03)
        // sport: the top bit of the distance counts in tens of metres (0x8064 = 100 × 10 m)
        frame(0x02, 0x43, 0x01, 0x3C, 0x00, 0x64, 0x80, 0x7B, 0x00, 0x2A, 0x00, 0x00, 0x03)
        val values = listOf("12.34", "5", "80", "120", "1.00", "12.3", "42")
        // Sorting into the expected order makes row order irrelevant while still failing on a
        // missing or duplicated value; 1.00 comes from the 100 × 10 m distance.
        assertEquals(values, shown(free).filter { it in values }.sortedBy { values.indexOf(it) })
    }

    @Test
    fun aStateFrameBeforeAnySportFrameLeavesNothingToUpload() {
        val free = screen(100009107)
        frame(0x02, 0x42, 0x00, 0xD2, 0x04, 0x05, 0x50, 0x00, 0x78, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03)
        free.mDatabind.tvConfirm.performClick()
        // Confirming with no sport totals shows this toast instead of uploading.
        assertEquals("Training time is too short", ShadowToast.getTextOfLatestToast())
    }
}
