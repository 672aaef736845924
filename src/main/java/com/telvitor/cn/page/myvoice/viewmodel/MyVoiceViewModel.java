/*
 * Passes the page's four requests through to one MyVoiceRepository and exposes its results as
 * read-only LiveData. The ...Data methods and the modifyName and removeSound methods start
 * requests. The getters return the stream each request posts to.
 */
package com.telvitor.cn.page.myvoice.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telvitor.cn.entity.ChangeVoiceBean;
import com.telvitor.cn.entity.VoicePackBean;

import java.util.List;

/**
 * 我的声音监听
 *
 */


public class MyVoiceViewModel extends ViewModel {

    private MyVoiceRepository myVoiceRepository ;

    /**
     * The repository lives as long as this ViewModel, so its last posted values survive
     * configuration changes.
     */
    public MyVoiceViewModel (){
        myVoiceRepository = new MyVoiceRepository();
    }

    public void getMyChangedVoiceData(int pageNum,int pageSize){
        myVoiceRepository.getMyChangedVoice(pageNum,pageSize);
    }

    /**
     * Always the same instance, so observing once covers every later page request.
     */
    public LiveData<List<ChangeVoiceBean>> getMyChangedVoice(){
        return myVoiceRepository.myChangedVoice;
    }

    public void getMyCollectedVoiceData(int pageNum,int pageSize){
        myVoiceRepository.getMyCollectedVoice(pageNum,pageSize);
    }

    public LiveData<List<VoicePackBean>> getMyCollectedVoice(){
        return myVoiceRepository.myCollectedVoice;
    }

    public void modifyName(int id,String soundName){
        myVoiceRepository.modifyName(id, soundName);
    }


    public void removeSound(int id){
        myVoiceRepository.removeSound(id);
    }



    public LiveData<Boolean> getModifyNameFlag(){
        return myVoiceRepository.modifyNameFlag;
    }

    public LiveData<Boolean> getRemoveFlag(){
        return myVoiceRepository.removeFlag;
    }


}
