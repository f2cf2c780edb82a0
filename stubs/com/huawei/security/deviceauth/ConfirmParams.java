// Stand-in for the device-auth ConfirmParams (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * The answer to a peer's request: whether it is confirmed, the PIN, and the key length.
 */
public class ConfirmParams {
    private int mConfirmation;

    private String mPin;

    private int mKeyLength;

    public int getConfirmation() {
        return mConfirmation;
    }

    public void setConfirmation(int confirmation) {
        mConfirmation = confirmation;
    }

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        mPin = pin;
    }

    public int getKeyLength() {
        return mKeyLength;
    }

    public void setKeyLength(int keyLength) {
        mKeyLength = keyLength;
    }
}
