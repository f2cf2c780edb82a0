/*
 * Decides which devices are hidden from device lists and device choices, and reads speaker stereo
 * pairing state. The hiding rules combine fixed product-id lists, the local device database, a
 * shielding check in DeviceConverter, and a health-ecosystem check. That check depends on the
 * Health app being installed and on wear data cached by DataProcessManager. The stereo helpers
 * look up Phoenix speakers in SpeakerStereoManager's maps and read the JSON data of the "stereo"
 * service to get the pair role, mode and name. The list filters change the passed list in place
 * through a ListIterator and return that same list.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WearInfoEntity;
import com.huawei.smarthome.common.db.manager.DataProcessManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class DeviceFilter {
    public static final String TAG = "ff4";
    /**
     * Both lists come from Arrays.asList and have a fixed size, so contains works but add or
     * remove would throw UnsupportedOperationException.
     */
    public static final List<String> wearableProductIds = Arrays.asList("06D", "06E");
    public static final List<String> virtualProductIds = Arrays.asList("113X", "113Y", "113Z", "114A", "114B", "114C");

    /**
     * Product "051" is shielded for any non-empty type. Otherwise only the wearable and virtual
     * types consult their id lists, and every other type, plugin included, is not shielded.
     * Example: ("113X", "virtual") gives true, ("113X", "wearable") gives false, and ("051",
     * "plugin") gives true because the id check runs first.
     */
    public static boolean isShieldedProduct(String productId, String deviceType) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceType)) {
            return false;
        }
        if (TextUtils.equals(productId, "051")) {
            return true;
        }
        if (TextUtils.equals(deviceType, "wearable")) {
            return wearableProductIds.contains(productId);
        }
        if (TextUtils.equals(deviceType, "virtual")) {
            return virtualProductIds.contains(productId);
        }
        if (TextUtils.equals(deviceType, "plugin")) {
            return false;
        }
        return false;
    }

    /**
     * Whether a device is left out of a device choice (as it is of the device lists).
     */
    public static boolean isFiltered(String deviceId) {
        return isShieldedDeviceId(deviceId);
    }

    public static boolean isShieldedDeviceId(String deviceId) {
        // If the device has no stored row, it counts as shielded, so an unknown device stays
        // hidden.
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            Logger2.warn(true, TAG, "get device from database empty");
            return true;
        }
        // The stored device info JSON is parsed to an entity for the health-ecosystem rule,
        // together with the row's type, product id and name.
        return isHealthEcoHidden(deviceInfoTable.getDeviceType(), deviceInfoTable.getProductId(), JsonUtils.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class), deviceInfoTable.getDeviceName());
    }

    /**
     * Returns true only for a Phoenix-product speaker whose id is among the values of the stereo
     * map. An empty id, a missing database row, another product or a null map all give false, so
     * the device is kept.
     */
    public static boolean isFilterStereo(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger2.warn(true, TAG, "deviceId is empty");
            return false;
        }
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        if (deviceInfoTable == null) {
            Logger2.warn(true, TAG, "deviceInfoTable is null");
            return false;
        }
        if (!ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(deviceInfoTable.getProductId())) {
            return false;
        }
        Map<String, String> stereoMap = SpeakerStereoManager.getInstance().getStereoMap();
        if (stereoMap == null) {
            Logger2.warn(true, TAG, "map is null");
            return false;
        }
        Collection<String> stereoDevices = stereoMap.values();
        Logger2.info(true, TAG, "isFilterStereo size: ", Integer.valueOf(stereoDevices.size()));
        if (stereoDevices.contains(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * A null row is shielded. Otherwise all five checks below are evaluated, including a database
     * read and the health-ecosystem check, and any true result shields the row.
     */
    public static boolean needShield(DeviceInfoTable deviceInfoTable) {
        boolean needShield;
        if (deviceInfoTable == null) {
            Logger2.warn(true, TAG, "isNeedShield deviceInfoTable is null");
            return true;
        }
        String productId = deviceInfoTable.getProductId();
        String deviceType2 = deviceInfoTable.getDeviceType();
        // With type "virtual", this is true when the product id is "051" or is in
        // virtualProductIds.
        boolean isShieldedProduct = isShieldedProduct(productId, "virtual");
        // Here the device type goes in the product-id slot with "051" as the type, so this is true
        // only when the device type itself equals "051".
        boolean isShieldedCommDevice = isShieldedProduct(deviceType2, "051");
        // The "plugin" type never matches a list, so this is true only when the product id is
        // "051".
        boolean isShieldedProduct2 = isShieldedProduct(productId, "plugin");
        // The row is read again from the database by id, so a row that is not found there is
        // shielded even though it was passed in.
        boolean isCloudMeshShielded = isShieldedDeviceId(deviceInfoTable.getDeviceId());
        boolean isCloudMeshShielded2 = DeviceConverter.isShielded(deviceInfoTable);
        if (isShieldedProduct || isShieldedCommDevice || isShieldedProduct2 || isCloudMeshShielded || isCloudMeshShielded2) {
            needShield = true;
        } else {
            needShield = false;
        }
        if (needShield) {
            Logger2.info(true, TAG, "shield device, device name is ", deviceInfoTable.getDeviceName(), " productId is ", productId);
        }
        return needShield;
    }

    /**
     * Applies the same health-ecosystem rule as isShieldedDeviceId, but to an in-memory entity. A
     * null entity is treated as shielded.
     */
    public static boolean isShieldedEntity(AiLifeDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity != null) {
            return isHealthEcoHidden(hiLinkDeviceEntity.getDeviceType(), hiLinkDeviceEntity.getProdId(), hiLinkDeviceEntity, hiLinkDeviceEntity.getDeviceName());
        }
        Logger2.warn(true, TAG, "get device from database empty");
        return true;
    }

    /**
     * A main device is one whose id is a key of SpeakerStereoManager.stereoDataCache, whereas
     * isFilterStereo checks the values of getStereoMap(). The entity must be non-null; both
     * callers below check that first.
     */
    public static boolean isMainStereoDevice(AiLifeDeviceEntity hiLinkDeviceEntity) {
        String deviceId = hiLinkDeviceEntity.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger2.warn(true, TAG, "deviceId is null");
            return false;
        }
        Map<String, String> stereoDataCache = SpeakerStereoManager.stereoDataCache;
        if (stereoDataCache == null) {
            Logger2.warn(true, TAG, "map is null");
            return false;
        }
        Collection<String> mainStereo = stereoDataCache.keySet();
        Logger2.info(true, TAG, "mainStereo size: ", Integer.valueOf(mainStereo.size()));
        if (mainStereo.contains(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * For a main speaker in an opened stereo pair, returns the stored pair name, or the localized
     * default stereo title when the name is empty. Every other case returns an empty string,
     * including non-main devices and missing or unparsable stereo data.
     */
    public static String getStereoName(AiLifeDeviceEntity hiLinkDeviceEntity) {
        String stereoName;
        if (hiLinkDeviceEntity == null) {
            Logger2.warn(true, TAG, "entity is null");
            return "";
        } else if (!isMainStereoDevice(hiLinkDeviceEntity)) {
            return "";
        } else {
            ServiceEntity serviceEntity2 = getStereoService(hiLinkDeviceEntity);
            if (serviceEntity2 == null) {
                Logger2.warn(true, TAG, "serviceEntity is null");
                return "";
            }
            JSONObject dataJson = JsonUtils.parseJsonObject(serviceEntity2.getData());
            if (dataJson == null) {
                Logger2.warn(true, TAG, "dataJson is null");
                return "";
            }
            Integer stereoMode = dataJson.getInteger("stereoMode");
            Integer deviceType = dataJson.getInteger("deviceType");
            Logger2.info(true, TAG, "deviceName=", hiLinkDeviceEntity.getDeviceName(), ",deviceType=", deviceType, ",stereoMode=", stereoMode);
            // A missing deviceType key reads as null and fails the STEREO_MAIN test, so it returns
            // empty. A missing stereoMode key also reads as null but does not equal
            // STEREO_MODE_NOT_OPENED, so it does not block.
            if (!DeviceUriCommUtils.STEREO_MAIN.equals(deviceType) || DeviceUriCommUtils.STEREO_MODE_NOT_OPENED.equals(stereoMode)) {
                return "";
            }
            String stereoName2 = dataJson.getString("stereoName");
            Logger2.info(true, TAG, "stereoName is ", stereoName2);
            if (!TextUtils.isEmpty(stereoName2)) {
                stereoName = stereoName2;
            } else {
                stereoName = AppContext2.getString(R.string.stereo_combination_title);
            }
            return stereoName;
        }
    }

    /**
     * Works in place. For a main speaker in an opened pair, it renames the entity to the stored
     * pair name when that name is non-empty and returns false. It returns true only when the
     * service data marks the device as STEREO_SLAVE with the mode opened, and only after the
     * isMainStereoDevice gate has passed.
     */
    public static boolean applyStereoName(AiLifeDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            Logger2.warn(true, TAG, "entity is null");
            return false;
        } else if (!isMainStereoDevice(hiLinkDeviceEntity)) {
            return false;
        } else {
            ServiceEntity serviceEntity = getStereoService(hiLinkDeviceEntity);
            if (serviceEntity == null) {
                Logger2.warn(true, TAG, "serviceEntity is null");
                return false;
            }
            JSONObject dataJson = JsonUtils.parseJsonObject(serviceEntity.getData());
            if (dataJson == null) {
                Logger2.warn(true, TAG, "dataJson is null");
                return false;
            }
            Integer stereoMode = dataJson.getInteger("stereoMode");
            Integer deviceType = dataJson.getInteger("deviceType");
            Logger2.info(true, TAG, "deviceName=", hiLinkDeviceEntity.getDeviceName(), ",deviceType=", deviceType, ",stereoMode=", stereoMode);
            if (DeviceUriCommUtils.STEREO_MAIN.equals(deviceType) && !DeviceUriCommUtils.STEREO_MODE_NOT_OPENED.equals(stereoMode)) {
                String stereoName = dataJson.getString("stereoName");
                Logger2.info(true, TAG, "stereoName is ", stereoName);
                if (!TextUtils.isEmpty(stereoName)) {
                    hiLinkDeviceEntity.setDeviceName(stereoName);
                }
                return false;
            } else if (!DeviceUriCommUtils.STEREO_SLAVE.equals(deviceType) || DeviceUriCommUtils.STEREO_MODE_NOT_OPENED.equals(stereoMode)) {
                Logger2.debug(true, TAG, "the stereo device is in wrong type");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Only Phoenix products are searched. Returns the first non-null service whose id is "stereo",
     * or null for other products, an empty service list, or no match.
     */
    @Nullable
    public static ServiceEntity getStereoService(AiLifeDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            Logger2.warn(true, TAG, "hiLinkDeviceEntity is null");
            return null;
        } else if (!ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(hiLinkDeviceEntity.getProdId())) {
            return null;
        } else {
            List<ServiceEntity> serviceEntityList = hiLinkDeviceEntity.getServices();
            if (StringUtils2.isListEmpty(serviceEntityList)) {
                Logger2.warn(true, TAG, "serviceEntityList is null");
                return null;
            }
            for (ServiceEntity serviceEntity : serviceEntityList) {
                if (serviceEntity != null && "stereo".equals(serviceEntity.getServiceId())) {
                    return serviceEntity;
                }
            }
            return null;
        }
    }

    /**
     * Returns true only when the device-list table has a row for the given id with notShow equal
     * to 1. An empty id or a missing row gives false.
     */
    public static boolean isNotShow(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (mainHelpEntity == null) {
            return false;
        }
        if (mainHelpEntity.getNotShow() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true to hide a health ecosystem product. Non-eco products and the special health
     * devices the app adds itself are never hidden.
     */
    public static boolean isHealthEcoHidden(String deviceType, String prodId, AiLifeDeviceEntity deviceInfoEntity, String deviceName) {
        // The guards run in order and the first decisive one wins. A null entity or a pad hides
        // the device. A wearable whose serialized info lacks the managerIdentifierList text hides
        // it. A weight scale not flagged notShow shows it. A missing Health app hides it.
        if (!DeviceNameHelper.isHealthEcoDevice(prodId) || HealthDeviceChecker.isSpecialHealthDevice(prodId)) {
            return false;
        }
        boolean isWeightScale = HealthDeviceUtils.isWeightScale(deviceType, prodId);
        boolean isWearable = DeviceNameHelper.isWearable(deviceType);
        if (deviceInfoEntity == null || DeviceLayoutUtils.isPad()) {
            Logger2.warn(true, TAG, "wearable device deviceInfo empty or pad", prodId);
            return true;
        }
        // The whole entity is serialized to JSON and searched as text, so the key counts wherever
        // it appears in that output.
        if (isWearable && !JsonUtil.toJsonString(deviceInfoEntity).contains("characteristic.managerIdentifierList")) {
            Logger2.warn(true, TAG, "wearable device deviceInfo contains no managerIdentifierList,", prodId);
            return true;
        }
        Logger2.info(true, TAG, "isHealthEcoDeviceAndNeededHide deviceName = ", deviceName, " isWeightScale = ", Boolean.valueOf(isWeightScale), " isWearable = ", Boolean.valueOf(isWearable));
        // This check runs before the Health app check, so a qualifying weight scale is shown even
        // without that app. The notShow lookup is keyed by the value passed in, here prodId.
        if (isWeightScale && !isNotShow(prodId)) {
            Logger2.info(true, TAG, "this is a wifi weight scale device that needs to be displayed deviceName = ", deviceName);
            return false;
        }
        boolean isHealthInstalled = AppInstallChecker.getInstance().isAppInstalled("com.huawei.health");
        Logger2.info(true, TAG, "isHealthEcoDeviceAndNeededHide isHealthInstalled = ", Boolean.valueOf(isHealthInstalled));
        if (!isHealthInstalled) {
            Logger2.warn(true, TAG, "isHealthEcoDeviceAndNeededHide no sports health app installed");
            return true;
        }
        String deviceId = deviceInfoEntity.getDeviceId();
        // From here the device is hidden only when the wear data was fetched successfully and has
        // no entry matching this device.
        Map<String, WearInfoEntity> wearInfoEntityMap = DataProcessManager.getInstance().getWearInfoEntityMap();
        boolean isGetDataSucceed = DataProcessManager.getInstance().isGetDataSucceed();
        Logger2.info(true, TAG, "isContainWearableOrWeightScaleDevice deviceName = ", deviceName, " deviceId = ", Log.fuzzy(deviceId), " wearInfoEntityMap.size = ", Integer.valueOf(wearInfoEntityMap.size()), " isGetDataSucceed = ", Boolean.valueOf(isGetDataSucceed));
        boolean isContain;
        if (isGetDataSucceed) {
            // First match by device name, then fall back to matching by device id
            boolean isNameMatched;
            // A name match counts when the entry stored under this name is null, has an empty
            // device id, or has a device id equal to this device's id. Example: an entry "Watch"
            // with id "B" checked against device "Watch" with id "A" is not a name match, so the
            // id scan below runs.
            if (wearInfoEntityMap.containsKey(deviceName)) {
                Logger2.info(true, TAG, "matchDeviceWithDeviceName wearInfoEntityMap contains deviceName");
                WearInfoEntity wearInfoEntity = wearInfoEntityMap.get(deviceName);
                if (wearInfoEntity == null) {
                    Logger2.warn(true, TAG, "matchDeviceWithDeviceName wearInfoEntity is null");
                    isNameMatched = true;
                } else {
                    String wearDeviceId = wearInfoEntity.getDeviceId();
                    if (!TextUtils.isEmpty(wearDeviceId)) {
                        isNameMatched = deviceId.equals(wearDeviceId);
                        Logger2.info(true, TAG, "matchDeviceWithDeviceName isContain = ", Boolean.valueOf(isNameMatched), " deviceName = ", deviceName, " deviceId = ", Log.fuzzy(deviceId));
                    } else {
                        Logger2.warn(true, TAG, "matchDeviceWithDeviceName deviceId isEmpty, deviceName = ", deviceName, " deviceId = ", Log.fuzzy(deviceId));
                        isNameMatched = true;
                    }
                }
            } else {
                isNameMatched = false;
            }
            if (!isNameMatched) {
                boolean isIdMatched = false;
                // Scans every entry, regardless of name, for a device id equal to this device's
                // id, and stops at the first hit. With no hit the method returns true and the
                // device is hidden.
                Iterator<Map.Entry<String, WearInfoEntity>> iterator = wearInfoEntityMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, WearInfoEntity> entry = iterator.next();
                    if (entry != null && TextUtils.equals(entry.getValue().getDeviceId(), deviceId)) {
                        Logger2.warn(true, TAG, "matchDeviceWithDeviceId deviceName = ", entry.getKey(), " deviceId = ", Log.fuzzy(deviceId));
                        isIdMatched = true;
                        break;
                    }
                }
                isContain = isIdMatched;
            } else {
                isContain = true;
            }
        } else {
            // If the wear data has not been fetched successfully, the device is treated as
            // contained, so it is not hidden while its state is unknown.
            isContain = true;
        }
        Logger2.info(true, TAG, "isHealthEcoDeviceAndNeededHide isContain = ", Boolean.valueOf(isContain), " deviceName = ", deviceName, " productId = ", prodId, " deviceId = ", Log.fuzzy(deviceId));
        return !isContain;
    }

    /**
     * Copies the non-null entries into a new list in their original order, and a null input yields
     * ListUtils.emptyList(). The input list itself is not changed.
     */
    public static List<AiLifeDeviceEntity> filterNullDevices(List<AiLifeDeviceEntity> deviceList) {
        if (deviceList == null) {
            return ListUtils.emptyList();
        }
        int len = deviceList.size();
        List<AiLifeDeviceEntity> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            AiLifeDeviceEntity deviceInfoEntity = deviceList.get(i);
            if (deviceInfoEntity != null) {
                list.add(deviceInfoEntity);
            }
        }
        return list;
    }

    /**
     * Removes null rows and rows for which needShield is true from the passed list itself, then
     * returns that list. A null or empty list is returned unchanged, so the result can be null.
     * Each row costs the database reads inside needShield.
     */
    public static ArrayList<DeviceInfoTable> filterSportWearDevices(ArrayList<DeviceInfoTable> list) {
        if (StringUtils2.isListEmpty(list)) {
            Logger2.warn(true, TAG, "filterSportWearDevice list is null or empty");
            return list;
        }
        Logger2.info(true, TAG, "filterSportWearDevice : before filter : size = ", Integer.valueOf(list.size()));
        ListIterator<DeviceInfoTable> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            DeviceInfoTable deviceInfoTable = listIterator.next();
            if (deviceInfoTable == null) {
                listIterator.remove();
            } else if (needShield(deviceInfoTable)) {
                listIterator.remove();
            }
        }
        Logger2.info(true, TAG, "filterSportWearDevice : after filter : size = ", Integer.valueOf(list.size()));
        return list;
    }

    /**
     * Works like filterSportWearDevices, but also keeps only rows whose device id is in
     * deviceIdSet. A null or empty set empties the list because no device can match. A null or
     * empty list is returned as it is.
     */
    public static ArrayList<DeviceInfoTable> filterSportWearDevicesByCard(ArrayList<DeviceInfoTable> list, Set<String> deviceIdSet) {
        if (list == null || list.isEmpty()) {
            Logger2.warn(true, TAG, "filterSportWearDeviceAndCard list is null or empty");
            return list;
        }
        if (deviceIdSet == null || deviceIdSet.isEmpty()) {
            Logger2.warn(true, TAG, "filterSportWearDeviceAndCard deviceIdSet is null or empty");
            // clear() empties the caller's own list, not a copy.
            list.clear();
            return list;
        }
        Logger2.info(true, TAG, "filterSportWearDeviceAndCard : before filter : size = ", Integer.valueOf(list.size()));
        ListIterator<DeviceInfoTable> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            DeviceInfoTable deviceInfoTable = listIterator.next();
            if (deviceInfoTable == null) {
                listIterator.remove();
            } else if (needShield(deviceInfoTable)) {
                listIterator.remove();
            } else if (!deviceIdSet.contains(deviceInfoTable.getDeviceId())) {
                listIterator.remove();
            }
        }
        Logger2.info(true, TAG, "filterSportWearDeviceAndCard : after filter : size = ", Integer.valueOf(list.size()));
        return list;
    }
}
