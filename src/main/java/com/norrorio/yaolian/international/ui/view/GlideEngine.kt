/*
 * Implements PictureSelector's ImageEngine with Glide. The plain, grid and folder loads go
 * straight into an ImageView. The preview load decodes a Bitmap, reports loading state through the
 * callback and hands the image to the long-image view when one is given. createGlideEngine
 * supplies one shared instance.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector 的图片加载引擎，由 Glide 加载
 */
class GlideEngine private constructor() : ImageEngine {

    /**
     * Plain load with Glide's defaults, with no size override or crop.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 预览大图：取得位图后交给长图控件显示
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Decoded as a Bitmap because SubsamplingScaleImageView takes an ImageSource built from a
        // bitmap, not a drawable.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : ImageViewTarget<Bitmap>(imageView) {
                override fun onLoadStarted(placeholder: android.graphics.drawable.Drawable?) {
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                override fun setResource(resource: Bitmap?) {
                    // Loading is hidden before the null check, so the callback's spinner goes away
                    // even when no bitmap arrives.
                    callback?.onHideLoading()
                    if (resource == null) return
                    if (longImageView != null) {
                        longImageView.setImage(ImageSource.bitmap(resource))
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
    }

    /**
     * Folder covers are requested at 180×180 and cropped to fill, while grid cells below use
     * 200×200.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    companion object {
        private var instance: GlideEngine? = null

        /**
         * Created on the first call and returned on every later one.
         */
        fun createGlideEngine(): GlideEngine {
            if (instance == null) {
                instance = GlideEngine()
            }
            return instance!!
        }
    }
}
