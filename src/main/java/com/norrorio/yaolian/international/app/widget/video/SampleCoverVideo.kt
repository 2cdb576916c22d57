package com.norrorio.yaolian.international.app.widget.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Standard player with a cover image, and a listener that hears every player state:
 * 1 preparing, 2 playing, 5 paused, 6 completed.
 */
class SampleCoverVideo : StandardGSYVideoPlayer {

    private val coverImage: ImageView

    private var playerStateListener: ((state: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        coverImage = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        setThumbImageView(coverImage)
    }

    /**
     * The default image shows while the url loads and when it fails.
     */
    fun loadCoverImage(url: String?, @DrawableRes res: Int) {
        Glide.with(context.applicationContext)
            .load(url)
            .placeholder(res)
            .error(res)
            .into(coverImage)
    }

    fun setPlayerStateListener(listener: (state: Int) -> Unit) {
        playerStateListener = listener
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        playerStateListener?.invoke(state)
    }
}
