/*
 * Compound legend for the statistics screen. It inflates its layout into itself and shows a title
 * plus a label and a range text for each of three levels: good, moderate and unhealthy.
 * loadLevelStrings picks the strings for "PM25" or "HCHO", and bindLevelTexts copies them into the
 * text views; setViewMode runs both in that order. All string lookups go through the overridden
 * getResources, which wraps the view's resources with AirDetectorDataConverter. The selected
 * period does not change the legend, and setPresenter registers it with the presenter through
 * handleRequest.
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
import cafebabe.AirDetectorDataConverter;
import cafebabe.StatViewHolder;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 西门子空气盒子统计页面图表视图
 *
 */
public class SiemensAirDetectorStatisticsLegendView extends RelativeLayout implements StatViewHolder {
    public static final String TAG = SiemensAirDetectorStatisticsLegendView.class.getSimpleName();

    public View rootView;

    public Context context;

    /**
     * Starts at "PM25", so the constructor loads the PM2.5 legend until setViewMode changes it.
     */
    public String viewMode = "PM25";

    public TextView titleTextView;

    public TextView goodValueView;

    public TextView moderateValueView;

    public TextView unhealthyValueView;

    public TextView goodRangeView;

    public TextView moderateRangeView;

    public TextView unhealthyRangeView;

    public String goodLabel;

    public String moderateLabel;

    public String unhealthyLabel;

    public String goodRange;

    public String moderateRange;

    public String unhealthyRange;

    public String titleText;

    /**
     * Constructor: SiemensAirDetectorStatisticsLegendView
     *
     * @param context The context
     * @param attrs   The attrs
     */
    public SiemensAirDetectorStatisticsLegendView(Context context, AttributeSet attrs) {
        // Strings are loaded before inflation because they only need resources. The views are
        // looked up after inflation and filled last by bindLevelTexts.
        super(context, attrs);
        this.context = context;
        loadLevelStrings();
        // With this view passed as the root, inflate attaches the layout's content to this view
        // and returns this view, so rootView is the legend itself.
        rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.layout_siemens_air_detector_statistics_legend, this);

        this.titleTextView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_legend_title);

        this.goodValueView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_legend_good_value);
        this.moderateValueView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_legend_moderate_value);
        this.unhealthyValueView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_legend_unhealthy_value);

        this.goodRangeView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_legend_good_value_range);
        this.moderateRangeView = rootView
                .findViewById(R.id.tv_siemens_air_detector_statistics_legend_moderate_value_range);
        this.unhealthyRangeView = rootView
                .findViewById(R.id.tv_siemens_air_detector_statistics_legend_unhealthy_value_range);

        this.bindLevelTexts();
    }

    public final void loadLevelStrings() {
        // The level labels are the same for both modes; only the title and the three range strings
        // differ. A mode other than "PM25" or "HCHO" leaves the previous strings unchanged.
        if (TextUtils.equals("PM25", viewMode)) {
            this.titleText = getResources().getString(R.string.siemens_air_detector_statistics_legend_title_pm25);
            this.goodLabel = getResources().getString(R.string.siemens_air_detector_indicator_level_good_string);
            this.moderateLabel = getResources()
                    .getString(R.string.siemens_air_detector_indicator_level_moderate_string);
            this.unhealthyLabel = getResources()
                    .getString(R.string.siemens_air_detector_indicator_level_unhealthy_string);

            this.goodRange = getResources().getString(R.string.siemens_air_detector_statistics_legend_good_pm25_range);
            this.moderateRange = getResources()
                    .getString(R.string.siemens_air_detector_statistics_legend_moderate_pm25_range);
            this.unhealthyRange = getResources()
                    .getString(R.string.siemens_air_detector_statistics_legend_unhealthy_pm25_range);
        } else if (TextUtils.equals("HCHO", viewMode)) {
            this.titleText = getResources().getString(R.string.siemens_air_detector_statistics_legend_title_hcho);
            this.goodLabel = getResources().getString(R.string.siemens_air_detector_indicator_level_good_string);
            this.moderateLabel = getResources()
                    .getString(R.string.siemens_air_detector_indicator_level_moderate_string);
            this.unhealthyLabel = getResources()
                    .getString(R.string.siemens_air_detector_indicator_level_unhealthy_string);

            this.goodRange = getResources().getString(R.string.siemens_air_detector_statistics_legend_good_hcho_range);
            this.moderateRange = getResources()
                    .getString(R.string.siemens_air_detector_statistics_legend_moderate_hcho_range);
            this.unhealthyRange = getResources()
                    .getString(R.string.siemens_air_detector_statistics_legend_unhealthy_hcho_range);
        }
    }

    public void bindLevelTexts() {
        // Any of these views may be missing from the layout, so each one is null-checked on its
        // own.
        if (this.titleTextView != null) {
            this.titleTextView.setText(this.titleText);
        }

        if (this.goodValueView != null) {
            this.goodValueView.setText(this.goodLabel);
        }

        if (this.goodRangeView != null) {
            this.goodRangeView.setText(this.goodRange);
        }

        if (this.moderateValueView != null) {
            this.moderateValueView.setText(this.moderateLabel);
        }

        if (this.moderateRangeView != null) {
            this.moderateRangeView.setText(this.moderateRange);
        }

        if (this.unhealthyValueView != null) {
            this.unhealthyValueView.setText(this.unhealthyLabel);
        }

        if (this.unhealthyRangeView != null) {
            this.unhealthyRangeView.setText(this.unhealthyRange);
        }
    }

    @Override
    public Resources getResources() {
        // Every getResources call in this view, including those in loadLevelStrings, returns the
        // wrapped resources.
        return AirDetectorDataConverter.wrapResources(super.getResources());
    }

    /**
     * setViewHeight (change the height)
     *
     * @param height the view height
     */
    @Override
    public void setViewHeight(int height) {
        // Sets the height on the legend's own layout params, since rootView is this view.
        if (this.rootView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = this.rootView.getLayoutParams();
        lp.height = height;
        this.rootView.setLayoutParams(lp);
    }

    @Override
    public void setViewMode(String mode) {
        // Strings are reloaded for the new mode before they are bound; the reverse order would
        // show the previous mode's texts.
        this.viewMode = mode;
        this.loadLevelStrings();
        this.bindLevelTexts();
    }

    /**
     * Nothing in the legend depends on the selected period.
     */
    @Override
    public void setStatMode(int mode) {}

    @Override
    public void setPresenter(DeviceCommandSink presenter) {
        // A null presenter is ignored; otherwise handleRequest receives this view.
        if (presenter != null) {
            presenter.handleRequest(this);
        }
    }
}
