/*
 * Adds one of two socket memory controls to the inherited settings screen, depending on which
 * extra the intent carries. A power-supply entity produces a switch, checked when its memory
 * switch equals 1. Otherwise a memory-function entity produces a setting item labelled with a
 * status name from a resource array. Static helpers open the status choice dialog, apply
 * pendingMemoryStatus after a successful change, and map failure codes to toasts.
 * StatusResultHandler passes results to the UI thread through UiResultRunnable.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cafebabe.ActivityCallbackBase;
import cafebabe.ChoiceDialogParams;
import cafebabe.DialogHelper2;
import cafebabe.AppLogger;
import cafebabe.MemoryItemClickListener;
import cafebabe.MemoryOptionCallback;
import cafebabe.BaseResultCallback;
import cafebabe.SwitchClickListener;
import cafebabe.UiResultRunnable;

import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.servicetype.MemoryFunctionEntity;
import com.huawei.smarthome.common.entity.servicetype.PowerSupplyEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

public class SocketSettingActivity extends DeviceSettingActivity
{
    public static final String TAG = SocketSettingActivity.class.getSimpleName();
    public MemoryFunctionEntity memoryFunction;
    public HwSwitch memorySwitch;
    public SettingItemView memorySettingItem;
    /**
     * Loaded only in the memory-function branch, so it is null when the power-supply switch is
     * used. showMemoryOptionDialog indexes it without a check.
     */
    public String[] memoryStatusNames;
    /**
     * Index into memoryStatusNames. A value outside the array shows an empty label instead of
     * throwing.
     */
    public int memoryStatus;
    public PowerSupplyEntity powerSupply;
    /**
     * Status that applyMemoryStatus adopts once a change succeeds.
     */
    public int pendingMemoryStatus;
    /**
     * Created with the field, so it exists before onCreate runs.
     */
    public BaseResultCallback resultHandler = new StatusResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.warn(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // The power-supply extra takes precedence: when it is present, the memory-function extra
        // is never read.
        if (safeIntent.getSerializableExtra("device_socket_power_supply") instanceof PowerSupplyEntity) {
            this.powerSupply = (PowerSupplyEntity) safeIntent.getSerializableExtra("device_socket_power_supply");
        }
        if (this.powerSupply != null) {
            View speedSettingView = LayoutInflater.from(this).inflate(R.layout.activity_socket_setting, null);
            this.memorySwitch = speedSettingView.findViewById(R.id.device_setting_socket_memory_switch);
            if (this.powerSupply == null) {
                this.memorySwitch.setChecked(false);
            } else {
                // Only the value 1 checks the switch, so 0, 2 or any other value leaves it
                // unchecked.
                this.memorySwitch.setChecked(this.powerSupply.getMemorySwitch() == 1);
            }
            this.expandContainer.addView(speedSettingView);
            this.memorySwitch.setOnClickListener(new SwitchClickListener(this));
            return;
        }
        if (safeIntent.getSerializableExtra("device_socket_memory_switch") instanceof MemoryFunctionEntity) {
            this.memoryFunction = (MemoryFunctionEntity) safeIntent.getSerializableExtra("device_socket_memory_switch");
            if (this.memoryFunction != null) {
                this.memoryStatus = this.memoryFunction.getStatus();
            }
        }
        if (this.memoryFunction != null) {
            View socketView = LayoutInflater.from(this).inflate(R.layout.activity_new_socket_setting, null);
            this.memoryStatusNames = getResources().getStringArray(R.array.memory_switch_status);
            this.memorySettingItem = socketView.findViewById(R.id.device_setting_socket_memory_switch);
            // With three names, status 1 shows names[1] and status 3 or -1 shows "".
            if (this.memoryStatus >= this.memoryStatusNames.length || this.memoryStatus < 0) {
                this.memorySettingItem.setItemValue("");
            } else {
                this.memorySettingItem.setItemValue(this.memoryStatusNames[this.memoryStatus]);
            }
            this.memorySettingItem.setSettingItemLineVisible(View.GONE);
            this.expandContainer.addView(socketView);
            this.memorySettingItem.setOnClickListener(new MemoryItemClickListener(this));
        }
    }

    /**
     * The success toast is shown even when there is no memory item. An out-of-range pending status
     * is still stored, but the label is left unchanged.
     */
    public static void applyMemoryStatus(SocketSettingActivity activity) {
        ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_success);
        if (activity.memorySettingItem != null) {
            activity.memoryStatus = activity.pendingMemoryStatus;
            if (activity.memoryStatus >= activity.memoryStatusNames.length || activity.memoryStatus < 0) {
                return;
            }
            activity.memorySettingItem.setItemValue(activity.memoryStatusNames[activity.memoryStatus]);
        }
    }

    public static void showMemoryOptionDialog(SocketSettingActivity activity) {
        // The dialog lists every status name, preselects the current status and gets a second
        // String array of the same length whose entries are all null.
        ChoiceDialogParams itemInfo = new ChoiceDialogParams(activity.getString(R.string.device_control_socket_memory)
                , activity.memoryStatusNames, new String[activity.memoryStatusNames.length], activity.memoryStatus);
        itemInfo.choiceButtonClickListener = new MemoryOptionCallback(activity);
        DialogHelper2.showChoiceDialog(
                activity,
                itemInfo,
                true
        );
    }

    /**
     * -2 shows a timeout toast. -3 shows a network-initialising or cloud-login message depending
     * on DataBaseApi.getNetworkInitState(). Any other code shows the generic modify-failure toast.
     */
    public static void showModifyError(SocketSettingActivity activity, int resultCode) {
        if (resultCode == -2) {
            ToastUtil.showToast(activity, R.string.hw_common_device_modify_location_time_out_tip);
        } else if (resultCode == -3) {
            if (!DataBaseApi.getNetworkInitState()) {
                ToastUtil.showToast(activity, R.string.device_control_initial_network);
            } else {
                ToastUtil.showToast(activity, R.string.msg_cloud_login_fail);
            }
        } else {
            ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
        }
    }

    public static final class StatusResultHandler extends ActivityCallbackBase
    {
        public SocketSettingActivity activity;

        public StatusResultHandler(SocketSettingActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void handleResult(Object object, int resultCode, String resultString, Object data) {
            // The object handed in by the base class is treated as the activity. When it is null,
            // no UI update is posted.
            final SocketSettingActivity socketSettingActivity = (SocketSettingActivity) object;
            if (socketSettingActivity != null) {
                socketSettingActivity.runOnUiThread(new UiResultRunnable(this, socketSettingActivity, resultCode));
            }
        }
    }
}
