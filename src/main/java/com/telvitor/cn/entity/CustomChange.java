package com.telvitor.cn.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the CustomChange table: a custom voice effect saved by the user (speed, pitch and
 * a name).
 */
@Entity
public class CustomChange {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private float speed;
    private float pitch;
    private String name;

    public CustomChange(float speed, float pitch, String name) {
        this.speed = speed;
        this.pitch = pitch;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getSpeed() {
        return speed;
    }

    public float getPitch() {
        return pitch;
    }

    public String getName() {
        return name;
    }
}
