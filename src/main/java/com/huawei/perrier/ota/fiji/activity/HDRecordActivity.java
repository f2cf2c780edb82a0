/*
 * Shows the HD recording switch for the Bluetooth device whose MAC comes in the "mac" extra.
 * onCreate resolves that device if the MAC is valid and the adapter is on, then builds the views
 * and loads the state. The state is read from the device metadata by reflection. It is mirrored in
 * hdRecordEnabled and the switch, and stored per MAC through AppUtils.setRecordEnabled. Taps go to
 * HdRecordClickListener. refreshHdRecordingState lets outside code reload the state.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.FinishClickListener;
import cafebabe.AppUtils;
import cafebabe.HdRecordClickListener;
import cafebabe.NpsManager;
import cafebabe.ShortNameLogger;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import cafebabe.NotificationUtils;

import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import cafebabe.SecurityHelper;

public class HDRecordActivity extends BaseActivity {

    public String logTag = "HDRecordActivity";

    public View recordButton;

    public HwSwitch recordSwitch;

    public View recordItem;

    /**
     * Mirror of the last state read by loadHdRecordingState.
     */
    public boolean hdRecordEnabled;

    /**
     * Stays null when the extra is missing or not a valid MAC, and is then still passed to
     * setRecordEnabled.
     */
    public String deviceMac;

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Null when the MAC is invalid or the adapter is missing or off; loading then takes the "off"
     * path.
     */
    public BluetoothDevice bluetoothDevice;

    public byte[] defaultState = new byte[1];

    /**
     * All its pending callbacks and messages are dropped in onDestroy.
     */
    public Handler handler = new Handler();

    public ColumnLinearLayout columnLayout;

    public TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsManager.setStatusBar(this, getResources().getColor(com.huawei.perrier.R.color.fiji_color_subbg), true);
        Intent intent = getIntent();
        if (intent != null) {
            String newDevice = intent.getStringExtra("mac");
            if (newDevice != null && NotificationUtils.isValidMacAddress(newDevice)) {
                deviceMac = newDevice;
                ShortNameLogger.i(logTag, "new device is " + SecurityHelper.maskString(deviceMac));
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceMac);
                    ShortNameLogger.i(logTag, "new Device mDevice:" + bluetoothDevice);
                }
            } else {
                ShortNameLogger.d("invalid mac");
            }
        }
        // Intent parsing comes first; the view lookups below need this layout set.
        setContentView(com.huawei.perrier.R.layout.activity_hdrecord);
        findViewById(com.huawei.perrier.R.id.reback_layout).setOnClickListener(new FinishClickListener(this));
        recordButton = findViewById(com.huawei.perrier.R.id.hd_record_button);
        recordSwitch = findViewById(com.huawei.perrier.R.id.hd_record_switch);
        recordItem = findViewById(com.huawei.perrier.R.id.hdrecord_item);
        recordButton.setOnClickListener(new HdRecordClickListener(this));

        tipText = findViewById(com.huawei.perrier.R.id.hd_record);
        // The tip text is formatted with 20 as its argument.
        tipText.setText(getResources().getString(com.huawei.perrier.R.string.hd_record_tip, 20));
        columnLayout = findViewById(com.huawei.perrier.R.id.column_layout);
        columnLayout.setColumnWidth(this, getWindow());
        loadHdRecordingState();
    }

    /**
     * Static entry point so helper classes can reload the state on a given activity.
     */
    public static void refreshHdRecordingState(HDRecordActivity hdrecordActivity) {
        hdrecordActivity.loadHdRecordingState();
    }

    public final void loadHdRecordingState() {
        byte[] state = null;
        if (bluetoothDevice == null) {
            ShortNameLogger.d(logTag, "BluetoothDevice is null.");
        } else {
            try {
                // metadata key 10011 holds the HD recording state
                Method getMetadata = BluetoothDevice.class.getMethod("getMetadata", int.class);
                // getMetadata is looked up with an int parameter and called with key 10011. Any of
                // the three caught reflection errors leaves state null, which is treated as "off".
                state = (byte[]) getMetadata.invoke(bluetoothDevice, 10011);
                ShortNameLogger.i(logTag, "getHdRecordingState ok" + CommonUtil.toHexString(state));
            } catch (NoSuchMethodException noSuchMethod) {
                ShortNameLogger.e(logTag, "getHdRecordingState NoSuchMethodException:" + noSuchMethod.toString());
                noSuchMethod.printStackTrace();
            } catch (IllegalAccessException illegalAccess) {
                ShortNameLogger.e(logTag, "getHdRecordingState IllegalAccessException:" + illegalAccess.toString());
                illegalAccess.printStackTrace();
            } catch (InvocationTargetException notInvocationTarget) {
                ShortNameLogger.e(logTag, "getHdRecordingState InvocationTargetException:" + notInvocationTarget.toString());
                notInvocationTarget.printStackTrace();
            }
        }
        // A missing or empty value disables recording and also saves false for this MAC, not just
        // in the UI.
        if (state == null || state.length <= 0) {
            ShortNameLogger.e(logTag, "getHdRecordingState state is null!!!");
            AppUtils.setRecordEnabled(deviceMac, false);
            setSwitchChecked(false);
            hdRecordEnabled = false;
            return;
        }
        ShortNameLogger.i(logTag, "initData state:" + Arrays.toString(state));
        // Only the first byte counts: {0} means off, and any other value such as {1} or {-1} means
        // on.
        byte hdRecordMode = state[0];
        ShortNameLogger.i(logTag, "initData hdRecordMode:" + hdRecordMode);
        if (hdRecordMode == 0) {
            hdRecordEnabled = false;
            setSwitchChecked(false);
        } else {
            hdRecordEnabled = true;
            setSwitchChecked(true);
        }
        AppUtils.setRecordEnabled(deviceMac, hdRecordEnabled);

    }

    public final void setSwitchChecked(boolean checked) {
        if (checked) {
            recordSwitch.setChecked(true);
        } else {
            recordSwitch.setChecked(false);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column width depends on the window, so it is recomputed after each configuration
        // change.
        columnLayout.setColumnWidth(this, getWindow());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every callback and message, whatever token it was posted with.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
