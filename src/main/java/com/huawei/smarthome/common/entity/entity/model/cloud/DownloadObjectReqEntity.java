package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body naming one stored object for one device, serialized under the keys "devId" and
 * "objectName".
 */
public class DownloadObjectReqEntity {
    /**
     * The field and both accessors carry the same key. If one of them changes, the others must
     * follow, or the written key no longer matches.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "objectName")
    public String mObjectName;

    /**
     * get device id
     *
     * @return device id
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * get object name
     *
     * @return object name
     */
    @JSONField(name = "objectName")
    public String getObjectName() {
        return mObjectName;
    }

    /**
     * set device id
     *
     * @param deviceId device id
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * set mObjectName
     *
     * @param objectName object name
     */
    @JSONField(name = "objectName")
    public void setObjectName(String objectName) {
        this.mObjectName = objectName;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DownloadObjectReqEntity{");
        sb.append("deviceId='").append(mDeviceId).append('\'');
        sb.append(", objectName='").append(mObjectName).append('}');
        return sb.toString();
    }
}
