/*
 * Drives the home security centers page through device events. The first test stores a user and a
 * home and opens the page with a count of zero. It then writes an online hub owned by that user
 * into the device table, fires a device-added event on the bus and polls until the count text
 * shows one. The second test closes a page and checks that the bus no longer holds that page's
 * listener.
 */
package com.huawei.smarthome.mine.securityguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.EventBus;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The home security centers page: a center added while the page is open shows in its list and count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SecurityHomeGatewayActivityTest {
    @Test
    public void aCenterAddedWhileThePageIsOpenIsListedAndCounted() throws Exception {
        // The device row inserted below carries these same user and home ids, so that row belongs
        // to the current user and home.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        DataBaseApi.setCurrentHomeId("home-1");
        ActivityController<SecurityHomeGatewayActivity> controller =
            Robolectric.buildActivity(SecurityHomeGatewayActivity.class).setup();
        SecurityHomeGatewayActivity page = controller.get();
        TextView count = page.findViewById(R.id.security_center_nums);
        // The count starts at zero, so a later count of one can only come from the event.
        assertEquals(page.getString(R.string.security_center_device_num, 0), count.getText().toString());

        // a working security center of the user's own joins the home
        ServiceEntity session = new ServiceEntity();
        session.setServiceId("stsSession");
        session.setData("{\"hilinkHub\":2,\"SSID\":\"home\",\"BSSID\":\"00:11:22:33:44:55\"}");
        AiLifeDeviceEntity center = new AiLifeDeviceEntity();
        center.setDeviceId("hub-1");
        center.setDeviceName("security center");
        center.setRole("owner");
        center.setStatus("online");
        center.setServices(Collections.singletonList(session));
        DeviceInfoTable row = new DeviceInfoTable();
        row.setUserId("user-1");
        row.setHomeId("home-1");
        row.setDeviceId("hub-1");
        // The device table stores the whole entity as a JSON string built with fastjson.
        row.setDeviceInfo(JSON.toJSONString(center));
        DeviceInfoManager.insert(row);
        // the bus hands the event to the page on its own worker thread
        EventBus.dispatch(new EventBus.Event2("device_Added", new Intent()));
        String one = page.getString(R.string.security_center_device_num, 1);
        // Polls up to 100 times, 20 ms apart, which is about two seconds. The bus delivers on a
        // worker thread, and anything that delivery posts to the main looper runs here only when
        // idle() is called.
        for (int i = 0; i < 100 && !one.equals(count.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The loop ends quietly on timeout, so this assert is the one that reports a page that
        // never updated.
        assertEquals(one, count.getText().toString());
        // the list itself was told of the new row
        assertEquals(1, ((ListView) page.findViewById(R.id.home_hub_devices_list_view)).getCount());
        // Taking the page through pause, stop and destroy ends its lifecycle, so it does not stay
        // subscribed to the bus during later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void aClosedPageNoLongerFollowsDeviceEvents() {
        ActivityController<SecurityHomeGatewayActivity> page =
            Robolectric.buildActivity(SecurityHomeGatewayActivity.class).setup();
        // The listener is read before destroy, so the same instance can be searched for
        // afterwards.
        EventBus.EventListener2 listener = page.get().mDeviceEventListener;
        page.pause().stop().destroy();
        // the bus holds the page no more (a channel left without subscribers is dropped)
        EventBus channel = EventBus.channels.get("device_Added");
        // Passes either when the channel is gone or when none of its subscribers holds this
        // listener, compared by identity.
        assertTrue(channel == null || channel.subscribers.stream().noneMatch(s -> s.listener == listener));
    }
}
