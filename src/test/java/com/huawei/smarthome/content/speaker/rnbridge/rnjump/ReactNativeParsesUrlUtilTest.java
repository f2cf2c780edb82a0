/*
 * Hands urlJump a mailto link and checks that the application starts no activity.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ReactNativeParsesUrlUtilTest {
    @Test
    public void mailLinkWithoutSceneOpensNothing() {
        BaseUtil.initContext(RuntimeEnvironment.getApplication());

        // A title, the string "banner" and an empty array go along with the link.
        ReactNativeParsesUrlUtil.urlJump("mailto:music@example.com", "title", "banner", new String[0]);

        // getNextStartedActivity is null only if no intent was started on the application, so any
        // launch fails the test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
