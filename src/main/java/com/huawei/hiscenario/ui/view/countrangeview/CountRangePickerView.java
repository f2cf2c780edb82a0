/*
 * Lets the user pick a count range made of a duration, a unit (hour or day) and a maximum count,
 * and shows it as one sentence in the count_indicator text view. The constructor inflates the
 * layout and finds the three number pickers. setup must then be called to fill the pickers, write
 * the first text and attach the change listeners. Each listener writes into timeUnit, timeInterval
 * or maxCount and rebuilds the text through updateText. Clicking the detail icon opens a bubble
 * popup beside it, which a main-thread Handler dismisses five seconds later.
 */
package com.huawei.hiscenario.ui.view.countrangeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.huawei.hiscenario.PopupFactory;
import com.huawei.hiscenario.BubblePopupWindow;
import com.huawei.hiscenario.BubblePositioner;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.slf4j.LoggerFactory;

public class CountRangePickerView extends FrameLayout {
    static {
        LoggerFactory.getLogger(CountRangePickerView.class);
    }

    /**
     * Bound to the main looper so the delayed popup dismissal posted by showPopup runs on the UI
     * thread.
     */
    public Handler handler;
    public final Context mContext;
    public View inflatedView;
    public View detailIcon;
    public HwTextView editText;
    public PopupWindow popupWindow;

    public HwAdvancedNumberPicker durationPicker;
    public HwAdvancedNumberPicker unitPicker;
    public HwAdvancedNumberPicker timePicker;

    /**
     * Selected duration; its valid range depends on timeUnit: 1 to 23 for hour and 1 to 7 for day,
     * as set in setup and updateDurationPicker.
     */
    public int timeInterval = 0;
    /**
     * Unit string, compared by equality with "hour" and "day" wherever the range or text is
     * chosen.
     */
    public String timeUnit = "day";
    /**
     * Maximum count, within 1 to 12 once timePicker has been set up.
     */
    public int maxCount = 0;
    /**
     * Display labels for unitPicker: index 0 is hour and index 1 is day, matching picker values 1
     * and 2.
     */
    public String[] unitLabels;

    public CountRangePickerView(Context context) {
        this(context, null, 0);
    }

