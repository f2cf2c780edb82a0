package cafebabe;

import android.content.Context;

/**
 * The state the device network configuration shares: the app context it runs with, and whether
 * the user stopped it (the running steps then report nothing more).
 */
public final class NetworkConfigState {
    public static volatile Context context;

    public static volatile boolean isStopped;

    private NetworkConfigState() {
    }

    public static Context getContext() {
        return context;
    }
}
