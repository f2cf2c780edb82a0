/*
 * Static helpers that build one-property Gson objects, join text with StringBuilder or string
 * concatenation, read trigger events and bubble names, log response codes through slf4j, and fill
 * a GenericParams builder or a bubble's deleted-device list. Most public methods are one-line
 * aliases that forward to a single implementation, so a change to F, appendAndBuild,
 * appendResString, newBuilder, isBubbleOfType, logResponseNotOk or withDialogParams reaches every
 * alias of it. No state is shared between calls; the only side effects are on the builders,
 * bubbles and loggers passed in.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;

import java.util.List;
import java.util.Objects;

/**
 * Small string, JSON and parameter helpers shared by the scene screens.
 */
public final class StringUtils2 {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static members.
     */
    private StringUtils2() {
    }

    /**
     * A JSON object holding one string property, such as {"type": "edit"}.
     */
    public static JsonObject F(String key, String value) {
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null value as JSON null, so F("type", null) yields {"type":null} rather
        // than an empty object.
        jsonObject.addProperty(key, value);
        return jsonObject;
    }

    public static JsonObject createJsonObject(String key, String value) {
        // The four JsonObject aliases return exactly what F returns; each call makes a fresh
        // object.
        return F(key, value);
    }

    public static JsonObject jsonOf(String key, String value) {
        return F(key, value);
    }

    public static JsonObject newJsonObject(String key, String value) {
        return F(key, value);
    }

    public static JsonObject newJsonWithProperty(String key, String value) {
        return F(key, value);
    }

    /**
     * Appends the value and the suffix to the builder and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // The caller's builder is changed and keeps its old contents, so with a builder holding
        // "Temp " plus value 25 and suffix "C", the result is "Temp 25C", and calling it again on
        // the same builder grows the text further.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        // Forwards unchanged; appendToString, buildString and finishString below do the same.
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finishString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    /**
     * Appends the separator and the value, as in "a" + ", " + "b".
     */
    public static String appendSeparated(StringBuilder builder, String separator, Object value) {
        // The separator goes before the value, so the first item of a list should be appended
        // without this method to avoid a leading separator.
        return builder.append(separator).append(value).toString();
    }

    /**
     * Appends the string resource to the builder and returns the whole text.
     */
    public static String appendResString(Context context, int resId, StringBuilder builder) {
        // context must be non-null, and an unknown resource id makes Android's getString throw
        // instead of appending nothing.
        return builder.append(context.getString(resId)).toString();
    }

    public static String formatString(Context context, int resId, StringBuilder builder) {
        return appendResString(context, resId, builder);
    }

    public static String formatWithResource(Context context, int resId, StringBuilder builder) {
        return appendResString(context, resId, builder);
    }

    public static String concat(String first, String second) {
        // A null operand turns into the text "null", so concat(null, "x") gives "nullx".
        return first + second;
    }

    /**
     * The text followed by the value's string form ("null" for null).
     */
    public static String concat(String first, Object second) {
        // A call whose second argument is typed String picks the String overload above at compile
        // time; both give the same text.
        return first + second;
    }

    public static String concatString(String first, String second) {
        return first + second;
    }

    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String concatInt(int value, String suffix) {
        // The int becomes text before the suffix is added, so concatInt(5, "min") gives "5min";
        // formatNumber below is identical.
        return value + suffix;
    }

    public static String formatNumber(int value, String suffix) {
        return value + suffix;
    }

    public static String withUnit(Object value, String unit) {
        // A null value gives "null" followed by the unit.
        return value + unit;
    }

    public static String orDefault(String text, String defaultText) {
        // Only null is replaced; an empty string is returned as it is.
        return text == null ? defaultText : text;
    }

