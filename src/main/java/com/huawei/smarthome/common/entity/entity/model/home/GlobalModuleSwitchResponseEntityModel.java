/*
 * Holds the global module switch response as fastjson binds it: vendor and version strings, an
 * area code, a WLAN prefix, an app-support flag, a reboot time, and two capability maps from
 * String codes to Integer values. Field, getter and setter carry matching @JSONField names, so the
 * annotations, not the member names, fix the JSON keys. Fields start with defaults of vendor
 * HUAWEI, version 1.2, area 0, reboot time 60 and null maps, and these remain whenever the JSON
 * omits those keys. The String key constants and the int support value match the key and value
 * types of the capability maps.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.Map;

/**
 * 全局模块开关响应实体
 */
public class GlobalModuleSwitchResponseEntityModel extends BaseEntityModel {
    /**
     * 支持智慧家居的编码
     */
    public static final String KEY_SUPPORT_SMART_HOME = "25";

    /**
     * 能力集的key
     */
    public static final String KEY_ADMIN_CAPABILITY_SET = "52";

    /**
     * 能力集的key
     */
    public static final String KEY_HUAWEI_CAPABILITY_SET = "58";

    /**
     * 支持智慧家居的编码的值，支持标识
     */
    public static final int VALUE_SUPPORT_SMART_HOME = 1;

    /**
     * 默认重启时间
     */
    public static final int DEFAULT_REBOOT_TIME = 60;

    /**
     * 厂商
     */
    @JSONField(name = "Vendor")
    public String mVendor = "HUAWEI";

    /**
     * 版本
     */
    @JSONField(name = "Version")
    public String mVersion = "1.2";

    /**
     * 地区编码，默认值为0
     */
    @JSONField(name = "Area")
    public int mArea;

    /**
     * WLAN前缀
     */
    @JSONField(name = "AWifiAreaCoderea")
    public String mWifiAreaCode;

    /**
     * App是否支持子功能开关管理
     */
    @JSONField(name = "SupportAPP")
    public boolean mIsSupportApp;

    /**
     * 重启时间，默认值为60
     */
    @JSONField(name = "RebootTime")
    public int mRebootTime = 60;

    /**
     * 软能力集
     */
    @JSONField(name = "softwareCapability")
    public transient Map<String, Integer> mSoftwareCapability = null;

    /**
     * 硬能力集
     */
    @JSONField(name = "hardwareCapability")
    public transient Map<String, Integer> mHardwareCapability = null;

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 7008779674059430793L;

    /**
     * Logging tag equal to the simple class name, GlobalModuleSwitchResponseEntityModel.
     */
    public static final String TAG
                                = GlobalModuleSwitchResponseEntityModel.class.getSimpleName();

    /**
     * 获取厂商
     *
     * @return String
     */
    @JSONField(name = "Vendor")
    public String getVendor() {
        return mVendor;
    }

    /**
     * 获取版本
     *
     * @return String
     */
    @JSONField(name = "Version")
    public String getVersion() {
        // Returns 1.2 unless parsed JSON or setVersion replaced it.
        return mVersion;
    }

    /**
     * 获取地区编码，默认值为0
     *
     * @return int
     */
    @JSONField(name = "Area")
    public int getArea() {
        // Area stays 0 when the JSON has no Area key.
        return mArea;
    }

    /**
     * 获取WLAN前缀
     *
     * @return String
     */
    @JSONField(name = "AWifiAreaCoderea")
    public String getWifiAreaCode() {
        // Bound to the JSON key AWifiAreaCoderea exactly as spelled in the annotation; a payload
        // that uses any other key leaves this null.
        return mWifiAreaCode;
    }

    /**
     * 获取App是否支持子功能开关管理
     *
     * @return boolean
     */
    @JSONField(name = "SupportAPP")
    public boolean isSupportApp() {
        // Returns false, the boolean default, when SupportAPP is absent.
        return mIsSupportApp;
    }

