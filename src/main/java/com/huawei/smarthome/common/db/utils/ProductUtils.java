/*
 * Classifies devices by product id, mostly by fetching the product's configuration entry through
 * DataBaseApi.getSingleDeviceTable and testing its net-config type, device type id, manufacturer
 * id, sub product ids or Bluetooth info. It also maps a product id to a shared plugin id for some
 * device families. Most checks return false for an empty id or a missing entry instead of
 * throwing. Several overloads accept a device type string, a cloud device entity or a stored table
 * row, so one rule can run on data from any of these sources. Net-config types may hold several
 * pipe-joined tokens, and the split-based checks require an exact token.
 */
package com.huawei.smarthome.common.db.utils;

import android.text.TextUtils;

import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 支持设备标识工具类（产品id维度）
 *
 */
public class ProductUtils {
    /**
     * Whole tokens looked for in the pipe-separated net-config type by isBleBondNetConfigType and
     * isBrBondNetConfigType.
     */
    public static final String LE_BOND = "leBond";
    public static final String BR_BOND = "brBond";
    /**
     * Sub product id that isValidSubProductId rejects for non-accessory products but accepts for
     * accessories.
     */
    public static final String BLE_DEFAULT_SUB_PRODUCT_ID = "00";
    public static final String TAG = "ProductUtils";
    public static final String CM530_FREE_GO_SPEAKER = "ZA01";
    public static final String NILE_CN020 = "ZA04";
    public static final String ROC_PRODUCTID = "ZA06";
    public static final String DING_DING_PAI_SMART_CAR_COUNT = "20MZ";
    public static final String ROUTER_MBB_MAP_PRODUCT_ID = "routerMbbPlugin";
    /**
     * A regular expression, not a literal: the backslash escapes the pipe so String.split breaks
     * on a literal pipe character; a plain substring search with it would look for backslash
     * followed by pipe.
     */
    public static final String VERTICAL_LINE = "\\|";
    public static final String HICAR_REGISTER_TYPE = "hiCarBleRegister";
    /**
     * Products in this list count as Bluetooth-bond devices in isBleBondNetConfigType without any
     * configuration lookup.
     */
    public static final List<String> DJI_DEVICE_LIST = Arrays.asList("2ABB", "2ABC");

    /**
     * Product ids matched by isCm530Speaker; Arrays.asList gives a fixed-size list that cannot
     * grow.
     */
    public static final List<String> AUDIOACCESSORY_DEVICE_LIST = Arrays.asList(
        CM530_FREE_GO_SPEAKER,
        NILE_CN020,
        ROC_PRODUCTID);

    /**
     * 是否是DJI设备
     *
     * @param productId 产品Id
     * @return true：DJI设备
     */
    public static boolean isDjiDevice(String productId) {
        return DJI_DEVICE_LIST.contains(productId);
    }

    /**
     * Exact, case-sensitive comparison with "local_profile"; null never matches.
     */
    public static boolean isProfileDevice(String productId) {
        return TextUtils.equals(productId, "local_profile");
    }

