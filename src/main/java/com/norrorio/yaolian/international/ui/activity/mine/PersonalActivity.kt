/*
 * Lets the user edit their nickname, gender and avatar, then save them to the server. initView
 * loads the stored values from shared preferences into the three fields, and bottom-sheet dialogs
 * change those fields and the labels on screen. Picking an avatar runs selectImageView, then
 * onActivityResult, then requestMediaToken when the token is stale, then initUploadImg, which puts
 * the uploaded URL into userAvatar. The server sees none of these edits until the save button
 * calls requestUpdateInformation. On success, that call writes the server's returned values back
 * to preferences and closes the screen.
 */
package com.norrorio.yaolian.international.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.interfaces.OnCallBackOss
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.OssUtils
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.data.model.MediaModel
import com.norrorio.yaolian.international.data.model.UserModel
import com.norrorio.yaolian.international.databinding.ActivityPersonalBinding
import com.norrorio.yaolian.international.ui.view.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PersonalActivity : BaseActivity<BaseViewModel, ActivityPersonalBinding>() {
    /**
     * Read from preferences in initView and replaced by the nickname dialog's confirm.
     * requestUpdateInformation sends it as it stands, including empty text.
     */
    var nickname = ""
    /**
     * Starts from the stored gender read in initView and changes when the sex dialog is confirmed;
     * this field is what requestUpdateInformation sends.
     */
    var gender = 0
    /**
     * Holds the stored avatar path at start, then the server URL of the last completed upload. The
     * server only learns of a new avatar if save is pressed after the upload has completed.
     */
    var userAvatar = ""
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(statusBarDarkFont = true)
        userAvatar = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_AVATAR_PATH").toString()
        Glide.with(this)
            .load(userAvatar)
            .error(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(mDatabind.ivHead)
        mDatabind.includeTitle.apply {
            ivBack.setOnClickListener { finish() }
            tvTitle.text = getString(R.string.personal)
        }
        nickname = SharePreferencesUtils.getInstance()?.getSP("SHARE_PREFERENCE_USER_NAME").toString()
        // Only a stored value of 1 gives "Male"; 0, 2 or any other value gives "Female". sex is a
        // var captured by every lambda of the sex dialog, so it outlives each dialog instance.
        var sex = if (SharePreferencesUtils.getInstance()
                ?.getSPInt("SHARE_PREFERENCE_USER_GENDER") == 1
        ) "Male" else "Female"
        // gender keeps the raw stored value. A stored 0 therefore shows "Female" but is sent as 0
        // unless confirm sets it to 2.
        gender = SharePreferencesUtils.getInstance()?.getSPInt("SHARE_PREFERENCE_USER_GENDER") ?: 0
        mDatabind.nickname.text = nickname
        mDatabind.sex.text = sex
        mDatabind.save.setOnClickListener {
            requestUpdateInformation()
        }
        mDatabind.rlSex.setOnClickListener {
            val dialog = BottomSheetDialog(this)
            val sexView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_bottom_mine_sex, null)
            val tvMan = sexView.findViewById<TextView>(R.id.tv_man)
            val tvWoman = sexView.findViewById<TextView>(R.id.tv_woman)
            val rlConfirm = sexView.findViewById<RelativeLayout>(R.id.rl_confirm)
            // The highlight follows sex, which a tap changes even if the dialog is then dismissed
            // without confirm. A reopened dialog highlights the last tapped option while the label
            // on screen keeps the older value.
            tvMan?.setTextColor(getColor(if (sex == "Male") R.color.black else R.color.black60))
            tvWoman?.setTextColor(getColor(if (sex == "Male") R.color.black60 else R.color.black))
            tvWoman?.setOnClickListener {
                tvWoman.setTextColor(getColor(R.color.black))
                tvMan?.setTextColor(getColor(R.color.black60))
                // Only confirm takes the choice as the gender to save, together with the label.
                sex = "Female"
            }
            tvMan?.setOnClickListener {
                tvMan.setTextColor(getColor(R.color.black))
                tvWoman?.setTextColor(getColor(R.color.black60))
                sex = "Male"
            }
            rlConfirm?.setOnClickListener {
                mDatabind.sex.text = sex
                // Male maps to 1 and Female to 2, the same coding that initView reads back.
                gender = if (sex == "Male") 1 else 2
                dialog.dismiss()
            }
            dialog.setContentView(sexView)
            dialog.show()
        }
        mDatabind.rlNickname.setOnClickListener {
            val dialog = BottomSheetDialog(this)
            val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_bottom_mine_nickname, null)
            val etName = dialogView.findViewById<EditText>(R.id.et_nickname)
            val rlConfirm = dialogView.findViewById<RelativeLayout>(R.id.rl_confirm)
            // The dialog opens with the current nickname so that confirm without edits keeps it.
            etName?.setText(nickname)
            rlConfirm?.setOnClickListener {
                // Only the field and the label change here; the server gets the new name when save
                // is pressed.
                nickname = etName?.text.toString()
                mDatabind.nickname.text = nickname
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)
            dialog.show()
        }
        // "Take Photo" (tv_man) opens the camera and "Choose from Album" (tv_woman) the gallery.
        mDatabind.ivEdit.setOnClickListener {
            val dialog = BottomSheetDialog(this)
            val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_bottom_mine_head, null)
            val tvMan = dialogView.findViewById<TextView>(R.id.tv_man)
            val tvWoman = dialogView.findViewById<TextView>(R.id.tv_woman)
            // Take Photo starts highlighted. Either choice starts the picker and closes this
            // dialog.
            tvMan?.setTextColor(getColor(R.color.black))
            tvWoman?.setTextColor(getColor(R.color.black60))
            tvWoman?.setOnClickListener {
                tvWoman.setTextColor(getColor(R.color.black))
                tvMan?.setTextColor(getColor(R.color.black60))
                selectImageView(false)
                dialog.dismiss()
            }
            tvMan?.setOnClickListener {
                tvMan.setTextColor(getColor(R.color.black))
                tvWoman?.setTextColor(getColor(R.color.black60))
                selectImageView(true)
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera and gallery pickers both use CHOOSE_REQUEST, so both results arrive here. An
        // empty result returns with nothing changed.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.size == 0) {
                return
            }
            val selectList: MutableList<MediaModel> = ArrayList()
            val media = MediaModel()
            LogUtils.e(result[0].realPath)
            // compressPath is used because both pickers set isCompress(true); realPath is only
            // logged.
            media.localUrl = result[0].compressPath
            selectList.add(media)
            // Written by requestMediaToken (unset reads as 0, so a token is fetched); the
            // 72,000,000 ms limit below is 20 × 3,600,000 ms.
            val requestTime =
                SharePreferencesUtils.getInstance()
                    ?.getSP("SHARE_PREFERENCE_MEDIA_TOKEN_TIME")?.toLongOrNull() ?: 0
            // a media token older than 20 hours is renewed before uploading
            if ((System.currentTimeMillis() - requestTime) > 72000000) {
                requestMediaToken(selectList)
            } else {
                initUploadImg(selectList)
            }
        }
    }

    /**
     * Creates a new OssUtils on each call, and only onCompleteUpload acts. Start, progress and
     * error are ignored, so a failed upload leaves the previous avatar shown and userAvatar
     * unchanged.
     */
    private fun initUploadImg(selectList: List<MediaModel>) {
        val ossUtils = OssUtils(this)
        ossUtils.setOnOssCallBack(object : OnCallBackOss {
            override fun onStartUpload() {

            }

            override fun onProgress(key: String?, percent: Double) {

            }

            // The first result's serverUrl is shown as a circular avatar and kept in userAvatar,
            // because the list always carries the single image built in onActivityResult.
            override fun onCompleteUpload(results: List<MediaModel>) {
                // Loads through applicationContext rather than the activity.
                Glide.with(applicationContext)
                    .load(results[0].serverUrl)
                    .error(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mDatabind.ivHead)
                userAvatar = results[0].serverUrl
            }

            override fun onErrorUpload(errorMsg: String?) {

            }
        })
        ossUtils.requestUploadImgs(selectList)
    }

    /**
     * Builds the request from the three fields at the moment of saving. On success it stores the
     * values the server returned, not the local edits, so the next initView shows the server's
     * data. It then shows a toast and finishes. onFailure does nothing, so the screen stays open
     * with the edits still in the fields.
     */
    private fun requestUpdateInformation() {
        val request = UserModel().apply {
            nickname = this@PersonalActivity.nickname
            userGender = this@PersonalActivity.gender
            userAvatar = this@PersonalActivity.userAvatar
        }
        RequestNet.getApiUrl().requestUpdateInformation(request)!!.compose(
            RxHelper.observableIO2Main(this)
        ).subscribe(object : MyObserver<UserModel?>(this, false) {
            override fun onSuccess(data: UserModel?) {
                SharePreferencesUtils.getInstance()!!
                    .putSP("SHARE_PREFERENCE_USER_NAME", data?.nickname)
                // Gender is written only for a non-null response, while name and avatar are
                // written even when data is null.
                if (data != null) {
                    SharePreferencesUtils.getInstance()!!
                        .putInt("SHARE_PREFERENCE_USER_GENDER", data.userGender)
                }
                SharePreferencesUtils.getInstance()!!
                    .putSP("SHARE_PREFERENCE_AVATAR_PATH", data?.userAvatar)
                ToastUtil.showToast("Change successful")
                finish()
            }

            override fun onFailure(e: Throwable?, response: BaseResponse<UserModel?>?) {

            }

        })
    }


    /**
     * On success it records the current time in milliseconds as a string, which onActivityResult
     * parses with toLongOrNull. It also stores the token, and only then uploads the same list. On
     * failure nothing happens and the picked image is not uploaded.
     */
    private fun requestMediaToken(mediaModels: List<MediaModel>) {
        RequestNet.getApiUrl().requestMediaToken()!!.compose(
            RxHelper.observableIO2Main(this)
        ).subscribe(object : MyObserver<UserModel?>(this, false) {
            override fun onSuccess(data: UserModel?) {
                SharePreferencesUtils.getInstance()!!
                    .putSP(
                        "SHARE_PREFERENCE_MEDIA_TOKEN_TIME",
                        System.currentTimeMillis().toString()
                    )
                SharePreferencesUtils.getInstance()!!
                    .putSP("SHARE_PREFERENCE_MEDIA_TOKEN", data?.token)
                initUploadImg(mediaModels)
            }

            override fun onFailure(e: Throwable?, response: BaseResponse<UserModel?>?) {

            }

        })
    }


    /**
     * isPicture set to true opens the camera and false opens the gallery. Both allow exactly one
     * image (min and max 1), with no crop and compression at quality 60. The result comes back
     * through onActivityResult with CHOOSE_REQUEST.
     */
    private fun selectImageView(isPicture: Boolean) {
        if (isPicture) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isGetOnlySandboxDirectory(false)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isAndroidQTransform(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .minimumCompressSize(100)
                .circleDimmedLayer(false)
                .isOpenClickSound(false)
                .isAutoScalePreviewImage(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // Differs from the camera branch only in openGallery, isCamera(false) and the enabled
            // video and audio preview flags.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isGetOnlySandboxDirectory(false)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(false)
                .isAndroidQTransform(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .minimumCompressSize(100)
                .circleDimmedLayer(false)
                .isOpenClickSound(false)
                .isAutoScalePreviewImage(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }
}
