/*
 * Reconciles the locally stored Bluetooth device rows with the device profiles held by the Profile
 * service, limited to the type codes in subscribeDeviceTypes. syncDevicesFromProfile drives it.
 * getDevicesFromProfile fetches and filters profiles, and getLocalDeviceInfoTables filters local
 * rows. updateProfileDevice edits or deletes matching rows and strips matched profiles from the
 * list. saveProfileDevices turns each remaining profile into a new DeviceInfoTable through three
 * builder methods. The lazily created profileClient is the singleton's only instance state. Static
 * helpers query, subscribe and unsubscribe through a ProfileClient directly, and read a boolean
 * flag from a package's manifest meta-data.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.profile.client.profile.ProfileClient;
import com.huawei.profile.profile.DeviceProfile;
import com.huawei.profile.profile.DeviceProfileEx;
import com.huawei.profile.profile.ServiceCharacteristicProfile;
import com.huawei.profile.profile.ServiceProfileEx;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.fullscene.AllScenarioProfileListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 调用Profile接口获取设备
 *
 */
public class ProfileDeviceManager {
    /**
     * 支持的设备类型列表
     */
    public static final List<String> subscribeDeviceTypes = Arrays.asList(
            "A00",
            "0B8",
            "00B",
            "00C",
            "A0C",
            "A0D");
    /**
     * Monitor used only by getInstance to serialise creation of the first instance.
     */
    public static final Object LOCK = new Object();
    /**
     * volatile, so a thread that reads a non-null value outside the lock also sees a fully
     * constructed instance.
     */
    public static volatile ProfileDeviceManager sInstance;
    /**
     * Created on the first syncDevicesFromProfile call and reused afterwards. While it is null,
     * getDevicesFromProfile returns no devices.
     */
    public ProfileClientManager profileClient;

