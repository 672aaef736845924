/*
 * Exposes native audio routines from the "voice" library through the shared INSTANCE.
 * saveSoundAsync wraps the native saveSound, stopping playback first and reporting the result to
 * an optional listener, while the static isFileSupport screens a path and duration.
 */
package com.telvitor.cn.fmod;

import com.telvitor.cn.utils.LoganUtil;

public class FmodSound {
    static {
        // Runs once at class initialization, before INSTANCE is built; no native method works
        // until this load succeeds.
        System.loadLibrary("voice");
    }

    public final native boolean isPlaying();

    public final native void pausePlay();

    public final native void playSound(String path, int type);

    public final native void playSoundWithBack(String path, int type, int flag);

    public final native void resumePlay();

    public final native int saveSound(String path, int type, String savePath);

    public final native void setPitch(float pitch);

    public final native void setSpeed(float speed);

    public final native void stopPlay();

    public FmodSound() {
    }

    public static final FmodSound INSTANCE = new FmodSound();

    /**
     * Blocks the calling thread until saveSound returns; 0 reaches onFinish, any other value or an
     * exception reaches onError, and a null listener drops the result.
     */
    public void saveSoundAsync(String src, int type, String dstFolder, ISaveSoundListener listener) {
        int rsp;

        try {
            if (isPlaying()) {
                stopPlay();
            }
            rsp = saveSound(src, type, dstFolder);
            if (rsp == 0) {
                if (listener != null) {
                    listener.onFinish(src, type, dstFolder);
                }
            } else {
                if (listener != null) {
                    listener.onError("error");
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

    public static boolean isFileSupport(String filePath, String duration) {
        long durationMillis;
        try {
            // Unparsable input is logged and counted as 0, so it passes the 60000 ms limit and the
            // case-insensitive .wav, .mp3 or .ogg ending alone decides.
            durationMillis = Long.valueOf(duration);
        } catch (Exception e) {
            LoganUtil.error(e.getMessage());
            durationMillis = 0;
        }
        return durationMillis <= 60000 && (filePath.toLowerCase().endsWith(".wav") || filePath.toLowerCase().endsWith(".mp3") || filePath.toLowerCase().endsWith(".ogg"));
    }

    public interface ISaveSoundListener {
        void onError(String error);

        void onFinish(String src, int type, String dstFolder);
    }
}
