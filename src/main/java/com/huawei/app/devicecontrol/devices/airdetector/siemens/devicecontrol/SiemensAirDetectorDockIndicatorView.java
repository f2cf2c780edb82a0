/*
 * Shows the dock's readings: a city button, city PM2.5, indoor humidity and temperature, each as
 * value, name and unit text views inflated from a layout. The constructor fixes label and unit
 * colours at alpha 200. Value views keep the layout's colour until setOfflineStyle switches all
 * three groups between their normal colours and a dim alpha of 77. City PM2.5 is written only
 * after setSupportCityPm25 has stored 1, so that call must come first. Humidity and temperature go
 * through ServiceUtils.clampOrDefault and are shown as "--" when it returns Integer.MAX_VALUE.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.BasePresenter;
import cafebabe.Logger2;
import cafebabe.ServiceUtils;
import cafebabe.AirDetectorViewUtils;
import cafebabe.DockIndicatorContract;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * dock indicator view
 */
public class SiemensAirDetectorDockIndicatorView extends RelativeLayout implements DockIndicatorContract {
    /**
     * All six colours are white at different opacities: values fully opaque, labels and units at
     * alpha 200 of 255, and every offline colour at alpha 77.
     */
    public static final int VALUE_TEXT_COLOR = Color.argb(255, 255, 255, 255);
    public static final int LABEL_TEXT_COLOR = Color.argb(200, 255, 255, 255);
    public static final int UNIT_TEXT_COLOR = Color.argb(200, 255, 255, 255);
    public static final int OFFLINE_VALUE_TEXT_COLOR = Color.argb(77, 255, 255, 255);
    public static final int OFFLINE_LABEL_TEXT_COLOR = Color.argb(77, 255, 255, 255);
    public static final int OFFLINE_UNIT_TEXT_COLOR = Color.argb(77, 255, 255, 255);
    public Context context;
    public View rootView;

    public TextView cityButton;
    public TextView humidityNameView;
    public TextView humidityUnitView;
    public TextView temperatureNameView;
    public TextView temperatureUnitView;
    public TextView pm25ValueView;
    public TextView pm25NameView;
    public TextView pm25UnitView;
    public TextView humidityValueView;
    public TextView temperatureValueView;

    public String defaultCityName;
    /**
     * Starts at 0, which blocks city PM2.5 updates; only the value 1 lets them through.
     */
    public int supportCityPm25;

    public SiemensAirDetectorDockIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Loaded through the adapted getResources override. It is shown whenever setCityName
        // receives null or an empty string.
        defaultCityName = getResources().getString(R.string.siemens_air_detector_city_default);

        rootView =
            LayoutInflater.from(this.context).inflate(R.layout.layout_siemens_air_detector_dock, this);

        cityButton = (TextView) rootView.findViewById(R.id.btn_siemens_air_detector_city);

