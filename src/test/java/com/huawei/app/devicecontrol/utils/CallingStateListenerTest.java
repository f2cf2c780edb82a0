/*
 * Checks that the call state listener reports the phone's current call state once when listening
 * starts, even if started twice, and then passes each state change to its callback whatever number
 * comes with it.
 */
package com.huawei.app.devicecontrol.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CallingStateListenerTest {
    @Test
    public void listeningReportsTheCurrentCallStateOnceAndEventsWithoutANumber() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's state is what the listener must read and report at start.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        List<Integer> reported = new ArrayList<>();
        CallingStateListener listener = new CallingStateListener(app);
        listener.callback = reported::add;

        listener.startListening();
        // A second start adds no report, so the count stays at one.
        listener.startListening();
        assertEquals(1, reported.size());
        assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, (int) reported.get(0));

        // the platform hands an empty number to apps without the call log permission
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        // A non-empty number is passed over in the same way, so three states reach the callback in
        // order.
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "12345");
        assertEquals(3, reported.size());
        assertEquals(TelephonyManager.CALL_STATE_RINGING, (int) reported.get(1));
        assertEquals(TelephonyManager.CALL_STATE_IDLE, (int) reported.get(2));
    }
}
