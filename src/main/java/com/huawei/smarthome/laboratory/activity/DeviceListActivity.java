/*
 * Shows a grouped device list in one of two modes, chosen by the "device_list_type" intent extra.
 * In "missing_list" mode it shows, for each missing-device requirement, the products that would
 * meet it. In "owned_list" mode it groups the user's online and offline devices by room. onCreate
 * binds the views, gives the presenter this activity as its DeviceListView and requests the data.
 * showDeviceList then rebuilds deviceDataList and points the adapter at it. A null result or any
 * other mode only reveals the empty page.
 */
package com.huawei.smarthome.laboratory.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtil;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceHelper;
import cafebabe.DeviceListAppBarListener;
import cafebabe.DeviceListPresenter;
import cafebabe.DeviceListPresenterContract;
import cafebabe.DeviceListView;
import cafebabe.LogUtil;
import cafebabe.StringUtil;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.adapter.NestedRecycleAdapter;
import com.huawei.smarthome.laboratory.entity.DeviceData;
import com.huawei.smarthome.laboratory.entity.DeviceDataEntity;
import com.huawei.smarthome.laboratory.entity.DevicesMissingEntity;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.text.TextUtils;

/**
 * Description: 设备列表界面
 */

public class DeviceListActivity extends LaboratoryBaseActivity implements DeviceListView {
    public static final String TAG = DeviceListActivity.class.getSimpleName();
    public HwAppBar titleBar;
    public HwRecyclerView recyclerView;
    public View loadingLayout;
    public View emptyPageView;
    public NestedRecycleAdapter adapter;
    public DeviceListPresenter presenter;
    /**
     * 普通或异常设备列表
     */
    public List<DeviceData> deviceDataList;

    /**
     * 列表中属于用户家庭的设备Id
     */
    public List<String> ownedDeviceIds;

    /**
     * Set once in onCreate from the intent extra and also copied to the adapter as listType; only
     * "missing_list" and "owned_list" produce rows, anything else, including null, ends in the
     * empty page.
     */
    public String deviceListType;

