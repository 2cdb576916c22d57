/*
 * Drives the account screens end to end under Robolectric: the main screen's account tab,
 * sign-out, account deletion, feedback, the legal pages, profile editing with an avatar, the body
 * data screen and the basic-info wizard. Each test signs in against the test server and clicks
 * through real views. It then checks what the screens show and what the server and shared
 * preferences stored. The helpers follow one pattern: reach a screen with follow or launch, act on
 * its data-bound views, then wait with waitUntil or settle for the asynchronous work to land
 * before asserting.
 */
package com.norrorio.yaolian.international.ui

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.entity.LocalMedia
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.ui.activity.BodyDataActivity
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.BasePersonalInfoActivity
import com.norrorio.yaolian.international.ui.activity.mine.FeedBackActivity
import com.norrorio.yaolian.international.ui.activity.mine.PersonalActivity
import com.norrorio.yaolian.international.ui.activity.mine.PrivacyAgreementActivity
import com.norrorio.yaolian.international.ui.fragment.BirthdayFragment
import com.norrorio.yaolian.international.ui.fragment.BodyHeightAndWeightFragment
import com.norrorio.yaolian.international.ui.fragment.MineFragment
import com.norrorio.yaolian.international.ui.fragment.SexFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.time.YearMonth

class AccountTest : AppTestBase() {

    /** Signs in, opens the main screen on its account tab and returns the tab. */
    private fun openAccount(phone: String = "13800138000"): Pair<MainActivity, MineFragment> {
        // follow is given the screen that signIn returns, and MainActivity as the screen expected
        // to start next.
        val main = follow(signIn(phone), MainActivity::class.java)
        main.mDatabind.navigationView.selectedItemId = R.id.menu_account
        // Selecting the navigation item swaps fragments asynchronously. The tab is returned only
        // once a MineFragment has resumed, so its bound views can be used.
        waitUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /** Stores account fields on the server as the user's own earlier session did. */
    private fun serverCall(endpoint: String, json: String) {
        // The URL is the base plus "app/" plus the endpoint, so the endpoint
        // "app/account/updateInformation" used below goes to app/app/account/updateInformation.
        // The token header needs a signed-in user, since the !! throws otherwise. The response is
        // closed without its status being checked.
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "app/" + endpoint)
                .header("token", CacheUtil.getUser()!!.token!!)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    private fun userId() = CacheUtil.getUser()!!.userId!!

    private fun rows(list: RecyclerView): List<View> {
        // Width is fixed at 1080 px and height is left unspecified. The list is then laid out 4000
        // px tall so every row gets a bound view holder; a row outside that height would make the
        // !! below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        // The points become one gesture, with events 10 ms apart: the first is ACTION_DOWN, the
        // last ACTION_UP, and any in between ACTION_MOVE. Two equal points make a tap. With a
        // single point the 0 branch is checked first, so only a DOWN is sent.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x, y, 0))
        }
        // Waits 900 ms so any scroll or fling started by the gesture comes to rest before the
        // caller reads the wheel or ruler.
        settle(900)
    }

    @Test
    fun accountTabShowsNameHeightWeightAndBmiFromTheServer() {
        // serverCall needs a signed-in user's token, so this sign-in comes before the update;
        // openAccount then signs in again and loads the tab from the server.
        signIn()
        serverCall("app/account/updateInformation", """{"nickname":"Runner","height":180,"weight":81}""")
        val (_, mine) = openAccount()
        waitUntil { mine.mDatabind.tvName.text == "Runner" }
        assertEquals("180.0cm", mine.mDatabind.tvHeight.text.toString())
        assertEquals("81.0kg", mine.mDatabind.tvWeight.text.toString())
        // BMI 81 / 1.80² = 81 / 3.24 = 25.0.
        assertEquals("25.0", mine.mDatabind.tvBmi.text.toString())
    }

