/*
 * Lets the user choose when a scenario trigger fires: a clock time, sunrise or sunset, plus a
 * repeat rule. The result goes back to the caller as a serialized trigger event. initViews parses
 * a rendered event template into triggerEvent, copies its params into mParams and its title into
 * mTitle, and parses a second rendered template into templateParams. templateParams feeds both the
 * repeat indicator and the repeat dialog, and onBubbleResult replaces it and refreshes the
 * indicator. onNextClick writes the selection into templateParams, moves the relevant objects and
 * repeat keys into mParams, rebuilds the title, and finishes with result code 2003 and the event
 * JSON under "extra_time_event".
 */
package com.huawei.wisescenario.fragment.create.basecapability;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.TimePointCheckListener;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.TimeLocationInfo;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.smarthome.SmartHomeDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.time.TimePointView;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Of the listener callbacks, only onBubbleResult has a body; the input, delay-time, device-event
 * and device-action callbacks are empty.
 */
public class SpecificTimeActivity extends AutoResizeToolbarActivity implements BtDeviceListener {
    public static final Logger LOG = LoggerFactory.getLogger(SpecificTimeActivity.class);

    /**
     * Disabled in initViews, and onNextClick returns early while it stays disabled; the static
     * getNextButton gives code outside the class access to it.
     */
    public HwButton nextButton;

    public TimePointView mTimePointView;

    /**
     * Parsed from the create-event template; onNextClick overwrites its title and params just
     * before serializing it into the result intent.
     */
    public ScenarioTriggerEvent triggerEvent;

    /**
     * Holds "time", "location" and "repeat" objects whose "defaultValue" and "defaultValue~"
     * entries record the selection; onBubbleResult replaces the whole object.
     */
    public JsonObject templateParams;

    /**
     * Copy of the template event's params; onNextClick adds "time" and "location" and fills the
     * "day", "skipHoliday", "dayOfWeek", "month" and "year" objects, which must already exist in
     * it.
     */
    public JsonObject mParams;

    /**
     * Template title; onNextClick keeps it up to the first "=" and replaces the rest.
     */
    public String mTitle;

    /**
     * Edits the existing "defaultValue" object of location in place, so location must already
     * contain that object; city and province come from what the time-point view currently shows.
     */
    public final void applyLocationDefault(JsonObject location, boolean isSunrise) {
        JsonObject value = location.getAsJsonObject("defaultValue");
        value.addProperty("type", isSunrise ? TimeLocationInfo.Type.SUNRISE.getName()
                : TimeLocationInfo.Type.SUNSET.getName());
        value.addProperty("city", mTimePointView.getCurrentCity());
        value.addProperty("province", mTimePointView.getCurrentProvince());
    }

