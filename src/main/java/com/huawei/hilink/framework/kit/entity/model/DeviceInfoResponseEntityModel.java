/*
 * Holds the router's device information as public fields with defaults, plus three nested holder
 * types for smart-device data, other login and guide flags, and customer details. Most members are
 * plain accessors, but the sku queries turn the nullable sku code into an int, a boolean or a
 * router count. Three map-driven fillers each build a fresh nested capability or smart-device
 * object from a loosely typed map and fill any missing key with a default, while setDeviceInfo
 * copies a subset of fields from a WlanDeviceInfo. Some accessor pairs share one field: getHomeCap
 * and getCapFromDevice, getWlanModelCap and getWlanModelFromDevice, getMacAddress and
 * getMacAddress1.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.hilink.framework.kit.entity.WlanDeviceInfo;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

import java.util.Map;

/**
 * 路由器设备的信息。
 */
public class DeviceInfoResponseEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 9077384547756030938L;
    /**
     * ONEBYONE and ONEBYTWO are the only sku codes that hasSmartRouter answers true for, and
     * smartRouterCount maps them to 1 and 2 routers respectively.
     */
    public static final int ONEBYONE = 2;
    public static final int ONEBYTWO = 3;
    /**
     * SINGLE and THREE_BAGS fall through every check in hasSmartRouter and smartRouterCount,
     * giving false and a count of 0.
     */
    public static final int SINGLE = 0;
    public static final int THREE_BAGS = 1;
    /**
     * UNDEFINED has two jobs: it is what getSkuType returns when no sku was set, and it is the
     * starting value of mSnHashType.
     */
    public static final int UNDEFINED = -1;
    /**
     * Stays null until setCustinfo is called; toString prints it through CustInfo's own toString,
     * or as "null".
     */
    public CustInfo mCustInfo;
    /**
     * Most String fields start as the empty string so an unset value reads as "" rather than null;
     * mDeviceIp, mFriendlyName and mFriendlyNameFromRouter have no initializer and start as null.
     */
    public String mSecondWanIpAddress = "";
    public String mDeviceName = "";
    public String mSerialNumber = "";
    /**
     * Null until setDeviceIp or setDeviceInfo assigns it; unlike its neighbours it has no
     * empty-string default.
     */
    public String mDeviceIp;
    /**
     * Written by setStatus and overwritten by setDeviceInfo with WlanDeviceInfo.getStatus(), so
     * the later of the two calls wins.
     */
    public boolean mIsStatus;
    /**
     * Boxed Integer so "never reported" (null) stays distinct from every real sku code; each sku
     * query tests for null before comparing, since unboxing null would throw a
     * NullPointerException.
     */
    public Integer mSkuType;
    /**
     * Starts at UNDEFINED (-1) rather than 0, so 0 stays available as a real value set through
     * setSnHashType.
     */
    public int mSnHashType = UNDEFINED;
    /**
     * Kept apart from mFriendlyNameFromRouter; setDeviceInfo writes only this field and leaves the
     * router-reported name as it was.
     */
    public String mFriendlyName;
    public String mFriendlyNameFromRouter;
    public String mImsi = "";
    public String mIccid = "";
    public String mMsisdn = "";
    public String mSbmSisdn = "";
    public String mEmmSisdn = "";
    public String mHardwareVersion = "";
    public String mSoftwareVersion = "";
    public String mWebUiVersion = "";
    public String mMacAddress1 = "";
    public String mMacAddress2 = "";
    public String mProductFamily = "";
    public String mClassify = "";
    public String mEsn = "";
    public String mMeid = "";
    public String mPrlVersion = "";
    public String mVoltage = "";
    /**
     * Primitive with default 0, so "never set" and an explicit 0 read the same through
     * getMultiMode.
     */
    public int mMultiMode = 0;
    public String mSupportMode = "";
    public String mWorkMode = "";
    public String mWanIpAddress = "";
    public String mWanIpv6Address = "";
    public String mManufacturerOui = "";
    /**
     * Primitive int default 0; getUpTime cannot tell an unset value from a reported zero.
     */
    public int mUpTime = 0;
    public int mIsSupportSamllSystem = 0;
    /**
     * mOther, mSmartDevInfo, mHomeCap and mWlanModelCap all start null; the map fillers below
     * replace the last three with fresh objects, and mOther changes only through setOther.
     */
    public OtherInfo mOther;
    public SmartDevInfo mSmartDevInfo;
    public GlobalModuleSwitchEntityModel mHomeCap;
    public String mDeviceIconType = "";
    public WlanModeCapEntityModel mWlanModelCap;
    public String mRouterType = "";
    public String mWeeklyReportUrl = "";

    /**
     * Defaults to "" like the other identifier strings and changes only through setManufacturerId.
     */
    public String mManufacturerId = "";

    /**
     * 获取deviceClassify
     *
     * @return 设备类型
     */
    public String getClassify() {
        return this.mClassify;
    }

    /**
     * 设置deviceClassify
     *
     * @param classify deviceClassify
     */
    public void setClassify(String classify) {
        this.mClassify = classify;
    }

    /**
     * 获取{OtherInfo}
     *
     * @return {@link OtherInfo}
     */
    public OtherInfo getOther() {
        return this.mOther;
    }

    /**
     * 设置{OtherInfo}
     *
     * @param mOther OtherInfo
     */
    public void setOther(OtherInfo mOther) {
        this.mOther = mOther;
    }

    /**
     * 获取{@link SmartDevInfo}
     *
     * @return {@link SmartDevInfo}
     */
    public SmartDevInfo getSmartDevInfo() {
        return this.mSmartDevInfo;
    }

    /**
     * 设置{@link SmartDevInfo}
     *
     * @param mSmartDevInfo SmartDevInfo
     */
    public void setSmartDevInfo(SmartDevInfo mSmartDevInfo) {
        this.mSmartDevInfo = mSmartDevInfo;
    }

    /**
     * 获取WAN IP Address
     *
     * @return WAN IP Address
     */
    public String getWanIpAddress() {
        return this.mWanIpAddress;
    }

    /**
     * 设置WAN IP Address
     *
     * @param mWanIpAddress WanIpAddress
     */
    public void setWanIpAddress(String mWanIpAddress) {
        this.mWanIpAddress = mWanIpAddress;
    }

    /**
     * 获取WAN IPV6 Address
     *
     * @return WAN IPV6 Address
     */
    public String getWanIpv6Address() {
        return this.mWanIpv6Address;
    }

    /**
     * 设置WAN IPV6 Address
     *
     * @param mWanIpv6Address WANIPV6 Address
     */
    public void setWanIpv6Address(String mWanIpv6Address) {
        this.mWanIpv6Address = mWanIpv6Address;
    }

    /**
     * 获取当前模式
     *
     * @return current mode
     */
    public String getWorkMode() {
        return this.mWorkMode;
    }

    /**
     * 设置当前模式
     *
     * @param mWorkMode current mode
     */
    public void setWorkMode(String mWorkMode) {
        this.mWorkMode = mWorkMode;
    }

    /**
     * 获取支持的模式集合
     *
     * @return support mode
     */
    public String getSupportMode() {
        return this.mSupportMode;
    }

    /**
     * 设置支持的模式集合
     *
     * @param mSupportMode SupportMode
     */
    public void setSupportMode(String mSupportMode) {
        this.mSupportMode = mSupportMode;
    }

    /**
     * 获取SIM卡兼容模式。
     *
     * @return SIM卡兼容模式
     */
    public int getMultiMode() {
        return this.mMultiMode;
    }

    /**
     * 设置SIM卡兼容模式。
     *
     * @param multiMode SIM卡兼容模式
     */
    public void setMultiMode(int multiMode) {
        this.mMultiMode = multiMode;
    }

    /**
     * 获取Voltage
     *
     * @return Voltage
     */
    public String getVoltage() {
        return this.mVoltage;
    }

    /**
     * 设置Voltage
     *
     * @param mVoltage Voltage
     */
    public void setVoltage(String mVoltage) {
        this.mVoltage = mVoltage;
    }

    /**
     * 获取后台状态
     *
     * @return boolean
     */
    public boolean isStatus() {
        // Reflects whichever of setStatus or setDeviceInfo ran last; defaults to false.
        return this.mIsStatus;
    }

    /**
     * 设置后台状态
     *
     * @param status status
     */
    public void setStatus(boolean status) {
        this.mIsStatus = status;
    }

    /**
     * 获取skuType，未设置时返回-1
     *
     * @return skuType
     */
    public int getSkuType() {
        // Turns the nullable sku into a plain int: unset gives UNDEFINED (-1), while a stored 3
        // comes back as 3 through auto-unboxing on the return.
        if (mSkuType == null) {
            return UNDEFINED;
        }
        return mSkuType;
    }

    /**
     * 设置skuType
     *
     * @param skuType skuType
     */
    public void setSkuType(Integer skuType) {
        // Passing null is allowed and puts the sku back to "unknown", which makes getSkuType
        // return -1, hasSmartRouter false and smartRouterCount 0.
        this.mSkuType = skuType;
    }

    /**
     * 判断是否是智能路由器
     *
     * @return true 是智能路由器，false 非智能路由器
     */
    public boolean hasSmartRouter() {
        // The null check must come first, because comparing a null Integer with an int constant
        // unboxes it and would throw.
        if (mSkuType == null) {
            return false;
        }
        // Integer == int unboxes and compares values, not references; for example sku 2 or 3 gives
        // true, and 0, 1 or any other code gives false.
        return mSkuType == ONEBYONE || mSkuType == ONEBYTWO;
    }

    /**
     * 获取mesh智能路由的数量，1拖1是1台，一拖2是2台
     *
     * @return 智能路由器的数量
     */
    public int smartRouterCount() {
        // Maps the sku code to the number of mesh routers: null gives 0, ONEBYONE (2) gives 1,
        // ONEBYTWO (3) gives 2, and SINGLE, THREE_BAGS or any unknown code gives 0.
        if (mSkuType == null) {
            return 0;
        }
        if (mSkuType == ONEBYONE) {
            return 1;
        }
        if (mSkuType == ONEBYTWO) {
            return 2;
        }
        // Every other code falls through to here, so the count is nonzero exactly when
        // hasSmartRouter returns true.
        return 0;
    }

    /**
     * get the PRL (Preferred Roaming List) version
     *
     * @return the PRL version
     */
    public String getPrlVersion() {
        return this.mPrlVersion;
    }

    /**
     * set the PRL version
     *
     * @param prlVersion PRLVersion
     */
    public void setPrlVersion(String prlVersion) {
        this.mPrlVersion = prlVersion;
    }

    /**
     * 获取路由器DeviceIconType
     *
     * @return String
     */
    public String getDeviceIconType() {
        return this.mDeviceIconType;
    }

    /**
     * 设置路由器DeviceIconType
     *
     * @param mDeviceIconType 路由器DeviceIconType
     */
    public void setDeviceIconType(String mDeviceIconType) {
        this.mDeviceIconType = mDeviceIconType;
    }

    /**
     * getter method
     *
     * @return the second WAN IP address
     */
    public String getSecondWanIpAddress() {
        return mSecondWanIpAddress;
    }

    /**
     * setter method
     *
     * @param secondWanIpAddress ip address
     */
    public void setSecondWanIpAddress(String secondWanIpAddress) {
        this.mSecondWanIpAddress = secondWanIpAddress;
    }

    /**
     * getter method
     *
     * @return the manufacturer OUI
     */
    public String getManufacturerOui() {
        return mManufacturerOui;
    }

    /**
     * setter method
     *
     * @param manufacturerOui the manufacturer OUI
     */
    public void setManufacturerOui(String manufacturerOui) {
        this.mManufacturerOui = manufacturerOui;
    }

    /**
     * getter method
     *
     * @return up time
     */
    public int getUpTime() {
        return mUpTime;
    }

    /**
     * setter method
     *
     * @param upTime time
     */
    public void setUpTime(int upTime) {
        this.mUpTime = upTime;
    }

    /**
     * 获取路由器名称
     *
     * @return 路由器名称
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 设置路由器名称
     *
     * @param deviceName 路由器名称
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 获取路由器序列号
     *
     * @return 路由器序列号
     */
    public String getSerialNumber() {
        return mSerialNumber;
    }

    /**
     * 设置路由器序列号
     *
     * @param serialNumber 路由器序列号
     */
    public void setSerialNumber(String serialNumber) {
        this.mSerialNumber = serialNumber;
    }

    /**
     * 获取绑定好的路由器的(友好名称)FriendlyName
     *
     * @return Friendlyname
     */
    public String getFriendlyName() {
        return mFriendlyName;
    }

    /**
     * 设置路由器的FriendlyName
     *
     * @param friendlyName Friendlyname
     */
    public void setFriendlyName(String friendlyName) {
        this.mFriendlyName = friendlyName;
    }

    /**
     * 获取从路由器返回的友好名称
     *
     * @return Friendlyname
     */
    public String getFriendlyNameFromRouter() {
        return mFriendlyNameFromRouter;
    }

    /**
     * 设置从路由器返回的友好名称
     *
     * @param friendlyName Friendlyname
     */
    public void setFriendlyNameFromRouter(String friendlyName) {
        this.mFriendlyNameFromRouter = friendlyName;
    }

    /**
     * 从map中设置智能设备信息
     *
     * @param map smart device information
     */
    public void setSmartDeviceInfo(Map<String, Object> map) {
        // A null map returns early and keeps any existing mSmartDevInfo, so a failed or empty
        // lookup does not wipe earlier data.
        if (map == null) {
            return;
        }
        // A new object is built on each call, so values from an earlier call are discarded rather
        // than merged with the new ones.
        mSmartDevInfo = new SmartDevInfo();
        // Keys are matched by exact case ("prodId", "DevId", "hwAccount", "HilinkVersion"); a key
        // that is absent or maps to null becomes "" through checkSmartDevInfo.
        mSmartDevInfo.mProdId = checkSmartDevInfo(map, "prodId");
        mSmartDevInfo.mDevId = checkSmartDevInfo(map, "DevId");
        mSmartDevInfo.mHwAccount = checkSmartDevInfo(map, "hwAccount");
        mSmartDevInfo.mHilinkVersion = checkSmartDevInfo(map, "HilinkVersion");
    }

    /**
     * 从map中设置家庭路由器开关能力
     *
     * @param map device capability
     */
    public void setHomeDeviceCap(Map<String, Object> map) {
        // Null input is ignored and the current mHomeCap, including one set through setHomeCap or
        // setCapFromDevice, stays in place.
        if (map == null) {
            return;
        }
        // Replaces any existing capability model outright, so fields not read below keep the new
        // object's defaults, not the old values.
        mHomeCap = new GlobalModuleSwitchEntityModel();
        // The three capability maps and the two strings are passed to ObjectConvertUtil even when
        // the key is absent, so how a missing entry turns out depends on that utility.
        mHomeCap.hardwareCapability = ObjectConvertUtil.convertToMapInteger(map.get("HardwareCapability"));
        mHomeCap.softwareCapability = ObjectConvertUtil.convertToMapInteger(map.get("SoftwareCapability"));
        mHomeCap.modcap = ObjectConvertUtil.convertToMapInteger(map.get("modcap"));
        mHomeCap.vendor = ObjectConvertUtil.convertToString(map.get("Vendor"));
        // usb, area, guestNetwork and rebootTime fall back to -1 when the key is missing or holds
        // null; otherwise the raw value goes through convertToGenerics as an Integer, so a stored
        // 1 becomes 1.
        mHomeCap.usb = map.get("USB") == null ? -1 : ObjectConvertUtil.convertToGenerics(map.get("USB"), Integer.class);
        mHomeCap.area = map.get("Area") == null ? -1 : ObjectConvertUtil.convertToGenerics(map.get("Area"), Integer.class);
        mHomeCap.guestNetwork = map.get("GuestNetwork") == null ? -1 :
                ObjectConvertUtil.convertToGenerics(map.get("GuestNetwork"), Integer.class);
        mHomeCap.rebootTime = map.get("RebootTime") == null ? -1 :
                ObjectConvertUtil.convertToGenerics(map.get("RebootTime"), Integer.class);
        mHomeCap.wifiAreaCode = ObjectConvertUtil.convertToString(map.get("WifiAreaCode"));
        mHomeCap.version = ObjectConvertUtil.convertToString(map.get("Version"));
        // powerSave and wifi default to 0 rather than -1, so for these two a missing key reads the
        // same as a reported 0.
        mHomeCap.powerSave = map.get("PowerSave") == null ? 0 :
                ObjectConvertUtil.convertToGenerics(map.get("PowerSave"), Integer.class);
        mHomeCap.wifi = map.get("WIFI") == null ? 0 :
                ObjectConvertUtil.convertToGenerics(map.get("WIFI"), Integer.class);
        // powerSave_enabled 与 powerSave 保持一致
        mHomeCap.powerSave_enabled = mHomeCap.powerSave;
    }

    /**
     * 设置家庭WLAN模组中的开关能力
     *
     * @param map 能力值映射
     */
    public void setHomeWlanModelCap(Map<String, Integer> map) {
        // A null map leaves mWlanModelCap untouched; otherwise every flag below is rebuilt from
        // the map, and any key that is absent becomes -1.
        if (map == null) {
            return;
        }
        // A fresh model is created each call, so a flag missing from this map reads -1 even if an
        // earlier call had set it.
        mWlanModelCap = new WlanModeCapEntityModel();
        // Keys are looked up with the exact spelling the map carries, such as isSupportZhSSID,
        // supportWSControl and isSupportPluginDataBI, so a change in case or spelling on the
        // sending side turns that flag into -1.
        mWlanModelCap.setIsNotSupportGuest5G(checkHomeWlanModeControl(map, "isNotSupportGuest5G"));
        mWlanModelCap.setIsReadOnlyMode(checkHomeWlanModeControl(map, "isReadOnlyMode"));
        mWlanModelCap.setIsSupportDiagnose2G(checkHomeWlanModeControl(map, "isSupportDiagnose2G"));
        mWlanModelCap.setIsSupportDiagnose5G(checkHomeWlanModeControl(map, "mIsSupportDiagnose5G"));
        mWlanModelCap.setIsSupportWifiPwdSeparate(checkHomeWlanModeControl(map, "isSupportWifiPwdSeparate"));
        mWlanModelCap.setIsSupportZhSsid(checkHomeWlanModeControl(map, "isSupportZhSSID"));
        mWlanModelCap.setIsSupportRepeater(checkHomeWlanModeControl(map, "isSupportRepeater"));
        mWlanModelCap.setSupportCopy(checkHomeWlanModeControl(map, "isNotSupportGuest5G"));
        mWlanModelCap.setSupportDetail(checkHomeWlanModeControl(map, "SupportDetail"));
        mWlanModelCap.setIsSupportQosBwConfig(checkHomeWlanModeControl(map, "mIsSupportQosBwConfig"));
        mWlanModelCap.setIsSupportQosNewConfig(checkHomeWlanModeControl(map, "isSupportQosNewConfig"));
        mWlanModelCap.setIsSupportNextTimeUp(checkHomeWlanModeControl(map, "isSupportNextTimeUp"));
        mWlanModelCap.setIsSupportNewDeviceAdd(checkHomeWlanModeControl(map, "isSupportNewDeviceAdd"));
        mWlanModelCap.setIsSupportHiLinkCap(checkHomeWlanModeControl(map, "mIsSupportHilinkCap"));
        mWlanModelCap.setSupportCheckUsbRead(checkHomeWlanModeControl(map, "SupportCheckUsbRead"));
        mWlanModelCap.setSupportResetUpload(checkHomeWlanModeControl(map, "SupportResetUpload"));
        mWlanModelCap.setIsSupportWlanTimeSwitchEnhance(checkHomeWlanModeControl(map, "isSupportWlanTimeSwitchEnhance"));
        mWlanModelCap.setIsSupportHiLinkMess(checkHomeWlanModeControl(map, "isSupportHilinkMess"));
        mWlanModelCap.setIsSupportWifiDbho(checkHomeWlanModeControl(map, "isSupportWifiDbho"));
        mWlanModelCap.setIsSupportGuestExtendRestTime(checkHomeWlanModeControl(map, "isSupportGuestExtendRestTime"));
        mWlanModelCap.setIsSupportQueryAndSetChannel(checkHomeWlanModeControl(map, "isSupportQueryAndSetChannel"));
        mWlanModelCap.setIsSupportWlanFilterEnhance(checkHomeWlanModeControl(map, "isSupportWlanFilterEnhance"));
        mWlanModelCap.setIsSupportWifiMps(checkHomeWlanModeControl(map, "isSupportWifiMps"));
        mWlanModelCap.setIsSupportHiLinkOpt(checkHomeWlanModeControl(map, "isSupportHilinkOpt"));
        mWlanModelCap.setIsSupportCapCompare(checkHomeWlanModeControl(map, "isSupportNtwkCapCompare"));
        mWlanModelCap.setIsSupportRepeaterConfig(checkHomeWlanModeControl(map, "isSupportRepeaterConfig"));
        mWlanModelCap.setIsSupportHybrid(checkHomeWlanModeControl(map, "isSupportHybrid"));
        mWlanModelCap.setSupport3rdDevList(checkHomeWlanModeControl(map, "support3rdDevlist"));
        mWlanModelCap.setIsSupportDelMpsDevice(checkHomeWlanModeControl(map, "isSupportDelMpsDevice"));
        mWlanModelCap.setIsSupportStatement(checkHomeWlanModeControl(map, "isSupportStatement"));
        mWlanModelCap.setSupportWsControl(checkHomeWlanModeControl(map, "supportWSControl"));
        mWlanModelCap.setIsSupportPluginAutoUpg(checkHomeWlanModeControl(map, "isSupportPluginAutoUpg"));
        mWlanModelCap.setIsSupportPluginDataBi(checkHomeWlanModeControl(map, "isSupportPluginDataBI"));
        mWlanModelCap.setIsSupportPluginPageOptimize(checkHomeWlanModeControl(map, "isSupportPluginPageOptimize"));
        mWlanModelCap.setIsSupportRegType(checkHomeWlanModeControl(map, "SupportRegType"));
    }

    /**
     * Returns the mapped value, or -1 when the key is missing or mapped to null; for example, with
     * the map {"isReadOnlyMode": 1}, isReadOnlyMode gives 1 and every other key gives -1.
     */
    private int checkHomeWlanModeControl(Map<String, Integer> map, String key) {
        Integer resp = map.get(key);
        return resp == null ? -1 : resp;
    }

    /**
     * Gives "" for a missing or null entry and otherwise hands the value to
     * ObjectConvertUtil.convertToString, so the null check is what guarantees a missing key yields
     * "".
     */
    private String checkSmartDevInfo(Map<String, Object> map, String key) {
        Object resp = map.get(key);
        return resp == null ? "" : ObjectConvertUtil.convertToString(resp);
    }

    /**
     * 获取MacAddress1
     *
     * @return MacAddress1
     */
    public String getMacAddress1() {
        return this.mMacAddress1;
    }

    /**
     * 设置MacAddress1
     *
     * @param macAddress1 MacAddress1
     */
    public void setMacAddress1(String macAddress1) {
        this.mMacAddress1 = macAddress1;
    }

    /**
     * 获取MacAddress2
     *
     * @return MacAddress2
     */
    public String getMacAddress2() {
        return this.mMacAddress2;
    }

    /**
     * 设置MacAddress2
     *
     * @param macAddress2 MacAddress2
     */
    public void setMacAddress2(String macAddress2) {
        this.mMacAddress2 = macAddress2;
    }

    /**
     * 从WlanDeviceInfo设置设备信息
     *
     * @param wlanDeviceInfo WlanDeviceInfo
     */
    public void setDeviceInfo(WlanDeviceInfo wlanDeviceInfo) {
        // Null input is skipped; otherwise seven fields are overwritten with whatever the getters
        // return, which can replace the empty-string defaults, and the MAC, WAN, SIM and
        // capability fields keep their current values.
        if (wlanDeviceInfo != null) {
            this.mDeviceName = wlanDeviceInfo.getDeviceName();
            // The serial number is taken from the device id, so getSerialNumber returns
            // WlanDeviceInfo.getDeviceId() after this call.
            this.mSerialNumber = wlanDeviceInfo.getDeviceId();
            this.mSoftwareVersion = wlanDeviceInfo.getSoftwareVersion();
            this.mHardwareVersion = wlanDeviceInfo.getHardwareVersion();
            this.mIsStatus = wlanDeviceInfo.getStatus();
            this.mDeviceIp = wlanDeviceInfo.getDeviceIp();
            this.mFriendlyName = wlanDeviceInfo.getFriendlyName();
        }
    }

    /**
     * 获取MACAddress
     *
     * @return MACAddress
     */
    public String getMacAddress() {
        // No separate field backs this getter; it returns mMacAddress1, so it changes whenever
        // setMacAddress1 is called, and mMacAddress2 is reachable only through getMacAddress2.
        return mMacAddress1;
    }

    /**
     * 获取CustInfo里面的信息
     *
     * @return CustInfo
     */
    public CustInfo getCustinfo() {
        return this.mCustInfo;
    }

    /**
     * 设置CustInfo里面的信息
     *
     * @param custInfo CustInfo
     */
    public void setCustinfo(CustInfo custInfo) {
        this.mCustInfo = custInfo;
    }

    /**
     * 获取家庭路由器开关能力，从设备上获取
     *
     * @return 家庭路由器开关能力
     */
    public GlobalModuleSwitchEntityModel getHomeCap() {
        // Reads the same field as getCapFromDevice, and setHomeDeviceCap, setHomeCap and
        // setCapFromDevice all write it, so the last writer wins.
        return this.mHomeCap;
    }

    /**
     * 设置家庭路由器开关能力，从设备上获取
     *
     * @param homeCap 家庭路由器开关能力
     */
    public void setHomeCap(GlobalModuleSwitchEntityModel homeCap) {
        this.mHomeCap = homeCap;
    }

    /**
     * 获取设备从设备上获取的能力值。
     *
     * @return 从设备上获取的homeCap
     */
    public GlobalModuleSwitchEntityModel getCapFromDevice() {
        // Same field as getHomeCap; the two getters always return the same object.
        return mHomeCap;
    }

    /**
     * 设置从设备上获取的能力值。
     *
     * @param homeCap 从设备上获取的homeCap
     */
    public void setCapFromDevice(GlobalModuleSwitchEntityModel homeCap) {
        // Writes the same field as setHomeCap, so calling one after the other keeps only the
        // second argument.
        this.mHomeCap = homeCap;
    }

    /**
     * 获取家庭WLAN模组中的开关能力。
     *
     * @return 家庭WLAN模组中的开关能力
     */
    public WlanModeCapEntityModel getWlanModelCap() {
        // Reads the field that setHomeWlanModelCap and setWlanModelCap both write;
        // getWlanModelFromDevice returns the same object.
        return this.mWlanModelCap;
    }

    /**
     * 获取家庭WLAN模组中的开关能力。
     *
     * @return WlanModeCap
     */
    public WlanModeCapEntityModel getWlanModelFromDevice() {
        // Same field as getWlanModelCap, so it returns null until one of the two setters has
        // stored a model.
        return this.mWlanModelCap;
    }

    /**
     * 设置家庭WLAN模组中的开关能力。
     *
     * @param wlanModelCap wlanModelCap
     */
    public void setWlanModelCap(WlanModeCapEntityModel wlanModelCap) {
        this.mWlanModelCap = wlanModelCap;
    }

    /**
     * 获取IMSI
     *
     * @return imsi IMSI
     */
    public String getImsi() {
        return mImsi;
    }

    /**
     * 设置IMSI
     *
     * @param mImsi IMSI
     */
    public void setImsi(String mImsi) {
        this.mImsi = mImsi;
    }

    /**
     * 获取ICCID
     *
     * @return ICCID
     */
    public String getIccid() {
        return mIccid;
    }

    /**
     * 设置ICCID
     *
     * @param mIccid ICCID
     */
    public void setIccid(String mIccid) {
        this.mIccid = mIccid;
    }

    /**
     * 获取MSISDN
     *
     * @return String MSISDN
     */
    public String getMsisdn() {
        return mMsisdn;
    }

    /**
     * 设置MSISDN
     *
     * @param mMsisdn MSISDN
     */
    public void setMsisdn(String mMsisdn) {
        this.mMsisdn = mMsisdn;
    }

    /**
     * 获取SBM SISDN
     *
     * @return String sbmsisdn
     */
    public String getSbmSisdn() {
        return mSbmSisdn;
    }

    /**
     * 设置SBM SISDN
     *
     * @param mSbmSisdn String
     */
    public void setSbmSisdn(String mSbmSisdn) {
        this.mSbmSisdn = mSbmSisdn;
    }

    /**
     * 获取EMM SISDN
     *
     * @return String emmSisdn
     */
    public String getEmmSisdn() {
        return mEmmSisdn;
    }

    /**
     * 设置EMM SISDN
     *
     * @param mEmmSisdn String
     */
    public void setEmmSisdn(String mEmmSisdn) {
        this.mEmmSisdn = mEmmSisdn;
    }

    /**
     * 获取HARDWARE版本
     *
     * @return String hardwareVersion
     */
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    /**
     * 设置HARDWARE版本
     *
     * @param mHardwareVersion String
     */
    public void setHardwareVersion(String mHardwareVersion) {
        this.mHardwareVersion = mHardwareVersion;
    }

    /**
     * 获取SOFTWARE版本
     *
     * @return String softwareVersion
     */
    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    /**
     * 设置SOFTWARE版本
     *
     * @param mSoftwareVersion String
     */
    public void setSoftwareVersion(String mSoftwareVersion) {
        this.mSoftwareVersion = mSoftwareVersion;
    }

    /**
     * 获取WEB版本
     *
     * @return String webUiVersion
     */
    public String getWebUiVersion() {
        return mWebUiVersion;
    }

    /**
     * 设置WEB版本
     *
     * @param mWebUiVersion String
     */
    public void setWebUiVersion(String mWebUiVersion) {
        this.mWebUiVersion = mWebUiVersion;
    }

    /**
     * 获取ProductFamily
     *
     * @return String productFamily
     */
    public String getProductFamily() {
        return mProductFamily;
    }

    /**
     * 设置ProductFamily
     *
     * @param mProductFamily String
     */
    public void setProductFamily(String mProductFamily) {
        this.mProductFamily = mProductFamily;
    }

    /**
     * 获取ESN
     *
     * @return String mEsn
     */
    public String getEsn() {
        return mEsn;
    }

    /**
     * 设置ESN
     *
     * @param mEsn String
     */
    public void setEsn(String mEsn) {
        this.mEsn = mEsn;
    }

    /**
     * get the meid
     *
     * @return the meid
     */
    public String getMeid() {
        return this.mMeid;
    }

    /**
     * set the meid
     *
     * @param meid meid
     */
    public void setMeid(String meid) {
        this.mMeid = meid;
    }

    /**
     * get IsSupportSamllSystem
     *
     * @return int IsSupportSamllSystem
     */
    public int getIsSupportSamllSystem() {
        return mIsSupportSamllSystem;
    }

    /**
     * set the IsSupportSamllSystem
     *
     * @param isSupportSamllSystem IsSupportSamllSystem
     */
    public void setIsSupportSamllSystem(int isSupportSamllSystem) {
        this.mIsSupportSamllSystem = isSupportSamllSystem;
    }

    /**
     * get DeviceIp
     *
     * @return String deviceIp
     */
    public String getDeviceIp() {
        // May return null, since mDeviceIp has no default and setDeviceInfo copies its value
        // without checking.
        return mDeviceIp;
    }

    /**
     * set the DeviceIp
     *
     * @param deviceIp DeviceIP
     */
    public void setDeviceIp(String deviceIp) {
        this.mDeviceIp = deviceIp;
    }


    /**
     * Get the router type.
     * 获取路由器类型
     *
     * @return String mRouterType
     */
    public String getRouterType() {
        return mRouterType;
    }

    /**
     * Set the router type.
     * 设置路由器类型
     *
     * @param routerType SetRouter
     */
    public void setRouterType(String routerType) {
        this.mRouterType = routerType;
    }

    /**
     * 获取路由器周报URL
     *
     * @return String weekly_report_url
     */
    public String getWeeklyReportUrl() {
        return mWeeklyReportUrl;
    }

    /**
     * 设置路由器周报URL
     *
     * @param weekly_report_url String
     */
    public void setWeeklyReportUrl(String weekly_report_url) {
        this.mWeeklyReportUrl = weekly_report_url;
    }

    /**
     * get SnHashType
     *
     * @return int SnHashType
     */
    public int getSnHashType() {
        // Returns -1 (UNDEFINED) until setSnHashType stores another value.
        return mSnHashType;
    }

    /**
     * set SnHashType
     *
     * @param mSnHashType SnHashType
     */
    public void setSnHashType(int mSnHashType) {
        this.mSnHashType = mSnHashType;
    }

    /**
     * 获取MANUFACTURER ID。
     *
     * @return MANUFACTURER ID
     */
    public String getManufacturerId() {
        return mManufacturerId;
    }

    /**
     * 设置MANUFACTURER ID。
     *
     * @param manufacturerId manufacturerId
     */
    public void setManufacturerId(String manufacturerId) {
        this.mManufacturerId = manufacturerId;
    }

    /**
     * Prints only errorCode, inherited from BaseEntityModel, plus the cust info, home cap and WLAN
     * cap objects; identifiers such as the serial number, IMSI and MAC addresses are not part of
     * the output.
     */
    @Override
    public String toString() {
        return "DeviceInfoResponseEntityModel{" +
                "errcode='" + errorCode + '\''
                + "custInfo = " + mCustInfo + '\''
                + "homeCap = " + mHomeCap + '\''
                + "wlanModelCap = " + mWlanModelCap + '\''
                + '}';
    }

    /**
     * 智能设备信息
     */
    public static class SmartDevInfo extends BaseEntityModel {
        /**
         * All four strings default to "" and are filled by setSmartDeviceInfo from the keys
         * prodId, DevId, hwAccount and HilinkVersion.
         */
        public static final long serialVersionUID = 6052347917232318150L;
        public String mProdId = "";
        public String mHilinkVersion = "";
        public String mHwAccount = "";
        public String mDevId = "";

        /**
         * 获取ProdId
         *
         * @return ProdId
         */
        public String getProdId() {
            return mProdId;
        }

        /**
         * 设置ProdId
         *
         * @param mProdId ProdId
         */
        public void setProdId(String mProdId) {
            this.mProdId = mProdId;
        }

        /**
         * 获取HilinkVersion
         *
         * @return HilinkVersion
         */
        public String getHilinkVersion() {
            return mHilinkVersion;
        }

        /**
         * 设置HilinkVersion
         *
         * @param mHilinkVersion HilinkVersion
         */
        public void setHilinkVersion(String mHilinkVersion) {
            this.mHilinkVersion = mHilinkVersion;
        }

        /**
         * 获取HwAccount
         *
         * @return HwAccount
         */
        public String getHwAccount() {
            return mHwAccount;
        }

        /**
         * 设置HwAccount
         *
         * @param mHwAccount HwAccount
         */
        public void setHwAccount(String mHwAccount) {
            this.mHwAccount = mHwAccount;
        }

        /**
         * 获取DevId
         *
         * @return DevId
         */
        public String getDevId() {
            return mDevId;
        }

        /**
         * 设置DevId
         *
         * @param mDevId DevId
         */
        public void setDevId(String mDevId) {
            this.mDevId = mDevId;
        }
    }

    /**
     * 其他信息及能力值
     */
    public static class OtherInfo extends BaseEntityModel {
        /**
         * Nothing in the outer class fills this from a map, so it holds these defaults until its
         * setters are called on an instance stored through setOther.
         */
        public static final long serialVersionUID = 3300775332087879129L;
        /**
         * The defaults are guide true, first login 1, salt true and MPS guide false, so a new
         * instance describes a first login that needs the guide and the salt.
         */
        public boolean mIsGuide = true;
        /**
         * An int rather than a boolean; its default of 1 goes with the "first login" description
         * in getFirstLogin.
         */
        public int mFirstLogin = 1;
        public boolean mIsNeedSalt = true;
        public boolean mIsMpsGuide = false;


        /**
         * 获取{OtherInfo}.
         *
         * @return 是否需要引导用户
         */
        public boolean isGuide() {
            return mIsGuide;
        }

        /**
         * 设置isGuide
         *
         * @param guide 是否需要引导用户
         */
        public void setGuide(boolean guide) {
            this.mIsGuide = guide;
        }

        /**
         * 获取 {OtherInfo},确定这是否是设备的第一次登录
         *
         * @return 是否是第一次登录
         */
        public int getFirstLogin() {
            return mFirstLogin;
        }

        /**
         * 设置FirstLogin
         *
         * @param firstLogin 是否是第一次登录
         */
        public void setFirstLogin(int firstLogin) {
            this.mFirstLogin = firstLogin;
        }

        /**
         * 是否支持加盐登录。
         *
         * @return 是否支持加盐登录
         */
        public boolean isNeedSalt() {
            return mIsNeedSalt;
        }

        /**
         * 设置IsNeedSalt
         *
         * @param needSalt 是否支持加盐登录
         */
        public void setIsNeedSalt(boolean needSalt) {
            this.mIsNeedSalt = needSalt;
        }

        /**
         * 获取MPS User Guide。
         *
         * @return 是否加载MpsGuide页面。
         */
        public boolean isMpsGuide() {
            return mIsMpsGuide;
        }

        /**
         * 设置是否加载mpsGuide页面。
         *
         * @param isMpsGuide 是否加载mpsGuide页面。
         */
        public void setMpsGuide(boolean isMpsGuide) {
            this.mIsMpsGuide = isMpsGuide;
        }

        /**
         * MAC地址列表项。
         */
        public static class MacList extends BaseEntityModel {
            /**
             * Holds a single MAC string with an empty default; OtherInfo has no field of this type
             * here, so instances are created and held elsewhere.
             */
            public static final long serialVersionUID = -5786722962161472374L;
            public String mMac = "";

            /**
             * 获取mac地址
             *
             * @return mac
             */
            public String getMac() {
                return mMac;
            }

            /**
             * 设置Mac
             *
             * @param mac mac
             */
            public void setMac(String mac) {
                mMac = mac;
            }
        }
    }

    /**
     * 客户信息
     */
    public static class CustInfo extends BaseEntityModel {
        /**
         * None of the five fields has a default, so every getter below returns null until its
         * setter is called.
         */
        public static final long serialVersionUID = 1249925803637849689L;
        // 客户设备别名
        public String mCustDeviceName;
        // 客户设备类型
        public String mCustDeviceType;
        // 客户设备频段
        public Integer mCustDeviceBand;
        // 中文友好名称
        public String mCustZhFriendlyName;
        // 英文友好名称
        public String mCustEnFriendlyName;

        /**
         * get CustDeviceType
         *
         * @return String CustDeviceType
         */
        public String getCustDeviceType() {
            return mCustDeviceType;
        }

        /**
         * 设置CustDeviceType
         *
         * @param mCustDeviceType CustDeviceType
         */
        public void setCustDeviceType(String mCustDeviceType) {
            this.mCustDeviceType = mCustDeviceType;
        }

        /**
         * get CustDeviceName
         *
         * @return String custDeviceName
         */
        public String getCustDeviceName() {
            return mCustDeviceName;
        }

        /**
         * 设置CustDeviceName
         *
         * @param mCustDeviceName String
         */
        public void setCustDeviceName(String mCustDeviceName) {
            this.mCustDeviceName = mCustDeviceName;
        }

        /**
         * get CustZhFriendlyName
         * 中文友好型称呼
         *
         * @return String CustZhFriendlyName
         */
        public String getCustZhFriendlyName() {
            return mCustZhFriendlyName;
        }

        /**
         * 设置CustZhFriendlyName
         * 中文友好型称呼
         *
         * @param mCustZhFriendlyName CustZhFriendlyName
         */
        public void setCustZhFriendlyName(String mCustZhFriendlyName) {
            this.mCustZhFriendlyName = mCustZhFriendlyName;
        }


        /**
         * get the CustEnFriendlyName
         * 英文友好型称呼
         *
         * @return String CustEnFriendlyName
         */
        public String getCustEnFriendlyName() {
            return mCustEnFriendlyName;
        }

        /**
         * 设置CustEnFriendlyName
         * 英文友好型称呼
         *
         * @param mCustEnFriendlyName CustEnFriendlyName
         */
        public void setCustEnFriendlyName(String mCustEnFriendlyName) {
            this.mCustEnFriendlyName = mCustEnFriendlyName;
        }

        /**
         * get the CustDeviceBand
         * 客户设备频段
         *
         * @return Integer CustDeviceBand
         */
        public Integer getCustDeviceBand() {
            // Returns the boxed value, which can be null; a caller unboxing it into an int must
            // check for null first.
            return mCustDeviceBand;
        }

        /**
         * setter
         * 设置CustDeviceBand
         *
         * @param mCustDeviceBand CustDeviceBand
         */
        public void setCustDeviceBand(Integer mCustDeviceBand) {
            this.mCustDeviceBand = mCustDeviceBand;
        }

        /**
         * Puts single quotes around the string fields but not around the band, so a missing band
         * prints as null without quotes.
         */
        @Override
        public String toString() {
            return "CustInfo{" +
                    "CustDeviceType='" + mCustDeviceType + '\'' +
                    ", CustDeviceName='" + mCustDeviceName + '\'' +
                    ", CustDeviceBand=" + mCustDeviceBand +
                    ", CustZhFriendlyName='" + mCustZhFriendlyName + '\'' +
                    ", CustEnFriendlyName='" + mCustEnFriendlyName + '\'' +
                    '}';
        }
    }
}
