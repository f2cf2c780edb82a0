package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds services that live in plugins; PluginServiceBinder goes through the one the
 * plugin framework installs.
 */
public interface PluginServiceLibrary {
    boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags);

    boolean unbindService(Context context, ServiceConnection connection);
}
