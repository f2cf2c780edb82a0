/*
 * Clones a placeholder home-page entry that has no zone info and checks that the copy keeps the
 * placeholder flag and a null zone.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MusicHomePageInfoTest {
    @Test
    public void placeholderWithoutZoneClonesToACopyWithoutZone() {
        MusicHomePageInfo placeholder = new MusicHomePageInfo();
        placeholder.setPlaceholderData(true);

        // Nothing but the flag is set, so the clone must cope with a null zone info.
        MusicHomePageInfo copy = placeholder.clone();

        assertNull(copy.getZoneInfo());
        assertTrue(copy.isPlaceholderData());
    }
}
