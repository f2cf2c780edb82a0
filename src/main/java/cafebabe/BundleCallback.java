package cafebabe;

import android.os.Bundle;

/**
 * Receives the reply bundle of a remote request.
 */
public interface BundleCallback {
    /**
     * Called with the reply bundle.
     *
     * @param bundle reply data
     */
    void onBundleReceived(Bundle bundle);
}
