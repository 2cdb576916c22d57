/*
 * Drives the course screens under Robolectric on a phone-sized screen. It covers the classes tab
 * with its tiles and recommended courses, the filtered course list, training guidance, search,
 * course detail with sharing, follow-along training and its upload, the recommended list from
 * home, and the action list. Tests sign in, open the classes tab through classesTab or
 * basicCourseDetail, and move between screens with follow. Lists that LoadSir can cover are read
 * through shown, so a covered list counts as empty. Video playback is checked on the
 * ShadowVideoView of the single VideoView inside a GSY player.
 */
package com.norrorio.yaolian.international.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.data.model.bean.ActionLibBean
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.course.ActionDetail2Activity
import com.norrorio.yaolian.international.ui.activity.course.ActionListActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseActionActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.CourseListActivity
import com.norrorio.yaolian.international.ui.activity.course.SearchActionDetailActivity
import com.norrorio.yaolian.international.ui.activity.course.SearchActivity
import com.norrorio.yaolian.international.ui.activity.course.TrainedActivity
import com.norrorio.yaolian.international.ui.activity.course.TrainingActivity
import com.norrorio.yaolian.international.ui.activity.home.RecommendCourseListActivity
import com.norrorio.yaolian.international.ui.fragment.ActionLibraryFragment
import com.norrorio.yaolian.international.ui.fragment.ClassesFragment
import com.norrorio.yaolian.international.ui.fragment.FitnessFragment
import com.norrorio.yaolian.international.ui.fragment.HomeFragment
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

/** On a phone-sized screen, so a list under a 220dp video still shows several rows. */
@Config(qualifiers = "w360dp-h780dp")
class ClassesTest : AppTestBase() {

    /**
     * single() fails unless the tab has produced exactly one ClassesFragment after the 300 ms
     * settle. The pair is returned only once the categories have loaded.
     */
    private fun classesTab(): Pair<MainActivity, ClassesFragment> {
        val main = follow(signIn(), MainActivity::class.java)
        main.mDatabind.navigationView.selectedItemId = R.id.menu_classes
        settle(300)
        val classes = main.supportFragmentManager.fragments.filterIsInstance<ClassesFragment>().single()
        waitUntil { classes.categoryList != null }
        return main to classes
    }

    /**
     * SwipeRecyclerView wraps the adapter it was given, so its originAdapter is the
     * BaseQuickAdapter; any other adapter type fails the cast.
     */
    private fun data(rv: RecyclerView): List<*> =
        ((if (rv is SwipeRecyclerView) rv.originAdapter else rv.adapter) as BaseQuickAdapter<*, *>).data

    private fun clickItem(rv: RecyclerView, position: Int) {
        // A view holder exists only for rows that are laid out, so the row is scrolled into view
        // and waited for before the click. The 200 ms settle afterwards lets the click take
        // effect.
        rv.scrollToPosition(position)
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(200)
    }

    /** What the list shows: its items, or nothing while LoadSir's empty page covers it. */
    private fun shown(rv: RecyclerView): List<*> = if (rv.visibility == View.VISIBLE) data(rv) else emptyList<Any>()

    /**
     * Fails with a cast error if the list holds anything other than course records.
     */
    private fun courseNames(rv: RecyclerView) = shown(rv).map { (it as CourseRecommendBean.RecordsBean).courseName }

