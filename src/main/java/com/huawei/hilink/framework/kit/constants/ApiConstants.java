/*
 * Holds fixed values for the API layer: parameter length limits, interface version codes,
 * int-backed enums and ProxyFeature bit flags. Each enum stores its int code, returns it from a
 * getter and maps an int back through intToEnum, which returns null for any code it does not list.
 * The ProxyFeature flags are single bits that are ORed together. ALL_ABILITY_FLAG combines 0x400,
 * 0x200, 0x100, 0x40, 0x20 and 0x10 into 0x770, and ALL_FLAG adds the two selection bits 0x2 and
 * 0x1 for 0x773.
 */
package com.huawei.hilink.framework.kit.constants;

/**
 * api 类
 *
 */
public class ApiConstants {
    /**
     * 参数最大长度
     */
    public static final int CODE_18 = 18;

    /**
     * Like the other CODE_ constants, its name repeats its value, so changing the value also means
     * renaming it.
     */
    public static final int CODE_32 = 32;

    public static final int CODE_64 = 64;

    public static final int CODE_128 = 128;

    /**
     * 服务支持的接口版本
     */
    public static final int VERSION_CODE_6 = 6;

    /**
     * The version codes rise in the order they are declared: 6, 8, 9, 23, 25.
     */
    public static final int VERSION_CODE_8 = 8;

    public static final int VERSION_CODE_9 = 9;

    public static final int VERSION_CODE_23 = 23;

    public static final int VERSION_CODE_25 = 25;

    /**
     * 控制类型
     */
    public enum Type {
        /**
         * 用户控制
         */
        USER(0),

        /**
         * 设备控制
         */
        DEVICE(1);

        /**
         * The int code sent or stored for this control type; intToEnum maps it back.
         */
        public final int mType;

        Type(int type) {
            this.mType = type;
        }

