package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cafebabe.AppLogger;
import cafebabe.WifiSettingLayoutListener;
import cafebabe.WifiSettingTextWatcher;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.deviceadd.ui.R;

/**
 * Asks for the Wi-Fi the new device is to join: the phone's current network is offered with the
 * password saved for it, another network can be typed or picked in the system settings, and
 * "next" goes on to the device binding with everything the starter passed ("wifiname" and
 * "wifipwd" added).
 */
public class AddDeviceWifiSettingActivity extends AddDeviceBaseActivity {
    public static final String TAG = AddDeviceWifiSettingActivity.class.getSimpleName();
    private static final String KEY_SAVED_PASSWORD = "wifi-";
    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final int PADDING = 48;

    public ScrollView scrollView;
    public LinearLayout nextLayout;
    public TextView useOtherWifi;
    /**
     * Whether the name of the phone's current network could be read
     */
    public boolean wifiApNameFetched;
    public String productId;
    public Intent intent;

    private EditText mSsidInput;
    private EditText mPasswordInput;
    private Button mNextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent() == null ? new Intent() : new Intent(getIntent());
        productId = new SafeIntent(intent).getStringExtra("proId");
        setContentView(buildContent());
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new WifiSettingLayoutListener(this));
        mPasswordInput.addTextChangedListener(new WifiSettingTextWatcher(this));
        if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            showCurrentWifi();
        } else {
            showLocationPermissionReasonDialog();
        }
    }

    private View buildContent() {
        scrollView = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(PADDING, PADDING, PADDING, PADDING);
        ImageView deviceImage = new ImageView(this);
        deviceImage.setId(R.id.device_info_img);
        content.addView(deviceImage);
        mSsidInput = new EditText(this);
        mSsidInput.setSingleLine(true);
        mSsidInput.setHint(R.string.switch_wlan_failure_wifi_name);
        content.addView(mSsidInput);
        mPasswordInput = new EditText(this);
        mPasswordInput.setSingleLine(true);
        mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(mPasswordInput);
        useOtherWifi = new TextView(this);
        useOtherWifi.setText(R.string.deviceadd_ui_sdk_connection_other_wifi);
        useOtherWifi.setOnClickListener(view -> openWifiSettings());
        content.addView(useOtherWifi);
        scrollView.addView(content);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        nextLayout = new LinearLayout(this);
        mNextButton = new Button(this);
        mNextButton.setText(R.string.add_device_next_step);
        mNextButton.setOnClickListener(view -> onNextClick());
        nextLayout.addView(mNextButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(nextLayout);
        return root;
    }

    /**
     * Fills in the phone's current network and its saved password.
     */
    private void showCurrentWifi() {
        Object service = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = service instanceof WifiManager ? ((WifiManager) service).getConnectionInfo() : null;
        String ssid = info == null ? null : info.getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        wifiApNameFetched = !TextUtils.isEmpty(ssid) && !WifiManager.UNKNOWN_SSID.equals(ssid)
            && !"<unknown ssid>".equals(ssid);
        if (wifiApNameFetched) {
            mSsidInput.setText(ssid);
            fillPasswordFromDatabase(ssid);
        }
        useOtherWifi.setVisibility(wifiApNameFetched ? View.GONE : View.VISIBLE);
    }

    private void openWifiSettings() {
        startActivitySafely(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private void onNextClick() {
        String ssid = mSsidInput.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        String password = mPasswordInput.getText().toString();
        DataBaseApi.setInternalStorage(KEY_SAVED_PASSWORD + ssid, AesCryptUtils.aesEncrypt(password));
        goToAddDevice(ssid, password);
    }

    /**
     * The next button is usable for an open network (no password) or a password of at least 8
     * characters.
     *
     * @param activity the page
     * @param text the password now
     * @param lastText the text as it changed
     */
    public static void onPasswordTextChanged(AddDeviceWifiSettingActivity activity, Editable text,
        CharSequence lastText) {
        if (activity == null || activity.mNextButton == null) {
            return;
        }
        int length = text == null ? 0 : text.length();
        activity.mNextButton.setEnabled(length == 0 || length >= MIN_PASSWORD_LENGTH);
    }

    /**
     * Shows the password saved for the network, if any.
     *
     * @param ssid the network
     */
    public void fillPasswordFromDatabase(String ssid) {
        String saved = DataBaseApi.getInternalStorage(KEY_SAVED_PASSWORD + ssid);
        if (!TextUtils.isEmpty(saved)) {
            setPasswordText(AesCryptUtils.aesDecrypt(saved));
        }
    }

    public void setPasswordText(String password) {
        if (mPasswordInput != null && password != null) {
            mPasswordInput.setText(password);
            mPasswordInput.setSelection(password.length());
        }
    }

    /**
     * The starter's intent with the chosen network added.
     *
     * @param ssid the network
     * @param password its password
     * @return the intent for the next page
     */
    public Intent buildDeviceIntent(String ssid, String password) {
        Intent next = new Intent(intent);
        next.putExtra("wifiname", ssid);
        next.putExtra("wifipwd", password);
        return next;
    }

    /**
     * Goes on to binding the device on the network.
     */
    public void goToAddDevice(String ssid, String password) {
        Intent next = buildDeviceIntent(ssid, password);
        next.setClassName(getPackageName(), HandDeviceAddActivity.class.getName());
        startActivitySafely(next);
        finish();
    }

    public void startActivitySafely(Intent target) {
        try {
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, TAG, "no activity for intent");
        }
    }

    /**
     * Leaves the Wi-Fi setting.
     */
    public void exit() {
        finish();
    }

    @Override
    public void onGetPermissionSuccess() {
        showCurrentWifi();
    }

    @Override
    public void onGetPermissionFailed() {
        showLocationPermissionPrompt(getString(R.string.app_permission_location_title),
            getString(R.string.app_permission_location_reason));
    }

    @Override
    public void onGetPermissionError() {
        useOtherWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserCancelRequest() {
        useOtherWifi.setVisibility(View.VISIBLE);
    }
}
