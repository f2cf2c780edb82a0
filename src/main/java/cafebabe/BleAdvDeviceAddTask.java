/*
 * Drives the adding of a device found by BLE advertisement on top of BleDeviceAddTask, reporting
 * each outcome as a message on mHandler. After SPEKE negotiation it queries the device's info over
 * BLE. A device that reports no id is proxy-registered straight away. One that reports an id first
 * has that id kept in previousDeviceId and a revoke request sent, with BleRevokeInfoCallback
 * handling the reply. A successful proxy registration stores the new id on mAddDeviceInfo and can
 * then mark the old id as a zombie through DeviceOccupyTask, which needs previousDeviceId and
 * revokeInfo both set beforehand.
 */
package cafebabe;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleAdvDeviceInfoEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleAdvRevokeInfoEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

/**
 * 简介: 蓝牙广播设备添加任务.
 *
 */
public class BleAdvDeviceAddTask extends BleDeviceAddTask {
    public static final String logTag = BleAdvDeviceAddTask.class.getSimpleName() + "-advBle";

    /**
     * Id the device reported before this add; set only in onDeviceInfoQueried, and compared in
     * setZombieDeviceFlag with the id the new registration returns.
     */
    public String previousDeviceId;

    /**
     * Not assigned anywhere in this class; setZombieDeviceFlag reads it, and when it is null the
     * zombie step is skipped with a warning.
     */
    public BleAdvRevokeInfoEntity revokeInfo;

    /**
     * A fresh verify code manager is created for each task, and the bind entity is stored again
     * after the super constructor.
     */
    public BleAdvDeviceAddTask(Context context, DeviceBindEntity bindEntity) {
        super(context, bindEntity);
        this.verifyCodeManager = DeviceRegisterManager.createManager(context);
        this.mDeviceBindEntity = bindEntity;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onSpekeVersionReady(int i) {
        Log.info(true, logTag, new Object[]{"handleDeviceVersionFinish, to speke negotiate."});
        // The reported version is mapped through getSpekeProtocolType, so the protocol used for
        // negotiation follows what the device answered.
        startSpekeNegotiate(this.mAddDeviceInfo, getSpekeProtocolType(i));
    }

    @Override
    public void getDeviceRegisterInfo() {
        super.getDeviceRegisterInfo();
    }

    @Override
    public void onAuthCodeFinish(int i) {
        super.onAuthCodeFinish(i);
    }

    @Override
    public void onRegisterInfoReady() {
        // Posts 1014 with the device id as obj instead of acting inline, so the next step runs on
        // the handler's thread with the id that is current at this moment.
        Message obtainMessage = this.mHandler.obtainMessage(1014);
        obtainMessage.obj = this.mAddDeviceInfo.getDeviceId();
        this.mHandler.sendMessage(obtainMessage);
    }

    @Override
    public void queryDeviceVersion() {
        super.queryDeviceVersion();
    }

    @Override
    public void onSpekeNegotiated() {
        Log.info(true, logTag, new Object[]{"speke success"});
        // The info query goes over the channel just negotiated, by way of mSpekeManager; the whole
        // add continues only from its callback.
        DeviceAddNetworkUtil.queryDeviceInfo(this.mMac, (byte) 1, this.mSpekeManager, new BaseCallback() {
            @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
            public void onResult(int errorCode, String msg, Object result) {
                // Expects a String or null here; a result of another type would throw
                // ClassCastException on this cast.
                String data = (String) result;
                if (errorCode == 0) {
                    onDeviceInfoQueried(data);
                    return;
                }
                Log.warn(true, BleAdvDeviceAddTask.logTag, new Object[]{"query device info fail."});
                // Any non-zero error code ends this path with message 1002, the same message sent
                // when the reply cannot be parsed.
                BleAdvDeviceAddTask.this.mHandler.sendEmptyMessage(1002);
            }
        });
    }

    @Override
    public void sendAuthCode(String authCode) {
        // The auth code goes out over the negotiated channel as well, and SendConfigCallback
        // receives the result.
        DeviceAddNetworkUtil.sendAuthCode(this.mMac, authCode, this.mSpekeManager, new SendConfigCallback(this));
    }

    /**
     * Builds the registration request from mAddDeviceInfo, mainHelpEntity and the queried info,
     * then registers through the shared DeviceAddImpl instance; needSetZombieFlag is only passed
     * on to the success path.
     */
    public final void proxyRegisterDevice(BleAdvDeviceInfoEntity deviceInfoEntity, final boolean needSetZombieFlag) {
        DeviceAddBleEntity deviceAddBleEntity = new DeviceAddBleEntity();
        deviceAddBleEntity.setDeviceName(this.mAddDeviceInfo.getDeviceNameSpreading());
        MainHelpEntity helpEntity = this.mainHelpEntity;
        // With no mainHelpEntity, model and type are sent as empty strings rather than null.
        deviceAddBleEntity.setDeviceModel(helpEntity == null ? "" : helpEntity.getDeviceModel());
        MainHelpEntity typeHelpEntity = this.mainHelpEntity;
        deviceAddBleEntity.setDeviceType(typeHelpEntity == null ? "" : typeHelpEntity.getDeviceTypeId());
        deviceAddBleEntity.setHomeId(this.mHomeId);
        deviceAddBleEntity.setSn(deviceInfoEntity.getSn());
        deviceAddBleEntity.setProductId(this.mAddDeviceInfo.getProductId());
        deviceAddBleEntity.setSubProductId(this.mAddDeviceInfo.getSubProductId());
        // Firmware, hardware version, MAC and udId are copied only when the vendor block and its
        // device info are both present; otherwise they stay unset in the request.
        if (deviceInfoEntity.getVendor() != null && deviceInfoEntity.getVendor().getDeviceInfo() != null) {
            BleAdvDeviceInfoEntity.DeviceInfo deviceInfo = deviceInfoEntity.getVendor().getDeviceInfo();
            deviceAddBleEntity.setFirmwareVersion(deviceInfo.getFwv());
            deviceAddBleEntity.setHardwareVersion(deviceInfo.getHwv());
            deviceAddBleEntity.setMac(deviceInfo.getBleMac());
            deviceAddBleEntity.setUdId(deviceInfo.getUdId());
        }
        Log.info(true, logTag,
            new Object[]{"proxy register ble entity: ", CommonLibUtil.fuzzyData(JsonUtil.toJsonString(deviceAddBleEntity))});
        DeviceAddImpl.SingletonHolder.INSTANCE.oneKeyBleRegisterDevice(deviceAddBleEntity, new BaseCallback<Object>() {
            @Override // com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback
            public void onResult(int errorCode, String msg, Object result) {
                Log.info(true, BleAdvDeviceAddTask.logTag,
                    new Object[]{"proxy register device result: ", Integer.valueOf(errorCode), " msg: ", msg});
                // Success needs all of code 0, a String result, a parsed entity and a non-empty
                // deviceId; a miss on any of them falls through to message 1011.
                if (errorCode == 0 && result instanceof String) {
                    BleDeviceRegisterCallbackEntity bleDeviceRegisterCallbackEntity =
                        JsonUtil.parseObject((String) result, BleDeviceRegisterCallbackEntity.class);
                    if (bleDeviceRegisterCallbackEntity != null) {
                        String deviceId = bleDeviceRegisterCallbackEntity.getDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            // The id is stored before 1013 is sent, so the handler already sees
                            // the new id; the zombie step follows only after that.
                            BleAdvDeviceAddTask.this.mAddDeviceInfo.setDeviceId(deviceId);
                            BleAdvDeviceAddTask.this.mHandler.sendEmptyMessage(1013);
                            setZombieDeviceFlag(needSetZombieFlag, deviceId);
                            return;
                        }
                    }
                }
                Log.warn(true, BleAdvDeviceAddTask.logTag, new Object[]{"proxy register device fail."});
                BleAdvDeviceAddTask.this.mHandler.sendEmptyMessage(1011);
            }
        });
    }

