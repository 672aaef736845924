/*
 * Groups voice packs under a library name, a background string and a VIP flag, and carries them
 * between Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor all use the same field order, and the nested list is rebuilt through
 * VoicePackBean.CREATOR.
 */
package com.telvitor.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoiceLibraryBean implements Parcelable {

    private String name;
    private String resbg;
    private boolean isVip;
    private List<VoicePackBean> voices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResbg() {
        return resbg;
    }

    public void setResbg(String resbg) {
        this.resbg = resbg;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public List<VoicePackBean> getVoices() {
        return voices;
    }

    public void setVoices(List<VoicePackBean> voices) {
        this.voices = voices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.resbg);
        // The boolean travels as one byte, 1 for true and 0 for false; on reading, any non-zero
        // byte counts as true.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        // Each pack is written by VoicePackBean.writeToParcel, so its isChecked, seconds and
        // typeName are not carried and read back as false, 0 and null. A null list reads back as
        // null.
        dest.writeTypedList(this.voices);
    }

    /**
     * Refills an existing instance and must read in exactly the order writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.resbg = source.readString();
        this.isVip = source.readByte() != 0;
        this.voices = source.createTypedArrayList(VoicePackBean.CREATOR);
    }

    public VoiceLibraryBean() {
    }

    protected VoiceLibraryBean(Parcel in) {
        this.name = in.readString();
        this.resbg = in.readString();
        this.isVip = in.readByte() != 0;
        this.voices = in.createTypedArrayList(VoicePackBean.CREATOR);
    }

    public static final Parcelable.Creator<VoiceLibraryBean> CREATOR = new Parcelable.Creator<VoiceLibraryBean>() {
        @Override
        public VoiceLibraryBean createFromParcel(Parcel source) {
            return new VoiceLibraryBean(source);
        }

        @Override
        public VoiceLibraryBean[] newArray(int size) {
            return new VoiceLibraryBean[size];
        }
    };
}