    /**
     * 是否是配件设备
     *
     * 1、首先判断中间件中有没有配件设备的配置信息
     * 2、如果没有则认为不是配件设备
     * 3、如果有则根据注册方式NetConfigType字段判断是否是配件注册
     * 4、如果是配件注册则认为是配件设备
     */
    public static boolean isAccessory(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Checked before the lookup, so the shared id that mapProductIdIfNeed returns for
        // accessories is still recognized as an accessory without needing a configuration entry.
        if (StringUtils2.equalsNullSafe(productId, "smartAudioPlugin")) {
            AppLogger.info(true, TAG, "isAccessory productId = " + productId);
            return true;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        // Compares the whole net-config type, unlike the split-based checks, so a value such as
        // "bleRegisterAccessory|leBond" does not match here and falls through to the device-type
        // rule.
        if (TextUtils.equals(mainHelpEntity.getNetConfigType(), "bleRegisterAccessory")) {
            return true;
        }
        // 商用强制适用以下识别规则:deviceTypeId + MainHelpEntity中有DeviceType/ProdId的设备
        String deviceTypeId = mainHelpEntity.getDeviceTypeId();
        // The device-type rule applies only on the commercial cloud; elsewhere the &&
        // short-circuit skips it, and a product qualifies only through the plugin id or the exact
        // net-config type.
        return IotHostManager.getInstance().isCommercialCloud() && isAccessoryDeviceByDeviceType(deviceTypeId);
    }

    /**
     * TextUtils.equals treats null as unequal to both codes, so a missing device type id yields
     * false.
     */
    public static boolean isAccessoryDeviceByDeviceType(String deviceTypeId) {
        return TextUtils.equals(deviceTypeId, "082")
                || TextUtils.equals(deviceTypeId, "0AE");
    }

    /**
     * 是否是眼镜设备
     * 1、首先判断中间件中有没有眼镜设备的配置信息
     * 2、如果没有则认为不是眼镜设备
     * 3、如果有则根据注册方式NetConfigType字段判断是否是眼镜注册
     * 4、如果是眼镜注册则认为是眼镜设备
     */
    public static boolean isEyeWear(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        // Same shape as isAccessory but with no plugin-id shortcut, so only a configuration entry
        // can make a product an eyewear device.
        if (StringUtils2.equalsNullSafe(mainHelpEntity.getNetConfigType(), "bleRegisterEyeWear")) {
            return true;
        }
        // 商用强制适用以下识别规则:deviceTypeId + MainHelpEntity中有DeviceType/ProdId的设备
        String deviceTypeId = mainHelpEntity.getDeviceTypeId();
        return IotHostManager.getInstance().isCommercialCloud() && isEyeWearDeviceByDeviceType(deviceTypeId);
    }

    /**
     * Only device type "084" counts; null returns false.
     */
    public static boolean isEyeWearDeviceByDeviceType(String deviceTypeId) {
        return TextUtils.equals(deviceTypeId, "084");
    }

    /**
     * 是否是互联设备
     *
     * @param productId 产品Id
     * @return true：互联设备
     */
    public static boolean isInterconnectDevice(String productId) {
        // May query the configuration table twice; the eyewear lookup runs only when the accessory
        // check returns false.
        return isAccessory(productId) || isEyeWear(productId);
    }

    /**
     * 注册方式NetConfigType字段是否包含leBond（DJI设备直接视为是）
     *
     * @param productId 产品Id
     * @return true: 本地蓝牙直连设备
     */
    public static boolean isBleBondNetConfigType(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Checked before the lookup, so listed ids are accepted even with no configuration entry.
        if (isDjiDevice(productId)) {
            return true;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        if (netConfigType == null) {
            return false;
        }
        // Example: "bleRegister|leBond" splits into ["bleRegister", "leBond"] and returns true,
        // whereas "leBondOnly" stays a single token and returns false.
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        return netConfigTypeList.contains(LE_BOND);
    }

    /**
     * Same token rule as isBleBondNetConfigType for the BR_BOND token, but with no fixed-list
     * shortcut.
     */
    public static boolean isBrBondNetConfigType(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        return netConfigTypeList.contains(BR_BOND);
    }

    /**
     * 是否是酷联设备
     *
     * 1、首先判断中间件中有没有酷联设备的配置信息
     * 2、如果没有则认为不是酷联设备
     * 3、如果有则根据注册方式NetConfigType字段判断是否是酷联注册
     * 4、如果是酷联注册则认为是酷联设备
     */
    public static boolean isBleRegisterNetConfigType(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        // Delegates to the entity overload so the token test lives in one place.
        return isBleRegisterNetConfigType(mainHelpEntity);
    }

    /**
     * 是否是智能音箱设备(全屋智房的定义)
     *
     * <p>不考虑国家，优先级为：首先判读productid，其次是根据deviceType和manufacturerID判断 productId一般不能为
     * 空
     *
     * @param productId productId
     * @return 是否是智能音箱设备
     */
    public static boolean isSmartSpeaker(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Shared id that mapProductIdIfNeed returns for speakers; accepted without a lookup.
        if (TextUtils.equals(productId, "smartSpeakerPlugin")) {
            return true;
        }

        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "isSmartSpeaker mainHelpEntity is null:" + productId);
            return false;
        }
        // Device type and manufacturer come from the configuration entry, whereas the entity
        // overload reads the manufacturer from the device's info object.
        return isSmartSpeaker(mainHelpEntity.getDeviceTypeId(), mainHelpEntity.getManufacturerId());
    }

