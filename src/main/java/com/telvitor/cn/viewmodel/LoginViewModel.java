/*
 * Exposes LoginNetRepository to the UI as a ViewModel. Each action method forwards its arguments
 * unchanged, and each accessor returns the repository's MutableLiveData typed as read-only
 * LiveData. Because the repository lives as long as the ViewModel, its values survive
 * configuration changes, and a new observer receives the last posted value again.
 */
package com.telvitor.cn.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class LoginViewModel extends ViewModel {
    /**
     * One repository per ViewModel instance, so its LiveData are not shared with other ViewModels.
     */
    LoginNetRepository loginNetRepository = new LoginNetRepository();

    public void loginByHw(Context context,String openId){
        loginNetRepository.loginByHw(context,openId);
    }

    public LiveData<JSONObject> loginSuccessData() {
        return loginNetRepository.loginSuccessData;
    }

    public LiveData<JSONObject> smsSuccessData() {
        return loginNetRepository.smsSuccessData;
    }

    public void loginByWechat(Context context,String code) {
        loginNetRepository.loginByWechat(context,code);
    }

    public void loginByQQ(Context context,String accessToken,String openId) {
        loginNetRepository.loginByQQ(context,accessToken,openId);
    }

    public LiveData<JSONObject> userInfoData() {
        return loginNetRepository.userInfoData;
    }

    public void getUserInfo() {
        loginNetRepository.getUserInfo();
    }

    public LiveData<JSONObject> logoutData() {
        return loginNetRepository.logoutData;
    }

    public void logout() {
        loginNetRepository.logout();
    }

    public LiveData<JSONObject> cancelAccountData() {
        return loginNetRepository.cancelAccountData;
    }

    public void cancelAccount() {
        loginNetRepository.cancelAccount();
    }
    public void getPhoneCode(String phone){
        loginNetRepository.getPhoneCode(phone);
    }

    public void loginByPhone(Context context,String phone,String code){
        loginNetRepository.loginByPhone(context,phone,code);
    }
}
