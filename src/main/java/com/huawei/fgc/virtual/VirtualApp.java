/*
 * Holds the one engine connection of the process. mApp starts as a DisconnectedVirtualApp; bind
 * looks up the engine service, accepts a system app or one signed like this app, and binds it
 * explicitly. The ServiceConnection then swaps mApp for a VirtualAppClient over the binder, and
 * back on disconnect. The delegate methods forward to whichever implementation mApp holds at the
 * moment of the call, so callers need not check the connection first.
 */
package com.huawei.fgc.virtual;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.huawei.fgc.service.IVirtualAppService;
import com.huawei.fgc.util.FgcLog;

import java.util.List;
import java.util.Map;

/**
 * The scene engine of this app: the bound engine service once it is connected, else a stand-in
 * that refuses every call with FGCException. The engine service is found by the action
 * {@link IVirtualAppService.Stub#DESCRIPTOR}.
 */
public final class VirtualApp {
    private static final String TAG = "FGC_Library";

    private static final VirtualApp INSTANCE = new VirtualApp();

    /**
     * volatile because the connection callbacks replace it while other threads may be calling
     * through the delegates.
     */
    private volatile IIVirtualApp mApp = new DisconnectedVirtualApp();

    /**
     * Set by bind and run after every reconnect, not only the first.
     */
    private Runnable mOnConnected;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FgcLog.info(TAG, "engine service connected");
            mApp = new VirtualAppClient(IVirtualAppService.Stub.asInterface(service));
            // Read once into a local so the null check and the call see the same runnable.
            Runnable onConnected = mOnConnected;
            if (onConnected != null) {
                onConnected.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            FgcLog.info(TAG, "engine service disconnected");
            // Calls made after this reach a fresh DisconnectedVirtualApp.
            mApp = new DisconnectedVirtualApp();
        }
    };

    private VirtualApp() {
    }

    public static VirtualApp getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the engine service; false when no system or same-signature service answers the
     * action. The runnable runs on each connection.
     */
    public boolean bind(Context context, Runnable onConnected) {
        // Stored before the lookup, so even a bind that returns false replaces the previous
        // runnable.
        mOnConnected = onConnected;
        Intent intent = new Intent(IVirtualAppService.Stub.DESCRIPTOR);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            FgcLog.error(TAG, "no engine service");
            return false;
        }
        ServiceInfo serviceInfo = null;
        for (ResolveInfo info : services) {
            // The first match in the package manager's order wins; later candidates are not
            // checked.
            if (isTrustedService(context, info.serviceInfo)) {
                serviceInfo = info.serviceInfo;
                break;
            }
        }
        if (serviceInfo == null) {
            FgcLog.error(TAG, "no engine service");
            return false;
        }
        // An explicit component, since bindService rejects implicit service intents on current
        // Android.
        intent.setComponent(new ComponentName(serviceInfo.packageName, serviceInfo.name));
        // True only means the bind started; mApp changes later, when onServiceConnected arrives.
        return context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private static boolean isTrustedService(Context context, ServiceInfo serviceInfo) {
        if (serviceInfo == null || serviceInfo.applicationInfo == null) {
            return false;
        }
        // A system app passes without the signature check.
        if ((serviceInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        }
        // Otherwise both packages must carry matching signatures.
        return context.getPackageManager().checkSignatures(context.getPackageName(), serviceInfo.packageName)
                == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * The engine in use now.
     */
    public IIVirtualApp getApp() {
        return mApp;
    }

    /**
     * Each delegate reads mApp once per call.
     */
    public void deployScenarios(Map<String, String> scenarios) {
        mApp.deployScenarios(scenarios);
    }

    public void deployAndExecuteScenario(String scenarioId, int versionType, String version) {
        mApp.deployAndExecuteScenario(scenarioId, versionType, version);
    }

    public int executeScenario(String scenarioId, int versionType, String version) {
        return mApp.executeScenario(scenarioId, versionType, version);
    }

    public void stopExecuting(String scenarioId) {
        mApp.stopExecuting(scenarioId);
    }

    public void deployVAs(String[] vaIds, String[] versions, String[] virtualScenarios) {
        mApp.deployVAs(vaIds, versions, virtualScenarios);
    }

    public int executeVA(String vaId, int versionType, String version, String payload) {
        return mApp.executeVA(vaId, versionType, version, payload);
    }

    public void stopExecuteVAs(List<String> vaIds, String payload) {
        mApp.stopExecuteVAs(vaIds, payload);
    }

    public void notifyPushMessage(String pushMessage) {
        mApp.notifyPushMessage(pushMessage);
    }
}
