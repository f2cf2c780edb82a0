// Stand-in for the accessory SDK Event (not served as a jar): only what this app calls.
package com.huawei.accessory.lite.event;

/**
 * An event of the accessory link, identified by its code.
 */
public class Event {
    private final int mCode;

    public Event(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
