/*
 * Keeps a connection to a remote plugin service and forwards calls to it once connected. Bind
 * requests normalize their inputs, then bind directly when off the main thread or hand the bind to
 * a background task when on it. Failed binds post retries to a main-looper handler, which keeps
 * retrying until a service connects or its retry budget runs out. The connection callback stores
 * the service stub, reports once to a pending callback and, after certain plugins disconnect,
 * schedules a rebind from the names a preload saved.
 */
package cafebabe;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class PluginBinder {
    private static final int BINDER_ACTION = 1;

    /**
     * Delay in milliseconds before a queued rebind message runs.
     */
    private static final int BIND_SERVICE_DELAY = 50;

    private static final int MSG_REBIND_SERVICE = 11;

    private static final int MSG_PRELOAD_PLUGIN = 12;

    /**
     * Wait in milliseconds before a matched plugin is bound again after a disconnect.
     */
    private static final long REBIND_DELAY = 5000;

    /**
     * Retry budget for MSG_REBIND_SERVICE; each retry lowers it by BINDER_ACTION, which is 1.
     */
    private static final int REBIND_SERVICE_COUNT = 20;

    /**
     * Set on connect and cleared on disconnect; while it is null, callService drops calls.
     */
    public PluginService mRemoteService;

    /**
     * One-shot: it is notified on the next connect or disconnect and then cleared, so it hears
     * only the first of these.
     */
    public BaseResultCallback mBindCallback;

    /**
     * Created lazily on the main looper, so rebind messages are always handled on the main thread.
     */
    public RebindHandler mHandler;

    /**
     * Holds the last preloaded plugin under the keys "pluginName" and "binderAction". Only preload
     * binds write it; the disconnect rebind and MSG_PRELOAD_PLUGIN read it.
     */
    public Map<String, String> PLUGIN_NAME = new HashMap<>(2);

    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.info(true, "rj5", "onServiceConnected");
            // The raw binder is wrapped into the PluginService interface before callService can
            // use it.
            mRemoteService = PluginService.PluginServiceStub.wrap(iBinder);

            if (componentName != null) {
                String className = componentName.getClassName();
                Logger2.info(true, "rj5", "bind service success componentName=", className);
            }
            if (mBindCallback != null) {
                // Code 0 reports success; the callback is then cleared so a later disconnect does
                // not report to it again.
                mBindCallback.onResult(0, "service connected", null);
                mBindCallback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.info(true, "rj5", "onServiceDisconnected");
            mRemoteService = null;
            if (componentName != null) {
                Logger2.info(true, "rj5", "unbind service componentName=", componentName.getClassName());
            }
            if (mBindCallback != null) {
                mBindCallback.onResult(-1, "service disConnected", null);
                mBindCallback = null;
            }
            //如果是c314或xiaotun插件 添加重绑操作
            String pluginName = PLUGIN_NAME.get("pluginName");
            // Only the matched plugin names are rebound, and only if a preload stored the name;
            // the rebind goes through MSG_PRELOAD_PLUGIN after REBIND_DELAY.
            if (!TextUtils.isEmpty(pluginName) && (pluginName.contains("c314") || pluginName.contains("xiaotun"))) {
                Logger2.info(true, "rj5", "rebind service mPluginName=", pluginName);
                if (mHandler == null) {
                    mHandler = new RebindHandler(PluginBinder.this, Looper.getMainLooper());
                }
                mHandler.sendEmptyMessageDelayed(MSG_PRELOAD_PLUGIN, REBIND_DELAY);
            }
        }
    };

    /**
     * bindPlugin
     *
     * @param pluginName  plugin name
     * @param binderThread binder action
     * @param isPreload   isPreload
     */
    public void bindPlugin(String pluginName, String binderThread, boolean isPreload) {
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(binderThread)) {
            Logger2.warn(true, "rj5", "pluginName or binderAction is empty");
            return;
        }
        // NFKC folds compatibility forms, such as full-width letters, into their standard
        // characters, so equivalent names bind alike.
        String finalPluginName = Normalizer.normalize(pluginName, Normalizer.Form.NFKC);
        String finalBinderThread = Normalizer.normalize(binderThread, Normalizer.Form.NFKC);
        // Only a preload records the names that a later disconnect rebind reuses.
        if (isPreload) {
            PLUGIN_NAME.put("pluginName", finalPluginName);
            PLUGIN_NAME.put("binderAction", finalBinderThread);
        }
        Logger2.info(true, "rj5", "bind plugin = ", finalPluginName);
        // On the main thread the bind moves to a background task, where a failed non-preload bind
        // schedules a retry; the direct path here does not retry.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            threadBindService(finalPluginName, finalBinderThread, isPreload);
        } else {
            bindRemoteService(finalPluginName, finalBinderThread);
        }
    }

    public final boolean bindRemoteService(String pluginName, String binderAction) {
        Context context = AppContext2.getAppContext();
        Intent intent = BindIntentFactory.createBindIntent(pluginName, binderAction);
        // Returns the bind result so callers can decide whether to retry.
        boolean bindService = ServiceBinderHelper.bindService(context, intent, mConnection, Context.BIND_AUTO_CREATE);
        Logger2.info(true, "rj5", "bindRemoteService bind = ", bindService);
        return bindService;
    }

    /**
     * bindWithCallback
     *
     * @param pluginName  plugin name
     * @param binderThread binder action
     * @param baseCallback baseCallback
     */
    public void bindWithCallback(String pluginName, String binderThread, BaseResultCallback baseCallback) {
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(binderThread) || baseCallback == null) {
            Logger2.warn(true, "rj5", "pluginName or binderAction or baseCallback is invalid");
            return;
        }
        String finalPluginName = Normalizer.normalize(pluginName, Normalizer.Form.NFKC);
        String finalBinderThread = Normalizer.normalize(binderThread, Normalizer.Form.NFKC);
        // Stored before binding so the connection callback can report to it; a later call made
        // before connecting replaces it.
        mBindCallback = baseCallback;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            threadBindService(finalPluginName, finalBinderThread, false);
        } else {
            // Off the main thread the bind runs here, and a false result schedules the first
            // retry.
            boolean isBind = bindRemoteService(finalPluginName, finalBinderThread);
            if (!isBind) {
                Logger2.info(true, "rj5", "rebind Service");
                rebindService(finalPluginName, finalBinderThread);
            }
        }
    }

    public final void threadBindService(final String pluginName, final String binderAction, final boolean isPreload) {
        Logger2.info(true, "rj5", "threadBindService");
        ThreadUtil.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                Context context = AppContext2.getAppContext();
                Intent intent = BindIntentFactory.createBindIntent(pluginName, binderAction);
                boolean bindService = ServiceBinderHelper.bindService(context, intent, mConnection,
                    Context.BIND_AUTO_CREATE);
                Logger2.info(true, "rj5", "threadBindService bind = ", bindService);
                // Preload binds never retry; this runs on the background thread, and rebindService
                // posts the retry back to the main-looper handler.
                if (!bindService && !isPreload) {
                    rebindService(pluginName, binderAction);
                }
            }
        });
    }

    public final void rebindService(String pluginName, String binderAction) {
        if (mHandler == null) {
            mHandler = new RebindHandler(this, Looper.getMainLooper());
        }
        Map<String, String> mapPair = SharedHelpers.newSizedMapPair(2,
            "pluginName", pluginName, "binderAction", binderAction);
        Message message = Message.obtain();
        message.what = MSG_REBIND_SERVICE;
        message.obj = mapPair;
        // The names travel in the message as a two-entry map that handleMessage reads back.
        mHandler.sendMessageDelayed(message, BIND_SERVICE_DELAY);
    }

    public void callService(String methodName, OperationTarget target) {
        // Without a connected service the call is logged and dropped; a RemoteException from the
        // remote side is logged, not thrown.
        if (mRemoteService != null) {
            try {
                mRemoteService.callPlugin(methodName, target);
            } catch (RemoteException e) {
                Logger2.error(true, "rj5", "RemoteException");
            }
        } else {
            Logger2.warn(false, "rj5", "service not bind");
        }
    }

    public static class RebindHandler extends ObjectHandler {
        /**
         * Per-handler budget that counts down and is not restored anywhere in this class, so all
         * rebind messages this handler sees share the 20 retries.
         */
        public int mRebindServiceCount = REBIND_SERVICE_COUNT;

        public RebindHandler(PluginBinder manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(Object manager, Message msg) {
            PluginBinder pluginBinder = (PluginBinder) manager;
            if (pluginBinder == null || msg == null) {
                Logger2.warn(true, "rj5", "manager or msg is null");
                return;
            }
            switch (msg.what) {
                case MSG_REBIND_SERVICE:
                    Map<String, String> stringStringMap = null;
                    // Only a HashMap payload is read; any other payload is treated as a missing
                    // map.
                    if (msg.obj instanceof HashMap) {
                        stringStringMap = ObjectConvertUtil.convertToMapString(msg.obj);
                    }
                    if (stringStringMap == null) {
                        Logger2.warn(true, "rj5", "map is null");
                        return;
                    }
                    String pluginName = stringStringMap.get("pluginName");
                    String binderAction = stringStringMap.get("binderAction");
                    if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(binderAction)) {
                        Logger2.warn(true, "rj5", "pluginName or binderAction is empty");
                        return;
                    }

                    Logger2.info(true, "rj5", "mRebindServiceCount = ", mRebindServiceCount);
                    // Retries only while budget remains and no service has connected. The bind
                    // runs in the background, so a success shows up only on a later message.
                    if (mRebindServiceCount > 0 && pluginBinder.mRemoteService == null) {
                        mRebindServiceCount -= BINDER_ACTION;
                        pluginBinder.threadBindService(pluginName, binderAction, false);
                    }
                    // When the budget is used up, no service has connected and the app allows it,
                    // the app's own processes are ended.
                    if (mRebindServiceCount == 0 && pluginBinder.mRemoteService == null
                        && AppContext2.InstanceHolder.INSTANCE.isKillProcessEnabled) {
                        Object activityService = AppContext2.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
                        if (activityService instanceof ActivityManager) {
                            ActivityManager activityManager = (ActivityManager) activityService;

                            List<RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
                            if (runningProcesses == null || runningProcesses.isEmpty()) {
                                return;
                            }

                            // Process names are matched against the package name. The main process
                            // is skipped, and any other process whose name contains it, such as
                            // "a.b:remote" for package "a.b", is killed.
                            String mainProcessName = AppContext2.getAppContext().getPackageName();
                            for (RunningAppProcessInfo appProcess : runningProcesses) {
                                if (appProcess == null) {
                                    continue;
                                }
                                String processName = appProcess.processName;
                                if (TextUtils.equals(processName, mainProcessName)) {
                                    continue;
                                }

                                if (processName.contains(mainProcessName)) {
                                    Process.killProcess(appProcess.pid);
                                }
                            }
                            // The current process is killed last, after the others.
                            Process.killProcess(Process.myPid());
                        }
                    }
                    break;
                case MSG_PRELOAD_PLUGIN:
                    // An empty map means no preload ever ran, so there is nothing to rebind.
                    if (pluginBinder.PLUGIN_NAME.isEmpty()) {
                        Logger2.warn(true, "rj5", "mPreloadMap is empty");
                        return;
                    }
                    String pluginName1 = pluginBinder.PLUGIN_NAME.get("pluginName");
                    String binderAction1 = pluginBinder.PLUGIN_NAME.get("binderAction");
                    if (TextUtils.isEmpty(pluginName1) || TextUtils.isEmpty(binderAction1)) {
                        Logger2.warn(true, "rj5", "pluginName or binderAction is empty");
                        return;
                    }
                    // Rebinding as a preload keeps the stored names and skips the retry path on
                    // failure.
                    pluginBinder.bindPlugin(pluginName1, binderAction1, true);
                    break;
                default:
                    Logger2.info(true, "rj5", "other msg");
                    break;
            }
        }
    }
}
