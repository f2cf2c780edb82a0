/*
 * Shows the minimum, maximum and average of a statistics chart as text, with a unit caption under
 * them. A presenter given to setPresenter receives this view through handleNotice and then drives
 * it through the IndicatorListener methods. setViewMode picks the unit caption, and setIndicator
 * formats the three values with the number pattern for the current mode. The viewMode field is
 * state shared by updateStatUnitText, formatIndicatorValue and getValueFormat. Every resource
 * lookup in this view goes through the getResources override.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.statistics;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceCommandSink;
import cafebabe.IndicatorListener;
import cafebabe.ServiceUtils;
import cafebabe.AirDetectorDataConverter;

import com.huawei.smarthome.devicecontrol.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class SiemensAirDetectorStatisticsResultView extends RelativeLayout implements IndicatorListener {
    public static final String TAG = SiemensAirDetectorStatisticsResultView.class.getSimpleName();

    public View contentView;

    public TextView minValueView;

    public TextView maxValueView;

    public TextView avgValueView;

    public TextView statUnitView;

    public Context context;

    /**
     * Defaults to "PM25". "HCHO" switches the unit, while any other string keeps the previous unit
     * but still gets the non-PM25 number pattern.
     */
    public String viewMode = "PM25";

    public String currentUnit;

    public String pmUnit;

    public String hchoUnit;

    /**
     * Format string that String.format fills with currentUnit to build the caption text.
     */
    public String chartUnitPattern;

    public SiemensAirDetectorStatisticsResultView(Context context) {
        this(context, null);
    }

    public SiemensAirDetectorStatisticsResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // With this view as root, inflate attaches the layout and returns this view itself. So
        // contentView is this view, and setViewHeight resizes the whole view.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_siemens_air_detector_statistics_result, this);
        getIntentParams();

        // The units and the pattern must be loaded before the updateStatUnitText call at the end
        // of the constructor, which reads them.
        pmUnit = getResources().getString(R.string.siemens_air_detector_pm_unit);
        hchoUnit = getResources().getString(R.string.siemens_air_detector_hcho_unit);
        chartUnitPattern = getResources().getString(R.string.siemens_air_detector_statistics_chart_unit_format_pattern);
        currentUnit = pmUnit;

        if (contentView == null) {
            contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_siemens_air_detector_statistics_result, this);
        }

        minValueView = contentView.findViewById(R.id.tv_siemens_air_detector_statistics_chart_min_value);
        maxValueView = contentView.findViewById(R.id.tv_siemens_air_detector_statistics_chart_max_value);
        avgValueView = contentView.findViewById(R.id.tv_siemens_air_detector_statistics_chart_avg_value);
        statUnitView = contentView.findViewById(R.id.tv_siemens_air_detector_statistics_stat_unit_text);
        updateStatUnitText();
    }

    @Override
    public Resources getResources() {
        // Each getResources call made here, including those in the constructor, returns the
        // wrapped Resources rather than the plain ones.
        return AirDetectorDataConverter.wrapResources(super.getResources());
    }

    private void getIntentParams() {
        // not use
    }

    public final void updateStatUnitText() {
        if (TextUtils.equals("PM25", viewMode)) {
            currentUnit = pmUnit;
        } else if (TextUtils.equals("HCHO", viewMode)) {
            currentUnit = hchoUnit;
        }
        if (statUnitView != null) {
            // Locale.ENGLISH keeps the caption's formatting independent of the device locale.
            String unitDesc = String.format(Locale.ENGLISH, chartUnitPattern, currentUnit);
            statUnitView.setText(unitDesc);
        }
    }

    @Override
    public void setStatMode(int mode) {
    }

    @Override
    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
        // Only the caption changes at once; values already shown keep their old format until
        // setIndicator runs again.
        updateStatUnitText();
    }

    @Override
    public void setViewHeight(int height) {
        if (contentView != null) {
            // Nothing changes until this view has layout params from a parent.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            layoutParams.height = height;
            contentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setPresenter(DeviceCommandSink presenter) {
        if (presenter == null) {
            return;
        }
        // A null presenter is ignored and this view is never registered.
        presenter.handleNotice(this);
    }

    @Override
    public void setIndicator(float dataValueMax, float dataValueMin, float dataValueAvg) {
        float minData = dataValueMin;
        float maxData = dataValueMax;
        float avgData = dataValueAvg;
        boolean isNoData = false;

        // A maximum of at most 0.001 marks the whole range as empty. For example, max 0, min 0 and
        // avg 0 show "--" in all three fields, while max 12.5 with min 0 shows the minimum as a
        // formatted number.
        if (maxData > 0.001){
            isNoData = false;
        } else  {
            isNoData = true;
        }
        setIndicatorMin(minData, isNoData);
        setIndicatorAvg(avgData, isNoData);
        setIndicatorMax(maxData, isNoData);
    }

    public void setIndicatorMax(float dataValueMax, boolean isNoData) {
        // Formats with the current mode's pattern, then writes through the String overload, which
        // skips a missing TextView.
        setIndicatorMax(formatIndicatorValue(dataValueMax, isNoData));
    }

    public void setIndicatorMax(String dataValueMax) {
        if (maxValueView != null) {
            maxValueView.setText(dataValueMax);
        }
    }

    public void setIndicatorAvg(float dataValueAvg, boolean isNoData) {
        setIndicatorAvg(formatIndicatorValue(dataValueAvg, isNoData));
    }

    public void setIndicatorAvg(String dataValueAvg) {
        if (avgValueView != null) {
            avgValueView.setText(dataValueAvg);
        }
    }

    public void setIndicatorMin(float dataValueMin, boolean isNoData) {
        setIndicatorMin(formatIndicatorValue(dataValueMin, isNoData));
    }

    public void setIndicatorMin(String dataValueMin) {
        if (minValueView != null) {
            minValueView.setText(dataValueMin);
        }
    }

    /**
     * formatIndicatorValue
     *
     * @param indicatorValue indicatorValue
     * @param isNoData indicator of no data
     * @return String
     */
    public final String formatIndicatorValue(float indicatorValue, boolean isNoData) {
        double value = indicatorValue;
        // Both conditions are needed. A value below 0.001 still prints as a number while the
        // maximum shows data, and with no data only values below 0.001 become "--".
        if (value < 0.001 && isNoData) {
            ServiceUtils.getNoDataPattern(!TextUtils.equals("PM25", viewMode));
            return "--";
        } else {
            return getValueFormat().format(value);
        }
    }

    private DecimalFormat getValueFormat() {
        // Only "PM25" passes false; "HCHO" and any other mode pass true to getValuePattern.
        boolean usePattern = !TextUtils.equals("PM25", viewMode);
        String pattern = ServiceUtils.getValuePattern(usePattern);
        // A new DecimalFormat is built on each call, so a mode change applies to the next value
        // formatted.
        return new DecimalFormat(pattern);
    }
}
