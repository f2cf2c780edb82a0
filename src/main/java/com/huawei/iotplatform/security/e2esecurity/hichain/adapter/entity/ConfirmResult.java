/*
 * Holds a PIN string and an accepted flag through plain getters and setters; they read null and
 * false until set.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

public class ConfirmResult {
    public String mPin;
    public boolean mIsAccepted;

    public String getPin() {
        return mPin;
    }

    public boolean isAccepted() {
        return mIsAccepted;
    }

    public void setAccepted(boolean isAccepted) {
        mIsAccepted = isAccepted;
    }

    public void setPin(String pin) {
        mPin = pin;
    }

}
