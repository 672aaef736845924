/*
 * Lets the user apply a voice effect to a recorded file or to entered text, preview it, then send
 * or save the result. The tapped entry's type picks one of three routes: type 0 plays the source
 * through FmodSound with an effect id, type 1 voices the text with the HAE dubbing engine, and
 * type 2 fetches audio through TtsTask. The tap handler, checkSave and the engine callback share
 * selectType, filePath, isFileSaved and isSave. A tap previews and records the route, and
 * checkSave produces the final file the same way. checkSave then either opens the share popup or
 * uploads the file, and the view model's LiveData observers store the record and report the
 * outcome.
 */
package com.telvitor.cn.page.voicechange;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.telvitor.cn.base.BaseChangeVoiceFragment;
import com.telvitor.cn.data.DataExt;
import com.telvitor.cn.databinding.FragmentVoiceChange1Binding;
import com.telvitor.cn.db.sql.CustomChangeSQL;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.entity.CustomChange;
import com.telvitor.cn.ext.UtilExtKt;
import com.telvitor.cn.fmod.FmodSound;
import com.telvitor.cn.page.voicechange.viewmodel.VoiceChangeViewModel;
import com.telvitor.cn.tts.TtsTask;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.AudioUtils;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.HandlerUtils;
import com.telvitor.cn.utils.IntentUtil;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.PCMToWav;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.CommonAlertDialog;
import com.telvitor.cn.view.CustomChangeDialog;
import com.telvitor.cn.view.CustomPopWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fmod.FMOD;

public class CommonChangeFragment extends BaseChangeVoiceFragment<FragmentVoiceChange1Binding> {

    private CharacterAdapter characterAdapter;
    private VoiceChangeViewModel voiceChangeViewModel;
    /**
     * Built in initData or lazily by a type 1 tap; stopAiDubbing shuts it down and nulls it, so
     * each user checks for null or builds a new one.
     */
    private HAEAiDubbingEngine mEngine;

    /**
     * Keeps speed 100 and volume 150; a type 1 tap writes the speaker type into it, and checkSave
     * builds its engine from it, so the last tapped speaker carries over to the final output.
     */
    private HAEAiDubbingConfig mConfig;

    private String text;
    /**
     * Source audio from the arguments; converted to WAV when wavPath is missing, and uploaded for
     * audit.
     */
    private String path;

    /**
     * Either the source itself or a reserved temp .wav name under the app's external files "temp"
     * folder that playFmod fills on first play.
     */
    private String wavPath;

    private final String PCM_EXT = ".pcm";
    private final String WAV_EXT = ".wav";

    /**
     * Effect id passed to saveSoundAsync; set only by taps on type 0 and type 2 entries.
     */
    private int changeType;

    //声音选中
    private ChangeSettingEntity curChangeEntity;
    //是否保存
    private boolean isSave;

    /**
     * False for preview speech and true for final speech; the callbacks write PCM and convert it
     * only when true, so previews leave no file.
     */
    private boolean isSpeechNoPreview = false;

    /**
     * Route for checkSave: 0 renders with FMOD, 1 re-speaks with the engine, 2 copies the TtsTask
     * file; playFmod forces 0.
     */
    private int selectType = 0;

