/*
 * Shows a Bluetooth device's firmware version and checks it for updates. onCreate checks the
 * device entity passed in the intent, builds the current-version text and starts checkVersion.
 * checkVersion subscribes to a BLE event through the shared proxy and sends a command through the
 * BleHotaChecker singleton. It then parses the type-length-value reply into device and peripheral
 * UpgradeInfo entries and hands them back to that singleton for the update check. Parsed entries
 * and components sit in static fields, so every instance shares them and each check replaces them.
 * Several failure paths end in showNoVersion, which re-enables the check button.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.BleEventCallback;
import cafebabe.BleHotaChecker;
import cafebabe.BluetoothDeviceManager;
import cafebabe.CheckUpdateCallback;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HexCodec;
import cafebabe.AppLogger;
import cafebabe.ModifyPropertyCallback;
import cafebabe.ProxyHolder;
import cafebabe.SharedHelpers;
import cafebabe.UpgradeInfo;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.updatable.beans.CheckResultBeans;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import cafebabe.HexUtils;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class DeviceBleUpgradeActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceBleUpgradeActivity.class.getSimpleName();
    /**
     * Static, so every instance shares it; checkVersion clears it before a query and replaces it
     * with a two-element list (device, then peripheral) or null.
     */
    public static List<UpgradeInfo> upgradeInfoList;
    /**
     * Static and shared like upgradeInfoList; it is cleared before each update check and sent to
     * the detail page only when it is non-null and Serializable.
     */
    public static List<CheckResultBeans.Component> componentList;
    public HwAppBar appBar;
    public ImageView deviceImage;
    public HwButton checkButton;
    public HwProgressIndicator progressBar;
    public RelativeLayout currentVersionLayout;
    public TextView currentVersionText;
    public RelativeLayout newVersionLayout;
    public TextView newVersionText;
    public ImageView newVersionRedTip;
    public TextView statusText;
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Firmware version with the hardware version in parentheses when present, built once in
     * onCreate.
     */
    public String currentVersion;
    /**
     * This and the next two fields go to the detail page only when the new-version row is chosen.
     */
    public String newVersion;
    public String introduction;
    public String fileSize;

    /**
     * Lets other classes switch the given activity to the "no new version" state.
     */
    public static void accessShowNoVersion(DeviceBleUpgradeActivity activity) {
        activity.showNoVersion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each of the three checks below ends the activity before setContentView, so no view field
        // is touched when the intent, its entity or the entity's device info is missing.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.logWarn(true, TAG, "Intent is null.");
            finish();
            return;
        }
        Serializable serializable = SharedHelpers.getSafeSerializableExtra(intent, "otherDevice");
        // A null extra also fails instanceof, so a missing entity takes this branch.
        if (!(serializable instanceof AiLifeDeviceEntity)) {
            AppLogger.logWarn(true, TAG, "deviceInfo abnormal");
            finish();
            return;
        }
        this.deviceEntity = (AiLifeDeviceEntity) serializable;
        if (this.deviceEntity.getDeviceInfo() == null) {
            AppLogger.logWarn(true, TAG, "deviceInfo abnormal");
            finish();
            return;
        }
        setContentView(R.layout.activity_device_ble_upgrade);
        this.appBar = (HwAppBar) findViewById(R.id.device_ble_upgrade_app_bar);
        this.appBar.setTitle(R.string.device_ble_upgrade_title);
        this.deviceImage = (ImageView) findViewById(R.id.device_ble_upgrade_device_image);
        DeviceGroupChecker.setDeviceImage(this.deviceImage, this.deviceEntity.getProdId());
        this.checkButton = (HwButton) findViewById(R.id.device_ble_upgrade_check_button);
        this.progressBar = (HwProgressIndicator) findViewById(R.id.device_ble_upgrade_progress_bar);
        this.currentVersionLayout = (RelativeLayout) findViewById(R.id.device_ble_upgrade_current_version_layout);
        this.currentVersionText = (TextView) findViewById(R.id.device_ble_upgrade_current_version_text);
        // For firmware "1.0.2" and hardware "A" this yields "1.0.2(A)"; with no hardware version
        // it stays "1.0.2".
        StringBuilder sb = new StringBuilder(this.deviceEntity.getDeviceInfo().getFirmwareVersion());
        if (this.deviceEntity.getDeviceInfo().getHardwareVersion() != null) {
            sb.append("(").append(this.deviceEntity.getDeviceInfo().getHardwareVersion()).append(")");
        }
        this.currentVersion = sb.toString();
        this.currentVersionText.setText(this.currentVersion);
        this.newVersionLayout = (RelativeLayout) findViewById(R.id.device_ble_upgrade_new_version_layout);
        this.newVersionText = (TextView) findViewById(R.id.device_ble_upgrade_new_version_text);
        this.newVersionRedTip = (ImageView) findViewById(R.id.device_ble_upgrade_new_version_red_tip);
        this.statusText = (TextView) findViewById(R.id.device_ble_upgrade_status_text);
        this.appBar.setAppBarListener(new AppBarListener(this));
        this.checkButton.setOnClickListener(this);
        this.currentVersionLayout.setOnClickListener(this);
        this.newVersionLayout.setOnClickListener(this);
        // The first check starts as soon as the page opens, so the user does not need to press the
        // button.
        checkVersion();
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.logWarn(true, TAG, "view is null");
            return;
        }
        // Dispatches on the view id because one listener serves the button and both version rows.
        int viewId = view.getId();
        if (viewId == R.id.device_ble_upgrade_check_button) {
            checkVersion();
        } else if (viewId == R.id.device_ble_upgrade_current_version_layout) {
            startVersionDetail(false);
        } else if (viewId == R.id.device_ble_upgrade_new_version_layout) {
            startVersionDetail(true);
        } else {
            AppLogger.logWarn(false, TAG, "click unknown id");
        }
    }

    /**
     * isNewVersion picks the new version (true) or the current one (false); introduction and file
     * size are sent only for the new version.
     */
    public final void startVersionDetail(boolean isNewVersion) {
        // The detail activity is addressed by class name within this package.
        Intent intent = new Intent();
        intent.putExtra("otherDevice", this.deviceEntity);
        intent.putExtra("isNewVersion", isNewVersion);
        intent.putExtra("version", isNewVersion ? this.newVersion : this.currentVersion);
        intent.putExtra("introduction", isNewVersion ? this.introduction : null);
        intent.putExtra("fileSize", isNewVersion ? this.fileSize : null);
        // A null list fails instanceof, so the extra is then left out rather than sent as null.
        if (componentList instanceof Serializable) {
            intent.putExtra("information", (Serializable) componentList);
        }
        intent.setClassName(getPackageName(), DeviceBleVersionDetailActivity.class.getName());
        startActivity(intent);
    }

    /**
     * Takes an Android visibility value: 8 (GONE) hides the progress indicator and enlarges the
     * device image, and any other value shows the indicator at the smaller size.
     */
    public final void showProgress(int visibility) {
        ViewGroup.LayoutParams layoutParams = this.deviceImage.getLayoutParams();
        int screenWidth = DeviceLayoutUtils.getScreenWidthDp(this);
        if (visibility == 8) {
            // A screen width value of 360 gives 360 × 0.42 × 1.4 = 211.68, so the width becomes
            // 211 through the int cast; the height goes through doubleToInt instead.
            double width = ((double) screenWidth) * 0.42d * 1.4d;
            layoutParams.height = ObjectConvertUtil.doubleToInt(width);
            layoutParams.width = (int) width;
            // The waiting animation is turned off when the indicator is hidden and on when it is
            // shown.
            this.progressBar.setWaitingAnimationEnabled(false);
        } else {
            double width2 = ((double) screenWidth) * 0.42d;
            layoutParams.height = ObjectConvertUtil.doubleToInt(width2);
            layoutParams.width = (int) width2;
            this.progressBar.setWaitingAnimationEnabled(true);
        }
        this.progressBar.setVisibility(visibility);
    }

    /**
     * The idle end state: the indicator is hidden, the new-version row is gone, the status says
     * there is no version, and the button can start another check.
     */
    public final void showNoVersion() {
        showProgress(8);
        this.newVersionLayout.setVisibility(8);
        this.statusText.setText(R.string.device_ble_upgrade_no_version);
        this.checkButton.setEnabled(true);
    }

    /**
     * With Bluetooth off, only a toast is shown and the page goes idle; otherwise the button stays
     * disabled until a result path re-enables it, so no second check starts while one is pending.
     */
    public final void checkVersion() {
        if (!BluetoothDeviceManager.getInstance().isEnabled()) {
            AppLogger.logInfo(true, TAG, "blueTooth is not Enabled");
            ToastUtil.showToast(R.string.app_permission_bt_reason);
            showNoVersion();
            return;
        }
        showProgress(0);
        this.statusText.setText(R.string.device_ble_upgrade_checking);
        this.checkButton.setEnabled(false);
        this.deviceEntity.getDeviceInfo().getBleMac();
        final String mac = this.deviceEntity.getDeviceInfo().getMac();
        this.deviceEntity.getDeviceName();
        final String deviceId = this.deviceEntity.getDeviceId();
        // Drops the previous query's entries before the new one starts.
        if (upgradeInfoList != null) {
            upgradeInfoList.clear();
        }
        // The shared singleton; its id, MAC, context and retry count are overwritten for this
        // device below.
        BleHotaChecker checker = BleHotaChecker.INSTANCE;
        BaseCallback<Object> queryCallback = new BaseCallback<Object>() {
            @Override
            public void onResult(int errorCode, String result, Object resultObj) {
                AppLogger.logInfo(true, DeviceBleUpgradeActivity.TAG, "get device information statueCode:", Integer.valueOf(errorCode));
                if (errorCode == 0) {
                    byte[] upgradeInfo = HexUtils.hexToBytes(result);
                    if (upgradeInfo != null) {
                        UpgradeInfo deviceInfo = new UpgradeInfo();
                        UpgradeInfo peripheralInfo = new UpgradeInfo();
                        // Entries are type byte, length byte, then the value bytes
                        int index = 0;
                        // Parses until the bytes run out; entries read before a bad one are kept.
                        while (index < upgradeInfo.length) {
                            // An entry needs at least its type and length bytes, so a lone
                            // trailing byte ends the loop.
                            if (index + 1 >= upgradeInfo.length) {
                                AppLogger.logWarn(true, "es5", "incomplete entry");
                                break;
                            }
                            // The length byte counts the string bytes plus a trailing 00, as in
                            // the messages this app sends the device; the value keeps length - 1
                            // bytes and drops the 00, so a length of 3 at index 0 means the
                            // string spans bytes 2..3 and the next entry starts at index 5.
                            byte length = upgradeInfo[index + 1];
                            int valueLength = length - 1;
                            int valueStart = index + 2;
                            // Java bytes are signed, so a length byte from 0x80 to 0xFF reads as
                            // negative and is rejected along with 0. For a 4-byte array with
                            // length 5 at index 0, 2 + 4 = 6 > 4, so the loop stops.
                            if (length < 1 || valueStart + valueLength > upgradeInfo.length) {
                                AppLogger.logWarn(true, "es5", "invalid entry length");
                                break;
                            }
                            byte[] out = new byte[valueLength];
                            System.arraycopy(upgradeInfo, valueStart, out, 0, valueLength);
                            HexCodec codec = HexCodec.INSTANCE;
                            // The value bytes go out as hex and come back in two-character pairs,
                            // each parsed base 16 and masked to one byte; a pair that fails to
                            // parse leaves a 0 byte in its slot.
                            String value = HexUtils.toHexString(out);
                            int decodeLength = value.length() / 2;
                            byte[] decodeResult = new byte[decodeLength];
                            for (int i = 0; i < decodeLength; i++) {
                                int start = i * 2;
                                int end = start + 2;
                                try {
                                    decodeResult[i] = (byte) (Integer.parseInt(value.substring(start, end), 16) & 255);
                                } catch (NumberFormatException e) {
                                    AppLogger.logError(true, "fs5", "get NumberFormatException");
                                }
                            }
                            try {
                                // If UTF-8 decoding fails, value keeps the hex string.
                                value = new String(decodeResult, "UTF-8");
                            } catch (UnsupportedEncodingException e2) {
                                AppLogger.logError(true, "fs5", "get UnsupportedEncodingException");
                            }
                            byte type = upgradeInfo[index];
                            // Types 0–4 fill the device entry's five fields in order, and 16–20
                            // fill the peripheral's; type 17 sets peripheralInfo.secondEntry. A
                            // repeated type overwrites the earlier value, and an unknown type is
                            // logged and skipped, yet the index still advances.
                            switch (type) {
                                case 0:
                                    deviceInfo.firstEntry = value;
                                    break;
                                case 1:
                                    deviceInfo.secondEntry = value;
                                    break;
                                case 2:
                                    deviceInfo.thirdEntry = value;
                                    break;
                                case 3:
                                    deviceInfo.fourthEntry = value;
                                    break;
                                case 4:
                                    deviceInfo.fifthEntry = value;
                                    break;
                                case 16:
                                    peripheralInfo.firstEntry = value;
                                    break;
                                case 17:
                                    peripheralInfo.secondEntry = value;
                                    break;
                                case 18:
                                    peripheralInfo.thirdEntry = value;
                                    break;
                                case 19:
                                    peripheralInfo.fourthEntry = value;
                                    break;
                                case 20:
                                    peripheralInfo.fifthEntry = value;
                                    break;
                                default:
                                    AppLogger.logWarn(true, "es5", "not support this data");
                                    break;
                            }
                            // This advances by valueStart + length, past the trailing 00; with
                            // type 0, length 3 at index 0, the next type byte is read at index 5.
                            index = valueStart + length;
                        }
                        // The list always holds both objects, device first, even if no entry was
                        // parsed.
                        ArrayList<UpgradeInfo> upgradeInfos = new ArrayList<>();
                        upgradeInfos.add(deviceInfo);
                        upgradeInfos.add(peripheralInfo);
                        DeviceBleUpgradeActivity.upgradeInfoList = upgradeInfos;
                    } else {
                        // With no parsable reply the shared list becomes null, and the
                        // update-check block below is skipped.
                        DeviceBleUpgradeActivity.upgradeInfoList = null;
                    }
                    List<UpgradeInfo> infoList = DeviceBleUpgradeActivity.upgradeInfoList;
                    if (infoList != null) {
                        DeviceBleUpgradeActivity activity = DeviceBleUpgradeActivity.this;
                        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || infoList.size() == 0) {
                            AppLogger.logWarn(true, DeviceBleUpgradeActivity.TAG, "parameter is invalid");
                        }
                        // Empties the shared component list so the new check starts without the
                        // previous one's components.
                        if (DeviceBleUpgradeActivity.componentList != null) {
                            DeviceBleUpgradeActivity.componentList.clear();
                        }
                        BleHotaChecker updateChecker = BleHotaChecker.INSTANCE;
                        List<UpgradeInfo> checkList = DeviceBleUpgradeActivity.upgradeInfoList;
                        // The callback holds this activity, which it uses to report the check
                        // result.
                        CheckUpdateCallback checkUpdateCallback = new CheckUpdateCallback(activity);
                        AppLogger.logInfo(true, "yr5", "queryMaxCacheMessage start");
                        updateChecker.context = AppContextHelper.getInstance().getContext();
                        // The singleton's fields are set and its retry count and component results
                        // reset, and only then does checkNextUpdate start with a null first
                        // argument.
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(mac) && checkList != null) {
                            updateChecker.deviceId = deviceId;
                            updateChecker.deviceMac = mac;
                            updateChecker.upgradeInfoList = checkList;
                            updateChecker.retryCount = 0;
                            updateChecker.componentResults.clear();
                            updateChecker.checkNextUpdate(null, checkUpdateCallback);
                        } else {
                            AppLogger.logWarn(true, "yr5", "deviceId or bleMac is null");
                        }
                    }
                } else {
                    DeviceBleUpgradeActivity.upgradeInfoList = null;
                    // Posts showNoVersion to the UI thread, since it changes views from inside the
                    // callback.
                    DeviceBleUpgradeActivity.this.runOnUiThread(DeviceBleUpgradeActivity.this::showNoVersion);
                }
            }
        };
        AppLogger.logInfo(true, "yr5", "queryMaxCacheMessage start");
        checker.context = AppContextHelper.getInstance().getContext();
        // The event subscription is made before the command is sent so the device's reply is not
        // missed; without an id and MAC, nothing is sent and the page shows the no-version state.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(mac)) {
            checker.deviceId = deviceId;
            checker.deviceMac = mac;
            checker.context = AppContextHelper.getInstance().getContext();
            // Resets the retry count so an earlier query's retries do not carry over to this one.
            checker.retryCount = 0;
            AiLifeProxy proxy = ProxyHolder.aiLifeProxy;
            // The event callback receives the proxy, id, MAC and queryCallback, so the reply to
            // this subscription reaches the parser above.
            proxy.subscribeBleEventEx("sendMaxCacheMessage", checker.deviceId, checker.deviceMac,
                    new BleEventCallback(checker, proxy, deviceId, mac, queryCallback));
            // The command goes out through the same singleton, with a ModifyPropertyCallback bound
            // to it to handle the send result.
            checker.sendCommand(checker.deviceId, checker.deviceMac, "0001", "15f1e611-a277-43fc-a484-dd39ef8a9100",
                    new ModifyPropertyCallback(checker));
        } else {
            AppLogger.logWarn(true, "yr5", "deviceId or bleMac is null");
            showNoVersion();
        }
    }
}
