/*
 * Shows a summary after a finished course. The date, user name and circular avatar come from
 * shared preferences, and the course name, duration, sets and calories come from the launching
 * intent. A fragment below lists the trained videos. Callers launch the screen through start,
 * which writes every extra under the keys that initView and initBaseData read back. The post
 * button forwards the shown values and the caller's type string to a poster screen.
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
import com.norrorio.yaolian.international.app.ext.replaceFragment
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.ext.ShareDialog
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.VideosModel
import com.norrorio.yaolian.international.databinding.ActivityTrainedBinding
import com.norrorio.yaolian.international.ui.activity.mine.PosterActivity3
import com.norrorio.yaolian.international.ui.fragment.TrainedActionFragment
import com.norrorio.yaolian.international.viewmodel.state.TrainedViewModel
import java.util.ArrayList

class TrainedActivity : BaseActivity<TrainedViewModel, ActivityTrainedBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.appBarLayout, statusBarColor = android.R.color.transparent)
        mDatabind.toolbar.init(
            title = getString(R.string.course_string_29),
            onBack = { onBackPressed() },
            menuRes = R.menu.menu_upload
        ) {
            ShareDialog(this, "Share") {}.show()
        }
        initBaseData()

        val data = intent.extras
        // With no extras at all, no fragment is placed in the container and only the header is
        // shown.
        data?.let {
            val videoList = it.getSerializable("videoList") as ArrayList<VideosModel>
            // The fragment receives the list under the key "data", not "videoList".
            replaceFragment(
                R.id.container, TrainedActionFragment.newInstance(Bundle().apply {
                    putSerializable("data", videoList)
                })
            )

        }
    }

    /**
     * 初始化基础数据
     */
    private fun initBaseData() {
        mDatabind.dateText.text = TimeUtils.getAllTime()
        mDatabind.nameText.text =
            SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_NAME")
        val path = SharePreferencesUtils.getInstance()?.getSP(
            "SHARE_PREFERENCE_AVATAR_PATH"
        ).toString()
        // With no stored path the launcher icon is shown instead; both branches crop the image to
        // a circle.
        if (path.isEmpty()) {
            Glide.with(this).load(R.mipmap.ic_launcher).apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            ).into(mDatabind.avatarImage)
        } else {
            Glide.with(this).load(path).apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            ).into(mDatabind.avatarImage)
        }
        mDatabind.courseName.text = intent.getStringExtra("courseName")
        // Missing numeric extras fall back to 0 or 0.0, so a launch without them shows zero sets
        // and zero calories.
        mDatabind.durationText.text = TimeUtils.getCourseTime(intent.getIntExtra("courseTime", 0))
        mDatabind.setText.text = intent.getIntExtra("sets", 0).toString()
        // Double.toString keeps the decimal part, so 120.0 is shown as "120.0" and 95.5 as "95.5".
        mDatabind.kcalText.text = intent.getDoubleExtra("carl", 0.0).toString()

        // The poster gets the text already shown in the views, so it receives the formatted
        // duration and calorie strings, not the raw numbers.
        mDatabind.post.setOnClickListener {
            // This local named intent shadows the activity's own intent, which is why the type
            // line below must qualify it with this@TrainedActivity.
            val intent = Intent(App.getInstance().applicationContext, PosterActivity3::class.java)
            intent.putExtra("date", TimeUtils.getNowDate())
            // The calorie text goes in as a CharSequence, unlike the other values converted with
            // toString, so the receiver has to read it as one.
            intent.putExtra("consumeCalorie", mDatabind.kcalText.text)
            intent.putExtra("courseTime", mDatabind.durationText.text.toString())
            intent.putExtra("sets", mDatabind.setText.text.toString())
            // the type comes from the intent that started this activity
            intent.putExtra("type", this@TrainedActivity.intent.getStringExtra("type"))
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Each argument becomes an extra of the same name, so renaming a key here needs the same
         * change where it is read.
         */
        fun start(
            context: Context,
            videoList: ArrayList<VideosModel>,
            courseName: String,
            courseTime: Int,
            sets: Int,
            carl: Double,
            type: String
        ) {
            val intent = Intent(context, TrainedActivity::class.java)
            intent.putExtra("videoList", videoList)
            intent.putExtra("courseName", courseName)
            intent.putExtra("courseTime", courseTime)
            intent.putExtra("sets", sets)
            intent.putExtra("carl", carl)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
