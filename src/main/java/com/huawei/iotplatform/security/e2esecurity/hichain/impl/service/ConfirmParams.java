package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

/**
 * Confirmation parameters
 *
 */
public class ConfirmParams {
    /**
     * Fields are public and also set through the setters; nothing here checks them, so a null PIN
     * or a zero or negative key length is kept as given.
     */
    public int mConfirmation;

    public String mPin;

    public int mKeyLength;

    /**
     * Constructor function
     *
     */
    public ConfirmParams() {
    }

    /**
     * Obtain the user's confirmation result
     *
     * @return confirmation result
     */
    public int getConfirmation() {
        return mConfirmation;
    }

    /**
     * get key length
     *
     * @return key length
     */
    public int getKeyLength() {
        return mKeyLength;
    }

    /**
     * Obtain the PIN entered by the user.
     *
     * @return PIN code
     */
    public String getPin() {
        return mPin;
    }

    /**
     * set confirmation
     *
     * @param confirmation confirmation
     */
    public void setConfirmation(int confirmation) {
        this.mConfirmation = confirmation;
    }

    /**
     * set key length
     *
     * @param keyLength keyLength
     */
    public void setKeyLength(int keyLength) {
        this.mKeyLength = keyLength;
    }

    /**
     * set PIN code
     *
     * @param pin PIN code
     */
    public void setPin(String pin) {
        this.mPin = pin;
    }

    /**
     * Construction method
     *
     * @param confirmation confirmation result
     * @param pin PIN code
     * @param keyLength key length
     */
    public ConfirmParams(int confirmation, String pin, int keyLength) {
        this.mConfirmation = confirmation;
        // The PIN is stored as the same String reference; only the reference is kept.
        this.mPin = pin;
        this.mKeyLength = keyLength;
    }
}
