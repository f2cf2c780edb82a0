/*
 * Calls the bridge's setRedDotCount with 3 through reflection over its declared methods. It then
 * checks that DbConfig holds 3 under speakerShowRedDotCount.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ReactNativeBridgeTest {
    @Test
    public void redDotCountSetFromScriptIsStored() throws Exception {
        // The React context wraps the Robolectric application.
        ReactNativeBridge bridge = new ReactNativeBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // the script side reaches exported methods by reflection, as the bridge's module wrapper does
        for (Method method : ReactNativeBridge.class.getDeclaredMethods()) {
            // Only a declared method that is both named setRedDotCount and annotated @ReactMethod
            // is invoked; if none matches, nothing runs and the assertion fails.
            if (method.isAnnotationPresent(ReactMethod.class) && method.getName().equals("setRedDotCount")) {
                method.invoke(bridge, 3, null);
            }
        }

        assertEquals(3, DbConfig.get("speakerShowRedDotCount"));
    }
}
