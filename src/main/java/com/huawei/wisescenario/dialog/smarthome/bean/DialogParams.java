package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.upload.UpLoadBundle;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

/**
 * What a bubble dialog is opened with, passed between screens as JSON.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DialogParams {
    //泡泡位置
    public int position;
    //泡泡在某个位置上的索引值
    public int index;
    //泡泡参数
    public JsonObject params;
    //输入值
    public List<JsonObject> input;
    //动作
    public List<ScenarioAction> actions;
    public BubbleBean bubbleBean;
    //输出值
    public JsonObject inQueryResponseBody;
    public JsonObject flowParams;
    public UpLoadBundle uploadBundle;
    public String dialogTitle;
    public String deviceEventType;
    public String devId;
    public String devName;
    public String devType;
    public String prodId;

    /**
     * The params key of the bubble the dialog belongs to.
     *
     * @return the bubble's params key, or null without a bubble
     */
    public String getParamsKey() {
        return bubbleBean == null ? null : bubbleBean.getParamsKey();
    }

    public static class DialogParamsBuilder {
        public DialogParamsBuilder() {
        }
    }
}