    /**
     * Lets a repeated send reuse the last produced file. Picking any entry resets it.
     */
    private boolean isFileSaved = false;
    /**
     * When true, the source is uploaded for audit on start and a failed audit closes the screen.
     */
    private boolean isNeedAudit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_change_1;
    }

    @Override
    protected void initView() {

        voiceChangeViewModel = new ViewModelProvider(this).get(VoiceChangeViewModel.class);
        text = getArguments().getString("text");
        path = getArguments().getString("path");
        isNeedAudit = getArguments().getBoolean("isNeedAudit",false);
        String duration = "0";
        // A source FMOD can read is used as is; otherwise playFmod converts the source into the
        // reserved temp path on first play.
        if (FmodSound.isFileSupport(path, duration)) {
            wavPath = path;
        } else {
            wavPath = PathUtils.getExternalAppFilesPath() + File.separator + "temp" + File.separator + TimeUtils.getNowMills() + ".wav";
        }
        // The adapter must exist before initObserver and initData, since the character observer
        // fills it.
        initRecycleView();
        initObserver();
        initData();
        initClick();
        initMPListener();
        // Paired with FMOD.close in onDestroy.
        FMOD.init(requireContext());

        if (isNeedAudit) {
            voiceChangeViewModel.getUploadTempKey(requireContext(),path,true);
        }
    }

    private void initClick() {
        //自定义
        binding.llCustom.setOnClickListener(v -> {
            CustomChangeDialog customChangeDialog = new CustomChangeDialog(requireContext());
            customChangeDialog.setOnClick(new CustomChangeDialog.OnClick() {
                @Override
                public void onSave(String name, float speed, float pitch) {
                    CustomChange customChange = new CustomChange(speed, pitch, name);
                    // The row is inserted on the worker, and initData then rebuilds the whole
                    // list, reading the database on the worker as well.
                    HandlerUtils.postWorkMessage(() -> CustomChangeSQL.addCustomChange(requireContext(), customChange));
                    ToastUtils.showToast("保存成功");
                    initData();
                    customChangeDialog.dismiss();
                }

                @Override
                public void onTry(float speed, float pitch) {
                    // Change type 999 marks a custom entry, so playFmod applies the dialog's speed
                    // and pitch instead of resetting them to 1.
                    ChangeSettingEntity changeSettingEntity = new ChangeSettingEntity(999, speed, pitch);
                    isFileSaved = false;   // the trial points filePath back at the source, as a tap does
                    playFmod(changeSettingEntity);
                }
            });
            customChangeDialog.show();
        });

        //保存
        binding.llSave.setOnClickListener(v -> {
            // Both save and send need a selected entry; only save also requires VIP.
            if (characterAdapter.getSelectIndex() < 0) {
                ToastUtils.showToast("请先选择一个变声");
                return;
            }
            if (!AccountUtil.isVip()) {
                IntentUtil.jumpToVip(requireContext());
                return;
            }

            // isSave tells checkSave and its callbacks to upload the result instead of opening the
            // share popup.
            isSave = true;
            checkSave();
        });
        //清除
        binding.llClear.setOnClickListener(v -> requireActivity().finish());
        //发送
        binding.llSend.setOnClickListener(v -> {
            if (characterAdapter.getSelectIndex() < 0) {
                ToastUtils.showToast("请先选择一个变声");
                return;
            }
            isSave = false;
            checkSave();
        });
    }


    /**
     * The three buttons call jumpToShare with 0, 1 and 2 and close the popup.
     */
    private void popWindow() {
        CustomPopWindow customPopWindow = new CustomPopWindow(requireContext());
        customPopWindow.showPopWindow(binding.root);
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

    public final void checkSave() {
        // Every branch below must end in dismissLoading, directly or through the save observers.
        showLoading();
        // Only a send can reuse a file already produced since the last tap; a save always renders
        // again.
        if (isFileSaved && FileUtils.isFileExists(filePath) && !isSave) {
            popWindow();
            dismissLoading();
            return;
        }
        if (selectType == 1) {
            // The old engine is shut down, and after 300 ms a new one is built from mConfig. It
            // speaks in mode 7 with isSpeechNoPreview set, so onEvent converts and delivers the
            // file.
            stopAiDubbing();
            new Handler().postDelayed(() -> {
                isSpeechNoPreview = true;
                mEngine = new HAEAiDubbingEngine(mConfig);
                mEngine.setAiDubbingCallback(haeAiDubbingCallback);
                LogUtil.LogShow("AIMODE:" + 7);
                mEngine.speak(text, 7);
            }, 300);
        } else if (selectType == 0) {
            showLoading("正在制作变声音频,请稍候");
            //文件保存地址
            String title = UtilExtKt.getSaveTitle();
            // The output file name comes from getSaveTitle and keeps the extension of wavPath.
            String saveAudioPath = FileUtil.INSTANCE.createSaveVoiceFile(title + "." + FileUtils.getFileExtension(wavPath));
            new Thread(() -> {
                FmodSound.INSTANCE.saveSoundAsync(wavPath, changeType, saveAudioPath, new FmodSound.ISaveSoundListener() {

                    @Override
                    public void onFinish(String filePath, int channelControl, String fileUrl) {
                        // Results are applied on the UI thread because they update views, fields
                        // and LiveData.
                        requireActivity().runOnUiThread(() -> {
                            // The fragment's filePath takes fileUrl, not the listener's own
                            // filePath argument.
                            CommonChangeFragment.this.filePath = fileUrl;
                            isFileSaved = true;
                            if (isSave) {
                                // Starts the chain: the upload URL observer saves the record, and
                                // the save flag observer dismisses loading.
                                voiceChangeViewModel.getUploadTempKey(requireContext(), CommonChangeFragment.this.filePath,false);
                                isSave = false;
                            } else {
                                popWindow();
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtil.LogShow(msg);
                        requireActivity().runOnUiThread(() -> {
                            if (isSave) {
                                ToastUtils.showToast("保存失败");
                                isSave = false;
                            }
                            dismissLoading();
                        });
                    }
                });
            }).start();

        } else if (selectType == 2) {
            //直接保存
            if (isSave) {
                // The TtsTask file already in filePath is copied and uploaded.
                ThreadUtils.runOnUiThread(() -> save(filePath));
            } else {
                popWindow();
                dismissLoading();
            }
        }
    }

    private void initObserver() {
        // Answer to the audit upload from initView.
        voiceChangeViewModel.getAudioFlag().observe(this, flag -> {
            if (!flag) {
                ToastUtils.showToast("音频审核不通过,返回");
                requireActivity().finish();
            } else {
                LogUtil.LogShow("音频审核通过");
            }
        });
        voiceChangeViewModel.getUploadUrl().observe(this, url -> {
            if (!TextUtils.isEmpty(url) && curChangeEntity != null) {
                // Duration in milliseconds becomes whole seconds, e.g. 12500 becomes 12;
                // toIntExact throws if the quotient exceeds the int range.
                int duration = Math.toIntExact(AudioUtils.getAudioDuration(filePath) / 1000);
                voiceChangeViewModel.saveSounds(curChangeEntity.getName(), url, duration);
            }
        });
        voiceChangeViewModel.getSaveFlag().observe(this, flag -> {
            String tip = flag ? "保存成功" : "保存失败";
            // A successful save lets a later send reuse the file without rendering again.
            isFileSaved = flag;
            ToastUtils.showToast(tip);
            dismissLoading();
        });

        voiceChangeViewModel.getCharacters().observe(this, list -> {
            characterAdapter.setListAll(list);
        });
    }

    private void initData() {

        // The engine is created here so its speaker list can be read below.
        if (mEngine == null) {
            mConfig = new HAEAiDubbingConfig();
            mConfig.setSpeed(100);
            mConfig.setVolume(150);
            mEngine = new HAEAiDubbingEngine(mConfig);
            mEngine.setAiDubbingCallback(haeAiDubbingCallback);
        }

        // Copied so that inserts do not alter the list DataExt returns.
        List<ChangeSettingEntity> characters = new ArrayList<>(DataExt.getVoiceChangeData());
        //文本的话,会有用到tts的变声
        if (!TextUtils.isEmpty(text)) {
            List<ChangeSettingEntity> list = new ArrayList<>();
            for (HAEAiDubbingSpeaker speaker : mEngine.getSpeakers()) {
                // Only speakers whose language contains "chinese" are offered; each speaker name
                // is parsed as the int change type, and a non-numeric name throws.
                if (speaker.getLanguage().contains("chinese")) {
                    ChangeSettingEntity changeSettingEntity = new ChangeSettingEntity();
                    changeSettingEntity.setChangeType(Integer.parseInt(speaker.getName()));
                    changeSettingEntity.setName(speaker.getSpeakerDesc());
                    changeSettingEntity.setResImg(DataExt.getTxtChangeResIcon(Integer.parseInt(speaker.getName())));
                    changeSettingEntity.setType(1);
                    list.add(changeSettingEntity);
                }
            }
            // Ascending by change type.
            Collections.sort(list, (o1, o2) -> o1.getChangeType() > o2.getChangeType() ? 1 : -1);
            // Both lists go in at index 1, so the later HS list ends up ahead of the speakers.
            // Built-in [A, B], speakers [S1, S2] and HS [H1] give [A, H1, S1, S2, B].
            characters.addAll(1, list);
            characters.addAll(1, DataExt.getHSVoiceChangeData());
        }
        //数据库数据
        HandlerUtils.postWorkMessage(() -> {
            // Custom entries from the database are appended to the end of the same list on the
            // worker thread, which then posts the whole list.
            List<CustomChange> list = CustomChangeSQL.getCustomChanges(requireContext());
            // Each stored custom gets type 0, change type 999, its speed and pitch, and its row id
            // for deletion.
            if (list != null && !list.isEmpty()) {
                for (CustomChange customChange : list) {
                    ChangeSettingEntity changeSettingEntity = new ChangeSettingEntity();
                    changeSettingEntity.setChangeType(999);
                    changeSettingEntity.setName(customChange.getName());
                    changeSettingEntity.setResImg(R.mipmap.ic_voice_custom);
                    changeSettingEntity.setType(0);
                    changeSettingEntity.setTempo(customChange.getSpeed());
                    changeSettingEntity.setPitch(customChange.getPitch());
                    changeSettingEntity.setCustomId(customChange.getId());
                    characters.add(changeSettingEntity);
                }
            }
            // postValue because this runs on the worker thread.
            voiceChangeViewModel.getCharacters().postValue(characters);
        });
    }

    private void initRecycleView() {
        //角色数据
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        binding.rvCharacter.addItemDecoration(new SpacingItemDecoration(0, 16));
        binding.rvCharacter.setLayoutManager(gridLayoutManager);
        characterAdapter = new CharacterAdapter(requireContext());
        binding.rvCharacter.setAdapter(characterAdapter);
        characterAdapter.setOnDeleteListener(position -> {
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(requireContext(), "删除", "确定删除吗?");
            commonAlertDialog.setOnClick(() -> {
                // Removes by adapter position; the database row goes only when the entry has a
                // positive custom id, so built-in entries disappear just until the list is
                // rebuilt.
                ChangeSettingEntity changeSettingEntity = characterAdapter.getmTList().get(position);
                characterAdapter.getmTList().remove(position);
                if (changeSettingEntity.getCustomId() > 0) {
                    HandlerUtils.postWorkMessage(() -> CustomChangeSQL.deleteCustomChangeById(requireContext(), changeSettingEntity.getCustomId()));
                }
                characterAdapter.notifyDataSetChanged();
                commonAlertDialog.dismiss();
            });
            commonAlertDialog.show();
        });
        characterAdapter.setOnItemClickListener((position, curChangeEntity) -> {
            // Any tap invalidates the cached output file: the preview points filePath back at the source.
            isFileSaved = false;
            CommonChangeFragment.this.curChangeEntity = curChangeEntity;
            // Both players stop, so a new preview never overlaps an old one.
            if (FmodSound.INSTANCE.isPlaying()) {
                FmodSound.INSTANCE.stopPlay();
            }
            if (mEngine != null) {
                mEngine.stop();
            }
            selectType = curChangeEntity.getType();
            if (curChangeEntity.getType() == 1) {
                // Text entries need text; with none, the selection is cleared.
                if (TextUtils.isEmpty(text)) {
                    characterAdapter.setSelectIndex(-1);
                    return;
                }
                new Thread(() -> {
                    // A preview: callbacks skip writing files for mode 1 speech.
                    isSpeechNoPreview = false;
                    // Rebuilt here if a previous checkSave shut the engine down.
                    if (mEngine == null) {
                        mConfig = new HAEAiDubbingConfig();
                        mConfig.setSpeed(100);
                        mConfig.setVolume(150);
                        mEngine = new HAEAiDubbingEngine(mConfig);
                        mEngine.setAiDubbingCallback(haeAiDubbingCallback);
                    }
                    mConfig.setType(curChangeEntity.getChangeType());
                    mEngine.updateConfig(mConfig);
                    mEngine.speak(text, 1);
                }).start();
            } else if (curChangeEntity.getType() == 0) {
                characterAdapter.setSelectIndex(position);
                changeType = curChangeEntity.getChangeType();
                playFmod(curChangeEntity);
            } else if (curChangeEntity.getType() == 2) {
                characterAdapter.setSelectIndex(position);
                changeType = curChangeEntity.getChangeType();
                // Fetches voiced audio off the main thread and plays it on the main thread; the
                // file becomes filePath for a later save.
                TtsTask ttsTask = new TtsTask(text, curChangeEntity.getVoiceType());
                ttsTask.fetchData().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filePath -> {
                            LogUtil.LogShow("response: {}", filePath);
                            // A screen closed while the voice was fetched has nothing to play it.
                            if (!isAdded()) return;
                            CommonChangeFragment.this.filePath = filePath;
                            getMediaPlayerUtils().prePlayer(requireContext(),filePath);
                        }, throwable -> {
                            LogUtil.LogShow("error: {}", throwable.getMessage());
                            String errorMsg = throwable.getMessage();
                            // Entries whose names mark Japanese or English get a message asking
                            // for a new recording in that language instead of the raw error.
                            if (curChangeEntity.getName().contains("日语")) {
                                errorMsg = "您讲的不是日语，请重新录音";
                            } else if (curChangeEntity.getName().contains("英语")) {
                                errorMsg = "您讲的不是英语，请重新录音";
                            }
                            ToastUtils.showToast(errorMsg);
                        });
            }
        });
    }


    /**
     * fmod播放
     */
    private void playFmod(ChangeSettingEntity changeSettingEntity) {

        // Non-custom effects reset speed and pitch to 1, so values from a custom entry don't leak
        // into them.
        if (changeSettingEntity.getChangeType() != 999) {
            FmodSound.INSTANCE.setSpeed(1F);
            FmodSound.INSTANCE.setPitch(1F);
        } else {
            FmodSound.INSTANCE.setSpeed(changeSettingEntity.getTempo());
            FmodSound.INSTANCE.setPitch(changeSettingEntity.getPitch());
        }
        // Forced to 0 so a custom trial also routes checkSave to FMOD rendering.
        selectType = 0;
        new Thread(() -> {
            if (FmodSound.INSTANCE.isPlaying()) {
                FmodSound.INSTANCE.stopPlay();
            }
            if (!FileUtils.isFileExists(wavPath)) {
                // wavPath takes whatever path the conversion returns, so the next play skips
                // converting.
                wavPath = PCMToWav.pcmToWav(path, TimeUtils.getNowMills() + ".wav");
            }
            // Type 0 saving renders from wavPath, so filePath points back at the source.
            filePath = wavPath;
            FmodSound.INSTANCE.playSound("file:///" + wavPath, changeSettingEntity.getChangeType());
        }).start();

    }

    /**
     * Copies the file into the save folder with its own extension, then uploads it; on success
     * loading stays up until the save flag arrives.
     */
    private void save(String path) {
        String title = UtilExtKt.getSaveTitle();
        String suffix = "." + FileUtils.getFileExtension(path);
        String saveAudioPath = FileUtil.INSTANCE.createSaveVoiceFile(title + suffix);

        if (FileUtils.copy(path, saveAudioPath)) {
            filePath = saveAudioPath;
            voiceChangeViewModel.getUploadTempKey(requireContext(), filePath,false);
            isSave = false;
        } else {
            ToastUtils.showToast("保存失败");
            dismissLoading();
        }
    }

    /**
     * Safe to call repeatedly; after it, mEngine is null until rebuilt.
     */
    public final void stopAiDubbing() {
        if (mEngine != null) {
            mEngine.stop();
            // The engine is released; nulling it makes the next use build a new one.
            mEngine.shutdown();
            mEngine = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the engine, player, temp files and FMOD playback before closing FMOD.
        super.onDestroy();
        stopAiDubbing();
        getMediaPlayerUtils().stop();
        FileUtil.INSTANCE.deleteTemp();
        FmodSound.INSTANCE.stopPlay();
        FMOD.close();
    }

    /**
     * 合成回调
     */
    private HAEAiDubbingCallback haeAiDubbingCallback = new HAEAiDubbingCallback() {

        /**
         * 合成异常回调
         *
         * @param taskId 异步调用返回的任务id
         * @param haeAiDubbingError 合成异常信息
         */
        @Override
        public void onError(String taskId, HAEAiDubbingError haeAiDubbingError) {
            LogUtil.LogShow(taskId);
            ThreadUtils.runOnUiThread(() -> {
                dismissLoading();
                // Non-VIP users with a stored count of 2 or more get the share popup instead of
                // the error toast.
                int count = (int) SharedPreferencesUtils.getParam("CHANGE_COUNT", 0);
                if (!AccountUtil.isVip() && count >= 2){
                    popWindow();
                }else {
                    ToastUtils.showToast("变声出错了,请重试");
                }
            });


        }

        /**
         * 合成告警回调
         *
         * @param taskId 异步调用返回的任务id
         * @param haeAiDubbingWarn 合成告警信息
         */
        @Override
        public void onWarn(String taskId, HAEAiDubbingWarn haeAiDubbingWarn) {

        }

        /**
         * 合成任务进度回调
         * @param taskId 异步调用返回的任务id
         * @param taskEvent 合成任务事件
         * @param params 合成任务事件参数
         */
        @Override
        public void onEvent(String taskId, int taskEvent, Bundle params) {
            LogUtil.LogShow("onEvent"+taskId + " : " + taskEvent);
            // Only final speech from checkSave is handled here; previews produce no file.
            if ((taskEvent == 7)&&isSpeechNoPreview) {
                // 合成完成, 停止合成, 转换音频格式
                String pcmFile = FileUtil.getAudioFileNameByTask(taskId, PCM_EXT);
                String wavFile = FileUtil.getAudioFileNameByTask(taskId, WAV_EXT);
                String mSavePath = PCMToWav.convertWaveFile(pcmFile, wavFile, 16000, 16, 2);
                LogUtil.LogShow("mSavePath = " + mSavePath);
                // The engine is shut down once the WAV exists; filePath then holds the result for
                // save or send.
                stopAiDubbing();
                filePath = mSavePath;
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

        /**
         * 合成语音片段回调
         * @param taskId 异步调用返回的任务id
         * @param audioInfo 合成语音片段对象，{@link HAEAiDubbingAudioInfo}
         * @param progress 合成进度（0-100之间的百分比）
         * @param range 合成任务合成时输入文本中已经合成的字符串位置
         * @param ext 保留字段
         */
        @Override
        public void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int progress, Pair<Integer, Integer> range, Bundle ext) {
            LogUtil.LogShow("onAudioAvailable : " + taskId);
            // Each chunk is appended to the task's PCM file, which grows until onEvent converts
            // it.
            if (isSpeechNoPreview) {
                String pcmFile = FileUtil.getAudioFileNameByTask(taskId, PCM_EXT);
                LogUtil.LogShow("pcmFile = " + pcmFile);
                FileIOUtils.writeFileFromBytesByStream(pcmFile, audioInfo.getAudioData(), true);
            }
        }

        /**
         * 合成语音朗读进度回调
         *
         * @param taskId 异步调用返回的任务id
         * @param readerIndex 当前朗读字符序号
         * @param endOffset 结尾偏移量
         */
        @Override
        public void onRangeStart(String taskId, int readerIndex, int endOffset) {

        }

        /**
         * 合成说话人列表更新回调
         *
         * @param speakerList tts类型时，说话人列表，关于各类参数的含义，见{@link HAEAiDubbingSpeaker}
         * @param voiceClassify cv类型时，变声类型列表
         * @param setting cv类型时，通用音效模式列表
         */
        @Override
        public void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakerList, List<String> voiceClassify, List<String> setting) {

        }
    };
}
