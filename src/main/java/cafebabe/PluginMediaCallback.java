package cafebabe;

import android.os.IInterface;

/**
 * The callback a device plugin's media service reports to for a play or a command; it crosses
 * the binder as {@link #asBinder()}.
 */
public interface PluginMediaCallback extends IInterface {
}
