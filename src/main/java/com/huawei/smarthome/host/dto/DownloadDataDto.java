/*
 * Carries download progress as public fields: a result code, a total and a current length, a
 * percentage and a status. Each getter is kept and maps to a fastjson key identical to its field
 * name.
 */
package com.huawei.smarthome.host.dto;

import androidx.annotation.Keep;

import cafebabe.BaseDto;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Download data dto
 *
 */
public class DownloadDataDto extends BaseDto {
    public int code;

    public long totalLength;

    public long currentLength;

    /**
     * Stored on its own; nothing here derives it from currentLength and totalLength.
     */
    public float percent;

    public int status;

    @Keep
    @JSONField(name = "code")
    public int getCode() {
        return code;
    }

    @Keep
    @JSONField(name = "totalLength")
    public long getTotalLength() {
        return totalLength;
    }

    @Keep
    @JSONField(name = "currentLength")
    public long getCurrentLength() {
        return currentLength;
    }

    @Keep
    @JSONField(name = "percent")
    public float getPercent() {
        return percent;
    }

    /**
     * get download status
     *
     * @return status
     */
    @Keep
    @JSONField(name = "status")
    public int getStatus() {
        return status;
    }
}
