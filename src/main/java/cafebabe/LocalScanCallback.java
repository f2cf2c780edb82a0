/*
 * Collects CoAP scan replies during a local-control scan. Status 9999 carries one DatagramPacket.
 * It is parsed into a CoapScanResponseModel, and each new device id is stored in scannedDevices
 * and written to LocalControlManager with its auth and handshake flags. The device then gets a
 * capability check (or is reported available) and is reported to resultCallback with code 9101,
 * using the list the subclass builds in buildResultList. Status 10000 ends the scan: scanner
 * removal is scheduled after 3 s, code 0 is reported and the collected ids are stored under
 * envKey.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;
import com.huawei.iotplatform.appcommon.localcontrol.model.scan.CoapScanResponseModel;

import java.net.DatagramPacket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * local control scan callback
 */
public abstract class LocalScanCallback implements BaseCallback<Object> {
    public String logTag;
    public String envKey;
    public BaseCallback<List<String>> resultCallback;
    /**
     * Keyed by device id, so only the first reply from a device is processed in each scan.
     */
    public Map<String, CoapScanResponseModel> scannedDevices = new HashMap<>();

    public LocalScanCallback(String envKey, BaseCallback<List<String>> resultCallback) {
        this.resultCallback = resultCallback;
        this.envKey = envKey;
    }

