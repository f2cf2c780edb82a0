/*
 * Checks that the host's "executeScenario" entry in HiScenario.INVOCATION passes a scene card to
 * the engine held by VirtualApp exactly once. A dynamic proxy implementing IIVirtualApp records
 * each call whose method name begins with "execute". Reflection puts the proxy into VirtualApp's
 * private mApp field only while the entry runs.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import com.huawei.fgc.virtual.IIVirtualApp;
import com.huawei.fgc.virtual.VirtualApp;
import com.huawei.hiscenario.bean.scene.SceneCard;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiScenarioExecuteScenarioTest {
    @Test
    public void theHostsExecuteEntryRunsTheSceneOnce() throws ReflectiveOperationException {
        List<String> runs = new ArrayList<>();
        // Returns 0 for int methods and false for boolean methods, because unboxing a null proxy
        // result into a primitive return type throws; every other return type gets null.
        IIVirtualApp engine = (IIVirtualApp) Proxy.newProxyInstance(IIVirtualApp.class.getClassLoader(),
            new Class<?>[] {IIVirtualApp.class}, (proxy, method, args) -> {
                if (method.getName().startsWith("execute")) {
                    // Records the method name followed by its first argument; the assertion
                    // expects that argument to print as the card id, giving "executeScenario c1".
                    runs.add(method.getName() + " " + args[0]);
                }
                return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
            });
        Field app = VirtualApp.class.getDeclaredField("mApp");
        app.setAccessible(true);
        // Saves the engine that was there before the swap so the finally block can restore it on
        // the shared singleton, even if the entry throws.
        Object connected = app.get(VirtualApp.getInstance());
        app.set(VirtualApp.getInstance(), engine);
        try {
            HiScenario.INVOCATION.get("executeScenario")
                .apply(SceneCard.builder().scenarioCardId("c1").cardVersion(0).build(), null);
        } finally {
            app.set(VirtualApp.getInstance(), connected);
        }
        // A list of exactly one entry fails if the engine is called twice or also gets a second
        // method whose name starts with execute.
        assertEquals(List.of("executeScenario c1"), runs);
    }
}
