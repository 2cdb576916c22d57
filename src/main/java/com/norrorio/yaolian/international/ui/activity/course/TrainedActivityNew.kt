/*
 * Shows the summary screen after a finished course. start() packs the session figures into Intent
 * extras, and initView reads them back to fill the header, the stat cards and the exercise list.
 * initBaseData runs before the list fragment is attached. It reads the user name and avatar from
 * shared preferences and everything else from the launching Intent. The device id decides what the
 * second stat card shows, and the poster button forwards the shown texts plus the raw metric
 * extras to PosterActivity3.
 */
package com.norrorio.yaolian.international.ui.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.replaceFragment
import com.norrorio.yaolian.international.app.ext.ShareDialog
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.databinding.ActivityTrainedNewBinding
import com.norrorio.yaolian.international.ui.activity.mine.PosterActivity3
import com.norrorio.yaolian.international.ui.fragment.TrainedActionFragment
import com.norrorio.yaolian.international.viewmodel.state.TrainedViewModel
import java.util.ArrayList

class TrainedActivityNew: BaseActivity<TrainedViewModel, ActivityTrainedNewBinding>() {

    companion object {
        /**
         * Every extra key written here is read back by the same name in initView and initBaseData,
         * so renaming a key means changing both sides. The four optional metrics are put even when
         * null, and readers then get null for them.
         */
        fun start(
            context: Context,
            videoList: ArrayList<VideosModel>,
            courseName: String,
            courseTime: Int,
            sets: Int,
            carl: Double,
            type: String,
            deviceId: Int,
            distance: String? = null,
            count: String? = null,
            speed: String? = null,
            rpm: String? = null
        ) {
            val intent = Intent(context, TrainedActivityNew::class.java)
            intent.putExtra("videoList", videoList)
            intent.putExtra("courseName", courseName)
            intent.putExtra("courseTime", courseTime)
            intent.putExtra("sets", sets)
            intent.putExtra("carl", carl)
            intent.putExtra("type", type)
            intent.putExtra("distance", distance)
            intent.putExtra("count", count)
            intent.putExtra("speed", speed)
            intent.putExtra("rpm", rpm)
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
    }




    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.appBarLayout, statusBarColor = android.R.color.transparent)
        // The menu item from menu_upload opens a share dialog, and the toolbar back button goes
        // through the normal back handling.
        mDatabind.toolbar.init(
            title = getString(R.string.course_string_29),
            onBack = {
                onBackPressed()
            },
            menuRes = R.menu.menu_upload
        ) {
            ShareDialog(this, "Share") {

            }.show()
        }

        initBaseData()
        // The list is attached only when extras exist. A missing videoList extra would make the
        // non-null cast throw, which start() avoids by always supplying it.
        intent.extras?.let {
            val videoList = it.getSerializable("videoList") as ArrayList<VideosModel>
            replaceFragment(
                R.id.container,
                TrainedActionFragment.newInstance(
                    Bundle().apply {
                        // The fragment receives the list under the key data, not videoList.
                        putSerializable("data", videoList)
                    }
                )
            )
        }

    }

    private fun initBaseData() {// Time
        mDatabind.dateText.text = TimeUtils.getAllTime(

        )



        // userName
        mDatabind.nameText.text = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_NAME")


        // userIcon
        val avatarPath = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_AVATAR_PATH").toString()
        // An empty stored path falls back to the launcher icon, and both branches crop the image
        // to a circle.
        if (avatarPath.isEmpty()) {
            Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mDatabind.avatarImage)
        } else {
            Glide.with(this).load(avatarPath)
                .apply(
                    RequestOptions.bitmapTransform(
                        CircleCrop()
                    )
                )
                .into(mDatabind.avatarImage)
        }

        // courseName
        mDatabind.courseName.text = intent.getStringExtra("courseName")

        // time
        mDatabind.durationText.text = TimeUtils.getCourseTime(
            intent.getIntExtra("courseTime", 0)
        )


        // KCAL
        val kcalString = intent.getDoubleExtra("carl", 0.0).toString()
        // The calorie Double uses Kotlin's default toString with no rounding, so 12.5 shows as
        // 12.5 and 12.0 shows as 12.0.
        mDatabind.kcalText.text = kcalString

        // deviceId is null when the Intent carries no extras, which lands in the else branch, and
        // -1 when only this key is missing.
        val deviceId = intent.extras?.getInt("deviceId", -1)
        when(deviceId) {
            Constant.ID_LILIANGZHAN -> {
                mDatabind.secondViewShowValue.text = intent.getStringExtra("count")
                mDatabind.secondViewUnit.text = ""
                mDatabind.secondViewTitle.text = "Number of Count"
            }
            Constant.ID_FUJIANLUN, Constant.ID_JINMOQIANG, Constant.ID_ZHENGDONGJI -> {
                // For ID_ZHENGDONGJI the count is replaced by a dash placeholder, while the other
                // two devices in this branch show the count extra.
                val value = if (deviceId == Constant.ID_ZHENGDONGJI) "--" else intent.getStringExtra("count")
                mDatabind.secondViewShowValue.text = value
                mDatabind.secondViewUnit.text = ""
                mDatabind.secondViewTitle.text = "Number of Count"
            }
            // ID_DENGSHANJI reuses the distance extra but labels it as a height in metres.
            Constant.ID_DENGSHANJI-> {
                mDatabind.secondViewShowValue.text = intent.getStringExtra("distance")
                mDatabind.secondViewUnit.text = "m"
                mDatabind.secondViewTitle.text = "Height"
            }
            else -> {
                // Any other device, including a null deviceId, shows the distance extra in
                // kilometres.
                mDatabind.secondViewShowValue.text = intent.getStringExtra("distance")
                mDatabind.secondViewUnit.text = "km"
                mDatabind.secondViewTitle.text = "Distance"
            }
        }

        // The poster gets the already formatted calorie and duration texts from the views, while
        // the metric extras are copied unformatted from the Intent.
        mDatabind.post.setOnClickListener {
            val i = Intent(App.getInstance().applicationContext, PosterActivity3::class.java)
            i.putExtra("date", TimeUtils.getNowDate())
            i.putExtra("consumeCalorie", mDatabind.kcalText.text)
            i.putExtra("courseTime", mDatabind.durationText.text.toString())
            i.putExtra("sets", intent.getIntExtra("sets", 0).toString())

            // The poster's type extra carries the device id as text, not the type string given to
            // start(). A null deviceId becomes the text null.
            i.putExtra("type", deviceId.toString())
            i.putExtra("distance", intent.extras?.getString("distance"))
            i.putExtra("count", intent.extras?.getString("count"))
            i.putExtra("speed", intent.extras?.getString("speed"))
            i.putExtra("rpm", intent.extras?.getString("rpm"))

            startActivity(i)
        }

    }


}
