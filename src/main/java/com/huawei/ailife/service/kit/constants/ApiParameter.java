package com.huawei.ailife.service.kit.constants;

/**
 * API parameter entity class
 */
public class ApiParameter {
    /**
     * scope
     */
    public static class Scope {
        /**
         * Request cloud scope
         */
        public static final String FEATURE_REQUEST_CLOUD = "com.huawei.ailife.RequestCloud";

        /**
         * Cloud control scope
         */
        public static final String FEATURE_CLOUD_CONTROL = "com.huawei.ailife.CloudControl";

        /**
         * Local control scope
         */
        public static final String FEATURE_LOCAL_CONTROL = "com.huawei.ailife.LocalControl";

        /**
         * E2E security scope
         */
        public static final String FEATURE_E2E_SECURITY = "com.huawei.ailife.E2eSecurity";

        /**
         * Device add scope
         */
        public static final String FEATURE_ADD_DEVICE = "com.huawei.ailife.DeviceAdd";
    }

    /**
     *Broadcast type
     */
    public static class BroadcastAction {
        /**
         * Insufficient account permission broadcast
         */
        public static final String INSUFFICIENT_ACCOUNT_PERMISSION =
                "com.huawei.ailife.broadcast.insufficientAccountPermission";

        /**
         * Account refresh broadcast
         */
        public static final String ACCOUNT_REFRESH = "com.huawei.ailife.broadcast.accountRefresh";

        /**
         * Privacy rejection event type
         */
        public static final String PRIVACY_REJECT_ACTION = "com.huawei.ailife.broadcast.privacyReject";

        /**
         * Region not supported event type
         */
        public static final String REGION_NOT_SUPPORT = "com.huawei.ailife.broadcast.regionNotSupport";
    }

    /**
     * device change type
     */
    public static class DeviceChangeType {
        /**
         * device room type
         */
        public static final String DEVICE_ROOM = "roomNameUpdated";

        /**
         * device status type
         */
        public static final String DEVICE_STATUS = "deviceStatus";

        /**
         * device name
         */
        public static final String DEVICE_NAME = "deviceNameUpdated";

        /**
         * device quick menu
         */
        public static final String DEVICE_QUICK_MENU = "quickMenuDataChange";
    }

    /**
     * local scan
     */
    public static class LocalScan {
        /**
         * HiLink device scan type, type_HiLink
         */
        public static final String TYPE_HILINK = "type_HiLink";

        /**
         * msdp device scan type, type_msdp
         */
        public static final String TYPE_MSDP = "type_msdp";

        /**
         * Default scan interval
         */
        public static final int DEFAULT_SCAN_INTERVAL = 1000;

        /**
         * Default scan times, 3 times
         */
        public static final int DEFAULT_SCAN_TIMES = 3;
    }

    /**
     * device local control
     */
    public static class LocalControl {
        /**
         * HiLink device control type, type_HiLink
         */
        public static final String HILINK = "type_HiLink";

        /**
         * msdp device control type, type_msdp
         */
        public static final String MSDP = "type_msdp";

        /**
         * type Field Name
         */
        public static final String TYPE_FIELD_NAME = "type";

        /**
         * uuid
         */
        public static final String KEY_UUID = "uuid";

        /**
         * plugin
         */
        public static final String KEY_PLUGIN = "plugin";

        /**
         * data
         */
        public static final String KEY_DATA = "data";

        /**
         * commandType
         */
        public static final String COMMAND_TYPE = "commandType";
    }

    /**
     * Attach type
     */
    public static class AttachState {
        /**
         * Default type
         */
        public static final int DEFAULT = 0;

        /**
         * attach type
         */
        public static final int ATTACH = 1;

        /**
         * detach type
         */
        public static final int DETACH = 2;
    }

    /**
     * Source
     */
    public static class Source {
        /**
         * from local
         */
        public static final int FROM_LOCAL = 0;

        /**
         * from cloud
         */
        public static final int FROM_CLOUD = 1;

        /**
         * from auto
         */
        public static final int FROM_AUTO = 2;
    }

    /**
     * MetaType
     */
    public static class MetaType {
        /**
         * main page
         */
        public static final int MAIN_HELP = 0;

        /**
         * profile page
         */
        public static final int PROFILE = 1;

        /**
         * chat menu page
         */
        public static final int CHAT_MENU = 2;
    }

    /**
     * CommandMode
     */
    public static class CommandMode {
        /**
         * auto
         */
        public static final int MODE_AUTO = 0;

        /**
         * only local
         */
        public static final int MODE_ONLY_LOCAL = 1;
    }

    /**
     * CommandType
     */
    public static class CommandType {
        /**
         * service id
         */
        public static final int SERVICE_ID = 0;

        /**
         * service group
         */
        public static final int SERVICE_GROUP = 1;
    }

    /**
     *ProfileDataSource
     */
    public static class ProfileDataSource {
        /**
         * local
         */
        public static final int FROM_LOCAL = 0;

        /**
         * from cloud
         */
        public static final int FROM_CLOUD = 1;

        /**
         * from device
         */
        public static final int FROM_DEVICE = 2;
    }

    /**
     * 隐私协议设定类型
     */
    public static class Privacy {
        /**
         *  隐私协议设定类型:不同意
         */
        public static final int PRIVACY_DISAGREE = -1;
        /**
         *  隐私协议设定类型:已取消
         */
        public static final int PRIVACY_CANCEL = 0;
        /**
         *  隐私协议设定类型:已同意
         */
        public static final int PRIVACY_AGREE = 1;
    }


}
