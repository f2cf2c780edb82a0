package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Device definition file configuration information
 */
public class DeviceProfileConfig implements Serializable {
    /**
     * 支持语音控制
     */
    public static final int SUPPORT_VOICE_CONTROL_VALUE = 1;
    /**
     * 支持多设备同复语音控制
     */
    public static final int SUPPORT_MULTI_VOICE_CONTROL_VALUE = 2;

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -6445505403206209160L;
    /**
     * upgradeDialog = 1 表示展示升级标签
     */
    public static final int SUPPORT_UPGRADE_DIALOG_VALUE = 1;

    /**
     * The service collection for device control
     */
    @JSONField(name = "services")
    public List<ServiceInfo> mServices;

    /**
     * Quick menu collection
     */
    @JSONField(name = "quickmenu")
    public List<QuickMenuInfo> mQuickMenus;

    /**
     * UI control type
     */
    @JSONField(name = "uiType")
    public String mUiType;

    /**
     * The plugin linking APP scheme
     */
    @JSONField(name = "uriInfo")
    public UriInfo mUriInfo;

    /**
     * Verification information
     */
    @JSONField(name = "authInfo")
    public AuthInfo mAuthInfo;
    /**
     * Sale information version
     */
    @JSONField(name = "saleInfoVersion")
    public String mSaleInfoVersion;

    /**
     * Voice control
     */
    @JSONField(name = "voiceControl")
    public int mVoiceControl;

    /**
     * Whether to allow users to enter the
     * device details page
     */
    @JSONField(name = "allowToDetail")
    public int mAllowToDetail;

    /**
     * 升级标签
     */
    @JSONField(name = "upgradeDialog")
    public int mUpgradeDialog;

    /**
     * Bluetooth name
     */
    @JSONField(name = "deviceBluetoothName")
    public String mDeviceBluetoothName;

    /**
     * Independent Survey
     */
    @JSONField(name = "independentSurvey")
    public int mIndependentSurvey;

    /**
     * The JSON key "supportDevType" maps to this field, whose name differs; the getter and setter
     * keep the JSON name.
     */
    @JSONField(name = "supportDevType")
    public List<String> mSupportList;
    /**
     * offeringCode
     */
    @JSONField(name = "offeringCode")
    public String mOfferingCode;

    /**
     * supportOfflineControl
     */
    @JSONField(name = "supportOfflineControl")
    public int mSupportOfflineControl;

    /**
     * 是否支持蓝牙链路呼叫
     */
    @JSONField(name = "supportHiCall")
    public int mSupportHiCall;

    /**
     * 是否支持HAG配置
     */
    @JSONField(name = "supportHagAbility")
    public int mSupportHagAbility;

    /**
     * 是否支持降噪
     */
    public int mSupportAnc;

    /**
     * 是否支持立体声
     */
    @JSONField(name = "supportStereo")
    public String mSupportStereo;

    /**
     * CallPushRule
     */
    @JSONField(name = "callPushRules")
    public List<CallPushRule> mCallPushRule;

    /**
     * The JSON key is "pluginTag"; a missing key leaves this null.
     */
    @JSONField(name = "pluginTag")
    public String mPluginTag;

    /**
     * 页面类型
     */
    @JSONField(name = "pageType")
    public String mPageType;

    /**
     * get allow to device details page flag
     *
     * @return allow to device details page flag
     */
    @JSONField(name = "allowToDetail")
    public int getAllowToDetail() {
        // An int flag, so a missing "allowToDetail" key reads as 0, the same as an explicit 0.
        return mAllowToDetail;
    }

    /**
     * get the service collection for device control
     *
     * @return the service collection for device control
     */
    @JSONField(name = "services")
    public List<ServiceInfo> getServices() {
        // The list is returned as held, with no copy, and may be null.
        return mServices;
    }

    /**
     * get Quick menu collection
     *
     * @return Quick menu collection
     */
    @JSONField(name = "quickmenu")
    public List<QuickMenuInfo> getQuickmenu() {
        // The getter name follows the JSON key "quickmenu", while the field name uses
        // "QuickMenus".
        return mQuickMenus;
    }

    /**
     * get UI control type
     *
     * @return UI control type
     */
    @JSONField(name = "uiType")
    public String getUiType() {
        return mUiType;
    }

    /**
     * get the plugin linking APP scheme
     *
     * @return scheme
     */
    @JSONField(name = "uriInfo")
    public UriInfo getUriInfo() {
        return mUriInfo;
    }

    /**
     * get verification information
     *
     * @return Verification information
     */
    @JSONField(name = "authInfo")
    public AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    /**
     * Get sale information version
     *
     * @return sale information version
     */
    @JSONField(name = "saleInfoVersion")
    public String getSaleInfoVersion() {
        return mSaleInfoVersion;
    }

    /**
     * set sale information version
     *
     * @param saleInfoVersion sale information
     */
    @JSONField(name = "saleInfoVersion")
    public void setSaleInfoVersion(String saleInfoVersion) {
        mSaleInfoVersion = saleInfoVersion;
    }

