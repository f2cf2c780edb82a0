/*
 * Drives the control screen for a steamer device: it lays out status, temperature, work-time and
 * remaining-time views, builds the picker and confirm dialogs, and turns user actions into device
 * property changes. Each action follows one path: read the cached service entity through
 * getEntity, change it, store it back in currentPropertyMap, repaint it with refreshServiceView,
 * and send only the changed properties through sendControlCommand unless userExperienceFlag is
 * set. For the steam service, refreshServiceView calls updateStatus, which derives a reserved or
 * working state; updateControlState passes that to updateReservationState and updateSteamerStatus,
 * which rebuild the bottom button row and post messages to SteamerHandler. createContentView must
 * run before initView, which looks up views in the inflated tree, and initView before init, which
 * attaches listeners to those views and reads the modeNames that initView loads.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.CancelButtonClickListener;
import cafebabe.SteamerButtonFactory;
import cafebabe.DeviceProfileHelper;
import cafebabe.HomeAppUtils;
import cafebabe.LightButtonClickListener;
import cafebabe.AppLogger;
import cafebabe.ModeButtonCallback;
import cafebabe.PlayButtonClickListener;
import cafebabe.ReservationButtonClickListener;
import cafebabe.ReservationDialogListener;
import cafebabe.SharedHelpers;
import cafebabe.SpanText;
import cafebabe.SteamerClickListener;
import cafebabe.TemperatureSettingClickListener;
import cafebabe.WeakHandler;
import cafebabe.WorkCancelNegativeListener;
import cafebabe.WorkCancelPositiveListener;
import cafebabe.WorkTimeSettingClickListener;

import com.huawei.app.devicecontrol.dialog.DeviceBottomDialog;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.TextSwitchView;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.custom.MakeFinishDialog;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.app.devicecontrol.view.device.DeviceSteamerDialog;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.TemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.SteamEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DeviceSteamerActivity extends BaseDeviceActivity {
    /**
     * Log tag passed to AppLogger when the button factory throws a ClassCastException in initView.
     */
    public static final String TAG16 = DeviceSteamerActivity.class.getSimpleName();

    /**
     * Created once in initView. updateSteamerStatus posts three message kinds to it: 1 is a
     * delayed tick carrying the remaining minutes, while 0 and 2 stop the play indicator;
     * releaseResources drops any pending message 1.
     */
    public SteamerHandler steamerHandler;

    /**
     * Loaded from R.array.device_steamer_mode in initView and indexed by the entity's mode minus
     * one, so mode 1 shows entry 0; a mode outside 1..length is never looked up here.
     */
    public String[] modeNames;

    /**
     * Taken from the device info in initView; it is the key for loading the profile config and for
     * the related-field lookups in setMode, and stays null when the device entity or its info is
     * missing.
     */
    public String productId;

    /**
     * Kept as a field because the confirm listener reads the picked index from it at click time;
     * each initTemperatureDialog call replaces both this builder and temperatureDialog, so the
     * listener always reads the latest one.
     */
    public DeviceSteamerDialog.Builder<Integer> temperatureBuilder;

    /**
     * Same role as temperatureBuilder for the hour and minute pickers; initWorkTimeDialog replaces
     * it together with workTimeDialog.
     */
    public DeviceSteamerDialog.Builder<Integer> workTimeBuilder;

    public TextView remainHourView;

    public TextView remainMinuteView;

    public TextView timeDividerView;

    /**
     * Built in init and started on timeDividerView by updateStatus for any status other than 0, so
     * the divider between remaining hours and minutes fades in and out while the steamer runs.
     */
    public AlphaAnimation blinkAnimation;

    /**
     * Inflated once by createContentView; initView finds every child view in this tree.
     */
    public View contentView;

    public ImageView playButton;

    public ViewGroup steamerOnLayout;

    public TextView statusView;

    public ViewGroup temperatureSettingView;

    public ViewGroup workTimeSettingView;

    public TextView targetTemperatureView;

    public TextView currentTemperatureView;

    public TextView workTimeView;

    /**
     * Row that shows the current buttons list; refreshButtons sets its column count to the number
     * of buttons it adds.
     */
    public CustomViewGroup buttonGroup;

    public BaseDeviceDialog temperatureDialog;

    public BaseDeviceDialog workTimeDialog;

    public BaseDeviceDialog reservationDialog;

    /**
     * The five button fields are assigned in initView by the type the factory reports; any of them
     * stays null when the profile produces no button of that type, so every use checks for null
     * first.
     */
    public BaseControlButton powerButton;

    public BaseControlButton modeButton;

    public BaseControlButton lightButton;

    public BaseControlButton reservationButton;

    public BaseControlButton cancelButton;

    /**
     * Buttons shown in buttonGroup right now; updateButtons clears and refills it according to
     * whether the steamer is reserved, working or idle.
     */
    public List<BaseControlButton> buttons;

    /**
     * Styled texts for lack of water, open gate, reservation and faults are built in init with
     * colour and size spans.
     */
    public SpanText lackWaterText;

    public SpanText gateOpenText;

    public SpanText reservationText;

    public SpanText faultText;

    public DeviceBottomDialog workCancelDialog;

    public DeviceBottomDialog reservationCancelDialog;

    public MakeFinishDialog makeFinishDialog;

    /**
     * Last value given to updatePowerState; updateReservationState changes steamerOnLayout alpha
     * only while this is true, so the dimming applied at power-off is kept.
     */
    public boolean isPowerOn;

    public TextView remainTimeTitleView;

    public ImageView temperatureIconView;

    public ImageView workTimeIconView;

    public ViewGroup temperatureSettingLayout;

    /**
     * Choices for the reservation picker, filled in init with 0..23 hours and 0..59 minutes; they
     * are appended to, not replaced.
     */
    public final List<Integer> hourValues = new ArrayList<>(24);

    public final List<Integer> minuteValues = new ArrayList<>(60);

    /**
     * Static access to getEntity for callers holding an activity reference; like getEntity it
     * returns a new, unstored entity when nothing is cached for serviceId.
     */
    public static BaseServiceTypeEntity getServiceEntity(DeviceSteamerActivity deviceSteamerActivity, String serviceId) {
        return deviceSteamerActivity.getEntity(serviceId);
    }

    /**
     * Flips the steam light between 1 and 0; any value other than 1 becomes 1. The screen is
     * updated first and the device command follows, so with userExperienceFlag set only the screen
     * changes.
     */
    public static void toggleLight(DeviceSteamerActivity deviceSteamerActivity) {
        BaseServiceTypeEntity serviceEntity = deviceSteamerActivity.getEntity("steam");
        if (serviceEntity instanceof SteamEntity) {
            SteamEntity steamEntity = (SteamEntity) serviceEntity;
            if (steamEntity.getLight() == 1) {
                steamEntity.setLight(0);
            } else {
                steamEntity.setLight(1);
            }
            // Only the light property goes to the device, not the whole entity.
            HashMap properties = new HashMap(1);
            properties.put("light", Integer.valueOf(steamEntity.getLight()));
            // Storing back matters when getEntity built a new entity, so later reads see the
            // flipped value.
            deviceSteamerActivity.currentPropertyMap.put("steam", serviceEntity);
            deviceSteamerActivity.refreshServiceView("steam", serviceEntity);
            if (!deviceSteamerActivity.userExperienceFlag) {
                deviceSteamerActivity.sendControlCommand("steam", properties);
            }
        }
    }

    @Override
    public View createContentView() {
        // Inflating only when the field is empty makes repeated calls return the same tree that
        // initView searched.
        if (this.contentView == null) {
            this.contentView = View.inflate(this, R.layout.activity_hw_other_devices_steamer, null);
        }
        return this.contentView;
    }

    @Override
    public void releaseResources() {
        // Removes only queued message 1 ticks; messages 0 and 2 still in the queue are left.
        Handler handler = this.steamerHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    public final void initReservationCancelDialog() {
        BaseServiceTypeEntity serviceEntity = getEntity("steam");
        SteamEntity defaultEntity = new SteamEntity();
        // A new SteamEntity stands in when nothing usable is cached, so getMode can always be
        // called.
        SteamEntity steamEntity = serviceEntity instanceof SteamEntity ? (SteamEntity) serviceEntity : defaultEntity;
        // The message starts with the first mode name and is replaced below when the cached mode
        // is in range; for example mode 3 uses modeNames[2], while mode 0 or a mode past the array
        // keeps modeNames[0]. modeNames must already be loaded by initView.
        String cancelMessage = getString(R.string.steamer_reservationcancel_message, this.modeNames[0]);
        int mode = steamEntity.getMode() - 1;
        if (mode >= 0) {
            String[] names = this.modeNames;
            if (mode < names.length) {
                cancelMessage = getString(R.string.steamer_reservationcancel_message, names[mode]);
            }
        }
        DeviceBottomDialog.Builder builder = new DeviceBottomDialog.Builder(this);
        builder.setMessage(cancelMessage);
        String negativeText = getString(R.string.steamer_reservationcancel_negative);
        View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative choice only closes the dialog; the reservation stays as it is.
                DeviceSteamerActivity.this.reservationCancelDialog.dismiss();
            }
        };
        builder.cancelText = negativeText;
        builder.cancelListener = negativeListener;
        String positiveText = getString(R.string.steamer_reservationcancel_positive);
        View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceSteamerActivity.this.reservationCancelDialog.dismiss();
                // sendCommand with command 2 and action 3 writes command 2, sets the cached status
                // to 0 and repaints, so the screen leaves the reserved state at once; updateStatus
                // maps status 0 to neither reserved nor working.
                DeviceSteamerActivity.sendCommand(DeviceSteamerActivity.this, 2, 3);
            }
        };
        builder.confirmText = positiveText;
        builder.confirmListener = positiveListener;
        this.reservationCancelDialog = builder.create();
    }

    /**
     * Rebuilds the button row from the buttons list; with a null or empty list the group keeps its
     * previous views and column count.
     */
    public final void refreshButtons() {
        List<BaseControlButton> list = this.buttons;
        if (list != null && !list.isEmpty()) {
            // One column per button, for example up to four when idle and up to two (cancel and
            // light) while reserved or working.
            this.buttonGroup.setColumn(this.buttons.size());
            this.buttonGroup.removeAllViews();
            for (BaseControlButton baseControlButton : this.buttons) {
                this.buttonGroup.addView(baseControlButton);
            }
        }
    }

    /**
     * Builds the target-temperature picker over minTemperature..maxTemperature inclusive; for
     * example, 30..100 gives 71 entries.
     */
    public final void initTemperatureDialog(int minTemperature, int maxTemperature) {
        // The constructor argument is only a capacity hint; the loop advances the minTemperature
        // parameter itself, and an inverted range such as (100, 30) leaves the list empty.
        final ArrayList<Integer> temperatures = new ArrayList<>(maxTemperature);
        for (; minTemperature <= maxTemperature; minTemperature++) {
            temperatures.add(Integer.valueOf(minTemperature));
        }
        BaseServiceTypeEntity serviceEntity = getEntity("temperature");
        TemperatureEntity defaultEntity = new TemperatureEntity();
        TemperatureEntity temperatureEntity = serviceEntity instanceof TemperatureEntity ? (TemperatureEntity) serviceEntity : defaultEntity;
        DeviceSteamerDialog.Builder<Integer> builder = new DeviceSteamerDialog.Builder<>(this);
        this.temperatureBuilder = builder;
        builder.title = getString(R.string.steamer_targettemprature_str);
        String unitText = getString(R.string.bath_heater_temperature_unit);
        // The device reports temperatures in tenths of a degree; integer division drops the
        // fraction, so 655 becomes 65.
        int targetTemperature = temperatureEntity.getTargetTemperature() / 10;
        builder.values = temperatures;
        builder.unit = unitText;
        // indexOf returns -1 when the cached target is not in the list, for example 25 against a
        // 30..100 range, and Math.max then selects the first entry instead.
        builder.selectedIndex1 = Math.max(temperatures.indexOf(Integer.valueOf(targetTemperature)), 0);
        builder.listener = new BaseDeviceDialog.ButtonClickListener() {
            @Override
            public void onCancel(Dialog dialog, View view) {
                DeviceSteamerActivity.this.temperatureDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog, View view) {
                DeviceSteamerActivity.this.temperatureDialog.dismiss();
                // The index comes from the current builder and is checked against the list this
                // dialog was built with, so an out-of-range selection changes nothing.
                int check = DeviceSteamerActivity.this.temperatureBuilder.getSelected()[0];
                if (check >= 0 && check < temperatures.size()) {
                    DeviceSteamerActivity deviceSteamerActivity = DeviceSteamerActivity.this;
                    int intValue = temperatures.get(check).intValue();
                    BaseServiceTypeEntity entity = deviceSteamerActivity.getEntity("temperature");
                    if (entity instanceof TemperatureEntity) {
                        TemperatureEntity selectedEntity = (TemperatureEntity) entity;
                        // Converted back to tenths before storing: picking 80 stores and sends
                        // 800.
                        selectedEntity.setTargetTemperature(intValue * 10);
                        HashMap properties = new HashMap(1);
                        properties.put("targetTemperature", Integer.valueOf(selectedEntity.getTargetTemperature()));
                        deviceSteamerActivity.currentPropertyMap.put("temperature", entity);
                        deviceSteamerActivity.refreshServiceView("temperature", entity);
                        // With userExperienceFlag set the new target is only stored and shown.
                        if (!deviceSteamerActivity.userExperienceFlag) {
                            deviceSteamerActivity.sendControlCommand("temperature", properties);
                        }
                    }
                }
            }
        };
        this.temperatureDialog = this.temperatureBuilder.build2();
    }

    /**
     * The hour picker spans minHour up to but excluding maxHour, so (0, 5) offers 0 to 4 hours.
     * Minutes always span 0 to 59.
     */
    public final void initWorkTimeDialog(int minHour, int maxHour) {
        final ArrayList<Integer> hours = new ArrayList<>(24);
        final ArrayList<Integer> minutes = new ArrayList<>(60);
        // Hours cover minHour up to maxHour minus one; equal bounds give an empty hour list.
        for (; minHour < maxHour; minHour++) {
            hours.add(Integer.valueOf(minHour));
        }
        for (int minute = 0; minute < 60; minute++) {
            minutes.add(Integer.valueOf(minute));
        }
        BaseServiceTypeEntity serviceEntity = getEntity("steam");
        SteamEntity steamEntity = new SteamEntity();
        if (serviceEntity instanceof SteamEntity) {
            steamEntity = (SteamEntity) serviceEntity;
        }
        DeviceSteamerDialog.Builder<Integer> builder = new DeviceSteamerDialog.Builder<>(this);
        this.workTimeBuilder = builder;
        builder.title = getString(R.string.steamer_worktime_str);
        String unitText = getString(R.string.device_control_hour);
        int timeHour = steamEntity.getTimeHour();
        builder.values = hours;
        builder.unit = unitText;
        // The cached hour is used directly as the list index, which equals the hour value only
        // when the range starts at 0, as with init's (0, 5); minutes start at 0, so the minute
        // index always equals its value.
        builder.selectedIndex1 = timeHour;
        String minuteUnit = getString(R.string.device_control_minute);
        int timeMinute = steamEntity.getTimeMinute();
        builder.secondValues = minutes;
        builder.secondUnit = minuteUnit;
        builder.selectedIndex2 = timeMinute;
        builder.listener = new BaseDeviceDialog.ButtonClickListener() {
            @Override
            public void onCancel(Dialog dialog, View view) {
                DeviceSteamerActivity.this.workTimeDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog, View view) {
                DeviceSteamerActivity.this.workTimeDialog.dismiss();
                int[] selected = DeviceSteamerActivity.this.workTimeBuilder.getSelected();
                int size = hours.size();
                int hourIndex = selected[0];
                int minuteIndex = selected[1];
                // Both indexes are range-checked against the captured lists before any value is
                // read.
                if (hourIndex < size && hourIndex >= 0 && minuteIndex < minutes.size() && minuteIndex >= 0) {
                    DeviceSteamerActivity deviceSteamerActivity = DeviceSteamerActivity.this;
                    int intValue = hours.get(hourIndex).intValue();
                    int intValue2 = minutes.get(minuteIndex).intValue();
                    // A work time of 0 hours and 0 minutes is rejected with a toast and nothing is
                    // stored or sent; the same check guards starting in sendCommand.
                    if (intValue2 == 0 && intValue == 0) {
                        ToastUtil.showToast(AppContextHelper.getAppContext(), deviceSteamerActivity.getString(R.string.steamer_modify_worktime));
                    } else {
                        BaseServiceTypeEntity entity = deviceSteamerActivity.getEntity("steam");
                        if (entity instanceof SteamEntity) {
                            SteamEntity selectedEntity = (SteamEntity) entity;
                            selectedEntity.setTimeHour(intValue);
                            selectedEntity.setTimeMinute(intValue2);
                            // With userExperienceFlag set nothing is sent, so the remaining time
                            // is set locally to the chosen duration for the countdown display.
                            if (deviceSteamerActivity.userExperienceFlag) {
                                selectedEntity.setRemainTimeHour(intValue);
                                selectedEntity.setRemainTimeMinute(intValue2);
                            }
                            // Only timeHour and timeMin go to the device; the remaining-time
                            // fields are not sent.
                            HashMap properties = new HashMap(2);
                            properties.put("timeHour", Integer.valueOf(selectedEntity.getTimeHour()));
                            properties.put("timeMin", Integer.valueOf(selectedEntity.getTimeMinute()));
                            deviceSteamerActivity.currentPropertyMap.put("steam", entity);
                            deviceSteamerActivity.refreshServiceView("steam", entity);
                            if (!deviceSteamerActivity.userExperienceFlag) {
                                deviceSteamerActivity.sendControlCommand("steam", properties);
                            }
                        }
                    }
                }
            }
        };
        this.workTimeDialog = this.workTimeBuilder.build2();
    }

    public final void showWorkTime(int hour, int minute) {
        // Builds text such as "02h05m" from (2, 5); the unit letter "h" sits at index 2 and "m"
        // runs from index 5 to the end, offsets that hold only while the hour formats to exactly
        // two digits (0..99).
        String text = new StringBuilder(formatTwoDigits(hour)).append("h").append(formatTwoDigits(minute)).append("m").toString();
        SpannableString spannableString = new SpannableString(text);
        // The 13 sp size is meant for the unit letters, leaving the digits at the view's own size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13.0f));
        spannableString.setSpan(absoluteSizeSpan, 2, 3, 33);
        spannableString.setSpan(absoluteSizeSpan, 5, text.length(), 33);
        this.workTimeView.setText(spannableString);
    }

    /**
     * Applies a power state to the buttons and setting views: controls are enabled only when on,
     * and the main layout and temperature block drop to 0.3 alpha when off.
     */
    public final void updatePowerState(boolean powerOn) {
        this.isPowerOn = powerOn;
        BaseControlButton powerView = this.powerButton;
        if (powerView != null) {
            // The power button shows 1 for on and 0 for off.
            powerView.updateValue(Integer.valueOf(powerOn ? 1 : 0));
        }
        RelativeLayout modeView = this.modeButton;
        if (modeView != null) {
            modeView.setEnabled(powerOn);
        }
        RelativeLayout reservationView = this.reservationButton;
        if (reservationView != null) {
            reservationView.setEnabled(powerOn);
        }
        RelativeLayout lightView = this.lightButton;
        if (lightView != null) {
            lightView.setEnabled(powerOn);
        }
        // This dimming is preserved afterwards because updateReservationState changes the alpha
        // only while isPowerOn is true.
        this.steamerOnLayout.setAlpha(powerOn ? 1.0f : 0.3f);
        this.playButton.setEnabled(powerOn);
        this.playButton.setClickable(powerOn);
        this.temperatureSettingView.setEnabled(powerOn);
        this.temperatureSettingView.setClickable(powerOn);
        this.temperatureSettingLayout.setAlpha(!powerOn ? 0.3f : 1.0f);
        this.workTimeSettingView.setEnabled(powerOn);
        this.workTimeSettingView.setClickable(powerOn);
        // Power-off clears reserved and working state through updateControlState, which removes
        // the reservation notice and restores the power, mode, reservation and light row.
        if (!powerOn) {
            updateControlState(false, false);
        }
    }

    @Override
    public void init() {
        this.lackWaterText = new SpanText();
        this.lackWaterText.setText(getString(R.string.steamer_lackwater));
        this.lackWaterText.addSpan(new ForegroundColorSpan(-65536));
        this.lackWaterText.addSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 16.0f)));
        this.gateOpenText = new SpanText();
        this.gateOpenText.setText(getString(R.string.steamer_gateState_open));
        this.gateOpenText.addSpan(new ForegroundColorSpan(Color.parseColor("#fcb127")));
        this.gateOpenText.addSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 16.0f)));
        this.reservationText = new SpanText();
        this.reservationText.setText("");
        this.reservationText.addSpan(new ForegroundColorSpan(-16777216));
        this.reservationText.addSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 16.0f)));
        // The first fault string becomes the base text; the image span set below covers its first
        // character, so that character is drawn as the offline icon.
        String[] stringArray = getResources().getStringArray(R.array.device_steamer_faultdetection);
        this.faultText = new SpanText();
        this.faultText.setText(stringArray[0]);
        this.faultText.addSpan(new ForegroundColorSpan(-65536));
        this.faultText.addSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 15.0f)));
        Bitmap bitmap = TextSwitchView.decodeBitmap(this, R.drawable.device_offline_img);
        TextSwitchView.CenteredImageSpan centeredImageSpan = new TextSwitchView.CenteredImageSpan(this, bitmap);
        SpanText spanText = this.faultText;
        spanText.imageSpan = centeredImageSpan;
        SpannableString spannableString = spanText.spannableString;
        // The image span is applied only when SpanText has already built its spannable string.
        if (spannableString != null) {
            spannableString.setSpan(centeredImageSpan, 0, 1, 33);
        }
        // Each listener receives this activity; the control-button listeners are attached only to
        // buttons the profile actually produced.
        this.playButton.setOnClickListener(new PlayButtonClickListener(this));
        this.temperatureSettingView.setOnClickListener(new TemperatureSettingClickListener(this));
        this.workTimeSettingView.setOnClickListener(new WorkTimeSettingClickListener(this));
        RelativeLayout powerView = this.powerButton;
        if (powerView != null) {
            powerView.setOnClickListener(new SteamerClickListener(this));
        }
        BaseControlButton modeView = this.modeButton;
        if (modeView != null) {
            modeView.setButtonClickCallback(new ModeButtonCallback(this));
        }
        RelativeLayout lightView = this.lightButton;
        if (lightView != null) {
            lightView.setOnClickListener(new LightButtonClickListener(this));
        }
        RelativeLayout reservationView = this.reservationButton;
        if (reservationView != null) {
            reservationView.setOnClickListener(new ReservationButtonClickListener(this));
        }
        RelativeLayout cancelView = this.cancelButton;
        if (cancelView != null) {
            cancelView.setOnClickListener(new CancelButtonClickListener(this));
        }
        // Default ranges: 30..100 degrees and 0..4 hours. setMode may rebuild both pickers later
        // with profile minimums and maximums.
        initTemperatureDialog(30, 100);
        initWorkTimeDialog(0, 5);
        // Appended to the final lists, so each init call adds another 24 hours and 60 minutes.
        for (int hour = 0; hour < 24; hour++) {
            this.hourValues.add(Integer.valueOf(hour));
        }
        for (int minute = 0; minute < 60; minute++) {
            this.minuteValues.add(Integer.valueOf(minute));
        }
        // Reservation picker with hours 0..23 and minutes 0..59, both starting at index 0;
        // ReservationDialogListener gets the builder so it can read the selection when confirmed.
        DeviceSteamerDialog.Builder<Integer> builder = new DeviceSteamerDialog.Builder<>(this);
        builder.title = getString(R.string.device_steamer_reservation);
        builder.setOptions(this.hourValues, getString(R.string.device_control_hour), 0);
        List<Integer> list = this.minuteValues;
        String minuteUnit = getString(R.string.device_control_minute);
        if (list != null) {
            builder.secondValues = list;
        }
        builder.secondUnit = minuteUnit;
        builder.selectedIndex2 = 0;
        builder.listener = new ReservationDialogListener(this, builder);
        this.reservationDialog = builder.build2();
        // Confirm dialog for cancelling a running steam cycle, with the negative and positive
        // actions handled by the two listener classes.
        DeviceBottomDialog.Builder builder2 = new DeviceBottomDialog.Builder(this);
        builder2.setMessage(getString(R.string.steamer_workcancel_message));
        String negativeText = getString(R.string.steamer_workcancel_negative_1);
        WorkCancelNegativeListener negativeListener = new WorkCancelNegativeListener(this);
        builder2.cancelText = negativeText;
        builder2.cancelListener = negativeListener;
        String positiveText = getString(R.string.steamer_workcancel_positive);
        WorkCancelPositiveListener positiveListener = new WorkCancelPositiveListener(this);
        builder2.confirmText = positiveText;
        builder2.confirmListener = positiveListener;
        this.workCancelDialog = builder2.create();
        // Needs modeNames, which initView sets before init runs.
        initReservationCancelDialog();
        // Dialog shown when a cycle ends, built with the steamer_work_finish message;
        // DismissClickListener closes it.
        MakeFinishDialog.Builder builder3 = new MakeFinishDialog.Builder(this);
        builder3.listener = new DismissClickListener();
        builder3.message = builder3.context.getString(R.string.steamer_work_finish);
        this.makeFinishDialog = builder3.build();
        this.makeFinishDialog.getWindow().setGravity(80);
        // Fades alpha from 0 to 1 over 500 ms; a repeat count of -1 is Animation.INFINITE and
        // repeat mode 2 is Animation.REVERSE, so the divider pulses until updateStatus cancels it
        // for status 0.
        this.blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        this.blinkAnimation.setDuration(500L);
        this.blinkAnimation.setRepeatCount(-1);
        this.blinkAnimation.setRepeatMode(2);
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        // Every lookup runs on contentView, so createContentView must have run before this method.
        this.playButton = (ImageView) this.contentView.findViewById(R.id.steamer_play);
        this.steamerOnLayout = (ViewGroup) this.contentView.findViewById(R.id.steamer_on_layout);
        this.statusView = (TextView) this.contentView.findViewById(R.id.steamer_status_tv);
        this.temperatureSettingView = (ViewGroup) this.contentView.findViewById(R.id.steamer_targettemprature_setting);
        this.workTimeSettingView = (ViewGroup) this.contentView.findViewById(R.id.steamer_worktime_setting);
        this.targetTemperatureView = (TextView) this.contentView.findViewById(R.id.steamer_targettemprature_tv);
        this.currentTemperatureView = (TextView) this.contentView.findViewById(R.id.steamer_currenttemperature_tv);
        this.workTimeView = (TextView) this.contentView.findViewById(R.id.steamer_worktime_tv);
        this.buttonGroup = (CustomViewGroup) this.contentView.findViewById(R.id.steamer_button_group);
        this.remainTimeTitleView = (TextView) this.contentView.findViewById(R.id.steamer_remtime_tv_title);
        this.temperatureIconView = (ImageView) this.contentView.findViewById(R.id.steamer_targettemprature_icon);
        this.workTimeIconView = (ImageView) this.contentView.findViewById(R.id.steamer_worktime_icon);
        this.temperatureSettingLayout = (ViewGroup) this.contentView.findViewById(R.id.temprature_setting_layout);
        // Loaded here rather than in init because init and initReservationCancelDialog index into
        // it.
        this.modeNames = getResources().getStringArray(R.array.device_steamer_mode);
        this.remainHourView = (TextView) this.contentView.findViewById(R.id.time_hour);
        this.remainMinuteView = (TextView) this.contentView.findViewById(R.id.time_min);
        this.timeDividerView = (TextView) this.contentView.findViewById(R.id.time_divider);
        this.titleView.setStyle(2);
        setTitleBackgroundColor(-1935301);
        setStatusBarStyle(-1935301, false, false);
        // Starts empty; filled below from the profile and later rebuilt by updateButtons.
        this.buttons = new ArrayList<>(10);
        HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
        if (hiLinkDeviceEntity != null && hiLinkDeviceEntity.getDeviceInfo() != null) {
            this.productId = this.deviceEntity.getDeviceInfo().getProductId();
        }
        // The profile config is fetched only when none was supplied, and nothing is fetched when
        // the product id is missing or empty.
        if (!TextUtils.isEmpty(this.productId) && this.profileConfig == null) {
            this.profileConfig = DeviceProfileManager.getDeviceProfileConfig(this.productId);
        }
        DeviceProfileConfig deviceProfileConfig = this.profileConfig;
        if (deviceProfileConfig != null) {
            // Saved under the same productId that setMode later passes to
            // DeviceProfileHelper.getRelatedFields.
            DeviceProfileHelper.saveProfileConfig(this.productId, deviceProfileConfig);
            List<BaseControlButton> list = null;
            try {
                // A ClassCastException from the factory is logged and leaves the list null, so no
                // buttons are shown and all button fields stay null.
                list = new SteamerButtonFactory().createButtons(this, this.profileConfig);
            } catch (ClassCastException exception) {
                AppLogger.log(true, TAG16, "Class cast exception!");
            }
            if (list != null) {
                for (BaseControlButton baseControlButton : list) {
                    if (baseControlButton == null) {
                        continue;
                    }
                    // Types map to fields: 1 power, 2 mode, 3 reservation, 4 light, 5 or 6 cancel.
                    // A second button of the same type replaces the field but both stay in the
                    // row.
                    int type = baseControlButton.getType();
                    if (type == 1) {
                        this.powerButton = baseControlButton;
                        this.buttons.add(baseControlButton);
                    } else if (type == 2) {
                        this.modeButton = baseControlButton;
                        this.buttons.add(baseControlButton);
                    } else if (type == 3) {
                        this.reservationButton = baseControlButton;
                        this.buttons.add(baseControlButton);
                    } else if (type == 4) {
                        this.lightButton = baseControlButton;
                        this.buttons.add(baseControlButton);
                    } else if (type == 5 || type == 6) {
                        // Shown only while reserved or working, so not added to the initial button row
                        this.cancelButton = baseControlButton;
                    }
                }
                // Shows the initial row in the order the factory returned the buttons.
                refreshButtons();
            }
        }
        // The handler is created only once, so messages already queued survive a repeated initView
        // call.
        if (this.steamerHandler == null) {
            this.steamerHandler = new SteamerHandler(this);
        }
    }

    /**
     * A reserved state dims the main layout while powered on, disables play and both setting views
     * and shows a notice in detection slot 13; clearing it removes slot 13 and re-enables those
     * views.
     */
    public final void updateReservationState(boolean isReserved) {
        if (this.isPowerOn) {
            this.steamerOnLayout.setAlpha(isReserved ? 0.3f : 1.0f);
        }
        this.playButton.setEnabled(!isReserved);
        this.temperatureSettingView.setEnabled(!isReserved);
        this.workTimeSettingView.setEnabled(!isReserved);
        this.temperatureIconView.setEnabled(!isReserved);
        this.workTimeIconView.setEnabled(!isReserved);
        if (isReserved) {
            BaseServiceTypeEntity entity = getEntity("steam");
            SteamEntity steamEntity = new SteamEntity();
            if (entity instanceof SteamEntity) {
                steamEntity = (SteamEntity) entity;
            }
            // Preset time is padded to two digits, so a preset of 7 h 30 min passes "07" and "30"
            // into the steamer_reservation_switcher string.
            String reservationNotice = getString(R.string.steamer_reservation_switcher, formatTwoDigits(steamEntity.getPresetTimeHour()),
                    formatTwoDigits(steamEntity.getPresetTimeMinute()));
            // reservationText keeps the same notice so its styled copy matches what slot 13 shows.
            this.reservationText.setText(reservationNotice);
            showDetectionTextWithColor(13, 1, R.drawable.icon_remind, -216793, reservationNotice);
        } else {
            removeDetectionText(13);
        }
        // Cancel value 5 marks the cancel button as cancelling a reservation; with isReserved
        // false the full idle row comes back.
        updateButtons(isReserved, 5);
    }

    /**
     * Turns the cached steam status into handler messages: status -1 and 6 post nothing, 0 posts
     * message 2, 2 posts message 0, and any other status selects the play button and queues a
     * message 1 tick.
     */
    public final void updateSteamerStatus(boolean isWorking) {
        BaseServiceTypeEntity serviceEntity = getEntity("steam");
        SteamEntity steamEntity = new SteamEntity();
        if (serviceEntity instanceof SteamEntity) {
            steamEntity = (SteamEntity) serviceEntity;
        }
        if (steamEntity.getStatus() != -1 && steamEntity.getStatus() != 6) {
            if (steamEntity.getStatus() == 0) {
                this.steamerHandler.obtainMessage(2).sendToTarget();
            } else if (steamEntity.getStatus() == 2) {
                this.steamerHandler.obtainMessage(0).sendToTarget();
            } else {
                this.playButton.setSelected(true);
                Message tickMessage = this.steamerHandler.obtainMessage(1);
                // Remaining time in minutes
                tickMessage.obj = Integer.valueOf((steamEntity.getRemainTimeHour() * 60) + steamEntity.getRemainTimeMinute());
                // Every call in a working status queues another tick; they are removed only by
                // messages 0 or 2 or by releaseResources.
                this.steamerHandler.sendMessageDelayed(tickMessage, 60000L);
            }
        }
        // Cancel value 6 marks the cancel button as cancelling a running cycle.
        updateButtons(isWorking, 6);
    }

    /**
     * Returns the cached entity, or a new one from createServiceEntity that is not stored until a
     * caller puts it back; an unknown service id yields null.
     */
    public final BaseServiceTypeEntity getEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity baseServiceTypeEntity = this.currentPropertyMap.get(serviceId);
        return baseServiceTypeEntity == null ? createServiceEntity(serviceId) : baseServiceTypeEntity;
    }

    @NonNull
    public final String formatTwoDigits(int value) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale; 7 gives "07", 12 gives
        // "12", and values of 100 or more keep all their digits.
        return String.format(Locale.ENGLISH, "%02d", Integer.valueOf(value));
    }

    public final void updateStatus(int status) {
        // Power is checked first: with the switch off the title and status text say so and the
        // method returns without touching reserved or working state.
        BaseServiceTypeEntity entity = getEntity("switch");
        BinarySwitchEntity defaultEntity = new BinarySwitchEntity();
        if ((entity instanceof BinarySwitchEntity ? (BinarySwitchEntity) entity : defaultEntity).getPowerSwitchOnState() == 0) {
            setTitleStatus(getString(R.string.steamer_notmaking));
            this.statusView.setText(getString(R.string.device_closed));
            return;
        }
        // Status 6 means reserved, 0 means idle, any other status means working
        boolean isReserved = true;
        boolean isWorking = false;
        // A negative status skips the status text and visibility and resets both states.
        if (status >= 0) {
            this.statusView.setVisibility(0);
            String[] stringArray = getResources().getStringArray(R.array.device_steamer_status);
            BaseServiceTypeEntity steamServiceEntity = getEntity("steam");
            SteamEntity defaultSteamEntity = new SteamEntity();
            // The title uses the cached mode name; a mode outside 1..modeNames.length leaves the
            // previous title.
            int mode = (steamServiceEntity instanceof SteamEntity ? (SteamEntity) steamServiceEntity : defaultSteamEntity).getMode() - 1;
            if (mode >= 0) {
                String[] names = this.modeNames;
                if (mode < names.length) {
                    setTitleStatus(names[mode]);
                }
            }
            // A status beyond the string array shows empty text instead of failing.
            String statusText = status < stringArray.length ? stringArray[status] : "";
            this.statusView.setText(statusText);
            // Status 0 shows the make-time title, and the blink is cancelled with the divider set
            // fully opaque so it does not stay half faded.
            if (status == 0) {
                this.remainTimeTitleView.setText(R.string.device_control_make_time_add_unit);
                this.blinkAnimation.cancel();
                this.timeDividerView.setAlpha(1.0f);
            } else {
                this.remainTimeTitleView.setText(R.string.device_control_leave_time_add_unit);
                this.timeDividerView.startAnimation(this.blinkAnimation);
            }
            // Worked through: status 6 gives reserved only, 0 gives neither, and any other
            // non-negative status such as 3 gives working only.
            if (status != 6) {
                if (status != 0) {
                    isReserved = false;
                    isWorking = true;
                } else {
                    isReserved = false;
                }
            }
        } else {
            isReserved = false;
        }
        updateControlState(isReserved, isWorking);
    }

    /**
     * Target temperature arrives in tenths, so 955 shows as "95.5" followed by the unit.
     */
    public final void showTargetTemperature(int targetTemperature) {
        String temperatureText = String.valueOf(targetTemperature / 10.0f);
        String text = SharedHelpers.newStringBuilder(temperatureText).append(getString(R.string.bath_heater_temperature_unit)).toString();
        SpannableString spannableString = new SpannableString(text);
        // The smaller size starts right after the number and covers only the unit.
        spannableString.setSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13.0f)), temperatureText.length(), text.length(), 33);
        this.targetTemperatureView.setText(spannableString);
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        if (TextUtils.equals(serviceId, "switch")) {
            if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
                if (((BinarySwitchEntity) baseServiceTypeEntity).getPowerSwitchOnState() == 1) {
                    updatePowerState(true);
                } else {
                    updatePowerState(false);
                }
            }
        } else if (TextUtils.equals(serviceId, "temperature")) {
            if (baseServiceTypeEntity instanceof TemperatureEntity) {
                TemperatureEntity temperatureEntity = (TemperatureEntity) baseServiceTypeEntity;
                // Current temperature uses the same tenths scale as the target, so 1000 shows
                // "100.0".
                String temperatureText = String.valueOf(temperatureEntity.getCurrentTemperature() / 10.0f);
                String text = SharedHelpers.newStringBuilder(temperatureText).append(getString(R.string.bath_heater_temperature_unit)).toString();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(HomeAppUtils.spToPx(this, 13.0f)), temperatureText.length(), text.length(), 33);
                this.currentTemperatureView.setText(spannableString);
                showTargetTemperature(temperatureEntity.getTargetTemperature());
            }
        } else if (TextUtils.equals(serviceId, "steam")) {
            if (baseServiceTypeEntity instanceof SteamEntity) {
                SteamEntity steamEntity = (SteamEntity) baseServiceTypeEntity;
                int mode = steamEntity.getMode();
                BaseControlButton modeView = this.modeButton;
                if (modeView != null) {
                    modeView.updateValue(Integer.valueOf(mode));
                }
                int light = steamEntity.getLight();
                BaseControlButton lightView = this.lightButton;
                if (lightView != null) {
                    lightView.updateValue(Integer.valueOf(light));
                }
                // updateStatus and the methods it calls read the steam entity through getEntity
                // rather than this parameter, so callers store the entity in currentPropertyMap
                // before calling here, as every caller in this class does.
                showWorkTime(steamEntity.getTimeHour(), steamEntity.getTimeMinute());
                int remainTimeHour = steamEntity.getRemainTimeHour();
                int remainTimeMinute = steamEntity.getRemainTimeMinute();
                this.remainHourView.setText(formatTwoDigits(remainTimeHour));
                this.remainMinuteView.setText(formatTwoDigits(remainTimeMinute));
                updateStatus(steamEntity.getStatus());
                // Detection slot 10 holds the lack-water warning and is cleared for any other
                // value.
                if (steamEntity.getLackWater() == 1) {
                    showDetectionText(10, 1, R.drawable.icon_worning, getString(R.string.steamer_lackwater));
                } else {
                    removeDetectionText(10);
                }
                int gateState = steamEntity.getGateState();
                // Slot 11 holds the open-gate warning; gate values other than 0 or 1 leave the
                // slot as it was.
                if (gateState == 0) {
                    removeDetectionText(11);
                } else if (gateState == 1) {
                    showDetectionText(11, 1, R.drawable.icon_worning, getString(R.string.steamer_gateState_open));
                }
            }
        } else if (TextUtils.equals(serviceId, "faultDetection") && baseServiceTypeEntity instanceof FaultDetectionEntity) {
            FaultDetectionEntity faultDetectionEntity = (FaultDetectionEntity) baseServiceTypeEntity;
            int code = faultDetectionEntity.getCode();
            String[] stringArray = getResources().getStringArray(R.array.device_steamer_faultdetection);
            // Slot 12 shows the fault string for the code; code 0 clears it and codes at or beyond
            // the array length leave it unchanged.
            if (code == 0) {
                removeDetectionText(12);
            } else if (code < stringArray.length) {
                showDetectionText(12, 1, R.drawable.icon_worning, stringArray[code]);
            }
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.equals(serviceId, "switch")) {
            return new BinarySwitchEntity();
        }
        if (TextUtils.equals(serviceId, "temperature")) {
            return new TemperatureEntity();
        }
        if (TextUtils.equals(serviceId, "steam")) {
            return new SteamEntity();
        }
        if (TextUtils.equals(serviceId, "faultDetection")) {
            return new FaultDetectionEntity();
        }
        return null;
    }

    /**
     * The call order matters because both callees end in updateButtons and the later call decides
     * the row: reserved runs updateReservationState last, leaving cancel value 5, and working runs
     * updateSteamerStatus last, leaving cancel value 6.
     */
    public final void updateControlState(boolean isReserved, boolean isWorking) {
        if (isReserved && !isWorking) {
            updateSteamerStatus(false);
            updateReservationState(true);
        } else if (!isReserved && isWorking) {
            updateReservationState(false);
            updateSteamerStatus(true);
        } else {
            updateReservationState(false);
            updateSteamerStatus(false);
        }
    }

    public final void updateButtons(boolean isReservedOrWorking, int cancelType) {
        if (isReservedOrWorking) {
            // Reserved or working: cancel first, then light; power, mode and reservation are
            // hidden.
            this.buttons.clear();
            BaseControlButton cancelView = this.cancelButton;
            if (cancelView != null) {
                cancelView.updateValue(Integer.valueOf(cancelType));
                this.buttons.add(this.cancelButton);
            }
            BaseControlButton lightView = this.lightButton;
            if (lightView != null) {
                this.buttons.add(lightView);
            }
        } else {
            // Idle order is power, mode, reservation, light, skipping any button the profile did
            // not create.
            this.buttons.clear();
            BaseControlButton powerView = this.powerButton;
            if (powerView != null) {
                this.buttons.add(powerView);
            }
            BaseControlButton modeView = this.modeButton;
            if (modeView != null) {
                this.buttons.add(modeView);
            }
            BaseControlButton reservationView = this.reservationButton;
            if (reservationView != null) {
                this.buttons.add(reservationView);
            }
            BaseControlButton lightView = this.lightButton;
            if (lightView != null) {
                this.buttons.add(lightView);
            }
        }
        // The row is redrawn on every call, even when its contents did not change.
        refreshButtons();
    }

    /**
     * Flips the power switch; any value other than 1 becomes 1. Only the "on" property is sent,
     * and refreshServiceView on "switch" runs updatePowerState to enable or dim the controls.
     */
    public static void togglePower(DeviceSteamerActivity deviceSteamerActivity) {
        BaseServiceTypeEntity serviceEntity = deviceSteamerActivity.getEntity("switch");
        if (serviceEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity binarySwitchEntity = (BinarySwitchEntity) serviceEntity;
            if (binarySwitchEntity.getPowerSwitchOnState() == 1) {
                binarySwitchEntity.setPowerSwitchOnState(0);
            } else {
                binarySwitchEntity.setPowerSwitchOnState(1);
            }
            HashMap properties = new HashMap(1);
            properties.put("on", Integer.valueOf(binarySwitchEntity.getPowerSwitchOnState()));
            deviceSteamerActivity.currentPropertyMap.put("switch", serviceEntity);
            deviceSteamerActivity.refreshServiceView("switch", serviceEntity);
            if (!deviceSteamerActivity.userExperienceFlag) {
                deviceSteamerActivity.sendControlCommand("switch", properties);
            }
        }
    }

    /**
     * Applies the profile's mode-dependent rules, then sets and sends the mode. Related fields
     * come from DeviceProfileHelper for the steam mode value; when none are found only the mode
     * itself changes.
     */
    public static void setMode(DeviceSteamerActivity deviceSteamerActivity, int mode) {
        BaseServiceTypeEntity serviceEntity = deviceSteamerActivity.getEntity("steam");
        if (serviceEntity instanceof SteamEntity) {
            SteamEntity steamEntity = (SteamEntity) serviceEntity;
            if (steamEntity != null) {
                List<RelatedField> relatedFields = DeviceProfileHelper.getRelatedFields(deviceSteamerActivity.productId, "steam", "mode", mode);
                if (relatedFields != null && !relatedFields.isEmpty()) {
                    for (RelatedField relatedField : relatedFields) {
                        List<Attribute> attributes = relatedField.getAttributes();
                        if (attributes == null || attributes.isEmpty()) {
                            continue;
                        }
                        for (Attribute attribute : attributes) {
                            // For targetTemperature, enable 0 disables the temperature setting.
                            // Otherwise, only while power is on, the setting is enabled, the
                            // picker is rebuilt over the attribute's min..max and a default of,
                            // say, 100 is stored as 1000 and shown as "100.0".
                            if (TextUtils.equals(relatedField.getServiceId(), "temperature")
                                    && TextUtils.equals(attribute.getName(), "targetTemperature")) {
                                if (attribute.getEnable() == 0) {
                                    deviceSteamerActivity.temperatureSettingView.setEnabled(false);
                                    deviceSteamerActivity.temperatureIconView.setEnabled(false);
                                    continue;
                                }
                                BaseServiceTypeEntity switchServiceEntity = deviceSteamerActivity.getEntity("switch");
                                BinarySwitchEntity binarySwitchEntity = new BinarySwitchEntity();
                                if (switchServiceEntity instanceof BinarySwitchEntity) {
                                    binarySwitchEntity = (BinarySwitchEntity) switchServiceEntity;
                                }
                                if (binarySwitchEntity.getPowerSwitchOnState() == 1) {
                                    deviceSteamerActivity.temperatureSettingView.setEnabled(true);
                                    deviceSteamerActivity.temperatureIconView.setEnabled(true);
                                    if (attribute.getMin() != null && attribute.getMax() != null) {
                                        deviceSteamerActivity.initTemperatureDialog(attribute.getMin().intValue(), attribute.getMax().intValue());
                                        // Without a default the rebuilt picker keeps the cached
                                        // target selected, or its first entry when the target is
                                        // out of the new range.
                                        if (attribute.getDefaultValue() == null) {
                                            continue;
                                        }
                                        BaseServiceTypeEntity entity = deviceSteamerActivity.getEntity("temperature");
                                        if (entity instanceof TemperatureEntity) {
                                            TemperatureEntity temperatureEntity = (TemperatureEntity) entity;
                                            // The default is stored and displayed but not sent;
                                            // only the mode property goes to the device below.
                                            temperatureEntity.setTargetTemperature(attribute.getDefaultValue().intValue() * 10);
                                            deviceSteamerActivity.currentPropertyMap.put("temperature", entity);
                                            deviceSteamerActivity.showTargetTemperature(temperatureEntity.getTargetTemperature());
                                        }
                                    }
                                }
                                continue;
                            }
                            // For timeHour, enable 0 disables the work-time setting; enabling also
                            // requires power on, but the picker is rebuilt and the default applied
                            // regardless of power. The max is exclusive, so min 0 and max 3 offer
                            // 0 to 2 hours.
                            if (TextUtils.equals(relatedField.getServiceId(), "steam")
                                    && TextUtils.equals(attribute.getName(), "timeHour")) {
                                if (attribute.getEnable() == 0) {
                                    deviceSteamerActivity.workTimeSettingView.setEnabled(false);
                                    deviceSteamerActivity.workTimeIconView.setEnabled(false);
                                    continue;
                                }
                                BaseServiceTypeEntity switchServiceEntity = deviceSteamerActivity.getEntity("switch");
                                BinarySwitchEntity switchEntity = new BinarySwitchEntity();
                                if (switchServiceEntity instanceof BinarySwitchEntity) {
                                    switchEntity = (BinarySwitchEntity) switchServiceEntity;
                                }
                                if (switchEntity.getPowerSwitchOnState() == 1) {
                                    deviceSteamerActivity.workTimeSettingView.setEnabled(true);
                                    deviceSteamerActivity.workTimeIconView.setEnabled(true);
                                }
                                if (attribute.getMin() != null && attribute.getMax() != null) {
                                    deviceSteamerActivity.initWorkTimeDialog(attribute.getMin().intValue(), attribute.getMax().intValue());
                                    if (attribute.getDefaultValue() == null) {
                                        continue;
                                    }
                                    BaseServiceTypeEntity steamServiceEntity = deviceSteamerActivity.getEntity("steam");
                                    if (steamServiceEntity instanceof SteamEntity) {
                                        SteamEntity hourEntity = (SteamEntity) steamServiceEntity;
                                        hourEntity.setTimeHour(attribute.getDefaultValue());
                                        deviceSteamerActivity.currentPropertyMap.put("steam", steamServiceEntity);
                                        deviceSteamerActivity.showWorkTime(hourEntity.getTimeHour(), hourEntity.getTimeMinute());
                                    }
                                }
                                continue;
                            }
                            // For timeMin only the default value is applied; no enable flag or
                            // range is read.
                            if (TextUtils.equals(relatedField.getServiceId(), "steam")
                                    && TextUtils.equals(attribute.getName(), "timeMin")) {
                                if (attribute.getDefaultValue() != null) {
                                    BaseServiceTypeEntity steamServiceEntity = deviceSteamerActivity.getEntity("steam");
                                    if (steamServiceEntity instanceof SteamEntity) {
                                        SteamEntity minuteEntity = (SteamEntity) steamServiceEntity;
                                        minuteEntity.setTimeMinute(attribute.getDefaultValue());
                                        deviceSteamerActivity.currentPropertyMap.put("steam", minuteEntity);
                                        deviceSteamerActivity.showWorkTime(minuteEntity.getTimeHour(), minuteEntity.getTimeMinute());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The mode is set after the profile rules, and the steam repaint then shows any
            // work-time defaults applied above.
            steamEntity.setMode(mode);
            HashMap properties = new HashMap(1);
            properties.put("mode", Integer.valueOf(steamEntity.getMode()));
            deviceSteamerActivity.currentPropertyMap.put("steam", serviceEntity);
            deviceSteamerActivity.refreshServiceView("steam", serviceEntity);
            if (!deviceSteamerActivity.userExperienceFlag) {
                deviceSteamerActivity.sendControlCommand("steam", properties);
            }
        }
    }

    /**
     * Writes the command, sets a local status for immediate feedback and sends only the "command"
     * property. Actions 3, 2 and any unmatched value set status 0; action 1 starts; action 0 sets
     * status 2.
     */
    public static void sendCommand(DeviceSteamerActivity deviceSteamerActivity, int command, int action) {
        BaseServiceTypeEntity serviceEntity = deviceSteamerActivity.getEntity("steam");
        if (serviceEntity instanceof SteamEntity) {
            SteamEntity steamEntity = (SteamEntity) serviceEntity;
            steamEntity.setCommand(command);
            if (action == 3) {
                steamEntity.setStatus(0);
            } else if (action == 2) {
                steamEntity.setStatus(0);
            } else if (action == 1) {
                // Starting with a zero work time shows a toast and returns; the command is already
                // written to the entity, but nothing is stored, repainted or sent.
                if (steamEntity.getTimeHour() == 0 && steamEntity.getTimeMinute() == 0) {
                    ToastUtil.showToast(AppContextHelper.getAppContext(), deviceSteamerActivity.getString(R.string.steamer_modify_worktime));
                    return;
                }
                // Mode 7 sets status 9, mode 8 sets status 7 and other modes set 1; none of these
                // is 0 or 6, so updateStatus treats each as working.
                if (steamEntity.getMode() == 7) {
                    steamEntity.setStatus(9);
                } else if (steamEntity.getMode() == 8) {
                    steamEntity.setStatus(7);
                } else {
                    steamEntity.setStatus(1);
                }
            } else if (action == 0) {
                // Status 2 counts as working in updateStatus, while updateSteamerStatus posts
                // message 0 for it, so the cancel row is shown and the play button is deselected.
                steamEntity.setStatus(2);
            } else {
                steamEntity.setStatus(0);
            }
            HashMap properties = new HashMap(1);
            properties.put("command", Integer.valueOf(steamEntity.getCommand()));
            deviceSteamerActivity.currentPropertyMap.put("steam", serviceEntity);
            deviceSteamerActivity.refreshServiceView("steam", serviceEntity);
            if (!deviceSteamerActivity.userExperienceFlag) {
                deviceSteamerActivity.sendControlCommand("steam", properties);
            }
        }
    }

    @Override
    public void onServiceUpdated() {
    }

    /**
     * Relies on WeakHandler handing the referenced activity to handleMessage as object; the null
     * check below covers a missing activity or message.
     */
    public static class SteamerHandler extends WeakHandler {
        public SteamerHandler(DeviceSteamerActivity deviceSteamerActivity) {
            super(deviceSteamerActivity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceSteamerActivity deviceSteamerActivity = (DeviceSteamerActivity) object;
            if (deviceSteamerActivity != null && message != null) {
                // Message 0 removes pending ticks and deselects play. Message 2 does the same and,
                // with userExperienceFlag set, also resets the countdown; any other what value
                // does nothing here.
                int what = message.what;
                if (what != 0) {
                    if (what == 2) {
                        removeMessages(1);
                        deviceSteamerActivity.playButton.setSelected(false);
                        if (deviceSteamerActivity.userExperienceFlag) {
                            Object payload = message.obj;
                            // The finish dialog opens only when obj is Integer 4 and the dialog is
                            // not already showing.
                            if (payload instanceof Integer && ((Integer) payload).intValue() == 4
                                    && !deviceSteamerActivity.makeFinishDialog.isShowing()) {
                                deviceSteamerActivity.makeFinishDialog.show();
                            }
                            BaseServiceTypeEntity serviceEntity = deviceSteamerActivity.getEntity("steam");
                            SteamEntity steamEntity = new SteamEntity();
                            if (serviceEntity instanceof SteamEntity) {
                                steamEntity = (SteamEntity) serviceEntity;
                            }
                            // Status goes back to 0 and the remaining time to the full work time,
                            // so a 1 h 30 min work time shows "01" and "30".
                            steamEntity.setStatus(0);
                            steamEntity.setRemainTimeHour(steamEntity.getTimeHour());
                            steamEntity.setRemainTimeMinute(steamEntity.getTimeMinute());
                            int remainTimeHour = steamEntity.getRemainTimeHour();
                            int remainTimeMinute = steamEntity.getRemainTimeMinute();
                            deviceSteamerActivity.remainHourView.setText(deviceSteamerActivity.formatTwoDigits(remainTimeHour));
                            deviceSteamerActivity.remainMinuteView.setText(deviceSteamerActivity.formatTwoDigits(remainTimeMinute));
                            // Passing status 0 repaints the make-time title and stops the divider
                            // blink.
                            deviceSteamerActivity.updateStatus(steamEntity.getStatus());
                        }
                    }
                } else {
                    removeMessages(1);
                    deviceSteamerActivity.playButton.setSelected(false);
                }
            }
        }
    }

    /**
     * Closes the finish dialog it is clicked in; a null dialog is ignored.
     */
    public static class DismissClickListener implements MakeFinishDialog.ButtonClickListener {
        public DismissClickListener() {
        }

        @Override
        public void onClick3(Dialog dialog, View view) {
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }
    }
}
