/*
 * Serves the app's built-in course catalogue, the user's locally stored body profile and the list
 * of saved devices, all from one singleton object. The profile methods read raw height, weight,
 * gender and birthday from SharePreferencesUtils on every call and derive their figures through a
 * chain: getHeight and getWeight feed getBMI, and getBMI feeds getTizhiLv. Nothing is cached, so a
 * stored change shows up on the next call. The course methods build fresh lists from literals
 * keyed by course or directory id and return an empty list for ids they do not know. The equipment
 * methods store each device as JSON under its id and keep a most-recent-first, comma-joined id
 * list beside it. They post an event only after both writes, so observers read the updated state.
 */
package com.norrorio.yaolian.international.data.repository.local

import android.content.Context

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.google.gson.Gson
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.bean.ActionBean
import com.norrorio.yaolian.international.data.model.bean.CourseActionBean
import com.norrorio.yaolian.international.data.model.bean.CourseDirectoryBean
import com.norrorio.yaolian.international.data.model.bean.CourseTypeBean
import com.norrorio.yaolian.international.data.model.bean.DirectoryStatus
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean
import com.norrorio.yaolian.international.data.model.bean.IntroductionBean
import com.norrorio.yaolian.international.data.model.bean.SearchActionBean
import com.norrorio.yaolian.international.data.model.bean.SearchActionDetailItemBean
import com.norrorio.yaolian.international.ui.model.BodyData
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

/**
 * 本地数据仓库
 */
object DataRepository {
    // 我的个人数据
    fun personalData(context: Context): ArrayList<BodyData> {
        // Builds seven rows in a fixed order: age, gender, height, weight, BMI, body-fat and the
        // figure from getGugeSize. Only the first four are marked editable. The last three are
        // derived from them and change only when this list is rebuilt after an edit. Gender shows
        // "Female" for a stored 2 and "Male" for any other value, including when there is no
        // preferences instance. Height and weight pass their unit and then the editable flag by
        // position.
        return arrayListOf(
            BodyData(
                context.getString(R.string.string_body_data_2),
                getAge(),
                editable = true
            ),
            BodyData(
                context.getString(R.string.string_body_data_3),
                if (SharePreferencesUtils.getInstance()?.getSPInt("SHARE_PREFERENCE_USER_GENDER") == 2)
                    "Female"
                else
                    "Male",
                editable = true
            ),
            BodyData(
                context.getString(R.string.string_body_data_4),
                getHeight(),
                "cm",
                true
            ),
            BodyData(
                context.getString(R.string.string_body_data_5),
                getWeight(),
                "kg",
                true
            ),
            BodyData(
                context.getString(R.string.string_body_data_6),
                getBMI()
            ),
            BodyData(
                context.getString(R.string.string_body_data_7),
                getTizhiLv(),
                "%"
            ),
            BodyData(
                context.getString(R.string.string_body_data_8),
                getGugeSize()
            )
        )
    }

    /**
     * Returns the stored height text. personalData shows it with a "cm" unit and mathBMI divides
     * it by 100, so the value is treated as centimetres.
     */
    fun getHeight(): String {
        // Falls back to "0" when the preference is null or empty, so callers can call toFloat
        // without a null check. A zero height then makes mathBMI and getGugeSize return "0". A
        // stored value must parse as a number, because getBMI and getGugeSize convert it with
        // toFloat.
        return SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_HEIGHT").takeUnless { it.isNullOrEmpty() } ?: "0"
    }

    /**
     * Returns the stored weight text, which personalData shows with a "kg" unit.
     */
    fun getWeight(): String {
        // Uses the same "0" fallback as getHeight. A zero weight makes mathBMI return "0".
        return SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_WEIGHT").takeUnless { it.isNullOrEmpty() } ?: "0"
    }

    /**
     * Derives BMI from the stored height and weight through mathBMI. getTizhiLv calls this, so the
     * body-fat estimate depends on the same two preferences.
     */
    fun getBMI(): String {
        // Re-reads both preferences on each call, so the result always matches what is currently
        // stored. A stored value that is not a number makes toFloat throw here.
        return mathBMI(getHeight().toFloat(), getWeight().toFloat())
    }

