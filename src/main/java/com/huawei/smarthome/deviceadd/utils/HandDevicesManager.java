/*
 * Builds an in-memory catalogue of the device models a user can add by hand, grouped by category,
 * and searches it by keyword. refreshDeviceList reads a model list from HomeDataBaseApi, picking a
 * domestic or an overseas list by region. It drops filtered, hidden and bundled entries, maps each
 * entry's category text or device type id to a numeric category index, and files it into
 * mCategoryDevices. Index 0 holds one flat list of every shown device. The build then prunes empty
 * sub-lists and appends a MainCategory to mHotCategories for each category that still has devices.
 * getInstance shares one instance and rebuilds it under LOCK while its flat list is empty;
 * searchDevices, getDeviceById and getCategoryDevices read the built state.
 */
package com.huawei.smarthome.deviceadd.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import cafebabe.AppContextHelper;
import cafebabe.CategoryComparator;
import cafebabe.DeviceFilterHelper;
import cafebabe.DeviceHelper;
import cafebabe.EncyclopediaDevice;
import cafebabe.AppLogger;
import cafebabe.SubCategoryComparator;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.db.utils.ProductUtils;

/**
 * 手动添加设备数据管理
 */
public class HandDevicesManager {
    private static final String TAG = "HandDevicesManager";

    /**
     * Assigned under LOCK in getInstance; volatile so that the unsynchronized first null check
     * never sees a partly constructed instance.
     */
    public static volatile HandDevicesManager sInstance;

    /**
     * Top-level categories in display order; buildMainCategories appends one entry for each
     * non-empty category index, and the overseas path may then swap two of them.
     */
    public List<MainCategory> mHotCategories = new ArrayList<>();

    /**
     * Keyed by category index. Index 0 holds a single flat list of all shown devices, and 1 to 18
     * hold sub-lists: several for the router index 2, one for every other index.
     * initCategoryDevices replaces every entry at each refresh that finds devices.
     */
    public SparseArray<List<List<MainHelpEntity>>> mCategoryDevices = new SparseArray<>();

    /**
     * Category display names, indexed like mCategoryDevices; its length sets how many indices
     * initCategoryDevices creates and how far buildMainCategories scans. The 19 null slots remain
     * only when Resources is null.
     */
    public String[] mCategoryTitles = new String[19];

    /**
     * Router sub-list names for index 2; sized like sDefaultRouterSubTitles until the constructor
     * replaces them from resources, and their count sets how many router sub-lists are created.
     */
    public String[] mRouterSubTitles = new String[sDefaultRouterSubTitles.length];

    /**
     * Guards creation of sInstance and the empty-list refresh in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Device ids excluded by both refresh paths; matching is exact and case-sensitive, so for
     * example "101a" and "101A" are listed as separate entries.
     */
    public static final List<String> HIDDEN_DEVICE_ID = new ArrayList<>(Arrays.asList("1018", "1019", "101a",
        "101b", "101f", "101A", "101E", "101F", "101y", "101z", "101x", "105K", "105O", "105S", "105T", "105U",
        "105V", "105W", "105X", "1061", "1062", "1063", "1064", "1065", "1066", "1067", "1068", "1069", "106A",
        "106B", "106C", "106D", "106E", "106F", "114R", "114S", "114T", "114U"));

    /**
     * Router slot labels compared exactly with an entity's subcategory in addToSubcategory; the
     * last entry is the fallback slot for unknown or empty subcategories.
     */
    public static final String[] sDefaultRouterSubTitles = new String[] {
        "5G路由",
        "家庭路由",
        "移动路由",
        "其他"
    };

    /**
     * Each constant's mType is the text searched for, with contains, inside a device's category
     * string; the refresh paths turn a match into the numeric index used in mCategoryDevices.
     */
    public enum CategoryType {
        /**
         * 照明
         */
        CATEGORY_LIGHT("照明"),

        /**
         * 穿戴
         */
        CATEGORY_WEARABLE("穿戴"),

        /**
         * 节能
         */
        CATEGORY_ENERGY("节能"),

        /**
         * 环境
         */
        CATEGORY_ENVIRONMENTAL("环境"),

        /**
         * 清洁
         */
        CATEGORY_CLEAN("清洁"),

        /**
         * 厨电
         */
        CATEGORY_KITCHEN("厨电"),

        /**
         * 运动
         */
        CATEGORY_SPORT("运动"),

        /**
         * 健康
         */
        CATEGORY_HEALTHY("健康"),

        /**
         * 家装
         */
        CATEGORY_HOME("家装"),

        /**
         * 安防
         */
        CATEGORY_SECURITY("安防"),

