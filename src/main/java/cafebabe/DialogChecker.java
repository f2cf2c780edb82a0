package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;

/**
 * Whether a speaker page may pop its placement dialog now: the page is still alive and no
 * placement dialog is already shown (the check the page's upnp timeout makes before it shows one).
 */
public final class DialogChecker {
    private DialogChecker() {
    }

    public static boolean canShowDialog(PhoenixBaseActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return activity.placementDialog == null || !activity.placementDialog.isShowing();
    }
}