    /**
     * Takes the numbers directly, so it can also be used on values that have not been stored.
     */
    fun mathBMI(height: Float, weight: Float): String {
        // Treats height as centimetres and weight as kilograms. For example, 170 and 65 give 65 /
        // (1.7 * 1.7) = 65 / 2.89 ≈ 22.49, written as "22.5". The zero check returns early when
        // either value is missing, which also keeps a zero height out of the divisor.
        if (height == 0f || weight == 0f) return "0"
        // getTizhiLv parses this one-decimal string back with toFloat, so it is written with a
        // decimal point whatever the device's locale.
        return "%.1f".format(Locale.US, weight / (height / 100 * height / 100))
    }

    /**
     * Estimates a body-fat percentage from BMI, age and gender. It returns a one-decimal string,
     * or "0" when there is no preferences instance or no usable age.
     */
    fun getTizhiLv(): String {
        // This elvis return fires only when there is no preferences instance. Otherwise the stored
        // gender value is used as it is in the when below.
        val gender = SharePreferencesUtils.getInstance()?.getSPInt("SHARE_PREFERENCE_USER_GENDER") ?: return "0"
        // getAge returns a numeric string or "0", so toInt here relies on the birthday having been
        // parsed successfully there.
        val age = getAge().toInt()
        // With no birthday the age is 0, so the whole estimate is skipped and "0" is returned.
        if (age == 0) return "0"
        // A missing height or weight yields a BMI of "0" here rather than an early return, so the
        // formula still runs with a BMI of 0.
        val bmi = getBMI()
        // Only gender 1 sets the sex term to 1. Every other value, including 0 and 2, takes the 0
        // branch, so the 10.8 subtraction applies to gender 1 alone. Example: BMI "22.5", age 30
        // and gender 1 give 27.0 + 6.9 - 5.4 - 10.8 = 17.7. Gender 2 skips the 10.8 and gives
        // 28.5. Unlike mathBMI, the result is formatted with the default locale.
        val s = when (gender) {
            1 -> 1  // 男
            else -> 0 // 女
        }
        // 1.20BMI + 0.23Age - 5.4 - 10.8sex
        return "%.1f".format(1.2 * bmi.toFloat() + 0.23 * age - 5.4 - 10.8 * s)
    }

    /**
     * Derives a single one-decimal figure from height alone. Weight, gender and age play no part,
     * and personalData shows the result without a unit.
     */
    fun getGugeSize(): String {
        val height = getHeight().toFloat()
        // A missing height returns "0" instead of running the linear formula.
        if (height == 0f) return "0"
        // The figure is linear in height. For example, 0.48 * 170 - 120.9 = 81.6 - 120.9 = -39.3,
        // formatted with one decimal in the default locale.
        return "%.1f".format(0.48 * height - 120.9)
    }

    /**
     * Counts whole calendar years between the birth year and TimeUtils.getYear(). Only the first
     * four characters of the stored birthday are used, so month and day never shift the result.
     */
    private fun getAge(): String {
        val birthday = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_BIRTHDAY")
            .toString()
        // An empty stored string gives age "0", which getTizhiLv treats as a reason to skip its
        // estimate.
        if (birthday.isEmpty()) return "0"
        // A string shorter than four characters, or one whose first four characters are not
        // digits, makes substring or toInt throw. Nothing in this method catches that.
        val year = birthday.substring(0, 4)
        // Returns the age as text, matching the String values the other BodyData rows carry.
        return (TimeUtils.getYear() - year.toInt()).toString()
    }

    // 课程类型
    fun courseTypeList(): ArrayList<CourseTypeBean> {
        // Returns seven course types with ids 1 to 7 in display order. Only ids 1 to 3 have
        // entries in courseActionList and courseDirectoryList, and only 1 to 4 have entries in
        // courseIntroduction. Choosing one of the other types leads to empty lists in those
        // methods.
        return arrayListOf(
            CourseTypeBean(1, R.drawable.ic_class_1, "Basic"),
            CourseTypeBean(2, R.drawable.ic_class_2, "Yoga"),
            CourseTypeBean(3, R.drawable.ic_class_3, "Maternity"),
            CourseTypeBean(4, R.drawable.ic_class_4, "Rehabilitation"),
            CourseTypeBean(5, R.drawable.ic_class_5, "Seniors"),
            CourseTypeBean(6, R.drawable.ic_class_6, "Meditation"),
            CourseTypeBean(7, R.drawable.ic_class_7, "Training Guidance")
        )
    }

