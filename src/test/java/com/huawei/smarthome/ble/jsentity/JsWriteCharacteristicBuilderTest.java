/*
 * Checks that JsWriteCharacteristicBuilder answers the page once, for the first write report of
 * the characteristic set with setUuid. The tests send GATT write callbacks and HiLink JSON reports
 * and read the URL the WebView last loaded. The binder callback records what the builder hands
 * over once its answer is sent.
 */
package com.huawei.smarthome.ble.jsentity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.smarthome.ble.jscallback.IJsGattCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsWriteCharacteristicBuilderTest {
    /**
     * The UUID the builder waits for in both tests.
     */
    private static final UUID WRITTEN = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    /**
     * A writable characteristic with no permissions; only its UUID matters to the builder.
     */
    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
    }

    @Test
    public void onlyTheFirstWriteOfTheAwaitedCharacteristicReachesThePageOnce() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        List<IJsGattCallback> removed = new ArrayList<>();
        JsWriteCharacteristicBuilder builder = new JsWriteCharacteristicBuilder(webView);
        builder.setJsCallbackFuncName("onWrite");
        // Collects each callback the builder passes to the binder callback; one entry is expected
        // after the match.
        builder.setBinderCallback(removed::add);
        builder.setUuid(WRITTEN.toString());

        // A write to any other UUID is ignored and loads no URL.
        builder.onCharacteristicWrite(null, characteristic(UUID.randomUUID()), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // The first matching write is reported with status 133; the later success with status 0 is
        // not.
        builder.onCharacteristicWrite(null, characteristic(WRITTEN), 133);
        builder.onCharacteristicWrite(null, characteristic(WRITTEN), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The status reaches the page as a quoted string argument.
        assertEquals("javascript:onWrite('133')", shadowOf(webView).getLastLoadedUrl());
        // One handover, even though two matching writes arrived.
        assertEquals(1, removed.size());
    }

    @Test
    public void aHiLinkWriteReportReachesThePageOnceAndReportsWithoutTheAwaitedUuidAreSkipped() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        List<IJsGattCallback> removed = new ArrayList<>();
        JsWriteCharacteristicBuilder builder = new JsWriteCharacteristicBuilder(webView);
        builder.setJsCallbackFuncName("onWrite");
        builder.setBinderCallback(removed::add);
        builder.setUuid(WRITTEN.toString());

        // Text that is not JSON, JSON with no characteristicUuid, and another characteristic's
        // UUID are each skipped.
        builder.onHiLinkSvcCharacteristicWrite("not json");
        builder.onHiLinkSvcCharacteristicWrite("{\"status\":5}");
        builder.onHiLinkSvcCharacteristicWrite("{\"characteristicUuid\":\"" + UUID.randomUUID() + "\",\"status\":6}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // Status 3 is reported and the following status 0 is dropped, as on the GATT path.
        builder.onHiLinkSvcCharacteristicWrite("{\"characteristicUuid\":\"" + WRITTEN + "\",\"status\":3}");
        builder.onHiLinkSvcCharacteristicWrite("{\"characteristicUuid\":\"" + WRITTEN + "\",\"status\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onWrite('3')", shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, removed.size());
    }
}
