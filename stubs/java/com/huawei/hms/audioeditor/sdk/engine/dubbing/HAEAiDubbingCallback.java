// Stand-in for the HMS AI dubbing callback (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Bundle;
import android.util.Pair;

import java.util.List;

public interface HAEAiDubbingCallback {
    void onError(String taskId, HAEAiDubbingError error);

    void onWarn(String taskId, HAEAiDubbingWarn warn);

    void onRangeStart(String taskId, int start, int end);

    void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int progress, Pair<Integer, Integer> range, Bundle ext);

    void onEvent(String taskId, int eventId, Bundle params);

    void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakerList, List<String> voiceClassify, List<String> setting);
}
