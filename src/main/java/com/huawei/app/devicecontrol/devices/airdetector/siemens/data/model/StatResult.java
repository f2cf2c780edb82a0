/*
 * Holds a max, min and average as floats, all 0.0 until set. They can be set one at a time, all
 * three at once, or copied from another StatResult.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model;

public class StatResult {
    public static final float FLOAT_VALUE_DEFAULT = 0.0f;
    public float mAvg;
    public float mMax;
    public float mMin;

    public StatResult() {
        this.mMax = FLOAT_VALUE_DEFAULT;
        this.mMin = FLOAT_VALUE_DEFAULT;
        this.mAvg = FLOAT_VALUE_DEFAULT;
    }

    /**
     * The fields are zeroed first, so passing null yields an all-zero result.
     */
    public StatResult(StatResult statResult) {
        this.mMax = FLOAT_VALUE_DEFAULT;
        this.mMin = FLOAT_VALUE_DEFAULT;
        this.mAvg = FLOAT_VALUE_DEFAULT;
        setResultInner(statResult);
    }

    /**
     * Shared by the copy constructor and setResult(StatResult); a null source leaves the current
     * values unchanged.
     */
    private void setResultInner(StatResult statResult) {
        if (statResult != null) {
            this.mMax = statResult.getMax();
            this.mMin = statResult.getMin();
            this.mAvg = statResult.getAvg();
        }
    }

    public float getAvg() {
        return this.mAvg;
    }

    public float getMax() {
        return this.mMax;
    }

    public float getMin() {
        return this.mMin;
    }

    public void setAvg(float avg) {
        this.mAvg = avg;
    }

    public void setMax(float max) {
        this.mMax = max;
    }

    public void setMin(float min) {
        this.mMin = min;
    }

    /**
     * The arguments are max, min, avg in that order, the same order in which
     * StatDataSet.setStatResult passes them on.
     */
    public void setResult(float max, float min, float avg) {
        this.mMax = max;
        this.mMin = min;
        this.mAvg = avg;
    }

    public void setResult(StatResult statResult) {
        setResultInner(statResult);
    }

    @Override
    public String toString() {
        return "StatResult{max=" + this.mMax + ", min=" + this.mMin + ", avg=" + this.mAvg + '}';
    }
}
