/*
 * Waits for the user's policy agreement, then runs follow-up work on its own background thread,
 * all through static state set up once when the class loads. checkAgreement asks GdprManager for
 * the agreement state. When the user has agreed, it drops the event listener and posts message
 * 1001, which calls MbbServiceController.resetMbbService on the worker thread. Otherwise it
 * registers the listener for the "user_agree" event, and that event calls checkAgreement again.
 * Messages 1002 and 1003 preload plugins on the same thread.
 */
package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

/**
 * 政策同意相关
 */
public class GdprAgreeWorker {

    public static final String TAG = "hu5";

    public static HandlerThread handlerThread;

    public static Handler handler;

    /**
     * Events whose name is null or empty are logged and dropped; names other than "user_agree" are
     * ignored.
     */
    public static EventBus.EventListener2 userAgreeListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                AppLogger.error(true, TAG, " event is null");
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.error(true, TAG, " onEvent action is empty");
                return;
            }
            AppLogger.info(true, TAG, " onEvent event = ", action);
            switch (action) {
                case "user_agree":
                    checkAgreement();
                    break;
                default:
                    break;
            }
        }
    };

    static {
        // The thread is started here, before the handler below reads its looper, because getLooper
        // only gives a usable looper once the thread is running.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    AppLogger.error(true, TAG, " message is null");
                    return;
                }
                AppLogger.info(true, TAG, "message=", Integer.valueOf(msg.what));
                super.handleMessage(msg);
                // Codes other than 1001 to 1003 reach default and do nothing.
                switch (msg.what) {
                    case 1001:
                        MbbServiceController.resetMbbService();
                        break;
                    case 1002:
                        LocalPluginUtil.preloadPlugin();
                        break;
                    case 1003:
                        PluginPreloadManager.preloadPlugins();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static void checkAgreement() {
        boolean isAgreed = GdprManager.getInstance().isGdprAgreed();
        AppLogger.info(true, TAG, "oversea isGdprAgreed is: ", Boolean.valueOf(isAgreed));
        if (isAgreed) {
            EventBus.unregister(userAgreeListener);
            // After unregistering, later user_agree events no longer reach checkAgreement, so the
            // reset is not posted again that way.
            handler.sendEmptyMessage(1001);
        } else {
            EventBus.register(userAgreeListener, 2, "user_agree");
        }
    }
}
