/*
 * Decides where a tap on "add device" leads. onAddDeviceClicked stops when the home's device list
 * is full, when home sharing is on and the current home is not owned, or when Wi-Fi or the
 * activity is missing. Otherwise it starts a Wi-Fi scan and branches on the stored scan type and
 * connect type. Depending on them it asks for login, opens the scan screen, posts a message to the
 * main activity's handler, or lets the activity stack navigate. startScanDeviceActivity is the
 * shared exit that opens the scan screen, and no state is kept between calls.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;

/**
 * 加设备状态类
 *
 */
public class AddDeviceClickHandler {
    /**
     * Eagerly created shared instance; the methods shown are all static.
     */
    public static final AddDeviceClickHandler instance = new AddDeviceClickHandler();

    /**
     * 添加设备
     *
     * @param current 当前activity
     */
    public static void onAddDeviceClicked(Activity current) {
        // The check order sets which message the user sees first: a full home, then a shared home,
        // then missing Wi-Fi or activity.
        if (ScanDialogState.isHomeDevicesFull(current)) {
            // A full home ends the click with only this log line.
            AppLogger.warn(true, "nt5", new Object[] {"showAddDeviceDialog:isHomeDevicesFulled"});
            return;
        }
        // The ownership rule applies only when the home-share feature is enabled, and it is
        // checked against the current home id stored in the database.
        if (CustCommUtil.isHomeShareEnabled() && !BannerUtil.isOwnerHome(DataBaseApi.getCurrentHomeId())) {
            ToastUtil.showToast(current, R.string.device_add_not_allow_in_shared_home);
            return;
        }
        WifiManager wifiManager = AppContextHelper.getWifiManager();
        // Without a WifiManager no scan can be started, so the click ends here.
        if (wifiManager == null || current == null) {
            AppLogger.warn(true, "nt5", new Object[] {"showAddDeviceDialog:wifiManager or activity is null"});
            return;
        }
        // The Wi-Fi scan starts before the login check, so it runs even when the user is sent to
        // log in.
        wifiManager.startScan();
        // scanType picks the branch below; connectType is consulted only when scanType is below 0
        // or above 3 and is not -2.
        int scanType = DataBaseApi.getScanType();
        int connectType = DataBaseApi.getConnectType();
        boolean isLogin = AccountLoginHelper.isHmsLoggedIn();
        AppLogger.info(true, "nt5", new Object[] {"click to scan device, scan type: ", Integer.valueOf(scanType),
            " connect type: ", Integer.valueOf(connectType), " hms login: ", Boolean.valueOf(isLogin)});
        // Login is required unless the build is login-free. Without it the user gets a toast, a
        // "start_loging" event is dispatched, and no scan screen opens.
        if (!CustCommUtil.isLoginFree() && !isLogin) {
            AppLogger.warn(true, "nt5", new Object[] {"disposeAddDevice: no system Hw account!"});
            ToastUtil.showToast(current, R.string.smarthome_not_logged_in);
            EventBus.dispatch(new EventBus.Event2("start_loging"));
        } else if (scanType == -2) {
            boolean isScannable = ScanDialogState.isScannable(current);
            if (!isScannable) {
                AppLogger.warn(true, "nt5", new Object[] {" isScannable : ", Boolean.valueOf(isScannable)});
            } else {
                startScanDeviceActivity(current);
            }
        } else if (scanType < 0 || scanType > 3) {
            // Only connectType 2 goes through the location check. Other connect types open the
            // scan screen when Wi-Fi is unconnected or scanning is allowed, and otherwise do
            // nothing.
            if (connectType == 2) {
                // With location on and permission granted, a non-main activity gets no action at
                // all.
                if (DeviceInfoUtil2.isLocationEnabled(current, null) && AppPermissionManager.getInstance().hasLocationPermission()) {
                    if (current instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) current;
                        Handler mainHandler = mainActivity.mainHandler;
                        // Without a handler the message cannot be delivered, so the click ends
                        // with a log.
                        if (mainHandler == null) {
                            AppLogger.warn(true, "nt5", new Object[] {"configureHiLink handler is null"});
                            return;
                        }
                        DeviceDialogManager dialogManager = mainActivity.dialogManager;
                        // dialogManager is used without a null check, so it must be set on any
                        // MainActivity that reaches this point.
                        boolean isEnableCustomDialog = AddDeviceHelper.isEnableCustomDialog(false,
                            dialogManager.activity, dialogManager.commDialog);
                        Message obtain = Message.obtain();
                        // Message 84 carries the custom-dialog flag to the main activity's
                        // handler.
                        obtain.what = 84;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isEnableCustomDialog", isEnableCustomDialog);
                        obtain.setData(bundle);
                        mainHandler.sendMessage(obtain);
                        return;
                    }
                    return;
                }
                // Location off or no permission falls back to the plain scan screen.
                AppLogger.info(true, "nt5", new Object[] {"location switch is off"});
                startScanDeviceActivity(current);
            } else if (AutoScanDeviceService.isWifiUnconnected(current)) {
                AppLogger.warn(true, "nt5", new Object[] {" disposeAddDevice isWifiUnconnected"});
                startScanDeviceActivity(current);
            } else if (ScanDialogState.isScannable(current)) {
                AppLogger.warn(true, "nt5", new Object[] {" disposeAddDevice standard goto ScanActivity"});
                startScanDeviceActivity(current);
            }
        } else {
            // For example, scanType 0 to 3 lands here, and the launch path depends only on whether
            // the main activity is on top.
            LiveActivityStack activityStackManager = LiveActivityStack.getInstance();
            boolean isMainActAtTop = activityStackManager.isMainActivityAtTop();
            AppLogger.warn(true, "nt5", new Object[] {" disposeAddDevice act is top : ", Boolean.valueOf(isMainActAtTop)});
            // From the top main activity the scan screen is launched directly; otherwise the stack
            // manager navigates to it.
            if (isMainActAtTop) {
                startScanDeviceActivity(current);
            } else {
                activityStackManager.jumpActivity(current, AddDeviceScanActivity.class.getName(), null);
            }
        }
    }

    /**
     * Every branch that opens the scan screen goes through this method. A null activity is logged
     * and ignored.
     */
    public static void startScanDeviceActivity(Activity current) {
        if (current == null) {
            AppLogger.warn(true, "nt5", new Object[] {"startScanDeviceAct activity is null"});
            return;
        }
        Intent intentInfo = new Intent();
        // Starts the screen with an explicit intent that carries no extras or flags.
        intentInfo.setClass(current, AddDeviceScanActivity.class);
        current.startActivity(intentInfo);
    }
}
