/*
 * Room entity for the change_voice table, holding one saved audio file: its title, file path,
 * description, source kind, change type, size, modification time and remarks. It is also
 * Parcelable, and writeToParcel, readFromParcel and the Parcel constructor all walk the same nine
 * fields in the same order. isChecked is left out of the parcel and comes back false.
 */
package com.telvitor.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "change_voice")
public class VoicesEntity implements Parcelable {

    /**
     * Boxed Long, so a new entity can be inserted with a null id and receive a generated key from
     * Room.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;                //唯一标识
    private String title;           //标题
    private String path;            //音频路径
    private String text;            //内容描述
    /**
     * Only 0, 1 and 2 are described for this field, but nothing here checks the range, so any int
     * is stored.
     */
    private int type;               //0录制 1提取 2变音
    private int changeType;         //类型
    private long size;              //大小
    private long modifiedTime;      //变音时间
    private String remarks;         //备注

    private boolean isChecked;      //是否选中

    /**
     * Full constructor taking every column except isChecked, which stays false.
     */
    public VoicesEntity(Long id, String title, String path, String text, int type, int changeType, long size, long modifiedTime, String remarks) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.text = text;
        this.type = type;
        this.changeType = changeType;
        this.size = size;
        this.modifiedTime = modifiedTime;
        this.remarks = remarks;
    }

    public VoicesEntity() {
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue so that null survives: a null id written here reads back as
        // null, and 42L reads back as a Long 42.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.text);
        // type and changeType are written as ints and size and modifiedTime as longs. The readers
        // must use readInt and readLong in the same positions, since a Parcel has no field names.
        dest.writeInt(this.type);
        dest.writeInt(this.changeType);
        dest.writeLong(this.size);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.remarks);
    }

    /**
     * Overwrites this instance from a parcel, so an existing object can be reused instead of
     * creating a new one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.title = source.readString();
        this.path = source.readString();
        this.text = source.readString();
        this.type = source.readInt();
        this.changeType = source.readInt();
        this.size = source.readLong();
        this.modifiedTime = source.readLong();
        this.remarks = source.readString();
    }

    protected VoicesEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.path = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
        this.changeType = in.readInt();
        this.size = in.readLong();
        this.modifiedTime = in.readLong();
        this.remarks = in.readString();
    }

    public static final Creator<VoicesEntity> CREATOR = new Creator<VoicesEntity>() {
        @Override
        public VoicesEntity createFromParcel(Parcel source) {
            return new VoicesEntity(source);
        }

        @Override
        public VoicesEntity[] newArray(int size) {
            return new VoicesEntity[size];
        }
    };
}
