/*
 * Callback contract for social login and share results: success with user identity fields, share
 * success, cancel, or failure with an error string.
 */
package com.telvitor.cn.utils.social;

/**
 * 功能描述: 回调
 *
 */
public interface IShareCallBack {

    public void loginSuccess(String type, String openid, String nickname, String headImgUrl, String unionId);

    public void shareSuccess(String type);

    public void Cancel();

    public void Fail(String err);
}
