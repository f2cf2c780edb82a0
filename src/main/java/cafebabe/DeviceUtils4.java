/*
 * Static helpers that answer questions about smart-home devices from their entity data and the
 * product profiles held by DeviceProfileManager, such as oven status text ids, service and battery
 * support, plugin and camera checks, and whether an upgrade is needed. Other methods act instead
 * of answering. initExtraAbility starts cloud queries for voip and baby-cry rules when stored
 * preference flags show those rules are not yet created, and it registers HiCar devices.
 * syncDeviceIftttRules adds and deletes cloud rules so they match a product's ifttt templates. The
 * JavaScript bridge method updates group members and reports the result code back to the web page
 * through the bridge.
 */
package cafebabe;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.ClickAction;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.ParameterJsonObject;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceIftttTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceRuleInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.DeviceGroupUpdateEntity;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceUtils4 {
    public static final String LOG_TAG = DeviceUtils4.class.getSimpleName();
    /**
     * Product ids for which isSpecialProduct returns true, matched exactly with TextUtils.equals.
     */
    public static final String[] ILLEGAL_COMBINED_RULE_PRODUCT_ID = {"116V", "108M", "108Q", "108R", "206W", "131Y", "205O"};
    /**
     * Device types for which isSpecialDeviceType returns true, matched exactly.
     */
    public static final String[] ILLEGAL_COMBINED_RULE_DEVICE_TYPE = {"025"};
    /**
     * Device types that isServiceSupported accepts when the entity's services list is null, as
     * opposed to empty.
     */
    public static final String[] SERVICE_FREE_DEVICE_TYPE_LIST = {"012", "013", "006", "005", "01E", "01B", "01D", "01C"};
    public static final ConcurrentHashMap<String, Boolean> STATUS_CACHE_MAP = new ConcurrentHashMap<>(16);

    /**
     * Maps oven status codes 0 to 4, 6 and 7 to string resource ids. A code of 5 or any other code
     * gives -1, so callers must check for -1 before using the result as a resource. For example, 4
     * gives device_control_oven_status_4 and 5 gives -1.
     */
    public static int getOvenStatusStringId(int status) {
        if (status == 0) {
            return R.string.device_control_oven_status_0;
        }
        if (status == 1) {
            return R.string.device_control_oven_status_1;
        }
        if (status == 2) {
            return R.string.device_control_oven_status_2;
        }
        if (status == 3) {
            return R.string.device_control_oven_status_3;
        }
        if (status == 4) {
            return R.string.device_control_oven_status_4;
        }
        if (status == 6) {
            return R.string.device_control_oven_status_6;
        }
        if (status != 7) {
            return -1;
        }
        return R.string.device_control_oven_status_7;
    }

    /**
     * True only when a profile exists for productId and its allowToDetail value is exactly 1. A
     * missing profile or any other value gives false.
     */
    public static boolean isAllowToDetail(String productId) {
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile != null && deviceProfile.getAllowToDetail() == 1) {
            return true;
        }
        return false;
    }

    /**
     * A null entity or null device info gives false. Otherwise the device type is compared exactly
     * with each listed type.
     */
    public static boolean isSpecialDeviceType(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (!(aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null)) {
            String deviceType = aiLifeDeviceEntity.getDeviceInfo().getDeviceType();
            for (String specialType : ILLEGAL_COMBINED_RULE_DEVICE_TYPE) {
                if (TextUtils.equals(deviceType, specialType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSpecialProduct(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (!(aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null)) {
            String productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
            for (String specialProductId : ILLEGAL_COMBINED_RULE_PRODUCT_ID) {
                if (TextUtils.equals(specialProductId, productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides by the shape of the services list. A null entity counts as supported. A null list
     * passes only for service-free device types, and an empty list passes. Otherwise the device
     * type is converted to a service type, and any service of that type makes the device
     * supported. With services [A, B] where neither matches, the result is false. With [A,
     * matching], the loop returns true at the second entry.
     */
    public static boolean isServiceSupported(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return true;
        }
        DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
        // Missing device info falls back to an empty type, which matches no entry of
        // SERVICE_FREE_DEVICE_TYPE_LIST.
        String deviceType = deviceInfo != null ? deviceInfo.getDeviceType() : "";
        List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
        if (services == null) {
            for (String freeType : SERVICE_FREE_DEVICE_TYPE_LIST) {
                if (TextUtils.equals(deviceType, freeType)) {
                    return true;
                }
            }
            return false;
        } else if (services.isEmpty()) {
            return true;
        } else {
            String serviceType = DeviceManager.convertDeviceTypeToServiceType(deviceType);
            boolean isSupported = true;
            for (ServiceEntity serviceEntity : services) {
                if (serviceEntity != null && TextUtils.equals(serviceEntity.getServiceType(), serviceType)) {
                    return true;
                }
                // Reached for each null or non-matching entry, so any such entry makes the result
                // false unless a later entry matches.
                isSupported = false;
            }
            return isSupported;
        }
    }

    /**
     * Returns true only when the product's profile has a service with id "battery" that holds a
     * characteristic named "level". After the entity checks, this is the same walk as
     * hasCharacteristic(productId, "battery", "level").
     */
    public static boolean isSupportBatteryFunction(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
            LogUtil.warn(true, LOG_TAG, "isSupportBatteryFunction entity is null or entity.devInfo is null");
            return false;
        }
        String productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile == null) {
            return false;
        }
        List<ServiceInfo> services = deviceProfile.getServices();
        if (services == null || services.isEmpty()) {
            return false;
        }
        for (ServiceInfo serviceInfo : services) {
            if (serviceInfo != null && TextUtils.equals(serviceInfo.getServiceId(), "battery")) {
                List<CharacteristicInfo> characteristics = serviceInfo.getCharacteristics();
                if (characteristics != null && !characteristics.isEmpty()) {
                    for (CharacteristicInfo characteristicInfo : characteristics) {
                        if (characteristicInfo != null && TextUtils.equals(characteristicInfo.getCharacteristicName(), "level")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A device counts as third-party when its third-party id is non-empty. A null entity gives
     * false.
     */
    public static boolean isThirdPartyDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        return !TextUtils.isEmpty(aiLifeDeviceEntity.getThirdPartyId());
    }

    /**
     * Sets the service type to "light" on services whose id is "light" and whose type is empty,
     * changing the entity's service objects in place. Services that already have a type are left
     * alone. Returns the same entity, or null when given null.
     */
    public static AiLifeDeviceEntity initDeviceType(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            LogUtil.warn(true, LOG_TAG, "deviceEntity == null");
            return aiLifeDeviceEntity;
        }
        List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            LogUtil.warn(true, LOG_TAG, "deviceEntity services == null");
            return aiLifeDeviceEntity;
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity != null && TextUtils.isEmpty(serviceEntity.getServiceType()) && TextUtils.equals(serviceEntity.getServiceId(), "light")) {
                serviceEntity.setServiceType("light");
            }
        }
        return aiLifeDeviceEntity;
    }

    /**
     * Parses the second argument as a DeviceGroupUpdateEntity and sends the result to the callback
     * id in callbackId. Code 12 reports an empty argument, and a null bridge only logs and sends
     * nothing.
     */
    @JavascriptInterface
    public static void updateGroupMemberDevice(final DeviceWebBridge deviceWebBridge, String groupId, String updateJson, final String callbackId) {
        // With a null bridge there is no way to answer the page, so the callback id is never used.
        if (deviceWebBridge == null) {
            LogUtil.warn(true, LOG_TAG, "updateGroupMemberDevice manager Invalid");
        } else if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(updateJson)) {
            deviceWebBridge.sendErrorCallback(12, callbackId);
        } else {
            // The group is updated in the bridge's current home, and the JSON is parsed into
            // DeviceGroupUpdateEntity before the cloud call.
            DeviceGroupCloudApi.updateDeviceGroup(deviceWebBridge.getHomeId(), groupId, JsonUtil3.parseObject(updateJson, DeviceGroupUpdateEntity.class), new BaseResultCallback() {
                @Override
                public final void onResult(int errorCode, String msg, @Nullable Object data) {
                    LogUtil.info(true, DeviceUtils4.LOG_TAG, "updateGroupMemberDevice onResult errorCode = ", Integer.valueOf(errorCode));
                    // Success reports 0 to the page and shows no toast.
                    if (errorCode == 0) {
                        deviceWebBridge.sendErrorCallback(0, callbackId);
                        return;
                    }
                    // Codes -2 and any other non-zero code show the same modify-location failure
                    // toast. Code -3 picks its toast by network state.
                    if (errorCode == -2) {
                        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_common_device_modify_location_fail_tip);
                    } else if (errorCode == -3) {
                        // If network initialisation has not finished, the initial-network text is
                        // shown; otherwise the cloud login failure text is shown.
                        if (!DataBaseApi.getNetworkInitState()) {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_control_initial_network);
                        } else {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.msg_cloud_login_fail);
                        }
                    } else {
                        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_common_device_modify_location_fail_tip);
                    }
                    // Every failure code is passed to the page unchanged after its toast.
                    deviceWebBridge.sendErrorCallback(errorCode, callbackId);
                }
            });
        }
    }

    /**
     * Returns true when the device is known and parsing the given version for its product under
     * "deviceUpgrade" yields a non-empty "version" value. An empty argument, an unknown device or
     * missing device info each give false.
     */
    public static boolean needUpgrade(String deviceId, String version) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(version)) {
            return false;
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceGroupChecker.getHiLinkDevice(deviceId);
        if (hiLinkDeviceEntity == null) {
            return false;
        }
        DeviceInfoEntity deviceInfo = hiLinkDeviceEntity.getDeviceInfo();
        if (deviceInfo == null) {
            return false;
        }
        // The version counts as an upgrade only when its parsed "version" entry converts to a
        // non-empty string.
        if (TextUtils.isEmpty(JsonUtils.valueToString(((HashMap) ProductVersionParser.parseVersionInfo(deviceInfo.getProductId(), version, "deviceUpgrade")).get("version")))) {
            return false;
        }
        LogUtil.info(true, LOG_TAG, "needUpgrade deviceVersionNumber:", version);
        return true;
    }

    /**
     * The checks run in order: the fixed "meetimePlugin" id, then the ProductUtils product
     * categories, then a profile whose UI type is "PLUGIN". A product with no profile can pass
     * only through the first two checks.
     */
    public static boolean isPluginDevice(String productId) {
        if ("meetimePlugin".equals(productId)) {
            return true;
        }
        if (ProductUtils.isAccessory(productId) || ProductUtils.isRouterMbbDevice(productId) || ProductUtils.isSmartSpeaker(productId) || ProductUtils.isHomeVisionDevice(productId)) {
            return true;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        return TextUtils.equals(deviceProfile != null ? deviceProfile.getUiType() : null, "PLUGIN");
    }

    /**
     * Unlike the other profile checks, this uses getDeviceProfileConfig instead of
     * getDeviceProfile. True means a config is already present for the product id.
     */
    public static boolean hasPreparedProfile(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
            LogUtil.warn(true, LOG_TAG, "hasPreparedProfile entity is null or entity.devInfo is null");
            return false;
        }
        String productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        if (deviceProfileConfig != null) {
            return true;
        }
        return false;
    }

    /**
     * Products in the camera list without a custom profile go through the camera voip and baby-cry
     * checks; other products go through the versioned voip check. In both branches, a cloud rule
     * query starts only for owners whose product supports voip calls and whose stored flags show
     * the rules are not yet created. Every non-null entity then goes through the HiCar
     * registration check.
     */
    public static void initExtraAbility(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            LogUtil.warn(true, LOG_TAG, "initExtraAbility | entity is null");
            return;
        }
        if (PluginApi.getInstance().getCameraDeviceListWithoutCustomProfile().contains(aiLifeDeviceEntity.getProdId())) {
            PluginVoipHandle voipRuleManager = PluginVoipHandle.getInstance();
            if (aiLifeDeviceEntity.getDeviceInfo() != null) {
                boolean isOwner = TextUtils.equals(aiLifeDeviceEntity.getRole(), "owner");
                if (PluginConfigHelper.getInstance().isVoipCallSupported(aiLifeDeviceEntity.getProdId()) && isOwner) {
                    String deviceId = aiLifeDeviceEntity.getDeviceId();
                    String prodId = aiLifeDeviceEntity.getProdId();
                    // This key holds the older single-rule flag for the device. When that flag is
                    // set, no further voip rule work is done.
                    StringBuilder oldRuleKey = StringBuilderHelper.create(45, "voip_", deviceId);
                    boolean isRuleCreated = true;
                    if (PreferenceUtil.getBoolean(AppContextHelper.getAppContext(), oldRuleKey.toString(), false)) {
                        LogUtil.warn(true, "vj5", " voipCall old rule has created");
                    } else {
                        // A value of 1 stored under index -1 is reset to 0; any other value is
                        // left as it is.
                        if (PreferenceUtil.getInt(AppContextHelper.getAppContext(), voipRuleManager.buildVoipV2Key(deviceId, -1), 0) == 1) {
                            PreferenceUtil.putInt(AppContextHelper.getAppContext(), voipRuleManager.buildVoipV2Key(deviceId, -1), 0);
                        }
                        // When the new voip-message flag is set, the rules count as created.
                        // Otherwise each index from 0 to getRuleCount minus 1 is checked. With a
                        // count of 0 the loop does not run, so isRuleCreated stays true.
                        if (!PreferenceUtil.getBoolean(AppContextHelper.getAppContext(), voipRuleManager.buildVoipMsgKey(deviceId), false)) {
                            // every rule of the product must be in state 2 to count as created
                            for (int i = 0; i < voipRuleManager.getRuleCount(prodId); i++) {
                                if (PreferenceUtil.getInt(AppContextHelper.getAppContext(), voipRuleManager.buildVoipV2Key(deviceId, i), 0) != 2) {
                                    isRuleCreated = false;
                                    break;
                                }
                            }
                            if (isRuleCreated) {
                                LogUtil.warn(true, "vj5", " voipCall rule has created");
                            }
                        } else {
                            LogUtil.warn(true, "vj5", " new voipMsg Rule has created");
                        }
                    }
                    // Only rules that are not yet created trigger a type 2 cloud query, handled by
                    // CameraVoipRuleCallback with the manager and the entity.
                    if (!isRuleCreated) {
                        CloudServiceControl.getInstance().queryVoipIftttRule(voipRuleManager.buildRuleParams(), 2, new CameraVoipRuleCallback(voipRuleManager, aiLifeDeviceEntity));
                    }
                }
            }
            // The baby-cry check runs for every camera-list product, whatever the owner role or
            // voip support.
            BabyCryAlarmHandle babyCryAlarmHandle = BabyCryAlarmHandle.getInstance();
            if (aiLifeDeviceEntity.getDeviceInfo() == null) {
                LogUtil.warn(true, "dj5", "entity,deviceInfo == null");
            } else if (!hasCharacteristic(aiLifeDeviceEntity.getProdId(), "carmera", "babyCryAlarm")) {
                LogUtil.info(true, "dj5", "Is not BabyCryAlarm");
            } else {
                LogUtil.info(true, "dj5", "exist BabyCryAlarm");
                Map<String, String> params = HomeCloudManager.createParamMap();
                String homeId = aiLifeDeviceEntity.getHomeId();
                params.put("homeId", homeId);
                // ruleId and executor are sent empty, and the rule is looked up by the name built
                // from the device id.
                params.put("ruleId", "");
                params.put("executor", "");
                params.put("ruleName", StringUtils2.formatRuleName(aiLifeDeviceEntity.getDeviceId()));
                CloudServiceControl.getInstance().queryVoipIftttRule(params, 2, new BabyCryAlarmRuleCallback(babyCryAlarmHandle, aiLifeDeviceEntity));
            }
        } else {
            PluginVoipHandle voipRuleManager = PluginVoipHandle.getInstance();
            if (aiLifeDeviceEntity.getDeviceInfo() != null) {
                boolean isOwner = TextUtils.equals(aiLifeDeviceEntity.getRole(), "owner");
                if (PluginConfigHelper.getInstance().getPluginBaseConfigBoolean(aiLifeDeviceEntity.getProdId(), "isSupportVoipCall") && isOwner) {
                    // buildRuleVersionMap gives preference keys mapped to required versions. A
                    // rule counts as created only if its stored int, which defaults to -1, is at
                    // least the required version. For example, a stored 1 against a required 2
                    // marks the rules as not created and stops the scan.
                    Iterator iterator = ((HashMap) voipRuleManager.buildRuleVersionMap(voipRuleManager.getCallPushRules(aiLifeDeviceEntity.getProdId()), aiLifeDeviceEntity.getDeviceId())).entrySet().iterator();
                    boolean isRuleCreated = true;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        if (PreferenceUtil.getInt(AppContextHelper.getAppContext(), key, -1) < ((Integer) entry.getValue()).intValue()) {
                            isRuleCreated = false;
                            break;
                        }
                    }
                    if (!isRuleCreated) {
                        CloudServiceControl.getInstance().queryVoipIftttRule(voipRuleManager.buildRuleParams(), 2, new CommonVoipRuleCallback(voipRuleManager, aiLifeDeviceEntity));
                    }
                }
            }
        }
        // HiCar registration needs device info, a HiCar register product id, a row in the local
        // device table and the local device type "local_hi_car". Each failed step only logs.
        HiCarDeviceManager hiCarDeviceManager = HiCarDeviceManager.getInstance();
        if (aiLifeDeviceEntity.getDeviceInfo() == null) {
            LogUtil.warn(true, "m80", "hiLinkDeviceInfo is null");
        } else if (!ProductUtils.isHiCarRegisterDevice(aiLifeDeviceEntity.getProdId())) {
            LogUtil.warn(true, "m80", "it's not 2ABX device");
        } else {
            DeviceInfoTable device = DeviceInfoManager.getDevice(aiLifeDeviceEntity.getDeviceId());
            if (device == null) {
                LogUtil.warn(true, "m80", "deviceInfoTable is null");
            } else if (!TextUtils.equals(device.getLocalDeviceType(), "local_hi_car")) {
                LogUtil.warn(true, "m80", "it's not local device");
            } else {
                // Registers using the product id and the device serial number.
                hiCarDeviceManager.registerDevice(aiLifeDeviceEntity.getProdId(), aiLifeDeviceEntity.getDeviceInfo().getSn());
            }
        }
    }

    /**
     * Generic form of the battery check: true when the profile of product productId has service
     * serviceId with a characteristic named characteristicName. Any empty argument gives false.
     */
    public static boolean hasCharacteristic(String productId, String serviceId, String characteristicName) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(characteristicName)) {
            return false;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile == null) {
            return false;
        }
        List<ServiceInfo> services = deviceProfile.getServices();
        if (services == null || services.isEmpty()) {
            return false;
        }
        // Null services and null characteristics are skipped instead of failing the lookup.
        for (ServiceInfo serviceInfo : services) {
            if (serviceInfo != null && TextUtils.equals(serviceInfo.getServiceId(), serviceId)) {
                List<CharacteristicInfo> characteristics = serviceInfo.getCharacteristics();
                if (characteristics != null && !characteristics.isEmpty()) {
                    for (CharacteristicInfo characteristicInfo : characteristics) {
                        if (characteristicInfo != null && TextUtils.equals(characteristicInfo.getCharacteristicName(), characteristicName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs on a background task. productId is the product key for the ifttt config, and deviceId
     * is the device id substituted into rule names and targets. Nothing happens when either is
     * empty.
     */
    public static void syncDeviceIftttRules(final String productId, final String deviceId) {
        // The empty-argument guard runs on the calling thread; the database and cloud work all
        // happen inside the runnable.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(deviceId)) {
            BackgroundTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!IftttConfigManager.isIftttSupported(productId)) {
                        return;
                    }
                    DeviceIftttTable deviceIfttt = DeviceIftttManager.getDeviceIfttt(productId);
                    // With no stored ifttt table, the config is requested for loading unless the
                    // product is marked unsupported, and this run ends. Rules are synced only on a
                    // later call, once the table exists.
                    if (deviceIfttt == null) {
                        LogUtil.warn(true, DeviceUtils4.LOG_TAG, productId, " iftttTable is null.");
                        if (!HomeDataBaseApi.isUnsupportedDevice(productId)) {
                            IftttConfigManager.loadIfttt(productId, DeviceConfigManager.getDeviceVersion(productId), false);
                        }
                        return;
                    }
                    // The stored value is a JSON array of rule template strings.
                    List<String> iftttList = JsonUtil3.parseArray(deviceIfttt.getDeviceIfttt(), String.class);
                    if (iftttList == null || iftttList.isEmpty()) {
                        LogUtil.warn(true, DeviceUtils4.LOG_TAG, productId, " device ifttt parsing to string is null or empty.");
                        return;
                    }
                    // Collects every name this run expects, including names of rules that already
                    // exist, for the deletion pass at the end.
                    List<String> ruleNames = new ArrayList<>(iftttList.size());
                    // rules of type 2 already created for this device
                    List<RuleInfoEntity> existRules;
                    // Existing rules are type-2 rules whose name contains the device id in the
                    // "{$id}" form that the templates produce, so other ids that include this one
                    // as a substring do not match.
                    if (StringUtils2.isEmptyString(deviceId)) {
                        existRules = Collections.emptyList();
                    } else {
                        List<RuleInfoEntity> deviceRules = RuleInfoManager.ruleTablesToEntitys(DeviceRuleInfoManager.getAllDeviceRules());
                        if (StringUtils2.isEmptyList(deviceRules)) {
                            existRules = Collections.emptyList();
                        } else {
                            existRules = new ArrayList<>(deviceRules.size());
                            for (RuleInfoEntity ruleInfoEntity : deviceRules) {
                                if (ruleInfoEntity != null) {
                                    String name = ruleInfoEntity.getName();
                                    if (!TextUtils.isEmpty(name) && name.contains("{$" + deviceId + "}") && ruleInfoEntity.getRuleType() != null && ruleInfoEntity.getRuleType().intValue() == 2) {
                                        existRules.add(ruleInfoEntity);
                                    }
                                }
                            }
                        }
                    }
                    // Templates that fail to parse, or whose name has no "{$deviceId}", are
                    // skipped and left out of ruleNames. For example, with device id abc, the name
                    // "Alarm {$deviceId}" becomes "Alarm {$abc}".
                    for (String template : iftttList) {
                        RuleInfoEntity rule = RuleParseUtil.parseStringToRuleInfo(template);
                        if (rule == null) {
                            LogUtil.warn(true, DeviceUtils4.LOG_TAG, productId, " device ifttt parsing result is null.");
                            continue;
                        }
                        String name = rule.getName();
                        String ruleName;
                        if (!TextUtils.isEmpty(name) && name.contains("{$deviceId}")) {
                            ruleName = name.replace("{$deviceId}", "{$" + deviceId + "}");
                        } else {
                            ruleName = "";
                        }
                        if (TextUtils.isEmpty(ruleName)) {
                            continue;
                        }
                        ruleNames.add(ruleName);
                        boolean isExist = false;
                        // A rule whose final name is already stored is not added again, so
                        // repeated syncs do not create duplicates.
                        if (existRules != null && !existRules.isEmpty()) {
                            for (RuleInfoEntity existRule : existRules) {
                                if (existRule != null && TextUtils.equals(existRule.getName(), ruleName)) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }
                        if (isExist) {
                            continue;
                        }
                        rule.setName(ruleName);
                        // The author is the home id that DeviceHelper gives for this device.
                        rule.setAuthor(DeviceHelper.getHomeIdFor(deviceId));
                        List<BaseConditionEntity> conditions = rule.getConditions();
                        if (!StringUtils2.isEmptyList(conditions)) {
                            // Device data conditions are pointed at this device; other condition
                            // types are left untouched.
                            for (BaseConditionEntity baseConditionEntity : conditions) {
                                if (baseConditionEntity instanceof ConditionDeviceDataEntity) {
                                    ConditionDeviceDataEntity conditionDeviceDataEntity = (ConditionDeviceDataEntity) baseConditionEntity;
                                    if (conditionDeviceDataEntity.getDeviceInfo() != null) {
                                        conditionDeviceDataEntity.getDeviceInfo().setDeviceId(deviceId);
                                    }
                                }
                            }
                        }
                        List<BaseActionEntity> actions = rule.getActions();
                        if (StringUtils2.isEmptyList(actions)) {
                            LogUtil.warn(true, DeviceUtils4.LOG_TAG, "baseActionEntityList is null");
                        } else {
                            // The push intent is built once per rule with this device id in place
                            // of {deviceId}, then set on the click action of every push action
                            // that has a parameter object.
                            String pushIntent = "intent://push.app.example/push_data?action=jumpToDeviceActivity&para=deviceId&deviceId={deviceId}#Intent;scheme=smarthome;end".replace("{deviceId}", deviceId);
                            SecurityHelper.check(pushIntent);
                            for (BaseActionEntity baseActionEntity : actions) {
                                if (baseActionEntity instanceof ActionPushEntity) {
                                    PushInfo pushInfo = ((ActionPushEntity) baseActionEntity).getPushInfo();
                                    if (pushInfo != null) {
                                        ClickAction clickAction = pushInfo.getClickAction();
                                        if (clickAction != null) {
                                            ParameterJsonObject parameter = clickAction.getParameter();
                                            if (parameter != null) {
                                                parameter.setIntent(pushIntent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each new rule is sent with its own addRule call and a new
                        // RuleAddCallback.
                        CloudServiceControl.getInstance().addRule(rule, new RuleAddCallback());
                    }
                    // Deletes stored rules for this device whose names no template produces any
                    // more. The pass is skipped when no template produced a name, so an empty or
                    // unparsable config does not remove existing rules.
                    if (!(StringUtils2.isEmptyList(existRules) || StringUtils2.isEmptyList(ruleNames))) {
                        for (RuleInfoEntity existRule : existRules) {
                            if (existRule != null && !ruleNames.contains(existRule.getName())) {
                                DeviceSyncManager2.deleteSingleRule(existRule, new RuleDeleteCallback());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing and only logs when the callback is null or the new name is empty. The new name
     * goes to the cloud as any device's does.
     */
    public static void modifyTvName(AiLifeDeviceEntity aiLifeDeviceEntity, String newName, BaseResultCallback callback) {
        if (callback == null) {
            LogUtil.warn(true, LOG_TAG, "callback is null, can't modify tv name");
        } else if (TextUtils.isEmpty(newName)) {
            LogUtil.warn(true, LOG_TAG, "new tv device name is empty, can't modify tv name");
        } else {
            LogUtil.info(true, LOG_TAG, "start modify tv device name");
            // The success or failure result goes to the caller's callback through
            // DeviceController.
            DeviceController.getInstance().modifyDeviceName(aiLifeDeviceEntity.getDeviceId(), newName, callback);
        }
    }

    /**
     * Matches exactly against PluginApi's camera product list. An empty id gives false without
     * reading the list.
     */
    public static boolean isCameraDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        for (String cameraProductId : PluginApi.getCameraDeviceList()) {
            if (TextUtils.equals(cameraProductId, productId)) {
                return true;
            }
        }
        return false;
    }
}