    private void onNextClick(View v) {
        if (!nextButton.isEnabled()) {
            return;
        }
        String shownTime;
        // Only when the template has "time" are time and location written and the title rebuilt;
        // otherwise mTitle passes through unchanged.
        if (templateParams.has("time")) {
            JsonObject time = templateParams.getAsJsonObject("time");
            JsonObject location = templateParams.getAsJsonObject("location");
            String timeVal = "";
            // The selected view is compared by identity against the three option views; if none
            // matches, timeVal and shownTime both stay empty.
            if (mTimePointView.getSelectedTimeView() == mTimePointView.getSpecificTimeView()) {
                int hour = mTimePointView.getTimePickerView().getHour();
                int minute = mTimePointView.getTimePickerView().getMinute();
                timeVal = RepeatTextFormatter.getInstance().formatHourMinute(hour, minute);
                shownTime = RepeatTextFormatter.getInstance().formatTimeWithPeriod(timeVal,
                        RepeatTextFormatter.is24HourFormat(this), this);
                // The replacement entry keeps hour and minute as numbers, while "defaultValue"
                // below gets the formatted string.
                JsonObject timeValue = StringUtils2.newJsonObject("type", "timePicker");
                timeValue.addProperty("hour", hour);
                timeValue.addProperty("minute", minute);
                time.add("defaultValue~", timeValue);
            } else if (mTimePointView.getSelectedTimeView() == mTimePointView.getSunriseView()) {
                timeVal = mTimePointView.getSunriseTime();
                shownTime = getString(R.string.when_sunrise);
                applyLocationDefault(location, true);
                // Written after applyLocationDefault, so "defaultValue" and "defaultValue~" both
                // reflect the current city and sunrise choice.
                location.add("defaultValue~", mTimePointView.getInnerResult());
            } else if (mTimePointView.getSelectedTimeView() == mTimePointView.getSunsetView()) {
                timeVal = mTimePointView.getSunsetTime();
                shownTime = getString(R.string.when_sunset);
                applyLocationDefault(location, false);
                location.add("defaultValue~", mTimePointView.getInnerResult());
            } else {
                LOG.warn("no target view hit");
                shownTime = "";
            }
            // Runs for every branch, so the no-match case stores an empty string.
            time.addProperty("defaultValue", timeVal);

            // Keep the title up to and including "=", then append the repeat text and the chosen time
            int i = mTitle.indexOf("=");
            // For example, a title "time=old" keeps "time=", and a shown time "7:30 AM" is
            // appended as "7:30 am" after the repeat text, followed by a closing brace.
            String head = cafebabe.StringUtils2.safeSubstring(mTitle, 0, i + 1);
            String repeat = mTimePointView.getMoreView().getIndicator();
            StringBuilder title = new StringBuilder();
            title.append(RepeatTextFormatter.getInstance().toLowerCaseFirstIfListed(repeat));
            title.append(" ");
            title.append(shownTime.toLowerCase(Locale.ENGLISH));
            title.append("}");
            mTitle = head + title;
        }

        triggerEvent.setTitle(mTitle);

        // The same JsonObject instances from templateParams are added, so mParams carries the
        // edits made above rather than copies.
        if (templateParams.has("time")) {
            JsonObject time = templateParams.getAsJsonObject("time");
            mParams.add("time", time);
        }

        if (templateParams.has("location")) {
            JsonObject location = templateParams.getAsJsonObject("location");
            mParams.add("location", location);
        }

        // The indicator text picks the repeat shape. Every day needs an exact match; skip-holiday,
        // weekly, monthly and yearly are found by substring, and the first match wins. Anything
        // else is treated as a single date that takes day, month and year.
        if (templateParams.has("repeat")) {
            JsonObject repeat = templateParams.getAsJsonObject("repeat");
            JsonObject repeatVal = repeat.getAsJsonObject("defaultValue");
            // Copied unchanged as the day replacement in every case except every-day and
            // skip-holiday, which write fixed markers instead.
            JsonElement repeatRepl = repeat.get("defaultValue~");
            String whenText = mTimePointView.getMoreView().getIndicator();
            if (whenText.equals(getString(R.string.hw_every_day))) {
                mParams.getAsJsonObject("day").addProperty("defaultValue~", "everyday");
            } else if (whenText.contains(getString(R.string.skip_holiday))) {
                mParams.getAsJsonObject("day").addProperty("defaultValue~", "skipHoliday");
                mParams.getAsJsonObject("skipHoliday").addProperty("defaultValue", true);
            } else if (whenText.contains(getString(R.string.weekly))) {
                mParams.getAsJsonObject("day").add("defaultValue~", repeatRepl);
                JsonObject dayOfWeek = mParams.getAsJsonObject("dayOfWeek");
                dayOfWeek.add("defaultValue", repeatVal.get("week"));
            } else if (whenText.contains(getString(R.string.monthly))) {
                mParams.getAsJsonObject("day").add("defaultValue~", repeatRepl);
                JsonObject day = mParams.getAsJsonObject("day");
                day.add("defaultValue", repeatVal.get("day"));
            } else if (whenText.contains(getString(R.string.yearly))) {
                mParams.getAsJsonObject("day").add("defaultValue~", repeatRepl);
                mParams.getAsJsonObject("day").add("defaultValue", repeatVal.get("day"));
                JsonObject month = mParams.getAsJsonObject("month");
                month.add("defaultValue", repeatVal.get("month"));
            } else {
                mParams.getAsJsonObject("day").add("defaultValue~", repeatRepl);
                mParams.getAsJsonObject("day").add("defaultValue", repeatVal.get("day"));
                mParams.getAsJsonObject("month").add("defaultValue", repeatVal.get("month"));
                JsonObject year = mParams.getAsJsonObject("year");
                year.add("defaultValue", repeatVal.get("year"));
            }
        }

        triggerEvent.setParams(mParams);

        // Wraps the launching intent, so the result carries its original extras plus the event
        // JSON.
        SafeIntent intent = new SafeIntent(getIntent());
        intent.putExtra("extra_time_event", GsonUtils.toJson(triggerEvent));
        setResult(2003, intent);
        finish();
    }

