/*
 * Draws a horizontal ruler with ticks one unit apart and a fixed center line. Dragging shifts the
 * ticks under the line and changes the value in whole steps. initViewParam sets the range and the
 * starting value. Both it and each drag step report the value to the listener from
 * setValueChangeListener, so that listener must be set first to receive the initial report.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 刻度尺：左右拖动选择数值，每格 1，每 10 格一个长刻度并标注数值
 */
class ScaleRulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    // 每格的间距
    private val lineSpace = 8 * density
    private val shortLine = 16 * density
    private val longLine = 28 * density

    private var value = 0f
    private var maxValue = 100f
    private var minValue = 0f

    private var lastX = 0f
    private var listener: ((Float) -> Unit)? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = 1 * density
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4285F4")
        strokeWidth = 3 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    /**
     * @param defaultValue 初始值
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    fun initViewParam(defaultValue: Float, maxValue: Float, minValue: Float) {
        this.maxValue = maxValue
        this.minValue = minValue
        // Clamped first and then rounded, so defaultValue 42.6 with a range of 0..100 becomes 43.
        this.value = defaultValue.coerceIn(minValue, maxValue).roundToInt().toFloat()
        invalidate()
        listener?.invoke(value)
    }

    fun setValueChangeListener(listener: (value: Float) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        // 只画出可见范围内的刻度
        val halfCount = (centerX / lineSpace).toInt() + 1
        val start = maxOf(minValue.toInt(), value.toInt() - halfCount)
        val end = minOf(maxValue.toInt(), value.toInt() + halfCount)
        for (i in start..end) {
            // The current value sits at centerX, so with value 50 tick 52 lands two steps, 32 px
            // at density 2, to the right.
            val x = centerX + (i - value) * lineSpace
            if (i % 10 == 0) {
                canvas.drawLine(x, 0f, x, longLine, linePaint)
                canvas.drawText(i.toString(), x, longLine + textPaint.textSize + 4 * density, textPaint)
            } else {
                canvas.drawLine(x, 0f, x, shortLine, linePaint)
            }
        }
        // 中间的指示线
        canvas.drawLine(centerX, 0f, centerX, longLine + 4 * density, centerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the horizontal drag until the finger
                // lifts or the gesture is cancelled.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // 向左拖动数值变大
                val steps = ((lastX - event.x) / lineSpace).toInt()
                if (steps != 0) {
                    lastX -= steps * lineSpace
                    val newValue = (value + steps).coerceIn(minValue, maxValue)
                    if (newValue != value) {
                        value = newValue
                        invalidate()
                        listener?.invoke(value)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the moves
        // that follow.
        return true
    }
}
