/*
 * Builds a shareable workout poster from strings passed in the launching intent, the stored avatar
 * and user name, and a caption and background fetched from the server. The poster layout is
 * rendered to a bitmap: the download button writes each render straight to the gallery, while the
 * three share buttons store one render as a MediaStore uri and send it to a chosen app with
 * ACTION_SEND. The `url` field caches that uri, and each path that changes the caption or
 * background (server caption, server image, edited caption, camera photo) sets it back to null so
 * the next share renders again. The camera path goes through PermissionUtil first, and its
 * thumbnail returns in onActivityResult under request code 18.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.tiktok.Tiktok
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.databinding.ActivityPoster3Binding
import java.util.Formatter
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

/**
 *运动统计
 */
class PosterActivity3 : BaseActivity<BaseViewModel, ActivityPoster3Binding>() {
    /**
     * Created in initView and handed every activity result in onActivityResult before super runs;
     * the safe call there skips it while it is still null.
     */
    private var callbackManager: CallbackManager? = null
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(null, true)
    // Each extra is read as a nullable string, and a missing bundle or key gives null.
    val date = intent.extras?.getString("date")
        val courseTime = intent.extras?.getString("courseTime")
        val consumeCalorie = intent.extras?.getString("consumeCalorie")
        val sets = intent.extras?.getString("sets")
        val type = intent.extras?.getString("type")
        val distance = intent.extras?.getString("distance")
        val count = intent.extras?.getString("count")
        val speed = intent.extras?.getString("speed")
        val rpm = intent.extras?.getString("rpm")

        callbackManager = CallbackManager.Factory.create();
        mDatabind.back.setOnClickListener {
            finish()
        }
        // Each tap renders and inserts a new gallery image whatever `url` holds, so three taps
        // give three entries. Only success shows a toast; a failed save is silent.
        mDatabind.rlDownload.setOnClickListener {
            if (saveBitmapGallery(
                App.instance,
                layoutToBitmap(mDatabind.rlPoster)
            )) ToastUtil.showToast("Save Success")
            // layoutToBitmap calls layout(0, 0, ...) on the poster, which moves it to its parent's
            // origin. Setting the params again asks for a new layout pass that puts it back at
            // left 30 and top 220, in pixels.
            val layoutParams = mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(30,220,0,0)
            mDatabind.rlPoster.layoutParams = layoutParams

        }


        // Calling toString on a null preference gives the text "null", which Glide can't load, so
        // the launcher icon shows instead.
        val avatarPath =
            SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_AVATAR_PATH")
                .toString()
        Glide.with(this).load(avatarPath).error(R.mipmap.ic_launcher).into(mDatabind.ivHead)
        val userName =
            SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_NAME")
        mDatabind.tvName.text=userName

        // The same date string feeds both the day view and the year-month view.
        mDatabind.tvDay.text=TimeUtils.getDD(date)
        mDatabind.tvMonth.text=TimeUtils.getyM(date)

        // Sets is the default metric. The branches below replace both value and label for listed
        // types, and any other type, null included, keeps sets.
        mDatabind.tvCount.text=sets
        mDatabind.tvCountTip.text="Sets"

        mDatabind.tvTime.text=courseTime
        mDatabind.tvTimeTip.text="Duration"

        mDatabind.tvKcal.text=consumeCalorie
        // The workout type decides which metric the count field shows
        when (type) {
            "100009101", "100009103" -> {

                mDatabind.tvCount.text=count
                mDatabind.tvCountTip.text="Counts"
            }

            "100009107", "100009105" -> {

                // The unit is appended to the raw string, so an rpm of "60" shows as "60r/min".
                mDatabind.tvCount.text=rpm+"r/min"
                mDatabind.tvCountTip.text="rpm"


            }
            "100009102","100009106","100009110","100009111","100009104","100009109" -> {


                // A distance of "3.5" shows as "3.5km". The next branch reads the same distance
                // extra but adds "m" and labels it Height.
                mDatabind.tvCount.text=distance+"km"
                mDatabind.tvCountTip.text="Distance"


            }
            "100009108"->{

                mDatabind.tvCount.text=distance+"m"
                mDatabind.tvCountTip.text="Height"
            }


        }

        // The sheet starts with the current caption. Only confirm copies the edit back and clears
        // `url`; closing the sheet any other way leaves the poster and cached uri as they were.
        mDatabind.rlEdit.setOnClickListener {
            // 创建一个BottomSheetDialog实例
            val dialog = BottomSheetDialog(this)
            // 设置布局文件
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.dialog_bottom_poster_edit, null)
            // The lookups use safe calls, so if the inflated layout lacks either view, the prefill
            // or the confirm handler is skipped.
            val et_text = dialogView?.findViewById<EditText>(R.id.et_text)

