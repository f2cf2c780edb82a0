/*
 * Checks how ServiceResolver chooses a binding from the services its ServiceConnector finds for an
 * intent. A recording connector returns a preset match list and notes which bind call was made.
 * Each run therefore reports "default" for bindDefault, the flattened component for bindResolved,
 * or null when neither is called.
 */
package app.navigation;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ServiceResolverTest {
    /**
     * Replaces the real connector: findServices returns the list the test fills, and the bind
     * methods only record their outcome in bound.
     */
    private static final class RecordingConnector extends ServiceConnector {
        final List<ContentInfo> found = new ArrayList<>();

        String bound;

        @Override
        public List<ContentInfo> findServices(Context context, Intent intent) {
            return found;
        }

        @Override
        public void bindDefault(Context context, Intent intent, ServiceConnection connection) {
            bound = "default";
        }

        @Override
        public void bindResolved(Context context, Intent intent, ServiceConnection connection, ApiRequest request) {
            // flattenToString gives package/class, so one match with com.example and
            // com.example.Svc reads back as com.example/com.example.Svc.
            bound = request.component.flattenToString();
        }
    }

    private static ContentInfo service(String pkg, String cls) {
        ContentInfo info = new ContentInfo();
        info.packageName = pkg;
        info.className = cls;
        return info;
    }

    /**
     * Runs a new resolver on the calling thread with the given matches and a connection that does
     * nothing, then returns what was bound.
     */
    private static String run(ContentInfo... matches) {
        RecordingConnector connector = new RecordingConnector();
        connector.found.addAll(Arrays.asList(matches));
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        new ServiceResolver(connector, new Intent("com.example.BIND"),
            RuntimeEnvironment.getApplication(), connection).run();
        return connector.bound;
    }

    @Test
    public void bindsByMatchCountAndSkipsAmbiguousOrNamelessMatches() {
        // No match falls back to bindDefault, and one named match is bound by its component. Two
        // matches, or one match with an empty class name, bind nothing.
        assertEquals("default", run());
        assertEquals("com.example/com.example.Svc", run(service("com.example", "com.example.Svc")));
        assertNull(run(service("com.a", "com.a.S"), service("com.b", "com.b.S")));
        assertNull(run(service("com.example", "")));
    }
}
