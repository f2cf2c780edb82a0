/*
 * Screen for the wear detection switch. Support is read from the system when the EMUI major
 * version is above 9, the BtTwsWearDetectionEx class exists and an SPP address is connected. That
 * value is passed to WearSwitchUpdater. Otherwise, or when the system method is missing, the
 * device is asked through getWearSetting with WearQueryCallback. getEmuiVersion reads the version
 * property by reflection, and showErrorToast posts ErrorToastRunnable to the UI thread.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.ErrorToastRunnable;
import cafebabe.FinishOnClickListener;
import cafebabe.NpsManager;
import cafebabe.ShortNameLogger;
import cafebabe.WearButtonClickListener;
import cafebabe.WearSwitchUpdater;
import cafebabe.WearQueryCallback;

import com.huawei.android.bluetooth.BtTwsWearDetectionEx;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntellectWearActivity extends BaseActivity {
    private static final String TAG = "IntellectWearActivity";

    public HwSwitch wearSwitch;

    public View wearButton;

    public boolean wearEnabled;

    public View wearItem;

    public ColumnLinearLayout columnLayout;

    public static void showErrorToast(IntellectWearActivity intellectWearActivity) {
        intellectWearActivity.runOnUiThread(new ErrorToastRunnable(intellectWearActivity));
    }

    public static String getActivityName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsManager.setStatusBar(this, getResources().getColor(com.huawei.perrier.R.color.fiji_color_subbg), true);
        setContentView(com.huawei.perrier.R.layout.activity_intellect_wear);
        findViewById(com.huawei.perrier.R.id.reback_layout).setOnClickListener(new FinishOnClickListener(this));
        wearSwitch = findViewById(com.huawei.perrier.R.id.perception_switch);
        wearButton = findViewById(com.huawei.perrier.R.id.perception_button);
        wearItem = findViewById(com.huawei.perrier.R.id.perception_item);
        wearButton.setOnClickListener(new WearButtonClickListener(this));
        columnLayout = findViewById(com.huawei.perrier.R.id.column_layout);
        columnLayout.setColumnWidth(this, getWindow());
        boolean isEmuiVersionMoreThan9 = false;
        String emuiVersion = getEmuiVersion();
        if (!TextUtils.isEmpty(emuiVersion)) {
            try {
                // The major version is the text before the first dot: "10.1.0" gives 10 (true) and
                // "9.1" gives 9 (false). With no dot, indexOf returns -1 and substring throws,
                // which the catch turns into false.
                String majorVersion = emuiVersion.substring(0, emuiVersion.indexOf("."));
                int majorVersionNumber = Integer.parseInt(majorVersion);
                if (majorVersionNumber > 9) {
                    isEmuiVersionMoreThan9 = true;
                }
            } catch (Exception e) {
                ShortNameLogger.e(TAG, "get version error");
            }
        }
        boolean isEmui9ClassValid = true;
        try {
            // Only checks that the class loads; a missing method on it is caught later as
            // NoSuchMethodError.
            Class.forName("com.huawei.android.bluetooth.BtTwsWearDetectionEx");
        } catch (ClassNotFoundException e) {
            isEmui9ClassValid = false;
            ShortNameLogger.i(TAG, "BtTwsWearDetectionEx is not found");
        }
        // falls back to asking the device when the system cannot report wear detection support
        boolean isSupportFailed = true;
        if (isEmuiVersionMoreThan9 && isEmui9ClassValid) {
            try {
                if (!TextUtils.isEmpty(SPPClientManager.getInstance().getConnectedAddress())) {
                    BluetoothDevice device = BluetoothAdapter
                            .getDefaultAdapter()
                            .getRemoteDevice(SPPClientManager.getInstance().getConnectedAddress());
                    int support = BtTwsWearDetectionEx.getTwsWearDetectionSupport(device);
                    ShortNameLogger.i(TAG, "wear support from emui is " + support);
                    // Called from onCreate on the main thread, so the switch update runs right
                    // away.
                    runOnUiThread(new WearSwitchUpdater(this, support));
                    isSupportFailed = false;
                } else {
                    isSupportFailed = true;
                }
            } catch (NoSuchMethodError error) {
                isSupportFailed = true;
                ShortNameLogger.e(TAG, "no method getTwsWearDetectionSupport");
            }
        }
        if (isSupportFailed) {
            ProtocolAPI.getInstance().getWearSetting(new WearQueryCallback(this));
        }
    }

    /**
     * Returns "" when the property is empty or reflection fails. Otherwise it returns the part
     * after the first "_", or the whole value when there is none: "X_10.1.0" gives "10.1.0".
     */
    public static String getEmuiVersion() {
        String emuiVersion = "";
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the object passed to invoke is ignored.
            String buildVersion = (String) (getMethod.invoke(classType, "ro.build.version.emui"));
            if (buildVersion != null && !TextUtils.isEmpty(buildVersion)) {
                String[] emuiVersionGroup = buildVersion.split("_");
                if (emuiVersionGroup != null && emuiVersionGroup.length > 1) {
                    emuiVersion = emuiVersionGroup[1];
                } else if (emuiVersionGroup != null && emuiVersionGroup.length > 0) {
                    // Reached only when the value has no "_", since split always returns at least
                    // one element.
                    emuiVersion = emuiVersionGroup[0];
                }
            }
        } catch (NoSuchMethodException e) {
            ShortNameLogger.e(TAG, "error = NoSuchMethodException");
        } catch (ClassNotFoundException e) {
            ShortNameLogger.e(TAG, "error = ClassNotFoundException");
        } catch (IllegalAccessException e) {
            ShortNameLogger.e(TAG, "error = IllegalAccessException");
        } catch (InvocationTargetException e) {
            ShortNameLogger.e(TAG, "error = InvocationTargetException");
        }
        ShortNameLogger.i(TAG, "emuiVersion = " + emuiVersion);
        return emuiVersion;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        columnLayout.setColumnWidth(this, getWindow());
    }
}
