/*
 * Exposes a repository's request triggers and its LiveData results to the UI: a caller starts work
 * with reportActivate, getStart or isRealName, then observes the matching getter, which hands back
 * the repository's own field.
 */
package com.telvitor.cn.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class PublicApiViewModel extends ViewModel {
    /**
     * Each ViewModel creates its own repository, so observers share results only while they use
     * the same ViewModel instance.
     */
    PublicApiRepository publicApiRepository = new PublicApiRepository();

    public LiveData<JSONObject> reportActivateData(){
        return publicApiRepository.reportActivateData;

    }
    public void reportActivate(){
            publicApiRepository.reportActivate();

    }
    public void getStart(){
        publicApiRepository.getStart();
    }
    public void isRealName(){
        publicApiRepository.isRealName();
    }
    public LiveData<Boolean> realNameFlag() {
        return  publicApiRepository.isRealName;
    }
    public LiveData<JSONObject> getStartData(){
        return publicApiRepository.startData;
    }
    public LiveData<Boolean> getIdVerifyData(){
        return publicApiRepository.isIdVerify;
    }
}
