/*
 * Mutable parameter bag for a bubble or dialog: its position and index, raw JSON params, inputs,
 * actions, query response, trigger condition, two condition flags, flow JSON and an upload file.
 * Fields are public and also get Lombok getters and setters. Equality, hashCode and toString cover
 * every field, including the JSON objects and lists.
 */
package com.huawei.hiscenario.ui.bean.params;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.ui.bean.upload.UploadFile;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Setter
@Getter
@NoArgsConstructor(force = true)
@Builder
@ToString
@EqualsAndHashCode
public class GenericParams {
    //泡泡位置
    public int position;
    //泡泡在某个位置上的索引值
    public int index;
    //泡泡参数。
    public JsonObject params;
    //对话框名称。
    public String dialogName;
    //泡泡id
    public String bubbleId;
    public String showVal;
    //输入值
    public List<JsonObject> input;

    //动作
    public List<ScenarioAction> actions;
    //输出值。
    public JsonObject inQueryResponseBody;
    public ScenarioTriggerCondition scenarioTriggerCondition;

    /**
     * Kept apart from additionalConditionsFlag below, and both are false after the no-arg
     * constructor.
     */
    public boolean newAdditionalConditionsFlag;
    // 有没有附加条件
    public boolean additionalConditionsFlag;

    public JsonObject flowParams;

    public UploadFile uploadFile;

    /**
     * Takes every field in declaration order, which the builder's build() relies on. The lists and
     * JSON objects are stored as given, so the caller and this object share them.
     */
    public GenericParams(int position, int index, JsonObject params, String dialogName, String bubbleId, String showVal, List<JsonObject> input, List<ScenarioAction> actions, JsonObject inQueryResponseBody, ScenarioTriggerCondition scenarioTriggerCondition, boolean newAdditionalConditionsFlag, boolean additionalConditionsFlag,JsonObject flowParams, UploadFile uploadFile) {
        this.position = position;
        this.index= index;
        this.params = params;
        this.dialogName = dialogName;
        this.bubbleId = bubbleId;
        this.showVal = showVal;
        this.input = input;
        this.actions = actions;
        this.inQueryResponseBody = inQueryResponseBody;
        this.scenarioTriggerCondition = scenarioTriggerCondition;
        this.newAdditionalConditionsFlag = newAdditionalConditionsFlag;
        this.additionalConditionsFlag = additionalConditionsFlag;
        this.flowParams = flowParams;
        this.uploadFile = uploadFile;
    }

    /**
     * Gives the builder a public no-arg constructor, and Lombok supplies its field methods and
     * build().
     */
    public static class GenericParamsBuilder {
        public GenericParamsBuilder() {
        }
    }
}
