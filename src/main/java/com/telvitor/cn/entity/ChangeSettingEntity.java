/*
 * Plain in-memory holder for one voice-change option: an image resource id, display name, change
 * type index, tempo and pitch factors, and flags for custom and VIP options. It is neither a Room
 * entity nor Parcelable, so it is filled only through its constructors and setters.
 */
package com.telvitor.cn.entity;

public class ChangeSettingEntity {
    private int resImg;
    private String name;
    private int changeType;
    private String bgEffect;
    /**
     * Tempo and pitch start at 1.0f and keep that value unless the float constructor or a setter
     * replaces them.
     */
    private float tempo = 1.0f;
    private float pitch = 1.0f;
    private int type = 0; //0默认 1自定义
    private boolean isVip;

    /**
     * No constructor sets this field, so it stays 0 until setCustomId assigns it.
     */
    private long customId;

    private String voiceType;


    public ChangeSettingEntity() {
    }

    public ChangeSettingEntity(int resImg, String name) {
        this.resImg = resImg;
        this.name = name;
    }

    public ChangeSettingEntity(int resImg, String name, int typeIndex) {
        this.resImg = resImg;
        this.name = name;
        this.changeType = typeIndex;
    }

    public ChangeSettingEntity(int resImg, String name, int typeIndex, String voiceType, int type) {
        this.resImg = resImg;
        this.name = name;
        this.changeType = typeIndex;

        this.voiceType = voiceType;
        this.type = type;
    }

    /**
     * Builds a tuning-only instance. For example, new ChangeSettingEntity(3, 1.5f, 0.8f) gives
     * changeType 3, tempo 1.5 and pitch 0.8, while name stays null, resImg 0 and type 0.
     */
    public ChangeSettingEntity(int typeIndex, float tempo, float pitch) {
        this.changeType = typeIndex;
        this.tempo = tempo;
        this.pitch = pitch;
    }

    public int getResImg() {
        return resImg;
    }

    public void setResImg(int resImg) {
        this.resImg = resImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getBgEffect() {
        return bgEffect;
    }

    public void setBgEffect(String bgEffect) {
        this.bgEffect = bgEffect;
    }

    public float getTempo() {
        return tempo;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    public long getCustomId() {
        return customId;
    }

    public void setCustomId(long customId) {
        this.customId = customId;
    }
}