    @Override
    public void showDeviceList(DeviceDataEntity devices) {
        if (devices == null) {
            emptyPageView.setVisibility(View.VISIBLE);
            LogUtil.error(true, TAG, new Object[] {"showAllDevice missList is empty "});
            return;
        }
        if (TextUtils.equals(deviceListType, "missing_list")) {
            LogUtil.info(true, TAG, new Object[] {"showAllDevice show missing list"});
            // deviceDataList is only assigned near the end of onCreate, after requestDeviceList,
            // so it may still be null here; creating it keeps the clear() below from failing.
            if (deviceDataList == null) {
                deviceDataList = CollectionUtil.newArrayList();
            }
            deviceDataList.clear();
            List<DevicesMissingEntity> missingEntities = devices.getDeviceMissingIds();
            if (missingEntities == null) {
                emptyPageView.setVisibility(View.VISIBLE);
                LogUtil.error(true, TAG,
                        new Object[] {"showMissingDevice missingEntities is null."});
            } else {
                // Null entries and entries without product ids are skipped, so the list can hold
                // fewer groups than missingEntities has.
                for (DevicesMissingEntity missingEntity : missingEntities) {
                    if (missingEntity == null || missingEntity.getProductIds() == null
                            || missingEntity.getProductIds().isEmpty()) {
                        LogUtil.error(true, TAG,
                                new Object[] {"missingEntities is null or child is null or empty."});
                        continue;
                    }
                    DeviceData deviceListBean = new DeviceData();
                    // 需要设备
                    int num = missingEntity.getNumber();
                    // num is passed both to pick the plural form and as the format argument, so a
                    // num of 2 selects the form for 2 and fills 2 into the text.
                    String deviceNeed = getResources().getQuantityString(R.plurals.laboratory_device_need_number,
                            num, num);
                    deviceListBean.setTitle(deviceNeed);
                    List<String> productIds = missingEntity.getProductIds();
                    ArrayList<DeviceData.ChildBean> childBeanList = CollectionUtil.newArrayList();
                    for (String productId : productIds) {
                        if (StringUtil.isEmpty(productId)) {
                            LogUtil.error(true, TAG, new Object[] {"getChildBean productId is is Empty "});
                            continue;
                        }
                        // Products with no help entity are dropped without logging, so a group can
                        // end up with an empty child list but is still added.
                        MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(productId);
                        if (mainHelpEntity == null) {
                            continue;
                        }

                        DeviceData.ChildBean bean = new DeviceData.ChildBean();
                        // Every child in the missing list gets the same fixed status text rather
                        // than a live device status.
                        String status = getResources().getString(R.string.laboratory_list_item_type);
                        bean.setStatus(status);
                        bean.setDeviceName(mainHelpEntity.getDeviceName());
                        bean.setProductId(productId);
                        childBeanList.add(bean);
                    }
                    deviceListBean.setChildBeanList(childBeanList);
                    if (deviceDataList == null) {
                        deviceDataList = CollectionUtil.newArrayList();
                    }
                    deviceDataList.add(deviceListBean);
                }
                if (adapter != null) {
                    // Because the adapter holds this exact list, a later clear() of deviceDataList
                    // also empties what the adapter shows until it is notified again.
                    adapter.mLabList = deviceDataList;
                    adapter.notifyDataSetChanged();
                }
            }
            // Returning here keeps the owned-list branch and the error branch below from running
            // for the missing list.
            return;
        }
        if (TextUtils.equals(deviceListType, "owned_list")) {
            LogUtil.info(true, TAG, new Object[] {"showAllDevice show owned list"});
            // 全量设备列表
            if (ownedDeviceIds == null) {
                ownedDeviceIds = CollectionUtil.newArrayList();
            }
            ownedDeviceIds.clear();
            ownedDeviceIds = CollectionUtil.newArrayList();
            // Online ids are added before offline ids, but that order is lost later because
            // devices and rooms are kept in hash collections.
            List<String> deviceOnlineIds = devices.getDeviceOnlineIds();
            if (deviceOnlineIds != null && !deviceOnlineIds.isEmpty()) {
                ownedDeviceIds.addAll(deviceOnlineIds);
            }
            List<String> deviceOfflineIds = devices.getDeviceOfflineIds();
            if (deviceOfflineIds != null && !deviceOfflineIds.isEmpty()) {
                ownedDeviceIds.addAll(deviceOfflineIds);
            }

            if (ownedDeviceIds == null) {
                emptyPageView.setVisibility(View.VISIBLE);
                LogUtil.error(true, TAG, new Object[] {"showMyDevices mMyDeviceDataList is null."});
                return;
            }
            if (deviceDataList == null) {
                deviceDataList = CollectionUtil.newArrayList();
            }
            deviceDataList.clear();
            // eachDeviceInGroup maps each resolved device to its room name, and groups holds each
            // distinct room name once; both are rebuilt on every call.
            Map<AiLifeDeviceEntity, String> eachDeviceInGroup = new HashMap<>();
            Set<String> groups = new HashSet<>();
            String defaultGroupName = AppContextHelper.getString(R.string.smarthome_device_default_groupname);
            for (String deviceId : ownedDeviceIds) {
                if (StringUtil.isEmpty(deviceId)) {
                    LogUtil.error(true, TAG, new Object[] {"showMyDevices deviceId is isEmpty."});
                    continue;
                }
                // Ids with no device entity are skipped and appear in no group.
                AiLifeDeviceEntity entity = DeviceGroupChecker.getDeviceEntity(deviceId);
                if (entity == null) {
                    LogUtil.error(true, TAG, new Object[] {"showMyDevices entity is null."});
                    continue;
                }
                String key = entity.getRoomName();
                // Devices with no room name are filed under the default group name, so two such
                // devices share one section with that title.
                if (StringUtil.isEmpty(key)) {
                    key = defaultGroupName;
                }
                eachDeviceInGroup.put(entity, key);
                groups.add(key);
            }

            if (groups.isEmpty() || eachDeviceInGroup.isEmpty()) {
                deviceDataList = CollectionUtil.newArrayList();
            } else {
                // Sections come out in HashSet order, not a fixed order. For each room the whole
                // device map is scanned and filtered by room name, so the work grows with rooms
                // times devices.
                for (String group : groups) {
                    if (StringUtil.isEmpty(group)) {
                        LogUtil.error(true, TAG, new Object[] {"showMyDevices deviceId is isEmpty."});
                        continue;
                    }
                    DeviceData deviceListBean = new DeviceData();
                    deviceListBean.setTitle(group);
                    ArrayList<DeviceData.ChildBean> childBeanList = CollectionUtil.newArrayList();
                    for (Map.Entry<AiLifeDeviceEntity, String> entry : eachDeviceInGroup.entrySet()) {
                        if (entry == null || entry.getKey() == null
                                || !TextUtils.equals(entry.getValue(), group)) {
                            continue;
                        }
                        AiLifeDeviceEntity eachDevice = entry.getKey();
                        // Unlike the missing list, each owned device gets its own live status from
                        // DeviceHelper.
                        String status = DeviceHelper.getDeviceStatus(eachDevice);
                        DeviceData.ChildBean bean = new DeviceData.ChildBean();
                        bean.setDeviceName(eachDevice.getDeviceName());
                        bean.setStatus(status);
                        bean.setProductId(eachDevice.getProdId());
                        childBeanList.add(bean);
                    }
                    deviceListBean.setChildBeanList(childBeanList);
                    if (deviceDataList == null) {
                        deviceDataList = CollectionUtil.newArrayList();
                    }
                    deviceDataList.add(deviceListBean);
                }
            }

            if (adapter != null) {
                adapter.mLabList = deviceDataList;
                adapter.notifyDataSetChanged();
            }
        } else {
            // An unknown or absent mode leaves deviceDataList and the adapter untouched.
            emptyPageView.setVisibility(View.VISIBLE);
            LogUtil.error(true, TAG, new Object[] {"showAllDevice error type."});
        }
    }

