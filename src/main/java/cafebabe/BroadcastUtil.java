/*
 * Static helpers that send broadcasts and register or unregister receivers, either through the
 * application context or through LocalBroadcastManager, which delivers only inside this process.
 * Every method returns silently when a required argument is null. It logs and returns when the
 * context has no application context, so the caller gets no sign that the call was skipped. The
 * system and local registries are separate, so a receiver must be unregistered by the helper of
 * the kind that registered it: unregisterSystemReceiver or unregisterLocalReceiver.
 */
package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 广播操作工具类
 *
 */
public class BroadcastUtil {

    private static final String TAG = "sn3";

    /**
     * 发送系统自定义权限广播
     *
     * @param context   系统context
     * @param intent    广播intent
     * @param receivePermission 接收广播的权限
     */
    public static final void sendPermissionBroadcast(Context context,
        Intent intent, String receivePermission) {
        if (context == null || intent == null) {
            return;
        }
        // The caller's intent is changed here, before the application-context check, so it keeps
        // the restriction to this package even when the send is then skipped; only components of
        // this package can receive it.
        intent.setPackage(context.getPackageName());
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "sendBroadcastPermission error context");
            return;
        }
        // A null receivePermission sends without requiring any permission from receivers.
        context.getApplicationContext()
            .sendBroadcast(intent, receivePermission);
    }

    /**
     * 发送系统广播
     *
     * @param context   系统context
     * @param intent    广播intent
     */
    public static final void sendSystemBroadcast(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "sendSystemBroadcast error context");
            return;
        }
        context.getApplicationContext()
            .sendBroadcast(intent);
    }

    /**
     * 注册系统广播
     *
     * @param context         系统context
     * @param broadcastReceiver 接收广播实例
     * @param intentFilter      广播intentFilter
     */
    public static final void registerSystemReceiver(Context context,
        BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (context == null || broadcastReceiver == null || intentFilter == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "registerSystemReceiver error context");
            return;
        }
        // Registering on the application context ties the receiver to the process rather than to
        // an Activity, so it stays registered until unregisterSystemReceiver is called with the
        // same instance.
        context.getApplicationContext()
            .registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 注册带权限的系统广播
     *
     * @param context  广播上下文
     * @param broadcastReceiver  广播接收者
     * @param intentFilter 广播意图过滤者
     * @param broadcastPermission 广播权限
     */
    public static final void registerReceiverWithPermission(Context context,
        BroadcastReceiver broadcastReceiver, IntentFilter intentFilter,
        String broadcastPermission) {
        if (context == null || broadcastReceiver == null || intentFilter == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "registerReceiverPermission error context");
            return;
        }
        // The null scheduler makes onReceive run on the main thread, and a null
        // broadcastPermission accepts broadcasts from any sender.
        context.getApplicationContext()
            .registerReceiver(broadcastReceiver, intentFilter, broadcastPermission,
                null);
    }

    /**
     * 注销系统广播
     *
     * @param context         系统context
     * @param broadcastReceiver 接收广播实例
     */
    public static final void unregisterSystemReceiver(Context context,
        BroadcastReceiver broadcastReceiver) {
        if (context == null || broadcastReceiver == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "unregisterSystemReceiver error context");
            return;
        }
        // Unregistering a receiver that was never registered, or was already removed, throws
        // IllegalArgumentException. It is caught and logged here, so a repeated unregister does
        // not propagate an exception to the caller.
        try {
            context.getApplicationContext()
                .unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ex) {
            Logger2.error(true,
                TAG,
                "IllegalArgumentException: Receiver not registered");
        }
    }

    /**
     * 发送本地广播
     *
     * @param context
     * @param intent
     */
    public static final void sendLocalBroadcast(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "sendBroadcast error context");
            return;
        }
        // The manager instance is obtained for the application context, so these send, register
        // and unregister calls all work against the same in-process registry.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
            .getInstance(context.getApplicationContext());
        if (localBroadcastManager != null) {
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * 注册本地广播
     *
     * @param context
     * @param broadcastReceiver
     * @param intentFilter
     */
    public static final void registerLocalReceiver(Context context,
        BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (context == null || broadcastReceiver == null || intentFilter == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "registerReceiver error context");
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
            .getInstance(context.getApplicationContext());
        if (localBroadcastManager != null) {
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 注销本地广播
     *
     * @param context
     * @param broadcastReceiver
     */
    public static final void unregisterLocalReceiver(Context context,
        BroadcastReceiver broadcastReceiver) {
        if (context == null || broadcastReceiver == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            Logger2.error(true,
                TAG,
                "unregisterReceiver error context");
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
            .getInstance(context.getApplicationContext());
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
}
