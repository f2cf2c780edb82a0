/*
 * Handles the reply to a camera push-rule query for one device and brings the stored rules in line
 * with enableFlag. A non-zero code or a non-string reply only logs. An empty or unparseable list
 * creates rules for every alarm path; otherwise matching rules are saved and switched to active or
 * inactive as needed, and rules are created for the paths still missing. Creation needs a push
 * token and goes through CameraPushRuleManager.buildRule and submitRule.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraPushRuleCallback implements BaseResultCallback {
    private static final String TAG = "fj5";
    public final CameraPushRuleManager pushRuleManager;
    /**
     * "1" asks for active rules; any other value, including null, asks for inactive ones.
     */
    public final String enableFlag;
    public final String deviceId;

    public CameraPushRuleCallback(CameraPushRuleManager pushRuleManager, String enableFlag, String deviceId) {
        this.pushRuleManager = pushRuleManager;
        this.enableFlag = enableFlag;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object obj) {
        AppLogger.logInfo(true, TAG, "queryCameraPushRule errorCode = ", Integer.valueOf(errorCode));
        if (errorCode != 0 || !(obj instanceof String)) {
            AppLogger.logInfo(true, TAG, "onRequestFailure errorCode = ", Integer.valueOf(errorCode));
            return;
        }
        List<RuleInfo> parseJsonList = JsonUtil3.parseJsonList((String) obj, RuleInfo.class);
        if (parseJsonList == null || parseJsonList.isEmpty()) {
            createAllCameraAlarmPushRule();
            return;
        }
        AppLogger.logDebug(true, TAG, "queryCameraPushRule ruleInfoList.size = ", Integer.valueOf(parseJsonList.size()));
        checkCameraAlarmPushRuleCreate(parseJsonList);
    }

    /**
     * Example: take paths A and B, one returned rule named buildRuleName(A, deviceId) with status
     * inactive, and enableFlag "1". That rule's status is stored, the rule is set active and
     * resubmitted, and A leaves the map. A new rule is then built for B.
     */
    private void checkCameraAlarmPushRuleCreate(List<RuleInfo> ruleInfoList) {
        AppLogger.logDebug(true, TAG, "checkCameraAlarmPushRuleCreate");
        // Paths whose rule has not been found yet, mapped to the rule title
        Map<String, String> missingRules = new HashMap<>(CameraPushRuleManager.ALARM_PATHS.length);
        // Pairs paths with titles by index, so RULE_TITLE_RES_IDS must be at least as long as
        // ALARM_PATHS.
        for (int i = 0; i < CameraPushRuleManager.ALARM_PATHS.length; i++) {
            missingRules.put(CameraPushRuleManager.ALARM_PATHS[i],
                    AppContextHelper.getAppContext().getString(CameraPushRuleManager.RULE_TITLE_RES_IDS[i]));
        }
        for (int i = 0; i < ruleInfoList.size(); i++) {
            for (int j = 0; j < CameraPushRuleManager.ALARM_PATHS.length; j++) {
                RuleInfo info = ruleInfoList.get(i);
                if (info != null && TextUtils.equals(info.getName(),
                        pushRuleManager.buildRuleName(CameraPushRuleManager.ALARM_PATHS[j], deviceId))) {
                    missingRules.remove(CameraPushRuleManager.ALARM_PATHS[j]);
                    SecurityHelper.maskSensitive(info.getName());
                    String status = info.getStatus();
                    // Stores the status as received, keyed by rule name, before any change below.
                    DataBaseApi.setInternalStorage(info.getName(), status);
                    // Rules already in the wanted state are not resubmitted.
                    if (TextUtils.equals(status, "active")) {
                        if (!TextUtils.equals(enableFlag, "1")) {
                            info.setStatus("inactive");
                            pushRuleManager.submitRule(info);
                        }
                    } else if (TextUtils.equals(enableFlag, "1")) {
                        info.setStatus("active");
                        pushRuleManager.submitRule(info);
                    }
                }
            }
        }
        if (missingRules.isEmpty()) {
            AppLogger.logDebug(true, TAG, "push Rules have been created");
            return;
        }
        // Entries with an empty path or title are skipped. The token is read again for each path,
        // and a path is skipped when no token is available.
        for (Map.Entry<String, String> entry : missingRules.entrySet()) {
            String path = entry.getKey();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(missingRules.get(path))) {
                String title = missingRules.get(path);
                AppLogger.logDebug(true, TAG, "createSingleCameraAlarmPushRule path = ", SecurityHelper.maskSensitive(path));
                String pushToken = PushTokenManager.getInstance().getPushToken();
                if (TextUtils.isEmpty(pushToken)) {
                    continue;
                }
                pushRuleManager.submitRule(pushRuleManager.buildRule(enableFlag, pushToken, deviceId, path, title));
            }
        }
    }

    private void createAllCameraAlarmPushRule() {
        AppLogger.logInfo(true, TAG, "createAllCameraAlarmPushRule()");
        String pushToken = PushTokenManager.getInstance().getPushToken();
        // Creates nothing without a push token or when the title and path arrays differ in length.
        if (!TextUtils.isEmpty(pushToken)
                && CameraPushRuleManager.RULE_TITLE_RES_IDS.length == CameraPushRuleManager.ALARM_PATHS.length) {
            for (int i = 0; i < CameraPushRuleManager.RULE_TITLE_RES_IDS.length; i++) {
                String title = AppContextHelper.getAppContext().getString(CameraPushRuleManager.RULE_TITLE_RES_IDS[i]);
                pushRuleManager.submitRule(pushRuleManager.buildRule(enableFlag, pushToken, deviceId,
                        CameraPushRuleManager.ALARM_PATHS[i], title));
            }
        }
    }
}
