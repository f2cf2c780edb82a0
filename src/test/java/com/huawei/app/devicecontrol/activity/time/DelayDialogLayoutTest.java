/*
 * Opens DeviceDelayDialogActivity with the extras a device page passes: the device, a null
 * time-params extra, the current off state and a DeviceProfileConfig. The profile's delay service
 * drives the wheels: its start characteristic sets the hour wheel, and an end characteristic, when
 * present, sets the minute labels. The first test checks where the editor sits, the wheel ranges
 * and the disabled OK. The second steps each wheel once and reads the hour and minute the activity
 * keeps.
 */
package com.huawei.app.devicecontrol.activity.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.List;

/**
 * The delay dialog opened as a device page opens it: its editor sits in the dialog's content, the
 * hour wheel takes the range of the profile's delay service, and both OK buttons wait for a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DelayDialogLayoutTest {
    @Test
    public void editorShowsTheProfilesHourRange() {
        // The device is put as the entity object itself, not as a JSON string.
        AiLifeDeviceEntity socket = new AiLifeDeviceEntity();
        socket.setDeviceId("socket-1");
        socket.setDeviceName("Socket");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("A002");
        socket.setDeviceInfo(info);
        // With start 0..12 and step 1, every hour from 0 to 12 is one position, so the hour
        // wheel's maximum is 12 whether the wheel holds hours or indexes.
        CharacteristicInfo start = new CharacteristicInfo();
        start.setCharacteristicName("start");
        start.setMin(0);
        start.setMax(12);
        start.setStep(1);
        ServiceInfo delay = new ServiceInfo();
        delay.setServiceId("delay");
        delay.setCharacteristics(List.of(start));
        DeviceProfileConfig profile = new DeviceProfileConfig();
        profile.setServices(List.of(delay));
        // The null is cast to Serializable to pick a putExtra overload, so the dialog opens with
        // no saved time params.
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DeviceDelayDialogActivity.class.getName())
            .putExtra("transfer_device_info_flag", socket)
            .putExtra("user_experience_flag", true)
            .putExtra("transfer_device_time_params_info", (Serializable) null)
            .putExtra("transfer_device_current_state", false)
            .putExtra("transfer_device_profile_config", profile);

        DeviceDelayDialogActivity dialog =
            Robolectric.buildActivity(DeviceDelayDialogActivity.class, open).setup().get();

        ViewGroup content = dialog.findViewById(R.id.device_control_delay_dialog_content);
        // configView must be the content container's first child, which places the editor inside
        // the dialog's content.
        assertSame(dialog.configView, content.getChildAt(0));
        HwAdvancedNumberPicker hours = content.findViewById(R.id.device_control_delay_dialog_hour);
        assertEquals(12, hours.getMaxValue());
        HwAdvancedNumberPicker minutes = content.findViewById(R.id.device_control_delay_dialog_min);
        // The profile has no end characteristic here, and the minute wheel still reaches 59.
        assertEquals(59, minutes.getMaxValue());
        // OK stays disabled while no time has been picked.
        assertFalse(content.findViewById(R.id.device_control_delay_dialog_btn_horizontal_ok).isEnabled());
    }

    @Test
    public void steppedWheelsHoldTheProfilesValues() {
        AiLifeDeviceEntity socket = new AiLifeDeviceEntity();
        socket.setDeviceId("socket-2");
        socket.setDeviceName("Socket");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("A002");
        socket.setDeviceInfo(info);
        CharacteristicInfo start = new CharacteristicInfo();
        start.setCharacteristicName("start");
        start.setMin(0);
        start.setMax(12);
        // Step 6 over 0..12 leaves three hours: 0, 6 and 12.
        start.setStep(6);
        CharacteristicInfo end = new CharacteristicInfo();
        end.setCharacteristicName("end");
        end.setMin(10);
        end.setMax(30);
        // End 10..30 in steps of 10 gives the minute wheel three labels, 10, 20 and 30, shown as
        // displayed values.
        end.setStep(10);
        ServiceInfo delay = new ServiceInfo();
        delay.setServiceId("delay");
        delay.setCharacteristics(List.of(start, end));
        DeviceProfileConfig profile = new DeviceProfileConfig();
        profile.setServices(List.of(delay));
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DeviceDelayDialogActivity.class.getName())
            .putExtra("transfer_device_info_flag", socket)
            .putExtra("user_experience_flag", true)
            .putExtra("transfer_device_time_params_info", (Serializable) null)
            .putExtra("transfer_device_current_state", false)
            .putExtra("transfer_device_profile_config", profile);

        DeviceDelayDialogActivity dialog =
            Robolectric.buildActivity(DeviceDelayDialogActivity.class, open).setup().get();

        // one step on each wheel: 6 hours and 20 minutes, the second label of each
        HwAdvancedNumberPicker hours = dialog.findViewById(R.id.device_control_delay_dialog_hour);
        HwAdvancedNumberPicker minutes = dialog.findViewById(R.id.device_control_delay_dialog_min);
        // stepUp moves each wheel by one position, not by one unit of the value.
        hours.stepUp();
        minutes.stepUp();
        // getDisplayedValues returns an array; wrapping it in List.of lets assertEquals compare
        // element by element.
        assertEquals(List.of("10", "20", "30"), List.of(minutes.getDisplayedValues()));
        // selectedHour and selectedMinute hold profile values, not wheel positions: position 1
        // reads as 6 and 20, not as 1.
        assertEquals(6, dialog.selectedHour);
        assertEquals(20, dialog.selectedMinute);
    }
}
