package cafebabe;

import android.util.Log;

/**
 * One-time set-up of the push client's process-wide settings: the lowest log level (a
 * {@link Log} priority) that its own log writes.
 */
public class PushInitializer {
    public static volatile int logLevel = Log.INFO;

    private PushInitializer() {
    }

    public static void initialize(int level) {
        logLevel = level;
    }
}
