/*
 * Shows an about screen with a fixed version label and two click targets: the back arrow leaves
 * the screen, and the txtBeiAn text opens a government web page through whatever app handles
 * ACTION_VIEW for it.
 */
package com.telvitor.cn.page.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(R.color.colorPrimary);
        binding.txtVersion.setText("当前版本 v2.0.1");
        onClick();
    }

    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves by the same path as the system back key.
                onBackPressed();
            }
        });
        binding.txtBeiAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

}
