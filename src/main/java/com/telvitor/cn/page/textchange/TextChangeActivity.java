/*
 * Turns typed text into speech in a chosen voice, previews it, and saves or shares the result.
 * Picking a voice runs a text audit through TextChangeViewModel once per edit, then calls
 * changeVoice, which either drives the AI dubbing engine or fetches a file through TtsTask and
 * plays it. The send and save buttons go through checkSave: for dubbing voices it re-synthesizes
 * into a PCM file, converts it to WAV in the engine callback, then opens the share popup or calls
 * save. Saving copies the file, uploads it through VoiceChangeViewModel, and records it; the
 * LiveData observers chain these steps and close the loading dialog.
 */
package com.telvitor.cn.page.textchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.CharacterAdapter;
import com.telvitor.cn.adapter.SpacingItemDecoration;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.data.DataExt;
import com.telvitor.cn.databinding.ActivityTextChangeBinding;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.ext.UtilExtKt;
import com.telvitor.cn.page.textchange.viewmodel.TextChangeViewModel;
import com.telvitor.cn.page.voicechange.viewmodel.VoiceChangeViewModel;
import com.telvitor.cn.tts.TtsTask;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.AudioUtils;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.IntentUtil;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.LoganUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.PCMToWav;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.CustomPopWindow;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.view.ShareTipDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields such as filePath, curEntity, selectType, isSave and isFileSaved are shared state read by
 * the click handlers, the engine callback and the observers, so their values at each step decide
 * which branch runs.
 */
public class TextChangeActivity extends BaseActivity<ActivityTextChangeBinding> {
    private CharacterAdapter characterAdapter;
    private TextChangeViewModel textChangeViewModel;
    private VoiceChangeViewModel voiceChangeViewModel;
    private ChangeSettingEntity curEntity;//当前选择的名人
    private MediaPlayerUtils mediaPlayerUtils;//音频播放器
    private final String PCM_EXT = ".pcm";
    private final String WAV_EXT = ".wav";
    /**
     * True only during a checkSave synthesis; the engine callbacks write and convert audio only
     * while this is set, so preview synthesis in changeVoice leaves no files.
     */
    private boolean isSpeechNoPreview = false; // 是否不试听播放，仅保存
    /**
     * Set from the save result and cleared when a different voice type is picked; checkSave reuses
     * the existing file only while this is true.
     */
    private boolean isFileSaved = false;//是否保存
    private LoadingDialog loadingDialog;
    private String filePath;//当前试听或者需要保存的url

    /**
     * Copied from the picked entity: 1 selects the dubbing engine path, other values the TtsTask
     * path; checkSave acts only on 1 and 2.
     */
    private int selectType = 0;

    private HAEAiDubbingEngine mEngine;
    private HAEAiDubbingConfig mConfig;

    /**
     * Engine callbacks may arrive off the main thread, so every UI step here is posted through
     * ThreadUtils.runOnUiThread.
     */
    private HAEAiDubbingCallback haeAiDubbingCallback = new HAEAiDubbingCallback() {
        //AI配音状态的回调
        @Override
        public void onEvent(String taskId, int event, Bundle bundle) {
            LogUtil.LogShow("onEvent" + taskId + " : " + event);
            // Event code 7 together with isSpeechNoPreview marks the end of a checkSave synthesis;
            // preview runs are ignored here.
            if (event == 7 && isSpeechNoPreview) {
                //AI配音的结果处理回调，转换文件格式
                String mSavePath = PCMToWav.convertWaveFile(FileUtil.getAudioFileNameByTask(taskId, PCM_EXT), FileUtil.getAudioFileNameByTask(taskId, WAV_EXT), 16000, 16, 2);
                LogUtil.LogShow("mSavePath = " + mSavePath);
                // The engine is shut down before filePath is switched to the WAV file, so no
                // further callbacks write to the finished task.
                stopAiDubbing();
                filePath = mSavePath;
                //不试听的保存
                if (isSave) {
                    ThreadUtils.runOnUiThread(() -> save(mSavePath));
                } else {
                    ThreadUtils.runOnUiThread(() -> {
                        popWindow();
                        dismissLoading();
                    });
                }
            }
        }

        //AI配音音频的回调
        @Override
        public void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int progress, Pair<Integer, Integer> processRange, Bundle bundle) {
            LogUtil.LogShow("onAudioAvailable : " + taskId);
            if (isSpeechNoPreview) {
                String pcmFile = FileUtil.getAudioFileNameByTask(taskId, PCM_EXT);
                LogUtil.LogShow("pcmFile = " + pcmFile);
                //pcm格式文件写入
                FileIOUtils.writeFileFromBytesByStream(pcmFile, audioInfo.getAudioData(), true);
            }
        }

