/*
 * Tests the quick switch on a home page device card. A real card layout is inflated in a plain
 * activity and wrapped in a DevicesViewHolder. The switch is then clicked for an online air
 * cleaner whose fault detection service reports code 1. The test expects the click to give up and
 * show the toast saying that the cleaner's door is open, rather than going on to control the
 * device.
 */
package com.huawei.smarthome.homepage.homepagelist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import cafebabe.HomeDeviceCard;
import cafebabe.DeviceCardList;
import cafebabe.DeviceGroup;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * A device card on the home page and its quick switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DevicesViewHolderTest {
    @Test
    public void theQuickSwitchOfAnAirCleanerWithItsDoorOpenWarnsOfTheDoor() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(page).inflate(R.layout.smarthome_devices_1_listitem_type1, null);
        // The holder is given an empty card list, the inflated card and the hosting activity, so
        // the click handler has a context for its toast.
        DevicesViewHolder holder = new DevicesViewHolder(new DeviceCardList(), card, page, false, 0);
        DeviceInfoEntity info = new DeviceInfoEntity();
        // The product id selects the air cleaner handling in the switch click path.
        info.setProductId("108T");
        ServiceEntity door = new ServiceEntity();
        door.setServiceId("faultDetection");
        // The fault detection service carries its state as a JSON string, and code 1 is the value
        // the test treats as the open door.
        door.setData("{\"code\":1}");
        AiLifeDeviceEntity cleaner = new AiLifeDeviceEntity();
        cleaner.setDeviceId("cleaner-1");
        // The cleaner is marked online so the click is not turned away for being offline before
        // its fault state is read.
        cleaner.setStatus("online");
        cleaner.setDeviceInfo(info);
        cleaner.setServices(Collections.singletonList(door));

        // The static click handler receives the holder and a group that wraps a single card built
        // from the cleaner at position 0.
        DevicesViewHolder.onItemSwitchClick(holder, new DeviceGroup(new HomeDeviceCard(cleaner, 0)));
        // The latest toast is compared with the door warning string taken from the same activity's
        // resources.
        assertEquals(page.getString(R.string.aircleaner_the_warehouse_door_is_not_closed),
            ShadowToast.getTextOfLatestToast());
    }
}
