/*
 * Builds, checks and converts voice-command data for a voice trigger. Commands move between a
 * String[] and a VoiceControlItem list, where type 0 items hold commands and one type 1 item
 * always ends the list. validateVoiceItem sends the comma-joined commands for cloud validation,
 * and VoiceValidateCallback turns the reply into a Message through buildValidateMessage for the
 * caller's Handler. createVoiceTriggerEvent assembles the trigger event, with the commands under
 * voiceCommands in its params and a title built from buildVoiceDisplayText.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.SharedHelpers;
import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ErrorBody;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.VoiceItemReq;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.wisescenario.bean.VoiceControlItem;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 语音控制工具类
 */
public class VoiceControlUtils {

    public static final Logger LOG = LoggerFactory.getLogger(VoiceControlUtils.class);

    /**
     * 构建语音校验结果消息
     *
     * @param response 响应结果
     * @param commands 当前指令
     * @return Message
     */
    public static Message buildValidateMessage(Response response, String[] commands) {
        Message message = new Message();
        // Message.what codes work as follows. Code 1 means success, with the sent commands as obj.
        // Code 2 is errcode 2002, with the error message split on commas as obj. Code 3 is errcode
        // 2003. Code 4 covers an empty error body, any other errcode or an unparsable body.
        if (response.isOK()) {
            LOG.info("validateVoiceItemFromCloud success");
            message.what = 1;
            message.obj = commands;
        } else {
            LOG.error("validateVoiceItemFromCloud failed " + response.getCode());
            String errorBodyStr = new String(response.getErrorBody(), StandardCharsets.UTF_8);
            if (TextUtils.isEmpty(errorBodyStr)) {
                LOG.error("The errorBody from cloud is invalid");
                message.what = 4;
            } else {
                try {
                    ErrorBody errorBodyItem = GsonUtils.fromJson(errorBodyStr, ErrorBody.class);
                    int errcode = errorBodyItem.getErrcode();
                    switch (errcode) {
                        case 2002:
                            LOG.error("validateVoiceItemFromCloud errcode REPEAT_VOICE_COMMAND");
                            int repeatVoiceItemTitle = 2;
                            message.what = repeatVoiceItemTitle;
                            message.obj = errorBodyItem.getMessage().split(",");
                            break;
                        case 2003:
                            LOG.error("validateVoiceItemFromCloud errcode REPEAT_VOICE_COMMAND_TITLE");
                            int repeatVoiceItemCommand = 3;
                            message.what = repeatVoiceItemCommand;
                            break;
                        default:
                            LOG.error("validateVoiceItemFromCloud errcode unknown");
                            int unknownError = 4;
                            message.what = unknownError;
                            break;
                    }
                } catch (ScenarioException e) {
                    LOG.error("parse errorBodyStr failed");
                    message.what = 4;
                }
            }
        }
        return message;
    }

    /**
     * 构建语音控制项列表
     *
     * @param commands 指令数组
     * @return 语音控制项列表
     */
    public static List<VoiceControlItem> buildVoiceItems(String[] commands) {
        // For ["a", "b"] the list becomes [a (type 0), b (type 0), title (type 1)]. Null or empty
        // input gives one text-less type 0 item before the title item, so the list always has at
        // least two entries.
        List<VoiceControlItem> voiceControlItemList = new ArrayList<>();
        int voiceCommand = 0;
        if (commands == null || commands.length == 0) {
            voiceControlItemList.add(new VoiceControlItem.VoiceControlItemBuilder().itemType(voiceCommand).build());
        } else {
            for (String command : commands) {
                voiceControlItemList.add(new VoiceControlItem.VoiceControlItemBuilder().text(command).itemType(voiceCommand).build());
            }
        }
        int voiceTitle = 1;
        List<VoiceControlItem> updatedVoiceControlItemList = voiceControlItemList;
        updatedVoiceControlItemList.add(new VoiceControlItem.VoiceControlItemBuilder().itemType(voiceTitle).build());
        return updatedVoiceControlItemList;
    }

