/*
 * Thin ViewModel that forwards each request to its own HomeRepository and exposes that
 * repository's LiveData fields to the UI. Every call returns at once, and the result arrives later
 * on the LiveData from the matching getter.
 */
package com.telvitor.cn.page.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvitor.cn.entity.VoicePackBean;

import java.util.List;

public class HomeViewModel extends ViewModel {
    private HomeRepository homeRepository;

    public HomeViewModel() {
        // Each ViewModel instance owns one repository, so the repository's LiveData lives as long
        // as the ViewModel does, configuration changes included.
        homeRepository = new HomeRepository();
    }

    public void getSounds(int type, int pageNum, int pageSize) {
        homeRepository.getSounds(type, pageNum, pageSize);
    }

    /**
     * Returns the mutable field itself, so a caller can also post to it.
     */
    public MutableLiveData<List<VoicePackBean>> getVoicePacks() {
        return homeRepository.voicePacks;
    }

    public void collectSound(int soundId, boolean isMarked) {
        homeRepository.collectSound(soundId, isMarked);
    }

    public LiveData<Boolean> getCollectFlag() {
        return homeRepository.collectFlag;
    }

    public void idCardValidation(String name, String idCardNo) {
        homeRepository.idCardValidation(name, idCardNo);
    }

    public LiveData<Boolean> getValidateFlag() {
        return homeRepository.validateFlag;
    }
}
