/*
 * Screen-sleep settings page for one air detector device, holding an on/off switch plus start and
 * end times. onCreate reads the device from a JSON intent extra, loads its current "screenSetting"
 * service attributes from the local device database and shows them through fillSettings. Toggling
 * the switch or confirming a time picker rebuilds a ScreenSleepSettingEntity from the widgets with
 * buildEntityFromUi and sends it through saveScreenSleep. A failed send reloads the stored values
 * after a short delay, so the widgets fall back to the device's last known state.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AirDetectorDataConverter;
import cafebabe.AppContextHelper;
import cafebabe.DeviceHelper;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.ScreenSleepSettingEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.util.HashMap;
import java.util.Map;

/**
 * 空气检测仪--息屏设置页面
 *
 */
public class DeviceSiemensAirDetectorScreenSleepActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceSiemensAirDetectorScreenSleepActivity.class.getSimpleName();

    public ImageView backImage;

    public View rootView;

    public HwSwitch sleepSwitch;

    public SettingItemView startTimeItem;

    public SettingItemView endTimeItem;

    /**
     * Last setting known to be on the device: filled from the database in onCreate and replaced
     * only when a save reports result code 0.
     */
    public ScreenSleepSettingEntity screenSleepSetting;

    public DeviceControlHourMinuteDialog startTimeDialog = null;
    public DeviceControlHourMinuteDialog endTimeDialog = null;

    public AiLifeDeviceEntity deviceEntity = null;

    /**
     * Set only while fillSettings changes the switch from code, so the checked-change listener can
     * skip that change and send nothing.
     */
    public boolean isSwitchUpdating = false;

    /**
     * Opens the given dialog preset to the time shown in timeItem; the caller chooses which item
     * and dialog go together.
     */
    public final void showTimePicker(SettingItemView timeItem, DeviceControlHourMinuteDialog dialog) {
        String timeWithColon = timeItem.getItemValue();
        int hourOfDay = AirDetectorDataConverter.getValidHourByTimeWithColon(timeWithColon);
        int minuteOfHour = 0;
        // The minute stays 0 unless the shown text passes the converter's check and has a colon
        // after its first character; for "07:30" the colon index is 2, the substring is "30" and
        // the minute is 30.
        if (timeWithColon != null && AirDetectorDataConverter.isValidTimeWithColon(timeWithColon)) {
            int indexOfColon = timeWithColon.indexOf(':');
            if (indexOfColon > 0) {
                String minuteString = timeWithColon.substring(indexOfColon + 1);
                try {
                    minuteOfHour = Integer.parseInt(minuteString);
                } catch (NumberFormatException e) {
                    AppLogger.error(true, "q60",
                        new Object[] {"getValidMinuteByTimeWithColon() invalid minuteString = ", minuteString});
                }
            }
        }
        // The preset must be set before show() so the picker opens on the current value.
        dialog.setTime(hourOfDay, minuteOfHour);
        dialog.show();
    }


    /**
     * Pushes a setting into the widgets; an invalid setting is ignored and the widgets keep what
     * they show.
     */
    public final void fillSettings(ScreenSleepSettingEntity setting) {
        if (!AirDetectorDataConverter.isValidScreenSleepSetting(setting)) {
            return;
        }
        // The flag wraps only setChecked, because that is the only call here that fires the switch
        // listener.
        isSwitchUpdating = true;
        sleepSwitch.setChecked(setting.getEnable() == 1);
        isSwitchUpdating = false;
        // Setting values are stored without a colon (buildEntityFromUi strips it), so formatTime
        // converts them back for display.
        startTimeItem.setItemValue(AirDetectorDataConverter.formatTime(setting.getStartTime()));
        endTimeItem.setItemValue(AirDetectorDataConverter.formatTime(setting.getEndTime()));
        setItemsEnabled(setting.getEnable() == 1);
    }

    /**
     * Disabled time rows are dimmed to half opacity and stop taking clicks, so no picker opens
     * while sleep is off.
     */
    public final void setItemsEnabled(boolean enable) {
        startTimeItem.setEnabled(enable);
        endTimeItem.setEnabled(enable);
        startTimeItem.setAlpha(enable ? 1.0f : 0.5f);
        endTimeItem.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.hw_other_device_detail_back) {
            finish();
        } else if (view.getId() == R.id.siv_otherdevice_setting_device_screen_sleep_start_time) {
            // Each row opens its own dialog, whose callback checks the time against the other row.
            showTimePicker(startTimeItem, startTimeDialog);
        } else if (view.getId() == R.id.siv_otherdevice_setting_device_screen_sleep_end_time) {
            showTimePicker(endTimeItem, endTimeDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper runs before super.onCreate.
        new StatusBarHelper().setup(this, true);
        super.onCreate(savedInstanceState);

        // The layout is inflated only once, so a kept rootView is reused.
        if (rootView == null) {
            rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_device_siemens_air_detector_screen_sleep, null);

        }
        setContentView(rootView);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // With no extra or unparseable JSON, deviceEntity stays null: the page shows
                // defaults and saveScreenSleep never sends anything.
                String deviceInfo = bundle.getString("transfer_device_info_flag");
                if (deviceInfo != null) {
                    deviceEntity = JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
                }
            }
        }

        // An empty entity is the fallback when no device was passed.
        screenSleepSetting = new ScreenSleepSettingEntity();
        if (deviceEntity != null) {
            // Reads the stored device by id instead of the passed copy, so the page starts from
            // the database's values.
            AiLifeDeviceEntity latestEntity = AirDetectorDataConverter.getCubeEntity(
                DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId()));
            screenSleepSetting =
                AirDetectorDataConverter.getValidScreenSleepSetting(getScreenSleepSettingEntity(latestEntity));
        }

        sleepSwitch = findViewById(R.id.nsb_otherdevice_setting_device_screen_sleep_open_switch);
        startTimeItem = findViewById(R.id.siv_otherdevice_setting_device_screen_sleep_start_time);
        endTimeItem = findViewById(R.id.siv_otherdevice_setting_device_screen_sleep_end_time);

        backImage = findViewById(R.id.hw_other_device_detail_back);
        backImage.setImageResource(R.drawable.common_appbar_back);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));

        // Runs before the switch listener is attached, so filling the initial values sends no
        // change.
        fillSettings(screenSleepSetting);

        // Both dialogs are built before the click listeners are registered, so a row click never
        // finds a null dialog.
        startTimeDialog = new DeviceControlHourMinuteDialog(this);
        startTimeDialog.titleView.setText(R.string.siemens_air_detector_screen_sleep_start);
        startTimeDialog.setScaleUnits(
            SharedHelpers.newBuilderFrom(" ")
                .append(getString(R.string.device_hour)).toString(),
            SharedHelpers.newBuilderFrom(" ")
                .append(getString(R.string.device_minite)).toString());
        // The start callback compares against the end row, and the end callback is built the other
        // way round, so the two times cannot be equal.
        DeviceSiemensAirDetectorScreenSleepActivity.
            TimePickerCallback startTimeDialogCallback =
            new TimePickerCallback(startTimeItem, endTimeItem, startTimeDialog);
        startTimeDialog.listener = startTimeDialogCallback;

        endTimeDialog = new DeviceControlHourMinuteDialog(this);
        endTimeDialog.titleView.setText(R.string.siemens_air_detector_screen_sleep_end);
        endTimeDialog.setScaleUnits(
            SharedHelpers.newBuilderFrom(" ")
                .append(getString(R.string.device_hour)).toString(),
            SharedHelpers.newBuilderFrom(" ")
                .append(getString(R.string.device_minite)).toString());
        DeviceSiemensAirDetectorScreenSleepActivity.TimePickerCallback endTimeDialogCallback =
            new TimePickerCallback(endTimeItem, startTimeItem, endTimeDialog);
        endTimeDialog.listener = endTimeDialogCallback;

        backImage.setOnClickListener(this);
        startTimeItem.setOnClickListener(this);
        endTimeItem.setOnClickListener(this);
        // Toggling saves right away with the current times.
        sleepSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes made by fillSettings, for example the reload after a failed save,
            // which would otherwise send the same values again.
            if (isSwitchUpdating) {
                return;
            }
            // 开关切换后立即下发新的息屏设置
            setItemsEnabled(isChecked);
            saveScreenSleep(buildEntityFromUi(this));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and released so that none stays attached to the destroyed
        // activity.
        if (startTimeDialog != null) {
            startTimeDialog.dismiss();
            startTimeDialog = null;
        }
        if (endTimeDialog != null) {
            endTimeDialog.dismiss();
            endTimeDialog = null;
        }
    }

    /**
     * Confirm and cancel handler for one time dialog: item is the row it edits and compareItem is
     * the other row, which it must not equal.
     */
    public class TimePickerCallback implements DeviceControlHourMinuteDialog.ButtonClickListener {
        public SettingItemView item;
        public SettingItemView compareItem;
        public DeviceControlHourMinuteDialog dialog = null;

        public TimePickerCallback(SettingItemView item, SettingItemView compareItem,
            DeviceControlHourMinuteDialog dialog) {
            this.item = item;
            this.compareItem = compareItem;
            this.dialog = dialog;
        }

        @Override
        public void onButtonClick(Button btn, int hours, int minutes) {
            String time = AirDetectorDataConverter.formatHourMinute(hours, minutes);
            String compareTime = compareItem.getItemValue();
            // Compares the formatted text with the other row's displayed text. On a match a toast
            // is shown and the dialog stays open, so the user can pick again.
            if (TextUtils.equals(time, compareTime)) {
                ToastUtil.showToast(AppContextHelper.getAppContext(),
                    R.string.siemens_air_detector_screen_sleep_error_time_same_tips);
            } else {
                item.setItemValue(AirDetectorDataConverter.formatHourMinute(hours, minutes));
                // The entity is built after the row is updated, so it carries the new time.
                ScreenSleepSettingEntity settings = buildEntityFromUi(DeviceSiemensAirDetectorScreenSleepActivity.this);
                saveScreenSleep(settings);
                dialog.dismiss();
            }
        }

        @Override
        public void onButtonClick(Button btn) {
            dialog.dismiss();
        }
    }

    /**
     * 构建界面上的数据
     *
     * @param activity 当前的activity
     * @return 构建界面上的数据
     */
    public static ScreenSleepSettingEntity buildEntityFromUi(
        DeviceSiemensAirDetectorScreenSleepActivity activity) {
        // Copies the widgets into an entity: the switch becomes 1 or 0, and times are stored
        // without their colon.
        int enableScreenSleep = activity.sleepSwitch.isChecked() ? 1 : 0;
        String startTime = activity.startTimeItem.getItemValue();
        String endTime = activity.endTimeItem.getItemValue();

        ScreenSleepSettingEntity entity = new ScreenSleepSettingEntity();
        entity.setEnable(enableScreenSleep);
        entity.setStartTime(AirDetectorDataConverter.stripTimeColon(startTime));
        // The end time is kept only when its colon is at index 2: "22:00" becomes "2200", while
        // "7:00" (colon at 1) or a null value becomes "". The start time goes through
        // stripTimeColon instead.
        if (endTime != null && endTime.indexOf(":") == 2) {
            endTime = endTime.replaceAll(":", "");
        } else {
            endTime = "";
        }
        entity.setEndTime(endTime);
        // The result passes through the converter's validation; saveScreenSleep checks it again
        // before sending.
        return AirDetectorDataConverter.getValidScreenSleepSetting(entity);
    }

    /**
     * 修改息屏设置
     *
     * @param setting 息屏设置
     */
    public void saveScreenSleep(ScreenSleepSettingEntity setting) {
        // A null or invalid setting is dropped before any request, so invalid input never reaches
        // the device.
        if (setting == null) {
            AppLogger.warn(true, TAG, new Object[] {"modifyDeviceProperty() screenSleepSettingEntity null"});
            return;
        }
        if (!AirDetectorDataConverter.isValidScreenSleepSetting(setting)) {
            return;
        }
        // The parameter map sends times in the colon form from formatTime, not the stripped form
        // kept in the entity.
        Map<String, Object> param = new HashMap<>(3);
        param.put("enable", setting.getEnable());
        param.put("startTime", AirDetectorDataConverter.formatTime(setting.getStartTime()));
        param.put("endTime", AirDetectorDataConverter.formatTime(setting.getEndTime()));
        // Without a device id there is nowhere to send the change, so the request is skipped.
        if (deviceEntity == null) {
            return;
        }
        // Sends the three values as properties of the "screenSetting" service of this device; the
        // callback decides between success and rollback.
        DeviceControlManager.getInstance().modifyDeviceProperty(deviceEntity.getDeviceId(),
            "screenSetting", null,
            param, new BaseResultCallback() {
                @Override
                public void onResult(int resultCode, String message, @Nullable Object data) {
                    if (resultCode == 0) {
                        // The new setting is recorded only once the device has accepted it.
                        screenSleepSetting = setting;
                        ToastUtil.showToast(DeviceSiemensAirDetectorScreenSleepActivity.this,
                            R.string.IDS_common_modify_successful);
                    } else {
                        // Each known failure code gets its own toast; -3 also checks whether
                        // network setup has finished, and any other code gets a generic failure
                        // message.
                        if (resultCode == -2) {
                            ToastUtil.showToast(AppContextHelper.getAppContext(),
                                R.string.hw_common_device_modify_location_time_out_tip);
                        } else if (resultCode == -41) {
                            ToastUtil.showToast(AppContextHelper.getAppContext(),
                                R.string.IDS_device_control_device_is_controling);
                        } else if (resultCode == -3) {
                            if (!DataBaseApi.getNetworkInitState()) {
                                // 网络没有初始化
                                ToastUtil.showToast(AppContextHelper.getAppContext(),
                                    R.string.device_control_initial_network);
                            } else {
                                ToastUtil.showToast(AppContextHelper.getAppContext(),
                                    R.string.msg_cloud_login_fail);
                            }
                        } else {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.IDS_common_modify_failed);
                        }
                        // Half a second after any failure, the device is read again from the
                        // database and fillSettings puts those values back into the widgets,
                        // undoing the change the user made.
                        new Handler().postDelayed(() -> {
                            // 失败后获取最新数据
                            AiLifeDeviceEntity latestDeviceEntity =
                                AirDetectorDataConverter.getCubeEntity(
                                    DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId()));
                            ScreenSleepSettingEntity latestSettingEntity =
                                getScreenSleepSettingEntity(latestDeviceEntity);
                            fillSettings(AirDetectorDataConverter.getValidScreenSleepSetting(latestSettingEntity));
                        }, 500);
                    }
                }
            });
    }

    /**
     * Builds a setting from the stored "screenSetting" attributes and returns null when the entity
     * is null or any attribute fails validation.
     */
    private ScreenSleepSettingEntity getScreenSleepSettingEntity(AiLifeDeviceEntity entity) {
        ScreenSleepSettingEntity screenSleepSettingEntity = null;
        if (entity == null) {
            return screenSleepSettingEntity;
        }
        String enable = DeviceHelper.getServiceAttr(entity,
            "screenSetting",
            "enable");
        String startTime = DeviceHelper.getServiceAttr(entity,
            "screenSetting",
            "startTime");
        String endTime = DeviceHelper.getServiceAttr(entity,
            "screenSetting",
            "endTime");
        // The enable flag must be exactly "0" or "1", and both times must pass isValidTime;
        // otherwise nothing is built.
        if ((TextUtils.equals(String.valueOf(0), enable) || TextUtils.equals(
            String.valueOf(1), enable))
            && AirDetectorDataConverter.isValidTime(startTime)
            && AirDetectorDataConverter.isValidTime(endTime)) {
            screenSleepSettingEntity = new ScreenSleepSettingEntity();
            try {
                screenSleepSettingEntity.setEnable(Integer.parseInt(enable));
            } catch (NumberFormatException e) {
                AppLogger.error(true, "q60", new Object[] {"getScreenSleepSettingEntity NumberFormatException"});
            }
            screenSleepSettingEntity.setStartTime(startTime);
            screenSleepSettingEntity.setEndTime(endTime);
        }
        return screenSleepSettingEntity;
    }
}
