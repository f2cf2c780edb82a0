package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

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
        if (result != 0 || !(data instanceof AddDeviceInfo)) {
            this.callback.onFailure(errMessage);
            return;
        }

        NetworkConfigCallback callback2 = this.callback;
        NetworkConfigCallback callback3 = new NetworkConfigStatusCallback(callback2);
        String str = this.productId;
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

        // Status 40001 means the product supports soft AP. Otherwise 40002 is used if router
        // registration is allowed, else 40003. An unknown product counts as no soft AP.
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
        NetworkConfigResultCallback resultCallback = new NetworkConfigResultCallback(info, callback3);
        if (!TextUtils.isEmpty(ssid) && info != null) {
            String sourceType = info.getSourceType();
            Log.warn(true, "b", new Object[]{"onClick deviceSourceType ", sourceType});
            // 按设备来源类型选择配网方式
            NetworkConfigurator configurator = "softap".equals(sourceType)
                    ? SoftApConfigurator.getInstance(SdkContextHolder.context)
                    : DefaultConfigurator.getInstance(SdkContextHolder.context);
            deviceAdd.configurator = configurator;
            // If no configurator is returned, no result callback fires.
            if (configurator != null) {
                configurator.startConfig(ConfigEnvironment.getCurrent(), ssid, password, info, resultCallback);
            }
        } else {
            Log.warn(true, "b", new Object[]{"ssid is empty"});
            // An empty SSID fails with code 301 before any configuration starts.
            resultCallback.onFailure(301);
        }
    }

    public SoftApNetworkConfigCallback(NetworkConfigCallback callback, String productId, String ssid, String password) {
        this.callback = callback;
        this.productId = productId;
        this.ssid = ssid;
        this.password = password;
    }
}
