/*
 * Plain mutable holder with a getter and setter for each field, so a JSON mapper can fill it by
 * property name. It has no validation and does not override equals, so two items compare by
 * identity.
 */
package com.telvitor.cn.entity;

/**
 * One of the user's saved voices, an item of /apps/change/voice/user/sounds/list.
 */
public class ChangeVoiceBean {
    /**
     * An int, so an id absent from the data reads as 0 rather than null.
     */
    private int id;
    private String soundName;
    private String url;
    private int seconds;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
