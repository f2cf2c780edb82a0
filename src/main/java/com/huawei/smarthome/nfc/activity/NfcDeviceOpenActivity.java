/*
 * Lets the user pick one device for an NFC smart-play action, and narrows the device list by room,
 * category and home filters. onCreate reads the cloud entity and scene type from the intent and
 * loads homes and devices from the local database. It turns each device into a RoomManageEntity
 * grouped as own, shared or family-group shared, and drops devices already bound for one-key open
 * or print. It then indexes that list into room, category and home maps, builds the filter options
 * and hands the list to NfcDeviceOpenAdapter. The three filter listeners only record the chosen
 * value; the apply button intersects the matching lists and swaps the adapter's list.
 */
package com.huawei.smarthome.nfc.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AiLifeRetryHelper;
import cafebabe.AppContextHelper;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceOpenBarListener;
import cafebabe.AppLogger;
import cafebabe.RoomUtil;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.GroupDatabaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.GroupDeviceTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.nfc.FilterOptionsLayout;
import com.huawei.smarthome.nfc.adapter.NfcDeviceOpenAdapter;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wisescenario.bean.FilterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 只打开一个设备的窗帘等，或一键执行等
 */
public class NfcDeviceOpenActivity extends BaseActivity {
    public static final String TAG = NfcDeviceOpenActivity.class.getSimpleName();
    /**
     * Every device shown for the current scene type, in the order own, shared, family-group
     * shared. It is the "all" choice of each filter, and the apply handler copies before narrowing
     * so this list stays intact.
     */
    public List<CategoryManageActivity.RoomManageEntity> mAllList = new ArrayList<>(10);
    /**
     * Devices keyed by room name, by category and by home name. These maps are filled once in
     * onCreate from mAllList, so each entity sits in at most one list of each map.
     */
    public Map<String, List<CategoryManageActivity.RoomManageEntity>> mRoomEntityMap = new HashMap<>(10);
    public Map<String, List<CategoryManageActivity.RoomManageEntity>> mCategoryEntityMap = new HashMap<>(10);
    public Map<String, List<CategoryManageActivity.RoomManageEntity>> mHouseEntityMap = new HashMap<>(10);

    public List<String> mTabList = new ArrayList<>();
    public List<String> mRoomNameList = new ArrayList<>();
    /**
     * Filter options for each dimension as built by buildFilterItems. Index 0 is the "all" entry,
     * and the checked index reported by each FilterOptionsLayout is looked up here.
     */
    public List<FilterItem> mRoomFilterItemList;
    public List<FilterItem> mCategoryFilterItemList;
    public List<FilterItem> mHouseFilterItemList;
    public List<String> mCategoryNameList = new ArrayList<>();
    public List<String> mHouseNameList = new ArrayList<>();
    public List<CategoryManageActivity.RoomManageEntity> mRoomEntityList = new ArrayList<>(10);
    /**
     * Maps the scenetype extra to its app bar title resource: "1" one-key execute, "2" one-key
     * open, "4" quick print, "5" scene.
     */
    public HashMap<String, Integer> mSceneTitle = new HashMap<>();
    public HwAppBar mHwAppBar;
    public NfcDeviceOpenAdapter mAdapter;
    /**
     * Scene type from the scenetype extra, default "1". The values "2" and "4" also decide which
     * already bound devices are left out of the list.
     */
    public String mSceneType = "1";

    // 云端设备
    public AiLifeDeviceEntity mCloudEntity;

    public View mBlankBackground;
    public FrameLayout mFilterLayout;
    public TextView mFilterText;
    public FilterOptionsLayout mRoomFilterLayout;
    public FilterOptionsLayout mHouseFilterLayout;
    public FilterOptionsLayout mCategoryFilterLayout;

    public HwButton mCancelBtn;
    public HwButton mApplyBtn;

    public RecyclerView mRv;

    /**
     * Current filter choices as display values. Each starts as the tab_devices string, which means
     * no filtering for that dimension, and is read only when apply is pressed.
     */
    public String mRoom;
    public String mCategory;
    public String mHouse;

    /**
     * Homes from HomeDataBaseApi keyed by home id, used to turn a device's home id into the home
     * name that keys mHouseEntityMap.
     */
    public Map<String, HomeInfoTable> mHomeInfoTableMap = new HashMap<>();

