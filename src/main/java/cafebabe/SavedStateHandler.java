package cafebabe;

import android.os.Bundle;

/**
 * Restores saved state from a Bundle; isEnabled tells whether it applies.
 */
public interface SavedStateHandler {
    /**
     * @param bundle bundle
     */
    void restoreState(Bundle bundle);

    /**
     * @return boolean value
     */
    boolean isEnabled();
}
