/*
 * Hosts the overseas home screen: a child container shows either an empty-state page or a
 * device-widget page, and header buttons add a device or open settings. A device-change listener
 * is registered in onCreate and removed in onDestroy. It passes the current device-group count to
 * changeFragment, which either refreshes the widget page in place or swaps the child fragment.
 * initView must run before any event is handled, because it creates both child pages and sets
 * currentFragment. The add-device flow reports an analytics event, then picks a Bluetooth,
 * location-gated router or Wi-Fi scan path from the stored scan and connect types.
 */
package com.huawei.smarthome.commoversea.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cafebabe.LiveActivityStack;
import cafebabe.BluetoothPermissionListener;
import cafebabe.BiReporter;
import cafebabe.DeviceAddDialogManager;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceInfoUtil2;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.GlobalHomeCancelListener;
import cafebabe.AppLogger;
import cafebabe.AppPermissionManager;
import cafebabe.AppPluginManager;
import cafebabe.BaseResultCallback;
import cafebabe.ScanDialogState;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.commoversea.ui.adapter.RecycleViewAdapter;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.mine.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import cafebabe.AccessoryBluetoothManager;

/**
 * 海外主fragment页面
 *
 */
public class GlobalHomeFragment extends Fragment implements View.OnClickListener {
    public static final String logTag = GlobalHomeFragment.class.getSimpleName();

    public NoDeviceFragment noDeviceFragment;

    public DeviceWidgetFragment deviceWidgetFragment;

    public Fragment currentFragment;

    public RelativeLayout addDeviceLayout;

    public RelativeLayout moreViewLayout;

    public RelativeLayout topTipLayout;

