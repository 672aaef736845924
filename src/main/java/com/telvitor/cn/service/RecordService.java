/*
 * Runs as a started service that shows a foreground notification when notification permission is
 * granted, and records speech through recordWordState, reached via the static getInstance. A start
 * creates a new PCM file and a RecordDataThread for it, launches the speech recognizer and starts
 * a 500 ms tick. Recognizer audio is queued to the data thread, volume and text are derived from
 * the recognizer's callbacks, and committed text builds up in mResultText. A session ends on
 * request, after 60 s of ticks, on a final result or on a recognizer error, and each of these
 * paths calls recordWordState(2).
 */
package com.telvitor.cn.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.mlsdk.asr.MLAsrListener;
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.LoganUtil;
import com.telvitor.cn.utils.RecordDataThread;

import java.io.File;

public class RecordService extends Service {
    private static final String TAG = "RecordService";
    /**
     * Set in onCreate, so getInstance returns null until the system has created the service.
     * onBind returns null, so this static field is how callers reach the running service.
     */
    private static RecordService instance;

    public static RecordService getInstance() {
        return instance;
    }

    /**
     * onUnbind 系统调用，解锁绑定该Service，该Service无绑定即进入onDestroy()销毁
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * onStartCommand 系统调用，进入该Service后调用开启，onCreate()之后执行。
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts a sticky service; it goes to the default
        // handling without touching notifications.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        String action = intent.getAction();
        switch (action) {
            case START_SERVICE:
            case START_FOREGROUND_SERVICE:
                // Both actions go to the foreground only when POST_NOTIFICATIONS is granted, the
                // same check startService makes before choosing startForegroundService.
                if (XXPermissions.isGranted(this, perms)) {
                    //后台通知栏展示
                    createNotificationChannel();
                }
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is when
        // the null-intent branch above runs.
        return START_STICKY;
    }

    public static final String START_SERVICE = "start_service";
    public static final String START_FOREGROUND_SERVICE = "start_foreground_service";
    private static String[] perms = new String[]{Manifest.permission.POST_NOTIFICATIONS};

    /**
     * onCreate 系统调用，进入该Service时创建该Service并初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * A recording in progress ends with the service: the recognizer lets the microphone go, the
     * timer stops and the data thread writes what is queued and ends.
     */
    @Override
    public void onDestroy() {
        releaseWordRecord();
        if (mRecordDataThread != null) mRecordDataThread.interrupt();
        super.onDestroy();
    }

    private static final String CHANNEL_ID = "game_voice_change";
    private static final int NOTIFICATION_ID = 1;

    /**
     * createNotificationChannel 通知消息
     */
    public void createNotificationChannel() {
        // Repeated calls reuse NOTIFICATION_ID 1 and the same channel id, so they update one
        // notification rather than adding more.
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("正在运行中...")
                .setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        // 适配安卓8.0的通知渠道配置

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "游戏变声服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * {@link #stopService()} 搭配用
     */
    public static void startService() {
        // Returns early when an instance is already running, so a repeated call sends no new start
        // command.
        boolean serviceRunning = ServiceUtils.isServiceRunning(RecordService.class);

        if (serviceRunning) return;

        Intent intent = new Intent(Utils.getApp(), RecordService.class);
        // From Android 8.0, startForegroundService obliges the service to call startForeground
        // soon after, and onStartCommand does that only with notification permission. Without that
        // permission the plain start action is sent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(START_FOREGROUND_SERVICE);
            if (!XXPermissions.isGranted(MyApplication.application, perms)) {
                intent.setAction(START_SERVICE);
                Utils.getApp().startService(intent);
                return;
            }
            Utils.getApp().startForegroundService(intent);
        } else {
            intent.setAction(START_SERVICE);
            Utils.getApp().startService(intent);
        }
    }

    public static void stopService() {
        boolean serviceRunning = ServiceUtils.isServiceRunning(RecordService.class);
        if (serviceRunning) Utils.getApp().stopService(new Intent(Utils.getApp(), RecordService.class));
    }

    /*录音部分*/
    private Handler mHandler = new Handler();
    private MyDeskRunnable mDeskRun;
    private long mRecordWordTime = 0L;
    private OnVoiceTimeListener mVoiceTimeListener;
    private RecordDataThread mRecordDataThread;
    private File mRecordFile;
    private boolean isRecording = false;

