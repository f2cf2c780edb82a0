// Stand-in for the accessory SDK CheckStatusEnum (not served as a jar): only what this app calls.
package com.huawei.accessory.lite.devicemanager.commonAudioDevice;

/**
 * What an audio accessory's connection check is waiting for: nothing, the device model, or the
 * Bluetooth info (the MNODEL spelling is the library's).
 */
public enum CheckStatusEnum {
    CHECK_STATUS_NONE,
    CHECK_STATUS_DEVICE_MNODEL,
    CHECK_STATUS_BT_INFO
}
