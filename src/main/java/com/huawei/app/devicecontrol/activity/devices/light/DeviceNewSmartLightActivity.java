/*
 * Drives the control screen for a smart light: it builds the page from the device profile, mirrors
 * device state reported per service into the UI, and turns user input back into control commands.
 * refreshServiceView takes each reported service entity and updates the shared colour fields (red,
 * green, blue, alpha, brightness, mode), which setBrightness and applyCurrentColor then paint onto
 * the background, title bar and status bar. initView finds the views, reads which colour services
 * the profile offers and places the control buttons into the pager; the state handlers use those
 * views. User changes come back through onValueChange, onClick and onColorChanged, which send
 * commands through sendControlCommand unless userExperienceFlag is set.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AppContextHelper;
import cafebabe.ControlButtonFactory;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ImageViewUtils;
import cafebabe.LightBrightnessListener;
import cafebabe.LightColorSelectedListener;
import cafebabe.LightColorTempListener;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BrightnessEntity;
import com.huawei.smarthome.common.entity.servicetype.ColorTemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.ColourEntity;
import com.huawei.smarthome.common.entity.servicetype.ColourHsbEntity;
import com.huawei.smarthome.common.entity.servicetype.LightModeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.ColorPickerView;
import com.huawei.smarthome.common.ui.view.ColorTempRegulateView;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.AppLogger;

/**
 * Acts as the colour picker's change listener and as the click and value callback for every
 * control button that initView registers.
 */
