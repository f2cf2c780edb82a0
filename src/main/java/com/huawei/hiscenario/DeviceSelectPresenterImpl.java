/*
 * Drives the smart-device picker for a scene's event, condition or action. It loads the cached
 * device list, asks for the product ids that support the current mode, filters by ability, house,
 * room and category, and posts the resulting rows to a Handler. The constructor reads the bundle
 * first so selectMode is known before loadDeviceAbilities runs, and init() then binds the host
 * callback and sets each filter to 'all'. The filter-item builders and refreshDeviceList all start
 * from buildFilterModel(), which copies the presenter's fields into a DeviceFilterModel. Tapping a
 * row either opens the multi-device screen or hands the device to DeviceAbilityHelper for the
 * current mode.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BundleWrapper;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.Constants;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.QueryDevInfo;
import com.huawei.wisescenario.bean.FilterItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备选择
 */
public class DeviceSelectPresenterImpl extends DeviceSelectPresenter implements DeviceSelectListener {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceSelectPresenterImpl.class);

    /**
     * 设备列表
     */
    public List<DeviceInfo> devices2;

    /**
     * 面板间交互回掉
     */
    public SceneCreateHost callback;

    public BundleWrapper mBundle;

    /**
     * Hides the inherited field of the same name; initFromBundle copies it to super.eventType so
     * superclass code sees the bundle value.
     */
    public String eventType;

    /**
     * 当前选择的 家
     */
    public FilterItem houseFilter;

    /**
     * 当前选择的房间
     */
    public FilterItem locationFilter;

    /**
     * 当前获取设备能力json串
     */
    public String abilityJson;

    /**
     * 当前选择的分类
     */
    public FilterItem categoryFilter;

    /**
     * 家名过滤项列表
     */
    public List<FilterItem> houseFilterItems = new ArrayList<>();

    public DeviceSelectPresenterImpl(Fragment fragment, Handler handler, Bundle bundle) {
        super(fragment.getContext(), handler);
        // Only a weak reference is kept, so the presenter does not keep the fragment reachable.
        this.fragmentRef = new WeakReference<>(fragment);

        // Must run before loadDeviceAbilities, which reads the selectMode set here.
        initFromBundle(new BundleWrapper(bundle));
        // loadDeviceAbilities builds its query from devices2, so the cache is read first.
        devices2 = ScenarioHelper.loadCachedDevices();
        loadDeviceAbilities();
    }

    /** 设置设备能力json串 */
    public static String setAbilityJson(DeviceSelectPresenterImpl presenter, String abilityJson) {
        // Only stores the JSON; the shown list changes on the next refreshDeviceList or
        // filter-item build.
        presenter.abilityJson = abilityJson;
        return abilityJson;
    }

    public void initFromBundle(BundleWrapper bundle) {
        this.mBundle = bundle;
        if (bundle != null) {
            // Reads the source screen tag, the mode (0 when absent, which loadDeviceAbilities
            // treats as event), the event type and the condition data; with a null wrapper these
            // inherited fields keep their values.
            fragmentTag = bundle.getString("resource");
            selectMode = mBundle.getInt("add_eca_type_key", 0);
            eventType = mBundle.getString("deviceEventType;");
            conditionAddFlag = mBundle.getBoolean("conditionAddFlag", false);
            effectiveConditionData = mBundle.getString("effectiveConditionData");
        }

        // Runs even when bundle is null, then copying whatever the local field holds, possibly
        // null.
        super.eventType = eventType;
    }

    /**
     * Does nothing unless the context implements SceneCreateHost, so callback stays null and
     * updateTitle() then skips its work.
     */
    @Override
    public void init() {
        Context context = mContext.get();
        if (!(context instanceof SceneCreateHost)) {
            return;
        }
        callback = (SceneCreateHost) context;
        // Reloads devices2 from the cache before the filters are reset.
        devices2 = ScenarioHelper.loadCachedDevices();

        // 默认选中全部
        String houseFilterValue = context.getString(R.string.hiscenario_device_select_event_all);
        // Type 0 marks an 'all' item, which refreshDeviceList treats as no filtering for that
        // dimension.
        houseFilter = new FilterItem.FilterItemBuilder().value(houseFilterValue).type(0).build();
        String locationFilterValue = context.getString(R.string.hiscenario_device_select_event_all);
        locationFilter = new FilterItem.FilterItemBuilder().value(locationFilterValue).type(0).build();
        String categoryFilterValue = context.getString(R.string.hiscenario_device_filter_all);
        categoryFilter = new FilterItem.FilterItemBuilder().value(categoryFilterValue).type(0).build();
    }

    /** 构建位置过滤器映射 */
    public Map<FilterItem, List<FilterItem>> buildLocationFilterMap(List<FilterItem> houseItems) {
        // Maps each given house item to its room items: an 'all' item first, then each distinct
        // room of that house's devices, in device order.
        Map<FilterItem, List<FilterItem>> houseLocationList = new HashMap<>();
        // 获取设备列表
        List<DeviceInfo> deviceList = buildFilterModel().getFilteredDevices();
        Context context = mContext.get();
        String defaultLocation = "";
        String all = "";
        if (context != null) {
            defaultLocation = context.getString(R.string.hiscenario_device_select_default_location);
            all = context.getString(R.string.hiscenario_device_select_event_all);
        }

        for (FilterItem houseItem : houseItems) {
            List<FilterItem> locationItems = new ArrayList<>();
            // 每一个item对应的"全部"
            locationItems.add(new FilterItem.FilterItemBuilder().value(all).type(0).build());

            // With no devices no house gets an entry, so the map comes back empty rather than
            // holding 'all'-only lists.
            if (deviceList != null && deviceList.size() > 0) {
                // 添加房间项
                for (int i = 0; i < deviceList.size(); i++) {
                    // The default room name is written into the DeviceInfo object itself, which is
                    // shared with devices2, so the change persists.
                    if (TextUtils.isEmpty(deviceList.get(i).getDeviceLocation())) {
                        deviceList.get(i).setDeviceLocation(defaultLocation);
                    }

                    // Devices without a house name match no house and are skipped, but their empty
                    // room was already filled above.
                    if (TextUtils.isEmpty(deviceList.get(i).getHouseName())) {
                        continue;
                    }
                    // Exact match on the house item's value; e.g. houses [Home] with devices
                    // (Home, Bedroom), (Home, Bedroom), (Office, Lab) give Home -> [all, Bedroom].
                    if (deviceList.get(i).getHouseName().equals(houseItem.getValue())) {
                        FilterItem newItem =
                                new FilterItem.FilterItemBuilder()
                                        .value(deviceList.get(i).getDeviceLocation())
                                        .build();
                        // Duplicates are judged by FilterItem equality, so two devices in one room
                        // add one item.
                        if (!locationItems.contains(newItem)) {
                            locationItems.add(newItem);
                        }
                    }
                }
                // 将location数据保存在集合中
                houseLocationList.put(houseItem, locationItems);
            }
        }
        return houseLocationList;
    }

    /** 刷新设备列表 */
    public void refreshDeviceList() {
        // Reloads the cached devices before building the model so every filter step works on
        // current data.
        devices2 = ScenarioHelper.loadCachedDevices();

        DeviceFilterModel model = buildFilterModel();
        // The unfiltered cached list; when null the row list is empty, but grouping and the
        // Handler message below still run.
        List<DeviceInfo> allDevices = model.devices;

        // 构建设备列表
        if (allDevices == null) {
            devices = new ArrayList<>();
        } else {
            // 根据能力过滤
            List<DeviceInfo> deviceList = model.filterByAbility(allDevices);

            // 补全默认家名并按家过滤
            List<DeviceInfo> newDeviceList = new ArrayList<>();
            // Empty house names become the default house name before matching, so those devices
            // match a filter on that default name; the DeviceInfo objects change in place.
            for (int i = 0; i < deviceList.size(); i++) {
                if (TextUtils.isEmpty(deviceList.get(i).getHouseName())) {
                    deviceList.get(i).setHouseName(model.defaultHouseName);
                }
            }

            // A null filter or a type-0 'all' item leaves the list unchanged.
            if (model.houseFilter != null && model.houseFilter.getType() != 0) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (model.houseFilter.isSameName(deviceList.get(i).getHouseName())) {
                        newDeviceList.add(deviceList.get(i));
                    }
                }
                deviceList = newDeviceList;
            }

            newDeviceList = new ArrayList<>();

            // As with houses, empty rooms get the default room name before the room filter
            // compares names.
            for (int i = 0; i < deviceList.size(); i++) {
                if (TextUtils.isEmpty(deviceList.get(i).getDeviceLocation())) {
                    deviceList.get(i).setDeviceLocation(model.defaultLocationName);
                }
            }

            if (model.locationFilter != null && model.locationFilter.getType() != 0) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (model.locationFilter.isSameName(deviceList.get(i).getDeviceLocation())) {
                        newDeviceList.add(deviceList.get(i));
                    }
                }
                deviceList = newDeviceList;
            }

            // Device type to category name map from DataStore; on a parse error it stays empty and
            // the category step is skipped.
            Map<String, String> deviceTypeToCategory = new HashMap<String, String>();
            try {
                String deviceGroup =
                        DataStore.getInstance()
                                .getString("device_category_query_result");
                deviceTypeToCategory =
                        GsonUtils.fromJson(
                                deviceGroup,
                                new StringMapTypeToken(model).getType());
            } catch (ScenarioException e) {
                LOG.error("parse deviceTypeToCategory failed");
            }

            newDeviceList = new ArrayList<>();
            if (model.categoryFilter != null
                    && model.categoryFilter.getType() != 0
                    && deviceTypeToCategory.size() != 0) {
                // The 'other' tag keeps devices whose type has no category, e.g. with {lamp:
                // Lighting} a fan-type device is kept and a lamp is dropped.
                if ("other".equals(model.categoryFilter.getTag())) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceTypeToCategory.get(deviceList.get(i).getDeviceType()) == null) {
                            newDeviceList.add(deviceList.get(i));
                        }
                    }
                } else {
                    // Otherwise a device is kept when its type's category matches the filter by
                    // name; an unmapped type passes null to isSameName.
                    for (int i = 0; i < deviceList.size(); i++) {
                        String deviceType = deviceList.get(i).getDeviceType();
                        String deviceTypeValue = deviceTypeToCategory.get(deviceType);
                        if (model.categoryFilter.isSameName(deviceTypeValue)) {
                            newDeviceList.add(deviceList.get(i));
                        }
                    }
                }
                deviceList = newDeviceList;
            }

            devices = new ArrayList<>();
            // 如果是在动作处选择设备，要找出重复的设备
            if (model.sourceFragment != null
                    && model.sourceFragment.equals("addActionFragment")) {
                // LinkedHashMap keeps first-seen order of the product-house keys for the output.
                Map<String, DeviceBaseLogicInfo> baseMap = new LinkedHashMap<>();
                List<DeviceBaseLogicInfo> listMulti = new ArrayList<>();
                Map<String, String> deviceDefaultNames = new HashMap<String, String>();
                try {
                    String devDefaultName =
                            DataStore.getInstance()
                                    .getString("device_default_name_query_result");
                    deviceDefaultNames =
                            GsonUtils.fromJson(
                                    devDefaultName,
                                    new DeviceMapTypeToken(model).getType());
                } catch (ScenarioException e) {
                    LOG.error("parse deviceDefaultNames failed");
                }
                for (DeviceInfo deviceInfo : deviceList) {
                    DeviceBaseLogicInfo deviceInfoLogic = new DeviceBaseLogicInfo(deviceInfo);

                    DeviceBaseLogicInfo childDeviceInfoLogic;
                    if (deviceInfoLogic.subDevices == null) {
                        deviceInfoLogic.subDevices = new ArrayList<>();
                    }
                    String prodId = deviceInfo.getProdId();
                    String houseName = deviceInfo.getHouseName();
                    // Types in Constants.secondaryStringSet are never merged; they are appended as
                    // plain rows after the merged and single rows.
                    if (Constants.secondaryStringSet.contains(deviceInfoLogic.deviceType)) {
                        continue;
                    }
                    // The key joins prodId and house name, so the same product in two houses stays
                    // as two rows.
                    String key = StringUtils2.concat(prodId, houseName);
                    if (baseMap.containsKey(key)) {
                        DeviceBaseLogicInfo temp = baseMap.get(key);
                        if (temp == null) {
                            continue;
                        }
                        // A second device with this key turns the first into a merged row
                        // (itemType 1), renamed to the product's default name from DataStore when
                        // one exists.
                        temp.itemType = 1;
                        String deviceDefaultName = deviceDefaultNames.get(temp.prodId);
                        if (!TextUtils.isEmpty(deviceDefaultName)) {
                            temp.deviceName = deviceDefaultName;
                        }
                        // Appends the room only when it is not already a substring of the joined
                        // rooms; e.g. lamps in Bedroom and Kitchen give 'Bedroom | Kitchen' with
                        // both lamps in subDevices.
                        if (!temp.deviceLocation.contains(deviceInfoLogic.deviceLocation)) {
                            temp.deviceLocation =
                                    StringUtils2.newBuilder(temp.deviceLocation, " | ")
                                    .append(deviceInfoLogic.deviceLocation)
                                    .toString();
                        }

                        deviceInfoLogic.itemType = 2;
                        temp.subDevices.add(deviceInfoLogic);
                    } else {
                        // The first device of a key gets a copy of itself as first child, so a
                        // later merged row lists every member, the first included, in subDevices.
                        childDeviceInfoLogic = new DeviceBaseLogicInfo(deviceInfo);
                        childDeviceInfoLogic.itemType = 2;
                        deviceInfoLogic.subDevices.add(childDeviceInfoLogic);
                        baseMap.put(key, deviceInfoLogic);
                    }
                }
                // Merged rows (itemType 1) come first, then single rows, each in first-seen order,
                // then the secondary-type devices.
                for (Map.Entry<String, DeviceBaseLogicInfo> entry :
                        baseMap.entrySet()) {
                    DeviceBaseLogicInfo temp = entry.getValue();
                    if (temp.itemType == 1) {
                        devices.add(temp);
                    } else {
                        listMulti.add(temp);
                    }
                }
                devices.addAll(listMulti);
                for (DeviceInfo deviceInfo : deviceList) {
                    if (Constants.secondaryStringSet.contains(deviceInfo.getDeviceType())) {
                        devices.add(new DeviceBaseLogicInfo(deviceInfo));
                    }
                }
            } else {
                // 填充设备列表
                for (DeviceInfo deviceInfo : deviceList) {
                    devices.add(new DeviceBaseLogicInfo(deviceInfo));
                }
            }
        }

        // 刷新家名过滤器项
        houseFilterItems = buildHouseFilterItems();

        // 按分组归类
        Map<String, List<DeviceBaseLogicInfo>> deviceGroupsTemp =
                new HashMap<>();
        // Groups by the item's house name (each group's title row shows it). HashMap order, so the
        // group order is not fixed.
        if (devices != null && !devices.isEmpty()) {
            for (DeviceBaseLogicInfo item : devices) {
                String groupName = item.houseName;

                List<DeviceBaseLogicInfo> deviceItems;
                // Builds one list per house name across all rows, whatever their merge state.
                if (deviceGroupsTemp.containsKey(groupName)) {
                    deviceItems = deviceGroupsTemp.get(groupName);
                    if (deviceItems != null) {
                        deviceItems.add(item);
                    }
                } else {
                    deviceItems = new ArrayList<>();
                    deviceItems.add(item);
                }
                deviceGroupsTemp.put(groupName, deviceItems);
            }
        }

        // Replaces the inherited grouping even when there are no rows, leaving an empty map then.
        deviceGroups = deviceGroupsTemp;
        // 默认列表
        List<DeviceBaseLogicInfo> sortedDevices = devices;
        // houseFilterItems counts houses over all ability-filtered devices, not only the shown
        // ones, so titles still appear when a house filter leaves one group; e.g. [all, Home,
        // Office] has size 3.
        if (deviceGroups != null
                && deviceGroups.size() != 0
                && houseFilterItems.size() > 2) {
            // 添加分组
            sortedDevices = new ArrayList<>();
            for (Map.Entry<String, List<DeviceBaseLogicInfo>> info :
                    deviceGroups.entrySet()) {
                // A row built from the house name alone serves as the group's title row, followed
                // by that group's devices.
                sortedDevices.add(new DeviceBaseLogicInfo(info.getKey()));
                sortedDevices.addAll(info.getValue());
            }
        }

        devices = sortedDevices;

        // 发送消息刷新UI
        if (mHandler != null) {
            Message msg = new Message();
            List<DeviceBaseLogicInfo> devs = devices;
            if (devs == null || devs.size() == 0) {
                // What 3 signals an empty list and what 0 a list to show; both carry the list in
                // obj.
                msg.what = 3;
            } else {
                msg.what = 0;
            }
            msg.obj = devices;
            mHandler.sendMessage(msg);
        }
    }

    /** 构建分类过滤器项列表 */
    public List<FilterItem> buildCategoryFilterItems() {
        // Category choices: 'all' first, then each distinct category of the ability-filtered
        // devices in device order, then an 'other' item when any tag is 'other'.
        List<FilterItem> categoryItems = new ArrayList<>();
        Context context = mContext.get();
        String all = "";
        if (context != null) {
            all = context.getString(R.string.hiscenario_device_filter_all);
        }

        FilterItem filterItem = new FilterItem.FilterItemBuilder().value(all).type(0).build();
        categoryItems.add(filterItem);

        Map<String, String> deviceTypeToCategoryMap = new HashMap<String, String>();
        Map<String, String> categoryTagMap = new HashMap<String, String>();
        try {
            String categoryRes =
                DataStore.getInstance()
                    .getString(
                            "device_category_query_result");
            // A parse error on the category string skips the tag read too, leaving the tag map
            // empty.
            deviceTypeToCategoryMap =
                GsonUtils.fromJson(
                            categoryRes, new CategoryMapTypeToken().getType());
            String tagRes =
                DataStore.getInstance().getString("category_tag_query_result");
            categoryTagMap =
                GsonUtils.fromJson(
                            tagRes, new CategoryMapTypeToken().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceTypeToCategoryMap failed");
        }

        // 添加分类项
        if (deviceTypeToCategoryMap.size() > 0) {
            List<DeviceInfo> deviceList = buildFilterModel().getFilteredDevices();
            if (deviceList != null && deviceList.size() > 0) {
                for (int i = 0; i < deviceList.size(); i++) {
                    String deviceTypeValue =
                            deviceTypeToCategoryMap.get(deviceList.get(i).getDeviceType());
                    String tag = categoryTagMap.get(deviceTypeValue);
                    FilterItem newItem =
                            new FilterItem.FilterItemBuilder().value(deviceTypeValue).build();
                    // A tag of 'other' from the tag map makes refreshDeviceList treat this item as
                    // the 'other' filter.
                    if (tag != null) {
                        newItem.setTag(tag);
                    }
                    // 不在列表中的分类需要添加
                    if (!TextUtils.isEmpty(deviceTypeValue) && !categoryItems.contains(newItem)) {
                        categoryItems.add(newItem);
                    }
                }
            }
        }

        // 添加"其它"项，如果有
        if (categoryTagMap.containsValue("other")) {
            String others = "";
            if (context != null) {
                others = context.getString(R.string.hiscenario_device_filter_others);
            }
            FilterItem otherItem =
                    new FilterItem.FilterItemBuilder().value(others).tag("other").build();

            categoryItems.add(otherItem);
        }
        return categoryItems;
    }

    /** 构建家名过滤器项列表 */
    public List<FilterItem> buildHouseFilterItems() {
        // Returns 'all' first, then each distinct house name of the ability-filtered devices in
        // device order; e.g. houses Home, empty, Home give [all, Home, default house].
        List<FilterItem> houseFilterItems1 = new ArrayList<>();
        Context context = mContext.get();
        String all = "";
        if (context != null) {
            all = context.getString(R.string.hiscenario_device_select_event_all);
        }
        FilterItem filterItem = new FilterItem.FilterItemBuilder().value(all).type(0).build();
        houseFilterItems1.add(filterItem);

        String defaultHouse = "";
        if (context != null) {
            defaultHouse = context.getString(R.string.hiscenario_device_select_default_house);
        }

        List<DeviceInfo> deviceList = buildFilterModel().getFilteredDevices();
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (TextUtils.isEmpty(deviceList.get(i).getHouseName())) {
                    // Writes the default house name into the shared DeviceInfo, so later steps see
                    // it as the device's house.
                    deviceList.get(i).setHouseName(defaultHouse);
                }
                FilterItem newItem =
                        new FilterItem.FilterItemBuilder()
                                .value(deviceList.get(i).getHouseName())
                                .build();
                // 不在列表中的家名需要添加
                if (!houseFilterItems1.contains(newItem)) {
                    houseFilterItems1.add(newItem);
                }
            }
        }
        return houseFilterItems1;
    }

    /**
     * Room choices across all houses: 'all' first, then each distinct room of the ability-filtered
     * devices, with empty rooms filled with the default room name on the DeviceInfo itself.
     */
    public List<FilterItem> buildLocationFilterItems() {
        List<FilterItem> locationItems = new ArrayList<>();
        Context context = mContext.get();
        String all = "";
        if (context != null) {
            all = context.getString(R.string.hiscenario_device_select_event_all);
        }

        FilterItem filterItem = new FilterItem.FilterItemBuilder().value(all).type(0).build();
        locationItems.add(filterItem);
        String defaultLocation = "";
        if (context != null) {
            defaultLocation = context.getString(R.string.hiscenario_device_select_default_location);
        }

        List<DeviceInfo> deviceList = buildFilterModel().getFilteredDevices();
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                // 添加房间项
                if (TextUtils.isEmpty(deviceList.get(i).getDeviceLocation())) {
                    deviceList.get(i).setDeviceLocation(defaultLocation);
                }
                FilterItem newItem =
                        new FilterItem.FilterItemBuilder()
                                .value(deviceList.get(i).getDeviceLocation())
                                .build();

                if (!locationItems.contains(newItem)) {
                    locationItems.add(newItem);
                }
            }
        }
        return locationItems;
    }

    /**
     * Copies current presenter state into a new model; its devices are the cached devices2, not
     * the shown rows, and its source screen is the bundle's fragment tag.
     */
    public final DeviceFilterModel buildFilterModel() {
        Context context = mContext.get();
        List<DeviceInfo> devices1 = devices2;
        FilterItem locationFilter1 = locationFilter;
        FilterItem houseFilter1 = houseFilter;
        String abilityJson1 = abilityJson;
        String defaultHouseName = "";
        String defaultLocationName = "";
        if (context != null) {
            defaultHouseName = context.getString(R.string.hiscenario_device_select_default_house);
        }
        if (context != null) {
            defaultLocationName = context.getString(R.string.hiscenario_device_select_default_location);
        }

        FilterItem categoryFilter1 = categoryFilter;
        String sourceFragment = fragmentTag;

        DeviceFilterModel model = new DeviceFilterModel(null);
        DeviceFilterModel.setAbilityJson(model, abilityJson1);
        DeviceFilterModel.setDevices(model, devices1);
        DeviceFilterModel.setHouseFilter(model, houseFilter1);
        DeviceFilterModel.setLocationFilter(model, locationFilter1);
        DeviceFilterModel.setCategoryFilter(model, categoryFilter1);
        DeviceFilterModel.setSourceFragment(model, sourceFragment);
        // Default names fall back to the application context when the presenter's context is gone
        // or gives an empty string.
        if (!TextUtils.isEmpty(defaultLocationName)) {
            DeviceFilterModel.setDefaultLocationName(model, defaultLocationName);
        } else {
            String defaultLocName =
                        AppContext.getContext()
                                .getString(R.string.hiscenario_device_select_default_location);
            DeviceFilterModel.setDefaultLocationName(model, defaultLocName);
        }
        if (!TextUtils.isEmpty(defaultHouseName)) {
            DeviceFilterModel.setDefaultHouseName(model, defaultHouseName);
        } else {
            String defaultHouse =
                        AppContext.getContext()
                                .getString(R.string.hiscenario_device_select_default_house);
            DeviceFilterModel.setDefaultHouseName(model, defaultHouse);
        }
        return model;
    }

    /** 加载设备能力 */
    public final void loadDeviceAbilities() {
        // The ability JSON for this mode is taken from DeviceAbilityHelper at once; the query
        // below only completes later.
        abilityJson = DeviceAbilityHelper.getAbilityJson(selectMode);
        List<String> filteredProdIds = new ArrayList<>();
        ArrayList<QueryDevInfo> devInfos = new ArrayList<>();
        List<DeviceInfo> deviceList = devices2;
        // With no cached devices no query is sent and abilityJson keeps the helper's value.
        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                DeviceInfo device = deviceList.get(i);
                String prodId = device.getProdId();
                // One query entry per product id, from the first device with it; e.g. prodIds P1,
                // P1, P2 send [P1, P2].
                if (filteredProdIds.contains(prodId)) {
                    continue;
                } else {
                    QueryDevInfo devInfo = new QueryDevInfo();
                    devInfo.setDevType(device.getDeviceType());
                    devInfo.setProdId(device.getProdId());
                    devInfos.add(devInfo);
                    filteredProdIds.add(prodId);
                }
            }

            CatalogInfo catalogInfo = new CatalogInfo.CatalogInfoBuilder()
                    .prodIds(filteredProdIds).devInfos(devInfos).subType(2).type(selectMode).build();

            String abilitiesKey = "";
            // The key follows the mode: 0 event, 1 condition, 2 action; any other mode passes an
            // empty key.
            switch (selectMode) {
                case 0:
                    abilitiesKey = "eventAbilitiesProdIds";
                    break;
                case 1:
                    abilitiesKey = "conditionAbilitiesProdIds";
                    break;
                case 2:
                    abilitiesKey = "actionAbilitiesProdIds";
                    break;
                default:
                    break;
            }
            // enqueue returns at once; AbilityQueryCallback gets this presenter and the key to
            // handle the response.
            ScenarioModelHolder.sInstance.queryAbilities(catalogInfo)
                    .enqueue(new AbilityQueryCallback(this, abilitiesKey));
        }
    }

    /** 重置过滤器 */
    public void resetFilters() {
        // Puts all three filters back to type-0 'all' items and reloads abilities; the shown list
        // changes only on the next refreshDeviceList.
        Context context = mContext.get();
        // An empty label is used when the context is gone; type 0 still disables filtering.
        String houseFilterValue = "";
        if (context != null) {
            houseFilterValue = context.getString(R.string.hiscenario_device_select_event_all);
        }
        houseFilter =
                new FilterItem.FilterItemBuilder().value(houseFilterValue).type(0).build();
        String locationFilterValue = "";
        if (context != null) {
            locationFilterValue = context.getString(R.string.hiscenario_device_select_event_all);
        }
        locationFilter =
                new FilterItem.FilterItemBuilder()
                        .value(locationFilterValue)
                        .type(0)
                        .build();
        String categoryFilterValue = "";
        if (context != null) {
            categoryFilterValue = context.getString(R.string.hiscenario_device_filter_all);
        }
        categoryFilter =
                new FilterItem.FilterItemBuilder()
                        .value(categoryFilterValue)
                        .type(0)
                        .build();
        loadDeviceAbilities();
    }

    /** 应用过滤器 */
    public void applyFilters(FilterItem house, FilterItem location, FilterItem category) {
        // 检查 null 参数
        if (house == null || location == null || category == null) {
            // Any null argument leaves all filters and the shown list unchanged.
            return;
        }
        
        // 更新过滤器
        houseFilter = house;
        locationFilter = location;
        categoryFilter = category;
        
        refreshDeviceList();
    }

    @Override
    public void onItemAction(View view, int position, int type, RecyclerView.ViewHolder holder) {
        // Position is checked against the shown rows, which may include group title rows.
        if (position < 0 || position >= devices.size()) {
            LOG.error("scene create device select item position out of bounds");
            return;
        }
        int id = view.getId();
        // 选择设备
        if(id == R.id.create_add_action_item_device){
            // Type 1 is a merged multi-device row; it is passed with the mode to the multi-select
            // screen.
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("current_multi_device;",
                        devices.get(position));
                bundle.putInt("event_action_type", selectMode);
                callback.navigateFragment("deviceSelectFragment",
                        "deviceMultiSelectFragment",
                        bundle);
            } else {
                // A single device gets its plural name and id fields from the singular ones before
                // DeviceAbilityHelper handles it for the current mode.
                selectedDevice = devices.get(position);
                selectedDevice.deviceNames = selectedDevice.deviceName;
                selectedDevice.deviceIds = selectedDevice.deviceId;
                DeviceAbilityHelper.handleDeviceSelected(selectedDevice, selectMode, this);
            }
        }

        // Checked apart from the device tap, so the search icon opens the quick search for the
        // same row.
        if(id == R.id.create_add_action_item_device_search_icon_container){
            showQuickSearchDialog(position);
        }
    }

    /** 当前选择的分类 */
    public FilterItem getCurrentCategory() {
        return categoryFilter;
    }

    /** 获取位置过滤器 */
    public FilterItem getLocationFilter() {
        return locationFilter;
    }

    /** 更新标题 */
    public void updateTitle() {
        // Sets the host's title to the smart-device string; nothing happens if the context is
        // gone.
        if (callback != null) {
            Context context = mContext.get();
            if (context != null) {
                Resources resources = context.getResources();
                String smartDeviceName = resources.getString(R.string.hiscenario_scene_smart_device);
                callback.setTitleText(smartDeviceName);
            }
        }
    }

    /**
     * Gson type token for Map<String, String>, used to parse the category and tag maps read from
     * DataStore.
     */
    public static class CategoryMapTypeToken extends TypeToken<Map<String, String>> {
        public CategoryMapTypeToken() {
        }
    }
}
