package com.huawei.iotplatform.appcommon.deviceadd.ble.entity;

/**
 * 蓝牙设备配网信息；字段及其 JSON 名称与 hilink kit 的 BleConfigInfo 相同
 */
public class BleConfigInfo extends com.huawei.hilink.framework.kit.entity.deviceadd.BleConfigInfo {
}
