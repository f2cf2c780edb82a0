/*
 * Holds a set of integer capability flags for a WLAN device, each starting at INTEGER_UNKNOWN_INT
 * (-1) to mark that no value has been set yet. Every flag is a public field with a matching getter
 * and setter that pass the int through unchanged, with no range check, so the meaning of 0, 1 or
 * any other value is left to callers. Because the fields are public, code can also assign them
 * directly and bypass the setters. toString joins most of the flags into one line for logging.
 */
package com.huawei.hilink.framework.kit.entity.model;

/**
 * 手机wlanCap信息展示
 *
 */
public class WlanModeCapEntityModel extends BaseEntityModel {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -8921763141832625022L;

    /**
     * 未知
     */
    private static final int INTEGER_UNKNOWN_INT = -1;

    /**
     * 5g诊断
     */
    public int mIsSupportDiagnose5G = INTEGER_UNKNOWN_INT;

    /**
     * 2g诊断
     */
    public int mIsSupportDiagnose2G = INTEGER_UNKNOWN_INT;

    /**
     * The repeater capability flag. Like its neighbours it starts at -1, so a reader can tell a
     * flag that was never filled in from one that was explicitly set to 0 or any other value.
     */
    public int mIsSupportRepeater = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持hybrid
     */
    public int mIsSupportHybrid = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持只读模式
     */
    public int mIsReadOnlyMode = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持WiFi密码单独配置
     */
    public int mIsSupportWifiPwdSeparate = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持中文SSID
     */
    public int mIsSupportZhSsid = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持5Ghz访客
     */
    public int mIsSupportGuest5G = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持Copy
     */
    public int mSupportCopy = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持Detail
     */
    public int mSupportDetail = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持set_qos_bw_config
     */
    public int mIsSupportQosBwConfig = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持新配置qos_bw_config接口
     */
    public int mIsSupportQosNewConfig = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持照常预约关机(dialCap)
     */
    public int mIsSupportNextTimeUp = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持interceptCap新设备加入修改提示文案
     */
    public int mIsSupportNewDeviceAdd = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持microControl新自由限速
     */
    public int mIsSupportFreeControl = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持hiLinkCap新能力
     */
    public int mIsSupportHiLinkCap = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持resetUpload
     */
    public int mSupportResetUpload = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持CheckUsbRead
     */
    public int mSupportCheckUsbRead = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持wlanTimeSwitchEnhance的WiFi时间开关增强接口
     */
    public int mIsSupportWlanTimeSwitchEnhance = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持hiLinkMess挂载网络能力
     */
    public int mIsSupportHiLinkMess = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持wifidbho能力接口
     */
    public int mIsSupportWifiDbho = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持GuestExtendRestTime能力接口
     */
    public int mIsSupportGuestExtendRestTime = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持设置频段子接口
     */
    public int mIsSupportQueryAndSetChannel = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持Filter增强能力
     */
    public int mIsSupportWlanFilterEnhance = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持wifiMps查询接口
     */
    public int mIsSupportWifiMps = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持PluginDataBi  插件版本的bi数据
     */
    public int mIsSupportPluginDataBi = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持HiLinkOpt
     */
    public int mIsSupportHiLinkOpt = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持capCompare
     */
    public int mIsSupportCapCompare = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持repeater多Extender配网
     */
    public int mIsSupportRepeaterConfig = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持mps第三方设备列表
     */
    public int mSupport3rdDevList = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持wsControl自由网速
     */
    public int mSupportWsControl = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持删除mps第三方设备
     */
    public int mIsSupportDelMpsDevice = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持 无线路由器 说明页
     */
    public int mIsSupportStatement = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持插件页面优化
     */
    public int mIsSupportPluginPageOptimize = INTEGER_UNKNOWN_INT;

    /**
     * 注册方式
     */
    public int mIsSupportRegType = INTEGER_UNKNOWN_INT;

    /**
     * 是否支持插件自动更新
     */
    public int mIsSupportPluginAutoUpg = INTEGER_UNKNOWN_INT;


    /**
     * 是否不支持访客5Ghz
     *
     * @return int
     */
    public int getIsNotSupportGuest5G() {
        // Despite the NotSupport wording in the name, this returns mIsSupportGuest5G exactly as
        // stored, with no negation. It gives back whatever was passed to setIsNotSupportGuest5G,
        // or -1 if that setter was never called and the field was never written directly.
        return mIsSupportGuest5G;
    }

