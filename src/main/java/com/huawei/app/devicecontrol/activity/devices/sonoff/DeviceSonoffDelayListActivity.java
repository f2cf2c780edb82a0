/*
 * Shows up to three switch rows, each with the pending delayed on or off time for that switch, and
 * opens a delay setup screen for the row that is tapped. onCreate reads the device entity, the
 * user-experience flag and the switch state map from the launching intent, names the rows from
 * service data, shows extra rows by product id, then starts a query; onResume queries again.
 * queryDelayInfo fetches delay JSON in the background, keeps it in delayEntity and passes it to
 * refreshDelayValues, which matches each entry's sid to a row and formats its text with
 * buildDelayHint. openDelayConfig forwards the stored state to the setup screen. onActivityResult
 * applies the delay that comes back, or clears the row that onClick saved in selectedSwitchSid.
 */
package com.huawei.app.devicecontrol.activity.devices.sonoff;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DateParser;
import cafebabe.JsonUtils;
import cafebabe.DeviceTimerUtil;
import cafebabe.JsonUtil3;
import cafebabe.Logger2;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 强电开关延时列表
 *
 */
public class DeviceSonoffDelayListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceSonoffDelayListActivity.class.getSimpleName();

    public RelativeLayout titleBackLayout;

    public LoadDialog loadDialog;

    public SettingItemView switchOneView;

    public SettingItemView switchTwoView;

    public SettingItemView switchThreeView;

    public StatusBarHelper lifecycleHelper;
    /**
     * 设备实体
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * 是否参加用户体验计划
     */
    public boolean userExperienceFlag;
    /**
     * Row labels taken from each switch service's "name" data entry; an empty value falls back to
     * the default switch strings in onCreate.
     */
    public String switchOneName;
    public String switchTwoName;
    public String switchThreeName;
    public String productId;
    public DelayEntity delayEntity;
    /**
     * Current state per switch sid, where 1 means on; openDelayConfig treats a missing sid as on.
     */
    public Map<String, Integer> switchStateMap;
    public DeviceProfileConfig profileConfig;
    /**
     * Set by onClick just before the setup screen opens, and read back in onActivityResult to know
     * which row to clear.
     */
    public String selectedSwitchSid;

    /**
     * An end time takes precedence and gives an off hint; only when end is empty is start used for
     * an on hint. Returns "" when both are empty, when parsing fails, or when the time is not in
     * the future. Example: now is 10:00 on the 5th and end is 23:30 on the 5th, so the "today" off
     * string is filled with "23:30".
     */
    public final String buildDelayHint(DeviceTimeDelayValueEntity deviceTimeDelayValueEntity) {
        String endTime = deviceTimeDelayValueEntity.getEnd();
        String startTime = deviceTimeDelayValueEntity.getStart();
        String delayTime;
        Calendar calendar = null;
        Calendar now = Calendar.getInstance();
        if (!TextUtils.isEmpty(endTime)) {
            Date date = DateParser.parse(endTime);
            if (date != null) {
                calendar = Calendar.getInstance();
                calendar.setTime(date);
            }
            if (calendar == null) {
                return "";
            }
            // Only the day-of-month fields are compared, so an end on the 6th seen on the 5th
            // picks the "tomorrow" string.
            if (calendar.get(Calendar.DATE) != now.get(Calendar.DATE)) {
                delayTime = getString(R.string.senled_set_delay_off_hint_tomorrow);
            } else {
                delayTime = getString(R.string.senled_set_delay_off_hint_today);
            }
        } else if (!TextUtils.isEmpty(startTime)) {
            Date date = DateParser.parse(startTime);
            if (date != null) {
                calendar = Calendar.getInstance();
                calendar.setTime(date);
            }
            if (calendar == null) {
                return "";
            }
            if (calendar.get(Calendar.DATE) != now.get(Calendar.DATE)) {
                delayTime = getString(R.string.senled_set_delay_on_hint_tomorrow);
            } else {
                delayTime = getString(R.string.senled_set_delay_on_hint_today);
            }
        } else {
            return "";
        }
        // Hour and minute are zero-padded to two digits, so 7 and 5 give "07" and "05", with ":"
        // placed between them; Locale.ENGLISH keeps the digits ASCII.
        String delayHourTime = Logger2.concat(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY)), ":",
                String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)));
        // A target at or before the current millisecond gives no hint, so a delay that has already
        // run clears the row's text.
        long compare = calendar.getTimeInMillis() - now.getTimeInMillis();
        if (compare > 0) {
            // The chosen resource string is a format pattern that takes the HH:mm text as its
            // single argument.
            return String.format(Locale.ENGLISH, delayTime, delayHourTime);
        }
        return "";
    }

    /**
     * A null entity or a null list leaves every row unchanged. Entries with an empty or unknown
     * sid are skipped, a switch with no entry keeps its earlier text, and a later entry with the
     * same sid overwrites an earlier one.
     */
    public final void refreshDelayValues(DelayEntity delayEntity) {
        if (delayEntity == null || delayEntity.getDelay() == null) {
            return;
        }
        List<DeviceTimeDelayValueEntity> timeDelayValueEntities = delayEntity.getDelay();
        for (DeviceTimeDelayValueEntity deviceTimeDelayValueEntity : timeDelayValueEntities) {
            String tempSid = deviceTimeDelayValueEntity.getSid();
            String delayValues;
            if (TextUtils.isEmpty(tempSid)) {
                continue;
            }
            if ("switch1".equals(tempSid)) {
                delayValues = buildDelayHint(deviceTimeDelayValueEntity);
                switchOneView.setItemValue(delayValues);
            } else if ("switch2".equals(tempSid)) {
                delayValues = buildDelayHint(deviceTimeDelayValueEntity);
                switchTwoView.setItemValue(delayValues);
            } else if ("switch3".equals(tempSid)) {
                delayValues = buildDelayHint(deviceTimeDelayValueEntity);
                switchThreeView.setItemValue(delayValues);
            }

        }
    }

    /**
     * The current state defaults to on and becomes off only when the map holds the sid with a
     * value other than 1. The delay and profile config extras are added only when non-null.
     * onActivityResult does not check the request code 0.
     */
    public final void openDelayConfig(String sid) {
        boolean onStatus = true;
        Intent intent = new Intent();
        intent.putExtra("transfer_device_info_flag", deviceEntity);
        intent.putExtra("user_experience_flag", userExperienceFlag);
        intent.putExtra("switchSid", sid);
        if (switchStateMap != null && switchStateMap.containsKey(sid)) {
            int currentState = switchStateMap.get(sid);
            onStatus = (currentState == 1);
        }
        intent.putExtra("transfer_device_current_state", onStatus);
        if (delayEntity != null) {
            intent.putExtra("transfer_device_delay_info", delayEntity);
        }
        if (profileConfig != null) {
            intent.putExtra("transfer_device_profile_config", profileConfig);
        }

        // Targets the setup screen by class name inside this app's own package.
        intent.setClassName(getPackageName(),
                new StringBuilder(DeviceSonoffDelayConfigActivity.class.getName()).toString());
        startActivityForResult(intent, 0);
    }

    /**
     * The dialog is shown only if it is not already showing, so overlapping queries (onCreate
     * followed by onResume) share one dialog.
     */
    public final void queryDelayInfo() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.setMessage(R.string.devicescontrol_sdk_hw_common_device_control_time_getting);
            loadDialog.show();
        }
        // 获取延时信息
        DeviceTimerUtil.getDeviceDelayInfo(deviceEntity, false, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object object) {
                // The callback may arrive off the UI thread, so the field update and view changes
                // are posted to it. The dialog is dismissed whether the query succeeds or fails.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == 0 && object instanceof String) {
                            String timeJson = (String) object;
                            // Replaces the cached entity that openDelayConfig forwards. On failure
                            // the previous value is kept.
                            delayEntity = JsonUtil3.parseObject(timeJson, DelayEntity.class);
                            refreshDelayValues(delayEntity);
                        }
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Result code 4 carries the setup outcome. A missing delay extra clears only the row
        // chosen in onClick. The returned entity refreshes rows but is not stored in delayEntity;
        // the onResume query that follows replaces the cache.
        if (resultCode == 4) {
            Serializable serializable = data.getSerializableExtra("transfer_device_delay_info");
            if (serializable == null) {
                if ("switch1".equals(selectedSwitchSid)) {
                    switchOneView.setItemValue("");
                } else if ("switch2".equals(selectedSwitchSid)) {
                    switchTwoView.setItemValue("");
                } else if ("switch3".equals(selectedSwitchSid)) {
                    switchThreeView.setItemValue("");
                }
            } else {
                if (serializable instanceof DelayEntity) {
                    refreshDelayValues((DelayEntity) serializable);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Each row's view id also identifies its switch, and selectedSwitchSid is recorded before
        // the setup screen starts.
        int id = view.getId();
        if (id == R.id.title_back_icon) {
            finish();
        } else if (id == R.id.switch_one_delay) {
            selectedSwitchSid = "switch1";
            openDelayConfig("switch1");
        } else if (id == R.id.switch_two_delay) {
            selectedSwitchSid = "switch2";
            openDelayConfig("switch2");
        } else if (id == R.id.switch_three_delay) {
            selectedSwitchSid = "switch3";
            openDelayConfig("switch3");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifecycleHelper = new StatusBarHelper();
        lifecycleHelper.init(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_switch_delay);
        titleBackLayout = findViewById(R.id.title_back_icon);
        switchOneView = findViewById(R.id.switch_one_delay);
        switchTwoView = findViewById(R.id.switch_two_delay);
        switchThreeView = findViewById(R.id.switch_three_delay);
        titleBackLayout.setOnClickListener(this);
        switchOneView.setOnClickListener(this);
        switchTwoView.setOnClickListener(this);
        switchThreeView.setOnClickListener(this);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.title_bg));
        loadDialog = new LoadDialog(this);

        // Returning here skips the initial query, but onResume still runs queryDelayInfo.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializable = safeIntent.getSerializableExtra("transfer_device_info_flag");
        if (serializable instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) serializable;
        }
        // Defaults to true when the extra is absent.
        userExperienceFlag = safeIntent.getBooleanExtra("user_experience_flag", true);
        serializable = safeIntent.getSerializableExtra("switchStatusMap");
        if (serializable != null) {
            // Turns the passed object into a map with String keys and Integer values, which
            // openDelayConfig reads.
            switchStateMap = JsonUtils.toMap(serializable, String.class, Integer.class);
        }
        // Missing device info or an empty product id returns early. That skips row labels, row
        // visibility and the initial query, leaving only onResume's query.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            if (TextUtils.isEmpty(productId)) {
                return;
            }
            profileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        } else {
            return;
        }
        // Only services with a non-null id and a "name" entry count; a name goes to switchOneName,
        // switchTwoName or switchThreeName when the id is "switch1", "switch2" or "switch3".
        if (deviceEntity != null && deviceEntity.getServices() != null && !deviceEntity.getServices().isEmpty()) {
            List<ServiceEntity> serviceEntityList = deviceEntity.getServices();
            if (!serviceEntityList.isEmpty()) {
                for (ServiceEntity serviceEntity : serviceEntityList) {
                    if (serviceEntity != null && serviceEntity.getServiceId() != null) {
                        if (serviceEntity.getDataMap() == null) {
                            continue;
                        }
                        Object serviceObj = serviceEntity.getDataMap().get("name");
                        if (serviceObj == null) {
                            continue;
                        }
                        String switchName = String.valueOf(serviceObj);
                        if (TextUtils.equals("switch1", serviceEntity.getServiceId())) {
                            switchOneName = switchName;
                        } else if (TextUtils.equals("switch2", serviceEntity.getServiceId())) {
                            switchTwoName = switchName;
                        } else if (TextUtils.equals("switch3", serviceEntity.getServiceId())) {
                            switchThreeName = switchName;
                        }
                    }
                }
            }
            // "123R" shows the second row and "123S" shows the second and third. Any other product
            // keeps the layout's own visibility for those rows.
            if ("123R".equals(productId)) {
                switchTwoView.setVisibility(View.VISIBLE);
            } else if ("123S".equals(productId)) {
                switchTwoView.setVisibility(View.VISIBLE);
                switchThreeView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(switchOneName)) {
                switchOneView.setItemName(getString(R.string.switch_one));
            } else {
                switchOneView.setItemName(switchOneName);
            }
            if (TextUtils.isEmpty(switchTwoName)) {
                switchTwoView.setItemName(getString(R.string.switch_two));
            } else {
                switchTwoView.setItemName(switchTwoName);
            }
            if (TextUtils.isEmpty(switchThreeName)) {
                switchThreeView.setItemName(getString(R.string.switch_three));
            } else {
                switchThreeView.setItemName(switchThreeName);
            }
        }

        // At first start this query and the one in onResume both run.
        queryDelayInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows each time the screen returns to the foreground, including after the
        // setup screen closes.
        queryDelayInfo();
    }
}
