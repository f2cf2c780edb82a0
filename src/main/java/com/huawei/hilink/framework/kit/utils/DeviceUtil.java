/*
 * Merges incoming device updates into cached device entities and answers simple questions about a
 * device. updateDeviceEntity copies non-empty top-level fields from a change entity onto a device,
 * then hands the service lists to updateHiLinkDevice, which merges service data by serviceId and
 * appends services it does not know. Both methods change the objects they receive rather than
 * building fresh entities. The two predicates read only their arguments: one compares factory and
 * product codes, and the other looks for a switched-on security-state service.
 */
package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备相关工具方法类
 */
public class DeviceUtil {
    /**
     * 开关on
     */
    public static final String KEY_SWITCH_ON = "on";
    /**
     * 开关值为1
     */
    public static final int SWITCH_ON = 1;
    /**
     * e2e控制状态
     */
    public static final String E2E_SECURITY_CONTROL_STATE_SERVICE_ID = "e2eCtrlState";
    /**
     * 华为厂商id
     */
    public static final String FACTORY_ID_HUAWEI = "001";
    /**
     * 荣耀厂商id
     */
    public static final String FACTORY_ID_HONOR = "002";
    /**
     * MBB设备类型
     */
    public static final String MBB = "061";
    /**
     * 路由设备类型
     */
    public static final String ROUTER = "001";
    /**
     * 中继设备类型
     */
    public static final String REPEATER = "002";
    public static final String TAG = "DeviceUtil";