    @Override
    public void refreshLayout() {
    }

    @Override
    public void showContent() {
        // Hides both the loading and the empty views; showEmptyPage hides loading but reveals the
        // empty view.
        loadingLayout.setVisibility(View.GONE);
        emptyPageView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyPage() {
        loadingLayout.setVisibility(View.GONE);
        emptyPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingStart() {
        // Only reveals the loading view; showContent or showEmptyPage must be called to hide it
        // again.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageName() {
        return "start_family_care_device_list_details_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // The list type is read before the adapter and app bar are built because both depend on
        // it.
        SafeIntent safeIntent = new SafeIntent(getIntent());
        deviceListType = safeIntent.getStringExtra("device_list_type");
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.rcv_parent);
        loadingLayout = findViewById(R.id.loading_layout);
        emptyPageView = findViewById(R.id.empty_page);

        // startLoading runs before the adapter is attached, and requestDeviceList after it, so the
        // result can reach a bound adapter.
        presenter = new DeviceListPresenter(this);
        presenter.startLoading();
        adapter = new NestedRecycleAdapter(this.deviceDataList, this);
        adapter.listType = deviceListType;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter.requestDeviceList();
        deviceDataList = CollectionUtil.newArrayList();
        // Only the owned list gets the "more" icon, and the app bar listener is told which mode it
        // serves.
        final boolean isOwnedList = TextUtils.equals(deviceListType, "owned_list");
        if (isOwnedList) {
            titleBar.setRightIconImage(R.drawable.common_appbar_more);
        }
        titleBar.setAppBarListener(new DeviceListAppBarListener(this, isOwnedList));
    }

    @Override
    public void setPresenter(DeviceListPresenterContract presenterContract) {
    }
}
