package cafebabe;

import android.os.SystemClock;

/**
 * Guard of the account sign-in start: a second start within a second of the last accepted one is
 * refused, so repeated taps don't open several sign-in flows.
 */
public class SignFrequencyChecker {
    private static final long MIN_INTERVAL_MS = 1000L;

    private static long lastSignTime = -MIN_INTERVAL_MS;

    private SignFrequencyChecker() {
    }

    public static synchronized boolean isSignTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastSignTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastSignTime = now;
        return false;
    }
}