    public static StringBuilder newBuilder(Object start) {
        // A null start is appended as the text "null" rather than throwing.
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilder(Object start, String next) {
        // start and next are appended in that order, so newBuilder(3, "x") holds "3x".
        return new StringBuilder().append(start).append(next);
    }

    public static StringBuilder builderOf(Object start) {
        // This and the other single-argument builder methods below forward to newBuilder(Object).
        return newBuilder(start);
    }

    public static StringBuilder newBuilderFrom(Object start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(Object start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(Object start) {
        return newBuilder(start);
    }

    public static StringBuilder toBuilder(Object start) {
        return newBuilder(start);
    }

    public static StringBuilder concatAsBuilder(Object start, String next) {
        // This and the other two-argument builder methods below forward to newBuilder(Object,
        // String).
        return newBuilder(start, next);
    }

    public static StringBuilder joinBuilder(Object start, String next) {
        return newBuilder(start, next);
    }

    public static StringBuilder joinToBuilder(Object start, String next) {
        return newBuilder(start, next);
    }

    public static StringBuilder newBuilderPair(Object start, String next) {
        return newBuilder(start, next);
    }

    public static StringBuilder newBuilderWith(Object start, String next) {
        return newBuilder(start, next);
    }

    /**
     * The trigger event at the index of the flow.
     */
    public static Object getEvent(ScenarioInfo scenarioInfo, int index) {
        // The return type is Object, so callers must cast to ScenarioTriggerEvent to use the
        // event's own methods.
        return getEventAt(scenarioInfo, index);
    }

    public static ScenarioTriggerEvent getEventAt(ScenarioInfo scenarioInfo, int index) {
        // index must lie inside the events list, because List.get throws IndexOutOfBoundsException
        // otherwise.
        return scenarioInfo.getTrigger().getEvents().get(index);
    }

    /**
     * Whether the bubble carries the given bubble name, such as "ui.huawei.selectIoTAbilities".
     */
    public static boolean isBubbleOfType(BubbleBean bubbleBean, String bubbleName) {
        // A null bubble gives false, while Objects.equals makes a null bubbleName match a bubble
        // whose name is also null.
        return bubbleBean != null && Objects.equals(bubbleBean.getBubbleName(), bubbleName);
    }

    public static boolean isAbilityBubble(BubbleBean bubbleBean, String bubbleName) {
        // Same test as isBubbleOfType; matchesBubbleName below is the same again.
        return isBubbleOfType(bubbleBean, bubbleName);
    }

    public static boolean matchesBubbleName(BubbleBean bubbleBean, String bubbleName) {
        return isBubbleOfType(bubbleBean, bubbleName);
    }

    /**
     * Logs the response code with the message, which holds one "{}" for it.
     */
    public static void logResponseNotOk(Response<?> response, Logger logger, String message) {
        // slf4j puts the code into the first "{}" of the message; a message with no placeholder
        // logs without the code. The level is always error, whatever the code is.
        logger.error(message, response.getCode());
    }

    public static void logFailedResponse(Response<?> response, Logger logger, String message) {
        // The three logging aliases forward unchanged, so they all log at error level.
        logResponseNotOk(response, logger, message);
    }

    public static void logResponseCode(Response<?> response, Logger logger, String message) {
        logResponseNotOk(response, logger, message);
    }

    public static void logResponseError(Response<?> response, Logger logger, String message) {
        logResponseNotOk(response, logger, message);
    }

    /**
     * Sets the bubble id of the result from the bubble the dialog was opened for.
     */
    public static GenericParams.GenericParamsBuilder withDialogParams(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        // dialogParams itself must be non-null; only a missing bubble is handled.
        BubbleBean bubbleBean = dialogParams.getBubbleBean();
        // The bubble's name is what goes into bubbleId, and a dialog without a bubble sets an
        // empty string rather than leaving the field unset.
        return builder.bubbleId(bubbleBean != null ? bubbleBean.getBubbleName() : "");
    }

    public static GenericParams.GenericParamsBuilder applyCommonParams(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        // Each GenericParams alias forwards to withDialogParams and returns the same builder, so
        // calls can be chained.
        return withDialogParams(dialogParams, builder);
    }

    public static GenericParams.GenericParamsBuilder applyDialogParams(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        return withDialogParams(dialogParams, builder);
    }

    public static GenericParams.GenericParamsBuilder copyDialogParams(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        return withDialogParams(dialogParams, builder);
    }

    public static GenericParams.GenericParamsBuilder fillBuilder(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        return withDialogParams(dialogParams, builder);
    }

    public static GenericParams.GenericParamsBuilder initBuilder(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        return withDialogParams(dialogParams, builder);
    }

    public static GenericParams.GenericParamsBuilder buildGenericParams(DialogParams dialogParams,
        GenericParams.GenericParamsBuilder builder) {
        return withDialogParams(dialogParams, builder);
    }

    /**
     * Marks which of the bubble's devices are gone from the filtered device list.
     */
    public static void fillDeviceBubble(Fragment fragment, String deviceId, List<DeviceInfo> deviceInfos,
        BubbleBean bubbleBean) {
        // fragment.getContext() is null while the fragment is not attached, and that null is
        // passed straight to ScenarioHelper, so call this only while attached. bubbleBean must be
        // non-null.
        bubbleBean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfos(deviceId, deviceInfos,
            fragment.getContext()));
    }
}
