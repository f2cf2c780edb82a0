package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.WritesAdvancedIdentifyModel;
import com.huawei.smarthome.deviceadd.entity.RegisterEntity;

/**
 * Writes a router's register info (device id, verify code, key, cloud URL) to a router that asks
 * for its PIN: a SPEKE negotiation with the router under the PIN the user gave, then the
 * encrypted write over CoAP, through the bind task the session keeps (the page stops it when it
 * closes). Each failed attempt is retried until the tries are used up; the callback hears one
 * answer, error code 0 for a written code.
 */
public class DeviceRegisterSession {
    private static final String TAG = "kv2";

    public volatile DeviceBindTask bindTask;

    public void writeVerifyCodeWithPin(WritesAdvancedIdentifyModel model, int tries, DeviceResponseCallback callback) {
        if (model == null || callback == null) {
            AppLogger.warn(true, TAG, new Object[] {"writeVerifyCodeWithPin params error"});
            return;
        }
        // The bind task's handler takes the looper of the thread that builds it.
        new Handler(Looper.getMainLooper()).post(() -> startBindTask(model, tries, callback));
    }

    private void startBindTask(WritesAdvancedIdentifyModel model, int tries, DeviceResponseCallback callback) {
        Context context = AppContextHelper.getAppContext();
        RegisterEntity registerEntity = new RegisterEntity();
        registerEntity.setDeviceId(model.getDeviceId());
        registerEntity.setRegisterCode(model.getCode());
        registerEntity.setRegisterPsk(model.getPsk());
        registerEntity.setCloudUrl(model.getCloudUrl());
        registerEntity.setDevicePin(DataBaseApi.getInternalStorage("devicePin"));
        String routerIp = context == null ? "" : NetworkUtils.getRouterIp(context);
        DeviceBindTask task = new DeviceBindTask(registerEntity, null, routerIp, new BaseListener() {
            @Override
            public void onSuccess(Object result) {
                bindTask = null;
                BaseEntityModel written = new BaseEntityModel();
                written.errorCode = 0;
                callback.onResponse(written);
            }

            @Override
            public void onFailure(Object error) {
                bindTask = null;
                AppLogger.warn(true, TAG, new Object[] {"write verify code with pin failed ", error, " tries ", tries});
                if (tries > 1) {
                    writeVerifyCodeWithPin(model, tries - 1, callback);
                    return;
                }
                callback.onResponse(null);
            }

            @Override
            public void onStatus(int status) {
            }
        });
        // The router is on the phone's network already: no Wi-Fi to join.
        task.connectStrategy = 1;
        if (context != null) {
            task.context = context;
            task.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            task.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        bindTask = task;
        task.handler.sendEmptyMessage(1);
    }
}