    /**
     * Fills the title map at construction so it is ready before onCreate reads the scene type.
     */
    public NfcDeviceOpenActivity() {
        new HashMap<>(10);
        mSceneTitle.put("1", R.string.smartplay_onekeydetail);
        mSceneTitle.put("2", R.string.smartplay_onekeyopen);
        mSceneTitle.put("4", R.string.smartplay_onekeyprint);
        mSceneTitle.put("5", R.string.smartplay_scene);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_device_open);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));

        mRv = (RecyclerView) findViewById(R.id.deviceopen_recycler_view);
        mBlankBackground = findViewById(R.id.blank_background);
        mFilterLayout = (FrameLayout) findViewById(R.id.filter_layout);
        mFilterText = (TextView) findViewById(R.id.nfc_device_open_filter);
        mRoomFilterLayout = (FilterOptionsLayout) findViewById(R.id.nfcroom_list);
        mHouseFilterLayout = (FilterOptionsLayout) findViewById(R.id.nfc_device_house_list);
        mCategoryFilterLayout = (FilterOptionsLayout) findViewById(R.id.nfc_device_category_list);
        mCancelBtn = (HwButton) findViewById(R.id.button_cancel);
        mApplyBtn = (HwButton) findViewById(R.id.button_confirm);

        // flag is set only when a launch intent exists. Without one, setup stops after the view
        // lookups, so the title, listeners, filters and list are never set up.
        boolean flag = false;
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // The cloud entity is optional. A missing or wrongly typed extra leaves mCloudEntity
            // null, and it is passed on to the adapter as is.
            if (safeIntent.getSerializableExtra("cloudEntity") instanceof AiLifeDeviceEntity) {
                mCloudEntity = (AiLifeDeviceEntity) safeIntent.getSerializableExtra("cloudEntity");
            }
            flag = true;
        }
        if (!flag) {
            return;
        }
        int titleId = R.string.smartplay_onekeydetail;
        Serializable sceneTypeSerializable = SharedHelpers.getSafeSerializableExtra(getIntent(), "scenetype");
        // Example: scenetype "2" gives the one-key open title. An unknown string such as "3" keeps
        // the default title but is still stored as mSceneType.
        if (sceneTypeSerializable != null && sceneTypeSerializable instanceof String) {
            titleId = mSceneTitle.containsKey(sceneTypeSerializable) ? mSceneTitle.get(sceneTypeSerializable) : titleId;
            mSceneType = (String) sceneTypeSerializable;
        }
        mHwAppBar = (HwAppBar) findViewById(R.id.category_deviceopen_bar);
        mHwAppBar.setTitle(titleId);
        mHwAppBar.setAppBarListener(new DeviceOpenBarListener(this));

        // Toggles the filter panel and its dim background together, and ignores taps within 1000
        // ms of the last one.
        mFilterText.setOnClickListener(view -> {
            if (ViewHelper.isFastClick(1000L)) {
                return;
            }

            boolean isFilterLayoutShow = mFilterLayout.getVisibility() == View.VISIBLE;

            mBlankBackground.setVisibility(isFilterLayoutShow ? View.GONE : View.VISIBLE);
            mFilterLayout.setVisibility(isFilterLayoutShow ? View.GONE : View.VISIBLE);
        });

        // 页面一打开, 隐藏过滤布局
        mBlankBackground.setVisibility(View.GONE);
        mFilterLayout.setVisibility(View.GONE);

        // Each listener only stores the checked option's value. An index beyond the option list
        // keeps the previous choice, and nothing is refiltered until apply.
        FilterOptionsLayout.OnItemCheckedListener houseChecked = checkIndex -> {
            if (mHouseFilterItemList.size() > checkIndex) {
                mHouse = mHouseFilterItemList.get(checkIndex).getValue();
            }
        };
        mHouseFilterLayout.setOnCheckedChangeListener(houseChecked);

        FilterOptionsLayout.OnItemCheckedListener roomChecked = checkIndex -> {
            if (mRoomFilterItemList.size() > checkIndex) {
                mRoom = mRoomFilterItemList.get(checkIndex).getValue();
            }
        };
        mRoomFilterLayout.setOnCheckedChangeListener(roomChecked);

        FilterOptionsLayout.OnItemCheckedListener categoryChecked = checkIndex -> {
            if (mCategoryFilterItemList.size() > checkIndex) {
                mCategory = mCategoryFilterItemList.get(checkIndex).getValue();
            }
        };
        mCategoryFilterLayout.setOnCheckedChangeListener(categoryChecked);

        mCancelBtn.setOnClickListener(v -> {
            mBlankBackground.setVisibility(View.GONE);
            mFilterLayout.setVisibility(View.GONE);
        });

        // Apply closes the panel, then narrows the list. Each dimension set to the tab_devices
        // string contributes the whole mAllList; any other choice contributes its matching list.
        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBlankBackground.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                List<CategoryManageActivity.RoomManageEntity> rooms;
                List<CategoryManageActivity.RoomManageEntity> categories;
                List<CategoryManageActivity.RoomManageEntity> houses;
                List<CategoryManageActivity.RoomManageEntity> entityList = new ArrayList<>();
                // Rooms use an exact key lookup, which gives null for a name not in the map.
                // Category and home go through getFilterList's substring match, which always
                // returns a list.
                if (mRoom.equals(AppContextHelper.getString(R.string.tab_devices))) {
                    rooms = mAllList;
                } else {
                    rooms = mRoomEntityMap.get(mRoom);
                }
                if (mCategory.equals(AppContextHelper.getString(R.string.tab_devices))) {
                    categories = mAllList;
                } else {
                    categories = getFilterList(mCategoryEntityMap, mCategory);
                }
                if (mHouse.equals(AppContextHelper.getString(R.string.tab_devices))) {
                    houses = mAllList;
                } else {
                    houses = getFilterList(mHouseEntityMap, mHouse);
                }
                // Only when all three lists exist is the home list intersected with the other two;
                // otherwise the home list is shown unnarrowed. Example: home H has A, B, C, room R
                // has A, B and category K has B, C, so the result is [B].
                if (rooms != null && categories != null && houses != null) {
                    // 复制列表，避免改动全部设备列表
                    houses = new ArrayList<>(houses);
                    houses.retainAll(rooms);
                    houses.retainAll(categories);
                }
                entityList = houses;
                // The result becomes the adapter's list directly, and the whole view is redrawn.
                mRoomEntityList = entityList;
                if (mAdapter != null) {
                    mAdapter.roomList = entityList;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // 获取家庭信息的map
        List<HomeInfoTable> homeInfoTables = HomeDataBaseApi.getHomeInfo();
        // A home with an empty id is left out, and a later row with the same id replaces the
        // earlier one.
        for (int i = 0; i < homeInfoTables.size(); i++) {
            String homeId = homeInfoTables.get(i).getHomeId();
            if (!TextUtils.isEmpty(homeId)) {
                mHomeInfoTableMap.put(homeId, homeInfoTables.get(i));
            }
        }

        /*
         * 读取DB，获取所有device，按分享和非分享区分
         */
        final ArrayList<DeviceInfoTable> allDeviceInfoTables = DeviceInfoManager.getAllDeviceInfoTables();

        // Three buckets keep own devices ahead of shared ones, and shared ones ahead of
        // family-group devices, once they are joined into mAllList.
        List<CategoryManageActivity.RoomManageEntity> familyRoomInfoList = new ArrayList<>(10);
        List<CategoryManageActivity.RoomManageEntity> familyShardInfoList = new ArrayList<>(10);
        List<CategoryManageActivity.RoomManageEntity> familyGroupShardInfoList = new ArrayList<>(10);
        mRoomEntityList.clear();

        AppLogger.logInfo(true, TAG, new Object[]{" getRoomData deviceInfo size = ", allDeviceInfoTables.size()});

        for (DeviceInfoTable infoData : allDeviceInfoTables) {
            // Null rows and product id 24FH are never listed.
            if (infoData == null || infoData.getProductId().equals("24FH")) {
                continue;
            }

            // 构造entity
            CategoryManageActivity.RoomManageEntity info = new CategoryManageActivity.RoomManageEntity();
            info.setDeviceId(infoData.getDeviceId());
            info.setDeviceType(infoData.getDeviceType());
            info.setDeviceProdId(infoData.getProductId());
            info.setDeviceName(infoData.getDeviceName());
            info.setRoomId(String.valueOf(infoData.getRoomId()));
            info.setTitled(false);
            info.setIsDeviceGroup(DeviceGroupChecker.isDeviceGroup(infoData));

            // The device role picks the bucket: owner, family outside an SNSGroup home, or family
            // in an SNSGroup home. Any other role leaves the entity out of every list.
            if (TextUtils.equals(infoData.getRole(), "owner")) {
                // The empty room name is filled on the database row itself, before the name is
                // read below.
                fillRoomNameIfEmpty(infoData);
                long newRoomId = infoData.getRoomId();
                // Own devices get a fixed label for person products, the default room name when
                // the stored name is the default name or "Default" or the room id is 0, and their
                // stored room name otherwise.
                if (DeviceNameHelper.isPersonProductId(infoData.getProductId())) {
                    info.setRoomName(AppContextHelper.getString(R.string.category_person));
                } else if (TextUtils.equals(RoomUtil.getDefaultRoomName(), infoData.getRoomName())
                        || TextUtils.equals("Default", infoData.getRoomName())
                        || (int) newRoomId == 0) {
                    info.setRoomName(RoomUtil.getDefaultRoomName());
                } else {
                    info.setRoomName(infoData.getRoomName());
                }
                info.setHomeid(infoData.getHomeId());
                info.setShared(false);
                info.setFamilyGroupShared(false);
                familyRoomInfoList.add(info);
            } else if (TextUtils.equals(infoData.getRole(), "family")
                && !TextUtils.equals(infoData.getHomeType(), "SNSGroup")) {
                // The source home's name is looked up among homes with role family. If no home
                // matches, or its name is null, the empty string is used, giving a from value such
                // as "Kitchen:".
                String sourceHomeId = infoData.getHomeId();
                List<HomeInfoTable> homeInfoTableList = HomeInfoManager.getHomeInfoByRole("family");
                String name = "";
                for (HomeInfoTable table : homeInfoTableList) {
                    if (table == null) {
                        continue;
                    }
                    if (TextUtils.equals(sourceHomeId, table.getHomeId())) {
                        name = table.getName();
                        break;
                    }
                }
                if (name == null) {
                    name = "";
                }
                fillRoomNameIfEmpty(infoData);
                info.setFrom(infoData.getRoomName() + ":" + name);
                // Every shared device is filed under one share label as its room, so the room
                // filter groups them together while from keeps the real room and home.
                info.setRoomName(AppContextHelper.getString(R.string.category_share));
                info.setHomeid(infoData.getHomeId());
                info.setShared(true);
                info.setFamilyGroupShared(false);
                familyShardInfoList.add(info);
            } else if ((TextUtils.equals(infoData.getRole(), "family"))
                && (TextUtils.equals(infoData.getHomeType(), "SNSGroup"))) {
                // The owner's nickname comes from the group device table for the stored last_id
                // and currentGroupId. The first row with this device id wins, and a null nickname
                // keeps the empty string.
                String deviceId = infoData.getDeviceId();
                String from = "";
                if (!TextUtils.isEmpty(deviceId)) {
                    List<GroupDeviceTable> groupDeviceTables = GroupDatabaseApi.getGroupDevice(
                        DataBaseApi.getInternalStorage("last_id"),
                        DataBaseApi.getInternalStorage("currentGroupId"));
                    for (GroupDeviceTable table : groupDeviceTables) {
                        if (table == null) {
                            continue;
                        }
                        if (TextUtils.equals(deviceId, table.getDeviceId())) {
                            String memberNickname = table.getMemberNickname();
                            if (memberNickname != null) {
                                from = memberNickname;
                            }
                            break;
                        }
                    }
                }
                fillRoomNameIfEmpty(infoData);
                info.setFrom(infoData.getRoomName() + ":" + from);
                info.setRoomName(AppContextHelper.getString(R.string.category_family_group));
                info.setHomeid(infoData.getHomeId());
                info.setShared(true);
                info.setFamilyGroupShared(true);
                familyGroupShardInfoList.add(info);
            } else {
                infoData.getRole();
            }
        }
        mAllList.addAll(familyRoomInfoList);
        mAllList.addAll(familyShardInfoList);
        mAllList.addAll(familyGroupShardInfoList);
        // For one-key open and quick print, devices that AiLifeRetryHelper returns for that type
        // are dropped; other scene types keep the full list.
        if (mSceneType.equals("2")) {
            mAllList = excludeDevices(AiLifeRetryHelper.getOnekeyOpenDevices(), mAllList);
        }
        if (mSceneType.equals("4")) {
            mAllList = excludeDevices(AiLifeRetryHelper.getOnekeyPrintDevices(), mAllList);

        }
        // mRoomEntityList and mAllList are now the same list object, so the adapter starts with
        // every device.
        mRoomEntityList = mAllList;

        // 构建房间、品类、家庭多个map
        for (int i = 0; i < mRoomEntityList.size(); i++) {
            CategoryManageActivity.RoomManageEntity deviceInfoBean = mRoomEntityList.get(i);
            String room = deviceInfoBean.getRoomName();
            MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(deviceInfoBean.getDeviceProdId());
            // A product with no entry in the device list table gets no category, so it shows only
            // when the category filter is all.
            if (null != mainHelpEntity) {
                String category = mainHelpEntity.getCategory();
                if (!mCategoryNameList.contains(category)) {
                    mCategoryNameList.add(category);
                }
                List<CategoryManageActivity.RoomManageEntity> categoryList = mCategoryEntityMap.get(category);
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }
                categoryList.add(deviceInfoBean);
                mCategoryEntityMap.put(category, categoryList);
            }
            // A device with a null room name is left out of both the room and home maps, since the
            // home step sits inside this check.
            if (null != room) {
                List<CategoryManageActivity.RoomManageEntity> infoList = mRoomEntityMap.get(room);
                if (infoList == null) {
                    infoList = new ArrayList<>();
                }
                infoList.add(deviceInfoBean);
                mRoomEntityMap.put(room, infoList);
                if (!mRoomNameList.contains(room)) {
                    mRoomNameList.add(room);
                }
                String id = deviceInfoBean.getHomeid();
                // Homes are keyed by name, not id, so two homes with the same name share one list.
                if (null != id && null != mHomeInfoTableMap.get(id)) {
                    String name = mHomeInfoTableMap.get(id).getName();
                    List<CategoryManageActivity.RoomManageEntity> houseInfoList = mHouseEntityMap.get(name);
                    if (houseInfoList == null) {
                        houseInfoList = new ArrayList<>();
                    }
                    houseInfoList.add(deviceInfoBean);
                    mHouseEntityMap.put(name, houseInfoList);
                    if (!mHouseNameList.contains(name)) {
                        mHouseNameList.add(name);
                    }
                }
            }
        }

        // Filters are built after the maps so each option matches a map key, apart from names cut
        // at "|".
        mRoomFilterItemList = buildFilterItems(mRoomNameList);
        mCategoryFilterItemList = buildFilterItems(mCategoryNameList);
        mHouseFilterItemList = buildFilterItems(mHouseNameList);
        mAdapter = new NfcDeviceOpenAdapter(mRoomEntityList, mSceneType, mCloudEntity);
        mRv.setAdapter(mAdapter);
        RecycleViewLinearLayoutManager recycleViewLinearLayoutManager = new RecycleViewLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(recycleViewLinearLayoutManager);
        mRoomFilterLayout.populateItems(
            AppContextHelper.getAppContext(),
            mRoomFilterItemList);
        mCategoryFilterLayout.populateItems(
            AppContextHelper.getAppContext(),
            mCategoryFilterItemList);
        mHouseFilterLayout.populateItems(
            AppContextHelper.getAppContext(),
            mHouseFilterItemList);
        // Filters start at all, matching the first option of each layout, so pressing apply before
        // any selection shows every device.
        mRoom = AppContextHelper.getString(R.string.tab_devices);
        mCategory = AppContextHelper.getString(R.string.tab_devices);
        mHouse = AppContextHelper.getString(R.string.tab_devices);

        mHouseNameList.add(AppContextHelper.getString(R.string.tab_devices));
        mRoomNameList.add(AppContextHelper.getString(R.string.tab_devices));
        mTabList.add(AppContextHelper.getString(R.string.tab_devices));

        DeviceLayoutUtils.applyPaddingWithOffset(mHwAppBar);
        DeviceLayoutUtils.setAdaptiveMargins(mRv, 0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Paddings and margins set at the end of onCreate are recomputed after each configuration
        // change.
        DeviceLayoutUtils.applyPaddingWithOffset(mHwAppBar);
        DeviceLayoutUtils.setAdaptiveMargins(mRv, 0, 0);
    }

    /**
     * Builds filter options. Id 0 is the tab_devices "all" entry, then ids 1..n follow for each
     * non-empty name in list order; an empty name is skipped without using an id. A name
     * containing "|" shows only its second segment. Example: ["Kitchen", "", "A|Bed"] gives [0
     * all, 1 Kitchen, 2 Bed].
     */
    public final List<FilterItem> buildFilterItems(List<String> list) {
        List<FilterItem> items = new ArrayList<>();
        FilterItem item = new FilterItem();
        item.setId(0);
        item.setValue(AppContextHelper.getString(R.string.tab_devices));
        items.add(item);
        int id = 1;
        for (String name : list) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String[] split = name.split("\\|");
            if (split.length > 1) {
                name = split[1];
            }
            FilterItem roomFilterItem = new FilterItem();
            roomFilterItem.setId(id);
            roomFilterItem.setValue(name);
            items.add(roomFilterItem);
            id ++;
        }
        return items;
    }

    /**
     * Writes the default room name into the row when its room name is null or empty; null rows are
     * ignored.
     */
    public final void fillRoomNameIfEmpty(DeviceInfoTable infoData) {
        if (infoData != null && TextUtils.isEmpty(infoData.getRoomName())) {
            infoData.setRoomName(RoomUtil.getDefaultRoomName());
        }
    }

    /**
     * Collects every list whose key contains selectedMatchStr as a substring, in map iteration
     * order. A null map or an empty choice gives an empty list. Example: the choice "Bed" matches
     * the keys "Bedroom" and "Guest Bed" and joins both lists.
     */
    public final List<CategoryManageActivity.RoomManageEntity> getFilterList(
        Map<String, List<CategoryManageActivity.RoomManageEntity>> listMap, String selectedMatchStr) {
        List<CategoryManageActivity.RoomManageEntity> entityList = new ArrayList<>();
        if (listMap != null && !TextUtils.isEmpty(selectedMatchStr)) {
            for (Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>> item : listMap.entrySet()) {
                String matchedStr = item.getKey();
                if (matchedStr.indexOf(selectedMatchStr) >= 0) {
                    entityList.addAll(item.getValue());
                }
            }
        }
        return entityList;
    }

    /**
     * Returns a new list of the roomEntityList entries whose device id is not in
     * deviceInfoSelectEntityList, keeping their order. Null entries on either side are skipped.
     * Example: selected [A] and list [A, B] gives [B].
     */
    public final List<CategoryManageActivity.RoomManageEntity> excludeDevices(
        List<AiLifeDeviceEntity> deviceInfoSelectEntityList,
        List<CategoryManageActivity.RoomManageEntity> roomEntityList) {
        List<String> deviceIds = new ArrayList<>();
        for (int i = 0; i < deviceInfoSelectEntityList.size(); i++) {
            AiLifeDeviceEntity deviceInfoSelectEntity = deviceInfoSelectEntityList.get(i);
            if (null != deviceInfoSelectEntity && null != deviceInfoSelectEntity.getDeviceId()) {
                deviceIds.add(deviceInfoSelectEntity.getDeviceId());
            }
        }
        List<CategoryManageActivity.RoomManageEntity> roomEntityListExcluded = new ArrayList<>();
        for (int i = 0; i < roomEntityList.size(); i++) {
            CategoryManageActivity.RoomManageEntity roomEntity = roomEntityList.get(i);
            if (null != roomEntity && !deviceIds.contains(roomEntity.getDeviceId())) {
                roomEntityListExcluded.add(roomEntity);
            }
        }
        return roomEntityListExcluded;
    }
}
