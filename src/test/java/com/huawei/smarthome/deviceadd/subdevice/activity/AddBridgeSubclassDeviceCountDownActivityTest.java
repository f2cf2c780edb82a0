/*
 * Checks that the countdown page's online-message handler adds nothing to addedDeviceIds when an
 * online sub-device arrives while the page still holds no device information.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Message;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AddBridgeSubclassDeviceCountDownActivityTest {
    @Test
    public void onlineDeviceBeforeTheKnownListArrivesIsNotCounted() {
        // get() without setup() runs no lifecycle callbacks, so the map and lists the handler
        // reads are assigned by hand, and all start empty.
        AddBridgeSubclassDeviceCountDownActivity page =
            Robolectric.buildActivity(AddBridgeSubclassDeviceCountDownActivity.class).get();
        page.deviceInfoMap = new HashMap<>();
        page.excludedDeviceIds = new ArrayList<>();
        page.pendingSns = new ArrayList<>();
        page.addedDeviceIds = new ArrayList<>();
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("sub-1");
        device.setStatus("online");
        Message msg = Message.obtain();
        // The handler receives the device through the Intent held in msg.obj, under the
        // "entity_key" extra.
        msg.obj = new Intent().putExtra("entity_key", device);

        AddBridgeSubclassDeviceCountDownActivity.handleOnlineMessage(page, msg);

        assertEquals(0, page.addedDeviceIds.size());
    }
}
