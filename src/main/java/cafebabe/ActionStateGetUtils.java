package cafebabe;

import android.content.Context;
import android.os.Handler;

/**
 * The earphone whose action switch states the main page queries: its address, the listener told
 * each state, and an optional handler told (message 0) once the wear state is known.
 */
public class ActionStateGetUtils {
    public Context context;

    public String mac;

    public ActionStateListener listener;

    public Handler handler;

    public ActionStateGetUtils(Context context, String mac) {
        this.context = context;
        this.mac = mac;
    }
}
