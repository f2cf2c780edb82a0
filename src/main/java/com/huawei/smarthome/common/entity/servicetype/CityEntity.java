/*
 * Holds the current city name, read from the "city" key.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SharedHelpers;

import org.json.JSONObject;

/**
 * 城市实体类
 */
public class CityEntity extends BaseServiceTypeEntity {

    /**
     * 字符串类型
     */
    public static final String CITY = "city";

    public static final long serialVersionUID = 196880406745942090L;

    /**
     * 当前城市
     */
    public String mCity;

    /**
     * 获取当前城市
     *
     * @return 当前城市
     */
    public String getCity() {
        return mCity;
    }

    /**
     * 解析当前城市
     *
     * @param data json数据
     * @return 当前实体
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            // optString falls back to mCity, so a payload without "city" keeps the previous name,
            // which may still be null before any value has arrived.
            mCity = data.optString(CITY, mCity);
        }
        return this;
    }

    /**
     * 设置当前城市
     *
     * @param city 城市名
     */
    public void setCity(String city) {
        mCity = city;
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Produces text starting with CityEntity{city=' followed by the name;
        // SharedHelpers.finishWithChars is handed the closing quote and brace.
        StringBuilder sb = SharedHelpers.newBuilderFromPair("CityEntity{", "city='");
        return SharedHelpers.finishWithChars(mCity, sb, '\'', '}');
    }
}