    @Override
    public void onBubbleResult(GenericParams params) {
        if (params.getParams() == null) {
            return;
        }

        try {
            templateParams = GsonUtils.fromJson(params.getParams(), JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse mFakeParams failed");
        }
        if (templateParams != null) {
            String resultString = RepeatTextFormatter.getInstance().getRepeatText(this, templateParams);
            mTimePointView.getMoreView().setIndicator(resultString);
        }
    }

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        // When the dependency libraries are not ready, the activity finishes before
        // super.onCreateImpl and before any layout exists.
        if (!DepLibHelper.libsReady) {
            finish();
            return;
        }
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_specific_time);

        SceneWindowStyleUtils.getInstance().applyWindowColor(ContextCompat.getColor(this,
                R.color.hiscenario_color_sub_background), this);

        initViews();
    }

    /**
     * Views are looked up before the templates are parsed, because the repeat indicator set at the
     * end needs mTimePointView.
     */
    public final void initViews() {
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        mTitleView.setTitle(R.string.hiscenario_specific_time);

        mTimePointView = findViewById(R.id.timePointView);
        nextButton = (HwButton) findViewById(R.id.nextStep);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this::onNextClick);

        // The raw template is read and rendered with this activity as context, then parsed; a null
        // render skips all template loading.
        String paramStr =
                TemplateRenderer.renderTemplate(
                        FileUtils.readInputStream(getResources().openRawResource(R.raw.hiscenario_template_create_event_time)),
                        this
                );
        if (paramStr != null) {
            try {
                triggerEvent = GsonUtils.fromJson(paramStr, ScenarioTriggerEvent.class);
            } catch (ScenarioException e) {
                LOG.error("parse eventStr failed");
            }

            JsonObject params = triggerEvent.getParams();
            if (params != null) {
                try {
                    mParams = GsonUtils.fromJson(params, JsonObject.class);
                } catch (ScenarioException e) {
                    LOG.error("parse mParams failed");
                }

                mTitle = triggerEvent.getTitle();

                // The params template is loaded only when the event template carries params; an
                // empty render leaves templateParams as it was, and getRepeatText below receives
                // it as is.
                String eventStr =
                        TemplateRenderer.renderTemplate(
                                FileUtils.readInputStream(
                                        getResources().openRawResource(R.raw.hiscenario_template_event_time_params)), this);
                if (!TextUtils.isEmpty(eventStr)) {
                    try {
                        templateParams = GsonUtils.fromJson(eventStr, JsonObject.class);
                    } catch (ScenarioException e) {
                        LOG.error("parse paramStr failed");
                    }
                }
            }
        }
        String resultString = RepeatTextFormatter.getInstance().getRepeatText(this, templateParams);
        mTimePointView.getMoreView().setIndicator(resultString);

        mTimePointView.setOnItemCheckChangeListener(new TimePointCheckListener(this));

        // Tapping "more" opens the repeat dialog, which is built from the current templateParams.
        mTimePointView.setOnMoreClickListener(this::showRepeatDialog);
        mTitleView.getLeftImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * The dialog gets templateParams as its params and is pointed at the "repeat.defaultValue"
     * path. Its UI description comes from a raw resource passed through renderTemplate and then
     * renderStrings.
     */
    private void showRepeatDialog() {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setParams(templateParams);
        String uiStoreStr =
                TemplateRenderer.renderStrings(
                        TemplateRenderer.renderTemplate(
                                FileUtils.readInputStream(
                                        getResources().openRawResource(R.raw.hiscenario_ui_time_date)), this), this);

        // An empty render shows nothing. A parse failure leaves uiStore null and still reaches
        // createDialog, whose null return is checked before showing.
        if (TextUtils.isEmpty(uiStoreStr)) {
            return;
        }
        JsonObject uiStore = null;
        try {
            uiStore = GsonUtils.fromJson(uiStoreStr, JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse uiStoreStr failed");
        }

        GenericUIBaseDialog dialog = SmartHomeDialog.createDialog(uiStore, dialogParams, "repeat.defaultValue", false);
        if (dialog != null) {
            dialog.showSafely(getSupportFragmentManager());
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static HwButton getNextButton(SpecificTimeActivity activity) {
        return activity.nextButton;
    }

    @Override
    public void onBubbleInputResult(GenericParams params) {
    }

    @Override
    public void onDelayTimeResult(DelayTimeResultParams params) {
    }

    @Override
    public void onDeviceEventResult(GenericParams params) {
    }

    @Override
    public void onDeviceActionResult(GenericParams params) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the activity, so onCreateImpl and initViews run again with freshly loaded
        // templates.
        recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
