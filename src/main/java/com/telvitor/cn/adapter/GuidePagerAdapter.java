/*
 * Supplies guide fragments to a ViewPager by position, building a new fragment on each getItem
 * call; getCount reports two pages, so the pager requests positions 0 and 1.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvitor.cn.page.guide.GuideFirstFragment;
import com.telvitor.cn.page.guide.GuideSecondFragment;
import com.telvitor.cn.page.guide.GuideVipFragment;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private ViewPager viewPager;


    /**
     * FragmentStatePagerAdapter keeps only saved state for pages that leave the retained range, so
     * a page may be rebuilt through getItem.
     */
    public GuidePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // 第一个引导页
                return new GuideFirstFragment();
            case 1:
                // 第二个引导页
                return new GuideSecondFragment();
            case 2:
                // 第三个引导页
                return new GuideVipFragment();
        }
        // Any position not matched above falls back to the first guide page.
        return new GuideFirstFragment();
    }

    @Override
    public int getCount() {
        // The pager shows as many pages as this returns; with 2, only positions 0 and 1 are
        // requested.
        return 2;
    }
}
