package com.telvitor.cn.db.dao;

import com.telvitor.cn.entity.VoicePackBean;

import java.util.List;

/**
 * VoicePackDao_Impl implements this. Each of its methods runs synchronously on the calling
 * thread.
 */
public interface VoicePackDao {
    List<VoicePackBean> getVoicePacks();
    void addVoicePack(VoicePackBean voicePackBean);
    void deleteVoicePack(VoicePackBean voicePackBean);
    void updateVoicePack(VoicePackBean voicePackBean);
}
