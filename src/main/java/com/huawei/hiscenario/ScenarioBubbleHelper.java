/*
 * Static helpers that copy scenario action data into UI state. refreshBubbleData looks up each
 * bubble's parameter key through findParamValue, which searches an action's own input objects and
 * then those of its direct sub-actions via getInputParamValue. It colours bubbles that have no
 * usable value, then copies input and delay across and hands over the action list with delay times
 * turned into seconds. replaceActionsFromDevices swaps one action in a flow for the actions parsed
 * from a device selection, carrying over the enabled flag and, on the first new action, a synced
 * delay and its title prefix.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.StringSlicer;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioActionDelay;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.wisescenario.bean.DeviceSelectListBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioBubbleHelper {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioBubbleHelper.class);

    /**
     * 刷新气泡的数据
     *
     * @param actionItems ShowData
     * @param actionRes   ScenarioAction
     */
    public static void refreshBubbleData(ShowData actionItems, ScenarioAction actionRes) {
        String bubbleName;
        // The input, delay and actions sync below runs once, after this loop.
        for (int i = 0; i < actionItems.getActionItem().getBubbleBeans().size(); i++) {
            String paramKey = actionItems.getActionItem().getBubbleBeans().get(i).getParamsKey().trim();
            bubbleName = actionItems.getActionItem().getBubbleBeans().get(i).getBubbleName().trim();
            // Bubbles with an empty parameter key, and the three time bubbles named here, are
            // skipped and keep whatever colour they already have.
            if ((!TextUtils.isEmpty(paramKey)) && !(bubbleName.equals("ui.huawei.selectTimeDelay") || bubbleName.equals("ui.huawei.selectTimeLength") || bubbleName.equals("ui.huawei.selectCallFlashTimeLength"))) {
                Object result = findParamValue(actionRes, paramKey);
                // The highlight colour is set when no value is found for the key, or, for the
                // lightstrip multiple-choice bubble, when lightModeConf.lightModeId has no value.
                // Colours are only set in this loop, never cleared, so a bubble coloured earlier
                // stays coloured.
                if (result == null || (Objects.equals("ui.onelevel.multipleChoice.lightstrip", bubbleName) && findParamValue(actionRes, "lightModeConf.lightModeId") == null)) {
                    actionItems.getActionItem().getBubbleBeans().get(i).setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
                }
                // Song values arrive as JSON text. A present entrancePath that cannot be read
                // (value stays null) or equals the literal "string" also sets the colour. A
                // missing entrancePath or unparsable song text leaves the bubble alone.
                if (paramKey.contains("commandParams.song") && (result instanceof String)) {
                    JsonObject songJsonObject = null;
                    try {
                        songJsonObject = GsonUtils.fromJson((String) result, JsonObject.class);
                    } catch (ScenarioException e) {
                        LOG.error("parse songJsonObject failed");
                    }
                    if (songJsonObject != null && songJsonObject.has("entrancePath")) {
                        String value = null;
                        try {
                            value = GsonUtils.getString(songJsonObject, "entrancePath");
                        } catch (ScenarioException e) {
                            LOG.error("get entancePath failed");
                        }
                        if (value == null || value.equals("string")) {
                            actionItems.getActionItem().getBubbleBeans().get(i).setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
                        }
                    }
                }
            }
        }
        actionItems.setInput(actionRes.getInput());
        actionItems.setDelay(actionRes.getDelay());
        if (actionRes.getActions() != null) {
            // The serialise-and-parse step supplies the action list whose delay times are
            // rewritten below. If parsing fails, the error is only logged and setActions is never
            // called.
            String actionResStr = GsonUtils.toJson(actionRes);
            ScenarioAction action = FindBugs.nullRef();
            try {
                action = GsonUtils.fromJson(actionResStr, ScenarioAction.class);
            } catch (ScenarioException e) {
                LOG.error("parse actionRes failed");
            }
            if (action != null) {
                for (ScenarioAction tempAction : action.getActions()) {
                    if (tempAction.getDelay() != null) {
                        String delayTime = tempAction.getDelay().getTime();
                        if (!TextUtils.isEmpty(delayTime)) {
                            ScenarioActionDelay delay = tempAction.getDelay();
                            // Durations look like PT1H2M3S and only the part after T is decoded. A
                            // time with no T is written back unchanged.
                            String[] allTime = delayTime.split("T");
                            if (allTime.length > 1) {
                                String durationStr = allTime[1];

                                // 提取小时
                                int hour = 0;
                                // "1H2M3S" splits into ["1", "2M3S"], giving hour 1 and leaving
                                // "2M3S" for the minute step. Each number part must be a plain
                                // integer, because Integer.parseInt is not guarded here.
                                if (durationStr.contains("H")) {
                                    String[] hourStr = durationStr.split("H");
                                    if (hourStr.length > 0) {
                                        hour = Integer.parseInt(hourStr[0]);
                                        if (hourStr.length > 1) {
                                            durationStr = hourStr[1];
                                        }
                                    }
                                }

                                // 提取分钟
                                int minute = 0;
                                // "2M3S" gives minute 2 and leaves "3". For "5M", split drops the
                                // trailing empty part, so the seconds text becomes empty. Without
                                // M, the text before S is taken as seconds: "30S" gives "30".
                                if (durationStr.contains("M")) {
                                    String[] minuteStr = durationStr.split("M");
                                    if (minuteStr.length > 0) {
                                        minute = Integer.parseInt(minuteStr[0]);
                                        if (minuteStr.length > 1 && minuteStr[1].contains("S")) {
                                            durationStr = minuteStr[1].split("S")[0];
                                        } else {
                                            durationStr = "";
                                        }
                                    } else {
                                        durationStr = "";
                                    }
                                } else if (durationStr.contains("S")) {
                                    durationStr = durationStr.split("S")[0];
                                } else {
                                    durationStr = "";
                                }

                                // 提取秒
                                int second = 0;
                                if (!TextUtils.isEmpty(durationStr)) {
                                    second = Integer.parseInt(durationStr);
                                }

                                // 将总的时间转换为秒
                                int totalSeconds = hour * 3600 + minute * 60 + second;
                                delayTime = String.valueOf(totalSeconds);
                            }
                            delay.setTime(delayTime);
                        }
                    }
                }
                actionItems.setActions(action.getActions());
            }
        }
    }

    /**
     * 根据inputkey 在input中查找value值
     *
     * @param actionRes  ScenarioAction
     * @param inputkeyNN String
     * @return Object
     */
    public static Object getInputParamValue(ScenarioAction actionRes, String inputkeyNN) {
        // Input objects are tried in order and the first usable value wins. inputkeyNN may hold
        // several comma-separated dotted paths, and within one object only the first path that
        // resolves to its last segment counts. For {"a":{"b":"5"}} and key "x,a.b", "x" is absent,
        // then "a.b" walks a and b and "5" is returned.
        if (actionRes.getInput() != null) {
            for (JsonObject jsonObject : actionRes.getInput()) {
                String[] inputKeyList = inputkeyNN.trim().split(",");
                String result = "";
                keyLoop:
                for (String inputkey : inputKeyList) {
                    String[] inputKeys = inputkey.split("\\.");
                    JsonObject jsonObjectTemp = jsonObject;
                    for (int i = 0; i < inputKeys.length; i++) {
                        String key = inputKeys[i];
                        try {
                            if (jsonObjectTemp.has(key)) {
                                if (i == inputKeys.length - 1) {
                                    result = GsonUtils.getString(jsonObjectTemp, key);
                                    // 找到第一个完整路径后不再查找其余key
                                    break keyLoop;
                                } else {
                                    jsonObjectTemp = GsonUtils.getJsonObject(jsonObjectTemp, key);
                                }
                            }
                        } catch (ScenarioException e) {
                            LOG.error("get result failed");
                        }
                    }
                }
                // An empty string, "{}", "[]" or "-1" counts as no value, so the next input object
                // is searched rather than the remaining keys.
                if ((!result.isEmpty()) && !result.equals("{}") && !result.equals("[]") && !result.equals("-1")) {
                    return result;
                }
            }
        }
        return FindBugs.nullRef();
    }

    /**
     * 替换action数据
     *
     * @param genericBean     GenericParams
     * @param items           ScenarioDetail
     * @param actionPostionLs List<ActionPostion>
     * @param context         Context
     */
    public static void replaceActionsFromDevices(GenericParams genericBean, ScenarioDetail items, List<ActionPostion> actionPostionLs, Context context) {
        // position indexes actionPostionLs, which maps it to a flow index in items and an action
        // index inside that flow. Both must be valid, since List.get throws otherwise.
        int actionItemPosition = genericBean.getPosition();
        String actionString = genericBean.getShowVal();
        ActionPostion actionPostion = actionPostionLs.get(actionItemPosition);
        int listActionPostion = actionPostion.getActionPosition();
        int actionPosition = actionPostion.getScenarioPosition();
        // An empty showVal, or a result that yields no actions, leaves the flow untouched and only
        // logs an error.
        if (TextUtils.isEmpty(actionString)) {
            LOG.error("actionString is empty");
            return;
        }
        List<ScenarioAction> tempAction = null;
        try {
            // showVal is JSON for a DeviceSelectListBean whose result field holds a JSON array of
            // ScenarioAction, decoded with the ScenarioActionListType token.
            DeviceSelectListBean selectList = GsonUtils.fromJson(actionString, DeviceSelectListBean.class);
            Type type = new ScenarioActionListType().getType();
            tempAction = GsonUtils.fromJson(selectList.getResult(), type);
        } catch (ScenarioException e) {
            LOG.error("parse actionList failed");
        }
        if (CollectionUtil.isEmpty(tempAction)) {
            LOG.error("actionList is empty");
            return;
        }
        List<ScenarioAction> actionhtList = items.getFlow().get(actionPosition).getActions();
        // The enabled flag and delay are read before the old action is removed, because the
        // replacements need them.
        boolean isEnabled = actionhtList.get(listActionPostion).isEnabled();
        ScenarioActionDelay delay = actionhtList.get(listActionPostion).getDelay();

        // 从集合中删除老action
        actionhtList.remove(listActionPostion);

        // 将新的action，插入老action删除后的位置
        for (int j = tempAction.size() - 1; j >= 0; j--) {
            // Inserting from last to first at one index keeps tempAction's order. Replacing X in
            // [A, X, B] by [n0, n1] goes [A, B], then [A, n1, B], then [A, n0, n1, B].
            ScenarioAction actionValues = tempAction.get(j);
            actionValues.setEnabled(isEnabled);
            // Only the first new action takes the old delay, and only when that delay is marked
            // for sync.
            if (j == 0 && delay != null) {
                if (delay.isDelaySync()) {
                    String[] allTime = delay.getTime().split("T");
                    if (allTime.length > 1) {
                        String durationStr = allTime[1].trim();
                        int hourIndex = durationStr.indexOf("H");
                        // With no H, indexOf returns -1, so the hour text is empty (0 hours) and
                        // substring(0) keeps the whole duration.
                        int hourInt = parseInt(durationStr.substring(0, Math.max(hourIndex, 0)));
                        durationStr = durationStr.substring(hourIndex + 1);
                        int minute = durationStr.indexOf("M");
                        int second = durationStr.indexOf("S");

                        // minute and second hold the positions of M and S, and a missing M counts
                        // as position 0.
                        if (minute == -1) {
                            minute = 0;
                        }
                        String minuteStr = StringSlicer.slice(durationStr, 0, minute);

                        String secondStr = null;
                        if (minute <= second) {
                            if (minute > 0) {
                                minute = minute + 1;
                            }
                            secondStr = StringSlicer.slice(durationStr, minute, second);
                        }

                        // Hours are folded into minutes, so hourInt 1 with minute text "2" gives
                        // minuteInt 62.
                        int minuteInt = parseInt(minuteStr) + hourInt * 60;
                        int secondInt = parseInt(secondStr);

                        String timeString = "";
                        // The plural resource is chosen by which parts are non-zero. For 62
                        // minutes and 3 seconds, the seconds phrase is nested into the
                        // minutes-and-seconds phrase. When both are zero the text stays empty.
                        if (minuteInt > 0 && secondInt > 0) {
                            String secondStrLength = context.getResources().getQuantityString(R.plurals.hiscenario_seconds, secondInt, secondInt);
                            timeString = context.getResources().getQuantityString(R.plurals.hiscenario_minutes_seconds_later, minuteInt, minuteInt, secondStrLength);
                        } else if (minuteInt > 0 && secondInt == 0) {
                            timeString = context.getResources().getQuantityString(R.plurals.hiscenario_minutes_later, minuteInt, minuteInt);
                        } else if (minuteInt == 0 && secondInt > 0) {
                            timeString = context.getResources().getQuantityString(R.plurals.hiscenario_seconds_later, secondInt, secondInt);
                        } else {
                            FindBugs.nop();
                        }
                        // The new title is the delay placeholder carrying timeString, then a
                        // space, then the replacement's trimmed title.
                        StringBuilder strBuilder = StringUtils2.builderOf("${delay.time:ui.huawei.selectTimeDelay:type(timeSegment)=").append(timeString);
                        strBuilder.append("}");

                        String newActionTitle = strBuilder.append(" ").toString();
                        String newAction = newActionTitle + actionValues.getTitle().trim();
                        actionValues.setTitle(newAction);
                        actionValues.setDelay(delay);
                    }
                }
            }
            actionhtList.add(listActionPostion, actionValues);
        }
    }

    /**
     * Sub-actions are searched one level deep only, because getInputParamValue reads just the
     * given action's input list.
     */
    public static Object findParamValue(ScenarioAction scenarioAction, String paramKey) {
        Object value = getInputParamValue(scenarioAction, paramKey);
        if (value != null) {
            return value;
        }
        if (scenarioAction.getActions() != null) {
            for (int i = 0; i < scenarioAction.getActions().size(); i++) {
                Object sscValue = getInputParamValue(scenarioAction.getActions().get(i), paramKey);
                if (sscValue != null) {
                    return sscValue;
                }
            }
        }
        return FindBugs.nullRef();
    }

    /**
     * Null or empty text maps to 0, so a missing duration part adds nothing. Any other text must
     * be a plain integer.
     */
    public static int parseInt(String value) {
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        return 0;
    }
}
