/*
 * Handles the "start app" broadcast sent by a scanner. The broadcast is ignored when app start is
 * blocked or no agreement has been signed. It writes flags on the AppContextHelper singleton:
 * whether the scan type was "Router" and that the launch came from a scan. If the app is in the
 * foreground, MainActivity is on the stack and the add-device scan page is not, MainActivity is
 * brought back on page 0 and a "start_auto_scan_service" event is dispatched. If the app is in the
 * background, LauncherActivity is started in a new task.
 */
package com.huawei.smarthome.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.LiveActivityStack;
import cafebabe.AgreementPrefs;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.ProcessKiller;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.login.LauncherActivity;
import cafebabe.EventBus;

/**
 * 中间扫描页面的广播
 */
public class MiddleScanReceiver extends BroadcastReceiver {
    public static final String logTag = MiddleScanReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        AppContextHelper appContextHelper = AppContextHelper.getInstance();
        // Nothing is recorded or launched until start is allowed and a signed agreement is stored.
        if (appContextHelper.isStartBlocked || TextUtils.isEmpty(AgreementPrefs.getSignedAgreement())) {
            return;
        }

        // The action is read again through SafeIntent before the exact action string is compared.
        SafeIntent safeIntent = new SafeIntent(intent);
        String action = safeIntent.getAction();
        if (!"com.huawei.smarthome.action_start_app".equals(action)) {
            return;
        }

        String type = safeIntent.getStringExtra("type");
        AppLogger.warn(true, logTag, new Object[]{" MiddleScanReceiver action = ", action});
        // Any type other than "Router", including a missing one, clears the router flag, so a
        // value from an earlier scan cannot carry over.
        if ("Router".equals(type)) {
            AppContextHelper.InstanceHolder.INSTANCE.isScanRouter = true;
        } else {
            AppContextHelper.InstanceHolder.INSTANCE.isScanRouter = false;
        }
        // The start-from-scan flag is set before the foreground check, so it is true on both
        // launch paths.
        AppContextHelper.InstanceHolder.INSTANCE.isStartFromScan = true;
        boolean appOnForeground;
        if (ProcessKiller.isAppOnForeground(context, AppContextHelper.getAppContext().getPackageName())) {
            appOnForeground = true;
        } else {
            appOnForeground = false;
        }

        if (appOnForeground) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            // With no tracked current activity there is nothing to start from, so the broadcast is
            // dropped after the flags are set.
            if (currentActivity == null) {
                return;
            }

            // While the add-device scan page is open, the scan flow is left as it is and
            // MainActivity is not brought forward.
            if (LiveActivityStack.getInstance().hasActivity(MainActivity.class.getName()) &&
                    !LiveActivityStack.getInstance().hasActivity(AddDeviceScanActivity.class.getName())) {
                AppLogger.warn(true, logTag, new Object[]{"EMUI SCAN HILINK MainActivity"});
                Bundle bundle = new Bundle();
                bundle.putInt("pageNo", 0);
                Intent intentTemp = new Intent();
                intentTemp.putExtras(bundle);
                // CLEAR_TOP with SINGLE_TOP reuses the existing MainActivity and finishes the
                // activities above it, instead of stacking a new copy.
                intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentTemp.setClass(currentActivity, MainActivity.class);
                currentActivity.startActivity(intentTemp);
                LiveActivityStack.getInstance().jumpActivity(
                        currentActivity, MainActivity.class.getName(), bundle);
                EventBus.dispatch(new EventBus.Event2("start_auto_scan_service"));
            }

            boolean scanFailed = AppContextHelper.InstanceHolder.INSTANCE.isScanFailed;
            if (scanFailed) {
                return;
            }
        } else {
            if (context == null) {
                return;
            }

            // NEW_TASK is required because a receiver's context is not an activity.
            Intent intentTemp = new Intent(context, LauncherActivity.class);
            intentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentTemp);
        }
    }
}
