/*
 * Declares the data operations on CustomChange records: list all of them, insert one, delete or
 * update one by entity, and delete one by numeric id.
 */
package com.telvitor.cn.db.dao;

import com.telvitor.cn.entity.CustomChange;

import java.util.List;

public interface CustomChangeDao {
    List<CustomChange> getCustomChanges();
    void addCustomChange(CustomChange customChange);
    void deleteCustomChange(CustomChange customChange);
    void updateCustomChange(CustomChange customChange);
    void deleteCustomChangeById(long id);

}
