/*
 * Runs DeviceDiscoverManager's third-party device query against a local HttpServer. The server
 * answers the bundle-list path with one bundle that holds one device. RestfulServiceConfig.setIp
 * points requests at that server, and the callback stores whatever device list arrives. The test
 * polls until a result appears, then asserts that exactly one device came back. The finally block
 * stops discovery and the server and clears the configured address, whether or not an answer
 * arrived.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cafebabe.DeviceDiscoverManager;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DevicePluginListBuilderTest {
    @Test
    public void theDiscoveryListsTheDevicesOfTheRoutersPlugins() throws Exception {
        // the router answers its third-party bundle list
        HttpServer router = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bundles = "[{\"pkgName\":\"com.vendor.plug\",\"status\":2,\"devices\":[{\"prodId\":\"P1\",\"manu\":\"M\"}]}]"
            .getBytes(StandardCharsets.UTF_8);
        router.createContext("/api/system/bundlenew", exchange -> {
            // The declared length equals the body's byte count, so the client reads a fixed-length
            // response.
            exchange.sendResponseHeaders(200, bundles.length);
            exchange.getResponseBody().write(bundles);
            exchange.close();
        });
        router.start();
        // setIp takes the host and port together as one string.
        RestfulServiceConfig.setIp("127.0.0.1:" + router.getAddress().getPort());
        AtomicReference<Object> found = new AtomicReference<>();
        DeviceDiscoverManager discovery = new DeviceDiscoverManager();
        // The AtomicReference makes a list stored from any thread visible to the polling loop. It
        // stays null until the callback runs.
        discovery.callback = (code, devices) -> found.set(devices);
        try {
            discovery.queryThirdDevices();
            // Waits at most about 5 seconds (100 × 50 ms). Idling the main looper on each pass
            // runs anything posted to it, because Robolectric runs main-looper tasks only when the
            // test idles it.
            for (int i = 0; i < 100 && found.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            discovery.stopDiscover();
            router.stop(0);
            RestfulServiceConfig.setIp("");
        }
        // If the callback never ran, found.get() is null and the size call throws, which fails the
        // test.
        assertEquals(1, ((List<?>) found.get()).size());
    }
}
