/*
 * Runs a smart-light control screen. It builds a paged row of control buttons, turns device state
 * passed to refreshServiceView into colour, brightness, mode and on/off visuals, and turns taps
 * and picks into maps sent through sendSwitchCommand. The red, green, blue, brightness and
 * modeValue fields are shared state: refreshServiceView and the filament toggle write them, and
 * applyBrightness reads them to tint the background, title bar and status bar. initView has to run
 * before any refresh or click, because it creates the buttons and looks up every view those paths
 * touch. Product id "100d" changes the setup: a higher minimum colour temperature, a smaller mode
 * list and no filament button.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AppContext2;
import cafebabe.ColorSelectedListener;
import cafebabe.ColorTempSelectedListener;
import cafebabe.DeviceTimerUtil;
import cafebabe.ImageViewUtils;
import cafebabe.Logger2;
import cafebabe.ProgressChangeListener;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.ui.view.ColorPickerView;
import com.huawei.smarthome.common.ui.view.ColorTempRegulateView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener of its own buttons, the colour-change listener of the picker and the
 * multi-select listener of the mode button, so all of those callbacks land in this one instance.
 */
public class DeviceSmartLightActivity extends BaseDeviceActivity implements View.OnClickListener,
        ColorPickerView.ColorChangedListener, DeviceControlButton.MultiClickListener {
    public static final String TAG = DeviceSmartLightActivity.class.getSimpleName();

    public TextView modeText;
    public RelativeLayout contentLayout;
    public DeviceControlButton timerButton;
    public DeviceControlButton countdownButton;
    public DeviceControlButton closeButton;
    public DeviceControlButton modeButton;
    /**
     * Buttons in on-screen order; the pager and the page dots are both sized from this list.
     */
    public List<View> buttonList;
    public View lightBgView;
    public View offCircleView;
    public ColorTempRegulateView colorTempView;
    public ColorPickerView colorPickerView;
    /**
     * Stays null for product "100d", so every use of it is null-checked.
     */
    public DeviceControlButton filamentButton;

    /**
     * Inclusive colour-temperature range. A reported temperature inside it switches the screen to
     * white mode. initView raises the minimum to 2700 for product "100d".
     */
    public int minColorTemp = 2000;
    public int maxColorTemp = 6500;

    /**
     * 灯带背景视图
     */
    public LampPullBackGroundView lampBackgroundView;
    /**
     * Tint alpha last computed by applyBrightness.
     */
    public int alpha = 0;
    /**
     * Last reported brightness, clamped to 0..255 by refreshServiceView.
     */
    public int brightness = 0;
    /**
     * Current tint channels. White mode sets them to 253/141/2; colour mode uses the device values
     * or the picker's last selection.
     */
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    // -1000 表示未设置角度
    public float angle = -1000;
    /**
     * Last resolved mode label. It is kept unchanged when updateModeTitle gets a mode it cannot
     * map.
     */
    public String modeName = "";
    /**
     * Last mode accepted by selectMode (0..10). setContentVisiable re-titles from it, and
     * refreshServiceView restores the dial angle only while it is 0.
     */
    public int modeValue = 0;
    public CustomViewPager buttonPager;
    public ImageView[] pageDots;
    public ViewGroup pageIndicatorContainer;
    /**
     * Layout root shared by createContentView and initView, inflated at most once.
     */
    public View contentView5;
    /**
     * Remains empty when the device entity or its info is missing, which selects the default
     * product path.
     */
    public String productId = "";

    @Override
    public View createContentView() {
        // Whichever of createContentView or initView runs first inflates the layout, and the other
        // reuses the same root. It is inflated with no parent.
        if (contentView5 == null) {
            contentView5 = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                    R.layout.activity_device_control_light_old, null);
        }
        return contentView5;
    }

    @Override
    public void onServiceUpdated() {
    }

    /**
     * Restores the "light on" state. It hides the off circle, resets the close button to
     * unselected with the close title, re-enables the mode and filament buttons, and re-shows the
     * mode title from modeValue. refreshServiceView calls it when the device reports on.
     */
    public final void setContentVisiable() {
        offCircleView.setVisibility(View.GONE);
        closeButton.setSelected(false);
        closeButton.setTitle(R.string.device_control_close);
        modeButton.setEnabled(true);
        modeText.setVisibility(View.VISIBLE);
        updateModeTitle(modeValue);
        if (filamentButton != null) {
            filamentButton.setEnabled(true);
        }
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a status-style title bar. Style 2 is applied here and again in initView.
     */
    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder titleBuilder = new NewCustomTitle.Builder(this);
        titleBuilder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle titleBar = titleBuilder.build();
        titleBar.setStyle(2);
        return titleBar;
    }

    /**
     * Wires the views, picks the colour-temperature range and mode list by product id, creates the
     * buttons in display order and sets up the page dots. The fields set here are used by every
     * refresh and click handler.
     */
    @Override
    public void initView() {
        titleView.setStyle(2);
        if (contentView5 == null) {
            contentView5 = LayoutInflater.from(AppContext2.getAppContext()).inflate(
                    R.layout.activity_device_control_light_old, null);
        }
        this.colorTempView =
                (ColorTempRegulateView) contentView5.findViewById(R.id.old_light_colortempregulateview);
        this.colorPickerView = (ColorPickerView) contentView5.findViewById(R.id.old_light_colorpickerview);
        this.lampBackgroundView = contentView5.findViewById(R.id.old_light_background_view);
        // Colour changes from the picker go straight to onColorChanged. Final selections on the
        // picker, the temperature dial and the brightness slider go to separate listener objects
        // that hold this activity.
        this.colorPickerView.setColorChangedListener(this);
        this.colorPickerView.setOnColorSelectedListener(new ColorSelectedListener(this));
        this.colorTempView.setOnColorSelectedListener(new ColorTempSelectedListener(this));
        this.lampBackgroundView.setOnProgressValueChangeListener(new ProgressChangeListener(this));
        this.contentLayout = (RelativeLayout) contentView5.findViewById(R.id.old_light_view_layout);
        this.modeText = (TextView) contentView5.findViewById(R.id.old_light_mode);
        this.lightBgView = contentView5.findViewById(R.id.old_light_bg);
        // Before any device state arrives, the background, title and status bar start from the
        // picker's current colour.
        this.lightBgView.setBackgroundColor(this.colorPickerView.getColor());
        this.modeText.setText(R.string.light_brightness);
        setTitleBackgroundColor(this.colorPickerView.getColor());
        setWindowStatusBarColor(this.colorPickerView.getColor());
        buttonPager = contentView5.findViewById(R.id.device_control_light_old_button_container);
        // Large screens show six buttons per page with centred alignment. Small screens keep the
        // pager's own per-page count and align left.
        if (WindowUtils.isLargeScreen(this)) {
            buttonPager.setViewCountOnEachPage(6);
            buttonPager.setAlignLeft(false);
        } else {
            buttonPager.setAlignLeft(true);
        }
        offCircleView = contentView5.findViewById(R.id.old_light_off_circle);
        pageIndicatorContainer = contentView5.findViewById(R.id.NavigationViewGroup);

        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            if (TextUtils.equals(productId, "100d")) {
                minColorTemp = 2700;
            }
        }
        // For example, the dial gets 2700–6500 for product "100d" and 2000–6500 otherwise.
        this.colorTempView.setColorTemprature(minColorTemp, maxColorTemp);
        // Adding order is display order: close, countdown, mode, filament (not for "100d"), then
        // timer. That gives five buttons by default and four for "100d".
        buttonList = new ArrayList<>(5);
        closeButton = new DeviceControlButton(this);
        closeButton.setType(DeviceControlButton.Type.NORMAL);
        closeButton.setIcon(R.drawable.selector_switch_smartlight);
        closeButton.setTitle(R.string.device_control_close);
        closeButton.setOnClickListener(this);
        buttonList.add(closeButton);

        countdownButton = new DeviceControlButton(this);
        countdownButton.setType(DeviceControlButton.Type.NORMAL);
        countdownButton.setIcon(R.drawable.selector_timer_light);
        countdownButton.setTitle(R.string.device_light_countdown);
        countdownButton.setOnClickListener(this);
        buttonList.add(countdownButton);

        modeButton = new DeviceControlButton(this);
        modeButton.setType(DeviceControlButton.Type.MULTI);
        // Product "100d" offers values 0–4 and 7–10. Each value is also used as the index of its
        // label in light_mode, so value 7 shows modeNames[7] and labels stay paired with values. A
        // value past the end of the array is logged and skipped, which leaves fewer labels than
        // values and icons.
        if (TextUtils.equals(productId, "100d")) {
            String[] modeNames = getResources().getStringArray(R.array.light_mode);
            Integer[] eachModeValues =
                    new Integer[]{0, 1, 2, 3, 4, 7, 8, 9, 10};
            Integer[] eachModeIcons = new Integer[] {
                    R.drawable.selector_mode_light, R.drawable.selector_guest_light,
                    R.drawable.selector_rest_light, R.drawable.selector_movie_light,
                    R.drawable.selector_meals_light, R.drawable.selector_work_light,
                    R.drawable.selector_sleep_light, R.drawable.selector_read_light,
                    R.drawable.selector_clean_light
            };
            ArrayList<String> totalModeLabels = new ArrayList(1);
            ArrayList<Object> totalModeValues = new ArrayList(Arrays.asList(eachModeValues));
            for (int i = 0; i < eachModeValues.length; i++) {
                if (eachModeValues[i] < modeNames.length) {
                    totalModeLabels.add(modeNames[eachModeValues[i]]);
                } else {
                    Logger2.warn(true, TAG, "modeNames is OutOfBounds");
                }
            }
            modeButton.setItems(totalModeLabels, totalModeValues, Arrays.asList(eachModeIcons));
            modeButton.setOnMultiClickListener(this);
            buttonList.add(modeButton);
        } else {
            // The default product takes every label in array order, so label i pairs with value i
            // across all eleven values 0..10.
            String[] modeNames = getResources().getStringArray(R.array.light_mode);
            Integer[] eachModeValues =
                    new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
            Integer[] eachModeIcons = new Integer[] {
                    R.drawable.selector_mode_light, R.drawable.selector_guest_light,
                    R.drawable.selector_rest_light, R.drawable.selector_movie_light,
                    R.drawable.selector_meals_light, R.drawable.selector_changing_light,
                    R.drawable.selector_romantic_light, R.drawable.selector_work_light,
                    R.drawable.selector_sleep_light, R.drawable.selector_read_light,
                    R.drawable.selector_clean_light
            };
            ArrayList<String> totalModeLabels = new ArrayList(Arrays.asList(modeNames));
            ArrayList<Object> totalModeValues = new ArrayList(Arrays.asList(eachModeValues));
            modeButton.setItems(totalModeLabels, totalModeValues, Arrays.asList(eachModeIcons));
            modeButton.setOnMultiClickListener(this);
            buttonList.add(modeButton);
        }
        if (!TextUtils.equals(productId, "100d")) {
            filamentButton = new DeviceControlButton(this);
            filamentButton.setType(DeviceControlButton.Type.NORMAL);
            filamentButton.setIcon(R.drawable.selector_device_control_light_type);
            filamentButton.setTitle(R.string.light_filament_lamp);
            filamentButton.setOnClickListener(this);
            buttonList.add(filamentButton);
        }
        timerButton = new DeviceControlButton(this);
        timerButton.setType(DeviceControlButton.Type.NORMAL);
        timerButton.setIcon(R.drawable.icon_timing);
        timerButton.setTitle(R.string.light_timer);
        timerButton.setOnClickListener(this);
        buttonList.add(timerButton);
        // Hands the finished list to the pager and tells its adapter to rebuild the pages.
        buttonPager.setViews(buttonList);
        buttonPager.pagerAdapter.notifyDataSetChanged();
        // More buttons than fit on one page needs paging, with one dot per page. The first dot
        // starts out highlighted, and the tip frame is hidden to make room. When all buttons fit on
        // one page there are no dots, and the indicator container is hidden.
        int buttonsPerPage = WindowUtils.isLargeScreen(this) ? 6 : 4;
        if (buttonList.size() > buttonsPerPage) {
            // The page count is derived from groups of buttons per page. For example, the default
            // product's five buttons give two pages on a small screen.
            int pageCount = StringUtils2.sizeDivOffset(buttonList, buttonsPerPage, 1);
            pageDots = new ImageView[pageCount];
            // 指示器
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                    WindowUtils.dpToPx(6.0F), WindowUtils.dpToPx(6.0F));
            indicatorParams.setMargins(WindowUtils.dpToPxWithContext(this, 4.0F), 0, 0, 0);
            for (int i = 0; i < pageDots.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(indicatorParams);
                pageDots[i] = imageView;
                if (i == 0) {
                    ImageViewUtils.setBackgroundCompat(pageDots[i],
                            R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setBackgroundCompat(pageDots[i],
                            R.drawable.icon_home_paging_new, 16);
                }
                pageIndicatorContainer.addView(pageDots[i]);
            }
            // Keeps the highlighted dot in step with the page the user swipes to.
            buttonPager.addOnPageChangeListener(new IndicatorPageListener());
            deviceTipFrame.setVisibility(View.GONE);
        } else {
            deviceTipFrame.setVisibility(View.VISIBLE);
            pageIndicatorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Dispatches on the identity of the clicked view. Countdown and timer open the base class's
     * dialogs. The filament button switches the local view between white and colour without
     * sending anything.
     */
    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            Map<String, Object> value = new HashMap<>(1);
            // The button is selected only after refreshServiceView saw on = 0. A click while it is
            // selected therefore sends on = 1, and a click otherwise sends on = 0.
            if (closeButton.isSelected()) {
                value.put("on", 1);
            } else {
                value.put("on", 0);
            }
            // In user-experience mode the command map is built but never sent.
            if (userExperienceFlag) {
                return;
            }
            sendSwitchCommand(value);
        } else if (v == countdownButton) {
            openDelayDialog();
        } else if (v == timerButton) {
            openTimerList();
        } else if (v == filamentButton) {
            // The new state is the inverse of the current one. White mode shows the temperature
            // dial and uses the fixed tint 253/141/2. Colour mode shows the picker again and
            // restores its last selected channels. Both paths re-tint through applyBrightness with
            // the current brightness.
            boolean isSelected = !filamentButton.isSelected();
            if (filamentButton != null) {
                filamentButton.setSelected(isSelected);
                if (isSelected) {
                    colorTempView.setVisibility(View.VISIBLE);
                    colorPickerView.setVisibility(View.GONE);
                    filamentButton.setTitle(R.string.whithe_lightness);
                    red = 253;
                    green = 141;
                    blue = 2;
                    applyBrightness(brightness);
                } else {
                    colorTempView.setVisibility(View.GONE);
                    colorPickerView.setVisibility(View.VISIBLE);
                    filamentButton.setTitle(R.string.colorful_lightness);
                    red = colorPickerView.selectedRed;
                    green = colorPickerView.selectedGreen;
                    blue = colorPickerView.selectedBlue;
                    applyBrightness(brightness);
                }
                // The content area is shown in both modes, even if it had been hidden.
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached for any view that is not one of the known buttons.
            Logger2.warn(true, TAG, "button error");
        }
    }

    /**
     * On a size or orientation change it re-applies the per-page count (6 or 4) and alignment,
     * then rebuilds the pager from the same buttons. When isClose is false, which
     * refreshServiceView sets when the device reports on = 0, the off background is swapped for
     * the drawable matching the new screen size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (WindowUtils.isLargeScreen(this)) {
            buttonPager.setViewCountOnEachPage(6);
            buttonPager.setAlignLeft(false);
            if (!isClose) {
                lightBgView.setBackground(ContextCompat
                        .getDrawable(this, R.drawable.bg_light_off_large_screen));
            }
        } else {
            buttonPager.setViewCountOnEachPage(4);
            buttonPager.setAlignLeft(true);
            if (!isClose) {
                lightBgView.setBackground(ContextCompat
                        .getDrawable(this, R.drawable.bg_light_off));
            }
        }
        // Clears the pager's current child views before setViews gets the same button instances
        // again.
        buttonPager.removeAllViews();
        buttonPager.setViews(buttonList);
        buttonPager.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Sends all three channels as one command. The local tint fields are left as they are here.
     */
    @Override
    public void onColorChanged(int redValue, int greenValue, int blueValue) {
        if (userExperienceFlag) {
            return;
        }
        Map<String, Object> value = new HashMap<>(3);
        value.put("red", redValue);
        value.put("green", greenValue);
        value.put("blue", blueValue);
        sendSwitchCommand(value);
    }

    /**
     * 设置亮度
     *
     * @param lightBrightness 当前亮度值
     */
    public final void applyBrightness(int lightBrightness) {
        // Clamps brightness to 25..255, then alpha = (1 − v·0.2/255)·255 truncated. For example,
        // 255 gives about 204 and 25 gives about 250, so brighter light gives a more transparent
        // tint. The red, green and blue fields must already hold the wanted colour. The slider is
        // set to the clamped value, so a reported brightness below 25 shows as 25.
        int currentValue;
        if (lightBrightness < 25) { // 设置最小亮度为25
            currentValue = 25;
        } else if (lightBrightness > 255) { // 设置最大亮度为255
            currentValue = 255;
        } else {
            currentValue = lightBrightness;
        }
        alpha = (int) ((1.0F - currentValue * 0.2F / 255.0F) * 255.0F);
        int alphaColor = Color.argb(alpha, red, green, blue);
        setTitleBackgroundColor(alphaColor);
        setWindowStatusBarColor(alphaColor);
        lightBgView.setBackgroundColor(alphaColor);
        lampBackgroundView.setCurrentProgress(currentValue);
    }

    /**
     * Values 0..10 are stored, shown and pushed into the mode button. Any other value, such as −1,
     * leaves modeValue alone and only re-titles from the button's current value when that is an
     * Integer.
     */
    public final void selectMode(int mode) {
        if (mode >= 0 && mode <= 10) { // 设置超出范围给出保护
            updateModeTitle(mode);
            modeValue = mode;
            modeButton.setValue(mode);
        } else {
            if (modeButton.getValue() instanceof Integer) {
                updateModeTitle((Integer) modeButton.getValue());
            }
        }
    }

    /**
     * Looks the label up by index in light_mode, and −1 maps to the first label. Any other
     * out-of-range mode is logged and keeps the previous modeName, so the title still shows the
     * old mode. The title status is the label, a space and the mode suffix string. It is cleared
     * only while modeName is still empty.
     */
    public final void updateModeTitle(int mode) {
        String[] modeNames = getResources().getStringArray(R.array.light_mode);
        if (mode >= 0 && mode < modeNames.length) {
            modeName = modeNames[mode];
        } else if (mode == -1) {
            modeName = modeNames[0];
        } else {
            Logger2.warn(true, TAG, "wrong modeValue");
        }

        if (!TextUtils.isEmpty(modeName)) {
            setTitleStatus(new StringBuilder(modeName)
                    .append(" ")
                    .append(getString(R.string.set_mode_chooise))
                    .toString());
        } else if (titleView != null) {
            titleView.setTitleStatusValue("");
        }
    }

    /**
     * Supplies a default light state under the key "light": on, full white 255/255/255, brightness
     * 100. The linked map keeps the single entry's insertion order.
     */
    @Override
    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        CharacteristicsEntity characteristics = new CharacteristicsEntity();
        characteristics.setOn(1);
        characteristics.setRed(255);
        characteristics.setGreen(255);
        characteristics.setBlue(255);
        characteristics.setBrightness(100);
        Map<String, BaseServiceTypeEntity> extensions = new LinkedHashMap<>(1);
        extensions.put("light", characteristics);
        return extensions;
    }

    /**
     * Resolves the device's ids for "current", "timer" and "delay" and returns the matching entity
     * type. The checks run in that order, so if two ids resolve alike the first wins. Any other id
     * is logged and gets null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            return new CharacteristicsEntity();
        } else if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "timer"))) {
            return new TimerEntity();
        } else if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "delay"))) {
            return new DelayEntity();
        } else {
            Logger2.warn(true, TAG, "other serviceId");
        }
        return null;
    }

    /**
     * Acts on the "current" service or the literal "light" key, and only for a
     * CharacteristicsEntity. Steps run in order: colour temperature, colours, brightness, on/off,
     * then mode. Because the colour step comes after the temperature step, an entity with both a
     * valid temperature and colours other than −1 ends up in colour mode.
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        boolean needToRefreshUi =
                TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))
                        || TextUtils.equals(serviceId, "light");
        if (!needToRefreshUi) {
            return;
        }
        if (!(entity instanceof CharacteristicsEntity)) {
            return;
        }
        JSON.toJSONString(entity);
        CharacteristicsEntity characteristics = (CharacteristicsEntity) entity;
        if (characteristics instanceof CharacteristicsEntity) {
            // A temperature inside the inclusive range selects white mode with the fixed tint
            // 253/141/2, and the dial is moved to that temperature.
            if (characteristics.getColorTemperature() >= minColorTemp
                    && characteristics.getColorTemperature() <= maxColorTemp) {
                if (filamentButton != null) {
                    filamentButton.setSelected(true);
                    filamentButton.setTitle(R.string.whithe_lightness);
                }
                red = 253;
                green = 141;
                blue = 2;
                // Only in mode 0 is the dial angle restored. The storage key is the stored
                // "last_id" followed by the device id. A set angle (not −1000) is written first,
                // so the read returns it. A stored value that does not parse as a float is logged
                // and ignored.
                if (modeValue == 0) {
                    String lastId = DataBaseApi.getInternalStorage("last_id");
                    String deviceId = getCurrentDeviceId();
                    String angle_key = new StringBuilder(lastId).append(deviceId).toString();
                    if (angle != -1000) {
                        DataBaseApi.setInternalStorage(angle_key, String.valueOf(angle));
                    }
                    String angle_value = DataBaseApi.getInternalStorage(angle_key);
                    if (!TextUtils.isEmpty(angle_value)) {
                        try {
                            colorTempView.setAngle(Float.parseFloat(angle_value));
                        } catch (NumberFormatException e) {
                            Logger2.error(true, TAG, "NumberFormatException");
                        }
                    }
                }
                colorPickerView.setVisibility(View.GONE);
                colorTempView.setVisibility(View.VISIBLE);
                colorTempView.setProgress(characteristics.getColorTemperature());
            }
            int newRed = characteristics.getRed();
            int newGreen = characteristics.getGreen();
            int newBlue = characteristics.getBlue();
            // A −1 in any channel means no colour was reported, so colour mode and the picker are
            // left as they are.
            if (newRed != -1 && newBlue != -1 && newGreen != -1) { // 避免接到-1的非法值
                if (filamentButton != null) {
                    filamentButton.setSelected(false);
                    filamentButton.setTitle(R.string.colorful_lightness);
                }
                red = newRed;
                green = newGreen;
                blue = newBlue;
                colorPickerView.setVisibility(View.VISIBLE);
                colorTempView.setVisibility(View.GONE);
                colorPickerView.setColor(Color.argb(255, newRed, newGreen, newBlue));
            }
            // For example, 300 becomes 255 and −5 becomes 0. applyBrightness then raises anything
            // below 25 to 25, and the slider ends at that value.
            int newBrightness = characteristics.getBrightness();
            if (newBrightness < 0) {
                brightness = 0;
            } else if (newBrightness > 255) {
                brightness = 255;
            } else {
                brightness = newBrightness;
            }
            lampBackgroundView.setCurrentProgress(brightness);
            applyBrightness(brightness);
            // A reported mode of −1 first selects mode 0, so modeValue and the mode button hold a
            // valid value before the on/off step calls setContentVisiable.
            if (characteristics.getMode() == -1) {
                selectMode(0);
            }
            int newOn = characteristics.getOn();
            // Off state: the close button is selected with the open title, so the next tap sends
            // on = 1, and mode and filament are disabled. Both colour views are made INVISIBLE
            // rather than GONE. The on branch uses that marker to know it must pick one to show
            // again.
            if (newOn == 0) {
                isClose = false;
                closeButton.setSelected(true);
                closeButton.setTitle(R.string.device_control_open);
                modeButton.setEnabled(false);
                if (filamentButton != null) {
                    filamentButton.setEnabled(false);
                }
                colorPickerView.setVisibility(View.INVISIBLE);
                colorTempView.setVisibility(View.INVISIBLE);
                contentLayout.setVisibility(View.INVISIBLE);
                offCircleView.setVisibility(View.VISIBLE);
                if (WindowUtils.isLargeScreen(this)) {
                    lightBgView.setBackground(ContextCompat
                            .getDrawable(this, R.drawable.bg_light_off_large_screen));
                } else {
                    lightBgView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_light_off));
                }
                setTitleBackgroundColor(ContextCompat.getColor(this, R.color.color_light_gray));
                setWindowStatusBarColor(ContextCompat.getColor(this, R.color.color_light_gray));
                modeText.setVisibility(View.GONE);
                setTitleStatus(getResources().getString(R.string.light_closed));
            } else if (newOn == 1) {
                isClose = true;
                if (colorPickerView.getVisibility() == View.INVISIBLE
                        && colorTempView.getVisibility() == View.INVISIBLE) {
                    boolean isWhite = filamentButton != null && filamentButton.isSelected();
                    colorTempView.setVisibility(isWhite ? View.VISIBLE : View.GONE);
                    colorPickerView.setVisibility(isWhite ? View.GONE : View.VISIBLE);
                }
                setContentVisiable();
            } else {
                if (!isClose) {
                    isClose = true;
                    setContentVisiable();
                }
            }
            // Applies the reported mode last. An out-of-range value leaves modeValue and the mode
            // button as they were.
            int newMode = characteristics.getMode();
            selectMode(newMode);
        }
    }

    /**
     * Picking a mode sends it together with on = 1, so choosing a mode also turns the light on.
     * The title changes at once, but modeValue only changes when a later refresh passes through
     * selectMode. Values that are not Integers are ignored.
     */
    @Override
    public void onValueSelected(DeviceControlButton button, Object value) {
        if (value instanceof Integer) {
            int mode = (int) value;
            if (userExperienceFlag) {
                return;
            }
            Map<String, Object> newMode = new HashMap<>(2);
            newMode.put("mode", mode);
            newMode.put("on", 1);
            updateModeTitle(mode);
            sendSwitchCommand(newMode);
        }
    }

    /**
     * ViewPager节点监听类，用于处理viewpager滑动时的指示器
     */
    public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Highlights the dot at the selected position and resets every other dot. Positions
         * outside the dot array are ignored. For example, with two pages, selecting page 1
         * highlights dot 1 and clears dot 0.
         */
        @Override
        public void onPageSelected(int position) {
            if (position < 0 || position >= pageDots.length) {
                // 防止-1之类的值输入出错
                return;
            }
            for (int resId = 0; resId < pageDots.length; resId++) {
                ImageViewUtils.setBackgroundCompat(pageDots[position],
                        R.drawable.icon_home_paging_fo_new, 16);
                if (position != resId) {
                    ImageViewUtils.setBackgroundCompat(pageDots[resId],
                            R.drawable.icon_home_paging_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
