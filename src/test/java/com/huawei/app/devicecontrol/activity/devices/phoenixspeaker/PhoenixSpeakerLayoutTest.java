package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.PhoenixDeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The speaker page opened as the device list opens it: its title bar names the speaker, the
 * title's setting button opens the speaker menu, whose settings row opens the speaker's settings
 * page; once the speaker is connected touches on its cards open the Bluetooth page, whose third
 * switch takes a touch, the cast page, whose UPnP tab shows its switch, the version page, whose
 * change-log row opens the change log, and the sound page, whose vocal card takes a touch beside
 * no older model's rows. The smart speaker's DLNA page shows no WLAN cast switch.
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
        ActivityController<DevicePhoenixSpeakerActivity> controller =
            Robolectric.buildActivity(DevicePhoenixSpeakerActivity.class, open).setup();
        controller.windowFocusChanged(true);
        DevicePhoenixSpeakerActivity page = controller.get();

        TextView name = page.titleView.findViewById(TitleIds.NAME);
        assertEquals("Living room speaker", name.getText().toString());
        page.titleView.findViewById(TitleIds.SETTING).performClick();
        assertTrue(page.menuPopup.isShowing());
        page.menuPopup.deviceSettingItem.performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(PhoenixDeviceSettingActivity.class.getName(), settings.getComponent().getClassName());

        // once the speaker answers, touches on its cards (the page scrolls to them) open its pages
        DevicePhoenixSpeakerActivity.handleConnectResult(page, 0);
        PhoenixBtManageActivity btPage = open(PhoenixBtManageActivity.class, page, R.id.tv_more_setting, true);
        assertEquals(View.VISIBLE, btPage.findViewById(R.id.ll_paired_list).getVisibility());
        // the Bluetooth page's third switch, below the window until scrolled to, takes a touch
        touch(btPage.mBtToneView.hwSwitch);
        assertEquals(3, btPage.mCurrentSwitchType);

        PhoenixUpnpSettingsActivity castPage = open(PhoenixUpnpSettingsActivity.class, page, R.id.tv_upnp, true);
        touch(castPage.mUpnpTab);
        assertEquals(1, castPage.mViewPager.getCurrentItem());
        touch(castPage.mUpnpSwitch.hwSwitch);
        assertEquals(castPage.getString(R.string.speaker_network_disconnected), ShadowToast.getTextOfLatestToast());

        // the version page's change-log row opens the change log
        PhoenixVersionManagerActivity versionPage =
            open(PhoenixVersionManagerActivity.class, page, R.id.tv_firmware_upgrade, true);
        touch(versionPage.findViewById(R.id.view_changeLog));
        assertEquals(PhoenixChangeLogActivity.class.getName(),
            shadowOf(versionPage).getNextStartedActivity().getComponent().getClassName());

        // the sound page asks the speaker at once and again on each failure: here the speaker has
        // gone, so the vocal card's touch gets the offline notice
        PhoenixSoundEffectActivity soundPage = open(PhoenixSoundEffectActivity.class, page, R.id.tv_sound_effect, false);
        touch(soundPage.vocalCard);
        assertEquals(soundPage.getString(R.string.common_device_offline_title), ShadowToast.getTextOfLatestToast());
        // this model's cards, not the older models' rows
        assertFalse(soundPage.findViewById(R.id.tv_live).isShown());
    }

    @Test
    public void theDlnaPageShowsNoWlanCastSwitch() {
        // opened as the smart speaker's cast card opens it; that speaker reports no WLAN cast state
        AiLifeDeviceEntity speaker = new AiLifeDeviceEntity();
        speaker.setDeviceId("speaker-2");
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), SmartSpeakerDlnaActivity.class.getName())
            .putExtra("otherDevice", speaker)
            .putExtra("dlnaSwitch", 1)
            .putExtra("deviceId", speaker.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(speaker));
        SmartSpeakerDlnaActivity dlnaPage = Robolectric.buildActivity(SmartSpeakerDlnaActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dlnaPage.oneHopView.isShown());
        assertFalse(dlnaPage.oneHopView.findViewById(R.id.switch_wlan_cast).isShown());
    }

    /**
     * Opens the page that a touch on the given card of the speaker page starts, with the speaker
     * still there or gone.
     */
    private static <T extends Activity> T open(Class<T> pageClass, Activity from, int card, boolean online) {
        // (the page's request for permissions, which it makes as it takes the window focus, aside)
        shadowOf(from).clearNextStartedActivities();
        touch(from.findViewById(card));
        PhoenixBaseActivity.deviceOnline = online;
        ActivityController<T> controller =
            Robolectric.buildActivity(pageClass, shadowOf(from).getNextStartedActivity()).setup();
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /**
     * Scrolls the page to the view once it has settled and touches it, past the 600 ms in which
     * the app drops a second tap (on the machine's clock).
     */
    private static void touch(View view) {
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartTest.Start.touch(view);
    }

    private static final class TitleIds {
        static final int NAME = com.huawei.smarthome.devicecontrolh5.R.id.hw_otherdevice_title_name;

        static final int SETTING = com.huawei.smarthome.devicecontrolh5.R.id.base_device_layout_title_setting;
    }
}
