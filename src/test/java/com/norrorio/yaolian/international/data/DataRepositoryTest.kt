/*
 * Checks two parts of DataRepository against values stored in shared preferences: the body figures
 * it derives from the stored profile, and its list of bound Bluetooth devices. Each test writes
 * its inputs through SharePreferencesUtils or saveEquipment and reads the derived results back.
 */
package com.norrorio.yaolian.international.data

import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataRepositoryTest : AppTestBase() {

    @Test
    fun bodyMetricsComeFromTheStoredProfile() {
        // nothing stored yet: every figure reads 0
        assertEquals(listOf("0", "0", "0", "0", "0"), DataRepository.personalData(App.instance).map { it.value }.drop(2))
        signIn()
        assertEquals("0", DataRepository.getBMI())
        assertEquals("0", DataRepository.getTizhiLv())
        val sp = SharePreferencesUtils.getInstance()
        sp.putSP("SHARE_PREFERENCE_HEIGHT", "170")
        sp.putSP("SHARE_PREFERENCE_WEIGHT", "65")
        sp.putInt("SHARE_PREFERENCE_USER_GENDER", 1)
        sp.putSP("SHARE_PREFERENCE_BIRTHDAY", "${TimeUtils.getYear() - 30}-05-01")
        // BMI is weight over height in metres squared: 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown to
        // one decimal as 22.5.
        assertEquals("22.5", DataRepository.getBMI())
        assertEquals("17.7", DataRepository.getTizhiLv())
        val shown = DataRepository.personalData(App.instance).map { it.value }
        assertEquals("30", shown[0])
        assertEquals(listOf("170", "65", "22.5", "17.7", "-39.3"), shown.drop(2))
        sp.putInt("SHARE_PREFERENCE_USER_GENDER", 2)
        // Changing the stored gender from 1 to 2 moves body fat from 17.7 to 28.5, a gap of 10.8,
        // while height, weight and age stay the same.
        assertEquals("28.5", DataRepository.getTizhiLv())
        withDecimalComma { assertEquals("28,5", DataRepository.getTizhiLv()) }
    }

    @Test
    fun boundDevicesAreKeptNewestFirstAndRemovedByNull() {
        val context = App.instance
        DataRepository.saveEquipment(context, 100009102, BleDevice("AA:BB:CC:00:00:02", "HR-102"))
        DataRepository.saveEquipment(context, 100009104, BleDevice("AA:BB:CC:00:00:04", "HR-104"))
        // Saving an id that is already bound adds no second entry, and the expected order below
        // puts the id saved last first.
        DataRepository.saveEquipment(context, 100009102, BleDevice("AA:BB:CC:00:00:02", "HR-102"))
        assertEquals(listOf("100009102", "100009104"), DataRepository.getDeviceIdList(context))
        assertEquals("HR-104", DataRepository.getEquipment(context, 100009104)!!.bleName)
        // Passing null as the device unbinds the id: it leaves the id list, and getEquipment then
        // returns null.
        DataRepository.saveEquipment(context, 100009104, null)
        assertEquals(listOf("100009102"), DataRepository.getDeviceIdList(context))
        assertNull(DataRepository.getEquipment(context, 100009104))
    }
}
