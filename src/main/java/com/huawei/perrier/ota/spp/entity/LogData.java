/*
 * Wraps one byte array as log content, storing and returning the reference that was passed in.
 */
package com.huawei.perrier.ota.spp.entity;

public class LogData extends BaseModel {
    public byte[] content;

    public LogData(byte[] arrByte) {
        this.content = arrByte;
    }

    public byte[] getContent() {
        return content;
    }
}
