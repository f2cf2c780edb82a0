/*
 * Builds the device capacity query and turns its JSON reply into a GlobalModuleSwitchEntityModel.
 * The constructor sets the endpoint, and makeRequestStream supplies no body. makeResponseEntity
 * parses the reply and stops early on an empty reply, a failed parse or a nonzero errorCode.
 * Otherwise it copies the three capability maps and a few typed fields. It then calls updateEntity
 * for the remaining fields and the WLAN mode capabilities, and finally updateMBBData. The string
 * constants are keys into those capability maps, which the entity's support checks read.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

import java.util.Map;

/**
 * Builder class for global module management entity to query device level functionality support.
 *
 */
public class GlobalModuleSwitchBuilder extends BaseBuilder {
    /**
     * Base serial version id.
     */
    public static final long serialVersionUID = 8648345224978430788L;

    /**
     * Class simple name.
     */
    public static final String TAG = GlobalModuleSwitchBuilder.class.getSimpleName();

    /**
     * Several keys below share one string, e.g. KEY_WIZARD and KEY_USB are both "0", so either
     * name reads the same map entry and changing one value does not change the other.
     */
    public static final String KEY_WIZARD = "0";

    public static final String KEY_WIFI_SET = "1";
    public static final String KEY_WIFI = "1";

    /**
     * The entity's 5G check looks this key up in hardwareCapability, while its other support
     * checks look up softwareCapability; KEY_GUESTNETWORK carries the same string.
     */
    public static final String KEY_WIFI_5G = "2";
    public static final String KEY_GUESTNETWORK = "2";

    public static final String KEY_POWER_SAVE = "3";

    public static final String KEY_DEVICE_MNG = "4";
    public static final String KEY_DSL = "4";
    public static final String KEY_ETH = "3";

    public static final String KEY_PARENTAL_CONTROL = "5";
    public static final String KEY_VOICE = "5";

    public static final String KEY_DECT = "6";
    public static final String KEY_FILE_MANAGER = "6";

    public static final String KEY_RESET_BTN = "7";
    public static final String KEY_RUMATE = "7";

    public static final String KEY_WLAN_BTN = "8";
    public static final String KEY_RUMATE_STATUS = "8";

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

    /**
     * Module type: wlan_conn.
     */
    public static final String KEY_WLAN_CONN = "23";

    /**
     * Module type: multiget.
     */
    public static final String KEY_MULTI_GET = "22";

