/*
 * Static wrappers for the voice library table. Each call gets the voice-pack DAO through
 * AppDataBase.getInstance(context) and passes the VoicePackBean to it unchanged.
 */
package com.telvitor.cn.db.sql;

import android.content.Context;

import com.telvitor.cn.db.AppDataBase;
import com.telvitor.cn.entity.VoicePackBean;

import java.util.List;

/**
 * 语音库
 */
public class VoicePackSQL {

    public static List<VoicePackBean> getVoicePacks(Context context) {
        return AppDataBase.getInstance(context).getVoicePackDao().getVoicePacks();
    }

    /**
     * Null beans are dropped without an error here and in the delete and update helpers, while
     * getVoicePacks has no such check.
     */
    public static void addVoicePack(Context context, VoicePackBean bean) {
        if (bean != null) {
            AppDataBase.getInstance(context).getVoicePackDao().addVoicePack(bean);
        }
    }

    public static void deleteVoicePack(Context context, VoicePackBean bean) {
        if (bean != null) {
            AppDataBase.getInstance(context).getVoicePackDao().deleteVoicePack(bean);
        }
    }

    public static void updateVoicePack(Context context, VoicePackBean bean) {
        if (bean != null) {
            AppDataBase.getInstance(context).getVoicePackDao().updateVoicePack(bean);
        }
    }
}
