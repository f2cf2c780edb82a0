/*
 * Static bridge that forwards bindService and unbindService to a plugin service library held in a
 * static field. Each call checks its arguments and then the library in a fixed order. At the first
 * null it logs and returns false. No binding can succeed until sPluginServiceLibrary is assigned.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PluginServiceBinder {
    /**
     * Assigned from outside this class; while it is null, both methods return false without
     * binding or unbinding.
     */
    public static PluginServiceLibrary sPluginServiceLibrary;

    /**
     * Returns the library's own result once every check passes; the flags argument i is passed
     * through unchanged.
     */
    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        AppLogger.info(true, "nl5", "bindService!");
        if (context == null) {
            AppLogger.error(false, "nl5", "bindService context is null, can't execute bindService!");
            return false;
        } else if (intent == null) {
            AppLogger.error(false, "nl5", "bindService intent is null, can't execute bindService!");
            return false;
        } else if (serviceConnection == null) {
            AppLogger.error(false, "nl5", "bindService serviceConnection is null, can't execute bindService!");
            return false;
        } else if (sPluginServiceLibrary == null) {
            AppLogger.error(false, "nl5", "bindService sPluginServiceLibrary is null, can't execute bindService!");
            return false;
        } else {
            boolean bindService = sPluginServiceLibrary.bindService(context, intent, serviceConnection, i);
            return bindService;
        }
    }

    /**
     * Same checks as bindService but without an intent; the result comes straight from the
     * library's unbindService.
     */
    public static boolean unbindService(Context context, ServiceConnection serviceConnection) {
        AppLogger.warn(false, "nl5", "DelegetReplugin unbindService!");
        if (context == null) {
            AppLogger.error(false, "nl5", "unbindService context is null, can't execute bindService!");
            return false;
        } else if (serviceConnection == null) {
            AppLogger.error(false, "nl5", "unbindService serviceConnection is null, can't execute bindService!");
            return false;
        } else if (sPluginServiceLibrary == null) {
            AppLogger.error(false, "nl5", "unbindService sPluginServiceLibrary is null, can't execute unbindService!");
            return false;
        } else {
            boolean unbindService = sPluginServiceLibrary.unbindService(context, serviceConnection);
            return unbindService;
        }
    }
}
