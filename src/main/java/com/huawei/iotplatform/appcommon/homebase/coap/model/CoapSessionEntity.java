/*
 * Holds in memory the state of one CoAP session: auth code, session id, two random numbers, the
 * local and device sequence counters, the device version and a hichain secret. It has no JSON
 * annotations and no base class. Every accessor reads or writes a field directly, without checks.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

public class CoapSessionEntity {
    public String mAuthCode;
    public int mDeviceSequence;
    public int mDeviceVersion;
    /**
     * The getter returns, and the setter stores, the array reference itself. A caller that later
     * changes its own array therefore changes the secret held here as well.
     */
    public byte[] mHichainSecret;
    public String mRandomNumberOne;
    public String mRandomNumberTwo;
    /**
     * This is a long, while mDeviceSequence is an int. All numeric fields start at 0; the strings
     * and the array start at null.
     */
    public long mSequence;
    public String mSessionId;

    public String getAuthCode() {
        return this.mAuthCode;
    }

    public int getDeviceSequence() {
        return this.mDeviceSequence;
    }

    public int getDeviceVersion() {
        return this.mDeviceVersion;
    }

    public byte[] getHichainSecret() {
        return this.mHichainSecret;
    }

    public String getRandomNumberOne() {
        return this.mRandomNumberOne;
    }

    public String getRandomNumberTwo() {
        return this.mRandomNumberTwo;
    }

    public long getSequence() {
        return this.mSequence;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    public void setAuthCode(String mAuthCode) {
        this.mAuthCode = mAuthCode;
    }

    public void setDeviceSequence(int mDeviceSequence) {
        this.mDeviceSequence = mDeviceSequence;
    }

    public void setDeviceVersion(int mDeviceVersion) {
        this.mDeviceVersion = mDeviceVersion;
    }

    public void setHichainSecret(byte[] mHichainSecret) {
        this.mHichainSecret = mHichainSecret;
    }

    public void setRandomNumberOne(String mRandomNumberOne) {
        this.mRandomNumberOne = mRandomNumberOne;
    }

    public void setRandomNumberTwo(String mRandomNumberTwo) {
        this.mRandomNumberTwo = mRandomNumberTwo;
    }

    public void setSequence(long mSequence) {
        this.mSequence = mSequence;
    }

    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }
}
