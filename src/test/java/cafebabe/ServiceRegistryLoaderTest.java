/*
 * Tests ServiceRegistryLoader. It reads the meta-data of the ServiceDiscovery service known to the
 * package manager and builds each class whose value is the registrar marker. It then gathers the
 * routes those classes return. A key is a class name, optionally followed by ':' and a priority,
 * and the registrars run in ascending priority. The shared CALLS list records each init and
 * getItems call in order, so it shows both the run order and that each registrar is initialised
 * right before it is asked for items.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.huawei.agconnect.core.ServiceDiscovery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ServiceRegistryLoaderTest {
    /**
     * Only meta-data entries whose value equals this string are treated as registrars.
     */
    private static final String MARKER = "com.huawei.agconnect.core.ServiceRegistrar";
    /**
     * Static because the loader, not the test, creates the registrar instances, so shared state is
     * the only way they can report back; it is cleared before use.
     */
    static final List<String> CALLS = new ArrayList<>();

    /** A registrar that logs its init and contributes one route named after itself. */
    public static class Named implements ShortcutProvider {
        /**
         * Uses the runtime class, so each subclass logs its own simple name without overriding
         * anything.
         */
        private final String name = getClass().getSimpleName();

        @Override
        public void init(Context context) {
            CALLS.add("init " + name);
        }

        @Override
        public List<RouteEntry> getItems(Context context) {
            CALLS.add("items " + name);
            return Collections.singletonList(new RouteEntry());
        }
    }

    public static class Early extends Named {
    }

    public static class Middle extends Named {
    }

    public static class Late extends Named {
    }

    /**
     * Still initialised and asked for items, but its null list adds no routes.
     */
    public static class Empty extends Named {
        @Override
        public List<RouteEntry> getItems(Context context) {
            CALLS.add("items Empty");
            return null;
        }
    }

    @Test
    public void registrarsRunInPriorityOrderWithDefault1000AndBadEntriesAreSkipped() {
        Context context = RuntimeEnvironment.getApplication();
        String prefix = ServiceRegistryLoaderTest.class.getName() + "$";
        Bundle metaData = new Bundle();
        // Late has no priority and so takes 1000, which puts the order at Early (5), Middle (999),
        // Late (1000) and then Empty (2000).
        metaData.putString(prefix + "Late", MARKER);
        metaData.putString(prefix + "Early:5", MARKER);
        metaData.putString(prefix + "Middle:999", MARKER);
        metaData.putString(prefix + "Empty:2000", MARKER);
        // A non-numeric priority and a key with two colons are skipped; Middle still runs once,
        // from its valid entry, and Named never runs.
        metaData.putString(prefix + "Middle:x", MARKER);
        metaData.putString(prefix + "Named:1:2", MARKER);
        // A class that is not a ShortcutProvider and a class that does not exist are both skipped
        // without failing the load.
        metaData.putString("java.lang.String:1", MARKER);
        metaData.putString("no.such.Registrar:1", MARKER);
        // A registrar key whose value is not the marker is ignored.
        metaData.putString(prefix + "Early", "something else");
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = ServiceDiscovery.class.getName();
        service.metaData = metaData;
        // Registers the service in Robolectric's package manager so the loader can find this
        // meta-data.
        shadowOf(context.getPackageManager()).addOrUpdateService(service);

        CALLS.clear();
        List<RouteEntry> routes = new ServiceRegistryLoader(context).getServices();
        // Three routes: one each from Early, Middle and Late, and none from Empty's null list.
        assertEquals(3, routes.size());
        assertEquals(List.of("init Early", "items Early", "init Middle", "items Middle",
                "init Late", "items Late", "init Empty", "items Empty"), CALLS);
    }

    @Test
    public void noRegisteredServiceGivesAnEmptyList() {
        // With no ServiceDiscovery service registered, the result is an empty list rather than
        // null.
        assertTrue(new ServiceRegistryLoader(RuntimeEnvironment.getApplication()).getServices().isEmpty());
    }
}
