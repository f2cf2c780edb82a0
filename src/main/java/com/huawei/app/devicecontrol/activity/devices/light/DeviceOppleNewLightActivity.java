/*
 * Drives the detail screen for a light with power, brightness, a backlight indicator and reading,
 * writing and night modes. initView builds the views and a paged row of six control buttons.
 * refreshServiceView maps reported device state onto the screen through turnOn, turnOff,
 * setBrightness, setBacklight and setMode. Those helpers share colorHex, set by mode, and
 * alphaHex, set by brightness; applyWindowColor joins them into one ARGB color for the title bar,
 * status bar and background, so mode and brightness can change in either order. Taps in onClick
 * update the screen at once and then send a command map through sendSwitchCommand.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceTimerUtil;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ImageViewUtils;
import cafebabe.LogUtil;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 灯设备详情页
 */
public class DeviceOppleNewLightActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG = DeviceOppleNewLightActivity.class.getSimpleName();

    /**
     * 设备控制滚动容器
     */
    public CustomViewPager buttonPager;

    /**
     * 主背景
     */
    public View backgroundView;

    /**
     * 宏悬浮背景
     */
    public View hideBackgroundView;

    /**
     * 背光指示灯
     */
    public ImageView backlightImage;

    /**
     * 背光指示灯所在的容器
     */
    public LinearLayout backlightLayout;

    /**
     * 灯亮度控制拉杆背景
     */
    public LampPullBackGroundView lampBackground;

    /**
     * 灯亮度控制拉杆的探头
     */
    public ImageView lampPressImage;

    /**
     * 灯亮度控制拉杆所在的容器
     */
    public RelativeLayout brightnessLayout;

    /**
     * 当前模式文字
     */
    public TextView modeText;

    /**
     * 设备控制按钮集合
     */
    public List<View> buttonList;

    /**
     * 滚动容器内翻页点集合
     */
    public ImageView[] pageDots;

    /**
     * 不包含透明度的十六进制颜色值
     */
    public String colorHex;

    /**
     * 十六进制表示的透明度
     */
    public String alphaHex = "FF";

    /**
     * 根视图
     */
    public View rootView;

    /**
     * 滚动容器内翻页指示所在的容器
     */
    public LinearLayout pointGroup;

    /**
     * Control buttons created in initView and added to the pager in the order switch, read, write,
     * night, countdown, timer. setMode and the mode taps in onClick keep the selected states of
     * the three mode buttons consistent with each other.
     */
    public DeviceControlButton switchButton;
    public DeviceControlButton timerButton;
    public DeviceControlButton countdownButton;
    public DeviceControlButton darkModeButton;
    public DeviceControlButton writeModeButton;
    public DeviceControlButton readModeButton;

    /**
     * Inflates the layout once and then reuses rootView. Whichever of createContentView and
     * initView runs first creates the view tree, and the other gets the same views.
     */
    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_opple_new_light, null);
        }
        return rootView;
    }

    /**
     * 显示设备关闭状态
     */
    public final void turnOn() {
        // Renders the powered-off screen that refreshServiceView shows for on == 0. The switch
        // button is left selected, so the next tap in onClick sends on = 1. The brightness puller,
        // the mode label and the backlight control are hidden.
        switchButton.setSelected(true);
        switchButton.setTitle(R.string.device_control_open);
        backlightImage.setEnabled(false);
        lampBackground.setVisibility(View.GONE);
        lampPressImage.setVisibility(View.GONE);
        modeText.setVisibility(View.GONE);
        hideBackgroundView.setVisibility(View.GONE);
        // Clears the indicator, then resets alphaHex to fully opaque before setMode(0). The closed
        // color from setMode's default branch is therefore applied with no dimming left over from
        // an earlier setBrightness call.
        setBacklight(0);
        backlightLayout.setVisibility(View.INVISIBLE);
        alphaHex = "FF";
        backgroundView.setAlpha(1.0f);
        setMode(0);
    }

    /**
     * 显示设备开启状态
     */
    public final void turnOff() {
        // Renders the powered-on controls used for on == 1. The switch button is unselected, so
        // the next tap sends on = 0. Mode, brightness and backlight are not set here, so callers
        // follow this with setMode and, where needed, setBrightness.
        switchButton.setSelected(false);
        switchButton.setTitle(R.string.device_control_close);
        backlightImage.setEnabled(true);
        lampBackground.setVisibility(View.VISIBLE);
        lampPressImage.setVisibility(View.VISIBLE);
        modeText.setVisibility(View.VISIBLE);
        hideBackgroundView.setVisibility(View.GONE);
        backlightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 更改窗口颜色
     */
    public final void applyWindowColor() {
        // colorHex stays null until setMode first runs, so a call before that changes nothing.
        if (colorHex != null) {
            // Builds an eight-digit #AARRGGBB string, which Color.parseColor accepts. For example,
            // alphaHex 7f with colorHex B99159 gives #7fB99159.
            String hex = "#" + alphaHex + colorHex;
            setTitleBackgroundColor(Color.parseColor(hex));
            setWindowStatusBarColor(Color.parseColor(hex));
            // 959eb9 is the value stored by setMode's default branch. In that case the background
            // already holds a drawable, and this check keeps it from being replaced by a flat
            // color.
            if (!"959eb9".equals(colorHex)) {
                backgroundView.setBackgroundColor(Color.parseColor(hex));
            }
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Service ids are resolved per device through DeviceTimerUtil rather than fixed. Each
        // known id gets a fresh entity of its type; any other id is logged and yields null.
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            return new CharacteristicsEntity();
        } else if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "timer"),
                serviceId)) {
            return new TimerEntity();
        } else if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "delay"),
                serviceId)) {
            return new DelayEntity();
        } else {
            LogUtil.warn(true, TAG, new Object[]{"other serviceId createEntity null"});
        }
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_opple_new_light, null);
        }

        // The pager is set to four buttons per page, aligned left.
        buttonPager = rootView.findViewById(R.id.device_control_opple_new_light_button_container);
        buttonPager.setAlignLeft(true);
        buttonPager.setViewCountOnEachPage(4);
        backgroundView = rootView.findViewById(R.id.opple_new_light_bg);
        hideBackgroundView = rootView.findViewById(R.id.opple_new_light_hide_bg);
        backlightLayout = rootView.findViewById(R.id.opple_new_light_backlight_layout);
        backlightImage = rootView.findViewById(R.id.opple_new_light_backlight);
        backlightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送命令改变状态
                HashMap<String, Object> map = new HashMap<>(2);
                // The value is computed from the indicator state before the local flip on the next
                // line: 1 when it was unselected, 0 when it was selected. The flip happens before
                // the command is sent, so the screen changes without waiting for a device report.
                // This path sends even in user experience mode.
                SharedHelpers.putEntries(!backlightImage.isSelected() ? 1 : 0, map, "backlight", 1, "on");
                backlightImage.setSelected(!backlightImage.isSelected());
                sendSwitchCommand(map);
            }
        });

        lampBackground = rootView.findViewById(R.id.opple_new_light_lamp_background);
        lampBackground.setOnProgressValueChangeListener(new LampPullBackGroundView.ProgressListener() {
            @Override
            public void onProgressChanged(int currentProgress) {
                // 发送控制命令，并更改亮度; in user experience mode only the UI changes
                setBrightness(currentProgress);
                if (!userExperienceFlag) {
                    // setBrightness clamps the value to 25..255 and feeds the clamped value back
                    // to the puller, but the command carries the raw progress.
                    HashMap<String, Object> brightnessEntiy = new HashMap<>(1);
                    brightnessEntiy.put("brightness", currentProgress);
                    sendSwitchCommand(brightnessEntiy);
                }
            }
        });
        lampPressImage = rootView.findViewById(R.id.opple_new_light_lamp_background_press);

        brightnessLayout = rootView.findViewById(R.id.opple_new_light_brightness_layout);
        // 将触摸事件转发给亮度拉杆
        brightnessLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lampBackground.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the layout's own onTouchEvent
                // still runs after the puller has been fed the event.
                return false;
            }
        });
        modeText = rootView.findViewById(R.id.opple_new_light_mode);
        pointGroup = rootView.findViewById(R.id.device_control_opple_new_light_point_group);

        titleView.setStyle(2);
        deviceTipFrame.setVisibility(View.GONE);
        buttonList = new ArrayList<>(5);
        switchButton = new DeviceControlButton(this);
        switchButton.setType(DeviceControlButton.Type.NORMAL);
        switchButton.setIcon(R.drawable.selector_switch_smartlight);
        switchButton.setTitle(R.string.device_control_close);
        switchButton.setOnClickListener(this);
        buttonList.add(switchButton);

        readModeButton = new DeviceControlButton(this);
        readModeButton.setType(DeviceControlButton.Type.NORMAL);
        readModeButton.setIcon(R.drawable.icon_lamp_read);
        readModeButton.setBackground(R.drawable.button_bg_light_with_select);
        readModeButton.setTitle(R.string.opple_new_light_read_mode_button);
        readModeButton.setOnClickListener(this);
        buttonList.add(readModeButton);

        writeModeButton = new DeviceControlButton(this);
        writeModeButton.setType(DeviceControlButton.Type.NORMAL);
        writeModeButton.setIcon(R.drawable.icon_mode_write);
        writeModeButton.setBackground(R.drawable.button_bg_light_with_select);
        writeModeButton.setTitle(R.string.opple_new_light_write_mode_button);
        writeModeButton.setOnClickListener(this);
        buttonList.add(writeModeButton);

        darkModeButton = new DeviceControlButton(this);
        darkModeButton.setType(DeviceControlButton.Type.NORMAL);
        darkModeButton.setIcon(R.drawable.icon_lamp_night);
        darkModeButton.setBackground(R.drawable.button_bg_light_with_select);
        darkModeButton.setTitle(R.string.opple_new_light_dark_mode_button);
        darkModeButton.setOnClickListener(this);
        buttonList.add(darkModeButton);

        countdownButton = new DeviceControlButton(this);
        countdownButton.setType(DeviceControlButton.Type.NORMAL);
        countdownButton.setIcon(R.drawable.selector_timer_light);
        countdownButton.setTitle(R.string.device_light_countdown);
        countdownButton.setOnClickListener(this);
        buttonList.add(countdownButton);

        timerButton = new DeviceControlButton(this);
        timerButton.setType(DeviceControlButton.Type.NORMAL);
        timerButton.setIcon(R.drawable.icon_timing);
        timerButton.setTitle(R.string.light_timer);
        timerButton.setOnClickListener(this);
        buttonList.add(timerButton);

        // The adapter is notified after setViews so the pager shows the new button list.
        buttonPager.setViews(buttonList);
        buttonPager.pagerAdapter.notifyDataSetChanged();

        // size is the page count for the button list at four per page. Dots are built only when it
        // is above one; otherwise the dot row is hidden.
        int size = SharedHelpers.sizeDivOffset(buttonList, 4, 1);
        if (size > 1) {
            pageDots = new ImageView[size];
            // One LayoutParams object is shared by every dot: 6 dp square with a 4 dp left margin,
            // converted to pixels.
            LinearLayout.LayoutParams pageDotLp =
                    new LinearLayout.LayoutParams(DeviceLayoutUtils.dpToPx(6.0f), DeviceLayoutUtils.dpToPx(6.0f));
            pageDotLp.setMargins(DeviceLayoutUtils.dpToPx(4.0f), 0, 0, 0);
            for (int i = 0; i < size; i++) {
                ImageView dotView = new ImageView(this);
                dotView.setLayoutParams(pageDotLp);
                pageDots[i] = dotView;
                // The first dot starts highlighted to match the pager's initial page.
                // PageDotListener moves the highlight after that.
                if (i == 0) {
                    ImageViewUtils.setDrawable(pageDots[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setDrawable(pageDots[i], R.drawable.icon_home_paging_new, 16);
                }

                pointGroup.addView(pageDots[i]);
            }
            buttonPager.addOnPageChangeListener(new PageDotListener());
        } else {
            pointGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity data) {
        // Only the "current" service changes this screen. Timer and delay entities from
        // createServiceEntity have no effect here.
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            if (data instanceof CharacteristicsEntity) {
                CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) data;
                // 设置指示灯状态
                setBacklight(characteristicsEntity.getBacklight());

                // 设置亮度状态
                setBrightness(characteristicsEntity.getBrightness());

                // 设置开关状态
                switch (characteristicsEntity.getOn()) {
                    // For on == 0, turnOn also resets the backlight to 0 and the mode to 0. This
                    // overrides the backlight value applied just above.
                    case 0:
                        isClose = false;
                        turnOn();
                        break;
                    // For on == 1, the screen shows the powered-on controls, and then the reported
                    // mode picks the colors and the button selection. isClose holds true while the
                    // light is on.
                    case 1:
                        isClose = true;
                        turnOff();
                        setMode(characteristicsEntity.getMode());
                        break;
                    // Any other on value is treated as on once. If isClose is already true, only a
                    // warning is logged; otherwise the on == 1 path runs. For example, on == 2
                    // arriving while the off screen shows switches the screen to on.
                    default:
                        if (isClose) {
                            LogUtil.warn(true, TAG, new Object[]{"other switch status"});
                        } else {
                            isClose = true;
                            turnOff();
                            setMode(characteristicsEntity.getMode());
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // switchButton is selected while the off screen shows, because turnOn selects it. A tap
        // then turns the light on; a tap while it is unselected turns the light off.
        if (v == switchButton) {
            HashMap<String, Object> controlCommandValueMap = new HashMap<>(1);
            if (switchButton.isSelected()) {
                // 发送打开命令
                isClose = true;
                turnOff();
                // 获取当前属性集合
                BaseServiceTypeEntity currentEntiy = currentPropertyMap.get("light");
                if (currentEntiy instanceof CharacteristicsEntity) {
                    setMode(((CharacteristicsEntity) currentEntiy).getMode());
                }

                currentEntiy = currentPropertyMap.get("light");
                if (currentEntiy instanceof CharacteristicsEntity) {
                    setBrightness(((CharacteristicsEntity) currentEntiy).getBrightness());
                }

                currentEntiy = currentPropertyMap.get("light");
                if (currentEntiy instanceof CharacteristicsEntity) {
                    setBacklight(((CharacteristicsEntity) currentEntiy).getBacklight());
                }
                controlCommandValueMap.put("on", 1);
            } else {
                // 发送关闭命令
                isClose = false;
                turnOn();
                controlCommandValueMap.put("on", 0);
            }
            // In user experience mode the screen changes but no switch command goes out.
            if (!userExperienceFlag) {
                sendSwitchCommand(controlCommandValueMap);
            }
        } else if (v == countdownButton) {
            openDelayDialog();
        } else if (v == timerButton) {
            openTimerList();
        } else if (v == readModeButton) {
            // 切换到阅读模式
            HashMap<String, Object> map = new HashMap<>(2);
            // Read mode is mode 2. The screen is forced to the on state at full brightness 255
            // with the backlight shown, ahead of any device report.
            SharedHelpers.putEntries(2, map, "mode", 1, "on");
            readModeButton.setSelected(true);
            writeModeButton.setSelected(false);
            darkModeButton.setSelected(false);
            turnOff();
            setMode(2);
            setBrightness(255);
            backlightImage.setSelected(true);
            sendSwitchCommand(map);
        } else if (v == writeModeButton) {
            // 切换到书写模式
            HashMap<String, Object> map = new HashMap<>(2);
            SharedHelpers.putEntries(3, map, "mode", 1, "on");
            readModeButton.setSelected(false);
            writeModeButton.setSelected(true);
            darkModeButton.setSelected(false);
            turnOff();
            setMode(3);
            setBrightness(255);
            backlightImage.setSelected(true);
            sendSwitchCommand(map);
        } else if (v == darkModeButton) {
            // 切换到夜间模式
            HashMap<String, Object> map = new HashMap<>(2);
            SharedHelpers.putEntries(4, map, "mode", 1, "on");
            readModeButton.setSelected(false);
            writeModeButton.setSelected(false);
            darkModeButton.setSelected(true);
            turnOff();
            setMode(4);
            // Night mode is mode 4 at brightness 77. The backlight control is dimmed to 0.3 and
            // disabled, the same as setMode(4) does when a report arrives.
            setBrightness(77);
            backlightImage.setSelected(true);
            backlightLayout.setEnabled(false);
            backlightLayout.setAlpha(0.3f);
            sendSwitchCommand(map);
        } else {
            LogUtil.warn(true, TAG, new Object[]{"onClick other view"});
        }
    }

    public final void setBacklight(int backlight) {
        // Only 1 lights the indicator; 0 and any other value clear it.
        backlightImage.setSelected(backlight == 1);
    }

    public final void setBrightness(int brightness) {
        if (brightness < 25) {
            brightness = 25;
        } else if (brightness > 255) {
            brightness = 255;
        }
        // After clamping to 25..255, brightness b maps to two alphas. The hover layer gets
        // 0.4*b/255 + 0.1, so 25 gives about 0.14 and 255 gives 0.5. alphaHex gets (1 -
        // 0.5*b/255)*255 truncated: 255 gives 127 (7f), 77 gives 216 (d8) and 25 gives 242 (f2).
        // The result stays between 127 and 242, so it is always two hex digits.
        hideBackgroundView.setAlpha(((float) brightness) * 0.4f / 255f + 0.1f);
        alphaHex = Integer.toHexString((int) ((1 - (((float) brightness) * 0.5f / 255f)) * 255f));
        applyWindowColor();
        // The clamped value goes back into the puller, so an out-of-range input shows at the
        // nearest limit.
        lampBackground.setCurrentProgress(brightness);
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public final void setMode(int mode) {
        // Button selection follows modes 2, 3 and 4; any other value leaves all three unselected.
        readModeButton.setSelected(mode == 2);
        writeModeButton.setSelected(mode == 3);
        darkModeButton.setSelected(mode == 4);
        // Mode 0 leaves the backlight control's enabled state and alpha untouched. Night-mode
        // dimming therefore persists through the off screen until a nonzero mode other than 4
        // arrives.
        if (mode == 4) {
            backlightImage.setSelected(true);
            backlightLayout.setAlpha(0.3f);
            backlightLayout.setEnabled(false);
        } else if (mode != 0) {
            backlightLayout.setAlpha(1f);
            backlightLayout.setEnabled(true);
        }

        // Each known mode sets a themed background and stores its base color in colorHex for
        // applyWindowColor. The default branch, taken for 0 and for any unknown value, uses a
        // drawable and the closed title status.
        switch (mode) {
            case 2:
                backgroundView.setBackgroundColor(ContextCompat.getColor(this, R.color.opple_newlight_mode_read_bg_color));
                colorHex = "B99159";
                setTitleStatus(getString(R.string.opple_new_light_read_mode));
                break;
            case 3:
                backgroundView.setBackgroundColor(ContextCompat.getColor(this, R.color.opple_newlight_mode_write_bg_color));
                colorHex = "5593AD";
                setTitleStatus(getString(R.string.opple_new_light_write_mode));
                break;
            case 4:
                backgroundView.setBackgroundColor(ContextCompat.getColor(this, R.color.opple_newlight_mode_sleep_bg_color));
                colorHex = "323A45";
                setTitleStatus(getString(R.string.opple_new_light_dark_mode));
                break;
            default:
                backgroundView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guanji));
                colorHex = "959eb9";
                setTitleStatus(getString(R.string.opple_new_light_closed));
                break;
        }
        // 更改窗口颜色
        applyWindowColor();
    }

    /**
     * 监听滚动容器页面改变对滚动点样式的改变
     */
    public class PageDotListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Highlights only the dot at the selected index. pageDots is always set when this
            // listener is registered, because initView does both in the same branch.
            for (int i = 0; i < pageDots.length; i++) {
                if (position != i) {
                    ImageViewUtils.setDrawable(pageDots[i], R.drawable.icon_home_paging_new, 16);
                } else {
                    ImageViewUtils.setDrawable(pageDots[position], R.drawable.icon_home_paging_fo_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
