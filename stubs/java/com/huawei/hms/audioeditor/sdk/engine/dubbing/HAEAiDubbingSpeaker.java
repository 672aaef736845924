// Stand-in for an HMS AI dubbing speaker (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingSpeaker {
    private final String language;
    private final String name;
    private final String speakerDesc;

    HAEAiDubbingSpeaker(String language, String name, String speakerDesc) {
        this.language = language;
        this.name = name;
        this.speakerDesc = speakerDesc;
    }

    public String getLanguage() {
        return language;
    }

    /** The speaker's number, as text: the value {@link HAEAiDubbingConfig#setType} takes. */
    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }
}
