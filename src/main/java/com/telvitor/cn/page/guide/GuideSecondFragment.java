/*
 * The second onboarding page; its next button opens VipActivity and closes the host, as swiping
 * past GuideActivity's last page does.
 */
package com.telvitor.cn.page.guide;

import android.content.Intent;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.ViewGuide2Binding;
import com.telvitor.cn.page.vip.VipActivity;

public class GuideSecondFragment extends BaseFragment<ViewGuide2Binding> {

    @Override
    protected void initView() {
        binding.tvNext.setOnClickListener(v -> {
            // getActivity() is used without a null check, so this relies on the fragment still
            // being attached when tapped.
            getActivity().startActivity(new Intent(requireContext(), VipActivity.class));
            getActivity().finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_guide_2;
    }
}
