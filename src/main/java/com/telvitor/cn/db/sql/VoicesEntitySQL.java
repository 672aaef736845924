/*
 * Static wrappers for the voice-change favorites table. Each call looks up the VoicesEntity DAO
 * via AppDataBase.getInstance(context) and hands the entity straight to it.
 */
package com.telvitor.cn.db.sql;

import android.content.Context;

import com.telvitor.cn.db.AppDataBase;
import com.telvitor.cn.entity.VoicesEntity;

import java.util.List;

/**
 * 变音收藏
 */
public class VoicesEntitySQL {

    public static List<VoicesEntity> getVoicesEntities(Context context) {
        return AppDataBase.getInstance(context).getVoiceEntityDao().getVoicesEntities();
    }

    /**
     * A null entity makes add, delete and update return without touching the database, so a
     * missing entity is never reported to the caller.
     */
    public static void addVoiceEntity(Context context, VoicesEntity entity) {
        if (entity != null) {
            AppDataBase.getInstance(context).getVoiceEntityDao().addVoicesEntity(entity);
        }
    }

    public static void deleteVoiceEntity(Context context, VoicesEntity entity) {
        if (entity != null) {
            AppDataBase.getInstance(context).getVoiceEntityDao().deleteVoicesEntity(entity);
        }
    }

    public static void updateVoiceEntity(Context context, VoicesEntity entity) {
        if (entity != null) {
            AppDataBase.getInstance(context).getVoiceEntityDao().updateVoicesEntity(entity);
        }
    }
}
