package cafebabe;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.MeetimePluginActivity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.smarthome.R;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.host.AsyncCall;
import com.huawei.smarthome.host.PluginNotificationControlService;
import com.huawei.smarthome.host.PluginNotificationProxyActivity;
import com.huawei.smarthome.host.dto.DownloadDataDto;
import com.huawei.smarthome.host.notification.NotificationType;

/**
 * The plugin calls of the app host provider: plugin versions and downloads, the plugin's
 * notifications and pending intents, values the app keeps for it, and the current speaker. The
 * arguments come in the call's extras under the names of the values (for example "productId",
 * "key", "notificationId"); the answer is an {@link ApiResponse} bundle whose "data" holds the
 * result as text.
 */
public class PluginHandler {
    private static final String TAG = "PluginHandler";

    private static final String MEETIME_PLUGIN = "meetimePlugin";

    private static final String MAIN_ACTIVITY = "com.huawei.smarthome.activity.MainActivity";

    private static final String STOP_FOREGROUND_ACTION = "smarthome.pluginNotification.stopForeground";

    /**
     * Whether a newer version of the plugin of the product ("productId") than the installed one
     * is offered: "true" or "false".
     */
    public Bundle hasNewVersion(Uri uri, String method, Bundle extras) {
        String productId = getString(extras, "productId");
        if (TextUtils.isEmpty(productId)) {
            return failure("empty productId");
        }
        boolean hasNewVersion = PluginUtil.isExistNewVersion(PluginUtil.getMatchedPluginInfo(productId));
        return success(String.valueOf(hasNewVersion));
    }

    /**
     * Tells the cloud that the user rejects the service, as the about page does; answers the
     * cloud's result when it has come, success when the request is still on its way.
     */
    public Bundle reportRejectService(Uri uri, String method, Bundle extras) {
        final ApiResponse response = ApiResponse.getInstance();
        CloudApi.requestCloud((errorCode, msg, data) -> {
            Logger2.info(true, TAG, "reportRejectService result = ", errorCode);
            response.code = errorCode;
            response.message = msg;
        });
        return response.toBundle();
    }

    /**
     * A value the app keeps under "key", from the preferences file "fileName" when given, else
     * from the app's own store; "" when there is none.
     */
    public Bundle getSharedPreferencesValue(Uri uri, String method, Bundle extras) {
        String key = getString(extras, "key");
        if (TextUtils.isEmpty(key)) {
            return failure("empty key");
        }
        String fileName = getString(extras, "fileName");
        String value = TextUtils.isEmpty(fileName) ? PreferenceUtil.getString(key) : PreferenceUtil.getString(fileName, key);
        return success(value == null ? "" : value);
    }

    /**
     * Opens the calling plugin's page ("className") of the video call plugin with the call's
     * extras when it is installed; otherwise the page that offers its download.
     */
    public Bundle startMeetimePlugin(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        if (context == null) {
            return failure("no context");
        }
        String className = getString(extras, "className");
        if (PluginRegistry.getInstance().isPluginInstalled(MEETIME_PLUGIN) && !TextUtils.isEmpty(className)) {
            Intent intent = BindIntentFactory.createLaunchIntent(MEETIME_PLUGIN, className);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return BindIntentFactory.startPlugin(context, intent) ? success("") : failure("start plugin fail");
        }
        Intent intent = new Intent(context, MeetimePluginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return success("");
    }

    /**
     * Starts downloading and installing the plugin of the product ("productId"); its progress is
     * followed through subscribePluginDownload.
     */
    public Bundle startPluginDownload(Uri uri, String method, Bundle extras) {
        String productId = getString(extras, "productId");
        if (TextUtils.isEmpty(productId)) {
            return failure("empty productId");
        }
        PluginRegistry.getInstance().downloadPluginAsync(productId,
            (errorCode, msg, data) -> Logger2.info(true, TAG, "plugin download result = ", errorCode));
        return success("");
    }

    /**
     * A pending intent ("pendingIntent" in the answer) that opens the app through the
     * notification proxy page with the plugin's "intent" (its data and extras), under the
     * "requestCode".
     */
    public Bundle createActivityPendingIntent(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        Intent pluginIntent = getIntent(extras);
        if (context == null || pluginIntent == null) {
            return failure("empty intent");
        }
        Intent proxyIntent = new Intent(context, PluginNotificationProxyActivity.class);
        proxyIntent.setData(pluginIntent.getData());
        if (pluginIntent.getExtras() != null) {
            proxyIntent.putExtras(pluginIntent.getExtras());
        }
        proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getInt(extras, "requestCode"), proxyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return withParcelable(success(""), "pendingIntent", pendingIntent);
    }

    /**
     * A pending intent ("pendingIntent" in the answer) that sends the plugin's "intent" as a
     * broadcast inside the app, under the "requestCode".
     */
    public Bundle createBroadcastPendingIntent(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        Intent pluginIntent = getIntent(extras);
        if (context == null || pluginIntent == null) {
            return failure("empty intent");
        }
        Intent broadcastIntent = new Intent(pluginIntent);
        broadcastIntent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, getInt(extras, "requestCode"),
            broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return withParcelable(success(""), "pendingIntent", pendingIntent);
    }

    /**
     * A notification ("notification" in the answer) of the plugin's notification type
     * ("notificationType", whose channel is set up first) with its "title", "content" and the
     * "pendingIntent" it opens.
     */
    public Bundle createNotification(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        NotificationType type = NotificationType.getByName(getString(extras, "notificationType"));
        if (context == null || type == NotificationType.INVALID) {
            return failure("invalid notification type");
        }
        // Holding the type's maker makes sure its channel exists.
        Logger2.info(true, TAG, "createNotification ", type.mName, " ", type.getNotificationMaker() != null);
        Notification.Builder builder = new Notification.Builder(context, AppContextHelper.getChannelId())
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(extras, "title"))
            .setContentText(getString(extras, "content"))
            .setOngoing(true);
        Parcelable pendingIntent = extras == null ? null : extras.getParcelable("pendingIntent");
        if (pendingIntent instanceof PendingIntent) {
            builder.setContentIntent((PendingIntent) pendingIntent);
        }
        return withParcelable(success(""), "notification", builder.build());
    }

