package com.telvitor.cn.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * 音频信息
 */
public class AudioUtils {

    /**
     * Duration of the audio file in milliseconds, read from its metadata; 0 when the file can't be
     * read or carries no duration.
     */
    public static long getAudioDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
