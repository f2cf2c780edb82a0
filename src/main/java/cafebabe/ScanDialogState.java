package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The checks made before a device scan starts, and the dialogs they show when a condition is
 * missing (Wi-Fi, location, Bluetooth, network) or another HiLink device was found. The dialogs
 * are kept here so that a page can fit them again to a new screen size.
 */
public class ScanDialogState {
    private static final String TAG = "ScanDialogState";

    /**
     * The switch for every scan dialog of the main page; cleared, no scan dialog is shown.
     */
    public static volatile boolean isShowScanDeviceDialog = true;

    public static Dialog scanDialog;
    public static Dialog bluetoothDialog;
    public static Dialog locationDialog;
    public static Dialog wifiDialog;
    public static Dialog networkDialog;

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Lays out a showing dialog again for the current window size.
     */
    public static void adjustDialog(Dialog dialog) {
        AddDeviceHelper.adjustDialogWindowLater(dialog, new Handler(Looper.getMainLooper()));
    }

    public static void refresh(Dialog dialog) {
        adjustDialog(dialog);
    }

    /**
     * True when the current home already holds the most devices a home may have.
     */
    public static boolean isHomeDevicesFull(Activity activity) {
        int count = DataBaseApi.getCurrentHomeDeviceInfo().size();
        if (count < Constants.HOME_DEVICES_FULL_COUNT) {
            return false;
        }
        AppLogger.warn(true, TAG, "home devices full: ", Integer.valueOf(count));
        return true;
    }

    /**
     * True when no scan may start from this page: the home is full, or it is a home shared with
     * the user, where devices are not added.
     */
    public static boolean isScanBlocked(Activity activity) {
        if (isHomeDevicesFull(activity)) {
            return true;
        }
        if (CustCommUtil.isHomeShareEnabled() && !BannerUtil.isOwnerHome(DataBaseApi.getCurrentHomeId())) {
            ToastUtil.showToast(activity, activity.getString(R.string.device_add_not_allow_in_shared_home));
            return true;
        }
        return false;
    }

    public static boolean checkScanCondition(Activity activity) {
        return isScannable(activity);
    }

    /**
     * True when Wi-Fi, location and Bluetooth are on, so that the scan can find devices; otherwise
     * the dialog that leads to the missing setting is shown.
     */
    public static boolean isScannable(Activity activity) {
        if (!isActivityValid(activity)) {
            return false;
        }
        android.net.wifi.WifiManager wifiManager = AppContextHelper.getWifiManager();
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiDialog = showSettingDialog(activity, wifiDialog, com.huawei.smarthome.deviceadd.ui.R.string.app_permission_wifi_and_bt_reason,
                Settings.ACTION_WIFI_SETTINGS);
            return false;
        }
        if (!AppPermissionManager.getInstance().isLocationEnabled()) {
            locationDialog = showSettingDialog(activity, locationDialog, R.string.add_device_open_location_setting,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            return false;
        }
        if (!NotificationUtils.isBluetoothEnabled()) {
            bluetoothDialog = showSettingDialog(activity, bluetoothDialog, com.huawei.smarthome.deviceadd.ui.R.string.app_permission_bt_reason,
                Settings.ACTION_BLUETOOTH_SETTINGS);
            return false;
        }
        return true;
    }

    public static boolean isNetworkReady(Activity activity) {
        return activity != null && NetworkUtils.isNetworkAvailable(activity);
    }

    /**
     * Shows the no-network dialog when the phone has no network; true when it was shown.
     */
    public static boolean showNetworkTipIfNeeded(Activity activity) {
        if (!isActivityValid(activity) || isNetworkReady(activity)) {
            return false;
        }
        networkDialog = showSettingDialog(activity, networkDialog, R.string.network_not_available,
            Settings.ACTION_WIRELESS_SETTINGS);
        return true;
    }

    /**
     * Tells that another HiLink device was found nearby and offers to open the scan page.
     */
    public static void showOtherHiLinkDialog(final Activity activity) {
        if (!isActivityValid(activity) || !isShowScanDeviceDialog) {
            return;
        }
        if (scanDialog != null && scanDialog.isShowing()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
        builder.setMessage(R.string.home_device_add);
        builder.setPositiveButton(R.string.IDS_device_common_yes, (dialog, which) -> {
            dialog.dismiss();
            AddDeviceClickHandler.startScanDeviceActivity(activity);
        });
        builder.setNegativeButton(R.string.IDS_device_common_no, (dialog, which) -> dialog.dismiss());
        scanDialog = builder.create();
        scanDialog.show();
    }

    private static Dialog showSettingDialog(final Activity activity, Dialog current, int messageId,
        final String settingsAction) {
        if (current != null && current.isShowing()) {
            return current;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.IDS_device_common_yes, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(settingsAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SafeActivityStarter.instance.startActivitySafely(activity, intent);
        });
        builder.setNegativeButton(R.string.IDS_device_common_no, (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