    /**
     * 获取是否只读模式
     *
     * @return int
     */
    public int getIsReadOnlyMode() {
        // Returns -1 until setIsReadOnlyMode or a direct field write stores a value, so callers
        // comparing against a specific value get no match while the flag is still unknown.
        return mIsReadOnlyMode;
    }

    /**
     * Returns the raw capCompare int with no mapping. The uncommented getters below follow the
     * same pattern.
     */
    public int getIsSupportCapCompare() {
        return mIsSupportCapCompare;
    }

    public int getIsSupportDelMpsDevice() {
        return mIsSupportDelMpsDevice;
    }

    /**
     * 是否支持2.4Ghz诊断
     *
     * @return 是否
     */
    public int getIsSupportDiagnose2G() {
        // The 2.4 GHz and 5 GHz diagnose flags are separate fields, so one band can hold a value
        // while the other is still -1.
        return mIsSupportDiagnose2G;
    }

    /**
     * 是否支持5Ghz诊断
     *
     * @return 是否
     */
    public int getIsSupportDiagnose5G() {
        return mIsSupportDiagnose5G;
    }

    /**
     * 是否支持自由限速
     *
     * @return int
     */
    public int getIsSupportFreeControl() {
        return mIsSupportFreeControl;
    }

    /**
     * 是否支持guestExtendRestTime
     *
     * @return int
     */
    public int getIsSupportGuestExtendRestTime() {
        return mIsSupportGuestExtendRestTime;
    }

    /**
     * hiLinkCap, hiLinkMess and hiLinkOpt are three independent fields. Reading one says nothing
     * about the others, and any of them may still be -1 while the rest are set.
     */
    public int getIsSupportHiLinkCap() {
        return mIsSupportHiLinkCap;
    }

    public int getIsSupportHiLinkMess() {
        return mIsSupportHiLinkMess;
    }

    public int getIsSupportHiLinkOpt() {
        return mIsSupportHiLinkOpt;
    }

    /**
     * 是否支持hybrid
     *
     * @return 是否
     */
    public int getIsSupportHybrid() {
        return mIsSupportHybrid;
    }

    public int getIsSupportNewDeviceAdd() {
        return mIsSupportNewDeviceAdd;
    }

    public int getIsSupportNextTimeUp() {
        return mIsSupportNextTimeUp;
    }

    public int getIsSupportPluginAutoUpg() {
        return mIsSupportPluginAutoUpg;
    }

    public int getIsSupportPluginDataBi() {
        return mIsSupportPluginDataBi;
    }

    public int getIsSupportPluginPageOptimize() {
        return mIsSupportPluginPageOptimize;
    }

    /**
     * 是否支持qOS限速专用接口set_qos_bw_config
     *
     * @return int
     */
    public int getIsSupportQosBwConfig() {
        // This flag for the dedicated set_qos_bw_config interface is kept apart from the newer
        // qos_bw_config flag read below. Setting one leaves the other at its previous value, which
        // is -1 if it was never set.
        return mIsSupportQosBwConfig;
    }

    /**
     * 是否支持新增的qos_bw_config接口
     *
     * @return int
     */
    public int getIsSupportQosNewConfig() {
        return mIsSupportQosNewConfig;
    }

    /**
     * 是否支持设置频段子接口
     *
     * @return int
     */
    public int getIsSupportQueryAndSetChannel() {
        return mIsSupportQueryAndSetChannel;
    }

    public int getIsSupportRegType() {
        return mIsSupportRegType;
    }

    public int getIsSupportRepeater() {
        return mIsSupportRepeater;
    }

    /**
     * 是否支持repeater多Extender配网
     *
     * @return 是否支持
     */
    public int getIsSupportRepeaterConfig() {
        return mIsSupportRepeaterConfig;
    }

    public int getIsSupportStatement() {
        return mIsSupportStatement;
    }

    /**
     * 是否支持wifi dbho
     *
     * @return int
     */
    public int getIsSupportWifiDbho() {
        // Like every getter here, this only reads the field and performs no lookup. The result
        // reflects whatever was last written, either through the setter or straight into the
        // public field.
        return mIsSupportWifiDbho;
    }

