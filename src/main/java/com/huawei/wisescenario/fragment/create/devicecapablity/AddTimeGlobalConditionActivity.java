/*
 * Edits an effective-time condition and returns it to the caller with result code 6000 under
 * "effectiveConditionData". initData decides the source: with conditionAddFlag, the params and
 * bubble come from the DialogParams JSON in the intent; otherwise they come from the
 * effective-time template. The params object mParams is shared state that the count-range and
 * time-range callbacks read and change in place. onSaveDataDone then serialises it, either as
 * GenericParams or as a ScenarioTriggerCondition built from a raw template.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActionPresenter;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.JsonObjectDataHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.TitleBarOps;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 添加时间全局属性类
 */
public class AddTimeGlobalConditionActivity extends AddActionEventActivity<ActionPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(AddTimeGlobalConditionActivity.class);
    /**
     * Initialised in initData with the bubble's params key, the whole dataInfo object and mParams;
     * the list load and save callbacks go through it.
     */
    public final JsonObjectDataHandler dataHandler = new JsonObjectDataHandler();

    /**
     * Read from the intent in initData. It picks the params source there and the result shape in
     * onSaveDataDone.
     */
    public boolean conditionAddFlag;

    /**
     * Set only when conditionAddFlag is true, and read again in onSaveDataDone for the position.
     */
    public DialogParams dialogParams;

    /**
     * The same object is passed to dataHandler.init, changed by the count and time range
     * callbacks, and placed into the saved result.
     */
    public JsonObject mParams;

    public AddTimeGlobalConditionActivity() {
        super(new ActionPresenter());
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        String effectiveConditionData;
        JsonObject dataInfo;
        try {
            // A missing extra counts as false, which means a new condition built from the
            // template.
            conditionAddFlag = data.getBooleanExtra("conditionAddFlag", false);
            if (conditionAddFlag) {
                effectiveConditionData = data.getStringExtra("effectiveConditionData");
                dialogParams = GsonUtils.fromJson(effectiveConditionData, DialogParams.class);
                // Initialisation stops here, so mParams stays unset and dataHandler is never
                // initialised.
                if (dialogParams.getParams() == null) {
                    LOG.error("params is null");
                    return;
                }
            }
            // dataInfo是一个json
            dataInfo = GsonUtils.fromJson(data.getStringExtra("ACTION_EVENT_SELECT"), JsonObject.class);
            // Only the nested "dataInfo" object feeds the main page, while dataHandler receives
            // the outer object.
            JsonObject dataInfoObject = GsonUtils.getJsonObject(dataInfo, "dataInfo");

            dialogHelper.parseMainPage(dataInfoObject);

            BubbleBean bubbleBean;
            if (conditionAddFlag) {
                mParams = dialogParams.getParams();
                bubbleBean = dialogParams.getBubbleBean();
            } else {
                effectiveConditionData = ScenarioHelper.readEffectiveTimeTemplate();
                ScenarioTriggerCondition scenarioTriggerCondition = GsonUtils.fromJson(effectiveConditionData,
                        ScenarioTriggerCondition.class);
                // The bubble comes from the first bubble bean parsed from the template's title.
                bubbleBean = BubbleDialogController.parseNameBeanNoTitle(scenarioTriggerCondition.getTitle())
                        .getBubbleBeans().get(0);
                mParams = scenarioTriggerCondition.getParams();
            }

            dataHandler.init(bubbleBean.getParamsKey(), dataInfo, null, mParams);

            // Runs after parseMainPage has filled mainDlg, so the transform prepares the items
            // just parsed.
            dialogHelper.mainDlg.getTransform().prepare(dialogHelper.mainDlg.getDrawableItems(), dialogHelper.mainDlg);
        } catch (ScenarioException e) {
            LOG.error("Failed to init data");
        }
    }

    @Override
    public void parseInput(JsonObject dataInfo, DialogParams params, String previousJson) {
    }

    @Override
    public void onSaveDataDone(String displayName) {
        String result;
        // The rendered raw template gives the new condition's skeleton in the non-flag branch.
        String effectiveData = TemplateRenderer.render(
                FileUtils.readInputStream(getResources().openRawResource(R.raw.hiscenario_template_create_condition_effective_time)), getContext());
        try {
            Intent intent = new Intent();
            if (conditionAddFlag) {
                GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder();
                if (mParams != null) {
                    builder.params(mParams);
                }
                // The bubble id is fixed and showVal carries the display name; the flag marks this
                // as a newly added condition.
                GenericParams genericParams = builder
                        .position(dialogParams.getPosition())
                        .bubbleId("ui.huawei.selectNormalizedTimeRange")
                        .showVal(displayName)
                        .newAdditionalConditionsFlag(true)
                        .build();
                intent.putExtra("conditionAddFlag", conditionAddFlag);
                result = GsonUtils.toJson(genericParams);
            } else {
                ScenarioTriggerCondition scenarioTriggerCondition = GsonUtils.fromJson(effectiveData, ScenarioTriggerCondition.class);
                String title = scenarioTriggerCondition.getTitle();
                scenarioTriggerCondition.setParams(mParams);
                if (!TextUtils.isEmpty(title)) {
                    // The text up to and including the first '=' is kept, then the display name
                    // and '}' are appended. For example, "a=old}" with "Day" gives "a=Day}".
                    // Without an '=', indexOf gives -1, so only "Day}" remains.
                    title = title.substring(0, title.indexOf("=") + 1) + displayName + '}';
                }
                scenarioTriggerCondition.setTitle(title);
                result = GsonUtils.toJson(scenarioTriggerCondition);
            }
            // 新建 或者编辑的时候会通过intent这个字段进行传递
            intent.putExtra("effectiveConditionData", result);
            // finish() is reached only after serialisation succeeds; on a ScenarioException the
            // activity stays open and no result is set.
            setResult(6000, intent);
            finish();
        } catch (ScenarioException e) {
            LOG.error("to json fail");
        }
    }

    /**
     * Builds a "custom" entry whose first and second values are stored under "defaultValue" and
     * "defaultValue~".
     */
    public final JsonObject buildRangeParam(String defaultVal, String defaultVal2) {
        JsonObject obj = new JsonObject();
        obj.addProperty("modify", "custom");
        obj.addProperty("defaultValue", defaultVal);
        obj.addProperty("defaultValue~", defaultVal2);
        return obj;
    }

    @Override
    public Object onLoadData(UIListMetaInfo uiListMetaInfo) {
        return dataHandler.onLoadData(uiListMetaInfo);
    }

    @Override
    public Object onLoadCountRangeData() {
        JsonObject jsonObject = new JsonObject();
        try {
            // On first load this seeds all four entries and returns the plain string "NoLimit"
            // instead of a JsonObject.
            if (!mParams.has("maxCount")) {
                // 尚无次数设置时写入默认值
                mParams.add("maxCount", buildRangeParam("", "NoLimit"));
                mParams.add("timeInterval", buildRangeParam("", ""));
                mParams.add("timeUnit", buildRangeParam("", ""));
                mParams.add("type", buildRangeParam("event", ""));
                return "NoLimit";
            }
            JsonObject maxCountObject = mParams.getAsJsonObject("maxCount");
            // A non-empty second value such as "NoLimit" is returned directly as a string.
            if (maxCountObject.has("defaultValue~")
                    && !TextUtils.isEmpty(GsonUtils.getString(maxCountObject, "defaultValue~"))) {
                return GsonUtils.getString(maxCountObject, "defaultValue~");
            }

            // Otherwise the reply is an object with maxCount and timeInterval as ints and timeUnit
            // as a string, each only if present.
            if (maxCountObject.has("defaultValue")) {
                GsonUtils.put(jsonObject, "maxCount", GsonUtils.getInt(maxCountObject, "defaultValue"));
            }

            if (mParams.has("timeInterval")) {
                JsonObject timeIntervalObject = mParams.getAsJsonObject("timeInterval");
                if (timeIntervalObject.has("defaultValue")) {
                    GsonUtils.put(jsonObject, "timeInterval", GsonUtils.getInt(timeIntervalObject, "defaultValue"));
                }
            } else {
                // A missing timeInterval is seeded in mParams but is left out of this reply.
                mParams.add("timeInterval", buildRangeParam("", ""));
            }

            if (mParams.has("timeUnit")) {
                JsonObject timeUnitObject = mParams.getAsJsonObject("timeUnit");
                if (timeUnitObject.has("defaultValue")) {
                    GsonUtils.put(jsonObject, "timeUnit", GsonUtils.getString(timeUnitObject, "defaultValue"));
                }
            }
        } catch (ScenarioException e) {
            LOG.error("parse onLoadCountRangeData failed");
        }
        // Also added after a caught failure, so a partly filled object is still returned.
        GsonUtils.put(jsonObject, "type", "countRangePicker");
        return jsonObject;
    }

    @Override
    public JsonObject[] onLoadTimeRangeData() {
        // Slot 0 holds the start and slot 1 the end; a missing key leaves its slot null.
        JsonObject[] jsonObjects = new JsonObject[2];
        if (mParams.has("startTime")) {
            jsonObjects[0] = mParams.getAsJsonObject("startTime");
        }
        if (mParams.has("endTime")) {
            jsonObjects[1] = mParams.getAsJsonObject("endTime");
        }
        return jsonObjects;
    }

    @Override
    public void onSaveData(UIWriteBack uiWriteBack) {
        dataHandler.onSaveData(uiWriteBack);
    }

    @Override
    public void onSaveTimeRangeData(UIWriteBack uiWriteBack) {
        JsonObject[] jsonObjects = FindBugs.cast(uiWriteBack.getValue());
        // Any array that does not hold exactly two elements is ignored, and mParams is left
        // unchanged.
        if (jsonObjects.length == 2) {
            mParams.add("startTime", jsonObjects[0]);
            mParams.add("endTime", jsonObjects[1]);
        }
    }

    @Override
    public void onSaveConflictData(UIWriteBack uiWriteBack, boolean isCheck) {
        dataHandler.onSaveConflictData(uiWriteBack, isCheck);
    }

    @Override
    public void finishWithResult(boolean isConfirm) {
        // Closes without setting a result; results are only returned from onSaveDataDone.
        finish();
    }

    @Override
    public void applyResetDrawable(TitleBarOps titleBarOps) {

    }

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
    }
}
