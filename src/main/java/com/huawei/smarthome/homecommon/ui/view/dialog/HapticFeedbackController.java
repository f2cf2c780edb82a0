/*
 * Keeps a flag saying whether the system haptic-feedback setting is on, re-reading it whenever the
 * ContentObserver reports a change.
 */
package com.huawei.smarthome.homecommon.ui.view.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class HapticFeedbackController {
    public final Context context;
    public final ContentObserver settingsObserver;
    public Vibrator vibrator;
    public boolean hapticEnabled;
    public long lastVibrationTime;

    public HapticFeedbackController(@NonNull Context context) {
        this.context = context;
        // The null handler means onChange is not posted to a particular Handler thread.
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = HapticFeedbackController.isHapticFeedbackEnabled(HapticFeedbackController.this.context);
            }
        };
    }

    public static boolean isHapticFeedbackEnabled(Context context) {
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }
        // A missing setting defaults to 0, so the result is true only when the stored value is
        // exactly 1; without a resolver the result is false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0)
            == 1;
    }
}
