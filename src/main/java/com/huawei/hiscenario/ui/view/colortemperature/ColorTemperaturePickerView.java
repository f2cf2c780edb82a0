/*
 * Combines the colour-temperature ring with a Kelvin label, a cool or warm hint and a tap area
 * that opens a numeric input dialog. A release on the ring comes back through
 * onTemperatureChanged. There it is snapped to the step grid, clamped to the range and pushed back
 * into the ring, which then calls updateTemperatureTexts to refresh the labels.
 * setTemperatureRange replaces the defaults of 2000–6500 K with step 1, and setFragmentManager
 * must be called before the dialog can open.
 */
package com.huawei.hiscenario.ui.view.colortemperature;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.EditDlgClickListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.NumericEditDlg;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorTemperaturePickerView extends RelativeLayout {
    public static final Logger LOG = LoggerFactory.getLogger(ColorTemperaturePickerView.class);

    public final ColorTemperatureViewPlus temperatureView;

    public final HwTextView temperatureText;

    public final HwTextView hintText;

    /**
     * Defaults match the ring's own initial temperature and range.
     */
    public int mColorTemperature = 6500;

    public int mMin = 2000;

    public int mMax = 6500;

    public int mStep = 1;

    public FragmentManager mFragmentManager;

    public ColorTemperaturePickerView(Context context) {
        this(context, null, 0, 0);
    }

    public ColorTemperaturePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ColorTemperaturePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ColorTemperaturePickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hiscenario_dialog_general_color_temperature_picker, this);

        temperatureView = view.findViewById(R.id.colorTemperatureViewPlus);
        temperatureText = view.findViewById(R.id.colortemp_tempshow);
        hintText = view.findViewById(R.id.cool_warm_hint);

        // The ring reports its final value on release to the first listener, and every value it
        // displays, drags included, to the second.
        temperatureView.setOnTemperatureChangedListener(this::onTemperatureChanged);
        temperatureView.setTemperatureShowListener(this::updateTemperatureTexts);

        RelativeLayout hotZone = view.findViewById(R.id.hot_zone);
        hotZone.setOnClickListener(this::showTemperatureInputDialog);

    }

    /**
     * Static pass-throughs to the range bounds and the step snapping, for code holding a reference
     * to this view.
     */
    public static int accessMin(ColorTemperaturePickerView view) {
        return view.mMin;
    }

    public static int accessSnapToStep(ColorTemperaturePickerView view, int value) {
        return view.snapToStep(value);
    }

    public static int accessMax(ColorTemperaturePickerView view) {
        return view.mMax;
    }

    private void onTemperatureChanged(int change) {
        change = snapToStep(change);
        setColorTemperature(change);
    }

    /**
     * Rounds to the nearest point on the grid mMin, mMin + mStep, and so on, with mMax as the top
     * point; ties go up. With min 2000 and step 100, 2149 gives baseline 2100 and upper 2200, and
     * 49 < 51 picks 2100, while 2150 picks 2200. With max 6500 and step 300, 6450 has baseline
     * 6200 and upper capped at 6500, which is nearer. mStep must be non-zero because it divides
     * here.
     */
    public final int snapToStep(int change) {
        if (mStep == 1) {
            return change;
        }
        int baseline = mMin + ((change - mMin) / mStep) * mStep;
        int upper = Math.min(baseline + mStep, mMax);
        return (change - baseline) < (upper - change) ? baseline : upper;
    }

    private void updateTemperatureTexts(int cm) {
        String h = cm + "K";
        temperatureText.setText(Html.fromHtml(h));
        // 3300 K and above is labelled cool, anything lower warm.
        boolean isAbove = cm >= 3300;
        hintText.setText(isAbove ? R.string.hiscenario_cool_color : R.string.hiscenario_warm_color);
    }

    private void showTemperatureInputDialog(View unused) {
        // Without a FragmentManager from setFragmentManager, a tap only logs and opens nothing.
        if (mFragmentManager == null) {
            LOG.warn(
                    "Oops! FragmentManager is NULL." +
                            " Forget to set the fragmentManager?" +
                            " Don't panic." +
                            " Try to call LampPullBackgroundView.setFragmentManager() firstly. :)");
            return;
        }
        String hint = getResources().getString(R.string.hiscenario_input_between);
        // The bounds are formatted independently of the device locale.
        String content = String.format(Locale.ROOT, hint, mMin, mMax);
        // The dialog is prefilled with the current temperature.
        String rgbString = StringUtils2.appendToString(new StringBuilder(), mColorTemperature, "");
        String dialogName = getResources().getString(R.string.hiscenario_color_temperature);
        EditDlg.Params params = new EditDlg.Params(dialogName, rgbString, content, null, 0);
        EditDlg editDlg =
                NumericEditDlg.newInstance(params);
        editDlg.showDialog(mFragmentManager);
        EditDlgClickListener listener = new EditDlgClickListener(this, content);
        editDlg.setOnBtnClickListener(listener);
    }

    /**
     * 设置色温范围
     *
     * @param value 当前位置色温
     * @param min   范围最小值
     * @param max   范围最大值
     * @param step  步长
     */
    public void setTemperatureRange(int value, int min, int max, int step) {
        mMin = min;
        mMax = max;
        mStep = step;
        // The ring view takes the new range first, so it checks and places the value against it.
        temperatureView.updateRange(mMin, mMax);
        // The value is clamped to the new range here but not snapped to the new step.
        setColorTemperature(value);
    }

    public int getTemperature() {
        return mColorTemperature;
    }

    public void setColorTemperature(int temperature) {
        // Clamps into [mMin, mMax], so with the default range 7000 becomes 6500; the ring then
        // ignores the call if it already holds that value.
        temperature = Math.min(mMax, Math.max(mMin, temperature));
        mColorTemperature = temperature;
        temperatureView.setTemperature(mColorTemperature);
    }

    public void setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
    }
}
