/*
 * Runs an STS key negotiation with a BLE device and reports the outcome through
 * BleCallback.onStateChanged. startSts loads and decrypts the PIN stored under "devicePin" plus
 * the MAC, then hands it to CipherUtils.startNegotiate with a NegotiateCallback. That callback
 * relays outgoing messages over SpeakerConnector and feeds the device's replies back through
 * CipherUtils.processPeerData. Success stores the result here and in StsCache and reports state 0,
 * while PIN problems report 17. Other failures restart startSts through retrySts until retryCount
 * reaches its limit, after which the failing code is reported.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sts协商类
 */
public class StsNegotiator {
    // 重试最大次数上限
    private static final int RETRY_TIME_LIMITATION = 2;
    private static final String TAG = "bi5";
    /**
     * Receives every outcome: 0 on success, 17 for PIN failures and for error code 251658257, or
     * the last failing code once retries are used up.
     */
    public BleCallback callback;
    /**
     * Cleared by startSts and by each new NegotiateCallback, and set only in onSuccess.
     */
    public Object result;

    // sts协商的重试次数
    public AtomicInteger retryCount = new AtomicInteger();
    public StsCache cache = StsCache.getInstance();
    public SpeakerConnector transport = SpeakerConnector.instance;

    // ble设备的mac
    public String macAddress;
    // 注册sts协商的handle
    public String stsHandle;

    public StsNegotiator(BleCallback bleCallback) {
        callback = bleCallback;
    }

    /**
     * 开始国外的sts协商
     *
     * @param macAddress ble设备的mac地址
     */
    public void startSts(String macAddress) {
        // The earlier result is dropped before any check, so even a call with an empty MAC leaves
        // result null.
        result = null;
        if (!TextUtils.isEmpty(macAddress)) {
            this.macAddress = macAddress;
            AppLogger.info(true, TAG, new Object[] {"startOverseaSts"});
            // 获取ble设备的pin
            String encryptedPinTemp = DataBaseApi.getInternalStorage("devicePin".concat(macAddress));
            // 优先使用CryptoTextUtil模式的密钥
            String pinTemp = CryptoTextUtil.decrypt(encryptedPinTemp);
            // 兼容老AesCryptUtils模式的密钥
            if (TextUtils.isEmpty(pinTemp)) {
                // Fallback for a PIN stored with the older scheme: a value only AesCryptUtils can
                // read is re-encrypted with CryptoTextUtil and written back under the same key, so
                // later calls succeed on the first path.
                pinTemp = AesCryptUtils.aesDecrypt(encryptedPinTemp);
                // 迁移数据到新模式的密钥
                if (!TextUtils.isEmpty(pinTemp)) {
                    encryptedPinTemp = CryptoTextUtil.encrypt(pinTemp);
                    DataBaseApi.setInternalStorage("devicePin".concat(macAddress), encryptedPinTemp);
                } else {
                    AppLogger.error(true, TAG, new Object[] {"overseaAesDecrypt is null."});
                }
            }
            // With no readable PIN from either scheme, state 17 is reported and no negotiation is
            // registered.
            if (TextUtils.isEmpty(pinTemp)) {
                AppLogger.error(true, TAG, new Object[] {"ble device mac is null."});
                if (callback != null) {
                    callback.onStateChanged(17);
                }
                return;
            }
            // A fresh callback per attempt starts with suspended false, so a retry begun by an
            // earlier callback does not block the new one.
            NegotiateCallback negotiateCallback = new NegotiateCallback(macAddress);
            // 注册sts协商
            stsHandle = CipherUtils.startNegotiate(pinTemp, macAddress, negotiateCallback);
            return;
        }
        // An empty MAC is only logged; the callback is not told.
        AppLogger.error(false, TAG, new Object[] {"ble device mac is null."});
    }

    /**
     * sts协商的回调
     */
    public class NegotiateCallback implements NegotiateListener {
        public String macAddress;
        /**
         * Set once this callback's send path has started a retry or reported a PIN error, so a
         * later onFailure on the same callback does not retry a second time.
         */
        public boolean suspended = false;

        public NegotiateCallback(String macAddress) {
            this.macAddress = macAddress;
            StsNegotiator.this.result = null;
        }