    /**
     * Module type: USB_STORAGE.
     */
    public static final String KEY_USB = "0";
    /**
     * KEY_SECURITY_SWITCH and STRING_URL_SEC are both "56", so a lookup with either name hits the
     * same softwareCapability entry.
     */
    public static final String KEY_SHOPASSIST = "29";
    public static final String KEY_REMOTE_DOWNLOAD = "28";
    public static final String KEY_TOPOLOGY_ENABLE = "27";
    public static final String KEY_MEDIA_SHARE = "31";
    public static final String KEY_WIFI_TIME = "32";
    public static final String KEY_UNBIND_THUNDER = "33";
    public static final String KEY_PASS_ENCODE = "34";
    public static final String KEY_SPEED_LIMIT = "36";
    public static final String KEY_SDCARD_FILE_MANAGE = "37";
    public static final String KEY_BASE64_RSA_ENCRYPT = "39";
    public static final String KEY_ACTIVE_REPORTING = "41";
    public static final String KEY_ONE_BUTTON_UPGRADE = "42";
    public static final String KEY_SMART_PUSH = "43";
    public static final String KEY_SDCARD_UNINSTALL = "44";
    public static final String KEY_AUTO_UP_GRADE = "45";
    public static final String KEY_WEEKLY_REPORT = "47";
    public static final String KEY_SPEED_TEST = "48";
    public static final String KEY_SMART_ROUTER = "49";
    public static final String KEY_SMART_HOME = "25";
    public static final String KEY_THOUGH_WALL = "26";
    public static final String KEY_TGP_GAME_SWITCH = "50";
    public static final String STRING_URL_SEC = "56";
    public static final String STRING_BETA_PLAN = "115";
    public static final String KEY_CHILD_THIRD_VERSION = "96";
    public static final String KEY_WECHAT_OFFICIAL = "97";
    public static final String KEY_XUNYOU_ACCELERATE_PLUGIN = "102";
    public static final String KEY_NET_PORT_RATIO = "90";
    public static final String KEY_ROUTER_SUPPORT_CFG = "92";
    public static final String KEY_SCARM_LOGIN_SWITCH = "52";
    public static final String KEY_DOUBLE_PASS = "62";
    public static final String KEY_PARENT_CONTROL = "61";
    public static final String KEY_LOGIN_BREAK_COUNT = "60";
    public static final String KEY_REMOTE_UPDATE = "59";
    public static final String KEY_SCRAM_LOGIN_HW_ACCOUNT = "58";
    public static final String KEY_PLUGIN = "57";
    public static final String KEY_SECURITY_SWITCH = "56";
    public static final String KEY_RESTORE_STATE_SWITCH = "55";
    public static final String KEY_USER_IMPROVE_SWITCH = "54";
    public static final String KEY_WIFI_EXTENDER_SWITCH = "53";
    public static final String KEY_WAN_LEARN_CONFIG_SWITCH = "51";
    public static final String KEY_WAN_LAN_SELF_ADAPTION = "63";
    public static final String KEY_GDPR_SWITCH = "65";
    public static final String KEY_GUIDE_WIFI_MODE_SETTING = "64";
    public static final String KEY_GUIDE_ONE_LINE_OLD_ROUTER_LEARN = "67";
    public static final String KEY_GUIDE_SUPPORT_PPPOE_HTTP_DETECT = "69";
    public static final String KEY_GUIDE_ONE_LINE_SUPPORT_AWIFI = "70";
    public static final String KEY_SECURE_SETTING = "71";
    public static final String KEY_LED_COLOR = "72";
    public static final String KEY_WIFI_ROAM_SWITCH = "73";
    public static final String KEY_LAN_SERVICES = "81";

    /**
     * Endpoint assigned to mUri in the constructor.
     */
    public static final String API_SYSTEM_DEVICE_CAPACITY = "/api/system/devcapacity";

    /**
     * Top-level reply field that getErrorCode reads; only 0 lets parsing go on.
     */
    public static final String ERROR_CODE = "errorCode";

    public GlobalModuleSwitchBuilder() {
        // mUri is inherited from BaseBuilder; this builder sets nothing else for the request.
        mUri = API_SYSTEM_DEVICE_CAPACITY;
    }

    /**
     * Returns -1 for a null map, a missing errorCode or a value CompatUtils.getInteger cannot turn
     * into a number, since -1 is passed as its fallback; toString lets numeric and string values
     * both through, so 0 and "0" both give 0.
     */
    private int getErrorCode(Map<String, Object> jsonMap) {
        if (jsonMap == null) {
            return -1;
        }
        Object errorCode = jsonMap.get(ERROR_CODE);
        if (errorCode == null) {
            return -1;
        }
        return CompatUtils.getInteger(errorCode.toString(), -1);
    }

