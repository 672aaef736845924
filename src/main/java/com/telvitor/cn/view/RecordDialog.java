/*
 * Runs a record, stop, listen, redo and send flow on the shared RecordService instance, switching
 * among three panels: llRecord to start, rlStop while recording and rlComplete afterwards.
 * Building the dialog starts the service. Tapping record calls showRecord, which needs a network
 * connection, sends state 1 and registers a listener. That listener updates the timer and
 * progress, and on state 2 either shows the complete panel or deletes the file and goes back to
 * the start. Listen plays the recording as WAV, and change voice hands the recognised text and
 * file path to the OnClick. dismiss resets the panels and stops playback.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.service.RecordService;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.PCMToWav;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

import java.io.File;

/**
 * 录音转变声的弹窗
 */
public class RecordDialog extends Dialog implements RecordService.OnVoiceTimeListener {


    private Context mContext;

    private View mContentView;

    /**
     * Recording length that maps to full progress, in milliseconds.
     */
    private static final long MAX_TIME = 60 * 1000;

    private ImageView imgCancel;

    private CircleProgressBar myProgress;

    private ImageView ivStop;

    private ImageView ivRecord;

    private LinearLayout llRecord;

    private RelativeLayout rlStop;

    private RelativeLayout rlComplete;

    private TextView tvTime;

    private LinearLayout llListen, llRedo;

    private LinearLayout llChangeVoice;
    private MediaPlayerUtils mediaPlayerUtils;


    private OnClick onClick;


