/*
 * Renders a workout summary poster and lets the user save it or send it to a social app. initView
 * fills the poster from the record passed in the intent; if there is none, it asks the server for
 * totals through shareSport. The caption and the background image come from the server and can be
 * replaced by typing a caption or by a camera photo. The poster view is drawn into a Bitmap and
 * written to MediaStore as a JPEG. The resulting content Uri is kept in url until the caption or
 * background changes. Drawing the view lays it out at the origin, so each capture must be followed
 * by resetting its margins.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.util.Log
import androidx.core.content.ContextCompat
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.tiktok.Tiktok
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.getSerializableCompat
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.Constant
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsRecordsBean
import com.norrorio.yaolian.international.databinding.ActivityPoster1Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson
import java.util.Formatter
import java.util.Locale
import java.util.HashMap

/**
 * Screen for the poster. All of its state lives in the fields below and is filled in initView, in
 * the network callbacks and in onActivityResult.
 */
class PosterActivity2 : BaseActivity<BaseViewModel, ActivityPoster1Binding>() {

    /**
     * Created in initView. onActivityResult passes every result to it before handling the camera
     * result.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * The single exercise record from the "data" extra, or null. When it is null, the figures come
     * from shareSport instead.
     */
    var data: SportDataDetailsRecordsBean.RecordsBean.SportListBean? = null
    var timeType = 0
    var type = 0
    /**
     * Assigned only by the three social share handlers. It is cleared in four places: the caption
     * edit submit, the shareText and getImage successes, and the camera result.
     */
    var url: Uri? = null
    /**
     * Request code for the camera intent. onActivityResult matches it to recognise the photo
     * result.
     */
    val REQUEST_IMAGE_CAPTURE = 18
    /**
     * Sent as fromDate in the shareSport request.
     */
    var formattedDate = ""

