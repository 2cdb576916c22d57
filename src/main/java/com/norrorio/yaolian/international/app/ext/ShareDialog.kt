/*
 * Shows a bottom sheet with Facebook, Instagram and TikTok buttons. Tapping one sends a fixed
 * plain-text download link straight to that app with an ACTION_SEND intent and then closes the
 * sheet. The constructor stores the title and listener, and onCreate inflates the data-bound
 * layout, sizes the window and wires the clicks. shareH5 builds and starts the intent and shows a
 * toast when the target app is missing.
 */
package com.norrorio.yaolian.international.app.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.tiktok.Tiktok
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.norrorio.yaolian.international.databinding.DialogShareBinding

/**
 * 底部分享弹窗：Facebook / Instagram / TikTok
 */
class ShareDialog : BottomSheetDialog {

    fun interface onListener {
        fun onClickShareType(shareType: String)
    }

    private var listener: onListener
    private var titlename: String
    private var databind: DialogShareBinding? = null

    /**
     * The dialog is themed with the RoundedBottomSheetDialog style.
     */
    constructor(
        context: Activity,
        titlename: String,
        listener: onListener
    ) : super(context, R.style.RoundedBottomSheetDialog) {
        this.listener = listener
        this.titlename = titlename
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(getContext())
        // The layout is inflated without a parent so its root can be passed to setContentView, and
        // the nullable binding is why later lines use safe calls.
        val databind: DialogShareBinding? = DataBindingUtil.inflate(
            inflater, R.layout.dialog_share, null, false
        )
        this.databind = databind
        databind?.getRoot()?.let { setContentView(it) }
        // Clearing the decor view padding lets the sheet's content reach the window edges.
        getWindow()!!.getDecorView().setPadding(0, 0, 0, 0)
        // A height of WRAP_CONTENT, a width of MATCH_PARENT and bottom gravity keep the sheet full
        // width and pinned to the bottom of the screen.
        val attributes = getWindow()!!.getAttributes()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        getWindow()!!.setAttributes(attributes)
        setCanceledOnTouchOutside(true)
        // Passes the constructor's title into the layout's titleName binding variable.
        databind?.setTitleName(titlename)
        // Each platform button shares and then dismisses, so the sheet closes whether or not the
        // target app opened.
        databind?.llFacebook!!.setOnClickListener {
            shareH5(Facebook.NAME)
            dismiss()
        }
        databind?.llInstagram!!.setOnClickListener {
            shareH5(Instagram.NAME)
            dismiss()
        }
        databind?.llTiktok!!.setOnClickListener {
            shareH5(Tiktok.NAME)
            dismiss()
        }
        databind!!.ivClose.setOnClickListener {
            dismiss()
        }
    }

     /**
      * Compares shareType with the ShareSDK platform NAME constants, and any other value does
      * nothing. The three branches build the same text/plain intent and differ only in the target
      * package.
      */
     fun shareH5(shareType: String) {
        if (shareType == Tiktok.NAME) {
            val share = Intent(Intent.ACTION_SEND)
            // setPackage limits the intent to that one app, so if it is not installed
            // startActivity throws ActivityNotFoundException instead of showing a chooser.
            share.setPackage("com.zhiliaoapp.musically")
            share.setType("text/plain")
            share.putExtra(
                Intent.EXTRA_TEXT,"https://app-download.example/download.html"
            )
            // Catching the exception turns a missing app into a toast rather than a crash in the
            // click handler.
            try {
                context.startActivity(share)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast("No App")
            }
        }else if(shareType==Facebook.NAME){
            val share = Intent(Intent.ACTION_SEND)
            share.setPackage("com.facebook.katana")
            share.setType("text/plain")
            share.putExtra(
                Intent.EXTRA_TEXT,"https://app-download.example/download.html"
            )
            try {
                context.startActivity(share)
            } catch (e: ActivityNotFoundException) {
               ToastUtil.showToast("No App")
            }
        }
        else if(shareType==Instagram.NAME){
            val share = Intent(Intent.ACTION_SEND)
            share.setPackage("com.instagram.android")
            share.setType("text/plain")
            share.putExtra(
                Intent.EXTRA_TEXT,"https://app-download.example/download.html"
            )
            try {
                context.startActivity(share)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast("No App")
            }
        }
    }
}
