/*
 * Hosts CommonChangeFragment, forwarding the text, path and isNeedAudit intent extras as its
 * arguments and placing it in fragment_container; the back button finishes the screen.
 */
package com.telvitor.cn.page.voicechange;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.databinding.ActivityVoiceChangeBinding;

public class VoiceChangeActivity extends BaseActivity<ActivityVoiceChangeBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String text = getIntent().getStringExtra("text");
        String path = getIntent().getStringExtra("path");
        // A missing extra yields null strings and a false flag.
        boolean isNeedAudit = getIntent().getBooleanExtra("isNeedAudit",false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //添加Fragment
        CommonChangeFragment commonChangeFragment = new CommonChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putString("path", path);
        bundle.putBoolean("isNeedAudit",isNeedAudit);
        commonChangeFragment.setArguments(bundle);

        // A recreated screen keeps the fragment restored with it instead of adding a second one.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.fragment_container, commonChangeFragment);
        // Commits even on recreation, when the transaction holds nothing; the restored fragment
        // keeps its own saved arguments.
        fragmentTransaction.commit();

        binding.llBack.setOnClickListener(v -> finish());
    }
}
