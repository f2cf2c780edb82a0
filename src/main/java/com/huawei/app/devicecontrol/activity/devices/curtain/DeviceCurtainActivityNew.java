/*
 * Controls a curtain through the openLevel and motor services, or animates it locally when
 * userExperienceFlag is set. initView builds the toolbar only when CurtainButtonFactory returns a
 * button of type 1. The factory is fed the device profile, or a built-in default with a motor mode
 * and an openLevel level characteristic. initView also picks the window background from stored
 * weather text and the hour. Without the flag, open and close send motor modes 1 and 2, while
 * half-open and seek bar releases set a target level on the cached OpenLevelEntity and send it.
 * With the flag, CurtainNewHandler steps the shared position field once per second while
 * isActionPending stays set.
 */
package com.huawei.app.devicecontrol.activity.devices.curtain;

import android.content.res.TypedArray;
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

import cafebabe.ObjectHandler;
import cafebabe.StringUtils2;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.ImageViewUtils;
import cafebabe.AppContext2;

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
import java.util.List;
import java.util.Map;

/**
 * 窗帘新版本
 */
public class DeviceCurtainActivityNew extends BaseDeviceActivity implements DeviceControlToolBar.OnItemClickListener2,
        SeekBar.OnSeekBarChangeListener {
    public static final String TAG23 = DeviceCurtainActivityNew.class.getSimpleName();

    private static final int END_POSITION_TEN = 10;

    private static final int VALUE_TEN = 10;

    private static final int DELAY_TIME = 1000;

    /**
     * Handler message code that steps the picture up. handleMessage tells all four codes apart
     * only by what, so they must stay distinct.
     */
    private static final int LEFT_MOVE = 101;

    /**
     * Handler message code that holds the picture at the half-open position.
     */
    private static final int HALF_MOVE = 4;

    /**
     * Half-open point on the 0 to 10 position scale; multiplied by VALUE_TEN it becomes level 50.
     */
    private static final int HALF_POSITION_VALUE = 5;

    private static final int STOP_MOVE = 3;

    /**
     * Handler message code that steps the picture down toward 0; it is sent by the close button.
     */
    private static final int HANDLER_MOVE = -2;

    /**
     * Used both as a map capacity and as the value 2 of the motor close mode.
     */
    private static final int TWICE_SIZE = 2;

    public View rootView13;

    public LinearLayout curtainContainer;

    public RelativeLayout backgroundLayout;

    public ImageView backgroundImage;

    public RelativeLayout bottomLayout;

    public SeekBar progressBar;

    public DeviceControlToolBar controlToolBar;

    /**
     * Index into the curtain picture array, shared with the handler, whose own steps keep it
     * between 0 and 10.
     */
    public int position = 0;

    public CurtainNewHandler handler;

    /**
     * Set by every toolbar click in experience mode, and cleared by STOP_MOVE or a seek bar touch.
     * Queued steps that find it false do nothing.
     */
    public boolean isActionPending = false;

    /**
     * Buttons from CurtainButtonFactory; their types decide in initView whether the bottom area
     * and the toolbar appear.
     */
    public List<BaseControlButton> buttons;

    @Override
    public View createContentView() {
        if (rootView13 == null) {
            rootView13 = LayoutInflater.from(AppContext2.getAppContext())
                    .inflate(R.layout.activity_hw_other_devices_curtain_emui_new, null);
        }
        return rootView13;
    }

    @Override
    public void onItemClick(DeviceControlButton controlButton, int index, Object data) {
        if (controlButton == null) {
            return;
        }
        // Open and close go to the motor service as modes 1 and 2, and half-open goes through
        // modifyCurtainParams as level 50. In experience mode all three only start a local
        // animation.
        if (controlButton.getUserId() == R.id.curtainl) {
            if (userExperienceFlag) {
                isActionPending = true;
                sendCurtainMessage(LEFT_MOVE);
            } else {
                Map<String, Object> params = new HashMap<>(TWICE_SIZE);
                params.put("mode", 1);
                sendControlCommand("motor", params);
                Logger2.info(true, TAG23, new Object[]{"Curtains all open control commands"});
            }
        } else if (controlButton.getUserId() == R.id.curtainp) {
            if (userExperienceFlag) {
                isActionPending = true;
                sendCurtainMessage(HALF_MOVE);
            } else {
                modifyCurtainParams(VALUE_TEN * HALF_POSITION_VALUE);
                Logger2.info(true, TAG23, new Object[]{"The curtain is issued with a half open control command"});
            }
        } else if (controlButton.getUserId() == R.id.curtainr) {
            if (userExperienceFlag) {
                isActionPending = true;
                sendCurtainMessage(HANDLER_MOVE);
            } else {
                Map<String, Object> params = new HashMap<>(TWICE_SIZE);
                params.put("mode", TWICE_SIZE);
                sendControlCommand("motor", params);
                Logger2.info(true, TAG23,
                        new Object[]{"All the curtains are closed and the control command is issued."});
            }
        } else {
            Logger2.info(true, TAG23, new Object[]{"other id"});
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String service) {
        // Maps each supported service name to its entity type; any other name is logged and yields
        // null.
        BaseServiceTypeEntity openLevelEntity = null;
        if (TextUtils.equals("openLevel", service)) {
            openLevelEntity = new OpenLevelEntity();
        } else if (TextUtils.equals("motor", service)) {
            openLevelEntity = new MotorEntity();
        } else {
            Logger2.info(true, TAG23, new Object[]{"createEntity other"});
        }
        return openLevelEntity;
    }

    @Override
    public void init() {
        if (!userExperienceFlag) {
            if ("online".equalsIgnoreCase(deviceStatus)) {
                setTitleBackgroundColor(ContextCompat.getColor(DeviceCurtainActivityNew.this,
                        R.color.title_bg_color_online));
                setWindowStatusBarColor(ContextCompat.getColor(DeviceCurtainActivityNew.this,
                        R.color.title_bg_color_online));
                titleView.setStyle(2);
                disableRefresh();
                enableRefresh();
            }
        } else {
            // Experience mode seeds currentPropertyMap with a half-open openLevel entry, current
            // and target both 50, before creating the handler.
            OpenLevelEntity openLevelEntity = new OpenLevelEntity();
            openLevelEntity.setCurrentLevel(VALUE_TEN * HALF_POSITION_VALUE);
            openLevelEntity.setTargetLevel(VALUE_TEN * HALF_POSITION_VALUE);
            currentPropertyMap.put("openLevel", openLevelEntity);
            handler = new CurtainNewHandler(this);
        }
    }

    @Override
    public void initView() {
        // Relies on createContentView having set rootView13; unlike createContentView, this method
        // does not inflate it.
        curtainContainer = rootView13.findViewById(R.id.hw_other_device_curtain3);
        backgroundLayout = rootView13.findViewById(R.id.hw_other_device_curtain3_bg);
        backgroundImage = rootView13.findViewById(R.id.hw_other_device_curtain3_image);
        bottomLayout = rootView13.findViewById(R.id.hw_other_device_curtain3_rl);
        progressBar = rootView13.findViewById(R.id.hw_other_device_curtain_progressbar3);
        controlToolBar = rootView13.findViewById(R.id.hw_device_curtain3_control_tb);
        ImageViewUtils.loadBackground(curtainContainer, R.drawable.bg, 16);
        progressBar.setOnSeekBarChangeListener(this);
        // position is still 0 here, so picture 0 shows until a report or an animation moves it.
        setCurtainShow(position);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
                && deviceEntity.getDeviceInfo().getProductId() != null) {
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity.getDeviceInfo().getProductId());
        }

        // 未获取到设备配置时使用默认配置
        if (profileConfig == null) {
            profileConfig = new DeviceProfileConfig();
            // The fallback holds a motor service with a mode characteristic and an openLevel
            // service with a level characteristic, so the button factory has both to work from.
            List<ServiceInfo> serviceInfos = StringUtils2.createServiceList(2, profileConfig);
            ServiceInfo service = StringUtils2.createServiceInfo("motor");
            List<CharacteristicInfo> characteristicInfos = new ArrayList<>(2);
            service.setCharacteristics(characteristicInfos);
            serviceInfos.add(service);
            CharacteristicInfo characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("mode");
            characteristicInfos.add(characteristicInfo);
            ArrayList valueInfos = StringUtils2.createValueList(2, characteristicInfo);
            // The loop's only work is the addValue call in its update clause, whose return value
            // becomes the next index; the loop ends once that index reaches 13.
            for (int i = 0; i < 13; i = StringUtils2.addValue(i, valueInfos, i, 1)) {
            }
            service = StringUtils2.createServiceInfo("openLevel");
            characteristicInfos = new ArrayList<>(2);
            service.setCharacteristics(characteristicInfos);
            serviceInfos.add(service);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("level");
            characteristicInfos.add(characteristicInfo);
        }
        // Each button's type drives the layout: 0 shows the bottom area, 1 builds the three-button
        // toolbar, and -1 hides the bottom area. With several buttons, the last visibility type in
        // the list wins.
        buttons = new CurtainButtonFactory(CurtainButtonFactory.CurtainStyle.NORMAL).createButtons(this, profileConfig);
        if (buttons != null && !buttons.isEmpty()) {
            for (BaseControlButton controlButton : buttons) {
                switch (controlButton.getType()) {
                    case 0:
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        DeviceControlToolBar.ButtonConfig left = new DeviceControlToolBar.ButtonConfig();
                        left.userId = R.id.curtainl;
                        left.iconRes = R.drawable.device_curtain_to_left_new;
                        left.title = getString(R.string.device_curtain_open_emui);
                        DeviceControlToolBar.ButtonConfig right = new DeviceControlToolBar.ButtonConfig();
                        right.userId = R.id.curtainp;
                        right.iconRes = R.drawable.device_curtain_to_half_new;
                        right.title = getString(R.string.device_curtain_half_emui);
                        DeviceControlToolBar.ButtonConfig close = new DeviceControlToolBar.ButtonConfig();
                        close.userId = R.id.curtainr;
                        close.iconRes = R.drawable.device_curtain_to_right_new;
                        close.title = getString(R.string.device_curtain_close_emui);
                        // Added as close, half-open and open; clicks are told apart by userId.
                        List<DeviceControlToolBar.ButtonFactory> buttonFactories = new ArrayList<>(TWICE_SIZE);
                        buttonFactories.add(close);
                        buttonFactories.add(right);
                        buttonFactories.add(left);
                        controlToolBar.addItems(buttonFactories);
                        controlToolBar.setOnItemClickListener(this);
                        break;
                    case -1:
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    default:
                        Logger2.info(true, TAG23, new Object[]{"addButtonToLocation type = ", controlButton.getType()});
                        break;
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        String temp = "";
        // The text comes from the first stored weather entry with non-empty text. With no stored
        // data or no text, the background is left as it is.
        String data = DataBaseApi.getInternalStorage("weather_temp");
        if (!TextUtils.isEmpty(data)) {
            List<WeatherTemperatureEntity> temperatureEntities = JsonUtils.parseList(data,
                    WeatherTemperatureEntity.class);
            if (temperatureEntities == null || temperatureEntities.isEmpty()) {
                // An empty or unparsable list returns from initView at once, which skips only the
                // background choice; the views and toolbar are already set up.
                return;
            }
            for (WeatherTemperatureEntity weatherTemperatureEntity : temperatureEntities) {
                temp = weatherTemperatureEntity.getWeatherText();
                if (!TextUtils.isEmpty(temp)) {
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            // Rain and snow take precedence. Otherwise the hour picks the day picture from 6:00
            // through 17:59 and the night picture at other times.
            if (temp.contains(getString(R.string.weather_rain))) {
                ImageViewUtils.loadBackground(this.backgroundLayout, R.drawable.image_fengjing_xiayu, 16);
            } else if (temp.contains(getString(R.string.weather_snow))) {
                ImageViewUtils.loadBackground(this.backgroundLayout, R.drawable.image_fengjing_xiaxue, 16);
            } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 17) {
                ImageViewUtils.loadBackground(this.backgroundLayout, R.drawable.image_fengjing_qing, 16);
            } else {
                ImageViewUtils.loadBackground(this.backgroundLayout, R.drawable.image_fengjing_wanshang, 16);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void releaseResources() {
        // Stops the experience-mode animation chain when the page is closed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean isForUser) {
        // 此处留空，无需处理
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Stops a running experience animation at its next step. The half-open loop reposts itself
        // and ends only through this, another button, or releaseResources.
        isActionPending = false;
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        int position;
        // 将进度换算为窗帘位置
        if (seekBar.getProgress() > 5) {
            // For example, progress 37 gives (37 - 6) / 10 + 1 = 4. The position is only used in
            // experience mode.
            position = (seekBar.getProgress() - 5 - 1) / VALUE_TEN + 1;
        } else {
            position = 0;
        }
        int progress = seekBar.getProgress();
        Logger2.info(true, TAG23, new Object[]{"seekBar.getProgress = ", progress});

        if (userExperienceFlag) {
            progressBar.setProgress(progress);
            setCurtainShow(position);
            this.position = position;
        } else {
            // The raw progress, not the rounded position, is sent as the target level, so 37 stays
            // 37.
            modifyCurtainParams(progress);
        }
    }

    @Override
    public void onControlFinished() {
        // 此处留空，无需处理
    }

    /**
     * Writes the requested level into the cached openLevel entity and sends the value read back
     * from it as targetLevel. If the map has no OpenLevelEntity under openLevel, the command is
     * still sent, with an empty parameter map.
     */
    public final void modifyCurtainParams(int position) {
        Map<String, Object> params = new HashMap<>(TWICE_SIZE);
        if (!(currentPropertyMap == null || currentPropertyMap.isEmpty())) {
            BaseServiceTypeEntity entity = currentPropertyMap.get("openLevel");
            if (entity instanceof OpenLevelEntity) {
                OpenLevelEntity openLevelEntity = (OpenLevelEntity) entity;
                openLevelEntity.setTargetLevel(position);
                params.put("targetLevel", openLevelEntity.getTargetLevel());
            }
        }
        sendControlCommand("openLevel", params);
    }

    public final void sendCurtainMessage(int message) {
        // A stop is posted at once without clearing the queue. It runs before the pending step,
        // which is a second away, and clears isActionPending so that step does nothing.
        if (message == STOP_MOVE) {
            Message stopMsg = handler.obtainMessage();
            stopMsg.what = message;
            handler.sendMessage(stopMsg);
        } else {
            // Any other code first removes every queued message, so a new button replaces the
            // running chain. The step is then scheduled one second later.
            handler.removeCallbacksAndMessages(null);
            Message msg = handler.obtainMessage();
            msg.what = message;
            handler.sendMessageDelayed(msg, DELAY_TIME);
        }
    }

    public final void setCurtainShow(int position) {
        Logger2.info(true, TAG23, new Object[]{"Set the position of the curtain, position : ", position});
        this.position = position;
        TypedArray ta = getResources().obtainTypedArray(R.array.curtain_show_background_picture_array);
        int count = ta.length();
        // An empty array leaves the picture unchanged. A position outside the array is still
        // stored but draws nothing.
        if (count == 0) {
            ta.recycle();
            return;
        }
        int[] imageResource = new int[count];
        for (int i = 0; i < count; i++) {
            imageResource[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        if (position >= 0 && position < count) {
            ImageViewUtils.loadImage(backgroundImage, imageResource[position]);
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        Logger2.info(true, TAG23, new Object[]{"Curtains refresh the UI"});
        // Any non-empty service id is accepted; only an OpenLevelEntity changes the view, so other
        // entity types such as MotorEntity are ignored.
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        if (entity instanceof OpenLevelEntity) {
            OpenLevelEntity openLevelEntity = (OpenLevelEntity) entity;
            int currentPercent = openLevelEntity.getCurrentLevel();
            int setPercent = openLevelEntity.getTargetLevel();
            int position = 0;
            Logger2.info(true, TAG23, new Object[]{"Current curtain opening degree currentLevel = ", currentPercent,
                    "Current curtain target opening degree targetLevel = ", setPercent});
            // The seek bar follows the target level and the picture follows the current level. For
            // example, current 50 gives (50 - 6) / 10 + 1 = 5.
            progressBar.setProgress(setPercent);
            if (currentPercent > 5) {
                position = (currentPercent - 5 - 1) / VALUE_TEN + 1;
            } else {
                position = 0;
            }
            setCurtainShow(position);
        }
    }

    /**
     * 体验模式下逐步移动窗帘显示的 Handler
     */
    public static class CurtainNewHandler extends ObjectHandler {
        public CurtainNewHandler(DeviceCurtainActivityNew activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object instance, Message msg) {
            DeviceCurtainActivityNew activity = (DeviceCurtainActivityNew) instance;
            if (activity == null || msg == null) {
                return;
            }
            // Half-open jumps straight to position 5 and reposts itself every second while the
            // flag stays set. The picture holds there until a seek bar touch, another button or
            // releaseResources ends the loop.
            if (msg.what == HALF_MOVE) {
                if (activity.isActionPending) {
                    activity.setCurtainShow(VALUE_TEN / TWICE_SIZE);
                    activity.sendCurtainMessage(HALF_MOVE);
                }
            } else if (msg.what == STOP_MOVE) {
                activity.isActionPending = false;
            } else if (msg.what == LEFT_MOVE) {
                // Open adds one position per second up to 10, and the step that reaches 10 posts
                // STOP_MOVE, so from 0 it takes ten steps. Starting at 10, it stops at once.
                if (activity.isActionPending) {
                    if (activity.position < END_POSITION_TEN) {
                        activity.setCurtainShow(++activity.position);
                    }
                    if (activity.position >= END_POSITION_TEN) {
                        activity.sendCurtainMessage(STOP_MOVE);
                    } else {
                        activity.sendCurtainMessage(LEFT_MOVE);
                    }
                }
            } else if (msg.what == HANDLER_MOVE) {
                // Close mirrors open down to 0. Starting at 0, it stops at once without changing
                // the picture.
                if (activity.isActionPending) {
                    if (activity.position > 0) {
                        activity.setCurtainShow(--activity.position);
                    }
                    if (activity.position <= 0) {
                        activity.sendCurtainMessage(STOP_MOVE);
                    } else {
                        activity.sendCurtainMessage(HANDLER_MOVE);
                    }
                }
            }
        }
    }
}
