/*
 * The first onboarding page; its next button moves the host pager to page 1.
 */
package com.telvitor.cn.page.guide;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.ViewGuide1Binding;

public class GuideFirstFragment extends BaseFragment<ViewGuide1Binding> {

    @Override
    protected void initView() {
        // The cast assumes the host is GuideActivity; any other host throws ClassCastException.
        binding.tvNext.setOnClickListener(v -> {
            ((GuideActivity)getActivity()).setCurrentPage(1);

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_guide_1;
    }
}
