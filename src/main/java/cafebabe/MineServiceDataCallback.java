package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.mine.MineFragment;

/**
 * Answer of the message list query the "mine" page runs on sign-in and on opening: the stored
 * message count is then current, so the message red dot is shown again on the main thread.
 */
public class MineServiceDataCallback implements BaseResultCallback {
    public final MineFragment fragment;

    public MineServiceDataCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, MineFragment.TAG, "service data result ", errorCode);
        if (errorCode != 0) {
            return;
        }
        BackgroundTaskExecutor.runOnUiThread(() -> {
            if (fragment.isAdded()) {
                fragment.updateMessageRedDot();
            }
        });
    }
}