    public CountRangePickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CountRangePickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        inflatedView = LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_count_range_picker, this);
        detailIcon = inflatedView.findViewById(R.id.hiscenario_ic_count_detail_icon);
        editText = inflatedView.findViewById(R.id.count_indicator);

        handler = new Handler(Looper.getMainLooper());

        durationPicker = findViewById(R.id.count_range_duration);
        unitPicker = findViewById(R.id.count_picker_unit);
        timePicker = findViewById(R.id.count_range_time);

        initView();
    }

    private void onDetailIconClicked(View view) {
        showPopup();
    }

    /**
     * Picker values 1 and 2 map to indices 0 and 1; value 1 selects hour and any other value
     * selects day. For example, moving from 1 to 2 sets day, and updateDurationPicker then narrows
     * the duration range to 1..7 and resets the interval to 1.
     */
    private void onUnitChanged(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        int index = newValue - 1;
        timeUnit = index == 0 ? "hour" : "day";
        updateDurationPicker();
    }

    private void onDurationChanged(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        timeInterval = newValue;
        updateText();
    }

    private void onMaxCountChanged(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        maxCount = newValue;
        updateText();
    }

    /**
     * Used as the formatter for timePicker, so each row shows the plural string for its own
     * number; the value both picks the plural form and fills the format argument.
     */
    private String formatCountText(int value) {
        return this.mContext.getResources().getQuantityString(R.plurals.hiscenario_count_range_display, value, value);
    }

    /**
     * Returns without doing anything if any of the three pickers was not found in the layout. The
     * caller's values are stored before updateText runs, so the indicator shows them at once.
     */
    public void setup(String timeUnitParam, int timeIntervalParam, int maxCountParam) {
        if (durationPicker == null || unitPicker == null || timePicker == null) {
            return;
        }
        timeUnit = timeUnitParam;
        timeInterval = timeIntervalParam;
        maxCount = maxCountParam;

        updateText();

        String hour = mContext.getString(R.string.hiscenario_hour);
        // The plural form of the day label is chosen by the interval passed in; for example, 1
        // gives the singular form.
        String day = getResources().getQuantityString(R.plurals.hisenario_day_unit, timeInterval, timeInterval);
        unitLabels = new String[] {hour, day};
        // Initialize unit pickerView
        unitPicker.setDisplayedValues(unitLabels);
        unitPicker.setMinValue(1);
        unitPicker.setMaxValue(2);
        // Maps the unit string to picker value 1 for hour or 2 for day; any unit other than "hour"
        // lands on day.
        unitPicker.setValue(timeUnit.equals("hour") ? 1 : 2);

        // Initialize duration pickerView
        durationPicker.setMinValue(1);
        // Hour intervals run from 1 to 23 and day intervals from 1 to 7.
        durationPicker.setMaxValue(timeUnit.equals("hour") ? 23 : 7);
        durationPicker.setValue(timeIntervalParam);

        // Initialize time pickerView
        timePicker.setMinValue(1);
        timePicker.setMaxValue(12);
        timePicker.setValue(maxCountParam);
        timePicker.setFormatter((value) -> formatCountText(value));

        // Listeners are attached only after the initial values are set, so on the first setup
        // those setValue calls cannot reach the change handlers.
        unitPicker.setOnValueChangedListener((picker, oldValue, newValue) -> onUnitChanged(picker, oldValue, newValue));
        durationPicker.setOnValueChangedListener((picker, oldValue, newValue) -> onDurationChanged(picker, oldValue, newValue));
        timePicker.setOnValueChangedListener((picker, oldValue, newValue) -> onMaxCountChanged(picker, oldValue, newValue));
    }

    /**
     * The quantity picks the plural form and is also the first format argument; countText is the
     * second.
     */
    public final String formatTextString(int pluralResId, int quantity, String countText) {
        return mContext.getResources().getQuantityString(pluralResId, quantity, quantity, countText);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    /**
     * Builds the count phrase first with an empty text argument. It then nests that phrase as the
     * second argument of the hour or day range phrase, chosen by timeUnit, with timeInterval as
     * the quantity. For example, with maxCount 3, unit day and interval 2, the day-range plural
     * for 2 receives 2 and the count phrase for 3.
     */
    public final void updateText() {
        String countText = formatTextString(R.plurals.hiscenario_count_range, maxCount, "");
        String unitText = formatTextString(timeUnit.equals("hour")
                    ? R.plurals.hiscenario_hour_range : R.plurals.hiscenario_day_range,
                timeInterval, countText);
        editText.setText(unitText);
    }

    /**
     * The isShowing check lets the delayed dismissal run harmlessly when no popup exists or it has
     * already closed.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void initView() {
        detailIcon.setOnClickListener(view -> onDetailIconClicked(view));
    }

    /**
     * Places a new bubble popup under the detail icon from the positioner's metrics: entries 0 and
     * 1 are used as the target screen x and y, and entries 2 and 3 as the width and height.
     */
    public final void showPopup() {
        View anchorView = detailIcon.findViewById(R.id.hiscenario_ic_count_detail_icon);
        View popupView = LayoutInflater.from(mContext).inflate(PopupFactory.IMPL.getCountRangeLayout(), null);

        // Obtain the positioner that computes the bubble placement
        BubblePositioner popupInstance = (BubblePositioner) PopupFactory.IMPL.createMenuPopup(anchorView, popupView);

        // Calculate the popup position
        int[] bubbleMetrics = popupInstance.apply();
        // Get the position of the anchor view
        int[] coordinates = new int[2];
        anchorView.getLocationOnScreen(coordinates);
        int anchorX = coordinates[0];
        int anchorY = coordinates[1];

        // Calculate the offset for placing the BubblePopupWindow
        int popupOffsetX = bubbleMetrics[0] - anchorX;
        // showAsDropDown measures from the anchor's bottom-left corner, so the offsets subtract
        // the anchor's screen x and its bottom edge from the target point. For example, an anchor
        // at (100, 400) with height 48 and a target of (80, 460) gives offsets -20 and 12.
        int popupOffsetY = bubbleMetrics[1] - (anchorY + anchorView.getHeight());

        // Create and show the BubblePopupWindow
        popupWindow = new BubblePopupWindow(popupView, bubbleMetrics[2], bubbleMetrics[3], true);
        popupWindow.showAsDropDown(anchorView, popupOffsetX, popupOffsetY);

        // Each call creates a new popupWindow and schedules a dismissal five seconds later; the
        // posted task reads the field when it runs, so it acts on whichever popup is current at
        // that time.
        if (handler != null) {
            handler.postDelayed(() -> dismissPopup(), 5000);
        }
    }

    /**
     * Runs when the unit changes. Switching to day sets the range to 1..7 and resets the interval
     * to 1. Switching to hour keeps the current interval, which always fits because every day
     * value from 1 to 7 lies within 1..23.
     */
    private void updateDurationPicker() {
        durationPicker.removeAllViews();
        durationPicker.setMinValue(1);
        if (timeUnit.equals("day")) {
            durationPicker.setMaxValue(7);
            timeInterval = 1; // Reset to 1 day when switching to day unit
        } else {
            durationPicker.setMaxValue(23);
        }

        durationPicker.setValue(timeInterval);
        updateText();
    }
}