    /**
     * 是否支持wifiMps查询接口
     *
     * @return int
     */
    public int getIsSupportWifiMps() {
        return mIsSupportWifiMps;
    }

    /**
     * 是否支持WiFi密码单独配置
     *
     * @return 是否
     */
    public int getIsSupportWifiPwdSeparate() {
        return mIsSupportWifiPwdSeparate;
    }

    /**
     * 是否支持Filter增强能力
     *
     * @return int
     */
    public int getIsSupportWlanFilterEnhance() {
        return mIsSupportWlanFilterEnhance;
    }

    /**
     * 是否支持wlanTimeSwitchEnhance的WiFi时间开关增强接口
     *
     * @return int
     */
    public int getIsSupportWlanTimeSwitchEnhance() {
        return mIsSupportWlanTimeSwitchEnhance;
    }

    public int getIsSupportZhSsid() {
        return mIsSupportZhSsid;
    }

    public int getSupport3rdDevList() {
        return mSupport3rdDevList;
    }

    public int getSupportCheckUsbRead() {
        return mSupportCheckUsbRead;
    }

    /**
     * 获取是否支持Copy
     *
     * @return int
     */
    public int getSupportCopy() {
        return mSupportCopy;
    }

    /**
     * 获取是否支持Detail
     *
     * @return int
     */
    public int getSupportDetail() {
        return mSupportDetail;
    }

    /**
     * Returns the resetUpload flag. This field is not included in toString, so its value does not
     * appear when the object is logged.
     */
    public int getSupportResetUpload() {
        return mSupportResetUpload;
    }

    public int getSupportWsControl() {
        return mSupportWsControl;
    }

    /**
     * 不支持访客5Ghz
     *
     * @param supportGuest5G 是否支持
     */
    public void setIsNotSupportGuest5G(int supportGuest5G) {
        // Writes mIsSupportGuest5G, the same field that getIsNotSupportGuest5G reads. The value is
        // stored as given, so passing 1 here reads back as 1 from that getter.
        mIsSupportGuest5G = supportGuest5G;
    }

    /**
     * 设置是否只读模式
     *
     * @param readOnlyMode 是否只读模式
     */
    public void setIsReadOnlyMode(int readOnlyMode) {
        // There is no range check: any int, including values other than -1, 0 or 1, is kept and
        // later returned as is.
        mIsReadOnlyMode = readOnlyMode;
    }

    public void setIsSupportCapCompare(int supportCapCompare) {
        // Each setter overwrites its field on every call. Calling one twice keeps only the last
        // value, and passing -1 puts the flag back into the unknown state it started in.
        mIsSupportCapCompare = supportCapCompare;
    }

    public void setIsSupportDelMpsDevice(int isSupportDelMpsDevice) {
        mIsSupportDelMpsDevice = isSupportDelMpsDevice;
    }

    /**
     * 设置是否支持2.4Ghz诊断
     *
     * @param diagnose2G 是否支持
     */
    public void setIsSupportDiagnose2G(int diagnose2G) {
        mIsSupportDiagnose2G = diagnose2G;
    }

    /**
     * 设置是否支持5Ghz诊断
     *
     * @param diagnose5G 是否支持
     */
    public void setIsSupportDiagnose5G(int diagnose5G) {
        mIsSupportDiagnose5G = diagnose5G;
    }

    /**
     * 设置是否支持自由限速
     *
     * @param freeControl int
     */
    public void setIsSupportFreeControl(int freeControl) {
        // The freeControl flag set here is not printed by toString.
        mIsSupportFreeControl = freeControl;
    }

    /**
     * 设置是否支持guestExtendRestTime
     *
     * @param isSupportGuestExtendRestTime int
     */
    public void setIsSupportGuestExtendRestTime(int isSupportGuestExtendRestTime) {
        mIsSupportGuestExtendRestTime = isSupportGuestExtendRestTime;
    }

    public void setIsSupportHiLinkCap(int isSupportHiLinkCap) {
        mIsSupportHiLinkCap = isSupportHiLinkCap;
    }

    public void setIsSupportHiLinkMess(int hiLinkMess) {
        mIsSupportHiLinkMess = hiLinkMess;
    }

    public void setIsSupportHiLinkOpt(int supportHiLinkOpt) {
        mIsSupportHiLinkOpt = supportHiLinkOpt;
    }

