/*
 * Adds a water heater section to the shared device settings screen, with an instruction item and a
 * switch for receiving breakdown messages, and reports usage statistics for the time the screen is
 * open. onCreate inflates the section into expandContainer and posts RuleFetchTask on a
 * main-looper handler. The task requests rules of type 2 and retries after 500 ms on result codes
 * -3 or -10 while the activity is alive. applyBreakdownRule turns the switch on and records ruleId
 * when a rule has a "breakdown/code" condition on this device. SwitchResultHandler handles close
 * (what 1) and open (what 2) outcomes, and buildRuleEntity turns rule JSON into a RuleInfoEntity
 * bound to this device.
 */
package com.huawei.app.devicecontrol.activity.devices.water;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.DeviceController;
import cafebabe.DeviceLayoutUtils;
import cafebabe.InstructionClickListener;
import cafebabe.JsonUtil3;
import cafebabe.Logger2;
import cafebabe.ReceiveSwitchListener;
import cafebabe.BaseResultCallback;
import cafebabe.RtlLayoutHelper;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.ParameterJsonObject;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetRulesDataEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.Condition;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * 热水器设备管理
 *
 */
public class DeviceWaterExpandSettingActivity extends DeviceSettingActivity {
    public static final String TAG = DeviceWaterExpandSettingActivity.class.getSimpleName();

