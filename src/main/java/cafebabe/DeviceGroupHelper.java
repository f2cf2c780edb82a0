/*
 * Static helpers for device groups, which are entities that list child device ids, and for
 * gateways. Each helper looks devices up through DeviceGroupChecker or DeviceInfoManager.
 * Depending on the method, it then reports counts through a callback, launches a screen with the
 * device as an intent extra, updates one entry of a list in place, or builds a filtered list. No
 * state is kept between calls: each method reads the device tables at call time. Each method
 * guards its own null inputs and returns early after logging or reporting the problem.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupListActivity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.DeviceGroupRegister;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备组辅助类，写业务相关逻辑。
 *
 */
public class DeviceGroupHelper {
    /**
     * Query device status
     *
     * @param deviceGroupId device group id
     * @param commCallback  callback
     */
    public static void queryDeviceGroupStatus(String deviceGroupId, GrsResultCallback commCallback) {
        // With no callback there is nowhere to report a result, so the problem is only logged.
        if (commCallback == null) {
            AppLogger.warn(true, "u40", new Object[] {"empty commCallback"});
            return;
        }
        if (TextUtils.isEmpty(deviceGroupId)) {
            // Errors reach the callback as code -1 with a message and null data; success is code 0
            // with an empty message and the counts map.
            commCallback.onResult(-1, "empty deviceGroupId", null);
            return;
        }
        AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceGroupId);
        // The group must resolve to an entity with a non-null children list before the group check
        // runs, because the loop below reads that list.
        if (deviceEntity == null || deviceEntity.getChildrenDeviceIds() == null) {
            commCallback.onResult(-1, "deviceGroup info error", null);
            return;
        }
        if (!DeviceGroupChecker.isDeviceGroup(deviceEntity)) {
            commCallback.onResult(-1, "not deviceGroup", null);
            return;
        }
        // deviceCount counts every listed entry, including null entries and children missing from
        // the device table. offlineDeviceCount counts only children found in the table and marked
        // offline. Example: entries [A online, B offline, null, C not in table] give deviceCount 4
        // and offlineDeviceCount 1.
        List<HiLinkDeviceEntity.ChildrenDeviceEntity> childrenDeviceEntities = deviceEntity.getChildrenDeviceIds();
        int deviceCount = childrenDeviceEntities.size();
        int offlineDeviceCount = 0;
        for (HiLinkDeviceEntity.ChildrenDeviceEntity childrenDeviceEntity : childrenDeviceEntities) {
            if (childrenDeviceEntity == null) {
                continue;
            }
            DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(childrenDeviceEntity.getDeviceId());
            if (deviceInfoTable != null && !deviceInfoTable.isOnline()) {
                offlineDeviceCount++;
            }
        }
        AppLogger.info(true, "u40", new Object[] {"deviceCount ",  deviceCount, " , offlineDeviceCount ",  offlineDeviceCount});

