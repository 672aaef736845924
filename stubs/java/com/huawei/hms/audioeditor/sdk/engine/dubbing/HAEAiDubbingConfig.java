// Stand-in for HMS Audio Editor AI dubbing settings (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingConfig {
    /** Speaking speed in percent of normal. */
    int speed = 100;
    /** Loudness in percent of normal. */
    int volume = 100;
    /** Speaker: the number in {@link HAEAiDubbingSpeaker#getName()}. */
    int type = 1;

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setType(int type) {
        this.type = type;
    }
}
