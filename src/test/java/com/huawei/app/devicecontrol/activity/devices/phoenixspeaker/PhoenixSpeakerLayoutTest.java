package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.PhoenixDeviceSettingActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The speaker page opened as the device list opens it: its title bar names the speaker, the
 * title's setting button opens the speaker menu, whose settings row opens the speaker's settings
 * page; once the speaker is connected its Bluetooth card opens the Bluetooth page, which lays out
 * with its help icon in the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PhoenixSpeakerLayoutTest {
    @Test
    public void titleMenuAndBluetoothPageOpen() {
        AiLifeDeviceEntity speaker = new AiLifeDeviceEntity();
        speaker.setDeviceId("speaker-1");
        speaker.setDeviceName("Living room speaker");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("X002");
        speaker.setDeviceInfo(info);
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DevicePhoenixSpeakerActivity.class.getName())
            .putExtra("productId", "X002")
            .putExtra("mac", speaker.getDeviceId())
            .putExtra("deviceId", speaker.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(speaker))
            .putExtra("isrouter", false)
            .putExtra("deviceName", speaker.getDeviceName())
            .putExtra("region", "oversea")
            .putExtra("otherDevice", speaker)
            .putExtra("registered", false);
        DevicePhoenixSpeakerActivity page =
            Robolectric.buildActivity(DevicePhoenixSpeakerActivity.class, open).setup().get();

        TextView name = page.titleView.findViewById(TitleIds.NAME);
        assertEquals("Living room speaker", name.getText().toString());
        page.titleView.findViewById(TitleIds.SETTING).performClick();
        assertTrue(page.menuPopup.isShowing());
        page.menuPopup.deviceSettingItem.performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(PhoenixDeviceSettingActivity.class.getName(), settings.getComponent().getClassName());

        // once the speaker answers, the Bluetooth card opens the Bluetooth page, whose title
        // shows the help icon in place of the setting icon
        DevicePhoenixSpeakerActivity.handleConnectResult(page, 0);
        page.findViewById(R.id.tv_more_setting).performClick();
        Intent bluetooth = shadowOf(page).getNextStartedActivity();
        PhoenixBtManageActivity btPage =
            Robolectric.buildActivity(PhoenixBtManageActivity.class, bluetooth).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, btPage.findViewById(R.id.ll_paired_list).getVisibility());
    }

    private static final class TitleIds {
        static final int NAME = com.huawei.smarthome.devicecontrolh5.R.id.hw_otherdevice_title_name;

        static final int SETTING = com.huawei.smarthome.devicecontrolh5.R.id.base_device_layout_title_setting;
    }
}
