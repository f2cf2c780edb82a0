// Stand-in for the HiCar SDK CapabilityEnum (not served as a jar): only what this app calls.
package com.huawei.hicarsdk.capability;

/**
 * The car capabilities a request can address, each with the code sent to the car service.
 */
public enum CapabilityEnum {
    CAR_SERVICE(1),
    CAR_ATTRIBUTES(2);

    private final int mValue;

    CapabilityEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