    /**
     * 设置是否支持hybrid
     *
     * @param hybrid 是否
     */
    public void setIsSupportHybrid(int hybrid) {
        mIsSupportHybrid = hybrid;
    }

    public void setIsSupportNewDeviceAdd(int isSupportNewDeviceAdd) {
        // The this qualifier has no effect here. The parameter name differs from the field name,
        // so a plain assignment like the one the other setters use would behave the same.
        this.mIsSupportNewDeviceAdd = isSupportNewDeviceAdd;
    }

    public void setIsSupportNextTimeUp(int isSupportNextTimeUp) {
        this.mIsSupportNextTimeUp = isSupportNextTimeUp;
    }

    public void setIsSupportPluginAutoUpg(int isSupportPluginAutoUpg) {
        mIsSupportPluginAutoUpg = isSupportPluginAutoUpg;
    }

    public void setIsSupportPluginDataBi(int isSupportPluginDataBi) {
        mIsSupportPluginDataBi = isSupportPluginDataBi;
    }

    public void setIsSupportPluginPageOptimize(int isSupportPluginPageOptimize) {
        mIsSupportPluginPageOptimize = isSupportPluginPageOptimize;
    }

    /**
     * 设置是否支持qOS限速专用接口set_qos_bw_config
     *
     * @param qosBwConfig int
     */
    public void setIsSupportQosBwConfig(int qosBwConfig) {
        mIsSupportQosBwConfig = qosBwConfig;
    }

    /**
     * 设置是否支持新增的qos_bw_config接口
     *
     * @param qosNewConfig int
     */
    public void setIsSupportQosNewConfig(int qosNewConfig) {
        mIsSupportQosNewConfig = qosNewConfig;
    }

    /**
     * 是否支持设置频段子接口
     *
     * @param queryAndSetChannel int
     */
    public void setIsSupportQueryAndSetChannel(int queryAndSetChannel) {
        mIsSupportQueryAndSetChannel = queryAndSetChannel;
    }

    public void setIsSupportRegType(int isSupportRegType) {
        // Although described as a registration method rather than a yes/no capability, this value
        // is defaulted to -1 and stored without checks exactly like the other flags.
        mIsSupportRegType = isSupportRegType;
    }

    public void setIsSupportRepeater(int isSupportRepeater) {
        mIsSupportRepeater = isSupportRepeater;
    }

    /**
     * 是否支持repeater多Extender配网
     *
     * @param repeaterConfig 是否支持
     */
    public void setIsSupportRepeaterConfig(int repeaterConfig) {
        mIsSupportRepeaterConfig = repeaterConfig;
    }

    public void setIsSupportStatement(int statement) {
        mIsSupportStatement = statement;
    }

    /**
     * 是否支持wifi dbho
     *
     * @param dbho int
     */
    public void setIsSupportWifiDbho(int dbho) {
        mIsSupportWifiDbho = dbho;
    }

    /**
     * 是否支持wifiMps查询接口
     *
     * @param wifiMps int
     */
    public void setIsSupportWifiMps(int wifiMps) {
        mIsSupportWifiMps = wifiMps;
    }

    /**
     * 设置是否支持WiFi密码单独配置
     *
     * @param wifiPwdSeparate 是否支持
     */
    public void setIsSupportWifiPwdSeparate(int wifiPwdSeparate) {
        mIsSupportWifiPwdSeparate = wifiPwdSeparate;
    }

    /**
     * 是否支持Filter增强能力
     *
     * @param isSupportWlanFilterEnhance int
     */
    public void setIsSupportWlanFilterEnhance(int isSupportWlanFilterEnhance) {
        mIsSupportWlanFilterEnhance = isSupportWlanFilterEnhance;
    }

    /**
     * WiFi时间开关增强接口
     *
     * @param isSupportWlanTimeSwitchEnhance int
     */
    public void setIsSupportWlanTimeSwitchEnhance(int isSupportWlanTimeSwitchEnhance) {
        mIsSupportWlanTimeSwitchEnhance = isSupportWlanTimeSwitchEnhance;
    }

    /**
     * 设置是否支持中文SSID
     *
     * @param zhSsid 是否支持
     */
    public void setIsSupportZhSsid(int zhSsid) {
        mIsSupportZhSsid = zhSsid;
    }

