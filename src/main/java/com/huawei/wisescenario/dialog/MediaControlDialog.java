/*
 * Shows a bottom-sheet single-choice list with two options, play (value "on") and pause (value
 * "off"), for a media-control step of a scenario. onViewCreated reads the current value from the
 * dialog input objects under the params key, and setupList pre-checks the matching row. Tapping a
 * row checks only that row, writes its value back into those input objects, enables just the
 * matching action, and passes a GenericParams result to the BtDeviceListener found in onAttach
 * before closing. Each item's visible flag serves as its checked state.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Media Control Dialog Class
 */
public class MediaControlDialog extends RecyclerViewBottomSheetDialogFragment {
    /**
     * List for dialog property items.
     */
    public List<SystemCapabilityItemInfo> capabilityItems;

    /**
     * Set in onAttach; when both the parent fragment and the activity implement BtDeviceListener,
     * the activity wins because it is assigned last.
     */
    public BtDeviceListener callback;

    public Context mContext;

    public HwRecyclerView recyclerView;

    /**
     * Copied from the dialog params in the constructor and passed back unchanged in the result.
     */
    public int position;

    public int index;

    public DialogParams dialogParams;

    /**
     * Selected option as "on" or "off"; seeded from the input in onViewCreated and replaced on
     * each tap.
     */
    public String value;

    /**
     * Runs on a row tap. The list is updated before the callback check, so with no listener the
     * new row is shown checked but nothing is written back or reported.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int itemPosition) {
        // Clearing every flag first keeps exactly one row checked.
        for (SystemCapabilityItemInfo info : capabilityItems) {
            info.setVisible(false);
        }
        capabilityItems.get(itemPosition).setVisible(true);
        this.value = String.valueOf(capabilityItems.get(itemPosition).getValue());

        adapter.notifyDataSetChanged();
        SystemCapabilityItemInfo smarthomeSelectParameters = capabilityItems.get(itemPosition);
        if (callback == null) {
            return;
        }

        List<JsonObject> input = dialogParams.getInput();
        if (ScenarioUtils.isNotEmpty(input)) {
            for (JsonObject jsonObject : input) {
                // Every input object that has the params key is overwritten, not only the first.
                if (jsonObject.has(dialogParams.getParamsKey())) {
                    jsonObject.addProperty(dialogParams.getParamsKey(),
                            String.valueOf(smarthomeSelectParameters.getValue()));
                }
            }
        }

        List<ScenarioAction> scenarioActions = dialogParams.getActions();
        if (ScenarioUtils.isNotEmpty(scenarioActions)) {
            // Each action is disabled, then only the one matching the choice is re-enabled: "on"
            // keeps playMusicDefault, "off" keeps pauseMusic, and any other action type stays
            // disabled.
            for (ScenarioAction scenarioAction : scenarioActions) {
                scenarioAction.setEnabled(false);
                if ("on".equals(String.valueOf(value))
                        && scenarioAction.getActionType().equals("actions.huawei.device.playMusicDefault")) {
                    scenarioAction.setEnabled(true);
                }
                if ("off".equals(String.valueOf(value))
                        && scenarioAction.getActionType().equals("actions.huawei.device.pauseMusic")) {
                    scenarioAction.setEnabled(true);
                }
            }
        }

        // The result's show value is the item's display name, not its raw value; position and
        // index are passed through from the constructor.
        GenericParams genericParams = StringUtils2.fillBuilder(dialogParams, new GenericParams.GenericParamsBuilder()
                .showVal(smarthomeSelectParameters.getName()).dialogName(dialogName)
                .actions(dialogParams.getActions()).input(dialogParams.getInput()).params(dialogParams.getParams()))
                .position(position).index(index).build();
        callback.onBubbleResult(genericParams);
        BubbleTextView.clickFlag = false;
        dismiss();
    }

    /**
     * Builds the two fixed options and pre-checks the one whose value equals the current value;
     * for example value "off" checks the pause row, while an empty or unmatched value leaves both
     * unchecked. Needs recyclerView and mContext to be set first.
     */
    public final void setupList() {
        capabilityItems = new ArrayList<>();

        capabilityItems.add(new SystemCapabilityItemInfo.SystemCapabilityItemInfoBuilder().value("on")
                .name(getString(R.string.hiscenario_play)).visible(false).build());

        capabilityItems.add(new SystemCapabilityItemInfo.SystemCapabilityItemInfoBuilder().value("off")
                .name(getString(R.string.hiscenario_pause)).visible(false).build());

        if (!TextUtils.isEmpty(this.value)) {
            for (SystemCapabilityItemInfo systemCapabilityItemInfo : capabilityItems) {
                if (this.value.equals(systemCapabilityItemInfo.getValue())) {
                    systemCapabilityItemInfo.setVisible(true);
                }
            }
        }

        BaseQuickAdapter adapter = new SingleChoiceAdapter(capabilityItems);
        adapter.setOnItemClickListener((adapter1, view, itemPosition) -> onItemSelected(adapter1, view, itemPosition));
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(mContext);
        recyclerView.addItemDecoration(decoration);
    }

    public static class SingleChoiceAdapter extends BaseQuickAdapter<SystemCapabilityItemInfo, BaseViewHolder> {
        public SingleChoiceAdapter(@Nullable List<SystemCapabilityItemInfo> data) {
            super(R.layout.hiscenario_dialog_general_single_choice, data);
        }

        /**
         * The radio button only mirrors isVisible; disabling it and making it non-clickable leaves
         * taps to the row's item click listener.
         */
        @Override
        public void convert(BaseViewHolder helper, SystemCapabilityItemInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            RadioButton radioButton = helper.getView(R.id.radioButton);
            radioButton.setChecked(item.isVisible());
            radioButton.setClickable(false);
            radioButton.setEnabled(false);
        }
    }

    /**
     * Only the cancel button is handled: it closes the dialog and clears the shared BubbleTextView
     * flag without reporting a result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
            BubbleTextView.clickFlag = false;
        }
    }

    public MediaControlDialog() {
    }

    /**
     * Keeps the params for later; nothing is read from the input until onViewCreated.
     */
    public MediaControlDialog(DialogParams dialogParams) {
        this.position = dialogParams.getPosition();
        this.index = dialogParams.getIndex();
        this.dialogParams = dialogParams;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;

        Fragment moduleFragment = getParentFragment();
        if (moduleFragment instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(moduleFragment);
        }
        if (getActivity() instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog re-created by the system has no params to show, so it closes.
        if (dialogParams == null) {
            dismiss();
            return;
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        // Applies the card side margin to the list, which relies on its parent being a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(recyclerView.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        // The value must be read before setupList, which uses it to pre-check a row; if several
        // input objects hold the key, the last one wins.
        List<JsonObject> input = dialogParams.getInput();
        if (ScenarioUtils.isNotEmpty(input)) {
            for (JsonObject jsonObject : input) {
                if (jsonObject.has(dialogParams.getParamsKey())) {
                    this.value = jsonObject.get(dialogParams.getParamsKey()).getAsString();
                }
            }
        }
        setupList();
        // set title view
        titleView.setTitle(getString(R.string.hiscenario_please_choose));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
    }
}