    @SuppressWarnings("checkstyle:MemberName")
    public HwSwitch waterSwitch;
    @SuppressWarnings("checkstyle:MemberName")
    public SettingItemView instructionItem;
    /**
     * Filled in onCreate from the cloud root path plus a fixed instruction page path.
     */
    public String instructionUrl = "";
    /**
     * Set when a breakdown rule is found or an open succeeds, and cleared to "" when a close
     * succeeds.
     */
    public String ruleId; //规则id
    /**
     * Start of the visible period passed to the statistics report. onResume resets it when
     * reportPending is true.
     */
    public long startTime;
    public String productId;
    public String deviceSn;
    public String deviceModel;
    public RuleFetchTask ruleFetchTask;
    public Handler handler;
    /**
     * When true, onPause sends a report and the next onResume restarts the timer. onResume always
     * clears it.
     */
    public boolean reportPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the fetch task is posted. It is bound to the main looper, so switch
        // results and retries run on the UI thread.
        handler = new SwitchResultHandler(this);
        startTime = System.currentTimeMillis();
        // Without device info these stay null and are still passed to the statistics report.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            deviceSn = deviceEntity.getDeviceInfo().getSn();
            deviceModel = deviceEntity.getDeviceInfo().getModel();
        }
        instructionUrl = Logger2.concat(IotHostManager.getInstance().getCloudUrlRootPath(), "/116I/instruction.html");
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_water_expand_setting, null);
        // Inflated with a null parent and attached only if the container exists. Its views are
        // looked up and wired either way.
        if (expandContainer != null) {
            expandContainer.addView(view);
        }
        // 修改分割线左右间距
        View lineView = findViewById(R.id.settings_instruction_divider);
        updateViewMargin(lineView, 12, 12, 48, 48);

        instructionItem = view.findViewById(R.id.siv_waterSet_instru);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.setting_btn_receive_message);
        TextView textView = linearLayout.findViewById(R.id.text);
        textView.setText(getResources().getString(R.string.water_bioler_receive_msg));
        RtlLayoutHelper.getInstance().applyLayoutDirection(textView);
        waterSwitch = (HwSwitch) linearLayout.findViewById(R.id.switch_widget);

        // 设置间距
        DeviceLayoutUtils.setPaddingByScreen(linearLayout, 48, 48, 12, 12);

        // The first run creates the task. Otherwise queued runs are removed so that only one fetch
        // is pending.
        if (ruleFetchTask == null) {
            ruleFetchTask = new RuleFetchTask();
        } else {
            handler.removeCallbacks(ruleFetchTask);
        }
        // Posting runs the first fetch after onCreate returns instead of inside it.
        handler.post(ruleFetchTask);


        instructionItem.setOnClickListener(new InstructionClickListener(this));
        waterSwitch.setOnCheckedChangeListener(new ReceiveSwitchListener(this));
    }

    @Override
    public void onDestroy() {
        // Removes a queued retry so the task does not run after destruction. The statistics report
        // is sent regardless.
        if (ruleFetchTask != null) {
            handler.removeCallbacks(ruleFetchTask);
        }
        BiBaseActivity.reportDeviceStatistic(startTime, productId, deviceSn, "waterExpandSetting", deviceModel);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (reportPending) {
            BiBaseActivity.reportDeviceStatistic(startTime, productId, deviceSn, "waterExpandSetting", deviceModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reportPending) {
            startTime = System.currentTimeMillis();
        }
        reportPending = false;
    }

    /**
     * Returns null for an empty string or a missing device. Otherwise the name is the device id
     * followed by the JSON "name", and logic, matchNow and ruleType are copied. The condition and
     * action lists are set only when parsing gives a non-empty list.
     */
    public final RuleInfoEntity buildRuleEntity(String ruleInfoStr) {
        if (TextUtils.isEmpty(ruleInfoStr) || deviceEntity == null) {
            return null;
        }
        JSONObject ruleInfoObj = JsonUtil3.parseJsonObject(ruleInfoStr);
        RuleInfoEntity ruleInfoEntity = new RuleInfoEntity();
        ruleInfoEntity.setAuthor(deviceEntity.getHomeId());
        ruleInfoEntity.setName(Logger2.concat(deviceEntity.getDeviceId(), ruleInfoObj.getString("name")));
        // 获取条件
        List<ConditionDeviceDataEntity> conditionList = JsonUtil3.parseArray(ruleInfoObj.getString("conditions"),
                ConditionDeviceDataEntity.class);
        if (conditionList != null && !conditionList.isEmpty()) {
            List<BaseConditionEntity> conditionBaseList = new ArrayList<>(conditionList.size());
            for (ConditionDeviceDataEntity tempCondition : conditionList) {
                // Null conditions and conditions without device info are dropped. The rest are
                // pointed at this device's type and id.
                if (tempCondition == null || tempCondition.getDeviceInfo() == null) {
                    continue;
                }
                tempCondition.getDeviceInfo().setDeviceType(deviceEntity.getDeviceType());
                tempCondition.getDeviceInfo().setDeviceId(deviceEntity.getDeviceId());
                conditionBaseList.add(tempCondition);
            }
            ruleInfoEntity.setConditions(conditionBaseList);
        }
        // 获取执行内容
        List<ActionPushEntity> actionPushList = JsonUtil3.parseArray(ruleInfoObj.getString("actions"),
                ActionPushEntity.class);
        if (actionPushList != null && !actionPushList.isEmpty()) {
            List<BaseActionEntity> actionBaseList = new ArrayList<>(actionPushList.size());
            for (ActionPushEntity pushEntity : actionPushList) {
                // Only push actions that have push info and a click action are kept; any others
                // are dropped from the rule.
                if (pushEntity.getPushInfo() != null && pushEntity.getPushInfo().getClickAction() != null) {
                    ParameterJsonObject parameter = pushEntity.getPushInfo().getClickAction().getParameter();
                    if (parameter != null) {
                        // The {deviceId} placeholder in the fixed intent template is replaced with
                        // this device's id.
                        parameter.setIntent("intent://push.app.example/push_data?action=jumpToDeviceActivity&para=deviceId&deviceId={deviceId}#Intent;scheme=smarthome;end".replace(
                                "{deviceId}", deviceEntity.getDeviceId()));
                    }
                    actionBaseList.add(pushEntity);
                }
            }
            ruleInfoEntity.setActions(actionBaseList);
        }
        ruleInfoEntity.setLogic(ruleInfoObj.getString("logic"));
        ruleInfoEntity.setMatchNow(ruleInfoObj.getString("matchNow"));
        ruleInfoEntity.setRuleType(ruleInfoObj.getInteger("ruleType"));
        return ruleInfoEntity;
    }

    /**
     * Bound to the main looper. handleMessage receives the activity as object and does nothing if
     * it or the message is null.
     */
    public static class SwitchResultHandler extends WeakHandler {

        public SwitchResultHandler(DeviceWaterExpandSettingActivity baseActivity) {
            super(baseActivity, Looper.getMainLooper());
        }

        @SuppressWarnings("checkstyle:MagicNumber")
        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceWaterExpandSettingActivity activity = (DeviceWaterExpandSettingActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                // Close result: the switch is enabled again in every case. arg1 0 clears ruleId;
                // any other value shows a failure toast and sets the switch back to checked.
                case 1:
                    if (activity.waterSwitch != null) {
                        activity.waterSwitch.setEnabled(true);
                        if (msg.arg1 == 0) {
                            ToastUtil.showToast(R.string.water_bioler_close_success);
                            activity.ruleId = "";
                        } else {
                            ToastUtil.showToast(R.string.water_bioler_close_failed);
                            activity.waterSwitch.setChecked(true);
                        }
                    }
                    break;
                // Open result: a non-zero arg1 sets the switch back to unchecked. Success with a
                // RuleInfoEntity in obj stores its rule id; success without one only enables the
                // switch again.
                case 2:
                    if (activity.waterSwitch != null) {
                        activity.waterSwitch.setEnabled(true);
                        if (msg.arg1 != 0) {
                            ToastUtil.showToast(R.string.water_bioler_open_failed);
                            activity.waterSwitch.setChecked(false);
                        } else if (msg.obj instanceof RuleInfoEntity) {
                            ToastUtil.showToast(R.string.water_bioler_open_success);
                            RuleInfoEntity ruleInfoEntity = (RuleInfoEntity) msg.obj;
                            activity.ruleId = ruleInfoEntity.getRuleId();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inner class, so it uses the outer activity's handler and can post itself again for a retry.
     */
    public class RuleFetchTask implements Runnable {
        @Override
        public void run() {
            GetRulesDataEntity getRulesDataEntity = new GetRulesDataEntity();
            getRulesDataEntity.setRuleType(2);
            DeviceController.getInstance().getRules(getRulesDataEntity, new BaseResultCallback() {
                @Override
                public void onResult(int resultCode, String resultDesc, @Nullable Object object) {
                    if (resultCode != 0) {
                        // Only codes -3 and -10 retry, with no limit while those codes repeat and
                        // the activity lives. Any other failure stops fetching.
                        if ((resultCode == -3 || resultCode == -10)
                                && !DeviceWaterExpandSettingActivity.this.isDestroyed()) {
                            // 获取失败时延时重新获取
                            handler.postDelayed(RuleFetchTask.this, 500);
                        }
                    } else {
                        // A successful result that is not a String is ignored.
                        if (object instanceof String) {
                            applyBreakdownRule(DeviceWaterExpandSettingActivity.this, (String) object);
                        }
                    }
                }
            });
        }
    }

    /**
     * Goes through the rules in order; the first rule with a condition on this device's id and
     * path "breakdown/code" checks the switch and stores its id. Example: if rule A's condition
     * names another device and rule B's names this one, B is chosen. With no match the switch is
     * left unchanged.
     */
    public static void applyBreakdownRule(DeviceWaterExpandSettingActivity settingActivity, String data) {
        List<RuleInfo> rawList = JsonUtil3.parseArray(data, RuleInfo.class);
        if (rawList == null || rawList.isEmpty()) {
            return;
        }
        for (RuleInfo ruleInfo : rawList) {
            boolean matched = false;
            if (ruleInfo != null) {
                List<Condition> conditions = ruleInfo.getConditions();
                if (conditions != null && !conditions.isEmpty()) {
                    for (Condition tempCondition : conditions) {
                        DeviceInfoEntity deviceInfoEntity = tempCondition.getDeviceInfo();
                        if (deviceInfoEntity == null) {
                            continue;
                        }
                        // With no device entity, every condition is skipped and no rule can match.
                        HiLinkDeviceEntity refDevice = settingActivity.deviceEntity;
                        if (refDevice == null
                                || !TextUtils.equals(refDevice.getDeviceId(),
                                deviceInfoEntity.getDeviceId())) {
                            continue;
                        }
                        if (TextUtils.equals(deviceInfoEntity.getPath(), "breakdown/code")) {
                            matched = true;
                            break;
                        }
                    }
                }
            }
            // Rules with no matching condition, including null rules, move on to the next rule.
            if (!matched) {
                continue;
            }

            settingActivity.waterSwitch.setChecked(true);
            settingActivity.ruleId = ruleInfo.getRuleId();
            return;
        }
    }
}
