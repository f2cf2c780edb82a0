/*
 * Callback for fetching the connected car device's info. On code 0 with a JSONObject it stores the
 * udId as the manager's mDeviceTag, reports it through onCarUdIdUpdated and then registers the
 * product id with HiCarBleRegister. Any other result is only logged.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * 获取已连接车机设备信息的回调
 *
 */
public class HiCarDeviceInfoCallback implements BaseResultCallback {
    public final HiCarDeviceManager owner;

    public HiCarDeviceInfoCallback(HiCarDeviceManager hiCarDeviceManager) {
        this.owner = hiCarDeviceManager;
    }

    @Override
    public void onResult(int code, String message, @Nullable Object result) {
        Logger2.info(true, "m80", new Object[]{" getConnectedCarDeviceInfo errorCode = ", Integer.valueOf(code)});
        if (code == 0 && (result instanceof JSONObject)) {
            JSONObject deviceInfo = (JSONObject) result;
            // Fastjson's getString returns null for a missing key, so null ids can flow on to the
            // manager and the register call.
            final String udId = deviceInfo.getString("hiCarDeviceUdId");
            final String productId = deviceInfo.getString("hiCarProductId");
            HiCarDeviceManager manager = this.owner;
            manager.mDeviceTag = udId;
            manager.onCarUdIdUpdated(udId);
            HiCarBleRegister.getInstance().register(productId, new BaseResultCallback() {
                @Override // cafebabe.BaseResultCallback
                public void onResult(int code, String message, @Nullable Object result) {
                    // The register result is not checked, so onProductRegistered runs with the
                    // same product id and udId whether registration succeeded or failed.
                    HiCarDeviceManager.onProductRegistered(HiCarDeviceInfoCallback.this.owner, productId, udId);
                }
            });
        }
    }
}
