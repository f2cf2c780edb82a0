/*
 * Holds one city's name and its list of sub-area names, bound by fastjson from the "name" and
 * "area" keys on both the fields and the accessors. The nested Area type carries only a name, and
 * both types answer getCityName from their own name field.
 */
package com.huawei.smarthome.common.entity.entity.address;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 行政信息
 *
 */
public class CityBean implements AddressInterface {
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "area")
    public ArrayList<String> mArea;

    @JSONField(name = "area")
    public ArrayList<String> getArea() {
        return mArea;
    }

    /**
     * Returns the bound "name" value, so a CityBean answers the shared getCityName the same way a
     * Province does.
     */
    @Override
    public String getCityName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "area")
    public void setArea(ArrayList<String> area) {
        this.mArea = area;
    }

    /**
     * 下一级区域
     *
     */
    public static class Area implements AddressInterface {
        @JSONField(name = "name")
        public String mName;

        /**
         * The no-argument constructor lets fastjson create an Area before it calls setName.
         */
        public Area() {
        }

        @Override
        public String getCityName() {
            return this.mName;
        }

        @JSONField(name = "name")
        public void setName(String name) {
            this.mName = name;
        }
    }
}
