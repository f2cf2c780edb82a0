package cafebabe;

import android.os.Message;

/**
 * Handler of the upgrade messages of an owner held weakly: once the owner is gone a message is
 * only logged.
 */
public class WeakUpgradeHandler<T> extends WeakHandler<T> {
    private static final String TAG = WeakUpgradeHandler.class.getSimpleName();

    public WeakUpgradeHandler(T owner) {
        super(owner);
    }

    @Override
    public void handleMessage(T owner, Message message) {
        if (owner == null || message == null) {
            AppLogger.warn(true, TAG, "handleMessage() return with owner or msg is null");
            return;
        }
        AppLogger.info(true, TAG, "handleMessage() what = ", message.what);
    }
}
