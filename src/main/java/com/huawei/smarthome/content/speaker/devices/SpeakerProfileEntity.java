/*
 * Device profile config that adds three acoustics settings, which fastjson reads and writes under
 * the JSON names given on each field; the class can also be Java-serialized.
 */
package com.huawei.smarthome.content.speaker.devices;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;

import java.io.Serializable;

public class SpeakerProfileEntity extends DeviceProfileConfig implements Serializable {
    /**
     * Declared explicitly, so deserialization checks this value rather than one computed from the
     * class layout.
     */
    public static final long serialVersionUID = -9186502891673796143L;

    @JSONField(name = "acousticsMode")
    public String mAcousticsMode;

    @JSONField(name = "internalModel")
    public String mInternalModel;

    /**
     * A plain int, so it stays 0 when the JSON has no supportAcoustics value.
     */
    @JSONField(name = "supportAcoustics")
    public int mSupportAcoustics;

    public String getAcousticsMode() {
        return mAcousticsMode;
    }

    public String getInternalModel() {
        return mInternalModel;
    }

    public int getSupportAcoustics() {
        return mSupportAcoustics;
    }

    public void setAcousticsMode(String acousticsMode) {
        this.mAcousticsMode = acousticsMode;
    }

    public void setInternalModel(String internalModel) {
        this.mInternalModel = internalModel;
    }

    public void setSupportAcoustics(int supportAcoustics) {
        this.mSupportAcoustics = supportAcoustics;
    }
}