    /**
     * Shows the plugin's notification ("notificationId", "notification") in the foreground for as
     * long as the plugin's service ("pluginPackageName", "pluginServiceName") runs.
     */
    public Bundle startForeground(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        if (context == null || extras == null) {
            return failure("empty params");
        }
        Intent intent = new Intent(context, PluginNotificationControlService.class);
        intent.putExtra("notificationId", getInt(extras, "notificationId"));
        intent.putExtra("notification", (Parcelable) extras.getParcelable("notification"));
        intent.putExtra("pluginPackageName", getString(extras, "pluginPackageName"));
        intent.putExtra("pluginServiceName", getString(extras, "pluginServiceName"));
        context.startService(intent);
        return success("");
    }

    /**
     * Takes the plugin's notification ("notificationId") out of the foreground.
     */
    public Bundle stopForeground(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        if (context == null) {
            return failure("no context");
        }
        Intent intent = new Intent(STOP_FOREGROUND_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("notificationId", getInt(extras, "notificationId"));
        context.sendBroadcast(intent);
        return success("");
    }

    /**
     * Whether the app's main page is open: "true" or "false".
     */
    public Bundle hasEntityMainActivity(Uri uri, String method, Bundle extras) {
        return success(String.valueOf(ActivityStackManager.getInstance().isActivityExist(MAIN_ACTIVITY)));
    }

    /**
     * Makes the speaker "deviceId" the current speaker of the app's speaker pages.
     */
    public Bundle swichSpeakerDevice(Uri uri, String method, Bundle extras) {
        String deviceId = getString(extras, "deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            return failure("empty deviceId");
        }
        DeviceListSingleton.getInstance().changeCurrentDeivceByDevId(deviceId);
        return success(deviceId);
    }

    /**
     * The app's version code.
     */
    public Bundle getAilifeAppCode(Uri uri, String method, Bundle extras) {
        return success(String.valueOf(SecurityHelper.getAppVersionCode(AppContext2.getAppContext())));
    }

    /**
     * Keeps the plugin's "value" under its "key" in the cloud's customer data; answered through
     * the call's reply.
     */
    public void storeCustomerData(Uri uri, Bundle extras) {
        AsyncCall call = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject params) {
                String key = params == null ? null : params.getString("key");
                String value = params == null ? null : params.getString("value");
                if (TextUtils.isEmpty(key)) {
                    setResult(failure("empty key"));
                    return;
                }
                DeviceMgrOpenApi.storeCustomerData(key, value,
                    (errorCode, msg, data) -> setResult(answer(errorCode, msg, "")));
            }
        };
        call.accept(call.params);
    }

    /**
     * The customer data kept under the plugin's "key" (JSON text); answered through the call's
     * reply.
     */
    public void getCustomerData(Uri uri, Bundle extras) {
        AsyncCall call = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject params) {
                String key = params == null ? null : params.getString("key");
                if (TextUtils.isEmpty(key)) {
                    setResult(failure("empty key"));
                    return;
                }
                DeviceMgrOpenApi.getCustomerData(key,
                    (errorCode, msg, data) -> setResult(answer(errorCode, msg, data == null ? "" : data.toJSONString())));
            }
        };
        call.accept(call.params);
    }

    /**
     * Follows the download of the plugin of the product ("productId"): each of its results goes
     * back through the call's reply as a {@link DownloadDataDto} (code, status and, for a progress
     * value, the percent).
     */
    public void subscribePluginDownload(Uri uri, Bundle extras) {
        AsyncCall call = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject params) {
                String productId = params == null ? null : params.getString("productId");
                if (TextUtils.isEmpty(productId)) {
                    setResult(failure("empty productId"));
                    return;
                }
                PluginRegistry.getInstance().addCallback(productId, (errorCode, msg, data) -> {
                    DownloadDataDto dto = new DownloadDataDto();
                    dto.code = errorCode;
                    dto.status = errorCode;
                    if (data instanceof Number) {
                        dto.percent = ((Number) data).floatValue();
                    }
                    sendReply(answer(0, msg, JsonUtils.toJsonString(dto)));
                });
            }
        };
        call.accept(call.params);
    }

    static String getString(Bundle extras, String key) {
        if (extras == null) {
            return null;
        }
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static int getInt(Bundle extras, String key) {
        if (extras == null) {
            return 0;
        }
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            Logger2.warn(true, TAG, "invalid number of ", key);
            return 0;
        }
    }

    private static Intent getIntent(Bundle extras) {
        Parcelable intent = extras == null ? null : extras.getParcelable("intent");
        return intent instanceof Intent ? (Intent) intent : null;
    }

    private static Bundle withParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return bundle;
    }

    private static Bundle success(String data) {
        return answer(0, "success", data);
    }

    static Bundle answer(int code, String message, String data) {
        ApiResponse response = ApiResponse.getInstance();
        response.code = code;
        response.message = message;
        response.data = data == null ? "" : data;
        return response.toBundle();
    }

    static Bundle failure(String message) {
        CallResult result = CallResult.create();
        result.message = message;
        return result.build();
    }
}
