/*
 * Pages audio files from the device's media store into LocalAudio entries for the paging library.
 * Each load runs a fresh query through the top activity's content resolver, moves to the requested
 * offset and copies at most PAGE_SIZE rows of title, duration and file path. The initial load also
 * reports the row count, capped at MAX_SIZE, as the size of the list.
 */
package com.telvitor.cn.adapter;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.telvitor.cn.MyApplication;
import com.telvitor.cn.entity.LocalAudio;

import java.util.ArrayList;
import java.util.List;

public class LocalAudioSource extends PositionalDataSource<LocalAudio> {
    /**
     * Rows read per query, both for the first page and for each later range.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The most rows reported to paging; fewer are reported when the device holds fewer.
     */
    private static final int MAX_SIZE = 1000;
    /**
     * Rows the last query found.
     */
    private int total;

    /**
     * Returns an empty list when no cursor comes back or startPosition is past the last row; total
     * changes only when a cursor is returned.
     */
    private List<LocalAudio> queryAudio(int startPosition, int loadSize) {
        List<LocalAudio> localAudios=new ArrayList<>();

        // No selection or sort order is given, so rows come in the provider's default order, and
        // the pages stay consistent only while that order is the same between queries.
        Cursor cursor = MyApplication.getTopActivity().getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Audio.AudioColumns.TITLE,MediaStore.Audio.AudioColumns.DURATION,MediaStore.Audio.AudioColumns.DATA}, null,
                        null, null);

        if (cursor != null) {
            total = cursor.getCount();
            // 移动游标到起始位置
            if (cursor.moveToPosition(startPosition)) {
                int itemCount = 0;  // 计数器
                do {
                    LocalAudio localAudio=new LocalAudio();
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
                    String dataStr = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                    String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                    localAudio.setTitle(title);
                    localAudio.setPath(dataStr);
                    localAudio.setDuration(duration);
                    localAudios.add(localAudio);

                    Log.e("AudioUtils", "Title: " + title+", duration: " + duration+", Path: " + dataStr);
                    itemCount++;

                    // 如果达到loadSize的限制则退出循环
                    if (itemCount >= loadSize) {
                        break;
                    }
                } while (cursor.moveToNext());
            }
            // Each query's cursor is closed here, and every page opens a new one.
            cursor.close();
        }


        return localAudios;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<LocalAudio> callback) {
        // 初始化时加载第一页的数据
        List<LocalAudio> first = queryAudio(0, PAGE_SIZE);
        // The reported size bounds the list: with 1500 rows it is 1000, so later positions are
        // never requested, and with 35 rows it is 35.
        callback.onResult(first, 0, Math.min(total, MAX_SIZE));
    }

    /**
     * Each range reads up to PAGE_SIZE rows from params.startPosition; a start of 20 yields rows
     * 20 to 39.
     */
    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<LocalAudio> callback) {
        // 从startPosition开始加载一页数据
        callback.onResult(queryAudio(params.startPosition, PAGE_SIZE));
    }
}
