/*
 * Continues device adding once an earlier step returns an AddDeviceInfo. It reports a status
 * chosen from the product's soft-AP support and the router registration setting. It then starts a
 * soft-AP or Wi-Fi configurator with the stored SSID and password. Every outcome, including the
 * configurator's later results, goes to the wrapped NetworkConfigCallback, and the chosen
 * configurator is kept in DeviceAddImpl's singleton. Nothing is reported once
 * NetworkConfigState.isStopped is set.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 网络配置回调实现类
 *
 */
public final class SoftApNetworkConfigCallback implements BaseCallback<Object> {
    /**
     * 网络配网回调接口
     */
    public final NetworkConfigCallback callback;

    /**
     * 设备的产品型号
     */
    public final String productId;

    /**
     * Wi-Fi名称
     */
    public final String ssid;

    /**
     * Wi-Fi密码
     */
    public final String password;

    @Override
    public void onResult(int result, String errMessage, @Nullable Object data) {
        if (NetworkConfigState.isStopped) {
            return;
        }
        // A non-zero result, or data of any other type, fails with the incoming error message.
        if (result != 0 || !(data instanceof AddDeviceInfo)) {
            this.callback.onFailure(errMessage);
            return;
        }

        NetworkConfigCallback callback3 = this.callback;
        String str = this.productId;
        // The product's help entry decides soft-AP support. A missing entry counts as no support,
        // and only the value 1 counts as support.
        MainHelpEntity ssidProduct = MainHelpStore.getInstance().get(str);
        Log.debug(true, "b", new Object[]{
                ssidProduct == null ? "ssidProduct==null" : Integer.valueOf(ssidProduct.getIsSupportSoftAp())});
        int softAp;
        if (ssidProduct == null) {
            Log.error("b", new Object[]{"ssidProduct is null"});
            softAp = 0;
        } else if (ssidProduct.getIsSupportSoftAp() == 1) {
            softAp = 1;
        } else {
            softAp = 0;
        }

        // The status is 40001 with soft-AP support, 40002 without it when RouterRegisterHelper
        // allows router registration, and 40003 otherwise. It is sent before any configurator
        // starts.
        int status = 40003;
        if (softAp != 0) {
            status = 40001;
        } else {
            if (RouterRegisterHelper.isRouterRegisterAllowed()) {
                status = 40002;
            }
        }
        callback3.onStatus(status);
        String ssid = this.ssid;
        String password = this.password;
        AddDeviceInfo info = (AddDeviceInfo) data;
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        // The configurator's results go straight to the caller's callback (same three calls).
        AddDeviceCallback resultCallback = new AddDeviceCallback() {
            @Override
            public void onSuccess(Object result) {
                callback3.onSuccess(result);
            }

            @Override
            public void onFailure(Object error) {
                callback3.onFailure(error);
            }

            @Override
            public void onStatus(int configStatus) {
                callback3.onStatus(configStatus);
            }
        };
        // An empty SSID fails with the number 301 rather than a message string.
        if (!TextUtils.isEmpty(ssid) && info != null) {
            String sourceType = info.getSourceType();
            Log.warn(true, "b", new Object[]{"onClick deviceSourceType ", sourceType});
            // 按设备来源类型选择配网方式
            NetworkConfigurator configurator;
            // Only the source type "softap" uses the soft-AP configurator; any other value, null
            // included, uses the Wi-Fi one.
            if ("softap".equals(sourceType)) {
                SoftApNetworkConfigurator softApConfigurator =
                        SoftApNetworkConfigurator.createConfigurator(NetworkConfigState.context);
                configurator = softApConfigurator;
                if (softApConfigurator != null) {
                    // DeviceAddOpenApi.stopNetworkConfig stops the Wi-Fi configurator kept here.
                    deviceAdd.mNetworkDeviceManager = softApConfigurator.registerManager;
                }
            } else {
                WifiNetworkConfigurator wifiConfigurator =
                        WifiNetworkConfigurator.createManager(NetworkConfigState.context);
                configurator = wifiConfigurator;
                deviceAdd.mNetworkDeviceManager = wifiConfigurator;
            }
            // If no configurator is returned, a failure is reported.
            if (configurator != null) {
                // Devices are added to the home currently stored through DataBaseApi.
                configurator.startAddDevice(DataBaseApi.getCurrentHomeId(), ssid, password, info, resultCallback);
            } else {
                Log.error("b", new Object[]{"configurator is null"});
                resultCallback.onFailure("configurator is null");
            }
        } else {
            Log.warn(true, "b", new Object[]{"ssid is empty"});
            resultCallback.onFailure(301);
        }
    }

    /**
     * The constructor only stores the four values that onResult later uses.
     */
    public SoftApNetworkConfigCallback(NetworkConfigCallback callback, String productId, String ssid, String password) {
        this.callback = callback;
        this.productId = productId;
        this.ssid = ssid;
        this.password = password;
    }
}