        //音频说话人更新的回调
        @Override
        public void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakerList, List<String> voiceClassify, List<String> setting) {

        }

        //AI配音开始以及进展状态的回调
        @Override
        public void onRangeStart(String taskId, int startPos, int endPos) {

        }

        //合成结果是否成功的回调参数
        @Override
        public void onError(String taskId, HAEAiDubbingError haeAiDubbingError) {
            LogUtil.LogShow(taskId);
            ThreadUtils.runOnUiThread(() -> {
                dismissLoading();
                // A non-VIP user whose stored share count is already 2 or more gets the share
                // popup instead of the retry toast.
                int count = (int) SharedPreferencesUtils.getParam("CHANGE_COUNT", 0);
                if (!AccountUtil.isVip() && count >= 2) {
                    popWindow();
                } else {
                    ToastUtils.showToast("变声出错了,请重试");
                }
            });

        }

        //AI配音警告相关的回调
        @Override
        public void onWarn(String taskId, HAEAiDubbingWarn haeAiDubbingWarn) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_change;
    }

    /**
     * Copies the given file into the save folder and starts the upload; the chain continues in the
     * getUploadUrl and getSaveFlag observers from initObserver.
     */
    private void save(String filePath) {
        String saveTitle = UtilExtKt.getSaveTitle();
        // The new name keeps the source extension, so a source ending in .wav yields the save
        // title followed by .wav.
        String toPath = FileUtil.INSTANCE.createSaveVoiceFile(saveTitle + "." + FileUtils.getFileExtension(filePath));
        if (FileUtils.copy(filePath, toPath)) {
            // filePath now points to the copy, which the upload observer reads to measure the
            // duration.
            this.filePath = toPath;
            //拿key上传
            voiceChangeViewModel.getUploadTempKey(this, toPath, false);
            // Reset so a later send with the same file reaches the share popup rather than saving
            // again.
            isSave = false;
        } else {
            dismissLoading();
            ToastUtils.showToast("保存失败");
        }

    }


    /**
     * Chosen by the last button pressed: true for save, false for send; read by checkSave and the
     * engine finish event.
     */
    private boolean isSave;

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Both view models must exist before initData and initObserver, which post to and observe
        // their LiveData.
        textChangeViewModel = new ViewModelProvider(this).get(TextChangeViewModel.class);
        voiceChangeViewModel = new ViewModelProvider(this).get(VoiceChangeViewModel.class);
        initRecycleView();
        initData();
        initObserver();
        binding.edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the audit result, so the next voice pick sends the new text to
                // auditText again.
                isTextPass = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = binding.edtText.getText().toString().length();
                // Shows the current length over 120; for 37 characters the counter reads 37/120.
                binding.tvNumber.setText(length + "/" + 120);
            }
        });
        initClick();
        initMPListener();

        initAudio();
    }

    private void initClick() {
        binding.llBack.setOnClickListener(v -> finish());
        // Send requires a selected voice, then runs checkSave with isSave false so it ends in the
        // share popup.
        binding.llSend.setOnClickListener(v -> {
            if (characterAdapter.getSelectIndex() < 0) {
                ToastUtils.showToast("请先选择一个变声");
                return;
            }
            isSave = false;
            checkSave();
        });
        binding.llClear.setOnClickListener(v -> binding.edtText.setText(""));
        binding.llSave.setOnClickListener(v -> {
            if (characterAdapter.getSelectIndex() < 0) {
                ToastUtils.showToast("请先选择一个变声");
                return;
            }
            // Non-VIP users are sent to the VIP page before any synthesis or save work starts.
            if (!AccountUtil.isVip()) {
                IntentUtil.jumpToVip(this);
                return;
            }
            isSave = true;
            checkSave();
        });
    }

    /**
     * Builds a fresh popup each call; each of its three buttons passes its own index to
     * jumpToShare and closes the popup.
     */
    private void popWindow() {
        CustomPopWindow customPopWindow = new CustomPopWindow(this);
        customPopWindow.showPopWindow(binding.getRoot());
        customPopWindow.setOnClick(new CustomPopWindow.OnClick() {
            @Override
            public void onWechatClick() {
                jumpToShare(0);
                customPopWindow.dismiss();
            }

            @Override
            public void onQQClick() {
                jumpToShare(1);
                customPopWindow.dismiss();

            }

            @Override
            public void onGameClick() {
                jumpToShare(2);
                customPopWindow.dismiss();

            }
        });

    }

    /**
     * The upload and save observers are the later steps of save; an empty upload URL ends the
     * chain by closing the loading dialog.
     */
    private void initObserver() {
        voiceChangeViewModel.getUploadUrl().observe(this, url -> {
            //此处拿到key上传结果
            if (!TextUtils.isEmpty(url)) {
                //获取文件时长
                long duration = AudioUtils.getAudioDuration(filePath);
                // The duration is divided by 1000 and narrowed with Math.toIntExact, which throws
                // ArithmeticException past int range; 12500 becomes 12.
                int longTime = Math.toIntExact(duration / 1000);//文件时长
                voiceChangeViewModel.saveSounds(curEntity.getName(), url, longTime);
            } else {
                dismissLoading();
            }


        });
        voiceChangeViewModel.getSaveFlag().observe(this, aBoolean -> {
            String toastStr = aBoolean ? "保存成功" : "保存失败";
            // Marks the current file as saved so a later send can reuse it without synthesizing
            // again.
            isFileSaved = aBoolean;
            ToastUtils.showToast(toastStr);
            dismissLoading();
        });
        textChangeViewModel.getCharacters().observe(this, characterAdapter::setListAll);
        // A passed audit records isTextPass and goes straight on to changeVoice for the voice
        // already stored in curEntity.
        textChangeViewModel.getTextFlag().observe(this, passFlag -> {
            if (passFlag) {
                isTextPass = true;
                changeVoice();
            }
        });
    }

    /**
     * Creates the engine with speed 100 and volume 150 if none exists, then builds the voice list
     * from its speakers.
     */
    private void initData() {
        if (mEngine == null) {
            mConfig = new HAEAiDubbingConfig();
            mConfig.setSpeed(100);
            mConfig.setVolume(150);
            mEngine = new HAEAiDubbingEngine(mConfig);
            mEngine.setAiDubbingCallback(haeAiDubbingCallback);
        }
        List<HAEAiDubbingSpeaker> list = mEngine.getSpeakers();

        List<ChangeSettingEntity> changeSettingEntities = new ArrayList<>();
        for (HAEAiDubbingSpeaker bean : list) {
            // Only speakers whose language string contains chinese are listed; each becomes an
            // entity of type 1.
            if (bean.getLanguage().contains("chinese")) {
                ChangeSettingEntity changeSettingEntity = new ChangeSettingEntity();
                // The speaker name must be numeric or parseInt throws NumberFormatException; a
                // speaker named 5 gets change type 5 and the icon for 5.
                changeSettingEntity.setChangeType(Integer.parseInt(bean.getName()));
                changeSettingEntity.setName(bean.getSpeakerDesc());
                changeSettingEntity.setResImg(DataExt.getTxtChangeResIcon(Integer.parseInt(bean.getName())));
                changeSettingEntity.setType(1);
                changeSettingEntities.add(changeSettingEntity);
            }
        }
        // The fixed list from DataExt is inserted at index 0, so those voices come before the
        // engine speakers.
        changeSettingEntities.addAll(0, DataExt.getHSVoiceChangeData());
        // postValue delivers on the main thread later, so the observer registered in initObserver
        // still receives this list.
        textChangeViewModel.getCharacters().postValue(changeSettingEntities);
    }

    private void initRecycleView() {
        // Four columns with no horizontal gap and 16 between rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        int horizontalSpacing = 0;
        int verticalSpacing = 16;
        binding.rvCharacter.addItemDecoration(new SpacingItemDecoration(horizontalSpacing,
                verticalSpacing));
        binding.rvCharacter.setLayoutManager(gridLayoutManager);
        characterAdapter = new CharacterAdapter(this);
        binding.rvCharacter.setAdapter(characterAdapter);
        // Picking a voice either plays it at once, when the text already passed the audit, or
        // starts an audit whose result observer continues to changeVoice.
        characterAdapter.setOnItemClickListener((position, entity) -> {
            if (curEntity != null) {
                // A different change type makes the saved file stale, so checkSave must synthesize
                // again.
                if (curEntity.getChangeType() != entity.getChangeType()) {
                    isFileSaved = false;
                }
            }
            Editable text = binding.edtText.getText();
            // With empty text the selection is cleared and curEntity and selectType keep their old
            // values.
            if (text.length() == 0) {
                ToastUtils.showToast("请输入要变声的文本");
                characterAdapter.setSelectIndex(-1);
                return;
            }
            curEntity = entity;
            selectType = entity.getType();
            if (isTextPass) {
                changeVoice();
            } else {
                textChangeViewModel.auditText(text.toString());
            }
        });
    }

    /**
     * Set by the audit observer and cleared on every text edit; it lets repeat voice picks skip
     * auditing unchanged text.
     */
    private boolean isTextPass;

    /**
     * Previews the current text in curEntity's voice; the dubbing path speaks in mode 1 with
     * isSpeechNoPreview false, so no file is written.
     */
    private void changeVoice() {
        if (selectType == 1) {
            //AI配音变声
            ThreadUtils.runOnUiThread(() -> {
                if (curEntity != null) {
                    isSpeechNoPreview = false;
                    if (mEngine == null) {
                        mConfig = new HAEAiDubbingConfig();
                        mConfig.setSpeed(100);
                        mConfig.setVolume(150);
                        mEngine = new HAEAiDubbingEngine(mConfig);
                        mEngine.setAiDubbingCallback(haeAiDubbingCallback);
                    }
                    // The change type is stored in mConfig, which checkSave later reuses to build
                    // its recording engine.
                    mConfig.setType(curEntity.getChangeType());
                    mEngine.updateConfig(mConfig);
                    mEngine.speak(binding.edtText.getText().toString(), 1);
                }
            });
        } else {
            //TTS变声,播放试听
            if (curEntity != null) {
                // The TTS request runs on the io scheduler and its result on the main thread; on
                // success filePath holds the response and playback starts once prepared.
                new TtsTask(binding.edtText.getText().toString(), curEntity.getVoiceType()).fetchData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            LogUtil.LogShow("response: {}", response);
                            filePath = response;
                            getMediaPlayerUtils().prePlayer(this, response);

                        }, throwable -> {
                            LogUtil.LogShow("error: {}", throwable.getMessage());
                            String errorMessage = throwable.getMessage();
                            // For voices whose name contains the Japanese-language or
                            // English-language label, the server message is replaced by a fixed
                            // hint.
                            if (curEntity.getName().contains("日语")) {
                                errorMessage = "您输入的不是日语，请重新输入";
                            } else if (curEntity.getName().contains("英语")) {
                                errorMessage = "您输入的不是英语，请重新输入";
                            }
                            ToastUtils.showToast(errorMessage);
                        });
            }

        }
    }

    /**
     * Stops and shuts down the engine and drops the reference; onDestroy shuts down the engine
     * still held.
     */
    public final void stopAiDubbing() {
        if (mEngine != null) {
            mEngine.stop();
            mEngine.shutdown();
            mEngine = null;
        }
    }

    /**
     * Stops any running engine first, then either reuses the saved file or produces a new one;
     * loading shows until a branch dismisses it.
     */
    public final void checkSave() {
        stopAiDubbing();
        showLoading();
        // The file is reused only for send, only if it was saved and still exists; a save press
        // always makes a new copy.
        if (isFileSaved && FileUtils.isFileExists(filePath) && !isSave) {
            popWindow();
            dismissLoading();
        } else {
            if (selectType == 1) {
                // The new engine is built 300 ms after stopAiDubbing shut the previous one, and
                // speaks in mode 7 with isSpeechNoPreview set so the callbacks write and convert
                // audio.
                new Handler().postDelayed(() -> {
                    isSpeechNoPreview = true;
                    mEngine = new HAEAiDubbingEngine(mConfig);
                    mEngine.setAiDubbingCallback(haeAiDubbingCallback);
                    LoganUtil.info("AIMODE:" + 7);
                    mEngine.speak(binding.edtText.getText().toString(), 7);
                }, 300);
            } else if (selectType == 2) {
                // TTS voices already have their file in filePath from the preview, so no synthesis
                // is needed here.
                if (isSave) {
                    ThreadUtils.runOnUiThread(() -> save(filePath));
                } else {
                    popWindow();
                    dismissLoading();
                }
            }
        }

    }

    /**
     * 获取播放器类
     *
     * @return 播放器
     */
    public final MediaPlayerUtils getMediaPlayerUtils() {
        // Created lazily so the listener, onPause and onDestroy all share one player.
        if (mediaPlayerUtils == null) {
            mediaPlayerUtils = new MediaPlayerUtils();
        }
        return mediaPlayerUtils;
    }

    /**
     * 播放音频回调监听器
     */
    private void initMPListener() {
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onPrepared() {
                // Playback begins as soon as prePlayer finishes preparing, so changeVoice only
                // needs to call prePlayer.
                getMediaPlayerUtils().start();
            }

            @Override
            public void onCompletion() {
                //播放完成


            }

            @Override
            public void onError(int what, int extra) {

            }
        });
    }

    /**
     * Reacts to focus changes on the request made in initAudio; transient loss and gain also act
     * on the player and filePath.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    LogUtil.LogShow("AUDIOFOCUS_LOSS");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    LogUtil.LogShow("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    LogUtil.LogShow("AUDIOFOCUS_LOSS_TRANSIENT");
                    if (!TextUtils.isEmpty(filePath)) {
                        getMediaPlayerUtils().prePlayer(TextChangeActivity.this, filePath);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtil.LogShow("AUDIOFOCUS_GAIN");
                    filePath = "";
                    getMediaPlayerUtils().stop();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests transient focus on the music stream when the screen opens.
     */
    public final void initAudio() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Reads the stored flag that suppresses the tip dialog; when it is set, jump runs at once.
     */
    public final void jumpToShare(int type) {
        boolean noShowTip = (boolean) SharedPreferencesUtils.getParam("NO_SHOW_SHARE_TIP", false);
        if (!noShowTip) {
            ShareTipDialog shareTipDialog = new ShareTipDialog(this);
            shareTipDialog.setOnClick(new ShareTipDialog.OnClick() {
                @Override
                public void onConfirm() {
                    jump(type);

                }

                @Override
                public void onRefuse() {
                }
            });
        } else {
            jump(type);
        }
    }

    private void jump(int type) {
        // Non-VIP users get two launches: with the count at 1 it is stored as 2 and the next try
        // goes to the VIP page.
        int count = (int) SharedPreferencesUtils.getParam("CHANGE_COUNT", 0);
        if (count < 2 || AccountUtil.isVip()) {
            // The count is stored before the switch, so types 0 and 1 open their targets and other
            // types only add to the count.
            SharedPreferencesUtils.setParam("CHANGE_COUNT", ++count);
            switch (type) {
                case 0:
                    IntentUtil.jumpToWechat(this);
                    break;
                case 1:
                    IntentUtil.jumpToQQ(this);
                    break;
            }

        } else {
            IntentUtil.jumpToVip(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        getMediaPlayerUtils().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEngine != null) {
            // Releases the engine still held; one stopped by stopAiDubbing was shut down there.
            mEngine.shutdown();
        }
        mEngine = null;
        getMediaPlayerUtils().stop();
        // The focus asked for in initAudio is given up with the screen.
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(afChangeListener);
        // Temporary audio files are deleted when the screen is destroyed.
        FileUtil.INSTANCE.deleteTemp();
    }

    /**
     * One dialog is created lazily and shown again on later calls.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading(false);
    }

    /**
     * Safe to call repeatedly; it only dismisses a dialog that exists and is showing.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
