package com.huawei.hilink.framework.kit.entity.model;

import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_BASE64_RSA_ENCRYPT;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_CHILD_THIRD_VERSION;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_CLOUD;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_DOUBLE_PASS;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_GDPR_SWITCH;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_HOTA;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_LAN_SERVICES;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_NET_PORT_RATIO;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_ONE_BUTTON_UPGRADE;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_PASS_ENCODE;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_REMOTE_UPDATE;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_ROUTER_SUPPORT_CFG;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_SCARM_LOGIN_SWITCH;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_SCRAM_LOGIN_HW_ACCOUNT;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_SECURE_SETTING;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_SMART_HOME;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_USER_IMPROVE_SWITCH;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_WECHAT_OFFICIAL;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_WEEKLY_REPORT;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_WIFI_5G;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.KEY_XUNYOU_ACCELERATE_PLUGIN;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.STRING_BETA_PLAN;
import static com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchBuilder.STRING_URL_SEC;

import java.util.Map;

/**
 * Holds the device capability response. Capability getters return false or -1 when the relevant
 * map or key is absent, so a failed query reads as unsupported.
 */
public class GlobalModuleSwitchEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 7008779674059430793L;
    /**
     * Class simple name.
     */
    public static final String TAG = GlobalModuleSwitchEntityModel.class.getSimpleName();

    /**
     * Used only as the initial value of cradle_enabled.
     */
    public static final int CRADLE_ENABLED_DEFAULT_VALUE = 0;

    /**
     * Initial value for the *_enabled flags, meaning not reported by the device.
     */
    public static final int FUNCTION_DEFAULT_VALUE = -1;

    /**
     * Support for the remote upgrade field is not less than 1.
     */
    public static final int REMOTE_UPDATE_SOFTWARE_CAPABILITY = 1;

    /**
     * Default value to set the time for reboot to occur.
     */
    public static final int DEFAULT_REBOOT_TIME = 60;

    /**
     * Base Capability field.
     */
    public static final int BASE_CAP = 0;

    /**
     * Double password capability value.
     */
    public static final int DOUBLE_PASS_CAPABILITY = 1;

    /**
     * Scram support value.
     */
    public static final int SUPPORT_SCRAM = 1;

    /**
     * Represents Skyline package support field.
     */
    public static final int SUPPORT_SKYLINE_PACKAGE = 1;

    /**
     * Whether sensitive messages need to be fetched.
     */
    public static boolean sIsNeedGetSensitiveMsg = true;

    /**
     * The fields below are written directly by callers and parsers rather than through setters.
     */
    public int cradle_enabled = CRADLE_ENABLED_DEFAULT_VALUE;

    public WlanModeCapEntityModel mWlanModelCap;

    /**
     * Holds -1 until updateMBBData copies powerSave into it.
     */
    public int powerSave_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represents support support_double_imsi_enabled
     */
    public int support_double_imsi_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represents support vsim_enabled
     */
    public int vsim_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represents support vsim_v2_enabled
     */
    public int vsim_v2_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represent support encrypt_enabled
     */
    public int encrypt_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represent support loginusername_enable
     */
    public int loginusername_enable = FUNCTION_DEFAULT_VALUE;

    /**
     * Represent support atp_enabled
     */
    public int atp_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * Represent support websocket_enabled
     */
    public int websocket_enabled = FUNCTION_DEFAULT_VALUE;

    /**
     * The online update, force update and home URL flags start at -1 and are not set by the
     * builder shown.
     */
    public int hilink_online_update_enabled = FUNCTION_DEFAULT_VALUE;

    public int force_update_enabled = FUNCTION_DEFAULT_VALUE;

    public int homeurl_enable = FUNCTION_DEFAULT_VALUE;

    /**
     * version of for retrieve gdpr switch config.
     */
    public int gdpr_version = FUNCTION_DEFAULT_VALUE;

    /**
     * Represents support safeinfo_enable
     */
    public int safeinfo_enable = FUNCTION_DEFAULT_VALUE;

    /**
     * Represents Vendor of the device.
     */
    public String vendor = "HUAWEI";

    /**
     * Represents Version of the device
     */
    public String version = "1.1";

    public int guestNetwork = FUNCTION_DEFAULT_VALUE;

    /**
     * Stays null unless the response carries WifiAreaCode as a string.
     */
    public String wifiAreaCode;

    /**
     * Unlike guestNetwork, area starts at 0, not -1, when the response omits it.
     */
    public int area;

    /**
     * wifi, powerSave and usb default to 0 when absent, which is indistinguishable from a device
     * reporting 0.
     */
    public int wifi = 0;

    public int powerSave = 0;

    public int usb = 0;

    /**
     * Keeps 60 unless the response carries an integer RebootTime.
     */
    public int rebootTime = DEFAULT_REBOOT_TIME;

    /**
     * Capability maps stay null when the query fails, and every support check below tests for that
     * first.
     */
    public Map<String, Integer> softwareCapability = null;

    /**
     * Represents the hardware capability.
     */
    public Map<String, Integer> hardwareCapability = null;

    /**
     * Represents the module capability.
     */
    public Map<String, Integer> modcap = null;

    /**
     * Writes a static flag, so the change is seen by every instance in the process.
     */
    public static void setNeedGetSensitiveMsg(final boolean isNeedGetSensitiveMsg) {
        sIsNeedGetSensitiveMsg = isNeedGetSensitiveMsg;
    }

    public int getHiLinkOnlineUpdateEnabled() {
        return hilink_online_update_enabled;
    }

    public Map<String, Integer> getModcap() {
        return modcap;
    }

    public Map<String, Integer> getSoftwareCapability() {
        return softwareCapability;
    }

    /**
     * Reads the hardware map, not the software map; key "2" means 5G Wi-Fi only here. True only
     * for values above 0.
     */
    public boolean getSupport5GenerationWifi() {
        return hardwareCapability != null && hardwareCapability.get(KEY_WIFI_5G) != null && hardwareCapability.get(
            KEY_WIFI_5G) > BASE_CAP;
    }

    public int getSupportDoubleImsiEnabled() {
        return support_double_imsi_enabled;
    }

    public boolean getSupportPassEncode() {
        return softwareCapability != null && softwareCapability.get(KEY_PASS_ENCODE) != null && softwareCapability.get(
            KEY_PASS_ENCODE) > BASE_CAP;
    }

    public boolean getSupportSmartHomeForE5() {
        return softwareCapability != null && softwareCapability.get(KEY_SMART_HOME) != null && softwareCapability.get(
                KEY_SMART_HOME) > BASE_CAP;
    }

    /**
     * Returns the raw capability value, or -1 when the map or key is absent, so 0 (reported but
     * off) stays distinct from unknown.
     */
    public int getSupportUserImprovePlan() {
        return softwareCapability != null && softwareCapability.get(KEY_USER_IMPROVE_SWITCH) != null
            ? softwareCapability.get(KEY_USER_IMPROVE_SWITCH) : -1;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Whether support the parameter encryption.
     *
     * @return true for rsa encrypt.
     */
    public boolean isSupportBase64AndRsaEncrypt() {
        // The "> BASE_CAP" pattern used below means any positive value counts as supported; 0 and
        // negatives do not.
        return softwareCapability != null && softwareCapability.get(KEY_BASE64_RSA_ENCRYPT) != null
            && softwareCapability.get(KEY_BASE64_RSA_ENCRYPT) > BASE_CAP;
    }

    /**
     * This function will return whether device support beta plan.
     *
     * @return if function return true then beta plan devices support else false.
     */
    public boolean isSupportBetaPlan() {
        return softwareCapability != null && softwareCapability.get(STRING_BETA_PLAN) != null
            && softwareCapability.get(STRING_BETA_PLAN) > BASE_CAP;
    }

    /**
     * This method shall return whether to support the child sub version or not .
     *
     * @return true if the device support sub version.
     */
    public boolean isSupportChildThirdVersion() {
        return softwareCapability != null && softwareCapability.get(KEY_CHILD_THIRD_VERSION) != null
            && softwareCapability.get(KEY_CHILD_THIRD_VERSION) > BASE_CAP;
    }

    /**
     * Whether double pass function supported.
     *
     * @return if support return true else false
     */
    public boolean isSupportDoublePass() {
        // Needs exactly 1; a value of 2 reports no support, unlike the checks that accept any
        // positive value.
        return softwareCapability != null && softwareCapability.get(KEY_DOUBLE_PASS) != null
            && softwareCapability.get(KEY_DOUBLE_PASS) == DOUBLE_PASS_CAPABILITY;
    }

    /**
     * Whether gdpr switch is supported.
     *
     * @return true, if support, otherwise return false.
     */
    public boolean isSupportGdpr() {
        return softwareCapability != null && softwareCapability.get(KEY_GDPR_SWITCH) != null
            && softwareCapability.get(KEY_GDPR_SWITCH) > BASE_CAP;
    }

    /**
     * Whether support hota upgrade.
     *
     * @return if support return true else false
     */
    public boolean isSupportHotaUpgrade() {
        // Key "10" is read from the software map here, although KEY_DECT_BTN shares that number.
        return softwareCapability != null && softwareCapability.get(KEY_HOTA) != null && softwareCapability.get(KEY_HOTA) > BASE_CAP;
    }

    /**
     * Whether support lan services.
     *
     * @return if support return true else false
     */
    public boolean isSupportLanServices() {
        return softwareCapability != null && softwareCapability.get(KEY_LAN_SERVICES) != null
            && softwareCapability.get(KEY_LAN_SERVICES) > BASE_CAP;
    }

    /**
     * Whether support net port ratio.
     *
     * @return if support return true else false
     */
    public boolean isSupportNetRatio() {
        return softwareCapability != null && softwareCapability.get(KEY_NET_PORT_RATIO) != null
            && softwareCapability.get(KEY_NET_PORT_RATIO) > BASE_CAP;
    }

    /**
     * Whether support OnButtonUpgrate.
     *
     * @return if support return true else false
     */
    public boolean isSupportOneButtonUpgrate() {
        return softwareCapability != null && softwareCapability.get(KEY_ONE_BUTTON_UPGRADE) != null
            && softwareCapability.get(KEY_ONE_BUTTON_UPGRADE) > BASE_CAP;
    }

    /**
     * Whether support remote update.
     *
     * @return if support return true else false
     */
    public boolean isSupportRemoteUpdate() {
        // Uses ">= 1", which equals "> 0" for integers; a value of 3 counts as supported.
        return softwareCapability != null && softwareCapability.get(KEY_REMOTE_UPDATE) != null
            && softwareCapability.get(KEY_REMOTE_UPDATE) >= REMOTE_UPDATE_SOFTWARE_CAPABILITY;
    }

    /**
     * Whether the router configuration capability is supported.
     *
     * @return true for support, false for not support.
     */
    public boolean isSupportRouterCfgCap() {
        return softwareCapability != null && softwareCapability.get(KEY_ROUTER_SUPPORT_CFG) != null
            && softwareCapability.get(KEY_ROUTER_SUPPORT_CFG) > BASE_CAP;
    }

    /**
     * Whether scram login is supported.
     *
     * @return true if one login method support
     */
    public boolean isSupportScramLogin() {
        // Either of two SCRAM keys is enough; the switch key is tried before the account key, and
        // each must equal exactly 1.
        if (softwareCapability == null) {
            return false;
        }
        Integer scarmLoginSwitchV = softwareCapability.get(KEY_SCARM_LOGIN_SWITCH);
        if (scarmLoginSwitchV != null && scarmLoginSwitchV == SUPPORT_SCRAM) {
            return true;
        }
        Integer scarmLoginHwAccountV = softwareCapability.get(KEY_SCRAM_LOGIN_HW_ACCOUNT);
        return scarmLoginHwAccountV != null && scarmLoginHwAccountV == SUPPORT_SCRAM;
    }

    /**
     * To Whether support the security settings.
     *
     * @return Flag whether to support it.
     */
    public boolean isSupportSecureSetting() {
        return softwareCapability != null && softwareCapability.get(KEY_SECURE_SETTING) != null
            && softwareCapability.get(KEY_SECURE_SETTING) > BASE_CAP;
    }

    /**
     * Whether the link protection is supported.
     *
     * @return if support return true else false
     */
    public boolean isSupportUrlSec() {
        // Key "56" is also named KEY_SECURITY_SWITCH, so both names check the same entry.
        return softwareCapability != null && softwareCapability.get(STRING_URL_SEC) != null
            && softwareCapability.get(STRING_URL_SEC) > BASE_CAP;
    }

    /**
     * Whether support weekly report.
     *
     * @return if support return true else false
     */
    public boolean isSupportWeeklyReport() {
        return softwareCapability != null && softwareCapability.get(KEY_WEEKLY_REPORT) != null
            && softwareCapability.get(KEY_WEEKLY_REPORT) > BASE_CAP;
    }

    /**
     * Whether support wx official.
     *
     * @return if support return true else false
     */
    public boolean isSupportWxOfficial() {
        return softwareCapability != null && softwareCapability.get(KEY_WECHAT_OFFICIAL) != null
            && softwareCapability.get(KEY_WECHAT_OFFICIAL) > BASE_CAP;
    }

    /**
     * To Whether support the xunyou accelerate game plugin.
     *
     * @return Flag whether to support it.
     */
    public boolean isSupportXunYouPlugin() {
        return softwareCapability != null && softwareCapability.get(KEY_XUNYOU_ACCELERATE_PLUGIN) != null
            && softwareCapability.get(KEY_XUNYOU_ACCELERATE_PLUGIN) > BASE_CAP;
    }

    /**
     * Returns -1 for a missing map or key, keeping "absent" separate from a reported 0.
     */
    private int checkWlanModeControl(Map<String, Integer> jsonMap, String fieldToFind) {
        return jsonMap != null && jsonMap.get(fieldToFind) != null ? jsonMap.get(fieldToFind) : -1;
    }

    /**
     * Set the wlan setting capability.
     *
     * @param modCap mod capability data
     */
    public void setWlanModelCapModel(Map<String, Integer> modCap) {
        // Replaces any earlier model, so each call reflects only the given map; keys not present
        // become -1.
        mWlanModelCap = new WlanModeCapEntityModel();
        mWlanModelCap.setIsNotSupportGuest5G(checkWlanModeControl(modCap, "isNotSupportGuest5G"));
        mWlanModelCap.setIsReadOnlyMode(checkWlanModeControl(modCap, "isReadOnlyMode"));
        mWlanModelCap.setIsSupportDiagnose2G(checkWlanModeControl(modCap, "isSupportDiagnose2G"));
        mWlanModelCap.setIsSupportDiagnose5G(checkWlanModeControl(modCap, "mIsSupportDiagnose5G"));
        mWlanModelCap.setIsSupportWifiPwdSeparate(checkWlanModeControl(modCap, "isSupportWifiPwdSeparate"));
        mWlanModelCap.setIsSupportZhSsid(checkWlanModeControl(modCap, "isSupportZhSSID"));
        mWlanModelCap.setIsSupportRepeater(checkWlanModeControl(modCap, "isSupportRepeater"));
        // Copy support is read from the "isNotSupportGuest5G" key, the same key as the guest 5G
        // setting.
        mWlanModelCap.setSupportCopy(checkWlanModeControl(modCap, "isNotSupportGuest5G"));
        mWlanModelCap.setSupportDetail(checkWlanModeControl(modCap, "SupportDetail"));
        mWlanModelCap.setIsSupportQosBwConfig(checkWlanModeControl(modCap, "mIsSupportQosBwConfig"));
        mWlanModelCap.setIsSupportQosNewConfig(checkWlanModeControl(modCap, "isSupportQosNewConfig"));
        mWlanModelCap.setIsSupportNextTimeUp(checkWlanModeControl(modCap, "isSupportNextTimeUp"));
        mWlanModelCap.setIsSupportNewDeviceAdd(checkWlanModeControl(modCap, "isSupportNewDeviceAdd"));
        mWlanModelCap.setIsSupportHiLinkCap(checkWlanModeControl(modCap, "mIsSupportHilinkCap"));
        mWlanModelCap.setSupportCheckUsbRead(checkWlanModeControl(modCap, "SupportCheckUsbRead"));
        mWlanModelCap.setSupportResetUpload(checkWlanModeControl(modCap, "SupportResetUpload"));
        mWlanModelCap.setIsSupportWlanTimeSwitchEnhance(checkWlanModeControl(modCap, "isSupportWlanTimeSwitchEnhance"));
        mWlanModelCap.setIsSupportHiLinkMess(checkWlanModeControl(modCap, "isSupportHilinkMess"));
        mWlanModelCap.setIsSupportWifiDbho(checkWlanModeControl(modCap, "isSupportWifiDbho"));
        mWlanModelCap.setIsSupportGuestExtendRestTime(checkWlanModeControl(modCap, "isSupportGuestExtendRestTime"));
        mWlanModelCap.setIsSupportQueryAndSetChannel(checkWlanModeControl(modCap, "isSupportQueryAndSetChannel"));
        mWlanModelCap.setIsSupportWlanFilterEnhance(checkWlanModeControl(modCap, "isSupportWlanFilterEnhance"));
        mWlanModelCap.setIsSupportWifiMps(checkWlanModeControl(modCap, "isSupportWifiMps"));
        mWlanModelCap.setIsSupportHiLinkOpt(checkWlanModeControl(modCap, "isSupportHilinkOpt"));
        mWlanModelCap.setIsSupportCapCompare(checkWlanModeControl(modCap, "isSupportNtwkCapCompare"));
        mWlanModelCap.setIsSupportRepeaterConfig(checkWlanModeControl(modCap, "isSupportRepeaterConfig"));
        mWlanModelCap.setIsSupportHybrid(checkWlanModeControl(modCap, "isSupportHybrid"));
        mWlanModelCap.setIsSupportDelMpsDevice(checkWlanModeControl(modCap, "isSupportDelMpsDevice"));
        mWlanModelCap.setIsSupportRegType(checkWlanModeControl(modCap, "SupportRegType"));
    }

    /**
     * Supported remote device ctrl type.
     *
     * @return int value the type.
     */
    public int supportRemoteCtrlType() {
        // Returns the raw value under KEY_CLOUD as a type code, or -1 when absent.
        return softwareCapability != null && softwareCapability.get(KEY_CLOUD) != null
            ? softwareCapability.get(KEY_CLOUD) : -1;
    }
}