    public void setSupport3rdDevList(int support3rdDevList) {
        mSupport3rdDevList = support3rdDevList;
    }

    public void setSupportCheckUsbRead(int supportCheckUsbRead) {
        // checkUsbRead is another flag left out of toString, so a value set here is visible only
        // through its getter or the public field.
        mSupportCheckUsbRead = supportCheckUsbRead;
    }

    /**
     * 设置是否支持Copy
     *
     * @param supportCopy int
     */
    public void setSupportCopy(int supportCopy) {
        // The copy and detail flags set by this setter and the next one are also absent from
        // toString output.
        mSupportCopy = supportCopy;
    }

    /**
     * 设置是否支持Detail
     *
     * @param supportDetail int
     */
    public void setSupportDetail(int supportDetail) {
        mSupportDetail = supportDetail;
    }

    public void setSupportResetUpload(int supportResetUpload) {
        mSupportResetUpload = supportResetUpload;
    }

    public void setSupportWsControl(int supportWsControl) {
        // The last setter in the class. It shows the same simple pattern as all the others: a
        // single assignment with no validation and no side effects.
        mSupportWsControl = supportWsControl;
    }

    /**
     * Overrides toString so that printing this object lists the capability flags as name:value
     * pairs rather than falling back to the inherited text.
     */
    @Override
    public String toString() {
        // Concatenates the name:value pairs, separated mostly by double dashes. Only the fields
        // named here are printed: hybrid, copy, detail, freeControl, hiLinkCap, hiLinkMess,
        // resetUpload and checkUsbRead are left out, so any flag that should show in logs must be
        // appended here by hand. Every value is a plain int printed as is, with no FuzzyData
        // masking of the kind WifiInfoEntityModel applies to its SSID, password and id. The
        // inherited errorCode is not printed either.
        return "WlanModeCapEntityModel{" + "mIsSupportDiagnose5G:" + mIsSupportDiagnose5G + "--mIsSupportDiagnose2G:"
                + mIsSupportDiagnose2G + "--mIsSupportRepeater:" + mIsSupportRepeater + "--mIsReadOnlyMode:"
                + mIsReadOnlyMode + "--mIsSupportWifiPwdSeparate:" + mIsSupportWifiPwdSeparate + "--mIsSupportZhSsid:"
                + mIsSupportZhSsid + "--mIsSupportGuest5G:" + mIsSupportGuest5G + "--mIsSupportQosBwConfig:"
                + mIsSupportQosBwConfig + "--mIsSupportQosNewConfig:" + mIsSupportQosNewConfig
                + "--mIsSupportNextTimeUp:" + mIsSupportNextTimeUp + "--mIsSupportWlanTimeSwitchEnhance:"
                + mIsSupportWlanTimeSwitchEnhance + "--mIsSupportNewDeviceAdd:" + mIsSupportNewDeviceAdd
                + "--mIsSupportWifiDbho:" + mIsSupportWifiDbho + "--mIsSupportGuestExtendRestTime:"
                + mIsSupportGuestExtendRestTime + "--mIsSupportQueryAndSetChannel:" + mIsSupportQueryAndSetChannel
                + "--mIsSupportWlanFilterEnhance:" + mIsSupportWlanFilterEnhance + "--mIsSupportQueryAndSetChannel:"
                + mIsSupportQueryAndSetChannel + "-mIsSupportWifiMps:" + mIsSupportWifiMps
                + "--mIsSupportHiLinkOpt:" + mIsSupportHiLinkOpt + "--mIsSupportCapCompare :" + mIsSupportCapCompare
                + "--mIsSupportRepeaterConfig :" + mIsSupportRepeaterConfig + "--mSupport3rdDevList :"
                + mSupport3rdDevList + "--mSupportWsControl :" + mSupportWsControl + "--mIsSupportDelMpsDevice :"
                + mIsSupportDelMpsDevice + "--mIsSupportStatement :" + mIsSupportStatement
                + "--mIsSupportPluginAutoUpg :" + mIsSupportPluginAutoUpg + "--mIsSupportPluginDataBi :"
                + mIsSupportPluginDataBi + "--mIsSupportPluginPageOptimize :" + mIsSupportPluginPageOptimize
                + "--mIsSupportRegType :" + mIsSupportRegType;
    }
}
