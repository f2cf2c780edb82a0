/*
 * Holds the capability data parsed from the device-capacity reply and answers feature-support
 * questions from it. Three maps keyed by numeric strings (software, hardware and mod capability)
 * are filled through setters, and each support method looks a key up in one of them, treating a
 * null map or a missing key as unsupported or -1. Most checks pass for any value above 0, while a
 * few require exactly 1, accept 1 or more, or return the raw number. setWlanModelCapModel turns
 * the mod map into a separate WlanModeCapEntityModel, and the static sensitive-message flag is
 * shared by every instance.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.Map;

public class GlobalModuleSwitchEntityModel extends BaseEntityModel
{
    /**
     * Start value for the function flags below; getters such as getHiLinkOnlineUpdateEnabled
     * return -1 until the field is assigned.
     */
    public static final int FUNCTION_DEFAULT_VALUE = -1;

    public static final int DEFAULT_REBOOT_TIME = 60;

    public static final int CRADLE_ENABLED_DEFAULT_VALUE = 0;

    /**
     * isSupportDoublePass needs the capability value to equal this exactly, so a value of 2 is not
     * accepted there.
     */
    public static final int DOUBLE_PASS_CAPABILITY = 1;

    /**
     * isSupportScramLogin accepts either of its two keys only when the value equals this exactly.
     */
    public static final int SUPPORT_SCRAM = 1;

    public static final String TAG = GlobalModuleSwitchEntityModel.class.getSimpleName();

    public static final long serialVersionUID = 7008779674059430793L;

    /**
     * Starts at CRADLE_ENABLED_DEFAULT_VALUE (0) rather than -1 like the flags that follow.
     */
    public int mCradleEnabled = CRADLE_ENABLED_DEFAULT_VALUE;

    /**
     * Written from mPowerSave by GlobalModuleSwitchBuilder.updateMbbData after a reply with
     * errorCode 0.
     */
    public int mPowerSaveEnabled = FUNCTION_DEFAULT_VALUE;

    public int mSupportImsiEnabled = FUNCTION_DEFAULT_VALUE;

    public int mVsimEnabled = FUNCTION_DEFAULT_VALUE;

    public int mVsimV2Enabled = FUNCTION_DEFAULT_VALUE;

    public int mEncryptEnabled = FUNCTION_DEFAULT_VALUE;

    public int mLoginusernameEnable = FUNCTION_DEFAULT_VALUE;

    public int mAtpEnabled = FUNCTION_DEFAULT_VALUE;

    public int mWebsocketEnabled = FUNCTION_DEFAULT_VALUE;

    public int mHiLinkOnlineUpdateEnabled = FUNCTION_DEFAULT_VALUE;

    public int mForceUpdateEnabled = FUNCTION_DEFAULT_VALUE;

    public int mHomeUrlEnable = FUNCTION_DEFAULT_VALUE;

    /**
     * isSupportRemoteUpdate accepts any value at least this large, so 2 also counts as support.
     */
    public static final int REMOTE_UPDATE_SOFTWARE_CAPABILITY = 1;

    /**
     * Static, so one setting is shared by every instance and outlives any single parse;
     * setNeedGetSensitiveMsg changes it for all of them at once.
     */
    public static boolean sIsNeedGetSensitiveMsg = true;

    public int mGdprVersion = FUNCTION_DEFAULT_VALUE;

    public int mSafeInfoEnable = FUNCTION_DEFAULT_VALUE;

    public String mVendor = "HUAWEI";

    public String mVersion = "1.1";

    public int mArea;

    /**
     * Stays -1 unless the reply carries an Integer GuestNetwork value.
     */
    public int mGuestNetwork = -1;

    public int mWifi = 0;

    public int mPowerSave = 0;

    public int mUsb = 0;

    public String mWifiAreaCode;

    /**
     * Same starting value as DEFAULT_REBOOT_TIME; replaced only by an Integer RebootTime in the
     * reply.
     */
    public int mRebootTime = 60;

    /**
     * Null until set; every support check tests for null first, so an unset map reads as no
     * support or -1.
     */
    public Map<String, Integer> mSoftwareCapability = null;

    public Map<String, Integer> mHardwareCapability = null;

    public Map<String, Integer> mModCapability = null;

    /**
     * Added to the raw value in supportRemoteCtrlType; being 0 it leaves that value unchanged.
     */
    public static final int BASE_CAP = 0;

    /**
     * Built only by setWlanModelCapModel, so it is null when no mod capability map was parsed.
     */
    public WlanModeCapEntityModel mWlanModelCap;

    public GlobalModuleSwitchEntityModel()
    {
    }

    /**
     * Reads the hardware map, not the software one, under key "2"; true only for a value above 0.
     */
    public boolean getSupport5GenerationWifi()
    {
        return mHardwareCapability != null && mHardwareCapability.get("2") != null
                && mHardwareCapability.get("2") > 0;
    }

    /**
     * Returns the raw value under "13", e.g. 2 gives 0 + 2 = 2, and -1 when the map or key is
     * absent, so callers can tell a missing entry from a stored 0.
     */
    public int supportRemoteCtrlType()
    {
        return (mSoftwareCapability != null && mSoftwareCapability.get("13") != null) ? BASE_CAP
                + mSoftwareCapability.get("13") : -1;
    }

    public boolean getSupportPassEncode()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("34") != null
                && mSoftwareCapability.get("34") > 0;
    }

    /**
     * Logs the value before comparing; a value of 0 or less, or no entry, gives false.
     */
    public boolean getSupportSmartHomeForE5()
    {
        if (mSoftwareCapability != null && mSoftwareCapability.get("25") != null)
        {
            Log.debug(true, "======getSupportSmartHome_KEY_SMART_HOME", mSoftwareCapability.get("25"));
            return mSoftwareCapability.get("25") > 0;
        }
        return false;
    }

    public boolean isSupportUrlSec()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("56") != null
                && mSoftwareCapability.get("56") > 0;
    }

    public boolean isSupportSecureSetting()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("71") != null
                && mSoftwareCapability.get("71") > 0;
    }

    public boolean isSupportLanServices()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("81") != null
                && mSoftwareCapability.get("81") > 0;
    }

    public boolean isSupportNetRatio()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("90") != null
                && mSoftwareCapability.get("90") > 0;
    }

    public boolean isSupportChildThirdVersion()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("96") != null
                && mSoftwareCapability.get("96") > 0;
    }

    public boolean isSupportWxOfficial()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("97") != null
                && mSoftwareCapability.get("97") > 0;
    }

    public boolean isSupportXunYouPlugin()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("102") != null
                && mSoftwareCapability.get("102") > 0;
    }

    public boolean isSupportBetaPlan()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("115") != null
                && mSoftwareCapability.get("115") > 0;
    }

    public boolean isSupportRouterCfgCap()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("92") != null
                && mSoftwareCapability.get("92") > 0;
    }

    // Returns -1 when the map or the key is missing
    private int checkWlanModeControl(Map<String, Integer> mod, String key)
    {
        return mod != null && mod.get(key) != null ? mod.get(key) : -1;
    }

    /**
     * Creates a new WlanModeCapEntityModel on every call, replacing any earlier one; each setter
     * gets the value under its key or -1, so a null map yields a model whose every entry is -1.
     * Key strings do not always match the setter names, so a change must keep the key text the
     * reply uses rather than one derived from the setter.
     */
    public void setWlanModelCapModel(Map<String, Integer> mod)
    {
        mWlanModelCap = new WlanModeCapEntityModel();
        mWlanModelCap.setIsNotSupportGuest5G(checkWlanModeControl(mod, "isNotSupportGuest5G"));
        mWlanModelCap.setIsReadOnlyMode(checkWlanModeControl(mod, "isReadOnlyMode"));
        mWlanModelCap.setIsSupportDiagnose2G(checkWlanModeControl(mod, "isSupportDiagnose2G"));
        mWlanModelCap.setIsSupportDiagnose5G(checkWlanModeControl(mod, "mIsSupportDiagnose5G"));
        mWlanModelCap.setIsSupportWifiPwdSeparate(checkWlanModeControl(mod, "isSupportWifiPwdSeparate"));
        mWlanModelCap.setIsSupportZhSsid(checkWlanModeControl(mod, "isSupportZhSSID"));
        mWlanModelCap.setIsSupportRepeater(checkWlanModeControl(mod, "isSupportRepeater"));
        mWlanModelCap.setSupportCopy(checkWlanModeControl(mod, "isNotSupportGuest5G"));
        mWlanModelCap.setSupportDetail(checkWlanModeControl(mod, "SupportDetail"));
        mWlanModelCap.setIsSupportQosBwConfig(checkWlanModeControl(mod, "mIsSupportQosBwConfig"));
        mWlanModelCap.setIsSupportQosNewConfig(checkWlanModeControl(mod, "isSupportQosNewConfig"));
        mWlanModelCap.setIsSupportNextTimeUp(checkWlanModeControl(mod, "isSupportNextTimeUp"));
        mWlanModelCap.setIsSupportNewDeviceAdd(checkWlanModeControl(mod, "isSupportNewDeviceAdd"));
        mWlanModelCap.setIsSupportHiLinkCap(checkWlanModeControl(mod, "mIsSupportHilinkCap"));
        mWlanModelCap.setSupportCheckUsbRead(checkWlanModeControl(mod, "SupportCheckUsbRead"));
        mWlanModelCap.setSupportResetUpload(checkWlanModeControl(mod, "SupportResetUpload"));
        mWlanModelCap.setIsSupportWlanTimeSwitchEnhance(checkWlanModeControl(mod, "isSupportWlanTimeSwitchEnhance"));
        mWlanModelCap.setIsSupportHiLinkMess(checkWlanModeControl(mod, "isSupportHilinkMess"));
        mWlanModelCap.setIsSupportWifiDbho(checkWlanModeControl(mod, "isSupportWifiDbho"));
        mWlanModelCap.setIsSupportGuestExtendRestTime(checkWlanModeControl(mod, "isSupportGuestExtendRestTime"));
        mWlanModelCap.setIsSupportQueryAndSetChannel(checkWlanModeControl(mod, "isSupportQueryAndSetChannel"));
        mWlanModelCap.setIsSupportWlanFilterEnhance(checkWlanModeControl(mod, "isSupportWlanFilterEnhance"));
        mWlanModelCap.setIsSupportWifiMps(checkWlanModeControl(mod, "isSupportWifiMps"));
        mWlanModelCap.setIsSupportHiLinkOpt(checkWlanModeControl(mod, "isSupportHilinkOpt"));
        mWlanModelCap.setIsSupportCapCompare(checkWlanModeControl(mod, "isSupportNtwkCapCompare"));
        mWlanModelCap.setIsSupportRepeaterConfig(checkWlanModeControl(mod, "isSupportRepeaterConfig"));
        mWlanModelCap.setIsSupportHybrid(checkWlanModeControl(mod, "isSupportHybrid"));
        mWlanModelCap.setIsSupportDelMpsDevice(checkWlanModeControl(mod, "isSupportDelMpsDevice"));
        mWlanModelCap.setIsSupportRegType(checkWlanModeControl(mod, "SupportRegType"));
    }

    public int getHiLinkOnlineUpdateEnabled()
    {
        return mHiLinkOnlineUpdateEnabled;
    }

    public int getSupportDoubleImsiEnabled()
    {
        return mSupportImsiEnabled;
    }

    public void setVendor(String vendorType)
    {
        mVendor = vendorType;
    }

    public void setVersion(String version)
    {
        mVersion = version;
    }

    public String getVendor()
    {
        return mVendor;
    }

    public void setArea(int area)
    {
        mArea = area;
    }

    public void setGuestNetwork(int guestNetwork)
    {
        mGuestNetwork = guestNetwork;
    }

    public void setPowerSave(int powerSave)
    {
        mPowerSave = powerSave;
    }

    public void setWifi(int wifi)
    {
        mWifi = wifi;
    }

    public void setUsb(int usb)
    {
        mUsb = usb;
    }

    public void setWifiAreaCode(String wifiAreaCode)
    {
        mWifiAreaCode = wifiAreaCode;
    }

    public void setRebootTime(int rebootTime)
    {
        mRebootTime = rebootTime;
    }

    public void setCradleEnabled(int cradleEnabled)
    {
        mCradleEnabled = cradleEnabled;
    }

    public void setHardwareCapability(Map<String, Integer> hardwareCapability)
    {
        mHardwareCapability = hardwareCapability;
    }

    public void setSoftwareCapability(Map<String, Integer> softwareCapability)
    {
        mSoftwareCapability = softwareCapability;
    }

    /**
     * Returns the stored map reference, not a copy, so changes a caller makes to it are seen by
     * every support check.
     */
    public Map<String, Integer> getSoftwareCapability()
    {
        return mSoftwareCapability;
    }

    public void setModCapability(Map<String, Integer> modCapability)
    {
        mModCapability = modCapability;
    }

    public Map<String, Integer> getModCapability()
    {
        // GlobalModuleSwitchBuilder reads this back to decide whether to build mWlanModelCap, so
        // it must be set first.
        return mModCapability;
    }

    /**
     * Whether power save is enabled
     *
     * @return power save flag
     */
    public int getPowerSave()
    {
        return mPowerSave;
    }

    /**
     * Set power save flag
     *
     * @param powerSaveEnabled power save flag
     */
    public void setPowerSaveEnabled(int powerSaveEnabled)
    {
        mPowerSaveEnabled = powerSaveEnabled;
    }

    /**
     * Returns the raw value under "54" rather than a boolean, or -1 when the map or key is absent.
     */
    public int getSupportUserImprovePlan()
    {
        if (mSoftwareCapability != null && mSoftwareCapability.get("54") != null)
        {
            return mSoftwareCapability.get("54");
        }
        else
        {
            return -1;
        }
    }

    /**
     * Unlike the greater-than-zero checks, this requires exactly DOUBLE_PASS_CAPABILITY.
     */
    public boolean isSupportDoublePass()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("62") != null
                && mSoftwareCapability.get("62") == DOUBLE_PASS_CAPABILITY;
    }

    /**
     * Logs the value, then accepts anything at or above REMOTE_UPDATE_SOFTWARE_CAPABILITY; no
     * entry gives false.
     */
    public boolean isSupportRemoteUpdate()
    {
        if (mSoftwareCapability != null && mSoftwareCapability.get("59") != null)
        {
            Log.debug(true, TAG, "softwareCapability-59-:", mSoftwareCapability.get("59"));
            return mSoftwareCapability.get("59") >= REMOTE_UPDATE_SOFTWARE_CAPABILITY;
        }
        return false;
    }

    public boolean isSupportBase64AndRsaEncrypt()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("39") != null
                && mSoftwareCapability.get("39") > 0;
    }

    public static void setNeedGetSensitiveMsg(boolean needGetSensitiveMsg)
    {
        sIsNeedGetSensitiveMsg = needGetSensitiveMsg;
    }

    /**
     * As with the other boolean checks, zero and negative values count as unsupported.
     */
    public boolean isSupportGdpr()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("65") != null
                && mSoftwareCapability.get("65") > 0;
    }

    public boolean isSupportOneButtonUpgrate()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("42") != null
                && mSoftwareCapability.get("42") > 0;
    }

    public boolean isSupportHotaUpgrade()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("10") != null
                && mSoftwareCapability.get("10") > 0;
    }

    /**
     * Checks key "52" first and returns as soon as it equals SUPPORT_SCRAM; only otherwise is "58"
     * consulted. E.g. 52 = 0 and 58 = 1 gives true, while both absent or both 0 gives false.
     */
    public boolean isSupportScramLogin()
    {
        if (mSoftwareCapability == null)
        {
            Log.debug(true, TAG, "isSupportScramLogin softwareCapability is null");
            return false;
        }

        Integer scramAdmin = mSoftwareCapability.get("52");
        Log.debug(true, TAG, "isSupportScramLogin scramAdmin = ", scramAdmin);
        if (scramAdmin != null && scramAdmin == SUPPORT_SCRAM)
        {
            return true;
        }

        Integer scramHwAccount = mSoftwareCapability.get("58");
        Log.debug(true, TAG, "isSupportScramLogin scramHwAccount = ", scramHwAccount);
        if (scramHwAccount != null && scramHwAccount == SUPPORT_SCRAM)
        {
            return true;
        }

        Log.debug(true, TAG, "isSupportScramLogin scramAdmin and scramHwAccount are null");

        return false;
    }

    /**
     * Same rule as most checks: true only when key "47" holds a value above 0.
     */
    public boolean isSupportWeeklyReport()
    {
        return mSoftwareCapability != null && mSoftwareCapability.get("47") != null
                && mSoftwareCapability.get("47") > 0;
    }
}
