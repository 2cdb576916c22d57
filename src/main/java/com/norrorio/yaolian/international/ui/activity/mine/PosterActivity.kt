/*
 * Builds a shareable poster of a user's workout summary: avatar, name, date, a weekly bar chart,
 * server-supplied caption text and totals. initView reads the launching intent's extras, fills the
 * views, wires the buttons and starts two requests (caption and totals) that fill the poster when
 * they answer. The poster view is drawn into a bitmap and written to MediaStore, either just to
 * save it or to get a content URI for a share intent. That URI is cached in url and cleared
 * whenever the caption changes, so the next share draws the poster again.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.tiktok.Tiktok

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.ShareSportDetailBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsWeekBean
import com.norrorio.yaolian.international.databinding.ActivityPosterBinding

import java.util.ArrayList
import java.util.Formatter

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

/**
 * Uses the base view model, so all data comes from intent extras, shared preferences and the two
 * network calls below.
 */
class PosterActivity : BaseActivity<BaseViewModel, ActivityPosterBinding>() {

    /**
     * Weekly entries from the "weekData" extra; when present they are drawn by the bar chart
     * together with timeType.
     */
    var sportDataDetailsWeekBean: ArrayList<SportDataDetailsWeekBean.WeekBean>? = null
    var timeType = 0
    var type = 0
    var formattedDate = ""
    /**
     * Content URI of the last poster written by saveToGallery. Null means the next share must draw
     * and save the poster again; the edit dialog's confirm and a successful shareText both reset
     * it.
     */
    var url: Uri? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(withStatus = true)
        // The unchecked cast gives null when the extra is absent, and the chart is then skipped.
        sportDataDetailsWeekBean = (intent.extras?.getSerializable("weekData") as ArrayList<SportDataDetailsWeekBean.WeekBean>?)
        val date = intent.extras?.getString("date")
        // getInt returns 0 for a missing key, so only a missing extras bundle makes these lines
        // throw.
        type = intent.extras?.getInt("type")!!
        timeType = intent.extras?.getInt("timeType")!!
        // getString returns null for a missing key, so the "formattedDate" extra is required; it
        // becomes fromDate in shareSport.
        formattedDate=intent.extras?.getString("formattedDate")!!
        mDatabind.back.setOnClickListener {
            finish()
        }
        mDatabind.rlDownload.setOnClickListener {
            // Saving does not touch url, so a later share still writes its own copy.
            val saved = saveBitmapGallery(App.instance,layoutToBitmap(mDatabind.rlPoster))
            val layoutParam=mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
            // layoutToBitmap left the poster laid out at 0,0. Setting new params makes the parent
            // lay it out again, with these pixel margins.
            layoutParam.setMargins(30,220,0,0)
            mDatabind.rlPoster.layoutParams=layoutParam
            if (saved) ToastUtil.showToast("保存海报成功")
        }
        // Calling toString on a nullable result turns a missing value into the text "null" rather
        // than null.
        val headerUrl = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_AVATAR_PATH").toString()
        Glide.with(this).load(headerUrl).error(R.mipmap.ic_launcher).into(mDatabind.ivHead)
        val userName = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_USER_NAME")
        mDatabind.tvName.text = userName
        mDatabind.tvDate.text = date
        sportDataDetailsWeekBean?.let { it1 ->
            mDatabind.barChart.setBarChartInfo(
                it1,
                timeType
            )
        }
        // A new dialog is built on each tap, prefilled with the current caption.
        mDatabind.rlEdit.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this)
            val bottomSheetView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_bottom_poster_edit, null)
            var editText: EditText? = bottomSheetView.findViewById(R.id.et_text)
            val rlConfirm: RelativeLayout? = bottomSheetView.findViewById(R.id.rl_confirm)
            editText?.setText(mDatabind.tvText.text.toString())
            rlConfirm?.setOnClickListener {
                mDatabind.tvText.text = editText?.text.toString()
                // The caption has changed, so any cached poster URI is out of date.
                url = null
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }
        mDatabind.rlShareText.setOnClickListener {
            shareText()
        }
        mDatabind.rlFacebook.setOnClickListener {
            // The poster is written once and its URI is reused by all three share buttons until
            // its text changes. layoutToBitmap lays it out at 0,0, so a new layout puts it back.
            if (url == null) {
                url = saveToGallery(App.instance,layoutToBitmap(mDatabind.rlPoster))
                mDatabind.rlPoster.requestLayout()
            }
            url?.let {
                // If saveToGallery failed, url stays null and nothing is shared; the next tap
                // tries to save again.
                shareImage(Facebook.NAME, it)
            }
        }
        mDatabind.rlTiktok.setOnClickListener {
            if (url == null) {
                url = saveToGallery(App.instance,layoutToBitmap(mDatabind.rlPoster))
                mDatabind.rlPoster.requestLayout()
            }
            url?.let {
                shareImage(Tiktok.NAME, it)
            }
        }
        mDatabind.rlInstagram.setOnClickListener {
            if (url == null) {
                url = saveToGallery(App.instance,layoutToBitmap(mDatabind.rlPoster))
                mDatabind.rlPoster.requestLayout()
            }
            url?.let {
                shareImage(Instagram.NAME, it)
            }
        }
        // Both requests run after the listeners are set. A share tapped before shareText answers
        // can cache a poster with the old caption, but the success handler clears url, so the next
        // share draws it again.
        shareText()
        shareSport()
    }
    /**
     * Splits seconds into minutes and seconds without wrapping hours: 125 gives "02:05", and 3725
     * gives "62:05". Callers read the text through toString.
     */
    private fun secondsToTimeFormat(totalSeconds: Int): Formatter {
        val minutes=totalSeconds/60
        val seconds=totalSeconds%60
        return Formatter().format("%02d:%02d",minutes,seconds)
    }
   /**
    * The view is measured again at its current size, so it must already have been laid out.
    * Otherwise width or height is 0 and createBitmap throws. The click handlers only run once the
    * screen is shown.
    */
   private fun layoutToBitmap(view: View):Bitmap {
        // 设置布局的宽度和高度
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(0,0,view.measuredWidth,view.measuredHeight)
        // ARGB_8888 uses 4 bytes per pixel; a 1000×1600 poster takes about 6.4 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
    /**
     * Returns false on Q and later when insert or openOutputStream yields null, and below Q when
     * insertImage yields null.
     */
    fun saveBitmapGallery(context: Context, bitmap: Bitmap): Boolean {
        // On Q and later the row is inserted with empty ContentValues and filled with a
        // quality-100 JPEG. Below Q, insertImage stores it with a fixed title and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            var uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false
            var outStream = context.contentResolver.openOutputStream(uri) ?: return false
            // use closes the stream even if compress throws.
            outStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } else {
            return MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, "title", "desc") != null
        }
        // Only the Q-and-later path reaches this line, after the write has finished.
        return true
    }
    // 将 View 对象保存到相册
    fun saveToGallery(context: Context, bitmap: Bitmap): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            try {
                context.contentResolver.openOutputStream(it).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                }
                // 通知媒体库更新
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                return uri
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
    fun saveRelativeLayoutToGallery(relativeLayout: RelativeLayout,context: Context) {
        relativeLayout.measure(
            View.MeasureSpec.makeMeasureSpec(relativeLayout.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(relativeLayout.height, View.MeasureSpec.EXACTLY)
        )
        val bitmap = Bitmap.createBitmap(relativeLayout.measuredWidth, relativeLayout.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        relativeLayout.layout(0, 0, relativeLayout.measuredWidth, relativeLayout.measuredHeight)
        relativeLayout.draw(canvas)
    }
    /**
     * On success the server text replaces the caption and clears the cached URI. On failure the
     * error is only logged and the current caption stays.
     */
    fun shareText() {

        RequestNet.getApiUrl()
            .shareText()!!.compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<String>(this,false) {
                override fun onSuccess(data: String?) {
                    mDatabind.tvText.text = data
                    url = null
                }
                override fun onFailure(e: Throwable?, response: BaseResponse<String>?) {
                    Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
                }
            })
    }
    /**
     * The request carries the intent's timeType, type and formattedDate, so the totals match the
     * chart's period.
     */
    private fun shareSport() {
        val bean = SportDataDetailsBean()
        bean.timeType=timeType
        bean.type=type
        bean.fromDate=formattedDate
        RequestNet.getApiUrl()
            .shareSport(bean)!!.compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<ShareSportDetailBean>(this,false) {
                override fun onSuccess(data: ShareSportDetailBean?) {
                    mDatabind.tvDay.text=data?.days.toString()
                    // secondToHMS formats the full duration, while the minutes branch below
                    // truncates: 3725 seconds shows as 62 min.
                    mDatabind.tvTime.text=TimeUtils.secondToHMS(data!!.totalSecond)
                    mDatabind.tvCal.text=data!!.totalCalorie.toString()
                    // The unit label depends on type. The four listed IDs show the count total as
                    // "Counts". Any other type whose decimal text contains Constant.EID shows
                    // totalDistance in "km", and the rest show whole minutes.
                    when(type){
                        Constant.ID_LILIANGZHAN,Constant.ID_FUJIANLUN->{
                            mDatabind.tvDays.text=data!!.total.toString()
                            mDatabind.tvDanwei.text = "Counts"
                        }
                        Constant.ID_JINMOQIANG,Constant.ID_ZHENGDONGJI->{
                            mDatabind.tvDays.text=data!!.total.toString()
                            mDatabind.tvDanwei.text = "Counts"
                        }
                        else->{
                            // This is a substring test on the number's text, not an equality test.
                            if (type.toString().contains(Constant.EID)){
                                mDatabind.tvDays.text=data!!.totalDistance.toString()
                                mDatabind.tvDanwei.text = "km"
                            }else{
                                mDatabind.tvDays.text=(data!!.totalSecond/60).toString()
                                mDatabind.tvDanwei.text = "min"
                            }
                        }
                    }
                }
                override fun onFailure(e: Throwable?, response: BaseResponse<ShareSportDetailBean>?) {
                    Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
                }
            })
    }
    /**
     * All three branches send the same ACTION_SEND image intent with the URI as EXTRA_STREAM; they
     * differ only in the target package. If that app is not installed, startActivity throws
     * ActivityNotFoundException and a toast is shown instead. Any other shareType does nothing.
     */
    fun shareImage(shareType: String, uri: Uri) {
        if (shareType == Tiktok.NAME) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setPackage("com.zhiliaoapp.musically")
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast("No App")
            }
        } else if (shareType == Facebook.NAME) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setPackage("com.facebook.katana")
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast("No App")
            }
        } else if (shareType == Instagram.NAME) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setPackage("com.instagram.android")
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast("No App")
            }
        }
    }
}
