/*
 * Device-list screen that adds nothing to MessageCenterBaseListActivity.
 */
package com.huawei.smarthome.message.activity;

public class MessageCenterDeviceListActivity extends MessageCenterBaseListActivity {
}
