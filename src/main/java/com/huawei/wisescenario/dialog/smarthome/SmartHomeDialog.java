/*
 * Abstract base for smart-home bubble dialogs, built from a page JSON plus DialogParams, that
 * report edited values back as GenericParams. createDialog picks the concrete subclass from the
 * kind of data the params carry. The constructor copies actions, inputs, params and flow params
 * and extracts dataInfo. initUi lets the subclass initialise and then has the dialog helper parse
 * dataInfo as the main page. onViewCreated attaches that helper to a recycler list, and later
 * clicks and page switches are delegated to it; notifyParams sends the built result to the parent
 * and activity callbacks.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SmartHomeDlgController;
import com.huawei.hiscenario.DialogListHolder;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.DialogListAdapter;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SmartHomeDialog extends BaseSmartHomeDialog {
    public static final Logger LOG = LoggerFactory.getLogger(SmartHomeDialog.class);
    public List<ScenarioAction> actions;
    public JsonObject dataInfo;
    public DialogParams dialogParams;
    public JsonObject flowParams;
    public List<JsonObject> inputs;
    public JsonObject mParams;
    /**
     * Passed as showVal in buildParams, so it holds whatever FindBugs.nullRef returned unless a
     * subclass assigns it.
     */
    public String showValue = (String) FindBugs.nullRef();

    public abstract void initDialog(JsonObject jsonObject, DialogParams params, String paramsKey);

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean hasValue) {
        // Conflict data is not handled by these dialogs; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDevId() {
        return dialogParams.getDevId();
    }

    /**
     * If either initDialog or parseMainPage throws ScenarioException, the rest is skipped and only
     * an error is logged. When initDialog fails, the main page is never parsed.
     */
    public void initUi(JsonObject jsonObject, DialogParams params, String paramsKey) {
        try {
            initDialog(jsonObject, params, paramsKey);
            this.dialogHelper.parseMainPage(this.dataInfo);
        } catch (ScenarioException e) {
            LOG.error("Failed to init UI");
        }
    }

    /**
     * Reads dialogParams throughout, so it needs a dialog made with the params constructor.
     */
    public GenericParams buildParams() {
        GenericParams.GenericParamsBuilder genericParamsBuilder = new GenericParams.GenericParamsBuilder();
        genericParamsBuilder.actions(this.actions).input(this.inputs);
        genericParamsBuilder.inQueryResponseBody(this.dialogParams.getInQueryResponseBody());
        JsonObject params = this.mParams;
        // params and flowParams are passed only when non-null; otherwise the builder keeps
        // whatever it holds by default.
        if (params != null) {
            genericParamsBuilder.params(params);
        }
        JsonObject flowParamsObject = this.flowParams;
        if (flowParamsObject != null) {
            genericParamsBuilder.flowParams(flowParamsObject);
        }
        // Without a bubble bean, bubbleId stays "" and the condition flag stays false.
        String bubbleId = "";
        if (this.dialogParams.getBubbleBean() != null) {
            bubbleId = this.dialogParams.getBubbleBean().getBubbleName();
        }
        BubbleBean bubbleBean = this.dialogParams.getBubbleBean();
        boolean conditionFlag = false;
        if (bubbleBean != null) {
            conditionFlag = bubbleBean.isConditionFlag();
        }
        return genericParamsBuilder.position(this.dialogParams.getPosition()).bubbleId(bubbleId).index(this.dialogParams.getIndex()).additionalConditionsFlag(conditionFlag).showVal(this.showValue).build();
    }

    public void notifyParams() {
        if (this.parentCallback != null) {
            GenericParams builtParams = buildParams();
            // The enable-scenario bubble goes to onBubbleInputResult; every other bubble goes
            // through onBubbleResult. Both parent and activity callbacks may fire for one save.
            if (builtParams.getBubbleId().equals("ui.huawei.enableScenario")) {
                this.parentCallback.onBubbleInputResult(builtParams);
            } else {
                this.parentCallback.onBubbleResult(builtParams);
            }
        }
        // The activity callback gets its own freshly built GenericParams, separate from the one
        // sent to the parent.
        if (this.activityCallback != null) {
            this.activityCallback.onBubbleResult(buildParams());
        }
    }

    @Override
    public void closeHostWnd() {
        dismiss();
    }

    @Override
    public void showDlg(UIDlg dlg, boolean refreshData, boolean saveData) {
        // When the helper cannot switch to the requested page, the whole dialog closes rather than
        // staying on the old page.
        if (!this.dialogHelper.setCurrentDlg(dlg, refreshData, saveData, this.titleView4)) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        HwRecyclerView recyclerView = (HwRecyclerView) view.findViewById(R.id.recyclerView);
        // The list starts with an empty adapter; the helper fills it once attachDlg links it to
        // this dialog.
        DialogListHolder.ListBuilder listBuilder = new DialogListHolder.ListBuilder(false);
        listBuilder.toRecyclerView = recyclerView;
        listBuilder.toAdapter = new DialogListAdapter(Collections.emptyList());
        listBuilder.toDecor = new BackFillDividerItemDecor(getContext());
        DialogListHolder holder = listBuilder.build();
        SmartHomeDlgController.setupRecyclerView(holder.getRecyclerView(), holder.getListAdapter(), getContext(), holder.getDividerDecor());
        this.dialogHelper.attachDlg(holder, this.selectAllColumn, getContext(), this);
    }

    @Override
    public void onClick(View view) {
        this.dialogHelper.onClick(view);
    }

    /**
     * Precedence is actions, then params, then inputs. For example, params carrying both actions
     * and input yield an ActionDialog. Only InputDialog receives pageMode. When none of the three
     * is present the result is null, so callers must check for it.
     */
    public static SmartHomeDialog createDialog(JsonObject jsonObject, DialogParams params, String paramsKey, boolean pageMode) {
        if (ScenarioUtils.isNotEmpty(params.getActions())) {
            return new ActionDialog(jsonObject, params, paramsKey);
        }
        if (params.getParams() != null) {
            return new ParamDialog(jsonObject, params, paramsKey);
        }
        if (ScenarioUtils.isNotEmpty(params.getInput())) {
            return new InputDialog(jsonObject, params, paramsKey, pageMode);
        }
        return null;
    }

    public SmartHomeDialog(JsonObject jsonObject, DialogParams params, String paramsKey) {
        // If dataInfo is missing or unreadable, the error is logged and dataInfo stays unset;
        // initUi later passes that value to parseMainPage.
        try {
            this.dataInfo = GsonUtils.getJsonObject(jsonObject, "dataInfo");
        } catch (ScenarioException e) {
            LOG.error("get pageMap failed");
        }
        this.dialogParams = params;
        this.actions = params.getActions();
        this.inputs = params.getInput();
        this.mParams = params.getParams();
        this.flowParams = params.getFlowParams();
    }

    /**
     * Leaves every field unset; getDevId and buildParams need dialogParams, so this form suits
     * only paths that never reach them.
     */
    public SmartHomeDialog() {
    }
}
