/*
 * Lets the user pick which home devices act as sub-devices of one main device, whose id and room
 * come from the launching intent. Two tabs, the room and all devices, each show an
 * OemDeviceManageFragment in a ViewPager. refreshDeviceLists fills both from the local device
 * database, filtered by the device types the main device's profile supports. selectedDeviceIds
 * holds the current picks and syncedDeviceIds the last synced set, and the finish button is shown
 * only while they differ. checkNetworkAndSync shows a loading dialog, starts a 60 second timer and
 * calls syncDevices; outcomes reach ActivityHandler as messages, and the timer's expiry posts a
 * failure.
 */
package com.huawei.app.devicecontrol.activity.oem;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cafebabe.OemNetworkCancelListener;
import cafebabe.OemBackNavigationListener;
import cafebabe.WeakHandler;
import cafebabe.OemManageClickListener;
import cafebabe.OemNetworkRetryListener;
import cafebabe.OemSyncCallback;
import cafebabe.OemPageChangeListener;
import cafebabe.SharedHelpers;
import cafebabe.OemQueryCallback;
import cafebabe.OemChangeNetworkListener;
import cafebabe.AppLogger;
import cafebabe.ListUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.OemSubDeviceManager;

import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * oem子设备管理
 *
 */
public class OemDeviceManageActivity extends BaseActivity {
    public static final String TAG = OemDeviceManageActivity.class.getSimpleName();
    /**
     * Timeout for one sync, in milliseconds. Only onFinish acts, so the one-second tick interval
     * has no effect.
     */
    private static final long OVER_TIME = 60000L;
    private static final long INTERVAL_TIME = 1000L;
    /**
     * Message ids handled by ActivityHandler. Both network ids take the same path.
     */
    private static final int MSG_ID_NETWORK_UNAVAILABLE = 0;
    private static final int MSG_ID_NETWORK_AVAILABLE = 1;
    private static final int MSG_ID_LOAD_FAIL = 2;
    private static final int MSG_ID_LOAD_SUCCESS = 3;
    /**
     * Passed as the last argument to setWidthByLayout in updateLayout. FUll_WINDOWS is used for
     * fold full-window and pad portrait, SPILT_SCREEN for pad landscape.
     */
    private static final int FUll_WINDOWS = 3;
    private static final int SPILT_SCREEN = 4;

    public HwAppBar appBar;
    public String deviceId;
    public String roomName;
    public HwSubTabWidget subTabWidget;
    public ViewPager viewPager;
    public DevicePagerAdapter pagerAdapter;
    public LinearLayout bottomLayout;
    public HwButton finishButton;
    public RelativeLayout networkErrorLayout;
    public HarmonyStyleDialog confirmDialog;
    public HarmonyStyleDialog syncingDialog;
    public HarmonyStyleDialog networkErrorDialog;

    // 房间内的设备列表
    public OemDeviceManageFragment roomDeviceFragment;
    // 所有支持子设备tab的列表
    public OemDeviceManageFragment allDeviceFragment;

    /**
     * Receives the sync and network messages. The timer posts MSG_ID_LOAD_FAIL here.
     */
    public Handler handler = new ActivityHandler(this);

    public static class ActivityHandler extends WeakHandler {
        public ActivityHandler(OemDeviceManageActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object target, Message msg) {
            OemDeviceManageActivity activity = (OemDeviceManageActivity) target;
            if (msg == null || activity == null) {
                AppLogger.warn(true, TAG, new Object[]{"handleMessage param is null"});
                return;
            }
            switch (msg.what) {
                // Both network messages restore the content views that onCreate hides when
                // offline, then rebuild the lists from the database.
                case MSG_ID_NETWORK_UNAVAILABLE:
                case MSG_ID_NETWORK_AVAILABLE:
                    if (activity.networkErrorLayout != null) {
                        activity.networkErrorLayout.setVisibility(View.GONE);
                    }
                    if (activity.subTabWidget != null) {
                        activity.subTabWidget.setVisibility(View.VISIBLE);
                    }
                    if (activity.viewPager != null) {
                        activity.viewPager.setVisibility(View.VISIBLE);
                    }
                    activity.refreshDeviceLists();
                    break;
                // On failure only the dialog and a toast change. syncedDeviceIds is left alone, so
                // the finish button stays visible for a retry.
                case MSG_ID_LOAD_FAIL:
                    if (activity.syncingDialog != null) {
                        activity.syncingDialog.dismiss();
                    }
                    ToastUtil.showToast(activity, activity.getString(R.string.oem_synchronizing_data_failed));
                    break;
                case MSG_ID_LOAD_SUCCESS:
                    if (activity.syncingDialog != null) {
                        activity.syncingDialog.dismiss();
                    }
                    ToastUtil.showToast(activity, activity.getString(R.string.oem_synchronizing_data_success));
                    // Copying the current picks into the synced set makes isDeviceListChanged
                    // return false until the user changes the selection again.
                    activity.syncedDeviceIds.clear();
                    activity.syncedDeviceIds.addAll(activity.selectedDeviceIds);
                    activity.showCompleteButton(false);
                    break;
                default:
                    AppLogger.warn(true, TAG, new Object[]{"handleMessage unknown : ", msg.what});
                    break;
            }
        }
    }

