package com.norrorio.yaolian.international.app.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player with only the start button: no title and no fullscreen, the screen that holds it has
 * its own controls. The state and progress of the playing video go to the two listeners.
 */
class SimpleControlVideo : StandardGSYVideoPlayer {

    private var playerStateListener: ((state: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        titleTextView.visibility = View.GONE
        fullscreenButton.visibility = View.GONE
    }

    fun setPlayerStateListener(listener: (state: Int) -> Unit) {
        playerStateListener = listener
    }

    /**
     * Positions are in milliseconds, progress in percent.
     */
    fun setPlayerProgressListener(listener: (progress: Long, secProgress: Long, currentPosition: Long, duration: Long) -> Unit) {
        setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            listener(progress, secProgress, currentPosition, duration)
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        playerStateListener?.invoke(state)
    }
}
