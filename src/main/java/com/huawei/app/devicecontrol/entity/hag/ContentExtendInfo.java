/*
 * Binds extra request context from JSON through fastjson: a client version, a product package
 * name, a device id and a nested utterance object. The nested Utterance type holds the original
 * text and its type, and it is filled from the "utterance" key as its own instance. Both levels
 * map keys through @JSONField on each field and accessor. The outer toString embeds the inner one,
 * so one call prints the whole tree.
 */
package com.huawei.app.devicecontrol.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class ContentExtendInfo {
    @JSONField(name = "clientVersion")
    public String mClientVersion;
    @JSONField(name = "deviceId")
    public String mDeviceId;
    @JSONField(name = "prodPkgName")
    public String mProdPkgName;
    /**
     * Null when the JSON has no utterance object, so callers must check it before reading its
     * fields.
     */
    @JSONField(name = "utterance")
    public Utterance mUtterance;

    /**
     * Static nested, so it can be created without an enclosing ContentExtendInfo instance.
     */
    public static class Utterance {
        @JSONField(name = "original")
        public String mOriginal;
        @JSONField(name = "type")
        public String mType;

        @JSONField(name = "original")
        public String getOriginal() {
            return this.mOriginal;
        }

        @JSONField(name = "type")
        public String getType() {
            return this.mType;
        }

        @JSONField(name = "original")
        public void setOriginal(String original) {
            this.mOriginal = original;
        }

        @JSONField(name = "type")
        public void setType(String type) {
            this.mType = type;
        }

        /**
         * Prints the type before the original text, each in single quotes.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Utterance{");
            sb.append("mType='");
            sb.append(this.mType);
            sb.append('\'');
            sb.append(", mOriginal='");
            sb.append(this.mOriginal);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    @JSONField(name = "clientVersion")
    public String getClientVersion() {
        return this.mClientVersion;
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "prodPkgName")
    public String getProdPkgName() {
        return this.mProdPkgName;
    }

    @JSONField(name = "utterance")
    public Utterance getUtterance() {
        return this.mUtterance;
    }

    @JSONField(name = "clientVersion")
    public void setClientVersion(String clientVersion) {
        this.mClientVersion = clientVersion;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "prodPkgName")
    public void setProdPkgName(String prodPkgName) {
        this.mProdPkgName = prodPkgName;
    }

    @JSONField(name = "utterance")
    public void setUtterance(Utterance utterance) {
        this.mUtterance = utterance;
    }

    /**
     * Appends the utterance through its own toString inside single quotes. For example, a type of
     * t and an original text of o give mUtterance='Utterance{mType='t', mOriginal='o'}'. A null
     * utterance prints as mUtterance='null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentExtendInfo{");
        sb.append("mClientVersion='");
        sb.append(this.mClientVersion);
        sb.append('\'');
        sb.append(", mProdPkgName='");
        sb.append(this.mProdPkgName);
        sb.append('\'');
        sb.append(", mDeviceId='");
        sb.append(this.mDeviceId);
        sb.append('\'');
        sb.append(", mUtterance='");
        sb.append(this.mUtterance);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
