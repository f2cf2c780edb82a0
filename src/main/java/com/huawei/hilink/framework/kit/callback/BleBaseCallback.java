package com.huawei.hilink.framework.kit.callback;

/**
 * 低功耗蓝牙回调，方法与 homebase 的 BleBaseCallback 相同
 */
public interface BleBaseCallback extends com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleBaseCallback {
}