    /**
     * 是否是智能音箱设备(全屋智房的定义)
     *
     * @param deviceType 作为三方插件提供的当前所有就是从中间件获取的设备类型
     * @param manuId 三方插件提供的当前所有就是从中间件获取的厂商ID
     * @return true:设备属于智能音箱
     */
    public static boolean isSmartSpeaker(String deviceType, String manuId) {
        // Both values are required; an empty manufacturer id rejects even a matching device type.
        if (TextUtils.isEmpty(deviceType) || TextUtils.isEmpty(manuId)) {
            return false;
        }
        // Example: ("00A", "001") and ("00A", "002") return true, ("00A", "003") logs and returns
        // false, and any other device type returns false without logging.
        if (TextUtils.equals(deviceType, "00A")) {
            if (TextUtils.equals(manuId, "001")
                    || TextUtils.equals(manuId, "002")) {
                AppLogger.info(true, TAG, "is SmartSpeaker");
                return true;
            } else {
                AppLogger.info(true, TAG, "is not SmartSpeaker");
                return false;
            }
        }
        return false;
    }

    /**
     * 是否是智能音箱设备(云端的定义)
     *
     * @param aiLifeDeviceEntity 设备实体
     * @return true:是智能音箱设备
     */
    public static boolean isSmartSpeaker(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        String deviceType = aiLifeDeviceEntity.getDeviceType();
        // Guards the chained getManu call below, which would throw on a missing info object.
        if (aiLifeDeviceEntity.getDeviceInfo() == null) {
            return false;
        }
        String manuId = aiLifeDeviceEntity.getDeviceInfo().getManu();
        if (deviceType == null || manuId == null) {
            return false;
        }
        return isSmartSpeaker(deviceType, manuId);
    }

