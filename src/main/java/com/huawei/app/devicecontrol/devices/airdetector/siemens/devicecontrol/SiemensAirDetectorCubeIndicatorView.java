/*
 * Shows an air detector cube's battery state and its PM2.5 and HCHO readings by filling two
 * SiemensAirDetectorCubeCellView children inflated from a layout into this view. The constructor
 * loads every level text, colour and drawable once. setPm25Value and setHchoValue turn a raw
 * integer into a display string and a level name, map that name to a text, colour and indicator
 * shape, and pass all four to refreshIndicator. Battery level, charging and offline flags are kept
 * in fields, and setCharging and setOffline both redraw the battery icon by calling
 * setBatteryValue again with the stored level. setViewMode picks which cells are visible for the
 * blue or red cube modes.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cafebabe.BasePresenter;
import cafebabe.CubeIndicatorContract;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.ServiceUtils;

import com.huawei.smarthome.devicecontrol.R;

import java.util.Locale;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Blue/Red cube indicator view
 */
public class SiemensAirDetectorCubeIndicatorView extends RelativeLayout implements CubeIndicatorContract {
    public static final String LOG_TAG = SiemensAirDetectorCubeIndicatorView.class.getSimpleName();
    public Context context;
    public View rootView;
    public ImageView batteryImage;
    public SiemensAirDetectorCubeCellView pm25CellView;
    public SiemensAirDetectorCubeCellView hchoCellView;
    public View placeholderView;

    /**
     * Holds the last level given to setBatteryValue after clamping to 0..5. It starts at 0, so a
     * redraw before any reading arrives shows the level 0 icon.
     */
    public int batteryLevel;
    /**
     * Read by setBatteryValue, which uses the charging icons only when this is true and isOffline
     * is false.
     */
    public boolean isCharging;
    public boolean isOffline;

    public String pm25UnknownText;
    public String hchoUnknownText;
    public String pm25ExcellentText;
    public String hchoExcellentText;
    public String pm25GoodText;
    public String hchoGoodText;
    public String pm25ModerateText;
    public String hchoModerateText;
    public String pm25UnhealthyText;
    public String hchoUnhealthyText;

    public int pm25UnknownColor;
    public int hchoUnknownColor;
    public int pm25ExcellentColor;
    public int hchoExcellentColor;
    public int pm25GoodColor;
    public int hchoGoodColor;
    public int pm25ModerateColor;
    public int hchoModerateColor;
    public int pm25UnhealthyColor;
    public int hchoUnhealthyColor;

    public Drawable batteryLevel0Drawable;
    public Drawable batteryLevel1Drawable;
    public Drawable batteryLevel2Drawable;
    public Drawable batteryLevel3Drawable;
    public Drawable batteryLevel4Drawable;
    public Drawable chargingLevel0Drawable;
    public Drawable chargingLevel1Drawable;
    public Drawable chargingLevel2Drawable;
    public Drawable chargingLevel3Drawable;
    public Drawable chargingLevel4Drawable;

    public Drawable goodIndicatorDrawable;
    public Drawable moderateIndicatorDrawable;
    public Drawable unhealthyIndicatorDrawable;
    public Drawable unknownIndicatorDrawable;

    /**
     * Texts are read through getResources(), which this class routes through
     * LanguageUtil.adaptResources. Colours and drawables come from ContextCompat with the context,
     * which reads the context's own resources. The cell views are used below without null checks,
     * so the inflated layout must contain both cell ids.
     */
    public SiemensAirDetectorCubeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pm25UnknownText = getResources().getString(R.string.PM25_LEVEL_UNKNOWN_STRING);
        hchoUnknownText = getResources().getString(R.string.HCHO_LEVEL_UNKNOWN_STRING);
        pm25ExcellentText = getResources().getString(R.string.PM25_LEVEL_EXCELLENT_STRING);
        hchoExcellentText = getResources().getString(R.string.HCHO_LEVEL_EXCELLENT_STRING);
        pm25GoodText = getResources().getString(R.string.PM25_LEVEL_GOOD_STRING);
        hchoGoodText = getResources().getString(R.string.HCHO_LEVEL_GOOD_STRING);
        pm25ModerateText = getResources().getString(R.string.PM25_LEVEL_MODERATE_STRING);
        hchoModerateText = getResources().getString(R.string.HCHO_LEVEL_MODERATE_STRING);
        pm25UnhealthyText = getResources().getString(R.string.PM25_LEVEL_UNHEALTHY_STRING);
        hchoUnhealthyText = getResources().getString(R.string.HCHO_LEVEL_UNHEALTHY_STRING);

