/*
 * Checks the Binder proxy of PluginMediaInterface. asInterface returns null for a null binder and
 * a Proxy2 for a remote one. attachSurface with no surface sends transaction code 1, carrying a 0
 * flag, the plugin id and a null callback binder.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PluginMediaInterfaceTest {
    /**
     * The interface token the proxy writes first; enforceInterface on the receiving side throws if
     * it differs.
     */
    private static final String DESCRIPTOR = "com.huawei.smarthome.homeskill.plugin.communicate.IPluginMediaInterface";

    @Test
    public void attachWithoutSurfaceSendsFlagZeroThePluginIdAndNoCallbackAsCallOne() throws Exception {
        List<String> seen = new ArrayList<>();
        // A local Binder whose onTransact acts as the remote side; it reads the parcel and records
        // each field it finds.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                // The reads must follow the proxy's write order (int flag, plugin id string,
                // callback binder), or the recorded values come out wrong.
                seen.add(code + ":" + data.readInt() + ":" + data.readString() + ":" + data.readStrongBinder());
                // writeNoException lets the proxy's reply check pass, so attachSurface returns
                // normally.
                reply.writeNoException();
                return true;
            }
        };
        assertNull(PluginMediaInterface.Stub.asInterface(null));
        PluginMediaInterface proxy = PluginMediaInterface.Stub.asInterface(remote);
        // A plain Binder has no attached local interface, so asInterface wraps it in the proxy.
        assertTrue(proxy instanceof PluginMediaInterface.Stub.Proxy2);
        proxy.attachSurface(null, "plugin.camera", null);
        assertEquals(List.of("1:0:plugin.camera:null"), seen);
    }
}
