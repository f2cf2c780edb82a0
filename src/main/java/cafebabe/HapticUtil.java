package cafebabe;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Plays the haptic feedback named by a haptic type ("haptic.slide.type1", ...) as a short click of
 * the phone's vibrator; every type is played the same way.
 */
public class HapticUtil {
    private static final long CLICK_MILLIS = 20L;

    /**
     * Whether the phone can play the haptic type, that is whether it has a vibrator.
     */
    public static boolean isHapticFeatureEnabled(String hapticType) {
        Vibrator vibrator = AppContextHelper.getVibrator();
        return vibrator != null && vibrator.hasVibrator();
    }

    public static void playHaptic(String hapticType) {
        Vibrator vibrator = AppContextHelper.getVibrator();
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(CLICK_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(CLICK_MILLIS);
        }
    }
}
