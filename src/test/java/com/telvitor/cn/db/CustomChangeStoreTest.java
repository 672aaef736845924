package com.telvitor.cn.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.telvitor.cn.db.sql.CustomChangeSQL;
import com.telvitor.cn.entity.CustomChange;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Custom effects go through AppDataBase as the voice screen stores them: added and listed on a
 * worker thread, then deleted by id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomChangeStoreTest {

    @Test
    public void customEffectsAreStoredListedAndDeletedById() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            List<CustomChange> stored = worker.submit(() -> {
                CustomChangeSQL.addCustomChange(context, new CustomChange(1.5f, 0.75f, "机器人"));
                CustomChangeSQL.addCustomChange(context, new CustomChange(0.5f, 1.25f, null));
                return CustomChangeSQL.getCustomChanges(context);
            }).get();
            assertEquals(2, stored.size());
            CustomChange robot = stored.get(0);
            assertEquals("机器人", robot.getName());
            assertEquals(1.5f, robot.getSpeed(), 0f);
            assertEquals(0.75f, robot.getPitch(), 0f);
            assertNotEquals(0L, robot.getId());
            assertNotEquals(robot.getId(), stored.get(1).getId());

            List<CustomChange> left = worker.submit(() -> {
                CustomChangeSQL.deleteCustomChangeById(context, robot.getId());
                return CustomChangeSQL.getCustomChanges(context);
            }).get();
            assertEquals(1, left.size());
            assertEquals(stored.get(1).getId(), left.get(0).getId());
            assertNull(left.get(0).getName());
        } finally {
            worker.shutdown();
        }
    }
}
