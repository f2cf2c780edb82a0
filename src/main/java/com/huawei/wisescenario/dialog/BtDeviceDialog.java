/*
 * Lists bonded non-audio Bluetooth devices, one row per distinct name, above a switch row for each
 * setBluetooth action, and writes the chosen device's name back into the dialog's params.
 * onViewCreated calls loadSelection to find the stored name, builds the BtDeviceBean rows (type 1
 * for switches, type 0 for devices) and attaches BtDeviceAdapter. A tap on a device row or its
 * radio button goes through selectItem and then submitSelection. submitSelection writes into
 * whichever of params, input or actions is present, in the same priority order loadSelection reads
 * them, then delivers a GenericParams to selectListener and dismisses. The switch state is kept in
 * turnOnBluetoothOnConnect and reaches the actions only when a device is submitted.
 */
package com.huawei.wisescenario.dialog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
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
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class BtDeviceDialog extends RecyclerViewBottomSheetDialogFragment {

    public List<BluetoothDevice> bluetoothDevices;

    /**
     * Set in onAttach; when both the parent fragment and the activity implement the listener, the
     * activity wins because it is checked second.
     */
    public BtDeviceListener selectListener;

    public BluetoothDevice selectedDevice;

    /**
     * Starts as an empty string rather than null so the name comparison in onViewCreated works
     * when nothing is stored.
     */
    public String selectedDeviceName = "";

    /**
     * Switch rows come first and device rows after, and the adapter is built on this same list, so
     * click positions index straight into it.
     */
    public List<BtDeviceBean> deviceItems;

    public HwRecyclerView recyclerView;

    /**
     * position and index are copied from the params and returned unchanged in the GenericParams.
     */
    public int position;

    public int index;

    public boolean turnOnBluetoothOnConnect;

    /**
     * Has an entry for every device that got a row, so lookups for selectedDevice in
     * submitSelection find its name.
     */
    public HashMap<String, String> addressNameMap;

    public DialogParams dialogParams;

    public BtDeviceDialog() {
    }

    /**
     * Stores the params only; the view is built later in onViewCreated.
     */
    public BtDeviceDialog(@NonNull String dialogName, @NonNull DialogParams dialogParams) {
        this.position = dialogParams.getPosition();
        this.index = dialogParams.getIndex();
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof BtDeviceListener) {
            selectListener = FindBugs.nonNullCast(parentFrag);
        }
        if (getActivity() instanceof BtDeviceListener) {
            selectListener = FindBugs.nonNullCast(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
            // Resets the static BubbleTextView.clickFlag, which submitSelection also clears after
            // delivering a result.
            BubbleTextView.clickFlag = false;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog re-created by the system has no params to show, so it closes.
        if (dialogParams == null) {
            dismiss();
            return;
        }
        // Must run before the rows are built so the stored device can be marked as selected.
        loadSelection();
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        bluetoothDevices = new ArrayList<>();
        bluetoothDevices.addAll(ScenarioUtils.getBondedNonAudioDevices());
        titleView.setTitle(getString(R.string.hiscenario_please_choose));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        deviceItems = new ArrayList<>();
        addressNameMap = new HashMap<>();
        // Adds one switch row per action whose type contains setBluetooth; when there are several,
        // turnOnBluetoothOnConnect ends up with the last one's enabled state.
        if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
            for (ScenarioAction scenarioAction : dialogParams.getActions()) {
                if (scenarioAction.getActionType() == null) {
                    continue;
                }
                if (scenarioAction.getActionType().contains("setBluetooth")) {
                    deviceItems.add(BtDeviceBean.builder()
                        .description(getString(R.string.hiscenario_turn_on_bluetooth_when_connect))
                        .isSelected(scenarioAction.isEnabled())
                        .type(1)
                        .build());
                    turnOnBluetoothOnConnect = scenarioAction.isEnabled();
                }
            }
        }
        // Keeps only the first device seen for each name: with two bonded devices named Car, only
        // the first gets a row and an address mapping.
        Set<String> temp = new HashSet<>();
        for (BluetoothDevice departmentDeviceResponse : bluetoothDevices) {
            if (temp.contains(departmentDeviceResponse.getName())) {
                continue;
            }
            temp.add(departmentDeviceResponse.getName());
            // A stored name marks its row and sets selectedDevice without submitting anything.
            if (selectedDeviceName.equals(departmentDeviceResponse.getName())) {
                deviceItems.add(BtDeviceBean.builder()
                    .bluetoothDevice(departmentDeviceResponse)
                    .isSelected(true)
                    .build());
                selectedDevice = departmentDeviceResponse;
            } else {
                deviceItems.add(BtDeviceBean.builder()
                    .bluetoothDevice(departmentDeviceResponse)
                    .isSelected(false)
                    .build());
            }
            addressNameMap.put(departmentDeviceResponse.getAddress(),
                departmentDeviceResponse.getName());
        }
        BtDeviceAdapter btDeviceAdapter = new BtDeviceAdapter(deviceItems);
        // Taps on the radio button and the switch go to onChildClick, while taps elsewhere on a
        // row go to onItemClick.
        btDeviceAdapter.addChildClickViewIds(R.id.radioButton);
        btDeviceAdapter.addChildClickViewIds(R.id.hwswitch);
        btDeviceAdapter.setOnItemClickListener(this::onItemClick);
        btDeviceAdapter.setOnItemChildClickListener(
            (baseQuickAdapter, view1, position) -> onChildClick(btDeviceAdapter, baseQuickAdapter,
                view1, position));
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(btDeviceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
    }

    /**
     * Turning an enabled switch off needs confirmation: the model stays on, the rebind returns the
     * switch to on, and only the tip's positive button clears it. Turning it on takes effect at
     * once.
     */
    private void onChildClick(BtDeviceAdapter btDeviceAdapter,
        @NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view1, int position1) {
        if (view1 instanceof HwSwitch) {
            if (deviceItems.get(position1).getIsSelected()) {
                baseQuickAdapter.notifyDataSetChanged();
                showTurnOffTip(false, position1, btDeviceAdapter);
            } else {
                deviceItems.get(position1).setIsSelected(true);
                turnOnBluetoothOnConnect = deviceItems.get(position1).getIsSelected();
                baseQuickAdapter.notifyDataSetChanged();
            }
        } else if (view1 instanceof RadioButton) {
            // Same path as onItemClick: the radio button selects the device and submits
            // immediately.
            selectItem(position1);
            baseQuickAdapter.notifyDataSetChanged();
            selectedDevice = deviceItems.get(position1).getBluetoothDevice();
            submitSelection();
        } else {
            FindBugs.nop();
        }
    }

    private void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view1,
        int position1) {
        selectItem(position1);
        baseQuickAdapter.notifyDataSetChanged();
        selectedDevice = deviceItems.get(position1).getBluetoothDevice();
        submitSelection();
    }

    /**
     * Reads the stored name from params first, then input, then actions. In input, the last object
     * with the key wins. For actions, paramsKey is split into a capability id and a key, and only
     * matching actions are searched.
     */
    public void loadSelection() {
        if (dialogParams.getParams() != null) {
            JsonPath jsonPath = JsonPath.from(dialogParams.getParamsKey());
            if (jsonPath.getValue(dialogParams.getParams()) != null) {
                selectedDeviceName = jsonPath.getValue(dialogParams.getParams()).toString();
            }
        } else if (dialogParams.getInput() != null && !dialogParams.getInput().isEmpty()) {
            for (JsonObject jsonObject : dialogParams.getInput()) {
                if (jsonObject.has(dialogParams.getParamsKey())) {
                    selectedDeviceName = jsonObject.get(dialogParams.getParamsKey()).getAsString();
                }
            }
        } else if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
            String actionType = parseBracketValue(dialogParams.getParamsKey());
            String key = extractSimpleName(dialogParams.getParamsKey());
            for (ScenarioAction scenarioAction : dialogParams.getActions()) {
                if (Objects.equals(scenarioAction.getCapabilityId(), actionType)) {
                    for (JsonObject jsonObject : scenarioAction.getInput()) {
                        if (jsonObject.has(key)) {
                            selectedDeviceName = jsonObject.get(key).getAsString();
                        }
                    }
                }
            }
        } else {
            FindBugs.nop();
        }
    }

    /**
     * Does nothing unless both a listener and a device are set. The params path writes
     * selectedDevice.getName(), while the input and actions paths write the same name looked up
     * through addressNameMap.
     */
    public void submitSelection() {
        if (selectListener != null && selectedDevice != null) {
            JsonPath jsonPath = JsonPath.from(dialogParams.getParamsKey());
            if (dialogParams.getParams() != null) {
                jsonPath.setValue(dialogParams.getParams(), selectedDevice.getName());
            } else if (dialogParams.getInput() != null && !dialogParams.getInput().isEmpty()) {
                for (JsonObject jsonObject : dialogParams.getInput()) {
                    if (jsonObject.has(dialogParams.getParamsKey())) {
                        jsonObject.addProperty(dialogParams.getParamsKey(),
                            addressNameMap.get(selectedDevice.getAddress()));
                    }
                }
            } else if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
                String actionType = parseBracketValue(dialogParams.getParamsKey());
                String key = extractSimpleName(dialogParams.getParamsKey());
                for (ScenarioAction scenarioAction : dialogParams.getActions()) {
                    if (Objects.equals(scenarioAction.getCapabilityId(), actionType)) {
                        for (JsonObject jsonObject : scenarioAction.getInput()) {
                            if (jsonObject.has(key)) {
                                jsonObject.addProperty(key,
                                    addressNameMap.get(selectedDevice.getAddress()));
                            }
                        }
                    }
                    // Only an action whose type is exactly the setBluetooth type receives the
                    // switch state.
                    if (Objects.equals(scenarioAction.getActionType(),
                        "actions.huawei.device.setBluetooth")) {
                        scenarioAction.setEnabled(turnOnBluetoothOnConnect);
                    }
                }
            } else {
                FindBugs.nop();
            }
            // The result carries the displayed device name, the dialog name, the updated actions,
            // input and params, and the position and index taken from the constructor.
            GenericParams genericParams = StringUtils2.buildGenericParams(dialogParams,
                new GenericParams.GenericParamsBuilder().showVal(
                        addressNameMap.get(selectedDevice.getAddress())).dialogName(dialogName)
                    .actions(
                        dialogParams.getActions()).input(dialogParams.getInput())
                    .params(
                        dialogParams.getParams())).position(position).index(index).build();
            selectListener.onBubbleResult(genericParams);
            BubbleTextView.clickFlag = false;
            dismiss();
        }
    }

    /**
     * Ignores switch rows; otherwise it keeps single choice among device rows. With rows [switch
     * on, A selected, B], selectItem(2) clears A and selects B, and the switch stays on.
     */
    public final void selectItem(int position1) {
        if (deviceItems.get(position1).getType() == 1) {
            return;
        }
        for (BtDeviceBean btDeviceBean : deviceItems) {
            if (btDeviceBean.getType() == 1) {
                continue;
            }
            btDeviceBean.setIsSelected(false);
        }
        deviceItems.get(position1).setIsSelected(true);
    }

    public static class BtDeviceAdapter extends BaseMultiItemQuickAdapter<BtDeviceBean, BaseViewHolder> {

        public BtDeviceAdapter(List<BtDeviceBean> data) {
            super(data);
            // Type 1 rows use the switch layout and type 0 rows use the single-choice layout.
            addItemType(1, R.layout.hiscenario_dialog_general_switch);
            addItemType(0, R.layout.hiscenario_dialog_general_single_choice);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, BtDeviceBean btDeviceBean) {
            // Switch rows show their description; device rows show the Bluetooth device name.
            if (baseViewHolder.getItemViewType() == 1) {
                baseViewHolder.setText(R.id.tv_name, btDeviceBean.getDescription());
                HwSwitch hwSwitch = baseViewHolder.getView(R.id.hwswitch);
                hwSwitch.setChecked(btDeviceBean.getIsSelected());
            } else {
                baseViewHolder.setText(R.id.tv_name, btDeviceBean.getBluetoothDevice().getName());
                RadioButton radioButton = baseViewHolder.getView(R.id.radioButton);
                radioButton.setChecked(btDeviceBean.getIsSelected());
            }
        }
    }

    /**
     * isShowClose is the state applied when the user confirms; the only caller passes false, so
     * confirming turns the switch row off. Only the positive button's listener changes the row.
     */
    public final void showTurnOffTip(boolean isShowClose, int position,
        BtDeviceAdapter btDeviceAdapter) {
        @SuppressLint("InflateParams") View view = View.inflate(getContext(),
            R.layout.hiscenario_dialog_bt_turn_off_tip, null);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());
        // Locale.ENGLISH keeps the upper-casing independent of the device's default locale rules.
        builder.positiveText = getString(R.string.hiscenario_know_it).toUpperCase(Locale.ENGLISH);
        builder.positiveListener = (dialogInterface, i) -> {
            deviceItems.get(position).setIsSelected(isShowClose);
            turnOnBluetoothOnConnect = deviceItems.get(position).getIsSelected();
            btDeviceAdapter.notifyDataSetChanged();
            dialogInterface.dismiss();
        };
        builder.contentView = view;
        builder.build().show();
    }

}
