package cafebabe;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.ble.jsentity.HotaVersionCheckEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.updatable.beans.CheckResultBeans;

import java.util.ArrayList;
import java.util.List;
import com.huawei.smarthome.ble.jsentity.HotaCheckResult;

/**
 * 蓝牙HOTA查询任务管理类
 */
public class BleHotaChecker {
    private static final String TAG = "yr5";

    /**
     * Holds the text "false" rather than a boolean; checkUpdateByHota resets it to "false" at the
     * start of every query.
     */
    public String hotaChecking = "false";

    private static final int MSG_SEARCH_FROM_NETWORK = 1;

    public Context context;

    public String deviceMac;

    public String deviceId;

    public BleCheckHandler handler;

    public List<BleDeviceEntity> deviceList;

    public List<CheckResultBeans.Component> components = new ArrayList<>();

    public CheckResultBeans.Component component;

    public int checkState;

    public BaseCallback<Object> callback;

    public String productId;

    public String firmwareVersion;

    public int retryCount = 0;

    // 升级包信息
    public CheckResultBeans checkResult;

    public String region;

    /**
     * Eagerly created singleton; building it starts a dedicated handler thread, so every extra
     * instance costs one more thread.
     */
    public static BleHotaChecker instance = new BleHotaChecker();

    /**
     * The same shared checker, under the name the upgrade page uses.
     */
    public static final BleHotaChecker INSTANCE = instance;

    /**
     * Versions of the module and MCU images the detail page installs, and the code of the BLE
     * command whose answer the page is waiting for.
     */
    public String moduleVersion;

    public String mcuVersion;

    public int commandCode;

    /**
     * The version records the upgrade page read from the device (device first, peripheral second),
     * the components the cloud offered for them, and the device's transfer size for the image
     * blocks, which the install needs (null until the device has reported it).
     */
    public List<UpgradeInfo> upgradeInfoList;

    public List<CheckResultBeans.Component> componentResults = new ArrayList<>();

    public Integer firmSize;

    public BleHotaChecker() {
        HandlerThread handlerThread = SharedHelpers.startHandlerThread("NpsCheckManagerHandler");
        // The handler runs on the background looper, so messages it handles call checkUpdate off
        // the main thread.
        handler = new BleCheckHandler(this, handlerThread.getLooper());
    }

    /**
     * 检查设备升级包
     * 
     * @param message message
     * @param baseCallback baseCallback
     */
    public void checkUpdate(@Nullable Message message, BaseCallback<Object> baseCallback) {
        if (baseCallback == null) {
            AppLogger.warn(true, TAG, new Object[] {"baseCallback is null"});
            return;
        }
        this.callback = baseCallback;
        BleDeviceEntity bleDeviceEntity = null;
        // With no message, the first entry of deviceList is used only while checkState is 0;
        // deviceList must be set beforehand or this throws.
        if (message == null && checkState == 0) {
            bleDeviceEntity = deviceList.get(checkState);
        }
        if (message != null && checkState == 0) {
            // Set before the bundle is parsed, so a later message-driven call skips this branch
            // even if parsing fails here.
            checkState = MSG_SEARCH_FROM_NETWORK;
            Bundle dataBundle = message.getData();
            if (dataBundle == null) {
                AppLogger.warn(true, TAG, new Object[] {"MSG_SEARCH_SURVEY_FROM_NETWORK dataBundle is null"});
                baseCallback.onResult(-1, "MSG_SEARCH_SURVEY_FROM_NETWORK dataBundle is null", null);
                return;
            }
            try {
                String deviceInfoTable = dataBundle.getString("deviceEntity");
                // A parse failure is only logged and leaves bleDeviceEntity null, which the check
                // below reports through the callback.
                bleDeviceEntity = JSON.parseObject(deviceInfoTable, BleDeviceEntity.class);
            } catch (JSONException | NumberFormatException exception) {
                AppLogger.error(true, TAG, new Object[]{"get times failed"});
            }
        }
        // Also reached when checkState is not 0, since neither branch above loads an entity then.
        if (bleDeviceEntity == null) {
            baseCallback.onResult(-1, "bleDeviceEntity is null", null);
            AppLogger.info(true, TAG, new Object[] {"bleDeviceEntity is null"});
            return;
        }
        // The caller's callback is wrapped so the HOTA result is routed back through this checker.
        BaseResultCallback resultCallback = new CheckUpdateResultCallback(this, baseCallback);
        checkUpdateByHota(bleDeviceEntity, resultCallback);
    }

