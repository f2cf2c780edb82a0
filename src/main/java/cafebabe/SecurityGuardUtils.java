/*
 * Static helpers for device protection ("security guard") state. Most helpers read device records
 * stored as JSON in the local device table, parse each into an AiLifeDeviceEntity, and inspect its
 * service list: the stsSession data for hub status, supportE2e, supportHlc and e2eCtrlState; the
 * "on" value of the e2eCtrlState service; and the authcode value of ctlCapability. Commands and
 * key operations go through the shared AppContextHelper.aiLifeProxy, which each method reads at
 * call time and treats as unavailable when null. Trust-circle queries are delegated to
 * TrustCircleHelper, and local encryption to E2eSecurity. None of the methods hold state of their
 * own, so they can be called in any order.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.DeviceProtectionProcessor;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.model.HlcReportInfoListBean;
import com.huawei.smarthome.homeservice.model.HomeCenterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityGuardUtils {
    /**
     * Key in the stsSession service data that holds the hub status; a value from 1 to 5 marks the
     * device as a security center, as checked by isHilinkHubStatusValid.
     */
    private static final String HILINK_HUB = "hilinkHub";

    /**
     * Keys in the stsSession data that equal 1 when the device supports HLC or end-to-end control;
     * a missing key reads as 0 through fastjson's getIntValue.
     */
    private static final String SUPPORT_HLC = "supportHlc";
    private static final String SUPPORT_E2E = "supportE2e";
    /**
     * Used in two ways: as the service id whose data carries ON (isE2eControlOn, isProtected), and
     * as a key inside the stsSession data (isCenterAddedProtected). It is also the command name
     * that turnOffSecurityControl sends.
     */
    private static final String E2E_CTRL = "e2eCtrlState";
    /**
     * Service id whose data key AUTH_CODE equals 1 on an auth-code device.
     */
    private static final String CTRL_CAPABILITY = "ctlCapability";
    private static final String AUTH_CODE = "authcode";
    private static final String ON = "on";

    /**
     * Key in the stsSession data, copied into HomeCenterInfo as the switch status.
     */
    private static final String OM = "om";
    /**
     * Service id of the stsSession service. Most status reads parse its data, and every
     * modifyDeviceProperty command here is sent to this service.
     */
    private static final String SUD = "stsSession";

    private static final String TAG = "eb4";

    /**
     * 判断是否打开了安全防护
     *
     * @param isNeedMainHome 主页
     * @return 是否打开了安全防护
     */
    public static boolean isSecurityGuard(boolean isNeedMainHome) {
        return TrustCircleHelper.isTrustCircleOpened(isNeedMainHome);
    }

    /**
     * Scans every stored device record and keeps those whose stsSession data has a hub status from
     * 1 to 5. Null tables and null JSON are skipped. Unlike getOwnedHubDevices, role and home type
     * are not checked here, so shared hubs are included.
     */
    public static List<AiLifeDeviceEntity> getSecurityCenterDevices() {
        List<DeviceInfoTable> devices = DeviceInfoManager.getAllDeviceInfoTables();
        if (devices == null || devices.isEmpty()) {
            return ListUtils.getEmptyList();
        }

        List<AiLifeDeviceEntity> list = new ArrayList<>(10);

        for (DeviceInfoTable table : devices) {
            if (table == null) {
                continue;
            }
            String deviceJson = table.getDeviceInfo();
            if (deviceJson == null) {
                continue;
            }
            AiLifeDeviceEntity deviceInfo = JsonUtil3.parseObject(deviceJson, AiLifeDeviceEntity.class);
            if (isSecurityCenterDevice(deviceInfo)) {
                list.add(deviceInfo);
            }
        }

        return list;
    }

    /**
     * Builds a map from BSSID to the owned, online hubs on that network. For each device, every
     * stsSession service whose hub status is valid yields one HomeCenterInfo. A missing name, SSID
     * or BSSID becomes "", so all hubs without a BSSID share the "" key. Example: two owned hubs
     * that report the same BSSID end up as a two-element list under that BSSID. With no stored
     * tables the result is an empty map, never null.
     */
    public static Map<String, List<HomeCenterInfo>> getHomeCenterInfoMap() {
        List<DeviceInfoTable> devices = DeviceInfoManager.getAllDeviceInfoTables();
        Map<String, List<HomeCenterInfo>> hubs = new HashMap<>();
        if (devices == null) {
            return hubs;
        }

        for (DeviceInfoTable device : devices) {
            if (device == null || device.getDeviceInfo() == null) {
                continue;
            }
            AiLifeDeviceEntity deviceInfo = JsonUtil3.parseObject(device.getDeviceInfo(),
                    AiLifeDeviceEntity.class);
            // 筛选非家庭共享，非离线的中枢
            if (deviceInfo == null || !TextUtils.equals(deviceInfo.getRole(), "owner")
                    || TextUtils.equals(deviceInfo.getStatus(), "offline")) {
                continue;
            }
            List<ServiceEntity> serviceEntities = deviceInfo.getServices();
            if (serviceEntities != null && serviceEntities.size() > 0) {
                for (ServiceEntity entity : serviceEntities) {
                    // Reset for each service, so a service that does not qualify leaves it null
                    // and is skipped below instead of reusing the previous hub.
                    HomeCenterInfo homeCenterInfo = null;
                    if (entity != null && TextUtils.equals(entity.getServiceId(), SUD)
                        && !TextUtils.isEmpty(entity.getData())) {
                        JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                        if (data.containsKey(HILINK_HUB)) {
                            int hilinkHubStatus = data.getIntValue(HILINK_HUB);
                            AppLogger.info(true, TAG, "hasSecurityCenterDevice hilinkHubStatus = ", hilinkHubStatus);
                            if (isHilinkHubStatusValid(hilinkHubStatus)) {
                                String deviceName = deviceInfo.getDeviceName();
                                String data1 = data.getString("SSID");
                                String data2 = data.getString("BSSID");
                                deviceName = TextUtils.isEmpty(deviceName) ? "" : deviceName;
                                data1 = TextUtils.isEmpty(data1) ? "" : data1;
                                data2 = TextUtils.isEmpty(data2) ? "" : data2;
                                homeCenterInfo = new HomeCenterInfo(deviceName, hilinkHubStatus, data1,
                                        data2, deviceInfo.getDeviceId());
                                // The OM value is read with getIntValue, so a missing key gives
                                // switch status 0.
                                homeCenterInfo.setSwitchStatus(data.getIntValue(OM));
                                homeCenterInfo.setDevicePosition(deviceInfo.getRoomName());
                            }
                        }
                    }
                    if (homeCenterInfo == null) {
                        AppLogger.info(true, TAG, "hasSecurityCenterDevice getHomeCenterInfo homeCenterInfo is null. ");
                        continue;
                    }
                    String bssid = homeCenterInfo.getBssid();
                    // Appends to any list already stored for this BSSID, so hubs are grouped.
                    // Putting the list back is needed only when it was just created.
                    List<HomeCenterInfo> centerInfoList = hubs.get(bssid);
                    if (centerInfoList == null) {
                        centerInfoList = new ArrayList<>();
                    }
                    centerInfoList.add(homeCenterInfo);
                    hubs.put(bssid, centerInfoList);
                }
            }
        }
        return hubs;
    }

    /**
     * True exactly for statuses 1, 2, 3, 4 and 5. For example, 0, which a missing or non-numeric
     * key would also give, and 6 both return false.
     */
    public static boolean isHilinkHubStatusValid(int hilinkHubStatus) {
        return (hilinkHubStatus == 2
            || hilinkHubStatus == 3
            || hilinkHubStatus == 4)
            || hilinkHubStatus == 1 || hilinkHubStatus == 5;
    }

    /**
     * True as soon as any stsSession service with non-empty data has a hilinkHub key whose value
     * passes isHilinkHubStatusValid. Services without the key are skipped, so a later service can
     * still match. A null entity or an empty service list returns false.
     */
    public static boolean isSecurityCenterDevice(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), SUD)
                    || TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (!data.containsKey(HILINK_HUB)) {
                    continue;
                }
                int hilinkHubStatus = data.getIntValue(HILINK_HUB);
                AppLogger.info(true, TAG, "hasSecurityCenterDevice hilinkHubStatus = ", hilinkHubStatus);
                if (isHilinkHubStatusValid(hilinkHubStatus)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as isTrustCircleEnabled: both report whether the trust circle is supported, not
     * whether it is opened.
     */
    public static boolean isSecurityGuardEnabled() {
        return TrustCircleHelper.isTrustCircleSupported();
    }

    public static boolean isCloneHiLinkIdSupported() {
        return DeviceProtectionProcessor.isSupportCloneHiLinkId();
    }

    /**
     * Device ids of every protected device whose e2eCtrlState "on" is 1, including family-shared
     * ones. When there is none, the empty list from ListUtils is returned instead of a new list.
     */
    public static List<String> getSecurityDeviceIds() {
        List<AiLifeDeviceEntity> securityInfos = getSecurityGuardDevices();
        if (securityInfos == null || securityInfos.isEmpty()) {
            AppLogger.info(true, TAG, "no security guard device");
            return ListUtils.getEmptyList();
        }

        List<String> ids = new ArrayList<>(10);

        for (AiLifeDeviceEntity aiLifeDeviceEntity : securityInfos) {
            if (aiLifeDeviceEntity == null) {
                continue;
            }
            ids.add(aiLifeDeviceEntity.getDeviceId());
        }

        return ids;
    }

    /**
     * Same list as getSecurityDeviceIds, minus devices whose role is exactly "family".
     * hasSecurityDevice uses this filtered list.
     */
    public static List<String> getNonFamilySecurityDeviceIds() {
        List<AiLifeDeviceEntity> securityInfos = getSecurityGuardDevices();
        if (securityInfos == null || securityInfos.isEmpty()) {
            AppLogger.info(true, TAG, "no security guard device");
            return ListUtils.getEmptyList();
        }

        List<String> ids = new ArrayList<>(10);

        for (AiLifeDeviceEntity aiLifeDeviceEntity : securityInfos) {
            if (aiLifeDeviceEntity == null) {
                continue;
            }
            if (TextUtils.equals(aiLifeDeviceEntity.getRole(), "family")) {
                continue;
            }
            ids.add(aiLifeDeviceEntity.getDeviceId());
        }

        return ids;
    }

    /**
     * Takes the devices from getProtectedDevices and keeps only those for which isE2eControlOn
     * finds an e2eCtrlState service with "on" equal to 1. An empty input returns the shared empty
     * list.
     */
    public static List<AiLifeDeviceEntity> getSecurityGuardDevices() {
        List<AiLifeDeviceEntity> protectedDevices = getProtectedDevices();
        if (protectedDevices == null || protectedDevices.isEmpty()) {
            return ListUtils.getEmptyList();
        }

        List<AiLifeDeviceEntity> securityDeviceInfos = new ArrayList<>();

        for (AiLifeDeviceEntity aiLifeDeviceEntity : protectedDevices) {
            // 判断设备中e2eCtrlState服务的data下的on是否为1
            if (isE2eControlOn(aiLifeDeviceEntity)) {
                securityDeviceInfos.add(aiLifeDeviceEntity);
            }
        }

        return securityDeviceInfos;
    }

    /**
     * Keeps security-center devices that are owned or in a MultiHome. Because && binds tighter
     * than ||, the skip test reads: null, or neither owner nor MultiHome, or not a security
     * center. Example: a "family" device with home type "MultiHome" that is a hub is kept, while a
     * "family" hub of any other home type is skipped.
     */
    public static List<AiLifeDeviceEntity> getOwnedHubDevices() {
        List<DeviceInfoTable> devices = DeviceInfoManager.getAllDeviceInfoTables();
        if (devices == null || devices.isEmpty()) {
            return ListUtils.getEmptyList();
        }

        List<AiLifeDeviceEntity> list = new ArrayList<>(10);

        for (DeviceInfoTable table : devices) {
            if (table == null) {
                continue;
            }
            String deviceJson = table.getDeviceInfo();
            if (deviceJson == null) {
                continue;
            }
            AiLifeDeviceEntity deviceInfo = JsonUtil3.parseObject(deviceJson, AiLifeDeviceEntity.class);
            if (deviceInfo == null || !TextUtils.equals(deviceInfo.getRole(), "owner")
                    && !TextUtils.equals(deviceInfo.getHomeType(), "MultiHome")
                    || !isSecurityCenterDevice(deviceInfo)) {
                continue;
            }
            list.add(deviceInfo);
        }

        return list;
    }

    /**
     * Resolves the sensitive device list from DeviceListManager into stored device JSON through
     * getHasProtectedDeviceInfos, then parses each value. Entries whose JSON does not parse are
     * dropped silently, so the result can be shorter than the map. A null or empty sensitive list,
     * or a null map, returns the shared empty list.
     */
    public static List<AiLifeDeviceEntity> getProtectedDevices() {
        // 获得所有加挂中的信任圈敏感设备 .
        List<String> sensitiveDeviceLists = DeviceListManager.getSensitiveDevices();
        if (sensitiveDeviceLists == null || sensitiveDeviceLists.size() == 0) {
            return ListUtils.getEmptyList();
        }
        Map<String, String> hasProtectedDevices = DeviceInfoManager.getHasProtectedDeviceInfos(sensitiveDeviceLists);
        if (hasProtectedDevices == null) {
            return ListUtils.getEmptyList();
        }
        List<AiLifeDeviceEntity> securityDeviceInfos = new ArrayList<>();

        for (Map.Entry<String, String> deviceInfoMap : hasProtectedDevices.entrySet()) {
            if (deviceInfoMap == null) {
                continue;
            }
            String deviceInfoJson = deviceInfoMap.getValue();
            AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(deviceInfoJson,
                    AiLifeDeviceEntity.class);
            if (aiLifeDeviceEntity != null) {
                securityDeviceInfos.add(aiLifeDeviceEntity);
            }
        }

        return securityDeviceInfos;
    }

    /**
     * Fixed JSON for an e2eCtrlState service with one RW int characteristic "on" (0 Off, 1 On).
     * Because of its leading comma the string is not valid JSON alone; it only fits after a
     * preceding array element.
     */
    public static String getE2eCtrlServiceJson() {
        return ",{\"serviceType\":\"e2eCtrlState\",\"characteristics\":[{\"enumList\":[{\"descEn\":\"Off\",\"enumVal\":\"0\",\"descCh\":\"Off\"},{\"descEn\":\"On\",\"enumVal\":\"1\",\"descCh\":\"On\"}],\"method\":\"RW\",\"characteristicType\":\"int\",\"characteristicName\":\"on\"}],\"serviceId\":\"e2eCtrlState\"}";
    }

    /**
     * Checks every e2eCtrlState service and returns true on the first whose data has "on" equal to
     * 1. Services with empty data, or with "on" missing or 0, are passed over and the scan goes
     * on.
     */
    public static boolean isE2eControlOn(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }

        List<ServiceEntity> serviceEntities = deviceInfo.getServices();

        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), E2E_CTRL)) {
                    continue;
                }
                if (TextUtils.isEmpty(entity.getData())) {
                    continue;
                }

                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (data.getIntValue(ON) == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Looks the id up in the stored device table and returns true when any stsSession service with
     * non-empty data has supportE2e equal to 1. Unlike isSupportHlc, the key is not checked first;
     * a missing key reads as 0 and the scan simply goes on.
     */
    public static boolean isSupportE2e(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        DeviceInfoTable device = DeviceInfoManager.getDevice(deviceId);
        if (device == null) {
            return false;
        }
        // The record is parsed as AiLifeDeviceEntity and held through its HiLinkDeviceEntity
        // supertype; only getServices is needed here.
        HiLinkDeviceEntity deviceInfo = JsonUtil.parseObject(device.getDeviceInfo(),
                AiLifeDeviceEntity.class);
        if (deviceInfo == null) {
            return false;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), SUD)
                    || TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                int isE2e = data.getIntValue(SUPPORT_E2E);
                if (isE2e == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isSecurityCenterDevice but on the supportHlc key. Any service whose value is 1
     * gives true, and services without the key are skipped.
     */
    public static boolean isSupportHlc(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), SUD)
                    || TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (!data.containsKey(SUPPORT_HLC)) {
                    continue;
                }
                int supportHlc = data.getIntValue(SUPPORT_HLC);
                AppLogger.info(true, TAG, "isSupportHlc supportHlc = ", supportHlc);
                if (supportHlc == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only devices whose product id is sensitive are considered. Family-shared devices return
     * false so the user is not prompted. Otherwise the result is true when the device's own
     * e2eCtrlState "on" is 1 but the trust circle is not opened; the check is made with
     * isNeedMainHome set to true.
     */
    public static boolean needOpenTrustCircle(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        // 判断角色，家庭共享设备不需要引导打开安全防护开关
        if (DeviceListManager.isSensitiveDevice(deviceInfo.getProdId())) {
            if (TextUtils.equals(deviceInfo.getRole(), "family")) {
                return false;
            }
            if (isDeviceOpenedSecurityGuard(deviceInfo) && !TrustCircleHelper.isTrustCircleOpened(true)) {
                AppLogger.info(true, TAG, "need open trust circle");
                return true;
            }
            AppLogger.info(true, TAG, "don't need open trust circle");
        }
        return false;
    }

    /**
     * Adds only logging to isProtected; the result is the same.
     */
    public static boolean isDeviceOpenedSecurityGuard(AiLifeDeviceEntity deviceInfo) {
        boolean isContain = isProtected(deviceInfo);
        AppLogger.info(true, TAG, "isDeviceOpenedSecurityGuard isContain:", isContain);

        return isContain;
    }

    /**
     * Asks the device to set e2eCtrlState to 0 through a modifyDeviceProperty command on its
     * stsSession service. With an empty id or a null callback nothing is sent and no callback
     * runs. With no proxy, the callback gets -1 and "proxy is null" right away. Otherwise the
     * proxy's error code, message and response are passed through unchanged.
     */
    public static void turnOffSecurityControl(String deviceId, BaseResultCallback callback) {
        if (TextUtils.isEmpty(deviceId) || callback == null) {
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            callback.onResult(-1, "proxy is null", null);
            return;
        }
        // 0表示关闭开关
        Map<String, Object> sdBody = new HashMap<>(10);
        sdBody.put("e2eCtrlState", 0);
        sdBody.put("cmd", "e2eCtrlState");
        aiLifeProxy.modifyDeviceProperty(deviceId, SUD, sdBody,
            new BaseCallback<ControlResponse>() {
                @Override
                public void onResult(int errorCode, String msg, ControlResponse response) {
                    ControlResponse modifyResult = response;
                    AppLogger.info(true, TAG, "turnOffSecurityControl : ", errorCode);
                    callback.onResult(errorCode, msg, modifyResult);
                }
            });
    }

    /**
     * Reads the stored record and decides from the first ctlCapability service whose data is
     * non-empty and parses. That service alone settles the answer (authcode equal to 1 or not);
     * later ctlCapability services are never read. Each early exit logs a warning and returns
     * false.
     */
    public static boolean isAuthCodeDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "isAuthCodeDevice device is null");
            return false;
        }
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.warn(true, TAG, "isAuthCodeDevice deviceInfoTable is null");
            return false;
        }
        String deviceInfos = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfos)) {
            AppLogger.warn(true, TAG, "isAuthCodeDevice deviceInfo is null");
            return false;
        }
        HiLinkDeviceEntity deviceInfo = JsonUtil3.parseObject(deviceInfos, AiLifeDeviceEntity.class);
        if (deviceInfo == null) {
            AppLogger.warn(true, TAG, "isAuthCodeDevice entity is null");
            return false;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), CTRL_CAPABILITY)
                    || TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (data == null) {
                    continue;
                }
                int isAuthCode = data.getIntValue(AUTH_CODE);
                boolean isAuthCodeBoolean = isAuthCode == 1;
                AppLogger.info(true, TAG, "isAuthCodeDevice =", isAuthCodeBoolean);
                return isAuthCodeBoolean;
            }
        }
        return false;
    }

    /**
     * Decides from the first e2eCtrlState service whose data is non-empty and parses. "on" equal
     * to 1 gives true and any other value gives false, with no further services checked. This
     * differs from isE2eControlOn, which keeps scanning after a non-1 value.
     */
    public static boolean isProtected(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        boolean isProtectedBoolean;

        List<ServiceEntity> serviceEntities = deviceInfo.getServices();

        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), E2E_CTRL)) {
                    continue;
                }
                if (TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (data == null) {
                    continue;
                }
                int isProtected = data.getIntValue(ON);

                isProtectedBoolean = isProtected == 1;
                AppLogger.info(true, TAG, "isProtected =", isProtectedBoolean);
                return isProtectedBoolean;
            }
        }
        return false;
    }

    /**
     * Only the device id is taken from the argument; the services are re-read from the stored
     * record. The result is true when any stsSession service with non-empty data has the
     * e2eCtrlState key equal to 1, meaning the hub side reports the device as protected. Contrast
     * isProtected, which reads the device's own e2eCtrlState service.
     */
    public static boolean isCenterAddedProtected(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        DeviceInfoTable device = DeviceInfoManager.getDevice(aiLifeDeviceEntity.getDeviceId());
        if (device == null) {
            return false;
        }
        AiLifeDeviceEntity deviceInfo = JsonUtil.parseObject(device.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (deviceInfo == null) {
            return false;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities != null && serviceEntities.size() > 0) {
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceId(), SUD)
                    || TextUtils.isEmpty(entity.getData())) {
                    continue;
                }
                JSONObject data = JsonUtil3.parseJsonObject(entity.getData());
                if (!data.containsKey(E2E_CTRL)) {
                    continue;
                }
                int e2eCtrlstate = data.getIntValue(E2E_CTRL);
                AppLogger.info(true, TAG, "isCenterAddedProtectedList e2eCtrlstate = ", e2eCtrlstate);
                if (e2eCtrlstate == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the hub id and device id to the proxy. When the proxy is null the method only logs
     * and returns, and the callback is never invoked, so callers must not rely on a reply.
     */
    public static void openSensitiveProtected(String topDeviceId, String deviceId,
            BaseCallback<String> callback) {
        AppLogger.info(true, TAG, "openSensitiveProtectedSwitch");
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " openSensitiveProtectedSwitch() AiLifeProxy is null !!!");
            return;
        }
        aiLifeProxy.openSensitiveProtected(topDeviceId, deviceId, callback);
    }

    /**
     * Like openSensitiveProtected: with no proxy the callback is never called.
     */
    public static void closeSensitiveProtected(String deviceId, BaseCallback<String> callback) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " closeSensitiveProtectedSwitch() AiLifeProxy is null !!!");
            return;
        }
        aiLifeProxy.closeSensitiveProtected(deviceId, callback);
    }

    /**
     * Sends the queryDevs command to the hub's stsSession service using the proxy passed in, not
     * the shared one. The callback may be null, in which case the response is dropped after
     * logging.
     */
    public static void getCenterSubDevices(AiLifeProxy aiLifeProxy, String topDeviceId, BaseCallback<Object> callback) {
        AppLogger.info(true, TAG, "doGetCenterSubDevices");
        Map<String, Object> sdBody = new HashMap<>();
        sdBody.put("cmd", "queryDevs");
        aiLifeProxy.modifyDeviceProperty(topDeviceId, SUD, sdBody,
            new BaseCallback<ControlResponse>() {
                @Override
                public void onResult(int errorCode, String msg, ControlResponse response) {
                    ControlResponse modifyResult = response;
                    AppLogger.info(true, TAG, "onResult errorCode = ", errorCode, " msg ", msg);
                    if (callback != null) {
                        callback.onResult(errorCode, msg, modifyResult);
                    }
                }
            });
    }

    /**
     * Sends queryReport to the stsSession service and turns the response body into an
     * HlcReportInfoListBean. A non-zero error is passed on with a null result. A missing body or
     * an unparseable bean is reported as -1 with the original message. A null callback returns
     * before anything is sent, and a null proxy returns without calling back.
     */
    public static void getReportInfo(String id, BaseCallback<Object> callback) {
        if (callback == null) {
            AppLogger.error(true, TAG, "doGetMessageDetailInfo, callback is null");
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            return;
        }

        aiLifeProxy.modifyDeviceProperty(id, SUD, StringUtils2.createMap(10, "cmd", "queryReport"),
            new BaseCallback<ControlResponse>() {
                @Override
                public void onResult(int errorCode, String msg, ControlResponse controlResult) {
                    Object response = controlResult;
                    AppLogger.info(true, TAG, " getSecurityCenterHlcReports errorCode = ", errorCode);
                    if (errorCode != 0) {
                        AppLogger.error(true, TAG, "doGetReportInfo failed");
                        callback.onResult(errorCode, msg, null);
                    } else {
                        String body;
                        // 响应可能是ControlResponse对象，也可能是其JSON字符串
                        if (response instanceof ControlResponse) {
                            AppLogger.warn(true, TAG, "getBodyByObject object is ControlResponse");
                            body = ((ControlResponse) response).getBody();
                        } else if (response instanceof String) {
                            AppLogger.warn(true, TAG, "getBodyByObject object is String ");
                            ControlResponse controlResponse = JsonUtil3.parseObject((String) response,
                                ControlResponse.class);
                            if (controlResponse != null) {
                                body = controlResponse.getBody();
                            } else {
                                AppLogger.warn(true, TAG, "getBodyByObject object parseObject failed ");
                                body = null;
                            }
                        } else {
                            AppLogger.warn(true, TAG, "getBodyByObject object is not right. ");
                            body = null;
                        }
                        if (body == null) {
                            callback.onResult(-1, msg, null);
                            return;
                        }
                        HlcReportInfoListBean hlcReportInfoListBean = JsonUtil3.parseObject(body,
                            HlcReportInfoListBean.class);
                        if (hlcReportInfoListBean == null) {
                            AppLogger.warn(true, TAG, "hlcReportInfoListBean is null");
                            callback.onResult(-1, msg, null);
                            return;
                        }
                        callback.onResult(errorCode, msg, hlcReportInfoListBean);
                    }
                }
            });
    }

    /**
     * Does not change any switch itself; it only asks TrustCircleHelper to query the trust-circle
     * state.
     */
    public static void openSecurityGuard() {
        TrustCircleHelper.queryTrustCircleState();
    }

    /**
     * Loops over the given devices, keeping only those that have a sensitive product id or
     * e2eCtrlState "on" equal to 1. For each one that is online and a trusted peer, it asks the
     * device to delete the user public key for deviceId; that call only logs its result. The
     * notification depends only on online and trust state. isNotifyDevice controls only whether
     * the device's local auth key is deleted: when false, deletion is queued on
     * BackgroundTaskExecutor for each kept device.
     */
    public static void clearAuthInfo2(final String deviceId, final List<AiLifeDeviceEntity> aiLifeDeviceEntities,
            boolean isNotifyDevice) {
        if (aiLifeDeviceEntities == null || aiLifeDeviceEntities.isEmpty()) {
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " clearAuthInfo() AiLifeProxy is null !!!");
            return;
        }

        AppLogger.info(false, TAG, "clearAuthInfo");
        for (final AiLifeDeviceEntity aiLifeDeviceEntity : aiLifeDeviceEntities) {
            if (aiLifeDeviceEntity == null
                    || !(DeviceListManager.isSensitiveDevice(aiLifeDeviceEntity.getProdId())
                    || isDeviceOpenedSecurityGuard(aiLifeDeviceEntity))) {
                continue;
            }

            if (DeviceHelper.isOnline(aiLifeDeviceEntity)) {
                boolean isTrustPeer = isTrustPeer(aiLifeDeviceEntity.getDeviceId());
                if (isTrustPeer) {
                    aiLifeProxy.notifyDeviceDeleteUserPublicKey(aiLifeDeviceEntity.getDeviceId(),
                        deviceId, new BaseCallback() {
                            @Override
                            public void onResult(int errCode, String msg, Object obj) {
                                AppLogger.info(true, TAG, "clearAuthInfo errCode", errCode);
                            }
                        });
                }
            }
            if (!isNotifyDevice) {
                BackgroundTaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteDeviceAuth(aiLifeDeviceEntity.getDeviceId());
                    }

                });
            }
        }
    }

    /**
     * With no proxy this returns false, so callers treat the peer as untrusted and skip the
     * key-deletion notice.
     */
    public static boolean isTrustPeer(String peerId) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " deleteUserPublicKey() AiLifeProxy is null !!!");
            return false;
        }
        boolean isTrustPeer = aiLifeProxy.isTrustItem(ApiConstants.Type.DEVICE, peerId);
        AppLogger.info(true, TAG, "isTrustPeer =", isTrustPeer);

        return isTrustPeer;
    }

    /**
     * True when at least one protected device with e2eCtrlState "on" equal to 1 is not
     * family-shared.
     */
    public static boolean hasSecurityDevice() {
        List<String> deviceIds = SecurityGuardUtils.getNonFamilySecurityDeviceIds();
        if (deviceIds == null || deviceIds.isEmpty()) {
            AppLogger.info(true, TAG, "no security device");
            return false;
        }
        return true;
    }

    /**
     * Runs deleteDeviceAuth on BackgroundTaskExecutor, so the call returns before the key is
     * deleted. The device id is read from the entity when the task runs.
     */
    public static void asyncDeleteDevicePublicKey(final AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        BackgroundTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                deleteDeviceAuth(aiLifeDeviceEntity.getDeviceId());
            }
        });
    }

    /**
     * Deletes the stored public key of type DEVICE for the id. With no proxy nothing is deleted
     * and only a warning is logged.
     */
    public static void deleteDeviceAuth(String deviceId) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " deleteDevicePublicKey() AiLifeProxy is null !!!");
            return;
        }
        aiLifeProxy.deletePublicKey(ApiConstants.Type.DEVICE, deviceId);
    }

    /**
     * Same as deleteDeviceAuth but for the USER key type; deleteUserAuth forwards here.
     */
    public static void deleteUserPublicKey2(String devId) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " deleteUserPublicKey() AiLifeProxy is null !!!");
            return;
        }
        aiLifeProxy.deletePublicKey(ApiConstants.Type.USER, devId);
    }

    /**
     * Hands both id lists to the proxy unchanged; with no proxy the calibration is skipped.
     */
    public static void calibratePublicKey2(List<String> deviceIds, List<String> userIds) {
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " calibratePublicKey() AiLifeProxy is null !!!");
            return;
        }
        aiLifeProxy.calibratePublicKey(deviceIds, userIds);
    }

    /**
     * A null message returns null. A CipherException is logged and also yields null, so callers
     * cannot tell a failure from a null input.
     */
    public static byte[] encryptLocal(byte[] message) {
        if (message == null) {
            return null;
        }
        byte[] encryptMessage = null;
        try {
            encryptMessage = E2eSecurity.localEncrypt(message);
        } catch (CipherException e) {
            AppLogger.error(true, TAG, "encryptLocal CipherException");
        }
        return encryptMessage;
    }

    /**
     * Mirror of encryptLocal: null input or a CipherException gives null.
     */
    public static byte[] decryptLocal(byte[] encryptMessage) {
        if (encryptMessage == null) {
            return null;
        }
        byte[] message = null;
        try {
            message = E2eSecurity.localDecrypt(encryptMessage);
        } catch (CipherException e) {
            AppLogger.error(true, TAG, "decryptLocal CipherException");
        }
        return message;
    }

    /**
     * Returns "" for a null id or a missing proxy, so the result is never null from this method
     * itself.
     */
    public static String encryptHiLinkId(String hiLinkId) {
        if (hiLinkId == null) {
            return "";
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " encryptHiLinkIdData() AiLifeProxy is null !!!");
            return "";
        }
        return aiLifeProxy.encryptHiLinkIdData(hiLinkId);
    }

    /**
     * A null input returns null, but a missing proxy returns "". Callers should check for both.
     */
    public static String decryptHiLinkId(String encryptHiLinkId) {
        if (encryptHiLinkId == null) {
            return null;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, " decryptHiLinkIdData() AiLifeProxy is null !!!");
            return "";
        }
        return aiLifeProxy.decryptHiLinkIdData(encryptHiLinkId);
    }

    public static boolean isTrustCircleEnabled() {
        return TrustCircleHelper.isTrustCircleSupported();
    }

    public static boolean needOpenCircle(AiLifeDeviceEntity deviceInfo) {
        return needOpenTrustCircle(deviceInfo);
    }

    /**
     * Whether the security center has the device in its protected list.
     */
    public static boolean isAddedToProtectedList(AiLifeDeviceEntity deviceInfo) {
        return isCenterAddedProtected(deviceInfo);
    }

    public static boolean isProtectionOpened(AiLifeDeviceEntity deviceInfo) {
        return isProtected(deviceInfo);
    }

    public static void deleteUserAuth(String userId) {
        deleteUserPublicKey2(userId);
    }

    /**
     * A security hub (center control device), read from the stored record of the id.
     */
    public static boolean isCenterControlDevice(String deviceId) {
        // An empty id, an unknown id or an unparseable record all reach isSecurityCenterDevice as
        // null and give false.
        return isSecurityCenterDevice(getStoredDevice(deviceId));
    }

    /**
     * Reads supportHlc from the stored record of the id.
     */
    public static boolean isSupportHlcDevice(String deviceId) {
        return isSupportHlc(getStoredDevice(deviceId));
    }

    /**
     * The center supports protecting its devices when it supports end-to-end control.
     */
    public static boolean isSupportProtected(String deviceId) {
        return isSupportE2e(deviceId);
    }

    /**
     * Shared lookup for the id-based wrappers: an empty id or no stored table gives null;
     * otherwise the stored JSON is parsed with JsonUtil.
     */
    private static AiLifeDeviceEntity getStoredDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        DeviceInfoTable device = DeviceInfoManager.getDevice(deviceId);
        if (device == null) {
            return null;
        }
        return JsonUtil.parseObject(device.getDeviceInfo(), AiLifeDeviceEntity.class);
    }
}
