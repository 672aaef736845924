package com.telvitor.cn.ad;

/**
 * State of the splash "click-eye" (the small window a splash ad may shrink into after it
 * closes). The splash screen shows no click-eye, so nothing sets it and it reads unsupported.
 */
public class YHSplashClickEyeManager {

    private static final YHSplashClickEyeManager INSTANCE = new YHSplashClickEyeManager();

    private boolean mIsSupportSplashClickEye;

    private YHSplashClickEyeManager() {
    }

    public static YHSplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void clearSplashStaticData() {
        mIsSupportSplashClickEye = false;
    }
}