    /**
     * Checks the next version record of upgradeInfoList (retryCount is its index) with the cloud
     * and keeps the components offered for it in componentResults; after the last record the
     * callback gets 0 and the components found for all of them, or -1 when none was offered. A
     * record's five entries are read as the device's serial number, firmware version, device name,
     * sub-device name and device type, in that order. The page starts it with no message.
     *
     * @param message message
     * @param baseCallback baseCallback
     */
    public void checkNextUpdate(@Nullable Message message, BaseCallback<Object> baseCallback) {
        if (baseCallback == null) {
            AppLogger.warn(true, TAG, new Object[] {"baseCallback is null"});
            return;
        }
        List<UpgradeInfo> infoList = upgradeInfoList;
        if (infoList == null || retryCount >= infoList.size()) {
            if (componentResults.isEmpty()) {
                baseCallback.onResult(-1, "no new version", null);
            } else {
                baseCallback.onResult(0, "OK", new ArrayList<>(componentResults));
            }
            return;
        }
        UpgradeInfo info = infoList.get(retryCount);
        retryCount++;
        BleDeviceEntity bleDeviceEntity = new BleDeviceEntity();
        if (info != null) {
            bleDeviceEntity.deviceSn = info.firstEntry;
            bleDeviceEntity.firmware = info.secondEntry;
            bleDeviceEntity.deviceName = info.thirdEntry;
            bleDeviceEntity.subDeviceName = info.fourthEntry;
            bleDeviceEntity.deviceType = info.fifthEntry;
        }
        // A record the cloud offers nothing for (or that has no serial number) adds nothing.
        checkUpdateByHota(bleDeviceEntity, new CheckUpdateResultCallback(this, (errorCode, msg, data) -> {
            if (errorCode == 0 && components != null) {
                componentResults.addAll(components);
            }
            checkNextUpdate(null, baseCallback);
        }));
    }

    /**
     * 通过HOTA查询升级包
     *
     * @param bleDeviceEntity bleDeviceEntity 待检查的设备
     * @param resultCallback resultCallback
     */
    private void checkUpdateByHota(BleDeviceEntity bleDeviceEntity, BaseResultCallback resultCallback) {
        AppLogger.info(true, TAG, new Object[] {"checkUpdateByHota start"});
        hotaChecking = "false";
        // The serial number is required because it becomes the device id of the query.
        if (TextUtils.isEmpty(bleDeviceEntity.deviceSn)) {
            AppLogger.warn(true, TAG, new Object[] {"checkBleHota device InfoTable is null"});
            resultCallback.onResult(-1, "bleDeviceEntity is null", null);
            return;
        }
        // 构造请求实体
        String requestBody = getRequestParameter(bleDeviceEntity);
        // An empty string means a required field was missing, which is reported to the callback.
        if (TextUtils.isEmpty(requestBody)) {
            resultCallback.onResult(-1, "request parameter is invalid", null);
            return;
        }
        HttpRequestManager.getInstance().checkHotaVersion(requestBody,
            new HotaRequestCallback(this, resultCallback, bleDeviceEntity));
    }

