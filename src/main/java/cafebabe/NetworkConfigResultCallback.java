/*
 * Turns the result of a network configuration step into an AddDeviceInfo for the wrapped callback.
 * A nonzero error is passed straight on as -1. On success it first reports status 40005 to the
 * network callback. Then it takes one of two paths. If router registration is allowed, it scans
 * for the product and answers from the scan callback. Otherwise it fills in a device record from a
 * fixed SSID and answers at once. The network callback, the wrapped callback and the product id
 * are held for the life of the object, and the scan path reads them from inside the anonymous scan
 * callback.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;

import java.util.regex.Matcher;

public class NetworkConfigResultCallback implements BaseCallback<Object> {
    public final BaseCallback callback;
    public final NetworkConfigCallback networkCallback;
    public final String productId;

    public NetworkConfigResultCallback(DeviceAddContext deviceAddContext, BaseCallback callback, NetworkConfigCallback networkCallback, String productId) {
        this.callback = callback;
        this.networkCallback = networkCallback;
        this.productId = productId;
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
    public void onResult(int errorCode, String message, @Nullable Object result) {
        // On failure the original message and result are kept, and only the code is normalised to
        // -1.
        if (errorCode != 0) {
            this.callback.onResult(-1, message, result);
            return;
        }
        this.networkCallback.onStatus(40005);
        // In the scan path the answer is deferred until the scan reports a device, so onResult
        // returns before the callback is called.
        if (RouterRegisterHelper.isRouterRegisterAllowed()) {
            AddDeviceScanManager.getInstance().startScan(this.productId, new AddDeviceScanManager.ScanCallback() {
                @Override // cafebabe.AddDeviceScanManager.ScanCallback
                public void onDeviceFound(AddDeviceInfo addDeviceInfo) {
                    if (addDeviceInfo != null) {
                        // Status 40000 is reported before the found device is handed to the
                        // callback.
                        NetworkConfigResultCallback.this.networkCallback.onStatus(40000);
                        NetworkConfigResultCallback.this.callback.onResult(0, "ok", addDeviceInfo);
                        return;
                    }
                    // A null device means the scan found nothing, and the callback gets -1 with no
                    // result.
                    NetworkConfigResultCallback.this.callback.onResult(-1, "can not find device", null);
                }
            });
            return;
        }
        // Without router registration no scan runs, and the record is built locally with the
        // source type hand_wifiap.
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        addDeviceInfo.setProductId(this.productId);
        addDeviceInfo.setSsid("Hi1190011B0000000000C89346ec90b1");
        addDeviceInfo.setSourceType("hand_wifiap");
        WifiSsidDeviceScanner instance = WifiSsidDeviceScanner.getInstance();
        // -1 stays as the encrypt mode when the SSID fails either check.
        int encryptMode = -1;
        if (instance == null) {
            throw null;
        }
        // The encrypt mode is read from the fifth group of the SSID pattern
        if (WifiSsidDeviceScanner.isHiChainSsid("Hi1190011B0000000000C89346ec90b1") && instance.checkSpecialStatusSsid("Hi1190011B0000000000C89346ec90b1")) {
            Matcher matcher = instance.ssidPattern.matcher("Hi1190011B0000000000C89346ec90b1");
            // Each match overwrites encryptMode, so with several matches the last one wins.
            while (matcher.find()) {
                encryptMode = new EncryptModeParser(matcher.group(5)).encryptMode;
                Log.info(true, "i", new Object[]{"EncryptMode :", Integer.valueOf(encryptMode)});
            }
        }
        addDeviceInfo.setEncryptMode(encryptMode);
        CloudConfigUtil.getInstance();
        addDeviceInfo.setMac("c90b1");
        this.callback.onResult(0, "ok", addDeviceInfo);
    }
}
