/*
 * Holds four strings for a cloud-side configuration: domain, method, param and path. Fastjson maps
 * each one to the key of the same name.
 */
package com.huawei.smarthome.hilink.entity.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 云侧配置信息
 */
public class YaoKongYunConfigEntity {
    /**
     * Both the public fields and the accessors carry the same JSON names, so each key always maps
     * to one field whichever route Fastjson takes.
     */
    @JSONField(name = "domain")
    public String mDomain;

    @JSONField(name = "method")
    public String mMethod;

    @JSONField(name = "param")
    public String mParam;

    @JSONField(name = "path")
    public String mPath;

    @JSONField(name = "domain")
    public String getDomain() {
        return mDomain;
    }

    @JSONField(name = "method")
    public String getMethod() {
        return mMethod;
    }

    @JSONField(name = "param")
    public String getParam() {
        return mParam;
    }

    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    @JSONField(name = "domain")
    public void setDomain(String domain) {
        this.mDomain = domain;
    }

    @JSONField(name = "method")
    public void setMethod(String method) {
        this.mMethod = method;
    }

    @JSONField(name = "param")
    public void setParam(String param) {
        this.mParam = param;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        this.mPath = path;
    }
}
