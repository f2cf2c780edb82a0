/*
 * Drives the control screen of an air detector that has a dock and an optional plug-in cube. The
 * screen is built in initView and init: these create an AirDetectorPresenter, connect the cube,
 * dock and device-image views to it, pick a view mode from product IDs, and load the current
 * service values. After that, refreshServiceView receives per-service updates and turns them into
 * view changes, toasts and reminder codes. The reminder codes (11 to 17) are shown through the
 * detection text switcher. A background HandlerThread carries pull-to-refresh state messages that
 * are bounced back to the UI thread. onDestroy takes apart the shared presenter, cache-manager and
 * city-picker state this screen set up.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cafebabe.AppContext2;
import cafebabe.AirDetectorPresenter;
import cafebabe.AirDetectorView;
import cafebabe.BasePresenter;
import cafebabe.CallbackHolder;
import cafebabe.CityPickListener;
import cafebabe.CityPickerHelper;
import cafebabe.DeviceCacheManager;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.LooperInitRunnable;
import cafebabe.AirDetectorRefreshListener;
import cafebabe.RefreshStateRunnable;
import cafebabe.ScrollToEndRunnable;
import cafebabe.ServiceUtils;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.citypicker.CityPickerDialogFragment;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.Cube;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorSettingActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.statistics.SiemensAirDetectorStatisticsActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.view.EasyRefreshLayout;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.BatteryEntity;
import com.huawei.smarthome.common.entity.servicetype.CityEntity;
import com.huawei.smarthome.common.entity.servicetype.ScreenSleepSettingEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorCubeEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirQualityReminderEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.HchoLevelRangeEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.Pm25LevelRangeEntity;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import cafebabe.ScreenUtils;
import cafebabe.ViewHelper;

public class DeviceSiemensAirDetectorControlActivity extends BaseDeviceActivity
        implements AirDetectorView, View.OnClickListener {
    public static final String LOG_TAG = DeviceSiemensAirDetectorControlActivity.class.getSimpleName();

    /**
     * Receives refresh-state codes 1, 2 and 3 and forwards them to the UI thread through
     * dispatchRefreshState. It holds the activity weakly, so a pending message cannot keep a
     * destroyed screen alive.
     */
    public static class ControlHandler extends Handler {
        public WeakReference<DeviceSiemensAirDetectorControlActivity> activityRef;

        /**
         * The implicit super() binds this handler to the looper of the thread that constructs it.
         * The looper argument only gets a separate Handler, which runs LooperInitRunnable.
         */
        public ControlHandler(DeviceSiemensAirDetectorControlActivity activity, Looper looper) {
            activityRef = new WeakReference<>(activity);
            Handler handler = new Handler(looper);
            handler.post(new LooperInitRunnable(handler));
        }

        @Override
        public void handleMessage(Message message) {
            DeviceSiemensAirDetectorControlActivity activity = activityRef.get();
            // A cleared weak reference means the activity was collected, so the message is
            // dropped.
            if (activity == null || message == null) {
                return;
            }
            switch (message.what) {
                case 1:
                case 2:
                case 3:
                    DeviceSiemensAirDetectorControlActivity.dispatchRefreshState(activity, message.what);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Last cube serial seen in a cube update. The sentinel "0" means no update has arrived yet,
     * which keeps the first report from raising an insert or remove toast.
     */
    public String lastCubeSn = "0";

    public View deviceView;

    /**
     * View mode passed to the presenter's switchViewMode. init chooses it from the device's and
     * the cube's product IDs; it falls back to DOCK_VIEW.
     */
    public String dockViewType = "DOCK_VIEW";

    public int titleBackgroundColor;

    public String refreshTimeDaysSuffix;

    public String refreshTimeMonthsSuffix;

    public String refreshTimeYearsSuffix;

    public String refreshTimeHourSuffix;

    public String refreshTimeMinuteSuffix;

    public String refreshTimePrefix;

    public SiemensAirDetectorCubeIndicatorView cubeIndicatorView;

    public SiemensAirDetectorDockIndicatorView dockIndicatorView;

    public SiemensAirDetectorDeviceImageView deviceImageView;

    public EasyRefreshLayout refreshLayout;

    public ScrollView refreshScrollView;

    /**
     * Created lazily by ensureControlHandler. It is used for the delayed scroll-to-end post and
     * for refresh-state messages.
     */
    public Handler controlHandler;

    /**
     * Kept only so onDestroy can quit the looper thread started in ensureControlHandler.
     */
    private HandlerThread controlThread;

    public AirDetectorPresenter airDetectorPresenter;

    /**
     * Cube record looked up once in init from the dock's cube serial. It stays null if the lookup
     * finds nothing, and openStatisticsPage then falls back to this device's ID.
     */
    public Cube cube;

    /**
     * Cuts every link the presenter holds to this screen and its managers before the base
     * teardown. It resets the DeviceCacheManager singleton and clears the static CallbackHolder
     * listener, but the listener is cleared only when the cache manager had one set.
     */
    @Override
    public void onDestroy() {
        AirDetectorPresenter presenter = airDetectorPresenter;
        if (presenter != null) {
            presenter.airDetectorView = null;
            presenter.deviceControlManager = null;
            DeviceCacheManager cacheManager = presenter.deviceCacheManager;
            if (cacheManager != null) {
                if (cacheManager.listener != null) {
                    CallbackHolder.listener = null;
                }
                DeviceCacheManager.setInstance(null);
                presenter.deviceCacheManager = null;
            }
            airDetectorPresenter = null;
        }
        CityPickerHelper cityPickerHelper = CityPickerHelper.getInstance();
        // The city picker helper is a process-wide singleton. It is cleared only when its fragment
        // manager belongs to this activity, so a registration made by another screen is left
        // intact.
        if (cityPickerHelper.fragmentManager == getSupportFragmentManager()) {
            cityPickerHelper.fragmentManager = null;
            cityPickerHelper.pickListener = null;
        }
        // Quitting the thread stops its looper. Any messages still queued for it are not run.
        if (controlThread != null) {
            controlThread.quit();
            controlThread = null;
        }
        super.onDestroy();
    }

    /**
     * Maps each service ID the device reports to the entity type the base activity fills from that
     * service's data. Any unrecognised ID gets null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.equals(serviceId, "cube")) {
            return new AirDetectorCubeEntity();
        } else if (TextUtils.equals(serviceId, "airDetector")) {
            return new AirDetectorEntity();
        } else if (TextUtils.equals(serviceId, "airQualityReminder")) {
            return new AirQualityReminderEntity();
        } else if (TextUtils.equals(serviceId, "city")) {
            return new CityEntity();
        } else if (TextUtils.equals(serviceId, "battery")) {
            return new BatteryEntity();
        } else if (TextUtils.equals(serviceId, "HCHOLevelRange")) {
            return new HchoLevelRangeEntity();
        } else if (TextUtils.equals(serviceId, "PM25LevelRange")) {
            return new Pm25LevelRangeEntity();
        } else if (TextUtils.equals(serviceId, "screenSetting")) {
            return new ScreenSleepSettingEntity();
        }
        return null;
    }

    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return DeviceSiemensAirDetectorSettingActivity.class;
    }

    /**
     * Inflates the layout at most once. This is shared with initView, so whichever runs first
     * creates deviceView and the other reuses it.
     */
    @Override
    public View createContentView() {
        if (deviceView == null) {
            // deviceView只需要生成一次
            deviceView = LayoutInflater.from(this).inflate(R.layout.activity_device_siemens_air_detector, null);
        }
        return deviceView;
    }

    @Override
    public NewCustomTitle initTitleView() {
        // 实例化标题栏
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        if (deviceView == null) {
            // deviceView只需要生成一次
            deviceView = LayoutInflater.from(this).inflate(R.layout.activity_device_siemens_air_detector, null);
        }
        // The presenter can only be built once a device entity exists. init builds it later if
        // this step was skipped.
        if (airDetectorPresenter == null && deviceEntity != null) {
            airDetectorPresenter = new AirDetectorPresenter(this, deviceEntity.getDeviceId());
        }
        // Draws the content behind the status and navigation bars; the translucent navigation flag
        // below matches this layout.
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Main setup; it expects deviceEntity to be set by the base activity. The steps are: load
     * strings and colour, connect the views to the presenter, size the views, load the initial
     * service values, pick the view mode, fetch live properties, then apply the offline state and
     * listeners.
     */
    @Override
    public void init() {
        refreshTimeHourSuffix = getResources().getString(R.string.siemens_air_detector_refreshed_time_hour);
        refreshTimeMinuteSuffix = getResources().getString(R.string.siemens_air_detector_refreshed_time_minute);
        refreshTimePrefix = getResources().getString(R.string.siemens_air_detector_refreshed_time_prefix);
        titleBackgroundColor = ContextCompat.getColor(this, R.color.siemens_air_detector_title_background_start);
        refreshTimeDaysSuffix = getResources().getString(R.string.siemens_air_detector_refreshed_time_days_postfix);
        refreshTimeMonthsSuffix = getResources().getString(R.string.siemens_air_detector_refreshed_time_months_postfix);
        refreshTimeYearsSuffix = getResources().getString(R.string.siemens_air_detector_refreshed_time_years_postfix);

        cubeIndicatorView = findViewById(R.id.view_siemens_air_detector_cube);
        dockIndicatorView = findViewById(R.id.view_siemens_air_detector_dock);
        deviceImageView = findViewById(R.id.view_siemens_air_detector_device_image_view);
        // These assignments are repeated below once the presenter is known to exist. There they
        // are paired with setPresenter on each view.
        if (airDetectorPresenter != null) {
            airDetectorPresenter.cubeView = cubeIndicatorView;
            airDetectorPresenter.dockView = dockIndicatorView;
            airDetectorPresenter.deviceImageView = deviceImageView;
        }

        refreshLayout = findViewById(R.id.view_siemens_air_detector_refresh_layout);
        refreshScrollView = findViewById(R.id.sv_siemens_air_detector_refresh_scroll);
        // Fallback creation when initView ran without a device entity. This line dereferences
        // deviceEntity, so it must be set by now.
        if (airDetectorPresenter == null) {
            airDetectorPresenter = new AirDetectorPresenter(this, deviceEntity.getDeviceId());
        }

        // 立方体界面
        if (cubeIndicatorView != null) {
            airDetectorPresenter.cubeView = cubeIndicatorView;
            cubeIndicatorView.setPresenter(airDetectorPresenter);
        }
        // Dock设备界面
        if (dockIndicatorView != null) {
            airDetectorPresenter.dockView = dockIndicatorView;
            dockIndicatorView.setPresenter(airDetectorPresenter);
        }
        // 背景界面
        if (deviceImageView != null) {
            airDetectorPresenter.deviceImageView = deviceImageView;
            deviceImageView.setPresenter(airDetectorPresenter);
        }
        airDetectorPresenter.airDetectorView = this;
        setPresenter(airDetectorPresenter);

        if (airDetectorPresenter != null) {
            // Shares the screen height below the status bar among the three views in the ratio
            // 234:150:116 out of 614. For example, 2340 px minus an 80 px bar gives 2260, and
            // integer division gives 861, 552 and 426 px. Multiplying before dividing keeps
            // precision.
            int deviceViewHeight = getResources().getDisplayMetrics().heightPixels - ScreenUtils.getStatusBarResHeight(
                DeviceSiemensAirDetectorControlActivity.this);

            if (airDetectorPresenter.deviceImageView != null) {
                airDetectorPresenter.deviceImageView.setViewHeight(deviceViewHeight * 234 / 614);
            }
            if (airDetectorPresenter.cubeView != null) {
                airDetectorPresenter.cubeView.setViewHeight(deviceViewHeight * 150 / 614);
            }
            if (airDetectorPresenter.dockView != null) {
                airDetectorPresenter.dockView.setViewHeight(deviceViewHeight * 116 / 614);
            }
        }

        ensureControlHandler();

        // The result of getCube is discarded here. Only the call is made when
        // SharedHelpers.isSameProductIdReversed matches product ID "108M".
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
            && SharedHelpers.isSameProductIdReversed(deviceEntity, "108M")) {
            airDetectorPresenter.getCube(ServiceUtils.getCubeEntity(deviceEntity.getServices()).getCubeDeviceSn());
        }
        if (deviceEntity != null) {
            List<ServiceEntity> services = deviceEntity.getServices();
            // Seeds the presenter with the values already cached on the device entity, before any
            // live update arrives. The city is copied into a fresh CityEntity from the "city"
            // service data.
            airDetectorPresenter.updateAirDetector(ServiceUtils.getAirDetectorEntity(services));
            CityEntity cityEntity = new CityEntity();
            ServiceUtils.fillEntity(services, cityEntity, "city");
            airDetectorPresenter.updateCity(cityEntity);
            airDetectorPresenter.updateDevice(airDetectorPresenter.deviceEntity);
        }

        if (deviceEntity != null) {
            // For a "108M" device, the cube currently plugged in decides the mode. Product "108R"
            // gives DOCK_WITH_RED_CUBE_VIEW and "108Q" gives DOCK_WITH_BLUE_CUBE_VIEW. An empty or
            // unknown cube product ID gives DOCK_VIEW, because a non-empty ID matching neither
            // keeps the default.
            boolean isCube = (deviceEntity.getDeviceInfo() != null) && SharedHelpers.isSameProductId(deviceEntity,
                "108M");
            if (isCube) {
                // 根据DockSN确定Cube类型
                String cubeSn = ServiceUtils.getCubeEntity(deviceEntity.getServices()).getCubeDeviceSn();
                // 取出目前所在Cube关联信息
                if (cube == null) {
                    cube = airDetectorPresenter != null ? airDetectorPresenter.getCube(cubeSn) : null;
                }

                // 获取Cube的编码，确定使用的图片资源
                String cubeProdId = cube == null ? "" : cube.getProdId();
                if (TextUtils.isEmpty(cubeProdId)) {
                    dockViewType = "DOCK_VIEW";
                } else {
                    if (TextUtils.equals(cubeProdId, "108R")) {
                        dockViewType = "DOCK_WITH_RED_CUBE_VIEW";
                    } else if (TextUtils.equals(cubeProdId, "108Q")) {
                        dockViewType = "DOCK_WITH_BLUE_CUBE_VIEW";
                    }
                }
            }

            // This check runs after the dock checks, so it takes precedence. A device that is
            // itself a "108Q" or "108R" cube gets BLUE_CUBE_VIEW or RED_CUBE_VIEW whatever was
            // chosen above.
            if (deviceEntity.getDeviceInfo() != null) {
                String productId = deviceEntity.getDeviceInfo().getProductId();
                if (TextUtils.equals(productId, "108Q")) {
                    dockViewType = "BLUE_CUBE_VIEW";
                }
                if (TextUtils.equals(productId, "108R")) {
                    dockViewType = "RED_CUBE_VIEW";
                }
            }
        }

        airDetectorPresenter.switchViewMode(dockViewType);

        // Requests live properties and then applies the offline state. When the device is offline,
        // fetchDeviceProperty does nothing and updateOfflineState shows the offline reminder
        // instead.
        fetchDeviceProperty();
        updateOfflineState();

        // 添加text切换view事件绑定
        if (cubeIndicatorView != null) {
            cubeIndicatorView.setClickListener(this);
        }
        if (dockIndicatorView != null) {
            // The dock view gets both a plain view click listener and its inner click listener, so
            // taps on the dock itself also reach onClick.
            dockIndicatorView.setOnClickListener(this);
            dockIndicatorView.setClickListener(this);
        }

        refreshLayout.setOnRefreshListener(new AirDetectorRefreshListener(this));
        setTitleBackgroundColor(titleBackgroundColor);
        setStatusBarStyle(titleBackgroundColor, false, false);
        titleView.setStyle(2);
        setTitleVisibility(View.VISIBLE);
        deviceTipFrame.setVisibility(View.GONE);

        // The refresh label starts from the newest refresh time found across all of the device's
        // services.
        Date mostRefreshTime = ServiceUtils.getLatestRefreshTime(deviceEntity.getServices());
        airDetectorPresenter.updateRefreshTime(mostRefreshTime);
    }

    @Override
    public void settingClick() {

    }

    /**
     * Opens the statistics screen for one measure ("PM25" or "HCHO"). It passes the cube's device
     * ID when a cube is known, else this device's ID, plus the whole device entity serialised to
     * JSON with fastjson.
     */
    public final void openStatisticsPage(String viewMode) {
        Bundle bundle = SharedHelpers.createBundle("VIEW_MODE", viewMode);
        bundle.putString("CUBE_DEVICE_ID", cube == null ? deviceEntity.getDeviceId() : cube.getDevId());
        bundle.putString("transfer_device_info_flag", JSON.toJSONString(deviceEntity));

        // 启动统计页面
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), SiemensAirDetectorStatisticsActivity.class.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * setClickListener代表的view的点击事件
     *
     * @param view 触发的view
     */
    @Override
    public void onClick(View view) {
        // Drops repeated taps reported by ViewHelper so a double tap does not open two pages or
        // two pickers.
        if (ViewHelper.isRepeatedClick() || view == null) {
            return;
        }

        if (view.getId() == R.id.rl_siemens_air_detector_pm25_view) {
            openStatisticsPage("PM25");
        } else if (view.getId() == R.id.rl_siemens_air_detector_hcho_view) {
            openStatisticsPage("HCHO");
        } else if (view.getId() == R.id.btn_siemens_air_detector_city) {
            // 城市选择
            CityPickerHelper cityPickerHelper = CityPickerHelper.getInstance();
            // Registers this activity's fragment manager and a fresh pick listener on the shared
            // helper before the dialog is shown. onDestroy undoes this only if the manager is
            // still ours.
            cityPickerHelper.fragmentManager = getSupportFragmentManager();
            cityPickerHelper.pickListener = new CityPickListener(DeviceSiemensAirDetectorControlActivity.this);
            FragmentManager fragmentManager = cityPickerHelper.fragmentManager;
            if (fragmentManager == null) {
                Logger2.info(true, "v40",
                    new Object[] { "CityPicker\uff1amethod setFragmentManager() must be called." });
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    // 移除已显示的城市选择框
                    Fragment oldFragment = cityPickerHelper.fragmentManager.findFragmentByTag("v40");
                    // Any picker already shown under tag "v40" is removed in its own committed
                    // transaction, and a new transaction is then started. This keeps two city
                    // dialogs from stacking.
                    if (oldFragment != null) {
                        transaction.remove(oldFragment).commit();
                        transaction = cityPickerHelper.fragmentManager.beginTransaction();
                    }
                    // Putting the dialog on the back stack lets the back key close it.
                    transaction.addToBackStack(null);
                    CityPickerDialogFragment pickerFragment = new CityPickerDialogFragment();
                    pickerFragment.setArguments(new Bundle());
                    pickerFragment.onPickListener = cityPickerHelper.pickListener;
                    pickerFragment.show(transaction, "v40");
                }
            }
        }
    }

    /**
     * Message type 16 is the offline notice; for it only, tapping the text opens the
     * device-offline screen with this device entity. Every message is then wrapped in a switcher
     * entry keyed by its type, and that type is made active at the given priority.
     */
    @Override
    public void showDetectionTextWithColor(int priority, int msgType, int iconResId, int extraMsgType, String msg) {
        if (msgType == 16) {
            detectionTextSwitcher.setOnCustomClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClassName(AppContext2.getAppContext(),
                        "com.huawei.smarthome.activity.DeviceOfflineActivity");
                    intent.putExtra("otherDevice", deviceEntity);
                    startActivity(intent);
                }
            });
        }

        // One-entry map from message type to text, which is the form
        // DeviceDetectionTextSwitcherEntity takes for its extra message.
        ArrayMap<Integer, String> extraMessage = new ArrayMap<>(1);
        extraMessage.put(msgType, msg);

        DeviceDetectionTextSwitcherEntity airQualityWarnEntity = new DeviceDetectionTextSwitcherEntity(priority,
            iconResId, extraMsgType, extraMessage);
        detectionTextSwitcher.addEntity(airQualityWarnEntity);
        detectionTextSwitcher.setActiveText(priority, msgType);
    }

    public final String getStringById(int resId) {
        return String.valueOf(getResources().getString(resId));
    }

    /**
     * Shows the reminder text for one code. Codes 11 to 15 and 17 are shown only while the device
     * is online, code 16 (offline) is shown in any state, and other codes add nothing. Every call
     * also repaints the detection areas and scrolls the page to the bottom.
     */
    public void showReminderMessage(int msgType) {
        if (!isDeviceOffline()) {
            switch (msgType) {
                case 11:
                    // 除湿
                    showDetectionText(11, 11, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_dehumidify));
                    break;
                case 12:
                    // 湿度
                    showDetectionText(12, 12, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_humidity));
                    break;
                case 13:
                    // 净化空气
                    showDetectionText(13, 13, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_purifyair));
                    break;
                case 14:
                    // 建议关闭窗户
                    showDetectionText(14, 14, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_closewindow));
                    break;
                case 15:
                    // 建议打开窗户
                    showDetectionText(15, 15, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_openwindow));
                    break;
                case 17:
                    // 电量过低
                    showDetectionText(17, 17, R.drawable.icon_warn1,
                        getStringById(R.string.siemens_air_detector_reminder_message_type_battery_low_level));
                    break;
                default:
                    break;
            }
        }

        if (msgType == 16) {
            // 您的设备不在线
            showDetectionTextWithColor(16, 16, R.drawable.ic_tip_white, -1,
                getStringById(R.string.siemens_air_detector_reminder_message_type_offline));
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.siemens_air_detector_title_tip_background);

        FrameLayout mDetectionViewLayout = findViewById(R.id.base_device_conrtol_detection_view);
        // Each of the three background calls replaces the previous one. Both layouts therefore end
        // with a plain ColorDrawable of the tip colour.
        mDetectionViewLayout.setBackgroundColor(backgroundColor);
        mDetectionViewLayout.setBackgroundResource(R.drawable.shape_siemens_air_detector_device_msg);
        mDetectionViewLayout.setBackground(new ColorDrawable(backgroundColor));

        FrameLayout mDetectionInsertViewLayout = findViewById(R.id.base_device_conrtol_detection_insert_view);
        mDetectionInsertViewLayout.setBackgroundColor(backgroundColor);
        mDetectionInsertViewLayout.setBackgroundResource(R.drawable.shape_siemens_air_detector_device_msg);
        mDetectionInsertViewLayout.setBackground(new ColorDrawable(backgroundColor));

        // The scroll is posted with a 50 ms delay through controlHandler, creating the handler
        // first if needed, so the new text is laid out before scrolling to the end.
        if (refreshScrollView != null) {
            // 滚动条滚动到底部
            if (controlHandler == null) {
                ensureControlHandler();
            }
            controlHandler.postDelayed(new ScrollToEndRunnable(this, refreshScrollView), 50L);
        }
    }

    /**
     * 由Presenter通知界面，设备属性有更新
     *
     * @param serviceId 服务ID
     * @param service   实体对象
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity service) {
        // Refreshes the device status from the database first, then sends the update by service ID
        // to the matching presenter call. The service ID and the entity type must both match a
        // branch for anything to happen.
        if (TextUtils.isEmpty(serviceId) || service == null) {
            Logger2.info(true, LOG_TAG, new Object[] { " refreshDeviceProperty() serviceId/entity is empty" });
            return;
        }

        if (airDetectorPresenter == null) {
            Logger2.info(true, LOG_TAG, new Object[] { " refreshDeviceProperty() mPresenter is empty" });
            return;
        }
        // 设备属性有更新状态，则同步刷新列表的设备信息
        syncDeviceStatus();

        // Cube插入以及拔出状态
        if (TextUtils.equals(serviceId, "cube") && service instanceof AirDetectorCubeEntity) {
            AirDetectorCubeEntity airDetectorCubeEntity = (AirDetectorCubeEntity) service;
            String cubeDeviceSn = airDetectorCubeEntity.getCubeDeviceSn();
            // 初始状态时不提示
            if (!TextUtils.equals("0", lastCubeSn)
                && cubeDeviceSn != null
                // 发生变化时才处理
                && !TextUtils.equals(cubeDeviceSn, lastCubeSn)) {
                if (TextUtils.isEmpty(cubeDeviceSn)) {
                    Toast.makeText(DeviceSiemensAirDetectorControlActivity.this,
                        getString(R.string.siemens_air_detector_cube_remove_tips), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DeviceSiemensAirDetectorControlActivity.this,
                        getString(R.string.siemens_air_detector_cube_insert_tips), Toast.LENGTH_SHORT).show();
                }
            }

            HiLinkDeviceEntity hiLinkDeviceEntity = deviceEntity;
            // Rewrites the cube service's data on the cached device entity so it holds only
            // {"devID": serial}, which is the form a later control command sends.
            if (serviceId != null && cubeDeviceSn != null && hiLinkDeviceEntity != null && hiLinkDeviceEntity.getServices() != null) {
                for (ServiceEntity serviceEntity : hiLinkDeviceEntity.getServices()) {
                    if (serviceEntity.getServiceId() != null && TextUtils.equals(serviceEntity.getServiceId(), serviceId)) {
                        // control时只下发devID字段
                        HashMap<String, String> controlData = new HashMap<>(1);
                        controlData.put("devID", cubeDeviceSn);
                        serviceEntity.setData(JSON.toJSONString(controlData));
                    }
                }
            }

            lastCubeSn = cubeDeviceSn;

            AirDetectorPresenter presenter = airDetectorPresenter;
            // The presenter tracks its own serial, so the view is switched only when that serial
            // changes. An empty serial falls back to DOCK_VIEW. A new serial is looked up in the
            // device cache, and the mode is chosen from that cube's product ID. If the lookup
            // finds no device, the mode is left as it was, and because cubeSn is already updated,
            // the same serial is not looked up again.
            if (airDetectorCubeEntity.getCubeDeviceSn() != null) {
                String newCubeSn = airDetectorCubeEntity.getCubeDeviceSn();
                if (!TextUtils.equals(newCubeSn, presenter.cubeSn)) {
                    presenter.cubeSn = newCubeSn;
                    String viewMode = "DOCK_VIEW";
                    if (newCubeSn.isEmpty()) {
                        Logger2.info(true, "k50", new Object[] { "cube pull out" });
                        presenter.switchViewMode("DOCK_VIEW");
                    } else {
                        LogMasker.mask(newCubeSn);
                        // This needs the presenter's cache manager, which onDestroy sets to null.
                        // Updates must therefore not arrive after teardown.
                        AiLifeDeviceEntity cubeEntity = presenter.deviceCacheManager.deviceStore.getDevice(newCubeSn);
                        if (cubeEntity != null && cubeEntity.getDeviceInfo() != null) {
                            presenter.updateDevice(cubeEntity);
                            String productId = cubeEntity.getDeviceInfo().getProductId();
                            if (TextUtils.equals(productId, "108R")) {
                                viewMode = "DOCK_WITH_RED_CUBE_VIEW";
                            } else if (TextUtils.equals(productId, "108Q")) {
                                viewMode = "DOCK_WITH_BLUE_CUBE_VIEW";
                            } else {
                                Logger2.info(true, "k50", new Object[] { "NOT Match the cube" });
                            }
                            presenter.switchViewMode(viewMode);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(serviceId, "airDetector")
            && service instanceof AirDetectorEntity) {
            // Offline status is read before the update. The refresh time is then stamped with the
            // current time only for a device that is online.
            boolean isOffline = isDeviceOffline();
            airDetectorPresenter.updateAirDetector((AirDetectorEntity) service);
            if (!isOffline) {
                airDetectorPresenter.updateRefreshTime(new Date());
            }
        } else if (TextUtils.equals(serviceId, "airQualityReminder")
            && service instanceof AirQualityReminderEntity) {
            AirQualityReminderEntity reminderEntity = (AirQualityReminderEntity) service;
            reminderEntity.toString();
            // Each reminder flag equal to 1 adds its code and any other value removes it. The
            // codes are closeWindow 14, dehumidify 11, humidity 12, openWindow 15 and purifyAir
            // 13, the same codes showReminderMessage turns into text.
            if (reminderEntity.getCloseWindow() == 1) {
                airDetectorPresenter.addReminder(14);
            } else {
                airDetectorPresenter.removeReminder(14);
            }
            if (reminderEntity.getDehumidify() == 1) {
                airDetectorPresenter.addReminder(11);
            } else {
                airDetectorPresenter.removeReminder(11);
            }
            if (reminderEntity.getHumidity() == 1) {
                airDetectorPresenter.addReminder(12);
            } else {
                airDetectorPresenter.removeReminder(12);
            }
            if (reminderEntity.getOpenWindow() == 1) {
                airDetectorPresenter.addReminder(15);
            } else {
                airDetectorPresenter.removeReminder(15);
            }
            if (reminderEntity.getPurifyAir() == 1) {
                airDetectorPresenter.addReminder(13);
            } else {
                airDetectorPresenter.removeReminder(13);
            }
        } else if (TextUtils.equals(serviceId, "city")
            && service instanceof CityEntity) { // 城市
            airDetectorPresenter.updateCity((CityEntity) service);
        } else if (TextUtils.equals(serviceId, "battery")
            && service instanceof BatteryEntity) {
            BatteryEntity batteryEntity = (BatteryEntity) service;
            Logger2.info(true, "k50",
                new Object[] { "Refresh Battery Status: ", batteryEntity.getChargingStatus() });
            airDetectorPresenter.updateBattery(batteryEntity);
        } else if (TextUtils.equals(serviceId, "HCHOLevelRange")
            && service instanceof HchoLevelRangeEntity) {
            // 暂不处理
        } else if (TextUtils.equals(serviceId, "PM25LevelRange")
            && service instanceof Pm25LevelRangeEntity) {
            // 暂不处理
        } else if (TextUtils.equals(serviceId, "screenSetting")
            && service instanceof ScreenSleepSettingEntity) {
            // 暂不处理
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void setViewHeight(int dimen) {

    }

    /**
     * Only AirDetectorPresenter instances are kept; any other presenter is ignored and the current
     * one stays.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        if (presenter instanceof AirDetectorPresenter) {
            airDetectorPresenter = (AirDetectorPresenter) presenter;
        }
    }

    /**
     * 更新城市选择信息
     *
     * @param activity 当前界面
     * @param city     城市信息
     */
    public static void updateCityInfo(DeviceSiemensAirDetectorControlActivity activity, String city) {
        HashMap<String, String> controlData = new HashMap<>(1);
        controlData.put("city", city);
        activity.sendControlCommand("city", controlData);
    }

    /**
     * Needs a non-null deviceEntity. Any status other than the exact string "offline" counts as
     * online.
     */
    public final boolean isDeviceOffline() {
        return TextUtils.equals("offline", deviceEntity.getStatus());
    }

    public static void requestDeviceProperty(DeviceSiemensAirDetectorControlActivity activity) {
        activity.fetchDeviceProperty();
    }

    /**
     * Asks over MQTT for the airDetector service of the presenter's device, with the result going
     * to the presenter's property callback. Nothing is sent while the device is offline or when no
     * presenter or device ID is known.
     */
    public final void fetchDeviceProperty() {
        if (airDetectorPresenter != null && !isDeviceOffline()) {
            AirDetectorPresenter presenter = airDetectorPresenter;
            HiLinkDeviceEntity presenterDevice = presenter.deviceEntity;
            if (presenterDevice != null && presenterDevice.getDeviceId() != null) {
                presenter.deviceControlManager.getDevicePropertyFromMqtt(presenter.propertyCallback,
                    presenter.deviceEntity.getDeviceId(), "airDetector");
            }
        }
    }

    public final void updateOfflineState() {
        if (deviceEntity == null) {
            return;
        }

        // When offline, all reminder codes 11 to 17 are cleared, including an earlier offline
        // notice, and then only the offline notice is shown again, since showReminderMessage skips
        // the other codes for an offline device. When online, only the offline notice is removed,
        // so any air-quality reminders remain.
        if (TextUtils.equals(deviceEntity.getStatus(), "offline")) {
            dockIndicatorView.setOffline(true);
            cubeIndicatorView.setOffline(true);
            // 清除已有的提示信息
            int[] msgs = new int[] {11, 12, 13, 14, 15, 16, 17};

            for (int i = 0; i < msgs.length; i++) {
                int msg = msgs[i];
                removeDetectionText(msg);
            }
            // 显示离线提示
            showReminderMessage(16);
        } else {
            dockIndicatorView.setOffline(false);
            cubeIndicatorView.setOffline(false);
            removeDetectionText(16);
        }
    }

    /**
     * Copies the status from the stored device record into the in-memory device entity, and
     * reapplies the offline display only when the two differ. It is called on every service update
     * and when a pull-to-refresh starts.
     */
    public final void syncDeviceStatus() {
        if (deviceEntity == null || deviceEntity.getDeviceId() == null) {
            return;
        }

        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId());
        if (deviceInfoTable != null) {
            // A stored record whose JSON cannot be parsed yields null here, and the in-memory
            // status is left unchanged.
            AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtils.parseObject(deviceInfoTable.getDeviceInfo(),
                AiLifeDeviceEntity.class);
            // 同步设备offline状态
            if (aiLifeDeviceEntity != null && !TextUtils.equals(deviceEntity.getStatus(),
                aiLifeDeviceEntity.getStatus())) {
                aiLifeDeviceEntity.getStatus();
                deviceEntity.setStatus(aiLifeDeviceEntity.getStatus());
                updateOfflineState();
            }
        }
    }

    /**
     * Starts the background looper thread at most once. Later calls reuse the same handler until
     * onDestroy quits the thread.
     */
    public final void ensureControlHandler() {
        if (controlHandler == null) {
            HandlerThread handlerThread = SharedHelpers.startHandlerThread("DeviceSiemensAirDetectorControlActivity");
            controlThread = handlerThread;
            controlHandler = new ControlHandler(this, handlerThread.getLooper());
        }
    }

    /**
     * 在UI线程中处理刷新状态
     *
     * @param activity 触发dispatchRefreshState的上下文环境
     * @param msg      传递的msg参数
     */
    public static void dispatchRefreshState(DeviceSiemensAirDetectorControlActivity activity, int msg) {
        activity.runOnUiThread(new RefreshStateRunnable(activity, msg));
    }

    /**
     * 根据msg更新下拉刷新状态
     *
     * @param activity 触发setRefreshState的上下文环境
     * @param msg      传递的msg参数
     */
    public static void setRefreshState(DeviceSiemensAirDetectorControlActivity activity, int msg) {
        switch (msg) {
            case 2:
                activity.refreshLayout.setRefreshing(false);
                break;
            case 3:
                activity.refreshLayout.setRefreshing(false);
                activity.refreshLayout.setRefreshing(false);
                break;
            case 1:
                activity.refreshLayout.setRefreshing(true);
                activity.syncDeviceStatus();
                break;
            default:
                break;
        }
    }
}
