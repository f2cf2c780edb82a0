/*
 * Holds a device's WLAN-related capability flags as a plain data model. Each capability is a
 * public int field that starts at -1 and is read or written either directly or through a matching
 * getter/setter pair that copies the value with no checks. Where a field comment states a
 * convention, 1 means yes and 0 means no, so a flag still at -1 has not received such a value.
 * toString gathers most of the flags into one labelled line for logging. No method depends on
 * another or on call order, and no state is shared beyond the fields of one instance.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * All state lives in public int fields, so code that assigns them directly bypasses the setters.
 * Neither path rejects values outside -1, 0 and 1, so any int a caller supplies is kept as is.
 */
public class WlanModeCapEntityModel extends BaseEntityModel {
    /**
     * Java serialization compares this constant between a stored stream and the class, so changing
     * it makes instances written before the change unreadable.
     */
    public static final long serialVersionUID = -8921763141832625022L;

    /**
     * 是否支持5G信道检测
     */
    public int mIsSupportDiagnose5G = -1;

    /**
     * 是否支持2G信道检测
     */
    public int mIsSupportDiagnose2G = -1;

    // 是否不支持guest 5G功能， 1是，0 否
    public int mIsSupportGuest5G = -1;

    /*是否只读模式 1-是，0-否*/
    public int mIsReadOnlyMode = -1;

    /*是否开始无线密码不同的配置*/
    public int mIsSupportWifiPwdSeparate = -1;

    /**
     * 是否支持中文ssid
     */
    public int mIsSupportZhSsid = -1;

    /**
     * Like every flag here it starts at -1. It is exposed through getIsSupportRepeater and
     * setIsSupportRepeater, and toString prints it right after mIsSupportDiagnose2G, not in
     * declaration order.
     */
    public int mIsSupportRepeater = -1;

    /**
     * 是否是混合联机网关
     */
    public int mIsSupportHybrid = -1;

    /**
     * Is Support qos Bw配置，1-是，0-否
     */
    public int mIsSupportQosBwConfig = -1;

    /**
     * Is Support 新配置接口qos，1-是，0-否
     */
    public int mIsSupportQosNewConfig = -1;

    /**
     * Is Support 是否支持下次启动生效
     */
    public int mIsSupportNextTimeUp = -1;

    /**
     * 是否支持准入 1--YES, 0--NO
     */
    public int mIsSupportNewDeviceAdd = -1;

    /**
     * 是否支持自由控制 1--YES, 0--NO
     */
    public int mIsSupportFreeControl = -1;

    /**
     * Reachable through getIsSupportHiLinkCap and setIsSupportHiLinkCap, but toString does not
     * print it, so its value never shows in the logged text of this model.
     */
    public int mIsSupportHiLinkCap = -1;

    /**
     * The accessor names for this flag drop the "Is" (getSupportResetUpload,
     * setSupportResetUpload). toString does not print it.
     */
    public int mSupportResetUpload = -1;

    /**
     * 是否支持识别usb磁盘
     */
    public int mSupportCheckUsbRead = -1;

    /**
     * 是否支持wlan定时开关加强功能
     */
    public int mIsSupportWlanTimeSwitchEnhance = -1;

    /**
     * Like mIsSupportHiLinkCap, this flag has accessors but is left out of toString output.
     */
    public int mIsSupportHiLinkMess = -1;

    /**
     * toString prints this flag right after mIsSupportNewDeviceAdd.
     */
    public int mIsSupportWifiDbho = -1;

    /**
    * 是否支持客人已剩余时间可增加
    */
    public int mIsSupportGuestExtendRestTime = -1;

    /**
     * Accessed through getSupportCopy and setSupportCopy. It does not appear in toString.
     */
    public int mSupportCopy = -1;

    /**
     * Accessed through getSupportDetail and setSupportDetail. It does not appear in toString.
     */
    public int mSupportDetail = -1;

    /**
     * 是否支持查询和设置信道
     */
    public int mIsSupportQueryAndSetChannel = -1;

    /**
     * 是否支持wifi黑白名单加强功能
     */
    public int mIsSupportWlanFilterEnhance = -1;

    /**
     * In toString this label is the one joined with a single "-" instead of "--".
     */
    public int mIsSupportWifiMps = -1;

    /**
     * toString prints this flag immediately before mIsSupportCapCompare, without a space before
     * its colon.
     */
    public int mIsSupportHiLinkOpt = -1;

