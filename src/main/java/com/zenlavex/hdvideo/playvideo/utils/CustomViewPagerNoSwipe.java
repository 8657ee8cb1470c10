package com.zenlavex.hdvideo.playvideo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose pages change only through setCurrentItem, never by a swipe. */
public class CustomViewPagerNoSwipe extends ViewPager {

    public CustomViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the child views, so they still get taps and scrolls.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing is consumed here, so a drag never moves between pages.
        return false;
    }
}
