/*
 * Names the string keys that identify events such as device, room, home member, account, privacy
 * and group changes, plus two slash-separated login topic names. Two nested classes add integer
 * codes for MQTT disconnect reasons and account-change scenes. Only the string or number values
 * travel with an event, so a constant's name can differ from its value without effect, but
 * changing a value changes what gets matched.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.constants;

public class EventType {
    public static final String ACCOUNT_REFRESH = "accountRefresh";
    public static final String ADD_HOME_DEVICE = "addHomeDevice";
    public static final String ADD_HOME_MEMBER = "addHomeMember";
    public static final String ATTACH_STATE_CHANGE = "attachStateChange";
    public static final String BIND_DEVICE = "bindDevice";
    public static final String BIND_DEVICE_FAILED = "bindDeviceFailed";
    public static final String CREATE_DEVICE_GROUP = "createDevGroup";
    public static final String DELETE_DEVICE_GROUP = "deleteDevGroup";
    public static final String DELETE_HOME_DEVICE = "deleteHomeDevice";
    public static final String DELETE_HOME_MEMBER = "deleteHomeMember";
    public static final String DENIAL = "denial";
    public static final String DEVICE_ADDED = "deviceAdded";
    /**
     * The value "assetsDeleted" differs from the constant's name; code matching the event uses the
     * value.
     */
    public static final String DEVICE_ASSETS_DELETE = "assetsDeleted";
    public static final String DEVICE_ASSETS_UPDATE = "assetsUpdated";
    public static final String DEVICE_DELETED = "deviceDeleted";
    public static final String DEVICE_INFO_SYNC = "deviceInfoSync";
    public static final String DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENT_TYPE = "deviceDataChanged";
    public static final String DEVICE_MODULE_DEVICE_STATUS_EVENT_TYPE = "deviceStatus";
    public static final String DEVICE_MOVED = "deviceMoved";
    public static final String DEVICE_NAME_UPDATED = "deviceNameUpdated";
    public static final String DEVICE_PROFILE_UPDATE_EVENT = "deviceProfileUpdate";
    public static final String DUPLICATE_LOGIN = "duplicateLogin";
    /**
     * Unlike most values here this one starts with a capital letter, so it must be matched exactly
     * as written.
     */
    public static final String INVITE_MEMBER_EVENT = "InviteEvent";
    public static final String MAIN_HELP_UPDATE_EVENT = "mainHelpUpdate";
    public static final String PRIVACY_DISAGREE = "privacyDisagree";
    public static final String PRIVACY_UPDATED = "privacyUpdated";
    public static final String QUICK_MENU_DATA_CHANGE = "quickMenuDataChange";
    public static final String REGION_NOT_SUPPORT = "regionNotSupport";
    public static final String ROOM_ADDED = "roomAdded";
    public static final String ROOM_DELETED = "roomDeleted";
    public static final String ROOM_NAME_UPDATED = "roomNameUpdated";
    public static final String RULE_EXECUTED = "ruleExecuted";
    public static final String SERVICE_TOKEN_UPDATED = "serviceTokenUpdated";
    public static final String THIRD_PARTY_SUBSCRIBE = "thirdPartySubscribe";
    public static final String THIRD_PARTY_UNSUBSCRIBE = "thirdPartyUnSubscribe";
    /**
     * These two values are path-like topic names rather than camel-case event names, so they
     * follow a different naming form than the rest of the class.
     */
    public static final String TOPIC_LOGIN_CONNECTED = "LOGIN/TOPIC/CONNECTED";
    public static final String TOPIC_LOGIN_DISCONNECT = "LOGIN/TOPIC/PAHO_DISCONNECT";
    public static final String UNSUBSCRIBE = "unsubscribe";
    public static final String UPDATE_DEVICE_GROUP = "updateDevGroup";

    /**
     * Codes describing why an MQTT connection failed or dropped; 4 and 5 match the MQTT connect
     * return codes for bad credentials and not authorized, and 99 is the catch-all used when no
     * specific reason applies.
     */
    public static class MqttExceptionCode {
        public static final int MQTT_DISCONNECTED_DEFAULT_REASON = 99;
        public static final int MQTT_REASON_FAILED_AUTHENTICATION = 4;
        public static final int MQTT_REASON_NOT_AUTHORIZED = 5;
    }

    /**
     * Scene ids for the cause of an account change, numbered 1 to 5, with -1 as the default when
     * no scene applies.
     */
    public static class AccountChangeType {
        public static final int ACCOUNT_DENIAL_SCENE_ID = 4;
        public static final int ACCOUNT_FREEZE_SCENE_ID = 2;
        public static final int ACCOUNT_UNSUBSCRIBE_SCENE_ID = 3;
        public static final int DEFAULT_SCENE_ID = -1;
        public static final int DELETE_PHONE_SCENE_ID = 5;
        public static final int MODIFY_PASSWORD_SCENE_ID = 1;
    }
}