    public RecordDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();
        // Started once per dialog construction. The handlers below reach the service through
        // RecordService.getInstance().
        RecordService.startService();
    }

    private void initView() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // 获取window的LayoutParams对象
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = SystemUtils.dp2px(mContext, -65);
        // Created before initMediaPlayer, which runs at the end of initView and attaches its
        // listener to this instance.
        mediaPlayerUtils = new MediaPlayerUtils();
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_record, null, false);
        imgCancel = mContentView.findViewById(R.id.iv_close);
        myProgress = mContentView.findViewById(R.id.progress_bar);
        ivStop = mContentView.findViewById(R.id.iv_stop);
        ivRecord = mContentView.findViewById(R.id.iv_record);
        llRecord = mContentView.findViewById(R.id.ll_record);
        rlStop = mContentView.findViewById(R.id.rl_stop);
        rlComplete = mContentView.findViewById(R.id.rl_complete);
        tvTime = mContentView.findViewById(R.id.tv_time);

        llListen = mContentView.findViewById(R.id.ll_listen);
        llRedo = mContentView.findViewById(R.id.ll_redo);
        llChangeVoice = mContentView.findViewById(R.id.ll_change_voice);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        mediaPlayerUtils.setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onCompletion() {
                Log.e("aaa", "onCompletion");
            }

            @Override
            public void onError(int code, int extra) {
                Log.e("aaa", "onError");
            }

            @Override
            public void onPrepared() {
                Log.e("aaa", "onPrepared");
                // Playback is started here, once preparation reports ready.
                mediaPlayerUtils.start();
            }
        });
    }

    private void onClick() {
        imgCancel.setOnClickListener(view -> {
            dismiss();
        });

        // Stop switches to the complete panel at once and sends state 2. The state-2 callback
        // registered in showRecord may then swap back to the record panel if no speech was
        // recognised.
        ivStop.setOnClickListener(view -> {
            rlStop.setVisibility(View.GONE);
            rlComplete.setVisibility(View.VISIBLE);
            RecordService.getInstance().recordWordState(2);
        });
        // Moves to the stop panel before calling showRecord. showRecord moves back to the record
        // panel itself when there is no network.
        ivRecord.setOnClickListener(view -> {
            llRecord.setVisibility(View.GONE);
            rlStop.setVisibility(View.VISIBLE);
            showRecord();
        });

        llListen.setOnClickListener(view -> {
            // The PCM-to-WAV conversion runs off the main thread. The output is named by the
            // current millis plus ".wav", and the service's record path then points to it, so redo
            // and send use the WAV file, and a later listen plays that WAV as it is.
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    if (RecordService.getInstance().getRecordFilePath().endsWith(".wav")) return "";
                    String wavFilePath = PCMToWav.pcmToWav(RecordService.getInstance().getRecordFilePath(),TimeUtils.getNowMills()+".wav");
                    RecordService.getInstance().setRecordFilePath(FileUtils.getFileByPath(wavFilePath));
                    return "";
                }

                @Override
                public void onSuccess(Object result) {
                    // Runs after the background task has returned, so the path it prepares is the
                    // one that task may have just updated.
                    mediaPlayerUtils.prePlayer(MyApplication.getTopActivity(), RecordService.getInstance().getRecordFilePath());

                }
            });

        });
        llRedo.setOnClickListener(view -> {
            // Deletes whatever file the record path names at this point, which is the WAV file if
            // listen has already run. The timer and progress keep their last values until the next
            // recording or resetUI.
            FileUtils.delete(new File(RecordService.getInstance().getRecordFilePath()));
            rlComplete.setVisibility(View.GONE);
            llRecord.setVisibility(View.VISIBLE);
        });
        llChangeVoice.setOnClickListener(view -> {
            // Without an OnClick this tap does nothing. The first argument is the service's
            // recognised text and the second is the current record file path.
            if (onClick != null)
                onClick.onChange(RecordService.getInstance().getRecognizerText(), RecordService.getInstance().getRecordFilePath());
        });
    }

    /**
     * Returns the dialog to the start panel with the timer at 0s and progress at 0. dismiss calls
     * this so the next showing begins fresh.
     */
    public void resetUI(){
        rlComplete.setVisibility(View.GONE);
        rlStop.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);
        tvTime.setText("0s");
        myProgress.setProgress(0);
    }

    /**
     * Recording is refused without a network connection, and the record panel comes back.
     */
    private void showRecord() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("请检查网络");
            rlStop.setVisibility(View.GONE);
            llRecord.setVisibility(View.VISIBLE);
            return;
        }
        ToastUtils.showToast("正在录音中，请勿退出");
        RecordService.getInstance().recordWordState(1);
        // Registers a new anonymous listener on each recording, in place of the dialog's own
        // OnVoiceTimeListener methods.
        RecordService.getInstance().setOnVoiceTimeListener(new RecordService.OnVoiceTimeListener() {
            @Override
            public void onVolume(int size) {

            }

            @Override
            public void onRecordState(int state) {
                // Only state 2 is acted on here; any other state is ignored.
                if (state == 2) {
                    // Speech counts as detected when the service's recognised text is non-empty.
                    // Otherwise the recording file is deleted and the panels return to the record
                    // panel.
                    if (!TextUtils.isEmpty(RecordService.getInstance().getRecognizerText())) {
                        ToastUtils.showToast("录音完成");
                        rlStop.setVisibility(View.GONE);
                        rlComplete.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("未检测到说话");
                        FileUtils.delete(new File(RecordService.getInstance().getRecordFilePath()));
                        rlComplete.setVisibility(View.GONE);
                        rlStop.setVisibility(View.GONE);
                        llRecord.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onTimeClick(long currentTime, int state) {
                // Integer division drops the fraction, so 12500 ms shows as 12s.
                int seconds = (int) (currentTime / 1000);
                tvTime.setText(seconds + "s");
                // Progress is a percentage of MAX_TIME. For example, 30000 ms gives 100 × 30000 /
                // 60000 = 50.
                int progress = (int) (100L * currentTime / MAX_TIME);
                myProgress.setProgress(progress);
            }
        });

    }

    /**
     * These interface methods only log. The UI updates come from the listener registered in
     * showRecord.
     */
    @Override
    public void onVolume(int size) {
        LogUtil.LogShow("onVolume:"+size);
    }

    @Override
    public void onRecordState(int state) {
        LogUtil.LogShow("onRecordState:"+state);


    }

    @Override
    public void onTimeClick(long currentTime, int state) {


        LogUtil.LogShow("onTimeClick:" + currentTime);
    }

    @Override
    public void dismiss() {
        // The panels are reset after super.dismiss, and then any playback is stopped.
        super.dismiss();
        resetUI();
        if (mediaPlayerUtils!=null)
            mediaPlayerUtils.stop();

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onChange(String name, String url);
    }
}