            val rl_confirm = dialogView?.findViewById<RelativeLayout>(R.id.rl_confirm)
            et_text?.setText(mDatabind.tvText.text.toString())
            rl_confirm?.setOnClickListener {
                mDatabind.tvText.text = et_text?.text.toString()
                url = null
                dialog.dismiss()

            }
            dialog.setContentView(dialogView)
            // 显示BottomSheetDialog
            dialog.show()
        }
        mDatabind.rlShareText.setOnClickListener {
            shareText()
        }

        mDatabind.rlFacebook.setOnClickListener {
            // The poster is written to the gallery on the first share and again once its text or
            // background changed. Later taps on any of the three share buttons reuse the stored
            // url, so an unchanged poster creates one gallery entry.
            if (url == null) {

                // saveToGallery returns null on any failure. `url` then stays null, nothing is
                // shared, and the next tap tries to save again.
                url = saveToGallery(
                    App.instance,
                    layoutToBitmap(mDatabind.rlPoster)
                )


                // This restores the position moved by layoutToBitmap and runs even when the save
                // failed.
                val layoutParams =
                    mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(30, 220, 0, 0)
                mDatabind.rlPoster.layoutParams = layoutParams
            }
            // Checked again because the save above may have left `url` null.
            if (url != null) {
                shareImage(Facebook.NAME, url!!)
            }

        }

        mDatabind.rlTiktok.setOnClickListener {
            if (url == null) {
                url = saveToGallery(
                    App.instance,
                    layoutToBitmap(mDatabind.rlPoster)
                )
                val layoutParams =
                    mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(30, 220, 0, 0)
                mDatabind.rlPoster.layoutParams = layoutParams
            }
            if (url != null) {
                shareImage(Tiktok.NAME, url!!)
            }

        }
        mDatabind.rlInstagram.setOnClickListener {
            if (url == null) {
                url = saveToGallery(
                    App.instance,
                    layoutToBitmap(mDatabind.rlPoster)
                )
                val layoutParams =
                    mDatabind.rlPoster.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(30, 220, 0, 0)
                mDatabind.rlPoster.layoutParams = layoutParams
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

        // Both requests run on each creation, and their success handlers replace the caption and
        // background and clear `url`.
        shareText()
        getImage()
    }

    /**
     * Integer division and remainder split the seconds. For example, 125 becomes 2 and 5 and is
     * formatted as "02:05". The Formatter's toString gives the text.
     */
    private fun secondsToTimeFormat(totalSeconds: Int): Formatter {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return Formatter().format("%02d:%02d", minutes, seconds)
    }

    /**
     * Measures at the view's current size with EXACTLY, so the view must already have been laid
     * out: a width or height of 0 makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so a
     * 1000x1500 poster takes 6,000,000 bytes.
     */
    private fun layoutToBitmap(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    fun saveBitmapGallery(context: Context, bitmap: Bitmap): Boolean {
        // From API 29 the image goes through MediaStore with empty ContentValues. The method
        // returns false if the insert gives no uri or no stream can be opened. Below 29,
        // insertImage is used and false is returned when it yields null.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false
            // `use` closes the stream even if compress throws. The early return inside it leaves
            // the whole method with false.
            context.contentResolver.openOutputStream(uri).use {
                if (it == null) {
                    return false
                }
                // Quality 100 is the highest JPEG setting, and JPEG drops the alpha channel, so
                // transparent areas are not kept.
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100, it
                )
            }
            return true
        } else {
            return MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "title",
                "desc"
            ) != null
        }
    }

    /**
     * Sets only the MIME type and goes through MediaStore insert on every API level. It returns
     * the uri only after the stream is written and the scan broadcast sent. Any exception,
     * including the one thrown when `!!` meets a null stream, is printed and the method returns
     * null.
     */
    fun saveToGallery(context: Context, bitmap: Bitmap): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        var imageUri: Uri? = null
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )?.also { uri ->
            try {
                context.contentResolver.openOutputStream(uri).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                }
                // Asks the media scanner to index the new entry so gallery apps list it.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
                imageUri = uri
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return imageUri
    }

    fun saveRelativeLayoutToGallery(relativeLayout: RelativeLayout, context: Context) {
        // 将相对布局转换成位图
        relativeLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                        relativeLayout.width,
                        View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                relativeLayout.height,
                View.MeasureSpec.EXACTLY
        )
        )
        val bitmap = Bitmap.createBitmap(
                relativeLayout.measuredWidth,
                relativeLayout.measuredHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        relativeLayout.layout(0, 0, relativeLayout.measuredWidth, relativeLayout.measuredHeight)
        relativeLayout.draw(canvas)


    }

    /**
     * On success the server text replaces the caption and clears `url`. On failure it only logs,
     * so the previous caption stays.
     */
    fun shareText() {
        //分享文字
        RequestNet.getApiUrl().shareText()!!.compose(
                RxHelper.observableIO2Main(this)
        ).subscribe(object : MyObserver<String>(this@PosterActivity3, false) {
            override fun onSuccess(data: String) {
                mDatabind.tvText.setText(data)
                url = null
            }


            override fun onFailure(e: Throwable?, response: BaseResponse<String>?) {
                Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e?.toJson())
            }

        })
    }


    /**
     * On success the returned string is loaded into the background view as an image address or
     * path, with the launcher icon on error, and `url` is cleared.
     */
    fun getImage() {
        //分享图片
        RequestNet.getApiUrl().shareImage()!!.compose(
                RxHelper.observableIO2Main(this)
        ).subscribe(object : MyObserver<String>(this@PosterActivity3, false) {
            override fun onSuccess(data: String) {
                // Glide.with rejects an activity that is already destroyed, so a response arriving
                // after the user left is dropped here.
                if (this@PosterActivity3.isFinishing()) {
                    return
                }

                Glide.with(this@PosterActivity3).load(data).error(R.mipmap.ic_launcher).into(mDatabind.ivBg)
                url = null
            }


            override fun onFailure(e: Throwable?, response: BaseResponse<String>?) {
                Log.d("TAG", "SportDataDetailsWeekBean: Throwable" + e?.toJson())
            }

        })
    }


    /**
     * Holds the last uri written by saveToGallery for sharing; null means the poster must be
     * rendered and saved again first.
     */
    var url: Uri? = null
    /**
     * Each of the three known names builds the same ACTION_SEND intent: JPEG type with the uri as
     * EXTRA_STREAM, pinned to one app package. If that app is missing, startActivity throws
     * ActivityNotFoundException and a "No App" toast shows. Any other name does nothing.
     */
    fun shareImage(shareType: String, uri: Uri) {
        if (shareType == Tiktok.NAME) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setPackage("com.zhiliaoapp.musically")
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            try {
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ToastUtil.showToast("No App")

            }
        } else if (shareType == Facebook.NAME) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setPackage("com.facebook.katana")
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            try {
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ToastUtil.showToast("No App")

            }
        } else if (shareType == Instagram.NAME) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setPackage("com.instagram.android")
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            try {
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ToastUtil.showToast("No App")

            }
        }

    }


    /**
     * Implements the ShareSDK callback. runOnUiThread lets these methods be called from any
     * thread, and a nested runOnUiThread call that is already on the main thread runs at once. The
     * platform log sits outside the block, so it runs on the calling thread and may come before
     * the toast.
     */
    inner class MyPlatformActionListener : PlatformActionListener {
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {


            runOnUiThread {
                LogUtils.e("成功")
                this@PosterActivity3.runOnUiThread {
                    ToastUtil.showToast("Share Success")

                }
            }
            LogUtils.e(platform.toString())
        }

        override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
            runOnUiThread {
                ToastUtil.showToast("Share Fail")

            }
            LogUtils.e(platform.toString())

        }

        override fun onCancel(platform: Platform?, i: Int) {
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
     * Holds the storage read and write permissions that checkPermissions tests.
     */
    var permissions = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    );


    /**
     * `all` returns true only when every listed permission is granted, and it would also return
     * true for an empty array.
     */
    private fun checkPermissions(): Boolean {
        return permissions.all { permission ->
            val result = ContextCompat.checkSelfPermission(this, permission)
            result == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * onActivityResult compares against this code to tell the camera result apart from other
     * results.
     */
    val REQUEST_IMAGE_CAPTURE = 18 // 自定义请求码，用于标识拍照请求

    /**
     * Every result reaches the Facebook callback manager and then super. Only a successful result
     * for code 18 changes the background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns a small thumbnail bitmap under
            // the "data" extra. The `!!` calls throw if the result intent or its extras are
            // absent.
            var extras: Bundle = data!!.getExtras()!!
            var imageBitmap = extras.get("data") as Bitmap?
            mDatabind.ivBg.setImageBitmap(imageBitmap)
            url = null
        }
    }

    /**
     * Of the two callbacks, the first shows a camera-permission toast and the second starts the
     * camera. If no app can handle the capture intent, resolveActivity returns null and the tap
     * does nothing.
     */
    private fun dispatchTakePictureIntent() {
        PermissionUtil.scanPermission(this@PosterActivity3, {
            ToastUtil.showToast("Please give the APP  camera permission")
        }, {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        })

    }

}
