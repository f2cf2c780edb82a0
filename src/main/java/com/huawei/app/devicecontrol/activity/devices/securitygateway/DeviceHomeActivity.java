/*
 * Drives a gateway's home panel: an alarm switch with a delay countdown, a night light with a
 * brightness bar, a grid of shortcut entries, and a list holding one latest record per child
 * device. initView builds the views, creates DeviceHandler and hands it to the base page as
 * mHandler, then requests the child device list and the alertor property. Taps and bus events
 * change shared state (deviceRecords, cachedDevices, gridItems, the alertor flags) and post
 * numbered messages that DeviceHandler turns into view updates. The countdown runs as a chain of
 * messages 5 and 6 driven by alertorDelaying and delayCountdown.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AlertNotSetListener;
import cafebabe.AlertSettingClickListener;
import cafebabe.AlertorCallback;
import cafebabe.AppContextHelper;
import cafebabe.NightLightBrightnessListener;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceStateHelper;
import cafebabe.DevicePropertyCallback2;
import cafebabe.DeviceRecordLauncher;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceUtils3;
import cafebabe.EventBus;
import cafebabe.GatewayListAdapter;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.LightSwitchCallback;
import cafebabe.AppLogger;
import cafebabe.GatewayHintPopupClickListener;
import cafebabe.PositionState;
import cafebabe.PreferenceUtil;
import cafebabe.BaseResultCallback;
import cafebabe.ScenarioCountCallback;
import cafebabe.ShowClickListener;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.adapter.securitygateway.DeviceRecordAdapter;
import com.huawei.app.devicecontrol.view.GateGridView;
import com.huawei.app.devicecontrol.view.GuideBannerView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.SevenDeviceRecord;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.DiscoveryEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornAlertorEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornBellEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornDoorEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornLightEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornMotionSensorEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornPromptEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornTemperatureAndHumidityEntity;
import com.huawei.smarthome.common.entity.servicetype.securitygateway.HornVoiceMessageEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Acts as its own listener for clicks on the switch, night light, config row and add-device text,
 * for record taps from the adapter, for the guide banner closing, for global layouts that resize
 * that banner, and for grid item taps.
 */
