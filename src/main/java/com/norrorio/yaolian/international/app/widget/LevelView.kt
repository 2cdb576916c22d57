/*
 * Draws a horizontal row of `level` icons, spaced itemPadding apart, inside a custom view. The
 * icons, count and spacing come from XML attributes, or from setLevel at runtime. onMeasure
 * derives the width from the normal bitmap's width and the level, and onDraw picks the selected
 * bitmap for every icon when the view is selected.
 */
package com.norrorio.yaolian.international.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norrorio.yaolian.international.R

class LevelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val paint = Paint()

    private var level = 0

    private var norBitmap: Bitmap? = null
    private var selBitmap: Bitmap? = null

    private var itemPadding: Int = 0

    init {
        // With no attributes, both bitmaps stay null, so onMeasure keeps the size chosen by super
        // and onDraw draws nothing.
        attributeSet?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.LevelView)
            level = typeArray.getInt(R.styleable.LevelView_level, 0)
            val norId =
                typeArray.getResourceId(R.styleable.LevelView_norIcon, R.drawable.ic_class_difficulty)
            norBitmap = BitmapFactory.decodeResource(resources, norId)
            val selId =
                typeArray.getResourceId(R.styleable.LevelView_selIcon, R.drawable.ic_class_difficulty)
            selBitmap = BitmapFactory.decodeResource(resources, selId)
            // The default of 4 is used directly as pixels, not converted from dp.
            itemPadding =
                typeArray.getDimensionPixelOffset(R.styleable.LevelView_itemPadding, 4)

            typeArray.recycle()
        }
        paint.color = Color.BLUE
    }

    /**
     * Vertical offset of the icons. It is only set when the height is EXACTLY; otherwise it keeps
     * its previous value, starting at 0.
     */
    private var itemTop = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        norBitmap?.let {
            val measuredWidth =
                paddingLeft + paddingRight + it.width * level + itemPadding * (level - 1)

            // 测量高度
            val heightSize: Int = when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    val size = MeasureSpec.getSize(heightMeasureSpec)
                    // Centers the icons vertically, without counting paddingTop. Example: a height
                    // of 40 with 20px icons gives itemTop 10.
                    itemTop = (size - (norBitmap?.height ?: 0)) / 2
                    size
                }
                else -> paddingTop + paddingBottom + it.height
            }

            // 高度：内容高度+上下padding值
            setMeasuredDimension(
                measuredWidth, heightSize
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (norBitmap == null) {
            return
        }
        for (i in 0 until level) {
            // Selection applies to all icons at once, not to a count of them.
            val bitmap = if (isSelected) {
                selBitmap
            } else {
                norBitmap
            }
            // 第一个上左边距
            val paddingLeft = paddingLeft


            canvas.drawBitmap(
                bitmap!!,
                (paddingLeft + (norBitmap!!.width + itemPadding) * i).toFloat(),
                itemTop.toFloat(),
                paint
            )
        }
    }


    // 主动设置
    fun setLevel(level: Int) {
        this.level = level
        // The measured width depends on level, so a new layout pass is needed as well as a redraw.
        requestLayout()
        invalidate()

    }

}
