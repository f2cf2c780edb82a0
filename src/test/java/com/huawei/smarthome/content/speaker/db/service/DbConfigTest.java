/*
 * Stores a config value through the speaker database, clears all values, and checks that the key
 * then reads as null.
 */
package com.huawei.smarthome.content.speaker.db.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertNull;

import com.huawei.smarthome.content.speaker.db.utils.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DbConfigTest {
    @Test
    public void clearedValuesAreNoLongerReturned() {
        // DbConfig is used only after the database manager has been initialised with the
        // application.
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        DbConfig.set("deviceId", "speaker-1");

        DbConfig.clear();

        assertNull(DbConfig.get("deviceId"));
    }
}
