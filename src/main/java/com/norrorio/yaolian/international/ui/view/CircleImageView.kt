/*
 * Draws the image clipped to the largest circle centered in the view.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形头像：按控件内切圆裁剪后绘制
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused and reset on every draw, so no Path is allocated per frame.
     */
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // The radius is half the shorter side, so a 100 by 60 view gets a radius of 30 centered at
        // (50, 30).
        clipPath.addCircle(
            width / 2f,
            height / 2f,
            minOf(width, height) / 2f,
            Path.Direction.CW
        )
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
