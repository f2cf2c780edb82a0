package com.huawei.smarthome.common.entity.startup;

/**
 * 启动期间产生的所有事件类型
 */
public class BootEvent {
    /**
     * 深度链接到达事件
     */
    public static final int DEEP_LINK_MOMENT_REACH = 1;

    /**
     * DEVICE_DATA_CHANGE
     */
    public static final int DEVICE_DATA_CHANGE = 2;

    /**
     * 主页获得焦点事件
     */
    public static final int MAIN_PAGE_FOCUSED = 3;

    /**
     * 主页恢复事件
     */
    public static final int MAIN_PAGE_RESUME = 4;
}