    @Override
    public void onResult(int errorCode, String errorStr, Object object) {
        Log.info(true, logTag, new Object[]{"scanner report status", errorCode});
        // The callback is told the scan has finished before the device ids are recorded for the
        // environment.
        if (errorCode == 10000) {
            delayRemoveScanner();

            if (resultCallback != null) {
                resultCallback.onResult(0, "scan finish", null);
            }
            LocalControlManager manager = LocalControlManager.getInstance();
            Set<String> deviceIds = scannedDevices.keySet();
            // 记录当前环境下扫描到的设备
            if (!TextUtils.isEmpty(envKey)) {
                // keySet is a live view of scannedDevices, so the stored set also shows devices
                // added to this map later.
                manager.currentEnvDevices.put(envKey, deviceIds);
                Log.info(true, "LocalControl-LocalDeviceDataManager",
                        new Object[]{"setCurrentEnvLocalDeviceInfo end"});
            }
        } else if (errorCode == 9999) {
            if (object instanceof DatagramPacket) {
                DatagramPacket datagramPacket = (DatagramPacket) object;
                if (datagramPacket != null) {
                    CoapScanResponseModel coapReqRespInfo = new CoapScanResponseModel(
                            datagramPacket.getAddress());

                    int parseCode = coapReqRespInfo.parseResponse(
                            datagramPacket.getData(), datagramPacket.getLength());
                    Log.info(true, logTag, new Object[]{"parsePacket code", parseCode});
                    // A parse code other than 0 is only logged, and the packet is dropped.
                    if (parseCode == 0) {
                        String deviceId = coapReqRespInfo.getDeviceId();
                        if (TextUtils.isEmpty(deviceId)) {
                            return;
                        }
                        if (scannedDevices.containsKey(deviceId)) {
                            return;
                        }
                        scannedDevices.put(coapReqRespInfo.getDeviceId(), coapReqRespInfo);
                        DeviceLocalControlTable deviceLocalControlTable = new DeviceLocalControlTable();
                        deviceLocalControlTable.setHichainVersion(coapReqRespInfo.getVersion());
                        deviceLocalControlTable.setDeviceId(deviceId);
                        deviceLocalControlTable.setDeviceIp(coapReqRespInfo.getDeviceIp());
                        String authCodeId = coapReqRespInfo.getAuthCodeId();
                        LocalControlManager.getInstance().recordAuthCodeId(deviceId, authCodeId);
                        // Read after the new auth code id is recorded, and compared with it to
                        // decide the auth flag.
                        DeviceLocalControlTable dbDeviceInfo = LocalControlManager.getInstance().getDeviceInfo(deviceId);
                        // 如果为空则说明是新设备。如果发送的和原来的不一致，则更新setAuthCodeFlag
                        if (dbDeviceInfo == null || TextUtils.isEmpty(dbDeviceInfo.getAuthCodeId())
                                || !TextUtils.equals(dbDeviceInfo.getAuthCodeId(), authCodeId)) {
                            deviceLocalControlTable.setAuthCodeFlag(1);
                        }
                        String sessionId = coapReqRespInfo.getSessionId();
                        // 检查当前缓存的sessionId是否失效，如果失效需要发送重新协商sessionId
                        boolean needReBuildSessionId;
                        // A rebuild is needed when there is no session id, no stored record, a
                        // handshake flag other than 1, a different session id, or a session more
                        // than 518400000 ms (6 days) old. For example, a matching session stamped
                        // 7 days ago triggers a rebuild.
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(sessionId)) {
                            DeviceLocalControlTable cachedDeviceInfo =
                                    LocalControlManager.getInstance().getDeviceInfo(deviceId);
                            if (cachedDeviceInfo == null) {
                                Log.warn(true, "LocalControl-LocalDeviceDataManager",
                                        new Object[]{"current device no record."});
                                needReBuildSessionId = true;
                            } else if (cachedDeviceInfo.getHandShakeFlag() != 1) {
                                Log.warn(true, "LocalControl-LocalDeviceDataManager",
                                        new Object[]{"current session not same"});
                                needReBuildSessionId = true;
                            } else if (!TextUtils.equals(sessionId, cachedDeviceInfo.getSessionId())) {
                                Log.warn(true, "LocalControl-LocalDeviceDataManager",
                                        new Object[]{"current session not same"});
                                needReBuildSessionId = true;
                            } else {
                                long sessionTimestamp = cachedDeviceInfo.getFormatSessionTimestamp();
                                // 会话有效期为 6 天
                                if (System.currentTimeMillis() - sessionTimestamp <= 518400000L) {
                                    needReBuildSessionId = false;
                                } else {
                                    Log.warn(true, "LocalControl-LocalDeviceDataManager",
                                            new Object[]{"current session info is expired."});
                                    needReBuildSessionId = true;
                                }
                            }
                        } else {
                            needReBuildSessionId = true;
                        }
                        if (needReBuildSessionId) {
                            // The handshake flag is written as 0 only when a rebuild is needed;
                            // otherwise the table's own value is left.
                            deviceLocalControlTable.setHandShakeFlag(0);
                        }
                        deviceLocalControlTable.setMobileAccountId(NetworkStatusManager.getPhoneAccountId());

                        // The bridge version is stored only for versions of 2 and higher;
                        // support_data_report is always stored.
                        if (coapReqRespInfo.getBridgeVersion() >= 2) {
                            Log.info(true, logTag, new Object[] {"scan local bridge device"});
                            deviceLocalControlTable.updateCustomInfo("bridge_version",
                                    String.valueOf(coapReqRespInfo.getBridgeVersion()));
                        }
                        deviceLocalControlTable.updateCustomInfo("support_data_report",
                                String.valueOf(coapReqRespInfo.isSupportDataReport()));
                        Log.info(true, logTag, "report scan device:", Log.fuzzy(deviceId), " sessionId:",
                                Log.fuzzy(sessionId), " netinfo:",
                                Log.fuzzy(coapReqRespInfo.getDeviceIp()));
                        // The record is written before the capability check and before the 9101
                        // report to resultCallback.
                        LocalControlManager.getInstance().updateDeviceInfo(deviceLocalControlTable);
                        // 验证当前设备控制能力是否可用
                        boolean isUsedPrimaryAuth = PrimaryAuthManager.getInstance().isPrimaryAuthUsed(deviceId);
                        // Devices not using primary auth get an async capability check whose
                        // result goes to ScanCapabilityCallback; the others are added straight to
                        // the environment's available devices.
                        if (!isUsedPrimaryAuth) {
                            new CapabilityCheckTask(deviceId, false,
                                    new ScanCapabilityCallback(this, deviceId)).executeParallel();
                        } else {
                            Log.info(true, logTag, new Object[] {Log.fuzzy(deviceId),
                                "control capability is available."});
                            // 可用的通知到环境接口
                            LocalEnvManager.getInstance().addAvailableDevice(envKey, deviceId);
                        }
                        List<String> netInfo = buildResultList(coapReqRespInfo);
                        if (resultCallback != null) {
                            resultCallback.onResult(9101, "scan new device", netInfo);
                        }
                    }
                }
            }
        } else {
            Log.debug(true, logTag, new Object[]{"other branch"});
        }
    }

    public abstract List<String> buildResultList(CoapScanResponseModel scanResponseModel);

    private void delayRemoveScanner() {
        // Delay in milliseconds before the stopped scanner is removed on the thread pool.
        long delayTime = 3000L;
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Log.info(true, logTag, new Object[]{"delay removeStopScanner"});
                LocalScannerManager.getInstance().removeStopScanner();
            }
        }, delayTime);
    }
}
