/*
 * Derives a single status code for a scenario from its detail by checking, per flow entry, whether
 * its trigger events and actions still resolve. Each event and action title is parsed into
 * bubbles, and IoT device list bubbles pass only if their device id is found through
 * ScenarioHelper.findDeviceInfoById. Per entry a trigger flag, an action flag and the presence of
 * a manual event are collected, then the first entry matching a known combination decides the
 * result: 0, 1, 2 or 3, or -1 when none does.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.bean.scene.SceneEventInfo;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioStateUtils {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioStateUtils.class);

    /**
     * True as soon as any event's type equals the manual event string; an empty event list gives
     * false.
     */
    public static boolean hasManualEvent(ScenarioTrigger scenarioTrigger) {
        for (ScenarioTriggerEvent event : scenarioTrigger.getEvents()) {
            if (event.getEventType().equals("huawei.events.manualEvent")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取scenario的运行状态信息
     *
     * @param scenarioRespDtl 场景详情
     * @return 场景状态
     */
    public static int getScenarioState(ScenarioDetail scenarioRespDtl) {
        // A missing detail or flow is reported as state 0, the same code as a fully valid entry.
        if (scenarioRespDtl == null || scenarioRespDtl.getFlow() == null) {
            LOG.info("request scenarioRespDtl is null");
            return 0;
        }
        // One [trigger, action, manual] flag triple per flow entry, in flow order.
        List<ArrayList<Integer>> recList = new ArrayList<>();
        for (ScenarioInfo scenarioInfo : scenarioRespDtl.getFlow()) {
            // Checked inside the loop, so an empty flow never throws and ends with -1.
            if (scenarioRespDtl.getScenarioCard() == null) {
                throw new IllegalStateException();
            }
            ScenarioTrigger scenarioTrigger = scenarioInfo.getTrigger();
            boolean hasManualEvent = hasManualEvent(scenarioTrigger);
            // Only the first eventLen events are visited below, since the index runs from 0 to
            // eventLen - 1.
            int eventLen = ScenarioHelper.countValidEvents(scenarioTrigger.getEvents());
            int cardType = scenarioRespDtl.getScenarioCard().getType();
            // eventLogic is the text ScenarioHelper returns for the trigger's logic and is later
            // compared with "all"; requireNonNull throws if no app context is set.
            String eventLogic = ScenarioHelper.getEventLogicText(scenarioTrigger.getEventLogic(), Objects.requireNonNull(AppContext.getContext()));
            int validEventCnt = 0;
            for (int eventIndex = 0; eventIndex < eventLen; eventIndex++) {
                ScenarioTriggerEvent event = scenarioTrigger.getEvents().get(eventIndex);
                boolean needHideFlag = "huawei.events.manualEvent".equals(event.getEventType());
                String conditionTitle = ScenarioHelper.buildConditionInfo(event.getConditions()).getConditionTitle();
                SceneEventInfo sceneEventInfo = new SceneEventInfo.SceneEventInfoBuilder()
                        .eventIndex(eventIndex).eventLen(eventLen).eventLogic(eventLogic)
                        .eventTitle(event.getTitle()).build();
                String eventTitle = ScenarioHelper.buildEventTitleWithoutTrigger(sceneEventInfo, conditionTitle, AppContext.getContext());
                NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(eventTitle);
                // Manual events are skipped without counting, so a scenario whose only event is
                // manual has validEventCnt 0 and an invalid trigger.
                if (nameBean == null || needHideFlag) {
                    continue;
                }
                // Despite its name, a true isInValid counts the event; it becomes false only when
                // an IoT device list bubble's device cannot be found.
                boolean isInValid = true;
                if (!hasNoValidBubble(nameBean)) {
                    for (BubbleBean bubble : nameBean.getBubbleBeans()) {
                        if (bubble != null && BubbleDialogController.isIotDeviceListBubble(bubble)) {
                            DialogParams dialogParams = new DialogParams();
                            dialogParams.setParams(event.getParams());
                            // The device id is read from the event's params; one unresolved device
                            // is enough to stop checking the remaining bubbles.
                            if (ScenarioHelper.findDeviceInfoById(
                                    DeviceInfoUtils.parseDeviceInfoFallback(dialogParams).getDeviceId()) == null) {
                                isInValid = false;
                                break;
                            }
                        }
                    }
                } else {
                    isInValid = true;
                }
                if (isInValid) {
                    validEventCnt++;
                }
            }
            ScenarioCard scenarioCard = scenarioRespDtl.getScenarioCard();
            // A one-element brief list built from the scenario card is what buildActionTitle
            // receives for every action in this entry.
            ScenarioBrief scenarioBrief = ScenarioBrief.builder()
                    .scenarioCardId(scenarioCard.getScenarioCardId())
                    .type(scenarioCard.getType())
                    .status(scenarioCard.getEnabled())
                    .build();
            List<ScenarioBrief> scenarioBriefs = new ArrayList<>();
            scenarioBriefs.add(scenarioBrief);
            int validActionCnt = 0;
            for (ScenarioAction scenarioAction : scenarioInfo.getActions()) {
                String dialogActionText = ScenarioHelper.buildActionTitle(scenarioAction, scenarioBriefs, AppContext.getContext());
                boolean isActionEnabled = scenarioAction.isEnabled();
                NameBean nameBean = BubbleDialogController.parseNameBean(dialogActionText, scenarioAction.getDialogTitle());
                if (nameBean == null) {
                    continue;
                }
                // Here the default is false, so a disabled action never counts; an enabled one
                // counts when it has no bubbles, no IoT device bubble, or every IoT device found.
                boolean isInValid = false;
                if (isActionEnabled) {
                    if (!ScenarioUtils.isEmpty(nameBean.getBubbleBeans())) {
                        if (!hasNoValidBubble(nameBean)) {
                            isInValid = true;
                            for (BubbleBean bubble : nameBean.getBubbleBeans()) {
                                if (BubbleDialogController.isIotDeviceListBubble(bubble)) {
                                    DialogParams dialogParams = new DialogParams();
                                    // Unlike events, action device ids come from the action's
                                    // input and nested actions.
                                    dialogParams.setInput(scenarioAction.getInput());
                                    dialogParams.setActions(scenarioAction.getActions());
                                    if (ScenarioHelper.findDeviceInfoById(
                                            DeviceInfoUtils.findDeviceInfoInParams(dialogParams).getDeviceId()) == null) {
                                        isInValid = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            isInValid = true;
                        }
                    } else {
                        isInValid = true;
                    }
                }
                if (isInValid) {
                    validActionCnt++;
                }
            }
            boolean isTrigValid = false;
            boolean isAllTrigValid = false;
            // eventLen 1 needs its one event counted; more than one needs all counted when the
            // logic text is "all", otherwise at least one; eventLen 0 leaves the trigger invalid.
            if (eventLen == 1) {
                if (validEventCnt == 1) {
                    isTrigValid = true;
                }
            } else if (eventLen > 1) {
                if (eventLogic.equals("all")) {
                    if (validEventCnt == eventLen) {
                        isAllTrigValid = true;
                    }
                } else {
                    if (validEventCnt >= 1) {
                        isTrigValid = true;
                    }
                }
            }
            boolean isActionValid = false;
            int actionLen = scenarioInfo.getActions().size();
            // Since validActionCnt cannot exceed actionLen, both branches reduce to at least one
            // counted action; no actions leaves the flag false.
            if (actionLen == 1) {
                if (validActionCnt == 1) {
                    isActionValid = true;
                }
            } else if (actionLen > 1) {
                if (validActionCnt >= 1) {
                    isActionValid = true;
                }
            }
            boolean isEnable = isTrigValid || isAllTrigValid;
            // For example, a lone manual event with one valid action yields [0, 1, 1].
            List<Integer> isTriggerValid = new ArrayList<>(Arrays.asList(
                    isEnable ? 1 : 0,
                    isActionValid ? 1 : 0,
                    hasManualEvent ? 1 : 0
            ));
            // The cast holds because the list was built as a new ArrayList.
            recList.add((ArrayList<Integer>) isTriggerValid);
        }
        // Entries are tried in order and the first that matches returns; an entry with both flags
        // 0 matches nothing, so the next entry is tried and -1 results if none match.
        for (int recListIdx = 0; recListIdx < recList.size(); recListIdx++) {
            List<Integer> validlist = recList.get(recListIdx);
            // 0 means both valid; 1 trigger invalid but actions valid with a manual event; 2
            // trigger valid but no valid action; 3 trigger invalid, actions valid, no manual
            // event.
            if (validlist.get(0) == 1 &&
                    validlist.get(1) == 1) {
                return 0;
            } else if (validlist.get(0) == 0 &&
                    validlist.get(1) == 1 &&
                    validlist.get(2) == 1) {
                return 1;
            } else if (validlist.get(0) == 1 &&
                    validlist.get(1) == 0) {
                return 2;
            } else if (validlist.get(0) == 0 &&
                    validlist.get(1) == 1 &&
                    validlist.get(2) == 0) {
                return 3;
            }
        }
        return -1;
    }

    /**
     * Returns true when no bubble is an IoT device list bubble, including an empty bubble list
     * where both counts are 0; e.g. 3 bubbles with 1 IoT bubble gives count 2 and false.
     */
    public static boolean hasNoValidBubble(NameBean nameBean) {
        int count = 0;
        for (BubbleBean bubbleBean : nameBean.getBubbleBeans()) {
            if (!BubbleDialogController.isIotDeviceListBubble(bubbleBean)) {
                count++;
            }
        }
        return nameBean.getBubbleBeans().size() == count;
    }
}
