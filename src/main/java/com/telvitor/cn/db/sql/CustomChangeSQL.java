/*
 * Static helpers that get the custom-change DAO from AppDataBase.getInstance(context) on every
 * call and pass reads, inserts, updates and deletes of CustomChange rows straight to it. No state
 * is kept between calls.
 */
package com.telvitor.cn.db.sql;

import android.content.Context;

import com.telvitor.cn.db.AppDataBase;
import com.telvitor.cn.entity.CustomChange;

import java.util.List;

public class CustomChangeSQL {

    public static List<CustomChange> getCustomChanges(Context context) {
        return AppDataBase.getInstance(context).getCustomChangeDao().getCustomChanges();
    }

    /**
     * A null customChange is ignored silently, so the caller gets no error and nothing is written.
     * The delete and update helpers use the same guard, but the id-based delete has none.
     */
    public static void addCustomChange(Context context, CustomChange customChange) {
        if (customChange != null) {
            AppDataBase.getInstance(context).getCustomChangeDao().addCustomChange(customChange);
        }
    }

    public static void deleteCustomChange(Context context, CustomChange customChange) {
        if (customChange != null) {
            AppDataBase.getInstance(context).getCustomChangeDao().deleteCustomChange(customChange);
        }
    }

    public static void deleteCustomChangeById(Context context, long id) {
        AppDataBase.getInstance(context).getCustomChangeDao().deleteCustomChangeById(id);
    }

    public static void updateCustomChange(Context context, CustomChange customChange) {
        if (customChange != null) {
            AppDataBase.getInstance(context).getCustomChangeDao().updateCustomChange(customChange);
        }
    }
}
