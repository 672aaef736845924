/*
 * Turns the tutorial page into eight collapsible sections. Tapping a section's header row shows or
 * hides its step panel and swaps that header's arrow icon. Each section has its own listener and
 * reads its own panel's visibility, so opening one leaves the others as they are. The starting
 * state of every panel comes from the layout.
 */
package com.telvitor.cn.page.home.fragment;

import android.view.View;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.FragmentTutorialsBinding;

public class TutorialsFragment extends BaseFragment<FragmentTutorialsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutorials;
    }

    @Override
    protected void initView() {
        // Only GONE counts as collapsed, so a tap hides a panel that is VISIBLE or INVISIBLE. The
        // arrow points up while open and down while closed. This first header pairs with ivFold,
        // not ivFold1.
        binding.llTutorials1.setOnClickListener(v -> {
            if (binding.layoutStep1.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep1.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep1.llRoot.setVisibility(View.GONE);
                binding.ivFold.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Second section, the same toggle with layoutStep2 and ivFold2.
        binding.llTutorials2.setOnClickListener(v -> {
            if (binding.layoutStep2.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep2.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold2.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep2.llRoot.setVisibility(View.GONE);
                binding.ivFold2.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Third section, the same toggle with layoutStep3 and ivFold3.
        binding.llTutorials3.setOnClickListener(v -> {
            if (binding.layoutStep3.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep3.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold3.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep3.llRoot.setVisibility(View.GONE);
                binding.ivFold3.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Fourth section, the same toggle with layoutStep4 and ivFold4.
        binding.llTutorials4.setOnClickListener(v -> {
            if (binding.layoutStep4.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep4.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold4.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep4.llRoot.setVisibility(View.GONE);
                binding.ivFold4.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Fifth section, the same toggle with layoutStep5 and ivFold5.
        binding.llTutorials5.setOnClickListener(v -> {
            if (binding.layoutStep5.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep5.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold5.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep5.llRoot.setVisibility(View.GONE);
                binding.ivFold5.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Sixth section, the same toggle with layoutStep6 and ivFold6.
        binding.llTutorials6.setOnClickListener(v -> {
            if (binding.layoutStep6.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep6.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold6.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep6.llRoot.setVisibility(View.GONE);
                binding.ivFold6.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Seventh section, the same toggle with layoutStep7 and ivFold7.
        binding.llTutorials7.setOnClickListener(v -> {
            if (binding.layoutStep7.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep7.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold7.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep7.llRoot.setVisibility(View.GONE);
                binding.ivFold7.setImageResource(R.mipmap.ic_arrow_down);
            }
        });

        // Last section, the same toggle with layoutStep8 and ivFold8. Adding a section means
        // repeating this block with its own header, panel and arrow ids.
        binding.llTutorials8.setOnClickListener(v -> {
            if (binding.layoutStep8.llRoot.getVisibility() == View.GONE) {
                binding.layoutStep8.llRoot.setVisibility(View.VISIBLE);
                binding.ivFold8.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                binding.layoutStep8.llRoot.setVisibility(View.GONE);
                binding.ivFold8.setImageResource(R.mipmap.ic_arrow_down);
            }
        });


    }
}