    /**
     * Get voice type
     *
     * @return Voice type
     */
    @JSONField(name = "voiceControl")
    public int getVoiceControl() {
        // Raw value: 0 when absent, 1 for voice control, 2 for multi-device voice control; other
        // values pass through unchanged.
        return mVoiceControl;
    }

    @JSONField(name = "upgradeDialog")
    public int getUpgradeDialog() {
        // 0 when the key is absent; only SUPPORT_UPGRADE_DIALOG_VALUE (1) makes
        // isSupportUpgradeDialog return true.
        return mUpgradeDialog;
    }

    /**
     * Get bluetooth Name
     *
     * @return device bluetooth name
     */
    @JSONField(name = "deviceBluetoothName")
    public String getDeviceBluetoothName() {
        return mDeviceBluetoothName;
    }

    /**
     * Get Independent Survey
     *
     * @return Independent Survey
     */
    @JSONField(name = "independentSurvey")
    public int getIndependentSurvey() {
        return mIndependentSurvey;
    }

    @JSONField(name = "supportDevType")
    public List<String> getSupportDevType() {
        // The JSON name "supportDevType" comes from the annotation; the field is mSupportList.
        return mSupportList;
    }

    /**
     * Get offering Code Of Device
     *
     * @return offering Code Of Device
     */
    @JSONField(name = "offeringCode")
    public String getOfferingCode() {
        return mOfferingCode;
    }

    /**
     * supportOfflineControl  是否支持离线控制
     *
     * @return 是否支持离线控制
     */
    @JSONField(name = "supportOfflineControl")
    public int getSupportOfflineControl() {
        return mSupportOfflineControl;
    }

    /**
     * getSupportHiCall 是否支持蓝牙链路
     *
     * @return 蓝牙链路
     */
    @JSONField(name = "supportHiCall")
    public int getSupportHiCall() {
        return mSupportHiCall;
    }

    /**
     * 是否支持HAG配置
     *
     * @return HAG配置
     */
    @JSONField(name = "supportHagAbility")
    public int getSupportHagAbility() {
        return mSupportHagAbility;
    }

    /**
     * 是否支持降噪
     *
     * @return supportAnc
     */
    @JSONField(name = "supportANC")
    public int getSupportAnc() {
        // The field carries no JSONField annotation, but the getter and setter bind it to
        // "supportANC" in capitals; that key differs in case from the field name.
        return mSupportAnc;
    }

    /**
     * 是否支持立体声
     *
     * @return supportStereo
     */
    @JSONField(name = "supportStereo")
    public String getSupportStereo() {
        // Unlike the other support flags, this is a String, so any text from the JSON is kept with
        // no parsing.
        return mSupportStereo;
    }

    /**
     * 获取呼叫推送规则
     *
     * @return 呼叫推送规则
     */
    @JSONField(name = "callPushRules")
    public List<CallPushRule> getCallPushRule() {
        return mCallPushRule;
    }

    /**
     * set the service collection for device control
     *
     * @param services the service collection for device control
     */
    @JSONField(name = "services")
    public void setServices(List<ServiceInfo> services) {
        mServices = services;
    }

    /**
     * set Quick menu collection
     *
     * @param quickmenu Quick menu collection
     */
    @JSONField(name = "quickmenu")
    public void setQuickmenu(List<QuickMenuInfo> quickmenu) {
        mQuickMenus = quickmenu;
    }

    /**
     * set UI control type
     *
     * @param uiType UI control type
     */
    @JSONField(name = "uiType")
    public void setUiType(String uiType) {
        mUiType = uiType;
    }

    /**
     * set the plugin linking APP scheme
     *
     * @param uriInfo scheme
     */
    @JSONField(name = "uriInfo")
    public void setUriInfo(UriInfo uriInfo) {
        mUriInfo = uriInfo;
    }

    /**
     * set verification information
     *
     * @param authInfo Verification information
     */
    @JSONField(name = "authInfo")
    public void setAuthInfo(AuthInfo authInfo) {
        mAuthInfo = authInfo;
    }

    /**
     * set Voice type
     *
     * @param voiceControl Voice type
     */
    @JSONField(name = "voiceControl")
    public void setVoiceControl(int voiceControl) {
        mVoiceControl = voiceControl;
    }

    /**
     * 是否多设备语音控制
     *
     * @return 多设备同复语音控制
     */
    public boolean isSupportMultiVoiceControl() {
        // True only for 2. A value of 1 means plain voice control, and this returns false for it.
        return mVoiceControl == SUPPORT_MULTI_VOICE_CONTROL_VALUE;
    }

    /**
     * 是否支持语音控制
     *
     * @return true 支持设备语音控制
     */
    public boolean isSupportVoiceControl() {
        // Multi-device control (2) counts as voice control, so both 1 and 2 give true; 0 and any
        // other value give false.
        return (mVoiceControl == SUPPORT_VOICE_CONTROL_VALUE)
            || (mVoiceControl == SUPPORT_MULTI_VOICE_CONTROL_VALUE);
    }

