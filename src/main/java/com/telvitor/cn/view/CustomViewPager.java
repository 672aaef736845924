/*
 * Extends ViewPager with a listener that is told when a touch ends while the last page is current,
 * and whenever setCurrentItem(int, boolean) is called.
 */
package com.telvitor.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private OnPageSwipeListener pageSwipeListener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageSwipeListener(OnPageSwipeListener listener) {
        this.pageSwipeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int currentItem = getCurrentItem();
            // With no adapter or an empty one this is -1, which no page index equals, so
            // onSwipeAtEnd is not called. With 3 pages it is 2, and every finger lift on page 2
            // fires the callback, whatever the gesture was.
            int lastItem = (getAdapter() != null ? getAdapter().getCount() : 0) - 1;
            if (currentItem == lastItem && pageSwipeListener != null) {
                pageSwipeListener.onSwipeAtEnd();
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnPageSwipeListener {
        void onSwipeAtEnd();

        void onPageSwiped(int position);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        // Gets the index as passed in, after the superclass has handled the move.
        if (pageSwipeListener != null) {
            pageSwipeListener.onPageSwiped(item);
        }
    }

}
