/*
 * Request model with a file name and a flag, true by default, that Gson writes under the key
 * "private", a name Java reserves.
 */
package com.telvitor.cn.net;

import com.google.gson.annotations.SerializedName;

public class UploadReq {
    private String fileName;
    @SerializedName("private")
    private Boolean privateX = true;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Boolean getPrivateX() {
        return privateX;
    }

    public void setPrivateX(Boolean privateX) {
        this.privateX = privateX;
    }
}
