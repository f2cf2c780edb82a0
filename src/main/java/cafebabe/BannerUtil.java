/*
 * Reads banner configuration rows from the local database, turns them into BannerInfo objects, and
 * answers banner questions for the current home: which devices a banner covers, its localized
 * name, the banners that match a device, and the stored room ordering. A banner is looked up by
 * its type, and its productIds list links it to devices by product id. hasCurrentHomeId resolves
 * and stores currentHomeId, which getDevicesByType, getRoomSortMap and getCategorySortList then
 * read, so it has to run before them or they see an empty id.
 */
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
    /**
     * Empty until hasCurrentHomeId runs; it then holds the resolved home id, which may be a merged
     * member home rather than the selected one.
     */
    public static String currentHomeId = "";

    /**
     * A null row gives null, which toBannerInfoList relies on to skip rows.
     */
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
            // A missing or non-numeric position leaves position at its default; the parse error is
            // logged and the rest of the row is still copied.
            if (!TextUtils.isEmpty(bannerConfigTable.getPosition())) {
                bannerInfo.position = Integer.parseInt(bannerConfigTable.getPosition());
            }
        } catch (NumberFormatException unused) {
            Logger2.info(true, "cafebabe.gf4", new Object[]{"conver error"});
        }
        // The three JSON columns are parsed independently, each into its own typed list.
        bannerInfo.productIds = JsonUtil.parseArray(bannerConfigTable.getProductIds(), String.class);
        bannerInfo.firstShowList = JsonUtil.parseArray(bannerConfigTable.getFirstShowList(), String.class);
        bannerInfo.devices = JsonUtil.parseArray(bannerConfigTable.getDevices(), BannerDeviceInfo.class);
        return bannerInfo;
    }

    public static List<BannerInfo> toBannerInfoList(List<BannerConfigTable> configs) {
        // Null and empty input both give an empty list; null rows are dropped, so the output can
        // be shorter than the input.
        if (configs == null || configs.isEmpty()) {
            return CompatUtils.emptyList();
        }
        ArrayList bannerInfos = new ArrayList(configs.size());
        for (BannerConfigTable bannerConfigTable : configs) {
            BannerInfo bannerInfo = toBannerInfo(bannerConfigTable);
            if (bannerInfo != null) {
                bannerInfos.add(bannerInfo);
            }
        }
        return bannerInfos;
    }

    public static void handleBannerInfo(BannerInfo bannerInfo) {
    }

    public static List<AiLifeDeviceEntity> getHomeDevicesByBanner(String bannerType, String homeId) {
        BannerInfo banner = getBannerByType(bannerType);
        if (banner == null) {
            return CompatUtils.emptyList();
        }
        // Returns the devices in the given home whose product id is in the banner's productIds; an
        // unknown banner type gives an empty list.
        return DeviceInfoManager.getHiLinkDevicesByProductIdsAndHomeId(banner.productIds, homeId);
    }

    public static String getCommandForDevice(String bannerType, String str2, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (TextUtils.isEmpty(bannerType) || TextUtils.isEmpty(str2)) {
            return "";
        }
        if (aiLifeDeviceEntity == null) {
            return "";
        }
        BannerInfo banner = getBannerByType(bannerType);
        if (banner == null) {
            return "";
        }
        List<BannerDeviceInfo> bannerDevices = banner.devices;
        if (!(bannerDevices == null || bannerDevices.isEmpty() || TextUtils.isEmpty(str2))) {
            for (BannerDeviceInfo deviceInfo : banner.devices) {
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
    public static String resolveHomeId(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return "";
        }
        // A home that is unknown for the current user returns "" before any device lookup.
        HomeInfoTable homeInfo = HomeDataBaseApi.getHomeInfoWithCurrentUserId(homeId);
        if (homeInfo == null) {
            return "";
        }
        List<AiLifeDeviceEntity> devices = getHomeDevicesByBanner("centerControl", homeId);
        // The given home wins if it has center control devices. Otherwise an owned, merged home
        // falls back to its member home, but only when exactly one member home exists and that
        // home has such devices. Two or more member homes give "".
        if (!(devices == null || devices.isEmpty())) {
            return homeId;
        }
        if ("owner".equals(homeInfo.getRole()) && homeInfo.isMerged()) {
            List<String> mergedMemberHomeIds = HomeDataBaseApi.getMergedMemberHomeId(homeId);
            if (!CollectionUtil.isEmpty(mergedMemberHomeIds) && mergedMemberHomeIds.size() == 1) {
                String memberHomeId = mergedMemberHomeIds.get(0);
                if (TextUtils.isEmpty(memberHomeId)) {
                    return "";
                }
                List<AiLifeDeviceEntity> memberDevices = getHomeDevicesByBanner("centerControl", memberHomeId);
                return (memberDevices == null || memberDevices.isEmpty()) ? "" : memberHomeId;
            }
        }
        return "";
    }

    public static BannerInfo getBannerByType(String bannerType) {
        if (TextUtils.isEmpty(bannerType)) {
            return null;
        }
        // Each call reads the database again; no BannerInfo is cached.
        BannerConfigTable bannerConfig = BannnerConfigManager.getBannerConfigByType(bannerType);
        if (bannerConfig == null) {
            return null;
        }
        return toBannerInfo(bannerConfig);
    }

    public static String getLocalizedBannerName(BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return "";
        }
        String name = bannerInfo.name;
        String languageTag = LanguageUtil.getLanguageTag();
        String currentLanguage = LanguageUtil.currentLanguage;
        // English applies when the tag begins with "en-" or currentLanguage is "en", and only if
        // nameEn is set; with an empty tag this check is skipped even when currentLanguage is
        // "en".
        if (!TextUtils.isEmpty(languageTag)) {
            if ((languageTag.startsWith("en-") || TextUtils.equals(currentLanguage, "en")) && !TextUtils.isEmpty(bannerInfo.nameEn)) {
                return bannerInfo.nameEn;
            }
            if (languageTag.startsWith("en-") && !TextUtils.isEmpty(bannerInfo.nameEn)) {
                return bannerInfo.nameEn;
            }
        }
        String bannerType = bannerInfo.type;
        if (TextUtils.isEmpty(bannerType)) {
            return name;
        }
        // Otherwise a banner type listed in BANNER_RES_IDS uses that string resource instead of
        // the stored name; an unlisted or empty type keeps the stored name.
        Integer resId = HouseBannerConfig.BANNER_RES_IDS.get(bannerType);
        if (resId == null) {
            return name;
        }
        return AppContext2.getStringById(resId.intValue());
    }

    public static boolean hasCurrentHomeId() {
        String homeId = DataBaseApi.getCurrentHomeId();
        // Rewrites the shared currentHomeId on every call, including to "" when resolution fails,
        // which empties the results of the methods that read it.
        currentHomeId = resolveHomeId(homeId);
        return !TextUtils.isEmpty(currentHomeId);
    }

    public static List<BannerInfo> getAllBannerInfos() {
        return toBannerInfoList(BannnerConfigManager.getBannerConfigs());
    }

    public static boolean isOwnerHome(String homeId) {
        List<HomeInfoTable> homeInfo = DataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"));
        // The first row with a matching non-empty home id decides the answer; a home that is not
        // in the list is not an owner home.
        for (HomeInfoTable homeInfoTable : homeInfo) {
            if (!(homeInfoTable == null || TextUtils.isEmpty(homeInfoTable.getHomeId()) || !TextUtils.equals(homeId, homeInfoTable.getHomeId()))) {
                return "owner".equals(homeInfoTable.getRole());
            }
        }
        return false;
    }

    public static List<BannerInfo> getBannersByDeviceId(String deviceId) {
        // Matches the device's product id against each banner's parsed productIds; a device
        // missing from the database, an empty product id, or no banner rows all give an empty
        // list.
        DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(deviceId);
        if (singleDevice == null) {
            return CompatUtils.emptyList();
        }
        String productId = singleDevice.getProductId();
        if (!TextUtils.isEmpty(productId)) {
            List<BannerConfigTable> bannerConfigs = BannnerConfigManager.getBannerConfigs();
            if (!(bannerConfigs == null || bannerConfigs.isEmpty())) {
                ArrayList matchedConfigs = new ArrayList(bannerConfigs.size());
                for (BannerConfigTable bannerConfigTable : bannerConfigs) {
                    if (bannerConfigTable != null) {
                        List productIds = JsonUtil.parseArray(bannerConfigTable.getProductIds(), String.class);
                        if (!(productIds == null || productIds.isEmpty() || !productIds.contains(productId))) {
                            matchedConfigs.add(bannerConfigTable);
                        }
                    }
                }
                return toBannerInfoList(matchedConfigs);
            }
        }
        return toBannerInfoList(null);
    }

    public static List<AiLifeDeviceEntity> getDevicesByType(String bannerType) {
        return getHomeDevicesByBanner(bannerType, currentHomeId);
    }

    public static Map<String, Integer> getRoomSortMap() {
        HashMap sortMap = new HashMap();
        if (TextUtils.isEmpty(currentHomeId)) {
            return sortMap;
        }
        // The sort order is stored as JSON under a key built from currentHomeId, for example
        // "categorySort-h1" for home h1.
        String sortJson = RuleStatusStore.getValue(String.format(Locale.ROOT, "categorySort-%s", new Object[]{currentHomeId}));
        if (TextUtils.isEmpty(sortJson)) {
            return sortMap;
        }
        JSONArray sortArray = JsonUtil.parseArray(sortJson);
        if (sortArray == null) {
            return sortMap;
        }
        // Each entry maps its roomId to its index, and the room id "default_device_room_id" is
        // stored under the key "0". For [{"roomId":"r1","index":2}] the map is {"r1":2}. Entries
        // without a roomId are skipped, and a later duplicate roomId overwrites an earlier one.
        for (int i = 0; i < sortArray.size(); i++) {
            JSONObject item = sortArray.getJSONObject(i);
            if (item != null) {
                String roomId = item.getString("roomId");
                if (!TextUtils.isEmpty(roomId)) {
                    int index = item.getIntValue("index");
                    if ("default_device_room_id".equals(roomId)) {
                        sortMap.put("0", Integer.valueOf(index));
                    } else {
                        sortMap.put(roomId, Integer.valueOf(index));
                    }
                }
            }
        }
        return sortMap;
    }

    public static String getFirstShowCommand(String productId) {
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, "cafebabe.gf4", new Object[]{"getFirstShowCommandByProductId param is invalid"});
            return "";
        }
        BannerInfo banner = getBannerByType("centerControl");
        if (banner == null) {
            return "";
        }
        List<String> firstShowList = banner.firstShowList;
        // Matches by substring, not equality, and returns the first hit in list order, so the
        // product id "P1" also matches an entry containing "P10".
        if (!(firstShowList == null || firstShowList.isEmpty())) {
            for (String command : firstShowList) {
                if (command != null && command.contains(productId)) {
                    return command;
                }
            }
        }
        return "";
    }

    public static List<PlaceholderEntity> getCategorySortList() {
        List<PlaceholderEntity> sortList = new ArrayList<>(0);
        if (TextUtils.isEmpty(currentHomeId)) {
            return sortList;
        }
        String sortJson = RuleStatusStore.getValue(String.format(Locale.ROOT, "categorySort-%s", new Object[]{currentHomeId}));
        if (TextUtils.isEmpty(sortJson)) {
            return sortList;
        }
        // Parses the same stored JSON as getRoomSortMap, but as a list of entities in stored
        // order.
        return JsonUtil.parseArray(sortJson, PlaceholderEntity.class);
    }

    public static boolean isProductIdInBanner(String productId) {
        // Only the center control banner is checked, whatever other banners list the product id.
        BannerInfo banner = getBannerByType("centerControl");
        if (banner == null) {
            return false;
        }
        List<String> productIds = banner.productIds;
        if (productIds == null || productIds.isEmpty() || !productIds.contains(productId)) {
            return false;
        }
        return true;
    }
}
