/*
 * Shows a checklist dialog of light strips read from the dialog JSON under dataInfo.mainPage.list.
 * Strips whose value matches an entry of the saved list, read at the params key of the first input
 * object, start checked, and checked strips sort to the top. A row tap or a checkbox tap flips
 * that item's checked flag and re-evaluates the confirm button, which needs at least one checked
 * strip. On confirm, the checked strips are written back into the first input object. They are
 * then reported, with a comma-joined name string, to the parent fragment's BtDeviceListener before
 * the dialog closes.
 */
package com.huawei.wisescenario.dialog.lightstrip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DragLongClickListener;
import cafebabe.DragSupport;
import cafebabe.StringSlicer;
import cafebabe.TouchHelperConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LightStripDialog extends GenericUIBaseDialog {
    public static final Logger LOG = LoggerFactory.getLogger(LightStripDialog.class);

    /**
     * Holds the strips in display order; toggleChecked indexes into it with adapter positions, so
     * its order must match the adapter's rows.
     */
    public final List<LightStrip> lightStrips = new ArrayList<>();

    @Nullable
    public BtDeviceListener resultListener;

    public JsonObject dialogJson;

    public DialogParams dialogParams;

    public LightStripDialog(JsonObject dialogJson, DialogParams dialogParams) {
        this.dialogJson = dialogJson;
        this.dialogParams = dialogParams;
    }

    private void onItemChildClicked(
        BaseQuickAdapter adapter,
        View view,
        int index) {
        toggleChecked(adapter, index);
    }

    private void onItemRowClicked(
        BaseQuickAdapter adapter,
        View view,
        int index) {
        toggleChecked(adapter, index);
    }

    /**
     * Both click handlers route here: it flips the strip at the adapter position, redraws only
     * that row, then recomputes whether confirm is enabled. The list is not re-sorted, so a newly
     * checked strip keeps its place.
     */
    public final void toggleChecked(BaseQuickAdapter adapter, int index) {
        LightStrip one = lightStrips.get(index);
        one.checked = !one.checked;
        adapter.notifyItemChanged(index);
        updateConfirmState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = getLayoutInflater()
            .inflate(R.layout.hiscenario_dialog_light_strip_component, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addContentView(contentView, params);
        HwRecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        // Title and list are optional; when dataInfo, mainPage or list is absent, the list stays
        // empty and the drawables, adapter and drag setup below still run.
        if (dialogJson.has("dataInfo")) {
            JsonObject dataInfo = dialogJson.getAsJsonObject("dataInfo");
            if (dataInfo.has("mainPage")) {
                JsonObject mainPage = dataInfo.getAsJsonObject("mainPage");
                if (mainPage.has("titleName")) {
                    setTitle(mainPage.get("titleName").getAsString());
                }
                if (mainPage.has("list")) {
                    JsonArray list = mainPage.getAsJsonArray("list");
                    // The early return here skips the title drawables, adapter and drag setup
                    // entirely.
                    if (list == null) {
                        return;
                    }
                    List<LightStrip> lightStripList = null;
                    try {
                        lightStripList = GsonUtils.fromJson(list,
                            new TypeToken<List<LightStrip>>() {}.getType());
                    } catch (ScenarioException e) {
                        LOG.error("parse lightStrips failed");
                    }
                    // The saved selection sits in the first input object at the params key and is
                    // parsed from its string form as a JSON array of strip values.
                    List<JsonObject> input = dialogParams.getInput();
                    Object value = JsonPath.from(dialogParams.getParamsKey()).getValue(
                        input.get(0));
                    // Starts empty so that an empty value or a parse failure leaves every strip
                    // unchecked.
                    List<LightStripValue> selectedList = new ArrayList<>();
                    try {
                        if (!TextUtils.isEmpty(value.toString())) {
                            selectedList = GsonUtils.fromJson(value.toString(),
                                new TypeToken<List<LightStripValue>>() {}.getType());
                        }
                    } catch (ScenarioException e) {
                        LOG.error("parse selectedList failed");
                    }
                    // Effectively final copy so the nested lambda can capture it.
                    List<LightStripValue> finalSelectedList = selectedList;
                    ScenarioUtils.forEachElement(lightStripList,
                        lightStrip -> ScenarioUtils.forEachElement(finalSelectedList,
                            lightStripValue -> {
                                if (Objects.equals(lightStrip.value, lightStripValue)) {
                                    lightStrip.checked = true;
                                }
                            }));
                    // Uses LightStrip.compareTo, so checked strips come first and each group is
                    // ordered by name.
                    Collections.sort(lightStripList);
                    lightStrips.addAll(lightStripList);
                    // Pre-checked strips may already exist here, so the confirm button is set
                    // before any user input.
                    updateConfirmState();
                }
            }
        }

        setTitleLeftDrawable(R.drawable.hiscenario_state_list_drawable_cancel);
        setTitleRightDrawable(R.drawable.hiscenario_state_list_drawable_confirm);
        LightStripAdapter lightStripAdapter = new LightStripAdapter(lightStrips);
        recyclerView.setAdapter(lightStripAdapter);
        lightStripAdapter.addChildClickViewIds(R.id.checkBox);
        lightStripAdapter.setOnItemChildClickListener(this::onItemChildClicked);
        lightStripAdapter.setOnItemClickListener(this::onItemRowClicked);
        // Without a draggable module the list stays clickable but cannot be reordered by dragging.
        if (lightStripAdapter.getDraggableModule() == null) {
            return;
        }
        // Turn on item dragging for the list
        lightStripAdapter.getDraggableModule().dragEnabled = true;
        TouchHelperConfig draggableModule = lightStripAdapter.getDraggableModule();
        draggableModule.dragOnLongPressEnabled = true;
        // Clears the toggle-view touch listener and installs a long-click listener built on this
        // module, so dragging is driven by long presses.
        draggableModule.toggleViewTouchListener = null;
        draggableModule.toggleViewLongClickListener = new DragLongClickListener(draggableModule);
    }

    public final void updateConfirmState() {
        // One-element array because the lambda cannot assign a captured local; strips [unchecked,
        // checked] set it true and enable confirm, while an all-unchecked or empty list disables
        // it.
        final boolean[] hasSelected = {false};
        ScenarioUtils.forEachElement(lightStrips, lightStrip -> {
            if (lightStrip.checked) {
                hasSelected[0] = true;
            }
        });
        titleView4.setRightBtnEnabled(hasSelected[0]);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof BtDeviceListener) {
            resultListener = (BtDeviceListener) FindBugs.nonNullCast(getParentFragment());
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the dialog without reporting anything.
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
        } else if (view.getId() == R.id.hiscenario_ib_confirm) {
            if (resultListener != null) {
                // Names collect in display order, each followed by a comma, alongside one array
                // entry per checked strip.
                StringBuilder names = new StringBuilder();
                JsonArray values = new JsonArray();
                ScenarioUtils.forEachElement(lightStrips, lightStrip -> {
                    if (lightStrip.checked) {
                        names.append(lightStrip.name).append(",");
                        values.add(new JsonObject());
                    }
                });
                // Writes the new values into the first input object in place, before the builder
                // below passes that same input list on.
                JsonPath.from(dialogParams.getParamsKey())
                    .setValue(dialogParams.getInput().get(0), values);
                GenericParams params = new GenericParams.GenericParamsBuilder()
                    .actions(dialogParams.getActions())
                    .index(dialogParams.getIndex())
                    .position(dialogParams.getPosition())
                    .showVal(
                        names.length() == 0 ? names.toString()
                            : StringSlicer.slice(names.toString(), 0, names.length() - 1))
                    .params(dialogParams.getParams())
                    .input(dialogParams.getInput())
                    .flowParams(dialogParams.getFlowParams())
                    .build();
                resultListener.onBubbleResult(params);
                dismiss();
            }
        } else {
            // Clicks on any other view are ignored.
            FindBugs.nop();
        }
    }

    public static class LightStripValue {

    }

    @ToString
    public static class LightStrip implements Comparable {
        public String name;

        public LightStripValue value;

        public boolean checked;

        @Override
        public int compareTo(@NonNull Object o) {
            LightStrip l2 = (LightStrip) o;
            return checked == l2.checked ? name.compareTo(l2.name) : checked ? -1 : 1;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof LightStrip)) {
                return false;
            }
            LightStrip other = (LightStrip) FindBugs.nonNullCast(o);
            return Objects.equals(name, other.name) && Objects.equals(value, other.value)
                && Objects.equals(checked, other.checked);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    public static class LightStripAdapter extends BaseQuickAdapter<LightStrip, BaseViewHolder>
        implements DragSupport {
        /**
         * Each row uses the multiple-choice layout with a name text and a checkbox; onViewCreated
         * registers the checkbox as a child click view.
         */
        public LightStripAdapter(@NonNull List<LightStrip> data) {
            super(R.layout.hiscenario_dialog_general_multiple_choice_w_bg, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, LightStrip lightStrip) {
            baseViewHolder.setText(R.id.tv_name, lightStrip.name);
            HwCheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
            checkBox.setChecked(lightStrip.checked);
        }
    }
}
