/*
 * Event names as string constants, plus a nested group of integer account-change scene ids. The
 * strings are compared by value, so what matters is the exact text of each value, including its
 * case, not the constant's name. For example, DEVICE_ASSETS_UPDATE holds "assetsUpdated", and
 * INVITE_MEMBER_EVENT holds "InviteEvent", which starts with a capital letter. The nested
 * AccountChangeType ids are plain ints and live apart from these strings.
 */
package com.huawei.hilink.framework.kit.constants;

/**
 * 事件集合
 */
public class EventType {
    /**
     * 注销事件
     */
    public static final String UNSUBSCRIBE = "unsubscribe";

    /**
     * 拒绝事件
     */
    public static final String DENIAL = "denial";

    /**
     * 绑定设备事件
     */
    public static final String BIND_DEVICE = "bindDevice";

    /**
     * 批量绑定设备事件
     */
    public static final String BATCH_BIND_DEVICE = "batchBindDevice";

    /**
     * 账号刷新事件
     */
    public static final String ACCOUNT_REFRESH = "accountRefresh";

    /**
     * 重复登录事件
     */
    public static final String DUPLICATE_LOGIN = "duplicateLogin";

    /**
     * 服务令牌更新事件
     */
    public static final String SERVICE_TOKEN_UPDATED = "serviceTokenUpdated";

    /**
     * 设备删除事件
     */
    public static final String DEVICE_DELETED = "deviceDeleted";

    /**
     * 设备添加事件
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
     * 房间添加事件
     */
    public static final String ROOM_ADDED = "roomAdded";

    /**
     * 房间删除事件
     */
    public static final String ROOM_DELETED = "roomDeleted";

    /**
     * 房间重命名事件
     */
    public static final String ROOM_NAME_UPDATED = "roomNameUpdated";

    /**
     * 用户协议更新事件
     */
    public static final String PRIVACY_UPDATED = "privacyUpdated";

    /**
     * 用户协议拒绝事件
     */
    public static final String PRIVACY_DISAGREE = "privacyDisagree";

    /**
     * 用户资产更新事件
     */
    public static final String DEVICE_ASSETS_UPDATE = "assetsUpdated";

    /**
     * 用户资产删除事件
     */
    public static final String DEVICE_ASSETS_DELETE = "assetsDeleted";

    /**
     * 绑定设备失败事件
     */
    public static final String BIND_DEVICE_FAILED = "bindDeviceFailed";

    /**
     * 规则通知事件
     */
    public static final String RULE_EXECUTED = "ruleExecuted";

    /**
     * The value uses a "Security_" prefix and capitalised words, unlike the camelCase values
     * above, so any comparison must match this casing exactly.
     */
    public static final String SECURITY_SYNC_HILINK_ID_SUCCESS = "Security_SyncHiLinkIdSuccess";

    /**
     * Same "Security_" prefix and casing as SECURITY_SYNC_HILINK_ID_SUCCESS, so these two values
     * follow a different naming pattern from the other event strings.
     */
    public static final String SECURITY_DELETE_DEVICES = "Security_DeleteDevices";

    /**
     * A plain camelCase value with no prefix, even though it follows the two Security_ entries.
     */
    public static final String INSUFFICIENT_ACCOUNT_PERMISSION = "insufficientAccountPermission";

    /**
     * 主页帮助更新事件
     */
    public static final String MAIN_HELP_UPDATE_EVENT = "mainHelpUpdate";

    /**
     * 设备信息同步
     */
    public static final String BATCH_DEVICE_INFO_SYNC = "batchDeviceInfoSync";

    /**
     * Not the same string as DEVICE_MODULE_DEVICE_STATUS_EVENT_TYPE: "batchDeviceStatus" and
     * "deviceStatus" differ, so a match on one value never matches the other.
     */
    public static final String BATCH_DEVICE_STATUS = "batchDeviceStatus";

    /**
     * Likewise differs from DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENT_TYPE ("batchDeviceDataChanged"
     * against "deviceDataChanged"), so batch and single reports need separate checks.
     */
    public static final String BATCH_DEVICE_DATA_CHANGED = "batchDeviceDataChanged";

    /**
     * 创建设备组
     */
    public static final String CREATE_DEVICE_GROUP = "createDevGroup";

    /**
     * 更新设备组
     */
    public static final String UPDATE_DEVICE_GROUP = "updateDevGroup";

    /**
     * 删除设备组
     */
    public static final String DELETE_DEVICE_GROUP = "deleteDevGroup";

    /**
     * 删除成员
     */
    public static final String DELETE_HOME_MEMBER = "deleteHomeMember";

    /**
     * 加入新成员
     */
    public static final String ADD_HOME_MEMBER = "addHomeMember";

    /**
     * 加入新设备
     */
    public static final String ADD_HOME_DEVICE = "addHomeDevice";

    /**
     * 删除设备
     */
    public static final String DELETE_HOME_DEVICE = "deleteHomeDevice";

    /**
     * 设备profile更新事件
     */
    public static final String DEVICE_PROFILE_UPDATE_EVENT = "deviceProfileUpdate";

    /**
     * 所在区域不支持该业务
     */
    public static final String REGION_NOT_SUPPORT = "regionNotSupport";

    /**
     * 成员被邀请事件
     */
    public static final String INVITE_MEMBER_EVENT = "InviteEvent";

    /**
     * 设备数据上报事件
     */
    public static final String DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENT_TYPE = "deviceDataChanged";

    /**
     * 设备状态变更事件
     */
    public static final String DEVICE_MODULE_DEVICE_STATUS_EVENT_TYPE = "deviceStatus";

    /**
     * Integer scene ids, apart from the string event names above. The specific scenes take 1 to 5,
     * and the default takes -1, which lies outside that range.
     */
    public static class AccountChangeType {
        /**
         * Uses -1, so no specific scene id from 1 to 5 can be mistaken for the default.
         */
        public static final int DEFAULT_SCENE_ID = -1;
        public static final int MODIFY_PASSWORD_SCENE_ID = 1;
        public static final int ACCOUNT_FREEZE_SCENE_ID = 2;
        public static final int ACCOUNT_UNSUBSCRIBE_SCENE_ID = 3;
        public static final int ACCOUNT_DENIAL_SCENE_ID = 4;
        public static final int DELETE_PHONE_SCENE_ID = 5;
    }

}
