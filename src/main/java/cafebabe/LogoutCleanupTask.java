package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;

/**
 * Work of the sign-out that may run off the main thread (AccountLoginHelper.clearAllLocalData):
 * the desktop shortcuts of the signed-out user's devices are greyed out, as their devices are no
 * longer the app's.
 */
public class LogoutCleanupTask implements Runnable {
    @Override
    public void run() {
        ShortCutCreateManager.disableAllShortcuts(AppContextHelper.getAppContext());
    }
}