    /**
     * Marks the old device id as a zombie only when asked, when both previousDeviceId and
     * revokeInfo are set, and when the ids differ. For example, an old id "A" and a new id "B"
     * start a DeviceOccupyTask for "A", while "A" and "A" only log. The task runs in parallel and
     * reports to ZombieFlagCallback.
     */
    private void setZombieDeviceFlag(boolean needSetZombieFlag, String deviceId) {
        if (!needSetZombieFlag) {
            return;
        }
        if (TextUtils.isEmpty(this.previousDeviceId) || this.revokeInfo == null) {
            Log.warn(true, logTag, new Object[]{"set zombie device flag fail, info is null."});
        } else if (TextUtils.equals(this.previousDeviceId, deviceId)) {
            Log.info(true, logTag, new Object[]{"the device in new and old is same, no need to set zomble flag."});
        } else {
            BleAdvRevokeInfoEntity revokeEntity = this.revokeInfo;
            String oldDeviceId = this.previousDeviceId;
            BaseCallback<String> callback = new ZombieFlagCallback(this);
            if (revokeEntity == null) {
                Log.warn(true, "m", new Object[]{"setZombieDeviceFlag bleBean is null"});
                callback.onResult(-4, "", "");
            } else if (TextUtils.isEmpty(oldDeviceId)) {
                Log.warn(true, "m", new Object[]{"setZombieDeviceFlag deviceId is empty"});
            } else {
                Log.info(true, "m", new Object[]{"setZombieDeviceFlag"});
                new DeviceOccupyTask(revokeEntity, oldDeviceId, callback).executeParallel();
            }
        }
    }

    /**
     * Handles the queried info: missing or unparseable data, or data with no vendor block, sends
     * 1002. An empty vendor deviceId means there is nothing to revoke, so registration starts at
     * once without the zombie flag.
     */
    private void onDeviceInfoQueried(String data) {
        Log.info(true, logTag, new Object[]{"query device info finish, data: ", CommonLibUtil.fuzzyData(data)});
        BleAdvDeviceInfoEntity bleAdvDeviceInfoEntity = JsonUtil.parseObject(data, BleAdvDeviceInfoEntity.class);
        if (bleAdvDeviceInfoEntity == null || bleAdvDeviceInfoEntity.getVendor() == null) {
            Log.warn(true, logTag, new Object[]{"query device info finish fail, get device info entity is null."});
            this.mHandler.sendEmptyMessage(1002);
            return;
        }
        String deviceId = bleAdvDeviceInfoEntity.getVendor().getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            proxyRegisterDevice(bleAdvDeviceInfoEntity, false);
            return;
        }
        Log.info(true, logTag, new Object[]{"get deviceId in device info, to revoke."});
        // Kept before the revoke goes out so that a later registration can compare the new id
        // against it.
        this.previousDeviceId = deviceId;
        // The revoke body is a JSON object holding the old id under "devId".
        JSON newJsonPair = SharedHelpers.newJsonPair("devId", deviceId);
        DeviceAddNetworkUtil.revokeDevice(this.mMac, newJsonPair.toJSONString(), this.mSpekeManager,
            new BleRevokeInfoCallback(this, bleAdvDeviceInfoEntity));
    }
}
