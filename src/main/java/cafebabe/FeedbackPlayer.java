/*
 * Plays the click sound and the haptic feedback for navigation taps and slides through one shared
 * instance. playFeedback and playSlideFeedback each try a sound first through playSound. They then
 * pick a named HapticUtil effect when the matching instance flag is set, and fall back to a plain
 * timed vibration otherwise. Two static switches gate sound and haptics for both play methods.
 */
package cafebabe;

import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

public class FeedbackPlayer {
    /**
     * Guards the first creation in getInstance; with the volatile sInstance, this double-checked
     * lock yields one instance even when several threads call at once.
     */
    public static final Object INSTANCE_LOCK = new Object();

    private static final String TAG = "rc2";

    private static final String VIRTUAL_NIKKEY_LPRESS = "haptic.virtual_navigation_single.long_press";

    public static volatile FeedbackPlayer sInstance;

    /**
     * Off by default, so playSound only logs until a caller sets it to true; this class reads it
     * but never sets it.
     */
    public static boolean sIsClickSoundFlag = false;

    /**
     * On by default; when false, both play methods skip every haptic and vibration step, though a
     * direct vibrate() call still vibrates.
     */
    public static boolean sIsHapticFlag = true;

    public int mClickSoundId;

    public SoundPool mClickSoundPool;

    /**
     * Like mRtolFlag, mTypeOneFlag and mVrtualFlag, this is read but not set here; each one
     * enables its named HapticUtil effect instead of the fallback vibration.
     */
    public boolean mLtorFlag = false;

    public boolean mRtolFlag = false;

    public int mSoundA;

    public int mSoundB;

    public int mSoundId;

    public SoundPool mSoundPool;

    public boolean mTypeOneFlag = false;

    public float mVolume;

    public long mVreVibratorTime;

    public Vibrator mVreVibrator;

    public boolean mVrtualFlag = false;

    public static FeedbackPlayer getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new FeedbackPlayer();
                }
            }
        }
        return sInstance;
    }

    public void playFeedback(boolean isLongClick, int hapticId) {
        playSound(hapticId);
        if (isLongClick && sIsHapticFlag) {
            if (this.mVrtualFlag) {
                HapticUtil.playHaptic(VIRTUAL_NIKKEY_LPRESS);
            } else {
                vibrate();
            }
        }
    }

    /**
     * Id 1 plays the click pool and id 2 the slide pool; any other id, or a null pool, does
     * nothing.
     */
    public final void playSound(int soundId) {
        if (!sIsClickSoundFlag) {
            AppLogger.info(true, TAG, "sIsClickSoundFlag is false, no sound");
        } else if (soundId == 1) {
            if (this.mClickSoundPool != null) {
                // floatToIntBits matches only +0.0f, so an unset volume becomes full volume 1.0f
                // and stays that way; -0.0f is not matched.
                if (Float.floatToIntBits(this.mVolume) == Float.floatToIntBits(0.0f)) {
                    this.mVolume = 1.0f;
                }
                this.mClickSoundPool.play(this.mClickSoundId, this.mVolume, this.mVolume, 0, 0, 1.0f);
            }
        } else if (soundId == 2 && this.mSoundPool != null) {
            if (Float.floatToIntBits(this.mVolume) == Float.floatToIntBits(0.0f)) {
                this.mVolume = 1.0f;
            }
            this.mSoundPool.play(this.mSoundId, this.mVolume, this.mVolume, 0, 0, 1.0f);
        }
    }

    public final void vibrate() {
        Vibrator vibrator = this.mVreVibrator;
        if (vibrator != null) {
            if (this.mVreVibratorTime <= 0) {
                this.mVreVibratorTime = 30;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(this.mVreVibratorTime, -1);
                if (vibrationEffect != null) {
                    this.mVreVibrator.vibrate(vibrationEffect);
                }
            } else {
                vibrator.vibrate(this.mVreVibratorTime);
            }
        }
    }

    public void playSlideFeedback(String hapticId) {
        playSound(2);
        if (sIsHapticFlag) {
            // Example: hapticId "haptic.slide.type1_ltor" with mLtorFlag false fails this test and
            // the next one, so it ends at type1 or a plain vibrate; only a direction id with its
            // own flag set plays the directional effect.
            if (TextUtils.equals(hapticId, "haptic.slide.type1_rtol") && this.mRtolFlag) {
                HapticUtil.playHaptic("haptic.slide.type1_rtol");
            } else if (!TextUtils.equals(hapticId, "haptic.slide.type1_ltor") || !this.mLtorFlag) {
                if (this.mTypeOneFlag) {
                    HapticUtil.playHaptic("haptic.slide.type1");
                } else {
                    vibrate();
                }
            } else {
                HapticUtil.playHaptic("haptic.slide.type1_ltor");
            }
        }
    }
}
