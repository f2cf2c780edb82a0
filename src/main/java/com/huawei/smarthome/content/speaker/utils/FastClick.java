package com.huawei.smarthome.content.speaker.utils;

/**
 * FastClick
 */
public class FastClick {
    /**
     * FastClick
     */
    public static final String TAG = FastClick.class.getSimpleName();
    public static final int CHECK_TIME = 500;
    public static long sLastClickTime = 0;

    /**
     * isFastClick
     *
     * @return true is fast click --false not
     */
    public static boolean isFastClick() {
        return isFastClick(CHECK_TIME);
    }

    /**
     * isFastClick
     *
     * @param times 时间
     * @return isFastClick
     */
    public static boolean isFastClick(long times) {
        long currentTime = System.currentTimeMillis();
        // The timestamp is shared by every caller. abs() also treats a clock moved backwards
        // within the window as a fast click. A rejected click does not refresh the timestamp, so
        // the window counts from the last accepted click.
        if (Math.abs(currentTime - sLastClickTime) < times) {
            Log.warn(TAG, "click is to fast");
            return true;
        }
        sLastClickTime = currentTime;
        return false;
    }
}
