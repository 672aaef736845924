package com.telvitor.cn.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One MediaPlayer at a time: prePlayer prepares a file asynchronously and reports to the
 * MediaListener; the listener decides when to start. stop releases the player.
 */
public class MediaPlayerUtils {

    private MediaPlayer mediaPlayer;
    private MediaListener mediaListener;

    public void setMeidaListener(MediaListener listener) {
        this.mediaListener = listener;
    }

    /**
     * Stops whatever played before, then prepares path; onPrepared follows when it is ready, and
     * onError when the file can't be opened or played.
     */
    public void prePlayer(Context context, String path) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mediaListener != null) mediaListener.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (mediaListener != null) mediaListener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mediaListener != null) mediaListener.onError(what, extra);
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaPlayerUtils", "prePlayer " + path + ": " + e);
            stop();
            if (mediaListener != null) mediaListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops and releases the player; safe when nothing is playing or prepared.
     */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player == null) return;
        try {
            if (player.isPlaying()) player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public interface MediaListener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);
    }
}
