// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager), which no registry here serves.
// A FrameLayout holding an androidx ViewPager2 that shows one page per item of a list through a
// BaseBannerAdapter: setAdapter(adapter) then create(list). The app itself only finds it in its
// layout (R.id.banner_view) and posts to it; no indicator, looping or auto-play here.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T, VH> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Shows one page per item of list, through the adapter given to setAdapter(). */
    public void create(List<? extends T> list) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter() before create()");
        }
        adapter.setData(list);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
