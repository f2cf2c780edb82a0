/*
 * Exercises the site-list store's string and int accessors against a shared-preferences file. A
 * second store over the same application sees the first store's writes. remove drops a single key
 * and clear drops every key, after which reads return the supplied defaults.
 */
package com.huawei.hwidauth.sitelist;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SiteListStoreTest {
    @Test
    public void storedSiteValuesSurviveANewStoreAndRemoveAndClearFallBackToDefaults() {
        SiteListStore store = new SiteListStore(RuntimeEnvironment.getApplication());
        store.putString("siteDomain", "eu.example");
        store.putInt("siteId", 7);
        store.putString("other", "x");

        // A fresh instance over the same context can only see these values if they live in the
        // preferences file rather than in per-instance state.
        SiteListStore reopened = new SiteListStore(RuntimeEnvironment.getApplication());
        assertEquals("eu.example", reopened.getString("siteDomain", "none"));
        assertEquals(7, reopened.getInt("siteId", -1));
        // The raw file is read directly to confirm putInt stored a real int under the key, not a
        // string.
        assertEquals(7, RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.huawei.hwid.site_list_info", Context.MODE_PRIVATE).getInt("siteId", -1));

        // Removing through one instance and reading through the other confirms both share one
        // file; the untouched "other" key must survive a single remove.
        reopened.remove("siteDomain");
        assertEquals("none", store.getString("siteDomain", "none"));
        assertEquals("x", store.getString("other", "none"));
        store.clear();
        assertEquals(-1, store.getInt("siteId", -1));
        assertEquals("none", store.getString("other", "none"));
    }
}
