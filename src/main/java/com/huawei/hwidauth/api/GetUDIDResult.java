/*
 * Pairs a Status with a UDID string; getUDID and isSuccess read back the two values given to the
 * constructor.
 */
package com.huawei.hwidauth.api;

public class GetUDIDResult implements Result {
    public Status status = null;
    public String udid = null;

    public GetUDIDResult(Status status, String udid) {
        this.status = status;
        this.udid = udid;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    public String getUDID() {
        return this.udid;
    }

    public boolean isSuccess() {
        return this.status.isSuccess();
    }
}
