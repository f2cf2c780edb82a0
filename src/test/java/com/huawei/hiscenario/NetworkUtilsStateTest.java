/*
 * Checks the edge cases of NetworkUtils' connection queries against Robolectric's shadow
 * ConnectivityManager. getConnectedType is expected to give -1 for a transport that is neither
 * Wi-Fi nor cellular, and 0 once Wi-Fi is present. It also gives -1 when the active network info
 * is not connected, and for a null context. isNetworkConnected is expected to be false for a
 * disconnected or missing active network, and for a null context.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NetworkUtilsStateTest {
    /**
     * Both fields are initialised per test instance, after Robolectric has set up the application
     * they are read from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private final ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void aNetworkThatIsNeitherWifiNorMobileOrIsNotConnectedHasNoType() {
        NetworkCapabilities ethernet = ShadowNetworkCapabilities.newInstance();
        // Ethernet alone is neither Wi-Fi nor mobile, so the type is -1.
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ethernet);
        assertEquals(-1, NetworkUtils.getConnectedType(context));

        // The capabilities object is changed in place without being set on the manager again, and
        // the result moves to 0.
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(0, NetworkUtils.getConnectedType(context));
        // Although the Wi-Fi capability is still present, active network info in the CONNECTING
        // state brings the result back to -1, so the connected state of the info is checked too.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(-1, NetworkUtils.getConnectedType(context));
        assertEquals(-1, NetworkUtils.getConnectedType(null));
    }

    @Test
    public void connectedMeansTheActiveNetworkIsAvailable() {
        // The default shadow manager starts with a connected active network, so no setup is needed
        // for true.
        assertTrue(NetworkUtils.isNetworkConnected(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkUtils.isNetworkConnected(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected(context));
        assertFalse(NetworkUtils.isNetworkConnected(null));
    }
}
