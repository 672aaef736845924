package com.telvitor.cn.entity;

/**
 * WeChat Pay result posted on LiveEventBus "payResult": 0 = paid, -2 = failed or cancelled.
 */
public class WXPayEvent {
    private final int code;

    public WXPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