    /**
     * Names the file after the current time in milliseconds, such as 1234567.pcm. The previous
     * recording is deleted before the reference moves to the new file.
     */
    private void createRecordFile() {
        String path = FileUtil.INSTANCE.createTempAudioFile(TimeUtils.getNowMills() + ".pcm");
        FileUtils.delete(mRecordFile);
        mRecordFile = FileUtils.getFileByPath(path);
    }

    /**
     * The given file replaces the current one, which is deleted. The given file is itself deleted
     * by the next reset or new recording.
     */
    public void setRecordFilePath(File file) {
        FileUtils.delete(mRecordFile);
        mRecordFile = file;
    }

    public String getRecordFilePath() {
        return mRecordFile.getAbsolutePath();
    }

    public String getRecognizerText() {
        return mResultText;
    }

    /*语音识别部分*/
    private StringBuilder mAllText = new StringBuilder();
    private String mPartialText = "";
    private String mResultText = "";
    private MLAsrRecognizer mSpeechRecognizer;

    /**
     * Clears the previous session's text so a new recording starts with an empty transcript.
     */
    private void resetText() {
        mAllText.setLength(0);
        mPartialText = "";
        mResultText = "";
    }

    /**
     * 初始化
     */
    private void initVoice() {
        // In recordWordState the data thread is created and started before the recognizer, so
        // onVoiceDataReceived has a thread to queue audio on.
        createRecordFile();
        mRecordDataThread = new RecordDataThread(mRecordFile);
        mRecordDataThread.start();
    }

    /**
     * State 0 resets: it stops like state 2 and also deletes the recording and drops its file
     * reference. State 1 starts a fresh file, text, recognizer and timer with the elapsed time at
     * zero. State 2 stops the recognizer, data thread and timer but keeps the file and text for
     * getRecordFilePath and getRecognizerText. Other values are ignored.
     */
    public void recordWordState(int state) {
        switch (state) {
            case 0:
                //重置
                mRecordWordTime = 0L;
                FileUtils.delete(mRecordFile);
                mRecordFile = null;
                stopWordRecord();
                stopTime();
                break;
            case 1:
                //开始录音
                mRecordWordTime = 0L;
                initVoice();
                resetText();
                startWordRecord();
                startTime();
                break;
            case 2:
                //结束
                stopWordRecord();
                stopTime();
                break;
        }
    }

    /**
     * startTime 开始记时
     */
    private void startTime() {
        if (mDeskRun == null) mDeskRun = new MyDeskRunnable();
        // The first tick comes 500 ms after the start, and each tick schedules the next one.
        mHandler.postDelayed(mDeskRun, 500);
    }

