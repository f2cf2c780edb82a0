package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Parameter Json parsing value class
 */
public class ParameterJsonObject implements Serializable {
    /**
     * Keep this value fixed; changing it breaks reading instances serialized before the change.
     */
    public static final long serialVersionUID = -1349080049889367266L;
    /**
     * The three fields are independent strings. This class does not require any of them to be set
     * or decide which one is used.
     */
    @JSONField(name = "appPkgName")
    public String mAppPackageName; // Package name of the APP to be invoked

    @JSONField(name = "intent")
    public String mIntent; // intent content for starting the APP

    @JSONField(name = "url")
    public String mUrl; // URL to be opened

    /**
     * Obtain package name.
     *
     * @return String The package name of the APP to be invoked
     */
    @JSONField(name = "appPkgName")
    public String getAppPackageName() {
        return mAppPackageName;
    }

    /**
     * Obtain the intent information.
     *
     * @return intent content for starting a String APP
     */
    @JSONField(name = "intent")
    public String getIntent() {
        return mIntent;
    }

    /**
     * Obtain the URL.
     *
     * @return String URL
     */
    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "appPkgName")
    public void setAppPackageName(String mAppPackageName) {
        this.mAppPackageName = mAppPackageName;
    }

    @JSONField(name = "intent")
    public void setIntent(String mIntent) {
        this.mIntent = mIntent;
    }

    @JSONField(name = "url")
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public String toString() {
        // The printed prefix is ParamJsonObject, not the class name, so search logs for that text.
        StringBuilder builder = new StringBuilder("ParamJsonObject{");
        builder.append("mIntent='").append(mIntent).append('\'');
        builder.append(", mUrl='").append(mUrl).append('\'');
        builder.append(", mAppPackageName='").append(mAppPackageName).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
