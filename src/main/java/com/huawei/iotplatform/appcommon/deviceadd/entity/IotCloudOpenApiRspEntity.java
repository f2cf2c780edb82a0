/*
 * Maps the platform's generic JSON reply into a header and a payload through fastjson. The nested
 * Header holds granteeId, messageId and namespace and is also reused by
 * IotCloudOpenApiNfcStatusRspEntity, so two reply shapes depend on it. The nested Payload holds a
 * numeric code with its description, plus "devices" and "response" values. Both of those are plain
 * strings, so any structure inside them is left for the caller to parse further. Fields and
 * accessors use the same JSON keys.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 北向平台响应Entity
 *
 */
public class IotCloudOpenApiRspEntity {
    /**
     * header字段
     */
    @JSONField(name = "header")
    public Header mHeader;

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
    public Header getHeader() {
        // Returns null if the reply had no "header" object.
        return mHeader;
    }

    /**
     * 获取payload字段
     *
     * @return payload字段
     */
    @JSONField(name = "payload")
    public Payload getPayload() {
        // Null when the reply carried no "payload"; callers should check this before reading the
        // code.
        return mPayload;
    }

    /**
     * 设置header字段
     *
     * @param header header字段
     */
    @JSONField(name = "header")
    public void setHeader(Header header) {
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
     * 北向平台响应Header Entity
     *
     */
    public static class Header {
        /**
         * granteeId字段
         */
        @JSONField(name = "granteeId")
        public String mGranteeId;

        /**
         * messageId字段
         */
        @JSONField(name = "messageId")
        public String mMessageId;

        /**
         * namespace字段
         */
        @JSONField(name = "namespace")
        public String mNamespace;

        /**
         * 获取granteeId
         *
         * @return granteeId
         */
        @JSONField(name = "granteeId")
        public String getGranteeId() {
            // Only three header keys map to fields here; keys such as "thirdPartyId" or
            // "timestamp" in a reply have no field in this type and are not kept.
            return mGranteeId;
        }

        /**
         * 获取messageId
         *
         * @return messageId
         */
        @JSONField(name = "messageId")
        public String getMessageId() {
            return mMessageId;
        }

        /**
         * 获取namespace
         *
         * @return namespace
         */
        @JSONField(name = "namespace")
        public String getNamespace() {
            // Null if the reply header omitted "namespace".
            return mNamespace;
        }

        /**
         * 设置granteeId
         *
         * @param granteeId granteeId
         */
        @JSONField(name = "granteeId")
        public void setGranteeId(String granteeId) {
            this.mGranteeId = granteeId;
        }

        /**
         * 设置messageId
         *
         * @param messageId messageId
         */
        @JSONField(name = "messageId")
        public void setMessageId(String messageId) {
            this.mMessageId = messageId;
        }

        /**
         * 设置namespace
         *
         * @param namespace namespace
         */
        @JSONField(name = "namespace")
        public void setNamespace(String namespace) {
            this.mNamespace = namespace;
        }
    }

    /**
     * 北向平台响应Payload Entity
     *
     */
    public static class Payload {
        /**
         * 错误码字段
         */
        @JSONField(name = "code")
        public int mCode;

        /**
         * 错误码描述字段
         */
        @JSONField(name = "description")
        public String mDescription;

        /**
         * devices字段
         */
        @JSONField(name = "devices")
        public String mDevices;

        /**
         * response字段
         */
        @JSONField(name = "response")
        public String mResponse;

        /**
         * 获取错误码字段
         *
         * @return 错误码字段
         */
        @JSONField(name = "code")
        public int getCode() {
            // The field is a primitive, so a missing "code" key leaves 0, which cannot be told
            // apart from a reply that sent 0.
            return mCode;
        }

        /**
         * 获取错误码描述字段
         *
         * @return 错误码描述字段
         */
        @JSONField(name = "description")
        public String getDescription() {
            return mDescription;
        }

        /**
         * 获取devices字段
         *
         * @return devices字段
         */
        @JSONField(name = "devices")
        public String getDevices() {
            // Returned as the raw string value; this type does not turn it into device objects.
            return mDevices;
        }

        /**
         * 获取response字段
         *
         * @return response字段
         */
        @JSONField(name = "response")
        public String getResponse() {
            // Like devices, this is held as an unparsed string and is null when the key was
            // absent.
            return mResponse;
        }

        /**
         * 设置错误码字段
         *
         * @param code 错误码字段
         */
        @JSONField(name = "code")
        public void setCode(int code) {
            this.mCode = code;
        }

        /**
         * 设置错误码描述字段
         *
         * @param description 错误码描述字段
         */
        @JSONField(name = "description")
        public void setDescription(String description) {
            this.mDescription = description;
        }

        /**
         * 设置devices字段
         *
         * @param devices devices字段
         */
        @JSONField(name = "devices")
        public void setDevices(String devices) {
            // Stores the string unchanged; serializing writes it back as a JSON string under
            // "devices".
            this.mDevices = devices;
        }

        /**
         * 设置response字段
         *
         * @param response response字段
         */
        @JSONField(name = "response")
        public void setResponse(String response) {
            this.mResponse = response;
        }
    }
}
