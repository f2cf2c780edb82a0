/*
 * Lombok generates accessors and equality; a new instance reads as not deleted with null names.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 泡泡中设备的删除状态：已删除的设备只记标志，未删除的记名称和所在家庭
 */
@Data
@NoArgsConstructor
public class DeleteDeviceInfo {
    public boolean delete;
    public String deviceName;
    public String houseName;
}
