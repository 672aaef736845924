/*
 * Holds the title, path and duration of a device audio file and defines equality over all three
 * fields, so duplicates can be detected in sets and lists.
 */
package com.telvitor.cn.entity;

import java.util.Objects;

/**
 * One audio file found on the device. duration holds milliseconds as text.
 */
public class LocalAudio {
    private String title;
    private String path;
    private String duration;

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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Two entries are equal only when title, path and duration all match, with null equal to null.
     * The same path with a different duration counts as a different entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalAudio)) {
            return false;
        }
        LocalAudio that = (LocalAudio) o;
        return Objects.equals(title, that.title) && Objects.equals(path, that.path)
                && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal entries land in the same hash bucket.
        return Objects.hash(title, path, duration);
    }
}