    private void startWordRecord() {
        // The recognizer is created on demand. stopWordRecord and releaseWordRecord destroy it and
        // set it to null, so each session after a stop builds a new one with a fresh listener.
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = MLAsrRecognizer.createAsrRecognizer(this);
            mSpeechRecognizer.setAsrListener(new SpeechRecognitionListener());
        }
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // 设置使用的语种。
        intent.putExtra("LANGUAGE", "zh-CN")
                .putExtra("FEATURE", 11)
                .putExtra("PUNCTUATION_ENABLE", true)
                .putExtra("vadStartMuteDuration", 6000)
                .putExtra("vadEndMuteDuration", 60000)
                .putExtra("scenes", "shopping");
        // 开始转换。
        mSpeechRecognizer.startRecognizing(intent);
        isRecording = true;
    }

    private void stopTime() {
        // Removing the pending tick and setting the runnable to null together stop the timer; a
        // running tick checks mDeskRun before scheduling the next.
        if (mDeskRun != null) mHandler.removeCallbacks(mDeskRun);
        mDeskRun = null;
    }

    private void stopWordRecord() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        if (mRecordDataThread != null) mRecordDataThread.interrupt();
        // onRecordState(2) reports the stop, just as onStartListening reports 1.
        if (mVoiceTimeListener != null) mVoiceTimeListener.onRecordState(2);
        isRecording = false;
    }

    /**
     * Unlike stopWordRecord, this leaves the data thread running and sends no state callback;
     * onDestroy interrupts that thread itself.
     */
    public void releaseWordRecord() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        stopTime();
    }

    /**
     * Clamps the elapsed time at 60000 ms. Counting up in 500 ms steps from zero, it gets there
     * exactly on the 120th tick.
     */
    public boolean recordMax() {
        if (mRecordWordTime >= 60000L) {
            mRecordWordTime = 60000L;
            return true;
        }
        return false;
    }

    public interface OnVoiceTimeListener {
        void onRecordState(int i);

        void onTimeClick(long time, int state);

        void onVolume(int number);
    }

    public void setOnVoiceTimeListener(OnVoiceTimeListener onVoiceTimeListener) {
        this.mVoiceTimeListener = onVoiceTimeListener;
    }

    /**
     * Final results are committed to mAllText, while partial ones are shown on top of it without
     * being kept. Example: with "hello " committed, a partial "wor" gives "hello wor", and a final
     * "world" makes both mAllText and the result "hello world".
     */
    public void onAsrResult(boolean isFinal) {
        if (isFinal) {
            mAllText.append(mPartialText);
            mResultText = mAllText.toString();
        } else {
            mResultText = mAllText.toString() + mPartialText;
            LogUtil.LogShow(mResultText);
        }
    }

    public class MyDeskRunnable implements Runnable {
        private MyDeskRunnable() {
        }

        @Override
        public void run() {
            mRecordWordTime += 500L;
            // onTimeClick state 100 marks the tick that reached the limit and stopped recording;
            // 101 marks an ordinary tick.
            if (recordMax()) {
                recordWordState(2);
                if (mVoiceTimeListener != null) {
                    mVoiceTimeListener.onTimeClick(mRecordWordTime, 100);
                }
            } else {
                if (mVoiceTimeListener != null) {
                    mVoiceTimeListener.onTimeClick(mRecordWordTime, 101);
                }
                if (mDeskRun != null) mHandler.postDelayed(mDeskRun, 500);
            }
        }
    }

    public class SpeechRecognitionListener implements MLAsrListener {
        private SpeechRecognitionListener() {
        }

        @Override
        public void onStartListening() {
            LogUtil.LogShow("onStartListening");
            if (mVoiceTimeListener != null) mVoiceTimeListener.onRecordState(1);
        }

        @Override
        public void onStartingOfSpeech() {
            LogUtil.LogShow("onStartingOfSpeech");
        }

        @Override
        public void onVoiceDataReceived(byte[] data, float energy, Bundle bundle) {
            // Divides by 655.35 (65535/100) and truncates: an energy of 1310.7 gives 2, and 655
            // gives 0.
            int v = (int) (energy / 655.35f);
            int dataSize = data == null ? 0 : data.length;
            if (dataSize > 0) {
                // Non-empty audio is queued on the data thread built around mRecordFile, and
                // processData is triggered once per chunk.
                mRecordDataThread.addTask(data);
                mRecordDataThread.processData();
            }
            if (mVoiceTimeListener != null) mVoiceTimeListener.onVolume(v);
        }

        @Override
        public void onRecognizingResults(Bundle bundle) {
            String partialResult = bundle.getString("results_recognizing");
            LogUtil.LogShow("onRecognizingResults: " + partialResult);
            // Empty partial results are ignored so that the text last shown is not cleared.
            if (TextUtils.isEmpty(partialResult)) {
                return;
            }
            mPartialText = partialResult;
            onAsrResult(false);
        }

        @Override
        public void onResults(Bundle bundle) {
            String text = bundle.getString("results_recognized");
            LogUtil.LogShow("onResults: " + text);
            if (!TextUtils.isEmpty(text)) {
                mPartialText = text;
                onAsrResult(true);
            }
            // The stop is posted to the main thread, whatever thread delivers the result. It runs
            // even when the final text is empty, so each final result ends the session.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordWordState(2);
                }
            });
        }

        @Override
        public void onError(int error, String errorMessage) {
            LoganUtil.error("error:" + error + "   errorMessage: " + errorMessage);
            // Any recognizer error ends the session through the same stop path, called directly
            // rather than posted to the main thread as in onResults.
            recordWordState(2);
        }

        @Override
        public void onState(int state, Bundle params) {
            LogUtil.LogShow("onState: " + state);
        }
    }
}
