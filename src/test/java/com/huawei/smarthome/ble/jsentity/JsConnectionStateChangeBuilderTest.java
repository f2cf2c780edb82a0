/*
 * Drives JsConnectionStateChangeBuilder through its IJsGattCallback interface and reads both the
 * shared JsConnectionStateChangeInfo and the URL its WebView last loaded. The info fields change
 * on the calling thread, while the page load runs only after the main looper is idled.
 */
package com.huawei.smarthome.ble.jsentity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.smarthome.ble.jscallback.IJsGattCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsConnectionStateChangeBuilderTest {
    @Test
    public void aSuccessfulConnectReachesThePageAsConnectedAndADisconnectAsNot() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsConnectionStateChangeInfo info = new JsConnectionStateChangeInfo();
        JsConnectionStateChangeBuilder builder = new JsConnectionStateChangeBuilder(webView);
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("onState");
        // The builder is called only through the callback interface, as a GATT client would call
        // it.
        IJsGattCallback gattCallback = builder;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
        // A shadow GATT bound to the device, so the builder can read its address.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);

        // A null GATT gives no device id; after idling, no URL has been loaded.
        gattCallback.onConnectionStateChange(null, BluetoothProfile.STATE_CONNECTED, BluetoothGatt.GATT_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastLoadedUrl());

        gattCallback.onConnectionStateChange(gatt, BluetoothProfile.STATE_CONNECTED, BluetoothGatt.GATT_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // The device id is the address of the GATT's device.
        assertEquals("00:11:22:AA:BB:CC", info.getDeviceId());
        assertTrue(info.isConnected());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onState('"));

        // Checked without idling, so the connected flag is set at call time; status 8 plays no
        // part in it.
        gattCallback.onConnectionStateChange(gatt, BluetoothProfile.STATE_DISCONNECTED, 8);
        assertFalse(info.isConnected());
    }

    @Test
    public void hiLinkServiceConnectionsReportTheirNewStateNotTheResultCode() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsConnectionStateChangeInfo info = new JsConnectionStateChangeInfo();
        JsConnectionStateChangeBuilder builder = new JsConnectionStateChangeBuilder(webView);
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("onState");
        IJsGattCallback gattCallback = builder;

        // The third argument is 0, yet the result is connected, because the second argument says
        // STATE_CONNECTED.
        gattCallback.onHiLinkSvcConnectionStateChange("dev-1", BluetoothProfile.STATE_CONNECTED, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dev-1", info.getDeviceId());
        assertTrue(info.isConnected());
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("dev-1"));

        // A connecting state gives false even with STATE_CONNECTED as the third argument; only a
        // connected new state counts.
        gattCallback.onHiLinkSvcConnectionStateChange("dev-1", BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED);
        assertFalse(info.isConnected());
    }
}
