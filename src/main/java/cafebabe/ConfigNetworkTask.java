package cafebabe;

import android.content.Context;

/**
 * A network configuration run that hands the Wi-Fi settings to a device being added (SPEKE or
 * soft-AP): started with a context, stopped when the add flow ends or is cancelled.
 */
public interface ConfigNetworkTask {
    void startConfigNetworkTask(Context context);

    void stopConfigNetworkTask();
}
