/*
 * Runs the launch sequence: a consent gate, a start-up call, a product list fetch, then either a
 * splash ad or a direct jump into the app. LiveData observers registered in initView chain the
 * steps: the product list is requested only after getStartData emits, and the ad is loaded only
 * after the product list reply. The flow ends in startApp on the skip path, on each ad failure and
 * when the ad closes. startApp finishes the activity and, unless the launch came back from the
 * background, opens HomeActivity or GuideActivity.
 */
package com.telvitor.cn.page.launch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.ad.TTAdManagerHolder;
import com.telvitor.cn.ad.YHSplashClickEyeManager;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.databinding.ActivitySplashBinding;
import com.telvitor.cn.page.guide.GuideActivity;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.vip.viewmodel.OrderViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.AgreementDialog;
import com.telvitor.cn.viewmodel.PublicApiViewModel;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Passed as the timeout argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private final boolean mIsHalfSize = false;
    private static final String TAG = "SplashActivity";
    public TTAdNative mTTAdNative;
    /**
     * Read from the launching intent; when true, startApp only finishes this activity instead of
     * opening a new screen.
     */
    private boolean backToApp;

    private OrderViewModel viewModel;
    private PublicApiViewModel publicApiViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        backToApp = getIntent().getBooleanExtra("backToApp", false);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        publicApiViewModel = new ViewModelProvider(this).get(PublicApiViewModel.class);
        // Consent given on an earlier launch goes straight to the start-up call; otherwise nothing
        // proceeds until the dialog is confirmed.
        if ((boolean) SharedPreferencesUtils.getParam("AGREEMENT", false)) {
            publicApiViewModel.getStart();
        } else {
            //同意条款按钮
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setOnClick(new AgreementDialog.OnClick() {
                @Override
                public void onConfirm() {
                    // The flag is stored before init runs, so the next launch skips the dialog.
                    SharedPreferencesUtils.setParam("AGREEMENT", true);
                    MyApplication.application.init();
                    agreementDialog.dismiss();
                    publicApiViewModel.getStart();
                }

                @Override
                public void onRefuse() {
                    agreementDialog.dismiss();
                    // Refusing closes the activity without starting any request, so the observers
                    // below never fire.
                    finish();
                }
            });
        }

        // The observers are registered after getStart has been started; LiveData still delivers a
        // value posted earlier once the activity is active.
        publicApiViewModel.getStartData().observe(this, response -> {
            viewModel.getAppProductListV3(1, 3);
        });

        viewModel.appProductListV2Data().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                // Only code 0 stores the list. Any other code, or an exception while reading,
                // leaves it unset, and the app still moves on.
                if (response.getLong("code") == 0) {
                    Constant.productList = response.getJSONArray("data");
                }
            } catch (Exception e) {
            }
            // Runs whatever the reply held, so a failed product list never blocks launch.
            loadSplashAd();
        });
    }

    private void loadSplashAd() {
        // With isVip returning the same value both times, this reduces to a VIP user whose launch
        // carries backToApp; every other case, a VIP cold start included, goes through the ad
        // loader.
        if (AccountUtil.isVip() && (!AccountUtil.isVip() || backToApp)) {
            startApp();
        } else {
            loadTTad();
        }
    }

    private void startApp() {
        if (backToApp) {
            finish();
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // A stored guide flag or VIP status leads to HomeActivity; otherwise GuideActivity is
        // opened, and in both cases the splash finishes.
        Boolean hasGuide = (Boolean) SharedPreferencesUtils.getParam("HAS_GUIDE", false);
        startActivity(hasGuide || AccountUtil.isVip() ? intent : new Intent(this, GuideActivity.class));
        finish();
    }

    private void loadTTad() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Without an ad manager or an ad client the ad is skipped and the app starts directly.
        if (ttAdManager == null) {
            startApp();
            return;
        }
        mTTAdNative = ttAdManager.createAdNative(this);

        if (mTTAdNative == null) {
            startApp();
            return;
        }
        // The accepted ad sizes are the container's current width and height.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("889814957").
                setExpressViewAcceptedSize(binding.splashContainer.getWidth(), binding.splashContainer.getHeight())
                .setImageAcceptedSize(binding.splashContainer.getWidth(), binding.splashContainer.getHeight()).build();

        // The listener is built with isSplashClickEye false, so its early return for that mode
        // never applies and a close always reaches startApp while the activity is still
        // referenced.
        CSJSplashAd.SplashAdListener listener = new SplashAdInteractionListener(this, false, binding.splashContainer);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //获取SplashView
                Log.i(TAG, "\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
                if (csjSplashAd == null) {
                    startApp();
                    return;
                }
                View view = csjSplashAd.getSplashView();
                // A missing view or a finishing activity skips the display and starts the app
                // instead.
                if (view == null || isFinishing()) {
                    startApp();
                } else {
                    binding.splashContainer.setVisibility(View.VISIBLE);
                    binding.splashHalfSizeLayout.setVisibility(View.GONE);
                    // Any earlier child views are cleared so the container holds only this ad.
                    binding.splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    binding.splashContainer.addView(view);
                }
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(listener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.i(TAG, "onSplashRenderFail " + csjAdError.getCode() + " " + csjAdError.getMsg());
                startApp();
            }

            // Nothing happens on load alone; the ad is shown only after rendering succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.i(TAG, "onSplashLoadFail " + csjAdError.getCode() + " " + csjAdError.getMsg());
                // A load failure starts the app at once, so a missing ad never leaves the user on
                // the splash screen.
                startApp();
            }
        }, AD_TIME_OUT);
    }

    //开屏广告关闭后进入主页的监听
    public static class SplashAdInteractionListener implements CSJSplashAd.SplashAdListener {
        /**
         * A weak reference keeps the ad SDK's hold on this listener from keeping the activity
         * alive; once it is collected, a close does nothing.
         */
        public WeakReference<SplashActivity> mContextRef;
        private final boolean isSplashClickEye;
        private final ViewGroup mSplashContainer;

        public SplashAdInteractionListener(SplashActivity context, boolean isSplashClickEye, ViewGroup splashContainer) {
            mContextRef = new WeakReference<>(context);
            this.isSplashClickEye = isSplashClickEye;
            mSplashContainer = splashContainer;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            goToMainActivity(mSplashContainer);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {

        }

        /**
         * Clears the static splash data and the container's ad views, then hands off to the
         * activity's startApp.
         */
        private void goToMainActivity(ViewGroup splashContainer) {
            if (mContextRef.get() == null) {
                return;
            }
            boolean isSupportSplashClickEye = YHSplashClickEyeManager.getInstance().isSupportSplashClickEye();
            // Returns early only when this listener was built for the click-eye mode and the
            // manager supports it; the listener built in loadTTad passes false.
            if (isSplashClickEye && isSupportSplashClickEye) {
                return;
            }

            YHSplashClickEyeManager.getInstance().clearSplashStaticData();
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
            mContextRef.get().startApp();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
