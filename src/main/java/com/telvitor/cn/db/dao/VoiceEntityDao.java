/*
 * Declares data operations for VoicesEntity records: fetch all of them, and add, delete or update
 * one entity.
 */
package com.telvitor.cn.db.dao;

import com.telvitor.cn.entity.VoicesEntity;

import java.util.List;

public interface VoiceEntityDao {
    List<VoicesEntity> getVoicesEntities();
    void addVoicesEntity(VoicesEntity voicesEntity);
    void deleteVoicesEntity(VoicesEntity voicesEntity);
    void updateVoicesEntity(VoicesEntity voicesEntity);
}
