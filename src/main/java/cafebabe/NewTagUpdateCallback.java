package cafebabe;

import android.content.Context;

/**
 * Stores the timer data with the new tag once the server took it; no one waits for the result.
 */
public class NewTagUpdateCallback extends TimerDataManager.UpdateTimerCallback {
    public NewTagUpdateCallback(Context context, String key, String extendData) {
        super(context, key, extendData, null);
    }
}