    /**
     * 获取ProfileDeviceManager的唯一实例
     *
     * @return ProfileDeviceManager的实例
     */
    public static ProfileDeviceManager getInstance() {
        // Double-checked locking. The unsynchronised check skips the lock once the instance
        // exists. The second check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ProfileDeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 判断是否是支持的设备类型
     *
     * @param deviceType 设备类型
     * @return true：支持，false：不支持
     */
    public boolean isSupportedDeviceType(String deviceType) {
        return subscribeDeviceTypes.contains(deviceType);
    }

    /**
     * 判断SDK版本是否大于等于24
     *
     * @return true：SDK版本大于等于24，false：SDK版本小于24
     */
    public boolean isSdkAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 从profile同步数据，更新蓝牙管理DB
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void syncDevicesFromProfile() {
        // Built from the application context on first use, because getDevicesFromProfile cannot
        // query anything without it.
        if (profileClient == null) {
            profileClient = ProfileClientManager.create(AppContextHelper.getAppContext());
        }
        List<DeviceProfileEx> deviceProfileExList = getDevicesFromProfile();
        // An empty result is treated as the Profile side holding no supported devices, so every
        // local row of a supported type is deleted. This includes a missing client or an absent
        // query result.
        if (deviceProfileExList.isEmpty()) {
            // Profile中没有设备时，删除本地支持类型的设备
            List<DeviceInfoTable> localDeviceInfoTable = getLocalDeviceInfoTables();
            BluetoothDeviceManager.getInstance().deleteDevices(localDeviceInfoTable);
            return;
        }
        // Order matters below. updateProfileDevice removes the profiles it matched from
        // deviceProfileExList, so the following saveProfileDevices inserts only profiles with no
        // local row. This needs a mutable list, which getDevicesFromProfile provides, since its
        // non-empty result is a fresh ArrayList.
        List<DeviceInfoTable> localDeviceInfoTable = getLocalDeviceInfoTables();
        // With no local rows of supported types there is nothing to match against, so every
        // fetched profile is inserted as a new record.
        if (localDeviceInfoTable == null || localDeviceInfoTable.isEmpty()) {
            // 直接插入
            saveProfileDevices(deviceProfileExList);
            return;
        }
        // 从profile更新本地同设备Id的数据，剩余的之后保存
        updateProfileDevice(deviceProfileExList, localDeviceInfoTable);
        // 保存剩余的数据
        saveProfileDevices(deviceProfileExList);
    }

    /**
     * Returns the stored device rows whose type is in subscribeDeviceTypes, skipping null entries.
     * An empty table yields an immutable empty list, so callers must not add to it.
     */
    public final List<DeviceInfoTable> getLocalDeviceInfoTables() {
        List<DeviceInfoTable> localDeviceInfoTable = DeviceInfoManager.get();
        if (localDeviceInfoTable.isEmpty()) {
            return Collections.emptyList();
        }
        List<DeviceInfoTable> newTables = new ArrayList<>();
        for (DeviceInfoTable deviceInfoTable : localDeviceInfoTable) {
            if (deviceInfoTable == null) {
                continue;
            }
            if (!isSupportedDeviceType(deviceInfoTable.getDeviceType())) {
                continue;
            }
            newTables.add(deviceInfoTable);
        }
        return newTables;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void saveProfileDevices(List<DeviceProfileEx> deviceProfileExList) {
        // Each profile is converted on its own. A null entry, or one that fails any check in
        // getDeviceInfoTableFromProfile, is skipped without stopping the rest.
        for (DeviceProfileEx deviceProfileEx : deviceProfileExList) {
            if (deviceProfileEx == null) {
                continue;
            }
            Optional<DeviceInfoTable> deviceInfoTableOptional = getDeviceInfoTableFromProfile(deviceProfileEx);
            if (!deviceInfoTableOptional.isPresent()) {
                continue;
            }
            DeviceInfoTable deviceInfoTable = deviceInfoTableOptional.get();
            // The entity saved alongside the row is rebuilt from the device-info JSON that
            // getDeviceInfoTableFromProfile wrote into that row, so both carry the same content.
            AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(
                deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
            BiReporter.reportProfileDevice(deviceInfoTable);
            BluetoothDeviceManager.getInstance().saveDevice(deviceInfoTable.getProductId(), deviceInfoTable,
                aiLifeDeviceEntity, false);
        }
    }

    /**
     * Matches each non-null local row to the first profile whose a() equals the row's device id.
     * The row is saved only when the profile's name or peer connect status differs from it. Rows
     * that no profile matches are collected and deleted together after the loop. Every matched
     * profile is then removed from deviceProfileExList, so the caller's later save does not insert
     * it a second time.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateProfileDevice(List<DeviceProfileEx> deviceProfileExList, List<DeviceInfoTable> deviceInfoTables) {
        List<DeviceProfileEx> updateProfileDevices = new ArrayList<>();
        List<DeviceInfoTable> newTables = new ArrayList<>();
        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            if (deviceInfoTable == null) {
                continue;
            }
            boolean isDeviceExists = false;
            for (DeviceProfileEx deviceProfileEx : deviceProfileExList) {
                if (deviceProfileEx == null) {
                    continue;
                }
                if (!TextUtils.equals(deviceInfoTable.getDeviceId(), deviceProfileEx.a())) {
                    continue;
                }
                isDeviceExists = true;
                // Recorded as matched before any check below. A row whose stored JSON cannot be
                // parsed is therefore neither deleted nor re-inserted from the profile.
                updateProfileDevices.add(deviceProfileEx);
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(
                    deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                if (aiLifeDeviceEntity == null) {
                    AppLogger.warn(true, "ig3", "AS-Profile", "updateProfileDevice convert abnormal");
                    // This break ends the search for the current row only. The row stays marked as
                    // existing, and its stored record is left unchanged.
                    break;
                }
                String localDeviceName = deviceInfoTable.getDeviceName();
                String profileDeviceName = getDeviceName(deviceProfileEx);
                // An empty profile name never overwrites the local one. For example, local 'Lamp'
                // with profile name '' keeps 'Lamp', while profile name 'Desk lamp' renames both
                // the row and the entity.
                boolean isDeviceNameChanged = !TextUtils.isEmpty(profileDeviceName)
                    && !TextUtils.equals(localDeviceName, profileDeviceName);
                if (isDeviceNameChanged) {
                    DeviceInfoEntity deviceInfoEntity = aiLifeDeviceEntity.getDeviceInfo();
                    // Renaming needs the nested device-info entity. Without it the row is left as
                    // it is, and the status comparison below is not reached.
                    if (deviceInfoEntity == null) {
                        AppLogger.warn(true, "ig3", "AS-Profile", "updateProfileDevice entity is null");
                        break;
                    }
                    deviceInfoTable.setDeviceName(profileDeviceName);
                    aiLifeDeviceEntity.setDeviceName(profileDeviceName);
                    deviceInfoTable.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
                }
                String localStatus = aiLifeDeviceEntity.getStatus();
                String profileStatus = getPeerConnectStatus(deviceProfileEx);
                // Any difference counts here, including a profile status of ''.
                // getPeerConnectStatus returns '' when it finds no status, so such a device's
                // stored status becomes empty.
                boolean isStatusChanged = !TextUtils.equals(localStatus, profileStatus);
                if (isStatusChanged) {
                    aiLifeDeviceEntity.setStatus(profileStatus);
                    deviceInfoTable.setStatus(profileStatus);
                }
                AppLogger.info(true, "ig3", "AS-Profile", "updateProfileDevice ",
                    SecurityHelper.maskSensitive(deviceInfoTable.getDeviceId()),
                    ", ", SecurityHelper.maskSensitive(localDeviceName) + localStatus,
                    "->", SecurityHelper.maskSensitive(profileDeviceName) + profileStatus);
                // Saved only when the name or status changed. The JSON is serialised again here so
                // the stored device info reflects the status change as well as any rename.
                if (isDeviceNameChanged || isStatusChanged) {
                    deviceInfoTable.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
                    BluetoothDeviceManager.getInstance().saveDevice(deviceInfoTable.getProductId(), deviceInfoTable,
                        aiLifeDeviceEntity, false);
                }
                break;
            }
            // Reached only for rows that no profile matched. After the loop these rows are deleted
            // in one deleteDevices call, and then the matched profiles are removed from the
            // caller's list.
            if (!isDeviceExists) {
                // Profile中找不到这个设备，需要删除本地的数据
                newTables.add(deviceInfoTable);
            }
        }
        // 只保留在Profile中仍存在的设备
        BluetoothDeviceManager.getInstance().deleteDevices(newTables);
        // 去重
        deviceProfileExList.removeAll(updateProfileDevices);
    }

    /**
     * Queries the Profile service for devices of the supported types, asking only for the devInfo
     * service and its peerConnectStatus characteristic. It then keeps only the profiles whose own
     * type is supported. Returns an immutable empty list when there is no client or no device, and
     * otherwise a new mutable ArrayList.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<DeviceProfileEx> getDevicesFromProfile() {
        List<DeviceProfileEx> deviceProfileExList = new ArrayList<>();
        if (profileClient == null) {
            return Collections.emptyList();
        }
        // A copy of subscribeDeviceTypes is passed as the device types to query.
        List<String> deviceTypes = new ArrayList<>(subscribeDeviceTypes);
        if (!deviceTypes.isEmpty()) {
            // The query is limited to the cloud_local_domain domain.
            List<String> domains = SharedHelpers.singletonList("cloud_local_domain");
            Bundle extra = new Bundle();
            // 只查询devInfo这个serviceId
            ArrayList<String> filterServiceIds = new ArrayList<String>();
            filterServiceIds.add("devInfo");
            extra.putStringArrayList("filterServiceIds", filterServiceIds);
            // 只查询peerConnectStatus这个characteristicId
            ArrayList<String> filterCharacteristicIds = new ArrayList<String>();
            filterCharacteristicIds.add("peerConnectStatus");
            extra.putStringArrayList("filterCharacteristicIds", filterCharacteristicIds);
            // The lambda runs through profileClient.executeAsync. When the returned Optional is
            // empty, the result falls back to an empty list. Inside the lambda, a -1 from
            // client.a(domains) skips the query and yields null.
            Optional<List<DeviceProfileEx>> opDeviceProfileExList = profileClient.executeAsync(client -> {
                ProfileTraceLogger.logApiCall("getDevicesByTypeEx", client.i);
                List<DeviceProfileEx> localDeviceProfileExList = null;
                if (deviceTypes != null && !deviceTypes.isEmpty()) {
                    int deviceOrientation = client.a(domains);
                    if (deviceOrientation != -1) {
                        ProfileSession session = client.d.a(client.k,
                            client.e, client.c);
                        client.a(session);
                        localDeviceProfileExList = ((ProfileServiceApi) session).getDevicesByTypeEx(client.i,
                            deviceTypes, false, deviceOrientation, extra);
                        if (localDeviceProfileExList != null) {
                            localDeviceProfileExList.size();
                        }
                    }
                }
                return localDeviceProfileExList;
            });
            deviceProfileExList = opDeviceProfileExList.orElse(Collections.emptyList());
        }
        // Both a missing client and an empty query result end here with one warning and an
        // immutable empty list.
        if (deviceProfileExList.isEmpty()) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDevicesFromProfile no device, return");
            return Collections.emptyList();
        }
        List<DeviceProfileEx> list = new ArrayList<>();
        for (DeviceProfileEx deviceProfileEx : deviceProfileExList) {
            if (deviceProfileEx == null) {
                continue;
            }
            String deviceType;
            // The type comes from the devType entry in the profile's d map when that entry exists,
            // and otherwise from its e field. For example, devType '00B' is kept because it is in
            // subscribeDeviceTypes. A profile whose type is in neither place, or is unlisted, is
            // dropped.
            if (deviceProfileEx.d != null && deviceProfileEx.d.get("devType") != null) {
                deviceType = String.valueOf(deviceProfileEx.d.get("devType"));
            } else {
                deviceType = deviceProfileEx.e;
            }
            if (!isSupportedDeviceType(deviceType)) {
                continue;
            }
            list.add(deviceProfileEx);
        }
        return list;
    }

    /**
     * 从{@link DeviceProfileEx}中获取对应的deviceName
     *
     * @param deviceProfileEx {@link DeviceProfileEx}
     * @return deviceName的值 or 空
     */
    public final String getDeviceName(DeviceProfile deviceProfileEx) {
        // Accepts any DeviceProfile and reads the deviceName entry of its b() map. A null map
        // gives '', and so does a value that is absent or not a String.
        Map<String, Object> serviceData = deviceProfileEx.b();
        if (serviceData == null) {
            return "";
        }
        Object deviceNameObject = serviceData.get("deviceName");
        return deviceNameObject instanceof String ? (String) deviceNameObject : "";
    }

    /**
     * 从{@link DeviceProfileEx}中获取对应的peerConnectStatus
     *
     * @param deviceProfileEx {@link DeviceProfileEx}
     * @return peerConnectStatus的值 or 空
     */
    public final String getPeerConnectStatus(DeviceProfileEx deviceProfileEx) {
        List<ServiceProfileEx> serviceProfileExList = deviceProfileEx.f;
        // Scans the services in the profile's f list in order and returns the first String
        // peerConnectStatus found in a service's g characteristic map. Null services, null
        // characteristics, null maps, missing keys and non-String values are skipped. '' means
        // nothing was found.
        if (serviceProfileExList.isEmpty()) {
            return "";
        }
        for (ServiceProfileEx serviceProfileEx : serviceProfileExList) {
            if (serviceProfileEx == null) {
                continue;
            }
            ServiceCharacteristicProfile characteristicProfile = serviceProfileEx.g;
            if (characteristicProfile == null) {
                continue;
            }
            Map<String, Object> serviceData = characteristicProfile.a();
            if (serviceData == null) {
                continue;
            }
            if (!serviceData.containsKey("peerConnectStatus")) {
                continue;
            }
            Object statusObject = serviceData.get("peerConnectStatus");
            if (statusObject instanceof String) {
                return (String) statusObject;
            }
        }
        return "";
    }

    /**
     * Builds a new local row from one profile. The prodId entry must be non-empty and must have a
     * device-list entry under that id. The entity built from both must serialise to non-empty
     * JSON. Any failure logs a warning and returns empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private Optional<DeviceInfoTable> getDeviceInfoTableFromProfile(DeviceProfileEx deviceProfileEx) {
        Map<String, Object> deviceProfile = deviceProfileEx.b();
        if (deviceProfile == null) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoTableFromProfile profile is null");
            return Optional.empty();
        }
        String productId = getStringValue(deviceProfile.get("prodId"));
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoTableFromProfile productId is empty");
            return Optional.empty();
        }
        // The profile's product id is the lookup key. The entry found supplies the local type id,
        // the model, and the product id that goes into the device info.
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoTableFromProfile mainHelp is null ", productId);
            return Optional.empty();
        }
        Optional<AiLifeDeviceEntity> hiLinkDeviceEntityOptional = getHiLinkDeviceEntity(deviceProfileEx,
            mainHelpEntity);
        if (!hiLinkDeviceEntityOptional.isPresent()) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoTableFromProfile hiLinkDeviceEntity is null ",
                productId);
            return Optional.empty();
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = hiLinkDeviceEntityOptional.get();
        String deviceInfo = JsonUtil3.toJsonString(hiLinkDeviceEntity);
        if (TextUtils.isEmpty(deviceInfo)) {
            AppLogger.warn(true, "ig3", "AS-Profile", "getDeviceInfoTableFromProfile deviceInfo is empty");
            return Optional.empty();
        }
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        deviceInfoTable.setDeviceInfo(deviceInfo);
        // fillDeviceInfoTable runs before the setters below, so for any field both of them touch,
        // the values set here are the ones kept.
        BluetoothDeviceManager.getInstance().fillDeviceInfoTable(deviceInfoTable);
        deviceInfoTable.setDeviceId(hiLinkDeviceEntity.getDeviceId());
        deviceInfoTable.setDeviceName(hiLinkDeviceEntity.getDeviceName());
        deviceInfoTable.setProductId(hiLinkDeviceEntity.getProdId());
        deviceInfoTable.setDeviceType(mainHelpEntity.getDeviceTypeId());
        // Rows built from profiles are marked with role owner and local type local_profile.
        deviceInfoTable.setRole("owner");
        deviceInfoTable.setLocalDeviceType("local_profile");
        deviceInfoTable.setStatus(hiLinkDeviceEntity.getStatus());
        return Optional.of(deviceInfoTable);
    }

    /**
     * Builds the device entity from the profile. It requires a non-empty a() id, a non-empty
     * deviceName entry, and a DeviceInfoEntity from getDeviceInfoEntity. The status is whatever
     * getPeerConnectStatus finds, possibly ''.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private Optional<AiLifeDeviceEntity> getHiLinkDeviceEntity(DeviceProfileEx deviceProfileEx,
        MainHelpEntity mainHelpEntity) {
        Map<String, Object> deviceProfile = deviceProfileEx.b();
        if (deviceProfile == null) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getHiLinkDeviceEntity profile is null");
            return Optional.empty();
        }
        String deviceId = deviceProfileEx.a();
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getHiLinkDeviceEntity deviceId is empty");
            return Optional.empty();
        }
        AiLifeDeviceEntity hiLinkDeviceEntity = new AiLifeDeviceEntity();
        hiLinkDeviceEntity.setDeviceId(deviceId);
        // getStringValue turns a missing or non-String name into '', so such profiles fail here
        // and are not saved.
        String deviceName = getStringValue(deviceProfile.get("deviceName"));
        if (TextUtils.isEmpty(deviceName)) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getHiLinkDeviceEntity deviceName is empty");
            return Optional.empty();
        }
        hiLinkDeviceEntity.setDeviceName(deviceName);
        Optional<DeviceInfoEntity> infoOptional = getDeviceInfoEntity(deviceProfileEx, mainHelpEntity);
        if (!infoOptional.isPresent()) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getHiLinkDeviceEntity optional is empty");
            return Optional.empty();
        }
        hiLinkDeviceEntity.setDeviceInfo(infoOptional.get());
        hiLinkDeviceEntity.setStatus(getPeerConnectStatus(deviceProfileEx));
        AppLogger.info(true, "ig3", "AS-Profile", " getHiLinkDeviceEntity deviceId ",
            SecurityHelper.maskSensitive(deviceId), ", productId ", hiLinkDeviceEntity.getProdId(), ", status ",
            hiLinkDeviceEntity.getStatus(), ", deviceName ", SecurityHelper.maskSensitive(deviceName));
        return Optional.of(hiLinkDeviceEntity);
    }

    /**
     * The profile's devType must be non-empty, but it only gates the build and appears in the log.
     * The stored type and model come from the device-list entry, whose getDeviceId value becomes
     * the product id.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private Optional<DeviceInfoEntity> getDeviceInfoEntity(DeviceProfileEx deviceProfileEx,
        MainHelpEntity mainHelpEntity) {
        Map<String, Object> deviceProfile = deviceProfileEx.b();
        if (deviceProfile == null) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoEntity profile is null");
            return Optional.empty();
        }
        String deviceType = getStringValue(deviceProfile.get("devType"));
        if (TextUtils.isEmpty(deviceType)) {
            AppLogger.warn(true, "ig3", "AS-Profile", " getDeviceInfoEntity deviceType is empty");
            return Optional.empty();
        }
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setProductId(mainHelpEntity.getDeviceId());
        deviceInfoEntity.setDeviceType(deviceType);
        // A missing or non-String brMac gives an empty MAC rather than failing the build.
        String mac = getStringValue(deviceProfile.get("brMac"));
        deviceInfoEntity.setMac(mac);
        // 以设备列表中的设备类型为准
        deviceInfoEntity.setDeviceType(mainHelpEntity.getDeviceTypeId());
        deviceInfoEntity.setProtType("4");
        deviceInfoEntity.setModel(mainHelpEntity.getDeviceModel());
        AppLogger.info(true, "ig3", "AS-Profile", " getDeviceInfoEntity ",
            SecurityHelper.maskSensitive(mainHelpEntity.getDeviceId()),
            ", ", deviceType, ", ", SecurityHelper.maskSensitive(mac));
        return Optional.of(deviceInfoEntity);
    }

    /**
     * Normalises a map value to a String. Values that are not Strings, null included, become '',
     * and so do empty strings. Only the empty-string case logs a warning.
     */
    public final String getStringValue(Object stringObject) {
        if (!(stringObject instanceof String)) {
            return "";
        }
        String stringValue = (String) stringObject;
        if (TextUtils.isEmpty(stringValue)) {
            AppLogger.warn(true, "ig3", "AS-Profile", "value is empty");
            return "";
        }
        return stringValue;
    }

    /**
     * Profile删除设备的广播接收后，删除本地存在的对应的设备
     *
     * @param deviceId 删除的设备Id
     */
    public void deleteProfileDevice(String deviceId) {
        // Looks up the row by device id. When no row exists, it only logs and deletes nothing.
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.warn(true, "ig3", "AS-Profile", "deleteProfileDeviceEvent didn't find the device, ",
                SecurityHelper.maskSensitive(deviceId));
            return;
        }
        BluetoothDeviceManager.getInstance().deleteDevice(deviceInfoTable);
    }

    /**
     * 获取关注的Service/Characteristic的数据
     *
     * @param deviceId  {@link String} 需要查询设备Id
     * @param domains   {@link List} 设备所属的Domains
     * @param extraInfo {@link Bundle} 扩展入参信息
     * @param client    {@link ProfileClient}
     * @return {@link ServiceCharacteristicProfile}
     */
    public static ServiceCharacteristicProfile getServiceCharacteristics(String deviceId,
                                                                         List domains, Bundle extraInfo, ProfileClient client) {
        ProfileTraceLogger.logApiCall("getServiceCharacteristics with extra info", client.i);
        ServiceCharacteristicProfile serviceCharacteristicProfile = null;
        // Returns null without querying when deviceId is empty, when client.a(domains) gives -1,
        // or when client.a(false, orientation) is true. Otherwise it reads the devInfo service
        // characteristics with extraInfo and turns an empty Optional into null.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty("devInfo")) {
            return null;
        }
        int deviceOrientation = client.a(domains);
        if (deviceOrientation != -1) {
            if (client.a(false, deviceOrientation)) {
                return null;
            }
            ProfileSession session = client.d.a(client.k, client.e, client.c);
            client.a(session);
            serviceCharacteristicProfile = ((ProfileServiceApi) session).getServiceCharacteristics(client.i,
                deviceId, "devInfo", false, deviceOrientation, extraInfo).orElse(null);
            if (serviceCharacteristicProfile != null && serviceCharacteristicProfile.a() != null) {
                serviceCharacteristicProfile.a().size();
            }
        }
        return serviceCharacteristicProfile;
    }

    /**
     * 根据deviceId获取Profile Device数据
     *
     * @param deviceId {@link String}需要查询的DeviceId
     * @param domains  {@link  List<String>} 需要设备所属Domains，一般为“cloud_local_domain”
     * @param client   {@link ProfileClient}
     * @return List<DeviceProfile>  DeviceProfile的列表
     */
    public static List getDevicesById(String deviceId, List domains, ProfileClient client) {
        ProfileTraceLogger.logApiCall("getDevicesById", client.i);
        // Returns null when deviceId is empty, when client.a(domains) is -1, or when
        // client.a(false, orientation) is true. Otherwise it returns the session's list for that
        // id, which may itself be null.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        List<DeviceProfile> deviceProfileList = null;
        int deviceOrientation = client.a(domains);
        if (deviceOrientation != -1) {
            if (client.a(false, deviceOrientation)) {
                return null;
            }
            ProfileSession session = client.d.a(client.k, client.e, client.c);
            deviceProfileList = session.getDevicesById(client.i,
                deviceId, false, deviceOrientation);
            if (deviceProfileList != null) {
                deviceProfileList.size();
            }
        }
        return deviceProfileList;
    }

    /**
     * 订阅设备上报数据
     *
     * @param deviceList 需要订阅设备的列表
     * @param mClient    {@link ProfileClient}
     */
    public static void subscribeProfile(List deviceList, ProfileClient mClient) {
        AllScenarioProfileListener mListener = new AllScenarioProfileListener();
        Bundle extraInfo = new Bundle();
        ProfileTraceLogger.logApiCall("subscribeDeviceProfile with listener", mClient.i);
        // A null or empty device list returns before any session is opened, so nothing is
        // subscribed.
        if (deviceList == null || deviceList.isEmpty()) {
            Bundle result = new Bundle();
            result.putInt("retCode", 3);
            return;
        }
        // Callbacks are addressed to AllScenarioProfileListener by class name. The instance
        // created above only supplies that name.
        ComponentName listener = new ComponentName(mClient.i, mListener.getClass().getName());
        ProfileSession session = mClient.d.a(mClient.k, mClient.e, mClient.c);
        mClient.a(session);
        Bundle result = ((ProfileServiceApi) session).subscribeDeviceProfile(mClient.i, deviceList, listener,
            extraInfo);
        if (result != null) {
            result.getInt("retCode", 1);
        }
    }

    /**
     * 取消订阅设备上报数据
     *
     * @param deviceList 需要取消订阅设备的列表
     * @param mClient    {@link ProfileClient}
     */
    public static void unsubscribeProfile(List deviceList, ProfileClient mClient) {
        AllScenarioProfileListener mListener = new AllScenarioProfileListener();
        Bundle extraInfo = new Bundle();
        ProfileTraceLogger.logApiCall("unsubscribeDeviceProfile with listener", mClient.i);
        // Mirrors subscribeProfile. It builds the same listener component name, and a null or
        // empty list returns before any session is opened.
        if (deviceList == null || deviceList.isEmpty()) {
            Bundle result = new Bundle();
            result.putInt("retCode", 3);
            return;
        }
        deviceList.size();
        ComponentName listener = new ComponentName(mClient.i, mListener.getClass().getName());
        ProfileSession session = mClient.d.a(mClient.k, mClient.e, mClient.c);
        mClient.a(session);
        Bundle result = ((ProfileServiceApi) session).unsubscribeDeviceProfile(mClient.i, deviceList, listener,
            extraInfo);
        if (result != null) {
            result.getInt("retCode", 1);
        }
    }

    /**
     * 是否支持直接跳转设备
     *
     * @param context     Context实例对象
     * @param packageName 包名
     * @param key         ManiFest文件内key名
     * @return boolean
     */
    public static boolean isSupportJumpDevice(Context context, String packageName, String key) {
        // Reads the boolean meta-data value for key from the named package's manifest. It returns
        // false when context is null or the package name is empty. It also returns false when the
        // package is not found, has no meta-data, or the key is absent or not a boolean.
        if (context == null || TextUtils.isEmpty(packageName)) {
            AppLogger.warn(true, "ig3", "isSupportJumpDevice context is null or package name is empty");
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                boolean isSupportJumpDevice = appInfo.metaData.getBoolean(key, false);
                AppLogger.info(true, "ig3", "isSupportJumpDevice ", isSupportJumpDevice);
                return isSupportJumpDevice;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            AppLogger.error(true, "ig3", "isSupportJumpDevice exception");
        }
        AppLogger.info(true, "ig3", "isSupportJumpDevice at last");
        return false;
    }
}
