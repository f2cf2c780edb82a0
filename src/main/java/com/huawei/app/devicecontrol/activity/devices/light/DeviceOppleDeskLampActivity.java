/*
 * Runs a desk lamp control screen. It inflates one layout, builds control buttons from a device
 * profile (or a default profile built locally), pages them four at a time with dot indicators, and
 * tints the title, status bar and background to show power and brightness. Brightness comes from
 * dragging the lamp view or from device refreshes. Both paths go through setBrightness, which
 * derives the alpha prefix, while setPowerState picks the RGB code. applyColorTheme joins the two
 * shared strings into one color. Button changes update the screen first and are then sent as
 * one-key commands unless userExperienceFlag is set.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.ControlButtonFactory;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceProfileHelper;
import cafebabe.ImageViewUtils;
import cafebabe.AppLogger;
import cafebabe.DeviceTimerUtil;
import cafebabe.SharedHelpers;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceOppleDeskLampActivity extends BaseDeviceActivity implements BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceOppleDeskLampActivity.class.getSimpleName();
    public CustomViewPager buttonPager;
    public LinearLayout pointGroup;
    /**
     * Stays null when all buttons fit on one page, because dots are only created for two or more
     * pages.
     */
    public ImageView[] pointViews;
    public LampPullBackGroundView lampBackground;
    public ImageView pressView;
    public RelativeLayout brightnessLayout;
    public View contentView;
    public View hideBgView;
    /**
     * Buttons are stored here as pager pages, in the order the factory returned them.
     */
    public List<View> buttonViews = new ArrayList<>(5);
    public List<BaseControlButton> buttonList;
    public BaseControlButton powerButton;
    public View bgView;
    /**
     * Two hex digits used as the alpha byte in applyColorTheme. The brightness clamp keeps it
     * between "7f" and "f2", and power-off resets it to "FF".
     */
    public String alphaHex = "FF";
    /**
     * Six-digit RGB code that stays null until setPowerState runs. While it is null,
     * applyColorTheme does nothing, so early brightness changes only move the overlay.
     */
    public String colorCode;
    public String productId;

    /**
     * 创建View
     *
     * @return View
     */
    @Override
    public View createContentView() {
        // Inflated lazily and shared with initView, so either method can run first and both use
        // the same view tree.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_opple_desk_lamp, null);
        }
        return contentView;
    }

    @Override
    public void onDeviceRefresh() {
    }

    /**
     * initTitleView
     *
     * @return NewCustomTitle
     */
    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_opple_desk_lamp, null);
        }
        buttonPager = contentView.findViewById(R.id.device_control_opple_new_light_button_container);
        buttonPager.setAlignLeft(false);
        buttonPager.setViewCountOnEachPage(4);

        bgView = contentView.findViewById(R.id.opple_new_light_bg);
        hideBgView = contentView.findViewById(R.id.opple_new_light_hide_bg);
        lampBackground = contentView.findViewById(R.id.opple_light_lamp_background);
        lampBackground.setOnProgressValueChangeListener(new LampPullBackGroundView.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Update the overlay and theme locally first, then send the new brightness to the
                // device unless in user experience mode.
                setBrightness(progress);
                // In user experience mode the screen still reacts, but no command is sent.
                if (!userExperienceFlag) {
                    Map<String, Object> setData = new HashMap<>(1);
                    setData.put("brightness", progress);
                    sendSwitchCommand(setData);
                }
            }
        });
        pressView = findViewById(R.id.opple_light_lamp_background_press);
        brightnessLayout = contentView.findViewById(R.id.opple_new_light_brightness_layout);
        brightnessLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards every touch in the brightness area to the lamp view, so a drag anywhere
                // there changes brightness. Returning false leaves the event unconsumed.
                lampBackground.onTouchEvent(event);
                return false;
            }
        });

        pointGroup = contentView.findViewById(R.id.device_control_opple_new_light_point_group);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        // With a known product ID, the "101R" profile is loaded and cached under that ID. If the
        // lookup returns null, the branch below builds the default, so createButtons always
        // receives a config.
        if (productId != null) {
            profileConfig = DeviceProfileManager.getDeviceProfileConfig("101R");
            if (profileConfig != null) {
                DeviceProfileHelper.saveProfileConfig(productId, profileConfig);
            }
        } else {
            profileConfig = buildDefaultProfile();
        }
        if (profileConfig != null) {
            buttonList = new ControlButtonFactory().createButtons(this, profileConfig);
        } else {
            profileConfig = buildDefaultProfile();
            buttonList = new ControlButtonFactory().createButtons(this, profileConfig);
        }
        titleView.setStyle(2);
        deviceTipFrame.setVisibility(View.GONE);
        if (buttonList != null) {
            if (!buttonList.isEmpty()) {
                for (BaseControlButton button : buttonList) {
                    if (button != null) {
                        // 添加控制button
                        buttonViews.add(button);
                        // Only type 1 is kept, so setPowerState can push state back into it. Types
                        // 2 and 3 are handled later in onClick.
                        if (button.getType() == 1) {
                            powerButton = button;
                        } else {
                            AppLogger.info(true, TAG, new Object[]{"addButtonToLocation other type"});
                        }
                        button.setButtonClickCallback(this);
                    }
                }
            }
            // Runs even when the list is empty. It is skipped only when the factory returned null.
            buttonPager.setViews(buttonViews);
            buttonPager.pagerAdapter.notifyDataSetChanged();
        }

        // Uses the same four-per-page count set on the pager at the top of this method, so the
        // dots match the pages.
        int pageSum = SharedHelpers.sizeDivOffset(buttonViews, 4, 1);
        if (pageSum > 1) {
            pointViews = new ImageView[pageSum];
            LinearLayout.LayoutParams pointLp = new LinearLayout.LayoutParams(DeviceLayoutUtils.dpToPx(6.0F), DeviceLayoutUtils.dpToPx(6.0F));
            pointLp.setMargins(DeviceLayoutUtils.dpToPx(4.0F), 0, 0, 0);
            for (int i = 0; i < pageSum; i++) {
                ImageView currPoint = new ImageView(this);
                currPoint.setLayoutParams(pointLp);
                pointViews[i] = currPoint;
                if (i == 0) {
                    // The first dot gets the selected drawable because the pager opens on page 0.
                    ImageViewUtils.setViewBackground((View) pointViews[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setViewBackground((View) pointViews[i], R.drawable.icon_home_paging_new, 16);
                }
                pointGroup.addView(pointViews[i]);
            }
            buttonPager.addOnPageChangeListener(new PageIndicatorListener());
            deviceTipFrame.setVisibility(View.GONE);
        } else {
            pointGroup.setVisibility(View.GONE);
            deviceTipFrame.setVisibility(View.VISIBLE);
        }
    }

    public final void setPowerState(int flag) {
        // Off: the overlays are hidden, the background uses a drawable, and the theme is opaque
        // ("#FF959eb9").
        if (flag == 0) {
            setTitleStatus(getResources().getString(R.string.opple_new_light_closed));
            alphaHex = "FF";
            lampBackground.setVisibility(View.GONE);
            pressView.setVisibility(View.GONE);
            hideBgView.setVisibility(View.GONE);
            bgView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_guanji));
            colorCode = "959eb9";
            applyColorTheme();
            isClose = false;
            if (powerButton != null) {
                // Keeps the power button in step when the change comes from a device refresh
                // rather than a tap.
                powerButton.updateValue(Integer.valueOf(0));
            }
        } else {
            lampBackground.setVisibility(View.VISIBLE);
            pressView.setVisibility(View.VISIBLE);
            // Brightness is restored from the cached "light" entity. If none is cached, alphaHex
            // keeps its previous value, which is "FF" when turning on from off, giving
            // "#FF575564".
            BaseServiceTypeEntity entity = currentPropertyMap.get("light");
            if (entity instanceof CharacteristicsEntity) {
                setBrightness(((CharacteristicsEntity) entity).getBrightness());
            }
            hideBgView.setVisibility(View.GONE);
            colorCode = "575564";
            applyColorTheme();
            isClose = true;
            if (powerButton != null) {
                powerButton.updateValue(Integer.valueOf(1));
            }
        }
    }

    public final void setBrightness(int progress) {
        // Clamps to 25..255 so the overlay never fully disappears. The lamp view is also moved to
        // the clamped value, so 10 is shown as 25.
        if (progress < 25) {
            progress = 25;
        } else if (progress > 255) {
            progress = 255;
        }
        // The overlay alpha rises with brightness: 25 gives about 0.139 and 255 gives 0.5.
        hideBgView.setAlpha(0.1F + progress * 0.4F / 255.0F);
        // The header alpha falls as brightness rises. At 255, alphaPercent is 0.5, giving 127 or
        // "7f". At 25 it is about 0.951, giving 242 or "f2". Both are two digits, so the color
        // string stays valid.
        float alphaPercent = 1.0F - progress * 0.5F / 255.0F;
        alphaHex = Integer.toHexString((int) (255.0F * alphaPercent));
        applyColorTheme();
        lampBackground.setCurrentProgress(progress);
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceName) {
        // Service IDs are resolved for this device, and unknown services get null.
        if (TextUtils.equals(serviceName, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            return new CharacteristicsEntity();
        } else if (TextUtils.equals(serviceName, DeviceTimerUtil.getServiceId(deviceEntity, "timer"))) {
            return new TimerEntity();
        } else if (TextUtils.equals(serviceName, DeviceTimerUtil.getServiceId(deviceEntity, "delay"))) {
            return new DelayEntity();
        }
        return null;
    }

    public final void applyColorTheme() {
        if (colorCode != null) {
            // Example at full brightness while on: "#" + "7f" + "575564" gives "#7f575564", parsed
            // as ARGB.
            String colorResult = "#" + alphaHex + colorCode;
            // 设置头部颜色
            setTitleBackgroundColor(Color.parseColor(colorResult));
            setWindowStatusBarColor(Color.parseColor(colorResult));

            // When off, bgView keeps the drawable set by setPowerState instead of a flat color.
            if (!"959eb9".equals(colorCode)) {
                bgView.setBackgroundColor(Color.parseColor(colorResult));
            }
        }
    }

    @Override
    public void onClick(BaseControlButton button) {
        if (button == null) {
            return;
        }
        int buttonType = button.getType();
        // Type 3 opens the timer list and type 2 opens the delay dialog. Other types, including
        // power, act through onValueChange instead.
        if (buttonType == 3) {
            openTimerList();
        } else if (buttonType == 2) {
            openDelayDialog();
        } else {
            AppLogger.info(true, TAG, new Object[]{"other type"});
        }
    }

    @Override
    public void onValueChange(BaseControlButton button, String serviceType, String paramName, Object paramValue) {
        // A power change is shown on screen before the command is sent, and the value is applied
        // as 0 = off, anything else = on.
        if (TextUtils.equals(serviceType, "light") && TextUtils.equals(paramName, "on")
                && paramValue instanceof Integer) {
            // 设置电源开关状态
            setPowerState((int) paramValue);
        }
        if (!userExperienceFlag) {
            Map<String, Object> setData = new HashMap<>(1);
            // The parameter name is the command key, for example {"on": 1}.
            setData.put(paramName, paramValue);
            sendSwitchCommand(setData);
        }
    }

    @Override
    public void releaseResources() {
    }

    public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int currPage) {
            // Ignores page indices with no dot, and also the case where no dots exist.
            if (pointViews == null || currPage < 0 || currPage >= pointViews.length) {
                return;
            }
            // Marks the selected dot, then resets every other dot to the plain drawable.
            ImageViewUtils.setViewBackground((View) pointViews[currPage], R.drawable.icon_home_paging_fo_new, 16);
            for (int j = 0; j < pointViews.length; j++) {
                if (currPage != j) {
                    ImageViewUtils.setViewBackground((View) pointViews[j], R.drawable.icon_home_paging_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void refreshServiceView(String characteristic, BaseServiceTypeEntity characteristicsEntity) {
        if (TextUtils.equals(characteristic, DeviceTimerUtil.getServiceId(deviceEntity, "current"))
                && characteristicsEntity instanceof CharacteristicsEntity) {
            CharacteristicsEntity entity = (CharacteristicsEntity) characteristicsEntity;
            // Brightness is applied first. setPowerState then either resets alpha to opaque when
            // off, or re-reads brightness from the cached entity when on.
            setBrightness(entity.getBrightness());
            setPowerState(entity.getOn());
        }
    }

    /**
     * Builds a minimal profile with one "light" service holding the "on", "timer" and "delay"
     * characteristics. The lists come from SharedHelpers calls that receive config and
     * lightServiceInfo, and config is returned without further changes here.
     */
    public final DeviceProfileConfig buildDefaultProfile() {
        DeviceProfileConfig config = new DeviceProfileConfig();

        List<ServiceInfo> serviceInfoList = SharedHelpers.newServiceList(1, config);
        ServiceInfo lightServiceInfo = SharedHelpers.newServiceInfo("light");
        List<CharacteristicInfo> characteristicInfoList = SharedHelpers.newCharacteristicList(3, lightServiceInfo);

        CharacteristicInfo onChar = new CharacteristicInfo();
        onChar.setCharacteristicName("on");
        characteristicInfoList.add(onChar);

        CharacteristicInfo timerChar = new CharacteristicInfo();
        timerChar.setCharacteristicName("timer");
        characteristicInfoList.add(timerChar);

        CharacteristicInfo delayChar = new CharacteristicInfo();
        delayChar.setCharacteristicName("delay");
        characteristicInfoList.add(delayChar);

        serviceInfoList.add(lightServiceInfo);

        return config;
    }
}
