/*
 * Decides whether scenario elements (events, conditions, actions) are supported on this device and
 * where a flow's triggers run, and shows the redeploy prompt. checkAbilitySet is the base check:
 * it parses the ability set cached in DataStore under ABILITY_SET_INFO, maps the element kind to
 * an ECA type, and looks the name up in the hardware and software mismatch lists. checkEcaStatus
 * and the check*Status methods build on it, adding a time-event exemption when no device action
 * exists, plus rules for grouped and bound elements. The running-situation methods classify events
 * and conditions as local, cloud or mixed, using runTimeEnv or, when it is null, the type string.
 * showTryDialog combines createTryDialogView with showUpdateDialog.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.login.AbilitySetInfo;
import com.huawei.hiscenario.network.bean.login.ECAItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ECAStatus;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.create.logic.ConditionRunningSituation;
import com.huawei.wisescenario.fragment.create.logic.EventRunningSituation;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioCheckUtils {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioCheckUtils.class);
    private static final String EXECUTE_SCENARIO_ACTION = "actions.huawei.device.executeScenario";

    public static View createTryDialogView(Context context, boolean enabled) {
        View contentView = View.inflate(context, R.layout.hiscenario_scene_create_dialog_try, null);
        HwCheckBox hwCheckBox = (HwCheckBox) contentView.findViewById(R.id.check_try);
        ((HwTextView) contentView.findViewById(R.id.tv_check)).setText(R.string.hisenario_apply_all);
        hwCheckBox.setChecked(false);
        // Each click stores no_deploy_tip as the opposite of the checkbox state, so ticking the
        // box stores false.
        hwCheckBox.setOnClickListener(view -> new PLSharedPreferences(AppContext.getContext(), "no_deploy_tip").putBoolean("no_deploy_tip", !hwCheckBox.isChecked()));
        ((HwTextView) contentView.findViewById(R.id.tv_sub_title)).setText(context.getString(enabled ? R.string.hiscenario_eca_redeploy_tip_enable : R.string.hiscenario_eca_redeploy_tip_unable));
        return contentView;
    }

    public static ECAStatus checkEcaStatus(int elementKind, String ecaName, @Nullable ScenarioInfo scenarioInfo) {
        if (scenarioInfo == null) {
            return checkAbilitySet(elementKind, ecaName);
        }
        // typeIndex becomes 0 for huawei.event.time and 1 for events.huawei.hivoice.voiceControl,
        // matched by hash code and then by equals; any other name leaves it at -1.
        int typeIndex = -1;
        int hashCode = ecaName.hashCode();
        if (hashCode != -1936605158) {
            if (hashCode == 562610184 && ecaName.equals("huawei.event.time")) {
                typeIndex = 0;
            }
        } else if (ecaName.equals("events.huawei.hivoice.voiceControl")) {
            typeIndex = 1;
        }
        // Only the time event is treated specially; voice control falls through to the plain
        // ability-set check like any other name.
        if (typeIndex != 0) {
            return checkAbilitySet(elementKind, ecaName);
        }
        // A time event is NORMAL when the flow has no enabled, supported device action; with one,
        // it is checked like any other element.
        return !hasDeviceAction(scenarioInfo.getActions()) ? ECAStatus.NORMAL : checkAbilitySet(elementKind, ecaName);
    }

    public static boolean shouldDeployLocally(ScenarioDetail scenarioDetail, int flowIndex) {
        // Returns true unless the flow has a time event together with a cloud condition. A time
        // event plus a condition with runTimeEnv cloud gives false. The same event with only app
        // conditions gives true, as does a flow with no time event or no conditions. flowIndex
        // must be a valid flow.
        ScenarioInfo scenarioInfo = scenarioDetail.getFlow().get(flowIndex);
        List<ScenarioTriggerEvent> events = scenarioInfo.getTrigger().getEvents();
        if (ScenarioUtils.isEmpty(events)) {
            return true;
        }
        boolean hasCloudCondition = false;
        boolean hasTimeEvent = false;
        for (ScenarioTriggerEvent scenarioTriggerEvent : events) {
            if (scenarioTriggerEvent.getEventType().equals("huawei.event.time")) {
                hasTimeEvent = true;
                break;
            }
        }
        List<ScenarioTriggerCondition> conditions = scenarioInfo.getConditions();
        if (!hasTimeEvent) {
            return true;
        }
        if (ScenarioUtils.isEmpty(conditions)) {
            return true;
        }
        for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
            String runTimeEnv = scenarioTriggerCondition.getRunTimeEnv();
            // A set runTimeEnv decides on its own; only when it is null does a type containing
            // conditions.huawei.iot count as cloud.
            if (runTimeEnv != null ? "cloud".equals(runTimeEnv) : scenarioTriggerCondition.getConditionType().contains("conditions.huawei.iot")) {
                hasCloudCondition = true;
                break;
            }
        }
        return !hasCloudCondition;
    }

    public static boolean isDeviceOrCaEvent(ScenarioTriggerEvent scenarioTriggerEvent) {
        return scenarioTriggerEvent.getEventType().contains("events.huawei.device") || scenarioTriggerEvent.getEventType().contains("events.huawei.ca");
    }

    public static ConditionRunningSituation getConditionRunningSituation(ScenarioDetail scenarioDetail, int flowIndex) {
        if (scenarioDetail == null) {
            return ConditionRunningSituation.ENVIRONMENT_UNDETERMINED;
        }
        List<ScenarioTriggerCondition> conditions = scenarioDetail.getFlow().get(flowIndex).getConditions();
        if (conditions != null && conditions.size() != 0) {
            // Both flags stay true only while no condition so far needs the cloud / the app.
            boolean noCloudCondition = true;
            boolean noLocalCondition = true;
            for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
                if (noCloudCondition) {
                    String runTimeEnv = scenarioTriggerCondition.getRunTimeEnv();
                    noCloudCondition = !(runTimeEnv != null ? "cloud".equals(runTimeEnv) : scenarioTriggerCondition.getConditionType().contains("conditions.huawei.iot"));
                } else {
                    noCloudCondition = false;
                }
                if (noLocalCondition) {
                    String runTimeEnv2 = scenarioTriggerCondition.getRunTimeEnv();
                    noLocalCondition = !(runTimeEnv2 != null ? "app".equals(runTimeEnv2) : scenarioTriggerCondition.getConditionType().contains("conditions.huawei.device"));
                } else {
                    noLocalCondition = false;
                }
            }
            // Reading the ternary: if neither flag was cleared the result is ALL_SUPPORT; if only
            // noCloud is still true it is LOCAL_ONLY; if only noLocal is still true it is
            // CLOUD_ONLY; if both were cleared it is MIXED. For example, one app and one cloud
            // condition give MIXED. A runTimeEnv of any other value clears neither flag.
            return (!noLocalCondition || !noCloudCondition) ? noCloudCondition ? ConditionRunningSituation.RUNNING_ENVIRONMENT_LOCAL_ONLY : noLocalCondition ? ConditionRunningSituation.RUNNING_ENVIRONMENT_CLOUD_ONLY : ConditionRunningSituation.RUNNING_ENVIRONMENT_MIXED : ConditionRunningSituation.RUNNING_ENVIRONMENT_ALL_SUPPORT;
        }
        return ConditionRunningSituation.ENVIRONMENT_UNDETERMINED;
    }

    public static EventRunningSituation getEventRunningSituation(ScenarioDetail scenarioDetail, int flowIndex) {
        if (scenarioDetail == null) {
            return EventRunningSituation.ENVIRONMENT_UNDETERMINED;
        }
        List<ScenarioTriggerEvent> events = scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents();
        if (events == null || events.size() == 0) {
            return EventRunningSituation.ENVIRONMENT_UNDETERMINED;
        }
        boolean allCloud = true;
        boolean allLocal = true;
        for (ScenarioTriggerEvent scenarioTriggerEvent : events) {
            String runTimeEnv = scenarioTriggerEvent.getRunTimeEnv();
            // Any time, manual or voice-control event ends the scan at once with ALL_NOT_SUPPORT,
            // whatever else the flow holds.
            if (scenarioTriggerEvent.getEventType().equals("huawei.event.time") || scenarioTriggerEvent.getEventType().equals("huawei.events.manualEvent") || scenarioTriggerEvent.getEventType().equals("events.huawei.hivoice.voiceControl")) {
                return EventRunningSituation.ENVIRONMENT_ALL_NOT_SUPPORT;
            }
            // Only app counts as local; any other non-null runTimeEnv counts as cloud.
            if (runTimeEnv != null) {
                if ("app".equals(runTimeEnv)) {
                    allCloud = false;
                } else {
                    allLocal = false;
                }
            } else if (isDeviceOrCaEvent(scenarioTriggerEvent)) {
                allCloud = false;
            } else if (!(!scenarioTriggerEvent.getEventType().contains("event.huawei.time") && !scenarioTriggerEvent.getEventType().contains("huawei.events.manualEvent"))) {
                FindBugs.nop();
            } else {
                allLocal = false;
            }
        }
        // allLocal is tested first, so a flow whose events changed neither flag is reported LOCAL.
        // For example, a device event alone gives LOCAL, while a device event plus one with
        // runTimeEnv cloud gives MIXED.
        return allLocal ? EventRunningSituation.RUNNING_ENVIRONMENT_LOCAL : allCloud ? EventRunningSituation.RUNNING_ENVIRONMENT_CLOUD : EventRunningSituation.RUNNING_ENVIRONMENT_MIXED;
    }

    public static EventRunningSituation getTriggerEventSituation(ScenarioDetail scenarioDetail, int flowIndex, int eventIndex) {
        if (scenarioDetail == null) {
            return EventRunningSituation.ENVIRONMENT_UNDETERMINED;
        }
        List<ScenarioTriggerEvent> events = scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents();
        if (events == null || events.size() == 0) {
            return EventRunningSituation.ENVIRONMENT_UNDETERMINED;
        }
        // eventIndex must lie inside the event list. The event is LOCAL when runTimeEnv is app,
        // or, when runTimeEnv is null, when it is a device or CA event; otherwise it is CLOUD.
        ScenarioTriggerEvent scenarioTriggerEvent = events.get(eventIndex);
        String runTimeEnv = scenarioTriggerEvent.getRunTimeEnv();
        return (runTimeEnv == null ? isDeviceOrCaEvent(scenarioTriggerEvent) : "app".equals(runTimeEnv)) ? EventRunningSituation.RUNNING_ENVIRONMENT_LOCAL : EventRunningSituation.RUNNING_ENVIRONMENT_CLOUD;
    }

    /**
     * Shows nothing when there is no callback or scenarioCardId is empty.
     */
    public static void showTryDialog(Context context, String scenarioCardId, UpdateCallback updateCallback, boolean enabled) {
        if (updateCallback == null || TextUtils.isEmpty(scenarioCardId)) {
            return;
        }
        showUpdateDialog(context, updateCallback, createTryDialogView(context, enabled));
    }

    public static ECAStatus checkAbilitySet(int elementKind, String ecaName) {
        int ecaType;
        // If no set is cached or parsing fails, the result is NORMAL, so unknown support is
        // treated as supported.
        String abilitySetJson = DataStore.getInstance().getString("ABILITY_SET_INFO");
        AbilitySetInfo abilitySetInfo = null;
        if (!TextUtils.isEmpty(abilitySetJson)) {
            try {
                abilitySetInfo = GsonUtils.fromJson(abilitySetJson, AbilitySetInfo.class);
            } catch (ScenarioException e) {
                LOG.error("parse abilitySets failed");
            }
        }
        if (abilitySetInfo == null) {
            return ECAStatus.NORMAL;
        }
        // Map the element kind to the ECA type used in the ability set.
        if (elementKind == 2) {
            ecaType = 1;
        } else if (elementKind == 3) {
            ecaType = 2;
        } else if (elementKind != 12) {
            ecaType = (elementKind == 16 || elementKind == 17) ? 2 : 0;
        } else {
            ecaType = 1;
        }
        // The hardware list is searched first, so a name in both lists reports HARDWARE_PROBLEM.
        // Names match only after both sides are trimmed and only when the type is the same.
        if (!ScenarioUtils.isEmpty(abilitySetInfo.getHwNoMatchAbilities())) {
            for (ECAItem item : abilitySetInfo.getHwNoMatchAbilities()) {
                if (item.getEcaType() == ecaType && TextUtils.equals(item.getEcaName().trim(), ecaName.trim())) {
                    return ECAStatus.HARDWARE_PROBLEM;
                }
            }
        }
        if (!ScenarioUtils.isEmpty(abilitySetInfo.getOnlyHwMatchAbilities())) {
            for (ECAItem item : abilitySetInfo.getOnlyHwMatchAbilities()) {
                if (item.getEcaType() == ecaType && TextUtils.equals(item.getEcaName().trim(), ecaName.trim())) {
                    return ECAStatus.SOFTWARE_PROBLEM;
                }
            }
        }
        return ECAStatus.NORMAL;
    }

    public static ECAStatus checkActionStatus(int elementKind, ScenarioAction scenarioAction, @Nullable ScenarioInfo scenarioInfo) {
        // If the parent is unsupported, the group keeps the parent's status. Otherwise any
        // unsupported child gives GROUP_PROBLEM, and all-supported children give NORMAL in place
        // of the parent's own status.
        ECAStatus status = checkEcaStatus(elementKind, scenarioAction.getActionType(), scenarioInfo);
        if (scenarioAction.getActions() != null && scenarioAction.getActions().size() != 0) {
            List<ScenarioAction> actions = scenarioAction.getActions();
            if (!status.isSupport()) {
                return status;
            }
            for (ScenarioAction subAction : actions) {
                if (!checkEcaStatus(elementKind, subAction.getActionType(), scenarioInfo).isSupport()) {
                    return ECAStatus.GROUP_PROBLEM;
                }
            }
            return ECAStatus.NORMAL;
        }
        return status;
    }

    public static ECAStatus checkConditionStatus(int elementKind, ScenarioTriggerCondition scenarioTriggerCondition, ScenarioInfo scenarioInfo) {
        return checkEcaStatus(elementKind, scenarioTriggerCondition.getConditionType(), scenarioInfo);
    }

    public static ECAStatus checkEventStatus(int elementKind, ScenarioTriggerEvent scenarioTriggerEvent, ScenarioInfo scenarioInfo) {
        // Bound conditions are checked before the event itself, so their failure outranks any
        // status of the event. The event and its sub-events then follow the same group rule as in
        // checkActionStatus.
        List<ScenarioTriggerCondition> conditions = scenarioTriggerEvent.getConditions();
        if (ScenarioUtils.isNotEmpty(conditions)) {
            for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
                // Bound conditions are always checked as kind 3 and ignore elementKind.
                if (!checkAbilitySet(3, scenarioTriggerCondition.getConditionType()).isSupport()) {
                    return ECAStatus.BIND_CONDITION_PROBLEM;
                }
            }
        }
        ECAStatus status = checkEcaStatus(elementKind, scenarioTriggerEvent.getEventType(), scenarioInfo);
        if (scenarioTriggerEvent.getEvents() != null && scenarioTriggerEvent.getEvents().size() != 0) {
            List<ScenarioTriggerEvent> events = scenarioTriggerEvent.getEvents();
            if (!status.isSupport()) {
                return status;
            }
            for (ScenarioTriggerEvent subEvent : events) {
                if (!checkEcaStatus(elementKind, subEvent.getEventType(), scenarioInfo).isSupport()) {
                    return ECAStatus.GROUP_PROBLEM;
                }
            }
            return ECAStatus.NORMAL;
        }
        return status;
    }

    public static ECAStatus checkConditionsStatus(int elementKind, List<ScenarioTriggerCondition> conditions) {
        // Calls checkAbilitySet directly, so conditions get no time-event exemption. The first
        // unsupported condition gives CONDITION_PROBLEM, and a null or empty list gives NORMAL.
        if (ScenarioUtils.isNotEmpty(conditions)) {
            for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
                if (!checkAbilitySet(elementKind, scenarioTriggerCondition.getConditionType()).isSupport()) {
                    return ECAStatus.CONDITION_PROBLEM;
                }
            }
        }
        return ECAStatus.NORMAL;
    }

    public static boolean hasDeviceAction(List<ScenarioAction> list) {
        // Searches nested action groups recursively. Only enabled actions that pass the kind-2
        // ability check count, and executeScenario actions never do. A disabled or unsupported
        // group is not searched, so its children are ignored.
        if (list == null || list.size() == 0) {
            return false;
        }
        for (ScenarioAction scenarioAction : list) {
            if (scenarioAction.isEnabled() && checkAbilitySet(2, scenarioAction.getActionType()).isSupport()) {
                if (scenarioAction.getActionType().contains("actions.huawei.device") && !scenarioAction.getActionType().equals(EXECUTE_SCENARIO_ACTION)) {
                    return true;
                }
                if (scenarioAction.getActions() != null && scenarioAction.getActions().size() != 0 && hasDeviceAction(scenarioAction.getActions())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * updateCallback must be a TryDialogCallback, or the casts in the listeners throw.
     */
    public static void showUpdateDialog(Context context, UpdateCallback updateCallback, View view) {
        ScenarioDialog.AlertDialogBuilder alertDialogBuilder = new ScenarioDialog.AlertDialogBuilder(context);
        alertDialogBuilder.title = context.getString(R.string.hiscenario_check_tip);
        // Locale.ENGLISH keeps the upper-casing independent of the device locale.
        alertDialogBuilder.negativeText = context.getString(R.string.hisenario_not_update).toUpperCase(Locale.ENGLISH);
        alertDialogBuilder.negativeListener = (dialogInterface, i) -> {
            ((TryDialogCallback) updateCallback).onCancel();
            dialogInterface.dismiss();
        };
        alertDialogBuilder.positiveText = context.getString(R.string.hisenario_update_right_now).toUpperCase(Locale.ENGLISH);
        // As with cancel, the callback runs before the dialog is dismissed.
        alertDialogBuilder.positiveListener = (dialogInterface, i) -> {
            ((TryDialogCallback) updateCallback).onConfirm();
            dialogInterface.dismiss();
        };
        alertDialogBuilder.contentView = view;
        alertDialogBuilder.build().show();
    }

    /**
     * Declares no methods; showUpdateDialog casts it to TryDialogCallback to reach onCancel and
     * onConfirm.
     */
    public interface UpdateCallback {
    }
}
