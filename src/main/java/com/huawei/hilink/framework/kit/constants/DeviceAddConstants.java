package com.huawei.hilink.framework.kit.constants;

/**
 * 注册绑定常量值
 */
public final class DeviceAddConstants {
    /**
     * 配网类型
     */
    public static class ConfigureType {
        /**
         * 默认值
         */
        public static final int DEFAULT_TYPE = 0;

        /**
         * 配网类型
         */
        public static final int NET_CONFIGURE_TYPE = 1;

        /**
         * 注册流程
         */
        public static final int REGISTER_TYPE = 2;

        /**
         * 代注册流程
         */
        public static final int PROXY_REGISTER_TYPE = 3;
    }

    /**
     * 设备发现常量值
     */
    public static final class ScanConstants {
        /**
         * 会话创建成功
         */
        public static final String SESSION_CREATED_EVENT = "onSessionCreated";

        /**
         * 设备发现成功
         */
        public static final String DEVICE_DISCOVERED_EVENT = "onDeviceDiscovered";

        /**
         * 设备发现完成
         */
        public static final String DEVICE_DISCOVERY_FINISHED_EVENT = "onDeviceDiscoveryFinished";

        /**
         * 设备发现失败
         */
        public static final String FAILURE_EVENT = "onFailure";
    }

    /**
     * 配网常量值
     */
    public static final class NetworkConfigConstants {
        /**
         * 设备配网进度
         */
        public static final String STATUS_EVENT = "onStatus";

        /**
         * 设备配网成功
         */
        public static final String SUCCESS_EVENT = "onSuccess";

        /**
         * 设备配网失败
         */
        public static final String FAILURE_EVENT = "onFailure";
    }

    /**
     * 注册常量值
     */
    public static class RegisterConstants {
        /**
         * 设备注册进度
         */
        public static final String STATUS_EVENT = "onStatus";

        /**
         * 设备注册成功
         */
        public static final String SUCCESS_EVENT = "onSuccess";

        /**
         * 设备注册失败
         */
        public static final String FAILURE_EVENT = "onFailure";

        /**
         * createSession后上报
         */
        public static final String CREATE_SESSION_SUCCESS_EVENT = "onCreateSessionSuccess";

        /**
         * 获取到验证码后上报
         */
        public static final String GET_VERIFY_CODE_SUCCESS_EVENT = "onGetVerifyCodeSuccess";

        /**
         * 写入验证码成功后上报
         */
        public static final String WRITE_VERIFY_CODE_SUCCESS_EVENT = "onWriteVerifyCodeSuccess";

        /**
         * 接收到透传数据后上报
         */
        public static final String DATA_EVENT = "onData";

        /**
         * 构造
         */
        private RegisterConstants() {
        }
    }

    /**
     * 绑定常量值
     */
    public static final class DeviceBindConstants extends RegisterConstants {
        /**
         * config后上报
         */
        public static final String NETWORK_CONFIG_SUCCESS_EVENT = "onNetworkConfigSuccess";

        /**
         * 构造
         */
        public DeviceBindConstants() {
        }
    }
}
