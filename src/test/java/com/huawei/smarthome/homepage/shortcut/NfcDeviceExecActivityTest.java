/*
 * Launches the NFC device page for a tag whose device id is a single space, with a login state and
 * a validated active network set beforehand. The page must finish itself during setup. Among the
 * activities the app started, the first intent carrying deepLinkLaunchType must hold the value 1.
 * The controller is then taken through pause, stop and destroy.
 */
package com.huawei.smarthome.homepage.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * An NFC tag without a device id opens the main page and closes the tag's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NfcDeviceExecActivityTest {
    @Test
    public void aTagWithABlankDeviceIdClosesItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The login state is stored as 1 and the active network is given the validated capability,
        // so the page does not stop at its login or network checks.
        DataBaseApi.setHmsLoginState(1);
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), validated);

        // A device id made only of whitespace is treated as having no device id.
        Intent tag = new Intent(app, NfcDeviceExecActivity.class).putExtra("devId", " ");
        ActivityController<NfcDeviceExecActivity> exec = Robolectric.buildActivity(NfcDeviceExecActivity.class, tag)
            .setup();
        // The page has already finished by the time setup() returns.
        assertTrue(exec.get().isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        // Other activities may be started first, so started intents are taken in order until one
        // carries the extra.
        while (!main.hasExtra("deepLinkLaunchType")) {
            main = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(1, main.getIntExtra("deepLinkLaunchType", -1));
        // Closing the page ends its lifecycle, so anything it registered is released before the
        // next test.
        exec.pause().stop().destroy();
    }
}
