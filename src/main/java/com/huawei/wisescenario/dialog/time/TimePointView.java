/*
 * A RelativeLayout that inflates a time-point page with three mutually exclusive radio rows:
 * specific time with its time picker, sunrise, and sunset. The chosen row is recorded in
 * selectedTimeView. The sun rows stay disabled and without listeners until DepLibHelper.libsReady
 * holds and a city and province are known, either from LocationHelper's cache or after an
 * AMapLocationClient started by the constructor. Choosing a sun row with no stored time unchecks
 * it and enqueues a sunrise/sunset inquiry; UiHandler later stores both times, re-checks a row and
 * hides the progress view.
 */
package com.huawei.wisescenario.dialog.time;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cafebabe.NetworkServiceProvider;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.TimePointClickListener;
import com.huawei.hiscenario.SunriseCallback;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.DoubleLineTextRadioBtnView;
import com.huawei.hiscenario.ui.view.HarmonyDividerView;
import com.huawei.hiscenario.ui.view.SingleLineTextMoreView;
import com.huawei.hiscenario.ui.view.SingleLineTextRadioBtnView;
import com.huawei.hiscenario.ui.view.TouchableChildrenFrameLayout;
import com.huawei.hiscenario.ui.view.timepickerview.TimePickerView;
import com.huawei.wisescenario.bean.TimeLocationInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimePointView extends RelativeLayout {
    public static final Logger LOG = LoggerFactory.getLogger(TimePointView.class);

    public SingleLineTextRadioBtnView specificTimeView;
    public TimePickerView mTimePickerView;
    public SingleLineTextMoreView moreView;
    public TouchableChildrenFrameLayout progressView;
    public DoubleLineTextRadioBtnView sunsetView;
    /**
     * Null until set by setMetrics or by a fetched result. Selecting the sunset row while it is
     * null triggers requestSunriseSunset.
     */
    public String sunsetTime;
    public DoubleLineTextRadioBtnView sunriseView;
    public String sunriseTime;
    public HarmonyDividerView dividerView;
    /**
     * The last row chosen. Checking a row sets it, but unchecking never clears it, and
     * selectSunrise/selectSunset set it even when they uncheck their row right after.
     */
    public View selectedTimeView;
    public OnItemCheckChangeListener onItemCheckChangeListener;
    /**
     * Filled from LocationHelper's cache or by setMetrics. While it or currentProvince is null or
     * empty, the sun rows refuse selection.
     */
    public String currentCity;
    public String currentProvince;
    public MoreClickListener moreClickListener;
    /**
     * Holds the three radio rows in the order specific time, sunrise, sunset. uncheckOthers walks
     * this list to keep at most one row checked.
     */
    public final List<View> checkableViews = new ArrayList<>();
    /**
     * Created only when no usable cached location exists; it is stopped and dropped on detach.
     */
    public AMapLocationClient locationClient;

    /**
     * Applies the outcome of a sunrise/sunset lookup to its view. onDetachedFromWindow clears its
     * mIsHostAlive flag and its queued messages so that later results are not applied.
     */
    public static final class UiHandler extends HostAliveFragment {
        public final TimePointView mTimePointView;

        public UiHandler(TimePointView timePointView) {
            mTimePointView = timePointView;
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            // Messages with what 0 and 1 both store the two times from the TimeData payload, then
            // re-check sunset or sunrise respectively. Because the time is now non-null, the
            // re-entered selectSunset or selectSunrise keeps the row checked. Any other what shows
            // the network toast.
            switch (msg.what) {
                case 0:
                    TimeData data0 = FindBugs.cast(msg.obj);
                    mTimePointView.sunriseTime = data0.sunrise;
                    mTimePointView.sunsetTime = data0.sunset;
                    mTimePointView.setSunsetChecked(true);
                    break;
                case 1:
                    TimeData data1 = FindBugs.cast(msg.obj);
                    mTimePointView.sunriseTime = data1.sunrise;
                    mTimePointView.sunsetTime = data1.sunset;
                    mTimePointView.setSunriseChecked(true);
                    break;
                default:
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    break;
            }
            // Runs for every message, so the spinner shown by requestSunriseSunset is hidden on
            // success and failure alike.
            mTimePointView.setProgressVisible(false);
        }
    }

    public final UiHandler uiHandler = new UiHandler(this);

    /**
     * Response body with the payload in data plus a result code and message. Equality and hashing
     * are value-based over all three fields.
     */
    public static class TimeBody {
        public TimeData data;
        public int resCode;
        public String resMsg;

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TimeBody)) {
                return false;
            }
            final TimeBody other = (TimeBody) o;
            // canEqual lets a subclass that overrides it refuse equality with a plain TimeBody,
            // which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            }
            final Object this$data = this.data;
            final Object other$data = other.data;
            if (this$data == null ? other$data != null : !this$data.equals(other$data)) {
                return false;
            }
            if (this.resCode != other.resCode) {
                return false;
            }
            final Object this$resMsg = this.resMsg;
            final Object other$resMsg = other.resMsg;
            if (this$resMsg == null ? other$resMsg != null : !this$resMsg.equals(other$resMsg)) {
                return false;
            }
            return true;
        }

        public boolean canEqual(final Object other) {
            return other instanceof TimeBody;
        }

        @Override
        public int hashCode() {
            // A null field adds 43 instead of a hash. With all fields null and resCode 0:
            // (1*59+43)*59+0 = 6018, then 6018*59+43 = 355105.
            final int PRIME = 59;
            int result = 1;
            final Object $data = this.data;
            result = result * PRIME + ($data == null ? 43 : $data.hashCode());
            result = result * PRIME + this.resCode;
            final Object $resMsg = this.resMsg;
            result = result * PRIME + ($resMsg == null ? 43 : $resMsg.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TimePointView.TimeBody(data=" + this.data + ", resCode=" + this.resCode + ", resMsg=" + this.resMsg + ")";
        }
    }

    /**
     * Sunrise and sunset time strings as carried in TimeBody.data. They are compared and hashed by
     * value in the same way as TimeBody.
     */
    public static class TimeData {
        public String sunset;
        public String sunrise;

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TimeData)) {
                return false;
            }
            final TimeData other = (TimeData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            final Object this$sunset = this.sunset;
            final Object other$sunset = other.sunset;
            if (this$sunset == null ? other$sunset != null : !this$sunset.equals(other$sunset)) {
                return false;
            }
            final Object this$sunrise = this.sunrise;
            final Object other$sunrise = other.sunrise;
            if (this$sunrise == null ? other$sunrise != null : !this$sunrise.equals(other$sunrise)) {
                return false;
            }
            return true;
        }

        public boolean canEqual(final Object other) {
            return other instanceof TimeData;
        }

        @Override
        public int hashCode() {
            // With both fields null: 1*59+43 = 102, then 102*59+43 = 6061.
            final int PRIME = 59;
            int result = 1;
            final Object $sunset = this.sunset;
            result = result * PRIME + ($sunset == null ? 43 : $sunset.hashCode());
            final Object $sunrise = this.sunrise;
            result = result * PRIME + ($sunrise == null ? 43 : $sunrise.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TimePointView.TimeData(sunset=" + this.sunset + ", sunrise=" + this.sunrise + ")";
        }
    }

    public TimePointView(Context context) {
        this(context, null);
    }

    public TimePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TimePointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this as root makes the page's views children of this layout, so
        // findViewById works on either view or this.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.hiscenario_dialog_normalized_time_point_main_page, this);

        specificTimeView = view.findViewById(R.id.specificTimeView);
        mTimePickerView = view.findViewById(R.id.timePickerView);
        moreView = view.findViewById(R.id.more);
        sunsetView = view.findViewById(R.id.sunsetView);
        sunriseView = view.findViewById(R.id.sunriseView);
        // The casts require the three rows to sit in a LinearLayout. With large font scaling they
        // get 16dp vertical margins: the specific-time row above and below, the sun rows below
        // only.
        LinearLayout.LayoutParams l1 = FindBugs.cast(specificTimeView.getLayoutParams());
        LinearLayout.LayoutParams l2 = FindBugs.cast(sunsetView.getLayoutParams());
        LinearLayout.LayoutParams l3 = FindBugs.cast(sunriseView.getLayoutParams());
        if (AppSignatureUtils.isLargeFontScale()) {
            l1.setMargins(0, ScenarioUtils.dpToPx(16.0F), 0, ScenarioUtils.dpToPx(16.0F));
            l3.setMargins(0, 0, 0, ScenarioUtils.dpToPx(16.0F));
            l2.setMargins(0, 0, 0, ScenarioUtils.dpToPx(16.0F));
        }
        dividerView = view.findViewById(R.id.harmonyDividerView);
        // The sun rows start disabled; applyCachedLocation enables them once a city and province
        // are known.
        setStatusOfSunsetNSunrise(false);

        this.checkableViews.add(specificTimeView);
        this.checkableViews.add(sunriseView);
        this.checkableViews.add(sunsetView);

        // Only the more-row and specific-time listeners are set here. The sun listeners come from
        // initLocation, and only when DepLibHelper.libsReady holds.
        setupListeners();
        progressView = findViewById(R.id.progress_view);
        initLocation(context);
    }

    public static UiHandler getUiHandler(TimePointView view) {
        return view.uiHandler;
    }

    /*
     * 选中指定时间时, 取消日出/日落的选中状态
     * */
    private void onSpecificTimeChecked(CompoundButton compoundButton, boolean isChecked) {
        // The picker is shown only while the specific row is checked, and the listener hears both
        // checked and unchecked states.
        mTimePickerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            uncheckOthers(specificTimeView);
            this.selectedTimeView = specificTimeView;
        }

        if (onItemCheckChangeListener != null) {
            onItemCheckChangeListener.onSpecificTimeCheckChange(isChecked);
        }
    }

    private void onSunriseChecked(CompoundButton compoundButton, boolean isChecked) {
        // Only a check runs the selection logic; an uncheck just notifies the listener.
        if (isChecked) {
            selectSunrise();
        }

        if (onItemCheckChangeListener != null) {
            onItemCheckChangeListener.onSunriseCheckChange(isChecked);
        }
    }

    private void onSunsetChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            selectSunset();
        }

        if (onItemCheckChangeListener != null) {
            onItemCheckChangeListener.onSunsetCheckChange(isChecked);
        }
    }

    /**
     * setNoRepeat installs this in place of onSpecificTimeChecked. Whatever isChecked is, the
     * picker stays visible and the specific row stays selected, while the listener still receives
     * isChecked.
     */
    private void onNoRepeatChecked(CompoundButton compoundButton, boolean isChecked) {
        mTimePickerView.setVisibility(View.VISIBLE);
        selectedTimeView = specificTimeView;
        if (onItemCheckChangeListener != null) {
            onItemCheckChangeListener.onSpecificTimeCheckChange(isChecked);
        }
    }

    private void setStatusOfSunsetNSunrise(boolean enable) {
        if (sunriseView != null) {
            sunriseView.setEnabled(enable);
        }
        if (sunsetView != null) {
            sunsetView.setEnabled(enable);
        }
    }

    /**
     * Goes through setChecked, so the sun row's change listener, when bound, runs selectSunrise
     * just as for a tap.
     */
    public void setSunriseChecked(boolean isChecked) {
        if (sunriseView != null) {
            sunriseView.setChecked(isChecked);
        }
    }

    public void setSunsetChecked(boolean isChecked) {
        if (sunsetView != null) {
            sunsetView.setChecked(isChecked);
        }
    }

    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentProvince() {
        return currentProvince;
    }

    /**
     * Writes both times under the same type-name keys that CompactTimePointView.setMetrics looks
     * up.
     */
    public JsonObject getInnerResult() {
        JsonObject o = new JsonObject();
        o.addProperty(TimeLocationInfo.Type.SUNRISE.getName(), sunriseTime);
        o.addProperty(TimeLocationInfo.Type.SUNSET.getName(), sunsetTime);
        return o;
    }

    public SingleLineTextMoreView getMoreView() {
        return moreView;
    }

    public View getSelectedTimeView() {
        return selectedTimeView;
    }

    public SingleLineTextRadioBtnView getSpecificTimeView() {
        return specificTimeView;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public DoubleLineTextRadioBtnView getSunriseView() {
        return sunriseView;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public DoubleLineTextRadioBtnView getSunsetView() {
        return sunsetView;
    }

    public TimePickerView getTimePickerView() {
        return mTimePickerView;
    }

    public final void uncheckOthers(View view) {
        for (View v : checkableViews) {
            if (v != view) {
                // Only the two radio row types are unchecked; any other view in the list is
                // skipped.
                if (v instanceof SingleLineTextRadioBtnView) {
                    ((SingleLineTextRadioBtnView) FindBugs.nonNullCast(v)).setChecked(false);
                } else if (v instanceof DoubleLineTextRadioBtnView) {
                    ((DoubleLineTextRadioBtnView) FindBugs.nonNullCast(v)).setChecked(false);
                } else {
                    FindBugs.nop();
                }
            }
        }
    }

    public final void setupListeners() {
        moreView.setOnClickListener(new TimePointClickListener(this));
        specificTimeView.setOnCheckedChangeListener((compoundButton, checked) -> onSpecificTimeChecked(compoundButton, checked));
    }

    /**
     * A false flag changes nothing, and once applied the layout is not restored here.
     */
    public void setNoRepeat(boolean flag) {
        if (flag) {
            findViewById(R.id.sunLine).setVisibility(GONE);
            sunsetView.setVisibility(GONE);
            sunriseView.setVisibility(GONE);
            moreView.setVisibility(GONE);
            dividerView.setVisibility(GONE);
            mTimePickerView.setVisibility(VISIBLE);
            // The check happens before the listener swap, so onSpecificTimeChecked handles it.
            // Later changes go to onNoRepeatChecked.
            specificTimeView.setChecked(true);
            specificTimeView.setOnCheckedChangeListener((compoundButton, checked) -> onNoRepeatChecked(compoundButton, checked));
        }
    }

    public void setOnItemCheckChangeListener(final OnItemCheckChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    public interface OnItemCheckChangeListener {
        void onSpecificTimeCheckChange(boolean state);

        void onSunsetCheckChange(boolean state);

        void onSunriseCheckChange(boolean state);
    }

    public void setOnMoreClickListener(final MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Forwarded to the picker, and ignored if the picker view was not found.
     */
    public void setTimeChangeListener(TimePickerView.TimeChangeListener listener) {
        if (mTimePickerView != null) {
            mTimePickerView.setTimeChangeListener(listener);
        }
    }

    public interface MoreClickListener {
        void onMoreClick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any running location request. A location already applied stays in currentCity and
        // currentProvince.
        LocationHelper.INSTANCE.stopAndDestroy(locationClient);
        locationClient = null;
        // 不再处理请求的结果
        uiHandler.mIsHostAlive = false;
        // A null token matches every pending message, so all of them are dropped.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public final void bindSunListeners() {
        sunriseView.setOnCheckedChangeListener((v, state) -> onSunriseChecked(v, state));
        sunsetView.setOnCheckedChangeListener((v, state) -> onSunsetChecked(v, state));
    }

    /**
     * The other rows are unchecked and the selection is set before validation. With an empty city,
     * the toast shows and the row is unchecked while selectedTimeView still points at it. With a
     * location but no sunriseTime, requestSunriseSunset(false) runs and the row stays unchecked
     * until UiHandler re-checks it.
     */
    public void selectSunrise() {
        uncheckOthers(sunriseView);
        this.selectedTimeView = sunriseView;
        if (getCurrentCity() == null || getCurrentProvince() == null || getCurrentCity().isEmpty() || getCurrentProvince().isEmpty()) {
            ToastUtils.showResToast(R.string.retry_location);
            sunriseView.setChecked(false);
            return;
        }
        if (sunriseTime == null) {
            requestSunriseSunset(false);
            sunriseView.setChecked(false);
        }
    }

    /**
     * Mirrors selectSunrise for the sunset row, requesting with isSunset true.
     */
    public void selectSunset() {
        uncheckOthers(sunsetView);
        this.selectedTimeView = sunsetView;
        if (getCurrentCity() == null || getCurrentProvince() == null || getCurrentCity().isEmpty() || getCurrentProvince().isEmpty()) {
            ToastUtils.showResToast(R.string.retry_location);
            sunsetView.setChecked(false);
            return;
        }
        if (sunsetTime == null) {
            requestSunriseSunset(true);
            sunsetView.setChecked(false);
        }
    }

    public final void initLocation(Context application) {
        // Without the dependency libraries nothing is bound, so the sun rows stay disabled and
        // never react to checks.
        if (!DepLibHelper.libsReady) {
            return;
        }
        bindSunListeners();
        // A usable cached location means no location client is created at all.
        if (applyCachedLocation()) {
            return;
        }
        locationClient = new AMapLocationClient(application);
        // applyCachedLocation is passed as the callback so the cache check can run again once
        // LocationHelper has a result.
        LocationHelper.INSTANCE.startLocation(locationClient, this::applyCachedLocation);
    }

    public final boolean applyCachedLocation() {
        LocationHelper helper = LocationHelper.INSTANCE;
        // Needs an initialized helper plus a non-empty city and province. A partial result leaves
        // the rows disabled and returns false.
        if (helper.isInit && !TextUtils.isEmpty(helper.city) && !TextUtils.isEmpty(LocationHelper.INSTANCE.province)) {
            currentCity = helper.city;
            currentProvince = helper.province;
            setStatusOfSunsetNSunrise(true);
            return true;
        }
        return false;
    }

    public final void requestSunriseSunset(boolean isSunset) {
        List<InquirySlot> slots = new ArrayList<>();
        // The slots go in city-then-province order, using whatever location is current at call
        // time.
        InquirySlot slot1 = new InquirySlot.InquirySlotBuilder().value(currentCity).build();
        InquirySlot slot2 = new InquirySlot.InquirySlotBuilder().value(currentProvince).build();
        slots.add(slot1);
        slots.add(slot2);

        final InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder()
                .intent("weather-city-sunrise-sunset").slots(slots).build();
        // isSunset is passed on to SunriseCallback. The spinner shown next is hidden in
        // UiHandler.handleMessageSafely.
        NetworkServiceProvider.getService().inquiry(inquiryReq).enqueue(new SunriseCallback(this, isSunset));
        setProgressVisible(true);
    }
}
