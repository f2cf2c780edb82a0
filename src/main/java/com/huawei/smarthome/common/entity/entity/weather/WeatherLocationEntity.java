/*
 * Describes a location resolved for weather lookups, built by fastjson from capitalized JSON keys.
 * It carries a Key and Version string, a localized name, and nested AdministrativeAreaEntity and
 * ParentCityEntity objects plus a list of supplemental areas, each mapping its own keys the same
 * way. The accessors only read and write the public fields, so callers may also use those fields
 * directly.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 天气位置信息实体类
 *
 */
public class WeatherLocationEntity {

    @JSONField(name = "AdministrativeArea")
    public AdministrativeAreaEntity mAdministrativeArea;

    /**
     * Kept as the raw string from the JSON Key entry, and nothing here parses or checks it.
     */
    @JSONField(name = "Key")
    public String mKey;

    @JSONField(name = "LocalizedName")
    public String mLocalizedName;

    @JSONField(name = "ParentCity")
    public ParentCityEntity mParentCity;

    /**
     * Reuses ParentCityEntity for each supplemental area, so every entry carries the same
     * EnglishName, Level and LocalizedName fields. The list stays null when the key is absent.
     */
    @JSONField(name = "SupplementalAdminAreas")
    public List<ParentCityEntity> mSupplementalAdminAreas;

    @JSONField(name = "Version")
    public String mVersion;

    @JSONField(name = "AdministrativeArea")
    public AdministrativeAreaEntity getAdministrativeArea() {
        return mAdministrativeArea;
    }

    @JSONField(name = "AdministrativeArea")
    public void setAdministrativeArea(AdministrativeAreaEntity administrativeArea) {
        mAdministrativeArea = administrativeArea;
    }

    @JSONField(name = "Key")
    public String getKey() {
        return mKey;
    }

    @JSONField(name = "Key")
    public void setKey(String key) {
        mKey = key;
    }

    @JSONField(name = "LocalizedName")
    public String getLocalizedName() {
        return mLocalizedName;
    }

    @JSONField(name = "LocalizedName")
    public void setLocalizedName(String localizedName) {
        mLocalizedName = localizedName;
    }

    @JSONField(name = "ParentCity")
    public ParentCityEntity getParentCity() {
        return mParentCity;
    }

    @JSONField(name = "ParentCity")
    public void setParentCity(ParentCityEntity parentCity) {
        mParentCity = parentCity;
    }

    @JSONField(name = "SupplementalAdminAreas")
    public List<ParentCityEntity> getSupplementalAdminAreas() {
        return mSupplementalAdminAreas;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through here.
     */
    @JSONField(name = "SupplementalAdminAreas")
    public void setSupplementalAdminAreas(List<ParentCityEntity> supplementalAdminAreas) {
        mSupplementalAdminAreas = supplementalAdminAreas;
    }

    @JSONField(name = "Version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "Version")
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * Prints no LocalizedName. Nested entities appear through their own toString, and the list
     * through List.toString.
     */
    @Override
    public String toString() {
        return "WeatherLocationEntity{"
                + "Version='" + mVersion + '\''
                + ", Key='" + mKey + '\''
                + ", ParentCity=" + mParentCity
                + ", SupplementalAdminAreas=" + mSupplementalAdminAreas
                + ", AdministrativeArea=" + mAdministrativeArea + '}';
    }
}