    /**
     * 将云端推送或者查询转换的serviceEntityList服务属性生成的jsonarray更新到servicelist里面
     *
     * @param serviceList      Id相同的serviceentity更新
     * @param updateServiceList Id相同的serviceentity属性更新
     * @return ArrayList<ServiceEntity>
     */
    public static List<ServiceEntity> updateHiLinkDevice(List<ServiceEntity> serviceList, List<ServiceEntity> updateServiceList) {
        // If either list is null, the result is a new empty list rather than the original
        // services, so a caller that stores the result would lose them.
        if (serviceList == null || updateServiceList == null) {
            return CompatUtils.emptyList();
        }
        // Only the list is copied; its entries are the caller's objects, so the setData and
        // setTimeStamp calls below change the input services in place.
        List<ServiceEntity> sourceServiceList = new ArrayList<>(serviceList);
        // 待更新的ServiceList
        List<ServiceEntity> serviceCheckList = new ArrayList<>(updateServiceList);
        List<ServiceEntity> additionServiceList = new ArrayList<>(serviceCheckList.size());
        for (ServiceEntity updateService : serviceCheckList) {
            if (updateService == null) {
                continue;
            }
            boolean found = false;
            String data = updateService.getData();
            String serviceId = updateService.getServiceId();
            // An update without data or without a serviceId is neither merged nor appended.
            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(serviceId)) {
                continue;
            }
            // There is no break here, so when several source entries share the serviceId, each of
            // them receives the merge.
            for (ServiceEntity service : sourceServiceList) {
                if (service == null || !TextUtils.equals(service.getServiceId(), serviceId)) {
                    continue;
                }
                // 将serviceId相同的属性进行merge
                String sourceData = service.getData();
                String serviceData = JsonUtil.mergerJsonString(sourceData, data);
                // A source entry with no data takes the update data unchanged. Otherwise the
                // merged text is used, and an empty merge result leaves the old data in place.
                if (TextUtils.isEmpty(sourceData)) {
                    service.setData(data);
                } else if (!TextUtils.isEmpty(serviceData)) {
                    service.setData(serviceData);
                } else {
                    Log.error(true, TAG, "sourceData and serviceData is empty");
                }
                // 使用新属性的时间戳
                if (!TextUtils.isEmpty(updateService.getTimeStamp())) {
                    service.setTimeStamp(updateService.getTimeStamp());
                }
                found = true;
            }
            // Unmatched updates are gathered and appended after the loop, in update order. Because
            // they are not in sourceServiceList during the scan, two updates with the same new
            // serviceId are both appended as separate entries.
            if (!found) {
                additionServiceList.add(updateService);
            }
        }
        if (!additionServiceList.isEmpty()) {
            sourceServiceList.addAll(additionServiceList);
        }
        return sourceServiceList;
    }

    /**
     * 更新当前设备
     *
     * @param device 设备信息
     * @param deviceDataChange 设备更新信息
     * @return 更新后的设备信息
     */
    public static HiLinkDeviceEntity updateDeviceEntity(HiLinkDeviceEntity device, DeviceDataChangeEntity deviceDataChange) {
        // Null inputs return the device argument as it is, which may itself be null.
        if (deviceDataChange == null || device == null) {
            return device;
        }
        // 待更新的设备id和传入设备id不相等，直接返回
        if (!TextUtils.equals(device.getDeviceId(), deviceDataChange.getDeviceId())) {
            Log.error(true, TAG, "device Id not match");
            return device;
        }
        // 更新设备状态
        if (!TextUtils.isEmpty(deviceDataChange.getStatus())) {
            device.setStatus(deviceDataChange.getStatus());
        }
        // 更新设备名称
        if (!TextUtils.isEmpty(deviceDataChange.getDeviceName())) {
            device.setDeviceName(deviceDataChange.getDeviceName());
        }
        // 更新房间Id
        if (deviceDataChange.getRoomId() != null) {
            // Unlike status, name and room name, an empty roomId is applied too; only null leaves
            // the old value.
            device.setRoomId(deviceDataChange.getRoomId());
        }
        // 更新房间
        if (!TextUtils.isEmpty(deviceDataChange.getRoomName())) {
            device.setRoomName(deviceDataChange.getRoomName());
        }
        List<ServiceEntity> checkServiceList = null;
        if (deviceDataChange.getServices() != null) {
            // The list is copied so that the device does not keep a reference to the change
            // entity's list.
            checkServiceList = new ArrayList<>(deviceDataChange.getServices());
        }
        // When the change has no services, the field updates made above still stand and the device
        // is returned.
        if (checkServiceList == null || checkServiceList.isEmpty()) {
            return device;
        }
        // 更新服务列表
        List<ServiceEntity> deviceServiceEntityList = device.getServices();
        if (deviceServiceEntityList == null) {
            // A device without services takes the copied list directly, with no merge.
            device.setServices(checkServiceList);
        } else {
            // Existing ServiceEntity objects are updated in place and new ones are appended; the
            // returned list then replaces the device's list.
            List<ServiceEntity> updateServicesList = updateHiLinkDevice(deviceServiceEntityList, checkServiceList);
            if (updateServicesList != null) {
                device.setServices(updateServicesList);
            }
        }
        return device;
    }

    /**
     * 是否华为中继设备
     *
     * @param factoryId  厂家id
     * @param productCode 产品编码
     * @return 匹配时返回true
     */
    public static boolean isHuaweiRepeter(String factoryId, String productCode) {
        if (factoryId == null || productCode == null) {
            return false;
        }
        // Returns true only for factoryId FACTORY_ID_HONOR with productCode ROUTER or REPEATER. So
        // ("002", "001") gives true, while ("001", "002") gives false because the factory differs.
        if (TextUtils.equals(factoryId, FACTORY_ID_HONOR)
                && ((TextUtils.equals(productCode, ROUTER)) || (TextUtils.equals(productCode, REPEATER)))) {
            return true;
        }
        return false;
    }

    /**
     * 是否打开安全卫士
     *
     * @param deviceEntity 设备信息
     * @return 打开了安全卫士返回true
     */
    public static boolean isOpenSecurityGuard(HiLinkDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        List<ServiceEntity> serviceEntityList = deviceEntity.getServices();
        if (serviceEntityList == null || serviceEntityList.isEmpty()) {
            return false;
        }
        // Returns on the first e2eCtrlState service whose "on" value is 1. A matching entry that
        // reads any other value, such as 0, does not end the scan, so a later duplicate entry can
        // still return true.
        for (ServiceEntity serviceEntity : serviceEntityList) {
            if (serviceEntity != null && TextUtils.equals(serviceEntity.getServiceId(), E2E_SECURITY_CONTROL_STATE_SERVICE_ID)) {
                String data = serviceEntity.getData();
                if (!TextUtils.isEmpty(data)) {
                    int value = JsonUtil.getInt(data, KEY_SWITCH_ON, -1);
                    // "on": 1
                    if (value == SWITCH_ON) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
