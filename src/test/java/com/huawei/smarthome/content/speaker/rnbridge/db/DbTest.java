/*
 * Reads internal storage with an empty key and expects the promise to get exactly one call,
 * reject, and no resolve.
 */
package com.huawei.smarthome.content.speaker.rnbridge.db;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DbTest {
    @Test
    public void emptyKeyRejectsTheInternalStorageRead() {
        List<String> calls = new ArrayList<>();
        // The proxy records the name of every Promise method called on it.
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class<?>[] {Promise.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);

        Db.getInternalStorage("", promise);

        assertEquals(Collections.singletonList("reject"), calls);
    }
}
