/*
 * Shows the home page's device grid by inflating a layout that holds a ClassifyView, attaching a
 * DevicesAdapter to it and adding grid spacing sized to the screen's column count. As the
 * ClassifyView contract, it receives group and child indexes from the classify view, and most
 * callbacks resolve them against the adapter's current DeviceCardList, whose groupList holds
 * DeviceGroup entries of device cards. Callbacks either turn groups into display items, start
 * sharing or shortcut creation, or regroup cards after the user edits a group's selection.
 * Shortcut calls use the activity stored by setShortcutAndDeleteView, and guide callbacks go to an
 * optional listener.
 */
package com.huawei.smarthome.homepage.homepagelist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.AnalyticsReporter;
import cafebabe.ClassifyViewContract;
import cafebabe.HomeDeviceCard;
import cafebabe.DeviceCardList;
import cafebabe.DeviceDataManager2;
import cafebabe.DeviceGroup;
import cafebabe.DeviceTypeChecker;
import cafebabe.DevicesAdapter;
import cafebabe.EmptyMarkerInterface;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.HomeGridUtils;
import cafebabe.SnEncoder;
import cafebabe.StringUtils2;
import cafebabe.ToastUtils;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.SelectedDeviceView;
import com.huawei.smarthome.homepage.classify.util.GridItemDecoration;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.view.MainLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import cafebabe.DeviceGroupChecker;
import com.huawei.smarthome.common.db.utils.ProductUtils;

public class DeviceListView extends RelativeLayout implements ClassifyViewContract {
    public static final String TAG = DeviceListView.class.getSimpleName();

    public boolean enabled = true;

    public ClassifyView devicesView;

    public DevicesAdapter adapter;

    public HarmonyStyleDialog dialog;

    public GridItemDecoration itemDecoration;

    /**
     * Null until setShortcutAndDeleteView runs; removeGroup and swapItems hand it to
     * ShortCutCreateManager.
     */
    public FragmentActivity activity;

    /**
     * Optional guide listener; while it is null, bindRecyclerView and refreshList do nothing.
     */
    public EmptyMarkerInterface deviceListener = null;

    /**
     * Written only by setEditMode; setSelectAll refreshes the sub dialog only while it is true.
     */
    public boolean isSubEditing;

    // True until the home page has shown this list once; the start timing is logged then.
    public boolean isFirstLoad = true;

