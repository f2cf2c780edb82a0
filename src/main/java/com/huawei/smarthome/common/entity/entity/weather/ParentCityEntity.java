/*
 * Describes a parent city in a weather location response, with the EnglishName, Level and
 * LocalizedName JSON keys mapped onto fields by fastjson. WeatherLocationEntity uses it both for
 * its single ParentCity and for each entry of SupplementalAdminAreas.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上级城市实体类
 *
 */

public class ParentCityEntity {

    @JSONField(name = "EnglishName")
    public String mEnglishName;

    /**
     * A primitive int, so a missing Level deserializes as 0.
     */
    @JSONField(name = "Level")
    public int mLevel;

    @JSONField(name = "LocalizedName")
    public String mLocalizedName;

    @JSONField(name = "EnglishName")
    public String getEnglishName() {
        return mEnglishName;
    }

    @JSONField(name = "EnglishName")
    public void setEnglishName(String englishName) {
        mEnglishName = englishName;
    }

    @JSONField(name = "Level")
    public int getLevel() {
        return mLevel;
    }

    @JSONField(name = "Level")
    public void setLevel(int level) {
        mLevel = level;
    }

    @JSONField(name = "LocalizedName")
    public String getLocalizedName() {
        return mLocalizedName;
    }

    @JSONField(name = "LocalizedName")
    public void setLocalizedName(String localizedName) {
        mLocalizedName = localizedName;
    }

    /**
     * Quotes the two names but prints Level bare, and a null name appears as 'null'.
     */
    @Override
    public String toString() {
        return "ParentCityEntity{"
                + "LocalizedName='" + mLocalizedName + '\''
                + ", EnglishName='" + mEnglishName + '\''
                + ", Level=" + mLevel + '}';
    }
}
