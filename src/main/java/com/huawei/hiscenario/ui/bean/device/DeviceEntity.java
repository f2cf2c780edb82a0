package com.huawei.hiscenario.ui.bean.device;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * hilink device entity
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DeviceEntity {
    /**
     * home name
     */
    public String homeName;
    /**
     * home id
     */
    public String homeId;
    /**
     * home type
     */
    public String homeType;
    /**
     * device name
     */
    public String devName;
    /**
     * device id
     */
    public String devId;
    /**
     * room name
     */
    public String roomName;
    /**
     * device status
     */
    public String status;
    /**
     * device role
     */
    public String role;
    /**
     * device trigger operations
     */
    public List<String> operations;
    /**
     * device used services
     */
    public List<DeviceServiceEntity> services;
    /**
     * device info entity
     */
    public HilinkDeviceInfoEntity devInfo;

}