        @Override
        public void sendStsRequest(JSONObject toDevicePayload) {
            // 发送给ble设备的sts协商信息
            if (toDevicePayload == null) {
                AppLogger.warn(true, TAG, new Object[] {"toPeerData input is null"});
                return;
            }
            String requestBody = toDevicePayload.toString();
            if (TextUtils.isEmpty(requestBody)) {
                AppLogger.warn(true, TAG, new Object[] {"toPeerData requestBody is empty"});
                return;
            }
            AppLogger.info(true, TAG, new Object[] {"toPeerData sts request len: ", requestBody.length()});
            // The JSON text travels as a BlePackage of kind "sts"; the reply arrives
            // asynchronously in onResult.
            final BlePackage blePackage = new BlePackage("sts", requestBody, (byte) 0, (byte) 0);
            StsNegotiator.this.transport.sendData(blePackage, new BleCommandCallback() {
                @Override
                public void onResult(int responseCode, String scene, String responsePayload) {
                    AppLogger.info(true, StsNegotiator.getTag(), new Object[] {"sendPackage2BleDevice responseCode = ",
                        responseCode});
                    // A transport error retries, passing the transport code as the state to report
                    // if the retry limit has been reached.
                    if (responseCode != 0) {
                        // 挂起retry
                        suspended = true;
                        StsNegotiator.retrySts(StsNegotiator.this, responseCode);
                        return;
                    }
                    try {
                        JSONObject responseJson = new JSONObject(responsePayload);
                        AppLogger.info(true, TAG, new Object[] {"sts responseJson parsed"});
                        // A reply containing an errcode field is treated as a rejected PIN. Any
                        // other reply is passed on as the next negotiation message.
                        if (responseJson.has("errcode")) {
                            // PIN CODE 17错误
                            AppLogger.info(true, TAG, new Object[] {"pin code 17 error"});
                            suspended = true;
                            if (StsNegotiator.this.callback != null) {
                                StsNegotiator.this.callback.onStateChanged(17);
                            }
                            return;
                        }
                        // 把对方send2peer发过来的包传给sts
                        CipherUtils.processPeerData(NegotiateCallback.this.macAddress, responseJson);
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, with no retry and no
                        // state report.
                        AppLogger.error(true, TAG, new Object[] {"process sts response json exception"});
                    }
                }
            });
        }

        @Override
        public void onSuccess(Object negotiateResult) {
            if (negotiateResult == null) {
                AppLogger.warn(true, TAG, new Object[] {"negotiateCallback onSuccess object null "});
                return;
            }
            // The result is kept on the negotiator and saved to StsCache under this callback's MAC
            // before state 0 is reported.
            AppLogger.info(true, TAG, new Object[] {"negotiateCallback onSuccess"});
            // 保存negotiate结果
            StsNegotiator.this.result = negotiateResult;
            // 保存密钥
            StsNegotiator.this.cache.saveResult(NegotiateCallback.this.macAddress, negotiateResult);
            if (callback != null) {
                callback.onStateChanged(0);
            }
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            AppLogger.warn(true, TAG, new Object[] {"negotiateCallback onFailure, errorCode : ", errorCode});
            // Error -1 first tries to rebind the device. When reInitBindDevice restarts
            // negotiation it returns true, and no retry is counted. If rebinding fails, the code
            // falls through to the checks below.
            if (errorCode == -1 && StsNegotiator.this.reInitBindDevice()) {
                AppLogger.info(true, TAG, new Object[] {"retry NegotiateSpeke"});
                return;
            }
            // This code reports state 17 directly and is never retried.
            if (errorCode == 251658257) {
                if (callback != null) {
                    callback.onStateChanged(17);
                }
                return;
            }
            AppLogger.info(true, TAG, new Object[] {"mIsSuspend : ", suspended});
            // Retrying only when not suspended keeps a failure already handled on the send path
            // from starting a second restart.
            if (!suspended) {
                StsNegotiator.retrySts(StsNegotiator.this, errorCode);
            }
        }
    }

    // 重试
    public static void retrySts(StsNegotiator stsNegotiator, int state) {
        // The limit of 2 allows two restarts per negotiator, and nothing in this class resets the
        // count. First failure: reads 0, stores 1, restarts. Second: reads 1, stores 2, restarts.
        // Third: reads 2 and reports the state.
        AtomicInteger atomicInteger = stsNegotiator.retryCount;
        int cur = atomicInteger.get();
        AppLogger.info(true, TAG, new Object[] {"sts current retry count : ", cur});
        if (cur >= RETRY_TIME_LIMITATION) {
            if (stsNegotiator.callback != null) {
                stsNegotiator.callback.onStateChanged(state);
            }
        } else {
            // 重连次数增加
            atomicInteger.set(cur + 1);
            // With no MAC, the retry is still counted but no restart happens and no state is
            // reported.
            if (TextUtils.isEmpty(stsNegotiator.macAddress)) {
                AppLogger.error(true, TAG, new Object[]{"mMacAddress is empty"});
            } else {
                // The previous negotiation handle is cancelled before startSts registers a new
                // one; the cancel result is only logged.
                boolean isCancelSuccess = CipherUtils.cancelNegotiate(stsNegotiator.stsHandle);
                AppLogger.info(true, TAG, new Object[] {"cancelOverseaSts isCancelSuccess : ",
                    isCancelSuccess});
                stsNegotiator.startSts(stsNegotiator.macAddress);
            }
        }
    }

    private boolean reInitBindDevice() {
        AppLogger.info(true, TAG, new Object[] {"reInitBindDevice"});
        String localId = NetworkStatusManager.getLocalId();
        // As DeviceBindTask.reInitBindDevice: the stored "last_id" and the current local id.
        boolean isSuccess = CipherUtils.initBindDevice(DataBaseApi.getInternalStorage("last_id"), localId, 5, 1500);
        // Rebinding counts as handled only when the bind succeeds and a MAC is known to restart
        // with. Otherwise onFailure goes on to its other branches.
        if (!isSuccess) {
            AppLogger.error(true, TAG, new Object[] {"reInitBindDevice fail"});
            return false;
        } else if (!TextUtils.isEmpty(macAddress)) {
            startSts(macAddress);
            return true;
        } else {
            AppLogger.error(true, TAG, new Object[] {"mac is empty"});
            return false;
        }
    }

    /**
     * Gives the anonymous BleCommandCallback access to the class tag for its log line.
     */
    public static String getTag() {
        return TAG;
    }
}