    /**
     * 获取重启时间，默认值为60
     *
     * @return int
     */
    @JSONField(name = "RebootTime")
    public int getRebootTime() {
        // The field starts at the literal 60, not at DEFAULT_REBOOT_TIME; the two are equal now,
        // but changing one does not change the other.
        return mRebootTime;
    }

    /**
     * 获取软能力集
     *
     * @return Map<String, Integer>
     */
    @JSONField(name = "softwareCapability")
    public Map<String, Integer> getSoftwareCapability() {
        // Returns the map itself or null. A lookup such as get(KEY_SUPPORT_SMART_HOME) yields null
        // for a missing code, so check for null before unboxing it to compare with
        // VALUE_SUPPORT_SMART_HOME. The field is transient, so if this object goes through Java
        // serialization, the copy has null here.
        return mSoftwareCapability;
    }

    /**
     * 获取硬能力集
     *
     * @return Map<String, Integer>
     */
    @JSONField(name = "hardwareCapability")
    public Map<String, Integer> getHardwareCapability() {
        // The software map's rules hold here too: the map is returned by reference, lookups can
        // yield null, and the transient field is dropped by Java serialization.
        return mHardwareCapability;
    }

    /**
     * 设置厂商
     *
     * @param vendor 厂商
     */
    @JSONField(name = "Vendor")
    public void setVendor(String vendor) {
        mVendor = vendor;
    }

    /**
     * 设置版本
     *
     * @param version 版本
     */
    @JSONField(name = "Version")
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * 设置地区编码
     *
     * @param area 地区编码
     */
    @JSONField(name = "Area")
    public void setArea(int area) {
        mArea = area;
    }

    /**
     * 设置WLAN前缀
     *
     * @param wifiAreaCode WLAN前缀
     */
    @JSONField(name = "AWifiAreaCoderea")
    public void setWifiAreaCode(String wifiAreaCode) {
        mWifiAreaCode = wifiAreaCode;
    }

    /**
     * 设置App是否支持子功能开关管理
     *
     * @param isSupportApp 是否支持子功能开关管理
     */
    @JSONField(name = "SupportAPP")
    public void setIsSupportApp(boolean isSupportApp) {
        // The annotation, not the setIs prefix of the method name, ties this setter to the
        // SupportAPP key.
        this.mIsSupportApp = isSupportApp;
    }

    /**
     * 设置重启时间
     *
     * @param rebootTime 重启时间
     */
    @JSONField(name = "RebootTime")
    public void setRebootTime(int rebootTime) {
        // There is no range check, so zero or negative values are stored as given.
        mRebootTime = rebootTime;
    }

    /**
     * 设置软能力集
     *
     * @param softwareCapability 软能力集
     */
    @JSONField(name = "softwareCapability")
    public void setSoftwareCapability(Map<String, Integer> softwareCapability) {
        mSoftwareCapability = softwareCapability;
    }

    /**
     * 设置硬能力集
     *
     * @param hardwareCapability 硬能力集
     */
    @JSONField(name = "hardwareCapability")
    public void setHardwareCapability(Map<String, Integer> hardwareCapability) {
        // Stored by reference; passing null clears the map.
        mHardwareCapability = hardwareCapability;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("GlobalModuleSwitchResponseEntityModel{");
        // Fields print in a fixed order that starts with SupportAPP and differs from their
        // declaration order.
        sb.append("SupportAPP=").append(mIsSupportApp);
        sb.append(", Vendor='").append(mVendor).append('\'');
        sb.append(", Version='").append(mVersion).append('\'');
        sb.append(", Area=").append(mArea);
        sb.append(", WifiAreaCode='").append(mWifiAreaCode).append('\'');
        sb.append(", RebootTime=").append(mRebootTime);
        // Maps print through Map.toString, for example {25=1}, or as null when unset.
        sb.append(", softwareCapability=").append(mSoftwareCapability);
        sb.append(", hardwareCapability=").append(mHardwareCapability);
        sb.append('}');
        return sb.toString();
    }
}
