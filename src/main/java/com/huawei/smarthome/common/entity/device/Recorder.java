/*
 * Describes one recording: file path, name, recorder number, upload flag and time. Fields and
 * accessors share @JSONField keys for fastjson, and the class is Serializable. Each setter returns
 * this, so values can be chained, for example new Recorder().setName(n).setFilePath(p).setTime(t).
 */
package com.huawei.smarthome.common.entity.device;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 录制者信息
 *
 */
public class Recorder implements Serializable {
    /**
     * Changing this id makes earlier serialized Recorder objects fail Java deserialization.
     */
    public static final long serialVersionUID = -8441788119798953023L;

    @JSONField(name = "filePath")
    public String mFilePath;

    @JSONField(name = "name")
    public String mName;

    /**
     * Kept as a String, not a number.
     */
    @JSONField(name = "recorderNum")
    public String mRecorderNum;

    /**
     * 是否已上传
     */
    @JSONField(name = "upLoadState")
    public boolean mIsUploadState;

    /**
     * A float that starts at 0 until setTime is called.
     */
    @JSONField(name = "time")
    public float mTime;

    @JSONField(name = "filePath")
    public String getFilePath() {
        return mFilePath;
    }

    @JSONField(name = "filePath")
    public Recorder setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public Recorder setName(String name) {
        mName = name;
        return this;
    }

    @JSONField(name = "recorderNum")
    public String getRecorderNum() {
        return mRecorderNum;
    }

    @JSONField(name = "recorderNum")
    public Recorder setRecorderNum(String recorderNum) {
        mRecorderNum = recorderNum;
        return this;
    }

    @JSONField(name = "upLoadState")
    public boolean isUploadState() {
        return mIsUploadState;
    }

    @JSONField(name = "upLoadState")
    public Recorder setIsUploadState(boolean isUploadState) {
        mIsUploadState = isUploadState;
        return this;
    }

    @JSONField(name = "time")
    public float getTime() {
        return mTime;
    }

    @JSONField(name = "time")
    public Recorder setTime(float time) {
        mTime = time;
        return this;
    }

}
