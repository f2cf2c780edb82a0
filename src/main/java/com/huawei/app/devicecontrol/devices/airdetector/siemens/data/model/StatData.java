/*
 * Pairs a text label with a float value; a new instance starts with an empty label and 0.0, and
 * toString prints both.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model;

public class StatData {
    public static final float DEFAULT_FLOAT_VALUE = 0.0f;
    public String mLabel = "";
    public float mValue = DEFAULT_FLOAT_VALUE;

    public String getLabel() {
        return this.mLabel;
    }

    public float getValue() {
        return this.mValue;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setValue(float value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        // A null label set through setLabel prints as null.
        return "StatData{mLabel='" + this.mLabel + '\'' + ", mValue=" + this.mValue + '}';
    }
}
