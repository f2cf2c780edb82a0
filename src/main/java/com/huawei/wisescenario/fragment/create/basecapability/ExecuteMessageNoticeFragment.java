/*
 * Collects a notice text from the user and hands it back to the launching activity. initViews
 * reads the "systemCapabilityInfo" JSON and the "executeSystem" flag from the intent, limits input
 * to 100 characters and wires the watcher and the done button. On submit, valid text is either
 * returned as is (flag 0, result code 3) or sent along with an asynchronous ability query to
 * SubmitActionCallback. resolveActionFromJson takes a JSON detail reply, writes the text into the
 * first action's input and title, and finishes with result code 1 on the UI thread. Static
 * accessors give helpers that receive this fragment the done button, the hint line and the hint
 * display.
 */
package com.huawei.wisescenario.fragment.create.basecapability;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.StringUtil;

import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.LengthLimitFilter;
import com.huawei.hiscenario.NameFilterCallback;
import com.huawei.hiscenario.NameTextWatcher;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.SubmitActionCallback;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwedittext.widget.HwEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行消息通知的Fragment
 */
public class ExecuteMessageNoticeFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(ExecuteMessageNoticeFragment.class);

    public HwEditText nameEdit;

    /**
     * Disabled in initViews; enabling it is left to code reaching it through getDoneButton.
     */
    public HwButton doneButton;

    /**
     * Raw JSON of the "systemCapabilityInfo" extra; may be null when the extra is absent.
     */
    public String data;

    /**
     * 为0时直接返回输入的消息内容，否则查询指令后返回
     */
    public int executeSystem = 0;

    /**
     * 文本类型提示 tv
     */
    public HwTextView noticeLineView;

    /**
     * Stays null when the extra is missing or fails to parse; the query path in submitName needs
     * its type and id.
     */
    public SystemCapabilityInfo capabilityInfo;

    public static ExecuteMessageNoticeFragment newInstance() {
        return new ExecuteMessageNoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Large font scales get a separate layout; both must define every view id that initViews
        // looks up.
        if (AppSignatureUtils.isLargeFontScale()) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.hiscenario_fragment_execute_notice_message_big, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.hiscenario_fragment_execute_notice_message, null);
        }
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        SafeIntent safeIntent = new SafeIntent(getActivity().getIntent());
        data = safeIntent.getStringExtra("systemCapabilityInfo");
        // Defaults to 0 when the extra is absent, which selects the direct-return path.
        executeSystem = safeIntent.getIntExtra("executeSystem", 0);
        if (!TextUtils.isEmpty(data)) {
            try {
                capabilityInfo = GsonUtils.fromJson(data, SystemCapabilityInfo.class);
            } catch (ScenarioException e) {
                LOG.warn("system Capability data read fail");
            }
        }
        nameEdit = view.findViewById(R.id.execute_notice_name);
        doneButton = view.findViewById(R.id.btn_execute_notice_done);
        doneButton.setEnabled(false);
        noticeLineView = view.findViewById(R.id.tv_line_notice);
        // The filter caps typing at 100 characters and reports through NameFilterCallback;
        // submitName repeats the same 100 check.
        nameEdit.setFilters(new InputFilter[]{new LengthLimitFilter(100, new NameFilterCallback(this))});
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
        doneButton.setOnClickListener(this::submitName);
    }

    /**
     * 点击完成提交
     *
     * @param view 视图
     */
    private void submitName(View view) {
        // Text that is empty after trimming shows a toast and submits nothing.
        if (!TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            String actionTitle;
            if (nameEdit.getText().toString().trim().length() > 100) {
                // Shows the allowed length range, filled with 1 and 100, in the hint line.
                actionTitle = getString(R.string.hiscenario_scene_name_input, 1, 100);
                showNoticeMessage(actionTitle);
            } else if (!InputValidator.containsSpecialChars(nameEdit.getText().toString().trim())) {
                if (executeSystem == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("MessageNoticeContent", nameEdit.getText().toString().trim());
                    intent.putExtra("type", 1);
                    // Result code 3 with type 1 returns the plain trimmed text without any action
                    // JSON.
                    getActivity().setResult(3, intent);
                    getActivity().finish();
                } else {
                    String actionExecuteTitle = nameEdit.getText().toString().trim();
                    // The request type comes from the capability's string type; Integer.parseInt
                    // throws NumberFormatException when it is not numeric.
                    GetAbilityInfoReqBean getAbilityInfoReqBean = new GetAbilityInfoReqBean.GetAbilityInfoReqBeanBuilder()
                            .subType(4).type(Integer.parseInt(capabilityInfo.getType()))
                            .prodId(capabilityInfo.getId()).build();
                    // The trimmed text travels with the callback so it can be inserted once the
                    // action detail arrives.
                    ScenarioModelHolder.sInstance.queryAction(getAbilityInfoReqBean)
                            .enqueue(new SubmitActionCallback(this, actionExecuteTitle));
                }
            } else {
                actionTitle = getString(R.string.hiscenario_can_not_contains_special_characters);
                showNoticeMessage(actionTitle);
            }
        } else {
            getContext();
            ToastUtils.showToast(getString(R.string.hiscenario_enter_message_content));
        }
    }

    /**
     * Result code 1 with type 1 returns a full action JSON rather than plain text, unlike the
     * direct path in submitName.
     */
    private void finishWithContent(String content) {
        Intent intent = new Intent();
        intent.putExtra("MessageNoticeContent", content);
        intent.putExtra("type", 1);
        getActivity().setResult(1, intent);
        getActivity().finish();
    }

    public static HwTextView getNoticeLineView(ExecuteMessageNoticeFragment fragment) {
        return fragment.noticeLineView;
    }

    /**
     * 将用户输入的文本插入到指令中
     *
     * @param detailInfo detailInfo
     * @param actionName actionName
     * @param actionBeans actionBeans
     */
    private void insertTextIntoAction(SystemCapabilityDetailInfo detailInfo, String actionName,
                                      List<?> actionBeans) {
        // The list only guards against an empty action set; the action itself is read again from
        // detailInfo.
        if (actionBeans != null && actionBeans.size() > 0) {
            // 解析后的指令信息
            final ScenarioAction scenarioAction = detailInfo.getInstance().getActions().get(0);
            // Serialized to a JSON string so injectNoticeText can edit it with org.json.
            String actionString = GsonUtils.toJson(scenarioAction, ScenarioAction.class);
            injectNoticeText(actionString, actionName);
        }
    }

    /**
     * 显示提示信息
     *
     * @param fragment fragment
     * @param name name
     */
    public static void showTextHint(ExecuteMessageNoticeFragment fragment, String name) {
        fragment.showNoticeMessage(name);
    }

    /**
     * json info转换成模型对象
     *
     * @param fragment fragment
     * @param jsonData jsonData
     * @param actionName actionName
     */
    public static void resolveActionFromJson(ExecuteMessageNoticeFragment fragment, String jsonData,
                                             String actionName) {
        fragment.parseSystemInfo(jsonData, actionName);
    }

    public static HwButton getDoneButton(ExecuteMessageNoticeFragment fragment) {
        return fragment.doneButton;
    }

    /**
     * Sets the first input's "text" to the notice, then rebuilds the title by dropping its last
     * character and appending the notice and "}": title "Send {}" with "hi" becomes "Send {hi}".
     */
    public void injectNoticeText(String strData, String actionName) {
        try {
            JSONObject jsonObject = new JSONObject(strData);
            JSONArray input = jsonObject.optJSONArray("input");
            JSONObject inputObj = input.optJSONObject(0);
            inputObj.put("text", actionName);
            String title = jsonObject.optString("title");
            String afterTitle = StringUtil.substring(title, 0, title.length() - 1);
            String newTitle = new StringBuffer().append(afterTitle).append(actionName).append("}").toString();
            jsonObject.put("title", newTitle);
            String afterActionName = jsonObject.toString();
            // Finishing is posted to the UI thread, so this method can be called from the thread
            // that delivers the query reply.
            getActivity().runOnUiThread(() -> {
                finishWithContent(afterActionName);
            });
        } catch (JSONException objEx) {
            // empty catch
        }
    }

    /**
     * Empty input returns early; a parse failure leaves detailInfo null, and the chain then calls
     * insertTextIntoAction only when the detail, its instance and its action list are all present.
     */
    public final void parseSystemInfo(String jsonData, String content) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        SystemCapabilityDetailInfo detailInfo = null;
        try {
            detailInfo = GsonUtils.fromJson(jsonData, SystemCapabilityDetailInfo.class);
        } catch (ScenarioException e) {
            LOG.error("parse info failed");
        }
        // Copied into a local that is never reassigned because the lambda below can only capture
        // effectively final variables.
        SystemCapabilityDetailInfo finalDetailInfo = detailInfo;
        ScenarioOptional.ofNullable(detailInfo).map(SystemCapabilityDetailInfo::getInstance)
                .map(SystemCapabilityDetailInfo.InstanceBean::getActions)
                .ifPresent((actionBeans) -> insertTextIntoAction(finalDetailInfo, content, actionBeans));
    }

    /**
     * 绘制文本内容的提示
     *
     * @param name name
     */
    public final void showNoticeMessage(String name) {
        // A null message clears and hides the hint line; any other value shows it.
        if (name != null) {
            noticeLineView.setVisibility(View.VISIBLE);
            noticeLineView.setText(name);
        } else {
            noticeLineView.setText("");
            noticeLineView.setVisibility(View.GONE);
        }
    }
}
