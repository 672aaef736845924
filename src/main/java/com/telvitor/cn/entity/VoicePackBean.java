/*
 * Room entity for the voice_pack table that is also Parcelable, so a pack can travel inside a
 * VoiceLibraryBean. Only id, title, url, path, isMarked and collectionTime go into the parcel.
 * writeToParcel, readFromParcel and the Parcel constructor share one fixed order, and the other
 * fields keep their defaults after a round trip.
 */
package com.telvitor.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "voice_pack")
public class VoicePackBean implements Parcelable {

    /**
     * With autoGenerate, a null id leaves the key for Room to assign on insert; the boxed Long is
     * what allows null.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String title;
    private String url;
    private String path;
    private boolean isMarked;
    private long collectionTime;
    private boolean isChecked;
    private int seconds; //音频时长

    @Ignore
    private String typeName;

    public VoicePackBean(Long id, String title, String url, String path, boolean isMarked, long collectionTime) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.path = path;
        this.isMarked = isMarked;
        this.collectionTime = collectionTime;
    }

    public VoicePackBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getIsMarked() {
        return isMarked;
    }

    public void setIsMarked(boolean marked) {
        isMarked = marked;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id may be null. It records a type tag before the value, and
        // readValue with Long's class loader restores either null or the boxed number.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeLong(this.collectionTime);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing object in the same order as writeToParcel; reading in any other
        // order would put values into the wrong fields.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.title = source.readString();
        this.url = source.readString();
        this.path = source.readString();
        this.isMarked = source.readByte() != 0;
        this.collectionTime = source.readLong();
    }

    protected VoicePackBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.url = in.readString();
        this.path = in.readString();
        this.isMarked = in.readByte() != 0;
        this.collectionTime = in.readLong();
    }

    public static final Parcelable.Creator<VoicePackBean> CREATOR = new Parcelable.Creator<VoicePackBean>() {
        @Override
        public VoicePackBean createFromParcel(Parcel source) {
            return new VoicePackBean(source);
        }

        @Override
        public VoicePackBean[] newArray(int size) {
            return new VoicePackBean[size];
        }
    };
}