    /**
     * 是否展示升级标签
     *
     * @return true 展示升级标签
     */
    public boolean isSupportUpgradeDialog() {
        // Only the exact value 1 turns the label on; 0 (the default when the key is missing) and
        // any other number leave it off.
        return (mUpgradeDialog == SUPPORT_UPGRADE_DIALOG_VALUE);
    }

    /**
     * set Allow Users To Enter The Device Details Page
     *
     * @param allowToDetail Allow Users To Enter The Device Details Page
     */
    @JSONField(name = "allowToDetail")
    public void setAllowToDetail(int allowToDetail) {
        mAllowToDetail = allowToDetail;
    }

    @JSONField(name = "upgradeDialog")
    public void setUpgradeDialog(int upgradeDialog) {
        mUpgradeDialog = upgradeDialog;
    }

    /**
     * set Bluetooth Name
     *
     * @param deviceBluetoothName the Bluetooth name
     */
    @JSONField(name = "deviceBluetoothName")
    public void setDeviceBluetoothName(String deviceBluetoothName) {
        mDeviceBluetoothName = deviceBluetoothName;
    }

    /**
     * set Independent Survey
     *
     * @param independentSurvey Independent Survey
     */
    @JSONField(name = "independentSurvey")
    public void setIndependentSurvey(int independentSurvey) {
        mIndependentSurvey = independentSurvey;
    }

    @JSONField(name = "supportDevType")
    public void setSupportDevType(List<String> supportList) {
        mSupportList = supportList;
    }

    /**
     * set Offering Code Of Device
     *
     * @param offeringCode Offering Code Of Device
     */
    @JSONField(name = "offeringCode")
    public void setOfferingCode(String offeringCode) {
        mOfferingCode = offeringCode;
    }


    /**
     * supportOfflineControl  是否支持离线控制
     *
     * @param supportOfflineControl 是否支持离线控制
     */
    @JSONField(name = "supportOfflineControl")
    public void setSupportOfflineControl(int supportOfflineControl) {
        mSupportOfflineControl = supportOfflineControl;
    }


    /**
     * 是否支持蓝牙链路
     *
     * @param supportHiCall 蓝牙链路
     */
    @JSONField(name = "supportHiCall")
    public void setSupportHiCall(int supportHiCall) {
        mSupportHiCall = supportHiCall;
    }

    /**
     * 是否支持HAG配置
     *
     * @param supportHagAbility HAG配置
     */
    @JSONField(name = "supportHagAbility")
    public void setSupportHagAbility(int supportHagAbility) {
        mSupportHagAbility = supportHagAbility;
    }

    /**
     * 是否支持降噪
     *
     * @param supportAnc 是否支持降噪
     */
    @JSONField(name = "supportANC")
    public void setSupportAnc(int supportAnc) {
        mSupportAnc = supportAnc;
    }

    /**
     * 是否支持立体声
     *
     * @param supportStereo 立体声
     */
    @JSONField(name = "supportStereo")
    public void setSupportStereo(String supportStereo) {
        mSupportStereo = supportStereo;
    }

    /**
     * 设置呼叫推送规则
     *
     * @param callPushRule 呼叫推送规则信息
     */
    @JSONField(name = "callPushRules")
    public void setCallPushRule(List<CallPushRule> callPushRule) {
        mCallPushRule = callPushRule;
    }

    @JSONField(name = "pluginTag")
    public String getPluginTag() {
        return mPluginTag;
    }

    @JSONField(name = "pluginTag")
    public void setPluginTag(String pluginTag) {
        this.mPluginTag = pluginTag;
    }

    /**
     * 获取页面类型
     *
     * @return 页面类型
     */
    @JSONField(name = "pageType")
    public String getPageType() {
        return mPageType;
    }

    /**
     * 设置页面类型
     *
     * @param pageType 页面类型
     */
    @JSONField(name = "pageType")
    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    @Override
    public String toString() {
        // This string omits several fields: offeringCode, supportDevType, HAG ability, ANC, call
        // push rules and page type.
        return "DeviceProfileConfig{" + "mServices=" + mServices + ", mQuickMenus=" + mQuickMenus + ", mUiType='"
            + mUiType + '\'' + ", mUriInfo=" + mUriInfo + ", mAuthInfo=" + mAuthInfo + ", mVoiceControl="
            + mVoiceControl + ", mAllowToDetail=" + mAllowToDetail + ", upgradeDialog=" + mUpgradeDialog
            + ", supportOfflineControl=" + mSupportOfflineControl + ", supportHiCall=" + mSupportHiCall
            + ", supportStereo=" + mSupportStereo + ", deviceBluetoothName=" + mDeviceBluetoothName
            + ", independentSurvey=" + mIndependentSurvey + ", saleInfoVersion=" + mSaleInfoVersion
            + ", pluginTag=" + mPluginTag + '}';
    }
}
