/*
 * Base dialog that edits a device's scenario data, held in a ScenarioActionBase subtype T.
 * onViewCreated wires the title bar and list, then copies the device id, name, type and product id
 * from dialogParams into data. It pulls the "instance" and "dataInfo" objects out of the params
 * and hands them first to the subclass through loadParams, then to dialogHelper for parsing and
 * attaching. showDlg ends the flow: on confirm it sends the serialized result to the parent when
 * data asks for back-fill, and any page change that dialogHelper does not handle closes the
 * dialog.
 */
package com.huawei.hiscenario;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.adapter.DialogListAdapter;
import com.huawei.wisescenario.dialog.smarthome.BaseSmartHomeDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;

import java.util.Collections;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class BaseDeviceParamDialog<T extends ScenarioActionBase> extends BaseSmartHomeDialog {
    public static final Logger LOG = LoggerFactory.getLogger(BaseDeviceParamDialog.class);

    public final T data;

    public DialogParams dialogParams;

    public BaseDeviceParamDialog(DialogParams dialogParams, T data) {
        this.dialogParams = dialogParams;
        this.data = data;
    }

    abstract public void loadParams(JsonObject specJson, DialogParams dlgParams, String psTemplateIdPath);

    @Override
    public boolean isVisibleDlg(UIDlg dlg) {
        // Identity comparison: only the exact UIDlg instance that dialogHelper currently shows
        // counts as visible.
        return dialogHelper.currentDlg == dlg;
    }

    @Override
    public void notifyItemChanged(int position) {
        dialogHelper.dialogListHost.getListAdapter().notifyItemChanged(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title bar reports clicks to this dialog, whose onClick passes them on to
        // dialogHelper.
        data.mTitleView = new TitleBarAdapter(null, (GeneralTitleView) view.findViewById(R.id.dialog_title));
        data.mTitleView.setOnClickListener(this);

        DialogListAdapter adapter = new DialogListAdapter(Collections.emptyList());
        BackFillDividerItemDecor decor = new BackFillDividerItemDecor(getContext());
        SmartHomeDlgController.setupRecyclerView(mRecyclerView, adapter, getContext(), decor);
        DialogListHolder.ListBuilder builder = new DialogListHolder.ListBuilder(false);
        builder.toAdapter = adapter;
        builder.toDecor = decor;
        builder.toRecyclerView = mRecyclerView;
        DialogListHolder holder = builder.build();
        data.mDevId = dialogParams.getDevId();
        data.titleText = dialogParams.getDevName();
        data.backFillPath = dialogParams.getDevType();
        data.mProdId = dialogParams.getProdId();

        // An empty device name falls back to the localized unknown-device string, and the same
        // text is written into mainPage.titleName below.
        if (TextUtils.isEmpty(data.titleText)) {
            data.titleText = getResources().getString(R.string.hiscenario_unknown_device);
        }
        try {
            JsonObject specJson = dialogParams.getParams();
            data.mResult = GsonUtils.getJsonObject(specJson, "instance");
            data.actionInput = GsonUtils.getJsonObject(specJson, "dataInfo");
            JsonObject mainPage = GsonUtils.getJsonObject(data.actionInput, "mainPage");
            data.actionType = GsonUtils.optString(mainPage, "actionTitlePrefix", "");
            data.recordName = GsonUtils.optString(mainPage, "onOffCapabilityId", "");
            // 将 back_confirm 标题风格修改为 confirm
            String titleUIStyle = GsonUtils.getString(mainPage, "titleUIStyle");
            // Lower-casing with a fixed English locale makes the match case-insensitive and
            // independent of the device locale, so "Back_Confirm" also becomes "confirm".
            if (titleUIStyle.toLowerCase(Locale.ENGLISH).equals("back_confirm")) {
                GsonUtils.put(mainPage, "titleUIStyle", "confirm");
            }

            GsonUtils.put(mainPage, "titleName", data.titleText);

            // loadParams runs after mainPage is adjusted and before parseMainPage, so the parser
            // sees its changes to data.actionInput. It is called with null dialog params and a
            // null template path, so implementations must accept both.
            loadParams(specJson, null, null);

            String deviceEventType = dialogParams.getDeviceEventType();
            if (!TextUtils.isEmpty(deviceEventType)) {
                GsonUtils.put(data.actionInput, "deviceEventType;", deviceEventType);
            }

            // 解析主页面
            dialogHelper.parseMainPage(data.actionInput);
        } catch (ScenarioException e) {
            LOG.error("Failed to init UI", e);
            dismiss();
            return;
        }

        // attachDlg is called only when parsing succeeded; otherwise the dialog is dismissed.
        dialogHelper.attachDlg(holder, selectAllColumn, getContext(), this);
    }

    @Override
    public void closeHostWnd() {
        dismiss();
    }

    @Override
    public String getDevId() {
        return data.mDevId;
    }

    @Override
    public void onClick(View v) {
        dialogHelper.onClick(v);
    }

    @Override
    public void showDlg(UIDlg dialog, boolean noAnim, boolean isConfirmBtn) {
        // 处理特殊页面
        if (dialogHelper.setCurrentDlg(dialog, noAnim, isConfirmBtn, data.mTitleView)) {
            return;
        }

        // Reached only when dialogHelper did not handle the page itself; a true result above keeps
        // the dialog open. On confirm with needsBackFill set, the parent gets data.mResult as a
        // JSON string together with the position and index from dialogParams.
        if (isConfirmBtn) {
            if (data.needsBackFill && null != parentCallback) {
                String result = data.mResult.toString();
                GenericParams genericParams = new GenericParams();
                genericParams.setPosition(dialogParams.getPosition());
                genericParams.setIndex(dialogParams.getIndex());
                genericParams.setShowVal(result);
                parentCallback.onBubbleResult(genericParams);
            }
        }

        // Cancel and confirm both close the dialog here; a confirm without back-fill or without a
        // parent callback closes without notifying anyone.
        dismiss();
    }

    @Override
    public void updateConfirmButton() {
        dialogHelper.refreshConfirmState(data.mTitleView);
    }
}