    /**
     * The extras "type", "timeType" and "formattedDate" are read with non-null assertions, so the
     * activity needs all three. "date" and "data" may be missing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(true)
        val date = intent.extras?.getString("date")

        callbackManager = CallbackManager.Factory.create()
        type = intent!!.extras!!.getInt("type")
        LogUtils.e("dddddd")
        LogUtils.e(type.toString())
        timeType = intent!!.extras!!.getInt("timeType")
        // A missing or null "formattedDate" extra throws here, before any click listener is
        // attached.
        formattedDate = intent!!.extras!!.getString("formattedDate")!!
        mDatabind.back.setOnClickListener {
            finish()
        }
        // Saving to the gallery does not set url. A later social share therefore writes a second
        // image.
        mDatabind.rlDownload.setOnClickListener {
            val saved = saveBitmapGallery(App.getInstance(), layoutToBitmap(mDatabind.rlPoster))
            // layoutToBitmap laid rlPoster out at 0,0. Assigning layoutParams requests a fresh
            // layout with left 30 and top 220, which are pixel margins. The same values are
            // repeated in every capture handler, so they must change together.
            val params = mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(
                30,
                220,
                0,
                0
            )
            mDatabind.rlPoster.layoutParams = params
            if (saved) ToastUtil.showToast("Save Success")
        }

        val instance = SharePreferencesUtils.getInstance()
        // getSP may return null. Calling toString on a nullable turns that into the text "null".
        // Glide then cannot load it and shows the launcher icon from error().
        val avatar = instance?.getSP("SHARE_PREFERENCE_AVATAR_PATH").toString()
        Glide.with(this).load(avatar)
            .error(R.mipmap.ic_launcher)
            .into(mDatabind.ivHead)
        data = intent.extras?.getSerializableCompat(
            "data",
            SportDataDetailsRecordsBean.RecordsBean.SportListBean::class.java
        )
        LogUtils.e("dddddd")
        LogUtils.e(data.toJson())
        if (data != null) {
            // An empty or "0" count shows "1" here. The three strength types below overwrite it
            // again. For example, a count of "0" with type ID_LILIANGZHAN ends as "0", while any
            // other type keeps "1".
            if (data!!.count != "" && data!!.count != "0") {
                mDatabind.tvCount.text = data!!.count
            } else {
                mDatabind.tvCount.text = "1"
            }
            mDatabind.tvCountTip.text = "Counts"
            mDatabind.tvDay.text = TimeUtils.getDD(date)
            mDatabind.tvMonth.text = TimeUtils.getyM(date)
            mDatabind.tvTime.text = TimeUtils.secondToHMS(data!!.totalSecond)
            mDatabind.tvKcal.text = data!!.consumeCalorie.toString()
            // These branches use the single record's fields. shareSport has its own branches over
            // the server totals, and they do not match these. For ID_JINMOQIANG, for example, this
            // branch hides the count, while shareSport shows a speed.
            when (type) {
                Constant.ID_LILIANGZHAN, Constant.ID_FUJIANLUN, Constant.ID_LILIANGXUNLIAN -> {
                    mDatabind.tvCount.text = if (data!!.count == "") "0" else data!!.count
                    mDatabind.tvCountTip.text = "Counts"
                    if (type == Constant.ID_LILIANGXUNLIAN) {
                        mDatabind.llWeight.visibility = View.VISIBLE
                        // trainData must be non-null for this type. Its text is lowercased and
                        // every "kg" is removed, so "20KG" becomes "20" and the unit is not shown
                        // twice.
                        mDatabind.tvWeight.text =
                            data!!.trainData!!.toString().lowercase(Locale.ROOT)
                                .replace("kg", "")
                    }

                }
                // Only the count views are hidden. Day, month, time and kcal set above stay
                // visible.
                Constant.ID_JINMOQIANG, Constant.ID_ZHENGDONGJI -> {
                    mDatabind.tvCount.visibility =View.GONE
                    mDatabind.tvCountTip.visibility =View.GONE
                }
                Constant.ID_DENGSHANJI -> {
                    // Adding a Char to a String appends it, so a trainData of "350" shows "350m".
                    mDatabind.tvCount.text = data!!.trainData!! + 'm'
                    mDatabind.tvCountTip.text = "Height"
                }
                else -> {
                    // The type's decimal text is searched for Constant.EID. When it does not
                    // match, the count and the "Counts" label set before the when stay in place.
                    if (type.toString().contains(Constant.EID)) {
                        mDatabind.tvCount.text = data!!.trainData!!.toString()
                        mDatabind.tvCountTip.text = "Distance"
                    }
                }
            }
        } else {
            shareSport()
        }

        // getSP may return null. A null value leaves the TextView empty.
        mDatabind.tvName.text = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_NAME")
        // A new dialog and view are inflated on each tap. The dialog starts with the current
        // caption.
        mDatabind.rlEdit.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_poster_edit, null)
            val etNickname = view?.findViewById<EditText>(R.id.et_text)
            val tvSubmit = view?.findViewById<RelativeLayout>(R.id.rl_confirm)
            etNickname?.setText(mDatabind.tvText.text.toString())
            // Submitting copies the edited text onto the poster. It also clears url, so the next
            // social share captures the new caption.
            tvSubmit?.setOnClickListener {
                mDatabind.tvText.text = etNickname?.text.toString()
                url = null
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog?.setContentView(view!!)
            bottomSheetDialog?.show()
        }
        mDatabind.rlShareText.setOnClickListener {
            shareText()
        }
        mDatabind.rlFacebook.setOnClickListener {
            // The Uri is cached until the text or background changes. Facebook, TikTok and
            // Instagram all reuse the image written since then.
            if (url == null) {
                url = saveToGallery(App.getInstance(), layoutToBitmap(mDatabind.rlPoster))
                // Runs only when a new image is written. It restores the position that
                // layoutToBitmap moved, as in the download handler.
                val params = mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    30,
                    220,
                    0,
                    0
                )
                mDatabind.rlPoster.layoutParams = params
            }
            if (url != null) {
                shareImage(Facebook.NAME, url!!)
            }
        }
        // Same flow as the Facebook handler: capture once if url is null, restore the margins,
        // then share the cached Uri.
        mDatabind.rlTiktok.setOnClickListener {
            if (url == null) {
                url = saveToGallery(App.getInstance(), layoutToBitmap(mDatabind.rlPoster))
                val params = mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    30,
                    220,
                    0,
                    0
                )
                mDatabind.rlPoster.layoutParams = params
            }
            if (url != null) {

                shareImage(Tiktok.NAME, url!!)
            }
        }
        // Same flow again for Instagram. A failed saveToGallery leaves url null, so the tap does
        // nothing and the next tap tries again.
        mDatabind.rlInstagram.setOnClickListener {
            if (url == null) {
                url = saveToGallery(App.getInstance(), layoutToBitmap(mDatabind.rlPoster))
                val params = mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    30,
                    220,
                    0,
                    0
                )
                mDatabind.rlPoster.layoutParams = params
            }
            if (url != null) {
                shareImage(Instagram.NAME, url!!)
            }
        }

        mDatabind.rlRandomImage.setOnClickListener {
            getImage()
        }
        mDatabind.rlUploadImages.setOnClickListener {
            dispatchTakePictureIntent()
        }
        // Both requests run once on start. The random image and share text buttons run them again
        // on demand.
        shareText()
        getImage()
    }

    /**
     * Splits seconds into minutes and remaining seconds, each padded to two digits. For example,
     * 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00". Call toString on the
     * Formatter to get the text.
     */
    private fun secondsToTimeFormat(seconds: Int): Formatter {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return Formatter().format("%02d:%02d", minutes, remainingSeconds)

    }

