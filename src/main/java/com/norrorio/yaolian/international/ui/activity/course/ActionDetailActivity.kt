/*
 * Shows the detail of a training course and starts training on it. The screen opens in one of two
 * modes: a series record passed as "data", or a standalone course given by "courseId",
 * "courseName" and the "isDuliCourse" flag. The two companion starters build these intents.
 * initView reads the mode, hosts ActionFragment with the same extras and requests the course
 * detail, and the observer uses that detail for the cover, duration and start button. The start
 * button looks up stored equipment for the current device and sends the user to the Bluetooth
 * search if none is found. Otherwise it opens TrainVideoActivity directly or through the view
 * model's startTraining callback.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.view.isVisible

import com.google.gson.Gson
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.ScaleType
import com.norrorio.yaolian.international.app.ext.ShareDialog
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.loadImage
import com.norrorio.yaolian.international.app.ext.replaceFragment
import com.norrorio.yaolian.international.app.ext.secondToMS
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsRecord
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.ActivityActionDetailBinding
import com.norrorio.yaolian.international.ui.activity.ble.SearchBleActivity
import com.norrorio.yaolian.international.ui.fragment.ActionFragment
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel

class ActionDetailActivity : BaseActivity<ActionDetailViewModel, ActivityActionDetailBinding>() {

    /**
     * Set only in series mode. update and the start button read it with !!, so series mode needs
     * it set.
     */
    var seriesDetailsRecord: SeriesDetailsRecord? = null

    /**
     * Filled only in standalone mode. It is read by update and passed to TrainVideoActivity.
     */
    private var courseId = ""
    /**
     * Overwritten each time a course detail loads, so the loaded name wins over the intent's name.
     */
    private var courseName = ""

    companion object {
        /**
         * initView reads this record back with getSerializable under the same "data" key.
         */
        fun startByXilieCourse(context: Context, data: SeriesDetailsRecord) {
            val intent = Intent(context, ActionDetailActivity::class.java).apply {
                putExtra("data", data)
            }
            context.startActivity(intent)
        }

        fun startDuliCourse(context: Context, courseId: String, courseName: String) {
            val intent = Intent(context, ActionDetailActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("courseName", courseName)
                putExtra("isDuliCourse", true)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Missing extras or a missing flag both count as series mode.
     */
    private fun isDuliCourse(): Boolean {
        return intent?.extras?.getBoolean("isDuliCourse") ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)

        mDatabind.viewmodel = mViewModel

        if (isDuliCourse()) {
            courseId = intent.extras?.getString("courseId") ?: ""
            courseName = intent.extras?.getString("courseName") ?: ""
        } else {
            // The cast is to a non-null type, so a missing "data" extra throws here rather than
            // later in update.
            seriesDetailsRecord = intent.extras?.getSerializable("data") as SeriesDetailsRecord
        }

        mDatabind.titleLayout.toolbar.init(title = getString(R.string.course_string_8), onBack = {
            onBackPressed()
        }, menuRes = R.menu.menu_upload, onMenuClick = {

            ShareDialog(this, "Share") {}.show()
        })

        mDatabind.startTraining.setOnClickListener {

            // The current device's id is used three ways: as the DataRepository lookup key, as the
            // "id" extra for SearchBleActivity, and as equipmentTypeId for training.
            if (App.currentEquipmentDevice != null) {
                val equipment = DataRepository.getEquipment(
                    this,
                    App.currentEquipmentDevice?.id ?: -1
                )
                // With no stored equipment for that id, the tap opens the Bluetooth search instead
                // of training. Training needs a later tap once equipment is stored.
                if (equipment == null) {
                    val bundle = Bundle()
                    bundle.putInt("id", App.currentEquipmentDevice?.id ?: 0)
                    goActivity(SearchBleActivity::class.java, bundle)
                } else {
                    // Standalone courses open the player at once, passing each video of the loaded
                    // detail as a Gson JSON string. seriesDetail is read with !!, so the detail
                    // must have loaded before the tap.
                    if (isDuliCourse()) {
                        TrainVideoActivity.startActivity(
                            activity = this,
                            equipmentTypeId = App.currentEquipmentDevice?.id ?: 0,
                            duli = true,
                            data = mViewModel.seriesDetailLiveData.value?.videos?.map { video -> Gson().toJson(video) }?.let { ArrayList(it) } ?: arrayListOf(),
                            courseId = courseId,
                            courseName = courseName,
                            seriesDetail = mViewModel.seriesDetailLiveData.value!!,
                            bleDevice = equipment
                        )
                    } else {
                        // Series courses first go through the view model's startTraining with
                        // course, series and plan numbers. The player opens only when the view
                        // model invokes trainStart.
                        mViewModel.startTraining(
                            context = this,
                            courseId = seriesDetailsRecord!!.courseId,
                            seriesId = seriesDetailsRecord!!.seriesId,
                            planNo = seriesDetailsRecord!!.planNo,
                            trainStart = {
                                TrainVideoActivity.startActivity(
                                    activity = this,
                                    equipmentTypeId = App.currentEquipmentDevice?.id ?: 0,
                                    duli = false,
                                    data = mViewModel.seriesDetailLiveData.value?.videos?.map { video -> Gson().toJson(video) }?.let { ArrayList(it) } ?: arrayListOf(),
                                    seriesDetail = mViewModel.seriesDetailLiveData.value!!,
                                    seriesDetailsRecord = seriesDetailsRecord!!,
                                    bleDevice = equipment
                                )
                            }
                        )
                    }
                }
            } else {
                // Without a current device, a toast is the only result of the tap.
                Toast.makeText(this, "异常路径，请联系开发者", Toast.LENGTH_SHORT).show()
            }
        }

        val data = intent.extras
        // ActionFragment gets the same extras, so it sees whichever mode's keys were passed in.
        replaceFragment(R.id.container, ActionFragment.newInstance(data))

        // update must run after the mode fields are set above, because it reads courseId or
        // seriesDetailsRecord.
        update()
    }

    /**
     * Requests the detail for the current mode's course id. The result arrives through
     * seriesDetailLiveData, which createObserver handles.
     */
    fun update() {
        mViewModel.getSeriesDetail(
            context = this,
            courseId = if (isDuliCourse()) courseId else seriesDetailsRecord!!.courseId
        )
    }

    override fun createObserver() {
        mViewModel.seriesDetailLiveData.observe(this) {

            // The start button shows only when the course has at least one video. For example, an
            // empty videos list hides it.
            mDatabind.startTraining.isVisible = it.videos.isNotEmpty()
            mDatabind.coverImage.loadImage(it.coverImageUrl, scaleType = ScaleType.CenterCrop)
            courseName = it.courseName
            mDatabind.durationText.text = it.totalSecond.secondToMS()
        }
    }
}
