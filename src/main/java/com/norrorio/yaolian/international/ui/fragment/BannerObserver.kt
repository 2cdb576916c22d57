/*
 * Turns the home banner response into an auto-scrolling carousel on the home fragment's bound
 * layout. On success it builds a Carousel over the layout's index-dot view and view pager, loads
 * the banner records into it, then starts the scrolling.
 */
package com.norrorio.yaolian.international.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.data.model.HomeBannerModel
import com.norrorio.yaolian.international.ui.view.Carousel

class BannerObserver(private val fragment: HomeFragment, activity: FragmentActivity) :
    MyObserver<HomeBannerModel>(activity, false) {

    override fun onSuccess(data: HomeBannerModel?) {
        with(fragment.mDatabind) {
            // A new Carousel is built on every successful response, using the application context
            // rather than the activity.
            val carousel = Carousel(
                fragment.requireActivity().applicationContext,
                indexDot,
                viewPager
            )
            // When the response carries no body, data?.records hands null on to initViews as it
            // is.
            carousel.initViews(data?.records)
            carousel.startAutoScroll()
        }
    }

    override fun onFailure(e: Throwable, response: BaseResponse<HomeBannerModel>) {

    }
}
