package com.huawei.ailife.service.kit;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.AiLifeAuthChecker;
import cafebabe.AiLifeServiceClient;
import cafebabe.AiLifeOpenServiceClient;
import cafebabe.ServiceHelper;

import com.huawei.ailife.service.kit.callback.LogInterface;
import com.huawei.ailife.service.kit.manager.DeviceAddManager;
import com.huawei.ailife.service.kit.manager.DeviceManager;

/**
 * AiLifeServiceHelper
 */
public class AiLifeServiceHelper {
    /**
     * DEVICE_MANAGER_SERVICE
     */
    public static final String DEVICE_MANAGER_SERVICE = "device_manager";

    /**
     * DEVICE_ADD_SERVICE
     */
    public static final String DEVICE_ADD_SERVICE = "device_add";

    /**
     * connect Service
     *
     * @param context Context
     * @return ErrorCode
     */
    public static int connect(Context context) {
        // Delegates with scope checking off, so callers that need a scope check must use the
        // two-argument overload.
        return connect(context, false);
    }

    /**
     * connect Service
     *
     * @param context Context
     * @param isNeedCheckScope true if need check scope
     * @return ErrorCode
     */
    public static int connect(Context context, boolean isNeedCheckScope) {
        return AiLifeOpenServiceClient.instance.bindServiceSync(context, isNeedCheckScope);
    }

    /**
     * disconnect Service
     */
    public static void disconnect() {
        AiLifeOpenServiceClient.instance.unbindService();
    }

    /**
     * init Application
     *
     * @param application Application
     */
    public static void initApplication(Application application) {
        // do nothing
    }

    /**
     * get Service
     *
     * @param name Service name
     * @param args Variable parameter
     * @return Service
     */
    public static Object getService(String name, Bundle args) {
        // The access check runs before the name is looked at, so a denied caller gets null even
        // for a known service name; any nonzero result counts as denied.
        if (AiLifeServiceClient.getInstance().callInternalAction(4, args) != 0) {
            return null;
        }

        // An empty or null name returns null here rather than reaching the switch, which would
        // throw on a null string.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        switch (name) {
            case DEVICE_MANAGER_SERVICE:
                // Only the device manager receives the caller's Bundle; the add manager is fetched
                // without it.
                return DeviceManager.getInstance(args);
            case DEVICE_ADD_SERVICE:
                return DeviceAddManager.getInstance();
            default:
                return null;
        }
    }

    /**
     * get authorize intent
     *
     * @return intent
     */
    public static Intent getAuthorizeIntent() {
        Intent intent = new Intent();
        // Both authorize and privacy intents target the same activity and differ only in the
        // "type" extra, 1 here and 2 below.
        intent.setComponent(new ComponentName("com.huawei.hilink.framework", "com.huawei.hilink.framework.app.activity.HiLinkOpenActivity"));
        intent.putExtra("type", 1);
        return intent;
    }

    /**
     * get privacy intent
     *
     * @return Intent
     */
    public static Intent getPrivacyIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.hilink.framework", "com.huawei.hilink.framework.app.activity.HiLinkOpenActivity"));
        intent.putExtra("type", 2);
        return intent;
    }

    /**
     * is authorized
     *
     * @return boolean
     */
    public static boolean isAuthorized() {
        // The cast unboxes the result, so the service call must yield a Boolean and never null, or
        // this throws.
        return (Boolean) ServiceHelper.callService(AiLifeAuthChecker.INSTANCE, false);
    }

    /**
     * Set the company's log interface
     *
     * @param logger Log interface of each company
     */
    public static void setLogger(LogInterface logger) {
        // Replaces a single static field, so the last logger set wins for the whole process.
        cafebabe.Logger2.logInterface = logger;
    }
}
