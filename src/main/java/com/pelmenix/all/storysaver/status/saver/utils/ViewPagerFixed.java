/*
 * Both touch entry points delegate to ViewPager and turn an IllegalArgumentException into a false
 * return after printing its stack trace.
 */
package com.pelmenix.all.storysaver.status.saver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The image pagers' ViewPager. A pinch on a zoomable page can make the pager's touch handling throw
 * IllegalArgumentException (pointer index out of range); such a touch is dropped instead.
 */
public class ViewPagerFixed extends ViewPager {

    /**
     * This two-argument constructor is the one that layout inflation calls, so the pager can be
     * declared in XML.
     */
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false here lets the child page keep receiving the gesture instead of the pager
        // taking it over.
        return false;
    }
}