    /**
     * 根据产品id判断是否是路由或者MBB设备（依据中间件中的设备类型）
     *
     * @param productId 产品Id
     * @return true:是路由mbb设备
     */
    public static boolean isRouterMbbDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        } else {
            // Only the entry's device type id is tested; the product id itself is not compared.
            return isRouterMbbDeviceByType(mainHelpEntity.getDeviceTypeId());
        }
    }

    /**
     * 根据设备类型判断是否是路由或者MBB设备
     *
     * @param deviceType 设备类型，三方插件提供的当前所有就是从中间件获取的设备类型
     * @return true:是路由mbb设备
     */
    public static boolean isRouterMbbDeviceByType(String deviceType) {
        // Literal-first equals returns false for null instead of throwing.
        return "061".equals(deviceType) || "001".equals(deviceType) || "002".equals(deviceType);
    }

    /**
     * 当前区域是否支持互联设备注册(其他区域需要HMS已登录且为配件设备)
     *
     * @param productId 产品Id
     * @return true：互联设备可以注册
     */
    public static boolean isInterconnectSupportRegister(String productId) {
        // In the domestic region any product id, even an empty one, is allowed; the checks below
        // apply only elsewhere.
        if (CustCommUtil.isDomesticRegion()) {
            return true;
        }
        // The HMS login state must be exactly 1 and HMS must be supported; because of &&, the
        // accessory lookup on the next line runs only when both hold.
        boolean isSupportHms = (DataBaseApi.getHmsLoginState()
                == 1) && CustCommUtil.isHmsSupported();
        return isSupportHms && isAccessory(productId);
    }

    /**
     * 判断当前设备是否支持本地管理（配置了蓝牙绑定名称规则）
     *
     * @param productId 产品Id
     * @return true 支持本地管理
     */
    public static boolean isInterconnectSupportLocalManager(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        MainHelpEntity.BtDevInfo btDevInfo = mainHelpEntity.getBtDevInfo();
        if (btDevInfo == null) {
            return false;
        }
        // A configured but empty bond-name regex counts the same as none.
        return !TextUtils.isEmpty(btDevInfo.getBtBondNameRegex());
    }

    /**
     * Takes an already fetched entry so callers holding one skip a second lookup; a null entry or
     * null net-config type returns false.
     */
    public static boolean isBleRegisterNetConfigType(MainHelpEntity mainHelpEntity) {
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        // Token match, so "bleRegister|leBond" qualifies but "bleRegisterAccessory" alone does
        // not.
        return netConfigTypeList.contains("bleRegister");
    }

    public static boolean isHiLinkBleDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        AppLogger.info(true, TAG, "HiLinkBle productId=", productId);
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        // Any one of the three tokens is enough, so every product passing
        // isHiLinkBleRegisterDevice or isDirectActivateCloudDevice also passes this check.
        return netConfigTypeList.contains("hiLinkBleRegister")
                || netConfigTypeList.contains("hiLinkBleConfig")
                || netConfigTypeList.contains("directActivateCloud");
    }

    /**
     * Stricter than isHiLinkBleDevice: only the "hiLinkBleRegister" token counts.
     */
    public static boolean isHiLinkBleRegisterDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        AppLogger.info(true, TAG, "HiLinkBle productId=", productId);
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        AppLogger.info(true, TAG, "netConfigType=", netConfigType);
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(
            netConfigType.split(VERTICAL_LINE));
        return netConfigTypeList.contains("hiLinkBleRegister");
    }

    public static boolean isHiLinkBleConfigDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        AppLogger.info(true, TAG, "HiLinkBle productId=", productId);
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        AppLogger.info(true, TAG, "netConfigType=", netConfigType);
        // Compares the whole net-config type, so "hiLinkBleConfig" must be the only value;
        // "hiLinkBleConfig|leBond" returns false, and null returns false through the literal-first
        // equals.
        return "hiLinkBleConfig".equals(netConfigType);
    }

    public static boolean isHmsQrCodeAuthDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        AppLogger.info(true, TAG, "HiLinkBle productId=", productId);
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        AppLogger.info(true, TAG, "netConfigType=", netConfigType);
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        return netConfigTypeList.contains("deviceHmsQrCodeAuth");
    }

    /**
     * 判断是否为听见天籁车载设备
     *
     * @param productId:插件url（项目中的productid）
     * @return 是否为听见天籁车载设备
     */
    public static boolean isCarrierSpeaker(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Pure constant check with no configuration lookup, so it works for products without an
        // entry.
        return ProdIdConstants.CARRIER_MOBILE_SPEAKER_LIST.contains(productId)
                || TextUtils.equals(productId, "0071")
                || TextUtils.equals(productId, "004F");
    }

    /**
     * 是否是支持二级产品id的设备
     *
     * @param productId 产品Id
     * @return true:支持二级产品id的设备
     */
    public static boolean isSupportSubProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "isSupportSubProductId productId empty");
            return false;
        }

        // 做区域限制
        if (!CustCommUtil.isDomesticRegion()) {
            AppLogger.warn(true, TAG, "isSupportSubProductId not supported region: " + productId);
            return false;
        }

        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "isSupportSubProductId mainHelpEntity is null:" + productId);
            return false;
        }

        List<String> subProdIds = mainHelpEntity.getSubProdIds();
        // Only the presence of at least one sub product id matters, not the values.
        if (subProdIds == null || subProdIds.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断传的二级产品id是否合法
     *
     * @param productId 一级产品id
     * @param subProductId 二级产品id
     * @return true: 合法二级产品id
     */
    public static boolean isValidSubProductId(String productId, String subProductId) {
        if (TextUtils.isEmpty(subProductId)) {
            AppLogger.warn(true, TAG, "isSubProductId empty subProductId");
            return false;
        }

        // 配件设备的非空二级产品id均视为合法
        if (isAccessory(productId)) {
            return true;
        }

        // 非配件设备过滤默认的00二级产品id
        if (TextUtils.equals(subProductId, BLE_DEFAULT_SUB_PRODUCT_ID)) {
            return false;
        }

        return true;
    }

    /**
     * 特制化产品id，满足预制化需求
     *
     * @param productId 原始产品id
     * @return 映射后的产品id
     */
    public static String mapProductIdIfNeed(String productId) {
        // 如果是路由mbb，产品id统一映射为routerMbbPlugin
        if (ProductUtils.isRouterMbbDevice(productId)) {
            // Checks run in a fixed order and the first match wins: router/MBB, smart speaker,
            // HomeVision, accessory, then the profile's plugin tag, else the input. Example: a
            // product with device type id "09C" and net-config type "bleRegisterAccessory" maps to
            // "homeVisionPlugin", not "smartAudioPlugin".
            return ROUTER_MBB_MAP_PRODUCT_ID;
        }

        // 如果是智能音箱，产品id统一映射为smartSpeakerPlugin
        if (ProductUtils.isSmartSpeaker(productId)) {
            return "smartSpeakerPlugin";
        }

        // 如果是HomeVision，产品id统一映射为homeVisionPlugin
        if (ProductUtils.isHomeVisionDevice(productId)) {
            return "homeVisionPlugin";
        }

        // 如果是配件，产品id统一映射为smartAudioPlugin
        if (ProductUtils.isAccessory(productId)) {
            return "smartAudioPlugin";
        }

        // pluginTag stays null when no profile exists, and an empty tag counts as missing, so in
        // both cases the input id is returned.
        String pluginTag = null;
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile != null) {
            pluginTag = deviceProfile.getPluginTag();
            AppLogger.info(true, TAG, "mapProductIdIfNeed, pluginTag: ", pluginTag);
        }
        if (!TextUtils.isEmpty(pluginTag)) {
            return pluginTag;
        }

        return productId;
    }

    /**
     * 根据产品id判断是否是HomeVision设备
     *
     * @param productId 原始产品id
     * @return 是否为HomeVision设备
     */
    public static boolean isHomeVisionDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "isHomeVisionDevice mainHelpEntity is null:" + productId);
            return false;
        }
        // Passes the entry's device type id together with the caller's product id.
        if (isHomeVisionDevice(mainHelpEntity.getDeviceTypeId(), productId)) {
            AppLogger.info(true, TAG, "is HomeVision");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据设备实体判断是否是HomeVision设备
     *
     * @param aiLifeDeviceEntity 设备实体
     * @return 是否为HomeVision设备
     */
    public static boolean isHomeVisionDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        // Uses the entity's own product id and device type, with no configuration lookup.
        return isHomeVisionDevice(aiLifeDeviceEntity.getDeviceType(), aiLifeDeviceEntity.getProdId());
    }

    /**
     * A missing device type rejects the device even when the product id is listed: ("", "003V")
     * returns false, while ("00A", "0072") returns true.
     */
    public static boolean isHomeVisionDevice(String deviceType, String productId) {
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }
        return TextUtils.equals(productId, "003V")
                || TextUtils.equals(productId, "0072")
                || TextUtils.equals(deviceType, "09C");
    }

    /**
     * 是否启用AiLife Core服务.
     */
    public static boolean sIsEnableAiLifeCoreService = true;

    /**
     * 是否启用AiLife Core服务.
     */
    public static boolean isEnableAiLifeCoreService() {
        // Returns the current value of the public static flag, which starts as true and can be
        // reassigned directly by any caller.
        return sIsEnableAiLifeCoreService;
    }

    /**
     * 是否是智能音箱设备(根据数据库中设备信息判断)
     *
     * @param deviceInfoTable 数据库单条设备数据
     * @return 是否是智能音箱设备
     */
    public static boolean isSmartSpeaker(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return false;
        }
        String deviceInfo = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            return false;
        }
        // The stored device-info JSON is parsed into a device entity, so the cloud definition
        // (device type plus the manufacturer from device info) is applied to a database row.
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        return isSmartSpeaker(aiLifeDeviceEntity);
    }

    /**
     * 是否cm530类设备（目前支持CM530 Free、NILE CN020、ROC TW）
     */
    public static boolean isCm530Speaker(String productId) {
        // Null or unlisted ids return false.
        return AUDIOACCESSORY_DEVICE_LIST.contains(productId);
    }

    /**
     * 是否是钉钉拍智能汽车记硬件
     *
     * @param productId 产品ID
     * @return true：钉钉拍智能汽车记硬件
     */
    public static boolean isDingDingPaiSmartCarMount(String productId) {
        return TextUtils.equals(productId, DING_DING_PAI_SMART_CAR_COUNT);
    }

    /**
     * 判断设备是否为华为车机直连设备
     *
     * @param productId 设备产品id
     * @return true:华为车机直连设备
     */
    public static boolean isHiCarRegisterDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "isHiCarRegisterDevice mainHelpEntity is null:", productId);
            return false;
        }
        // The "2ABX" exception applies only after an entry is found, because a missing entry
        // returns false above; otherwise the net-config type must equal HICAR_REGISTER_TYPE
        // exactly.
        return (TextUtils.equals(mainHelpEntity.getNetConfigType(), HICAR_REGISTER_TYPE)
                || TextUtils.equals(productId, "2ABX"));
    }

    /**
     * 判断设备注册方式NetConfigType字段是否包含directActivateCloud
     *
     * @param productId 产品id
     * @return true: 直接激活到云的设备
     */
    public static boolean isDirectActivateCloudDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        AppLogger.info(true, TAG, "HiLinkBle productId=", productId);
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return false;
        }
        String netConfigType = mainHelpEntity.getNetConfigType();
        AppLogger.info(true, TAG, "netConfigType=", netConfigType);
        if (netConfigType == null) {
            return false;
        }
        List<String> netConfigTypeList = Arrays.asList(netConfigType.split(VERTICAL_LINE));
        // Same token rule as the other split-based checks; this token also satisfies
        // isHiLinkBleDevice.
        return netConfigTypeList.contains("directActivateCloud");
    }

    /**
     * 根据产品Id获取对应的设备类别
     *
     * @param productId 产品ID
     * @return local_interconnect或空字符串
     */
    public static String getLocalDeviceType(String productId) {
        String profileDevice = "";
        if (isInterconnectSupportLocalManager(productId)) {
            // Example: a product whose Bluetooth info has a non-empty bond-name regex gets
            // "local_interconnect"; any other id, including an empty or unknown one, gets the
            // empty string.
            profileDevice = "local_interconnect";
        }
        return profileDevice;
    }

    /**
     * 是否为会议插件
     *
     * @param productId 产品ID
     * @return true 为会议插件
     */
    public static boolean isMeetimePlugin(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // Substring match, so any id containing "meetimePlugin" anywhere qualifies.
        if (productId.contains("meetimePlugin")) {
            return true;
        }
        return false;
    }

    /**
     * 设备类型是否支持在升级列表中一键升级
     *
     * @param deviceType 设备类型
     * @return true 支持一键升级
     */
    public static boolean supportOneKeyUpdate(String deviceType) {
        // The device types with one-key update from the upgrade list are not in the sources: none
        // is listed.
        AppLogger.info(true, TAG, "supportOneKeyUpdate deviceType=", deviceType);
        return false;
    }

    /**
     * 升级条目当前状态下是否显示升级按钮
     *
     * @param state 条目状态，0为空闲，1000至1008为下载各阶段
     * @return true 显示升级按钮
     */
    public static boolean isUpdateButtonVisibility(int state) {
        // Only the idle state 0 shows the button; every other value, including the download
        // stages, returns false.
        return state == 0;
    }
}
