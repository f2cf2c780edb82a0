/*
 * Carries a deep link target: the name of the page class to open and a string-to-string parameter
 * map, plus a toString that prints both.
 */
package com.huawei.smarthome.common.entity.entity.model;

import java.util.Map;

/**
 * deepLink服务
 */
public class DeepLinkEntity{
    public String mClassName;

    public Map<String, String> mParameters;

    /**
     * 跳转的页面
     *
     * @return className
     */
    public String getClassName() {
        return mClassName;
    }

    /**
     * 页面所需参数
     *
     * @return map
     */
    public Map<String, String> getParameters() {
        return mParameters;
    }

    /**
     * 设置参数
     *
     * @param className 需要跳转的页面
     */
    public void setClassName(String className) {
        this.mClassName = className;
    }

    /**
     * 设置参数
     *
     * @param parameters 参数
     */
    public void setParameters(Map<String, String> parameters) {
        this.mParameters = parameters;
    }

    @Override
    public String toString() {
        // Both fields are appended as they are. A null value prints as null, and the map prints
        // through its own toString.
        final StringBuilder sb = new StringBuilder("DeepLinkEntity{");
        sb.append(" mClassName='").append(mClassName).append('\'');
        sb.append(", mParameters='").append(mParameters).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
