/*
 * Builds the request for the device-capacity endpoint and turns its JSON reply into a
 * GlobalModuleSwitchEntityModel. The constructor fixes the URI, makeRequestStream supplies an
 * empty body, and makeResponseEntity parses the reply, reads errorCode and, only when it is 0,
 * fills the capability maps and scalar fields. Inside makeResponseEntity the order matters: the
 * modcap map is stored before updateEntity reads it back to build the WLAN mode capability model,
 * and updateEntity sets the power-save value before updateMbbData copies it. The numeric string
 * constants are public keys for callers to use.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import cafebabe.JsonMapUtil;
import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.Map;

public class GlobalModuleSwitchBuilder extends BaseBuilder
{
    public static final String API_SYSTEM_DEVICE_CAPACITY = "/api/system/devcapacity";

    public static final String ERROR_CODE = "errorCode";

    /**
     * Values repeat across these constants (for example this one and KEY_WIZARD both hold the same
     * string), so code that matches on the value alone cannot tell such pairs apart.
     */
    public static final String KEY_USB = "0";

    public static final String KEY_WIZARD = "0";

    public static final String KEY_WIFI = "1";

    public static final String KEY_WIFI_SET = "1";

    public static final String KEY_WIFI_5G = "2";

    public static final String KEY_GUESTNETWORK = "2";

    public static final String KEY_POWER_SAVE = "3";

    public static final String KEY_ETH = "3";

    public static final String KEY_DSL = "4";

    public static final String KEY_DEVICE_MNG = "4";

    public static final String KEY_VOICE = "5";

    public static final String KEY_PARENTAL_CONTROL = "5";

    public static final String KEY_DECT = "6";

    public static final String KEY_FILE_MANAGER = "6";

    public static final String KEY_RESET_BTN = "7";

    public static final String KEY_RUMATE = "7";

    public static final String KEY_RUMATE_STATUS = "8";

    public static final String KEY_WLAN_BTN = "8";

    public static final String KEY_HELP = "9";

    public static final String KEY_WPS_BTN = "9";

    public static final String KEY_DECT_BTN = "10";

    public static final String KEY_HOTA = "10";

    public static final String KEY_MCONTROL = "11";

    public static final String KEY_HDMI = "11";

    public static final String KEY_ANDROID_APPMNG = "12";

    public static final String KEY_CLOUD = "13";

    public static final String KEY_WIFI_POWER = "14";

    public static final String KEY_WIFI_CHANNAL = "15";

    public static final String KEY_QOS = "16";

    public static final String KEY_DISK_MANAGE = "17";

    public static final String KEY_WPS_BUTTON = "18";

    public static final String KEY_WAN_RATE = "19";

    public static final String KEY_LAN_RATE = "20";

    public static final String KEY_MULTI_GET = "22";

    public static final String KEY_WLAN_CONN = "23";

    public static final String KEY_SMART_HOME = "25";

    public static final String KEY_THOUGH_WALL = "26";

    public static final String KEY_TOPOLOGY_ENABLE = "27";

    public static final String KEY_REMOTE_DOWNLOAD = "28";

    public static final String KEY_SHOPASSIST = "29";

    public static final String KEY_WIFI_TIME = "32";

    public static final String KEY_UNBIND_THUNDER = "33";

    public static final String KEY_PASS_ENCODE = "34";

    public static final String KEY_SPEED_LIMIT = "36";

    public static final String KEY_SDCARD_FILE_MANAGE = "37";

    public static final String KEY_BASE64_RSA_ENCRYPT = "39";

    public static final String KEY_ONE_BUTTON_UPGRADE = "42";

    public static final String KEY_SMART_PUSH = "43";

    public static final String KEY_SDCARD_UNINSTALL = "44";

    public static final String KEY_AUTO_UP_GRADE = "45";

    public static final String KEY_WEEKLY_REPORT = "47";

    public static final String KEY_SPEED_TEST = "48";

    public static final String KEY_SMART_ROUTER = "49";

    public static final String KEY_TGP_GAME_SWITCH = "50";

    public static final String KEY_WAN_LEARN_CONFIG_SWITCH = "51";

    public static final String KEY_SCARM_LOGIN_SWITCH = "52";

    public static final String KEY_SCRAM_LOGIN_HW_ACCOUNT = "58";

    public static final String KEY_REMOTE_UPDATE = "59";

    public static final String KEY_WIFI_EXTENDER_SWITCH = "53";

    public static final String KEY_USER_IMPROVE_SWITCH = "54";

    public static final String KEY_RESTORE_STATE_SWITCH = "55";

    public static final String KEY_SECURITY_SWITCH = "56";

    public static final String KEY_PLUGIN = "57";

    public static final String KEY_PARENT_CONTROL = "61";

    public static final String KEY_MEDIA_SHARE = "31";

    public static final String KEY_DOUBLE_PASS = "62";

    public static final String KEY_WAN_LAN_SELF_ADAPTION = "63";

    public static final String KEY_GDPR_SWITCH = "65";

    public static final String KEY_GUIDE_WIFI_MODE_SETTING = "64";

    public static final String KEY_SECURE_SETTING = "71";

    public static final String KEY_XUNYOU_ACCELERATE_PLUGIN = "102";

    public static final String KEY_LAN_SERVICES = "81";

    public static final String KEY_WIFI_ROAM_SWITCH = "73";

    public static final String KEY_ROUTER_SUPPORT_CFG = "92";

    public static final String KEY_WECHAT_OFFICIAL = "97";

    public static final String STRING_URL_SEC = "56";

    public static final String KEY_GUIDE_ONE_LINE_OLD_ROUTER_LEARN = "67";

    public static final String KEY_NET_PORT_RATIO = "90";

    public static final String KEY_LOGIN_BREAK_COUNT = "60";

    public static final String KEY_CHILD_THIRD_VERSION = "96";

    public static final String KEY_GUIDE_SUPPORT_PPPOE_HTTP_DETECT = "69";

    public static final String KEY_GUIDE_ONE_LINE_SUPPORT_AWIFI = "70";

    public static final String KEY_LED_COLOR = "72";

    public static final String KEY_ACTIVE_REPORTING = "41";

    public static final String STRING_BETA_PLAN = "115";

    public static final String TAG = GlobalModuleSwitchBuilder.class.getSimpleName();

    public static final long serialVersionUID = 8648345224978430788L;

    /**
     * Sets the inherited uri so every builder instance targets the device-capacity endpoint; no
     * other request state is prepared here.
     */
    public GlobalModuleSwitchBuilder()
    {
        uri = API_SYSTEM_DEVICE_CAPACITY;
    }

    /**
     * The request carries no body: an empty string is returned whatever the builder's state.
     */
    @Override
    public String makeRequestStream()
    {
        return "";
    }

    /**
     * Reduces the reply's errorCode entry to an int, returning -1 for a null map or a missing key;
     * otherwise the value's toString form is parsed with -1 as the fallback, so both a number 0
     * and a string "0" lead to 0.
     */
    private int getErrorCode(Map<String, Object> map)
    {
        if (map == null)
        {
            return -1;
        }
        Object errorCode = map.get(ERROR_CODE);
        if (errorCode == null)
        {
            return -1;
        }
        return ListUtil2.parseIntOrDefault(errorCode.toString(), -1);
    }

    /**
     * Copies optional scalar fields from the reply map onto the model. Each value is taken only
     * when it already has the expected Java type (Integer or String); a missing key or a value of
     * another type, including another numeric type, leaves the model's default in place, e.g. no
     * Integer "RebootTime" keeps mRebootTime at 60.
     */
    private void updateEntity(GlobalModuleSwitchEntityModel entityModel, Map<String, Object> map)
    {
        boolean isInstance = map.get("Area") instanceof Integer;
        if (isInstance)
        {
            entityModel.setArea((int) map.get("Area"));
        }
        boolean isGuestNetwork = map.get("GuestNetwork") instanceof Integer;
        if (isGuestNetwork)
        {
            entityModel.setGuestNetwork((int) map.get("GuestNetwork"));
        }
        boolean isRebootTime = map.get("RebootTime") instanceof Integer;
        if (isRebootTime)
        {
            entityModel.setRebootTime((int) map.get("RebootTime"));
        }
        boolean isWifiAreaCode = map.get("WifiAreaCode") instanceof String;
        if (isWifiAreaCode)
        {
            entityModel.setWifiAreaCode((String) map.get("WifiAreaCode"));
        }
        boolean isVersion = map.get("Version") instanceof String;
        if (isVersion)
        {
            entityModel.setVersion((String) map.get("Version"));
        }
        boolean isPowerSave = map.get("PowerSave") instanceof Integer;
        if (isPowerSave)
        {
            entityModel.setPowerSave((int) map.get("PowerSave"));
        }
        boolean isWifi = map.get("WIFI") instanceof Integer;
        if (isWifi)
        {
            entityModel.setWifi((int) map.get("WIFI"));
        }
        // Reads back the modcap map that makeResponseEntity stored just before this call; when it
        // is null the WLAN capability model is not built and mWlanModelCap stays null.
        Map<String, Integer> capability = entityModel.getModCapability();
        if (capability != null)
        {
            entityModel.setWlanModelCapModel(entityModel.getModCapability());
        }
    }

    /**
     * Parses the raw reply into a model. A null or empty string returns a fresh model untouched,
     * so its errorCode is whatever BaseEntityModel starts with rather than a value taken from the
     * reply.
     */
    @Override
    public BaseEntityModel makeResponseEntity(String responseString)
    {
        GlobalModuleSwitchEntityModel entityModel = new GlobalModuleSwitchEntityModel();
        if (responseString == null || responseString.length() <= 0)
        {
            return entityModel;
        }
        Map<String, Object> map = JsonUtil.parseObject(responseString, Map.class);
        // Keys are converted to strings so that the lookups by name here and in updateEntity and
        // getErrorCode see one key type.
        Map<String, Object> mapData = JsonMapUtil.toStringKeyMap(map);
        entityModel.errorCode = getErrorCode(mapData);
        // Any nonzero code, including -1 from a missing or unparseable errorCode, returns the
        // model with only errorCode set and every other field at its default.
        if (entityModel.errorCode == 0)
        {
            // Each capability section is converted to a map of integer values; the entity's
            // support checks later read these maps by numeric string key.
            entityModel.setHardwareCapability(JsonMapUtil.toIntegerMap(mapData.get("HardwareCapability")));
            entityModel.setSoftwareCapability(JsonMapUtil.toIntegerMap(mapData.get("SoftwareCapability")));
            entityModel.setModCapability(JsonMapUtil.toIntegerMap(mapData.get("modcap")));
            boolean isVendor = mapData.get("Vendor") instanceof String;
            if (isVendor)
            {
                entityModel.setVendor((String) mapData.get("Vendor"));
            }
            boolean isUsb = mapData.get("USB") instanceof Integer;
            if (isUsb)
            {
                entityModel.setUsb((int) mapData.get("USB"));
            }
            // updateEntity must follow setModCapability because it reads that map, and
            // updateMbbData must follow updateEntity because it copies the PowerSave value set
            // there.
            updateEntity(entityModel, mapData);
            updateMbbData(entityModel);
        }
        return entityModel;
    }

    /**
     * update mbb data
     *
     * @param baseEntityModel base entity model
     */
    @Override
    public void updateMbbData(BaseEntityModel baseEntityModel)
    {
        // Copies mPowerSave into mPowerSaveEnabled: a reply with PowerSave 1 gives 1, and a reply
        // without an Integer PowerSave gives 0, replacing the -1 the field starts with. Models of
        // any other type are left unchanged.
        if (baseEntityModel instanceof GlobalModuleSwitchEntityModel)
        {
            GlobalModuleSwitchEntityModel deviceCapabilityEntityModel = (GlobalModuleSwitchEntityModel) baseEntityModel;
            deviceCapabilityEntityModel.setPowerSaveEnabled(deviceCapabilityEntityModel.getPowerSave());
        }
    }
}