    /**
     * The player must hold exactly one VideoView among its direct children, or single() throws.
     */
    private fun shadowVideo(player: GSYBaseVideoPlayer): ShadowVideoView =
        shadowOf((0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<VideoView>().single())

    /** Opens the detail of the course at [position] of the first category (Basic Fitness). */
    private fun basicCourseDetail(position: Int): CourseDetailActivity {
        val (main, classes) = classesTab()
        clickItem(classes.mDatabind.typeRecyclerView, 0)
        val list = follow(main, CourseListActivity::class.java)
        // The first category must show its three courses before a row is picked.
        waitUntil { data(list.mDatabind.recyclerView).size == 3 }
        clickItem(list.mDatabind.recyclerView, position)
        val detail = follow(list, CourseDetailActivity::class.java)
        waitUntil { detail.courseModel != null }
        return detail
    }

    @Test
    fun classesHomeShowsTilesEquipmentAndRecommendedCourses() {
        val (main, classes) = classesTab()
        waitUntil { data(classes.mDatabind.recommendCourseRecyclerView).isNotEmpty() }
        // Expects seven category tiles, eleven equipment entries and four recommended courses from
        // the server's data.
        assertEquals(7, data(classes.mDatabind.typeRecyclerView).size)
        assertEquals(11, data(classes.mDatabind.equipmentCourseRecyclerView).size)
        assertEquals(
            listOf("Morning Yoga Flow", "Full Body Fat Burn", "Core Shaping", "Post-Run Recovery"),
            courseNames(classes.mDatabind.recommendCourseRecyclerView)
        )
        // Tile 1 opens the list for the Yoga category; recommended course 0 then opens course
        // c2001.
        clickItem(classes.mDatabind.typeRecyclerView, 1)
        val list = follow(main, CourseListActivity::class.java)
        assertEquals("Yoga", list.courseCategory!!.name)
        clickItem(classes.mDatabind.recommendCourseRecyclerView, 0)
        val detail = follow(main, CourseDetailActivity::class.java)
        assertEquals("c2001", detail.records!!.courseId)
        // The title bar's first child opens search.
        classes.mDatabind.titleLayout.getChildAt(0).performClick()
        follow(main, SearchActivity::class.java)
    }

    @Test
    fun courseListFiltersByChipsAndOpensACourse() {
        val (main, classes) = classesTab()
        clickItem(classes.mDatabind.typeRecyclerView, 0)
        val list = follow(main, CourseListActivity::class.java)
        val rv = list.mDatabind.recyclerView
        // The category's three courses load first, under a chip row titled Series.
        waitUntil { data(rv).size == 3 }
        assertEquals("Series", list.mDatabind.tv1.text.toString())
        // series "Shaping", then duration "≤5min"
        clickItem(list.mDatabind.seriesRv, 1)
        waitUntil { courseNames(rv) == listOf("Leg Stretch", "Core Shaping") }
        clickItem(list.mDatabind.durationRv, 0)
        waitUntil { courseNames(rv) == listOf("Leg Stretch") }
        // level 3 as well: nothing matches
        clickItem(list.mDatabind.levelRv, 2)
        waitUntil { courseNames(rv).isEmpty() }
        clickItem(list.mDatabind.levelRv, 2)
        waitUntil { courseNames(rv) == listOf("Leg Stretch") }
        // level 3 again, then a tap on the empty page reloads: level and duration start over, the series stays
        clickItem(list.mDatabind.levelRv, 2)
        // Once the list is empty, the last child of its parent is the empty page covering it, and
        // the tap on it reloads the list.
        waitUntil { courseNames(rv).isEmpty() }
        (rv.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        waitUntil { courseNames(rv) == listOf("Leg Stretch", "Core Shaping") }
        clickItem(rv, 0)
        val detail = follow(list, CourseDetailActivity::class.java)
        waitUntil { detail.courseModel != null }
        assertEquals("Leg Stretch", detail.mDatabind.nameText.text.toString())
    }

    @Test
    fun trainingGuidanceListsActionsByCategoryAndPartAndOpensOne() {
        val (main, classes) = classesTab()
        // Tile 6 opens training guidance rather than a course list.
        clickItem(classes.mDatabind.typeRecyclerView, 6)
        val guidance = follow(main, CourseActionActivity::class.java)
        val rv = guidance.mDatabind.recyclerView
        fun names() = shown(rv).map { (it as ActionLibBean.RecordsDTO).actionName }
        assertEquals(6, guidance.mDatabind.tabLayout.tabCount)
        // Six tabs; the first, Basic Fitness, lists seven actions.
        waitUntil { names().size == 7 }
        assertEquals("Basic Fitness", guidance.mDatabind.tvName.text.toString())
        guidance.mDatabind.tabLayout.getTabAt(1)!!.select()
        waitUntil { names() == listOf("Sun Salutation", "Warrior II", "Pigeon Pose") }
        assertEquals("Yoga", guidance.mDatabind.tvName.text.toString())
        // body part "Leg": no yoga action is tagged with it
        guidance.mDatabind.flowTagLayout.getChildAt(11).performClick()
        waitUntil { names().isEmpty() }
        // A second tap on the same tag clears it, and the three yoga actions return.
        guidance.mDatabind.flowTagLayout.getChildAt(11).performClick()
        waitUntil { names().size == 3 }
        clickItem(rv, 1)
        val detail = follow(guidance, ActionDetail2Activity::class.java)
        waitUntil { detail.mDatabind.titleLayout.titleText.text.toString() == "Warrior II" }
        // Action 1 of the yoga tab is Warrior II. Its video URL ends with its own file, and its
        // description is loaded into the web view as data.
        assertTrue(shadowVideo(detail.mDatabind.videoView).videoURIString.endsWith("/static/video/a202.mp4"))
        assertTrue(shadowOf(detail.mDatabind.advanceWebView).lastLoadDataWithBaseURL.data == "Lunge sideways with arms stretched out.")
    }

    @Test
    fun searchFindsCoursesAndActionsByKeyword() {
        val (main, classes) = classesTab()
        classes.mDatabind.titleLayout.getChildAt(0).performClick()
        val search = follow(main, SearchActivity::class.java)
        // typed a key at a time: the result pages start with the first key
        search.mDatabind.etSearch.setText("h")
        // The result area shows as soon as the text is non-empty, before any search answer
        // arrives.
        assertEquals(View.VISIBLE, search.mDatabind.llSearch.visibility)
        // The settle lets the search for h go out before the rest of the word is typed one key at
        // a time, making hamstring.
        settle()
        "amstring".forEach { search.mDatabind.etSearch.append(it.toString()) }
        val fragments = search.supportFragmentManager.fragments
        val courses = fragments.filterIsInstance<FitnessFragment>().single()
        val actions = fragments.filterIsInstance<ActionLibraryFragment>().single()
        waitUntil { courseNames(courses.mDatabind.recyclerView) == listOf("Leg Stretch") }
        waitUntil {
            shown(actions.mDatabind.recyclerView).map { (it as ActionLibBean.RecordsDTO).actionName } ==
                listOf("Hamstring Stretch")
        }
        // answers to the earlier keys may still be on their way: let them land before the next keyword
        letRequestsLand()
        search.mDatabind.etSearch.setText("zzz")
        waitUntil { shown(courses.mDatabind.recyclerView).isEmpty() && shown(actions.mDatabind.recyclerView).isEmpty() }
        // blank input still searches, with an empty keyword: every action, and the course search refuses it
        search.mDatabind.etSearch.setText("  ")
        // Blank input brings back twelve actions, while the course list stays empty.
        waitUntil { shown(actions.mDatabind.recyclerView).size == 12 }
        assertTrue(shown(courses.mDatabind.recyclerView).isEmpty())
        search.mDatabind.etSearch.setText("")
        // Clearing the text hides the result area again.
        assertEquals(View.GONE, search.mDatabind.llSearch.visibility)
        search.mDatabind.etSearch.setText("neck")
        waitUntil { courseNames(courses.mDatabind.recyclerView) == listOf("Desk Neck Relief") }
        clickItem(courses.mDatabind.recyclerView, 0)
        val detail = follow(search, CourseDetailActivity::class.java)
        waitUntil { detail.courseModel != null }
        assertEquals("Desk Neck Relief", detail.mDatabind.nameText.text.toString())
    }

    @Test
    fun courseDetailShowsInfoJumpsToActionsSharesAndStartsTraining() {
        val detail = basicCourseDetail(1)
        assertEquals("Full Body Fat Burn", detail.mDatabind.nameText.text.toString())
        // The duration text ends with a separator, and the calorie text has its unit appended.
        assertEquals("9min · ", detail.mDatabind.durationText.text.toString())
        assertEquals("180kcal", detail.mDatabind.calText.text.toString())
        assertEquals(3, data(detail.mDatabind.container).size)
        assertEquals("Start training", detail.mDatabind.tvT.text.toString())
        // the first action starts playing once
        clickItem(detail.mDatabind.container, 0)
        // The video is in START after the click and was not in START before it, so the click
        // started playback once.
        assertEquals(ShadowVideoView.START, shadowVideo(detail.mDatabind.videoView).currentVideoState)
        assertNotEquals(ShadowVideoView.START, shadowVideo(detail.mDatabind.videoView).prevVideoState)
        clickItem(detail.mDatabind.container, 1)
        // Clicking action 1 switches the video to that action's file.
        assertTrue(shadowVideo(detail.mDatabind.videoView).videoURIString.endsWith("/static/video/a102.mp4"))
        // The share menu item opens a sheet. Its Facebook entry starts an ACTION_SEND intent aimed
        // at the Facebook app, with the download link as text, and closes the sheet.
        detail.mDatabind.titleLayout.toolbar.menu.performIdentifierAction(R.id.menu_share, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ll_facebook).performClick()
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.facebook.katana", share.`package`)
        assertEquals("https://app-download.example/download.html", share.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(dialog.isShowing)
        detail.mDatabind.tvT.performClick()
        val training = follow(detail, TrainingActivity::class.java)
        // The training screen is opened with type 1.
        assertEquals(1, training.mViewModel.type.get())

        // a course the server no longer has: its error shows, and the train button starts nothing
        val gone = launch(CourseDetailActivity::class.java, Intent(detail, CourseDetailActivity::class.java)
            .putExtra("data", CourseRecommendBean.RecordsBean().apply { courseId = "c9999" }))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Course not found" }
        gone.mDatabind.tvT.performClick()
        assertNull(shadowOf(gone).nextStartedActivity)
    }

    @Test
    fun followAlongTrainingUploadsItsRecordAndShowsTheResult() {
        val detail = basicCourseDetail(0)
        detail.mDatabind.tvT.performClick()
        val training = follow(detail, TrainingActivity::class.java)
        val video = shadowVideo(training.mDatabind.videoView)
        // Course 0 of the first category plays its intro video first.
        assertTrue(video.videoURIString.endsWith("/static/video/c1003-intro.mp4"))
        // Ending the video through its completion listener makes the screen upload one record and
        // then open the result screen; both are waited for.
        video.onCompletionListener.onCompletion(null)
        val userId = CacheUtil.getUser()!!.userId!!
        waitUntil { server.recordCount(userId) == 1 && shadowOf(training).peekNextStartedActivity() != null }
        val trained = follow(training, TrainedActivity::class.java)
        settle()
        assertEquals("Leg Stretch", trained.mDatabind.courseName.text.toString())
        // One set is reported, and the result screen's action fragment lists a single action.
        assertEquals("1", trained.mDatabind.setText.text.toString())
        val actions = trained.supportFragmentManager.findFragmentById(R.id.container)!!
        val names = actions.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { names.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, data(names).size)
        trained.mDatabind.post.performClick()
        val poster = shadowOf(trained).nextStartedActivity
        // The poster button's intent is checked by class name and extras only.
        assertEquals("com.norrorio.yaolian.international.ui.activity.mine.PosterActivity3", poster.component!!.className)
        assertEquals("1", poster.getStringExtra("sets"))
        assertEquals("0", poster.getStringExtra("type"))
        assertEquals(
            "Hamstring Stretch",
            names.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameText).text.toString()
        )
        // turning the device rebuilds the screen with its action list
        trained.recreate()
        settle()
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<TrainedActivity>().single()
        assertEquals(1, data(again.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
            .findViewById(R.id.recyclerView)).size)
    }

    @Test
    fun leavingATrainingUploadsOnlyAfterThreeMinutes() {
        val detail = basicCourseDetail(1)
        val userId = CacheUtil.getUser()!!.userId!!
        // Each round starts training from the same detail screen and fires the prepared callback.
        // It then seeks to playedMs, lets 1.2 s pass, presses back and confirms leaving.
        fun train(playedMs: Int): TrainingActivity {
            detail.mDatabind.tvT.performClick()
            val training = follow(detail, TrainingActivity::class.java)
            val video = shadowVideo(training.mDatabind.videoView)
            video.onPreparedListener.onPrepared(null)
            training.mDatabind.videoView.seekTo(playedMs.toLong())
            settle(1200)
            training.onBackPressed()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
            settle()
            return training
        }
        // 170 000 ms is 2 min 50 s, under three minutes: the screen closes and nothing is
        // uploaded.
        val early = train(170_000)
        assertTrue(early.isFinishing)
        assertEquals(0, server.recordCount(userId))
        // 200 000 ms is 3 min 20 s: one record is uploaded, and the result screen shows 03:20.
        val late = train(200_000)
        waitUntil { server.recordCount(userId) == 1 && shadowOf(late).peekNextStartedActivity() != null }
        val trained = follow(late, TrainedActivity::class.java)
        assertEquals("Full Body Fat Burn", trained.mDatabind.courseName.text.toString())
        assertEquals("03:20", trained.mDatabind.durationText.text.toString())
    }

    @Test
    fun recommendedCoursesListFromHome() {
        val main = follow(signIn(), MainActivity::class.java)
        settle(300)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The home tab's more button opens a list of the same four recommended courses as the
        // classes tab.
        home.mDatabind.more.performClick()
        val list = follow(main, RecommendCourseListActivity::class.java)
        waitUntil { courseNames(list.mDatabind.recyclerView).isNotEmpty() }
        assertEquals(
            listOf("Morning Yoga Flow", "Full Body Fat Burn", "Core Shaping", "Post-Run Recovery"),
            courseNames(list.mDatabind.recyclerView)
        )
    }

    @Test
    fun actionListOpensTheActionDetail() {
        // nothing in the app starts the action list; it is opened as its own screen
        val list = launch(ActionListActivity::class.java)
        // Five actions show before any tab change.
        assertEquals(5, data(list.mDatabind.actionList).size)
        list.mDatabind.tabLayout.getTabAt(2)!!.select()
        // Selecting tab 2 sets the tag label to that tab's text.
        assertEquals("孕产训练", list.mDatabind.tvTag.text.toString())
        clickItem(list.mDatabind.actionList, 3)
        val detail = follow(list, SearchActionDetailActivity::class.java)
        settle()
        // Action 3 opens the search-style detail, whose list holds six items.
        assertEquals(6, detail.mDatabind.recyclerView.adapter!!.itemCount)
    }
}
