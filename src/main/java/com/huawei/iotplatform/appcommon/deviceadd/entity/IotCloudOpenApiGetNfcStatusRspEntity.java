/*
 * Models the reply to an NFC status query as a header and a payload, parsed by fastjson through
 * the annotated fields and accessors. The header type comes from IotCloudOpenApiRspEntity. The
 * payload and its two policy objects are static nested classes here, so each can be created
 * without an outer instance. The payload holds ids for the device, the NFC tag and a third party,
 * plus a description, a numeric code, a cache policy and a business policy. Nested objects stay
 * null when their keys are absent.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * IotCloudOpenApiGetNfcStatusRspEntity
 * 查询NFC状态的响应信息
 */
public class IotCloudOpenApiGetNfcStatusRspEntity {
    /**
     * Shares its type with IotCloudOpenApiRspEntity, so any change to that Header class also
     * changes how this reply is parsed.
     */
    @JSONField(name = "header")
    public IotCloudOpenApiRspEntity.Header mHeader;

    @JSONField(name = "payload")
    public Payload mPayload;

    @JSONField(name = "header")
    public IotCloudOpenApiRspEntity.Header getHeader() {
        return mHeader;
    }

    @JSONField(name = "header")
    public void setHeader(IotCloudOpenApiRspEntity.Header header) {
        this.mHeader = header;
    }

    @JSONField(name = "payload")
    public Payload getPayload() {
        return mPayload;
    }

    @JSONField(name = "payload")
    public void setPayload(Payload payload) {
        this.mPayload = payload;
    }

    /**
     * Each string stays null and the code stays 0 when the reply omits its key, so a missing code
     * cannot be told apart from a code of 0.
     */
    public static class Payload {
        @JSONField(name = "deviceId")
        public String mDeviceId;

        @JSONField(name = "nfcTagId")
        public String mNfcTagId;

        @JSONField(name = "cachePolicy")
        public CachePolicy mCachePolicy;

        @JSONField(name = "thirdPartyId")
        public String mThirdPartyId;

        @JSONField(name = "thirdPartyDevId")
        public String mThirdPartyDevId;

        @JSONField(name = "description")
        public String mDescription;

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "businessPolicy")
        public BusinessPolicy mBusinessPolicy;

        @JSONField(name = "deviceId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "deviceId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "nfcTagId")
        public String getNfcTagId() {
            return mNfcTagId;
        }

        @JSONField(name = "nfcTagId")
        public void setNfcTagId(String nfcTagId) {
            this.mNfcTagId = nfcTagId;
        }

        /**
         * Returns null when cachePolicy is absent, so check it before reading enabled or ttl.
         */
        @JSONField(name = "cachePolicy")
        public CachePolicy getCachePolicy() {
            return mCachePolicy;
        }

        @JSONField(name = "cachePolicy")
        public void setCachePolicy(CachePolicy cachePolicy) {
            this.mCachePolicy = cachePolicy;
        }

        @JSONField(name = "thirdPartyId")
        public String getThirdPartyId() {
            return mThirdPartyId;
        }

        @JSONField(name = "thirdPartyId")
        public void setThirdPartyId(String thirdPartyId) {
            this.mThirdPartyId = thirdPartyId;
        }

        @JSONField(name = "thirdPartyDevId")
        public String getThirdPartyDevId() {
            return mThirdPartyDevId;
        }

        @JSONField(name = "thirdPartyDevId")
        public void setThirdPartyDevId(String thirdPartyDevId) {
            this.mThirdPartyDevId = thirdPartyDevId;
        }

        @JSONField(name = "description")
        public String getDescription() {
            return mDescription;
        }

        @JSONField(name = "description")
        public void setDescription(String description) {
            this.mDescription = description;
        }

        @JSONField(name = "code")
        public int getCode() {
            return mCode;
        }

        @JSONField(name = "code")
        public void setCode(int code) {
            this.mCode = code;
        }

        @JSONField(name = "businessPolicy")
        public BusinessPolicy getBusinessPolicy() {
            return mBusinessPolicy;
        }

        @JSONField(name = "businessPolicy")
        public void setBusinessPolicy(BusinessPolicy businessPolicy) {
            this.mBusinessPolicy = businessPolicy;
        }
    }

    /**
     * Cache settings carried by the payload: an enabled flag and a ttl. The class attaches no unit
     * to the ttl and does not act on either value.
     */
    public static class CachePolicy {
        @JSONField(name = "enabled")
        public boolean mIsEnabled;

        @JSONField(name = "ttl")
        public long mTtl;

        /**
         * Bound to the enabled key through its annotation, so the get prefix on a boolean does not
         * change the JSON name.
         */
        @JSONField(name = "enabled")
        public boolean getEnabled() {
            return mIsEnabled;
        }

        @JSONField(name = "enabled")
        public void setEnabled(boolean enabled) {
            this.mIsEnabled = enabled;
        }

        @JSONField(name = "ttl")
        public long getTtl() {
            return mTtl;
        }

        /**
         * Stores the ttl, and its annotation ties it to the ttl key, so parsing fills mTtl through
         * this setter.
         */
        @JSONField(name = "ttl")
        public void setTttl(long ttl) {
            this.mTtl = ttl;
        }
    }

    /**
     * Two integer values read from the hilink and startfa keys. Both default to 0 when missing,
     * and the class gives no meaning to particular values.
     */
    public static class BusinessPolicy {
        @JSONField(name = "hilink")
        public int mHilink;

        @JSONField(name = "startfa")
        public int mStartfa;

        @JSONField(name = "hilink")
        public int getHilink() {
            return mHilink;
        }

        @JSONField(name = "hilink")
        public void setHilink(int hilink) {
            this.mHilink = hilink;
        }

        @JSONField(name = "startfa")
        public int getStartfa() {
            return mStartfa;
        }

        @JSONField(name = "startfa")
        public void setStartfa(int startfa) {
            this.mStartfa = startfa;
        }
    }
}