public class DeviceNewSmartLightActivity extends BaseDeviceActivity
    implements ColorPickerView.ColorChangedListener, BaseControlButton.ButtonClickCallback {
    /**
     * Log tag, passed to AppLogger when a stored angle cannot be parsed.
     */
    public static final String TAG = DeviceNewSmartLightActivity.class.getSimpleName();
    public View backgroundView;
    /**
     * Blue component of the current background colour; red, green and alpha below complete it, and
     * applyCurrentColor combines all four.
     */
    public int blue = 0;

    /**
     * Last brightness reported by the device, already clamped to 0..255; setBrightness clamps it
     * again before use.
     */
    public int brightness = 0;

    public RelativeLayout brightnessLayout;

    /**
     * The selected state of this button records which picker is showing: selected means the
     * colour-temperature view, unselected means the colour picker.
     */
    public BaseControlButton colourButton;

    public ColorPickerView colorPickerView;

    public ColorTempRegulateView colorTempView;

    /**
     * Buttons built from the profile by ControlButtonFactory; initView sorts them by type into the
     * named button fields and into pageViews.
     */
    public List<BaseControlButton> controlButtons;

    /**
     * Last name matched by getModeName; it is returned again when a later mode code is not in
     * modeCodes.
     */
    public String currentModeName = "";

    public int green = 0;

    /**
     * Set by initView when the profile has a colourHsb service; colour handling uses HSB only when
     * hasRgbColour is false.
     */
    public boolean hasHsbColour = false;

    /**
     * Set by initView when the profile has a colour service; when set, RGB takes priority over HSB
     * in onClick and onColorChanged.
     */
    public boolean hasRgbColour = false;

    /**
     * Number of control buttons assumed by init when it computes pageCount.
     */
    public int buttonCount = 7;

    /**
     * Overlay alpha derived from brightness by setBrightness, ranging from 178 at full brightness
     * to 255 at zero.
     */
    public int alpha = 0;

    /**
     * Current light mode code as last reported by the lightMode service; 0, 5 and 6 pick different
     * views in refreshServiceView.
     */
    public int mode = 0;
    public ViewGroup indicatorGroup;
    public LampPullBackGroundView lampBackground;
    public TextView modeTextView;
    public BaseControlButton modeButton;
    public CustomViewPager viewPager;
    public BaseControlButton timerButton;
    public BaseControlButton secondaryButton;
    /**
     * Buttons shown in the pager, in profile order; the colour button is added only when a colour
     * service exists.
     */
    public List<View> pageViews = new ArrayList<>(4);
    public BaseControlButton switchButton;
    public View offCircleView;
    /**
     * Mode codes matched by index against the light_mode_new string array, so entry i names code
     * modeCodes[i]; code 11 is absent, so 12 maps to index 11 and 13 to index 12.
     */
    public static final int[] modeCodes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13};
    public String[] modeNames;
    public DeviceProfileConfig profileConfig;
    /**
     * Upper and lower bounds of the colorTemperature characteristic from the cct service; incoming
     * cct values outside them are ignored.
     */
    public int maxColorTemp;
    public int minColorTemp;

    public int red = 0;

    /**
     * Colour-temperature angle to persist; -1000 is the sentinel for no recorded angle, checked
     * before saving in refreshServiceView.
     */
    public float storedAngle = -1000;

    /**
     * Pages needed for buttonCount buttons at four per page, as computed by init.
     */
    public int pageCount;
    public ImageView[] pageIndicators;

    /**
     * Paints the stored ARGB colour onto the title, status bar and background together, so all
     * three stay in step; alpha must already hold a value from setBrightness.
     */
    public final void applyCurrentColor() {
        int currentColor = Color.argb(this.alpha, this.red, this.green, this.blue);
        setTitleBackgroundColor(currentColor);
        setWindowStatusBarColor(currentColor);
        this.backgroundView.setBackgroundColor(currentColor);
    }

    @Override
    public void refreshServiceView(String serviceName, BaseServiceTypeEntity serviceTypeModel) {
        // Masks the serialized entity; its result is not kept.
        SecurityHelper.maskSensitive(JSON.toJSONString(serviceTypeModel));
        // Dispatches by service name; each branch only acts when the entity has the matching type,
        // so a mismatched entity is ignored silently.
        if (TextUtils.equals(serviceName, "switch")) {
            if (serviceTypeModel instanceof BinarySwitchEntity) {
                BinarySwitchEntity switchModel = (BinarySwitchEntity) serviceTypeModel;
                if (this.switchButton != null) {
                    this.switchButton.updateValue(switchModel.getPowerSwitchOnState());
                }
                switchModel.getPowerSwitchOnState();
                // Only a power state of exactly 1 counts as on; any other value, including
                // unexpected ones, turns the UI to its off look.
                boolean isOn = true;
                if (switchModel.getPowerSwitchOnState() != 1) {
                    isOn = false;
                }
                setLightOn(isOn);
            }
        } else if (TextUtils.equals(serviceName, "lightMode")) {
            if (serviceTypeModel instanceof LightModeEntity && this.modeButton != null) {
                LightModeEntity lightModeModel = (LightModeEntity) serviceTypeModel;
                this.mode = lightModeModel.getMode();
                this.modeButton.updateValue(this.mode);
                // getModeName returns an empty string for an unknown table or code with no earlier
                // match, in which case the title status is cleared instead of showing a bare
                // suffix.
                if (!TextUtils.isEmpty(getModeName(this.mode))) {
                    setTitleStatus(new StringBuilder(getModeName(this.mode))
                        .append(" ")
                        .append(getString(R.string.set_mode_chooise))
                        .toString());
                } else if (this.titleView != null) {
                    this.titleView.setTitleStatusValue("");
                }
                int currentMode = this.mode;
                // All four views must exist; before initView has found them, a mode update only
                // updates the button and title.
                if (this.brightnessLayout != null && this.colorPickerView != null && this.colorTempView != null) {
                    RelativeLayout relativeLayout = this.colourButton;
                    if (relativeLayout != null) {
                        this.brightnessLayout.setVisibility(0);
                        // Modes 5 and 6 always show the colour picker and take their background
                        // colour from the picker itself.
                        if (currentMode == 5 || currentMode == 6) {
                            this.colorPickerView.setVisibility(0);
                            this.colorTempView.setVisibility(8);
                            this.colourButton.setSelected(false);
                            setTitleBackgroundColor(this.colorPickerView.getColor());
                            setWindowStatusBarColor(this.colorPickerView.getColor());
                            this.backgroundView.setBackgroundColor(this.colorPickerView.getColor());
                            return;
                        } else if (currentMode == 0) {
                            // In mode 0 the colour-temperature view is kept when it is already
                            // chosen, or when the profile offers no colour service at all;
                            // otherwise the colour picker stays visible.
                            if (relativeLayout.isSelected() || !(this.hasRgbColour || this.hasHsbColour)) {
                                this.colorPickerView.setVisibility(8);
                                this.colorTempView.setVisibility(0);
                                this.colourButton.setSelected(true);
                                // While the colour-temperature view shows, the background uses
                                // this fixed RGB triple, and setBrightness recomputes alpha and
                                // repaints with it.
                                this.red = 253;
                                this.green = 141;
                                this.blue = 2;
                                setBrightness(this.brightness);
                                return;
                            }
                            this.colorPickerView.setVisibility(0);
                            this.colorTempView.setVisibility(8);
                            this.colourButton.setSelected(false);
                            setTitleBackgroundColor(this.colorPickerView.getColor());
                            setWindowStatusBarColor(this.colorPickerView.getColor());
                            this.backgroundView.setBackgroundColor(this.colorPickerView.getColor());
                            return;
                        } else {
                            // Any other mode code falls back to the colour-temperature view with
                            // the same fixed colour.
                            this.colorPickerView.setVisibility(8);
                            this.colorTempView.setVisibility(0);
                            this.colourButton.setSelected(true);
                            this.red = 253;
                            this.green = 141;
                            this.blue = 2;
                            setBrightness(this.brightness);
                            return;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(serviceName, "brightness")) {
            if (serviceTypeModel instanceof BrightnessEntity) {
                int bt = ((BrightnessEntity) serviceTypeModel).getBrightness();
                // Clamps the reported value into 0..255 before storing, e.g. 300 becomes 255 and
                // -5 becomes 0.
                if (bt < 0) {
                    bt = 0;
                } else if (bt > 255) {
                    bt = 255;
                }
                this.brightness = bt;
                setBrightness(this.brightness);
            }
        } else if (TextUtils.equals(serviceName, "colour")) {
            RelativeLayout relativeLayout2 = this.colourButton;
            // RGB updates are applied only when the colour picker is showing (button null or
            // unselected) and the profile has a colour service.
            if ((relativeLayout2 == null || !relativeLayout2.isSelected()) && this.hasRgbColour) {
                if (serviceTypeModel instanceof ColourEntity) {
                    ColourEntity colour = (ColourEntity) serviceTypeModel;
                    int red2 = colour.getRed();
                    int green2 = colour.getGreen();
                    int blue2 = colour.getBlue();
                    // Values out of 0..255 on any channel drop the whole update.
                    if (red2 >= 0
                        && red2 <= 255
                        && green2 >= 0
                        && green2 <= 255
                        && blue2 >= 0
                        && blue2 <= 255) {
                        // All-zero colour is treated as no colour: the picker re-applies its own
                        // current colour and the stored fields stay unchanged.
                        if (red2 == 0 && green2 == 0 && blue2 == 0) {
                            this.colorPickerView.setColor(this.colorPickerView.getColor());
                            return;
                        }
                        this.red = red2;
                        this.green = green2;
                        this.blue = blue2;
                        // Fields are set first so setBrightness repaints the background with the
                        // new colour before the picker is moved to it at full opacity.
                        setBrightness(this.brightness);
                        this.colorPickerView.setColor(Color.argb(255, red2, green2, blue2));
                    }
                }
            }
        } else if (TextUtils.equals(serviceName, "colourHsb")) {
            if (this.hasHsbColour && (serviceTypeModel instanceof ColourHsbEntity)) {
                ColourHsbEntity colour2 = (ColourHsbEntity) serviceTypeModel;
                int hue = colour2.getHue();
                int bright = colour2.getBrightness();
                int saturation = colour2.getSaturation();
                // All-zero HSB is skipped; otherwise the array passes hue in degrees with
                // saturation and value as fractions, undoing the 0..100 and 0..255 scales
                // onColorChanged writes, e.g. saturation 50 and brightness 255 give 0.5 and 1.0.
                if (hue != 0 || saturation != 0 || bright != 0) {
                    this.colorPickerView.setColor(ViewHelper.hsvToRgb(
                        new double[]{hue, saturation / 100.0d, bright / 255.0d}));
                }
            }
        } else if (TextUtils.equals(serviceName, "cct")) {
            if (serviceTypeModel instanceof ColorTemperatureEntity) {
                ColorTemperatureEntity colour3 = (ColorTemperatureEntity) serviceTypeModel;
                // Readings outside the range from the profile's colorTemperature characteristic
                // are ignored.
                if (colour3.getColorTemperature() >= this.minColorTemp
                    && colour3.getColorTemperature() <= this.maxColorTemp) {
                    // Only in mode 0 is the regulator angle restored; the storage key is the
                    // stored last_id value followed by the current device id.
                    if (this.mode == 0) {
                        String lastId = DataBaseApi.getInternalStorage("last_id");
                        String deviceId = getCurrentDeviceId();
                        String sb = new StringBuilder(lastId).append(deviceId).toString();
                        float angle = this.storedAngle;
                        // A recorded angle is saved first, so the read below returns it; without
                        // one, the read returns whatever was saved earlier for this key.
                        if (angle != -1000.0f) {
                            DataBaseApi.setInternalStorage(sb, String.valueOf(angle));
                        }
                        String store = DataBaseApi.getInternalStorage(sb);
                        if (!TextUtils.isEmpty(store)) {
                            try {
                                this.colorTempView.setAngle(Float.parseFloat(store));
                            } catch (NumberFormatException e) {
                                AppLogger.logNewList(true, TAG, new Object[]{"NumberFormatException"});
                            }
                        }
                    }
                    this.colorTempView.setProgress(colour3.getColorTemperature());
                }
            }
        }
    }

    /**
     * Maps each service name this screen handles to a fresh empty entity; any other name gives
     * null, so callers must check the type of the result.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceTypeName) {
        if (TextUtils.equals(serviceTypeName, "switch")) {
            return new BinarySwitchEntity();
        }
        if (TextUtils.equals(serviceTypeName, "lightMode")) {
            return new LightModeEntity();
        }
        if (TextUtils.equals(serviceTypeName, "brightness")) {
            return new BrightnessEntity();
        }
        if (TextUtils.equals(serviceTypeName, "colour")) {
            return new ColourEntity();
        }
        if (TextUtils.equals(serviceTypeName, "colourHsb")) {
            return new ColourHsbEntity();
        }
        if (TextUtils.equals(serviceTypeName, "cct")) {
            return new ColorTemperatureEntity();
        }
        if (TextUtils.equals(serviceTypeName, "timer")) {
            return new TimerEntity();
        }
        if (TextUtils.equals(serviceTypeName, "delay")) {
            return new DelayEntity();
        }
        return null;
    }

    /**
     * Inflates the layout once with the application context and caches it in rootView; initView
     * uses the same lazy check, so either can run first.
     */
    @Override
    public View createContentView() {
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(AppContextHelper.getAppContext())
                .inflate(R.layout.activity_device_control_light_new, null);
        }
        return this.rootView;
    }

    public View rootView;

    /**
     * Switches the UI between its on and off looks and stores the flag in isClose, which
     * onConfigurationChanged reads; mode and colour buttons are only enabled while on.
     */
    public final void setLightOn(boolean isOn) {
        this.isClose = isOn;
        RelativeLayout relativeLayout = this.modeButton;
        if (relativeLayout != null) {
            relativeLayout.setEnabled(isOn);
        }
        RelativeLayout relativeLayout2 = this.colourButton;
        if (relativeLayout2 != null) {
            relativeLayout2.setEnabled(isOn);
        }
        if (isOn && this.colourButton != null) {
            // When on, the view choice follows the colour button: the colour picker if it is
            // unselected and a colour service exists, otherwise the colour-temperature view.
            if (!this.colourButton.isSelected() && (this.hasRgbColour || this.hasHsbColour)) {
                this.colorPickerView.setVisibility(0);
                this.colorTempView.setVisibility(8);
                setTitleBackgroundColor(this.colorPickerView.getColor());
                setWindowStatusBarColor(this.colorPickerView.getColor());
                // With no stored colour yet (all zero), the background takes the picker's colour
                // directly; otherwise the stored colour with its current alpha is applied.
                if (this.red == 0 && this.green == 0 && this.blue == 0) {
                    this.backgroundView.setBackgroundColor(this.colorPickerView.getColor());
                } else {
                    applyCurrentColor();
                }
            } else {
                this.colorPickerView.setVisibility(8);
                this.colorTempView.setVisibility(0);
                this.red = 253;
                this.green = 141;
                this.blue = 2;
                setBrightness(this.brightness);
            }
            setTitleStatus(
                new StringBuilder(getModeName(this.mode)).append(" ").append(getString(R.string.set_mode_chooise))
                    .toString());
            this.modeTextView.setVisibility(0);
            this.brightnessLayout.setVisibility(0);
            this.offCircleView.setVisibility(8);
        } else {
            // Off uses INVISIBLE (4) rather than GONE (8), so the pickers and brightness layout
            // keep their space while the off circle is shown.
            this.colorPickerView.setVisibility(4);
            this.colorTempView.setVisibility(4);
            this.brightnessLayout.setVisibility(4);
            this.offCircleView.setVisibility(0);
            // Large-screen windows get their own off background drawable; onConfigurationChanged
            // repeats this choice when the window changes.
            if (DeviceLayoutUtils.isPadFullWindow(this)) {
                this.backgroundView.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.bg_light_off_large_screen));
            } else {
                this.backgroundView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_light_off));
            }
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.color_gray));
            setWindowStatusBarColor(ContextCompat.getColor(this, R.color.color_gray));
            this.modeTextView.setVisibility(4);
            setTitleStatus(getResources().getString(R.string.light_closed));
        }
    }

    /**
     * Computes pageCount as the ceiling of buttonCount over four: 7 gives 7/4+1 = 2, while 8 gives
     * 3, then minus one for the even split, so 2.
     */
    @Override
    public void init() {
        this.pageCount = (this.buttonCount / 4) + 1;
        if (this.buttonCount % 4 == 0) {
            this.pageCount--;
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle titleView = builder.build();
        // Style 2 is set both here and again in initView.
        titleView.setStyle(2);
        TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // A layout direction of 1 is right-to-left; the title and back layout are then forced
        // left-to-right (0), and the back icon bitmap is replaced by a horizontal flip.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            titleView.setLayoutDirection(0);
            RelativeLayout backLayout = (RelativeLayout) titleView.findViewById(R.id.hw_otherdevice_title_back);
            backLayout.setLayoutDirection(0);
            // Mirror the back arrow for right-to-left layouts
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.common_appbar_back);
            Matrix matrix = new Matrix();
            // A scale of -1 on the x axis mirrors the bitmap around its vertical axis;
            // createBitmap with this matrix produces the flipped copy at the same size.
            matrix.postScale(-1.0f, 1.0f);
            Bitmap bitmap = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
            View tempView = backLayout.getChildAt(0);
            // The back layout's first child is replaced only when it is an ImageView; otherwise
            // the flipped bitmap is discarded.
            if (tempView instanceof ImageView) {
                ((ImageView) tempView).setImageBitmap(bitmap);
            }
        }
        return titleView;
    }

    @Override
    public void initView() {
        this.titleView.setStyle(2);
        // In pad landscape the title container grows by the status bar height and its first child
        // is pushed down by the same amount, so the title draws under the status bar with its
        // content below it.
        if (DeviceLayoutUtils.isPadLandscape(this) && this.titleContainer != null) {
            ViewGroup.LayoutParams layoutParams = this.titleContainer.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height += ScreenUtils.getStatusBarResHeight((Context) this);
                View topView = this.titleContainer.getChildAt(0);
                if (topView != null) {
                    ViewGroup.LayoutParams viewLayoutParams = topView.getLayoutParams();
                    if (viewLayoutParams instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) viewLayoutParams).setMargins(0,
                            ScreenUtils.getStatusBarResHeight((Context) this), 0, 0);
                    }
                    this.titleContainer.requestLayout();
                }
            }
        }
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(AppContextHelper.getAppContext())
                .inflate(R.layout.activity_device_control_light_new, null);
        }
        this.colorPickerView = this.rootView.findViewById(R.id.new_light_colorpickerview);
        // Chooses one of two seven-entry colour rings depending on the product id check; both
        // rings start and end with the same colour so the picker's gradient closes on itself.
        if (this.deviceEntity == null
            || this.deviceEntity.getDeviceInfo() == null
            || !SharedHelpers.isSameProductId(this.deviceEntity, "101q")) {
            this.colorPickerView.setColors(
                new int[]{-1948604, -1948446, -12303134, -12262686, -12262844, -1908156, -1948604});
        } else {
            this.colorPickerView.setColors(
                new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536});
        }
        this.colorPickerView.setColorChangedListener(this);
        // Colour selection goes to LightColorSelectedListener and continuous changes to
        // onColorChanged below; both are registered here.
        this.colorPickerView.setOnColorSelectedListener(new LightColorSelectedListener(this));
        this.colorTempView = this.rootView.findViewById(R.id.new_light_colortempregulateview);
        this.colorTempView.setOnColorSelectedListener(new LightColorTempListener(this));
        this.brightnessLayout = this.rootView.findViewById(R.id.new_light_brightness_layout);
        this.lampBackground = this.rootView.findViewById(R.id.new_light_lamp_background);
        this.lampBackground.setOnProgressValueChangeListener(new LightBrightnessListener(this));
        this.backgroundView = this.rootView.findViewById(R.id.new_light_bg);
        this.modeTextView = this.rootView.findViewById(R.id.new_light_mode);
        this.modeTextView.setText(getResources().getString(R.string.light_brightness));
        // Without a profile from DeviceProfileManager, a default one is assembled through
        // SharedHelpers, and the red, green, blue and colorTemperature characteristics are added
        // to the lists returned for it.
        this.profileConfig = DeviceProfileManager.getDeviceProfileConfig(this.deviceEntity);
        if (this.profileConfig == null) {
            this.profileConfig = new DeviceProfileConfig();
            List<ServiceInfo> serviceList = SharedHelpers.newServiceList(7, this.profileConfig);
            ServiceInfo switchServiceInfo = SharedHelpers.newServiceInfo("switch");
            ServiceInfo powerOnServiceInfo = SharedHelpers.buildServiceInfo("on",
                SharedHelpers.newCharacteristicList(1, switchServiceInfo),
                serviceList,
                switchServiceInfo,
                "brightness");
            ServiceInfo lightModeServiceInfo = SharedHelpers.buildServiceInfo("brightness",
                SharedHelpers.newCharacteristicList(1, powerOnServiceInfo),
                serviceList,
                powerOnServiceInfo,
                "colour");
            List<CharacteristicInfo> colourCharacteristicList = SharedHelpers.newCharacteristicList(3,
                lightModeServiceInfo);
            CharacteristicInfo red1 = new CharacteristicInfo();
            red1.setCharacteristicName("red");
            colourCharacteristicList.add(red1);
            CharacteristicInfo green1 = new CharacteristicInfo();
            green1.setCharacteristicName("green");
            colourCharacteristicList.add(green1);
            CharacteristicInfo blue1 = new CharacteristicInfo();
            blue1.setCharacteristicName("blue");
            colourCharacteristicList.add(blue1);
            serviceList.add(lightModeServiceInfo);
            ServiceInfo timerServiceInfo = new ServiceInfo();
            timerServiceInfo.setServiceId("timer");
            ServiceInfo colorTempServiceInfo = SharedHelpers.buildServiceInfo("timer",
                SharedHelpers.newCharacteristicList(1, timerServiceInfo),
                serviceList,
                timerServiceInfo,
                "delay");
            ServiceInfo modeServiceInfo = SharedHelpers.buildServiceInfo("delay",
                SharedHelpers.newCharacteristicList(1, colorTempServiceInfo),
                serviceList,
                colorTempServiceInfo,
                "lightMode");
            ServiceInfo lightStatusServiceInfo = SharedHelpers.buildServiceInfo("mode",
                SharedHelpers.newCharacteristicList(1, modeServiceInfo),
                serviceList,
                modeServiceInfo,
                "cct");
            List<CharacteristicInfo> tempList = SharedHelpers.newCharacteristicList(1, lightStatusServiceInfo);
            CharacteristicInfo tempInfo = new CharacteristicInfo();
            tempInfo.setCharacteristicName("colorTemperature");
            tempList.add(tempInfo);
            serviceList.add(lightStatusServiceInfo);
        }
        // Scans the services to set hasRgbColour and hasHsbColour, and copies the min and max of
        // the cct colorTemperature characteristic into the regulator; null services and null
        // characteristic lists are skipped.
        List<ServiceInfo> serviceList2 = this.profileConfig.getServices();
        if (serviceList2 != null && !serviceList2.isEmpty()) {
            for (ServiceInfo serviceInfo : serviceList2) {
                if (serviceInfo != null) {
                    String serviceId = serviceInfo.getServiceId();
                    if (TextUtils.equals(serviceId, "colour")) {
                        this.hasRgbColour = true;
                    } else if (TextUtils.equals(serviceId, "colourHsb")) {
                        this.hasHsbColour = true;
                    } else if (TextUtils.equals(serviceId, "cct")) {
                        List<CharacteristicInfo> characteristicsList = serviceInfo.getCharacteristics();
                        if (characteristicsList != null) {
                            for (CharacteristicInfo characteristicInfo : characteristicsList) {
                                if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "colorTemperature")) {
                                    this.minColorTemp = characteristicInfo.getMin();
                                    // maxColorTemp is assigned and read in one step, so the
                                    // regulator gets the same bounds that refreshServiceView uses
                                    // to filter cct updates.
                                    int maxTemp = this.maxColorTemp = characteristicInfo.getMax();
                                    ColorTempRegulateView colorTempRegulateView = this.colorTempView;
                                    int minTemp = this.minColorTemp;
                                    colorTempRegulateView.setColorTemprature(minTemp, maxTemp);
                                    this.colorTempView.invalidate();
                                }
                            }
                        }
                    }
                }
            }
        }
        this.indicatorGroup = this.rootView.findViewById(R.id.NavigationViewGroup);
        this.viewPager = this.rootView.findViewById(R.id.CustomViewPager);
        this.offCircleView = this.rootView.findViewById(R.id.new_light_off_circle);
        // Buttons are sorted by type: 1 switch, 2 secondary, 3 mode, 5 timer and 4 colour; the
        // colour button is kept as a field even when it is not shown.
        this.controlButtons = new ControlButtonFactory().createButtons(this, this.profileConfig);
        if (this.controlButtons != null && !this.controlButtons.isEmpty()) {
            for (BaseControlButton button : this.controlButtons) {
                if (button.getType() == 1) {
                    this.switchButton = button;
                    this.pageViews.add(button);
                } else if (button.getType() == 2) {
                    this.secondaryButton = button;
                    this.pageViews.add(button);
                } else if (button.getType() == 3) {
                    this.modeButton = button;
                    this.pageViews.add(button);
                } else if (button.getType() == 5) {
                    this.timerButton = button;
                    this.pageViews.add(button);
                } else if (button.getType() == 4) {
                    this.colourButton = button;
                    if (this.hasHsbColour || this.hasRgbColour) {
                        this.pageViews.add(button);
                    }
                } else {
                    // A button of any other type ends the loop, so it and every later button are
                    // neither paged nor given the click callback.
                    break;
                }
                // Registers this activity so onClick and onValueChange receive the button's
                // events.
                button.setButtonClickCallback(this);
            }
        }
        // The views are set before the adapter is notified, so the pager lays out the final list;
        // two pages each side stay alive off screen.
        this.viewPager.setViews(this.pageViews);
        this.viewPager.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setOffscreenPageLimit(2);
        // Page indicators exist only when there are more than four views; the first starts with
        // the focused drawable, and PageChangeListener moves the focus as pages change.
        if (this.pageViews.size() > 4) {
            int indicatorNumber = SharedHelpers.sizeDivOffset(this.pageViews, 4, 1);
            this.pageIndicators = new ImageView[indicatorNumber];
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DeviceLayoutUtils.dpToPx(6.0f),
                DeviceLayoutUtils.dpToPx(6.0f));
            layoutParams2.setMargins(DeviceLayoutUtils.dpToPx(4.0f), 0, 0, 0);
            for (int i = 0; i < indicatorNumber; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams2);
                this.pageIndicators[i] = imageView;
                if (i == 0) {
                    ImageViewUtils.setDrawable((View) this.pageIndicators[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setDrawable((View) this.pageIndicators[i], R.drawable.icon_home_paging_new, 16);
                }
                this.indicatorGroup.addView(this.pageIndicators[i]);
            }
            this.viewPager.addOnPageChangeListener(new PageChangeListener(null));
            // The device tip frame is hidden when indicators are shown and shown when they are
            // not, so the two share the space below the pager.
            this.deviceTipFrame.setVisibility(8);
        } else {
            this.deviceTipFrame.setVisibility(0);
            this.indicatorGroup.setVisibility(8);
        }
        // Pad landscape keeps four views per page but scales each to 0.8 and notifies the adapter
        // again; a pad full window shows six per page with indicators INVISIBLE; other layouts use
        // four per page with indicators shown.
        if (DeviceLayoutUtils.isPadDevice() && DeviceLayoutUtils.isPadLandscape(this)) {
            this.viewPager.setViewCountOnEachPage(4);
            this.viewPager.setAlignLeft(true);
            this.indicatorGroup.setVisibility(0);
            for (View view : this.pageViews) {
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
            }
            this.viewPager.pagerAdapter.notifyDataSetChanged();
        } else if (DeviceLayoutUtils.isPadFullWindow(this)) {
            this.viewPager.setViewCountOnEachPage(6);
            this.viewPager.setAlignLeft(false);
            this.indicatorGroup.setVisibility(4);
        } else {
            this.viewPager.setViewCountOnEachPage(4);
            this.viewPager.setAlignLeft(true);
            this.indicatorGroup.setVisibility(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(data);
        // Result code 3 carries timer data into deviceCharacteristics, and result code 10 carries
        // delay data into deviceCharacteristicsBackup; each needs its flag extra set and a
        // CharacteristicsEntity payload.
        if (resultCode != 3) {
            Serializable tempIntent;
            if (resultCode == 10) {
                if (safeIntent.getBooleanExtra("device_modify_delay_flag", false)) {
                    tempIntent = safeIntent.getSerializableExtra("transfer_device_delay_info");
                    if (tempIntent instanceof CharacteristicsEntity) {
                        this.deviceCharacteristicsBackup = (CharacteristicsEntity) tempIntent;
                    }
                }
            }
        } else if (safeIntent.getBooleanExtra("device_modify_timer_flag", false)) {
            Serializable tempIntent = safeIntent.getSerializableExtra("transfer_device_timer_info");
            if (tempIntent instanceof CharacteristicsEntity) {
                this.deviceCharacteristics = (CharacteristicsEntity) tempIntent;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DeviceLayoutUtils.isPadFullWindow(this)) {
            this.viewPager.setViewCountOnEachPage(6);
            this.viewPager.setAlignLeft(false);
            this.indicatorGroup.setVisibility(4);
            if (!this.isClose) {
                this.backgroundView.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.bg_light_off_large_screen));
            }
        } else {
            this.viewPager.setViewCountOnEachPage(4);
            this.viewPager.setAlignLeft(true);
            this.indicatorGroup.setVisibility(0);
            if (!this.isClose) {
                this.backgroundView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_light_off));
            }
        }
        // Removing all views and setting them again makes the pager rebuild its pages for the new
        // per-page count.
        this.viewPager.removeAllViews();
        this.viewPager.setViews(this.pageViews);
        this.viewPager.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void setTitleBackgroundColor(int color) {
        if (DeviceLayoutUtils.isPadLandscape(this) && this.titleContainer != null) {
            this.titleContainer.setBackgroundColor(color);
            return;
        }
        RelativeLayout relativeLayout = this.titleView;
        if (relativeLayout != null) {
            relativeLayout.setBackgroundColor(color);
        }
    }

    @Override
    public void onServiceUpdated() {
    }

    /**
     * Loads the mode names once and returns the name at the index of mode in modeCodes, e.g. mode
     * 12 gives the twelfth name (index 11).
     */
    public final String getModeName(int mode) {
        if (this.modeNames == null) {
            this.modeNames = getResources().getStringArray(R.array.light_mode_new);
        }
        int typeLen = modeCodes.length;
        // A name array shorter than the 13 codes would make the index lookup overrun, so an empty
        // string is returned instead.
        if (typeLen > this.modeNames.length) {
            return "";
        }
        for (int i = 0; i < typeLen; i++) {
            if (mode == modeCodes[i]) {
                this.currentModeName = this.modeNames[i];
                break;
            }
        }
        return this.currentModeName;
    }

    /**
     * Clamps brightness, turns it into the overlay alpha, repaints the stored colour and moves the
     * lamp slider to the clamped value.
     */
    public final void setBrightness(int brightness) {
        boolean lpwWiFiSSL = false;
        // Devices matching the product id check accept the full 0..255 range; all others are held
        // at 25 or above, so a reported 10 is shown as 25.
        if (this.deviceEntity != null && this.deviceEntity.getDeviceInfo() != null && SharedHelpers.isSameProductId(
            this.deviceEntity,
            "101q")) {
            lpwWiFiSSL = true;
        }
        if (lpwWiFiSSL) {
            if (brightness < 0) {
                brightness = 0;
            } else if (brightness > 255) {
                brightness = 255;
            }
        } else if (brightness < 25) {
            brightness = 25;
        } else if (brightness > 255) {
            brightness = 255;
        }
        // Higher brightness gives a more transparent overlay
        this.alpha = (int) ((1.0f - ((((float) brightness) * 0.3f) / 255.0f)) * 255.0f);
        applyCurrentColor();
        this.lampBackground.setCurrentProgress(brightness);
    }

    /**
     * Returns preset property values in insertion order: switch on (1), mode 0, brightness 100 and
     * colour 255/255/255.
     */
    @Override
    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        Map<String, BaseServiceTypeEntity> serviceMap = new LinkedHashMap<>(4);
        BinarySwitchEntity switchTypeModel = new BinarySwitchEntity();
        switchTypeModel.setPowerSwitchOnState(1);
        serviceMap.put("switch", switchTypeModel);
        LightModeEntity lightModeModel = new LightModeEntity();
        lightModeModel.setMode(0);
        serviceMap.put("lightMode", lightModeModel);
        BrightnessEntity brightnessTypeModel = new BrightnessEntity();
        brightnessTypeModel.setBrightness(100);
        serviceMap.put("brightness", brightnessTypeModel);
        ColourEntity colourTypeModel = new ColourEntity();
        colourTypeModel.setRed(255);
        colourTypeModel.setGreen(255);
        colourTypeModel.setBlue(255);
        serviceMap.put("colour", colourTypeModel);
        return serviceMap;
    }

    @Override
    public void onValueChange(BaseControlButton buttonView, String serviceName, String characteristicName, Object value) {
        if (value instanceof Integer) {
            int intValue = ((Integer) value).intValue();
            if (TextUtils.equals(serviceName, "switch")) {
                // A value of 1 turns the UI on; any other value turns it off, matching
                // refreshServiceView.
                setLightOn(intValue == 1);
            }
            if (TextUtils.equals(serviceName, "lightMode") && TextUtils.equals(characteristicName, "mode")) {
                if (!TextUtils.isEmpty(getModeName(intValue))) {
                    setTitleStatus(new StringBuilder(getModeName(intValue))
                        .append(" ")
                        .append(getString(R.string.set_mode_chooise))
                        .toString());
                } else if (this.titleView != null) {
                    this.titleView.setTitleStatusValue("");
                }
            }
            if (!this.userExperienceFlag) {
                HashMap<String, Object> params = new HashMap<>(1);
                params.put(characteristicName, intValue);
                sendControlCommand(serviceName, params);
            }
        }
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
        if (this.colourButton == baseControlButton) {
            // Selected means the colour-temperature view is showing, so this branch switches to
            // the colour picker and reloads the last colour held in currentPropertyMap.
            if (this.colourButton.isSelected()) {
                this.colorPickerView.setVisibility(0);
                this.lampBackground.setVisibility(0);
                this.colorTempView.setVisibility(8);
                if (this.hasRgbColour) {
                    BaseServiceTypeEntity entity = this.currentPropertyMap.get("colour");
                    if (entity instanceof ColourEntity) {
                        ColourEntity colourModel = (ColourEntity) entity;
                        int red = colourModel.getRed();
                        int green = colourModel.getGreen();
                        int blue = colourModel.getBlue();
                        // An all-zero stored colour leaves the picker on its own colour and the
                        // stored fields unchanged; setBrightness then repaints either way.
                        if (red == 0 && green == 0 && blue == 0) {
                            this.colorPickerView.setColor(this.colorPickerView.getColor());
                        } else {
                            this.red = red;
                            this.green = green;
                            this.blue = blue;
                            this.colorPickerView.setColor(Color.argb(255, red, green, blue));
                        }
                        setBrightness(this.brightness);
                    }
                } else if (this.hasHsbColour) {
                    BaseServiceTypeEntity entity2 = this.currentPropertyMap.get("colourHsb");
                    if (entity2 instanceof ColourHsbEntity) {
                        ColourHsbEntity colourModel2 = (ColourHsbEntity) entity2;
                        int hue = colourModel2.getHue();
                        int brightness = colourModel2.getBrightness();
                        int saturation = colourModel2.getSaturation();
                        int rgb;
                        // An all-zero HSB entry keeps the picker's own colour; otherwise the entry
                        // is converted with the same scaling as refreshServiceView and painted
                        // directly at full opacity.
                        if (hue == 0 && saturation == 0 && brightness == 0) {
                            rgb = this.colorPickerView.getColor();
                        } else {
                            rgb = ViewHelper.hsvToRgb(new double[]{hue, saturation / 100.0d, brightness / 255.0d});
                        }
                        this.colorPickerView.setColor(rgb);
                        this.backgroundView.setBackgroundColor(rgb);
                        setTitleBackgroundColor(rgb);
                        setWindowStatusBarColor(rgb);
                    }
                }
                ColorPickerView colorPickerView2 = this.colorPickerView;
                // Sends the picker's current colour to the device right away, so the light matches
                // the picker as soon as the user switches to it.
                onColorChanged(colorPickerView2.red, colorPickerView2.green, colorPickerView2.blue);
            } else {
                this.colorPickerView.setVisibility(8);
                this.lampBackground.setVisibility(0);
                this.colorTempView.setVisibility(0);
                this.red = 253;
                this.green = 141;
                this.blue = 2;
                setBrightness(this.brightness);
            }
            BaseControlButton baseControlButton2 = this.colourButton;
            // The selection is flipped after the views change, so the selected state then matches
            // the view now showing.
            baseControlButton2.updateValue(!baseControlButton2.isSelected());
            return;
        }
        RelativeLayout relativeLayout = this.timerButton;
        if (relativeLayout == baseControlButton) {
            openTimerList();
        } else if (this.secondaryButton == baseControlButton) {
            openDelayDialog();
        }
    }

    /**
     * Stores the picked colour in currentPropertyMap and sends it as RGB when the profile has a
     * colour service, or as HSB when it has only colourHsb; an entity is created when none is
     * stored.
     */
    @Override
    public void onColorChanged(int r, int g, int b) {
        BaseServiceTypeEntity colourTypeModel;
        if (this.hasRgbColour) {
            BaseServiceTypeEntity entity = this.currentPropertyMap.get("colour");
            if (entity == null) {
                entity = createServiceEntity("colour");
            }
            if (entity instanceof ColourEntity) {
                ColourEntity colour = (ColourEntity) entity;
                colour.setRed(r);
                colour.setGreen(g);
                colour.setBlue(b);
                HashMap<String, Object> rdata = new HashMap<>(3);
                rdata.put("red", r);
                rdata.put("green", g);
                rdata.put("blue", b);
                this.currentPropertyMap.put("colour", entity);
                if (!this.userExperienceFlag) {
                    sendControlCommand("colour", rdata);
                    return;
                }
                return;
            }
            return;
        }
        if (this.hasHsbColour) {
            BaseServiceTypeEntity entity2 = this.currentPropertyMap.get("colourHsb");
            if (entity2 == null) {
                colourTypeModel = createServiceEntity("colourHsb");
            } else {
                colourTypeModel = entity2;
            }
            if (colourTypeModel instanceof ColourHsbEntity) {
                ColourHsbEntity hsbColour = (ColourHsbEntity) colourTypeModel;
                int intColor = Color.rgb(r, g, b);
                // Convert RGB to hue (degrees), saturation and value (0..1)
                double redValue = Color.red(intColor) / 255.0d;
                double greenValue = Color.green(intColor) / 255.0d;
                double blueValue = Color.blue(intColor) / 255.0d;
                double max = Math.max(Math.max(redValue, greenValue), Math.max(redValue, blueValue));
                double min = Math.min(Math.min(redValue, greenValue), Math.min(redValue, blueValue));
                double delta = max - min;
                double hue;
                // A grey (delta near zero) has no defined hue and gets 0.
                if (!(Math.abs(delta - 0.0d) < 1e-06) && !(Math.abs(min - max) < 1e-07)) {
                    double redDiff = max - redValue;
                    // When red is the maximum, hue is 60 times (g - b) / delta, plus 360 when blue
                    // exceeds green, so the result stays in 0..360.
                    if (Math.abs(redDiff) < 1e-07 && greenValue >= blueValue) {
                        hue = (greenValue - blueValue) / delta * 60.0d;
                    } else if (Math.abs(redDiff) < 1e-07 && greenValue < blueValue) {
                        hue = (greenValue - blueValue) / delta * 60.0d + 360.0d;
                    } else if (Math.abs(max - greenValue) < 1e-07) {
                        hue = (blueValue - redValue) / delta * 60.0d + 120.0d;
                    } else {
                        hue = 240.0d + (redValue - greenValue) / delta * 60.0d;
                    }
                } else {
                    hue = 0.0d;
                }
                // Saturation is 1 - min/max (0 for black, to avoid dividing by zero), and value is
                // max, both in 0..1.
                double[] dHsbColor = {hue, Math.abs(max) < 1e-07 ? 0.0d : 1.0d - min / max, max};
                // Pure black converts to all zeros and is not stored or sent, in line with the
                // all-zero skip in refreshServiceView.
                if (dHsbColor[0] == 0.0d && dHsbColor[1] == 0.0d && dHsbColor[2] == 0.0d) {
                    return;
                }
                // Hue is truncated to whole degrees, saturation scaled to 0..100 and value to
                // 0..255, e.g. pure red gives hue 0, saturation 100, brightness 255.
                hsbColour.setHue((int) dHsbColor[0]);
                hsbColour.setSaturation((int) (dHsbColor[1] * 100.0d));
                hsbColour.setBrightness((int) (dHsbColor[2] * 255.0d));
                HashMap<String, Object> rData2 = new HashMap<>(3);
                rData2.put("hue", hsbColour.getHue());
                rData2.put("saturation", hsbColour.getSaturation());
                rData2.put("brightness", hsbColour.getBrightness());
                this.currentPropertyMap.put("colourHsb", colourTypeModel);
                if (!this.userExperienceFlag) {
                    sendControlCommand("colourHsb", rData2);
                }
            }
        }
    }

    /**
     * Moves the focused indicator drawable to the selected page; it is only registered when
     * initView has created pageIndicators.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener(LightColorSelectedListener listener) {
        }

        @Override
        public void onPageSelected(int position) {
            // Each indicator is reset to the plain drawable except the one at position, which gets
            // the focused drawable.
            for (int i = 0; i < DeviceNewSmartLightActivity.this.pageIndicators.length; i++) {
                if (position != i) {
                    ImageViewUtils.setDrawable(
                        (View) DeviceNewSmartLightActivity.this.pageIndicators[i], R.drawable.icon_home_paging_new, 16);
                } else {
                    ImageViewUtils.setDrawable(
                        (View) DeviceNewSmartLightActivity.this.pageIndicators[position],
                        R.drawable.icon_home_paging_fo_new,
                        16);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
