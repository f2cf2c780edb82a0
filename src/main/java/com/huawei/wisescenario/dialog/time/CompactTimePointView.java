/*
 * A compact TimePointView with the more row and divider hidden, which loads a saved
 * TimeLocationInfo into the picker and reads the user's choice back out. setMetrics first copies
 * the location and the cached sunrise/sunset times into the inherited fields, and only then checks
 * a row, so the parent's selection logic finds them. getResult builds a new TimeLocationInfo from
 * the selected row, and getUIResult gives the matching display text.
 */
package com.huawei.wisescenario.dialog.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.TimeLocationInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompactTimePointView extends TimePointView {
    private static final Logger LOG = LoggerFactory.getLogger(CompactTimePointView.class);

    public CompactTimePointView(Context context) {
        this(context, null);
    }

    public CompactTimePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactTimePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CompactTimePointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The parent constructor has already inflated and looked up these views, so they can be
        // hidden here.
        getMoreView().setVisibility(View.GONE);
        dividerView.setVisibility(GONE);
    }

    /**
     * True when at least one of the three rows is checked. A sun row that selectSunrise or
     * selectSunset unchecked again does not count.
     */
    public boolean canBeConfirmed() {
        return getSunsetView().isChecked() || getSunriseView().isChecked() || getSpecificTimeView().isChecked();
    }

    public void setMetrics(TimeLocationInfo data) {
        // A null or empty city or province leaves the value already held in place, such as one
        // taken from LocationHelper's cache.
        if (data.getCity() != null && !data.getCity().isEmpty()) {
            currentCity = data.getCity();
        }
        if (data.getProvince() != null && !data.getProvince().isEmpty()) {
            currentProvince = data.getProvince();
        }
        // The times are stored before any row is checked. When the sun listeners are bound,
        // checking a sun row below then finds a non-null time and starts no sunrise/sunset
        // request.
        if (data.getInnerValue() != null) {
            JsonObject o = data.getInnerValue();
            if (o.has(TimeLocationInfo.Type.SUNSET.getName())) {
                JsonElement element = o.get(TimeLocationInfo.Type.SUNSET.getName());
                if (element != null) {
                    sunsetTime = element.getAsString();
                }
            }
            if (o.has(TimeLocationInfo.Type.SUNRISE.getName())) {
                JsonElement element = o.get(TimeLocationInfo.Type.SUNRISE.getName());
                if (element != null) {
                    sunriseTime = element.getAsString();
                }
            }
        }
        // A sun row is checked only when both city and province are known. Otherwise no row is
        // checked and selectedTimeView stays as it was.
        if (data.getType() == TimeLocationInfo.Type.SUNRISE) {
            if (getCurrentCity() != null && getCurrentProvince() != null && !getCurrentCity().isEmpty()
                    && !getCurrentProvince().isEmpty()) {
                getSunriseView().setChecked(true);
            }
        } else if (data.getType() == TimeLocationInfo.Type.SUNSET) {
            if (getCurrentCity() != null && getCurrentProvince() != null && !getCurrentCity().isEmpty()
                    && !getCurrentProvince().isEmpty()) {
                getSunsetView().setChecked(true);
            }
        } else {
            //当前是在指定时间的模式
            int[] hm = RepeatTextFormatter.getInstance().parseHourMinute(data.getTimeValue());

            // An hour of -1 from parseHourMinute leaves the picker's current time and only redraws
            // it. Otherwise the parsed hour and minute are applied.
            if (hm[0] == -1) {
                getTimePickerView().invalidate();
            } else {
                getTimePickerView().updateTime(hm[0], hm[1]);
            }
            getSpecificTimeView().setChecked(true);
        }
    }

    public TimeLocationInfo getResult() {
        TimeLocationInfo data = new TimeLocationInfo();
        // This is an identity comparison with the row recorded as selected. Anything else,
        // including no selection at all, takes the sun branch below.
        if (getSelectedTimeView() == getSpecificTimeView()) {
            /*
            * 指定时间模式
            * */
            data.setTimeValue(RepeatTextFormatter.getInstance().formatHourMinute(
                    getTimePickerView().getHour(), getTimePickerView().getMinute()
            ));
            data.setType(TimeLocationInfo.Type.TIME);
        } else {
            data.setProvince(getCurrentProvince());
            data.setCity(getCurrentCity());
            // Only the sunrise row maps to SUNRISE. Every other case, a null selection included,
            // is reported as SUNSET with sunsetTime.
            data.setType(getSelectedTimeView() == getSunriseView() ? TimeLocationInfo.Type.SUNRISE : TimeLocationInfo.Type.SUNSET);
            data.setTimeValue(getSelectedTimeView() == getSunriseView() ? getSunriseTime() : getSunsetTime());
        }
        return data;
    }

    public String getUIResult() {
        String data;
        if (getSelectedTimeView() == getSpecificTimeView()) {
            data = RepeatTextFormatter.getInstance().formatTimeWithPeriod(RepeatTextFormatter.getInstance().formatHourMinute(
                    getTimePickerView().getHour(), getTimePickerView().getMinute()
            ), RepeatTextFormatter.is24HourFormat(getContext()), getContext());
        } else {
            // Only the sunset row gives the sunset text; every other non-specific case, null
            // included, shows the sunrise text.
            data = getSelectedTimeView() == getSunsetView() ? getResources().getString(R.string.when_sunset) : getResources().getString(R.string.when_sunrise);
        }
        return data;
    }
}
