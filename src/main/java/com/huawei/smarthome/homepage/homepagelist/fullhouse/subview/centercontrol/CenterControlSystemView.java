/*
 * Shows the central control system banner on the full-house home page. Its data comes from the
 * "centerControl" banner held by FullHouseManager, and only the first device in that banner is
 * used. initViews inflates a layout that depends on screen type, wires the body click to
 * CenterControlClickListener and loads any banner already present. loadDeviceData then asks
 * DeviceController for that device's sub-devices and posts a CenterControlUpdateTask with the
 * result to the UI thread. When the click animation ends, mClickAnimatorListener opens either the
 * offline page or the device's own page.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.ActivityCleaner;
import cafebabe.AppContextHelper;
import cafebabe.BannerData;
import cafebabe.BannerInfo;
import cafebabe.BannerView;
import cafebabe.CenterControlClickListener;
import cafebabe.CenterControlUpdateTask;
import cafebabe.DeviceController;
import cafebabe.DeviceGroupBase;
import cafebabe.DeviceJumpHelper2;
import cafebabe.DevicePageResolver;
import cafebabe.DeviceStatistic;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.util.List;

/**
 * 中控系统banner
 *
 */
public class CenterControlSystemView extends FrameLayout implements BannerView {
    public static final String logTag = CenterControlSystemView.class.getSimpleName();

    /**
     * Because View.inflate is given this view as its parent, the layout is attached here and
     * rootView refers to this same view.
     */
    public View rootView;
    public View bodyView;
    public BannerData bannerData;
    public String bannerTitle;
    /**
     * Status of deviceEntity, copied on each loadDeviceData call.
     */
    public String deviceStatus;
    public TextView bannerNameView;
    public TextView subDeviceView;
    public TextView deviceStateView;
    public View subDeviceLayout;
    public ImageView iconView;
    public ImageView subDeviceIconView;
    public int index;
    public int styleIndex;
    public AiLifeDeviceEntity deviceEntity;

