package com.huawei.smarthome.mine.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.lib.constants.AppRouterSelectEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The third-party category page's cloud query: the HTTPS set-up (SslHelper over the bundled root
 * store) is made, the request reaches the connection and fails there, and the page offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ThirdDevicesCategoryCloudTest {
    @Test
    public void aCloudThatAnswersNoHandshakeEndsInTheRetryView() throws Exception {
        AtomicInteger connections = new AtomicInteger();
        try (ServerSocket cloud = new ServerSocket(0)) {
            // the local "cloud" takes each connection and closes it before any TLS handshake
            Thread acceptor = new Thread(() -> {
                while (!cloud.isClosed()) {
                    try (Socket socket = cloud.accept()) {
                        connections.incrementAndGet();
                    } catch (IOException closed) {
                        return;
                    }
                }
            });
            acceptor.start();
            // the cloud route as the router selection hands it to the app, pointed at this machine
            AppRouterSelectEntity route = new AppRouterSelectEntity();
            route.setSmarthomeHost("localhost");
            route.setHttpPort(cloud.getLocalPort());
            IotHostManager.getInstance().updateHostMessageWithTrs(route);

            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                ThirdDevicesCategoryActivity.class.getName()).putExtra("thirdPartyId", "jd");
            ThirdDevicesCategoryActivity page = Robolectric.buildActivity(ThirdDevicesCategoryActivity.class, intent)
                .setup().get();
            for (int i = 0; i < 100 && page.loadingContent.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(connections.get() > 0);
            assertEquals(View.GONE, page.loadingContent.getVisibility());
            assertEquals(View.VISIBLE, page.retryContent.getVisibility());
        }
    }
}
