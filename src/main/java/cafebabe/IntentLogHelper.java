package cafebabe;

import android.content.Intent;

/**
 * Logs a step at info level and gives a new empty intent for it.
 */
public class IntentLogHelper {
    public static Intent logAndCreateIntent(boolean isPrivate, String tag, Object[] messages) {
        AppLogger.info(isPrivate, tag, messages);
        return new Intent();
    }
}