    /**
     * Acts only on the oversea_Device_Change event; until initView has set currentFragment every
     * event is dropped, so no page is swapped before the view exists.
     */
    public EventBus.EventListener2 deviceChangeListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (null == event || null == currentFragment) {
                return;
            }
            String action = event.name;
            AppLogger.info(true, logTag, "onDeviceChange: action ", action);
            if (TextUtils.equals("oversea_Device_Change", action)) {
                // The group count decides the branch: nonzero with the widget page showing
                // refreshes it, zero with the widget page showing clears the saved order first,
                // and any other case goes straight to changeFragment.
                int groupNum = DeviceGroupChecker.getDeviceGroupNumber();
                Fragment fragment = currentFragment;
                // When devices remain and the widget page is already showing, refreshing in
                // place avoids replacing the child fragment.
                if (groupNum != 0 && fragment instanceof DeviceWidgetFragment) {
                    ((DeviceWidgetFragment) fragment).refreshData();
                    AppLogger.info(true, logTag, "onDeviceChange: deviceRefresh");
                    return;
                }
                // When the last device is gone, the saved card order is cleared before switching.
                // That way a later widget page does not restore a stale order.
                if (groupNum == 0 && fragment instanceof DeviceWidgetFragment) {
                    RecycleViewAdapter recycleViewAdapter = ((DeviceWidgetFragment) fragment).adapter;
                    // Without an adapter there is no saved order to reach, so the page is switched
                    // directly.
                    if (recycleViewAdapter == null) {
                        changeFragment(groupNum);
                    } else {
                        // 无设备时清空保存的卡片排序
                        SharedPreferences preferences = recycleViewAdapter.sequenceSaveUtil.preferences;
                        if (preferences != null) {
                            SharedHelpers.putString(preferences, "sequence_global", "");
                        }
                        changeFragment(groupNum);
                    }
                } else {
                    changeFragment(groupNum);
                }
            }
        }
    };

    /**
     * Chooses the child page from the group count plus whether an MBB router id or outdoor CPE
     * info is known; either of those counts as a device even when type is 0. Example: type 0 with
     * CPE info present selects or keeps the widget page, while type 0 with neither selects the
     * empty page.
     */
    public final void changeFragment(int type) {
        boolean hasDevice = !TextUtils.isEmpty(HomeMbbDeviceControlManager.getDeviceId())
                || OutdoorCpeControlManager.getDeviceInfo() != null;
        // If the widget page is already current and a device exists, only its data is refreshed
        // and no transaction is made.
        if (currentFragment == deviceWidgetFragment && deviceWidgetFragment != null && hasDevice) {
            AppLogger.info(true, logTag, "changeFragment: deviceRefresh");
            deviceWidgetFragment.refreshData();
            return;
        }
        if (type == 0 && !hasDevice) {
            AppLogger.info(true, logTag, "changeFragment: mNoDeviceFragment");
            currentFragment = noDeviceFragment;
        } else {
            AppLogger.info(true, logTag, "changeFragment: mDeviceWidgetFragment");
            currentFragment = deviceWidgetFragment;
        }
        // The transaction needs the fragment to be attached; commitAllowingStateLoss lets an event
        // that arrives after state was saved still switch pages instead of throwing.
        if (isAdded() && currentFragment != null) {
            getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_global, currentFragment)
                .commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_global_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    private void initView(View view) {
        if (view == null) {
            return;
        }
        addDeviceLayout = view.findViewById(R.id.rl_add_device);
        addDeviceLayout.setOnClickListener(this);
        moreViewLayout = view.findViewById(R.id.rl_more_view);
        moreViewLayout.setOnClickListener(this);
        // Both child pages are created here, once per view, and reused by every later
        // changeFragment call.
        noDeviceFragment = new NoDeviceFragment();
        deviceWidgetFragment = new DeviceWidgetFragment();
        topTipLayout = view.findViewById(R.id.rl_top_on_tap);
        // The same margin adjustment is repeated in onConfigurationChanged because it depends on
        // the current configuration.
        DeviceLayoutUtils.setMarginsAdjusted(topTipLayout, 12);
        int number = DeviceGroupChecker.getDeviceGroupNumber();
        changeFragment(number);
    }

    private void initData() {
        // Null entries are skipped; the product id, not a device id, decides whether a router MBB
        // plugin download starts, and it runs with no result callback.
        List<DeviceInfoTable> deviceList = DeviceInfoManager.getAllDeviceInfoTables();
        for (DeviceInfoTable deviceInfo : deviceList) {
            if (deviceInfo == null) {
                continue;
            }
            String deviceId = deviceInfo.getProductId();
            AppLogger.info(true, logTag, "initData=", deviceId);
            if (ProductUtils.isRouterMbbDevice(deviceId)) {
                AppPluginManager.getInstance().downloadPluginVersion2(deviceId, (BaseResultCallback) null);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(deviceChangeListener);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the listener lives as long as the
        // fragment instance, across any recreation of its view.
        EventBus.register(deviceChangeListener, 2, "oversea_Device_Change");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.setMarginsAdjusted(topTipLayout, 12);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_add_device) {
            addDevice();
        } else if (id == R.id.rl_more_view) {
            try {
                Intent intent = new Intent();
                // Settings is opened by explicit class name in this app's package; a missing
                // activity is only logged.
                intent.setClassName(getContext().getPackageName(), SettingsActivity.class.getName());
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.error(false, logTag, "globalSetting...");
            }
        }
    }

    public void addDevice() {
        // Taps that ViewHelper.isWithinInterval(1000L) reports as too close together are ignored
        // before anything is reported.
        if (ViewHelper.isWithinInterval(1000L)) {
            return;
        }
        // The analytics event is sent before the activity and scan-blocked checks, so a tap is
        // counted even when no scan starts.
        String dateTime = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String strLog = SharedHelpers.concatPair("|ADD_DEVICE|", dateTime);
        LinkedHashMap<String,String> map = new LinkedHashMap<>(1);
        map.put("10008",strLog);
        BiReporter.reportEvent("key_add_device", 1, map);
        FragmentActivity activity = getActivity();
        if (activity == null || ScanDialogState.isScanBlocked(activity)) {
            return;
        }
        int scanType = DataBaseApi.getScanType();
        int connectType = DataBaseApi.getConnectType();
        AppLogger.info(true, logTag, "scanType is ", scanType, ", connectType is ", connectType);
        // Scan types 0 through 3 inclusive take the Bluetooth path; for example, scanType 2 with
        // Bluetooth off shows the yes/no prompt, whose listeners both receive this fragment.
        if (scanType >= 0 && scanType <= 3) {
            boolean isOpenBt = AccessoryBluetoothManager.isBluetoothEnabled();
            if (isOpenBt) {
                navigateToScan(activity);
            } else {
                String reason = getResources().getString(
                    com.huawei.smarthome.deviceadd.ui.R.string.app_permission_bt_reason);
                PromptDialogParams dialogParams = new PromptDialogParams(null, reason);
                dialogParams.setCancelText(getString(com.huawei.smarthome.deviceadd.ui.R.string.IDS_device_common_no));
                dialogParams.okText = getString(com.huawei.smarthome.deviceadd.ui.R.string.IDS_device_common_yes);
                BluetoothPermissionListener confirmListener = new BluetoothPermissionListener(this);
                GlobalHomeCancelListener cancelListener = new GlobalHomeCancelListener(this);
                dialogParams.confirmListener = confirmListener;
                dialogParams.cancelListener = cancelListener;
                DialogHelper2.showDialog(activity, dialogParams);
            }
        } else if (connectType == 2) {
            if (DeviceInfoUtil2.checkLocationPermission(activity, null)
                && AppPermissionManager.getInstance().isLocationEnabled()) {
                AppLogger.info(true, logTag,"configureUnconfiguredRouter");
                FragmentActivity currentActivity = getActivity();
                if (!(currentActivity instanceof OverseaMainActivity)) {
                    AppLogger.warn(true, logTag, "activity is abnormal");
                    return;
                }
                boolean isEnableCustomDialog = false;
                // The request is posted to the main activity's UI handler rather than handled
                // here; a different activity or a missing handler ends the flow with only a log
                // line or nothing.
                Handler handler = ((OverseaMainActivity) currentActivity).uiHandler;
                if (handler == null) {
                    return;
                }
                DeviceAddDialogManager checker = ((OverseaMainActivity) currentActivity).permissionChecker;
                if (checker != null) {
                    // Stays false when the activity has no permission checker.
                    isEnableCustomDialog = checker.isEnableCustomDialog(false);
                }
                Message msg = Message.obtain();
                msg.what = 0x54;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEnableCustomDialog", isEnableCustomDialog);
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                // Without location, the flow falls back to the ordinary scan screen.
                AppLogger.info(true, logTag, "location switch is off");
                navigateToScan(activity);
            }
        } else if (AutoScanDeviceService.isConnectedToRouterWifi(activity)) {
            startScanDevice();
        } else if (ScanDialogState.checkScanCondition(activity)) {
            startScanDevice();
        }
    }

    public final void startScanDevice() {
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_SINGLE_TOP reuses the scan screen if it is already at the top of the
            // task instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClassName(getActivity().getPackageName(), AddDeviceScanActivity.class.getName());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(false, logTag, "startScanDeviceAction...");
        }
    }

    /**
     * 跳转到设备搜索界面
     *
     * @param activity 当前activity
     */
    public final void navigateToScan(Activity activity) {
        // A null stack instance ends the call without navigating; otherwise the scan starts from
        // this fragment when the main activity is on top, or LiveActivityStack jumps there from
        // the given activity.
        LiveActivityStack instance = LiveActivityStack.getInstance();
        if (instance == null) {
            return;
        }
        boolean isActivityTop = instance.isMainActivityAtTop();
        AppLogger.info(true, logTag, "activity is top : ", isActivityTop);
        if (isActivityTop) {
            startScanDevice();
        } else {
            instance.jumpActivity(activity, AddDeviceScanActivity.class.getName(), null);
        }
    }
}
