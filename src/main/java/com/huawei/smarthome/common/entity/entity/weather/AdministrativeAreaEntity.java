/*
 * Describes an administrative area in a weather location response. Fastjson maps the capitalized
 * JSON keys EnglishName, Level and LocalizedName onto the m-prefixed fields through the JSONField
 * names given on both the fields and the accessors.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 行政地区实体类
 *
 */

public class AdministrativeAreaEntity {
    @JSONField(name = "EnglishName")
    public String mEnglishName;

    /**
     * Held as a primitive int, so when the JSON lacks Level the value stays 0 rather than null.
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
     * Wraps the string values in single quotes but prints the numeric Level bare.
     */
    @Override
    public String toString() {
        return "AdministrativeAreaEntity{"
                + "LocalizedName='" + mLocalizedName + '\''
                + ", EnglishName='" + mEnglishName + '\''
                + ", Level=" + mLevel + '}';
    }
}
