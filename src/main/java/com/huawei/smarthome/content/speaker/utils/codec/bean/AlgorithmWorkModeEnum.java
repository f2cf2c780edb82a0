/*
 * Lists the two work modes that get an IV, each paired with the length the codec requests for it.
 */
package com.huawei.smarthome.content.speaker.utils.codec.bean;

/**
 * 工作模式的枚举
 *
 */
public enum AlgorithmWorkModeEnum {
    CBC("CBC", 16),
    GCM("GCM", 96);

    public String mName;
    public int mIvLength;

    AlgorithmWorkModeEnum(String name, int ivLength) {
        this.mName = name;
        this.mIvLength = ivLength;
    }

    public int getIvLength() {
        return mIvLength;
    }
}