    /**
     * 是否支持能力对比
     */
    public int mIsSupportCapCompare = -1;

    /**
     * 是否支持网桥配置，1：是，0：否
     */
    public int mIsSupportRepeaterConfig = -1;

    /*是否支持3rd终端列表*/
    public int mSupport3rdDevList = -1;

    /**
     * Starts at -1 and appears in toString as "--mSupportWsControl :" followed by the value.
     */
    public int mSupportWsControl = -1;

    /*是否支持MPS删除子设备*/
    public int mIsSupportDelMpsDevice = -1;

    /**
     * Printed in toString after mIsSupportDelMpsDevice.
     */
    public int mIsSupportStatement = -1;

    /*是否支持插件自动升级*/
    public int mIsSupportPluginAutoUpg = -1;

    /**
     * Printed in toString after mIsSupportPluginAutoUpg.
     */
    public int mIsSupportPluginDataBi = -1;

    /**
     * Printed in toString after mIsSupportPluginDataBi.
     */
    public int mIsSupportPluginPageOptimize = -1;

    /**
     * The last flag toString prints, so its value ends the returned string.
     */
    public int mIsSupportRegType = -1;

    /**
     * Returns mIsSupportGuest5G unchanged, without inverting it. The field's comment reads 1 as
     * "guest 5G not supported" and 0 as the opposite, and -1 comes back if nothing was set.
     */
    public int getIsNotSupportGuest5G() {
        return mIsSupportGuest5G;
    }

    /**
     * Returns the raw flag. Per the field comment, 1 means read-only mode and 0 means not, while
     * the default -1 means neither was set.
     */
    public int getIsReadOnlyMode() {
        return mIsReadOnlyMode;
    }

    public int getIsSupportCapCompare() {
        return mIsSupportCapCompare;
    }

    public int getIsSupportDelMpsDevice() {
        return mIsSupportDelMpsDevice;
    }

    public int getIsSupportDiagnose2G() {
        return mIsSupportDiagnose2G;
    }

    public int getIsSupportDiagnose5G() {
        return mIsSupportDiagnose5G;
    }

    public int getIsSupportFreeControl() {
        return mIsSupportFreeControl;
    }

    public int getIsSupportGuestExtendRestTime() {
        return mIsSupportGuestExtendRestTime;
    }

    public int getIsSupportHiLinkCap() {
        return mIsSupportHiLinkCap;
    }

    public int getIsSupportHiLinkMess() {
        return mIsSupportHiLinkMess;
    }

    public int getIsSupportHiLinkOpt() {
        return mIsSupportHiLinkOpt;
    }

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

    public int getIsSupportQosBwConfig() {
        return mIsSupportQosBwConfig;
    }

    public int getIsSupportQosNewConfig() {
        return mIsSupportQosNewConfig;
    }

    public int getIsSupportQueryAndSetChannel() {
        return mIsSupportQueryAndSetChannel;
    }

    public int getIsSupportRegType() {
        return mIsSupportRegType;
    }

    public int getIsSupportRepeater() {
        return mIsSupportRepeater;
    }

    public int getIsSupportRepeaterConfig() {
        return mIsSupportRepeaterConfig;
    }

    public int getIsSupportStatement() {
        return mIsSupportStatement;
    }

    public int getIsSupportWifiDbho() {
        return mIsSupportWifiDbho;
    }

    public int getIsSupportWifiMps() {
        return mIsSupportWifiMps;
    }

    public int getIsSupportWifiPwdSeparate() {
        return mIsSupportWifiPwdSeparate;
    }

    public int getIsSupportWlanFilterEnhance() {
        return mIsSupportWlanFilterEnhance;
    }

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

    public int getSupportCopy() {
        return mSupportCopy;
    }

    public int getSupportDetail() {
        return mSupportDetail;
    }

    public int getSupportResetUpload() {
        return mSupportResetUpload;
    }

    public int getSupportWsControl() {
        return mSupportWsControl;
    }

    /**
     * Stores the argument into mIsSupportGuest5G as given, so a value written here comes back
     * unchanged from getIsNotSupportGuest5G.
     */
    public void setIsNotSupportGuest5G(int isSupportGuest5G) {
        mIsSupportGuest5G = isSupportGuest5G;
    }

    /**
     * Like every setter in this class it does no range check, so passing 2 or -5 simply stores 2
     * or -5.
     */
    public void setIsReadOnlyMode(int isReadOnlyMode) {
        mIsReadOnlyMode = isReadOnlyMode;
    }

