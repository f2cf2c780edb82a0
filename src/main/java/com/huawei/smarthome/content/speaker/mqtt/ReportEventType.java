package com.huawei.smarthome.content.speaker.mqtt;

/**
 * Description： Event subscription and unregistration constants </>
 */

public class ReportEventType {
    /**
     * the mqtt event type
     */
    public static final class Mqtt {
        /**
         * bind device
         */
        public static final String BIND_DEVICE = "bindDevice";

        /**
         * the command response
         */
        public static final String COMMAND_RSP = "commandRsp";

        /**
         * the deviceDeleted event
         */
        public static final String DEVICE_DELETED = "deviceDeleted";

        /**
         * the DUPLICATELOGIN event
         */
        public static final String DUPLICATELOGIN = "duplicateLogin";

        /**
         * the serviceTokenUpdated event
         */
        public static final String STUPDATED = "serviceTokenUpdated";

        /**
         * the DENIAL event
         */
        public static final String DENIAL = "denial";

        /**
         * the UNSUBSCRIBE event
         */
        public static final String UNSUBSCRIBE = "unsubscribe";
    }

    /**
     * the device event
     */
    public static final class Device {
        /**
         * Event type strings for device data and status changes; they must match the values the
         * sender puts in the event type exactly.
         */
        public static final String DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENTTYPE = "deviceDataChanged";
        /**
         * Unlike the other groups these carry no doc comment; the string value, not the constant
         * name, is what gets compared.
         */
        public static final String DEVICE_MODULE_DEVICE_STATUS_EVENTTYPE = "deviceStatus";
    }

    /**
     * the remote event
     */
    public static final class Remote {
        /**
         * the remote_mqtt_msg
         */
        public static final String REMOTE_MQTT_MSG = "remote_mqtt_msg";

        /**
         * the remote_app_msg
         */
        public static final String REMOTE_APP_MSG = "remote_app_msg";

        /**
         * the remote_hilink_msg
         */
        public static final String REMOTE_HILINK_MSG = "remote_hilink_msg";
    }

    /**
     * the app event
     */
    public static final class App {
        /**
         * the MQTT_LOGIN_CHANGE event
         */
        public static final String MQTTLOGIN_CHANGE = "mqttlogin_change";

        /**
         * the WIFI_CHANGED event
         */
        public static final String WIFI_CHANGED = "wifi_changed";

        /**
         * the SCANTYPE_CHANGED event
         */
        public static final String SCANTYPE_CHANGED = "scantype_changed";
    }
}
