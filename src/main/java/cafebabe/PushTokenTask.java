package cafebabe;

import android.content.Context;

/**
 * Fetches the push token in the background once the AAID is known.
 */
public class PushTokenTask implements Runnable {
    public final Context context;

    public PushTokenTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PushManager.getPushToken(context);
    }
}
