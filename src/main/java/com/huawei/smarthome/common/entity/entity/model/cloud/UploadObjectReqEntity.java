/*
 * Describes a file to upload: its MD5 and SHA-256 digests, its length, a device ID and an object
 * name. fastjson binds these to the JSON keys md5, sha256, objectLength, devId and objectName, and
 * the annotation is what ties the key devId to mDeviceId. The class does not compute the digests
 * or check them against the length. Callers set each value, and the object serializes what they
 * set.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上传文件请求实体类
 *
 */
public class UploadObjectReqEntity {
    @JSONField(name = "md5")
    public String mMd5;

    @JSONField(name = "sha256")
    public String mSha256;

    /**
     * An int, so the largest length it can hold is 2147483647; when objectLength is absent from
     * the JSON it stays 0.
     */
    @JSONField(name = "objectLength")
    public int mObjectLength;

    /**
     * The JSON key is devId rather than deviceId; this field and both accessors carry the same
     * key, and they must stay in step or the mapping splits across two keys.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "objectName")
    public String mObjectName;

    @JSONField(name = "md5")
    public String getMd5() {
        return mMd5;
    }

    @JSONField(name = "sha256")
    public String getSha256() {
        return mSha256;
    }

    @JSONField(name = "objectLength")
    public int getObjectLength() {
        return mObjectLength;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "objectName")
    public String getObjectName() {
        return mObjectName;
    }

    @JSONField(name = "md5")
    public void setMd5(String md5) {
        mMd5 = md5;
    }

    @JSONField(name = "sha256")
    public void setSha256(String sha256) {
        mSha256 = sha256;
    }

    @JSONField(name = "objectLength")
    public void setObjectLength(int objectLength) {
        mObjectLength = objectLength;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "objectName")
    public void setObjectName(String objectName) {
        mObjectName = objectName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every value is quoted, including the numeric length, e.g. objectLength='1024'; null
        // strings print as 'null'.
        sb.append("UploadObjectReqEntity{")
            .append("md5='")
            .append(mMd5)
            .append('\'')
            .append(", sha256='")
            .append(mSha256)
            .append('\'')
            .append(", objectLength='")
            .append(mObjectLength)
            .append('\'')
            .append(", devId='")
            .append(mDeviceId)
            .append('\'')
            .append(", objectName='")
            .append(mObjectName)
            .append('\'')
            .append('}');
        return sb.toString();
    }
}