    /**
     * A constructor method.
     * <p>
     * The class constructor.
     *
     * @param context the application's environment
     * @param attrs   AttributeSet
     */
    public DeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before initView because initView looks up the classify view by
        // id, which exists only after inflation.
        LayoutInflater.from(context).inflate(R.layout.smarthome_devices_1_layout, this);
        initView(context);
    }

    public DeviceListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.smarthome_devices_1_layout, this);
        initView(context);
    }

    @Override
    public void bindRecyclerView(ViewGroup container, SafeLayoutRecyclerView recyclerView) {
        if (deviceListener != null) {
            deviceListener.onShowSubRoomDeviceGuide(container, recyclerView);
        }
    }

    @Override
    public void refreshList() {
        if (deviceListener != null) {
            deviceListener.onDismissSubRoomDeviceGuide();
        }
    }


    public void setAppBarLayout(boolean isExpanded) {
        devicesView.setAppBarLayoutVisible(isExpanded);
    }


    public void setDeviceListener(EmptyMarkerInterface deviceListener) {
        this.deviceListener = deviceListener;
    }

    public final void initView(Context context) {
        devicesView = findViewById(R.id.smarthome_homes_devicesview);
        // Keeps up to 30 detached item views cached before they are recycled, so scrolling back
        // over recent cards can skip rebinding.
        devicesView.getMainRecyclerView().setItemViewCacheSize(30);
        adapter = new DevicesAdapter(context, devicesView);
        devicesView.setAdapter(adapter);
        getContext();
        // Runs before the screen mode and column count are queried below.
        HomeGridUtils.init();
        // The 12 dp gap between grid rows is converted to pixels for the decoration.
        int verticalSpacing = WindowUtils.dpToPx(12.0f);
        RecyclerView recyclerView = devicesView.getMainRecyclerView();
        // The decoration is added only when a recycler exists; otherwise itemDecoration stays
        // null.
        if (recyclerView != null) {
            // The span count comes from the column count for the current screen mode, so the
            // spacing matches the grid's columns.
            int spanCount = HomeGridUtils.getColumnCount(HomeGridUtils.getScreenMode(getContext()));
            itemDecoration = new GridItemDecoration(spanCount, verticalSpacing);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public void invalidateDeviceViews() {
        for (DevicesViewHolder deviceView : adapter.holders) {
            if (deviceView != null && deviceView.mLLDeviceCard != null) {
                // postInvalidate queues a redraw of each card's layout and can be called off the
                // UI thread.
                deviceView.mLLDeviceCard.postInvalidate();
            }
        }
    }

    public void setDepthAnimationView(List<View> zeroLeveViewList, MainLayer mainLayer) {
        devicesView.setDepthAnimationView(zeroLeveViewList, mainLayer);
    }

    @Override
    public List<DeviceGroup> getGroups(int groupIndex) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return Collections.emptyList();
        }
        DeviceGroup groupBean = deviceList.getGroup(groupIndex);

        List<DeviceGroup> groupDeviceNodeList = new ArrayList<>(10);
        if (groupBean != null) {
            for (HomeDeviceCard deviceBean : groupBean.devices) {
                DeviceGroup childGroup = new DeviceGroup(deviceBean);
                groupDeviceNodeList.add(childGroup);
            }
        }
        return groupDeviceNodeList;
    }

    @Override
    public int findGroupIndex(String groupId) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return -1;
        }
        List<DeviceGroup> deviceGroups = deviceList.groupList;
        int size = deviceGroups.size();
        for (int i = 0; i < size; i++) {
            DeviceGroup group = deviceGroups.get(i);
            if (group != null && group.devices.size() != 0 && TextUtils.equals(groupId, group.getDisplayName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void removeGroup(int groupIndex) {
        Logger2.info(false, TAG, new Object[]{"DeviceEdit_004 shortcutCallback"});
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        DeviceGroup groupBean = deviceList.getGroup(groupIndex);
        if (groupBean == null) {
            return;
        }
        HomeDeviceCard deviceBean = groupBean.getFirstDevice();
        if (deviceBean != null) {
            ShortCutCreateManager.addDeviceShortcut(activity, deviceBean, ShortCutCreateManager.ShortcutType.DEVICE_TYPE);
        }
    }

    @Override
    public boolean isGroupExpanded(int groupIndex) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return false;
        }
        List<DeviceGroup> list = deviceList.groupList;
        DeviceGroup groupBean = null;
        if (groupIndex < list.size() && groupIndex >= 0) {
            groupBean = list.get(groupIndex);
        }
        if (groupBean != null) {
            HomeDeviceCard deviceBean = groupBean.getFirstDevice();
            if (deviceBean != null) {
                return deviceBean.isEnabled;
            }
        }
        return false;
    }

    @Override
    public void collapseGroup(int groupIndex) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        DeviceGroup groupBeanInfo = deviceList.getGroup(groupIndex);
        if (groupBeanInfo == null) {
            Logger2.error(true, TAG, new Object[]{"groupBean is null"});
            return;
        }
        ArrayList<AiLifeDeviceEntity> deviceInfos = new ArrayList<>(10);

        for (HomeDeviceCard deviceBean : groupBeanInfo.devices) {
            if (deviceBean != null && DeviceDataManager2.isSupportShare(deviceBean.deviceInfo)) {
                AiLifeDeviceEntity info = DeviceGroupChecker.getDeviceEntity(deviceBean.getDeviceId());
                if (info != null) {
                    info.setSupportShare(true);
                    deviceInfos.add(info);
                }
            } else if (deviceBean != null) {
                AiLifeDeviceEntity info = DeviceGroupChecker.getDeviceEntity(deviceBean.getDeviceId());
                if (info != null) {
                    info.setSupportShare(false);
                    deviceInfos.add(info);
                }
            }
        }

        Logger2.info(true, TAG, new Object[]{"selectData size ", Integer.valueOf(deviceInfos.size())});
        // One entity goes straight to member choice, and several go to the device selection screen
        // first. For example, a group of three cards where one lookup fails yields two entities
        // and opens SharedDeviceSelectActivity; zero entities only logs.
        if (deviceInfos.size() == 1) {
            startShareMemberChoice(deviceInfos);
        } else if (deviceInfos.size() > 1) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SharedDeviceSelectActivity.class);
            intent.putExtra("deviceList", deviceInfos);
            intent.putExtra("from", "DevicesWidget");
            intent.putExtra("key_share_entrance", "longPressShare");
            intent.putExtra("share_type", "personal_share");
            intent.putExtra("key_group_entrance", "mine_family");
            getContext().startActivity(intent);
        } else {
            Logger2.info(false, TAG, new Object[]{"the else branch of sub share callback"});
        }
    }

    @Override
    public void moveGroup(int groupIndex, int childIndex) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        DeviceGroup groupBean = deviceList.getGroup(groupIndex);
        if (groupBean == null) {
            Logger2.error(true, TAG, new Object[]{"subShareCallback groupBean is null"});
            return;
        }
        HomeDeviceCard deviceBeanInfo = ListUtils.getItem(groupBean.devices, childIndex);
        if (deviceBeanInfo == null) {
            return;
        }

        AiLifeDeviceEntity info = deviceBeanInfo.getDeviceEntity();
        ArrayList<AiLifeDeviceEntity> deviceList1 = new ArrayList<>(10);
        deviceList1.add(info);
        if (info != null) {
            startShareMemberChoice(deviceList1);
        }
    }

    @Override
    public void swapItems(int groupIndex, int childIndex) {
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }

        DeviceGroup groupBean = deviceList.getGroup(groupIndex);
        if (groupBean == null) {
            Logger2.error(true, TAG, new Object[]{"subDeviceShortcutCallback groupBean is null"});
            return;
        }
        List<HomeDeviceCard> deviceNodeList = groupBean.devices;
        if (deviceNodeList == null || deviceNodeList.size() <= childIndex) {
            return;
        }
        HomeDeviceCard deviceNode = deviceNodeList.get(childIndex);
        if (deviceNode == null) {
            return;
        }
        ShortCutCreateManager.addDeviceShortcut(activity, deviceNode, ShortCutCreateManager.ShortcutType.DEVICE_TYPE);
    }

    /**
     * Opens member choice with the entities under "selecteddevices" and "from" set to "share",
     * plus the same long-press personal-share entrance values that collapseGroup puts on its
     * multi-device path.
     */
    public final void startShareMemberChoice(ArrayList<AiLifeDeviceEntity> deviceInfos) {
        Intent intent = StringUtils2.createIntent("key_share_entrance", "longPressShare", "share_type", "personal_share");
        intent.putExtra("key_group_entrance", "mine_family");
        intent.putExtra("selecteddevices", deviceInfos);
        intent.putExtra("from", "share");
        intent.setClass(getContext(), ChoiceSharedMemberActivity.class);
        getContext().startActivity(intent);
    }

    public void setIsScrolling(boolean status) {
    }

    @Override
    public String getGroupId(int groupIndex) {
        DeviceCardList cardList = adapter.deviceList;
        if (cardList == null || cardList.size() == 0) {
            return "";
        }
        DeviceGroup groupBean = cardList.getGroup(groupIndex);
        if (groupBean != null) {
            return groupBean.getDisplayName();
        }
        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public List<SelectedDeviceView.DeviceItem> getDevicesByGroup(int groupIndex) {
        DeviceCardList championCardList = adapter.deviceList;
        if (championCardList == null || championCardList.size() == 0) {
            return Collections.emptyList();
        }
        DeviceGroup deviceGroup = championCardList.getGroup(groupIndex);
        if (deviceGroup == null) {
            Logger2.error(true, TAG,
                    new Object[]{"getSubList---groupBean is null, getSubList return empty list"});
            return ListUtils.emptyList();
        }
        List<HomeDeviceCard> deviceList = deviceGroup.devices;
        List<SelectedDeviceView.DeviceItem> selectedList = new ArrayList<>(deviceList.size());
        for (HomeDeviceCard deviceBean : deviceList) {
            if (deviceBean == null) {
                continue;
            }
            setHeadsetStatus(deviceBean);
            SelectedDeviceView.DeviceItem deviceOverview = new SelectedDeviceView.DeviceItem();
            deviceOverview.deviceId = deviceBean.getDeviceId();
            deviceOverview.deviceName = deviceBean.getDeviceName();
            deviceOverview.roomName = deviceBean.getRoomName();

            deviceOverview.isSubDevice = "true";
            String mainUuid = DeviceUriCommUtils.getOnlineDeviceUri(deviceBean.getProductId(), deviceBean.getDeviceId());
            String mainIcon = DeviceUriCommUtils.getMainStereoDeviceIcon(deviceBean.getProductId(),
                    deviceBean.getDeviceId(), mainUuid);
            deviceOverview.iconUri = mainIcon;
            selectedList.add(deviceOverview);
        }
        return selectedList;
    }

    /**
     * Acts only on cards whose device type is an accessory, showing a toast that says whether the
     * accessory is connected over Bluetooth. Because it runs once per card, a list with two
     * accessories shows two toasts.
     */
    private void setHeadsetStatus(HomeDeviceCard deviceBean) {
        if (deviceBean == null) {
            return;
        }
        if (!ProductUtils.isAccessoryDeviceByDeviceType(deviceBean.getDeviceType())) {
            return;
        }
        boolean isConnected = AccessoryBluetoothManager
                .isDeviceConnected(deviceBean.getDeviceId());
        if (isConnected) {
            ToastUtils
                    .showToast(R.string.smarthome_smarthome_devices_device_connected);
        } else {
            ToastUtils
                    .showToast(R.string.smarthome_smarthome_devices_device_not_connected);
        }
    }

    @Override
    public List<SelectedDeviceView.DeviceItem> getAllSingleDevice() {
        List<SelectedDeviceView.DeviceItem> deviceOverviewList = new ArrayList<>(10);
        DeviceCardList groupCardList = adapter.deviceList;
        if (groupCardList == null || groupCardList.size() == 0) {
            return Collections.emptyList();
        }
        List<DeviceGroup> groupList = groupCardList.groupList;
        for (DeviceGroup deviceNodeList : groupList) {
            if (deviceNodeList == null) {
                continue;
            }
            if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()
                    && DeviceTypeChecker.isMbbGroup(deviceNodeList.getDisplayName())) {
                continue;
            }
            List<HomeDeviceCard> subDeviceNodeList = deviceNodeList.devices;
            if (subDeviceNodeList == null) {
                // A group with a null device list makes the whole result empty, even if items were
                // collected before it.
                return Collections.emptyList();
            }
            if (subDeviceNodeList.size() != 1) {
                continue;
            }
            HomeDeviceCard deviceBean = subDeviceNodeList.get(0);
            if (!deviceBean.isEnabled) {
                continue;
            }
            setHeadsetStatus(ListUtils.getFirst(subDeviceNodeList));
            SelectedDeviceView.DeviceItem deviceOverview = new SelectedDeviceView.DeviceItem();
            deviceOverview.deviceId = deviceBean.getDeviceId();
            deviceOverview.deviceName = deviceBean.getDeviceName();
            deviceOverview.roomName = deviceBean.getRoomName();

            // "false" marks these as standalone cards, as opposed to the "true" that
            // getDevicesByGroup sets for cards inside a group.
            deviceOverview.isSubDevice = "false";
            String mainUuid = DeviceUriCommUtils.getOnlineDeviceUri(deviceBean.getProductId(), deviceBean.getDeviceId());
            String mainIcon = DeviceUriCommUtils.getMainStereoDeviceIcon(deviceBean.getProductId(),
                    deviceBean.getDeviceId(), mainUuid);
            deviceOverview.iconUri = mainIcon;
            deviceOverviewList.add(deviceOverview);
        }
        return deviceOverviewList;
    }

    @Override
    public void setEditMode(boolean isEditing) {
        Logger2.info(true, TAG, new Object[]{"DeviceEdit_000 EditStart isSubEditing", Boolean.valueOf(isEditing)});
        isSubEditing = isEditing;
    }

    /**
     * Registers this view as the classify view's shortcut-and-delete handler and stores the
     * activity. It must run before removeGroup or swapItems need the activity.
     */
    public void setShortcutAndDeleteView(FragmentActivity fragmentActivity) {
        if (devicesView != null) {
            devicesView.setShortcutAndDeleteView(this);
        }
        activity = fragmentActivity;
    }

    @Override
    public void setDevicesAnimVisiable(int visibility) {
        devicesView.setDevicesAnimVisiable(visibility);
    }

    @Override
    public void setSelectAll(boolean isNeedRefresh) {
        Logger2.info(true, TAG, new Object[]{"DeviceEdit_000 EditEnd, isSubEditing:", Boolean.valueOf(isSubEditing),
                " isNeedRefresh", Boolean.valueOf(isNeedRefresh)});
        if (isSubEditing && isNeedRefresh) {
            devicesView.refreshSubDialogItem();
        }
    }

    @Override
    public void selectDevices(int groupIndex, Set<String> selectedAppDeviceIdSet) {
        if (selectedAppDeviceIdSet == null || devicesView == null) {
            Logger2.warn(true, TAG, new Object[]{"input params is null"});
            return;
        }
        DeviceCardList deviceList = adapter.deviceList;
        if (deviceList == null || deviceList.size() == 0) {
            Logger2.warn(true, TAG, new Object[]{"subItemsChanged deviceNodeList is null or is empty"});
            return;
        }
        DeviceGroup deviceGroup = deviceList.getGroup(groupIndex);
        if (deviceGroup == null) {
            Logger2.warn(true, TAG, new Object[]{"groupBean is null"});
            return;
        }
        List<HomeDeviceCard> removeDeviceList = new ArrayList<>(10);
        // A copy is filtered so the group's own list stays unchanged until the regrouping step
        // below.
        List<HomeDeviceCard> deviceList1 = new ArrayList<>(deviceGroup.devices);
        for (HomeDeviceCard deviceBean : deviceList1) {
            if (deviceBean == null) {
                continue;
            }
            boolean isSelected = selectedAppDeviceIdSet.contains(deviceBean.getDeviceId());
            if (!isSelected) {
                removeDeviceList.add(deviceBean);
            }
        }
        for (HomeDeviceCard deviceBeanInfo : removeDeviceList) {
            deviceList1.remove(deviceBeanInfo);
        }
        // The name is read before any change and reapplied to the group by removeFromSubList when
        // cards are added.
        String newGroupName = deviceGroup.getName();

        if (removeDeviceList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (HomeDeviceCard deviceBeanInfo : removeDeviceList) {
                if (deviceBeanInfo == null) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                // Removed cards are reported as "rmv_dev" with their encoded serial numbers, and
                // only when the group has a main device type.
                jsonObject.put("device_sn", SnEncoder.encode(String.valueOf(deviceBeanInfo.sn)));
                jsonArray.add(jsonObject);
            }
            if (deviceGroup.getMainDeviceType() != null) {
                AnalyticsReporter.reportDeviceGroupOper(deviceGroup.getMainDeviceType(), "rmv_dev", jsonArray);
            }

            DeviceCardList groupCardList = adapter.deviceList;
            if (groupCardList != null && groupCardList.size() != 0) {
                List<DeviceGroup> groupList = groupCardList.groupList;
                // Each removed card leaves the group and is inserted as its own group right after
                // it, keeping its order. For a group at index 2 holding A, B and C with only A
                // selected, B lands at index 3 and C at index 4.
                DeviceGroup groupBean1 = groupList.get(groupIndex);
                int removeItemSize = removeDeviceList.size();
                for (int j = 0; j < removeItemSize; j++) {
                    groupBean1.devices.remove(removeDeviceList.get(j));
                    groupList.add(groupIndex + j + 1, new DeviceGroup(removeDeviceList.get(j)));
                }
            }
        }
        for (HomeDeviceCard deviceBeanInfo : deviceList1) {
            if (deviceBeanInfo == null) {
                continue;
            }
            // Ids already in the group are removed from the caller's set, which is changed in
            // place, so only newly added ids remain. For a selection of A and D on a group holding
            // A, only D remains.
            selectedAppDeviceIdSet.remove(deviceBeanInfo.getDeviceId());
        }

        String[] pluginDeviceIds = new String[selectedAppDeviceIdSet.size()];
        selectedAppDeviceIdSet.toArray(pluginDeviceIds);
        List<HomeDeviceCard> devicesFromList = new ArrayList<>(10);
        for (String pluginDeviceId : pluginDeviceIds) {
            // Placeholder cards carry only the device id; removeFromSubList later swaps each one
            // for the real card found in the list.
            HomeDeviceCard device2 = new HomeDeviceCard(pluginDeviceId, 0, false);
            devicesFromList.add(device2);
        }
        if (devicesFromList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (HomeDeviceCard deviceBeanInfo : devicesFromList) {
                JSONObject jsonObject = new JSONObject();
                if (deviceBeanInfo != null && deviceBeanInfo.getDeviceId() != null) {
                    // The added device is reported by its encoded product id from the device table
                    // when available, otherwise by the placeholder's serial number.
                    DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceBeanInfo.getDeviceId());
                    if (deviceInfoTable != null && deviceInfoTable.getProductId() != null) {
                        jsonObject.put("device_sn", SnEncoder.encode(deviceInfoTable.getProductId()));
                    } else {
                        jsonObject.put("device_sn", SnEncoder.encode(String.valueOf(deviceBeanInfo.sn)));
                    }
                }
                jsonArray.add(jsonObject);
            }
            if (deviceGroup.getMainDeviceType() != null) {
                AnalyticsReporter.reportDeviceGroupOper(deviceGroup.getMainDeviceType(), "add_dev", jsonArray);
            }

            DeviceCardList groupCardList = adapter.deviceList;
            if (groupCardList != null && groupCardList.size() != 0) {
                removeFromSubList(groupIndex, newGroupName, devicesFromList, groupCardList);
            }
        }
        // Refreshed after both regrouping steps so the list reflects the new group contents.
        deviceList.refresh();

        // Refresh the open sub dialog, or close it when its group no longer exists
        ClassifyView classifyView = devicesView;
        // The sub dialog's group is looked up again by id, because the regrouping may have moved
        // its index or emptied it.
        int subIndex = classifyView.shortcutAndDeleteView.findGroupIndex(classifyView.groupId);
        if (subIndex != -1) {
            Logger2.info(true, ClassifyView.TAG, new Object[]{"refreshSubDialogData"});
            classifyView.subDialogController.updateSubDialog(subIndex);
        } else {
            classifyView.subDialogController.dismissSubDialog(true);
        }
        if (adapter != null) {
            // Resets the adapter's tab state after the list has changed.
            adapter.setAdapterTab();
        }
    }

    private void removeFromSubList(int groupIndex, String newGroupName, List<HomeDeviceCard> devicesFromList,
                                   DeviceCardList cardList) {
        // For each placeholder, finds the real card, removes the standalone group whose first card
        // has that id, then appends the card to the target group and restores its name. The target
        // group is fetched before any removal, so later index shifts do not change which group
        // receives the cards.
        if (devicesFromList.size() <= 0) {
            Logger2.warn(true, "a84",
                    new Object[]{"removeFromSubList the list is null or size is 0"});
            return;
        }
        DeviceGroup groupBean;
        List<DeviceGroup> groupList = cardList.groupList;
        if (groupList == null) {
            Logger2.warn(true, "a84", new Object[]{"getValidData the mGroupList is null"});
            groupBean = null;
        } else if (groupIndex >= 0 && groupIndex < groupList.size()) {
            groupBean = cardList.groupList.get(groupIndex);
        } else {
            groupBean = null;
        }
        if (groupBean == null) {
            Logger2.warn(true, "a84",
                    new Object[]{"removeFromSubList the bean is null"});
            return;
        }
        for (HomeDeviceCard device2 : devicesFromList) {
            if (device2 == null) {
                continue;
            }
            String deviceAppId = device2.getDeviceId();
            HomeDeviceCard deviceBeanInfo = getDeviceBeanFromList(cardList, deviceAppId);
            DeviceGroup deleteGroup = getGroupBeanFromList(cardList, deviceAppId);
            if (deleteGroup != null) {
                cardList.groupList.remove(deleteGroup);
            }
            // An id with no matching card still has its standalone group removed above, but
            // nothing is appended.
            if (deviceBeanInfo == null) {
                continue;
            }
            groupBean.devices.add(deviceBeanInfo);
            groupBean.setGroupName(newGroupName);
        }
    }

    private HomeDeviceCard getDeviceBeanFromList(DeviceCardList cardList, String deviceAppId) {
        // Finds a card by device id in one of two ways. In groups with any enabled card, every
        // card is searched. In groups with no enabled card, only the first card is compared. For
        // example, D is found whether it sits at any position in an enabled group or is the first
        // card of a disabled standalone group. It returns null when neither way matches.
        HomeDeviceCard removeDeviceBean = null;
        int listSize = cardList.groupList.size();
        for (int i = 0; i < listSize; i++) {
            DeviceGroup deviceNode = cardList.groupList.get(i);
            if (deviceNode == null || deviceNode.isAnyEnabled() || deviceNode.devices == null
                    || deviceNode.devices.isEmpty() || !TextUtils.equals
                    (deviceAppId, deviceNode.devices.get(0).getDeviceId())) {
                if (deviceNode != null && deviceNode.isAnyEnabled()
                        && deviceNode.devices != null) {
                    for (HomeDeviceCard deviceBean : deviceNode.devices) {
                        if (deviceBean != null && TextUtils.equals(deviceAppId, deviceBean.getDeviceId())) {
                            return deviceBean;
                        }
                    }
                }
                continue;
            }
            removeDeviceBean = deviceNode.devices.get(0);
            break;
        }
        return removeDeviceBean;
    }

    private DeviceGroup getGroupBeanFromList(DeviceCardList cardList, String deviceAppId) {
        // Returns only groups with no enabled card whose first card has the given id, so groups
        // containing enabled cards are never deleted by removeFromSubList.
        DeviceGroup deleteGroup = null;
        int size = cardList.groupList.size();
        for (int i = 0; i < size; i++) {
            DeviceGroup deviceGroup = cardList.groupList.get(i);
            if (deviceGroup == null || deviceGroup.isAnyEnabled() || deviceGroup.devices == null
                    || deviceGroup.devices.isEmpty()) {
                continue;
            }
            if (TextUtils.equals(deviceAppId, deviceGroup.devices.get(0).getDeviceId())) {
                deleteGroup = deviceGroup;
                break;
            }
        }
        return deleteGroup;
    }

    public void updateDeviceItem(String groupInfo) {
        // Finds a card by the given key and refreshes it where it lives: cards inside a group's
        // sub list through the classify view, and top-level cards through the adapter at their
        // position. Empty data or a failed lookup does nothing.
        DeviceCardList groupCardList = adapter.deviceList;
        if (groupCardList == null || groupCardList.size() == 0) {
            return;
        }
        DeviceCardList.CardLookupResult item = groupCardList.findItem(groupInfo);
        if (item == null) {
            Logger2.warn(true, TAG, new Object[]{"updateDeviceItem is null"});
            return;
        }
        if (item.isInSubList) {
            devicesView.refreshItemAt(item);
        } else {
            adapter.refreshItem(item.position);
        }
    }

    public ClassifyView getDevicesView() {
        return devicesView;
    }

    public DevicesAdapter getAdapter() {
        return adapter;
    }

}