public class DeviceHomeActivity extends BaseGatewayDevicesActivity
    implements View.OnClickListener, DeviceRecordAdapter.OnRecordClickListener, GuideBannerView.OnCloseGuideListener,
    ViewTreeObserver.OnGlobalLayoutListener, AdapterView.OnItemClickListener {
    public static final String LOG_TAG = DeviceHomeActivity.class.getSimpleName();

    /**
     * ICON_RES_IDS and TITLE_RES_IDS are parallel: index i of each makes up one grid entry, and
     * onItemClick relies on this order (add device, scene, record, config). Index 3 is the config
     * entry, which tablet layouts drop because configLayout is shown there instead.
     */
    public static final int[] ICON_RES_IDS = {
        R.drawable.ic_ihorn_add, R.drawable.ic_ihorn_scene, R.drawable.ic_ihorn_record,
        R.drawable.ic_ihorn_more
    };
    public static final int[] TITLE_RES_IDS = {
        R.string.add_sub_device, R.string.seven_smart_scene, R.string.device_record,
        R.string.seven_config
    };
    /**
     * Created in initView before any request is made; every static helper and the event listener
     * post to it, so none of them may run before initView.
     */
    public DeviceHandler handler;
    public Context appContext;
    public RelativeLayout alarmBoxLayout;
    public LinearLayout recordLayout;
    public ImageView switchImage;
    public TextView addDevicesText;
    /**
     * Child devices of this gateway keyed by device id. The initial load and device_Added fill it,
     * device_Deleted empties entries, and each bus event checks it to decide whether the device
     * belongs here.
     */
    public ConcurrentMap<String, AiLifeDeviceEntity> cachedDevices;
    public LinearLayout noChildDevicesLayout;
    public LinearLayout configLayout;
    public TextView switchStateText;
    public TextView alarmShowText;
    public ImageView alarmShowImage;
    public LinearLayout nightLightLayout;
    public LinearLayout brightnessLayout;
    public ImageView nightLightSwitch;
    public LinearLayout alarmShowLayout;
    public SeekBar brightnessSeekBar;
    public RecyclerView deviceRecordList;
    public DeviceRecordAdapter deviceRecordAdapter;
    public GateGridView gateGridView;
    public RelativeLayout homeBackgroundLayout;
    /**
     * Last known night-light state, reapplied by onConfigurationChanged and set both
     * optimistically on tap and from device replies.
     */
    public boolean isNightLightOn = false;
    public View alarmStatusView;
    /**
     * Grid entries, used as follows: top is the title string resource, left the icon resource,
     * width a count (child devices for item 0, scenes for item 1), and visible a flag on item 1
     * that is set until the scene entry is tapped.
     */
    public List<PositionState> gridItems;
    public GatewayListAdapter gridAdapter;
    public AnimationDrawable alarmAnimation;
    /**
     * Progress that message 8 writes back into the brightness seek bar.
     */
    public int brightnessProgress;
    public TextView brightnessNumText;
    /**
     * One record per child device, placeholders first; message 1 later copies the real text and
     * time onto the entry with the same device id.
     */
    public volatile List<SevenDeviceRecord> deviceRecords;
    /**
     * Last alertor state given to updateAlertorState; onConfigurationChanged reuses it to restart
     * or stop the alarm animation.
     */
    public HornAlertorEntity alertorEntity;
    public DeviceEventListener deviceEventListener;
    /**
     * Read from the preference key made of the device id plus "smart_auto_scene", defaulting to
     * true; the first tap on grid item 1 clears it and stores false.
     */
    public boolean autoSceneEnabled;
    /**
     * True only while the alarm is ringing (alarmEvent 1); it keeps setNightLightState from
     * replacing the animated banner with the static lamp.
     */
    public boolean isAlarmStateOn = false;
    /**
     * Dark mode as read in initView; when true, the home background and banner are drawn at 0.7
     * alpha.
     */
    public boolean isPanelTransparent;
    /**
     * Set when arming with a nonzero delayWork or when a remaining delay is restored; each branch
     * of updateAlertorState that changes the view clears it.
     */
    public boolean alertorDelaying; // 告警器延时工作状态
    /**
     * Counted down by one on each message 6, which updateDelayCountdown schedules one second
     * apart.
     */
    public int delayCountdown; // 延时工作倒计时
    public int lastStatus;
    public boolean statusFlag;
    /**
     * Starts at -1; only the value 0 makes the switch tap ask for confirmation before arming.
     */
    public int controlState = -1;
    public GuideBannerView guideBannerView;
    /**
     * Set on the first focus gain after creation or a pause and cleared in onPause; while false,
     * onGlobalLayout does nothing.
     */
    public boolean globalLayoutAttached;
    /**
     * Kept so onDestroy can dismiss the arming confirmation.
     */
    public Dialog confirmDialog;

    /**
     * Both collections start with capacity 4 and are filled later by the load and by bus events.
     */
    public DeviceHomeActivity() {
        this.deviceRecords = new ArrayList<>(4);
        this.cachedDevices = new ConcurrentHashMap<>(4);
        this.autoSceneEnabled = false;
    }

    /**
     * Handles the child list returned for this gateway: each entity with device info is cached and
     * gets a placeholder record, and message 0 then shows the list and asks for each device's
     * latest record. Entities without device info are neither cached nor listed.
     */
    public static void loadDeviceRecords(final DeviceHomeActivity deviceHomeActivity,
        Object object) {
        List<AiLifeDeviceEntity> deviceList = DeviceStatistic.parseArray(object, AiLifeDeviceEntity.class);
        if (!deviceList.isEmpty()) {
            for (AiLifeDeviceEntity entity : deviceList) {
                if (entity == null || entity.getDeviceInfo() == null) {
                    continue;
                }
                deviceHomeActivity.cachedDevices.put(entity.getDeviceId(), entity);
                // The offline text doubles as a marker: message 0 skips records whose text equals
                // it, so offline devices get no record request.
                int tipRes = "offline".equals(entity.getStatus())
                    ? R.string.IDS_plugin_devicelist_remote_state_outline
                    : R.string.seven_device_record_loading;
                // An empty record time and a time of 0 mark the placeholder until a real record
                // replaces its text and time.
                SevenDeviceRecord record = new SevenDeviceRecord()
                    .setRecordTime("")
                    .setTime(0L)
                    .setRecordText(deviceHomeActivity.appContext.getString(tipRes))
                    .setDeviceId(entity.getDeviceId())
                    .setDeviceName(entity.getDeviceName())
                    .setProductId(entity.getDeviceInfo().getProductId())
                    .setIsShowTitle(false);
                deviceHomeActivity.deviceRecords.add(record);
            }
        }
        // Sent even when the list is empty, so message 0 still sets the child count to 0 and shows
        // the no-devices layout.
        deviceHomeActivity.handler.sendEmptyMessage(0);
    }

    /**
     * Restores a delay that was already running on the device, from the alertor service JSON.
     * Current alarmEvent and alertorEnable come from the cached service data, with any non-Integer
     * read as 0. Example: alarmEvent 0, enable 0 and leftDelayTime 30 set alertorDelaying, put 30
     * into delayCountdown, and post message 5 for "alertor" with arg1 0 and arg2 1, which starts
     * the countdown view.
     */
    public static void restoreAlertorDelay(final DeviceHomeActivity deviceHomeActivity,
        Object object) {
        if ((object instanceof String) && !TextUtils.isEmpty((String) object)) {
            Object alarmEvent = DeviceUtils3.getServiceData("alertor", "alarmEvent");
            Object alertorEnable = DeviceUtils3.getServiceData("alertor", "alertorEnable");
            int alarmEventInt =
                alarmEvent instanceof Integer ? ((Integer) alarmEvent).intValue() : 0;
            int enableInt =
                alertorEnable instanceof Integer ? ((Integer) alertorEnable).intValue() : 0;
            HornAlertorEntity alertor =
                JsonUtil3.parseObject((String) object, HornAlertorEntity.class);
            if (alertor != null) {
                int leftDelayTime = alertor.getLeftDelayTime();
                // A ringing or already armed alarm, or no time left, means there is no delay to
                // restore.
                boolean canParse = (enableInt != 1 && (alarmEventInt != 1)) && (leftDelayTime > 0);
                if (canParse) {
                    alertor.getLeftDelayTime();
                    deviceHomeActivity.alertorDelaying = true;
                    Message newMessage =
                        deviceHomeActivity.handler.obtainMessage(5);
                    newMessage.obj = "alertor";
                    newMessage.arg1 = 0;
                    newMessage.arg2 = 1;
                    // Set before the message is sent because handler case 5 starts the countdown
                    // only while delayCountdown is above 0.
                    deviceHomeActivity.delayCountdown = alertor.getLeftDelayTime();
                    deviceHomeActivity.handler.sendMessage(newMessage);
                }
            }
        }
    }

    /**
     * Static entry point that toggles the alarm exactly as a tap on the switch without
     * confirmation would.
     */
    public static void resetDeviceControl(final DeviceHomeActivity deviceHomeActivity) {
        deviceHomeActivity.switchAlertor();
    }

    /**
     * 查询场景个数
     *
     * @return 始终为 0
     */
    public int queryScenarioCount() {
        // The count comes back through ScenarioCountCallback; the return value is always 0 and
        // carries no count.
        HiScenario.INSTANCE.queryScenarioCountWithDeviceId(Arrays.asList(new String[]{getCurrentDeviceId()}),
            new ScenarioCountCallback(this));
        return 0;
    }

    /**
     * Fits the grid to the current layout. Tablets use 3 columns and the separate config row, so a
     * fourth entry is removed; phones use 2 columns and get the config entry back. Example: a
     * phone grid with 3 items gets the config entry appended with count 0, giving a 2 by 2 grid.
     * The size checks mean repeated calls neither duplicate nor remove it twice.
     */
    public final void initGridView() {
        AppLogger.info(true, LOG_TAG, "initGridView");
        if (DeviceUtils3.isTabletLayout(this)) {
            gateGridView.setNumColumns(3);
            configLayout.setVisibility(View.VISIBLE);
            if (gridItems != null && gridItems.size() > 3) {
                gridItems.remove(3);
            }
        } else {
            gateGridView.setNumColumns(2);
            configLayout.setVisibility(View.GONE);
            if (gridItems != null && gridItems.size() < TITLE_RES_IDS.length) {
                PositionState position = new PositionState();
                position.top = TITLE_RES_IDS[3];
                position.width = 0;
                position.visible = false;
                position.left = ICON_RES_IDS[3];
                gridItems.add(position);
            }
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the grid entries from the parallel arrays, stopping before index 3 on tablets, then
     * binds the adapter and lets initGridView set the columns.
     */
    private void initGatewayContentData() {
        AppLogger.info(true, LOG_TAG, "initGatewayContentData");
        gridItems = new ArrayList<>(ICON_RES_IDS.length);
        for (int i = 0; i < ICON_RES_IDS.length; ++i) {
            if (DeviceUtils3.isTabletLayout(this) && i == 3) {
                break;
            }
            PositionState posiion = new PositionState();
            posiion.top = TITLE_RES_IDS[i];
            posiion.width = 0;
            posiion.visible = false;
            posiion.left = ICON_RES_IDS[i];
            gridItems.add(posiion);
        }
        gridAdapter = new GatewayListAdapter(this.gridItems, appContext);
        gateGridView.setAdapter(gridAdapter);
        initGridView();
    }

    /**
     * Sends the next alarm state based on the cached alertor property. Order of checks: a ringing
     * alarm is silenced first (alarmEvent 0, enable kept); then an armed alarm is disarmed; then a
     * running delay is cancelled; otherwise the alarm is armed with the device's delayWork.
     * AlertorCallback receives the previous entity and the new enable value.
     */
    public final void switchAlertor() {
        // Control status is reset before each new command; the night-light branch of onClick does
        // the same.
        DataBaseApi.resetAllDevicesControlStatus();
        DeviceManager.getInstance().clearControlSid();
        // Without a property map or a device entity no command is built; a toast is shown instead.
        if (this.currentPropertyMap == null || (this.deviceEntity == null)) {
            ToastUtil.show(this, R.string.log_list_reason_elevent);
            return;
        }
        if (this.currentPropertyMap.containsKey("alertor")) {
            BaseServiceTypeEntity baseServiceType =
                this.currentPropertyMap.get("alertor");
            if (baseServiceType instanceof HornAlertorEntity) {
                HornAlertorEntity alertorEntity = (HornAlertorEntity) baseServiceType;
                Map<String, Object> deviceMap = new HashMap<>(3);
                HornAlertorEntity newAlertorEntity = new HornAlertorEntity();
                // Example: alarmEvent 1 with alertorEnable 1 sends only alarmEvent 0, and the view
                // keeps the armed state because the enable value is copied over.
                if (alertorEntity.getAlarmEvent() == 1) {
                    deviceMap.put("alarmEvent", 0);
                    newAlertorEntity.setAlarmEvent(0);
                    this.alertorDelaying = false;
                    newAlertorEntity.setAlertorEnable(alertorEntity.getAlertorEnable());
                    updateAlertorState(newAlertorEntity);
                } else if (alertorEntity.getAlertorEnable() == 1) {
                    deviceMap.put("alertorEnable", 0);
                    this.alertorDelaying = false;
                    newAlertorEntity.setAlertorEnable(0);
                    updateAlertorState(newAlertorEntity);
                } else if (this.alertorDelaying) {
                    this.alertorDelaying = false;
                    deviceMap.put("alertorEnable", 0);
                    newAlertorEntity.setAlertorEnable(0);
                    updateAlertorState(newAlertorEntity);
                } else {
                    // Arming with delayWork 0 shows the armed view at once. A nonzero delayWork
                    // leaves the view as it is and sets alertorDelaying, so a later message 5 with
                    // arg2 of 1 can start the countdown.
                    deviceMap.put("alertorEnable", 1);
                    deviceMap.put("delayWork", alertorEntity.getDelayWork());
                    newAlertorEntity.setAlertorEnable(1);
                    if (alertorEntity.getDelayWork() == 0) {
                        this.alertorDelaying = false;
                        updateAlertorState(newAlertorEntity);
                    } else {
                        this.alertorDelaying = true;
                    }
                }
                // The switch stays disabled until a reply re-enables it, through message -1,
                // message 5 or refreshServiceView.
                setControlEnabled("alertor", false);
                showLoadingDialog();
                int showValue = newAlertorEntity.getAlertorEnable();
                sendDeviceCommand("alertor", deviceMap,
                    new AlertorCallback(this, alertorEntity, showValue));
            }
        }
    }

    /**
     * Restores the static lamp banner, dimmed to 0.7 alpha in dark mode; updateAlarmAnimation
     * calls it when the alarm stops ringing.
     */
    public final void updateBannerBackground() {
        if (this.alarmStatusView == null) {
            return;
        }
        this.alarmStatusView.setBackgroundResource(R.drawable.alarmbox_banner_gateway_lamp);
        if (isPanelTransparent) {
            this.alarmStatusView.setAlpha(0.7f);
        } else {
            this.alarmStatusView.setAlpha(1.0f);
        }
    }

    /**
     * One step of the delay countdown. While delaying with time left, it shows the remaining
     * seconds and schedules message 6, which decrements and calls back. Example: 3 shows 3, 2 and
     * 1 a second apart, then 0 shows the online text. A message 6 still pending after
     * alertorDelaying is cleared lands in the last branch, which resets the count to 0.
     */
    public final void updateDelayCountdown() {
        if (this.alertorDelaying) {
            if (this.delayCountdown > 0) {
                switchStateText.setText(getString(R.string.alert_delay_time_countdown,
                    this.delayCountdown));
                handler.sendEmptyMessageDelayed(6, 1000L);
            } else {
                this.delayCountdown = 0;
                switchStateText.setText(getString(R.string.control_online));
            }
        } else {
            this.delayCountdown = 0;
        }
    }

    /**
     * Writes the entity as a JSON string into the matching service of the cached current device,
     * but only when this page's device is DeviceUtils3's current device. Only the first service
     * with that id is updated; a device without services is left alone.
     */
    public final void cacheServiceData(final String serviceType,
        final BaseServiceTypeEntity serviceEntity) {
        if (TextUtils.equals(this.getCurrentDeviceId(), DeviceUtils3.getCurrentDeviceId())) {
            HiLinkDeviceEntity hiLinkDeviceEntity = DeviceUtils3.getCurrentDevice();
            if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getServices() == null
                || hiLinkDeviceEntity.getServices().isEmpty()) {
                return;
            }
            Iterator services = hiLinkDeviceEntity.getServices().iterator();
            while (services.hasNext()) {
                ServiceEntity serviceEntitys = (ServiceEntity) services.next();
                if (serviceEntitys != null && (TextUtils.equals(serviceType, serviceEntitys.getServiceId()))) {
                    serviceEntitys.setData(JSON.toJSONString(serviceEntity));
                    return;
                }
            }
        }
    }

    /**
     * Maps a service code to the entity class used to parse its data; an empty or unknown code
     * yields null.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceCode) {
        if (TextUtils.isEmpty(serviceCode)) {
            return null;
        }
        BaseServiceTypeEntity serviceType= null;
        switch (serviceCode) {
            case "prompt":
                serviceType= new HornPromptEntity();
                break;
            case "discovery":
                serviceType=  new DiscoveryEntity();
                break;
            case "delay":
                serviceType= new DelayEntity();
                break;
            case "bell":
                serviceType= new HornBellEntity();
                break;
            case "alertor":
                serviceType=  new HornAlertorEntity();
                break;
            case "light":
                serviceType=  new HornLightEntity();
                break;
            case "voiceMessage":
                serviceType=  new HornVoiceMessageEntity();
                break;
            case "timer":
                serviceType=  new TimerEntity();
                break;
            case "airDetector":
                serviceType=  new HornTemperatureAndHumidityEntity();
                break;
            case "motionSensor":
                serviceType=  new HornMotionSensorEntity();
                break;
            case "doorSensor":
                serviceType= new HornDoorEntity();
                break;
            default:
                break;
        }
        return serviceType;
    }

    /**
     * Hooks read by the base page: this page shows no timer information but does show a toast on
     * timeouts.
     */
    @Override
    public boolean isShowTimerInfo() {
        return false;
    }

    @Override
    public boolean isShowTimeoutToast() {
        return true;
    }

    /**
     * Closing the guide banner goes on to the hint under the switch; showHintPopup removes the
     * banner first.
     */
    @Override
    public void onCloseGuide() {
        showHintPopup();
    }

    /**
     * Removes the guide banner from the root layout if it is there, then shows a focusable hint
     * popup under the alarm switch, offset 16 dp down.
     */
    public void showHintPopup() {
        if (this.rootView != null && guideBannerView != null
            && rootView instanceof RelativeLayout) {
            ((RelativeLayout) rootView).removeView(guideBannerView);
        }
        final View popupView =
            getLayoutInflater().inflate(R.layout.view_popup_hint, null);
        PopupWindow hintPopup = new PopupWindow(popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true);
        popupView.setOnClickListener(new GatewayHintPopupClickListener(this, hintPopup));
        hintPopup.showAsDropDown(switchImage, 0,
            getResources().getDimensionPixelSize(R.dimen.ihorn_16_dp));
    }

    /**
     * On, the switch is selected and the brightness row is shown; the static lamp banner is
     * restored only when the alarm is not ringing, so the ringing animation is not replaced.
     */
    public final void setNightLightState(final boolean isNightLightOpen) {
        if (isNightLightOpen) {
            nightLightSwitch.setSelected(true);
            brightnessLayout.setVisibility(View.VISIBLE);
            if (!this.isAlarmStateOn) {
                updateBannerBackground();
            }
        } else {
            nightLightSwitch.setSelected(false);
            brightnessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to the five device actions that DeviceEventListener handles; onDestroy
     * unsubscribes the same listener.
     */
    @Override
    public void init() {
        this.deviceEventListener = new DeviceEventListener();
        EventBus.register(this.deviceEventListener, 0, "device_Added",
            "device_Deleted", "auto_scene_type",
            "device_Data_Changed", "device_Status");
    }

    /**
     * Order matters here: the grid entries are built before the auto-scene and guide checks touch
     * item 1, and the handler is assigned before the child list and alertor requests whose replies
     * post to it.
     */
    @Override
    public void initView() {
        this.appContext = this;
        this.deviceTipFrame.setVisibility(View.GONE);
        setTitleBackgroundColor(0);
        setDeviceNameVisibility(0);
        this.mScrollView = (NestedScrollView) findViewById(R.id.ns_home);

        this.gateGridView = (GateGridView) findViewById(R.id.gv_gateway_content);
        this.configLayout = (LinearLayout) findViewById(R.id.ll_config);
        this.homeBackgroundLayout = (RelativeLayout) findViewById(R.id.rl_home_bg);
        initGatewayContentData();
        // handle switch ui of home page
        this.switchImage = (ImageView) findViewById(R.id.iv_ihorn_switch);
        // handle data of device record
        this.deviceRecordList = (RecyclerView) findViewById(R.id.rv_device_record);
        // handle start_bind layout
        this.addDevicesText = (TextView) findViewById(R.id.tv_sign_add_devices);
        this.noChildDevicesLayout = (LinearLayout) findViewById(R.id.ll_no_child_devices);
        this.recordLayout = (LinearLayout) findViewById(R.id.ll_record_layout);
        this.switchStateText = (TextView) findViewById(R.id.tv_switch_state);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.ll_lighteness);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.sk_progress);
        this.brightnessNumText = (TextView) findViewById(R.id.tv_lighteness_num);
        this.nightLightSwitch = (ImageView) findViewById(R.id.iv_night_light_switch);
        this.alarmStatusView = findViewById(R.id.v_alarmbox_status);
        this.alarmBoxLayout = (RelativeLayout) findViewById(R.id.rl_ihorn_alarm);
        this.alarmShowText = (TextView) findViewById(R.id.ihorn_home_show_text);
        this.alarmShowImage = (ImageView) findViewById(R.id.ihorn_home_show_image);
        this.nightLightLayout = (LinearLayout) findViewById(R.id.ihorn_home_night_light_layout);
        this.alarmShowLayout = (LinearLayout) findViewById(R.id.ihorn_home_show_layout);
        this.alarmShowLayout.setOnClickListener(new ShowClickListener(this));
        // The auto-scene flag is stored per gateway; while true, item 1 carries the visible flag.
        if (deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            this.autoSceneEnabled =
                PreferenceUtil.getBoolean(this,
                    new StringBuilder(deviceEntity.getDeviceId()).append("smart_auto_scene").toString(), true);
            if (this.autoSceneEnabled) {
                if (gridItems != null && gridItems.size() > 1) {
                    gridItems.get(1).visible = true;
                    gridAdapter.mGatewayItems = gridItems;
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }
        // modify the status bar
        setStatusBarStyle(0, !DarkModeUtils2.isDarkMode2(), true);
        this.deviceRecordAdapter = new DeviceRecordAdapter(this);
        deviceRecordList.setNestedScrollingEnabled(false);
        deviceRecordList.setLayoutManager(new RecycleViewLinearLayoutManager(this));
        deviceRecordList.setAdapter(this.deviceRecordAdapter);
        this.nightLightSwitch.setOnClickListener(this);
        this.gateGridView.setOnItemClickListener(this);
        this.configLayout.setOnClickListener(this);
        this.addDevicesText.setOnClickListener(this);
        this.switchImage.setOnClickListener(this);
        // The adapter calls onRecordClick through this field.
        this.deviceRecordAdapter.listener = this;
        this.brightnessSeekBar.setOnSeekBarChangeListener(new NightLightBrightnessListener(this));

        // initialize the data
        DeviceUtils3.currentDeviceId = this.deviceEntity.getDeviceId();
        DeviceUtils3.putDevice(this.deviceEntity);
        BridgeDeviceManager.setBridge(this.deviceEntity);
        handler = new DeviceHandler(this);
        // The base page sends the device history (messages 1 and 2) to mHandler.
        mHandler = handler;
        // First-visit guide: the key made of the device id plus "smart_guide" stores the device id
        // once the guide has been shown. Any other stored value, including the empty default or a
        // key removed on device_Deleted, shows the guide again and marks item 1.
        if (deviceEntity != null && (!TextUtils.isEmpty(deviceEntity.getDeviceId()))) {
            String isFirstLayout = deviceEntity.getDeviceId();
            if (deviceEntity != null && (!TextUtils.isEmpty(deviceEntity.getDeviceId()))) {
                isFirstLayout = PreferenceUtil.getString(
                    this, new StringBuilder(deviceEntity.getDeviceId())
                        .append("smart_guide")
                        .toString(), "", false);
            } else {
                isFirstLayout =
                    PreferenceUtil.getString(this, "smart_guide", "", false);
            }
            if (!TextUtils.equals(deviceEntity.getDeviceId(), isFirstLayout)) {
                if (gridItems != null && gridItems.size() > 1) {
                    gridItems.get(1).visible = true;
                    gridAdapter.mGatewayItems = gridItems;
                    gridAdapter.notifyDataSetChanged();
                }
                // The banner is added only when the root is a RelativeLayout, since it is laid
                // over the page at full size.
                if (this.rootView instanceof RelativeLayout) {
                    this.guideBannerView = new GuideBannerView(this);
                    ViewGroup.LayoutParams layoutParams =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    this.guideBannerView.setLayoutParams(layoutParams);
                    this.guideBannerView.setCloseGuide(this);
                    // The begin-use button gets half the screen width; a 1080 px wide display
                    // gives 540 px.
                    if (guideBannerView.getBeginUseLayoutParam() instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) guideBannerView.getBeginUseLayoutParam()).width =
                            (int) (DeviceUtils3.getDisplayMetrics3(this).widthPixels * 0.5f);
                    }
                    View firstView = LayoutInflater.from(appContext)
                        .inflate(R.layout.smart_scene_guide_first, null);
                    View secondView = LayoutInflater.from(appContext)
                        .inflate(R.layout.smart_scene_guide_second, null);
                    View thirdView = LayoutInflater.from(appContext)
                        .inflate(R.layout.smart_scene_guide_third, null);
                    View fourthView = LayoutInflater.from(appContext)
                        .inflate(R.layout.smart_scene_guide_fourth, null);
                    // English locales swap in English guide images on all four pages.
                    if (DeviceUtils3.isEnglishLocale()) {
                        ImageView imageBg =
                            (ImageView) firstView.findViewById(R.id.iv_guide_bg);
                        imageBg.setImageResource(R.drawable.smart_scene_guide_first_en);
                        imageBg = (ImageView) secondView.findViewById(R.id.iv_guide_bg);
                        imageBg.setImageResource(R.drawable.smart_scene_guide_second_en);
                        imageBg = (ImageView) thirdView.findViewById(R.id.iv_guide_bg);
                        imageBg.setImageResource(R.drawable.smart_scene_guide_third_en);
                        imageBg = (ImageView) fourthView.findViewById(R.id.iv_guide_bg);
                        imageBg.setImageResource(R.drawable.smart_scene_guide_fourth_en);
                    }
                    ArrayList<View> items = new ArrayList<>(3);
                    items.add(firstView);
                    items.add(secondView);
                    items.add(thirdView);
                    items.add(fourthView);
                    guideBannerView.setData(items);
                    ((RelativeLayout) this.rootView).addView(this.guideBannerView);
                }
                // Storing the device id itself makes the check above fail on later visits, so the
                // guide appears once per gateway.
                PreferenceUtil.putString(this, new StringBuilder(deviceEntity.getDeviceId())
                    .append("smart_guide")
                    .toString(), deviceEntity.getDeviceId());
            }
        }
        // One record per device: loadDeviceRecords stops at the first usable record of each.
        mRecordLimit = 1;
        // The child list reply goes to loadDeviceRecords, which fills the record list.
        registerBridgeDevices(this.deviceEntity.getDeviceId());
        // The alertor property arrives through DevicePropertyCallback2; only the "alertor" service
        // is requested here.
        DeviceManager.getInstance().getDevicePropertyFromMqtt(new DevicePropertyCallback2(this),
            this.deviceEntity.getDeviceId(), "alertor");
        // Brightness comes from the cached light service; a non-Integer value leaves the seek bar
        // where the layout put it.
        Object brightnessResult =
            DeviceUtils3.getDataFromService(DeviceUtils3.getServiceEntity("light"), "brightness");
        if (brightnessResult instanceof Integer) {
            int brightness = ((Integer) brightnessResult).intValue();
            this.brightnessSeekBar.setProgress(brightness);
        }
        isPanelTransparent = DarkModeUtils2.isDarkMode2();
        if (isPanelTransparent) {
            this.homeBackgroundLayout.setAlpha(0.7f);
            this.alarmStatusView.setAlpha(0.7f);
        } else {
            this.homeBackgroundLayout.setAlpha(1.0f);
            this.alarmStatusView.setAlpha(1.0f);
        }
    }

    /**
     * Only a reply with error code 0 and data loads the records; any other reply posts no message
     * 0, so the child count view is not updated.
     */
    public final synchronized void registerBridgeDevices(String bridgeDeviceId) {
        BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false,
            bridgeDeviceId, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object object) {
                    if (object != null && errorCode == 0) {
                        DeviceHomeActivity.loadDeviceRecords(DeviceHomeActivity.this, object);
                    }
                }
            }, 1);
    }

    /**
     * Routes taps on the alarm switch, the add-device text, the config row and the night-light
     * switch.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.iv_ihorn_switch) {
            // The other control is re-enabled first, so only the control whose command is sent now
            // stays disabled.
            setControlEnabled("light", true);
            boolean isAlertorControl = false;
            if (currentPropertyMap != null && currentPropertyMap.containsKey("alertor")) {
                BaseServiceTypeEntity value =
                    currentPropertyMap.get("alertor");
                if (value instanceof HornAlertorEntity) {
                    HornAlertorEntity alertor = (HornAlertorEntity) value;
                    // True only when the tap would arm the alarm: not ringing, not armed and not
                    // counting down.
                    isAlertorControl =
                        alertor.getAlarmEvent() != 1 && alertor.getAlertorEnable() == 0
                            && !alertorDelaying;
                }
            }
            // With controlState 0, arming first asks through a dialog with a checkbox; the
            // dialog's buttons hand over to AlertSettingClickListener or AlertNotSetListener.
            // Every other tap toggles directly.
            if (isAlertorControl && controlState == 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage(R.string.ihorn_alert_set_tips);
                builder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
                builder.showCheckBox = true;
                builder.setPositiveButton(R.string.phone_permission_denied_setting,
                    new AlertSettingClickListener(this));
                builder.setNegativeButton(R.string.not_set,
                    new AlertNotSetListener(this));
                this.confirmDialog = builder.create();
                // Showing a dialog on a finishing activity can fail because its window is going
                // away.
                if (!isFinishing()) {
                    confirmDialog.show();
                }
            } else {
                switchAlertor();
            }
        } else if (view.getId() == R.id.tv_sign_add_devices) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), SevenSubDeviceActivity.class.getName());
            // Item 0's width holds the child count, so 0 tells the sub-device page there are no
            // children.
            if (gridItems != null && gridItems.size() > 0 && gridItems.get(0).width == 0) {
                intent.putExtra("has_sub_devices", false);
            }
            startActivity(intent);
        } else if (view.getId() == R.id.ll_config) {
            Intent configIntent = new Intent();
            configIntent.setClassName(getPackageName(), FunctionActivity.class.getName());
            startActivity(configIntent);
        } else if (view.getId() == R.id.iv_night_light_switch) {
            setControlEnabled("alertor", true);
            DataBaseApi.resetAllDevicesControlStatus();
            DeviceManager.getInstance().clearControlSid();
            if (currentPropertyMap != null && currentPropertyMap.containsKey("light")) {
                BaseServiceTypeEntity baseServiceType =
                    currentPropertyMap.get("light");
                if (baseServiceType instanceof HornLightEntity) {
                    HornLightEntity lightBulbEntity = (HornLightEntity) baseServiceType;
                    Map<String, Object> lightMap = new HashMap<>(1);
                    HornLightEntity newLightBulb = new HornLightEntity();
                    if (lightBulbEntity.getLightEnable() == 1) {
                        lightMap.put("lightEnable", 0);
                        newLightBulb.setLightEnable(0);
                    } else {
                        lightMap.put("lightEnable", 1);
                        newLightBulb.setLightEnable(1);
                    }
                    if (newLightBulb.getLightEnable() == 1) {
                        this.isNightLightOn = true;
                    } else {
                        this.isNightLightOn = false;
                    }
                    setNightLightState(this.isNightLightOn);
                    setControlEnabled("light", false);
                    showLoadingDialog();
                    sendDeviceCommand("light", lightMap,
                        new LightSwitchCallback(this, lightBulbEntity));
                }
            }
        } else {
            view.getId();
        }
    }

    /**
     * A new width may switch between phone and tablet grids, and the light and alarm visuals are
     * reapplied to the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        initGridView();
        setNightLightState(this.isNightLightOn);
        updateAlarmAnimation(this.alertorEntity);
    }

    /**
     * Listeners and the dialog are released before the base teardown so nothing calls back into a
     * destroyed page.
     */
    @Override
    public void onDestroy() {
        EventBus.unregister(deviceEventListener);
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Keeps the guide banner as tall as the visible window: a frame whose bottom is 2200 px makes
     * the banner 2200 px tall. Only runs after focus has attached the listener.
     */
    @Override
    public void onGlobalLayout() {
        if (!globalLayoutAttached) {
            return;
        }
        if (guideBannerView != null) {
            ViewGroup.LayoutParams layoutParams =
                guideBannerView.getLayoutParams();
            Rect rect = new Rect();
            this.rootView.getWindowVisibleDisplayFrame(rect);
            layoutParams.height = rect.bottom;
            this.guideBannerView.requestLayout();
        }
    }

    /**
     * Positions follow the parallel icon and title arrays. On tablets position 3 is absent from
     * the grid and the config row is reached through onClick instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent subDeviceIntent = new Intent();
                subDeviceIntent.setClassName(getPackageName(), SevenSubDeviceActivity.class.getName());
                if (gridItems != null && gridItems.size() > position
                    && gridItems.get(position).width == 0) {
                    subDeviceIntent.putExtra("has_sub_devices", false);
                }
                startActivity(subDeviceIntent);
                return;
            case 1:
                // The first tap on the scene entry clears item 1's flag and stores false, so the
                // flag stays off on later visits.
                if (this.autoSceneEnabled) {
                    if (gridItems != null && gridItems.size() > 1) {
                        gridItems.get(1).visible = false;
                        gridAdapter.mGatewayItems = gridItems;
                        gridAdapter.notifyDataSetChanged();
                    }
                    if (deviceEntity != null && (!TextUtils.isEmpty(deviceEntity.getDeviceId()))) {
                        PreferenceUtil.putBoolean(this, new StringBuilder(deviceEntity.getDeviceId())
                            .append("smart_auto_scene")
                            .toString(), false);
                    }
                    this.autoSceneEnabled = false;
                }
                DeviceRecordLauncher.launch(this, this.deviceEntity, "");
                return;
            case 2:
                // Null arguments open the record page without a device filter, unlike
                // onRecordClick.
                startActivity(SevenDeviceRecordActivity.createIntent(this, null, null, null));
                return;
            case 3:
                Intent configIntent = new Intent();
                configIntent.setClassName(getPackageName(), FunctionActivity.class.getName());
                startActivity(configIntent);
                return;
            default:
                break;
        }
    }

    /**
     * Pausing stops onGlobalLayout from resizing the banner until the window regains focus.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.globalLayoutAttached = false;
    }

    @Override
    public void onResume() {
        // Cleared before the base resume so the base page does not show its common guide here.
        isCommonGuideEnabled = false;
        super.onResume();
        if (this.deviceEntity == null) {
            this.deviceStatus = "offline";
        }
        if (this.deviceEntity != null) {
            DeviceUtils3.currentDeviceId = this.deviceEntity.getDeviceId();
        }
        // The scene count is refreshed on each resume with the "playAlarm" filter; the result
        // arrives through ScenarioCountCallback.
        if (this.deviceEntity != null) {
            ArrayList<String> deviceIds = new ArrayList<>(1);
            deviceIds.add(this.deviceEntity.getDeviceId());
            HiScenario.INSTANCE.queryScenarioCountWithDeviceIdV2(deviceIds, 1,
                "playAlarm", new ScenarioCountCallback(this));
        }
    }

    /**
     * Attaches the layout listener on the first focus gain after creation or a pause, when the
     * root view has a window frame to measure.
     */
    @Override
    public void onWindowFocusChanged(boolean isSelect) {
        super.onWindowFocusChanged(isSelect);
        if (!isSelect || this.globalLayoutAttached) {
            return;
        }
        this.globalLayoutAttached = true;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Switches item 0 and the record area by child count. Example: 3 records set width 3 with the
     * sub-device title and icon and show the record list; 0 shows the add-device entry and the
     * no-devices layout. Callers pass deviceRecords.size(), one record per child.
     */
    public final void updateChildDeviceView(final int numCount) {
        AppLogger.info(true, LOG_TAG, " setChildDeviceViewStyle numCount = ", numCount);
        if (gridItems != null && gridItems.size() > 0) {
            if (numCount > 0) {
                gridItems.get(0).top = R.string.sub_device;
                gridItems.get(0).left = R.drawable.ic_ihorn_device;
                recordLayout.setVisibility(View.VISIBLE);
                noChildDevicesLayout.setVisibility(View.GONE);
            } else {
                gridItems.get(0).top = R.string.add_sub_device;
                gridItems.get(0).left = R.drawable.ic_ihorn_add;
                recordLayout.setVisibility(View.GONE);
                noChildDevicesLayout.setVisibility(View.VISIBLE);
            }
            gridItems.get(0).width = numCount;
            gridAdapter.mGatewayItems = gridItems;
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the switch view from an alertor state, checked in this order: no device shows offline;
     * alarmEvent 1 shows ringing in orange with the animation; enable 1 shows armed; otherwise the
     * disarmed online view is shown only when the device status equals the status string and no
     * delay time is left. A state with delay time left changes nothing, so the countdown text
     * stays.
     */
    public final void updateAlertorState(HornAlertorEntity alertor) {
        if (alertor == null || isFinishing()) {
            return;
        }
        this.alertorEntity = alertor;
        if (this.deviceEntity == null) {
            this.alertorDelaying = false;
            this.isAlarmStateOn = false;
            this.isClose = false;
            updateSwitchView(R.drawable.ic_public_unsecurity,
                R.string.control_offline, R.drawable.ihorn_alarm_bg_blue);
            updateAlarmAnimation(alertor);
        } else if (alertor.getAlarmEvent() == 1) {
            this.isAlarmStateOn = true;
            this.alertorDelaying = false;
            this.isClose = true;
            this.switchImage.setImageResource(R.drawable.device_close);
            this.alarmBoxLayout.setBackgroundResource(R.drawable.ihorn_alarm_bg_orange);
            this.switchStateText.setText(getString(R.string.seven_device_call));
            updateAlarmAnimation(alertor);
        } else if (alertor.getAlertorEnable() == 1) {
            this.isAlarmStateOn = false;
            this.alertorDelaying = false;
            this.isClose = true;
            updateSwitchView(R.drawable.device_online, R.string.seven_device_warnning,
                R.drawable.ihorn_alarm_bg_blue);
            updateAlarmAnimation(alertor);
        } else if (TextUtils.equals(deviceEntity.getStatus(), getString(R.string.seven_device_status))
            && alertor.getLeftDelayTime() == 0) {
            this.alertorDelaying = false;
            this.isClose = true;
            this.isAlarmStateOn = false;
            updateSwitchView(R.drawable.ic_public_unsecurity, R.string.control_online,
                R.drawable.ihorn_alarm_bg_blue);
            updateAlarmAnimation(alertor);
        }
    }

    /**
     * Shared by the non-ringing branches: switch icon, state text and alarm box background.
     */
    public final void updateSwitchView(int switchImg, int stateText, int alarmBg) {
        this.switchImage.setImageResource(switchImg);
        this.switchStateText.setText(getString(stateText));
        this.alarmBoxLayout.setBackgroundResource(alarmBg);
    }

    /**
     * Ringing swaps the banner to the animation drawable at full alpha and starts it; any other
     * state stops the last started animation and restores the static lamp. If the background is
     * not an AnimationDrawable, nothing is started.
     */
    public final void updateAlarmAnimation(HornAlertorEntity alertorEntity) {
        if (alertorEntity == null) {
            return;
        }
        if (alertorEntity.getAlarmEvent() == 1) {
            if (this.alarmStatusView != null) {
                this.alarmStatusView.setBackgroundResource(R.drawable.alarmbox_anim);
                this.alarmStatusView.setAlpha(1.0f);
            }
            Drawable drawable = this.alarmStatusView.getBackground();
            if (!(drawable instanceof AnimationDrawable)) {
                return;
            }
            this.alarmAnimation = (AnimationDrawable) drawable;
            this.alarmAnimation.start();
        } else {
            if (this.alarmAnimation != null) {
                this.alarmAnimation.stop();
            }
            updateBannerBackground();
        }
    }

    /**
     * Packs the service id and entity into message -1, which re-enables the control, closes the
     * loading dialog and applies the entity.
     */
    public static void sendServiceMessage(final DeviceHomeActivity deviceHomeActivity, final String updateType,
        final BaseServiceTypeEntity entity) {
        Message message = deviceHomeActivity.handler.obtainMessage(-1);
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", updateType);
        bundle.putSerializable("serviceEntity", entity);
        message.setData(bundle);
        deviceHomeActivity.handler.sendMessage(message);
    }

    /**
     * Only "light" and "alertor" map to a view; other ids change nothing.
     */
    public final void setControlEnabled(String updateType, boolean enabled) {
        switch (updateType) {
            case "light":
                nightLightSwitch.setEnabled(enabled);
                break;
            case "alertor":
                switchImage.setEnabled(enabled);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the record page filtered to the tapped record's device.
     */
    @Override
    public void onRecordClick(SevenDeviceRecord record) {
        if (record != null) {
            startActivity(SevenDeviceRecordActivity.createIntent(this, record.getDeviceId(),
                record.getDeviceName(), null));
        }
    }

    /**
     * Bell and prompt data are only cached. Light and alertor data are cached, applied to their
     * views, and their control is re-enabled; any other service is ignored.
     */
    @Override
    public void refreshServiceView(final String serviceId,
        final BaseServiceTypeEntity service) {
        if (!TextUtils.isEmpty(serviceId) && service != null) {
            if ("bell".equals(serviceId)
                    || "prompt".equals(serviceId)) {
                cacheServiceData(serviceId, service);
            }
            if ("light".equals(serviceId) && (service instanceof HornLightEntity)) {
                cacheServiceData(serviceId, service);
                HornLightEntity lightResult = (HornLightEntity) service;
                this.isNightLightOn = lightResult.getLightEnable() == 1;
                setNightLightState(this.isNightLightOn);
                setControlEnabled("light", true);
            } else if ("alertor".equals(serviceId) && (service instanceof HornAlertorEntity)) {
                cacheServiceData(serviceId, service);
                HornAlertorEntity alertorResult = (HornAlertorEntity) service;
                updateAlertorState(alertorResult);
                setControlEnabled("alertor", true);
            }
        }
    }

    /**
     * Handles bus events about child devices; the device comes from the intent's "entity_key"
     * extra and is null when that is not an AiLifeDeviceEntity.
     */
    public class DeviceEventListener implements EventBus.EventListener {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null || event.intent == null) {
                return;
            }
            String actionType = event.action;
            if (actionType == null) {
                return;
            }
            SafeIntent intent = new SafeIntent(event.intent);
            Serializable object = intent.getSerializableExtra("entity_key");
            AiLifeDeviceEntity aiLifeDevice =
                (object instanceof AiLifeDeviceEntity)
                    ? (AiLifeDeviceEntity) object : null;
            // Every branch relies on cachedDevices to ignore devices that are not children of this
            // gateway and to skip duplicate additions. Like the others, device_Status is among the
            // registered actions.
            switch (actionType) {
                // A new child is cached and listed only once. Only devices with device info get a
                // record, with the name filled from the product table when missing. Message 4
                // refreshes the count and list but asks for no record, so the entry stays on the
                // loading text until a data or status event reloads it.
                case "device_Added":
                    if (aiLifeDevice == null || (TextUtils.isEmpty(aiLifeDevice.getDeviceId())) || cachedDevices
                            .containsKey(aiLifeDevice.getDeviceId())) {
                        break;
                    }
                    cachedDevices.put(aiLifeDevice.getDeviceId(), aiLifeDevice);
                    if (aiLifeDevice.getDeviceInfo() != null) {
                        if (TextUtils.isEmpty(aiLifeDevice.getDeviceName())) {
                            MainHelpEntity devices =
                                DataBaseApi.getSingleDeviceTable(aiLifeDevice.getDeviceInfo().getProductId());
                            if (devices != null) {
                                aiLifeDevice.setDeviceName(devices.getDeviceName());
                            }
                        }
                        SevenDeviceRecord record = new SevenDeviceRecord()
                            .setIsShowTitle(false)
                            .setProductId(aiLifeDevice.getDeviceInfo().getProductId())
                            .setDeviceId(aiLifeDevice.getDeviceId())
                            .setDeviceName(aiLifeDevice.getDeviceName())
                            .setRecordText(getString(R.string.seven_device_record_loading))
                            .setTime(0L)
                            .setRecordTime("");
                        deviceRecords.add(record);
                        handler.sendEmptyMessage(4);
                    }
                    break;
                // When the deleted device is this gateway, its guide, auto-scene and red-dot
                // preferences are removed so they start fresh if it is added again.
                case "device_Deleted":
                    if (deviceEntity != null && aiLifeDevice != null
                            && TextUtils.equals(deviceEntity.getDeviceId(), aiLifeDevice.getDeviceId())) {
                        PreferenceUtil.remove(AppContextHelper.getAppContext(),
                            new StringBuilder(deviceEntity.getDeviceId()).append("smart_guide").toString());
                        PreferenceUtil.remove(AppContextHelper.getAppContext(),
                            new StringBuilder(deviceEntity.getDeviceId()).append("smart_auto_scene").toString());
                        PreferenceUtil.remove(AppContextHelper.getAppContext(),
                            new StringBuilder(DeviceUtils3.getCurrentDeviceId()).append("is_show_red_dot").toString());
                    }
                    if (aiLifeDevice == null || TextUtils.isEmpty(aiLifeDevice.getDeviceId())
                            || (!(cachedDevices.containsKey(aiLifeDevice.getDeviceId())))) {
                        return;
                    }
                    cachedDevices.remove(aiLifeDevice.getDeviceId());
                    // Scans from the end and removes only the last record with the deleted
                    // device's id.
                    int deviceRecordsSize = deviceRecords.size();
                    while (--deviceRecordsSize >= 0) {
                        if (aiLifeDevice.getDeviceId().equals(
                                deviceRecords.get(deviceRecordsSize).getDeviceId())) {
                            deviceRecords.remove(deviceRecordsSize);
                            break;
                        }
                    }
                    handler.sendEmptyMessage(4);
                    break;
                // Only counts for this gateway are applied; a missing count becomes 0 and message
                // 3 writes it into item 1.
                case "auto_scene_type":
                    if (TextUtils.equals(intent.getStringExtra("auto_scene_num_type_devid"),
                            deviceEntity.getDeviceId())) {
                        int sceneCount = intent.getIntExtra("auto_scene_num_type_num", 0);
                        Message newMessage = Message.obtain(handler, 3);
                        newMessage.arg1 = sceneCount;
                        handler.sendMessage(newMessage);
                    }
                    break;
                // Asks again for the changed child's latest record.
                case "device_Data_Changed":
                    if (aiLifeDevice != null && (!TextUtils.isEmpty(aiLifeDevice.getDeviceId())) && cachedDevices
                            .containsKey(aiLifeDevice.getDeviceId())) {
                        loadDeviceRecords(aiLifeDevice.getDeviceId());
                    }
                    break;
                case "device_Status":
                    if (aiLifeDevice == null || TextUtils.isEmpty(aiLifeDevice.getDeviceId())
                            || (!(cachedDevices.containsKey(aiLifeDevice.getDeviceId())))) {
                        return;
                    }
                    // Offline marks the first matching record with the offline text. Message 1
                    // with no object skips the merge and resets the adapter's list; any other
                    // status reloads the record.
                    if ("offline".equals(aiLifeDevice.getStatus())) {
                        for (SevenDeviceRecord deviceRecord : deviceRecords) {
                            if (deviceRecord != null
                                    && TextUtils.equals(aiLifeDevice.getDeviceId(), deviceRecord.getDeviceId())) {
                                deviceRecord.setRecordText(
                                    getString(R.string.IDS_plugin_devicelist_remote_state_outline));
                                break;
                            }
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        loadDeviceRecords(aiLifeDevice.getDeviceId());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the activity from WeakHandler as the first argument of handleMessage and returns
     * when it is null.
     */
    public static class DeviceHandler extends WeakHandler {
        public DeviceHandler(DeviceHomeActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceHomeActivity deviceHomeActivity = (DeviceHomeActivity) object;
            if (deviceHomeActivity == null || message == null) {
                return;
            }
            // Message codes: -1 command reply, 0 initial list, 1 record result, 2 reload one
            // device, 3 scene count, 4 child list changed, 5 control result and countdown start, 6
            // countdown tick, 7 light reset, 8 brightness reset.
            switch (message.what) {
                case -1: {
                    Bundle data = message.getData();
                    if (data == null) {
                        break;
                    }
                    String currentUpdateType = data.getString("serviceId");
                    // The control is re-enabled and the dialog closed before the entity is
                    // checked, so even an empty reply unblocks the control.
                    deviceHomeActivity.setControlEnabled(currentUpdateType, true);
                    deviceHomeActivity.dismissLoadingDialog();
                    Serializable temp = data.getSerializable("serviceEntity");
                    if (temp == null) {
                        break;
                    }
                    if (TextUtils.equals(currentUpdateType, "light")) {
                        // Anything other than a HornLightEntity counts as off.
                        int isLightOpen = (temp instanceof HornLightEntity)
                            ? ((HornLightEntity) temp).getLightEnable() : 0;
                        if (isLightOpen == 1) {
                            deviceHomeActivity.isNightLightOn = true;
                        } else {
                            deviceHomeActivity.isNightLightOn = false;
                        }
                        deviceHomeActivity.setNightLightState(deviceHomeActivity.isNightLightOn);
                        break;
                    }
                    // Every non-light reply is treated as alertor data; a wrong type becomes null,
                    // which updateAlertorState ignores.
                    deviceHomeActivity.updateAlertorState((temp instanceof HornAlertorEntity)
                        ? (HornAlertorEntity) temp : null);
                    break;
                }
                // Shows the placeholders, sets the child and scene counts, then asks for the
                // latest record of each child not marked offline.
                case 0: {
                    deviceHomeActivity.deviceRecordAdapter.setRecords(deviceHomeActivity.deviceRecords);
                    deviceHomeActivity.updateChildDeviceView(deviceHomeActivity.deviceRecords.size());
                    deviceHomeActivity.queryScenarioCount();
                    String outline = deviceHomeActivity.getString(R.string.IDS_plugin_devicelist_remote_state_outline);
                    for (SevenDeviceRecord records : deviceHomeActivity.deviceRecords) {
                        if (outline.equals(records.getRecordText())) {
                            continue;
                        }
                        deviceHomeActivity.loadDeviceRecords(records.getDeviceId());
                    }
                    break;
                }
                case 1: {
                    Object objectValue = message.obj;
                    // Only the first parsed record is merged, onto the first entry with its device
                    // id. A missing, non-list or empty result falls through to resetting the
                    // adapter with the whole list.
                    if (objectValue instanceof ArrayList) {
                        List<SevenDeviceRecord> recordList = JsonUtils.parseList(objectValue,
                            SevenDeviceRecord.class);
                        if (recordList != null && !recordList.isEmpty()) {
                            SevenDeviceRecord deviceRecord = recordList.get(0);
                            for (SevenDeviceRecord deviceRecordItem : deviceHomeActivity.deviceRecords) {
                                if (deviceRecordItem != null
                                        && TextUtils.equals(deviceRecordItem.getDeviceId(),
                                        deviceRecord.getDeviceId())) {
                                    deviceRecordItem.setRecordText(deviceRecord.getRecordText());
                                    deviceRecordItem.setRecordTime(deviceRecord.getRecordTime());
                                    break;
                                }
                            }
                            deviceHomeActivity.deviceRecordAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    deviceHomeActivity.deviceRecordAdapter.setRecords(deviceHomeActivity.deviceRecords);
                    break;
                }
                case 2: {
                    Object deviceIdValue = message.obj;
                    if (deviceIdValue instanceof String) {
                        deviceHomeActivity.loadDeviceRecords((String) deviceIdValue);
                    }
                    break;
                }
                case 3: {
                    int sceneCount = message.arg1;
                    AppLogger.info(true, DeviceHomeActivity.LOG_TAG,
                        "refreshSceneView sceneCount = ", sceneCount);
                    // Item 1 gets the scene title and the count as its width; a grid with one item
                    // or fewer is left alone.
                    if (deviceHomeActivity.gridItems != null && deviceHomeActivity.gridItems.size() > 1) {
                        deviceHomeActivity.gridItems.get(1).top = R.string.seven_smart_scene;
                        deviceHomeActivity.gridItems.get(1).width = sceneCount;
                        GatewayListAdapter gridAdapter = deviceHomeActivity.gridAdapter;
                        gridAdapter.mGatewayItems = deviceHomeActivity.gridItems;
                        gridAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 4:
                    deviceHomeActivity.updateChildDeviceView(deviceHomeActivity.deviceRecords.size());
                    deviceHomeActivity.queryScenarioCount();
                    deviceHomeActivity.deviceRecordAdapter.setRecords(deviceHomeActivity.deviceRecords);
                    break;
                // Forwards the result in arg1 to the device controller. Example: "alertor" with
                // arg2 1, alertorDelaying true and delayCountdown 30 shows the online icon and
                // starts the countdown; with delayCountdown 0 only the control is re-enabled.
                case 5: {
                    Object serviceType = message.obj;
                    if (serviceType instanceof String) {
                        String serviceTypeName = (String) serviceType;
                        deviceHomeActivity.setControlEnabled(serviceTypeName, true);
                        int result = message.arg1;
                        ((DeviceStateHelper) deviceHomeActivity.deviceController).onControlResult(result);
                        int delayWork = message.arg2;
                        boolean isDelaying = deviceHomeActivity.delayCountdown > 0
                            && deviceHomeActivity.alertorDelaying;
                        boolean isAlertorDelaying =
                            TextUtils.equals("alertor", serviceTypeName) && delayWork == 1;
                        if (isDelaying && isAlertorDelaying) {
                            deviceHomeActivity.switchImage.setImageResource(R.drawable.device_online);
                            deviceHomeActivity.updateDelayCountdown();
                        }
                    }
                    break;
                }
                // Each tick takes one second off; updateDelayCountdown either schedules the next
                // tick or ends the countdown.
                case 6:
                    deviceHomeActivity.delayCountdown--;
                    deviceHomeActivity.updateDelayCountdown();
                    break;
                case 7:
                    deviceHomeActivity.dismissLoadingDialog();
                    deviceHomeActivity.setControlEnabled("light", true);
                    break;
                // Closes the loading dialog and puts the seek bar back to the stored
                // brightnessProgress.
                case 8:
                    deviceHomeActivity.dismissLoadingDialog();
                    deviceHomeActivity.brightnessSeekBar.setProgress(
                        deviceHomeActivity.brightnessProgress);
                    break;
                default:
                    break;
            }
        }
    }
}
