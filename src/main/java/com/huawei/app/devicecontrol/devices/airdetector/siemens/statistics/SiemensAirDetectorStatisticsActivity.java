/*
 * Drives the air detector's history statistics screen. It inflates one histogram layout and reads
 * the mode and device id from the launching intent. It then wires a chart fragment, a legend view
 * and a result view to one shared DeviceCommandSink presenter. The chart fragment is reused from
 * the fragment manager by its tag when present; otherwise it is created, added and given the
 * presenter. The chart, legend and result sections are sized as fixed shares of the screen height
 * below the status bar. Three buttons pick the 24-hour, 7-day or 30-day period through
 * selectPeriod, which informs the presenter and updates the buttons and the caption.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cafebabe.AppContext2;
import cafebabe.DeviceCommandSink;
import cafebabe.LogMasker;
import cafebabe.ServiceUtils;
import cafebabe.StatPresenter;
import cafebabe.AirDetectorViewUtils;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

import java.lang.ref.SoftReference;
import cafebabe.ScreenUtils;

/**
 * 西门子空气盒子历史统计Activity
 *
 */
public class SiemensAirDetectorStatisticsActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG61 = SiemensAirDetectorStatisticsActivity.class.getSimpleName();

    public NewTitleView titleView3;

    public RelativeLayout chartContainer;

    public Button button7Days;

    public Button button24Hours;

    public Button button30Days;

    public View histogramView;

    public SiemensAirDetectorStatisticsFragment chartFragment;

    public SiemensAirDetectorStatisticsLegendView legendView;

    public SiemensAirDetectorStatisticsResultView resultView;

    public FragmentManager fragmentManager;

    public TextView commentView;

    public String deviceId;

    /**
     * Mode string shared with the presenter and the chart fragment; it stays "PM25" unless the
     * intent extras carry "VIEW_MODE".
     */
    public String viewMode = "PM25";

    public String deviceSn;

    public DeviceCommandSink presenter;

    public String hoursComment;

    public String sevenDaysComment;

    public String thirtyDaysComment;

    /**
     * Both colors are loaded in init; the selected period button uses the active color and the
     * others use the inactive one.
     */
    public int inactiveTextColor;

    public int activeTextColor;

    public String pm25Title;

    public String hchoTitle;

    public String titleName;

    /**
     * Guard so that init's body runs only once per activity instance, even if init is invoked
     * again.
     */
    public boolean initialized = false;

    @Override
    public View createContentView() {
        // createContentView and initView both inflate lazily into this same field, so whichever
        // runs first creates the view and the other keeps that instance.
        if (histogramView == null) {
            histogramView = LayoutInflater.from(AppContext2.getAppContext())
                    .inflate(R.layout.activity_siemens_air_detector_statistics_histogram, null);
        }
        return histogramView;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Returns all three buttons to the inactive color and enabled state; selectPeriod calls it
     * before disableButton marks one, so a single button ends up highlighted.
     */
    public final void resetButtonColors() {
        button24Hours.setTextColor(inactiveTextColor);
        button7Days.setTextColor(inactiveTextColor);
        button30Days.setTextColor(inactiveTextColor);

        button24Hours.setEnabled(true);
        button7Days.setEnabled(true);
        button30Days.setEnabled(true);
    }

    public final void updateTitle2() {
        // Any mode other than "PM25", including "HCHO" or an unknown value, gets the HCHO title.
        // The call inside the intent branch runs before the titles are loaded, so titleName gets
        // its real value only from the later calls.
        titleName = TextUtils.equals(viewMode, "PM25") ? pm25Title : hchoTitle;
    }

    /**
     * The chosen button gets the active color and is disabled, so tapping the period already shown
     * does nothing.
     */
    public final void disableButton(Button button) {
        button.setTextColor(activeTextColor);
        button.setEnabled(false);
    }

    @Override
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras keep the "PM25" default. The device id falls back to the device
                // entity's own id when "CUBE_DEVICE_ID" is absent.
                String tempViewMode = bundle.getString("VIEW_MODE", "PM25");
                this.deviceId = bundle.getString("CUBE_DEVICE_ID");
                if (this.deviceId == null) {
                    this.deviceId = deviceEntity.getDeviceId();
                }
                viewMode = tempViewMode;
                LogMasker.maskSensitive(deviceId);
                // The presenter may still be null here; it is created below if needed and given
                // the mode again near the end of init.
                if (this.presenter != null) {
                    this.presenter.setViewMode(viewMode);
                }

                updateTitle2();
            }
        }

        // Colors and strings are loaded before the views are looked up and before selectPeriod
        // needs the comment texts and colors.
        activeTextColor = ContextCompat.getColor(this, R.color.siemens_air_detector_historical_button_text_active);
        inactiveTextColor = ContextCompat.getColor(this, R.color.siemens_air_detector_historical_button_text);
        this.pm25Title = getResources().getString(R.string.siemens_air_detector_statistics_title_pm25);
        this.hchoTitle = getResources().getString(R.string.siemens_air_detector_statistics_title_hcho);
        this.hoursComment = getResources().getString(R.string.siemens_air_detector_statistics_chart_data_comment_hours);
        this.sevenDaysComment = getResources().getString(R.string.siemens_air_detector_statistics_chart_data_comment_7days);
        this.thirtyDaysComment = getResources().getString(R.string.siemens_air_detector_statistics_chart_data_comment_30days);
        updateTitle2();
        this.titleView3 = findViewById(R.id.siemens_air_detector_stat_chart_title);
        this.chartContainer = findViewById(R.id.rl_siemens_air_detector_statistics_chart_container_root);
        this.button24Hours = findViewById(R.id.btn_siemens_air_detector_stat_chart_button_24hours);
        this.button7Days = findViewById(R.id.btn_siemens_air_detector_stat_chart_button_7days);
        this.button30Days = findViewById(R.id.btn_siemens_air_detector_stat_chart_button_30days);
        this.commentView = findViewById(R.id.tv_siemens_air_detector_statistics_chart_data_comment);

        fragmentManager = getSupportFragmentManager();
        // Looks for a chart fragment already added under this tag, for example one the fragment
        // manager restored, so a second one is not added to the same container.
        Fragment tempFragment = fragmentManager.findFragmentByTag("statistics_chart_container");

        if (tempFragment instanceof SiemensAirDetectorStatisticsFragment) {
            this.chartFragment = (SiemensAirDetectorStatisticsFragment) tempFragment;
        }

        // Only a newly created fragment receives the presenter here; its setPresenter registers
        // the fragment with the presenter through handleResponse.
        if (this.chartFragment == null) {
            this.chartFragment = SiemensAirDetectorStatisticsFragment.newInstance(viewMode);
            this.chartFragment.setViewMode(viewMode);
            AirDetectorViewUtils.addFragmentByTag(fragmentManager, this.chartFragment,
                    R.id.fragemnt_siemens_air_detector_statistics_chart,
                    "statistics_chart_container", true);

            if (this.presenter == null) {
                this.presenter = new StatPresenter(deviceId);
            }
            this.chartFragment.setPresenter(this.presenter);
        }

        this.legendView = (SiemensAirDetectorStatisticsLegendView) findViewById(R.id.view_siemens_air_detector_statistics_chart_legend);
        this.resultView = (SiemensAirDetectorStatisticsResultView) findViewById(R.id.view_siemens_air_detector_statistics_stat_result);
        // The legend and result views get the same presenter instance as the chart fragment.
        if (this.legendView != null) {
            this.legendView.setPresenter(this.presenter);
        }

        if (this.resultView != null) {
            this.resultView.setPresenter(this.presenter);
        }

        updateTitle2();
        if (this.presenter != null) {
            this.presenter.setStatMode(0);
        }

        // The cube device serial is read from the entity's services and stored on the presenter
        // together with the entity's device id.
        if (deviceEntity != null) {
            deviceSn = ServiceUtils.getCubeDeviceInfo(deviceEntity.getServices()).getCubeDeviceSn();

            this.presenter.putValue(deviceEntity.getDeviceId(), deviceSn);
        }

        // Set view heights
        int statusBarHeight = ScreenUtils.getStatusBarResHeight(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams chartFrameParams, chartLegendParams, resultParams;
        // Heights are shares of 680 units of the screen height minus the status bar: chart 280,
        // legend 118, result 98. For a 2340-pixel screen with an 80-pixel status bar, the base is
        // 2260. That gives 280*2260/680 = 930, 118*2260/680 = 392 and 98*2260/680 = 325 pixels
        // after integer division. Multiplying before dividing keeps precision that dividing first
        // would lose.
        final int divisionCount = 680;
        int baseHeight = displayMetrics.heightPixels - statusBarHeight;
        chartFrameParams = chartContainer.getLayoutParams();
        chartFrameParams.height = 280 * baseHeight / divisionCount;
        chartContainer.setLayoutParams(chartFrameParams);

        chartLegendParams = legendView.getLayoutParams();
        chartLegendParams.height = 118 * baseHeight / divisionCount;
        legendView.setLayoutParams(chartLegendParams);

        resultParams = this.resultView.getLayoutParams();
        resultParams.height = 98 * baseHeight / divisionCount;
        this.resultView.setLayoutParams(resultParams);

        this.button7Days.setOnClickListener(this);
        this.button24Hours.setOnClickListener(this);
        this.button30Days.setOnClickListener(this);

        // The back button of this layout's title bar finishes the activity through a soft
        // reference.
        titleView3.setBackClickListener(new BackClickListener(this));
        // Hides the base activity's tip frame and title bar; titleView3 from this layout shows the
        // title instead.
        deviceTipFrame.setVisibility(View.GONE);
        this.titleView.setTitleEnable(false);
        this.titleView.setSettingVisibility(View.GONE);
        this.titleView.setTitleEnable(false);
        setTitleVisibility(View.GONE);
        titleView3.setTitleName(this.titleName);
        // The mode is set on the presenter before selectPeriod(0) opens the screen on the 24-hour
        // period.
        this.presenter.setViewMode(viewMode);
        selectPeriod(0);
    }

    @Override
    public void initView() {
        if (histogramView == null) {
            histogramView = LayoutInflater.from(AppContext2.getAppContext())
                    .inflate(R.layout.activity_siemens_air_detector_statistics_histogram, null);
        }
        if (this.presenter == null) {
            this.presenter = new StatPresenter(deviceId);
        }
    }

    public void updateDeviceView() {

    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {

    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        return null;
    }

    /**
     * selectPeriod
     *
     * @param period the period: 0 for 24 hours, 1 for 7 days, 2 for 30 days
     */
    public void selectPeriod(int period) {
        // Periods 0, 1 and 2 pass unchanged to notifyStatus with the current mode; these are the
        // same type numbers the chart fragment uses for its three charts. Any other value changes
        // nothing.
        if (period == 0) {
            this.presenter.notifyStatus(0, viewMode);
            this.resetButtonColors();
            disableButton(button24Hours);
            this.setCommentText(this.hoursComment);
        } else if (period == 1) {
            this.presenter.notifyStatus(1, viewMode);
            this.resetButtonColors();
            this.disableButton(button7Days);
            this.setCommentText(this.sevenDaysComment);
        } else if (period == 2) {
            this.presenter.notifyStatus(2, viewMode);
            this.resetButtonColors();
            this.disableButton(button30Days);
            this.setCommentText(this.thirtyDaysComment);
        }
    }

    public final void setCommentText(String text) {
        // When the layout lacks the comment view, the caption is not set.
        if (this.commentView == null) {
            return;
        }

        this.commentView.setText(text);
    }

    @Override
    public void onClick(View view) {
        // Maps the three button ids to periods 0, 1 and 2; clicks on other views are ignored.
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.btn_siemens_air_detector_stat_chart_button_24hours) {
            selectPeriod(0);
        } else if (view.getId() == R.id.btn_siemens_air_detector_stat_chart_button_7days) {
            selectPeriod(1);
        } else if (view.getId() == R.id.btn_siemens_air_detector_stat_chart_button_30days) {
            selectPeriod(2);
        }
    }

    /**
     * the listener of click titleBar back
     *
     */
    public static class BackClickListener implements View.OnClickListener {
        /**
         * A soft reference, so the listener does not keep the activity strongly reachable; once
         * the reference is cleared, a click does nothing.
         */
        public SoftReference<SiemensAirDetectorStatisticsActivity> activityRef;

        public BackClickListener(SiemensAirDetectorStatisticsActivity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(View view) {
            SiemensAirDetectorStatisticsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }
}
