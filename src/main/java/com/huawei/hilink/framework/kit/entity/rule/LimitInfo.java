package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Limited information entity class
 */
public class LimitInfo implements Serializable {
    /**
     * Keep this value fixed; changing it breaks reading instances serialized before the change.
     */
    public static final long serialVersionUID = 5056188225367886195L;

    /**
     * All four limits are plain strings stored as received. Nothing here checks their values or
     * treats null differently from empty.
     */
    @JSONField(name = "targetDeviceBrand")
    public String mTargetDeviceBrand; // Target device brand

    @JSONField(name = "targetDeviceType")
    public String mTargetDeviceType; // Target device type

    @JSONField(name = "targetOS")
    public String mTargetOs; // Target device OS

    @JSONField(name = "toMember")
    public String mToMember; // Target member

    /**
     * Obtain target device brand information.
     *
     * @return String The target device brand
     */
    @JSONField(name = "targetDeviceBrand")
    public String getTargetDeviceBrand() {
        return mTargetDeviceBrand;
    }

    /**
     * Obtain the target device type.
     *
     * @return String Target device type
     */
    @JSONField(name = "targetDeviceType")
    public String getTargetDeviceType() {
        return mTargetDeviceType;
    }

    /**
     * Obtain the target device OS
     *
     * @return String Target device OS
     */
    @JSONField(name = "targetOS")
    public String getTargetOs() {
        return mTargetOs;
    }

    /**
     * Obtain the family member.
     *
     * @return String target member
     */
    @JSONField(name = "toMember")
    public String getToMember() {
        return mToMember;
    }

    @JSONField(name = "targetDeviceBrand")
    public void setTargetDeviceBrand(String mTargetDeviceBrand) {
        this.mTargetDeviceBrand = mTargetDeviceBrand;
    }

    @JSONField(name = "targetDeviceType")
    public void setTargetDeviceType(String mTargetDeviceType) {
        this.mTargetDeviceType = mTargetDeviceType;
    }

    @JSONField(name = "targetOS")
    public void setTargetOs(String mTargetOs) {
        this.mTargetOs = mTargetOs;
    }

    @JSONField(name = "toMember")
    public void setToMember(String mToMember) {
        this.mToMember = mToMember;
    }

    @Override
    public String toString() {
        // Prints every field. mTargetOs is labelled mTargetOS, which follows the JSON key spelling
        // rather than the field name.
        StringBuilder builder = new StringBuilder("LimitInfo{");
        builder.append("mTargetDeviceBrand='").append(mTargetDeviceBrand).append('\'');
        builder.append(", mToMember=").append(mToMember).append('\'');
        builder.append(", mTargetOS=").append(mTargetOs).append('\'');
        builder.append(", mTargetDeviceType=").append(mTargetDeviceType);
        builder.append('}');
        return builder.toString();
    }
}
