/*
 * Maps the JSON reply of an upgrade check: a status string and a list of components. Each
 * component holds a name, description, version ID, version, url and creation time. The JSONField
 * annotations tie every field and accessor to its JSON key for fastjson, so renaming a Java member
 * leaves the wire format unchanged, while editing a name attribute changes it.
 */
package com.huawei.smarthome.ble.jsentity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * hota 升级返回参数实体
 *
 */
public class HotaCheckResult {
    /**
     * The field and its getter and setter carry the same JSON name so fastjson treats them as one
     * property; keep all three names equal when editing.
     */
    @JSONField(name = "status")
    public String mStatus;
    @JSONField(name = "components")
    public List<Components> mComponents;

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "components")
    public List<Components> getComponents() {
        return mComponents;
    }

    @JSONField(name = "components")
    public void setComponents(List<Components> components) {
        this.mComponents = components;
    }

    /**
     * The class is static so fastjson can create it without an outer instance. Every value,
     * including version ID and creation time, is kept as an unparsed string.
     */
    public static class Components {
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "description")
        public String mDescription;
        /**
         * The JSON key is versionID with a capital ID, unlike the Java name mVersionId.
         */
        @JSONField(name = "versionID")
        public String mVersionId;
        @JSONField(name = "version")
        public String mVersion;
        @JSONField(name = "url")
        public String mUrl;
        @JSONField(name = "createTime")
        public String mCreateTime;

        @JSONField(name = "name")
        public String getName() {
            return mName;
        }

        @JSONField(name = "description")
        public String getDescription() {
            return mDescription;
        }

        @JSONField(name = "versionID")
        public String getVersionId() {
            return mVersionId;
        }

        @JSONField(name = "version")
        public String getVersion() {
            return mVersion;
        }

        @JSONField(name = "url")
        public String getUrl() {
            return mUrl;
        }

        @JSONField(name = "createTime")
        public String getCreateTime() {
            return mCreateTime;
        }

        @JSONField(name = "name")
        public void setName(String name) {
            this.mName = name;
        }

        @JSONField(name = "description")
        public void setDescription(String description) {
            this.mDescription = description;
        }

        @JSONField(name = "versionID")
        public void setVersionId(String versionId) {
            this.mVersionId = versionId;
        }

        @JSONField(name = "version")
        public void setVersion(String version) {
            this.mVersion = version;
        }

        @JSONField(name = "url")
        public void setUrl(String url) {
            this.mUrl = url;
        }

        @JSONField(name = "createTime")
        public void setCreateTime(String createTime) {
            this.mCreateTime = createTime;
        }
    }
}