    /**
     * Re-measures the view at its current size with EXACTLY specs, lays it out at the origin and
     * draws it into an ARGB_8888 bitmap of that size. The view must already have a non-zero width
     * and height, because Bitmap.createBitmap rejects zero dimensions.
     */
    private fun layoutToBitmap(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(
            view.width, View.MeasureSpec.EXACTLY
        )
        val specHeight = View.MeasureSpec.makeMeasureSpec(
            view.height, View.MeasureSpec.EXACTLY
        )
        // The measure pass also updates child views that changed since the last layout, such as a
        // new caption, so the bitmap shows them.
        view.measure(spec, specHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap to the shared image collection and reports only whether it was written.
     * Unlike saveToGallery, it keeps no Uri.
     */
    fun saveBitmapGallery(context: Context, bitmap: Bitmap): Boolean {
        // Below Q, the older MediaStore.insertImage call is used. This path returns false when that
        // call yields null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "title",
                "desc"
            ) != null
        } else {
            // The values are empty, so the row gets the provider's defaults, and the JPEG bytes
            // are written into the Uri it returns.
            val values = ContentValues()
            val imgUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false
            // use closes the stream even when compress throws. A null stream makes the method
            // return false before anything is written.
            context.contentResolver.openOutputStream(imgUri).use {
                if (it == null) return false
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            return true
        }

    }

    /**
     * Returns the MediaStore content Uri of the new JPEG, or null if the insert fails or writing
     * throws. The share handlers cache this Uri in url.
     */
    fun saveToGallery(context: Context, bitmap: Bitmap): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // When insert returns null, let is skipped and the method falls through to return null.
        uri?.let {
            try {
                context.contentResolver.openOutputStream(uri).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                }
                // Asks the media scanner to index the new entry so that gallery apps list it.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
                return uri
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun saveRelativeLayoutToGallery(relativeLayout: RelativeLayout, context: Context) {
        // 测量 RelativeLayout
        relativeLayout.measure(
            View.MeasureSpec.makeMeasureSpec(relativeLayout.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(relativeLayout.height, View.MeasureSpec.EXACTLY)
        )

        // 创建 Bitmap
        val bitmap = Bitmap.createBitmap(
            relativeLayout.measuredWidth,
            relativeLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // 将 RelativeLayout 绘制到 Bitmap
        val canvas = Canvas(bitmap)
        relativeLayout.layout(0, 0, relativeLayout.measuredWidth, relativeLayout.measuredHeight)
        relativeLayout.draw(canvas)
    }


    /**
     * Fetches the poster caption on IO and delivers it on the main thread through
     * RxHelper.observableIO2Main. A failure is only logged, and the current caption stays.
     */
    fun shareText() {
        RequestNet.getApiUrl().shareText()
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<String?>(this, false) {
                override fun onSuccess(data: String?) {
                    mDatabind.tvText.text = data
                    // The poster caption changed, so a previously saved image no longer matches
                    // it.
                    url = null
                }

                override fun onFailure(e: Throwable, response: BaseResponse<String?>?) {
                    Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
                }
            })
    }

    /**
     * Fetches a background image address and loads it into ivBg with Glide. The launcher icon is
     * used if the load fails.
     */
    fun getImage() {
        RequestNet.getApiUrl().shareImage()
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<String?>(this, false) {
                override fun onSuccess(data: String?) {
                    // The response can arrive after the user leaves. Skipping the load while
                    // finishing keeps Glide from starting a request for a closing activity. url is
                    // still cleared after the if.
                    if (!isFinishing)
                        Glide.with(this@PosterActivity2).load(data)
                            .error(R.mipmap.ic_launcher)
                            .into(mDatabind.ivBg)
                    url = null

                }

                override fun onFailure(e: Throwable, response: BaseResponse<String?>?) {
                    Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
                }
            })
    }

    /**
     * Used only when no record was passed. It asks the server for this type's totals, starting at
     * formattedDate, and overwrites the poster figures.
     */
    private fun shareSport() {
        val bean = SportDataDetailsBean()
        // The request always sends 0 here, not the timeType read from the intent.
        bean.timeType = 0
        bean.type = type
        bean.fromDate = formattedDate


        RequestNet.getApiUrl().requestSportDataDetailForUserData(bean)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : MyObserver<SportDataDetailsBean>(
                this,
                false
            ) {
                override fun onSuccess(data: SportDataDetailsBean?) {
                    // A response without data leaves the poster's figures as they are.
                    if (data == null) return
                    mDatabind.apply {
                        tvDay.text = TimeUtils.getDD1()
                        tvMonth.text = TimeUtils.getyM1()
                        tvTime.text = TimeUtils.secondToHMS(data.totalSecond)
                        tvKcal.text = data.totalCalorie.toString()
                        // Picks the figure and its label by type. For example, ID_DENGSHANJI with
                        // a totalDistance of 1200 shows "1200m" labelled "Height". A type outside
                        // every listed group shows the day count.
                        when (type) {
                            Constant.ID_LILIANGZHAN, Constant.ID_FUJIANLUN, Constant.ID_LILIANGXUNLIAN -> {
                                mDatabind.tvCount.text = data.total.toString()
                                mDatabind.tvCountTip.text = "Counts"
                                if (type == Constant.ID_LILIANGXUNLIAN) {
                                    mDatabind.llWeight.visibility = View.VISIBLE
                                    mDatabind.tvWeight.text = data.weight.toString()
                                }

                            }
                            // Unlike initView, these two types show a speed here. For example, a
                            // speed of 8.5 shows "8.5km/h".
                            Constant.ID_JINMOQIANG, Constant.ID_ZHENGDONGJI-> {
                                mDatabind.tvCount.text = data.speed.toString()+"km/h"
                                mDatabind.tvCountTip.text = "Speed"
                            }
                            Constant.ID_DENGSHANJI -> {
                                mDatabind.tvCount.text = data.totalDistance.toString() + "m"
                                mDatabind.tvCountTip.text = "Height"
                            }
                            else -> {
                                // The same Constant.EID text test as in initView, but here the
                                // value gets a "km" suffix.
                                if (type.toString().contains(Constant.EID)) {
                                    mDatabind.tvCount.text =
                                        data.totalDistance.toString() + "km"
                                    mDatabind.tvCountTip.text = "Distance"
                                }else{
                                    mDatabind.tvCount.text = data.days.toString()
                                    mDatabind.tvCountTip.text = "Days"
                                }
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable, response: BaseResponse<SportDataDetailsBean>?) {
                    Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e.toJson())
                }
            })
    }

    /**
     * Opens the chosen app directly with an image send intent that carries the saved MediaStore
     * Uri. A shareType that matches none of the three names does nothing.
     */
    fun shareImage(shareType: String, uri: Uri) {
        ShareSDK.getPlatform(shareType)
        Platform.ShareParams()
        // Each branch differs only in the target package. Setting the package skips the system
        // chooser, so only that app can receive the intent.
        when {
            shareType == Tiktok.NAME -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.setPackage("com.zhiliaoapp.musically")
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // If the target app is not installed, startActivity throws
                // ActivityNotFoundException. The user sees "No App" instead of a crash.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showToast("No App")

                }
            }
            shareType == Facebook.NAME -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.setPackage("com.facebook.katana")
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showToast("No App")
                }
            }
            shareType == Instagram.NAME -> {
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

    /**
     * ShareSDK result callbacks. Each one posts its toast with runOnUiThread, so it can be called
     * from any thread.
     */
    inner class MyPlatformActionListener : PlatformActionListener {
        override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
            // The nested runOnUiThread posts once more when called off the main thread. On the
            // main thread it runs the toast at once.
            runOnUiThread {
                LogUtils.e("成功")
                runOnUiThread {
                    ToastUtil.showToast("Share Success")
                }
            }
            LogUtils.e(platform.toString())

        }

        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
            runOnUiThread {
                ToastUtil.showToast("Share Fail")
            }
            LogUtils.e(platform.toString())
        }

        override fun onCancel(platform: Platform?, action: Int) {
            runOnUiThread {
                LogUtils.e("onCancel")
                runOnUiThread {
                    ToastUtil.showToast("Cancel")
                }
            }
            LogUtils.e(platform.toString())
        }
    }

