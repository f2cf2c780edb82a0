/*
 * Drives the control screen for a motorised push window. The window's state is shown as one of
 * eleven images and a progress bar. In normal mode, toolbar taps and seek bar releases become
 * "motor" mode or "openLevel" target commands through sendControlCommand. refreshServiceView then
 * moves the bar and the image to match the levels the device reports. When userExperienceFlag is
 * set, no command is sent: CurtainPushHandler reposts messages once a second to step the image up
 * or down, and the mIsAutoMoving flag decides whether each step continues. createContentView must
 * run before initView, because initView reads mRootView, and init must create mHandler before any
 * experience-mode action posts a message.
 */
package com.huawei.app.devicecontrol.activity.devices.curtain;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.ImageViewUtils;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.app.devicecontrol.view.device.DeviceControlToolBar;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.factory.CurtainButtonFactory;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.weather.WeatherTemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.MotorEntity;
import com.huawei.smarthome.common.entity.servicetype.OpenLevelEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own toolbar and seek bar, and uses userExperienceFlag, deviceStatus,
 * currentPropertyMap and profileConfig from the base activity to choose between real commands and
 * the local animation.
 */
public class DeviceCurtainPushActivity extends BaseDeviceActivity
        implements DeviceControlToolBar.OnItemClickListener2, SeekBar.OnSeekBarChangeListener {
    /**
     * LOG
     */
    public static final String TAG = DeviceCurtainPushActivity.class.getSimpleName();

    /**
     * Set the curtain state to the background image array
     */
    public static final int[] POSITION_IMAGES = {
        R.drawable.image_tuichuangqi_00, R.drawable.image_tuichuangqi_10, R.drawable.image_tuichuangqi_20,
        R.drawable.image_tuichuangqi_30, R.drawable.image_tuichuangqi_40, R.drawable.image_tuichuangqi_50,
        R.drawable.image_tuichuangqi_60, R.drawable.image_tuichuangqi_70, R.drawable.image_tuichuangqi_80,
        R.drawable.image_tuichuangqi_90, R.drawable.image_tuichuangqi_100,
    };

    /**
     * View
     */
    public View mRootView;

    /**
     * The outermost layer of the curtain
     */
    public LinearLayout mRootLayout;

    /**
     * The background layer of the curtain
     */
    public RelativeLayout mBgLayout;

    /**
     * Used to set the status of the machine curtain
     */
    public ImageView mBgImage;

    /**
     * Operation button of machine curtain
     */
    public RelativeLayout mControlButtonLayout;

    /**
     * Machine curtain roller shutter progress bar
     */
    public SeekBar mProgressBar;

    /**
     * Control buttons for the whole page
     */
    public DeviceControlToolBar mCurtainView;

    /**
     * button configuration item
     */
    public List<BaseControlButton> mButtons;

    /**
     * Curtain hole bit
     */
    public int mCurrentPosition = 0;

    /**
     * Whether the curtain is moving automatically
     */
    public boolean mIsAutoMoving = false;

    /**
     * Filled from the device info in initView and stays null when the device entity or its info is
     * missing, in which case no profile lookup is made.
     */
    public String mProduteId = null;

    /**
     * Only created by init in experience mode, so it stays null otherwise; sendDelayedMessage
     * dereferences it and is only reached from experience-mode branches.
     */
    public CurtainPushHandler mHandler;

    @Override
    public View createContentView() {
        // Inflates the layout once and reuses the cached view on later calls, so every
        // findViewById in initView sees the same tree.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContextHelper.getAppContext())
                    .inflate(R.layout.activity_hw_other_devices_curtain_push, null);
        }
        return mRootView;
    }

    @Override
    public void releaseResources() {
        AppLogger.info(true, TAG, new Object[] {"release()"});
    }

    /**
     * In experience mode each button raises mIsAutoMoving and starts a message chain one second
     * later: 101 steps open, 4 holds half open, -2 steps closed. Otherwise the matching device
     * command is sent at once.
     */
    @Override
    public void onItemClick(DeviceControlButton button, int position, Object object) {
        if (button == null) {
            return;
        }
        if (button.getUserId() == R.id.curtainl) {
            // 全部打开
            if (userExperienceFlag) {
                // 体验馆
                mIsAutoMoving = true;
                sendDelayedMessage(101);
            } else {
                // 非体验馆
                HashMap map = new HashMap(2);
                // Mode 1 under the "motor" service opens fully; the close branch below sends mode
                // 2 under the same service.
                map.put("mode", 1);
                sendControlCommand("motor", map);
                AppLogger.info(true, TAG, new Object[] {"Curtains all open control commands"});
            }
        } else if (button.getUserId() == R.id.curtainp) {
            // 半开
            if (userExperienceFlag) {
                // 体验馆
                mIsAutoMoving = true;
                // Half open has no motor mode of its own, so outside experience mode it is sent as
                // an openLevel target of 50.
                sendDelayedMessage(4);
            } else {
                // 非体验馆
                sendOpenLevel(50);
                AppLogger.info(true, TAG, new Object[] {"The curtain is issued with a half open control command"});
            }
        } else if (button.getUserId() == R.id.curtainr) {
            // 关闭
            if (userExperienceFlag) {
                // 体验馆
                mIsAutoMoving = true;
                sendDelayedMessage(-2);
            } else {
                // 非体验馆
                HashMap map = new HashMap(2);
                map.put("mode", 2);
                sendControlCommand("motor", map);
                AppLogger.info(true, TAG,
                        new Object[] {"All the curtains are closed and the control command is issued"});
            }
        } else {
            AppLogger.info(true, TAG, new Object[] {"other id"});
        }
    }

    /**
     * Returns null for any service id other than "openLevel" and "motor", after logging it.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity entity = null;
        if (TextUtils.equals(serviceId, "openLevel")) {
            // 机械推拉窗
            entity = new OpenLevelEntity();
        } else if (TextUtils.equals(serviceId, "motor")) {
            // 机械推拉窗控制
            entity = new MotorEntity();
        } else {
            AppLogger.info(true, TAG, new Object[] {"createEntity other"});
        }
        return entity;
    }

    @Override
    public void init() {
        // Outside experience mode, the title styling and refresh only happen while deviceStatus
        // equals "online", compared without regard to case.
        if (!userExperienceFlag) {
            // 非体验馆
            String status = this.deviceStatus;
            if ("online".equalsIgnoreCase(status)) {
                setTitleBackgroundColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
                setWindowStatusBarColor(ContextCompat.getColor(this, R.color.curtain_push_title_background));
                titleView.setStyle(2);
                // Refresh is disabled before it is enabled, so it is started anew rather than left
                // in whatever state it had.
                disableRefresh();
                enableRefresh();
            }
        } else {
            // 体验馆
            OpenLevelEntity openLevelEntity = new OpenLevelEntity();
            // Seeds a cached openLevel entity at 50, so sendOpenLevel and refreshServiceView have
            // an entity to work with even without a real device.
            openLevelEntity.setCurrentLevel(50);
            openLevelEntity.setTargetLevel(50);
            currentPropertyMap.put("openLevel", openLevelEntity);
            // The handler exists only in experience mode, matching the only paths that post
            // messages.
            mHandler = new CurtainPushHandler(this);
        }
    }

    @Override
    public void initView() {
        // All views come from mRootView, so createContentView must already have inflated it.
        mRootLayout = mRootView.findViewById(R.id.hw_other_device_curtain_push);
        mBgLayout = mRootView.findViewById(R.id.hw_other_device_curtain_push_bg);
        mBgImage = mRootView.findViewById(R.id.hw_other_device_curtain_push_image);
        mControlButtonLayout = mRootView.findViewById(R.id.hw_other_device_curtain_push_rl);
        mProgressBar = mRootView.findViewById(R.id.hw_other_device_curtain_push_progressbar);
        mCurtainView = mRootView.findViewById(R.id.hw_device_curtain_push_control_tb);
        ImageViewUtils.loadDrawable(mRootLayout, R.drawable.bg, 16);
        // 机械推拉窗进度条监听
        mProgressBar.setOnSeekBarChangeListener(this);

        // 初始化状态为全关闭状态
        setCurtainPosition(0);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            mProduteId = deviceEntity.getDeviceInfo().getProductId();
        }
        if (mProduteId != null) {
            // Looks up the product's profile; when this returns null or no product id is known,
            // the block below builds a local profile.
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(mProduteId);
        }

        // 先本地写死
        if (profileConfig == null) {
            // The local profile has a "motor" service with a "mode" characteristic and an
            // "openLevel" service with a "level" characteristic, the two services
            // createServiceEntity handles.
            CharacteristicInfo modeInfo = null;
            List<ServiceInfo> services = new ArrayList<>(2);
            ServiceInfo motorInfo = SharedHelpers.createServiceInfo("motor");
            List<CharacteristicInfo> characteristics = new ArrayList<CharacteristicInfo>(2);
            motorInfo.setCharacteristics(characteristics);
            services.add(motorInfo);
            modeInfo = new CharacteristicInfo();
            modeInfo.setCharacteristicName("mode");
            characteristics.add(modeInfo);
            ArrayList range = new ArrayList<>(2);
            for (int i = 0; i < 13; i = SharedHelpers.addAndAdvance(i, range, i, 1)) {
            }
            CharacteristicInfo openLevelInfo = null;
            ServiceInfo openLevelService = SharedHelpers.createServiceInfo("openLevel");
            List<CharacteristicInfo> characteristics2 = new ArrayList<>(2);
            openLevelService.setCharacteristics(characteristics2);
            services.add(openLevelService);
            openLevelInfo = new CharacteristicInfo();
            openLevelInfo.setCharacteristicName("level");
            characteristics2.add(openLevelInfo);
            DeviceProfileConfig profileConfig2 = new DeviceProfileConfig();
            profileConfig2.setServices(services);
            profileConfig = profileConfig2;
        }
        CurtainButtonFactory buttonFactory = new CurtainButtonFactory(CurtainButtonFactory.CurtainStyle.PUSH);
        // The factory reads the profile to decide which controls exist; a null list skips all
        // button setup.
        mButtons = buttonFactory.createButtons(this, profileConfig);
        if (mButtons != null) {
            for (BaseControlButton baseControlButton : mButtons) {
                int type = baseControlButton.getType();
                // Type 1 fills the bottom toolbar, type -1 hides the control area and type 0 shows
                // it; other types are only logged.
                if (type == 1) {
                    DeviceControlToolBar.ButtonConfig config = new DeviceControlToolBar.ButtonConfig();
                    config.userId = R.id.curtainl;
                    config.iconRes = R.drawable.icon_tuichuangqi_open;
                    config.title = getString(R.string.device_curtain_open_emui);
                    DeviceControlToolBar.ButtonConfig config2 = new DeviceControlToolBar.ButtonConfig();
                    config2.userId = R.id.curtainp;
                    config2.iconRes = R.drawable.icon_tuichuangqi_bankai;
                    config2.title = getString(R.string.device_curtain_half_emui);
                    DeviceControlToolBar.ButtonConfig config3 = new DeviceControlToolBar.ButtonConfig();
                    config3.userId = R.id.curtainr;
                    config3.iconRes = R.drawable.icon_tuichuangqi_close;
                    config3.title = getString(R.string.device_curtain_close_emui);
                    List<DeviceControlToolBar.ButtonFactory> buttonFactories = new ArrayList<>(3);
                    // Items are added as close, half open, open, in that order.
                    buttonFactories.add(config3);
                    buttonFactories.add(config2);
                    buttonFactories.add(config);
                    mCurtainView.addItems(buttonFactories);
                    mCurtainView.setOnItemClickListener(this);
                } else if (type == -1) {
                    mControlButtonLayout.setVisibility(View.GONE);
                } else if (type == 0) {
                    mControlButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    AppLogger.info(true, TAG, new Object[] {"addButtonToLocation type is other"});
                }
            }
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Reads a cached weather JSON string; when it is empty, the landscape background is left
        // unset.
        String weatherTemp = DataBaseApi.getInternalStorage("weather_temp");
        if (!TextUtils.isEmpty(weatherTemp)) {
            String weather = null;
            List<WeatherTemperatureEntity> cityEntityList =
                    JsonUtil3.parseArray(weatherTemp, WeatherTemperatureEntity.class);
            if (cityEntityList != null && !cityEntityList.isEmpty()) {
                Iterator<WeatherTemperatureEntity> iterator = cityEntityList.iterator();
                // Stops at the first entry with non-empty weather text. If none has any, weather
                // ends as the last entry's empty text and no background is chosen.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    WeatherTemperatureEntity weatherTempEntity = iterator.next();
                    weather = weatherTempEntity.getWeatherText();
                    if (!TextUtils.isEmpty(weather)) {
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(weather)) {
                // The rain and snow checks compare against localized strings, so they match text
                // in the app's current language.
                if (weather.contains(getString(R.string.weather_rain))) {
                    // 设置背景图片为 雨
                    ImageViewUtils.loadDrawable(mBgLayout, R.drawable.image_fengjing_xiayu, 16);
                } else if (weather.contains(getString(R.string.weather_snow))) {
                    // 设置背景图片为 雪
                    ImageViewUtils.loadDrawable(mBgLayout, R.drawable.image_fengjing_xiaxue, 16);
                } else {
                    // Hours 0-5 and 18-23 count as night: at 17:59 the hour is 17 and the day
                    // image shows, while at 18:00 the night image shows.
                    if (hour < 6 || hour > 17) {
                        // 天黑了，显示晚上图片
                        ImageViewUtils.loadDrawable(mBgLayout, R.drawable.image_fengjing_wanshang, 16);
                    } else {
                        // 天晴了，显示白天图片
                        ImageViewUtils.loadDrawable(mBgLayout, R.drawable.image_fengjing_qing, 16);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        AppLogger.info(true, TAG, new Object[] {"onProgressChanged() progress = ", progress});
    }

    /**
     * Clearing the flag ends any running animation: the next queued 101, 4 or -2 message sees it
     * false and does not repost.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // SeekBar 手动触摸，停止自动开关
        mIsAutoMoving = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        int progress = seekBar.getProgress();
        // 估算当前窗户孔位
        int position = 0;
        // Maps progress 0-100 to an image position 0-10 rounding toward the nearest tenth: 5 gives
        // 0, 6 and 15 give 1, 16 gives 2, 50 gives 1 + 44/10 = 5, and 100 gives 1 + 94/10 = 10.
        if (progress > 5) {
            position = 1 + (progress - 5 - 1) / 10;
        }
        AppLogger.info(true, TAG, new Object[] {"seekBar progress = ", progress});
        // In experience mode the image moves right away. Otherwise only the command goes out, and
        // the image follows later through refreshServiceView.
        if (userExperienceFlag) {
            mProgressBar.setProgress(progress);
            setCurtainPosition(position);
            mCurrentPosition = position;
        } else {
            // 下发命令
            sendOpenLevel(progress);
        }
    }

    @Override
    public void onControlFinished() {
        AppLogger.info(true, TAG, new Object[] {"modifyFinish()"});
    }

    /**
     * sendOpenLevel
     *
     * @param index openLevel
     */
    public final void sendOpenLevel(int index) {
        // Writes the requested level into the cached openLevel entity and sends it as
        // "targetLevel". When no such entity is cached, the map stays empty and the command still
        // goes out.
        HashMap map = new HashMap(2);
        Map<String, BaseServiceTypeEntity> map2 = currentPropertyMap;
        if (map2 != null && !map2.isEmpty()) {
            BaseServiceTypeEntity openLevelEntity = currentPropertyMap.get("openLevel");
            if (openLevelEntity instanceof OpenLevelEntity) {
                OpenLevelEntity object = (OpenLevelEntity) openLevelEntity;
                object.setTargetLevel(index);
                map.put("targetLevel", object.getTargetLevel());
            }
        }
        sendControlCommand("openLevel", map);
    }

    /**
     * 发送消息控制机械推拉窗自动移动
     *
     * @param commandId 需要下发的指令
     */
    public final void sendDelayedMessage(int commandId) {
        // Message 3 only clears mIsAutoMoving and is sent at once without clearing the queue. Any
        // other id first drops all pending messages, so one chain runs at a time, and is delivered
        // 1000 ms later.
        if (commandId == 3) {
            Message message = mHandler.obtainMessage();
            message.what = commandId;
            mHandler.sendMessage(message);
        } else {
            mHandler.removeCallbacksAndMessages(null);
            Message message = mHandler.obtainMessage();
            message.what = commandId;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * 设置机械推拉窗状态
     *
     * @param position 窗户孔位[0,1,2,3,4,5,6,7,8,9,10]
     */
    public final void setCurtainPosition(int position) {
        AppLogger.info(true, TAG, new Object[] {"Set the position of the curtain : position = ", position});
        // Positions outside 0-10, such as 11 or -1 from the handler's stepping, leave both
        // mCurrentPosition and the image unchanged.
        if (position >= 0 && position < POSITION_IMAGES.length) {
            mCurrentPosition = position;
            ImageViewUtils.loadDrawable(mBgImage, POSITION_IMAGES[position], 16);
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        AppLogger.info(true, TAG, new Object[] {"curtain push refresh UI"});
        if (entity instanceof OpenLevelEntity) {
            OpenLevelEntity openLevelEntity = (OpenLevelEntity) entity;
            AppLogger.info(true, TAG, new Object[] {"curtain push currentLevel = ", openLevelEntity.getCurrentLevel(),
                    " targetLevel = ", openLevelEntity.getTargetLevel()});
            // The seek bar follows the target level, while the image follows the current level.
            // For example, target 80 and current 42 put the bar at 80 and the image at 1 + 36/10 =
            // 4.
            mProgressBar.setProgress(openLevelEntity.getTargetLevel());
            int currentLevel = openLevelEntity.getCurrentLevel();
            int position = 0;
            if (currentLevel > 5) {
                position = 1 + ((currentLevel - 5) - 1) / 10;
            }
            setCurtainPosition(position);
        }
    }

    /**
     * Holds the activity through WeakHandler, which passes it to handleMessage as object; a null
     * object means nothing is left to update.
     */
    public static class CurtainPushHandler extends WeakHandler {
        public CurtainPushHandler(DeviceCurtainPushActivity deviceCurtainPushActivity) {
            super(deviceCurtainPushActivity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceCurtainPushActivity deviceCurtainPushActivity = (DeviceCurtainPushActivity) object;
            if (deviceCurtainPushActivity == null || message == null) {
                return;
            }
            int what = message.what;
            // -2 steps one position down, 101 one position up, 4 sets position 5, and 3 clears
            // mIsAutoMoving; any other id is ignored.
            if (what != -2) {
                if (what == 3) {
                    deviceCurtainPushActivity.mIsAutoMoving = false;
                    return;
                } else if (what != 4) {
                    if (what != 101) {
                        return;
                    }
                    if (deviceCurtainPushActivity.mIsAutoMoving) {
                        // The increment runs before setCurtainPosition, so from 10 the position
                        // becomes 11, which shows nothing new and triggers the stop below.
                        deviceCurtainPushActivity.setCurtainPosition(++deviceCurtainPushActivity.mCurrentPosition);
                        if (deviceCurtainPushActivity.mCurrentPosition > 10) {
                            deviceCurtainPushActivity.sendDelayedMessage(3);
                            return;
                        } else {
                            deviceCurtainPushActivity.sendDelayedMessage(101);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (deviceCurtainPushActivity.mIsAutoMoving) {
                        // Sets position 5 and reposts 4 every second for as long as mIsAutoMoving
                        // stays true.
                        deviceCurtainPushActivity.setCurtainPosition(5);
                        deviceCurtainPushActivity.sendDelayedMessage(4);
                        return;
                    }
                    return;
                }
            }
            // Mirrors the opening step: it counts down once a second, and when the position goes
            // below 0 it sends 3 to end the chain.
            if (deviceCurtainPushActivity.mIsAutoMoving) {
                deviceCurtainPushActivity.setCurtainPosition(--deviceCurtainPushActivity.mCurrentPosition);
                if (deviceCurtainPushActivity.mCurrentPosition < 0) {
                    deviceCurtainPushActivity.sendDelayedMessage(3);
                } else {
                    deviceCurtainPushActivity.sendDelayedMessage(-2);
                }
            }
        }
    }
}
