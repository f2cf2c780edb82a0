/*
 * A bottom-sheet dialog for choosing one bonded, non-audio Bluetooth device and, when the scenario
 * has a set-bluetooth action, for choosing whether Bluetooth is turned on at execution.
 * onViewCreated reads the saved device name from the matching action input and builds up to two
 * groups: a switch row and the device rows. populateDeviceGroups then inflates one RecyclerView
 * per group into the container. Clicks update selectedDevice and bluetoothEnabled. On confirm, the
 * chosen device name is written back into the action inputs, the set-bluetooth action's enabled
 * flag is set, and a GenericParams is passed to the listener found in onAttach.
 */
package com.huawei.wisescenario.dialog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.wisescenario.bean.BtDeviceBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ConnectBtDeviceDialog extends RecyclerViewBottomSheetDialogFragment {
    /**
     * One list per RecyclerView: the optional one-item switch group comes first, then the device
     * group. Filled in onViewCreated and read by populateDeviceGroups.
     */
    public List<List<BtDeviceBean>> deviceGroups;

    /**
     * Receives the result on confirm. Set in onAttach; confirm does nothing while it is null.
     */
    public BtDeviceListener callback;

    public DialogParams dialogParams;

    public List<BtDeviceBean> deviceList;

    /**
     * Device tapped by the user or matched from the saved name. The confirm button stays disabled,
     * and dismissBtDialog returns early, until this is set.
     */
    public BluetoothDevice selectedDevice;

    public List<BluetoothDevice> devices;

    public int position;

    public int index;

    /**
     * Mirrors the switch row and is copied onto the set-bluetooth action's enabled flag on
     * confirm.
     */
    public boolean bluetoothEnabled;

    /**
     * Maps the address of each listed device to its name. Every adapter gets this map, and it
     * supplies the name written into the action inputs and shown as the result.
     */
    public HashMap<String, String> addressNames;

    public LinearLayout container;

    /**
     * Name read from the action input of the matching capability. A listed device whose name
     * equals it starts selected.
     */
    public String savedDeviceName = "";

    /**
     * This constructor leaves dialogParams null, so onViewCreated dismisses the dialog at once.
     */
    public ConnectBtDeviceDialog() {
    }

    /**
     * position and index are kept so the result can be placed back where the dialog was opened
     * from.
     */
    public ConnectBtDeviceDialog(String dialogName, DialogParams dialogParams) {
        this.position = dialogParams.getPosition();
        this.index = dialogParams.getIndex();
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_connect_bt;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hiscenario_ib_cancel) {
            dismiss();
            // Resets the static BubbleTextView flag, as the confirm path also does.
            BubbleTextView.clickFlag = false;
        }
        if (id == R.id.hiscenario_ib_confirm) {
            dismissBtDialog();
        }
    }

    /**
     * Writes the chosen device into the actions and passes the result to the listener.
     */
    private void dismissBtDialog() {
        // Confirm is ignored without a listener or without a selection.
        if (callback == null || selectedDevice == null) {
            return;
        }

        if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
            // The params key yields both the capability id to match and the input key to
            // overwrite.
            String result = parseBracketValue(dialogParams.getParamsKey());
            String extractSimpleName = extractSimpleName(dialogParams.getParamsKey());
            for (ScenarioAction action : dialogParams.getActions()) {
                if (Objects.equals(action.getCapabilityId(), result)) {
                    for (JsonObject input : action.getInput()) {
                        if (input.has(extractSimpleName)) {
                            // Every input of a matching action that has the key gets the selected
                            // device's name, looked up by its address.
                            input.addProperty(extractSimpleName, addressNames.get(this.selectedDevice.getAddress()));
                        }
                    }
                }
                // The enabled flag is set on any set-bluetooth action, whether or not its
                // capability id matched.
                if ("actions.huawei.device.setBluetooth".equals(action.getActionType())) {
                    action.setEnabled(bluetoothEnabled);
                }
            }
        }
        // The selected device's name becomes showVal. The actions, input and params come from the
        // dialogParams just edited.
        GenericParams.GenericParamsBuilder builder
            = new GenericParams.GenericParamsBuilder().showVal(addressNames.get(this.selectedDevice.getAddress()))
            .dialogName(dialogName)
            .actions(dialogParams.getActions())
            .input(dialogParams.getInput())
            .params(dialogParams.getParams());
        GenericParams genericParams = StringUtils2.copyDialogParams(dialogParams, builder).position(position).index(index).build();
        callback.onBubbleResult(genericParams);
        BubbleTextView.clickFlag = false;
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The activity is checked second, so it wins when both it and the parent fragment
        // implement the listener.
        if (parentFragment instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(parentFragment);
        }
        if (getActivity() instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(getActivity());
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog re-created by the system has no params to show, so it closes.
        if (dialogParams == null) {
            dismiss();
            return;
        }
        List<ScenarioAction> actions = dialogParams.getActions();
        // Reads the first matching input in each matching action; a later matching action
        // overwrites savedDeviceName.
        if (!ScenarioUtils.isEmpty(actions)) {
            String s = parseBracketValue(dialogParams.getParamsKey());
            String extractSimpleName = extractSimpleName(dialogParams.getParamsKey());
            for (ScenarioAction action : actions) {
                if (Objects.equals(action.getCapabilityId(), s)) {
                    for (JsonObject input : action.getInput()) {
                        if (input.has(extractSimpleName)) {
                            savedDeviceName = input.get(extractSimpleName).getAsString();
                            break;
                        }
                    }
                }
            }
        }
        // Bonded devices are read directly, which is why the MissingPermission lint is suppressed
        // on this method.
        devices = ScenarioUtils.getBondedNonAudioDevices();
        titleView.setTitle(getString(R.string.hiscenario_select_device));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        // Confirm starts disabled and is enabled only when the saved device is found below or the
        // user taps a device.
        setClickable(false);
        container = view.findViewById(R.id.fl_container);
        deviceGroups = new ArrayList<>();
        deviceList = new ArrayList<>();
        addressNames = new HashMap<>(); // Map of addresses to names

        // Add the bluetooth switch group for the first action that sets bluetooth
        if (!ScenarioUtils.isEmpty(dialogParams.getActions())) {
            // Only the first set-bluetooth action produces the one-row switch group (type 1). Its
            // state starts from that action's enabled flag.
            for (ScenarioAction deviceAction : dialogParams.getActions()) {
                if ("actions.huawei.device.setBluetooth".equals(deviceAction.getActionType())) {
                    List<BtDeviceBean> btDeviceSwitchBean = new ArrayList<>(1);
                    btDeviceSwitchBean.add(BtDeviceBean.builder()
                            .description(getString(R.string.hiscenario_turn_on_bluetooth_when_execute))
                            .isSelected(deviceAction.isEnabled())
                            .type(1)
                            .build());
                    bluetoothEnabled = deviceAction.isEnabled();
                    deviceGroups.add(btDeviceSwitchBean);
                    break;
                }
            }
        }
        HashSet<String> uniqueDeviceNames = new HashSet<>();

        // Populate device list, skipping devices with a name already listed
        if (!ScenarioUtils.isEmpty(devices)) {
            for (BluetoothDevice device : devices) {
                // Only the first bonded device with a given name is listed. For example, of two
                // devices both named "Car", only the first is shown, and the second's address
                // never enters addressNames.
                if (!uniqueDeviceNames.contains(device.getName())) {
                    uniqueDeviceNames.add(device.getName());
                    if (savedDeviceName.equals(device.getName())) {
                        deviceList.add(BtDeviceBean.builder().bluetoothDevice(device).isSelected(true).build());
                        selectedDevice = device;
                        setClickable(true);
                    } else {
                        deviceList.add(BtDeviceBean.builder().bluetoothDevice(device).isSelected(false).build());
                    }
                    addressNames.put(device.getAddress(), device.getName());
                }
            }
            // The device group is added only when bonded devices exist. With none, and no
            // set-bluetooth action, no list is shown.
            deviceGroups.add(deviceList);

        }
        populateDeviceGroups();
    }

    /**
     * Each group gets its own inflated RecyclerView with side margins from the screen column. Its
     * adapter shares addressNames, and its clicks are routed to onDeviceClick together with that
     * group's adapter.
     */
    public final void populateDeviceGroups() {
        // Load device groups into the RecyclerViews
        for (List<BtDeviceBean> devices : deviceGroups) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.hiscenario_layout_dialog_group_recyclerview, null);
            HwRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Assumes the RecyclerView sits in a LinearLayout in the group layout, so its params
            // are LinearLayout params.
            LinearLayout.LayoutParams layoutParams = FindBugs.cast(recyclerView.getLayoutParams());
            layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
            DeviceListAdapter deviceAdapter = new DeviceListAdapter(devices, addressNames);
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(deviceAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
            // Handles item and item child clicks
            deviceAdapter.setOnItemClickListener((adapter, itemView, pos) -> onItemClick(deviceAdapter, adapter, itemView, pos));
            deviceAdapter.setOnItemChildClickListener((adapter, view1, pos) -> onItemChildClick(deviceAdapter, adapter, view1, pos));
            container.addView(view);
        }
    }

    private void onItemChildClick(DeviceListAdapter deviceAdapter, BaseQuickAdapter adapter, View view, int pos) {
        onDeviceClick(deviceAdapter, position);
    }

    private void onItemClick(DeviceListAdapter deviceAdapter, BaseQuickAdapter adapter, View view, int position) {
        onDeviceClick(deviceAdapter, position);
    }

    /**
     * A device row (type 0) acts as a single choice: every row in the group is cleared, then the
     * tapped one is selected. The switch row (type 1) turns on directly, but turning it off goes
     * through the tip dialog first.
     */
    public final void onDeviceClick(DeviceListAdapter deviceAdapter, int position) {
        BtDeviceBean itemBean = deviceAdapter.getData().get(position);
        if (itemBean.getType() == 0) {
            for (BtDeviceBean cell : deviceAdapter.getData()) {
                cell.setIsSelected(false);
            }
            deviceAdapter.getData().get(position).setIsSelected(true);
            deviceAdapter.notifyDataSetChanged();
            selectedDevice = deviceAdapter.getData().get(position).getBluetoothDevice();
            setClickable(true);
        } else if (itemBean.getType() == 1) {
            if (itemBean.getIsSelected()) {
                showBluetoothOffTip(deviceAdapter, position);
            } else {
                itemBean.setIsSelected(true);
                bluetoothEnabled = itemBean.getIsSelected();
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the positive button clears the switch. Closing the tip any other way leaves Bluetooth
     * set to on.
     */
    public final void showBluetoothOffTip(DeviceListAdapter deviceAdapter, int position) {
        View viewStrip = View.inflate(getContext(), R.layout.hiscenario_dialog_bt_turn_off_tip, null);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());
        // Upper-casing with Locale.ENGLISH keeps the result independent of the device's default
        // locale.
        String confirm = getString(R.string.hiscenario_know_it).toUpperCase(Locale.ENGLISH);
        DialogInterface.OnClickListener confirmListener = (dialog, witch) -> onBluetoothOffConfirmed(deviceAdapter, position, dialog, witch);
        builder.positiveText = confirm;
        builder.positiveListener = confirmListener;
        builder.contentView = viewStrip;
        builder.theme = R.style.CustomDialogDimDisable;
        builder.build().show();
    }

    private void onBluetoothOffConfirmed(DeviceListAdapter deviceAdapter, int position, DialogInterface dialog, int witch) {
        deviceAdapter.getData().get(position).setIsSelected(false);
        bluetoothEnabled = deviceAdapter.getData().get(position).getIsSelected();
        deviceAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    /**
     * Enables or disables the confirm button, the right image button of the title.
     */
    public final void setClickable(boolean clickable) {
        titleView.getRightImageButton().setEnabled(clickable);
    }

    /**
     * Maps item type 1 to the switch layout and type 0 to the single-choice layout.
     */
    public static class DeviceListAdapter extends BaseMultiItemQuickAdapter<BtDeviceBean, BaseViewHolder> {
        public HashMap<String, String> addressNames;

        public DeviceListAdapter(List<BtDeviceBean> btDevices, HashMap<String, String> addressNames) {
            super(btDevices);
            this.addressNames = addressNames;
            addItemType(1, R.layout.hiscenario_dialog_general_switch);
            addItemType(0, R.layout.hiscenario_dialog_general_single_choice);
        }

        @Override
        public void convert(BaseViewHolder holder, BtDeviceBean item) {
            if (holder.getItemViewType() == 1) {
                holder.setText(R.id.tv_name, item.getDescription());
                HwSwitch hwSwitch = holder.getView(R.id.hwswitch);
                hwSwitch.setChecked(item.getIsSelected());
                // The switch is not clickable, so taps reach the row's item listener and its state
                // changes only through onDeviceClick.
                hwSwitch.setClickable(false);
            } else {
                // Falls back to the address when the device has no name.
                holder.setText(R.id.tv_name,
                        TextUtils.isEmpty(item.getBluetoothDevice().getName()) ? item.getBluetoothDevice().getAddress()
                                : item.getBluetoothDevice().getName());
                RadioButton radioButton = holder.getView(R.id.radioButton);
                radioButton.setChecked(item.getIsSelected());
                // Not clickable, for the same reason as the switch above.
                radioButton.setClickable(false);
            }
        }
    }
}