    // 标签页的数量要和viewpager对应
    public static class DevicePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = null;

        public DevicePagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return ListUtils.getItem(fragments, position);
        }
    }

    // 当前选中的设备ID和已同步的设备ID
    public List<String> selectedDeviceIds = new ArrayList<>(10);
    /**
     * Replaced only when a sync succeeds. It starts empty, so any non-empty selection counts as
     * changed.
     */
    public List<String> syncedDeviceIds = new ArrayList<>(10);

    /**
     * Started just before each sync request. If the full 60 seconds pass, it posts
     * MSG_ID_LOAD_FAIL, which dismisses the loading dialog and shows the failure toast.
     */
    public CountDownTimer loadingTimer = new CountDownTimer(OVER_TIME, INTERVAL_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            AppLogger.info(true, TAG, new Object[]{"mLoadingTimer : onFinish"});
            handler.sendEmptyMessage(MSG_ID_LOAD_FAIL);
        }
    };

    /**
     * 网络不可用时提示切换网络，否则同步所选设备
     *
     * @param activity 当前界面
     */
    public static void checkNetworkAndSync(OemDeviceManageActivity activity) {
        // Offline: the error dialog is built on first use and reused afterwards. It is not
        // cancelable, so the user must choose cancel or change network.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (activity.networkErrorDialog == null) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(activity);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                builder.message = AppContextHelper.getStringById(R.string.IDS_plugin_skytone_feedback_failed);
                builder.gravity = Gravity.CENTER_HORIZONTAL;
                builder.setNegativeButton(R.string.oem_cancel, new OemNetworkCancelListener(activity));
                builder.negativeTextColor = R.color.emui_accent;
                builder.setPositiveButton(R.string.oem_change_network, new OemChangeNetworkListener(activity));
                builder.positiveTextColor = R.color.emui_accent;
                activity.networkErrorDialog = builder.create();
                activity.networkErrorDialog.setCancelable(false);
            }
            activity.networkErrorDialog.show();
        } else {
            // Online: the loading dialog is built once and reused. It is not cancelable, so it
            // stays until a result message or the timer dismisses it.
            if (activity.syncingDialog == null) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(activity);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.ONLY_LOADING_MESSAGE_ANIMATION;
                builder.setMessage(R.string.oem_synchronizing_data);
                builder.gravity = Gravity.CENTER_VERTICAL;
                activity.syncingDialog = builder.create();
                activity.syncingDialog.setCancelable(false);
            }
            activity.syncingDialog.show();
            // The timer starts before the request, so a request that never answers still ends in
            // MSG_ID_LOAD_FAIL after 60 seconds.
            activity.loadingTimer.start();
            OemSubDeviceManager.syncDevices(activity.deviceId, activity.selectedDeviceIds,
                new OemSyncCallback(activity));
        }
    }

    /**
     * Compares the lists as sets of ids, ignoring order. Example: [a,b] against [b,a] gives false,
     * and [a,b] against [a,c] gives true. Duplicates are not counted: [a,a] against [a,b] is the
     * same size and every entry of the first is found, so it gives false. A null argument is
     * logged and reported as unchanged.
     */
    public final boolean isDeviceListChanged(List<String> lastList, List<String> curList) {
        if (lastList == null || curList == null) {
            AppLogger.warn(true, TAG, new Object[]{"isChanged param null"});
            return false;
        }
        if (lastList.size() != curList.size()) {
            return true;
        }
        for (String s : lastList) {
            if (!curList.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the pager to the page at the selected tab's position. Tabs and pages share indices
     * because onCreate adds them in the same order.
     */
    public final HwSubTabListener subTabListener = new HwSubTabListener() {
        @Override
        public void onSubTabSelected(HwSubTab subTab, FragmentTransaction ft) {
            if (subTab != null && viewPager != null) {
                viewPager.setCurrentItem(subTab.getPosition());
            }
        }

        @Override
        public void onSubTabUnselected(HwSubTab subTab, FragmentTransaction ft) {
            // no code
        }

        @Override
        public void onSubTabReselected(HwSubTab subTab, FragmentTransaction ft) {
            // no code
        }
    };

    /**
     * Hides or shows the bottom bar and the finish button together. If either view is missing, the
     * call is logged and does nothing.
     */
    public final void showCompleteButton(boolean isShow) {
        if (bottomLayout == null || finishButton == null) {
            AppLogger.warn(true, TAG, new Object[]{"showCompleteBtn mCompleteBtn null"});
            return;
        }
        if (isShow) {
            bottomLayout.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            finishButton.setVisibility(View.GONE);
        }
    }

    /**
     * 全量刷新所有设备数据
     */
    public void refreshDeviceLists() {
        // 所有的家庭设备信息
        List<DeviceInfoTable> currentHomeDeviceInfo = DataBaseApiBase.getCurrentHomeDeviceInfo();
        // Rebuilds both tab lists from the database on every call. Each list is ordered as: a
        // "device_added" header row, the selected devices, a "device_to_add" header row, then the
        // remaining supported devices. A header is added only when it has devices under it.
        AppLogger.info(true, TAG, new Object[]{"allDevices size:", currentHomeDeviceInfo.size()});
        //支持的产品类型
        DeviceInfoTable mainDevice = DataBaseApiBase.getSingleDevice(deviceId);
        // The supported types come from the main device's profile, found by its product id. If the
        // device or its profile is missing, the type list stays empty, no device passes the
        // filter, and both tabs end up empty.
        DeviceProfileConfig deviceProfileInfo = null;
        if (mainDevice != null) {
            deviceProfileInfo = DeviceProfileManager.getDeviceProfile(mainDevice.getProductId());
        }
        // 所有可选的设备列表，没有添加的状态
        ArrayList<DeviceInfoTable> allSupportedDevices = new ArrayList<>(currentHomeDeviceInfo.size());
        List<String> suppportDeviceType = new ArrayList<>(10);
        if (deviceProfileInfo != null) {
            suppportDeviceType = deviceProfileInfo.getSupportDevType();
        }
        if (suppportDeviceType != null && !suppportDeviceType.isEmpty()) {
            for (DeviceInfoTable deviceInfoTable : currentHomeDeviceInfo) {
                if (suppportDeviceType.contains(deviceInfoTable.getDeviceType())) {
                    allSupportedDevices.add(deviceInfoTable);
                }
            }
            AppLogger.info(true, TAG, new Object[]{"suppportDeviceType size: ", suppportDeviceType.size()});
        }
        // 将所有添加的子设备放到前面
        ArrayList<DeviceInfoTable> allAddedDevicesList = SharedHelpers.logNewSizedList(true, TAG,
            new Object[]{"allSupportedDevices size:", allSupportedDevices.size()}, 10);
        // Builds the added list in selection order rather than database order. Empty ids are
        // skipped, ids of unsupported devices are dropped, and the first matching row wins.
        if (selectedDeviceIds != null && !selectedDeviceIds.isEmpty()) {
            for (String deviceId : selectedDeviceIds) {
                if (TextUtils.isEmpty(deviceId)) {
                    continue;
                }
                for (DeviceInfoTable deviceInfoTable : allSupportedDevices) {
                    if (deviceInfoTable != null && TextUtils.equals(deviceId, deviceInfoTable.getDeviceId())) {
                        allAddedDevicesList.add(deviceInfoTable);
                        break;
                    }
                }
            }
        }
        //房间支持的设备列表
        ArrayList<DeviceInfoTable> roomDeviceList = new ArrayList<>(10);
        // 所有支持的设备列表
        ArrayList<DeviceInfoTable> allDevicesList = new ArrayList<>(10);

        // 填充已添加的
        if (!allAddedDevicesList.isEmpty() && !allSupportedDevices.isEmpty()) {
            // Each added device is moved out of allSupportedDevices, so only unselected devices
            // are left for the to-add section. A repeated selected id fails the contains check on
            // its second pass and is skipped. Example: roomName Kitchen, selected [d1], supported
            // [d1 in Kitchen, d2 in Hall] gives room [added, d1] and all [added, d1, to_add, d2].
            for (DeviceInfoTable deviceInfoTable : allAddedDevicesList) {
                // 过滤不支持的设备
                if (deviceInfoTable == null || !allSupportedDevices.contains(deviceInfoTable)) {
                    continue;
                }
                // 准备房间内的设备列表
                if (TextUtils.equals(roomName, deviceInfoTable.getRoomName())) {
                    // The header row is a bare DeviceInfoTable that only has a marker id. It is
                    // inserted before the first real entry of each list.
                    if (roomDeviceList.isEmpty()) {
                        DeviceInfoTable table = new DeviceInfoTable();
                        table.setDeviceId("device_added");
                        roomDeviceList.add(table);
                    }
                    roomDeviceList.add(deviceInfoTable);
                }
                if (allDevicesList.isEmpty()) {
                    DeviceInfoTable table = new DeviceInfoTable();
                    table.setDeviceId("device_added");
                    allDevicesList.add(table);
                }
                allDevicesList.add(deviceInfoTable);
                allSupportedDevices.remove(deviceInfoTable);
            }
        }
        // 填充待添加的
        if (!allSupportedDevices.isEmpty()) {
            // Each flag makes sure there is one "device_to_add" header per list. The room header
            // appears only if some remaining device is in this room.
            boolean roomDeviceAdd = true;
            boolean allDeviceAdd = true;
            for (DeviceInfoTable deviceInfoTable : allSupportedDevices) {
                if (deviceInfoTable == null) {
                    continue;
                }
                if (TextUtils.equals(roomName, deviceInfoTable.getRoomName())) {
                    if (roomDeviceAdd) {
                        DeviceInfoTable table = new DeviceInfoTable();
                        table.setDeviceId("device_to_add");
                        roomDeviceList.add(table);
                        roomDeviceAdd = false;
                    }
                    roomDeviceList.add(deviceInfoTable);
                }

                if (allDeviceAdd) {
                    DeviceInfoTable table = new DeviceInfoTable();
                    table.setDeviceId("device_to_add");
                    allDevicesList.add(table);
                    allDeviceAdd = false;
                }
                allDevicesList.add(deviceInfoTable);
            }
        }
        // The button tracks whether the selection differs from the last successful sync.
        showCompleteButton(isDeviceListChanged(syncedDeviceIds, selectedDeviceIds));
        // Both fragments are created in onCreate, so this must not run before onCreate has got
        // that far.
        roomDeviceFragment.setDeviceInfoList(roomDeviceList);
        allDeviceFragment.setDeviceInfoList(allDevicesList);
    }

    /**
     * Reapplies sizes that depend on the screen. It runs at the end of onCreate and after every
     * configuration change.
     */
    public final void updateLayout() {
        // 适配自定义AppBar
        if (appBar != null) {
            appBar.adjustLeftIconMargin();
            appBar.adjustRightIconMargin();
        }
        if (allDeviceFragment != null) {
            // Uses the same width arguments as the fragment uses in onCreateView, so the list
            // keeps its width after rotation or resizing.
            DeviceLayoutUtils.setWidthWithGap(allDeviceFragment.recyclerView, allDeviceFragment.context, 2, 0);
            if (allDeviceFragment.adapter != null) {
                allDeviceFragment.adapter.notifyDataSetChanged();
            }
        }
        if (roomDeviceFragment != null) {
            DeviceLayoutUtils.setWidthWithGap(roomDeviceFragment.recyclerView, roomDeviceFragment.context, 2, 0);
            if (roomDeviceFragment.adapter != null) {
                roomDeviceFragment.adapter.notifyDataSetChanged();
            }
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        // The finish button width is chosen by the first matching case: pad landscape, then fold
        // device in full window, then non-fold pad portrait. On other screens the width is left as
        // it is.
        String screenType = DeviceLayoutUtils.getScreenType(this);
        // oem：pad横屏 折叠屏 pad竖屏
        if (TextUtils.equals(screenType, "pad_land")) {
            DeviceLayoutUtils.setWidthByLayout(finishButton, 1, SPILT_SCREEN);
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWidthByLayout(finishButton, 1, FUll_WINDOWS);
        } else if (TextUtils.equals(screenType, "pad_port")
            && !DeviceLayoutUtils.isFoldScreenDevice()) {
            DeviceLayoutUtils.setWidthByLayout(finishButton, 1, FUll_WINDOWS);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oem_device_manage);
        // A missing intent or an empty deviceId ends the activity at once. roomName is read only
        // once deviceId is valid and may be empty.
        boolean isInitSuccess = true;
        // 获取传递的参数，并进行有效性检查
        Intent intent = getIntent();
        if (intent == null) {
            isInitSuccess = false;
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            deviceId = safeIntent.getStringExtra("deviceId");
            if (TextUtils.isEmpty(deviceId)) {
                isInitSuccess = false;
            } else {
                roomName = safeIntent.getStringExtra("roomName");
            }
        }
        if (!isInitSuccess) {
            AppLogger.error(false, TAG, new Object[]{"onCreate initData failed"});
            finish();
            return;
        }

        //标题显示
        appBar = findViewById(R.id.oem_device_manage_appbar);
        appBar.setAppBarListener(new OemBackNavigationListener(this));

        subTabWidget = findViewById(R.id.oem_pager_tab);
        HwSubTab groupInfoTab = subTabWidget.newSubTab();
        // The first tab shows the room name, or a default group name when the room name is empty.
        if (TextUtils.isEmpty(roomName)) {
            groupInfoTab.setText(R.string.smarthome_device_default_groupname);
        } else {
            groupInfoTab.setText(roomName);
        }
        groupInfoTab.setSubTabListener(subTabListener);
        subTabWidget.addSubTab(groupInfoTab, false);

        HwSubTab groupDevicesTab = subTabWidget.newSubTab();
        groupDevicesTab.setText(R.string.subtab_devices);
        groupDevicesTab.setSubTabListener(subTabListener);
        subTabWidget.addSubTab(groupDevicesTab, false);

        // Selecting tab 0 matches the pager's initial page, the room fragment.
        subTabWidget.setSubTabScrollingOffsets(0, 0);
        subTabWidget.setSubTabSelected(0);

        // 界面主体框架
        viewPager = findViewById(R.id.oem_view_pager);

        // 准备各个Fragment
        List<Fragment> fragments = new ArrayList<>(2);

        roomDeviceFragment = new OemDeviceManageFragment();
        allDeviceFragment = new OemDeviceManageFragment();

        // The fragments are added in tab order: room list first, then all devices.
        fragments.add(roomDeviceFragment);
        fragments.add(allDeviceFragment);

        pagerAdapter = new DevicePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new OemPageChangeListener(this));

        bottomLayout = findViewById(R.id.oem_device_manage_btn_layout);

        // 总体编辑界面的完成按钮
        finishButton = findViewById(R.id.oem_finish_button);
        finishButton.setOnClickListener(new OemManageClickListener(this));

        networkErrorLayout = findViewById(R.id.network_error_layout);
        // 网络异常时的重试按钮
        networkErrorLayout.setOnClickListener(new OemNetworkRetryListener(this));

        // Online, the device query starts here. Offline, the error layout replaces the tabs, the
        // pager and the finish button; tapping the layout retries, and the network messages
        // restore the views.
        if (NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            // 查询设备信息
            OemSubDeviceManager.queryDevices(deviceId, "deviceManage", new OemQueryCallback(this));
        } else {
            if (networkErrorLayout != null) {
                networkErrorLayout.setVisibility(View.VISIBLE);
            }
            if (subTabWidget != null) {
                subTabWidget.setVisibility(View.GONE);
            }
            showCompleteButton(false);
            if (viewPager != null) {
                viewPager.setVisibility(View.GONE);
            }
        }
        // Runs on both the online and offline paths.
        updateLayout();
    }
}
