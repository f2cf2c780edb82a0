/*
 * Defines the shared parsing contract for device service-state entities: a string entry point
 * turns raw text into a JSONObject and hands it to the abstract parseJsonData(JSONObject) that
 * each subclass implements, while clone gives a shallow copy typed as this base class.
 */
package com.huawei.smarthome.common.entity.servicetype;

import android.text.TextUtils;

import cafebabe.Logger2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseServiceTypeEntity implements Cloneable, Serializable {
    public static final long serialVersionUID = 7432248767142530538L;

    public static final String TAG = BaseServiceTypeEntity.class.getSimpleName();

    /**
     * 解析json数据
     *
     * @param data json数据
     * @return 实体类
     */
    public BaseServiceTypeEntity parseJsonData(String data) {
        // Null or empty text, and text that fails to parse as JSON, both fall through to return
        // the current entity unchanged rather than null.
        if (!TextUtils.isEmpty(data)) {
            try {
                return parseJsonData(new JSONObject(data));
            } catch (JSONException exp) {
                Logger2.logNewList(true, TAG, "throw JSONException");
            }
        }
        return this;
    }

    /**
     * 解析json数据
     *
     * @param data json数据
     * @return 实体类
     */
    public abstract BaseServiceTypeEntity parseJsonData(JSONObject data);

    /**
     * clone
     *
     * @return Object
     * @throws CloneNotSupportedException CloneNotSupportedException
     */
    @Override
    public BaseServiceTypeEntity clone() throws CloneNotSupportedException {
        Object obj = super.clone();
        if (obj instanceof BaseServiceTypeEntity) {
            return (BaseServiceTypeEntity) obj;
        }
        return this;
    }
}
