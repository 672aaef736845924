package com.telvitor.cn.ad;

/**
 * State of the splash "click-eye" (the small window a splash ad may shrink into after it
 * closes). The splash screen shows no click-eye, so it always reads unsupported and there is no
 * data to clear.
 */
public class YHSplashClickEyeManager {

    private static final YHSplashClickEyeManager INSTANCE = new YHSplashClickEyeManager();

    private YHSplashClickEyeManager() {
    }

    public static YHSplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSplashClickEye() {
        return false;
    }

    public void clearSplashStaticData() {
    }
}