    /**
     * 拼Hota请求固件升级的入参
     *
     * @param bleDeviceEntity 待检查的设备
     * @return requestBody
     */
    private String getRequestParameter(BleDeviceEntity bleDeviceEntity) {
        String requestBody = "";
        String firmware = bleDeviceEntity.firmware;
        String deviceName = bleDeviceEntity.deviceName;
        String subDeviceName = bleDeviceEntity.subDeviceName;
        String deviceType = bleDeviceEntity.deviceType;
        String deviceSn = bleDeviceEntity.deviceSn;

        // 检查查询请求必填参数是否有效
        if (TextUtils.isEmpty(deviceType) || TextUtils.isEmpty(deviceSn)
            || TextUtils.isEmpty(subDeviceName) || TextUtils.isEmpty(deviceName)) {
            AppLogger.error(true, TAG, new Object[] {"checkBleHota JSONException"});
            return requestBody;
        }
        // 构造请求实体
        HotaVersionCheckEntity entity = new HotaVersionCheckEntity();
        String resultSn = "";
        // Never true here, since an empty serial already returned above.
        if (TextUtils.isEmpty(deviceSn)) {
            AppLogger.warn(true, TAG, new Object[] {"getReplaceSn originalSn isEmpty"});
        } else {
            AppLogger.info(true, TAG, new Object[] {
                "getReplaceSn originalSn = ", CommonLibUtil.processString(deviceSn)
            });
            // Colons are removed, for example "AA:BB:CC" becomes "AABBCC".
            resultSn = deviceSn.replace(":", "");
            AppLogger.info(true, TAG, new Object[] {
                "getReplaceSn resultSn = ", SecurityHelper.maskSensitive(resultSn)
            });
        }
        entity.setDeviceId(resultSn);
        entity.setFirmware(firmware);
        entity.setDeviceName(deviceName);
        entity.setSubDeviceName(subDeviceName);
        entity.setDeviceType(deviceType);

        JSONObject info = entity.toJson();
        JSONObject params = new JSONObject();
        try {
            // The entity is nested under the "rules" key; on failure the body is serialized
            // without it.
            params.put("rules", info);
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, new Object[] {"checkBleHota JSONException"});
        }
        AppLogger.info(true, TAG, new Object[]{"getRequestParameter request parameter"});
        requestBody = params.toString();
        return requestBody;
    }

    /**
     * 校验请求实体类是否非空
     * 
     * @param checker checker
     * @param str request
     * @return 校验结果，无效时为空串
     */
    public static String validateEntity(BleHotaChecker checker, String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        HotaCheckResult entity = JsonUtil3.parseObject(str, HotaCheckResult.class);
        if (entity == null) {
            return "";
        }
        // value is always null, so this method returns "" for every input once parsing succeeds.
        String value = null;
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public class BleCheckHandler extends WeakHandler {

        public BleCheckHandler(BleHotaChecker reference, Looper looper) {
            super(reference, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            BleHotaChecker manager = (BleHotaChecker) object;
            // The weak reference may already be cleared when the checker is gone, so both inputs
            // are checked.
            if (manager == null || msg == null) {
                AppLogger.warn(true, BleHotaChecker.TAG, new Object[] {
                    " handleMessage object or message is null!"
                });
                return;
            }
            switch (msg.what) {
                case MSG_SEARCH_FROM_NETWORK:
                    // Reads the callback of the enclosing checker, not of manager, and does
                    // nothing if no check has set one yet.
                    BaseCallback<Object> baseCallback = callback;
                    if (baseCallback != null) {
                        manager.checkUpdate(msg, baseCallback);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 下发modifyProperty请求
     *
     * @param deviceId deviceId
     * @param mac mac
     * @param componet componet
     * @param modifyPropertyString modifyPropertyString
     * @param baseCallback baseCallback
     */
    public void writeModifyProperty(String deviceId, String mac, String componet,
        String modifyPropertyString, BaseCallback baseCallback) {
        // 数据空值判断
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || TextUtils.isEmpty(componet)) {
            AppLogger.warn(true, TAG, new Object[] {"deviceId, bleMac or data is null"});
            return;
        }

        // Every invalid input returns silently without calling baseCallback, so callers get no
        // result.
        if (TextUtils.isEmpty(modifyPropertyString) || baseCallback == null) {
            AppLogger.warn(true, TAG, new Object[] {"characterId or baseCallback is null"});
            return;
        }
        AppLogger.info(true, TAG, new Object[] {
            "BleModifyPropertyHandler begin", SecurityHelper.maskSensitive(deviceId)
        });
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, new Object[] {"proxy is null"});
            return;
        }
        // The property is written to the characteristic with this fixed UUID on the given MAC and
        // component.
        proxy.writeCharacteristic(deviceId, mac, "15f1e610-a277-43fc-a484-dd39ef8a9100",
            componet, modifyPropertyString, baseCallback);
    }

    /**
     * Writes data to a characteristic of the device's upgrade service.
     */
    public void sendCommand(String deviceId, String mac, String data, String characteristicId,
        BaseCallback baseCallback) {
        writeBleData(deviceId, mac, data, characteristicId, baseCallback);
    }

    public void writeBleData(String deviceId, String mac, String data, String characteristicId,
        BaseCallback baseCallback) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || TextUtils.isEmpty(data)) {
            AppLogger.warn(true, TAG, new Object[] {"deviceId, bleMac or data is null"});
            return;
        }
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, new Object[] {"proxy is null"});
            return;
        }
        proxy.writeCharacteristic(deviceId, mac, "15f1e610-a277-43fc-a484-dd39ef8a9100", characteristicId, data,
            baseCallback);
    }
}