        pm25UnknownColor = ContextCompat.getColor(context, R.color.pm25_level_unknown_color);
        hchoUnknownColor = ContextCompat.getColor(context, R.color.hcho_level_unknown_color);
        pm25ExcellentColor = ContextCompat.getColor(context, R.color.pm25_level_excellent_color);
        hchoExcellentColor = ContextCompat.getColor(context, R.color.hcho_level_excellent_color);
        pm25GoodColor = ContextCompat.getColor(context, R.color.pm25_level_good_color);
        hchoGoodColor = ContextCompat.getColor(context, R.color.hcho_level_good_color);
        pm25ModerateColor = ContextCompat.getColor(context, R.color.pm25_level_moderate_color);
        hchoModerateColor = ContextCompat.getColor(context, R.color.hcho_level_moderate_color);
        pm25UnhealthyColor = ContextCompat.getColor(context, R.color.pm25_level_unhealthy_color);
        hchoUnhealthyColor = ContextCompat.getColor(context, R.color.hcho_level_unhealthy_color);

        batteryLevel0Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_level_0);
        batteryLevel1Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_level_1);
        batteryLevel2Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_level_2);
        batteryLevel3Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_level_3);
        batteryLevel4Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_level_4);
        chargingLevel0Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_level_0);
        chargingLevel1Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_level_1);
        chargingLevel2Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_level_2);
        chargingLevel3Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_level_3);
        chargingLevel4Drawable = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_level_4);

        goodIndicatorDrawable = ContextCompat.getDrawable(context, R.drawable.shape_siemens_air_dector_indicator_good);
        moderateIndicatorDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_siemens_air_dector_indicator_moderate);
        unhealthyIndicatorDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_siemens_air_dector_indicator_unhealthy);
        unknownIndicatorDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_siemens_air_dector_indicator_unknown);

        // Calling inflate with this as root attaches the layout to this view and returns this
        // view, so rootView is the view itself and later lookups and layout-param changes act on
        // it.
        rootView =
            LayoutInflater.from(this.context).inflate(R.layout.layout_siemens_air_detector_cube, this);

        batteryImage = rootView.findViewById(R.id.iv_siemens_air_detector_cube_battery);
        pm25CellView = rootView.findViewById(R.id.rl_siemens_air_detector_pm25_view);
        hchoCellView = rootView.findViewById(R.id.rl_siemens_air_detector_hcho_view);
        placeholderView = rootView.findViewById(R.id.siemens_cube_placeholder);

        // Type and unit are set only here. Later value updates change only the value, the level
        // text and the level image.
        pm25CellView.setIndicatorType("PM25");
        pm25CellView.setIndicatorUnit("\u03bcg/m\u00b3");
        hchoCellView.setIndicatorType("HCHO");
        hchoCellView.setIndicatorUnit("mg/m\u00b3");
    }

    @Override
    public Resources getResources() {
        // Every lookup made through this view's getResources gets the adapted Resources, including
        // the level strings loaded in the constructor.
        return LanguageUtil.adaptResources(super.getResources());
    }

    @Override
    public void setBatteryValue(int batteryLevel) {
        // ServiceUtils.clamp is called with bounds 0 and 5. The branches below handle 0 or less, 1
        // to 3, 4 and 5.
        this.batteryLevel = ServiceUtils.clamp(batteryLevel, 0, 5);
        AppLogger.info(true, LOG_TAG, "setBatteryValue() level = ", batteryLevel, ", mCurBatteryLevel = ",
            this.batteryLevel, ", mIsCharging = ", isCharging, ", mIsOffline = ", isOffline);
        // Offline counts as not charging, so the plain icons show whenever the device is offline,
        // whatever isCharging holds. In this branch levels 4 and 5 share the plain level 4 icon;
        // for example, level 5 while not charging gives batteryLevel4Drawable.
        if (!isCharging || isOffline) {
            if (this.batteryLevel <= 0) {
                batteryImage.setImageDrawable(batteryLevel0Drawable);
            } else if (this.batteryLevel == 1) {
                batteryImage.setImageDrawable(batteryLevel1Drawable);
            } else if (this.batteryLevel == 2) {
                batteryImage.setImageDrawable(batteryLevel2Drawable);
            } else if (this.batteryLevel == 3) {
                batteryImage.setImageDrawable(batteryLevel3Drawable);
            } else {
                batteryImage.setImageDrawable(batteryLevel4Drawable);
            }
        } else {
            // When charging and online, level 4 shows the charging level 4 icon, while level 5
            // takes the plain full icon.
            if (this.batteryLevel <= 0) {
                batteryImage.setImageDrawable(chargingLevel0Drawable);
            } else if (this.batteryLevel == 1) {
                batteryImage.setImageDrawable(chargingLevel1Drawable);
            } else if (this.batteryLevel == 2) {
                batteryImage.setImageDrawable(chargingLevel2Drawable);
            } else if (this.batteryLevel == 3) {
                batteryImage.setImageDrawable(chargingLevel3Drawable);
            } else if (this.batteryLevel == 5) {
                // a full battery shows the normal full icon even while charging
                batteryImage.setImageDrawable(batteryLevel4Drawable);
            } else {
                batteryImage.setImageDrawable(chargingLevel4Drawable);
            }
        }
    }

    @Override
    public void setCharging(boolean isCharging) {
        // The flag must be stored before the redraw, because setBatteryValue reads this field to
        // choose the icon set.
        this.isCharging = isCharging;
        setChargingStyle(this.isCharging);
    }

    public void setChargingStyle(boolean isCharging) {
        // Reuses the last stored level, so a change in charging or offline state updates the icon
        // without a new level reading.
        setBatteryValue(this.batteryLevel);
    }

    /**
     * A null listener is ignored, so any listener already on the cells stays in place. The same
     * listener is set on both cells.
     */
    public void setClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        if (pm25CellView != null) {
            pm25CellView.setOnClickListener(listener);
        }
        if (hchoCellView != null) {
            hchoCellView.setOnClickListener(listener);
        }
    }

    @Override
    public void setHchoValue(int hchoValue) {
        if (hchoCellView == null) {
            AppLogger.info(false, LOG_TAG, "setHchoValue: view is null");
            return;
        }
        // Dividing by 1000 converts the raw integer reading to milligrams per cubic metre. The
        // result is shown with two decimals in Locale.ENGLISH so the decimal
        // separator is always a dot. For example, 0.085 is shown as "0.09"; -1 is treated as
        // invalid and shown as "--".
        float formatedHchoValue = hchoValue == -1
            ? -1.0F
            : Logger2.toValidFloat(ObjectConvertUtil.intToFloat(hchoValue) / 1000.0F);
        // -1.0F is the sentinel from the line above and becomes "--", and refreshIndicator treats
        // that value as "make no update".
        final String hchoRealValue = formatedHchoValue == -1.0F
            ? "--"
            : String.format(Locale.ENGLISH, "%.2f", formatedHchoValue).toString();
        float dataIndex = formatedHchoValue;
        String hchoLevel = "HCHO_LEVEL_UNKNOWN";
        // Bands include their upper bounds: 0 to 0.08 is good, above 0.08 up to 0.1 is moderate,
        // and above 0.1 up to 9999 is unhealthy. For example, 0.09 and 0.1 are both moderate. Any
        // value outside every band, such as a negative value other than -1, stays
        // HCHO_LEVEL_UNKNOWN.
        if (dataIndex != -1.0F) {
            if (dataIndex >= 0.0F && dataIndex <= 0.08F) {
                hchoLevel = "HCHO_LEVEL_GOOD";
            } else if (dataIndex > 0.08F && dataIndex <= 0.1F) {
                hchoLevel = "HCHO_LEVEL_MODERATE";
            } else if (dataIndex > 0.1F
                && dataIndex <= 9999.0F) {
                hchoLevel = "HCHO_LEVEL_UNHEALTHY";
            }
        }
        // These starting values stay in force when the level name matches no branch below, a case
        // that is only logged.
        int hchoLevelStringColor = hchoUnknownColor;
        String hchoLevelString = hchoUnknownText;
        Drawable indicatorDrawable = goodIndicatorDrawable;
        if (TextUtils.equals(hchoLevel, "HCHO_LEVEL_EXCELLENT")) {
            hchoLevelStringColor = hchoExcellentColor;
            hchoLevelString = hchoExcellentText;
            indicatorDrawable = goodIndicatorDrawable;
        } else if (TextUtils.equals(hchoLevel, "HCHO_LEVEL_GOOD")) {
            hchoLevelStringColor = hchoGoodColor;
            hchoLevelString = hchoGoodText;
            indicatorDrawable = goodIndicatorDrawable;
        } else if (TextUtils.equals(hchoLevel, "HCHO_LEVEL_MODERATE")) {
            hchoLevelStringColor = hchoModerateColor;
            hchoLevelString = hchoModerateText;
            indicatorDrawable = moderateIndicatorDrawable;
        } else if (TextUtils.equals(hchoLevel, "HCHO_LEVEL_UNHEALTHY")) {
            hchoLevelStringColor = hchoUnhealthyColor;
            hchoLevelString = hchoUnhealthyText;
            indicatorDrawable = unhealthyIndicatorDrawable;
        } else if (TextUtils.equals(hchoLevel, "HCHO_LEVEL_UNKNOWN")) {
            hchoLevelStringColor = hchoUnknownColor;
            hchoLevelString = hchoUnknownText;
            indicatorDrawable = unknownIndicatorDrawable;
        } else {
            AppLogger.info(true, LOG_TAG, "NOT Match hcho level");
        }
        // When the value is "--", refreshIndicator leaves the cell untouched, so the unknown text
        // and image chosen above are not shown for an invalid reading.
        refreshIndicator(hchoCellView, hchoRealValue, hchoLevelString, hchoLevelStringColor, indicatorDrawable);
    }

    /**
     * The flag is stored before styling because setOfflineStyle ends by redrawing the battery
     * icon, and that redraw reads isOffline.
     */
    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
        setOfflineStyle(this.isOffline);
    }

    /**
     * Passes the flag to both cells, then redraws the battery icon, which switches to the plain
     * icons while offline.
     */
    public void setOfflineStyle(boolean isOffline) {
        if (pm25CellView != null) {
            pm25CellView.setOffline(isOffline);
        }
        if (hchoCellView != null) {
            hchoCellView.setOffline(isOffline);
        }
        setBatteryValue(this.batteryLevel);
    }

    /**
     * Writes the value, the level text and the coloured level image to one cell. A value of
     * exactly "--" skips all three, so the cell keeps what it showed before. Any other string,
     * including an empty one, is written.
     */
    public final void refreshIndicator(SiemensAirDetectorCubeCellView cellView, String value, String valueLevel, int valueColor, Drawable valueDrawable) {
        if (cellView == null) {
            AppLogger.info(false, LOG_TAG, "refreshIndicator: view is null");
            return;
        }
        AppLogger.info(true, LOG_TAG, "Refresh Indicator[ value:", value, ", level: ", valueLevel, ", color: ", valueColor,
            "]");
        if (!TextUtils.equals("--", value)) {
            cellView.setIndicatorValue(value);
            cellView.setIndicatorLevel(valueLevel);
            cellView.setIndicatorLevelImage(valueColor, valueDrawable);
        }
    }

    @Override
    public void setPm25Value(int pm25) {
        if (pm25CellView == null) {
            AppLogger.info(false, LOG_TAG, "setPm25Value: view is null");
            return;
        }
        // Both the display string and the numeric index come from Logger2 helpers applied to the
        // raw reading. The string decides whether refreshIndicator updates the cell, and the index
        // picks the band.
        final String pm25RealValue = Logger2.formatLevel(pm25);
        float dataIndex = Logger2.toPm25Index((float) pm25);
        String pm25Level = "PM25_LEVEL_UNKNOWN";
        // Bands include their upper bounds: 0 to 35 is good, above 35 up to 75 is moderate, and
        // above 75 up to 999 is unhealthy. So an index of 35 is good and 50 is moderate. -1 and
        // any value outside these bands keep PM25_LEVEL_UNKNOWN.
        if (dataIndex != -1.0F) {
            if (dataIndex >= 0.0F && dataIndex <= 35.0F) {
                pm25Level = "PM25_LEVEL_GOOD";
            } else if (dataIndex > 35.0F && dataIndex <= 75.0F) {
                pm25Level = "PM25_LEVEL_MODERATE";
            } else if (dataIndex > 75.0F
                && dataIndex <= 999.0F) {
                pm25Level = "PM25_LEVEL_UNHEALTHY";
            }
        }
        int pm25LevelStringColor = pm25UnknownColor;
        String pm25LevelString = pm25UnknownText;
        Drawable indicatorDrawable = goodIndicatorDrawable;
        if (TextUtils.equals(pm25Level, "PM25_LEVEL_EXCELLENT")) {
            pm25LevelStringColor = pm25ExcellentColor;
            pm25LevelString = pm25ExcellentText;
            indicatorDrawable = goodIndicatorDrawable;
        } else if (TextUtils.equals(pm25Level, "PM25_LEVEL_GOOD")) {
            pm25LevelStringColor = pm25GoodColor;
            pm25LevelString = pm25GoodText;
            indicatorDrawable = goodIndicatorDrawable;
        } else if (TextUtils.equals(pm25Level, "PM25_LEVEL_MODERATE")) {
            pm25LevelStringColor = pm25ModerateColor;
            pm25LevelString = pm25ModerateText;
            indicatorDrawable = moderateIndicatorDrawable;
        } else if (TextUtils.equals(pm25Level, "PM25_LEVEL_UNHEALTHY")) {
            pm25LevelStringColor = pm25UnhealthyColor;
            pm25LevelString = pm25UnhealthyText;
            indicatorDrawable = unhealthyIndicatorDrawable;
        } else if (TextUtils.equals(pm25Level, "PM25_LEVEL_UNKNOWN")) {
            pm25LevelStringColor = pm25UnknownColor;
            pm25LevelString = pm25UnknownText;
            indicatorDrawable = unknownIndicatorDrawable;
        } else {
            AppLogger.info(true, LOG_TAG, "NOT Match pm25 level");
        }
        refreshIndicator(pm25CellView, pm25RealValue, pm25LevelString, pm25LevelStringColor, indicatorDrawable);
    }

    @Override
    public void setViewHeight(int height) {
        if (rootView != null) {
            // rootView is this view, so this sets its own height. getLayoutParams is dereferenced
            // directly, so the view must already have layout params, for example from being added
            // to a parent, before this call.
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = height;
            rootView.setLayoutParams(layoutParams);
        }
    }

    public void setViewMode(String mode) {
        // Blue modes, docked or not, show both cells and the placeholder. Red modes show only the
        // PM2.5 cell. Any other mode, including null, is logged and the current visibility is left
        // as it was.
        if (TextUtils.equals(mode, "DOCK_WITH_BLUE_CUBE_VIEW") || TextUtils.equals(mode,
            "BLUE_CUBE_VIEW")) {
            if (pm25CellView != null) {
                pm25CellView.setVisibility(VISIBLE);
            }
            if (placeholderView != null) {
                placeholderView.setVisibility(VISIBLE);
            }
            if (hchoCellView != null) {
                hchoCellView.setVisibility(VISIBLE);
            }
        } else if (TextUtils.equals(mode, "DOCK_WITH_RED_CUBE_VIEW") || TextUtils.equals(mode,
            "RED_CUBE_VIEW")) {
            if (pm25CellView != null) {
                pm25CellView.setVisibility(VISIBLE);
            }
            if (placeholderView != null) {
                placeholderView.setVisibility(GONE);
            }
            if (hchoCellView != null) {
                hchoCellView.setVisibility(GONE);
            }
        } else {
            AppLogger.info(true, LOG_TAG, "unexpected view mode");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Registers this view with the presenter; a null presenter is skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public void setVisible(boolean visible) {
    }
}
