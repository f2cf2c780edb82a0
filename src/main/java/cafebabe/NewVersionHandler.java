/*
 * Turns version-check messages into calls on abstract callbacks for the handler's owner. Each
 * message's obj is parsed into DevNewVersionInfo, then the message is routed by what and arg1.
 * Subclasses implement the three callbacks.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

public abstract class NewVersionHandler<T> extends WeakHandler<T> {
    public static final String TAG = NewVersionHandler.class.getSimpleName();
    public abstract void onNewVersionAvailable(T owner, DevNewVersionInfo devNewVersionInfo);

    public abstract void onVersionCheckStatus(T owner, DevNewVersionInfo devNewVersionInfo, int status);

    public abstract void onVersionInfoReceived(T owner, DevNewVersionInfo devNewVersionInfo);

    public NewVersionHandler(T owner) {
        super(owner);
    }

    /**
     * Routing: what 0 with arg1 0 calls onNewVersionAvailable. what 0 with arg1 1 calls
     * onVersionCheckStatus with 1. what 1 calls onVersionCheckStatus with arg1. what 2 calls
     * onVersionInfoReceived.
     */
    @Override
    public void handleMessage(T owner, Message message) {
        String logTag;
        Object[] logArgs;
        if (owner == null) {
            logTag = TAG;
            logArgs = new Object[]{"handleMessage() return with object is null"};
        } else if (message == null) {
            logTag = TAG;
            logArgs = new Object[]{"handleMessage() return with msg is null"};
        } else {
            // Parsing happens before dispatch, even for values of what that are then only logged.
            DevNewVersionInfo devNewVersionInfo = JsonUtils.parseObject(message.obj, DevNewVersionInfo.class);
            int what = message.what;
            if (what == 0) {
                AppLogger.warn(true, TAG, "check new version success");
                int status = message.arg1;
                if (status == 0) {
                    AppLogger.warn(true, TAG, "-- STATUS_NEW_VERSION_AVAILABLE");
                    onNewVersionAvailable(owner, devNewVersionInfo);
                    return;
                } else if (status == 1) {
                    AppLogger.warn(true, TAG, "-- STATUS_NEW_VERSION_NOT_AVAILABLE");
                    onVersionCheckStatus(owner, devNewVersionInfo, message.arg1);
                    return;
                } else {
                    logTag = TAG;
                    logArgs = new Object[]{"other status"};
                }
            } else if (what == 1) {
                AppLogger.error(true, TAG, "check new version failed, STATUS_NEW_VERSION_UNKNOWN");
                onVersionCheckStatus(owner, devNewVersionInfo, message.arg1);
                return;
            } else if (what != 2) {
                logTag = TAG;
                logArgs = new Object[]{"default"};
            } else {
                onVersionInfoReceived(owner, devNewVersionInfo);
                return;
            }
        }
        // A single warning covers a null owner, a null message, an unknown status under what 0,
        // and an unknown what.
        AppLogger.warn(true, logTag, logArgs);
    }
}
