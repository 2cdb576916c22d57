/*
 * Drives the home tab after sign-in against the test server. The tests check the banners, today's
 * sport totals and the recommended course list, a tap on a course, and the QR scan flow. Scans are
 * fed through QrManager.deliverScanResult, and the server confirms which user each scan code or
 * web session was bound to.
 */
package com.norrorio.yaolian.international.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bertsir.zbar.QrManager
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity
import com.norrorio.yaolian.international.ui.fragment.HomeFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTestBase() {

    /** Signs in, opens the main screen and returns its home tab once it has loaded. */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        // The home tab is used only once its fragment is resumed, because its bindings are read
        // after that.
        val main = follow(signIn(), MainActivity::class.java)
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    private fun userId() = CacheUtil.getUser()!!.userId

    @Test
    fun homeShowsBannersTodaySportAndCoursesAndATapOpensTheCourse() {
        // The record is posted after sign-in but before the main screen opens, so home loads it
        // with the token of the signed-in user.
        val login = signIn()
        // a training finished earlier today, as the server keeps it
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "app/course/course/record")
                .header("token", CacheUtil.getUser()!!.token!!)
                .post("""{"courseId":"c1001","totalSecond":600,"consumeCalorie":45.5}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val main = follow(login, MainActivity::class.java)
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        val b = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().mDatabind
        // The 600 recorded seconds appear as "10", and the list must have rows before they are
        // read.
        waitUntil { b.indexDot.childCount > 0 && b.durationText.text == "10" && (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, b.indexDot.childCount)
        assertEquals(2, b.viewPager.adapter!!.count)
        assertEquals("45.5", b.calText.text.toString())

        val list = b.recyclerView as RecyclerView
        // The list is laid out by hand so the holder at position 0 gets bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = row.findViewById<TextView>(R.id.titleText).text.toString()
        row.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        // The started intent must carry the same course, as a RecordsBean under "data", that the
        // row showed.
        assertEquals(shown, (detail.getSerializableExtra("data") as CourseRecommendBean.RecordsBean).courseName)
    }

    /** On a phone-sized screen, where the four recommended courses overflow the home list. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun scrolledToItsEndTheHomeListShowsEachRecommendedCourseOnce() {
        val list = openHome().second.mDatabind.recyclerView
        // The scroll starts only once originAdapter holds the four courses.
        waitUntil { (list.originAdapter?.itemCount ?: 0) == 4 }
        settle()
        // Scrolls to the last position of the list's own adapter. originAdapter must still hold
        // exactly four courses afterwards.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        assertEquals(4, list.originAdapter!!.itemCount)
    }

    @Test
    fun scanningADeviceCodeConfirmsItAndAWebSessionCodeLogsTheSessionIn() {
        val (_, home) = openHome()
        val code = server.newScanCode()
        home.mDatabind.scan.performClick()
        // A "yl_" prefix marks a device code, and the server then records the signed-in user
        // against it.
        assertTrue(QrManager.getInstance().deliverScanResult("yl_$code"))
        waitUntil { server.scanCodeUser(code) == userId() }
        waitUntil { ShadowToast.getTextOfLatestToast() == " Scan QrCode Success" }

        // The toast is reset so the wait below only sees the toast from the second scan.
        ShadowToast.reset()
        val session = server.newWebSession()
        home.mDatabind.scan.performClick()
        // The session id follows the '#' in the scanned address.
        assertTrue(QrManager.getInstance().deliverScanResult("https://fitapp.example/web#$session"))
        waitUntil { server.webSessionUser(session) == userId() }
        waitUntil { ShadowToast.getTextOfLatestToast() == " Scan QrCode Success" }
    }

    @Test
    fun unreadableAndUnknownScansFail() {
        val (_, home) = openHome()
        for ((text, toast) in listOf(
            "yl_" to " Scan QrCode Fail",
            "no session here" to " Scan QrCode Fail",
            "web#nosuchsession" to " Scan QrCode Fail",
            "yl_unknown" to "QR code is invalid or expired"
        )) {
            // Each case resets the toast first, so the wait only ends on the toast from that scan.
            ShadowToast.reset()
            home.mDatabind.scan.performClick()
            QrManager.getInstance().deliverScanResult(text)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            // The scanned text is the assertion message, so a failure names the case.
            assertEquals(text, toast, ShadowToast.getTextOfLatestToast())
        }
    }
}
