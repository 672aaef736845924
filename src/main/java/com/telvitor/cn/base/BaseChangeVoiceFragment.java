/*
 * Adds share-to-app jumps with a free-use quota, plus audio-focus handling, to voice-change
 * fragments. jump checks and raises a stored counter, sends non-VIP users past two uses to the VIP
 * page, then requests transient audio focus before launching WeChat or QQ. While focus is held,
 * the listener plays filePath when focus is lost briefly and stops playback when focus returns,
 * then gives focus up. The player is created lazily and shared by the listener, subclasses and
 * onDestroy.
 */
package com.telvitor.cn.base;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.page.voicechange.CommonChangeFragment;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.IntentUtil;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.ShareTipDialog;

public abstract class BaseChangeVoiceFragment<VB extends ViewDataBinding> extends BaseFragment<VB>{

    private AudioManager mAudioManager;

    /**
     * Each callback abandons focus after handling it, so one request gets at most one handled
     * change; focus changes other than the two cases only trigger that abandon.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                //重新获得音频焦点
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtil.LogShow("AUDIOFOCUS_GAIN");
                    // Clearing filePath first keeps a later transient loss from replaying the same
                    // file.
                    filePath = "";
                    getMediaPlayerUtils().stop();
                    break;
                //短暂失去音频焦点
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT :
                    LogUtil.LogShow("AUDIOFOCUS_LOSS_TRANSIENT :"+filePath);
                    // Playback starts only once the player is prepared, through the listener set
                    // by initMPListener.
                    if (!TextUtils.isEmpty(filePath))
                        getMediaPlayerUtils().prePlayer(requireContext(),filePath);
                    break;
            }
            if (mAudioManager!=null)
                mAudioManager.abandonAudioFocus(this);
        }
    };

    private MediaPlayerUtils mediaPlayerUtils;

    protected final MediaPlayerUtils getMediaPlayerUtils(){
        if (mediaPlayerUtils == null){
            mediaPlayerUtils = new MediaPlayerUtils();
        }
        return mediaPlayerUtils;
    }

    /**
     * Must be called before a file is prepared for prePlayer to start audio on its own; completion
     * and errors are ignored.
     */
    protected void initMPListener(){
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onPrepared() {
                getMediaPlayerUtils().start();
            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onError(int what, int extra) {

            }
        });
    }

    /**
     * Transient focus on the music stream; the system service is fetched once and then reused.
     */
    protected final void initAudio(){
        if (mAudioManager == null){
            mAudioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager != null)
            mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Read by the focus callback; subclasses set it to the file that a transient focus loss should
     * play.
     */
    protected volatile String filePath;

    /**
     * When NO_SHOW_SHARE_TIP is false or unset, jump runs only from the ShareTipDialog confirm
     * callback and this call returns; a refusal does nothing. Synchronized on the fragment, so
     * concurrent calls run one at a time.
     */
    public final synchronized void jumpToShare(int type) {
        boolean noTip = (boolean) SharedPreferencesUtils.getParam("NO_SHOW_SHARE_TIP", false);
        if (!noTip) {
            ShareTipDialog shareTipDialog = new ShareTipDialog(requireContext());
            shareTipDialog.setOnClick(new ShareTipDialog.OnClick() {
                @Override
                public void onRefuse() {
                }

                @Override
                public void onConfirm() {
                    jump(type);
                }
            });
            return;
        }
        jump(type);
    }

    protected void jump(int type){
        // CommonChangeFragment draws on CHANGE_COUNT, every other subclass on SHARE_COUNT. Non-VIP
        // users pass while the count is below 2: counts 0 and 1 pass and become 1 and 2, then the
        // third try opens the VIP page without incrementing. VIP users always pass and still count
        // up.
        if (this instanceof CommonChangeFragment) {
            int currentCount = (int) SharedPreferencesUtils.getParam("CHANGE_COUNT", 0);
            if (currentCount < 2 || AccountUtil.isVip()) {
                SharedPreferencesUtils.setParam("CHANGE_COUNT", currentCount + 1);
            } else {
                IntentUtil.jumpToVip(requireContext());
                return;
            }
        } else {
            int currentCount = (int) SharedPreferencesUtils.getParam("SHARE_COUNT", 0);
            if (AccountUtil.isVip() || currentCount < 2) {
                SharedPreferencesUtils.setParam("SHARE_COUNT", currentCount + 1);
            } else {
                IntentUtil.jumpToVip(requireContext());
                return;
            }
        }
        // Focus is requested before leaving the app, so the listener reacts when the target app
        // takes focus or hands it back.
        initAudio();
        switch (type){
            case 0:
                IntentUtil.jumpToWechat(requireContext());
                break;
            case 1:
                IntentUtil.jumpToQQ(requireContext());
                break;
            // Type 2, like any value other than 0 or 1, launches nothing, yet the count has
            // already been raised and focus requested.
            case 2:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Focus a share asked for is given up, so no focus callback reaches the destroyed fragment.
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(afChangeListener);
        mAudioManager = null;
        // Stops any playback the focus listener started.
        getMediaPlayerUtils().stop();
    }
}