    @Test
    fun signingOutEndsTheSessionAndOpensSignIn() {
        val (main, mine) = openAccount()
        val token = CacheUtil.getUser()!!.token
        mine.mDatabind.rlExit.performClick()
        // The old token must stop resolving to a user on the server, and the local session must be
        // gone as well.
        waitUntil { server.userIdOfToken(token) == null }
        assertFalse(CacheUtil.isLogin())
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun deletingTheAccountAsksFirstThenRemovesItAndOpensSignIn() {
        val (main, mine) = openAccount()
        val id = userId()
        mine.mDatabind.rlCancel.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // After the negative button and a settle, the account must still exist on the server.
        settle()
        assertNotNull(server.user(id))

        mine.mDatabind.rlCancel.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { server.user(id) == null }
        // Waits for the sign-in screen to be started before follow checks it.
        waitUntil { shadowOf(App.instance).peekNextStartedActivity() != null }
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun feedbackIsStoredAndAnEmptyTextIsRefused() {
        val (main, mine) = openAccount()
        mine.mDatabind.rlFeedback.performClick()
        val feedback = follow(main, FeedBackActivity::class.java)
        // Clears earlier toasts, so the wait below only sees a toast raised by this empty submit.
        ShadowToast.reset()
        feedback.mDatabind.submit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        // An empty submit leaves the feedback screen open.
        assertFalse(feedback.isFinishing)

        feedback.mDatabind.feedbackContent.setText("The treadmill pairing is slow")
        feedback.mDatabind.submit.performClick()
        waitUntil { feedback.isFinishing }
        // The server holds exactly one feedback entry, with the typed text and the signed-in
        // user's id.
        assertEquals(listOf("The treadmill pairing is slow"), server.feedbackList().map { it["feedbackContent"].asString })
        assertEquals(userId(), server.feedbackList()[0]["userId"].asString)
    }

    @Test
    fun eachLegalEntryLoadsItsOwnPage() {
        val (main, mine) = openAccount()
        val entries = listOf(
            Triple(mine.mDatabind.rlSportsRiskNotice, "en_SportsRiskExemptionAgreement.html", R.string.mine_sports_risk_notice),
            Triple(mine.mDatabind.rlPrivacyPolicy, "en_privacyPolicy.html", R.string.mine_privacy_policy),
            Triple(mine.mDatabind.rlAgreement, "en_userAgreement.html", R.string.mine_agreement)
        )
        // Each pass clicks one entry and follows the newly started legal screen. It checks the
        // page URL built from the file name and the title string for that entry.
        for ((entry, page, title) in entries) {
            entry.performClick()
            val legal = follow(main, PrivacyAgreementActivity::class.java)
            assertEquals(
                "https://www.fitness.example/agreement/$page",
                shadowOf(legal.mDatabind.webView).lastLoadedUrl
            )
            assertEquals(legal.getString(title), legal.mDatabind.includeTitle.tvTitle.text.toString())
        }
    }

    @Test
    fun editingTheProfileSavesNicknameSexAndACameraAvatar() {
        val (main, mine) = openAccount()
        // The edit button is tapped only after informationBean has loaded, so the personal screen
        // opens with the profile filled in.
        waitUntil { mine.informationBean != null }
        // a new nickname alone, with a sex tapped but not confirmed, saves the sex the screen shows
        mine.mDatabind.ivEdit.performClick()
        val first = follow(main, PersonalActivity::class.java)
        assertEquals("Female", first.mDatabind.sex.text.toString())
        first.mDatabind.rlSex.performClick()
        // tv_man is tapped, then the sheet is cancelled without rl_confirm. The screen still shows
        // Female, and the gender saved below is 2, the value that goes with Female.
        ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.tv_man).performClick(); cancel() }
        first.mDatabind.rlNickname.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.et_nickname).setText("Lin")
            findViewById<View>(R.id.rl_confirm).performClick()
        }
        first.mDatabind.save.performClick()
        waitUntil { first.isFinishing }
        assertEquals(2, server.user(userId())!!["userGender"].asInt)
        // The gender is written to shared preferences as well as to the server.
        assertEquals(2, SharePreferencesUtils.getInstance()!!.getSPInt("SHARE_PREFERENCE_USER_GENDER"))

        mine.mDatabind.ivEdit.performClick()
        val personal = follow(main, PersonalActivity::class.java)

        personal.mDatabind.rlNickname.performClick()
        // Each sheet is taken as the latest dialog as soon as it opens, before another sheet
        // replaces it.
        val nameSheet: Dialog = ShadowDialog.getLatestDialog()
        nameSheet.findViewById<EditText>(R.id.et_nickname).setText("Coach Lin")
        nameSheet.findViewById<View>(R.id.rl_confirm).performClick()
        personal.mDatabind.rlSex.performClick()
        val sexSheet: Dialog = ShadowDialog.getLatestDialog()
        sexSheet.findViewById<View>(R.id.tv_woman).performClick()
        // Confirmed sheets update the screen's fields at once, before anything is saved.
        sexSheet.findViewById<View>(R.id.rl_confirm).performClick()
        assertEquals("Coach Lin", personal.mDatabind.nickname.text.toString())
        assertEquals("Female", personal.mDatabind.sex.text.toString())

        // the avatar sheet's album option opens the picture list, its camera option the camera
        personal.mDatabind.ivEdit.performClick()
        // The avatar sheet reuses the tv_woman and tv_man ids. tv_woman is the album option, which
        // opens the picture list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_woman).performClick()
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(personal).nextStartedActivityForResult.intent.component!!.className)
        settle(900)
        personal.mDatabind.ivEdit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_man).performClick()
        val camera = shadowOf(personal).nextStartedActivityForResult
        // The camera option is started for result with request code 188, into the library's empty
        // camera activity.
        assertEquals(188, camera.requestCode)
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, camera.intent.component!!.className)
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // A five-byte temporary file is returned as the picture. Its path, real path and
        // compressed path all point to the file, and it is marked as compressed.
        val picture = LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path; isCompressed = true }
        // Delivering the list as the camera intent's result makes the screen upload the file.
        shadowOf(personal).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picture)))
        // userAvatar becomes a URL containing /media/ once the upload is answered. The part after
        // the last /media/ is the key the server stored the bytes under, and those bytes must
        // equal the file's five bytes.
        waitUntil { personal.userAvatar.contains("/media/") }
        assertArrayEquals(photo.readBytes(), server.uploaded(personal.userAvatar.substringAfterLast("/media/")))

        personal.mDatabind.save.performClick()
        waitUntil { personal.isFinishing }
        // Saving sends the confirmed nickname, gender 2 for Female and the uploaded avatar URL.
        // The avatar URL is also kept in shared preferences.
        val stored = server.user(userId())!!
        assertEquals("Coach Lin", stored["nickname"].asString)
        assertEquals(2, stored["userGender"].asInt)
        assertEquals(personal.userAvatar, stored["userAvatar"].asString)
        assertEquals(personal.userAvatar, SharePreferencesUtils.getInstance()!!.getSP("SHARE_PREFERENCE_AVATAR_PATH"))
    }

    @Test
    fun bodyDataShowsStoredMetricsAndTheHeightWeightHistory() {
        signIn()
        // Two entries are stored in order: 170/60, then 171/65.
        serverCall("user/account/saveHeightWeight", """{"height":170,"weight":60}""")
        serverCall("user/account/saveHeightWeight", """{"height":171,"weight":65}""")
        // the next sign-in brings the stored height and weight to the device
        val (main, mine) = openAccount()
        mine.mDatabind.rlBodyData.performClick()
        val body = follow(main, BodyDataActivity::class.java)
        // Both history rows must arrive before the cards are read.
        waitUntil { (body.mDatabind.recyclerView.adapter?.itemCount ?: 0) == 2 }
        val cards = rows(body.mDatabind.data).associate { it.text(R.id.nameText) to it.text(R.id.valueText) }
        assertEquals("171.0", cards["Height"])
        assertEquals("65.0", cards["Weight"])
        // The cards show the latest entry: BMI 65 / 1.71² = 65 / 2.9241 ≈ 22.23, shown as 22.2.
        assertEquals("22.2", cards["BMI"])
        val history = rows(body.mDatabind.recyclerView).map { it.text(R.id.heightText) to it.text(R.id.weightText) }
        // History lists the newest entry first, with whole numbers and units appended, unlike the
        // one-decimal cards.
        assertEquals(listOf("171cm" to "65kg", "170cm" to "60kg"), history)
        assertEquals(View.GONE, body.mDatabind.noData.visibility)
    }

    @Test
    fun basicInfoWizardSavesSexBirthdayHeightAndWeightAndBodyDataShowsThem() {
        val (main, mine) = openAccount()
        mine.mDatabind.rlBodyData.performClick()
        val body = follow(main, BodyDataActivity::class.java)
        // With no height and weight history the empty view shows; the card at index 2 then opens
        // the wizard.
        waitUntil { body.mDatabind.noData.visibility == View.VISIBLE }
        rows(body.mDatabind.data)[2].performClick()
        val wizard = follow(body, BasePersonalInfoActivity::class.java)
        settle()

        val sex = wizard.supportFragmentManager.fragments.filterIsInstance<SexFragment>().first().mDatabind
        sex.woman.performClick()
        sex.next.performClick()
        settle()
        val birthday = wizard.supportFragmentManager.fragments.filterIsInstance<BirthdayFragment>().first().mDatabind
        // February, then one row up on the year wheel: back to January and its 31 days
        val row = birthday.year.apply { measure(0, 0) }.measuredHeight / 7f
        // A row is the year wheel's measured height divided by seven. A tap at the centre plus one
        // row hits the row below the selected one, moving the month wheel from January to
        // February.
        touch(birthday.month, 10f to birthday.month.height / 2f + row, 10f to birthday.month.height / 2f + row)
        // The day wheel now holds the days of February in the year ten back, 28 or 29.
        assertEquals(YearMonth.of(LocalDate.now().year - 10, 2).lengthOfMonth(), birthday.day.adapter.itemsCount)
        touch(birthday.year, 10f to birthday.year.height / 2f - row, 10f to birthday.year.height / 2f - row)
        // One row up on the year wheel selects the year eleven back and resets the month to index
        // 0, January.
        assertEquals(0, birthday.month.currentItem)
        assertEquals(31, birthday.day.adapter.itemsCount)
        // then two rows down on the month wheel, and tap the day below
        touch(birthday.month, 10f to birthday.month.height / 2f + 2 * row, 10f to birthday.month.height / 2f + 2 * row)
        // Two rows down on the month wheel gives March. One row down on the day wheel gives the
        // 2nd, as the stored date below confirms.
        touch(birthday.day, 10f to birthday.day.height / 2f + row, 10f to birthday.day.height / 2f + row)
        birthday.next.performClick()
        settle()
        val ruler = wizard.supportFragmentManager.fragments.filterIsInstance<BodyHeightAndWeightFragment>().first().mDatabind
        // dragging left raises the value, one step per 8 dp
        val step = 8 * wizard.resources.displayMetrics.density
        // Each drag moves left 5 or 12 steps plus one pixel, just past the last step boundary, and
        // is expected to end on 175.0 cm and 62.0 kg.
        touch(ruler.scaleWheelViewHeight, 500f to 10f, 500f - 5 * step - 1 to 10f, 500f - 5 * step - 1 to 10f)
        touch(ruler.weightChoose, 500f to 10f, 500f - 12 * step - 1 to 10f, 500f - 12 * step - 1 to 10f)
        assertEquals("175.0", ruler.height.text.toString())
        assertEquals("62.0", ruler.weight.text.toString())
        ruler.finish.performClick()
        // Finishing saves and closes the wizard; the server, the preferences and the body data
        // screen are checked afterwards.
        waitUntil { wizard.isFinishing }

        // Eleven years back, matching the year wheel move above.
        val year = LocalDate.now().year - 11
        val stored = server.user(userId())!!
        assertEquals(2, stored["userGender"].asInt)
        assertEquals("$year-03-02", stored["dateOfBirth"].asString)
        assertEquals(175.0, stored["height"].asDouble, 0.0)
        assertEquals(62.0, stored["weight"].asDouble, 0.0)
        val sp = SharePreferencesUtils.getInstance()!!
        assertEquals(2, sp.getSPInt("SHARE_PREFERENCE_USER_GENDER"))
        assertEquals("$year-03-02", sp.getSP("SHARE_PREFERENCE_BIRTHDAY"))
        assertEquals("175.0", sp.getSP("SHARE_PREFERENCE_HEIGHT"))
        // the body data screen underneath refreshed itself
        waitUntil { (body.mDatabind.recyclerView.adapter?.itemCount ?: 0) == 1 }
        val cards = rows(body.mDatabind.data).associate { it.text(R.id.nameText) to it.text(R.id.valueText) }
        assertEquals("175.0", cards["Height"])
        assertEquals("Female", cards["Gender"])
    }

    @Test
    fun wizardBackGoesToTheStepBeforeAndLeavesFromTheFirst() {
        // The wizard is launched on its own, so back from its first step has no earlier step to
        // return to.
        val wizard = launch(BasePersonalInfoActivity::class.java)
        val sex = wizard.supportFragmentManager.fragments.filterIsInstance<SexFragment>().first()
        // Next on the sex step, with no sex chosen, still moves on to the birthday step.
        sex.mDatabind.next.performClick()
        settle(200)
        val birthday = wizard.supportFragmentManager.fragments.filterIsInstance<BirthdayFragment>().first()
        val toolbar = wizard.mDatabind.titleLayout.toolbar
        // The toolbar's navigation button is the ImageButton among its direct children.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        back.performClick()
        settle(200)
        // Back from the second step hides it and shows the first again, and the activity stays
        // open.
        assertTrue(birthday.isHidden)
        assertFalse(sex.isHidden)
        assertFalse(wizard.isFinishing)
        back.performClick()
        settle(200)
        assertTrue(wizard.isFinishing)
    }
}
