/*
 * Wraps one VoiceChangeRepository per ViewModel instance, forwarding upload and save requests and
 * handing its LiveData to the screen. Audit has no entry point of its own: it runs only through
 * getUploadTempKey with isAudit true, and its verdict appears on getAudioFlag.
 */
package com.telvitor.cn.page.voicechange.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvitor.cn.entity.ChangeSettingEntity;

import java.util.List;

public class VoiceChangeViewModel extends ViewModel {
    private VoiceChangeRepository voiceChangeRepository;

    public VoiceChangeViewModel() {
        this.voiceChangeRepository = new VoiceChangeRepository();
    }

    /**
     * Unlike the other getters, this returns the repository's mutable holder itself, so a caller
     * can also write to it.
     */
    public MutableLiveData<List<ChangeSettingEntity>> getCharacters() {
        return voiceChangeRepository.characters;
    }

    public void getUploadTempKey(Context context, String path, boolean isAudit) {
        voiceChangeRepository.getUploadTempKey(context, path, isAudit);
    }

    public LiveData<Boolean> getAudioFlag() {
        return voiceChangeRepository.audioFlag;
    }

    public LiveData<Boolean> getSaveFlag() {
        return voiceChangeRepository.saveFlag;
    }

    public LiveData<String> getUploadUrl() {
        return voiceChangeRepository.uploadUrl;
    }

    public void saveSounds(String soundName, String audioUrl, int seconds) {
        voiceChangeRepository.saveSounds(soundName, audioUrl, seconds);
    }
}
