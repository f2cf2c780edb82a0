/*
 * Holds a province's name and its CityBean list under the "city" key, which makes it the top of a
 * province, city and area tree that fastjson binds from the annotated fields and accessors.
 */
package com.huawei.smarthome.common.entity.entity.address;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 省份信息
 *
 */
public class Province implements AddressInterface {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "city")
    public ArrayList<CityBean> mCity;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "city")
    public ArrayList<CityBean> getCity() {
        return mCity;
    }

    /**
     * Returns the same field as getName.
     */
    @Override
    public String getCityName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "city")
    public void setCity(ArrayList<CityBean> city) {
        this.mCity = city;
    }
}
