package com.huawei.ailife.service.kit.constants;

/**
 * EventType
 */
public class EventType {
    /**
     * Device module device status event type
     */
    public static final String DEVICE_MODULE_DEVICE_STATUS_EVENT_TYPE = "deviceStatus";

    /**
     * Device module device data changed event type
     */
    public static final String DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENT_TYPE = "deviceDataChanged";

    /**
     * 设备增加HiLink设备事件
     */
    public static final String DEVICE_ADDED = "deviceAdded";

    /**
     * 设备移动事件
     */
    public static final String DEVICE_MOVED = "deviceMoved";
    /**
     * 设备重命名事件
     */
    public static final String DEVICE_NAME_UPDATED = "deviceNameUpdated";
    /**
     * 设备删除事件
     */
    public static final String DEVICE_DELETED = "deviceDeleted";
    /**
     * 关联状态变化事件: 事件节点"attachStateChange"
     */
    public static final String ATTACH_STATE_CHANGE = "attachStateChange";
    /**
     * 设备加入家庭事件
     */
    public static final String ADD_HOME_DEVICE = "addHomeDevice";
    /**
     *  设备移出家庭事件
     */
    public static final String DELETE_HOME_DEVICE = "deleteHomeDevice";
    /**
     * 快捷菜单数据变化事件
     */
    public static final String QUICK_MENU_DATA_CHANGE = "quickMenuDataChange";
    /**
     * 设备信息同步，返回结构HiLinkDevice
     */
    public static final String DEVICE_INFO_SYNC = "deviceInfoSync";
    /**
     * 房间名称变化事件
     */
    public static final String ROOM_NAME_UPDATED = "roomNameUpdated";
    /**
     * 绑定设备事件
     */
    public static final String BIND_DEVICE = "bindDevice";
}
