/*
 * Provides a single-line text dialog that edits one string inside the dialog's input JSON list,
 * found by a dotted key path from the bubble bean. createWithParams stores the params as JSON in
 * the fragment arguments, and onCreate parses dialogParams back. bindParams derives inputList and
 * paramsPath, fills the editor with the current value from getOldText, and wires the buttons. On
 * confirm, validated text goes to setValue. setValue writes it into the first input holding the
 * path, builds GenericParams, and hands them to a BtDeviceListener parent fragment or activity
 * before dismissing.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.Supplier;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoundTextDlg extends EditDlg {
    public static final Logger LOG = LoggerFactory.getLogger(SoundTextDlg.class);
    public DialogParams dialogParams;
    /**
     * Optional; when set, it is told about every dismissal in onDismiss.
     */
    public FragmentListener dismissListener;
    public List<JsonObject> inputList;
    public String oldText;
    /**
     * Key path segments, all but the last naming nested objects and the last naming the string
     * field; set in bindParams.
     */
    public String[] paramsPath;

    @Override
    public void bindParams() {
        // inputList and paramsPath must be set before getOldText, which reads both.
        this.inputList = this.dialogParams.getInput();
        this.paramsPath = this.dialogParams.getBubbleBean().getParamsKey().split("\\.");
        String text = getOldText();
        this.oldText = text;
        this.mTitleView.setText(R.string.hiscenario_customize_content);
        setEditorText(text);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SoundTextDlg.this.onConfirmClick(view);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SoundTextDlg.this.onCancelClick(view);
            }
        });
        postShowKeyboard();
    }

    /**
     * Returns the value at paramsPath from the first input, in list order, where the walk succeeds
     * and the last key exists. The result is "" when the path is missing or empty, the list is
     * null, or no input matches. For path "a.b", an input {"a":{"b":"hi"}} steps into "a", finds
     * "b" and returns "hi"; an earlier input where that step throws or lacks "b" is passed over.
     */
    public String getOldText() {
        String[] path = this.paramsPath;
        if (path == null || path.length < 1) {
            LOG.error("no path");
            return "";
        } else if (this.inputList == null) {
            LOG.error("input is null");
            return "";
        } else {
            int index = 0;
            while (index < this.inputList.size()) {
                JsonObject jsonObject = this.inputList.get(index);
                if (jsonObject != null) {
                    // For a one-key path lastIndex is 0, so the loop does not run and the key is
                    // looked up on the input itself.
                    int lastIndex = this.paramsPath.length - 1;
                    boolean pathFound = true;
                    // Walk down to the object holding the last key of the path
                    for (int depth = 0; depth < lastIndex; depth++) {
                        try {
                            jsonObject = GsonUtils.getJsonObject(jsonObject, this.paramsPath[depth]);
                        } catch (ScenarioException e) {
                            pathFound = false;
                            break;
                        }
                    }
                    if (pathFound && jsonObject.has(this.paramsPath[lastIndex])) {
                        String text = "";
                        try {
                            text = GsonUtils.getString(jsonObject, this.paramsPath[lastIndex]);
                        } catch (ScenarioException e) {
                            // an unreadable value yields empty text
                        }
                        // A read that throws leaves "" and still ends the search with ""; only a
                        // null result moves on to the next input.
                        if (text != null) {
                            return text;
                        }
                    }
                }
                index++;
            }
            LOG.error("path is error");
            return "";
        }
    }

    /**
     * Writes text into the first input where the full path exists, then stops. The result is
     * reported even when inputList is null or no input matched. paramsPath must already be set by
     * bindParams.
     */
    public void setValue(String text) {
        List<JsonObject> list = this.inputList;
        if (list != null) {
            int index = 0;
            while (index < this.inputList.size()) {
                JsonObject jsonObject = this.inputList.get(index);
                if (jsonObject != null) {
                    int lastIndex = this.paramsPath.length - 1;
                    boolean pathFound = true;
                    // Walk down to the object holding the last key of the path
                    for (int depth = 0; depth < lastIndex; depth++) {
                        try {
                            jsonObject = GsonUtils.getJsonObject(jsonObject, this.paramsPath[depth]);
                        } catch (ScenarioException e) {
                            pathFound = false;
                            break;
                        }
                    }
                    if (pathFound && jsonObject.has(this.paramsPath[lastIndex])) {
                        GsonUtils.put(jsonObject, this.paramsPath[lastIndex], text);
                        break;
                    }
                }
                index++;
            }
        }
        GenericParams.GenericParamsBuilder genericParamsBuilder = new GenericParams.GenericParamsBuilder();
        genericParamsBuilder.position(this.dialogParams.getPosition()).index(this.dialogParams.getIndex()).showVal(text).actions(this.dialogParams.getActions()).input(this.dialogParams.getInput());
        // The builder passes through StringUtils2.applyDialogParams before params are set and the
        // result is built.
        GenericParams build = StringUtils2.applyDialogParams(this.dialogParams, genericParamsBuilder).params(this.dialogParams.getParams()).build();
        // A listening parent fragment takes priority over the activity. If neither implements
        // BtDeviceListener, nothing is reported and the dialog stays open.
        if (getParentFragment() instanceof BtDeviceListener) {
            ((BtDeviceListener) getParentFragment()).onBubbleResult(build);
            dismiss();
        } else if (getActivity() instanceof BtDeviceListener) {
            ((BtDeviceListener) FindBugs.cast(getActivity())).onBubbleResult(build);
            dismiss();
        }
    }

    @NonNull
    public static <T extends SoundTextDlg> T createWithParams(DialogParams params, Supplier<T> supplier, int maxLength) {
        Bundle bundle = new Bundle();
        bundle.putString("dialogParams", GsonUtils.toJson(params));
        EditDlg.Params editParams = new EditDlg.Params();
        editParams.maxLength = maxLength;
        bundle.putString("editParams", GsonUtils.toJson(editParams));
        T t = supplier.get();
        t.setArguments(bundle);
        return t;
    }

    private void onConfirmClick(View view) {
        String text = this.editText.getText().toString();
        if (text.trim().isEmpty()) {
            showErrorRes(R.string.hiscenario_input_characters);
        } else if (hasSpecialChars(text)) {
            showErrorRes(getSpecialCharsErrorRes());
        } else if (ScenarioUtils.countChineseCharacters(text) + text.length() > this.mMaxLength) {
            showErrorNotice(getString(R.string.hiscenario_too_many_chars, Integer.valueOf(this.mMaxLength)));
        } else {
            setValue(text.trim());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setDismissListener(FragmentListener fragmentListener) {
        this.dismissListener = fragmentListener;
    }

    public static SoundTextDlg create(DialogParams params) {
        // 100 is the limit used by the parent's weighted confirm check.
        return createWithParams(params, SoundTextDlg::new, 100);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Every later method assumes dialogParams is set, so missing or unparseable arguments
            // fail here with IllegalStateException.
            this.dialogParams = GsonUtils.fromJson(requireArguments().getString("dialogParams"), DialogParams.class);
        } catch (ScenarioException e) {
            throw new IllegalStateException("parse mDialogParams failed");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentListener fragmentListener = this.dismissListener;
        if (fragmentListener != null) {
            // getParentFragment() is null when the dialog is not hosted inside another fragment,
            // and the listener receives that null.
            fragmentListener.onDialogDismissed(getParentFragment());
        }
    }
}
