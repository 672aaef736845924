/*
 * Serves stored fragment instances as pages. addFragment sends no change notification, so pages
 * are normally added before the adapter is set on the ViewPager2.
 */
package com.telvitor.cn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a list of ready-made fragments, one page each, in the order added.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance rather than a new one; a position outside 0 to size-1
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
