/*
 * Runs the onboarding pager. initView gets a PublicApiViewModel, puts a GuidePagerAdapter on the
 * pager and calls reportActivate each time initView runs. Swiping past the last page opens
 * VipActivity and closes this screen. Page fragments call setCurrentPage to move the pager
 * themselves.
 */
package com.telvitor.cn.page.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.telvitor.cn.R;
import com.telvitor.cn.adapter.GuidePagerAdapter;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.databinding.ActivityGuideBinding;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.view.CustomViewPager;
import com.telvitor.cn.viewmodel.PublicApiViewModel;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    private PublicApiViewModel publicApiViewModel;



    @Override
    public void initView(Bundle savedInstanceState) {
        publicApiViewModel=new ViewModelProvider(this).get(PublicApiViewModel.class);
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        publicApiViewModel.reportActivate();
        // Only the swipe past the end does anything. onPageSwiped is empty, so ordinary page
        // changes need no handling here.
        binding.viewPager.setOnPageSwipeListener(new CustomViewPager.OnPageSwipeListener() {
            @Override
            public void onPageSwiped(int position) {
            }

            @Override
            public void onSwipeAtEnd() {
                // 触发滑动到最后一页的事件
                startActivity(new Intent(GuideActivity.this, VipActivity.class));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Public so the hosted fragments can jump pages, for example GuideFirstFragment moving to page
     * 1.
     */
    public void setCurrentPage(int page){
        binding.viewPager.setCurrentItem(page);
    }

}
