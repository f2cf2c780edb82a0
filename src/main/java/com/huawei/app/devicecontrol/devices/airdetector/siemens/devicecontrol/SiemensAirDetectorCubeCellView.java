/*
 * Builds one tile of an indicator grid showing an air quality reading: a name row above a value,
 * unit, level text, level image and arrow. The constructor inflates the tile layout into itself,
 * colors the texts and splits a height taken from the screen size between the name and indicator
 * containers. Callers then fill the tile through the setters, which skip any view that is missing,
 * and setOffline dims the texts and level image. All resource lookups go through the overridden
 * getResources, including those made in the constructor.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AirDetectorViewUtils;
import cafebabe.AirDetectorDataConverter;

import com.huawei.smarthome.devicecontrol.R;
import cafebabe.WindowUtils;

public class SiemensAirDetectorCubeCellView extends RelativeLayout {
    /**
     * Every color is white at a different alpha; offline values and units use alpha 77 of 255,
     * about 30%.
     */
    public static final int COLOR_LEVEL_NORMAL =
            Color.argb(255, 255, 255, 255);
    public static final int COLOR_LEVEL_OFFLINE =
            Color.argb(77, 255, 255, 255);
    public static final int COLOR_NAME_OFFLINE =
            Color.argb(200, 255, 255, 255);
    public static final int COLOR_NAME =
            Color.argb(200, 255, 255, 255);
    public static final int COLOR_UNIT =
            Color.argb(200, 255, 255, 255);
    public static final int COLOR_VALUE =
            Color.argb(255, 255, 255, 255);
    public static final int COLOR_UNIT_OFFLINE =
            Color.argb(77, 255, 255, 255);
    public static final int COLOR_VALUE_OFFLINE =
            Color.argb(77, 255, 255, 255);
    /**
     * These are static, so each new tile reloads them and all tiles share the strings loaded last.
     */
    public static String hchoName;
    public static String pm25Name;
    public View view;
    public RelativeLayout mNameContainer;
    public RelativeLayout mIndicatorContainer;
    public TextView mIndicatorName;
    public TextView mIndicatorValue;
    public TextView mIndicatorLevelText;
    public TextView mIndicatorUnit;
    public ImageView mIndicatorLevelImg;
    public ImageView mIndicatorArrow;

    public Drawable mCellBg;
    public Drawable mIndicatorArrowDrawable;
    public Context context;

    public SiemensAirDetectorCubeCellView(Context newContext, AttributeSet newAttrs) {
        super(newContext, newAttrs);
        context = newContext;
        mCellBg = ContextCompat
                .getDrawable(getContext(), R.drawable.shape_siemens_air_detector_cube_indicator_cart);
        mIndicatorArrowDrawable =
                ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right);
        hchoName = getResources().getString(R.string.siemens_air_detector_hcho_name);
        pm25Name = getResources().getString(R.string.siemens_air_detector_pm25_name);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the layout is attached to the tile and inflate returns the tile
        // itself, so view refers to this cell.
        view = inflater.inflate(R.layout.layout_siemens_air_detector_cube_cell, this);

        mNameContainer = view.findViewById(R.id.rl_siemens_air_detector_name_container);
        mIndicatorContainer =
                view.findViewById(R.id.rl_siemens_air_detector_indicator_container);
        mIndicatorName = view.findViewById(R.id.tv_siemens_air_detector_indicator_name);
        mIndicatorValue = view.findViewById(R.id.tv_siemens_air_detector_indicator_value);
        mIndicatorLevelText =
                view.findViewById(R.id.tv_siemens_air_detector_indicator_level_text);
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; the size changes only when
        // the converter reports a non-default text size.
        if (!AirDetectorDataConverter.isDefaultTextSize()) {
            mIndicatorLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.cs_text_size_15sp));
        }
        mIndicatorUnit = view.findViewById(R.id.tv_siemens_air_detector_indicator_unit);
        mIndicatorLevelImg =
                view.findViewById(R.id.iv_siemens_air_detector_indicator_level_image);
        mIndicatorArrow = view.findViewById(R.id.iv_siemens_air_detector_indicator_arrow);

        mIndicatorName.setTextColor(COLOR_NAME);
        mIndicatorUnit.setTextColor(COLOR_UNIT);
        mIndicatorValue.setTextColor(COLOR_VALUE);
        mIndicatorLevelText.setTextColor(COLOR_VALUE);

        // Example: on a 2400 px tall screen, 2400 * 0.254 = 609.6 truncates to 609; if 56 dp
        // converts to 168 px, the height is 441. That gives the name container 441 / 3 = 147 px
        // and the indicator container 294 px.
        int height = (int) (SiemensAirDetectorCubeCellView.this.getResources()
                .getDisplayMetrics().heightPixels * 0.254f) - WindowUtils.dpToPxWithContext(context, 56.0f);

        ViewGroup.LayoutParams containerLp = mNameContainer.getLayoutParams();
        containerLp.height = height / 3;
        mNameContainer.setLayoutParams(containerLp);

        ViewGroup.LayoutParams indicatorLp = mIndicatorContainer.getLayoutParams();
        // The indicator container gets the remainder, so no pixels are lost to the integer
        // division between the two containers.
        indicatorLp.height = height - containerLp.height;
        mIndicatorContainer.setLayoutParams(indicatorLp);

        view.setBackground(mCellBg);
    }

    @Override
    public Resources getResources() {
        return AirDetectorDataConverter.getAdaptedResources(super.getResources());
    }

    public void setIndicatorLevel(String level) {
        if (mIndicatorLevelText != null) {
            mIndicatorLevelText.setText(level);
        }
    }

    public void setIndicatorLevelImage(int color, Drawable levelDrawable) {
        if (mIndicatorLevelImg != null) {
            mIndicatorLevelImg.setBackgroundColor(color);
            mIndicatorLevelImg.setImageDrawable(levelDrawable);
        }
    }

    public void setIndicatorName(String name) {
        if (mIndicatorName != null) {
            mIndicatorName.setText(name);
        }
    }

    /**
     * Only the exact text PM25 selects the PM2.5 name; any other type, null included, shows
     * hchoName.
     */
    public void setIndicatorType(String type) {
        if (mIndicatorName != null) {
            setIndicatorName(TextUtils.equals(type, "PM25")
                    ? pm25Name : hchoName);
        }
    }

    public void setIndicatorUnit(String unit) {
        if (mIndicatorUnit != null) {
            mIndicatorUnit.setText(unit);
        }
    }

    public void setIndicatorValue(String value) {
        if (mIndicatorValue != null) {
            mIndicatorValue.setText(value);
        }
    }

    /**
     * Calling with false restores the normal colors, so the style can be toggled any number of
     * times. The name keeps the same alpha-200 color in both states, and the arrow gets its
     * drawable and 0.7 alpha in either state.
     */
    public void setOfflineStyle(boolean isOffline) {
        int landSignatureColor = isOffline ? COLOR_LEVEL_OFFLINE : COLOR_LEVEL_NORMAL;
        AirDetectorViewUtils.setTextColor(mIndicatorLevelText, landSignatureColor);

        int leftValueColor = isOffline ? COLOR_VALUE_OFFLINE : COLOR_VALUE;
        if (mIndicatorValue != null) {
            mIndicatorValue.setTextColor(leftValueColor);
        }

        int leftValueTitleColor = isOffline ? COLOR_UNIT_OFFLINE : COLOR_UNIT;
        if (mIndicatorUnit != null) {
            mIndicatorUnit.setTextColor(leftValueTitleColor);
        }

        int landProgress = isOffline ? COLOR_NAME_OFFLINE : COLOR_NAME;
        if (mIndicatorName != null) {
            mIndicatorName.setTextColor(landProgress);
        }

        // Offline halves the level image's opacity instead of changing its color.
        float landRootViewAlpha = isOffline ? 0.5f : 1.0f;
        mIndicatorLevelImg.setAlpha(landRootViewAlpha);

        if (mIndicatorArrow != null) {
            mIndicatorArrow.setImageDrawable(mIndicatorArrowDrawable);
            mIndicatorArrow.setAlpha(0.7f);
        }
    }

    public void setOffline(boolean isOffline) {
        setOfflineStyle(isOffline);
    }

    /**
     * Because view is this cell, this replaces the cell's own height in its layout params; with a
     * null view it returns without any change.
     */
    public void setViewHeight(int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
