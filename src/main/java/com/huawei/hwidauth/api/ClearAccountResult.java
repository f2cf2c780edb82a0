/*
 * Wraps the Status of an account-clearing call; isSuccess just reports that Status's own success
 * flag.
 */
package com.huawei.hwidauth.api;

public class ClearAccountResult implements Result {
    public Status status = null;

    public ClearAccountResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    public boolean isSuccess() {
        return this.status.isSuccess();
    }
}
