/*
 * Carries the Status of an encryption call. The encoded output is not set by the constructor and
 * stays null until setEnCode is called.
 */
package com.huawei.hwidauth.api;

public class EncryptResult implements Result {
    public String enCode;

    public Status status;

    public EncryptResult(Status status) {
        this.status = status;
    }

    public String getEnCode() {
        return this.enCode;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    public boolean isSuccess() {
        return this.status.isSuccess();
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }
}
