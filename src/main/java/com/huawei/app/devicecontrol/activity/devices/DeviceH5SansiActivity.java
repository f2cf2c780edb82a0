/*
 * Reuses DeviceH5SingleInstanceActivity unchanged and adds no members.
 */
package com.huawei.app.devicecontrol.activity.devices;

public class DeviceH5SansiActivity extends DeviceH5SingleInstanceActivity {
}