    public static void validateVoiceItem(String scenarioId, String title, String[] commands, Handler handler) {
        // The reply comes back asynchronously. The same commands array travels inside
        // VoiceValidateCallback, so a success message can carry it back to the handler.
        VoiceItemReq voiceItemReq = new VoiceItemReq.VoiceItemReqBuilder().commands(TextUtils.join(",", commands)).scenarioId(scenarioId).title(title).build();
        NetworkServiceProvider.createNetworkService().validateVoiceControl(voiceItemReq).enqueue(new VoiceValidateCallback(handler, commands));
    }

    public static void attachVoiceParams(ScenarioTriggerEvent triggerEvent, String[] commands, Context context) {
        JsonObject voiceParams = buildVoiceParams(commands, context);
        JsonObject params;
        // When there are no params yet, a new object holding only voiceCommands is created.
        // Otherwise voiceCommands is set inside the existing params through JsonPath.
        if (triggerEvent.getParams() == null) {
            params = new JsonObject();
            params.add("voiceCommands", voiceParams);
            triggerEvent.setParams(params);
        } else {
            JsonPath.from("voiceCommands").setValue(triggerEvent.getParams(), voiceParams);
        }
        triggerEvent.setTitle(buildVoiceTitle(commands, context));
    }

    public static String buildVoiceTitle(String[] commands, Context context) {
        return SharedHelpers.concat(new StringBuilder().append(context.getResources().getString(R.string.hiscenario_said_to_hivoice)).append(" ${voiceCommands.defaultValue:ui.huawei.voiceText="), buildVoiceDisplayText(commands, context), "}");
    }

    public static JsonObject buildVoiceParams(String[] commands, Context context) {
        JsonObject voiceParams = new JsonObject();

        // defaultValue~ holds the display form and defaultValue the raw comma-joined commands,
        // which is empty when commands is null.
        voiceParams.addProperty("defaultValue~", buildVoiceDisplayText(commands, context));
        voiceParams.addProperty("defaultValue", (commands != null) ? TextUtils.join(",", commands) : "");
        voiceParams.addProperty("modify", "custom");
        return voiceParams;
    }

    public static String buildVoiceDisplayText(String[] commands, Context context) {
        // Null or empty gives the default resource text, one command is shown as it is, and two
        // are joined with 、. Three or more show the first two plus the total count through a
        // plural resource, so ["a","b","c"] formats with "a、b" and 3.
        if (commands == null || commands.length == 0) {
            return context.getResources().getString(R.string.hiscenario_specified_voice_command);
        }
        if (commands.length == 1) {
            return commands[0];
        }
        if (commands.length == 2) {
            return commands[0] + "、" + commands[1];
        }
        return context.getResources().getQuantityString(R.plurals.hiscenario_voice_command_num, commands.length, new StringBuilder().append(commands[0]).append("、").append(commands[1]).toString(), commands.length);
    }

    /**
     * 创建语音触发事件对象
     *
     * @param commands 指令数组
     * @param context 上下文对象
     * @return 语音触发事件对象
     */
    public static ScenarioTriggerEvent createVoiceTriggerEvent(String[] commands, Context context) {
        ScenarioTriggerEvent triggerEvent = new ScenarioTriggerEvent();
        triggerEvent.setEventType("events.huawei.hivoice.voiceControl");
        triggerEvent.setEventId("events.huawei.hivoice.voiceControl");
        triggerEvent.setEventUiid("ui.huawei.voiceText");
        attachVoiceParams(triggerEvent, commands, context);
        triggerEvent.setTitle(buildVoiceTitle(commands, context));
        return triggerEvent;
    }

    public static String[] extractVoiceCommands(List<VoiceControlItem> voiceControlItemList) {
        List<String> commandList = new ArrayList<>();
        int itemTypeVoiceCmd = 0;

        for (VoiceControlItem voiceControlItem : voiceControlItemList) {
            // Only type 0 items with text are kept, so the text-less placeholder and the closing
            // type 1 item from buildVoiceItems drop out. Items built from ["a","b"] return
            // ["a","b"], and empty input gives an empty array.
            if (voiceControlItem.getItemType() == itemTypeVoiceCmd && !TextUtils.isEmpty(voiceControlItem.getText())) {
                commandList.add(voiceControlItem.getText());
            }
        }
        return commandList.toArray(new String[0]);
    }
}
