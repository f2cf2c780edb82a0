package cafebabe;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.BannerConfigTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.BannnerConfigManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BannerUtil {
    public static String currentHomeId = "";

    public static BannerInfo toBannerInfo(BannerConfigTable bannerConfigTable) {
        if (bannerConfigTable == null) {
            return null;
        }
        BannerInfo bannerInfo = new BannerInfo();
        bannerInfo.type = bannerConfigTable.getBannerType();
        bannerInfo.name = bannerConfigTable.getBannerName();
        bannerInfo.nameEn = bannerConfigTable.getBannerNameEn();
        bannerInfo.uri = bannerConfigTable.getUri();
        // The row's uri is the link a tap opens (the banner views open actionName with actionParam).
        if (!TextUtils.isEmpty(bannerInfo.uri)) {
            bannerInfo.actionName = Intent.ACTION_VIEW;
            bannerInfo.actionParam = bannerInfo.uri;
        }
        try {
            if (!TextUtils.isEmpty(bannerConfigTable.getPosition())) {
                // A position that is not a number is logged and left at its default; the other
                // fields are still filled.
                bannerInfo.position = Integer.parseInt(bannerConfigTable.getPosition());
            }
        } catch (NumberFormatException unused) {
            Logger2.info(true, "cafebabe.gf4", new Object[]{"conver error"});
        }
        bannerInfo.productIds = JsonUtil.parseArray(bannerConfigTable.getProductIds(), String.class);
        bannerInfo.firstShowList = JsonUtil.parseArray(bannerConfigTable.getFirstShowList(), String.class);
        bannerInfo.devices = JsonUtil.parseArray(bannerConfigTable.getDevices(), BannerDeviceInfo.class);
        return bannerInfo;
    }

    public static List<BannerInfo> toBannerInfoList(List<BannerConfigTable> list) {
        if (list == null || list.isEmpty()) {
            return CompatUtils.emptyList();
        }
        // Null entries are dropped, so the result can be shorter than the input.
        ArrayList arrayList = new ArrayList(list.size());
        for (BannerConfigTable bannerConfigTable : list) {
            BannerInfo bannerInfo = toBannerInfo(bannerConfigTable);
            if (bannerInfo != null) {
                arrayList.add(bannerInfo);
            }
        }
        return arrayList;
    }

    public static void handleBannerInfo(BannerInfo bannerInfo) {
    }

    public static List<AiLifeDeviceEntity> getHomeDevicesByBanner(String str, String str2) {
        BannerInfo bannerByType = getBannerByType(str);
        if (bannerByType == null) {
            return CompatUtils.emptyList();
        }
        // Devices are matched by the banner's product ids within the given home.
        return DeviceInfoManager.getHiLinkDevicesByProductIdsAndHomeId(bannerByType.productIds, str2);
    }

    public static String getCommandForDevice(String str, String str2, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return "";
        }
        if (aiLifeDeviceEntity == null) {
            return "";
        }
        BannerInfo bannerByType = getBannerByType(str);
        if (bannerByType == null) {
            return "";
        }
        List<BannerDeviceInfo> list = bannerByType.devices;
        if (!(list == null || list.isEmpty() || TextUtils.isEmpty(str2))) {
            for (BannerDeviceInfo deviceInfo : bannerByType.devices) {
                if (deviceInfo != null) {
                    if (!TextUtils.isEmpty(null)) {
                        throw null;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the home id that has center control devices: the given home, or its single merged member home.
     */
    public static String resolveHomeId(String str) {
        // Empty means the current user has no home with center control devices.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        HomeInfoTable homeInfoWithCurrentUserId = HomeDataBaseApi.getHomeInfoWithCurrentUserId(str);
        if (homeInfoWithCurrentUserId == null) {
            return "";
        }
        List<AiLifeDeviceEntity> homeDevicesByBanner = getHomeDevicesByBanner("centerControl", str);
        if (!(homeDevicesByBanner == null || homeDevicesByBanner.isEmpty())) {
            return str;
        }
        // Only an owner of a merged home falls back, and only when exactly one member home is
        // merged in; more than one gives "".
        if ("owner".equals(homeInfoWithCurrentUserId.getRole()) && homeInfoWithCurrentUserId.isMerged()) {
            List<String> mergedMemberHomeId = HomeDataBaseApi.getMergedMemberHomeId(str);
            if (!CollectionUtil.isEmpty(mergedMemberHomeId) && mergedMemberHomeId.size() == 1) {
                String str2 = mergedMemberHomeId.get(0);
                if (TextUtils.isEmpty(str2)) {
                    return "";
                }
                List<AiLifeDeviceEntity> homeDevicesByBanner2 = getHomeDevicesByBanner("centerControl", str2);
                return (homeDevicesByBanner2 == null || homeDevicesByBanner2.isEmpty()) ? "" : str2;
            }
        }
        return "";
    }

    public static BannerInfo getBannerByType(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BannerConfigTable bannerConfigByType = BannnerConfigManager.getBannerConfigByType(str);
        if (bannerConfigByType == null) {
            return null;
        }
        return toBannerInfo(bannerConfigByType);
    }

    public static String getLocalizedBannerName(BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return "";
        }
        String str = bannerInfo.name;
        String languageTag = LanguageUtil.getLanguageTag();
        String str2 = LanguageUtil.currentLanguage;
        if (!TextUtils.isEmpty(languageTag)) {
            // English is chosen when the language tag starts with "en-" or the current language is
            // "en", and only when nameEn is set.
            if ((languageTag.startsWith("en-") || TextUtils.equals(str2, "en")) && !TextUtils.isEmpty(bannerInfo.nameEn)) {
                return bannerInfo.nameEn;
            }
            if (languageTag.startsWith("en-") && !TextUtils.isEmpty(bannerInfo.nameEn)) {
                return bannerInfo.nameEn;
            }
        }
        // Without an English name, a banner type with a resource id uses that string over the
        // stored name.
        String str3 = bannerInfo.type;
        if (TextUtils.isEmpty(str3)) {
            return str;
        }
        Integer num = HouseBannerConfig.BANNER_RES_IDS.get(str3);
        if (num == null) {
            return str;
        }
        String stringById = AppContext2.getStringById(num.intValue());
        return stringById;
    }

    public static boolean hasCurrentHomeId() {
        String currentHomeId2 = DataBaseApi.getCurrentHomeId();
        // Side effect: refreshes the static currentHomeId that getDevicesByType and the sort
        // readers use.
        currentHomeId = resolveHomeId(currentHomeId2);
        return !TextUtils.isEmpty(currentHomeId);
    }

    public static List<BannerInfo> getAllBannerInfos() {
        return toBannerInfoList(BannnerConfigManager.getBannerConfigs());
    }

    public static boolean isOwnerHome(String str) {
        // Looks only at homes of the last stored user id; a home not listed returns false.
        List<HomeInfoTable> homeInfo = DataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"));
        for (HomeInfoTable homeInfoTable : homeInfo) {
            if (!(homeInfoTable == null || TextUtils.isEmpty(homeInfoTable.getHomeId()) || !TextUtils.equals(str, homeInfoTable.getHomeId()))) {
                return "owner".equals(homeInfoTable.getRole());
            }
        }
        return false;
    }

    public static List<BannerInfo> getBannersByDeviceId(String str) {
        DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(str);
        if (singleDevice == null) {
            return CompatUtils.emptyList();
        }
        String productId = singleDevice.getProductId();
        if (!TextUtils.isEmpty(productId)) {
            List<BannerConfigTable> bannerConfigs = BannnerConfigManager.getBannerConfigs();
            if (!(bannerConfigs == null || bannerConfigs.isEmpty())) {
                ArrayList arrayList = new ArrayList(bannerConfigs.size());
                for (BannerConfigTable bannerConfigTable : bannerConfigs) {
                    if (bannerConfigTable != null) {
                        List parseArray = JsonUtil.parseArray(bannerConfigTable.getProductIds(), String.class);
                        // A banner matches when its product id list contains the device's product
                        // id.
                        if (!(parseArray == null || parseArray.isEmpty() || !parseArray.contains(productId))) {
                            arrayList.add(bannerConfigTable);
                        }
                    }
                }
                return toBannerInfoList(arrayList);
            }
        }
        // A missing product id or no banner configs gives an empty list.
        return toBannerInfoList(null);
    }

    public static List<AiLifeDeviceEntity> getDevicesByType(String str) {
        return getHomeDevicesByBanner(str, currentHomeId);
    }

    public static Map<String, Integer> getRoomSortMap() {
        HashMap hashMap = new HashMap();
        if (TextUtils.isEmpty(currentHomeId)) {
            return hashMap;
        }
        String sortJson = RuleStatusStore.getValue(String.format(Locale.ROOT, "categorySort-%s", new Object[]{currentHomeId}));
        if (TextUtils.isEmpty(sortJson)) {
            return hashMap;
        }
        JSONArray parseArray = JsonUtil.parseArray(sortJson);
        if (parseArray == null) {
            return hashMap;
        }
        for (int i = 0; i < parseArray.size(); i++) {
            JSONObject jSONObject = parseArray.getJSONObject(i);
            if (jSONObject != null) {
                String string = jSONObject.getString("roomId");
                if (!TextUtils.isEmpty(string)) {
                    // A missing index reads as 0.
                    int intValue = jSONObject.getIntValue("index");
                    // The default room id is stored under the key "0".
                    if ("default_device_room_id".equals(string)) {
                        hashMap.put("0", Integer.valueOf(intValue));
                    } else {
                        hashMap.put(string, Integer.valueOf(intValue));
                    }
                }
            }
        }
        return hashMap;
    }

    public static String getFirstShowCommand(String str) {
        if (TextUtils.isEmpty(str)) {
            Logger2.warn(true, "cafebabe.gf4", new Object[]{"getFirstShowCommandByProductId param is invalid"});
            return "";
        }
        BannerInfo bannerByType = getBannerByType("centerControl");
        if (bannerByType == null) {
            return "";
        }
        List<String> list = bannerByType.firstShowList;
        if (!(list == null || list.isEmpty())) {
            for (String str2 : list) {
                // Matches by substring, so the first entry containing the given text wins.
                if (str2 != null && str2.contains(str)) {
                    return str2;
                }
            }
        }
        return "";
    }

    public static List<PlaceholderEntity> getCategorySortList() {
        List<PlaceholderEntity> arrayList = new ArrayList<>(0);
        if (TextUtils.isEmpty(currentHomeId)) {
            return arrayList;
        }
        String sortJson = RuleStatusStore.getValue(String.format(Locale.ROOT, "categorySort-%s", new Object[]{currentHomeId}));
        if (TextUtils.isEmpty(sortJson)) {
            return arrayList;
        }
        return JsonUtil.parseArray(sortJson, PlaceholderEntity.class);
    }

    public static boolean isProductIdInBanner(String str) {
        BannerInfo bannerByType = getBannerByType("centerControl");
        if (bannerByType == null) {
            return false;
        }
        List<String> list = bannerByType.productIds;
        if (list == null || list.isEmpty() || !list.contains(str)) {
            return false;
        }
        return true;
    }
}
