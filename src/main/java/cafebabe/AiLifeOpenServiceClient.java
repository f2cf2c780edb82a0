/*
 * Binds to a remote AIDL service exported by another installed package and reports the outcome as
 * an int code through a ServiceBindCallback. bindService chooses the target package, waits out a
 * one-second gap since the last unbind and calls Context.bindService. AiLifeConnection then moves
 * its work to a background handler, stores the service, checks availability and compares the
 * service version with client version 3. The volatile fields service, bindPending, serviceVersion
 * and lastUnbindTime are shared between caller threads, connection callbacks and that handler.
 * bindServiceSync wraps the asynchronous bind in a latch, and commCallback turns service
 * notifications into local broadcasts.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;
import com.huawei.hilink.framework.aidl.ICommCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class AiLifeOpenServiceClient {
    private static final String TAG = "ek";
    public Context context;
    /**
     * Elapsed-realtime of the last successful unbind; bindService reads it to keep at least 1000
     * ms between an unbind and the next bind.
     */
    public volatile long lastUnbindTime = 0;
    /**
     * Set on the handler thread once connected and cleared by unbindService and
     * onServiceDisconnected; while it is non-null, bindService refuses a new bind with code 3.
     */
    public volatile IAiLifeOpenService service = null;
    /**
     * Written only by bindServiceSync; onBindingDied reuses it so a rebind goes to the same target
     * package.
     */
    public boolean smartHomeMode = false;
    /**
     * onServiceConnected posts its remote calls here, off the thread that delivers connection
     * events.
     */
    public Handler handler;
    public AiLifeConnection connection = new AiLifeConnection();
    /**
     * Stays -1 until getVersion stores the value returned by internal action 0.
     */
    public volatile int serviceVersion = -1;
    /**
     * True from the moment a bind is requested until unbindService runs; a connection that arrives
     * while it is false is dropped with code -6.
     */
    public volatile boolean bindPending = false;
    public static AiLifeOpenServiceClient instance = new AiLifeOpenServiceClient();
    /**
     * Handed to the service inside buildClientBundle. Error code 1 sends an account-refresh
     * broadcast, 2 or 3 privacy-reject, 4 region-not-supported and 5 insufficient-permission;
     * codes 2, 3 and 4 also unbind, and every other code is ignored.
     */
    public ICommCallback commCallback = new ICommCallback.Stub() {
        @Override
        public void onResult(String requestId, int errorCode, String message, String data) {
            if (errorCode == 1) {
                AiLifeOpenServiceClient.sendLocalBroadcast(AiLifeOpenServiceClient.this, "com.huawei.ailife.broadcast.accountRefresh");
            } else if (errorCode == 2 || errorCode == 3) {
                AiLifeOpenServiceClient.sendLocalBroadcast(AiLifeOpenServiceClient.this, "com.huawei.ailife.broadcast.privacyReject");
                AiLifeOpenServiceClient.this.unbindService();
            } else if (errorCode == 4) {
                AiLifeOpenServiceClient.sendLocalBroadcast(AiLifeOpenServiceClient.this, "com.huawei.ailife.broadcast.regionNotSupport");
                AiLifeOpenServiceClient.this.unbindService();
            } else if (errorCode == 5) {
                AiLifeOpenServiceClient.sendLocalBroadcast(AiLifeOpenServiceClient.this, "com.huawei.ailife.broadcast.insufficientAccountPermission");
            }
        }
    };

    /**
     * Builds the handler on the looper of the thread returned by SharedHelpers.startHandlerThread.
     */
    public AiLifeOpenServiceClient() {
        this.handler = new Handler(SharedHelpers.startHandlerThread("sub_thread").getLooper());
    }

    /**
     * Blocks the calling thread, with no timeout, until bindService reports a code, then returns
     * that code. A null context returns -7 and an interrupt returns -1, and the smartHome flag is
     * recorded even when the context is null.
     */
    public int bindServiceSync(Context context, boolean smartHome) {
        smartHomeMode = smartHome;
        if (context == null) {
            Logger2.logWarn(true, TAG, "bind service context is null");
        } else {
            CountDownLatch latch = new CountDownLatch(1);
            // The AtomicInteger and the latch carry the code from whichever thread runs the
            // callback back to the waiting thread.
            AtomicInteger result = new AtomicInteger(0);
            bindService(context, smartHome, (errorCode, errorMessage) -> {
                result.set(errorCode);
                latch.countDown();
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                // If interrupted, the interrupt flag is restored and -1 is returned.
                Thread.currentThread().interrupt();
                Logger2.logError(true, TAG, " bindService exception");
                return -1;
            }
            return result.intValue();
        }
        return -7;
    }

    /**
     * Sent with internal action 1 after connecting and with action 2 on unbind; the commCallback
     * binder lets the service call back into this client.
     */
    public final Bundle buildClientBundle() {
        Bundle bundle = SharedHelpers.intBundle("clientVersion", 3);
        bundle.putBinder("clientBinder", commCallback.asBinder());
        return bundle;
    }

    /**
     * Reports nothing when callback is null, -1 for a null context and 3 when a service is already
     * held. Otherwise it starts a bind and reports -1 at once only if the target cannot be bound,
     * leaving success to the connection callbacks.
     */
    public final void bindService(Context context, boolean smartHome, ServiceBindCallback callback) {
        if (callback == null) {
            Logger2.logError(true, TAG, " context or callback is null");
        } else if (context == null) {
            Logger2.logError(true, TAG, " context or callback is null");
            callback.onResult(-1, "local and remote service both invalid");
        } else if (service != null) {
            bindPending = true;
            Logger2.logInfo(true, TAG, " bindService, already bind, but different flag, unbind first");
            callback.onResult(3, "local and remote service both invalid");
        } else {
            this.context = context;
            // Example: if the last unbind was 300 ms ago, the caller sleeps 700 ms; a negative gap
            // or one of 1000 ms or more skips the wait.
            long destroyTime = SystemClock.elapsedRealtime() - lastUnbindTime;
            Logger2.logDebug(true, TAG, new Object[]{SharedHelpers.concatLong("destroyedTime: ", destroyTime)});
            if (destroyTime >= 0 && destroyTime < 1000) {
                SystemClock.sleep(1000 - destroyTime);
            }
            // Set before binding so every later connection event reports to this callback; it
            // replaces any earlier one.
            connection.callback = callback;
            // The smart-home target skips the install check; after a successful bind the method
            // returns with the result still pending.
            if (smartHome) {
                if (!bindTargetService("com.huawei.smarthome")) {
                    Logger2.logWarn(true, TAG, " HiLink service invalid");
                    callback.onResult(-1, "HiLink service invalid");
                    return;
                }
                return;
            }
            boolean isInstalled = false;
            if (!TextUtils.isEmpty("com.huawei.hilink.framework")) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hilink.framework", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger2.logError(true, "PackageUtil", "name not found");
                }
                isInstalled = packageInfo != null;
            }
            // Either a missing framework package or a refused bind gives -1; a successful bind
            // reports later through AiLifeConnection.
            if (!isInstalled || !bindTargetService("com.huawei.hilink.framework")) {
                Logger2.logWarn(true, TAG, " HiLink service invalid");
                callback.onResult(-1, "HiLink service not install");
            } else {
                Logger2.logWarn(true, TAG, " bind hilinksvc service");
            }
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE to the fixed AiLifeOpenService class inside the given package;
     * returns false for a null context, a refused bind or a SecurityException.
     */
    public final boolean bindTargetService(String packageName) {
        if (context == null) {
            Logger2.logDebug(true, TAG, new Object[]{"bindTargetService invalid parameter"});
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, "com.huawei.ailife.service.aidl.AiLifeOpenService");
            bindPending = true;
            boolean isBind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            Logger2.logInfo(true, TAG, "bindService com.huawei.hilink.framework return : " + isBind);
            // A refused bind resets bindPending to false, so no connection is awaited.
            bindPending = isBind;
            return isBind;
        } catch (SecurityException e) {
            Logger2.logError(true, TAG, "bind service meet exception");
            return false;
        }
    }

    /**
     * Clears bindPending first so a connection still in flight is dropped, then sends action 2 if
     * a service is held, clears service and releases the binding. lastUnbindTime changes only when
     * unbinding succeeds, and the IllegalArgumentException Android throws for an unregistered
     * connection is only logged. With no context it returns early and leaves service untouched.
     */
    public void unbindService() {
        bindPending = false;
        Context context = this.context;
        if (context == null) {
            Logger2.logWarn(true, TAG, "close, context is null");
            return;
        }
        IAiLifeOpenService service = this.service;
        if (service != null) {
            // Action 2 runs while the service is still set, and the service is cleared before the
            // binder is released. The binding is released even if the service was already cleared.
            AiLifeServiceClient.getInstance().callInternalAction(2, buildClientBundle());
        }
        this.service = null;
        try {
            context.unbindService(connection);
            lastUnbindTime = SystemClock.elapsedRealtime();
            Logger2.logInfo(true, TAG, "close, unbind service");
        } catch (IllegalArgumentException e) {
            Logger2.logError(true, TAG, "close, unbindService Exception");
        }
    }

    /**
     * Sends nothing for an empty action or before bindService has stored a context.
     */
    public static void sendLocalBroadcast(AiLifeOpenServiceClient service, String action) {
        if (!TextUtils.isEmpty(action) && service.context != null) {
            LocalBroadcastManager.getInstance(service.context).sendBroadcast(SharedHelpers.actionIntent(action));
        }
    }

    /**
     * Turns Android ServiceConnection events into result codes for the stored callback through
     * notifyResult.
     */
    public class AiLifeConnection implements ServiceConnection {
        public ServiceBindCallback callback;

        /**
         * Unbinding first clears service, so the rebind is not refused with code 3; the same
         * callback receives the rebind's result.
         */
        @Override
        public void onBindingDied(ComponentName componentName) {
            Logger2.logInfo(true, AiLifeOpenServiceClient.TAG, "onBindingDied, need rebind");
            AiLifeOpenServiceClient.this.unbindService();
            AiLifeOpenServiceClient.this.bindService(AiLifeOpenServiceClient.this.context, AiLifeOpenServiceClient.this.smartHomeMode, callback);
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
            Logger2.logInfo(true, AiLifeOpenServiceClient.TAG, "onNullBinding, IBinder unavailable");
            notifyResult(-1, "IBinder unavailable");
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Null arguments are reported as -1 at once, on the callback thread; everything else
            // runs on the handler.
            if (componentName == null || iBinder == null) {
                Logger2.logError(true, AiLifeOpenServiceClient.TAG, "onServiceConnected parameter is null");
                notifyResult(-1, "componentName or service is null");
                return;
            }
            Logger2.logInfo(true, AiLifeOpenServiceClient.TAG, "onServiceConnected:" + componentName);
            AiLifeOpenServiceClient.this.handler.post(() -> {
                IAiLifeOpenService service = IAiLifeOpenService.Stub.asInterface(iBinder);
                int checkResult = 0;
                if (service == null) {
                    Logger2.logWarn(true, AiLifeOpenServiceClient.TAG, "onServiceConnected, service is null");
                    checkResult = -1;
                } else {
                    // Stored before the bindPending check so that unbindService sees it and sends
                    // action 2.
                    AiLifeOpenServiceClient.this.service = service;
                    if (!AiLifeOpenServiceClient.this.bindPending) {
                        Logger2.logWarn(true, AiLifeOpenServiceClient.TAG, "onServiceConnected, service has been close");
                        AiLifeOpenServiceClient.this.unbindService();
                        checkResult = -6;
                    }
                }
                if (checkResult != 0) {
                    notifyResult(checkResult, "invalid service");
                    return;
                }
                // Internal action 3 checks availability; any non-zero code unbinds and is passed
                // to the callback unchanged.
                int checkServiceAvailable = AiLifeServiceClient.getInstance().callInternalAction(3, new Bundle());
                if (checkServiceAvailable != 0) {
                    AiLifeOpenServiceClient.this.unbindService();
                    notifyResult(checkServiceAvailable, "checkServiceAvailable fail");
                } else {
                    getVersion();
                }
            });
        }

        /**
         * Stores the service version from action 0 and registers the client bundle with action 1.
         * It then reports 0 when that version equals client version 3, 1 when it is higher and 2
         * when it is lower; for example, 4 reports 1 and -1 reports 2.
         */
        private void getVersion() {
            AiLifeOpenServiceClient client = AiLifeOpenServiceClient.this;
            client.serviceVersion = AiLifeServiceClient.getInstance().callInternalAction(0, new Bundle());
            Logger2.logInfo(true, AiLifeOpenServiceClient.TAG, "client version : ", 3, "service version : ", Integer.valueOf(client.serviceVersion));
            AiLifeServiceClient.getInstance().callInternalAction(1, AiLifeOpenServiceClient.this.buildClientBundle());
            if (AiLifeOpenServiceClient.this.serviceVersion == 3) {
                notifyResult(0, "bind service success");
            } else if (AiLifeOpenServiceClient.this.serviceVersion > 3) {
                Logger2.logWarn(true, AiLifeOpenServiceClient.TAG, "client need upgrade");
                notifyResult(1, "bind service success");
            } else {
                Logger2.logWarn(true, AiLifeOpenServiceClient.TAG, "service need upgrade");
                notifyResult(2, "bind service success");
            }
        }

        /**
         * Only clears service; the binding and bindPending remain, so Android can reconnect and
         * onServiceConnected runs its checks and reports again.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.logInfo(true, AiLifeOpenServiceClient.TAG, "onServiceDisconnected, wait reconnected");
            AiLifeOpenServiceClient.this.service = null;
        }

        /**
         * Reads callback once into a local so the check and the call use the same value even if
         * bindService replaces it meanwhile.
         */
        public final void notifyResult(int code, String message) {
            ServiceBindCallback resultCallback = callback;
            if (resultCallback != null) {
                resultCallback.onResult(code, message);
            }
        }
    }
}
