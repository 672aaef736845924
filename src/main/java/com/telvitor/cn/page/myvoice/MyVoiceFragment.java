/*
 * Hosts two tabs in a ViewPager, the changed-voice list and the collected-voice list, with fixed
 * titles set on the tab layout. Both child fragments are created once with this fragment and
 * handed out by MyPagerAdapter. onResume forwards to each child's notifyResume, so a pending
 * refresh runs whenever this screen resumes.
 */
package com.telvitor.cn.page.myvoice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.FragmentMyVoiceBinding;

public class MyVoiceFragment extends BaseFragment<FragmentMyVoiceBinding> {

    private ChangedVoiceFragment changedVoiceFragment=new ChangedVoiceFragment();
    private CollectedVoiceFragment collectedVoiceFragment=new CollectedVoiceFragment();





    @Override
    protected void initView() {
        // 初始化 ViewPager 和 TabLayout
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        // The tabs are this fragment's children, so a new view of it shows the same two tabs.
        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"变声语音", "收藏语音"});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both children get the call whether or not their tab is showing, and each decides from
        // its own state whether to reload or stop playback.
        changedVoiceFragment.notifyResume();
        collectedVoiceFragment.notifyResume();
    }





    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions 0 and 1 return the held instances, and getCount limits the pager to these
            // two.
            switch (position) {
                case 0:
                    return changedVoiceFragment;
                case 1:
                    return collectedVoiceFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "第一页";
                case 1:
                    return "第二页";
            }
            return null;
        }
    }


    @Override protected int getLayoutId() {


        return R.layout.fragment_my_voice;
    }
}
