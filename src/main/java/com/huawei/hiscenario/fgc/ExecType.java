/*
 * Enumerates four execution types, each pairing a numeric reason from 0 to 3 with an event string;
 * VOICE and AUTO carry an empty event.
 */
package com.huawei.hiscenario.fgc;

public enum ExecType {

    MANUAL(0, "event_manualEvent"),

    VOICE(1, ""),

    AUTO(2, ""),

    NFC(3, "event_nfcTouchEvent");

    public int mReason;

    public String mEvent;

    ExecType(int reason, String event) {
        this.mReason = reason;
        this.mEvent = event;
    }

    public final String getEvent() {
        return mEvent;
    }

    public final int getReason() {
        return mReason;
    }
}
