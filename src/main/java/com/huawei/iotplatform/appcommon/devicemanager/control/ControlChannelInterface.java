package com.huawei.iotplatform.appcommon.devicemanager.control;

/**
 * A device control channel over a nearby link, registered through
 * DeviceMgrOpenApi.registerNanControlChannel. No member of it is called yet.
 */
public interface ControlChannelInterface {
}
