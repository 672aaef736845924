/*
 * Shows a web page in a WebView under a title bar. onCreate binds the layout and stores the
 * launching Intent, then initView configures the WebView and applies the optional "title" and
 * "url" extras, and onClick wires the back icon.
 */
package com.telvitor.cn.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.rallara.common.base.BaseActivity;
import com.telvitor.cn.R;
import com.telvitor.cn.databinding.ActvityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    private ActvityWebviewBinding binding;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.colorPrimary);
        binding = DataBindingUtil.setContentView(this, R.layout.actvity_webview);
        // The Intent must be stored before initView runs, because initView reads its extras.
        intent =getIntent();
        initView();
        onClick();
    }
    private void initView(){
        WebSettings webSettings;
        webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Both extras are optional: without "title" the title keeps the layout's text, and without
        // "url" nothing is loaded.
        if (intent.getStringExtra("title")!=null){
            binding.txtTitle.setText(intent.getStringExtra("title"));
        }
        if (intent.getStringExtra("url")!=null){
            binding.webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    private void onClick(){
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the back icon behaves like the system back key.
                onBackPressed();
            }
        });
    }
}
