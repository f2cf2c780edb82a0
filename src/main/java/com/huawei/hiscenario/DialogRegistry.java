/*
 * Maps UI template keys to factories that build smart-home bottom-sheet dialogs from JSON
 * templates stored as raw resources. The single shared INSTANCE fills the map once, in its
 * constructor. Each key names a selector, sometimes followed by a qualifier in parentheses, and
 * some keys reuse the same template. When given DialogParams, a RawDialogFactory reads its
 * resource and passes the text through TemplateRenderer.resolveResources and then
 * resolveVariables. It then parses the result as a JSON object and hands it to
 * SmartHomeDialog.createDialog.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.dialog.smarthome.SmartHomeDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DialogRegistry {
    public static final DialogRegistry INSTANCE = new DialogRegistry();

    /**
     * Keys are matched as exact strings, so "ui.huawei.selectHorizontalBar" and
     * "ui.huawei.selectHorizontalBar:tips(%)" are separate entries. The raw-typed factories are
     * stored here without a type check.
     */
    public final Map<String, ValueFunction<DialogParams, BaseBottomSheetDialogFragment>> dialogFactories
            = new HashMap<>();

    /**
     * Try-with-resources closes the stream whether or not the read succeeds. On an IOException it
     * returns the result of FindBugs.nullRef() instead of throwing.
     */
    public static String readRawResource(int resId) {
        try (InputStream is = AppContext.getContext().getResources().openRawResource(resId)) {
            return FileUtils.readInputStream(is);
        } catch (IOException e) {
            return (String) FindBugs.nullRef();
        }
    }

    public DialogRegistry() {
        dialogFactories.put("ui.huawei.selectTimeRange:type(timeRange)", new RawDialogFactory(R.raw.hiscenario_ui_time_range_time_range));
        dialogFactories.put("ui.huawei.selectNormalizedTimeRange:type(timeRange)", new RawDialogFactory(R.raw.hiscenario_ui_time_range_normalized));
        dialogFactories.put("ui.huawei.selectNormalizedTimeRange:type(countRange)", new RawDialogFactory(R.raw.hiscenario_ui_time_range_count_range));
        // This key shares its template with the timeRange key above.
        dialogFactories.put("ui.huawei.selectTimeRange:type(effectiveTime)", new RawDialogFactory(R.raw.hiscenario_ui_time_range_time_range));
        dialogFactories.put("ui.huawei.selectTimePoint:type(timePoint)", new RawDialogFactory(R.raw.hiscenario_ui_time_point));
        dialogFactories.put("ui.huawei.selectTimeRange:type(cronTimeRange)", new RawDialogFactory(R.raw.hiscenario_ui_time_range_cron_time_range));
        dialogFactories.put("ui.huawei.selectTimePoint:type(clockTime)", new RawDialogFactory(R.raw.hiscenario_ui_time_point_clock_time));
        dialogFactories.put("ui.huawei.selectTimeLength", new RawDialogFactory(R.raw.hiscenario_ui_time_length));
        dialogFactories.put("ui.huawei.selectHorizontalBar", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_persent));
        dialogFactories.put("ui.huawei.selectHorizontalBar:tips(2.5)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_pm25));
        dialogFactories.put("ui.huawei.selectHorizontalBar:tips(humidity)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_humidity));
        dialogFactories.put("ui.huawei.selectHorizontalBar:tips(%)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_with_persent));
        dialogFactories.put("ui.huawei.selectHorizontalBar:tips(media)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_with_persent_media));
        dialogFactories.put("ui.huawei.selectHorizontalBar:unit(Celsius)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_celsius));
        // The vertical-bar Celsius key reuses the horizontal-bar Celsius template.
        dialogFactories.put("ui.huawei.selectVerticalBar:unit(Celsius)", new RawDialogFactory(R.raw.hiscenario_ui_horizontal_bar_celsius));
        dialogFactories.put("ui.huawei.selectTimePoint:type(location)", new RawDialogFactory(R.raw.hiscenario_ui_time_point_location));
        dialogFactories.put("ui.huawei.selectNormalizedTimePoint:type(location)", new RawDialogFactory(R.raw.hiscenario_ui_time_point_normalized));
        dialogFactories.put("ui.huawei.enableScenario", new RawDialogFactory(R.raw.hiscenario_ui_enable_scenario));
        dialogFactories.put("ui.huawei.select.action.app.clock", new RawDialogFactory(R.raw.hiscenario_ui_time_point_app_clock));
    }

    /**
     * Implements the raw ValueFunction type, so apply receives an Object and casts it; any
     * argument that is not a DialogParams throws ClassCastException.
     */
    public static class RawDialogFactory implements ValueFunction {
        public final int mResId;

        public RawDialogFactory(int resId) {
            this.mResId = resId;
        }

        @Override
        public Object apply(Object obj) {
            DialogParams dialogParams = (DialogParams) obj;
            BaseBottomSheetDialogFragment dialog;
            // The resource is read and rendered again on every apply call; nothing is cached
            // between calls.
            String template = readRawResource(mResId);
            // Resource resolution runs first, so variables are resolved in text that has already
            // had its resources filled in.
            template = TemplateRenderer.resolveResources(template, AppContext.getContext());
            template = TemplateRenderer.resolveVariables(template, AppContext.getContext());
            // In Gson, parseString throws on malformed JSON, and getAsJsonObject throws
            // IllegalStateException when the top level is not an object.
            JsonObject uiJsonObj = JsonParser.parseString(template).getAsJsonObject();
            dialog = SmartHomeDialog.createDialog(uiJsonObj, dialogParams, dialogParams.getParamsKey(), false);
            return dialog;
        }
    }
}