        /**
         * 整型转枚举型[控制类型]
         *
         * @param type 整数值
         * @return 控制类型
         */
        public static Type intToEnum(int type) {
            // 0 gives USER and 1 gives DEVICE; any other value, such as 2 or -1, gives null, so
            // callers must check for null. The cases repeat the constructor codes, so a new
            // constant also needs a case here.
            Type result = null;
            switch (type) {
                case 0:
                    result = USER;
                    break;
                case 1:
                    result = DEVICE;
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * Returns the same code as mType.
         */
        public int getType() {
            return mType;
        }
    }

    /**
     * 数据来源
     *
     */
    public enum Source {
        /**
         * 本地的
         */
        FROM_LOCAL(0),

        /**
         * 云端
         */
        FROM_CLOUD(1);

        /**
         * The int code for this data source, matched by intToEnum.
         */
        public final int mSource;

        Source(int source) {
            this.mSource = source;
        }

        /**
         * 整型转枚举型[数据来源]
         *
         * @param source int
         * @return 枚举
         */
        public static Source intToEnum(int source) {
            // 0 maps to FROM_LOCAL and 1 to FROM_CLOUD; anything else returns null.
            Source result = null;
            switch (source) {
                case 0:
                    result = FROM_LOCAL;
                    break;
                case 1:
                    result = FROM_CLOUD;
                    break;
                default:
                    break;
            }
            return result;
        }

        public int getSource() {
            return mSource;
        }
    }

    /**
     * 通知类型
     *
     */
    public enum NotifyType {
        /**
         * 不通知
         */
        CLOSE(0),

        /**
         * 只通知
         */
        OPEN_NOTIFY(1),

        /**
         * 通知和指示灯
         */
        OPEN_INDICATOR(2);

        /**
         * The int code for this notify level, from 0 (no notification) up to 2 (notification plus
         * indicator).
         */
        public final int mNotifyType;

        NotifyType(int notifyType) {
            this.mNotifyType = notifyType;
        }

        /**
         * 通知枚举
         *
         * @param notifyType 通知类型
         * @return 通知类型枚举
         */
        public static NotifyType intToEnum(int notifyType) {
            // Accepts 0, 1 and 2; a value such as 3 returns null rather than the highest level.
            NotifyType result = null;
            switch (notifyType) {
                case 0:
                    result = CLOSE;
                    break;
                case 1:
                    result = OPEN_NOTIFY;
                    break;
                case 2:
                    result = OPEN_INDICATOR;
                    break;
                default:
                    break;
            }
            return result;
        }

        public int getNotifyType() {
            return mNotifyType;
        }
    }

    /**
     * 分享类型
     *
     */
    public enum ShareType {
        /**
         * 分享给家庭
         */
        SHARE_TO_MEMBER(0),

        /**
         * 分享给华为子账号
         */
        SHARE_TO_HUAWEI_ACCOUNT(1);

        /**
         * The int code for this share target.
         */
        public final int mShareType;

        ShareType(int shareType) {
            this.mShareType = shareType;
        }

        /**
         * 分享枚举
         *
         * @param shareType 分享类型
         * @return 分享类型枚举
         */
        public static ShareType intToEnum(int shareType) {
            // 0 maps to SHARE_TO_MEMBER and 1 to SHARE_TO_HUAWEI_ACCOUNT; anything else returns
            // null.
            ShareType result = null;
            switch (shareType) {
                case 0:
                    result = SHARE_TO_MEMBER;
                    break;
                case 1:
                    result = SHARE_TO_HUAWEI_ACCOUNT;
                    break;
                default:
                    break;
            }
            return result;
        }

        public int getShareType() {
            return mShareType;
        }
    }

    /**
     * 规则类型
     *
     */
    public enum RuleCategory {
        /**
         * 自动规则
         */
        AUTO_RULE_CATEGORY(0),

        /**
         * 手动规则
         */
        MANUAL_RULE_CATEGORY(1),

        /**
         * 全部规则
         */
        ALL_RULE_CATEGORY(2);

        /**
         * The int code for this rule category; 2 stands for all categories, not a combination of
         * bits.
         */
        public final int mRuleCategory;

        RuleCategory(int ruleCategory) {
            this.mRuleCategory = ruleCategory;
        }

        /**
         * 规则枚举
         *
         * @param ruleCategory 规则类型
         * @return 枚举数
         */
        public static RuleCategory intToEnum(int ruleCategory) {
            // Accepts 0, 1 and 2; any other code returns null.
            RuleCategory result = null;
            switch (ruleCategory) {
                case 0:
                    result = AUTO_RULE_CATEGORY;
                    break;
                case 1:
                    result = MANUAL_RULE_CATEGORY;
                    break;
                case 2:
                    result = ALL_RULE_CATEGORY;
                    break;
                default:
                    break;
            }
            return result;
        }

        public int getRuleCategory() {
            return mRuleCategory;
        }
    }

    /**
     * Proxy特征值
     */
    public static class ProxyFeature {
        /**
         * advertise选择
         */
        public static final int HILINK_SERVICE_SELECT_FLAG = 0x1;

        /**
         * service选择
         */
        public static final int LOCAL_SERVICE_SELECT_FLAG = 0X2;

        /**
         * 本地控制
         */
        public static final int LOCAL_CONTROL_FLAG = 0X20;

        /**
         * data优先走本地
         */
        public static final int USE_LOCAL_DATA_FLAG = 0X10;

        /**
         * 云端控制
         */
        public static final int CLOUD_CONTROL_FLAG = 0X40;

        /**
         * 走添加设备流程
         */
        public static final int ADD_DEVICE_FLAG = 0X100;

        /**
         * E2E安全通道
         */
        public static final int E2E_SECURITY_FLAG = 0X200;

        /**
         * 请求云端
         */
        public static final int REQUEST_CLOUD_FLAG = 0X400;

        /**
         * PROXY组件全量特征值（新增特征值后需要更新）
         */
        public static final int ALL_ABILITY_FLAG = REQUEST_CLOUD_FLAG | E2E_SECURITY_FLAG | ADD_DEVICE_FLAG
                | CLOUD_CONTROL_FLAG | LOCAL_CONTROL_FLAG | USE_LOCAL_DATA_FLAG;

        /**
         * PROXY使用特征值
         */
        public static final int ALL_FLAG = ALL_ABILITY_FLAG | LOCAL_SERVICE_SELECT_FLAG | HILINK_SERVICE_SELECT_FLAG;

        /**
         * Key under which a flag value is named in a field map or payload.
         */
        public static final String FLAG_FIELD_NAME = "flag";

        /**
         * Key paired with the flag key for the client version value.
         */
        public static final String FLAG_FIELD_CLIENT_VERSION = "clientVersion";
    }
}
