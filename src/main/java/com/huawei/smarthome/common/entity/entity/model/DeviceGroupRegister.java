/*
 * Extends the Bluetooth registration body with device-group keys: member devices under devIds, a
 * room id and a list of service state records. It inherits devInfo, devName and servicesData, so
 * one serialized group carries the parent keys alongside these. DeviceServicesEntity holds a
 * single service record under sid, st, ts and a free-form data map.
 */
package com.huawei.smarthome.common.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.event.DeviceGroupMemberDeviceEntity;

import java.util.List;
import java.util.Map;

/**
 * 描述：注册设备组实体类
 */
public class DeviceGroupRegister extends BleDeviceRegister {
    @JSONField(name = "devIds")
    public List<DeviceGroupMemberDeviceEntity> mDeviceIds;

    @JSONField(name = "roomId")
    public String mRoomId;

    /**
     * Service records in this class's own format under services. This list is separate from the
     * inherited servicesData list of ServiceEntity.
     */
    @JSONField(name = "services")
    public List<DeviceServicesEntity> mServices;

    @JSONField(name = "devIds")
    public List<DeviceGroupMemberDeviceEntity> getDeviceIds() {
        return mDeviceIds;
    }

    @JSONField(name = "roomId")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "services")
    public List<DeviceServicesEntity> getServices() {
        return mServices;
    }

    @JSONField(name = "devIds")
    public void setDeviceIds(List<DeviceGroupMemberDeviceEntity> deviceEntities) {
        this.mDeviceIds = deviceEntities;
    }

    @JSONField(name = "roomId")
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "services")
    public void setServices(List<DeviceServicesEntity> devicesServicesEntities) {
        this.mServices = devicesServicesEntities;
    }

    public static class DeviceServicesEntity {
        @JSONField(name = "data")
        public Map<String, Object> mData;

        @JSONField(name = "sid")
        public String mServiceId;

        @JSONField(name = "st")
        public String mServiceType;

        /**
         * Timestamp kept as a string and not parsed into a number or date here.
         */
        @JSONField(name = "ts")
        public String mTimestamp;

        public Map<String, Object> getData() {
            return mData;
        }

        @JSONField(name = "sid")
        public String getServiceId() {
            return mServiceId;
        }

        @JSONField(name = "st")
        public String getServiceType() {
            return mServiceType;
        }

        /**
         * The accessor says TimeStamp while the field is mTimestamp. The annotation pins the JSON
         * key to ts on both.
         */
        @JSONField(name = "ts")
        public String getTimeStamp() {
            return mTimestamp;
        }

        public void setData(Map<String, Object> data) {
            this.mData = data;
        }

        @JSONField(name = "sid")
        public void setServiceId(String serviceId) {
            this.mServiceId = serviceId;
        }

        @JSONField(name = "st")
        public void setServiceType(String serviceType) {
            this.mServiceType = serviceType;
        }

        @JSONField(name = "ts")
        public void setTimeStamp(String timeStamp) {
            this.mTimestamp = timeStamp;
        }
    }
}
