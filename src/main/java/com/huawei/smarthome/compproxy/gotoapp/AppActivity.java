package com.huawei.smarthome.compproxy.gotoapp;

/**
 * app的activity枚举
 *
 */
public enum AppActivity {
    /**
     * 全局设置页
     */
    GLOBAL_SETTING_ACTIVITY,
    /**
     * 设备设置
     */
    DEVICE_SETTING_ACTIVITY,
    /**
     * 二维码界面
     */
    ADD_DEVICE_SCAN_ACTIVITY,
    /**
     * 快添router OAuth
     */
    ADD_ROUTER_OAUTH_ACTIVITY,
    /**
     * 意见反馈
     */
    FEEDBACK_ACTIVITY,
    /**
     * 兼容SoftAp设备快添
     */
    ADD_SOFT_AP_DEVICE_OAUTH_ACTIVITY,
    /**
     * 手动添加设备
     */
    HAND_DEVICE_ADD_ACTIVITY,
    /**
     * 兼容C端手动添加设备
     */
    HAND_DEVICE_ADD_ACTIVITY_FOR_CLIENT,
    /**
     * 添加第三方设备
     */
    ADD_THIRD_DEVICE_ACTIVITY,
    /**
     * 智能设备OAuth
     */
    ADD_DEVICE_OAUTH_ACTIVITY,
    /**
     * smarthome首页
     */
    APP_MAIN_ACTIVITY
}