        Map<String, Object> resultMap = new HashMap<>(2);
        // The two counts are handed over with the key names subDeviceCount and
        // offlineSubDeviceCount; the map's capacity of 2 fits them.
        SharedHelpers.putTwoInts(deviceCount, resultMap, "subDeviceCount", offlineDeviceCount, "offlineSubDeviceCount");
        commCallback.onResult(0, "", resultMap);
    }

    /**
     * Start DeviceGroupListActivity
     *
     * @param context  context
     * @param entity entity
     */
    public static void startDeviceGroupList(Context context, AiLifeDeviceEntity entity) {
        if (context == null || entity == null) {
            AppLogger.warn(true, "u40", new Object[] {"context or entity is null."});
            return;
        }
        // The passed entity is used only for its id; the list screen receives the copy looked up
        // again by that id.
        AiLifeDeviceEntity getEntity = DeviceGroupChecker.getDeviceEntity(entity.getDeviceId());
        if (getEntity == null) {
            AppLogger.warn(true, "u40", new Object[] {"get entity is null."});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, DeviceGroupListActivity.class);
        intent.putExtra("entity_key", getEntity);
        // From the H5 device page, the list screen is started for a result with request code 20 so
        // that page can receive an answer; any other context starts it without a result.
        if (context instanceof DeviceH5CommonActivity) {
            ((DeviceH5CommonActivity) context).startActivityForResult(intent, 20);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Update the switch status of the device in the sharing group
     *
     * @param deviceEntity device entity
     * @param hiLinkDeviceEntities device list
     * @return the position which was modified
     */
    public static int updateDeviceSwitchState(ItemDataInfo deviceEntity, ArrayList<ItemDataInfo> hiLinkDeviceEntities) {
        // Returns the index of the first item whose device id matches, after copying the state and
        // the control flag onto it. Returns -1 when an input is null or nothing matches. Null
        // items are skipped. Example: for list [X, null, Y] and an entity with id Y, item Y is
        // updated and 2 is returned.
        if (deviceEntity == null || hiLinkDeviceEntities == null) {
            AppLogger.warn(true, "u40", new Object[] {"handleSwitchEvent deviceEntity is null"});
            return -1;
        }
        for (int index = 0; index < hiLinkDeviceEntities.size(); index++) {
            ItemDataInfo itemInfo = hiLinkDeviceEntities.get(index);
            if (itemInfo == null) {
                continue;
            }
            if (TextUtils.equals(itemInfo.getDeviceId(), deviceEntity.getDeviceId())) {
                itemInfo.setDeviceState(deviceEntity.getDeviceState());
                itemInfo.setIsDeviceControl(deviceEntity.isDeviceControl());
                return index;
            }
        }
        return -1;
    }

    /**
     * Report All Services Of Device With Profile
     *
     * @param deviceId signal device id, not group id
     * @param productId productId
     */
    public static List<DeviceGroupRegister.DeviceServicesEntity> getMatchedDeviceServices(
            String deviceId, String productId) {
        // Every exit returns this new list, possibly empty, never null; each early exit logs its
        // reason first.
        List<DeviceGroupRegister.DeviceServicesEntity> targetList = ListUtils.newArrayList();
        HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (deviceEntity == null || StringUtils2.isListEmpty(deviceEntity.getServices())) {
            AppLogger.warn(true, "u40", new Object[] {"device entity or service is null"});
            return targetList;
        }

        DeviceProfileConfig profileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (profileConfig == null) {
            AppLogger.warn(true, "u40", new Object[] {"productId has no profile, productId=", productId});
            return targetList;
        }

        List<ServiceInfo> profileServices = profileConfig.getServices();
        if (StringUtils2.isListEmpty(profileServices)) {
            AppLogger.warn(true, "u40", new Object[] {"profile has no ServiceInfo, productId=", productId});
            return targetList;
        }

        // Profile service ids are trimmed before storing, and null services or blank ids are
        // skipped, so the comparison below ignores surrounding spaces.
        List<String> serviceIdsInProfile = ListUtils.newArrayList();
        for (ServiceInfo service : profileServices) {
            if (service == null || StringUtils2.isEmptyString(service.getServiceId())) {
                continue;
            }
            serviceIdsInProfile.add(service.getServiceId().trim());
        }

        List<ServiceEntity> allServices = deviceEntity.getServices();
        // Keeps only device services whose trimmed id appears among the profile ids, in the
        // device's own service order. Example: profile ids "switch" and "power " give the set
        // {switch, power}. Device services "switch", "light" and " power" then keep "switch" and "
        // power". The stored service id keeps its original, untrimmed text.
        for (ServiceEntity service : allServices) {
            if (service != null && !StringUtils2.isEmptyString(service.getServiceId())) {
                if (!serviceIdsInProfile.contains(service.getServiceId().trim())) {
                    continue;
                }
                DeviceGroupRegister.DeviceServicesEntity servicesEntity
                        = new DeviceGroupRegister.DeviceServicesEntity();
                servicesEntity.setServiceId(service.getServiceId());
                // A null service type falls back to the service id; an empty type is kept as it
                // is.
                servicesEntity.setServiceType(
                        service.getServiceType() == null ? service.getServiceId() : service.getServiceType());
                servicesEntity.setTimeStamp(service.getTimeStamp());
                servicesEntity.setData(service.getDataMap());
                targetList.add(servicesEntity);
            }
        }
        return targetList;
    }

    /**
     * Start GatewayCategoryManageActivity
     *
     * @param context  context
     * @param entity entity
     */
    public static void startGatewayCategoryManage(Context context, AiLifeDeviceEntity entity) {
        if (context == null || entity == null) {
            AppLogger.warn(true, "u40", new Object[] {"context or entity is null."});
            return;
        }
        HiLinkDeviceEntity getEntity = DeviceGroupChecker.getDeviceEntity(entity.getDeviceId());
        // The looked-up entity must have a non-empty id, because the gateway test below compares
        // that id.
        if (getEntity == null || TextUtils.isEmpty(getEntity.getDeviceId())) {
            AppLogger.warn(true, "u40", new Object[] {"get gateway entity is null."});
            return;
        }
        // A device counts as a gateway only when its own id equals its gateway id; a sub-device
        // whose gateway id points to another device is refused.
        if (!TextUtils.equals(getEntity.getDeviceId(), getEntity.getGatewayId())) {
            AppLogger.warn(true, "u40", new Object[] {"Not gateway device."});
            return;
        }
        Intent intent = new Intent();
        // The target activity is named by a string, so it is resolved only at launch time; it
        // receives the gateway id and its home id.
        intent.setComponent(new ComponentName(context, "com.huawei.smarthome.activity.CategoryManageActivity"));
        intent.putExtra("gateway_id", getEntity.getDeviceId());
        intent.putExtra("home_id", getEntity.getHomeId());
        context.startActivity(intent);
    }

    /**
     * Get the product id of the first child device in the sharing group
     *
     * @param entity AiLifeDeviceEntity
     * @return product id, or an empty string if it cannot be found
     */
    public static String getChildProductId(AiLifeDeviceEntity entity) {
        // The empty string is the result for a null entity, an empty children list, or a first
        // child missing from the device table; only the first child is consulted.
        String productId = "";
        if (entity == null) {
            return productId;
        }
        HiLinkDeviceEntity.ChildrenDeviceEntity requestComData = ListUtils.getFirstItem(entity.getChildrenDeviceIds());
        if (requestComData == null) {
            return productId;
        }
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(requestComData.getDeviceId());
        if (deviceInfoTable != null) {
            productId = deviceInfoTable.getProductId();
        }
        return productId;
    }

    /**
     * filter devices belong to other group
     *
     * @param devices devices
     * @return virtual devices
     */
    public static ArrayList<DeviceInfoTable> filterDevicesByGroup(ArrayList<DeviceInfoTable> devices) {
        // Null or empty input is returned as is, the same reference, while every other path
        // returns a new list.
        if (devices == null || devices.isEmpty()) {
            return devices;
        }

        ArrayList<DeviceInfoTable> virtualDevices = ListUtils.newArrayList();
        for (DeviceInfoTable deviceInfoTable : devices) {
            if (deviceInfoTable == null) {
                continue;
            }
            String groupId = deviceInfoTable.getGroupId();
            // Keeps devices with no group id and devices whose group id equals their own id, and
            // drops members of another group. Example: a group entry G with group id G is kept, a
            // member M with group id G is dropped, and a standalone S with an empty group id is
            // kept.
            if (!StringUtils2.isEmptyString(groupId)
                    && !StringUtils2.equalsNullSafe(groupId, deviceInfoTable.getDeviceId())) {
                continue;
            }
            virtualDevices.add(deviceInfoTable);
        }
        return virtualDevices;
    }

    /**
     * Update Device Status
     *
     * @param deviceEntity device entity which need to update
     * @param hiLinkDeviceEntities source data
     */
    public static int updateDeviceStatus(ItemDataInfo deviceEntity, ArrayList<ItemDataInfo> hiLinkDeviceEntities) {
        // Matches the same way as updateDeviceSwitchState, but copies the online flag and state
        // instead of the control flag; returns the index or -1.
        int entityIndex = -1;
        if (deviceEntity == null || hiLinkDeviceEntities == null) {
            AppLogger.warn(true, "u40", new Object[] {"handleStatusEvent deviceEntity is null"});
            return entityIndex;
        }
        for (int index = 0; index < hiLinkDeviceEntities.size(); index++) {
            ItemDataInfo item = hiLinkDeviceEntities.get(index);
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getDeviceId(), deviceEntity.getDeviceId())) {
                item.setIsOnline(deviceEntity.isOnline());
                item.setDeviceState(deviceEntity.getDeviceState());
                return index;
            }
        }
        return entityIndex;
    }
}
