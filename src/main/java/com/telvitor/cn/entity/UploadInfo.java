/*
 * Carries what one upload needs: the object key to write to, a temporary credential set (secret
 * id, secret key, session token), and the region and bucket that locate the storage. Every field
 * is a String except the server time, which is a boxed Long.
 */
package com.telvitor.cn.entity;

/**
 * data of /public/getUploadTempKey: the object key and the temporary COS credentials for one
 * upload.
 */
public class UploadInfo {
    private String key;
    /**
     * tmpSecretId, tmpSecretKey and sessionToken are used together as one temporary credential.
     * Mixing values from different responses would pair parts of different credentials.
     */
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private String region;
    private String bucketName;
    /**
     * Boxed, so a server time absent from the data stays null instead of 0. Unboxing it into a
     * long would throw on null.
     */
    private Long currentUtcSeconds;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public Long getCurrentUtcSeconds() {
        return currentUtcSeconds;
    }

    public void setCurrentUtcSeconds(Long currentUtcSeconds) {
        this.currentUtcSeconds = currentUtcSeconds;
    }
}
