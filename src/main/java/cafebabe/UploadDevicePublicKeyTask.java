package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.DeviceProtectionProcessor;

/**
 * Uploads the signed public key of a device for the account, after its protection was switched on.
 */
public class UploadDevicePublicKeyTask implements Runnable {
    public final String accountId;
    public final String deviceId;

    public UploadDevicePublicKeyTask(String accountId, String deviceId) {
        this.accountId = accountId;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        boolean isSuccess = DeviceProtectionProcessor.uploadDevicePublicKeyWithSignature(accountId, deviceId);
        Log.info(true, "no1", new Object[] {"uploadDevicePublicKey result = ", Boolean.valueOf(isSuccess)});
    }
}
