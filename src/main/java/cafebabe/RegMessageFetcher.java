package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;

/**
 * Fetches the register info a device of the BLE network configuration is to get: the cloud's
 * verify code for the configuration's home (its device id, code and key), handed to the callback
 * as the device's register info. A cancelled fetch drops the answer that still comes.
 */
public class RegMessageFetcher {
    private static final String TAG = "RegMessageFetcher";

    public volatile boolean fetching;

    public BleConfigRequest request;

    public BleConfigInfo configInfo;

    public RegMessageCallback callback;

    /**
     * Counts the fetches, so an answer to a cancelled one is recognised and dropped.
     */
    private int generation;

    public synchronized void fetch(BleConfigRequest bleConfigRequest, BleConfigInfo bleConfigInfo,
        RegMessageCallback regMessageCallback) {
        if (bleConfigRequest == null || bleConfigInfo == null || regMessageCallback == null) {
            Log.warn(true, TAG, "fetch params invalid");
            return;
        }
        request = bleConfigRequest;
        configInfo = bleConfigInfo;
        callback = regMessageCallback;
        fetching = true;
        final int current = ++generation;
        regMessageCallback.onFetchStarted();
        String homeId = bleConfigInfo.getHomeId();
        Log.info(true, TAG, "fetch register info, homeId: ", CommonLibUtil.fuzzyHalfData(homeId));
        if (TextUtils.isEmpty(homeId)) {
            finish(current, false, null);
            return;
        }
        GetVerifyCodeParams params = new GetVerifyCodeParams();
        params.type = 0;
        params.needRefresh = true;
        new GetVerifyCodeTask(homeId, params, new CloudSync.VerifyCodeCallback((errorCode, msg, data) -> {
            if (errorCode != 0 || !(data instanceof GetVerifyCodeEntity)) {
                Log.warn(true, TAG, "get verify code fail: ", errorCode);
                finish(current, false, null);
                return;
            }
            GetVerifyCodeEntity verifyCode = (GetVerifyCodeEntity) data;
            RegisterInfo registerInfo = new RegisterInfo();
            registerInfo.deviceId = verifyCode.getDeviceId();
            registerInfo.code = verifyCode.getVerifyCode();
            registerInfo.registerCode = verifyCode.getVerifyCode();
            registerInfo.psk = verifyCode.getPsk();
            registerInfo.uid = AppContext2.userId;
            finish(current, true, registerInfo);
        })).executeParallel();
    }

    private void finish(int fetchGeneration, boolean isSuccess, RegisterInfo registerInfo) {
        RegMessageCallback regMessageCallback;
        synchronized (this) {
            if (fetchGeneration != generation || !fetching) {
                Log.info(true, TAG, "answer of a cancelled fetch dropped");
                return;
            }
            fetching = false;
            regMessageCallback = callback;
        }
        if (regMessageCallback != null) {
            regMessageCallback.onRegisterInfo(isSuccess, registerInfo);
        }
    }

    /**
     * Stops waiting for the running fetch; its answer is dropped.
     */
    public synchronized void cancel() {
        fetching = false;
        generation++;
    }

    /**
     * Forgets the device and configuration of the last fetch.
     */
    public synchronized void reset() {
        request = null;
        configInfo = null;
    }

    /**
     * Forgets the callback of the last fetch.
     */
    public synchronized void clear() {
        callback = null;
    }
}