    // 搜索页面数据
    fun searchActionList(): ArrayList<SearchActionBean> {
        // Returns five fixed search entries. Every entry shares the same image address; only the
        // title differs.
        return arrayListOf(
            SearchActionBean(
                "https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png",
                "肩颈拉伸",
            ),
            SearchActionBean(
                "https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png",
                "侧板式"
            ),
            SearchActionBean(
                "https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png",
                "拱北是"
            ),
            SearchActionBean(
                "https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png",
                "蛇伸展式"
            ),
            SearchActionBean(
                "https://images.example/%E5%8A%A8%E6%84%9F%E5%8D%95%E8%BD%A6.png",
                "瑜伽球事"
            )
        )
    }

    /**
     * Builds the move list for one course id. Ids other than 1, 2 and 3 match no branch of the
     * when and return the empty list.
     */
    fun courseActionList(id: Int): ArrayList<CourseActionBean> {
        // A fresh list is made on each call, so a caller may modify it without affecting later
        // calls.
        val list = arrayListOf<CourseActionBean>()
        when (id) {
            // Course 1 holds a single entry: one rowing video with id 1 and a final argument of
            // 1200.
            1 -> {
                list.add(
                    CourseActionBean(
                        1,
                        R.drawable.ic_rowing_machine,
                        "https://videos.example/20min%E7%87%83%E8%84%82%E8%8A%82%E5%A5%8F%E5%88%92%E8%A1%8C_batch.mp4",
                        "20 minute fat burning rhythm row",
                        1200
                    )
                )
            }
            // Course 2 likewise holds a single entry, id 11, using the bike drawable.
            2 -> {
                list.add(
                    CourseActionBean(
                        11,
                        R.drawable.ic_dynamic_bike,
                        "https://videos.example/20min%E5%8A%A8%E6%84%9F%E8%8A%82%E5%A5%8F%E8%B8%8F%E8%A1%8C_batch34.mp4",
                        "20 minute interval standing posture cycling",
                        1200
                    )
                )
            }
            // Course 3 lists its moves in play order, and every entry points at one shared video.
            // The list runs through a warm-up block, a training block, and then the four opening
            // stretches again at the end.
            3 -> {
                // Only this first entry carries id 21; every later entry carries 22, so the id
                // does not single out a move within the course. The entries from here through
                // "Shoulder wrap" match the "Warm-up" group that courseDirectoryActionList returns
                // for ids 30 to 39, in the same order and with the same durations.
                list.add(
                    CourseActionBean(
                        21,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Left straight arm stretching",
                        15
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Right straight arm stretching",
                        15
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Left posterior neck stretch",
                        16
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Right posterior neck stretch",
                        16
                    )
                )

                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Chest expansion",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Upward vibrating arm",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Lower vibrating arm",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Shoulder wrap",
                        16
                    )
                )


                // The entries from here through "Standing Right Hammer Bend 2" match the "Train"
                // group of courseDirectoryActionList. That includes the 59 for the grip change,
                // while every other entry in this block carries 10.
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Bend 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Bend 2",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Hammer Bend 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Hammer Bend 2",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Replacing the grip (arm)",
                        59
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Left Posterior Neck Arm Flexion and Extension 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Left Posterior Neck Arm Flexion and Extension 2",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Right Posterior Neck Arm Flexion and Extension 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Right Posterior Neck Arm Flexion and Extension 2",
                        10
                    )
                )

                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Left Hammer Bend 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Left Hammer Bend 2",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Right Hammer Bend 1",
                        10
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Standing Right Hammer Bend 2",
                        10
                    )
                )
                // The closing four repeat the first four warm-up moves with the same values and
                // match the "Stretching" group of courseDirectoryActionList.
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Left straight arm stretching",
                        15
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Right straight arm stretching",
                        15
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Left posterior neck stretch",
                        16
                    )
                )
                list.add(
                    CourseActionBean(
                        22,
                        R.drawable.ic_magic_peach_arm,
                        "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4",
                        "Right posterior neck stretch",
                        16
                    )
                )
            }
        }
        // The list is empty when the id matched no branch, and an unknown course raises no error.
        return list
    }

    /**
     * 课程介绍
     */
    fun courseIntroduction(id: String): List<IntroductionBean> {
        // Takes the course id as a string, unlike courseActionList, so an Int id has to be
        // converted with toString before this lookup. Ids "1" to "4" each return four titled
        // sections, and anything else returns an empty list.
        when (id) {
            "1" -> {
                // Course 1's sections come in this order: audience, exclusions, notes and
                // recommendations. Its recommendations are word for word the same as course 2's.
                return arrayListOf(
                    IntroductionBean(
                        "For the crowd",
                        arrayListOf(
                            "People who are initially familiar with the order of stretching and want to maintain health through simple exercise"
                        )
                    ),
                    IntroductionBean(
                        "Taboos",
                        arrayListOf(
                            "1. Elderly people (over 65 years old) and pregnant women about to give birth",
                            "2. People with orthopedic injuries to the legs who have not yet fully recovered",
                            "3. People with serious diabetes and cardiovascular disease"
                        )
                    ),
                    IntroductionBean(
                        "Note",
                        arrayListOf(
                            "1. Pay attention to the correct use of breathing during exercise",
                            "2.If you experience joint discomfort or pain during training, please stop training immediately. If the situation is serious, please apply ice in a timely manner and seek medical attention immediately"
                        )
                    ),
                    IntroductionBean(
                        "Course recommendations",
                        arrayListOf(
                            "1. Please maintain air circulation in the sports venue",
                            "2. Adequate and complete stretching after training helps relieve muscle soreness",
                            "3. Please carefully follow the coach's instructions to ensure the correct exercise posture"
                        )
                    )
                )
            }
            "2" -> {
                // Course 2 shares its exclusions and recommendations with course 1, but it lists
                // four audience lines and four notes.
                return arrayListOf(
                    IntroductionBean(
                        "For the crowd",
                        arrayListOf(
                            "1. A rider who wants to improve their vitality and energy in daily life",
                            "2. Riders with a certain foundation in cycling",
                            "3. Riders who want to improve muscle endurance",
                            "4. Riders who want to slim down and burn fat"
                        )
                    ),
                    IntroductionBean(
                        "Taboos",
                        arrayListOf(
                            "1. Elderly people (over 65 years old) and pregnant women about to give birth",
                            "2. People with orthopedic injuries to the legs who have not yet fully recovered",
                            "3. People with serious diabetes and cardiovascular disease"
                        )
                    ),
                    IntroductionBean(
                        "Note",
                        arrayListOf(
                            "1.Before starting the exercise, please adjust the sitting height of the bike according to the instructions",
                            "2. Pay attention to the correct use of breathing methods during exercise",
                            "3. During practice, please adjust the intensity appropriately according to your physical condition and act according to your abilities",
                            "4. If you experience joint discomfort or pain during training, please stop training immediately. If the situation is serious, please apply ice in a timely manner and seek medical attention immediately"
                        )
                    ),
                    IntroductionBean(
                        "Course recommendations",
                        arrayListOf(
                            "1. Please maintain air circulation in the sports venue",
                            "2. Adequate and complete stretching after training helps relieve muscle soreness",
                            "3. Please carefully follow the coach's instructions to ensure the correct exercise posture"
                        )
                    )
                )
            }
            "3" -> {
                // Courses 3 and 4 use different section titles from courses 1 and 2, but keep the
                // same four-section layout.
                return arrayListOf(
                    IntroductionBean("Target audience", arrayListOf("Junior trainers who want to improve the hunchback population.")),
                    IntroductionBean("Not applicable groups", arrayListOf("1. Elderly people (over 65 years old), pregnant women who are about to give birth.", "2. People with leg orthopedic injuries that have not yet recovered.", "3. People with serious diabetes and cardiovascular diseases.")),
                    IntroductionBean(
                        "Note",
                        arrayListOf(
                            "1. During training, it is normal for the arms to experience soreness and cramps. If there is a tingling or cramping sensation in the arms during training, please stop training immediately.",
                            "2. The soreness in the arms may last for 2-3 days, or even a week, which is normal. Moderate stretching of the arms can help alleviate muscle soreness."
                        )
                    ),
                    IntroductionBean(
                        "Course recommendations",
                        arrayListOf("1. Pay attention to the activation of back muscles and the improvement of mobility before training.", "2. Maintain correct posture and stable center of gravity during training.", "3. When increasing the load and intensity, it is important to proceed step by step to avoid injury.")
                    )
                )
            }
            "4" -> {
                // Course 4 is identical to course 3 except for the second recommendation, which
                // carries the same text as the second note.
                return arrayListOf(
                    IntroductionBean("Target audience", arrayListOf("Junior trainers who want to improve the hunchback population.")),
                    IntroductionBean("Not applicable groups", arrayListOf("1. Elderly people (over 65 years old), pregnant women who are about to give birth.", "2. People with leg orthopedic injuries that have not yet recovered.", "3. People with serious diabetes and cardiovascular diseases.")),
                    IntroductionBean(
                        "Note",
                        arrayListOf(
                            "1. During training, it is normal for the arms to experience soreness and cramps. If there is a tingling or cramping sensation in the arms during training, please stop training immediately.",
                            "2. The soreness in the arms may last for 2-3 days, or even a week, which is normal. Moderate stretching of the arms can help alleviate muscle soreness."
                        )
                    ),
                    IntroductionBean(
                        "Course recommendations",
                        arrayListOf("1. Pay attention to the activation of back muscles and the improvement of mobility before training.", "2. The soreness in the arms may last for 2-3 days, or even a week, which is normal. Moderate stretching of the arms can help alleviate muscle soreness.", "3. When increasing the load and intensity, it is important to proceed step by step to avoid injury.")
                    )
                )
            }
            else -> {
                // An unknown id yields an empty list, never null, so the result can be bound
                // directly.
                return arrayListOf()
            }
        }
    }

    /**
     * Builds the playable directory for a course id given as a string. Every entry starts in
     * DirectoryStatus.UNSTART, and each call creates fresh objects, so status written into the
     * returned objects is not seen by the next call.
     */
    fun courseDirectoryList(id: String): ArrayList<CourseDirectoryBean> {
        // Ids "1", "2" and "3" have entries, while "4" and any other string return empty.
        when(id) {
            "1" -> {
                // Course 1 splits into three parts with ids 1, 2 and 3, all on the same video and
                // each with a length of 1200. These ids fall in the 0..9 band of
                // courseDirectoryActionList.
                return arrayListOf(
                    CourseDirectoryBean(1, "https://videos.example/20min%E7%87%83%E8%84%82%E8%8A%82%E5%A5%8F%E5%88%92%E8%A1%8C_batch.mp4", "20 minute fat burning rhythm row part 1", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_rowing_machine, 1),
                    CourseDirectoryBean(2, "https://videos.example/20min%E7%87%83%E8%84%82%E8%8A%82%E5%A5%8F%E5%88%92%E8%A1%8C_batch.mp4", "20 minute fat burning rhythm row part 2", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_rowing_machine, 1),
                    CourseDirectoryBean(3, "https://videos.example/20min%E7%87%83%E8%84%82%E8%8A%82%E5%A5%8F%E5%88%92%E8%A1%8C_batch.mp4", "20 minute fat burning rhythm row part 3", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_rowing_machine, 1),
                )
            }
            "2" -> {
                // Course 2's parts carry ids 11, 12 and 13, which courseDirectoryActionList maps
                // into its 10..19 band.
                return arrayListOf(
                    CourseDirectoryBean(11, "https://videos.example/20min%E5%8A%A8%E6%84%9F%E8%8A%82%E5%A5%8F%E8%B8%8F%E8%A1%8C_batch34.mp4", "20 minute interval standing posture cycling part 1", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_dynamic_bike, 1),
                    CourseDirectoryBean(12, "https://videos.example/20min%E5%8A%A8%E6%84%9F%E8%8A%82%E5%A5%8F%E8%B8%8F%E8%A1%8C_batch34.mp4", "20 minute interval standing posture cycling part 2", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_dynamic_bike, 1),
                    CourseDirectoryBean(13, "https://videos.example/20min%E5%8A%A8%E6%84%9F%E8%8A%82%E5%A5%8F%E8%B8%8F%E8%A1%8C_batch34.mp4", "20 minute interval standing posture cycling part 3", 1200, DirectoryStatus.UNSTART.status, R.drawable.ic_dynamic_bike, 1),
                )
            }
            "3" -> {
                // Every course 3 entry carries id 31. Each one therefore maps to the same 30..39
                // action set in courseDirectoryActionList, and the id does not distinguish one
                // entry from another.
                return arrayListOf(
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Left straight arm stretching", 15, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Right straight arm stretching", 15, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Left posterior neck stretch", 16, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Right posterior neck stretch", 16, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Chest expansion", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Upward vibrating arm", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Lower vibrating arm", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Shoulder wrap", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Bend 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Bend 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Hammer Bend 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Hammer Bend 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Replacing the grip (arm)", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Left Posterior Neck Arm Flexion and Extension 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Left Posterior Neck Arm Flexion and Extension 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Right Posterior Neck Arm Flexion and Extension 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Right Posterior Neck Arm Flexion and Extension 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Left Hammer Bend 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Left Hammer Bend 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Right Hammer Bend 1", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Standing Right Hammer Bend 2", 10, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Left straight arm stretching", 15, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Right straight arm stretching", 15, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Left posterior neck stretch", 16, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                    CourseDirectoryBean(31, "https://videos.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4", "Right posterior neck stretch", 16, DirectoryStatus.UNSTART.status, R.drawable.ic_magic_peach_arm, 1),
                )
            }
            "4" -> {
                // Course 4 has an introduction but no directory entries.
                return arrayListOf()
            }
            else -> {
                // Any other id, including course types 5 to 7, yields an empty list.
                return arrayListOf()
            }
        }
    }

    /**
     * Chooses the action groups by the numeric band a directory id falls in, not by its exact
     * value. For example, 12 lands in 10..19 and gets the bike stages. Ids 20 to 29, ids above 45
     * and negative ids match no band and return an empty list.
     */
    fun courseDirectoryActionList(id: Int): ArrayList<ActionBean> {
        // The bands do not overlap, so at most one branch can match any id.
        when(id) {
            in 0..9 -> {
                // Each of the three rowing stages holds one action with id 1 and an empty video
                // string.
                return arrayListOf(
                    ActionBean("Warm-up period", arrayListOf(CourseActionBean(1, R.drawable.ic_rowing_machine, "", "Warm-up period", 177))),
                    ActionBean("Formal stage", arrayListOf(CourseActionBean(1, R.drawable.ic_rowing_machine, "", "Formal stage", 1410))),
                    ActionBean("Stretching stage", arrayListOf(CourseActionBean(1, R.drawable.ic_rowing_machine, "", "Stretching stage", 1501))),
                )
            }
            in 10..19 -> {
                // The bike stages follow the same three-stage shape as the rowing branch, with
                // their own durations and drawable.
                return arrayListOf(
                    ActionBean("Warm-up period", arrayListOf(CourseActionBean(1, R.drawable.ic_dynamic_bike, "", "Warm-up period", 20))),
                    ActionBean("Formal stage", arrayListOf(CourseActionBean(1, R.drawable.ic_dynamic_bike, "", "Formal stage", 1300))),
                    ActionBean("Stretching stage", arrayListOf(CourseActionBean(1, R.drawable.ic_dynamic_bike, "", "Stretching stage", 1406))),
                )
            }
            in 30..39 -> {
                // Returns three groups in play order (warm-up, training and stretching) whose
                // names and durations match course 3 in courseActionList. Every action here has an
                // empty video string.
                return arrayListOf(
                    ActionBean("Warm-up", arrayListOf(
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Left straight arm stretching", 15),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Right straight arm stretching", 15),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Left posterior neck stretch", 16),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Right posterior neck stretch", 16),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Chest expansion", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Upward vibrating arm", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Lower vibrating arm", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Shoulder wrap", 16),
                    )),
                    ActionBean("Train", arrayListOf(
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Bend 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Bend 2", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Hammer Bend 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Hammer Bend 2", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Replacing the grip (arm)", 59),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Left Posterior Neck Arm Flexion and Extension 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Left Posterior Neck Arm Flexion and Extension 2", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Right Posterior Neck Arm Flexion and Extension 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Right Posterior Neck Arm Flexion and Extension 2", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Left Hammer Bend 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Left Hammer Bend 2", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Right Hammer Bend 1", 10),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Standing Right Hammer Bend 2", 10),
                        )),
                    ActionBean("Stretching", arrayListOf(
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Left straight arm stretching", 15),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Right straight arm stretching", 15),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Left posterior neck stretch", 16),
                        CourseActionBean(1, R.drawable.ic_magic_peach_arm, "", "Right posterior neck stretch", 16),
                    )),
                )
            }
            in 40..45 -> {
                // Ids 40 to 45 get the three group titles with no actions in them, so the headings
                // appear with empty contents.
                return arrayListOf(
                    ActionBean("Warm-up", arrayListOf()),
                    ActionBean("Train", arrayListOf()),
                    ActionBean("Stretching", arrayListOf()),
                )
            }
            else -> {
                // Returns empty for any id outside the bands above.
                return arrayListOf()
            }
        }
    }

    /**
     * 智能器械
     */
    fun equipmentCourseList(context: Context): ArrayList<EquipmentCourseBean> {
        // Returns eleven devices in a fixed display order. Each pairs an id from Constant with an
        // icon and a label read from the context's resources, so the labels follow the resource
        // configuration in effect when the method is called.
        return arrayListOf(
            EquipmentCourseBean(Constant.ID_PAOBUJI, R.mipmap.ic_paobuji, context.resources.getString(R.string.sport_data_running)),
            EquipmentCourseBean(Constant.ID_TUOYUANJI, R.mipmap.ic_tuoyuanji, context.resources.getString(R.string.sport_data_elliptical_machine)),
            EquipmentCourseBean(Constant.ID_DENGSHANJI, R.mipmap.ic_dengshanji, context.resources.getString(R.string.sport_data_mountaineering)),
            EquipmentCourseBean(Constant.ID_LILIANGZHAN, R.mipmap.ic_liliangzhan, context.resources.getString(R.string.sport_data_power_station)),
            EquipmentCourseBean(Constant.ID_JIANSHENCHE, R.mipmap.ic_jianshenche, context.resources.getString(R.string.sport_data_exercise_bike)),
            EquipmentCourseBean(Constant.ID_DONGGANDANCHE, R.mipmap.ic_danche, context.resources.getString(R.string.sport_data_spinning_bike)),
            EquipmentCourseBean(Constant.ID_HUACHUANQI, R.mipmap.ic_huachuanqi, context.resources.getString(R.string.sport_data_rowing_machines)),
            EquipmentCourseBean(Constant.ID_TABUJI, R.mipmap.ic_tabuji, context.resources.getString(R.string.sport_data_massage_walk)),
            EquipmentCourseBean(Constant.ID_ZHENGDONGJI, R.mipmap.ic_shuaizhiji, context.resources.getString(R.string.sport_data_vibration_machine)),
            EquipmentCourseBean(Constant.ID_JINMOQIANG, R.mipmap.ic_jinmoqiang, context.resources.getString(R.string.sport_data_massage_gun)),
            EquipmentCourseBean(Constant.ID_FUJIANLUN, R.mipmap.ic_fujianlun, context.resources.getString(R.string.sport_data_ab_coaster)),
        )
    }

    /**
     * Preference key for the comma-joined list of saved device ids. saveDeviceId writes it and
     * getDeviceIdList reads it.
     */
    private const val DEVICE_ID_KEY = "DEVICE_ID_KEY"

    /**
     * Keeps the saved ids unique and most recent first. Example: stored "3,5," splits into 3, 5
     * and an empty trailing item. Saving 5 removes it and reinserts it at the front, writing
     * "5,3,". Deleting 3 instead writes "5,".
     */
    private fun saveDeviceId(context: Context, id: Int, delete: Boolean = false) {
        val sharedPreferencesUtils = SharePreferencesUtils.getInstance(context)
        // A missing instance or value starts from an empty list. An empty stored string splits
        // into a single empty item, which the loop below skips.
        val idList = sharedPreferencesUtils?.getSP(DEVICE_ID_KEY)?.split(",")?.toMutableList()
            ?: mutableListOf()
        // Removing first means a repeated save moves the id to the front instead of adding a
        // second copy.
        if (idList.contains(id.toString())) {
            idList.remove(id.toString())
        }
        // With delete set, the id is only removed and never re-added.
        if (!delete) {
            // Inserting at index 0 makes the newest save the first id that getDeviceIdList
            // returns.
            idList.add(0, id.toString())
        }
        // Each kept id is written followed by a comma, so a non-empty stored string always ends in
        // one. Readers split on commas and drop the empty tail.
        val idString = StringBuilder()
        for (item in idList) {
            // Skipping empty items drops the trailing-comma tail from the previous write, so empty
            // entries never build up.
            if (item.isNotEmpty()) {
                idString.append("$item,")
            }
        }
        // The whole string is rewritten on every call rather than appended to.
        SharePreferencesUtils.getInstance(context)?.putSP(DEVICE_ID_KEY, idString.toString())
    }

    /**
     * Returns the ids as strings in the order saveDeviceId stored them, most recent first.
     */
    fun getDeviceIdList(context: Context): List<String> {
        // No preferences instance, or a null stored value, gives an empty list.
        val string = SharePreferencesUtils.getInstance(context)?.getSP(DEVICE_ID_KEY) ?: return mutableListOf()
        // Filtering drops the empty item produced by the trailing comma, and the single empty item
        // produced by an empty stored string.
        return string.split(",").filter {
            it.isNotEmpty()
        }
    }

    /**
     * Event key posted at the end of every saveEquipment call. Observers are matched on this
     * string value, not on the constant's name.
     */
    val UPDATE_SAVE_EQUIPMENT = "UPDATE_SAVE_EQUITMENT"
    /**
     * Stores or removes one device under its id, then updates the id list, then posts the event. A
     * listener that calls getEquipment or getDeviceIdList when the event arrives therefore sees
     * both writes.
     */
    fun saveEquipment(context: Context, id: Int, device: BleDevice?) {
        if(device == null) {
            // A null device removes the JSON entry stored under the id's decimal string.
            SharePreferencesUtils.getInstance(context)?.removeSP(id.toString())
        } else {
            // The device is serialized whole with Gson under the id's decimal string, so id 7 is
            // stored under "7", in the same preference store as the other keys here.
            SharePreferencesUtils.getInstance(context)?.putSP(id.toString(), Gson().toJson(device))
        }
        // Passing device == null as the delete flag keeps the id list in step: a saved device
        // moves to the front, and a removed one drops out.
        saveDeviceId(context, id, device == null)
        // Posts true in both the save case and the remove case, so the payload does not tell
        // observers which one happened.
        LiveEventBus.get<Boolean>(UPDATE_SAVE_EQUIPMENT).post(true)
    }

    /**
     * Reads back what saveEquipment stored for this id.
     */
    fun getEquipment(context: Context, id: Int): BleDevice? {
        // Returns null when there is no preferences instance or no stored value.
        val string = SharePreferencesUtils.getInstance(context)?.getSP(id.toString()) ?: return null
        // Gson builds a new BleDevice from the stored JSON on each call. Changes made to it are
        // kept only if it is passed back through saveEquipment.
        return Gson().fromJson(string, BleDevice::class.java)
    }

    /**
     * 搜索详情
     */
    fun actionDetailData(): List<SearchActionDetailItemBean> {
        // Returns six fixed sections for the search detail screen. The same three headed sections
        // (key points, breathing, common mistakes) appear twice, in the same order and with
        // identical text each time.
        return arrayListOf(
            SearchActionDetailItemBean(
                "一、要点",
                listOf("俯卧在垫上，手臂伸直握住健腹轮，收紧下背部,使胸部略微离开地面；\n双手用力将健腹轮拉向腹部，同时下背部发力使身体略微反弓，然后肌肉控制还原。")
            ),
            SearchActionDetailItemBean(
                "二、呼吸",
                listOf("吸气时，拉动健腹轮；呼气时，还原动作。")
            ),
            SearchActionDetailItemBean(
                "三、常见错误",
                listOf("错误：健腹轮拉向身体时行程太长，导致腰部不适；", "解决：控制回拉的幅度，至下背微微反弓即可。")
            ),
            SearchActionDetailItemBean(
                "一、要点",
                listOf("俯卧在垫上，手臂伸直握住健腹轮，收紧下背部,使胸部略微离开地面；\n双手用力将健腹轮拉向腹部，同时下背部发力使身体略微反弓，然后肌肉控制还原。")
            ),
            SearchActionDetailItemBean(
                "二、呼吸",
                listOf("吸气时，拉动健腹轮；呼气时，还原动作。")
            ),
            SearchActionDetailItemBean(
                "三、常见错误",
                listOf("错误：健腹轮拉向身体时行程太长，导致腰部不适；", "解决：控制回拉的幅度，至下背微微反弓即可。")
            )
        )
    }
}