    public CenterControlSystemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CenterControlSystemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Shrinks the text one sp at a time, from sizeMax toward sizeMin, until its measured width is
     * no more than the view's max width. If the view is null, nothing is done.
     */
    public final void setAdaptiveText(TextView view, int sizeMax, int sizeMin, String value) {
        if (view == null) {
            return;
        }
        // For the language tags "zh-Hans" and "en-", the text is set at whatever size the view
        // already has and no measuring is done.
        boolean isInValidLanguage = TextUtils.equals(LanguageUtil.languageTag, "zh-Hans")
                || TextUtils.equals(LanguageUtil.languageTag, "en-");
        if (isInValidLanguage) {
            view.setText(value);
            return;
        }
        // The size is set to sizeMax first, so every call measures from the largest size. With
        // sizeMax 16 and sizeMin 12, at most four one-sp steps are taken.
        float currentSize = sizeMax;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize);
        // The loop ends either at sizeMin or at the first size that fits, so text that is still
        // too wide at sizeMin is shown at sizeMin.
        while ((currentSize > sizeMin) && (view.getPaint().measureText(value) > view.getMaxWidth())) {
            currentSize -= 1;
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize);
        }
        view.setText(value);
    }

    @Override
    public void onStyleChanged() {
        AppLogger.logInfo(true, logTag, "onStyleChanged");
        // Applies the theme's current text color again, so the title follows style changes after
        // inflation.
        if (bannerNameView != null) {
            int textColor = ThemeManager.getInstance().getTextColor();
            bannerNameView.setTextColor(textColor);
        }
    }

    /**
     * Inflates the layout, looks up the child views and reloads banner data from FullHouseManager.
     * It also runs on each configuration change, which is why it rereads everything rather than
     * keeping old references.
     */
    public final void initViews() {
        // Screen type 2 selects the central_control_system layout; any other value selects the pad
        // layout.
        if (HomeGridUtils.getDeviceScreenType(getContext()) == 2) {
            rootView = View.inflate(getContext(), R.layout.view_central_control_system_layout, this);
        } else {
            rootView = View.inflate(getContext(), R.layout.view_central_control_system_pad_layout, this);
        }
        bodyView = rootView.findViewById(R.id.central_control_system_body);
        bannerNameView = rootView.findViewById(R.id.banner_name);
        deviceStateView = rootView.findViewById(R.id.device_state_tv);
        subDeviceView = rootView.findViewById(R.id.sub_device_tv);
        iconView = rootView.findViewById(R.id.central_control_system_icon_iv);
        subDeviceIconView = rootView.findViewById(R.id.central_control_system_sub_device_icon_iv);
        subDeviceLayout = rootView.findViewById(R.id.central_control_system_sub_device_ll);
        // Clicks on the body go to CenterControlClickListener, which is given this view so it can
        // reach its fields.
        bodyView.setOnClickListener(new CenterControlClickListener(this));
        if (bannerNameView != null) {
            int textColor = ThemeManager.getInstance().getTextColor();
            bannerNameView.setTextColor(textColor);
        }
        // If no "centerControl" banner exists yet, or it is some other DeviceGroupBase type, the
        // fields stay unset until onBannerDataChange delivers one.
        DeviceGroupBase bannerDataTemp = FullHouseManager.getInstance().getBanner("centerControl");
        if (bannerDataTemp instanceof BannerData) {
            bannerData = (BannerData) bannerDataTemp;
            bannerTitle = bannerData.title;
            // The first device in the banner is the one this view represents; with an empty or
            // null device list deviceEntity ends up null and loadDeviceData does nothing.
            deviceEntity = CompatUtils.getFirstElement(bannerData.devices);
            loadDeviceData();
        }
    }

    /**
     * Requests the sub-devices of deviceEntity asynchronously; the callback result is what fills
     * the sub-device area.
     */
    public final void loadDeviceData() {
        if (deviceEntity == null) {
            return;
        }
        deviceStatus = deviceEntity.getStatus();
        DeviceController.getSubclassDevices(false, deviceEntity.getDeviceId(), new BaseResultCallback() {
            @Override
            public void onResult(final int errorCode, String errorMsg, @Nullable Object data) {
                // Any non-zero error code, or a null payload, leaves the current UI unchanged.
                if (errorCode != 0) {
                    return;
                }
                if (data == null) {
                    return;
                }
                List<AiLifeDeviceEntity> subDevices = DeviceStatistic.convertList(data, AiLifeDeviceEntity.class);
                // View.post queues CenterControlUpdateTask on the UI thread, so the view is
                // updated there whatever thread delivers the callback.
                CenterControlSystemView.this.post(new CenterControlUpdateTask(CenterControlSystemView.this, subDevices));
            }
        }, 1);
    }

    /**
     * 更新banner数据
     *
     * @param bannerData 中控系统banner数据
     */
    @Override
    public void onBannerDataChange(DeviceGroupBase bannerData) {
        // Banner data of any other type is ignored and the current state is kept.
        if (bannerData instanceof BannerData) {
            AppLogger.logInfo(true, logTag, "onBannerDataChange");
            this.bannerData = (BannerData) bannerData;
            bannerTitle = this.bannerData.title;
            deviceEntity = CompatUtils.getFirstElement(this.bannerData.devices);
            loadDeviceData();
        }
    }

    @Override
    public void onBannerConfigChange(@NonNull BannerInfo bannerInfo) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Inflating again with this view as parent would add a second copy of the layout, so the
        // old children are removed first.
        removeAllViews();
        initViews();
        loadDeviceData();
    }

    @Override
    public String getBannerType() {
        return "";
    }

    @Override
    public void invalidateContent() {
        // postInvalidate is used so this can be called off the UI thread.
        if (bodyView != null) {
            bodyView.postInvalidate();
        }
    }

    /**
     * 点击跳转设备页面动画监听器
     */
    public AnimatorListenerAdapter mClickAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        // Runs after the tap animation finishes, so navigation starts only once the press feedback
        // has been shown.
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The tap animation scales the body down; it is reset here so the card is full size on
            // return.
            if (bodyView != null) {
                bodyView.setScaleX(1.0f);
                bodyView.setScaleY(1.0f);
            }
            if (deviceEntity == null) {
                return;
            }
            // A navigation needs a current activity to start from; with none, the tap does
            // nothing.
            Activity curActivity = AppContextHelper.currentActivity;
            if (curActivity == null) {
                return;
            }
            Intent activityIntent = new Intent();
            String status = deviceEntity.getStatus();
            // An empty status counts as offline, and so does "offline" in any letter case.
            boolean isOffline = TextUtils.isEmpty(status) || "offline".equalsIgnoreCase(status);
            // An offline device whose offline help should not be shown goes to
            // DeviceOfflineActivity with the entity under "otherDevice". An offline device for
            // which help should be shown takes the normal device-page path below.
            if (isOffline && !DeviceJumpHelper2.INSTANCE.isShouldShowOfflineHelp(deviceEntity)) {
                activityIntent.setClassName(curActivity.getPackageName(),
                        "com.huawei.smarthome.activity.DeviceOfflineActivity");
                activityIntent.putExtra("otherDevice", deviceEntity);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCleaner.startActivitySafely(curActivity, bodyView, activityIntent);
                return;
            }
            // The device page is chosen by device type, so without device info there is no page to
            // open.
            if (deviceEntity.getDeviceInfo() == null) {
                return;
            }
            final Class jumpClass = DevicePageResolver.getActivityClass(
                    deviceEntity.getDeviceInfo().getDeviceType(), deviceEntity);
            // If no page class matches the type, the tap ends here.
            if (jumpClass != null) {
                activityIntent.setClass(curActivity, jumpClass);
                // The device page gets the whole entity serialized as JSON under
                // "transfer_device_info_flag".
                activityIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCleaner.startActivitySafely(curActivity, bodyView, activityIntent);
            }
        }
    };
}
