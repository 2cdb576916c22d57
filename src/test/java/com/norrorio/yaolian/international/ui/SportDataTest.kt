/*
 * Checks the training statistics screens end to end against a test server: the overview totals,
 * the per-category detail with week, month and year bar charts, and the three poster screens that
 * save and share an image. Each test signs in and uploads records through the real API client
 * before opening any screen, so every figure on screen comes from the server's answer. Chart and
 * list updates arrive asynchronously. For that reason the tests use waitUntil on the expected
 * value, and tapForNewList waits for a new adapter, instead of reading right after a tap. The
 * poster helpers share one flow: edit the text, save, share to three apps, and optionally edit and
 * share once more.
 */
package com.norrorio.yaolian.international.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.TrainedActivity
import com.norrorio.yaolian.international.ui.activity.mine.PosterActivity
import com.norrorio.yaolian.international.ui.activity.mine.PosterActivity2
import com.norrorio.yaolian.international.ui.activity.mine.PosterActivity3
import com.norrorio.yaolian.international.ui.activity.mine.SportDataActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataDetailActivity
import com.norrorio.yaolian.international.ui.fragment.MineFragment
import com.norrorio.yaolian.international.ui.model.DeviceDataModel
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SportDataTest : AppTestBase() {
    /**
     * Fixed at noon with no seconds, so every default upload has the same exact completeTime on
     * today's date, and minusYears(1) gives the same day one year earlier.
     */
    private val now = LocalDateTime.now().withHour(12).withMinute(0).withSecond(0).withNano(0)
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Uploads a finished course as the training screens send it (TrainingViewModel.uploadDuliCourse). */
    private fun upload(courseId: String, seconds: Int, kcal: Double, at: LocalDateTime = now) {
        // blockingFirst waits for the API response, so the record is stored before any screen asks
        // for the statistics.
        RequestNet.getApiUrl().simpleRecord(SeriesRecord().apply {
            this.courseId = courseId
            totalSecond = seconds
            videoCompleteCount = 1
            consumeCalorie = kcal
            completeTime = at.format(time)
        }).blockingFirst()
    }

    /** Uploads a device training as the free-training screens send it (BaseBluetooth.uploadDeviceData). */
    private fun device(deviceType: Int, seconds: Int, kcal: Double, fill: DeviceDataModel.() -> Unit) {
        // fill runs after the defaults, so a test can add counts or distance and can also override
        // any default.
        RequestNet.getApiUrl().requestDeviceDataUpload(DeviceDataModel().apply {
            equipmentType = deviceType
            this.seconds = seconds
            calorie = kcal
            fill()
        }).blockingFirst()
    }

    /**
     * Each row of the outer list is one day holding an inner list with the same id. Only child
     * views that are currently laid out are read, so records scrolled off screen are not included.
     */
    private fun rows(detail: SportDataDetailActivity, id: Int): List<String> {
        val rv = detail.mDatabind.rvSportList
        return (0 until rv.childCount).flatMap { d ->
            val inner = rv.getChildAt(d).findViewById<RecyclerView>(R.id.rv_sport_list)
            (0 until inner.childCount).map { inner.getChildAt(it).findViewById<TextView>(id).text.toString() }
        }
    }

    /** Signs in, uploads, and opens the statistics overview from the account tab. */
    private fun openOverview(uploads: () -> Unit): SportDataActivity {
        // The uploads run after sign-in, so they are stored for that user, and before the account
        // tab opens the overview.
        val login = signIn()
        uploads()
        val main = follow(login, MainActivity::class.java)
        main.mDatabind.navigationView.selectedItemId = R.id.menu_account
        settle(300)
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().mDatabind.rlSportData.performClick()
        return follow(main, SportDataActivity::class.java)
    }

    private fun yogaDetail(): SportDataDetailActivity {
        val overview = openOverview {
            // The three yoga uploads total 600 + 1500 + 300 = 2400 s, which is the "40" minutes
            // the detail waits for. Two of them are today and one is on the same day a year ago.
            upload("c2001", 600, 40.5)
            upload("c2002", 1500, 80.0)
            upload("c2001", 300, 20.0, now.minusYears(1))
        }
        overview.mDatabind.rlYoga.performClick()
        val detail = follow(overview, SportDataDetailActivity::class.java)
        waitUntil { detail.mDatabind.days.text.toString() == "40" }
        return detail
    }

    /**
     * The children of ll_time are the period tabs: 0 is the week, 1 the month and 2 the year.
     */
    private fun tab(detail: SportDataDetailActivity, i: Int) =
        tapForNewList(detail, detail.mDatabind.barChart.findViewById<LinearLayout>(R.id.ll_time).getChildAt(i))

    /** Taps [v] and waits until the list that answers the tap has replaced the one shown: answers to earlier taps may still be on their way. */
    private fun tapForNewList(detail: SportDataDetailActivity, v: View) {
        val shown = detail.mDatabind.rvSportList.adapter
        v.performClick()
        // The screen installs a new adapter for each answer, so comparing adapter identity tells
        // the answer to this tap apart from an older one still arriving.
        waitUntil { detail.mDatabind.rvSportList.adapter !== shown }
    }

    /**
     * Reads the y values of the first dataset in entry order; for the week chart index 0 is
     * Monday.
     */
    private fun bars(chart: BarChart) = chart.data.dataSets[0].let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } }

    /** The value labels the chart draws over its bars. */
    private fun values(chart: BarChart) = chart.data.dataSets[0].let { s ->
        (0 until s.entryCount).map { s.valueFormatter.getFormattedValue(s.getEntryForIndex(it).y, s.getEntryForIndex(it), 0, ViewPortHandler()) }
    }

    /** A week's range as the charts show it, Monday to Sunday. */
    private fun week(monday: LocalDate) = "${monday.format(dots)}-${monday.plusDays(6).format(dots)}"
    private val dots = DateTimeFormatter.ofPattern("MM.dd")

    /** The bars expected: one value on one index, zero elsewhere. */
    private fun expect(size: Int, at: Int, minutes: Float) = List(size) { if (it == at) minutes else 0f }

    private fun days(detail: SportDataDetailActivity): List<String> {
        val rv = detail.mDatabind.rvSportList
        // laid out now and without item animations, so the rows are those of the adapter's last list
        rv.itemAnimator = null
        // The measure and layout are done by hand at 1080 wide and at most 4000 high, so the rows
        // exist at once instead of after the next frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_sport_date).text.toString() }
    }

    /**
     * A poster opens with one of these three texts.
     */
    private val shareTexts = listOf("Every workout counts. Keep going!", "Stronger than yesterday.", "Sweat now, shine later.")

    /** Edits the poster text in the bottom sheet. */
    private fun editText(edit: View, shown: TextView) {
        edit.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val et = dialog.findViewById<EditText>(R.id.et_text)
        // The edit dialog opens prefilled with the text currently on the poster.
        assertEquals(shown.text.toString(), et.text.toString())
        et.setText("My best week")
        dialog.findViewById<View>(R.id.rl_confirm).performClick()
        assertEquals("My best week", shown.text.toString())
    }

    /** Takes a photo for the background: the camera's thumbnail becomes the poster's background. */
    private fun cameraBackground(a: Activity, upload: View, bg: ImageView) {
        // Both permissions are granted up front, so the tap goes straight to the camera instead of
        // asking for permission.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Without a ResolveInfo the shadow package manager resolves no activity for
        // ACTION_IMAGE_CAPTURE, so the app would have no camera to start.
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.camera"; name = "Camera" } })
        upload.performClick()
        settle(200)
        val capture = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // A capture without an output uri returns its thumbnail in the "data" extra. assertSame
        // requires the poster to show that exact bitmap, not a copy.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        assertSame(photo, (bg.drawable as BitmapDrawable).bitmap)
    }

    /** Edits the text once more and shares again: the new poster is written and shared, and it stays in place on screen. */
    private fun editAndShareAgain(a: Activity, edit: View, shown: TextView, poster: View, fb: View) {
        settle()
        val at = poster.left to poster.top
        // Two inserts have already happened in saveAndShare (ids 1 and 2), so the next poster
        // written goes to id 3.
        val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/3")
        val written = ByteArrayOutputStream().also { shadowOf(App.instance.contentResolver).registerOutputStream(uri, it) }
        edit.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.et_text).setText("A new best")
            findViewById<View>(R.id.rl_confirm).performClick()
        }
        assertEquals("A new best", shown.text.toString())
        settle()
        fb.performClick()
        settle()
        assertTrue(written.size() > 0)
        assertEquals(uri, shadowOf(a).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The poster view's left and top are compared before and after, to show that editing and
        // sharing again do not move it.
        assertEquals(at, poster.left to poster.top)
    }

    /** Saves the poster to the gallery, then shares it to Facebook, Instagram and TikTok. */
    private fun saveAndShare(a: Activity, download: View, fb: View, ig: View, tt: View) {
        val resolver = shadowOf(App.instance.contentResolver)
        val uris = (1..2).map { Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it") }
        val written = uris.map { ByteArrayOutputStream().also { s -> resolver.registerOutputStream(it, s) } }
        download.performClick()
        fb.performClick()
        ig.performClick()
        tt.performClick()
        // the saved poster, then the shared one (written once for all three)
        assertEquals(listOf(null, "image/jpeg"), resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE) })
        assertTrue(written.all { it.size() > 0 })
        // The three share intents can come in any order, so the packages are compared as a set.
        // All three point at the one shared uri, uris[1].
        val sent = List(3) { shadowOf(a).nextStartedActivity }
        assertEquals(setOf("com.facebook.katana", "com.instagram.android", "com.zhiliaoapp.musically"), sent.map { it.`package` }.toSet())
        sent.forEach {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("image/jpeg", it.type)
            assertEquals(uris[1], it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        }
    }

    @Test
    fun overviewShowsTotalsOfUploadedTrainingsAndOpensTheCategory() {
        val overview = openOverview {
            // Worked totals: 600 + 125 + 185 + 300 = 1210 s shows as "20:10 ", and 40.5 + 10.0 +
            // 7.5 + 12.0 shows as "70.0 ". Each course id prefix lands in its own category.
            upload("c2001", 600, 40.5)
            upload("c1001", 125, 10.0)
            upload("c8001", 185, 7.5)
            device(Constant.DEVICE_TYPE_ELLIPTICAL_MACHINE, 300, 12.0) { distance = "1.2" }
        }
        val b = overview.mDatabind
        // Totals come from an asynchronous request, so the test waits for one known value before
        // reading the rest.
        waitUntil { b.tvYogaMinutes.text.toString() == "10:00" }
        assertEquals("20:10 ", b.tvTotalMinutes.text.toString())
        assertEquals("70.0 ", b.tvTotalCalories.text.toString())
        // the other sports and the elliptical machine each show their own totals
        assertEquals("03:05", b.tvOtherMinutes.text.toString())
        assertEquals("7.5", b.tvOtherCalories.text.toString())
        assertEquals("05:00", b.tvEllipticalMachineMinutes.text.toString())
        assertEquals("12.0", b.tvEllipticalMachineCalories.text.toString())
        assertEquals("40.5", b.tvYogaCalories.text.toString())
        assertEquals("02:05", b.tvBasicMinutes.text.toString())
        assertEquals("10.0", b.tvBasicCalories.text.toString())
        assertEquals("00:00", b.tvPregnancyMinutes.text.toString())

        b.rlBasic.performClick()
        val detail = follow(overview, SportDataDetailActivity::class.java)
        // The basic category opens the detail with type 10000001. Its "2" is the 125 s from c1001
        // shown in whole minutes.
        assertEquals(10000001, detail.intent.getIntExtra("type", 0))
        assertEquals(overview.getString(R.string.sport_data_basic), detail.mDatabind.includeTitle.tvTitle.text.toString())
        waitUntil { detail.mDatabind.days.text.toString() == "2" }
    }

    @Test
    fun detailShowsEachPeriodsBarsAndRecordsAndAnEmptyPeriod() {
        val detail = yogaDetail()
        val b = detail.mDatabind
        val chart = b.barChart.hc
        val today = now.toLocalDate()
        assertEquals("min", b.tvDanwei.text.toString())
        // The counts here are 3 records on 2 training days, with 40.5 + 80 + 20 = 140.5 kcal.
        assertEquals("3", b.tvCounts.text.toString())
        assertEquals("2", b.tvTrainDay.text.toString())
        assertEquals("140.5", b.tvTrainCalories.text.toString())
        // "All" is the first tab: no chart, every day with records, newest first
        assertEquals(View.GONE, chart.visibility)
        waitUntil { days(detail).size == 2 }
        assertEquals(listOf(today.toString(), today.minusYears(1).toString()), days(detail))

        tab(detail, 0)
        // A new chart dataset means the week has been loaded. Today's two uploads, 600 + 1500 s,
        // make 35 minutes at index dayOfWeek − 1 (Monday 0 … Sunday 6).
        waitUntil { chart.data?.entryCount == 7 }
        assertEquals(View.VISIBLE, chart.visibility)
        assertEquals(expect(7, today.dayOfWeek.value - 1, 35f), bars(chart))
        assertEquals("35.00", values(chart)[today.dayOfWeek.value - 1])
        assertEquals("Exercise time (min)", b.barChart.tvY.text.toString())
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        assertEquals(week(monday), b.barChart.date.text.toString())
        waitUntil { days(detail) == listOf(today.toString()) }

        tab(detail, 1)
        waitUntil { chart.data?.entryCount == today.lengthOfMonth() }
        assertEquals(expect(today.lengthOfMonth(), today.dayOfMonth - 1, 35f), bars(chart))
        waitUntil { days(detail) == listOf(today.toString()) }

        tab(detail, 2)
        // The sum is checked as well, because the month answer can still be on screen while the
        // entry count already matches.
        waitUntil { chart.data?.entryCount == 12 && bars(chart).sum() == 35f }
        assertEquals(expect(12, today.monthValue - 1, 35f), bars(chart))
        waitUntil { days(detail) == listOf(today.toString()) }
        assertEquals("${today.year}", b.barChart.date.text.toString())
        // reduce steps back one year, where only the 300 s upload remains: 5 minutes in the same
        // month.
        tapForNewList(detail, b.barChart.reduce)
        waitUntil { bars(chart).sum() == 5f }
        assertEquals(expect(12, today.monthValue - 1, 5f), bars(chart))
        waitUntil { days(detail) == listOf(today.minusYears(1).toString()) }

        // a week without records: seven empty bars and an empty list
        tab(detail, 0)
        // Returning to the week tab shows the current week again, not the year before, hence the
        // wait for 35 minutes.
        waitUntil { chart.data?.entryCount == 7 && bars(chart).sum() == 35f }
        waitUntil { days(detail) == listOf(today.toString()) }
        tapForNewList(detail, b.barChart.reduce)
        waitUntil { chart.data?.entryCount == 7 && bars(chart).sum() == 0f }
        waitUntil { b.rvSportList.adapter?.itemCount == 0 }
        assertEquals(week(monday.minusWeeks(1)), b.barChart.date.text.toString())
        // and the next week again: this week's range and bars
        tapForNewList(detail, b.barChart.add)
        // The range label changes right away; the bars follow when the answer arrives.
        assertEquals(week(monday), b.barChart.date.text.toString())
        waitUntil { bars(chart).sum() == 35f }
        assertEquals(week(monday), b.barChart.date.text.toString())
    }

    @Test
    fun detailOfADeviceCountsRepetitionsOrDistance() {
        val overview = openOverview {
            // Both peach uploads fall under the power station entry of the overview: 300 + 240 =
            // 540 s, shown as "09:00", and 15 + 25 = 40 counts.
            device(Constant.DEVICE_TYPE_MAGIC_PEACH, 300, 12.0) { counts = 15; distance = "0" }
            device(Constant.DEVICE_TYPE_MAGIC_PEACH, 240, 8.0) { counts = 25; distance = "0" }
            device(Constant.DEVICE_TYPE_SPINNING_BIKE, 900, 30.0) { distance = "2.5" }
        }
        val dow = now.dayOfWeek.value - 1
        waitUntil { overview.mDatabind.tvPowerStationMinutes.text.toString() == "09:00" }
        assertEquals("15:00", overview.mDatabind.tvSpinningBikeMinutes.text.toString())

        overview.mDatabind.rlPowerStation.performClick()
        val power = follow(overview, SportDataDetailActivity::class.java)
        waitUntil { power.mDatabind.tvDanwei.text.toString() == "Counts" }
        assertEquals("40", power.mDatabind.days.text.toString())
        tab(power, 0)
        // The wait covers both the chart and the two record rows, because they arrive separately.
        waitUntil { power.mDatabind.barChart.hc.data?.entryCount == 7 && rows(power, R.id.tv_consume_km).size == 2 }
        assertEquals(expect(7, dow, 40f), bars(power.mDatabind.barChart.hc))
        assertEquals("Counts", power.mDatabind.barChart.tvY.text.toString())
        // Each row joins its count and unit without a space. The rows are compared as a set
        // because their order within the day is not fixed.
        assertEquals(setOf("15Counts", "25Counts"), rows(power, R.id.tv_consume_km).toSet())

        overview.mDatabind.rlSpinningBike.performClick()
        val bike = follow(overview, SportDataDetailActivity::class.java)
        waitUntil { bike.mDatabind.tvDanwei.text.toString() == "km" }
        // For distance devices the detail total is the summed distance, so the single 2.5 km
        // upload shows as "2.5".
        assertEquals("2.5", bike.mDatabind.days.text.toString())
        tab(bike, 0)
        waitUntil { bike.mDatabind.barChart.hc.data?.entryCount == 7 && rows(bike, R.id.tv_distance).size == 1 }
        assertEquals(expect(7, dow, 2.5f), bars(bike.mDatabind.barChart.hc))
        assertEquals("km", bike.mDatabind.barChart.tvY.text.toString())
        assertEquals(listOf("2.5"), rows(bike, R.id.tv_distance))
    }

    @Test
    fun weekPosterShowsTheWeeksFiguresAndIsSavedAndShared() {
        val detail = yogaDetail()
        val dow = now.dayOfWeek.value - 1
        tab(detail, 0)
        waitUntil { detail.mDatabind.barChart.hc.data?.entryCount == 7 }
        detail.mDatabind.ivPoster.performClick()
        val poster = follow(detail, PosterActivity::class.java)
        val b = poster.mDatabind
        // The week poster waits for both its figures and its random text, which are filled
        // separately.
        waitUntil { b.tvDays.text.toString() == "35" && b.tvText.text.isNotEmpty() }
        assertEquals("min", b.tvDanwei.text.toString())
        assertEquals("00:35:00", b.tvTime.text.toString())
        assertEquals("121.0", b.tvCal.text.toString())
        // "1" is the number of training days in the shown week.
        assertEquals("1", b.tvDay.text.toString())
        assertEquals(detail.mDatabind.barChart.date.text.toString(), b.tvDate.text.toString())
        assertEquals(expect(7, dow, 35f), bars(b.barChart.hc))
        assertEquals("35.00", values(b.barChart.hc)[dow])
        assertTrue(b.tvText.text.toString() in shareTexts)
        editText(b.rlEdit, b.tvText)
        saveAndShare(poster, b.rlDownload, b.rlFacebook, b.rlInstagram, b.rlTiktok)
        editAndShareAgain(poster, b.rlEdit, b.tvText, b.rlPoster, b.rlFacebook)
    }

    @Test
    fun allTimeAndRecordPostersShowTheirFiguresOnAChosenBackground() {
        val detail = yogaDetail()
        // a record of the list opens the poster of that record
        waitUntil { days(detail).size == 2 }
        val inner = detail.mDatabind.rvSportList.getChildAt(0).findViewById<RecyclerView>(R.id.rv_sport_list)
        val row = (0 until inner.childCount).map { inner.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_total_second).text.toString() == "00:25:00" }
        row.findViewById<View>(R.id.rl_share).performClick()
        val record = follow(detail, PosterActivity2::class.java).mDatabind
        assertEquals("00:25:00", record.tvTime.text.toString())
        assertEquals("80", record.tvKcal.text.toString())
        assertEquals("1", record.tvCount.text.toString())
        // The day of the month is padded to two digits, so the 5th shows "05".
        assertEquals(now.dayOfMonth.toString().padStart(2, '0'), record.tvDay.text.toString())

        // the poster of all time shows the totals
        detail.mDatabind.ivPoster.performClick()
        val poster = follow(detail, PosterActivity2::class.java)
        val b = poster.mDatabind
        waitUntil { b.tvKcal.text.toString() == "140.5" && b.tvText.text.isNotEmpty() }
        assertEquals("00:40:00", b.tvTime.text.toString())
        // The all-time count is training days, 2, hence the "Days" label.
        assertEquals("2", b.tvCount.text.toString())
        assertEquals("Days", b.tvCountTip.text.toString())
        waitUntil { b.ivBg.drawable != null }
        val first = b.ivBg.drawable
        b.rlRandomImage.performClick()
        // The random background must swap in a different drawable object than the one first shown.
        waitUntil { b.ivBg.drawable !== first }
        cameraBackground(poster, b.rlUploadImages, b.ivBg)
        editText(b.rlEdit, b.tvText)
        saveAndShare(poster, b.rlDownload, b.rlFacebook, b.rlInstagram, b.rlTiktok)
    }

    @Test
    fun posterAfterTrainingShowsTheTrainingAndIsSavedAndShared() {
        val login = signIn()
        // The activity is started directly with the course name, 600 s, 3 sets and 40.5 kcal, as
        // the training screens would pass them.
        TrainedActivity.start(login, arrayListOf(), "Morning Yoga Flow", 600, 3, 40.5, "10000002")
        val trained = follow(login, TrainedActivity::class.java)
        trained.mDatabind.post.performClick()
        val poster = follow(trained, PosterActivity3::class.java)
        val b = poster.mDatabind
        assertEquals("3", b.tvCount.text.toString())
        assertEquals("Sets", b.tvCountTip.text.toString())
        // The time is compared with the trained screen's own text rather than a fixed string, so
        // both screens must format the 600 s the same way.
        assertEquals(trained.mDatabind.durationText.text.toString(), b.tvTime.text.toString())
        assertEquals("40.5", b.tvKcal.text.toString())
        assertEquals(now.dayOfMonth.toString().padStart(2, '0'), b.tvDay.text.toString())
        waitUntil { b.tvText.text.toString() in shareTexts }
        cameraBackground(poster, b.rlUploadImages, b.ivBg)
        editText(b.rlEdit, b.tvText)
        saveAndShare(poster, b.rlDownload, b.rlFacebook, b.rlInstagram, b.rlTiktok)
        editAndShareAgain(poster, b.rlEdit, b.tvText, b.rlPoster, b.rlFacebook)
    }
}