        /**
         * 影音
         */
        CATEGORY_VIDEO("影音"),

        /**
         * 卫浴
         */
        CATEGORY_BATHROOM("卫浴"),

        /**
         * 传感
         */
        CATEGORY_SENSOR("传感"),
        /**
         * 监测
         */
        CATEGORY_MONITOR("监测"),
        /**
         * 其他
         */
        CATEGORY_OTHER("其他"),
        /**
         * 路由
         */
        CATEGORY_ROUTER("路由"),
        /**
         * 推荐
         */
        CATEGORY_RECOMMENDATION("推荐"),
        /**
         * 不展示
         */
        CATEGORY_NOT_SHOW("NOT_SHOW"),
        /**
         * 美的
         */
        CATEGORY_MIDEA("美的");

        public String mType;

        CategoryType(String type) {
            this.mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    /**
     * Builds the catalogue at once, so constructing the manager reads the database; when Resources
     * is null the default arrays stay and the titles remain null.
     */
    public HandDevicesManager() {
        Resources resources = AppContextHelper.getAppContext().getResources();
        if (resources != null) {
            mCategoryTitles = resources.getStringArray(R.array.device_category);
            mRouterSubTitles = resources.getStringArray(R.array.router_subcategory);
        }
        refreshDeviceList();
    }

    /**
     * getInstance
     *
     * @return HandDevicesManager instance.
     */
    public static HandDevicesManager getInstance() {
        // The check without the lock keeps later calls cheap; the second check under LOCK stops
        // two threads from both constructing an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HandDevicesManager();
                }
            }
        }
        // Rebuilds when the previous build found nothing, for example when the database was empty
        // at construction; every call that sees an empty flat list retries.
        synchronized (LOCK) {
            List<MainHelpEntity> listTables = sInstance.getAllDevices();
            if (listTables == null || listTables.isEmpty()) {
                AppLogger.i(true, TAG, "device list is empty, get device list again");
                sInstance.refreshDeviceList();
            }
        }
        return sInstance;
    }

    /**
     * 判断设备列表是否为空.
     *
     * @return true 设备列表为空, false 设备列表不为空.
     */
    public static boolean isDeviceListEmpty() {
        ArrayList<MainHelpEntity> deviceList;
        // Chooses the same region-dependent source as refreshDeviceList, so it tells whether a
        // refresh would return early; it queries the database on each call and ignores the built
        // state.
        if (CustCommUtil.isGlobalRegion()) {
            deviceList = HomeDataBaseApi.getOverseaCommonDeviceList();
        } else {
            deviceList = HomeDataBaseApi.getDeviceListExceptRouter();
        }
        return deviceList.isEmpty();
    }

    /**
     * Sorts each non-empty sub-list with SubCategoryComparator and appends a MainCategory for
     * every index in [start, end) that still has sub-lists. Indices whose sub-lists were all
     * removed by removeEmptyCategories are left out, and mCategoryTitles must hold at least end
     * entries.
     */
    public final void buildMainCategories(SparseArray<List<List<MainHelpEntity>>> mCategoryDevices, int start,
            int end) {
        for (int i = start; i < end; i++) {
            List<List<MainHelpEntity>> mainCategoryDevices = mCategoryDevices.get(i);
            if (mainCategoryDevices != null && !mainCategoryDevices.isEmpty()) {
                for (List<MainHelpEntity> subCategoryDevices : mainCategoryDevices) {
                    if (subCategoryDevices != null && !subCategoryDevices.isEmpty()) {
                        // Sorting happens in place on the shared sub-lists, so getCategoryDevices
                        // later hands them out already ordered.
                        Collections.sort(subCategoryDevices, new SubCategoryComparator(this));
                    } else {
                        AppLogger.w(true, TAG, "subCategoryDevices is empty");
                    }
                }
                // The title is looked up by the same index, so the order of mCategoryTitles must
                // match the numeric category indices used by the refresh paths.
                MainCategory mainCategory = new MainCategory(i, mCategoryTitles[i]);
                mHotCategories.add(mainCategory);
            } else {
                AppLogger.w(true, TAG, "mainCategoryDevices is empty");
            }
        }
    }

    /**
     * Returns one name per sub-list to create for index i: the router titles for 2, which gives
     * that index several sub-lists, and a single name for every other index.
     */
    public final String[] getSubcategoryNames(int i) {
        if (i == 2) {
            return mRouterSubTitles;
        } else if (i < mCategoryTitles.length) {
            return new String[] {mCategoryTitles[i]};
        } else {
            return new String[] {"其他"};
        }
    }

    /**
     * Drops null or empty sub-lists so that a category with no devices ends up with an empty outer
     * list, which buildMainCategories then skips. Index 0 is left alone because getAllDevices
     * reads its sub-list 0 even when it is empty.
     */
    public final void removeEmptyCategories() {
        // 0存放全部设备，跳过
        for (int i = 1; i < mCategoryTitles.length; i++) {
            List<List<MainHelpEntity>> mainCategoryDevices = mCategoryDevices.get(i);
            if (mainCategoryDevices == null || mainCategoryDevices.isEmpty()) {
                continue;
            }
            Iterator<List<MainHelpEntity>> iterator = mainCategoryDevices.iterator();
            while (iterator.hasNext()) {
                List<MainHelpEntity> subCategoryDevices = iterator.next();
                if (subCategoryDevices == null || subCategoryDevices.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Rebuilds the catalogue from the database. The domestic and overseas paths differ in source
     * list, exclusion rules and category mapping, but both reset the map, strip filtered entries,
     * file devices, prune and build categories. When the source list is empty the method returns
     * before touching any state, so the previous catalogue stays.
     */
    public final void refreshDeviceList() {
        List<MainHelpEntity> deviceList;
        boolean isOverseas = CustCommUtil.isGlobalRegion();
        if (!isOverseas) {
            deviceList = HomeDataBaseApi.getDeviceListExceptRouter();
            if (deviceList == null || deviceList.isEmpty()) {
                AppLogger.w(true, TAG, "mDeviceBeans is empty");
                return;
            }
            // Must run before getAllDevices: otherwise index 0 may be missing, getAllDevices
            // returns an immutable empty list, and the later add calls would throw.
            initCategoryDevices();
            // Mutates deviceList in place, removing entries with a master device and those
            // DeviceFilterHelper rejects.
            removeFilteredDevices(deviceList);
            Iterator<MainHelpEntity> iterator = deviceList.iterator();
            List<MainHelpEntity> allDevices = getAllDevices();
            if (allDevices == null) {
                AppLogger.i(true, TAG, "listTables is null");
            } else {
                while (iterator.hasNext()) {
                    MainHelpEntity mainEntity = iterator.next();
                    if (mainEntity == null) {
                        continue;
                    }
                    String platform = mainEntity.getPlatform();
                    String category = mainEntity.getCategory();
                    // The domestic check uses contains, so any category text holding the NOT_SHOW
                    // marker is skipped; the overseas path requires the whole text to equal it.
                    boolean isNotShow = !TextUtils.isEmpty(category)
                        && category.contains(CategoryType.CATEGORY_NOT_SHOW.getType());
                    String deviceId = mainEntity.getDeviceId();
                    String deviceTypeId = mainEntity.getDeviceTypeId();
                    boolean isFilterId = HIDDEN_DEVICE_ID.contains(deviceId) || TextUtils.equals("051", deviceTypeId);
                    // Third-party platform entries are kept only when DeviceHelper reports an app
                    // id for that platform.
                    if ((DeviceHelper.isThirdPartyPlatform(platform) && !DeviceHelper.hasThirdPartyAppId(platform))
                        || isNotShow || isFilterId) {
                        AppLogger.w(true, TAG, "not support manual add");
                        continue;
                    }
                    int type;
                    // With no category text, the device type id picks exactly one category index;
                    // unknown or empty ids fall to 17, the index the text branch gives
                    // CATEGORY_OTHER.
                    if (TextUtils.isEmpty(category)) {
                        if (!TextUtils.isEmpty(deviceTypeId)) {
                            // These indices are the same ones the text branch below assigns; for
                            // example "031" lands in 7, where the text branch puts CATEGORY_CLEAN.
                            switch (deviceTypeId) {
                                case "029":
                                case "012":
                                case "013":
                                case "006":
                                case "052":
                                case "02A":
                                case "030":
                                case "032":
                                case "033":
                                case "01F":
                                case "034":
                                case "04E":
                                case "053":
                                case "058":
                                case "043":
                                    type = 6;
                                    break;

                                case "01C":
                                case "028":
                                case "04D":
                                case "02C":
                                case "005":
                                case "020":
                                case "027":
                                case "041":
                                case "042":
                                case "045":
                                case "04B":
                                    type = 11;
                                    break;

                                case "031":
                                case "015":
                                    type = 7;
                                    break;

                                case "02F":
                                case "026":
                                case "024":
                                case "023":
                                case "037":
                                case "022":
                                case "014":
                                case "036":
                                case "021":
                                case "059":
                                case "05A":
                                    type = 8;
                                    break;

                                case "025":
                                case "02B":
                                case "02D":
                                case "054":
                                case "05D":
                                case "060":
                                    type = 10;
                                    break;

                                case "016":
                                case "035":
                                    type = 14;
                                    break;

                                case "01B":
                                case "046":
                                case "04F":
                                    type = 3;
                                    break;

                                case "01D":
                                case "01E":
                                case "03D":
                                case "044":
                                    type = 5;
                                    break;

                                case "02E":
                                case "00A":
                                case "003":
                                    type = 13;
                                    break;

                                case "008":
                                case "018":
                                case "038":
                                case "039":
                                case "03A":
                                case "03C":
                                case "03F":
                                case "040":
                                case "055":
                                case "057":
                                    type = 12;
                                    break;

                                case "01A":
                                case "03E":
                                case "048":
                                case "049":
                                case "056":
                                    type = 15;
                                    break;

                                case "001":
                                case "002":
                                case "009":
                                case "050":
                                case "061":
                                    type = 2;
                                    break;
                                default:
                                    type = 17;
                                    break;
                            }
                        } else {
                            type = 17;
                        }
                        // Added to the flat list only when a category accepted it, so the flat
                        // list never holds a device that no category shows.
                        if (addDeviceIfShown(type, mainEntity)) {
                            allDevices.add(mainEntity);
                        }
                        continue;
                    }

                    // Category text may name several categories separated by '|'; the device is
                    // filed under each recognised part but enters the flat list once. For example
                    // "照明|传感" files it under 3 and 15.
                    String[] splits = category.split("\\|");
                    boolean isShow = false;
                    for (String cat : splits) {
                        String name = mainEntity.getDeviceName();
                        if (!TextUtils.isEmpty(cat)) {
                            // The first matching constant wins, so the order of these checks
                            // matters when one part contains several names; unrecognised or empty
                            // parts get 19, which addDeviceIfShown rejects.
                            if (cat.contains(CategoryType.CATEGORY_ENVIRONMENTAL.getType())) {
                                type = 6;
                            } else if (cat.contains(CategoryType.CATEGORY_HOME.getType())) {
                                type = 11;
                            } else if (cat.contains(CategoryType.CATEGORY_WEARABLE.getType())) {
                                type = 4;
                            } else if (cat.contains(CategoryType.CATEGORY_CLEAN.getType())) {
                                type = 7;
                            } else if (cat.contains(CategoryType.CATEGORY_KITCHEN.getType())) {
                                type = 8;
                            } else if (cat.contains(CategoryType.CATEGORY_SPORT.getType())) {
                                type = 9;
                            } else if (cat.contains(CategoryType.CATEGORY_HEALTHY.getType())) {
                                type = 10;
                            } else if (cat.contains(CategoryType.CATEGORY_BATHROOM.getType())) {
                                type = 14;
                            } else if (cat.contains(CategoryType.CATEGORY_LIGHT.getType())) {
                                type = 3;
                            } else if (cat.contains(CategoryType.CATEGORY_ENERGY.getType())) {
                                type = 5;
                            } else if (cat.contains(CategoryType.CATEGORY_VIDEO.getType())) {
                                type = 13;
                            } else if (cat.contains(CategoryType.CATEGORY_SECURITY.getType())) {
                                type = 12;
                            } else if (cat.contains(CategoryType.CATEGORY_SENSOR.getType())) {
                                type = 15;
                            } else if (cat.contains(CategoryType.CATEGORY_MONITOR.getType())) {
                                type = 16;
                            } else if (cat.contains(CategoryType.CATEGORY_OTHER.getType())) {
                                type = 17;
                            } else if (cat.contains(CategoryType.CATEGORY_ROUTER.getType())) {
                                type = 2;
                            } else if (cat.contains(CategoryType.CATEGORY_RECOMMENDATION.getType())) {
                                type = 1;
                            } else if (cat.contains(CategoryType.CATEGORY_MIDEA.getType())) {
                                type = 18;
                            } else {
                                type = 19;
                            }
                        } else {
                            type = 19;
                        }

                        if (addDeviceIfShown(type, mainEntity)) {
                            isShow = true;
                        }
                    }
                    if (isShow) {
                        allDevices.add(mainEntity);
                    }
                }
            }
            // Pruning must come before buildMainCategories so that categories left with no devices
            // get no MainCategory.
            removeEmptyCategories();
            buildMainCategories(mCategoryDevices, 1, mCategoryTitles.length);
            return;
        }

        // Overseas catalogue: the exclusion rules match the domestic ones except for the
        // third-party check, and only a few category names are recognised.
        deviceList = HomeDataBaseApi.getOverseaCommonDeviceList();
        if (deviceList.isEmpty()) {
            return;
        }
        initCategoryDevices();
        removeFilteredDevices(deviceList);
        List<MainHelpEntity> allDevices = getAllDevices();
        if (allDevices == null) {
            AppLogger.i(true, TAG, "listTables is null");
        } else {
            for (MainHelpEntity entity : deviceList) {
                if (entity == null) {
                    continue;
                }
                int type;
                String category = entity.getCategory();
                String deviceId = entity.getDeviceId();
                String deviceTypeId = entity.getDeviceTypeId();
                // Here NOT_SHOW must be the whole category text; a combined value such as
                // "NOT_SHOW|照明" is not excluded by this test.
                if (TextUtils.equals(category, CategoryType.CATEGORY_NOT_SHOW.getType())
                    || HIDDEN_DEVICE_ID.contains(deviceId)
                    || TextUtils.equals("051", deviceTypeId)) {
                    continue;
                }
                if (TextUtils.isEmpty(category)) {
                    String deviceTypeIds = entity.getDeviceTypeId();
                    String deviceIds = entity.getDeviceId();
                    if (!TextUtils.isEmpty(deviceTypeIds) && !TextUtils.isEmpty(deviceIds)) {
                        // Interconnect devices go to 13 whatever their type id; among the rest
                        // only "001", "002" and "061" map to 2, and everything else maps to 17.
                        if (ProductUtils.isInterconnectDevice(deviceIds)) {
                            type = 13;
                        } else {
                            switch (deviceTypeIds) {
                                case "001":
                                    type = 2;
                                    break;
                                case "002":
                                    type = 2;
                                    break;
                                case "061":
                                    type = 2;
                                    break;
                                default:
                                    type = 17;
                                    break;
                            }
                        }
                    } else {
                        type = 17;
                    }
                    if (addDeviceIfShown(type, entity)) {
                        allDevices.add(entity);
                    }
                    continue;
                }

                // Only video, router, light and health names are recognised in each part; any
                // other part is logged and treated as 19, so the device is not filed for it.
                String[] splits = category.split("\\|");
                boolean isShow = false;
                for (String cat : splits) {
                    if (!TextUtils.isEmpty(cat)) {
                        if (cat.contains(CategoryType.CATEGORY_VIDEO.getType())) {
                            type = 13;
                        } else if (cat.contains(CategoryType.CATEGORY_ROUTER.getType())) {
                            type = 2;
                        } else if (cat.contains(CategoryType.CATEGORY_LIGHT.getType())) {
                            type = 3;
                        } else if (cat.contains(CategoryType.CATEGORY_HEALTHY.getType())) {
                            type = 10;
                        } else {
                            AppLogger.w(true, TAG, "invalid category");
                            type = 19;
                        }
                    } else {
                        type = 19;
                    }

                    // Files directly, without addDeviceIfShown's master-device check; entries with
                    // a master device were already removed by removeFilteredDevices.
                    if (type >= 1 && type <= 18) {
                        addToSubcategory(type, entity);
                        isShow = true;
                    } else {
                        AppLogger.i(true, TAG, "device not show");
                    }
                }
                if (isShow) {
                    allDevices.add(entity);
                }
            }
        }
        removeEmptyCategories();

        buildMainCategories(mCategoryDevices, 1, mCategoryTitles.length);

        // Finds the positions of the router (2) and video (13) entries in mHotCategories and
        // exchanges them when both are present. For example the order [2, 3, 13] becomes [13, 3,
        // 2].
        int routerIndex = 0;
        int videoUsbIndex = 0;
        boolean isContainsRouter = false;
        boolean isContainsVideoUsb = false;

        for (int i = 0; i < mHotCategories.size(); i++) {
            int type = mHotCategories.get(i).type;
            if (type == 2) {
                isContainsRouter = true;
                routerIndex = i;
            } else if (type == 13) {
                isContainsVideoUsb = true;
                videoUsbIndex = i;
            }
        }

        // 交换路由和影音分类的位置
        if (isContainsRouter && isContainsVideoUsb) {
            Collections.swap(mHotCategories, routerIndex, videoUsbIndex);
        }
    }

    /**
     * Replaces every entry from 0 to mCategoryTitles.length - 1 with fresh empty sub-lists,
     * discarding the previous build. Index 2 gets one sub-list per mRouterSubTitles entry, four
     * with the default titles, and every other index gets one. Indices at or past the titles
     * length are not created, so addToSubcategory skips devices filed there.
     */
    public final void initCategoryDevices() {
        int length = mCategoryTitles.length;
        for (int i = 0; i < length; i++) {
            List<List<MainHelpEntity>> result = new ArrayList<>(sDefaultRouterSubTitles.length);
            String[] subCategories = getSubcategoryNames(i);
            for (String category : subCategories) {
                List<MainHelpEntity> subCategoryDevices = new ArrayList<>();
                result.add(subCategoryDevices);
            }
            mCategoryDevices.put(i, result);
        }
    }

    /**
     * Returns whether the device was filed; callers use the result to decide whether it joins the
     * flat list. Entities with a master device are never filed, and only indices 1 to 18 are
     * accepted, so 0 and 19 return false.
     */
    public final boolean addDeviceIfShown(int type, MainHelpEntity entity) {
        // 如果是bundle设备则不添加
        if (!TextUtils.isEmpty(entity.getMasterDevice())) {
            return false;
        }

        // 1~18为可展示的分类
        if (type >= 1 && type <= 18) {
            addToSubcategory(type, entity);
            return true;
        } else {
            AppLogger.i(true, TAG, "device not show");
            return false;
        }
    }

    /**
     * Non-router devices always go to sub-list 0. For the router index the slot is the position of
     * an exact subcategory match in sDefaultRouterSubTitles, otherwise the last slot: "家庭路由" gives
     * 1, and an empty or unknown value gives 3. A missing category or a slot beyond the created
     * sub-lists drops the device without logging.
     */
    public final void addToSubcategory(int type, MainHelpEntity entity) {
        int positionIndex = 0;
        String subcategory = entity.getSubcategory();
        if (type == 2) {
            positionIndex = sDefaultRouterSubTitles.length - 1;
            if (!TextUtils.isEmpty(subcategory)) {
                for (int i = 0; i < sDefaultRouterSubTitles.length; i++) {
                    if (TextUtils.equals(subcategory, sDefaultRouterSubTitles[i])) {
                        positionIndex = i;
                        break;
                    }
                }
            }
        }

        List<List<MainHelpEntity>> mainCategoryDevices = mCategoryDevices.get(type);
        if (mainCategoryDevices == null) {
            return;
        }
        if (positionIndex < 0 || positionIndex >= mainCategoryDevices.size()) {
            return;
        }
        List<MainHelpEntity> subCategoryDevices = mainCategoryDevices.get(positionIndex);
        if (subCategoryDevices != null) {
            subCategoryDevices.add(entity);
        }
    }

    /**
     * getAllDevices
     *
     * @return List<MainHelpEntity> List.
     */
    public final List<MainHelpEntity> getAllDevices() {
        // Index 0, sub-list 0 is the flat list filled by refreshDeviceList; the live list is
        // returned, so later rebuilds that reuse it and callers' additions are both visible.
        // Before any build an immutable empty list comes back.
        if (mCategoryDevices != null && mCategoryDevices.size() > 0) {
            List<List<MainHelpEntity>> mainCategoryDevices = mCategoryDevices.get(0);
            if (mainCategoryDevices != null && !mainCategoryDevices.isEmpty()) {
                return mainCategoryDevices.get(0);
            }
        }
        return Collections.emptyList();
    }

    /**
     * getCategoryDevices
     *
     * @param type type
     * @return List<List<MainHelpEntity>> List.
     */
    public List<List<MainHelpEntity>> getCategoryDevices(int type) {
        // Only 1 to 18 are category indices; 0, which holds the flat list, and any other value
        // give an immutable empty list. A valid index that was never created yields null from
        // SparseArray.get.
        if (type < 1 || type > 18) {
            AppLogger.w(true, TAG, "type is not right");
            return Collections.emptyList();
        }
        return mCategoryDevices.get(type);
    }

    /**
     * 搜索设备
     *
     * @param key 搜索关键词
     * @return List<EncyclopediaDevice> List
     */
    public List<EncyclopediaDevice> searchDevices(String key) {
        // Scores every device name against the key, groups devices by score and returns the groups
        // from highest to lowest score; devices that score 0 are left out.
        if (TextUtils.isEmpty(key)) {
            return Collections.emptyList();
        }
        List<MainHelpEntity> allDevices = getAllDevices();
        if (allDevices == null || allDevices.isEmpty()) {
            return Collections.emptyList();
        }
        // Words are lowercased with the app locale so that they match the lowercased names
        // compared in countKeywordMatches.
        String[] keys = splitToWords(key);
        if (keys.length <= 0) {
            return Collections.emptyList();
        }
        for (int i = 0; i < keys.length; i++) {
            if (!TextUtils.isEmpty(keys[i])) {
                keys[i] = keys[i].toLowerCase(LanguageUtil.getLocale());
            }
        }

        // Reverses natural order so that the TreeMap iterates from the highest score down.
        Comparator<Integer> comparator = new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                if (o1 != null && o2 != null) {
                    return o2.compareTo(o1);
                } else {
                    return 0;
                }
            }
        };

        TreeMap<Integer, ArrayList<EncyclopediaDevice>> scoreList = new TreeMap<Integer, ArrayList<EncyclopediaDevice>>(
            comparator);

        for (MainHelpEntity mainHelpEntity : allDevices) {
            if (mainHelpEntity == null) {
                continue;
            }
            String deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity);
            if (TextUtils.isEmpty(deviceName)) {
                continue;
            }
            // The Chinese test runs on the raw key, not on each word. For such keys each character
            // of the joined words found in the name adds one, then countKeywordMatches adds
            // whole-word hits. For example key "台灯" against "护眼台灯" scores 2 for the characters
            // plus 1 for the word, 3 in total.
            if (isContainsChinese(key)) {
                List<String> matchKeys = new ArrayList<>();
                int score = 0;
                if (keys.length > 0 && !TextUtils.isEmpty(deviceName)) {
                    // 分配score
                    deviceName = deviceName.toLowerCase(LanguageUtil.getLocale());
                    StringBuilder keywords = new StringBuilder(18);
                    int num = 0;
                    for (String temp : keys) {
                        keywords.append(temp);
                    }
                    String all = keywords.toString();
                    // A character that repeats in the key is counted once per occurrence, and each
                    // hit is also recorded in matchKeys.
                    for (int i = 0; i < all.length(); i++) {
                        String temp = all.substring(i, i + 1);
                        if (deviceName.contains(temp)) {
                            matchKeys.add(temp);
                            num++;
                        }
                    }

                    score = countKeywordMatches(keys, deviceName, num, matchKeys);
                }
                addToScoreMap(scoreList, mainHelpEntity, score, matchKeys);
            } else {
                // Other keys score only whole-word and joined-phrase hits; for example "smart
                // lamp" against "Smart Lamp Pro" scores 1 for each word and 1 for "smart lamp", 3
                // in total.
                List<String> matchKeys = new ArrayList<>();
                int score = countKeywordMatches(keys, deviceName, 0, matchKeys);
                addToScoreMap(scoreList, mainHelpEntity, score, matchKeys);
            }
        }
        List<EncyclopediaDevice> searchResultDevices = new ArrayList<>();
        Set<Map.Entry<Integer, ArrayList<EncyclopediaDevice>>> entries = scoreList.entrySet();
        for (Map.Entry<Integer, ArrayList<EncyclopediaDevice>> entry : entries) {
            if (entry == null) {
                continue;
            }

            List<EncyclopediaDevice> groupDevices = entry.getValue();
            if (groupDevices == null) {
                continue;
            }
            // Devices that tie on score are ordered by CategoryComparator before the group is
            // appended.
            Collections.sort(groupDevices, new CategoryComparator(this));
            searchResultDevices.addAll(groupDevices);
        }
        return searchResultDevices;
    }

    /**
     * Splits a search key into words. A key with an inner hyphen yields the whole trimmed key
     * first, then its parts split on hyphens and spaces, and runs of spaces count as one gap. For
     * example "wi-fi plug" gives ["wi-fi plug", "wi", "fi", "plug"] and "smart  lamp" gives
     * ["smart", "lamp"]. Empty input gives one empty string, whitespace only gives one space, and
     * a one-character key is returned alone.
     */
    private static String[] splitToWords(String key) {
        if (TextUtils.isEmpty(key)) {
            return new String[] {""};
        }
        String trimmed = key.trim();
        if (trimmed.isEmpty()) {
            return new String[] {" "};
        }
        if (trimmed.length() == 1) {
            return new String[] {trimmed};
        }

        // 中间带"-"的关键词整体作为第一个词，再按"-"和空格拆分
        boolean hasHyphen = trimmed.contains("-") && !trimmed.endsWith("-") && !trimmed.startsWith("-");
        // count starts at the number of leading entries, two with a hyphen (whole key plus first
        // word) and one without, and grows by one per run of spaces, which sizes result exactly.
        int count;
        String words;
        if (hasHyphen) {
            count = 2;
            words = trimmed.replace("-", " ");
        } else {
            words = trimmed;
            count = 1;
        }
        boolean isLastSpace = false;
        for (int i = 0; i < words.length(); i++) {
            if (words.charAt(i) == ' ') {
                if (!isLastSpace) {
                    count++;
                }
                isLastSpace = true;
            } else {
                isLastSpace = false;
            }
        }
        String[] result = new String[count];
        if (count == 1) {
            result[0] = words;
            return result;
        }
        if (hasHyphen) {
            result[0] = trimmed;
        }
        if (!TextUtils.isEmpty(words) && count > 0) {
            // Each pass takes the text before the first space and drops it together with the
            // spaces after it; the last pass takes what remains.
            for (int i = hasHyphen ? 1 : 0; i < count; i++) {
                if (words.contains(" ")) {
                    result[i] = words.substring(0, words.indexOf(" "));
                    int start = words.indexOf(" ") + 1;
                    if (start >= 0 && start <= words.length()) {
                        words = words.substring(start);
                        while (words.charAt(0) == ' ') {
                            words = words.substring(1);
                        }
                    }
                } else {
                    result[i] = words;
                }
            }
        }
        return result;
    }

    /**
     * True when any character lies in the common CJK unified ideograph range U+4E00 to U+9FA5.
     */
    private static boolean isContainsChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (char ch : text.toCharArray()) {
            // 常用汉字范围
            if (ch >= '\u4e00' && ch <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据deviceId查找匹配的设备.
     *
     * @param deviceId deviceId
     * @return MainHelpEntity
     */
    public MainHelpEntity getDeviceById(String deviceId) {
        // Linear scan of the flat list; returns the first entity whose id equals deviceId exactly,
        // or null.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        List<MainHelpEntity> allDevices = getAllDevices();
        if (allDevices == null || allDevices.isEmpty()) {
            return null;
        }
        for (MainHelpEntity entity : allDevices) {
            if (entity == null) {
                continue;
            }
            if (TextUtils.equals(deviceId, entity.getDeviceId())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Adds one to num for each key found in the lowercased name and records that key in category,
     * then one more when there are several keys and their space-joined form also appears. The keys
     * are expected to be lowercase already. With null or empty inputs num comes back unchanged.
     */
    public final int countKeywordMatches(String[] keys, String deviceName, int num, List<String> category) {

        if (keys == null || keys.length == 0 || category == null) {
            return num;
        }

        if (TextUtils.isEmpty(deviceName)) {
            return num;
        }

        StringBuilder keywords = new StringBuilder(18);
        String lowTitle = deviceName.toLowerCase(LanguageUtil.getLocale());
        for (String temp : keys) {
            keywords.append(temp);
            keywords.append(" ");
            if (lowTitle.contains(temp)) {
                category.add(temp);
                num++;
            }
        }
        if (keys.length > 1) {
            String all = keywords.toString().trim();
            if (lowTitle.contains(all)) {
                category.add(all);
                num++;
            }
        }

        return num;
    }

    /**
     * Wraps the device together with its matched keys and files it under its score; scores of 0 or
     * less are discarded, so unmatched devices never reach the result.
     */
    public final void addToScoreMap(TreeMap<Integer, ArrayList<EncyclopediaDevice>> scoreList,
            MainHelpEntity device, int score, List<String> matchKeys) {
        EncyclopediaDevice encyclopediaDevice = new EncyclopediaDevice();

        if (device != null) {
            encyclopediaDevice.mainHelpEntity = device;
        }
        encyclopediaDevice.keywords = matchKeys;
        if (score > 0) {
            if (scoreList.containsKey(score)) {
                ArrayList<EncyclopediaDevice> scoreDevices = scoreList.get(score);
                if (scoreDevices != null) {
                    scoreDevices.add(encyclopediaDevice);
                }
            } else {
                ArrayList<EncyclopediaDevice> tempList = new ArrayList<>();
                tempList.add(encyclopediaDevice);
                scoreList.put(score, tempList);
            }
        }
    }

    /**
     * Collects entries that have a master device or that DeviceFilterHelper.isFiltered accepts,
     * then removes them from the caller's list in place. An entry matching both rules is collected
     * twice, and removeAll drops every element equal to any collected one.
     */
    public final void removeFilteredDevices(List<MainHelpEntity> mDeviceBeans) {
        if (mDeviceBeans == null || mDeviceBeans.isEmpty()) {
            AppLogger.w(true, TAG, " deviceList is null");
            return;
        }

        List<MainHelpEntity> filterList = new ArrayList<>(mDeviceBeans.size());
        for (MainHelpEntity deviceInfoEntity : mDeviceBeans) {
            if (deviceInfoEntity == null) {
                continue;
            }
            if (!TextUtils.isEmpty(deviceInfoEntity.getMasterDevice())) {
                String masterDevice = deviceInfoEntity.getMasterDevice();
                filterList.add(deviceInfoEntity);
            }
            if (DeviceFilterHelper.isFiltered(deviceInfoEntity)) {
                AppLogger.i(true, TAG, "filterList ", deviceInfoEntity.getDeviceId());
                filterList.add(deviceInfoEntity);
            }
        }
        mDeviceBeans.removeAll(filterList);
    }

    /**
     * Entry in mHotCategories pairing a category index with its title from mCategoryTitles.
     */
    public static class MainCategory {
        public int type;

        public String name;

        public MainCategory(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }
}
