package cafebabe;

import android.os.Binder;

/**
 * The binder a plugin gets when it binds the host's remote control service. The plugins' remote
 * interface is not in the tree: the service does its work from the start commands (onStartCommand),
 * and the binder only keeps the plugin's connection.
 */
public class HostRemoteControlBinder extends Binder {
}
