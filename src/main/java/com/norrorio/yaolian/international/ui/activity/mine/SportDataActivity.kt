/*
 * Shows the signed-in user's exercise totals and opens a per-activity detail screen. When the
 * screen starts, it sends one statistics request for the stored user id and fills a time label and
 * a calorie label for each activity type from the reply. Tapping an activity row maps that view's
 * tag to a numeric type and passes it to SportDataDetailActivity. Durations are shown as minutes
 * and seconds by a shared formatter helper.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.data.model.bean.SportDataBean
import com.norrorio.yaolian.international.databinding.ActivitySportDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Formatter

/**
 * Uses the base BaseViewModel and has no observers of its own, so all data comes from the single
 * request made in initData.
 */
class SportDataActivity : BaseActivity<BaseViewModel, ActivitySportDataBinding>() {
    /**
     * Sets up the status bar, the back button and the title before starting the request, so the
     * screen is complete even if the request never returns.
     */
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(isDarkFont = true)
        mDatabind.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        mDatabind.includeTitle.tvTitle.text = getString(R.string.sport_data)
        initData()
    }

    /**
     * Builds the request parameters, sends the statistics call and writes every field of the reply
     * into its label; nothing is cached, so each visit to the screen asks again.
     */
    private fun initData() {
        val map = hashMapOf<String, String>()
        // If no user id is stored, the map stays empty and the request is sent with no userId
        // parameter at all.
        SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_ID")?.let {
            map["userId"] = it
        }
        // The non-null assertion on the call result means a null from requestStatistics throws at
        // once instead of silently skipping the request.
        RequestNet.getApiUrl()
            .requestStatistics(map)!!
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<SportDataBean>(this, false) {
                // Every label is set from the same reply, so the order of these assignments does
                // not matter. Each duration field is passed to secondsToTimeFormat as a count of
                // seconds, whether its name ends in Minutes or Mills.
                override fun onSuccess(data: SportDataBean?) {
                    mDatabind.tvTotalMinutes.text =
                        data?.let { secondsToTimeFormat(it.totalMinutes).toString() } + " "
                    mDatabind.tvTotalCalories.text = "${data?.totalCalorie} "

                    mDatabind.tvYogaMinutes.text =
                        data?.let { secondsToTimeFormat(it.yogaMinutes) }.toString()
                    mDatabind.tvYogaCalories.text = data?.yogaCalories?.toString()

                    mDatabind.tvPregnancyMinutes.text =
                        data?.let { secondsToTimeFormat(it.pregnancyMinutes) }.toString()
                    mDatabind.tvPregnancyCalories.text = data?.pregnancyCalories.toString()

                    mDatabind.tvRecoverMinutes.text =
                        data?.let { secondsToTimeFormat(it.recoverMinutes) }.toString()
                    mDatabind.tvRecoverCalories.text = data?.recoverCalories.toString()

                    mDatabind.tvAgedCalories.text = data?.agedCalories.toString()
                    mDatabind.tvAgedMinutes.text =
                        data?.let { secondsToTimeFormat(it.agedMinutes) }.toString()

                    mDatabind.tvAbCoasterCalories.text = data?.abCoasterCalories.toString()
                    mDatabind.tvAbCoasterMinutes.text =
                        data?.let { secondsToTimeFormat(it.abCoasterMills) }.toString()

                    mDatabind.tvEllipticalMachineCalories.text =
                        data?.ellipticalMachineCalories.toString()
                    mDatabind.tvEllipticalMachineMinutes.text =
                        data?.let { secondsToTimeFormat(it.ellipticalMachineMills) }.toString()

                    mDatabind.tvPowerStationCalories.text = data?.powerStationCalories.toString()
                    mDatabind.tvPowerStationMinutes.text =
                        data?.let { secondsToTimeFormat(it.powerStationMills) }.toString()

                    mDatabind.tvExerciseBikeCalories.text = data?.exerciseBikeCalories.toString()
                    mDatabind.tvExerciseBikeMinutes.text =
                        data?.let { secondsToTimeFormat(it.exerciseBikeMills) }.toString()

                    mDatabind.tvMassageGunCalories.text = data?.massageGunCalories.toString()
                    mDatabind.tvMassageGunMinutes.text =
                        data?.let { secondsToTimeFormat(it.massageGunMills) }.toString()

                    mDatabind.tvMountaineeringCalories.text = data?.mountaineeringCalories.toString()
                    mDatabind.tvMountaineeringMinutes.text =
                        data?.let { secondsToTimeFormat(it.mountaineeringMills) }.toString()

                    mDatabind.tvRunningCalories.text = data?.totalRunningCalories.toString()
                    mDatabind.tvRunningMinutes.text =
                        data?.let { secondsToTimeFormat(it.totalRunningMills) }.toString()

                    mDatabind.tvRowingMachinesCalories.text = data?.rowingMachinesCalories.toString()
                    mDatabind.tvRowingMachinesMinutes.text =
                        data?.let { secondsToTimeFormat(it.rowingMachinesMills) }.toString()

                    mDatabind.tvSpinningBikeCalories.text = data?.spinningBikeCalories.toString()
                    mDatabind.tvSpinningBikeMinutes.text =
                        data?.let { secondsToTimeFormat(it.spinningBikeMills) }.toString()

                    mDatabind.tvVibrationMachineCalories.text = data?.vibrationMachineCalories.toString()
                    mDatabind.tvVibrationMachineMinutes.text =
                        data?.let { secondsToTimeFormat(it.vibrationMachineMills) }.toString()

                    // The elliptical machine labels are written here a second time, with the same
                    // values used earlier in this method.
                    mDatabind.tvEllipticalMachineCalories.text = data?.ellipticalMachineCalories.toString()
                    mDatabind.tvEllipticalMachineMinutes.text =
                        data?.let { secondsToTimeFormat(it.ellipticalMachineMills) }.toString()

                    mDatabind.tvOtherCalories.text = data?.otherCalories.toString()
                    // otherMinutes is the only duration converted with toInt before formatting, so
                    // the helper always receives an Int.
                    mDatabind.tvOtherMinutes.text =
                        data?.let { secondsToTimeFormat(it.otherMinutes.toInt()) }.toString()

                    mDatabind.tvBasicMinutes.text =
                        data?.let { secondsToTimeFormat(it.basicFitnessMinutes) }.toString()
                    mDatabind.tvBasicCalories.text = data?.basicFitnessCalories.toString()

                    // The walk labels show the stepper machine fields, and the intelligent
                    // strength labels below show the chest developer fields, so label names and
                    // bean field names differ here.
                    mDatabind.tvMassageWalkMinutes.text =
                        data?.let { secondsToTimeFormat(it.stepperMachineMills) }.toString()
                    mDatabind.tvMassageWalkCalories.text = data?.stepperMachineCalories.toString()

                    mDatabind.tvMassageIntelligentStrengthMinutes.text =
                        data?.let { secondsToTimeFormat(it.chestDeveloperMills) }.toString()
                    mDatabind.tvMassageIntelligentStrengthCalories.text = data?.chestDeveloperCalories.toString()

                    mDatabind.tvStrengthTrainingCalories.text = data?.strengthTrainingCalories.toString()
                    mDatabind.tvStrengthTrainingMinutes.text =
                        data?.let { secondsToTimeFormat(it.strengthTrainingMills) }.toString()
                }

                // Failures are ignored here, so after an error the labels keep whatever text the
                // layout gave them.
                override fun onFailure(e: Throwable, response: BaseResponse<SportDataBean>?) {
                }
            })
    }

    /**
     * Left empty because this screen observes no LiveData; all updates happen in the request
     * callback.
     */
    override fun createObserver() {

    }

    /**
     * Each clickable row must carry a String tag. A null or non-String tag makes the cast throw
     * before any navigation. The tag is compared with the string resources of the current locale.
     * For example, a tag equal to the text of sport_data_yoga sends type 10000002 and that same
     * text as the title.
     */
    fun onClick(view: View) {
        // The intent is built before matching, so a tag that matches no branch still opens the
        // detail screen, with neither extra set.
        val intent = Intent(this, SportDataDetailActivity::class.java)
        // Branches are checked in order and the first equal string wins, so two resources with the
        // same text would always resolve to the earlier branch.
        when (view.tag as String) {
            getString(R.string.sport_data_yoga) -> {
                intent.putExtra("type", 10000002)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_pregnancy) -> {
                intent.putExtra("type", 10000003)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_recover) -> {
                intent.putExtra("type", 10000005)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_aged) -> {
                intent.putExtra("type", 10000006)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_other) -> {
                intent.putExtra("type", 10000008)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_power_station) -> {
                // Device rows take their type from Constant, while the yoga, pregnancy, recover,
                // aged, other and basic rows use literal numbers written here.
                intent.putExtra("type", Constant.ID_LILIANGZHAN)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_spinning_bike) -> {
                intent.putExtra("type", Constant.ID_DONGGANDANCHE)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_ab_coaster) -> {
                intent.putExtra("type", Constant.ID_FUJIANLUN)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_vibration_machine) -> {
                intent.putExtra("type", Constant.ID_ZHENGDONGJI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_exercise_bike) -> {
                intent.putExtra("type", Constant.ID_JIANSHENCHE)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_elliptical_machine) -> {
                intent.putExtra("type", Constant.ID_TUOYUANJI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_mountaineering) -> {
                intent.putExtra("type", Constant.ID_DENGSHANJI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_rowing_machines) -> {
                intent.putExtra("type", Constant.ID_HUACHUANQI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_running) -> {
                intent.putExtra("type", Constant.ID_PAOBUJI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_massage_gun) -> {
                intent.putExtra("type", Constant.ID_JINMOQIANG)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_basic) -> {
                intent.putExtra("type", 10000001)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_massage_walk) -> {
                intent.putExtra("type", Constant.ID_TABUJI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_massage_intelligent_strength) -> {
                intent.putExtra("type", Constant.ID_LALIQI)
                intent.putExtra("title", view.tag as String)
            }
            getString(R.string.sport_data_strength_training) -> {
                intent.putExtra("type", Constant.ID_LILIANGXUNLIAN)
                intent.putExtra("title", view.tag as String)
            }
        }
        // Navigation is unconditional; the detail screen gets whatever extras the matching branch
        // set.
        startActivity(intent)
    }

    /**
     * Splits a second count into whole minutes and leftover seconds, each padded to two digits.
     * For example, 125 gives 2 and 5, shown as "02:05". Minutes are not capped at 60, so 3725
     * gives "62:05". The caller turns the returned Formatter into text with toString.
     */
    fun secondsToTimeFormat(seconds: Int): Formatter {
        val minutes = seconds / 60
        // Because of the remainder, the seconds part stays between 0 and 59 for any non-negative
        // input.
        val remainingSeconds = seconds % 60
        return Formatter().format("%02d:%02d", minutes, remainingSeconds)
    }
}
