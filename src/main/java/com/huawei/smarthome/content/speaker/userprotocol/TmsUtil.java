/*
 * Builds the request parameter maps for the TMS agreement service. Query maps carry only the
 * agreement type (10125 for the privacy statement, 289 for the user agreement) and country cn.
 * Signing maps add language zh_cn, isAgree "true" and branch id "1", so every signing map records
 * consent. TmsCheckManager also reads this class's key names when parsing TMS responses and
 * posting to the speaker cloud.
 */
package com.huawei.smarthome.content.speaker.userprotocol;

import cafebabe.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * TmsUtil
 */
public class TmsUtil {
    /**
     * TAG
     */
    public static final String TAG = TmsUtil.class.getName();

    /**
     * 隐私声明 code
     */
    public static final String PRIVACY_STATEMRNT_CODE = "10125";

    /**
     * 用户协议 code
     */
    public static final String USER_PROTOCOL_CODE = "289";

    /**
     * 国家
     */
    public static final String COUNTRY_CHINA_PARAM = "cn";

    /**
     * 语言
     */
    public static final String LANGUAGE_CHINA_PARAM = "zh_cn";

    /**
     * PRIVACY_CURRENT_VERSION
     */
    public static final String PRIVACY_CURRENT_VERSION = "20210302";

    /**
     * TMS_CURRENT_PROTOCOL_BRANCHID
     */
    public static final String TMS_CURRENT_PROTOCOL_BRANCHID = "1";

    /**
     * 版本
     */
    public static final String SPEAKER_VERSION_KEY = "version";

    /**
     * 协议类型
     */
    public static final String TMS_INFO_AGREE_TYPE = "agrType";

    /**
     * 国家
     */
    public static final String TMS_INFO_COUNTRY = "country";

    /**
     * 语言
     */
    public static final String TMS_INFO_LANGUAGE = "language";

    /**
     * 同意
     */
    public static final String TMS_INFO_AGREE = "isAgree";

    /**
     * branch id
     */
    public static final String TMS_INFO_BRANCH_ID = "branchId";

    /**
     * TMS_INFO_AGREE_VALUE
     */
    public static final String TMS_INFO_AGREE_VALUE = "true";

    /**
     * TMS_INFO_REJECTS_VALUE
     */
    public static final String TMS_INFO_REJECTS_VALUE = "false";

    /**
     * TMS 获取协议接口参数长度
     */
    public static final int TMS_GET_PARAM_LENGTH = 2;

    /**
     * TMS 签订协议接口参数长度
     */
    public static final int TMS_INFO_PARAM_LENGTH = 5;

    /**
     * 查询隐私声明参数map
     *
     * @return 查询隐私声明参数map
     */
    public static Map<String, String> tmsQueryPrivacyParam() {
        // Two pairs, agrType 10125 and country cn; TMS_GET_PARAM_LENGTH matches that count.
        Map<String, String> result = StringUtils2.newSizedMapPair(TMS_GET_PARAM_LENGTH, TMS_INFO_AGREE_TYPE,
            PRIVACY_STATEMRNT_CODE,
            TMS_INFO_COUNTRY, COUNTRY_CHINA_PARAM);
        return result;
    }

    /**
     * tmsQueryProtocolParam
     *
     * @return 查询协议参数
     */
    public static Map<String, String> tmsQueryProtocolParam() {
        // Same shape as tmsQueryPrivacyParam but with agrType 289, the user agreement.
        Map<String, String> result = StringUtils2.newSizedMapPair(TMS_GET_PARAM_LENGTH, TMS_INFO_AGREE_TYPE,
            USER_PROTOCOL_CODE,
            TMS_INFO_COUNTRY, COUNTRY_CHINA_PARAM);
        return result;
    }

    /**
     * tmsSignAgreePrivacyParam
     *
     * @return 签订隐私声明参数
     */
    public static Map<String, Object> tmsSignAgreePrivacyParam() {
        // Starts from the two pairs agrType and country and sizes the map for the five entries it
        // ends up with, TMS_INFO_PARAM_LENGTH.
        Map<String, Object> result = StringUtils2.newSizedMapPair(TMS_INFO_PARAM_LENGTH, TMS_INFO_AGREE_TYPE,
            PRIVACY_STATEMRNT_CODE, TMS_INFO_COUNTRY, COUNTRY_CHINA_PARAM);
        result.put(TMS_INFO_LANGUAGE, LANGUAGE_CHINA_PARAM);
        // Always the string "true", so this map can only record agreement, never a rejection.
        result.put(TMS_INFO_AGREE, TMS_INFO_AGREE_VALUE);
        result.put(TMS_INFO_BRANCH_ID, TMS_CURRENT_PROTOCOL_BRANCHID);
        return result;
    }

    /**
     * tmsSignAgreeProtocolParam
     *
     * @return 签订用户协议参数
     */
    public static Map<String, Object> tmsSignAgreeProtocolParam() {
        // Same five entries as tmsSignAgreePrivacyParam except agrType 289;
        // TmsCheckManager.postTmsAgreeRecord sends this map first, then the privacy one.
        Map<String, Object> result = StringUtils2.newSizedMapPair(TMS_INFO_PARAM_LENGTH, TMS_INFO_AGREE_TYPE,
            USER_PROTOCOL_CODE, TMS_INFO_COUNTRY, COUNTRY_CHINA_PARAM);
        result.put(TMS_INFO_LANGUAGE, LANGUAGE_CHINA_PARAM);
        result.put(TMS_INFO_AGREE, TMS_INFO_AGREE_VALUE);
        result.put(TMS_INFO_BRANCH_ID, TMS_CURRENT_PROTOCOL_BRANCHID);
        return result;
    }
}
