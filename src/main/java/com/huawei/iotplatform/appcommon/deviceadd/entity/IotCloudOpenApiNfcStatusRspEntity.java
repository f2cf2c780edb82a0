/*
 * Maps the JSON reply to an NFC status query into Java objects through fastjson, as a top-level
 * header and a payload. The header reuses the nested Header type of IotCloudOpenApiRspEntity, so
 * any change to that type also changes how this reply's header is read. The payload has its own
 * type, carrying a result code, its description, and the device, NFC tag and third-party
 * identifiers. Each field and its getter and setter carry the same JSON key, so all three map to
 * one key in the JSON.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * NFC状态查询的返回报文Entity类
 *
 */
public class IotCloudOpenApiNfcStatusRspEntity {
    /**
     * header字段
     */
    @JSONField(name = "header")
    public IotCloudOpenApiRspEntity.Header mHeader;

    /**
     * payload字段
     */
    @JSONField(name = "payload")
    public Payload mPayload;

    /**
     * 获取header字段
     *
     * @return header字段
     */
    @JSONField(name = "header")
    public IotCloudOpenApiRspEntity.Header getHeader() {
        // Returns null when the parsed reply had no "header" key or setHeader was never called, so
        // callers must check before reading granteeId, messageId or namespace.
        return mHeader;
    }

    /**
     * 获取payload字段
     *
     * @return payload字段
     */
    @JSONField(name = "payload")
    public Payload getPayload() {
        // Returns null if the reply lacked a "payload" key, which is a different case from a
        // payload whose code is 0.
        return mPayload;
    }

    /**
     * 设置 header字段
     *
     * @param header header字段
     */
    @JSONField(name = "header")
    public void setHeader(IotCloudOpenApiRspEntity.Header header) {
        // Fastjson uses this setter for the "header" key while parsing; the object is stored as
        // passed, so later edits to it show through getHeader.
        this.mHeader = header;
    }

    /**
     * 设置payload字段
     *
     * @param payload payload字段
     */
    @JSONField(name = "payload")
    public void setPayload(Payload payload) {
        this.mPayload = payload;
    }

    /**
     * NFC状态查询的返回报文Payload Entity类
     *
     */
    public static class Payload {
        /**
         * 结果码
         */
        @JSONField(name = "code")
        public int mCode;

        /**
         * 结果码描述
         */
        @JSONField(name = "description")
        public String mDescription;

        /**
         * 设备Id
         */
        @JSONField(name = "deviceId")
        public String mDeviceId;

        /**
         * Nfc标签Id
         */
        @JSONField(name = "nfcTagId")
        public String mNfcTagId;

        /**
         * 第三方设备Id
         */
        @JSONField(name = "thirdPartyDevId")
        public String mThirdPartyDevId;

        /**
         * 第三方Id
         */
        @JSONField(name = "thirdPartyId")
        public String mThirdPartyId;

        /**
         * 获取结果码
         *
         * @return 结果码
         */
        @JSONField(name = "code")
        public int getCode() {
            // The field is a primitive int and cannot be null, so a payload with no "code" key
            // yields 0 here, the same as a reply that sent 0 explicitly.
            return mCode;
        }

        /**
         * 获取结果码描述
         *
         * @return 结果码描述
         */
        @JSONField(name = "description")
        public String getDescription() {
            return mDescription;
        }

        /**
         * 获取设备Id
         *
         * @return 设备Id
         */
        @JSONField(name = "deviceId")
        public String getDeviceId() {
            // Null when the payload carried no "deviceId" key; nothing here checks the format of
            // the value.
            return mDeviceId;
        }

        /**
         * 获取Nfc标签Id
         *
         * @return Nfc标签Id
         */
        @JSONField(name = "nfcTagId")
        public String getNfcTagId() {
            // Read from the "nfcTagId" key; the same key name is used by
            // OhsDeviceNfcRelationEntity, so one tag id string can be passed between the two
            // types.
            return mNfcTagId;
        }

        /**
         * 获取第三方设备Id
         *
         * @return 第三方设备Id
         */
        @JSONField(name = "thirdPartyDevId")
        public String getThirdPartyDevId() {
            return mThirdPartyDevId;
        }

        /**
         * 获取第三方Id
         *
         * @return 第三方Id
         */
        @JSONField(name = "thirdPartyId")
        public String getThirdPartyId() {
            return mThirdPartyId;
        }

        /**
         * 设置结果码
         *
         * @param code 结果码
         */
        @JSONField(name = "code")
        public void setCode(int code) {
            // Changes only the in-memory object; serializing it again writes this value under the
            // "code" key.
            this.mCode = code;
        }

        /**
         * 设置结果码描述
         *
         * @param description 结果码描述
         */
        @JSONField(name = "description")
        public void setDescription(String description) {
            this.mDescription = description;
        }

        /**
         * 设置设备Id
         *
         * @param deviceId 设备Id
         */
        @JSONField(name = "deviceId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        /**
         * 设置Nfc标签Id
         *
         * @param nfcTagId Nfc标签Id
         */
        @JSONField(name = "nfcTagId")
        public void setNfcTagId(String nfcTagId) {
            this.mNfcTagId = nfcTagId;
        }

        /**
         * 设置第三方设备Id
         *
         * @param thirdPartyDevId 第三方设备Id
         */
        @JSONField(name = "thirdPartyDevId")
        public void setThirdPartyDevId(String thirdPartyDevId) {
            this.mThirdPartyDevId = thirdPartyDevId;
        }

        /**
         * 设置第三方Id
         *
         * @param thirdPartyId 第三方Id
         */
        @JSONField(name = "thirdPartyId")
        public void setThirdPartyId(String thirdPartyId) {
            // Stored unchanged; thirdPartyId and thirdPartyDevId are separate keys and nothing
            // here keeps them consistent with each other.
            this.mThirdPartyId = thirdPartyId;
        }
    }
}
