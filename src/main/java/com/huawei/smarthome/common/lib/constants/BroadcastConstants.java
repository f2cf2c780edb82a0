package com.huawei.smarthome.common.lib.constants;

/**
 * Broadcast constants class 广播action常量类
 *
 */
public class BroadcastConstants {
    /**
     * Duplicate login broadcast 重复登录广播
     */
    public static final String ACTION_DUPLICATE_LOGIN = "com.huawei.smarthome.action.duplicate.login";

    /**
     * Alarm action string; it uses an underscore before "alarm" where other actions use dots, and
     * senders and receivers must match it exactly.
     */
    public static final String ACTION_ALARM = "com.huawei.smarthome.action_alarm";

    /**
     * Start App broadcast 启动APP广播
     */
    public static final String ACTION_START_APP = "com.huawei.smarthome.action_start_app";

    /**
     * Router device check broadcast 设备检测完成广播
     */
    public static final String ACTION_ROUTER_DEVICE_CHECK = "com.huawei.smarthome.action.device.check.complete";

    /**
     * 路由器登录状态广播
     */
    public static final String ACTION_ROUTER_LOGIN_STATUS = "com.huawei.smarthome.action.login.status";

    /**
     * 添加设备成功广播
     */
    public static final String ACTION_DEVICE_REGISTER_SUCCESS = "action_device_register_success";

    /**
     * 设备控制状态离线广播
     */
    public static final String ACTION_DEVICE_CONTROL_STATUS_OFFLINE = "ACTION_DEVICE_CONTROL_STATUS_OFFLINE";

    /**
     * Duplicate login permission 重复登录权限
     */
    public static final String PERMISSION_DUPLICATE_LOGIN = ".permission.DUPLICATE_LOGIN";

    /**
     * Sync login Status 同步登录状态
     */
    public static final String PERMISSION_SYNC_LOGIN_STATE = ".permission.SYNC_WAP_STATE";

    /**
     * Permission foreground add or remove broadcast 前台添加或删除广播权限
     */
    public static final String PERMISSION_FOREGROUND_ADD_OR_REMOVE = ".permission.foreground.broadcast";

    /**
     * Action broadcast 广播action权限
     */
    public static final String ACTION_BROADCAST = ".permission.ACTION_BROADCAST";

    /**
     * 告警通知消息权限
     */
    public static final String GROUP_NOTIFICATION = ".permission.GROUP_NOTIFICATION";
}
