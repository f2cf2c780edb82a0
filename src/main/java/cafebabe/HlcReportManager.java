/*
 * Lazily created singleton that owns a background HandlerThread and a ReportHandler bound to its
 * looper, so messages posted to handler run off the caller's thread. For message 1001 the handler
 * reads deviceId from the message bundle and asks HlcMessageRequester for the message detail,
 * passing the caller's BaseResultCallback wrapped in a MessageDetailCallback.
 */
package cafebabe;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * HLC 上报Manager.
 *
 */
public class HlcReportManager {
    public static final Object lock = new Object();

    public static volatile HlcReportManager instance;
    public ReportHandler handler;

    public HlcReportManager() {
        // Each construction starts a new thread; getInstance keeps construction to a single
        // instance.
        HandlerThread handlerThread = StringUtils2.startHandlerThread("HlcReportThread");
        handler = new ReportHandler(this, handlerThread.getLooper());
    }

    public static HlcReportManager getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // volatile makes the fully constructed instance visible to other threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HlcReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * ReportHandler.
     *
     */
    public static class ReportHandler extends ObjectHandler<HlcReportManager> {
        public ReportHandler(HlcReportManager hlcReportManager, Looper looper) {
            super(hlcReportManager, looper);
        }

        @Override
        public void handleMessage(HlcReportManager hlcReportManager, Message msg) {
            if (hlcReportManager == null || msg == null) {
                Logger2.error(false, "ed5",
                        new Object[] {Boolean.valueOf(true), "hlcReportManager is null or msg is null, so return"});
                return;
            }
            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }
            bundle.getString("pageIndex", "");
            bundle.getInt("pageSize", 20);
            // A missing deviceId becomes an empty string rather than null.
            String deviceId = bundle.getString("deviceId", "");
            // msg.obj must be a BaseResultCallback or null, because the cast happens before the what
            // check.
            BaseResultCallback callback = (BaseResultCallback) msg.obj;
            // Any other what value is dropped without answering callback.
            if (msg.what != 1001) {
                return;
            }
            // A null callback is logged and no request is made.
            if (callback == null) {
                Logger2.error(true, "ed5", new Object[] {"doGetMessageDetailInfo, callback is null"});
            } else {
                HlcMessageRequester.getMessageDetailInfo(deviceId,
                        new MessageDetailCallback(hlcReportManager, callback));
            }
        }
    }
}
