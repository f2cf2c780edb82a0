/*
 * Drives the scene-creation device list, where users tick devices, run an optional quick query,
 * and open the next page with the queried device. Ticking is capped at 15 devices, and each change
 * is reported to the owner's handler as message 1. A quick query may first show a confirm dialog
 * whose "allow next" choice is saved in shared preferences. The launcher then answers through
 * onDeviceQueryResponse, which stores the device in DeviceContextHolder and picks the event,
 * condition or action page from selectMode. Each page launch is skipped when the context or
 * fragment reference returns null.
 */
package com.huawei.hiscenario;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BriefDeviceInfo;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddActionActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddConditionActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddEventActivity;
import com.huawei.wisescenario.fragment.create.deviceselect.DeviceAdapter;
import com.huawei.wisescenario.fragment.create.deviceselect.DoorLockCustomActivity;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DeviceSelectPresenter extends BaseHandlerPresenter implements DeviceAdapter.ItemActionListener, DeviceQueryLauncher.QueryCallback {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceSelectPresenter.class);
    /**
     * Forwarded unchanged to the condition page as the "conditionAddFlag" extra.
     */
    public boolean conditionAddFlag;
    /**
     * Indexed by adapter position; the checked flags are counted against the cap and a status of
     * exactly "online" gates queries.
     */
    public List<DeviceBaseLogicInfo> devices;
    public Map<String, List<DeviceBaseLogicInfo>> deviceGroups;
    /**
     * Fragment that receives the activity results; launches are skipped once it returns null.
     */
    public WeakReference<Fragment> fragmentRef;

    /**
     * Forwarded only to the event page.
     */
    public String eventType;
    public DeviceBaseLogicInfo selectedDevice;
    /**
     * 0 opens the event page, 1 the condition page, 2 the action page; any other value drops the
     * response after logging.
     */
    public int selectMode;
    public String fragmentTag;
    /**
     * Forwarded only to the condition page.
     */
    public String effectiveConditionData;

    /**
     * QueryCallback entry point; a null or empty selection is logged and dropped, so no page opens
     * and the holder keeps its previous device.
     */
    public void onDeviceQueryResponse(String selection, DeviceBaseLogicInfo deviceBaseLogicInfo) {
        if (TextUtils.isEmpty(selection)) {
            LOG.error("scene create device select query response is empty");
            return;
        }
        this.fragmentTag.equals("addActionFragment");
        LOG.info("scene create device select query response success");
        // The add page reads the picked device from the holder.
        DeviceContextHolder.INSTANCE.mListener = new DeviceInfoWrapper(deviceBaseLogicInfo);
        int mode = this.selectMode;
        if (mode == 0) {
            startAddEvent(selection, deviceBaseLogicInfo);
        } else if (mode == 1) {
            Context context = this.mContext.get();
            Fragment fragment = this.fragmentRef.get();
            if (context != null && fragment != null) {
                Intent intent = new Intent(context, AddConditionActivity.class);
                intent.putExtra("actionEventConditionSelect", selection);
                intent.putExtra("resource", AddModuleType.ADD_CONDITION.getType());
                intent.putExtra("conditionAddFlag", this.conditionAddFlag);
                intent.putExtra("effectiveConditionData", this.effectiveConditionData);
                // Request codes tell the pages apart: 1000 action, 1001 condition, 1002 event.
                ActivityLauncher.safeStartActivityForResult(fragment, intent, 1001);
            }
        } else if (mode == 2) {
            startAddAction(selection, deviceBaseLogicInfo);
        }
    }

    public DeviceSelectPresenter(Context context, Handler handler) {
        super(context, handler);
    }

    /**
     * Opens the action page for the queried device, passing the selection string, the ADD_ACTION
     * type and the device itself.
     */
    public void startAddAction(String selection, DeviceBaseLogicInfo deviceBaseLogicInfo) {
        Intent intent;
        Context context = this.mContext.get();
        Fragment fragment = this.fragmentRef.get();
        if (context != null && fragment != null) {
            // door lock products use their own custom page
            if (TextUtils.isEmpty(deviceBaseLogicInfo.prodId) || (!deviceBaseLogicInfo.prodId.equals("KW03") && !deviceBaseLogicInfo.prodId.equals("KW02"))) {
                // Reached for a null or empty prodId or any other id, e.g. "AB12"; equals is
                // case-sensitive, so "kw02" also lands here rather than on the door lock page.
                intent = new Intent(context, AddActionActivity.class);
            } else {
                intent = new Intent(context, DoorLockCustomActivity.class);
            }
            intent.putExtra("actionEventConditionSelect", selection);
            intent.putExtra("resource", AddModuleType.ADD_ACTION.getType());
            intent.putExtra("device_base_logic_info", deviceBaseLogicInfo);
            ActivityLauncher.safeStartActivityForResult(fragment, intent, 1000);
        }
    }

    /**
     * Same routing as startAddAction, but uses the event page and also passes eventType.
     */
    public void startAddEvent(String selection, DeviceBaseLogicInfo deviceBaseLogicInfo) {
        Intent intent;
        Context context = this.mContext.get();
        Fragment fragment = this.fragmentRef.get();
        if (context != null && fragment != null) {
            // door lock products use their own custom page
            if (TextUtils.isEmpty(deviceBaseLogicInfo.prodId) || (!deviceBaseLogicInfo.prodId.equals("KW03") && !deviceBaseLogicInfo.prodId.equals("KW02"))) {
                intent = new Intent(context, AddEventActivity.class);
            } else {
                intent = new Intent(context, DoorLockCustomActivity.class);
            }
            intent.putExtra("actionEventConditionSelect", selection);
            intent.putExtra("resource", AddModuleType.ADD_EVENT.getType());
            intent.putExtra("device_base_logic_info", deviceBaseLogicInfo);
            intent.putExtra("deviceEventType;", this.eventType);
            ActivityLauncher.safeStartActivityForResult(fragment, intent, 1002);
        }
    }

    /**
     * Adapts a device to DeviceInfoProvider by reading its fields on every call, so later edits to
     * the device are visible through the holder.
     */
    public static class DeviceInfoWrapper implements DeviceInfoProvider {
        public DeviceBaseLogicInfo device;

        @Override
        public String getDeviceIds() {
            return this.device.deviceIds;
        }

        @Override
        public String getDeviceName() {
            return this.device.deviceName;
        }

        @Override
        public String getDeviceType() {
            return this.device.deviceType;
        }

        @Override
        public String getProductId() {
            return this.device.prodId;
        }

        @Override
        public String getDeviceNickName() {
            // The nickname comes from the deviceNames field.
            return this.device.deviceNames;
        }

        public DeviceInfoWrapper(DeviceBaseLogicInfo deviceBaseLogicInfo) {
            this.device = deviceBaseLogicInfo;
        }
    }

    /**
     * Sends what = -1 to tell the owner the selection was cancelled; does nothing without a
     * handler.
     */
    public void sendCancelMessage() {
        if (this.mHandler != null) {
            Message message = new Message();
            message.what = -1;
            this.mHandler.sendMessage(message);
        }
    }

    /**
     * A position outside the list is ignored silently; unticking is never blocked by the cap.
     */
    public void setDeviceChecked(int position, boolean checked) {
        if (position >= 0 && position < this.devices.size()) {
            int checkedCount = 0;
            // The count includes the item at position itself, so with 15 ticked even setting an
            // already ticked item to true is refused.
            for (DeviceBaseLogicInfo deviceBaseLogicInfo : this.devices) {
                if (deviceBaseLogicInfo.checked) {
                    checkedCount++;
                }
            }
            // at most 15 devices can be selected
            if (checked && checkedCount >= 15) {
                Context context = this.mContext.get();
                ToastUtils.showTextToastNow(context != null
                        ? context.getResources().getString(R.string.hiscenario_exceed_max_device_num) + "(15)" : "", 1);
                return;
            }
            // The flag is written before message 1 is sent, so the owner sees the new state when
            // it refreshes.
            this.devices.get(position).checked = checked;
            Handler handler = this.mHandler;
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The position must index devices; it is read here and again when the dialog is confirmed.
     */
    public void showQuickSearchDialog(int position) {
        Context context = this.mContext.get();
        if (context == null) {
            return;
        }
        View contentView = View.inflate(context, R.layout.hiscenario_dialog_view_once_alert, null);
        HwCheckBox hwCheckBox = (HwCheckBox) contentView.findViewById(R.id.check_box);
        // The mutable holder lets both lambdas share one flag, which starts from the saved
        // preference and defaults to false.
        AtomicBoolean atomicBoolean = new AtomicBoolean(new PLSharedPreferences(context, "hiscenario_data").getBoolean("isAllowNextForDeviceSearch", false));
        // A checkbox click replaces the flag with the checkbox's current state.
        hwCheckBox.setOnClickListener(view -> atomicBoolean.set(hwCheckBox.isChecked()));
        BriefDeviceInfo briefDeviceInfo = new BriefDeviceInfo();
        briefDeviceInfo.setDevId(this.devices.get(position).deviceId);
        briefDeviceInfo.setProdId(this.devices.get(position).prodId);
        AlertDialogHelper.AlertDialogBuilder alertDialogBuilder = new AlertDialogHelper.AlertDialogBuilder(context);
        alertDialogBuilder.title = context.getString(R.string.hiscenario_create_item_action_pop_qucik_serach);
        String cancelText = context.getString(R.string.hiscenario_cancel);
        DialogInterface.OnClickListener cancelListener = (dialogInterface, which) -> dialogInterface.dismiss();
        alertDialogBuilder.negativeText = cancelText;
        alertDialogBuilder.negativeListener = cancelListener;
        String confirmText = context.getString(R.string.hiscenario_confirm);
        DialogInterface.OnClickListener confirmListener = (dialogInterface, which) ->
                onQuickSearchConfirm(context, atomicBoolean, position, briefDeviceInfo, dialogInterface, which);
        alertDialogBuilder.positiveText = confirmText;
        alertDialogBuilder.positiveListener = confirmListener;
        alertDialogBuilder.contentView = contentView;
        // The dialog is built every time, even on the paths that never show it.
        Dialog dialog = alertDialogBuilder.build();
        // the dialog is shown only until the user allows skipping it
        if (!atomicBoolean.get()) {
            // Setting true before showing means confirming without touching the checkbox saves
            // true, so the dialog is skipped next time; Cancel saves nothing.
            atomicBoolean.set(true);
            dialog.show();
        } else if ("online".equals(this.devices.get(position).status)) {
            // The quick path passes true; the delayed query in queryDevice passes false.
            DeviceQueryLauncher.startQuery(briefDeviceInfo, true, this);
        } else {
            ToastUtils.showToast(context.getString(R.string.hiscenario_device_had_offline_notice));
        }
    }

    /**
     * Saves the current flag, closes the dialog, then checks the device status at click time
     * rather than when the dialog opened.
     */
    private void onQuickSearchConfirm(Context context, AtomicBoolean atomicBoolean, int position, BriefDeviceInfo briefDeviceInfo, DialogInterface dialogInterface, int which) {
        boolean allowNext = atomicBoolean.get();
        new PLSharedPreferences(context, "hiscenario_data").putBoolean("isAllowNextForDeviceSearch", allowNext);
        dialogInterface.dismiss();
        if ("online".equals(this.devices.get(position).status)) {
            DeviceQueryLauncher.startQuery(briefDeviceInfo, true, this);
        } else {
            ToastUtils.showToast(context.getString(R.string.hiscenario_device_had_offline_notice));
        }
    }

    private void queryDevice(BriefDeviceInfo briefDeviceInfo) {
        DeviceQueryLauncher.startQuery(briefDeviceInfo, false, this);
    }

    /**
     * Queries after 3000 ms on the handler's thread; without a handler nothing is scheduled, and
     * the posted task keeps this presenter reachable until it runs.
     */
    public void searchDeviceDelayed(BriefDeviceInfo briefDeviceInfo) {
        Handler handler = this.mHandler;
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> queryDevice(briefDeviceInfo), 3000L);
    }
}
