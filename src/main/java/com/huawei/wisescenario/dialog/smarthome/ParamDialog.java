/*
 * Edits a smart-home dialog whose values live in the inherited mParams JSON object. General list
 * fields go through a JsonObjectDataHandler set up by initDialog. The count-range, time-range and
 * time-point pickers read and write their own mParams keys directly: "maxCount", "timeInterval",
 * "timeUnit" and "type"; "startTime" and "endTime"; and "location" and "time". Missing count and
 * time-point options are filled in with "modify" set to "custom", as createOption builds them.
 * onSaveDataDone records the shown value and calls notifyParams.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.JsonObjectDataHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParamDialog extends SmartHomeDialog {
    public static final Logger LOG = LoggerFactory.getLogger(ParamDialog.class);
    /**
     * Initialised in initDialog with the prefix, data, flowParams and mParams.
     */
    public final JsonObjectDataHandler backFill = new JsonObjectDataHandler();

    /**
     * Used when the framework recreates the fragment; it builds no UI.
     */
    public ParamDialog() {
    }

    public ParamDialog(JsonObject dataInfo, DialogParams params, String bubbleId) {
        super(dataInfo, params, bubbleId);
        initUi(dataInfo, params, bubbleId);
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getChildFragmentManager();
    }

    @Override
    public void initDialog(JsonObject dataInfo, DialogParams dialogParams, String prefix) {
        backFill.init(prefix, dataInfo, flowParams, mParams);
    }

    /**
     * Returns 1 for the normalized time-range, normalized time-point and clock-app action bubbles,
     * and 0 otherwise, including when the bubble or its name is missing.
     */
    @Override
    public int getHeightMode() {
        if (dialogParams.getBubbleBean() != null && dialogParams.getBubbleBean().getBubbleName() != null) {
            if (dialogParams.getBubbleBean().getBubbleName().equals("ui.huawei.selectNormalizedTimeRange")
                    || dialogParams.getBubbleBean().getBubbleName().equals("ui.huawei.selectNormalizedTimePoint")
                    || dialogParams.getBubbleBean().getBubbleName().equals("ui.huawei.select.action.app.clock")) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public Object onLoadData(UIListMetaInfo metaInfo) {
        return backFill.onLoadData(metaInfo);
    }

    /**
     * Returns either a String or a JsonObject. With no "maxCount" it seeds four options and
     * returns "NoLimit". A non-empty "defaultValue~" under maxCount is returned as is.
     */
    @Override
    public Object onLoadCountRangeData() {
        JsonObject jsonObject = new JsonObject();
        try {
            if (!mParams.has("maxCount")) {
                mParams.add("maxCount", createOption("", "NoLimit"));
                mParams.add("timeInterval", createOption("", ""));
                mParams.add("timeUnit", createOption("", ""));
                mParams.add("type", createOption("event", ""));
                // A second call then finds maxCount with "defaultValue~" set to "NoLimit" and
                // returns that string through the branch below.
                return "NoLimit";
            } else {
                JsonObject maxCountObject = mParams.getAsJsonObject("maxCount");
                // "defaultValue~" is checked before "defaultValue", so a non-empty display value
                // wins over the numeric count.
                if (maxCountObject.has("defaultValue~")
                        && !TextUtils.isEmpty(GsonUtils.getString(maxCountObject, "defaultValue~"))) {
                    return GsonUtils.getString(maxCountObject, "defaultValue~");
                } else if (maxCountObject.has("defaultValue")) {
                    GsonUtils.put(jsonObject, "maxCount", GsonUtils.getInt(maxCountObject, "defaultValue"));
                }
            }
            // A missing "timeInterval" is seeded, while a missing "timeUnit" is simply left out of
            // the result.
            if (mParams.has("timeInterval")) {
                JsonObject timeIntervalObject = mParams.getAsJsonObject("timeInterval");
                if (timeIntervalObject.has("defaultValue")) {
                    GsonUtils.put(jsonObject, "timeInterval", GsonUtils.getInt(timeIntervalObject, "defaultValue"));
                }
            } else {
                mParams.add("timeInterval", createOption("", ""));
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

        // With maxCount 3, timeInterval 10 and timeUnit "min", the result is
        // {"maxCount":3,"timeInterval":10,"timeUnit":"min","type":"countRangePicker"}; after a
        // parse error, the fields gathered so far are still returned.
        GsonUtils.put(jsonObject, "type", "countRangePicker");
        return jsonObject;
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        backFill.onSaveData(writeBack);
    }

    @Override
    public void onSaveDataDone(String showValue) {
        this.showValue = showValue;
        notifyParams();
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean isReset) {
        backFill.onSaveConflictData(writeBack, isReset);
    }

    @Override
    public JsonObject[] onLoadTimeRangeData() {
        // Slot 0 holds the start and slot 1 the end; a missing key leaves its slot null.
        JsonObject[] data = new JsonObject[2];
        if (mParams.has("startTime")) {
            data[0] = mParams.getAsJsonObject("startTime");
        }
        if (mParams.has("endTime")) {
            data[1] = mParams.getAsJsonObject("endTime");
        }
        return data;
    }

    @Override
    public void onSaveTimeRangeData(UIWriteBack writeBack) {
        JsonObject[] objs = (JsonObject[]) FindBugs.cast(writeBack.getValue());
        // Only a two-element array is stored; any other length is ignored.
        if (objs.length == 2) {
            mParams.add("startTime", objs[0]);
            mParams.add("endTime", objs[1]);
        }
    }

    @Override
    public JsonObject[] onLoadTimePointData() {

        JsonObject[] objects = new JsonObject[2];
        try {
            // Round-tripping through JSON makes a copy, so changes to the returned objects do not
            // reach mParams until onSaveTimePointData. If parsing fails, both slots are null.
            JsonObject jsonObject = GsonUtils.fromJson(GsonUtils.toJson(mParams), JsonObject.class);
            if (jsonObject.has("location")) {
                objects[0] = jsonObject.getAsJsonObject("location");
            } else {
                objects[0] = new JsonObject();
                objects[0].addProperty("modify", "custom");
                JsonObject defaultValue = new JsonObject();
                defaultValue.addProperty("province", "");
                defaultValue.addProperty("city", "");
                defaultValue.addProperty("type", "");
                objects[0].add("defaultValue", defaultValue);
            }

            if (jsonObject.has("time")) {
                objects[1] = jsonObject.getAsJsonObject("time");
            } else {
                objects[1] = new JsonObject();
                objects[1].addProperty("modify", "custom");
                objects[1].addProperty("defaultValue", "");
            }
        } catch (ScenarioException e) {
            LOG.error("Cannot parse JsonObject");
        }
        return objects;
    }

    @Override
    public void onSaveTimePointData(UIWriteBack writeBack) {
        JsonObject[] objs = (JsonObject[]) FindBugs.cast(writeBack.getValue());
        if (objs.length == 2) {
            mParams.add("location", objs[0]);
            mParams.add("time", objs[1]);
        }
    }

    /**
     * The first argument goes to "defaultValue" and the second to "defaultValue~":
     * createOption("", "NoLimit") yields
     * {"modify":"custom","defaultValue":"","defaultValue~":"NoLimit"}.
     */
    public final JsonObject createOption(String value, String defaultValue) {
        JsonObject result = new JsonObject();
        result.addProperty("modify", "custom");
        result.addProperty("defaultValue", value);
        result.addProperty("defaultValue~", defaultValue);
        return result;
    }
}