    public void setIsSupportCapCompare(int isSupportCapCompare) {
        mIsSupportCapCompare = isSupportCapCompare;
    }

    public void setIsSupportDelMpsDevice(int isSupportDelMpsDevice) {
        mIsSupportDelMpsDevice = isSupportDelMpsDevice;
    }

    public void setIsSupportDiagnose2G(int isSupportDiagnose2G) {
        mIsSupportDiagnose2G = isSupportDiagnose2G;
    }

    public void setIsSupportDiagnose5G(int isSupportDiagnose5G) {
        mIsSupportDiagnose5G = isSupportDiagnose5G;
    }

    public void setIsSupportFreeControl(int isSupportFreeControl) {
        mIsSupportFreeControl = isSupportFreeControl;
    }

    public void setIsSupportGuestExtendRestTime(int isSupportGuestExtendRestTime) {
        mIsSupportGuestExtendRestTime = isSupportGuestExtendRestTime;
    }

    public void setIsSupportHiLinkCap(int isSupportHiLinkCap) {
        mIsSupportHiLinkCap = isSupportHiLinkCap;
    }

    public void setIsSupportHiLinkMess(int isSupportHiLinkMess) {
        mIsSupportHiLinkMess = isSupportHiLinkMess;
    }

    public void setIsSupportHiLinkOpt(int isSupportHiLinkOpt) {
        mIsSupportHiLinkOpt = isSupportHiLinkOpt;
    }

    public void setIsSupportHybrid(int isSupportHybrid) {
        mIsSupportHybrid = isSupportHybrid;
    }

    public void setIsSupportNewDeviceAdd(int isSupportNewDeviceAdd) {
        mIsSupportNewDeviceAdd = isSupportNewDeviceAdd;
    }

