/*
 * Averages colours that are fed to it pixel by pixel and turns the average into a background
 * colour. addColor adds the red, green and blue channels to running sums and counts the call.
 * getBackgroundColor then divides each sum by the count and scales all three channels by one
 * factor. A light average is darkened, a dark one is lightened and any other average is left
 * unchanged. The sums persist across calls, so one instance covers one set of colours.
 */
package com.huawei.smarthome.content.speaker.bean.share;

import android.graphics.Color;

import com.huawei.smarthome.content.speaker.utils.Log;

public class ColorCalculate {
    public static final double PERCENTAGE1 = 1.2;
    public static final double PERCENTAGE2 = 1.1;
    public static final double PERCENTAGE3 = 0.9;
    public static final double PERCENTAGE4 = 0.8;
    public static final double DEFAULT_PERCENTAGE = 1;
    public static final int LIGHT_COLOUR1 = 220;
    public static final int LIGHT_COLOUR2 = 180;
    public static final int DEEP_COLOUR1 = 120;
    public static final int DEEP_COLOUR2 = 80;
    public static final String TAG = ColorCalculate.class.getSimpleName();
    /**
     * These running channel sums and the sample count are shared between addColor and
     * getBackgroundColor. They are never reset.
     */
    public int mRed = 0;
    public int mGreen = 0;
    public int mBlue = 0;
    public int mSumCount = 0;

    public void addColor(int iColorData) {
        mRed = mRed + Color.red(iColorData);
        mGreen = mGreen + Color.green(iColorData);
        mBlue = mBlue + Color.blue(iColorData);
        mSumCount++;
    }

    /**
     * With no samples the sums are all 0, so the result is opaque black, Color.rgb(0, 0, 0).
     * Otherwise it is the scaled average. For example, an average of (230, 225, 240) scaled by 0.8
     * gives (184, 180, 192).
     */
    public int getBackgroundColor() {
        if (mSumCount <= 0) {
            Log.warn(TAG, "getBackgroundColor mSumCount is invalid");
            return Color.rgb(mRed, mGreen, mBlue);
        }
        // Integer division truncates each average. The three averages reach Color.rgb in red,
        // green, blue order.
        int realRed = mRed / mSumCount;
        int realBlue = mGreen / mSumCount;
        int realGreen = mBlue / mSumCount;
        double i = getColorChangePercentage(realRed, realBlue, realGreen);
        realRed = (int) (realRed * i);
        realBlue = (int) (realBlue * i);
        realGreen = (int) (realGreen * i);
        Log.info(TAG, "sum:%{public}d,r:%{public}d,g:%{public}d,b:%{public}d", mSumCount, realRed, realBlue, realGreen);
        return Color.rgb(realRed, realBlue, realGreen);
    }

    /**
     * Returns the darkening factor only when all three channels are above 180, and the lightening
     * factor only when all are below 120. A mixed colour such as (200, 100, 50) keeps the factor
     * 1.
     */
    private double getColorChangePercentage(int red, int green, int blue) {
        double result = DEFAULT_PERCENTAGE;
        if (red > LIGHT_COLOUR2 && green > LIGHT_COLOUR2 && blue > LIGHT_COLOUR2) {
            result = getColorChangeDeep(red, green, blue);
        } else if (red < DEEP_COLOUR1 && green < DEEP_COLOUR1 && blue < DEEP_COLOUR1) {
            result = getColorChangeShallower(red, green, blue);
        }
        return result;
    }

    /**
     * Called only when every channel is above 180, so the second branch always matches. The result
     * is 0.8 when all channels are above 220, else 0.9.
     */
    private double getColorChangeDeep(int red, int green, int blue) {
        double result = DEFAULT_PERCENTAGE;
        if (red > LIGHT_COLOUR1 && green > LIGHT_COLOUR1 && blue > LIGHT_COLOUR1) {
            result = PERCENTAGE4;
        } else if (red > LIGHT_COLOUR2 && green > LIGHT_COLOUR2 && blue > LIGHT_COLOUR2) {
            result = PERCENTAGE3;
        }
        return result;
    }

    /**
     * Called only when every channel is below 120. The result is 1.2 when all are below 80, else
     * 1.1. Channels stay under 132, so scaling cannot exceed 255.
     */
    private double getColorChangeShallower(int red, int green, int blue) {
        double result = DEFAULT_PERCENTAGE;
        if (red < DEEP_COLOUR2 && green < DEEP_COLOUR2 && blue < DEEP_COLOUR2) {
            result = PERCENTAGE1;
        } else if (red < DEEP_COLOUR1 && green < DEEP_COLOUR1 && blue < DEEP_COLOUR1) {
            result = PERCENTAGE2;
        }
        return result;
    }
}
