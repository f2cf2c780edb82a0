/*
 * Sits at the top of the weather data shown here: three strings under ability, dataSource and
 * extendInfo, plus a list of WeatherInfoDetail under items. Each detail in turn nests the city,
 * condition, aqi and other parts. extendInfo is kept as a raw string and is not parsed into an
 * object.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TemplateContent {
    @JSONField(name = "ability")
    public String mAbility;

    @JSONField(name = "dataSource")
    public String mDataSource;

    @JSONField(name = "extendInfo")
    public String mExtendInfo;

    @JSONField(name = "items")
    public List<WeatherInfoDetail> mItems;

    @JSONField(name = "ability")
    public String getAbility() {
        return mAbility;
    }

    @JSONField(name = "dataSource")
    public String getDataSource() {
        return mDataSource;
    }

    @JSONField(name = "extendInfo")
    public String getExtendInfo() {
        return mExtendInfo;
    }

    /**
     * Returns the list reference itself, so callers share it with this object.
     */
    @JSONField(name = "items")
    public List<WeatherInfoDetail> getItems() {
        return mItems;
    }

    @JSONField(name = "ability")
    public void setAbility(String ability) {
        this.mAbility = ability;
    }

    @JSONField(name = "dataSource")
    public void setDataSource(String dataSource) {
        this.mDataSource = dataSource;
    }

    @JSONField(name = "extendInfo")
    public void setExtendInfo(String extendInfo) {
        this.mExtendInfo = extendInfo;
    }

    @JSONField(name = "items")
    public void setItems(List<WeatherInfoDetail> items) {
        this.mItems = items;
    }
}