    /**
     * Storage permissions tested by checkPermissions.
     */
    var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * The result is true only if every listed permission is granted.
     */
    private fun checkPermissions(): Boolean {
        var flag = true
        for (permission in permissions) {
            val status = ContextCompat.checkSelfPermission(this, permission)
            if (status != PackageManager.PERMISSION_GRANTED) {
                flag = false
            }
        }
        return flag
    }

    /**
     * Every result goes to the Facebook CallbackManager first. The camera result is handled after
     * the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null)
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Without an output Uri, the capture intent returns only a small thumbnail under the
            // "data" extra. Both data and its extras are asserted non-null once the request code
            // and RESULT_OK match.
            val imageBitmap = data!!.extras!!["data"] as Bitmap?
            // 处理拍摄的照片
            mDatabind.ivBg.setImageBitmap(imageBitmap)
            // The background changed, so the next social share must capture the poster again.
            url = null

        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * PermissionUtil.scanPermission receives two callbacks: one shows a toast asking for camera
     * permission, and the other launches the capture.
     */
    private fun dispatchTakePictureIntent() {
        PermissionUtil.scanPermission(this, {
            ToastUtil.showToast("Please give the APP  camera permission")
        }, {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle the capture intent, resolveActivity returns null and nothing is
            // launched.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        })
    }


}
