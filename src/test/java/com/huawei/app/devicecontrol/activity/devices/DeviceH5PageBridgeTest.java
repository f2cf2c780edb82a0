package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cafebabe.AiLifeDeviceStore;
import cafebabe.BaseJsBridge;
import cafebabe.DeviceWebBridge;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/**
 * The device web pages load their page with the app's script bridge attached: the single-device
 * page that a card opens for a device with no native page, and the page of a room's devices.
 * Without the cloud the load fails, which shows the page's failure view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceH5PageBridgeTest {
    private static void failLoad(WebView webView, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "host not found";
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeviceCardOpensItsWebPageWithTheBridge() {
        DeviceH5CommonActivity page = openKettlePage();
        ShadowWebView web = shadowOf(page.webView);
        assertTrue(page.h5Url.endsWith("/K001/h5_001/index.html"));
        assertEquals(page.h5Url, web.getLastLoadedUrl());
        assertSame(page.mWebViewManager, web.getJavascriptInterface(BaseJsBridge.JS_NAME));
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());

        failLoad(page.webView, page.h5Url);
        assertSame(page.contentLayout, page.noNetworkView.getParent());
        assertEquals(View.GONE, page.webView.getVisibility());
    }

    @Test
    public void theBridgeKeepsAStoredQuoteInsideTheCallbackAndSendsNoTokenToAnotherHost() {
        DeviceH5CommonActivity page = openKettlePage();
        DeviceWebBridge bridge = page.mWebViewManager;
        bridge.setStorageSync("name", "Tom's lamp", "saved");
        bridge.getStorageSync("name", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cb('Tom\\u0027s lamp')", shadowOf(page.webView).getLastLoadedUrl());

        bridge.httpRequestForSpeakerCloud("{\"domain\":\"https://other.invalid\",\"path\":\"/x\","
            + "\"method\":\"post\",\"param\":\"{}\"}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:cb('12')", shadowOf(page.webView).getLastLoadedUrl());
    }

    private static DeviceH5CommonActivity openKettlePage() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("K001");
        info.setDeviceType("0B1");
        AiLifeDeviceEntity kettle = new AiLifeDeviceEntity();
        kettle.setDeviceId("kettle-1");
        kettle.setDeviceName("kettle");
        kettle.setStatus("online");
        kettle.setRole("owner");
        kettle.setDeviceInfo(info);
        AiLifeDeviceStore.INSTANCE.onDeviceClick(kettle, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceH5CommonActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceH5CommonActivity.class, start).setup().get();
    }

    @Test
    public void aRoomPageLoadsWithTheBridge() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MultipleDevicesH5BaseActivity.class)
            .putExtra("systemUrl", "room/index.html").putExtra("roomId", 7L);
        ActivityController<MultipleDevicesH5BaseActivity> controller =
            Robolectric.buildActivity(MultipleDevicesH5BaseActivity.class, start).create();
        MultipleDevicesH5BaseActivity page = controller.get();
        ShadowWebView web = shadowOf(page.webView);
        String url = web.getLastLoadedUrl();
        assertTrue(url.endsWith("/room/index.html"));
        assertSame(page.bridge, web.getJavascriptInterface(BaseJsBridge.JS_NAME));
        controller.start().resume().visible();

        failLoad(page.webView, url);
        assertNotNull(page.noNetworkView);
        assertEquals(View.GONE, page.webView.getVisibility());
    }
}
