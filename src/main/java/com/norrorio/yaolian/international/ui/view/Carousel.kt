/*
 * Shows banner images in a ViewPager, with one dot per image in indexDot. initViews builds the
 * pages, dots, adapter and page listener. startAutoScroll then moves one page every
 * AUTO_SCROLL_INTERVAL milliseconds on the main thread, which does nothing until initViews has
 * supplied at least two images.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.norrorio.yaolian.international.data.model.HomeBannerModel

/**
 * 轮播图：viewPager 显示图片，indexDot 显示当前位置的圆点，自动循环滚动
 */
class Carousel(
    private val context: Context,
    private val indexDot: LinearLayout,
    private val viewPager: ViewPager
) {

    companion object {
        // 自动滚动间隔
        const val AUTO_SCROLL_INTERVAL = 3000L
    }

    private val images = mutableListOf<ImageView>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Moves one page and wraps with the modulo, so with 3 images page 2 goes to page 0. With fewer
     * than two images it only reschedules itself.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val count = images.size
            if (count > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % count
            }
            // Reposting itself keeps the loop running until it is removed from handler.
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    fun initViews(records: List<HomeBannerModel.Record>?) {
        // Clearing first stops repeated calls from stacking old pages and dots. Null records leave
        // an empty pager.
        images.clear()
        indexDot.removeAllViews()
        val density = context.resources.displayMetrics.density
        records?.forEach { record ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(context).load(record.bannerUrl).into(imageView)
            images.add(imageView)
            val dot = View(context).apply {
                // Sizes are dp times density, so at density 3 each dot is 18 px with 9 px margins
                // on each side.
                layoutParams = LinearLayout.LayoutParams((6 * density).toInt(), (6 * density).toInt()).apply {
                    leftMargin = (3 * density).toInt()
                    rightMargin = (3 * density).toInt()
                }
            }
            indexDot.addView(dot)
        }
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page reuses the same ImageView held in images; destroyItem detaches it so
                // it can be added again.
                val view = images[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // This drops every page listener on the ViewPager, not only one added by an earlier call.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        })
        selectDot(0)
    }

    fun startAutoScroll() {
        // Removing first leaves a single pending run after repeated calls.
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL)
    }

    private fun selectDot(position: Int) {
        for (i in 0 until indexDot.childCount) {
            // Each call gives every dot a new oval drawable; the selected dot is white.
            indexDot.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.WHITE else Color.parseColor("#66FFFFFF"))
            }
        }
    }
}
