package com.huawei.smarthome.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;

import cafebabe.AgreementPrefs;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.login.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The scan start broadcast, sent by action only, reaches MiddleScanReceiver through its manifest
 * filter; with the app in the background the receiver starts the app's launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MiddleScanReceiverBroadcastTest {
    @Test
    public void theStartAppActionStartsTheLauncher() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // the user has agreed on the agreement page
        AgreementPrefs.setAgreementAccepted(true);
        // and the app runs in the background
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        app.sendBroadcast(new Intent("com.huawei.smarthome.action_start_app").setPackage(app.getPackageName())
            .putExtra("type", "Router"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppContextHelper.getInstance().isStartFromScan);
        assertTrue(AppContextHelper.getInstance().isScanRouter);
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
