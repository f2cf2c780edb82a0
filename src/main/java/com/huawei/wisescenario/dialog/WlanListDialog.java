/*
 * Lets the user pick one scanned Wi-Fi network for a scenario condition or action and returns the
 * choice to the host through BtDeviceListener. On view creation it reads the current SSID from the
 * params, the input list or matching action inputs. It then lists each scanned SSID once with the
 * current one marked, and shows an error panel instead when there is no connection or no result.
 * Picking a row updates the shared wlanScanResults list. applySelection then writes the SSID back
 * into whichever of those three sources is in use, builds a GenericParams and closes the dialog.
 */
package com.huawei.wisescenario.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.WlanScanResult;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WlanListDialog extends RecyclerViewBottomSheetDialogFragment {
    public BtDeviceListener callback;

    /**
     * Empty until onViewCreated finds a stored SSID; compared with each scan result to mark the
     * initial row.
     */
    public String selectedSsid = "";

    /**
     * Set for the initial match and on each pick; applySelection does nothing while it is null.
     */
    public ScanResult selectedScanResult;

    /**
     * Only the switch handlers change it; applySelection copies it into the enabled flag of Wi-Fi
     * connected and disconnected event actions.
     */
    public boolean wifiSwitchOn;

    public List<ScanResult> scanResults;

    /**
     * Row models shown by WlanListAdapter; selectOnly and the switch handlers flip isSelected on
     * these objects and then refresh the adapter.
     */
    public List<WlanScanResult> wlanScanResults;

    public HwRecyclerView recyclerView;

    public LinearLayout errorLayout;

    public HwTextView wlanOnOffText;

    public HwTextView wlanTitleText;

    /**
     * Maps each listed SSID to itself, so the lookup in applySelection yields the selected SSID.
     */
    public HashMap<String, String> ssidMap;

    public DialogParams dialogParams;

    /**
     * Copied from the params in the constructor and passed unchanged into the GenericParams
     * result, like index.
     */
    public int position;

    public int index;

    public WlanListDialog() {
    }

    /**
     * The no-arg constructor, used when the system re-creates the dialog, leaves dialogParams
     * null, and onViewCreated then closes the dialog. Only this constructor yields a usable
     * instance.
     */
    public WlanListDialog(String dialogName, DialogParams dialogParams) {
        // dialogParams must be non-null here, since position and index are read from it at once.
        this.position = dialogParams.getPosition();
        this.index = dialogParams.getIndex();
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_wlanlist_generic;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragmentTmp = getParentFragment();
        if (getActivity() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(getActivity());
        }
        if (fragmentTmp instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(fragmentTmp);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is handled; closing also resets the static
        // BubbleTextView.clickFlag, as applySelection does.
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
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
        // The current SSID comes from the first non-empty source in this order: params at the
        // paramsKey path, then the input list, then actions. Where several entries match, the last
        // one wins.
        if (dialogParams.getParams() != null) {
            JsonPath jsonPath = JsonPath.from(dialogParams.getParamsKey());
            if (jsonPath.getValue(dialogParams.getParams()) != null) {
                selectedSsid = jsonPath.getValue(dialogParams.getParams()).toString();
            }
        } else if (dialogParams.getInput() != null && !dialogParams.getInput().isEmpty()) {
            for (JsonObject input : dialogParams.getInput()) {
                if (input.has(dialogParams.getParamsKey())) {
                    selectedSsid = input.get(dialogParams.getParamsKey()).getAsString();
                }
            }
        } else if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
            // The paramsKey is split into a capability id, matched against each action's
            // capability id, and a field name looked up in that action's inputs.
            String capabilityId = parseBracketValue(dialogParams.getParamsKey());
            String actionParamsKeyTail = extractSimpleName(dialogParams.getParamsKey());
            for (ScenarioAction action : dialogParams.getActions()) {
                if (Objects.equals(action.getCapabilityId(), capabilityId)) {
                    for (JsonObject input : action.getInput()) {
                        if (input.has(actionParamsKeyTail)) {
                            selectedSsid = input.get(actionParamsKeyTail).getAsString();
                        }
                    }
                }
            }
        } else {
            FindBugs.nop();
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        errorLayout = view.findViewById(R.id.hiscenario_wlan_error);
        wlanOnOffText = view.findViewById(R.id.tv_wlan_onOff);
        wlanTitleText = view.findViewById(R.id.tv_wlan_title);
        // The RecyclerView's parent must be a RelativeLayout for this cast; the screen-column card
        // margin is applied to both sides.
        RelativeLayout.LayoutParams layoutParams =
            FindBugs.cast(recyclerView.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());

        scanResults = new ArrayList<ScanResult>();
        scanResults.addAll(NetworkUtils.getUniqueScanResults(getContext()));
        titleView.setTitle(getString(R.string.hiscenario_select_wlan));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        wlanScanResults = new ArrayList<>();
        ssidMap = new HashMap<>();
        // Only the first scan result per SSID is listed. For scanned SSIDs [home, office, home]
        // with selectedSsid home, two rows are built and the first home result is selected.
        HashSet<Object> ssids = new HashSet<>();
        for (ScanResult scanResult : scanResults) {
            if (ssids.contains(scanResult.SSID)) {
                continue;
            }
            ssids.add(scanResult.SSID);
            if (selectedSsid.equals(scanResult.SSID)) {
                wlanScanResults.add(WlanScanResult.builder()
                        .scanResult(scanResult)
                        .isSelected(true)
                        .build());
                selectedScanResult = scanResult;
            } else {
                wlanScanResults.add(WlanScanResult.builder()
                        .scanResult(scanResult)
                        .isSelected(false)
                        .build());
            }
            ssidMap.put(scanResult.SSID, scanResult.SSID);
        }
        WlanListAdapter wlanListAdapter = new WlanListAdapter(wlanScanResults);
        wlanListAdapter.addChildClickViewIds(R.id.radioButton);
        wlanListAdapter.addChildClickViewIds(R.id.hwswitch);

        // Turning the switch on takes effect at once; turning off a selected row goes through
        // showTurnOffTip and applies only when its button is pressed.
        wlanListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1 instanceof HwSwitch) {
                if (wlanScanResults.get(position).getIsSelected()) {
                    showTurnOffTip(false, position, wlanListAdapter);
                } else {
                    wlanScanResults.get(position).setIsSelected(true);
                    wifiSwitchOn = wlanScanResults.get(position).getIsSelected();
                    adapter.notifyDataSetChanged();
                }
            } else if (view1 instanceof RadioButton) {
                // A tap on the radio button does the same as a tap on the row below: select only
                // this row, remember its scan result and apply it.
                selectOnly(position);
                adapter.notifyDataSetChanged();
                selectedScanResult = wlanScanResults.get(position).getScanResult();
                applySelection();
            } else {
                FindBugs.nop();
            }
        });
        wlanListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectOnly(position);
            adapter.notifyDataSetChanged();
            selectedScanResult = wlanScanResults.get(position).getScanResult();
            applySelection();
        });
        recyclerView.enablePhysicalFling(false);
        recyclerView.enableOverScroll(false);
        recyclerView.setAdapter(wlanListAdapter);
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // With no connection the error panel shows the open-Wi-Fi texts; with a connection but no
        // scan results it shows the no-network texts; otherwise the list is shown. In both error
        // cases the same text view opens the Wi-Fi picker.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            errorLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            wlanOnOffText.setText(getString(R.string.hiscenario_to_open));
            wlanTitleText.setText(getString(R.string.hiscenario_wlan_off));
        } else if (scanResults.size() != 0) {
            errorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            wlanOnOffText.setText(getString(R.string.hiscenario_view_details));
            wlanTitleText.setText(getString(R.string.hiscenario_none_wlan));
        }

        wlanOnOffText.setOnClickListener(this::openWifiSettings);
    }

    /**
     * Rows whose type is 1 are never changed, and picking one does nothing. With types [0, 1, 0]
     * and selections [true, true, false], selectOnly(2) gives [false, true, true].
     */
    public final void selectOnly(int position) {
        if (wlanScanResults.get(position).getType() == 1) {
            return;
        }

        for (WlanScanResult item : wlanScanResults) {
            if (item.getType() == 1) {
                continue;
            }
            item.setIsSelected(false);
        }
        wlanScanResults.get(position).setIsSelected(true);
    }

    private void openWifiSettings(View view) {
        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        ActivityLauncher.safeStartActivity(getContext(), intent);
    }

    /**
     * The alert's only button sets the row's isSelected to the given value, mirrors it into
     * wifiSwitchOn and refreshes the list; the one caller passes false, so confirming turns the
     * row off.
     */
    public final void showTurnOffTip(boolean isSelected, int position, WlanListAdapter wlanListAdapter) {
        final View turnOffTip = View.inflate(getContext(), R.layout.hiscenario_dialog_bt_turn_off_tip, null);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(
            getContext());
        builder.positiveText = getString(R.string.hiscenario_know_it).toUpperCase(Locale.ENGLISH);
        builder.positiveListener = (dialog, which) -> {
            wlanScanResults.get(position).setIsSelected(isSelected);
            wifiSwitchOn = wlanScanResults.get(position).getIsSelected();
            wlanListAdapter.notifyDataSetChanged();
            dialog.dismiss();
        };
        builder.contentView = turnOffTip;
        builder.build().show();
    }

    public final void applySelection() {
        // Does nothing unless a host callback and a selected scan result both exist, and the
        // dialog then stays open. The SSID goes back to the same source onViewCreated read from,
        // checked in the same order.
        if (callback != null && selectedScanResult != null) {
            JsonPath jsonPath = JsonPath.from(dialogParams.getParamsKey());
            if (dialogParams.getParams() != null) {
                jsonPath.setValue(dialogParams.getParams(), selectedScanResult.SSID);
            } else if (dialogParams.getInput() != null && !dialogParams.getInput().isEmpty()) {
                for (JsonObject input : dialogParams.getInput()) {
                    if (input.has(dialogParams.getParamsKey())) {
                        input.addProperty(dialogParams.getParamsKey(), ssidMap.get(selectedScanResult.SSID));
                    }
                }
            } else if (dialogParams.getActions() != null && !dialogParams.getActions().isEmpty()) {
                String capabilityId = parseBracketValue(dialogParams.getParamsKey());
                String actionParamsKeyTail = extractSimpleName(dialogParams.getParamsKey());
                for (ScenarioAction action : dialogParams.getActions()) {
                    if (Objects.equals(action.getCapabilityId(), capabilityId)) {
                        for (JsonObject input : action.getInput()) {
                            if (input.has(actionParamsKeyTail)) {
                                input.addProperty(actionParamsKeyTail, ssidMap.get(selectedScanResult.SSID));
                            }
                        }
                    }
                    // This check runs for every action, not only those matching the capability id,
                    // so each Wi-Fi connected or disconnected event action takes the switch state,
                    // which is false if the switch was never touched.
                    if (Objects.equals(action.getActionType(), "events.huawei.ca.wifiDisconnected")
                            || Objects.equals(action.getActionType(), "events.huawei.ca.wifiConnected")) {
                        action.setEnabled(wifiSwitchOn);
                    }
                }
            } else {
                FindBugs.nop();
            }

            // Input, actions and position are set before applyDialogParams; index and params are
            // set on the builder it returns.
            GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder()
                    .showVal(ssidMap.get(selectedScanResult.SSID))
                    .dialogName(dialogName).input(dialogParams.getInput()).actions(dialogParams.getActions())
                    .position(position);
            GenericParams params = StringUtils2.applyDialogParams(dialogParams, builder)
                    .index(index)
                    .params(dialogParams.getParams())
                    .build();
            // The result is delivered first, then the shared click flag is reset and the dialog
            // closes, matching the cancel path.
            callback.onBubbleResult(params);
            BubbleTextView.clickFlag = false;
            dismiss();
        }
    }

    /**
     * Registers a single item type, 0, bound to a single-choice row; convert shows the SSID and
     * sets the radio button from isSelected.
     */
    public static class WlanListAdapter extends BaseMultiItemQuickAdapter {
        public WlanListAdapter(List data) {
            super(data);
            addItemType(0, R.layout.hiscenario_dialog_general_single_choice);
        }

        @Override
        public void convert(BaseViewHolder helper, Object object) {
            WlanScanResult scanResult = (WlanScanResult) object;
            helper.setText(R.id.tv_name, scanResult.getScanResult().SSID);
            RadioButton radioButton = helper.getView(R.id.radioButton);
            radioButton.setChecked(scanResult.getIsSelected());
        }
    }
}
