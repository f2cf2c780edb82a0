/*
 * Checks that SppClientService.connect to a new address, while connectState is 3 for another
 * device, defers the new connection. Right after the call the state is 0 and no connect thread
 * exists. After the main looper runs 1 s of posted work, deviceAddress is the new address.
 */
package com.huawei.perrier.ota.spp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cafebabe.AppUtils;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SppClientServiceTest {
    @Test
    public void connectingAnotherDeviceWhileOneIsConnectedStartsOnlyAfterTheDisconnect() {
        AppUtils.init(RuntimeEnvironment.getApplication(), true);
        SppClientService service = Robolectric.setupService(SppClientService.class);
        service.deviceAddress = "00:11:22:33:44:55";
        service.connectState = 3;
        // The service lock keeps a started connect thread from changing the state meanwhile.
        synchronized (service) {
            service.connect("66:77:88:99:AA:BB");
            assertEquals(0, service.getConnectState());
            assertNull(service.connectThread);
        }
        // Advancing the main looper by 1000 ms runs the deferred work, after which the new address
        // is taken.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1000));
        assertEquals("66:77:88:99:AA:BB", service.deviceAddress);
        service.onDestroy();
    }
}