        humidityValueView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_humidity_value);
        humidityNameView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_humidity_name);
        humidityUnitView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_humidity_value_unit);

        temperatureValueView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_temperature_value);
        temperatureNameView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_temperature_name);
        temperatureUnitView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_temperature_value_unit);

        pm25ValueView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_city_pm25_value);
        pm25NameView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_city_pm25_name);
        pm25UnitView = (TextView) rootView.findViewById(R.id.tv_siemens_air_detector_city_pm25_unit);

        // Value views are not recoloured here, so they keep the colour from the layout until
        // setOfflineStyle runs.
        humidityNameView.setTextColor(LABEL_TEXT_COLOR);
        humidityUnitView.setTextColor(UNIT_TEXT_COLOR);
        temperatureNameView.setTextColor(LABEL_TEXT_COLOR);
        temperatureUnitView.setTextColor(UNIT_TEXT_COLOR);
        pm25NameView.setTextColor(LABEL_TEXT_COLOR);
        pm25UnitView.setTextColor(UNIT_TEXT_COLOR);
    }

    @Override
    public Resources getResources() {
        return LanguageUtil.adaptResources(super.getResources());
    }

    @Override
    public void setCityName(String cityName) {
        if (cityButton == null) {
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            cityButton.setText(defaultCityName);
        } else {
            cityButton.setText(cityName);
        }
    }

    @Override
    public void setCityPm25Value(Integer pm25) {
        // Any support value other than 1 drops the update without logging. When support is on,
        // pm25 is unboxed, so a null Integer throws here, and pm25ValueView is used without a null
        // check.
        if (supportCityPm25 == 1) {
            String realValue = Logger2.formatLevel(pm25.intValue());
            pm25ValueView.setText(realValue);
        }
    }

    public void setClickListener(OnClickListener listener) {
        // Only the city button gets the listener. A null listener or a missing button leaves the
        // button as it was.
        if (cityButton != null && listener != null) {
            cityButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setHumidityValue(int humidity) {
        if (humidityValueView != null) {
            // Integer.MAX_VALUE is passed as both trailing arguments of clampOrDefault, and it is
            // the only result shown as "--". The bounds here are 0 and 99.
            int validHumidity = ServiceUtils.clampOrDefault(humidity, 0, 99,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
            String.valueOf(validHumidity);
            String humidityValue = (validHumidity == Integer.MAX_VALUE)
                ? "--" : String.valueOf(validHumidity);
            humidityValueView.setText(humidityValue);
        }
    }

    public void setOffline(boolean isOffline) {
        // No offline state is kept; the call only recolours the text views, and values written
        // later keep whatever colour was last set.
        setOfflineStyle(isOffline);
    }

    public void setOfflineStyle(boolean isOffline) {
        // pm25NameView is recoloured through AirDetectorViewUtils.setTextColor, while every other
        // view is null-checked inline.
        int labelTextColor = isOffline ? OFFLINE_LABEL_TEXT_COLOR : LABEL_TEXT_COLOR;
        AirDetectorViewUtils.setTextColor(pm25NameView, labelTextColor);
        if (humidityNameView != null) {
            humidityNameView.setTextColor(labelTextColor);
        }
        if (temperatureNameView != null) {
            temperatureNameView.setTextColor(labelTextColor);
        }
        int valueTextColor = isOffline ? OFFLINE_VALUE_TEXT_COLOR : VALUE_TEXT_COLOR;
        if (pm25ValueView != null) {
            pm25ValueView.setTextColor(valueTextColor);
        }
        if (humidityValueView != null) {
            humidityValueView.setTextColor(valueTextColor);
        }
        if (temperatureValueView != null) {
            temperatureValueView.setTextColor(valueTextColor);
        }
        int unitTextColor = isOffline ? OFFLINE_UNIT_TEXT_COLOR : UNIT_TEXT_COLOR;
        if (pm25UnitView != null) {
            pm25UnitView.setTextColor(unitTextColor);
        }
        if (humidityUnitView != null) {
            humidityUnitView.setTextColor(unitTextColor);
        }
        if (temperatureUnitView != null) {
            temperatureUnitView.setTextColor(unitTextColor);
        }
    }

    @Override
    public void setSupportCityPm25(int support) {
        // Only stored. It affects later setCityPm25Value calls, not the value already on screen.
        supportCityPm25 = support;
    }

    @Override
    public void setTemperatureValue(int temperature) {
        if (temperatureValueView != null) {
            // Uses the same scheme as humidity but with bounds -30 and 99, so negative
            // temperatures can appear; for example, -5 shows as "-5" when clampOrDefault returns
            // it unchanged.
            int validTemperature = ServiceUtils.clampOrDefault(temperature, -30,
                99, Integer.MAX_VALUE, Integer.MAX_VALUE);
            String.valueOf(validTemperature);
            String temperatureValue = (validTemperature == Integer.MAX_VALUE)
                ? "--" : String.valueOf(validTemperature);
            temperatureValueView.setText(temperatureValue);
        }
    }

    @Override
    public void setViewHeight(int height) {
        // rootView is this view, so this resizes the dock view itself. The view needs existing
        // layout params before this call.
        if (rootView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
    }

    public void setVisible(boolean visible) {
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }
}
