package com.huawei.smarthome.deviceadd.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the add-device pages, which need the location permission and the location switch to
 * find devices: it explains and asks for the permission and reports the answer to the page
 * (granted, refused, refused for good, or the explanation cancelled), and leads to the settings.
 */
public abstract class AddDeviceBaseActivity extends BaseActivity {
    private static final int REQUEST_CODE_LOCATION = 1001;

    private final List<Dialog> mDialogs = new ArrayList<>();

    /**
     * The location permission is granted.
     */
    public abstract void onGetPermissionSuccess();

    /**
     * The location permission was refused for good; only the settings can grant it.
     */
    public abstract void onGetPermissionFailed();

    /**
     * The location permission was refused.
     */
    public abstract void onGetPermissionError();

    /**
     * The user cancelled the explanation of the location permission.
     */
    public abstract void onUserCancelRequest();

    /**
     * Whether the location service of the phone is on.
     *
     * @return true when on
     */
    public boolean isLocationSwitchOn() {
        Object service = getSystemService(Context.LOCATION_SERVICE);
        return service instanceof LocationManager && ((LocationManager) service).isLocationEnabled();
    }

    /**
     * Asks the system for the location permission; the answer comes to the permission callbacks.
     */
    public void requestLocationPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGetPermissionSuccess();
            return;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    /**
     * Explains why the location permission is needed before asking for it.
     */
    public void showLocationPermissionReasonDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.app_permission_location_title)
            .setMessage(R.string.app_permission_location_reason)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> requestLocationPermission())
            .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> onUserCancelRequest())
            .setCancelable(false)
            .create();
        showManagedDialog(dialog);
    }

    /**
     * Tells why the refused permission is needed and offers the app's settings page.
     *
     * @param title dialog title
     * @param message dialog text
     */
    public void showLocationPermissionPrompt(String title, String message) {
        Dialog dialog = new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> moveToSettingPermission())
            .setNegativeButton(android.R.string.cancel, null)
            .create();
        showManagedDialog(dialog);
    }

    /**
     * Asks the user to turn on the location service; OK opens its system page.
     *
     * @param message dialog text
     */
    public void showLocationSwitchDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> moveToLocationSwitchActivity())
            .setNegativeButton(android.R.string.cancel, null)
            .create();
        showManagedDialog(dialog);
    }

    private void showManagedDialog(Dialog dialog) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogs.add(dialog);
        dialog.show();
    }

    /**
     * Opens the system page of the location switch.
     */
    public void moveToLocationSwitchActivity() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Opens the app's system settings page, where its permissions are granted.
     */
    public void moveToSettingPermission() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", getPackageName(), null)));
    }

    /**
     * Closes every dialog this page showed.
     */
    public void dismissAllDialog() {
        for (Dialog dialog : mDialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        mDialogs.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_LOCATION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGetPermissionSuccess();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            onGetPermissionError();
        } else {
            onGetPermissionFailed();
        }
    }

    @Override
    public void onDestroy() {
        dismissAllDialog();
        super.onDestroy();
    }
}