    public void setIsSupportNextTimeUp(int isSupportNextTimeUp) {
        mIsSupportNextTimeUp = isSupportNextTimeUp;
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

    public void setIsSupportQosBwConfig(int isSupportQosBwConfig) {
        mIsSupportQosBwConfig = isSupportQosBwConfig;
    }

    public void setIsSupportQosNewConfig(int isSupportQosNewConfig) {
        mIsSupportQosNewConfig = isSupportQosNewConfig;
    }

    public void setIsSupportQueryAndSetChannel(int isSupportQueryAndSetChannel) {
        mIsSupportQueryAndSetChannel = isSupportQueryAndSetChannel;
    }

    public void setIsSupportRegType(int isSupportRegType) {
        mIsSupportRegType = isSupportRegType;
    }

    public void setIsSupportRepeater(int isSupportRepeater) {
        mIsSupportRepeater = isSupportRepeater;
    }

    public void setIsSupportRepeaterConfig(int isSupportRepeaterConfig) {
        mIsSupportRepeaterConfig = isSupportRepeaterConfig;
    }

    public void setIsSupportStatement(int isSupportStatement) {
        mIsSupportStatement = isSupportStatement;
    }

    public void setIsSupportWifiDbho(int isSupportWifiDbho) {
        mIsSupportWifiDbho = isSupportWifiDbho;
    }

    public void setIsSupportWifiMps(int isSupportWifiMps) {
        mIsSupportWifiMps = isSupportWifiMps;
    }

    public void setIsSupportWifiPwdSeparate(int isSupportWifiPwdSeparate) {
        mIsSupportWifiPwdSeparate = isSupportWifiPwdSeparate;
    }

    public void setIsSupportWlanFilterEnhance(int isSupportWlanFilterEnhance) {
        mIsSupportWlanFilterEnhance = isSupportWlanFilterEnhance;
    }

    public void setIsSupportWlanTimeSwitchEnhance(int isSupportWlanTimeSwitchEnhance) {
        mIsSupportWlanTimeSwitchEnhance = isSupportWlanTimeSwitchEnhance;
    }

    public void setIsSupportZhSsid(int isSupportZhSsid) {
        mIsSupportZhSsid = isSupportZhSsid;
    }

    public void setSupport3rdDevList(int support3rdDevList) {
        mSupport3rdDevList = support3rdDevList;
    }

    public void setSupportCheckUsbRead(int supportCheckUsbRead) {
        mSupportCheckUsbRead = supportCheckUsbRead;
    }

    public void setSupportCopy(int supportCopy) {
        mSupportCopy = supportCopy;
    }

    public void setSupportDetail(int supportDetail) {
        mSupportDetail = supportDetail;
    }

    public void setSupportResetUpload(int supportResetUpload) {
        mSupportResetUpload = supportResetUpload;
    }

    public void setSupportWsControl(int supportWsControl) {
        mSupportWsControl = supportWsControl;
    }

    /**
     * Builds one line of label/value pairs in an order that differs from the field declarations.
     * With every flag at its default, the result starts
     * "WlanModeCapEntityModel{mIsSupportDiagnose5G:-1--mIsSupportDiagnose2G:-1" and ends
     * "--mIsSupportRegType :-1", with nothing appended after that last value.
     */
    @Override
    public String toString() {
        // StringBuffer synchronizes each append, but the buffer is local to this call, so only the
        // calling thread ever touches it.
        StringBuffer bf = new StringBuffer();
        bf.append("WlanModeCapEntityModel{");
        // Each label is written first and its value appended as a separate call, so every label
        // text must keep its trailing colon for the output to read "name:value".
        bf.append("mIsSupportDiagnose5G:");
        bf.append(mIsSupportDiagnose5G);
        bf.append("--mIsSupportDiagnose2G:");
        bf.append(mIsSupportDiagnose2G);
        bf.append("--mIsSupportRepeater:");
        bf.append(mIsSupportRepeater);
        bf.append("--mIsReadOnlyMode:");
        bf.append(mIsReadOnlyMode);
        bf.append("--mIsSupportWifiPwdSeparate:");
        bf.append(mIsSupportWifiPwdSeparate);
        bf.append("--mIsSupportZhSsid:");
        bf.append(mIsSupportZhSsid);
        bf.append("--mIsSupportGuest5G:");
        bf.append(mIsSupportGuest5G);
        bf.append("--mIsSupportQosBwConfig:");
        bf.append(mIsSupportQosBwConfig);
        bf.append("--mIsSupportQosNewConfig:");
        bf.append(mIsSupportQosNewConfig);
        bf.append("--mIsSupportNextTimeUp:");
        bf.append(mIsSupportNextTimeUp);
        bf.append("--mIsSupportWlanTimeSwitchEnhance:");
        bf.append(mIsSupportWlanTimeSwitchEnhance);
        bf.append("--mIsSupportNewDeviceAdd:");
        bf.append(mIsSupportNewDeviceAdd);
        bf.append("--mIsSupportWifiDbho:");
        bf.append(mIsSupportWifiDbho);
        bf.append("--mIsSupportGuestExtendRestTime:");
        bf.append(mIsSupportGuestExtendRestTime);
        bf.append("--mIsSupportQueryAndSetChannel:");
        bf.append(mIsSupportQueryAndSetChannel);
        bf.append("--mIsSupportWlanFilterEnhance:");
        bf.append(mIsSupportWlanFilterEnhance);
        bf.append("--mIsSupportQueryAndSetChannel:");
        bf.append(mIsSupportQueryAndSetChannel);
        // This label carries a single "-" separator. From mIsSupportCapCompare onward each label
        // also has a space before the colon, so anything parsing this text must accept both "--x:"
        // and "--x :" forms.
        bf.append("-mIsSupportWifiMps:");
        bf.append(mIsSupportWifiMps);
        bf.append("--mIsSupportHiLinkOpt:");
        bf.append(mIsSupportHiLinkOpt);
        bf.append("--mIsSupportCapCompare :");
        bf.append(mIsSupportCapCompare);
        bf.append("--mIsSupportRepeaterConfig :");
        bf.append(mIsSupportRepeaterConfig);
        bf.append("--mSupport3rdDevList :");
        bf.append(mSupport3rdDevList);
        bf.append("--mSupportWsControl :");
        bf.append(mSupportWsControl);
        bf.append("--mIsSupportDelMpsDevice :");
        bf.append(mIsSupportDelMpsDevice);
        bf.append("--mIsSupportStatement :");
        bf.append(mIsSupportStatement);
        bf.append("--mIsSupportPluginAutoUpg :");
        bf.append(mIsSupportPluginAutoUpg);
        bf.append("--mIsSupportPluginDataBi :");
        bf.append(mIsSupportPluginDataBi);
        bf.append("--mIsSupportPluginPageOptimize :");
        bf.append(mIsSupportPluginPageOptimize);
        bf.append("--mIsSupportRegType :");
        bf.append(mIsSupportRegType);
        // A fresh string is built from the current field values on every call and nothing is
        // cached, so a setter call or direct assignment shows up in the next toString result.
        return bf.toString();
    }
}
