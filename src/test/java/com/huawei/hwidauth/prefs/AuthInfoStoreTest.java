/*
 * Checks that the singleton auth-info store returns the same instance on each call. It also checks
 * that values are persisted in the "HwIDAuthInfo" shared-preferences file and that the caller's
 * default comes back for a key never written.
 */
package com.huawei.hwidauth.prefs;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AuthInfoStoreTest {
    @Test
    public void valuesAreWrittenToTheAuthInfoFileAndReadBackWithADefault() {
        Application context = RuntimeEnvironment.getApplication();
        // The static instance is reset before and after, so a store built by another test cannot
        // leak in or out and the result does not depend on test order.
        AuthInfoStore.instance = null;
        AuthInfoStore store = AuthInfoStore.getInstance(context);
        assertSame(store, AuthInfoStore.getInstance(context));

        store.putString("siteId", "8");

        assertEquals("8", store.getString("siteId", "1"));
        assertEquals("1", store.getString("missing", "1"));
        // Reading the raw preferences file shows that putString reached the named file and was not
        // only held in memory.
        assertEquals("8", context.getSharedPreferences("HwIDAuthInfo", Context.MODE_PRIVATE)
            .getString("siteId", null));
        AuthInfoStore.instance = null;
    }
}
