/*
 * Starts the device control service with Robolectric and sends a WebSocket switch command for one
 * lamp. The service's remote connection is not yet in place when the command is sent. The result
 * callback must be called exactly once, with code -1.
 */
package com.huawei.smarthome.homeservice.service;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceControlServiceTest {
    @Test
    public void aWebSocketControlBeforeTheRemoteServiceConnectsFails() {
        // the service has asked to bind RemoteService, which has not answered yet
        DeviceControlService service = Robolectric.setupService(DeviceControlService.class);
        // The property map turns the lamp's switch service on, and the uuid is passed back to the
        // callback.
        HashMap<String, Object> on = new HashMap<>();
        on.put("on", 1);
        ModifyDevicePropertyEntity control = new ModifyDevicePropertyEntity();
        control.setDeviceId("lamp-1");
        control.setServiceId("switch");
        control.setMap(on);
        control.setUuid("uuid-1");
        // Collecting the codes in a list shows both the value and the number of callback calls.
        List<Integer> codes = new ArrayList<>();

        service.setDeviceControlByWebSocket(control, (code, message, uuid) -> codes.add(code));

        // Exactly one call with -1 means the command fails at once instead of waiting or being
        // dropped.
        assertEquals(List.of(-1), codes);
    }
}
