// Stand-in for DslTabLayout's ViewPager2Delegate (com.angcyo.tablayout.delegate2), which is served by no registry here.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

/** Links a ViewPager2 and a DslTabLayout both ways: a page change selects its tab, a tab selection shows its page. */
public class ViewPager2Delegate {

    private final ViewPager2 viewPager;
    private final DslTabLayout tabLayout;
    private final boolean smoothScroll;

    /** forceSmoothScroll: animate the page change when a tab is selected (null: no). */
    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout, Boolean forceSmoothScroll) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.smoothScroll = Boolean.TRUE.equals(forceSmoothScroll);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ViewPager2Delegate.this.tabLayout.setCurrentItem(position, false);
            }
        });
        tabLayout.setOnIndexChange((fromIndex, toIndex, fromUser) -> {
            if (this.viewPager.getCurrentItem() != toIndex) {
                this.viewPager.setCurrentItem(toIndex, smoothScroll);
            }
        });
    }
}
