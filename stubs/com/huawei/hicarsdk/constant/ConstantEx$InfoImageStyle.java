// Stand-in for the HiCar SDK info-image style (its class is named ConstantEx$InfoImageStyle; not
// served as a jar): only what this app calls.
package com.huawei.hicarsdk.constant;

/**
 * How a card shows its info image, with the code the car service takes.
 */
public enum ConstantEx$InfoImageStyle {
    IMAGE(0),
    ICON(1);

    private final int mValue;

    ConstantEx$InfoImageStyle(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
