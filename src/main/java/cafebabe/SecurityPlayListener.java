package cafebabe;

import java.lang.ref.WeakReference;

/**
 * Reports a security device's play failures to its presenter, held weakly so a closed page can be
 * collected; the player manager reads the presenter back through presenterRef.
 */
public class SecurityPlayListener implements DevicePrepareReporter {
    public final WeakReference<SecurityStatusPresenter> presenterRef;

    public SecurityPlayListener(SecurityStatusPresenter presenter) {
        this.presenterRef = new WeakReference<>(presenter);
    }

    public void onFailure(int status, String message, String json) {
        SecurityStatusPresenter presenter = presenterRef.get();
        if (presenter == null) {
            Logger2.warn(true, "wf4", "onFailure: presenter is null");
            return;
        }
        presenter.handleFailure(status, json);
    }

    @Override
    public void reportStatus(int status, String message, String json) {
        onFailure(status, message, json);
    }
}
