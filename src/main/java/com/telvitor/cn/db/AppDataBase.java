/*
 * Gives the app a single Room database over three entity tables, built lazily the first time
 * getInstance is called and reached through three DAO getters.
 */
package com.telvitor.cn.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telvitor.cn.db.dao.CustomChangeDao;
import com.telvitor.cn.db.dao.VoiceEntityDao;
import com.telvitor.cn.db.dao.VoicePackDao;
import com.telvitor.cn.entity.CustomChange;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.entity.VoicesEntity;

/**
 * The app's Room database. AppDataBase_Impl implements it; one instance per process, opened on
 * the application context.
 */
@Database(entities = {CustomChange.class, VoicePackBean.class, VoicesEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static final String DB_NAME = "app_database.db";
    // Volatile so a thread that skips the lock still sees a fully built database.
    private static volatile AppDataBase instance;

    // Uses double-checked locking: the check outside the lock skips locking after the first build,
    // and the second check keeps two racing threads from building two databases. Only the first
    // caller's context is used, and only its application context is kept, so no activity is held.
    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract CustomChangeDao getCustomChangeDao();

    public abstract VoicePackDao getVoicePackDao();

    public abstract VoiceEntityDao getVoiceEntityDao();
}
