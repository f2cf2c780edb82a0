/*
 * Holds a request sent to the platform as JSON through fastjson: a header that identifies the
 * message, and a payload of any type. The payload is typed Object, so callers put in whichever
 * entity a given operation needs, and fastjson writes it under "payload" using that object's own
 * keys. The header carries granteeId, messageId, namespace, thirdPartyId and a timestamp. A caller
 * fills the header and payload through the setters before the object is serialized.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 北向平台请求Entity
 *
 */
public class IotCloudOpenApiReqEntity {
    /**
     * header字段
     */
    @JSONField(name = "header")
    public Header mHeader;

    /**
     * payload字段
     */
    @JSONField(name = "payload")
    public Object mPayload;

    /**
     * 获取header字段
     *
     * @return header字段
     */
    @JSONField(name = "header")
    public Header getHeader() {
        return mHeader;
    }

    /**
     * 获取payload字段
     *
     * @return payload字段
     */
    @JSONField(name = "payload")
    public Object getPayload() {
        // The declared type is Object, so nothing here checks what the payload is; the JSON shape
        // under "payload" depends entirely on the object a caller stored.
        return mPayload;
    }

    /**
     * 设置header字段
     *
     * @param header header字段
     */
    @JSONField(name = "header")
    public void setHeader(Header header) {
        // Stores the reference as passed, so a Header object shared between two requests changes
        // in both when one is edited.
        this.mHeader = header;
    }

    /**
     * 设置payload字段
     *
     * @param payload payload字段
     */
    @JSONField(name = "payload")
    public void setPayload(Object payload) {
        this.mPayload = payload;
    }

    /**
     * 北向平台请求Header Entity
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
         * thirdPartyId字段
         */
        @JSONField(name = "thirdPartyId")
        public String mThirdPartyId;

        /**
         * timestamp字段
         */
        @JSONField(name = "timestamp")
        public long mTimestamp = 0L;

        /**
         * 获取granteeId字段
         *
         * @return granteeId字段
         */
        @JSONField(name = "granteeId")
        public String getGranteeId() {
            return mGranteeId;
        }

        /**
         * 获取messageId字段
         *
         * @return messageId字段
         */
        @JSONField(name = "messageId")
        public String getMessageId() {
            // Returned exactly as set; nothing here generates a value or checks that it is unique.
            return mMessageId;
        }

        /**
         * 获取命名空间字段
         *
         * @return 命名空间字段
         */
        @JSONField(name = "namespace")
        public String getNamespace() {
            return mNamespace;
        }

        /**
         * 获取第三方Id字段
         *
         * @return 第三方Id字段
         */
        @JSONField(name = "thirdPartyId")
        public String getThirdPartyId() {
            // thirdPartyId exists only on this request header; the response Header in
            // IotCloudOpenApiRspEntity has no such field, so it is not kept when a reply is read.
            return mThirdPartyId;
        }

        /**
         * 获取timestamp字段
         *
         * @return timestamp字段
         */
        @JSONField(name = "timestamp")
        public long getTimestamp() {
            // Defaults to 0L, and as a primitive it is always written, so a request whose
            // timestamp was never set goes out with timestamp 0 rather than leaving the key out.
            return mTimestamp;
        }

        /**
         * 设置granteeId字段
         *
         * @param granteeId granteeId字段
         */
        @JSONField(name = "granteeId")
        public void setGranteeId(String granteeId) {
            this.mGranteeId = granteeId;
        }

        /**
         * 设置messageId字段
         *
         * @param messageId messageId字段
         */
        @JSONField(name = "messageId")
        public void setMessageId(String messageId) {
            this.mMessageId = messageId;
        }

        /**
         * 设置命名空间字段
         *
         * @param namespace 命名空间字段
         */
        @JSONField(name = "namespace")
        public void setNamespace(String namespace) {
            this.mNamespace = namespace;
        }

        /**
         * 设置第三方Id字段
         *
         * @param thirdPartyId 第三方Id字段
         */
        @JSONField(name = "thirdPartyId")
        public void setThirdPartyId(String thirdPartyId) {
            this.mThirdPartyId = thirdPartyId;
        }

        /**
         * 设置timestamp字段
         *
         * @param timestamp timestamp字段
         */
        @JSONField(name = "timestamp")
        public void setTimestamp(long timestamp) {
            // The value is stored as passed with no unit conversion; whatever scale the caller
            // uses is what goes into the "timestamp" key.
            this.mTimestamp = timestamp;
        }
    }
}
