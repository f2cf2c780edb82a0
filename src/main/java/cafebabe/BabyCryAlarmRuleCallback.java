/*
 * Takes the cloud's answer to the rule query for one camera and turns the returned rules into a
 * list of names. When the camera's baby cry rule is among them, it stores that in the preferences
 * and stops. Otherwise it builds a device-data condition and a terminal push action, wraps them in
 * a rule and posts it to the cloud rule endpoint. A second, inner callback writes the stored state
 * only after the cloud accepts that rule. Both writes use the same per-device key from the handle.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.Action;
import com.huawei.smarthome.common.entity.entity.model.rule.Condition;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the rule query for a camera's baby cry alarm rule (DeviceUtils4.initExtraAbility):
 * when the cloud holds the rule (named StringUtils2.getBabyCryAlarmRuleName), it is marked as
 * created (state 2 under BabyCryAlarmHandle.getStorageKey); otherwise the rule is created: the
 * camera's "babyCryAlarm" characteristic of its "carmera" service turning 1 pushes the baby cry
 * notice, built with ConnectionModeManager's baby cry template and click action (state 1 once the
 * cloud reports it created). A failed query changes nothing.
 */
public class BabyCryAlarmRuleCallback implements NetworkRequestCallback {
    private static final String TAG = "dj5";

    public final BabyCryAlarmHandle handle;

    public final AiLifeDeviceEntity entity;

    public BabyCryAlarmRuleCallback(BabyCryAlarmHandle handle, AiLifeDeviceEntity entity) {
        this.handle = handle;
        this.entity = entity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        // A status other than 200, an empty body or a missing device returns before anything is
        // written, so the stored state stays as it was.
        if (statusCode != 200 || response == null || entity == null) {
            AppLogger.warn(true, TAG, "query baby cry rule statusCode = ", statusCode);
            return;
        }
        String deviceId = entity.getDeviceId();
        // The list is matched with equals, so the rule counts only when a cloud rule name is
        // exactly the device's baby cry rule name.
        List<String> cloudRuleNames = CameraVoipRuleCallback.ruleNames(
            JsonUtil3.parseJsonList(response.toString(), RuleInfo.class));
        if (cloudRuleNames.contains(StringUtils2.getBabyCryAlarmRuleName(deviceId))) {
            AppLogger.info(true, TAG, "baby cry rule has created");
            PreferenceUtil.putValue(AppContextHelper.getAppContext(), handle.getStorageKey(deviceId), 2);
            return;
        }
        // The serial number reported by the voip handle goes into the push content under devSn,
        // next to the device and product ids.
        String devSn = PluginVoipHandle.getInstance().getUuid(entity);
        ConnectionModeManager ruleManager = ConnectionModeManager.getInstance();

        Condition condition = new Condition();
        // The rule fires when the device data at the path below equals the string "1"; the list
        // holds only this condition.
        condition.setType("DEVICE_DATA");
        condition.setOperator("=");
        condition.setValue("1");
        DeviceInfoEntity conditionDevice = new DeviceInfoEntity();
        conditionDevice.setDeviceId(deviceId);
        conditionDevice.setPath("carmera/babyCryAlarm");
        conditionDevice.setDeviceType(entity.getDeviceType());
        condition.setDeviceInfo(conditionDevice);
        List<Condition> conditions = new ArrayList<>(1);
        conditions.add(condition);

        JSONObject content = SharedHelpers.newJsonFourKeys("devId", deviceId, "proId", entity.getProdId());
        content.put("devSn", devSn);
        PushInfo pushInfo = new PushInfo();
        pushInfo.setType(3);
        // The push info carries a click action and a content template, both built by the rule
        // manager for this device.
        pushInfo.setClickAction(ruleManager.buildClickAction(deviceId, true));
        pushInfo.setContentTemplate(ruleManager.buildContentTemplate(content, true));
        Action action = ruleManager.createTerminalPushAction();
        action.setPushInfo(pushInfo);
        List<Action> actions = new ArrayList<>(1);
        actions.add(action);

        // The rule is assembled from the single condition and the single action and is sent to the
        // rule-manager path of the cloud host.
        RuleInfo ruleInfo = ruleManager.buildRuleInfo(0, deviceId, conditions, actions, true);
        String url = IotHostManager.getInstance().getCloudUrl() + "/rule-manager/v1/rules";
        // The creation runs asynchronously, and the inner callback captures deviceId so that its
        // answer is stored under the same key the query used.
        RestfulService.createRule(url, ruleInfo, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int createStatus, Object createResponse) {
                AppLogger.info(true, TAG, "create baby cry rule statusCode = ", createStatus);
                // Only 201 marks the rule as created; any other success status is logged and
                // writes nothing.
                if (createStatus == 201) {
                    PreferenceUtil.putValue(AppContextHelper.getAppContext(), handle.getStorageKey(deviceId), 1);
                }
            }

            @Override
            public void onRequestFailure(int createStatus, Object createResponse) {
                // A failed creation is only logged and leaves the stored state unchanged.
                AppLogger.warn(true, TAG, "create baby cry rule fail statusCode = ", createStatus);
            }
        });
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        // A failed query is only logged, and no rule is created.
        AppLogger.warn(true, TAG, "query baby cry rule fail statusCode = ", statusCode);
    }
}
