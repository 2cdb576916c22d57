/*
 * Loads an image into an ImageView through Glide, applying the transformation picked by ScaleType
 * and an optional error drawable before the request is bound to the view.
 */
package com.norrorio.yaolian.international.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The url is handed to Glide's load unchanged; radius only matters for the two rounded-corner
 * types, and a null scaleType applies no transformation.
 */
fun ImageView.loadImage(url: Any, scaleType: ScaleType? = null, radius: Int = getDp(8), placeholder: Int? = null) {
    Glide.with(this).load(url).apply {
        when (scaleType) {
            ScaleType.CircleCrop ->
                circleCrop()
            ScaleType.RoundedCorners -> {
                apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            }
            ScaleType.RoundedCornersCrop -> {
                // MultiTransformation applies its steps in order, so the bitmap is cropped first
                // and the corners are cut from the cropped result.
                apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(radius))))
            }
            ScaleType.CenterCrop -> centerCrop()
            null -> {}
        }
        // The placeholder resource is registered only as Glide's error image, used when the load
        // fails.
        placeholder?.let { error(placeholder) }
    }.into(this)
}