    @Override
    public String makeRequestStream() {
        // No request body is built; the URI from the constructor is all this builder supplies.
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        GlobalModuleSwitchEntityModel entity = new GlobalModuleSwitchEntityModel();
        // A null or empty reply returns the fresh entity with all its field defaults, without any
        // parsing.
        if (response == null || response.length() <= 0) {
            return entity;
        }
        // parse the Response
        Map<String, Object> jsonMap = JsonUtil.parseObject(response, Map.class);
        // A reply whose JSON does not become a map is logged and returns the default entity.
        Map<String, Object> json = ObjectConvertUtil.convertToMapObject(jsonMap);
        if (json == null) {
            Log.info(true, "makeResponseEntity jsonMap is null");
            return entity;
        }

        entity.errorCode = getErrorCode(json);
        // Any nonzero code, including -1 for a missing errorCode, returns before the capability
        // maps are set, so they stay null and the entity's null-guarded support checks report the
        // feature as unsupported.
        if (entity.errorCode != 0) {
            return entity;
        }
        entity.hardwareCapability = ObjectConvertUtil.convertToMapInteger(json.get("HardwareCapability"));
        entity.softwareCapability = ObjectConvertUtil.convertToMapInteger(json.get("SoftwareCapability"));
        // modcap must be set before updateEntity runs, because updateEntity builds the WLAN mode
        // capabilities from this field.
        entity.modcap = ObjectConvertUtil.convertToMapInteger(json.get("modcap"));

        // A missing or non-string Vendor leaves the entity default "HUAWEI" in place.
        if (json.get("Vendor") instanceof String) {
            entity.vendor = (String) json.get("Vendor");
        }
        // Only an Integer value is copied; a missing USB value, or one of another type such as the
        // string "1", keeps the default 0.
        if (json.get("USB") instanceof Integer) {
            entity.usb = (Integer) json.get("USB") == null ? -1 : (Integer) json.get("USB");
        }

        // Area, guest network, reboot time, area code, version, power save, WIFI and the WLAN mode
        // capabilities are filled here.
        updateEntity(entity, json);

        // update MBB
        updateMBBData(entity);
        return entity;
    }

    private void updateEntity(GlobalModuleSwitchEntityModel entity, Map<String, Object> jsonMap) {
        // Both arguments are non-null when called from makeResponseEntity; the guard only logs and
        // returns.
        if (entity == null || jsonMap == null) {
            Log.info(true, "updateEntity entity or jsonMap is null");
            return;
        }

        // Each field is copied only when its JSON value has the expected type, so absent keys keep
        // the defaults: area 0, guestNetwork -1, rebootTime 60, wifi 0, powerSave 0.
        if (jsonMap.get("Area") instanceof Integer) {
            entity.area = (Integer) jsonMap.get("Area") == null ? -1 : (Integer) jsonMap.get("Area");
        }
        if (jsonMap.get("GuestNetwork") instanceof Integer) {
            entity.guestNetwork = (Integer) jsonMap.get("GuestNetwork") == null ? -1 : (Integer) jsonMap.get("GuestNetwork");
        }
        if (jsonMap.get("RebootTime") instanceof Integer) {
            entity.rebootTime = (Integer) jsonMap.get("RebootTime") == null ? -1 : (Integer) jsonMap.get("RebootTime");
        }
        if (jsonMap.get("WifiAreaCode") instanceof String) {
            entity.wifiAreaCode = (String) jsonMap.get("WifiAreaCode");
        }
        if (jsonMap.get("Version") instanceof String) {
            entity.version = (String) jsonMap.get("Version");
        }
        if (jsonMap.get("PowerSave") instanceof Integer) {
            entity.powerSave = (Integer) jsonMap.get("PowerSave") == null ? -1 : (Integer) jsonMap.get("PowerSave");
        }
        if (jsonMap.get("WIFI") instanceof Integer) {
            entity.wifi = (Integer) jsonMap.get("WIFI") == null ? -1 : (Integer) jsonMap.get("WIFI");
        }

        Map<String, Integer> modCap = entity.modcap;
        // When modcap is null, mWlanModelCap stays unset.
        if (modCap != null) {
            entity.setWlanModelCapModel(modCap);
        }
    }

    @Override
    public void updateMBBData(BaseEntityModel entity) {
        // Entities of any other type are left unchanged.
        if (entity instanceof GlobalModuleSwitchEntityModel) {
            GlobalModuleSwitchEntityModel globalModuleSwitchEntityModel = (GlobalModuleSwitchEntityModel) entity;
            globalModuleSwitchEntityModel.powerSave_enabled = globalModuleSwitchEntityModel.powerSave;
        }
    }
}
