/*
 * Holds a command's name and namespace strings, which fastjson maps to the keys name and
 * namespace; InquiryResultCommand uses it as its head.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class InquiryResultHead {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "namespace")
    public String mNamespace;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "namespace")
    public String getNamespace() {
        return mNamespace;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "namespace")
    public void setNamespace(String namespace) {
        mNamespace = namespace;
    }

    @NonNull
    @Override
    public String toString() {
        // Each value is quoted, and a missing key shows as null because the fields default to
        // null.
        return "InquiryResultHead{" + "mName='" + mName + '\'' + ", mNamespace='" + mNamespace + '\'' + '}';
    }
}
