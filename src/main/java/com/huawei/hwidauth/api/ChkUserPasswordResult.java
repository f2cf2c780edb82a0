/*
 * Holds the outcome of a password check: a token plus the Status that isSuccess delegates to.
 */
package com.huawei.hwidauth.api;

public class ChkUserPasswordResult implements Result {
    /**
     * Both fields are public and can be replaced after construction.
     */
    public String token = null;
    public Status status = null;

    public ChkUserPasswordResult(String token, Status status) {
        this.token = token;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isSuccess() {
        return this.status.isSuccess();
    }
}
