/*
 * Sends a truncated Base64 string to parseBase64ToString and expects the promise to be resolved
 * with an empty string.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsCallModuleTest {
    @Test
    public void truncatedBase64ResolvesEmptyText() {
        List<Object> resolved = new ArrayList<>();
        // A dynamic proxy implements Promise and records the first argument of each resolve call;
        // every call on it returns null.
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class<?>[] {Promise.class},
            (proxy, method, args) -> "resolve".equals(method.getName()) && resolved.add(args[0]) ? null : null);

        JsCallModule.parseBase64ToString("YWJjZ", promise);

        // Equality with a one-item list also proves that resolve ran exactly once.
        assertEquals(Collections.singletonList(""), resolved);
    }
}
