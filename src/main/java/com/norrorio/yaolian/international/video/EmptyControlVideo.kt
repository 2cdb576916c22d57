/*
 * Subclasses StandardGSYVideoPlayer and hides its title, fullscreen, back and start views, leaving
 * only the video surface.
 */
package com.norrorio.yaolian.international.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player with no controls at all, only the video.
 */
class EmptyControlVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors, after the superclass has built these views.
     */
    init {
        titleTextView.visibility = View.GONE
        fullscreenButton.visibility = View.GONE
        backButton.visibility = View.GONE
        startButton.visibility = View.GONE
    }
}
