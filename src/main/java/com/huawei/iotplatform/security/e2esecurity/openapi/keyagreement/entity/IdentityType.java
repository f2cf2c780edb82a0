/*
 * Kind of identity with an int value; fromValue maps 0 to DEVICE, 1 to USER and any other int to
 * UNKNOWN.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

public enum IdentityType {
    /**
     * Means unknow
     */
    UNKNOWN(-1),

    /**
     * Means device
     */
    DEVICE(0),

    /**
     * Means user
     */
    USER(1);

    public int mValue;

    IdentityType(int value) {
        mValue = value;
    }

    /**
     * get IdentityType value.
     *
     * @param value value.
     */
    public static IdentityType fromValue(int value) {
        // -1 falls to default, so fromValue(getValue()) returns the same constant for all three.
        switch (value) {
            case 0:
                return DEVICE;
            case 1:
                return USER;
            default:
                return UNKNOWN;
        }
    }

    public int getValue() {
        return mValue;
    }
}
