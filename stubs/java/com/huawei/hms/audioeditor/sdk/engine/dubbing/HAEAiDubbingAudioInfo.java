// Stand-in for a piece of HMS AI dubbing audio (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo): PCM, 16 kHz, 16-bit, mono.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingAudioInfo {
    private final byte[] audioData;

    HAEAiDubbingAudioInfo(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }
}
