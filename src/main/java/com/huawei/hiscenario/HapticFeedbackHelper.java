package com.huawei.hiscenario;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Vibration state of the date picker: the vibrator (held only while the picker is shown), the
 * system "haptic feedback" setting, kept current by contentObserver, and the time of the last
 * vibration.
 */
public class HapticFeedbackHelper {
    public final Context mContext;

    public Vibrator vibrator;

    public boolean hapticFeedbackEnabled;

    public long lastVibrateTime;

    public final ContentObserver contentObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            hapticFeedbackEnabled = isHapticFeedbackEnabled(mContext);
        }
    };

    public HapticFeedbackHelper(Context context) {
        this.mContext = context;
    }

    public static boolean isHapticFeedbackEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }
}
